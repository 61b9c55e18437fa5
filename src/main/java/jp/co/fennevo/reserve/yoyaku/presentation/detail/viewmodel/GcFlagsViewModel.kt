/*
 * Converts the integer flags of a Gc into booleans for layout data binding and builds a localized
 * update-date line. bind treats only a value of exactly 1 as true, so 0, 2 and negative values all
 * give false. The date comes from splitting updDate on hyphens into year, month and day integers,
 * which are passed to the corona_update format resource.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel

import android.content.Context

import androidx.databinding.ObservableField

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.feature.entity.Gc

class GcFlagsViewModel {
    /**
     * Private and read nowhere in this class, though bind still sets it from dispFlag.
     */
    private val dispFlag = ObservableField<Boolean>()
    val gcMask = ObservableField<Boolean>()
    val gcTemp = ObservableField<Boolean>()
    val gcVentilation = ObservableField<Boolean>()
    val gcDisinfection = ObservableField<Boolean>()
    val gcSplash = ObservableField<Boolean>()
    val gcMeal = ObservableField<Boolean>()
    val gcBath = ObservableField<Boolean>()
    val gcCheckinout = ObservableField<Boolean>()
    val gcAlc = ObservableField<Boolean>()
    val customerTemp = ObservableField<Boolean>()
    val customerAlcohol = ObservableField<Boolean>()
    val customerBag = ObservableField<Boolean>()
    val customerBunker = ObservableField<Boolean>()
    val customerOnegrip = ObservableField<Boolean>()
    val customerMask = ObservableField<Boolean>()
    val coronaUpdateText = ObservableField<String>()

    fun bind(gc: Gc, context: Context) {
        this.dispFlag.set(gc.dispFlag() == 1)
        this.gcMask.set(gc.gcMask() == 1)
        this.gcTemp.set(gc.gcTemp() == 1)
        this.gcVentilation.set(gc.gcVentilation() == 1)
        this.gcDisinfection.set(gc.gcDisinfection() == 1)
        this.gcSplash.set(gc.gcSplash() == 1)
        this.gcMeal.set(gc.gcMeal() == 1)
        this.gcBath.set(gc.gcBath() == 1)
        this.gcCheckinout.set(gc.gcCheckinout() == 1)
        this.gcAlc.set(gc.gcAlc() == 1)
        this.customerTemp.set(gc.customerTemp() == 1)
        this.customerAlcohol.set(gc.customerAlcohol() == 1)
        this.customerBag.set(gc.customerBag() == 1)
        this.customerBunker.set(gc.customerBunker() == 1)
        this.customerOnegrip.set(gc.customerOnegrip() == 1)
        this.customerMask.set(gc.customerMask() == 1)

        // Falls back to 2020-08-01 when the update date is missing or malformed
        var year = 2020
        var month = 8
        var day = 1
        var dateArray = listOf<String>()
        try {
            if (!gc.updDate().isNullOrEmpty()) {
                dateArray = gc.updDate()!!.split("-")
            }
            // Any updDate that does not split into exactly three parts, such as "2021-5" or a
            // value with extra hyphens, is replaced by the default parts.
            if (dateArray.isEmpty() || dateArray.size != 3) {
                dateArray = listOf("2020", "8", "1")
            }
            // "2021-05-10" gives 2021, 5 and 10, with the leading zero dropped, while a
            // non-numeric part makes toInt throw and sends control to the catch.
            year = dateArray[0].toInt()
            month = dateArray[1].toInt()
            day = dateArray[2].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            // All three values are reset because the exception can come after year or month was
            // already parsed from the string.
            year = 2020
            month = 8
            day = 1
        }
        this.coronaUpdateText.set(context.getString(R.string.corona_update, year, month, day))
    }
}

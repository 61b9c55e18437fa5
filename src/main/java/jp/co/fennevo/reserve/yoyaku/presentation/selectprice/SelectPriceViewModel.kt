/*
 * Holds the price range and play-style choices for the price selection screen. loadSelectPrice
 * decides whether saving is enabled, then fetches the stored selection through SelectPriceLoader.
 * handleSelectPrice applies the result: it fills the bound text and checkbox fields and moves the
 * fragment's range bar through the listener. Prices use 0 and 99999 as the no-limit ends, which
 * updateSliderIndexes maps to bar indexes 0 and 17. The listener must be set before loading or
 * resetting, and the play-style fields must hold values before saveSelectPrice writes everything
 * through SavePriceUseCase.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.selectprice

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.util.toSpanned
import jp.co.fennevo.reserve.yoyaku.usecase.SavePriceUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SelectPriceLoader
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlayStyle
import jp.co.fennevo.reserve.yoyaku.feature.entity.Price
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectPrice
import jp.co.fennevo.reserve.yoyaku.presentation.listener.IntRangeListener

class SelectPriceViewModel(
    private val getSelectPriceUseCase: SelectPriceLoader,
    private val saveSelectPriceUseCase: SavePriceUseCase,
    private val context: Context) : BaseViewModel() {

    val minPriceText = ObservableField<Spanned>()
    val maxPriceText = ObservableField<Spanned>()

    val twosomeEnabled = ObservableField<Boolean>()
    val twosomeNoPremiumEnabled = ObservableField<Boolean>()
    val withLunchEnabled = ObservableField<Boolean>()
    var saveEnabled = ObservableField<Boolean>()

    lateinit var listener: IntRangeListener

    private var isDefault = false

    /**
     * 0 and 99999 are the no-limit values; formatPrice and updateSliderIndexes both test for them
     * exactly.
     */
    private var minPrice = 0
    private var maxPrice = 99999

    private var minIndex = 0
    private var maxIndex = 0

    private fun setMaxPrice(price: Int) {
        maxPrice = price
        maxPriceText.set(formatPrice(price))
    }
    private fun setMinPrice(price: Int) {
        minPrice = price
        minPriceText.set(formatPrice(price))
    }
    private fun handleSelectPrice(price: SelectPrice) {
        // In default mode the loaded selection is replaced by a fresh Price, and all play styles
        // are switched off before anything is shown.
        if(isDefault) {
            price.price = Price()
            price.playStyle.twosome = false
            price.playStyle.twosomeNoPremium = false
            price.playStyle.withLunch = false
        }
        setMinPrice(price.price.minPrice)
        setMaxPrice(price.price.maxPrice)
        // Indexes are worked out before the listener is notified, so the pins it receives match
        // the texts just set.
        updateSliderIndexes(price.price.minPrice, price.price.maxPrice)
        listener.onRangeChanged(minIndex, maxIndex)

        twosomeEnabled.set(price.playStyle.twosome)
        twosomeNoPremiumEnabled.set(price.playStyle.twosomeNoPremium)
        withLunchEnabled.set(price.playStyle.withLunch)
    }
    //金額からレンジバーのインデックスへ変換
    private fun updateSliderIndexes(minPrice: Int, maxPrice: Int) {
        // Other prices map to thousands minus four with truncating division: 9000 and 9500 both
        // give index 5, and 5000 gives 1.
        minIndex = if (minPrice == 0) 0 else minPrice / 1000 - 4
        maxIndex = if (maxPrice == 99999) 17 else maxPrice / 1000 - 4
    }
    fun loadSelectPrice(target: Target, isDefault: Boolean, fromCourseChangeDetail: Boolean) {
        setTarget(target)
        this.isDefault = isDefault
        // COURCE never allows saving, and TEMP allows it unless the screen was opened from the
        // course change detail; every other target allows it.
        val saveEnabled = when(target) {
            Target.COURCE -> false
            Target.TEMP -> !fromCourseChangeDetail
            else -> true
        }
        this.saveEnabled.set(saveEnabled)
        getSelectPriceUseCase.execute({
            // A failure goes to postFailure and leaves the fields unset; a success is applied by
            // handleSelectPrice.
            it.fold(::postFailure, ::handleSelectPrice)
        }, target)
    }
    //チェックボックス押下時
    fun onPlayStyleChanged(view: View, isChecked: Boolean) {
        // Keeps the rule that no-premium implies twosome: unchecking twosome also clears
        // no-premium, and checking no-premium also checks twosome.
        if (view.id == R.id.twosomeButton) {
            twosomeEnabled.set(isChecked)
            if(!isChecked) {
                twosomeNoPremiumEnabled.set(isChecked)
            }
        }
        if (view.id == R.id.towsomeNoPremiumbutton) {
            twosomeNoPremiumEnabled.set(isChecked)
            if(isChecked) {
                twosomeEnabled.set(isChecked)
            }
        }
    }
    //保存ボタン押下時
    fun saveSelectPrice(target: Target) {
        val price = Price(minPrice, maxPrice)
        // These fields stay null until handleSelectPrice or resetPrices has run, and before that
        // the !! throws.
        val twosome = twosomeEnabled.get()!!
        val twosomeNopremimum = twosomeNoPremiumEnabled.get()!!
        val withLunch = withLunchEnabled.get()!!
        val playStyle = PlayStyle(twosome, twosomeNopremimum, withLunch)
        val selectPrice = SelectPrice(price, playStyle)
        val param = SavePriceUseCase.SelectPriceParams(target, selectPrice)
        saveSelectPriceUseCase.storePriceAndPlayStyle(param)    //料金、プレイスタイルの保存処理

    }
    fun setSliderMin(minIndex: Int) {
        this.minIndex = minIndex
    }
    fun setSliderMax(maxIndex: Int) {
        this.maxIndex = maxIndex
    }
    fun setTarget(target: Target) {

    }
    //リセット
    fun resetPrices() {
        // Restores the no-limit ends, so the pins move to indexes 0 and 17.
        setMinPrice(0)
        setMaxPrice(99999)
        twosomeEnabled.set(false)
        twosomeNoPremiumEnabled.set(false)
        withLunchEnabled.set(false)
        updateSliderIndexes(minPrice, maxPrice)
        listener.onRangeChanged(minIndex, maxIndex)
    }
    //文字列のフォーマット
    fun formatPrice(price: Int): Spanned {
        // Only the exact values 0 and 99999 get the no-limit texts; any other price is passed to
        // the format string unchanged.
        var text = if(price == 0)
            context.resources.getString(R.string.search_condition_no_limit_lower_price)
        else if(price == 99999 )
            context.resources.getString(R.string.search_condition_no_limit_upper_price)
        else context.resources.getString(R.string.select_price_format_price, price)
        return text.toSpanned()
    }
    //レンジバーの設定
    fun setPriceRange(minPrice: Int, maxPrice: Int) {
        setMinPrice(minPrice)
        setMaxPrice(maxPrice)
        updateSliderIndexes(minPrice, maxPrice)
    }
}

/*
 * Keeps the minimum and maximum price filter and its labels in step with a range slider. Prices
 * are whole thousands, with 0 and 99999 meaning no lower and no upper limit. applyDetail sets both
 * prices and moves the slider pins through rangeListener. onPinValuesChanged goes the other way
 * and turns pin positions back into prices.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.areamenu

import android.content.Context
import android.text.Spanned
import androidx.databinding.Observable
import androidx.databinding.ObservableField

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.presentation.listener.IntRangeListener
import jp.co.fennevo.reserve.yoyaku.util.toSpanned

class PriceViewModel(private val context: Context) {
    val minPriceLabel: ObservableField<Spanned> = ObservableField()
    val maxPriceLabel: ObservableField<Spanned> = ObservableField()

    var rangeListener: IntRangeListener? = null

    var minPrice: Int = 0
    var maxPrice: Int = 99999

    /**
     * Each sentinel maps to its no-limit text; any other price goes through the price format
     * string.
     */
    private fun formatPrice(price: Int): Spanned =
        when (price) {
            0 -> context.resources.getString(R.string.search_condition_no_limit_lower_price)
            99999 -> context.resources.getString(R.string.search_condition_no_limit_upper_price)
            else -> context.resources.getString(R.string.select_price_format_price, price)
        }.toSpanned()

    /**
     * For example, minToPin(5000) = 5 - 4 = 1 and maxToPin(20000) = 20 - 4 = 16; 0 maps to pin 0
     * and 99999 maps to pin 17.
     */
    private fun minToPin(value: Int): Int = if (value == 0) 0 else value / 1000 - 4

    private fun maxToPin(value: Int): Int = if (value == 99999) 17 else value / 1000 - 4

    private fun updateMinPrice(value: Int) {
        minPrice = value
        minPriceLabel.set(formatPrice(value))
    }

    private fun updateMaxPrice(value: Int) {
        maxPrice = value
        maxPriceLabel.set(formatPrice(value))
    }

    fun addCallback(callback: Observable.OnPropertyChangedCallback) {
        minPriceLabel.addOnPropertyChangedCallback(callback)
        maxPriceLabel.addOnPropertyChangedCallback(callback)
    }

    fun applyDetail(entity: SelectDetail) {
        updateMinPrice(entity.price.minPrice)
        updateMaxPrice(entity.price.maxPrice)
        // The labels are set first and the listener is told the pin positions afterwards;
        // onPinValuesChanged never calls the listener.
        rangeListener?.onRangeChanged(
            minToPin(entity.price.minPrice),
            maxToPin(entity.price.maxPrice)
        )
    }

    fun onPinValuesChanged(
        leftPin: Int,
        leftPinValue: String,
        rightPin: Int,
        rightPinValue: String
    ) {
        // An end pin means no limit on that side; otherwise the pin's text is read as thousands,
        // so leftPin 3 with value "7" gives 7000. A non-numeric value makes toInt throw.
        val newMinPrice =
            if (leftPin == 0 || leftPin == 17) 0 else leftPinValue.toInt() * 1000

        val newMaxPrice =
            if (rightPin == 0 || rightPin == 17) 99999 else rightPinValue.toInt() * 1000

        // Only a side whose price actually changed is rewritten, so an unmoved pin does not
        // rebuild its label.
        if (minPrice != newMinPrice) {
            updateMinPrice(newMinPrice)
        }
        if (maxPrice != newMaxPrice) {
            updateMaxPrice(newMaxPrice)
        }
    }
}

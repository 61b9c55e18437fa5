/*
 * Turns a GCRental into display strings for club and shoe rental, held in observable fields that a
 * data-bound layout reads. bindRental is the only entry point and must be called with a Context,
 * since every label and fee string comes from string resources. The rental flag decides what
 * shows: detail fields are filled only when the flag is 1 and are otherwise set to empty.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel

import android.content.Context

import androidx.databinding.ObservableField

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCRental

class RentalViewModel {

    val clubFlagText = ObservableField<String>()
    val clubFeeText = ObservableField<String>()
    val clubDriverText = ObservableField<String>()
    val clubIronText = ObservableField<String>()
    val clubPutterText = ObservableField<String>()
    val shoeFlagText = ObservableField<String>()
    val shoeFeeText = ObservableField<String>()

    fun bindRental(gcRental: GCRental, context: Context) {

        clubFlagText.set(flagText(gcRental.clubFlag, context))
        // Fee and per-club lines apply only when rental is offered (flag 1); flag 0 or any other
        // value takes the else branch.
        if (gcRental.clubFlag == 1) {
            clubFeeText.set(rentalFeeText(gcRental.clubFee, context))
            clubDriverText.set(concatIfNotEmpty(context.getString(R.string.rental_club_driver), gcRental.clubDriver))
            clubIronText.set(concatIfNotEmpty(context.getString(R.string.rental_club_iron), gcRental.clubIron))
            clubPutterText.set(concatIfNotEmpty(context.getString(R.string.rental_club_putter), gcRental.clubPutter))
        } else {
            // Clearing every detail field keeps values from an earlier bind from staying visible
            // when this view model is reused.
            clubFeeText.set("")
            clubDriverText.set("")
            clubIronText.set("")
            clubPutterText.set("")
        }
        shoeFlagText.set(flagText(gcRental.shoeFlag, context))
        if (gcRental.shoeFlag == 1) {
            shoeFeeText.set(rentalFeeText(gcRental.shoeFee, context))
        } else {
            shoeFeeText.set("")
        }
    }

    /**
     * Maps 0 and 1 to their own labels; every other value, negative ones included, falls back to
     * the inquiry text.
     */
    private fun flagText(flag: Int, context: Context): String {
        return when (flag) {
            0 -> context.getString(R.string.rental_flag0)
            1 -> context.getString(R.string.rental_flag1)
            else -> context.getString(R.string.rental_inquiry)
        }
    }

    /**
     * A fee of zero or below yields an empty string rather than a formatted fee; a fee of 3000 is
     * passed into the rental_fee format.
     */
    private fun rentalFeeText(fee: Int, context: Context): String {
        if (fee <= 0) {
            return ""
        }
        return context.getString(R.string.rental_fee, fee)
    }

    /**
     * Returns an empty string for an empty value so the layout never shows a bare label with
     * nothing after it.
     */
    private fun concatIfNotEmpty(label: String, value: String): String {
        if (value.isEmpty()) {
            return ""
        }
        return label + value
    }
}

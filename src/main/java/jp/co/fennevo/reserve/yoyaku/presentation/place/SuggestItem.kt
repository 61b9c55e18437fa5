/*
 * Holds one autocomplete suggestion (place id, primary name and address) as a Parcelable so it can
 * travel in the result Intent.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.place

import android.os.Parcel
import android.os.Parcelable

class SuggestItem(val id: String, val name: String, val address: String) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in the order id, name, address.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(address)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SuggestItem> = object : Parcelable.Creator<SuggestItem> {

            override fun createFromParcel(parcel: Parcel): SuggestItem {

                // Reads the fields back in the same order writeToParcel wrote them.
                return SuggestItem(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<SuggestItem?> {

                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries a list of strings through a Bundle, and FreeTimeDialog indexes it by the selected
 * column. writeToParcel and HeaderCreator must stay symmetric: one string list is written and that
 * same list is read back.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.common.freetime

import android.os.Parcel
import android.os.Parcelable

class HeaderData(val dynamic: ArrayList<String>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(dynamic)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeaderData> = HeaderCreator()
    }

    class HeaderCreator : Parcelable.Creator<HeaderData> {
        override fun createFromParcel(parcel: Parcel): HeaderData {
            return HeaderData(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<HeaderData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries two texts and a list of booleans through a Bundle. writeToParcel and RowCreator must
 * keep the same order: first text, second text, count, then one int per boolean.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.common.freetime

import android.os.Parcel
import android.os.Parcelable

/**
 * FreeTimeDialog passes secondColText to its callbacks for the tapped row.
 */
class RowData(var firstColText: String, val secondColText: String, val dynamic: ArrayList<Boolean>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstColText)
        out.writeString(secondColText)
        out.writeInt(dynamic.size)
        // Each boolean is stored as 1 or 0. For example, [true, false] writes 2, 1, 0 after the
        // texts.
        dynamic.forEach { out.writeInt(if (it) 1 else 0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RowData> = RowCreator()
    }

    class RowCreator : Parcelable.Creator<RowData> {
        override fun createFromParcel(parcel: Parcel): RowData {
            val firstColText = parcel.readString()
            val secondColText = parcel.readString()
            val size = parcel.readInt()
            // The count read first sizes the list, and any nonzero int reads back as true.
            val checked = ArrayList<Boolean>(size)
            for (i in 0 until size) {
                checked.add(parcel.readInt() != 0)
            }
            return RowData(firstColText, secondColText, checked)
        }

        override fun newArray(size: Int): Array<RowData?> {
            return arrayOfNulls(size)
        }
    }
}

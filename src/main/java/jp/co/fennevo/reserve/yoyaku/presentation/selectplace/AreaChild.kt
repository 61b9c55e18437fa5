/*
 * Child item model that pairs an AreaPref with a selection flag and can travel in a Parcel. The
 * Parcel holds the AreaPref first and then one byte for the flag. The secondary constructor reads
 * them back in that same order.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.selectplace

import android.os.Parcel
import android.os.Parcelable
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaPref

class AreaChild(
    val areaPref: AreaPref,
    var isSelect: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AreaChild> {
        override fun createFromParcel(parcel: Parcel): AreaChild {
            return AreaChild(parcel)
        }

        override fun newArray(size: Int): Array<AreaChild?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must mirror writeToParcel's order. The !! throws if the Parcel held null for the
     * AreaPref, and any nonzero byte reads as selected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<AreaPref>(AreaPref::class.java.classLoader)!!,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(areaPref, flags)
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality needs both fields, so the same AreaPref with a different isSelect does not
        // match.
        if (other !is AreaChild) return false

        if (areaPref != other.areaPref) return false
        if (isSelect != other.isSelect) return false

        return true
    }

    override fun hashCode(): Int {
        var result = areaPref.hashCode()
        // For example, a selected child hashes to 31 * areaPref.hashCode() + 1.
        result = 31 * result + if (isSelect) 1 else 0
        return result
    }

    override fun toString(): String {
        return "AreaChild(areaPref=$areaPref, select=$isSelect)"
    }


}

/*
 * Parcelable area or prefecture entry whose equality depends only on its code and name. The
 * secondary constructor rebuilds an instance from a Parcel, and writeToParcel produces that
 * Parcel. Both must read and write the four fields in the same order. CREATOR lets the Android
 * Parcel framework call that constructor.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import android.os.Parcel
import android.os.Parcelable

data class AreaPref(val code: String, val areaName: String, val all: Boolean, val areaCode: Int): Parcelable {
  /**
   * Fields are read in the order writeToParcel writes them; any change to one side must be matched
   * in the other.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readByte() != 0.toByte(),
    parcel.readInt()
  ) {
  }

  fun isAll(): Boolean {
    return all
  }

  // Equality and hash consider only code and areaName
  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is AreaPref) {
      return false
    }
    return other.code == code && other.areaName == areaName
  }

  override fun hashCode(): Int {
    // Uses the same two fields as equals, so equal entries give equal hashes and collapse to one
    // in sets and maps.
    return code.hashCode() * 31 + areaName.hashCode()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(code)
    parcel.writeString(areaName)
    // The boolean is stored as a byte, 1 for true, and read back as true for any non-zero byte.
    parcel.writeByte(if (all) 1 else 0)
    parcel.writeInt(areaCode)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AreaPref> {
    override fun createFromParcel(parcel: Parcel): AreaPref {
      return AreaPref(parcel)
    }

    override fun newArray(size: Int): Array<AreaPref?> {
      return arrayOfNulls(size)
    }
  }
}

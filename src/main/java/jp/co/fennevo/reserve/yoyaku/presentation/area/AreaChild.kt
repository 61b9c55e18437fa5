/*
 * Pairs an AreaPref with a mutable select flag and makes the pair Parcelable, written as the
 * AreaPref followed by one byte.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.area

import android.os.Parcel
import android.os.Parcelable
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaPref

data class AreaChild(
    val areaPref: AreaPref,
    var select: Boolean
) : Parcelable {

  /**
   * Reads the fields in the order writeToParcel wrote them; any nonzero byte becomes true, and a
   * null AreaPref throws.
   */
  constructor(parcel: Parcel) : this(
      parcel.readParcelable<AreaPref>(AreaPref::class.java.classLoader)!!,
      parcel.readByte() != 0.toByte()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(areaPref, flags)
    parcel.writeByte(if (select) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AreaChild> {
    override fun createFromParcel(parcel: Parcel): AreaChild {
      return AreaChild(parcel)
    }

    override fun newArray(size: Int): Array<AreaChild?> {
      return arrayOfNulls(size)
    }
  }
}

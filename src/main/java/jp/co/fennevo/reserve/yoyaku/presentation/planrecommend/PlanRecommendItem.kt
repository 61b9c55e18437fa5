/*
 * Carries one recommended plan between Android components as a hand-written Parcelable. The parcel
 * constructor reads the fields in the same order and types that writeToParcel writes them, so the
 * two must change together. The framework rebuilds instances through CREATOR, which calls that
 * constructor.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import android.os.Parcel
import android.os.Parcelable

data class PlanRecommendItem(
    val requestId: String,
    val itemId: String,
    val courseId: String,
    val gcName: String,
    val canUseGdoPoint: Boolean,
    val canUseCoupon: Boolean,
    val title: String,
    val desc: String,
    val evaluation: String,
    val price: Int,
    val sprice: String,
    val planIcon: String?,
    val playDate: String,
    val weekend: String,
    val img: String,
    val page: String,
    val prefecture: String,
    val highway: String
) : Parcelable {

    /**
     * Every string except planIcon is read with !!, so a null read for any other field throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(requestId)
        out.writeString(itemId)
        out.writeString(courseId)
        out.writeString(gcName)
        // Booleans travel as ints and come back as "!= 0", so true becomes 1 and then true again.
        out.writeInt(if (canUseGdoPoint) 1 else 0)
        out.writeInt(if (canUseCoupon) 1 else 0)
        out.writeString(title)
        out.writeString(desc)
        out.writeString(evaluation)
        out.writeInt(price)
        out.writeString(sprice)
        // planIcon is the only nullable field: writeString accepts null, and the constructor reads
        // it without !!.
        out.writeString(planIcon)
        out.writeString(playDate)
        out.writeString(weekend)
        out.writeString(img)
        out.writeString(page)
        out.writeString(prefecture)
        out.writeString(highway)
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlanRecommendItem> {

        override fun createFromParcel(parcel: Parcel): PlanRecommendItem = PlanRecommendItem(parcel)

        /**
         * The array starts filled with nulls, which the framework then replaces with created
         * items.
         */
        override fun newArray(size: Int): Array<PlanRecommendItem?> = arrayOfNulls(size)
    }
}

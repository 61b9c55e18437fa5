/*
 * Holds a call-center banner that Gson fills from the JSON keys in the SerializedName annotations;
 * only the phone number and image URL are exposed, through read-only getters over the private
 * fields.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import com.google.gson.annotations.SerializedName

data class CallCenterBanner(
    @SerializedName("weekdayStartTime")   private var weekdayStartTime: String,
    @SerializedName("weekdayEndTime")     private var weekdayEndTime: String,
    @SerializedName("holidayStartTime")   private var holidayStartTime: String,
    @SerializedName("holidayEndTime")     private var holidayEndTime: String,
    @SerializedName("callNumber")         private var callNumber: String,
    @SerializedName("imgUrl")             private var imgUrl: String
) {

    val phoneNumber: String
        get() = callNumber

    val imageUrl: String
        get() = imgUrl

}

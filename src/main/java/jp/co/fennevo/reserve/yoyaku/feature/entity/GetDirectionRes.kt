/*
 * Gson mapping for a directions response: a status string and a list of routes, each holding legs
 * whose distance and duration come as display text plus an integer value.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.google.gson.annotations.SerializedName

data class GetDirectionRes(
    @SerializedName("routes")
    val routes: List<Route>,
    @SerializedName("status")
    val status: String
) {
    inner class Route(
        @SerializedName("legs")
        val legs: List<Leg>
    )

    inner class Leg(
        @SerializedName("distance")
        val distance: Distance,
        @SerializedName("duration")
        val duration: Duration
    )

    inner class Distance(
        @SerializedName("text")
        val text: String,
        @SerializedName("value")
        val value: Int
    )

    inner class Duration(
        @SerializedName("text")
        val text: String,
        @SerializedName("value")
        val value: Int
    )
}

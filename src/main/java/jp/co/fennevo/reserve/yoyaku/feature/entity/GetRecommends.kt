/*
 * Gson-mapped recommendation payload: a required req string, optional item ids, and nested Detail
 * records whose properties bind to JSON keys through SerializedName, including snake_case keys
 * mapped onto camelCase property names.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.google.gson.annotations.SerializedName

/**
 * Items and details default to null, so Kotlin code can build this with only req, and readers must
 * null-check both lists.
 */
data class GetRecommends(
    @SerializedName("req")
    val req: String,
    @SerializedName("items")
    val items: List<String>? = null,
    @SerializedName("details")
    val details: List<Detail>? = null
) {
    /**
     * One recommended entry; price is an Int while sprice is a String, and only planIcon is
     * nullable, defaulting to null.
     */
    data class Detail(
        @SerializedName("item") val item: String,
        @SerializedName("cat") val cat: String,
        @SerializedName("title") val title: String,
        @SerializedName("desc") val desc: String,
        @SerializedName("price") val price: Int,
        @SerializedName("sprice") val sprice: String,
        @SerializedName("page") val page: String,
        @SerializedName("img") val img: String,
        @SerializedName("highway") val highway: String,
        @SerializedName("evaluation") val evaluation: String,
        @SerializedName("play_date") val playDate: String,
        @SerializedName("plan_icon") val planIcon: String? = null,
        @SerializedName("weekend") val weekend: String,
        @SerializedName("gc_name") val gcName: String,
        @SerializedName("pref_name") val prefecture: String
    )
}

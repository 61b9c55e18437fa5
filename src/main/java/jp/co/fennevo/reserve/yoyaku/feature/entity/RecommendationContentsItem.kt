/*
 * Describes one recommendation entry as Gson maps it from JSON, with each property bound by
 * @SerializedName to the key of the same name.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property is nullable, so a key absent from the JSON leaves that value null; callers must
 * check before use, including the Date fields.
 */
data class RecommendationContentsItem(
    @SerializedName("objectId")
    val objectId: String?,
    @SerializedName("createDate")
    val createDate: Date?,
    @SerializedName("updateDate")
    val updateDate: Date?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("iconImageUrl")
    val iconImageUrl: String?,
    @SerializedName("showableStartDate")
    val showableStartDate: Date?,
    @SerializedName("showableEndDate")
    val showableEndDate: Date?,
    @SerializedName("showableMaxVersion4iOS")
    val showableMaxVersion4iOS: String?,
    @SerializedName("showableMaxVersion4Android")
    val showableMaxVersion4Android: String?,
    @SerializedName("isCheckedNewBadge")
    val isCheckedNewBadge: Boolean?,
    @SerializedName("orderCondition")
    val orderCondition: Date?
)

/*
 * Wraps the list of recommendation items found under the JSON "response" key.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.google.gson.annotations.SerializedName

data class RecommendationContents(
    @SerializedName("response")
    val response: List<RecommendationContentsItem>
)

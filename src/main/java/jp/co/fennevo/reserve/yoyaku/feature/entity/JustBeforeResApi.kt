/*
 * Gson fills this with a status code, an error message, the numFound count and the
 * JustBeforeReserve docs; -1 and null stay when the response leaves a field out.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.google.gson.annotations.SerializedName

data class JustBeforeResApi(
    var statusCode: Int? = -1,
    var errMsg: String? = null,
    @SerializedName("numFound")
    var numFound: Int = 0,
    var docs: List<JustBeforeReserve>? = null
)

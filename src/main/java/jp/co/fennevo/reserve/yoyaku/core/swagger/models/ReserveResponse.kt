/*
 * Top-level reply envelope: an error code and its text, plus optional API data, mapped by Gson
 * from snake_case keys.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

import com.google.gson.annotations.SerializedName

data class ReserveResponse(
        @SerializedName("error_code") val errorCode: String, // エラーコード 000→成功 その他→失敗
        @SerializedName("error_text") val errorText: String, // エラーコードの説明文
        @SerializedName("api") val reserveApi: ReserveResponseApi? = null
)

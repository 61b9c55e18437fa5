/*
 * Holds an access-token reply as nullable strings, plus expiresTime, a Long that starts at zero.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.oldres

class GsApiResponseAccessToken {
    var error_text: String? = null
    var expires_in: String? = null
    var access_token: String? = null
    var refresh_token: String? = null
    var error_code: String? = null
    var expiresTime = 0L
}

/*
 * Mirrors the highway result shape for interchanges: a status plus a body with a hit count and a
 * nullable list of entries, each adding a decoded view of its IC text.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.oldres

import java.io.UnsupportedEncodingException

import jp.co.fennevo.reserve.yoyaku.util.ExceptionLogger

class GcInterchangeResponse {
    //検索結果
    var response: responseBodyAbout? = null
    //ステータス情報
    var status: String? = null

    inner class responseBodyAbout {
        //検索結果コース情報
        var docs: List<InterchangeInfo>? = null
        //numFound
        var numFound: Int = 0
    }

    inner class InterchangeInfo {
        //IＤ
        var id: String? = null
        //ＩＣ情報
        var ic: String? = null

        //UTF-16のバイト列をUTF-16として読み直したIC情報
        val decodeIc: String
            get() {
                try {
                    // Encodes ic to UTF-16 bytes and decodes them with the same charset, so the
                    // same characters are read back; ic must be non-null or the !! throws a
                    // NullPointerException.
                    return String(ic!!.toByteArray(charset("UTF-16")), charset("UTF-16"))
                } catch (e: UnsupportedEncodingException) {
                    ExceptionLogger.logException(e)
                    return ""
                }

            }
    }
}

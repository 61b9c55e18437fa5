/*
 * Holds HTTP settings in a companion object shared by every ApiConfig subclass: one OkHttpClient,
 * header-name and media-type constants, and default JSON headers that InitOnceDelegate lets be
 * replaced only once.
 */
package jp.co.fennevo.reserve.yoyaku.api2

import okhttp3.OkHttpClient
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper
import kotlin.properties.ReadWriteProperty

open class ApiConfig(val baseUrl: String) {
    companion object {
        protected val contentTypeHeader: String = "Content-Type"
        protected val acceptHeader: String = "Accept"
        protected val jsonContentType: String = "application/json"
        protected val multipartContentType: String = "multipart/form-data"
        protected val xmlContentType: String = "application/xml"
        val httpHelper = OkHttpClient()
        private var userAgent = ShareHelper.getUserAgent()
        /**
         * The map captures userAgent as read when the companion initializes. The first assignment
         * to defaultHeaders replaces the whole map, and any later assignment is silently dropped.
         */
        private val defaultHeadersDelegate: ReadWriteProperty<Any?, Map<String, String>> =
            InitOnceDelegate.initOnce(
                mapOf(
                    "Content-Type" to "application/json",
                    "Accept" to "application/json",
                    "User-Agent" to userAgent,
                )
            )
        var defaultHeaders: Map<String, String> by defaultHeadersDelegate
        private val fallbackHeaders = mapOf(
            "Content-Type" to "application/json",
            "Accept" to "application/json",
        )
    }
}

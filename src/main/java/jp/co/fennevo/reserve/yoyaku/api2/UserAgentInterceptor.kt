/*
 * OkHttp interceptor that rebuilds each outgoing request so it carries the configured User-Agent.
 */
package jp.co.fennevo.reserve.yoyaku.api2

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val chainRequestBuilder = chain.request().newBuilder()
        // header() replaces any existing User-Agent value rather than adding a second one.
        chainRequestBuilder.header("User-Agent", userAgent)
        return chain.proceed(chainRequestBuilder.build())
    }
}

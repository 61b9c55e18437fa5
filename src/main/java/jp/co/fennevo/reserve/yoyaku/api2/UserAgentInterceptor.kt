package jp.co.fennevo.reserve.yoyaku.api2

import i.b0
import i.u

/**
 * The agent string is fixed at construction and is the same for every request.
 */
class UserAgentInterceptor(private val userAgent: String) : u {
    override fun a(chain: u.a): b0 {
        val chainRequestBuilder = chain.l().g()
        chainRequestBuilder.g("User-Agent", userAgent)
        return chain.c(chainRequestBuilder.b())
    }
}

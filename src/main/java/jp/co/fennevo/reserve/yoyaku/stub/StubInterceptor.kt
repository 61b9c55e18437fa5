/*
 * Serves canned JSON from the app's assets in place of server answers. Each request still goes
 * through the chain, and the real response keeps its headers. Its status and body are then
 * replaced: 200 with the matching asset's text, or 404 with the exception text when no asset
 * matches.
 */
package jp.co.fennevo.reserve.yoyaku.stub

import android.content.Context
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.FileNotFoundException
import java.io.InputStreamReader
import kotlin.io.readText
import kotlin.io.use

// Replaces the response body with a JSON file from assets/stub, or answers 404 when no such file exists.
class StubInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The real call runs first even though its body is replaced; newBuilder keeps that
        // response's headers, protocol and request.
        val response = chain.proceed(request)

        return try {
            val json = readStubBody(request)
            response.newBuilder().apply {
                code(200)
                body(ResponseBody.create(JSON_MEDIA_TYPE, json))
            }.build()
        } catch (e: FileNotFoundException) {
            response.newBuilder().apply {
                code(404)
                body(ResponseBody.create(JSON_MEDIA_TYPE, e.toString()))
            }.build()
        }
    }

    private fun readStubBody(request: Request): String {
        // Drops the leading slash so a path like /api/list maps to stub/api/list.json. The query
        // string is not part of the path, so requests that differ only in their query read the
        // same file.
        val path : String = request.url().url().path.substring(1)
        val fileName = "stub/$path.json"
        // A missing asset makes open throw FileNotFoundException, which intercept turns into the
        // 404 response.
        return context.assets.open(fileName).use { inputStream ->
            InputStreamReader(inputStream, Charsets.UTF_8).readText()
        }
    }

    companion object {
        private val JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8")
    }
}

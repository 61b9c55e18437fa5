/*
 * Reads golf course data over HTTP GET. Every public operation puts the course id into a path
 * template and hands it to get, which wraps it in a RequestConfig with no headers or query. The
 * file-level request extension turns any RequestConfig into a blocking OkHttp call through
 * ApiConfig.httpHelper and sorts the reply into an ApiResponse subclass by status, parsing success
 * bodies with apiMoshi. bodyOrThrow then unwraps a success or throws for every other kind.
 * CourseGuideClient uses the same two helpers, so any change to them affects both clients.
 */
package jp.co.fennevo.reserve.yoyaku.infra.remote.config

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api2.ApiConfig
import jp.co.fennevo.reserve.yoyaku.api2.ApiException2
import jp.co.fennevo.reserve.yoyaku.api2.ApiResponse
import jp.co.fennevo.reserve.yoyaku.api2.ClientErrorResponse
import jp.co.fennevo.reserve.yoyaku.api2.HttpMethod
import jp.co.fennevo.reserve.yoyaku.api2.InformationalResponse
import jp.co.fennevo.reserve.yoyaku.api2.MoshiProvider
import jp.co.fennevo.reserve.yoyaku.api2.NetworkException
import jp.co.fennevo.reserve.yoyaku.api2.RedirectionResponse
import jp.co.fennevo.reserve.yoyaku.api2.RequestConfig
import jp.co.fennevo.reserve.yoyaku.api2.ResponseType
import jp.co.fennevo.reserve.yoyaku.api2.ServerErrorResponse
import jp.co.fennevo.reserve.yoyaku.api2.SuccessResponse
import jp.co.fennevo.reserve.yoyaku.api2.isClientError
import jp.co.fennevo.reserve.yoyaku.api2.isInformational
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcAccessResponse
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcAnalysisResponse
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcBasicResponse
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcCancelResponse
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcCourseResponse
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcEtcResponse
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcFacilityResponse
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcFeatureResponse
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcInformationResponse
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcRentalResponse
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcResponse
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcSummaryResponse
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Client of the golf course (GC) information API: one GET per operation, the body parsed into the
 * core/swagger/models class. A transport failure throws IOException, a 4xx ApiException2, a 5xx
 * NetworkException, a 1xx/3xx UnsupportedOperationException.
 */
class GcApi(basePath: String = defaultBasePath) : ApiConfig(basePath) {
    companion object {
        const val defaultBasePath: String = "https://api.service.example/v1"
    }

    /**
     * The id is inserted by plain text replacement with no check, so gcId 123 gives /gc/123 and a
     * negative id gives /gc/-123.
     */
    @Throws(IOException::class)
    fun getResponse(gcId: Int): GcResponse =
        get("/gc/{gcId}".replace("{gcId}", "$gcId"), GcResponse::class.java)

    @Throws(IOException::class)
    fun getGcBasic(gcId: Int): GcBasicResponse =
        get("/gc/{gcId}/basic".replace("{gcId}", "$gcId"), GcBasicResponse::class.java)

    @Throws(IOException::class)
    fun getGcSummary(gcId: Int): GcSummaryResponse =
        get("/gc/{gcId}/summary".replace("{gcId}", "$gcId"), GcSummaryResponse::class.java)

    @Throws(IOException::class)
    fun getGcAccess(gcId: Int): GcAccessResponse =
        get("/gc/{gcId}/access".replace("{gcId}", "$gcId"), GcAccessResponse::class.java)

    @Throws(IOException::class)
    fun getGcAnalysis(gcId: Int): GcAnalysisResponse =
        get("/gc/{gcId}/analysis".replace("{gcId}", "$gcId"), GcAnalysisResponse::class.java)

    @Throws(IOException::class)
    fun getFacility(gcId: Int): GcFacilityResponse =
        get("/gc/{gcId}/facility".replace("{gcId}", "$gcId"), GcFacilityResponse::class.java)

    @Throws(IOException::class)
    fun getFeature(gcId: Int): GcFeatureResponse =
        get("/gc/{gcId}/feature".replace("{gcId}", "$gcId"), GcFeatureResponse::class.java)

    @Throws(IOException::class)
    fun getInformation(gcId: Int): GcInformationResponse =
        get("/gc/{gcId}/information".replace("{gcId}", "$gcId"), GcInformationResponse::class.java)

    @Throws(IOException::class)
    fun getRental(gcId: Int): GcRentalResponse =
        get("/gc/{gcId}/rental".replace("{gcId}", "$gcId"), GcRentalResponse::class.java)

    @Throws(IOException::class)
    fun getEtc(gcId: Int): GcEtcResponse =
        get("/gc/{gcId}/etc".replace("{gcId}", "$gcId"), GcEtcResponse::class.java)

    @Throws(IOException::class)
    fun getGcCancel(gcId: Int): GcCancelResponse =
        get("/gc/{gcId}/cancel".replace("{gcId}", "$gcId"), GcCancelResponse::class.java)

    @Throws(IOException::class)
    fun getGcCourse(gcId: Int): GcCourseResponse =
        get("/gc/{gcId}/course".replace("{gcId}", "$gcId"), GcCourseResponse::class.java)

    /**
     * Every operation goes through here, so the method is always GET and the request carries only
     * the default headers.
     */
    private fun <T> get(path: String, type: Class<T>): T =
        bodyOrThrow(request(RequestConfig(HttpMethod.GET, path, mapOf(), mapOf()), type))
}

/** MoshiProvider's Moshi, plus the reflective adapter the Kotlin model classes need. */
internal val apiMoshi: Moshi = MoshiProvider.moshi.newBuilder().add(KotlinJsonAdapterFactory()).build()

/** Executes a GET built from [requestConfig] against this client's base URL. */
@Throws(IOException::class)
internal fun <T> ApiConfig.request(requestConfig: RequestConfig, type: Class<T>): ApiResponse<T?> {
    // An unparsable baseUrl fails before any call is made. The leading slash is trimmed so
    // addPathSegments adds no empty segment; with the default base, /gc/5/basic appends gc, 5 and
    // basic after the v1 segment. A query key with two values is added twice.
    val url = (HttpUrl.parse(baseUrl) ?: throw IllegalStateException("baseUrl is invalid.")).newBuilder()
        .addPathSegments(requestConfig.path.trimStart('/'))
        .apply { requestConfig.query.forEach { query -> query.value.forEach { addQueryParameter(query.key, it) } } }
        .build()
    // Any method other than GET throws here, before the network is touched. Headers from
    // requestConfig are merged over ApiConfig.defaultHeaders, so a key set in both takes the
    // request's value.
    val request = when (requestConfig.method) {
        HttpMethod.GET -> Request.Builder().url(url).get()
        else -> throw UnsupportedOperationException("${requestConfig.method} is not supported.")
    }.apply { (ApiConfig.defaultHeaders + requestConfig.headers).forEach { addHeader(it.key, it.value) } }.build()
    // execute is synchronous; a transport failure throws IOException here, before any response
    // exists to close.
    val response = ApiConfig.httpHelper.newCall(request).execute()
    // Headers are copied out before use closes the response; toMultimap keeps a repeated header as
    // several values.
    val headers = response.headers().toMultimap()
    // use closes the response whether the branch below returns normally or parsing throws.
    return response.use {
        // Branch order matters: redirect and informational codes are caught before the success
        // test, and any status not matched by the first four branches, such as 500, becomes a
        // server error.
        when {
            it.isRedirect -> RedirectionResponse<T?>(it.code(), headers)
            it.isInformational -> InformationalResponse<T?>(it.message(), it.code(), headers)
            // If body() is null the success carries a null body, which bodyOrThrow rejects;
            // malformed or mismatched JSON throws out of request instead.
            it.isSuccessful -> SuccessResponse<T?>(it.body()?.let { body -> apiMoshi.adapter(type).fromJson(body.source()) }, it.code(), headers)
            // The error body is read whole as text so bodyOrThrow can use it as the exception
            // message.
            it.isClientError -> ClientErrorResponse<T?>(it.body()?.string(), it.code(), headers)
            else -> ServerErrorResponse<T?>(null, it.body()?.string(), it.code(), headers)
        }
    }
}

/** The parsed body of a success; every other kind of response throws. */
internal fun <T> bodyOrThrow(response: ApiResponse<T?>): T = when (response.responseType) {
    // A success with no parsed body still throws ApiException2, so callers of bodyOrThrow never
    // receive null.
    ResponseType.Success -> (response as SuccessResponse<T?>).body ?: throw ApiException2("Empty response body")
    ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
    ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
    // An empty-string body is still a String and becomes an empty message; only a null body falls
    // back to "Client error".
    ResponseType.ClientError -> throw ApiException2(((response as ClientErrorResponse<T?>).body as? String) ?: "Client error")
    ResponseType.ServerError -> throw NetworkException((response as ServerErrorResponse<T?>).message ?: "Server error")
}

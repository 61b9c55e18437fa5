/*
 * Wraps a set of booking-server requests in blocking methods; each one builds a request, sends it
 * through the ApiManager singleton and turns the reply into an app entity. The body-posting
 * methods read an access token from AppPreferences, serialize a body with Moshi or Gson that
 * carries a response_type, an if_id code and an api object, and tag it with a media type from the
 * api_media_type string resource. Most of them parse the reply with Gson using
 * lower-case-with-underscores naming. The search, highway, interchange and suggest methods instead
 * hand query text to dedicated ApiManager calls and unwrap the reply with org.json before mapping
 * it. The class keeps no state, and every method creates its own parsers.
 */
package jp.co.fennevo.reserve.yoyaku.util

import android.content.Context
import android.text.TextUtils
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.IOException
import java.util.Calendar
import java.util.regex.Pattern
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GetPlanCompareInfoResponse
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.PushNotificationSetting
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.toPushUpdateReq
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonResApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.FavoriteGcDeleteReq
import jp.co.fennevo.reserve.yoyaku.feature.entity.FavoriteGcDeleteReqApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.FavoriteGcInsertReq
import jp.co.fennevo.reserve.yoyaku.feature.entity.FavoriteGcInsertReqApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.FavoriteGcSelectResApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.HighwayRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.IcRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.JustBeforeResApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.JustBeforeReserveReq
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlanCompareInfoGetReq
import jp.co.fennevo.reserve.yoyaku.feature.entity.PushSelectResApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.PushUpdateReq
import jp.co.fennevo.reserve.yoyaku.feature.entity.ReserveRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchCourseCountRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchCourseRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcHighwayResuponse
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcInterchangeResponse
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcSearchResultResponse
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcSuggestResultResponseItem
import timber.log.Timber
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Has no fields, so any instance behaves the same and one can be created per use.
 */
class OldApiUtil {
	/**
	 * Sends the given strings as one insert request and returns the server's common envelope. Each
	 * string becomes one GcInfo entry, in list order; an empty list still sends a request carrying
	 * an empty list.
	 */
	@Throws(IOException::class)
	fun insertFavoriteGc(
		context: Context,
		favoriteList: List<String>,
		url: String = "https://api.booking.example/v2.4/GS/favoriteGcInsert"
	): CommonRes<CommonResApi> {
		// The same value fills the request's response_type and the media type's format argument,
		// so the two stay in step.
		val responseType = "json"

		val accessToken = AppPreferences.getOrCreate(context).getAccessToken()

		// KotlinJsonAdapterFactory lets Moshi serialize Kotlin classes by reflection, so the JSON
		// keys come from FavoriteGcInsertReq's properties.
		val adapterJson = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(FavoriteGcInsertReq::class.java)

		val favoriteGcInsertReqApi = FavoriteGcInsertReqApi(favoriteList.map { FavoriteGcInsertReqApi.GcInfo(it) })

		// The "300" sits where the map-built requests put if_id; deleteFavoriteGc passes "301",
		// selectFavoriteGc "302", selectPushSettings "303", updatePushSettings "304",
		// getJustBeforeReserve "305" and both reserve calls "200".
		val json = adapterJson.toJson(FavoriteGcInsertReq(responseType, "300", favoriteGcInsertReqApi))

		val body =
			RequestBody.create(MediaType.parse(context.getString(R.string.api_media_type, responseType)), json)

		// A missing body becomes an empty string here rather than null. Gson's fromJson yields
		// null for empty input.
		val response = ApiManager.getInstance()
			.getResponseWithBody(accessToken, body, context, url, false).body()
			?.string()
			.orEmpty()

		// The anonymous TypeToken subclass keeps the CommonResApi type argument at runtime, which
		// Gson needs to build the nested api object rather than a map.
		val type = object : TypeToken<CommonRes<CommonResApi>>() {}.type

		// LOWER_CASE_WITH_UNDERSCORES lets a JSON key such as error_text fill a Kotlin field named
		// errorText.
		return GsonBuilder()
			.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
			.create()
			.fromJson(response, type)
	}

	/**
	 * Follows insertFavoriteGc step for step and differs only in the request classes, the "301"
	 * code and the default URL.
	 */
	@Throws(IOException::class)
	fun deleteFavoriteGc(
		context: Context,
		favoriteList: List<String>,
		url: String = "https://api.booking.example/v2.4/GS/favoriteGcDelete"
	): CommonRes<CommonResApi> {
		val responseType = "json"

		val accessToken = AppPreferences.getOrCreate(context).getAccessToken()

		val adapterJson = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(FavoriteGcDeleteReq::class.java)

		val favoriteGcDeleteReqApi = FavoriteGcDeleteReqApi(favoriteList.map { FavoriteGcDeleteReqApi.GcInfo(it) })

		val json = adapterJson.toJson(FavoriteGcDeleteReq(responseType, "301", favoriteGcDeleteReqApi))

		val body =
			RequestBody.create(MediaType.parse(context.getString(R.string.api_media_type, responseType)), json)

		val response = ApiManager.getInstance()
			.getResponseWithBody(accessToken, body, context, url, false).body()
			?.string()
			.orEmpty()

		val type = object : TypeToken<CommonRes<CommonResApi>>() {}.type

		return GsonBuilder()
			.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
			.create()
			.fromJson(response, type)
	}

	/**
	 * The api part is an empty map that Gson writes as {}. Because mapOf keeps insertion order,
	 * the body is {"response_type":"json","if_id":"302","api":{}}.
	 */
	@Throws(IOException::class)
	fun selectFavoriteGc(context: Context,
						 url: String = "https://api.booking.example/v2.4/GS/favoriteGcSelect"
	): CommonRes<FavoriteGcSelectResApi> {
		val responseType = "json"
		val accessToken = AppPreferences.getOrCreate(context).getAccessToken()

		val req = mapOf(
				"response_type" to responseType,
				"if_id" to "302",
				"api" to mapOf<String, Any>())

		// Plain Gson is enough here because the map keys are already written in snake case.
		val json = Gson().toJson(req)

		val body =
			RequestBody.create(MediaType.parse(context.getString(R.string.api_media_type, responseType)), json)

		val response = ApiManager.getInstance()
			.getResponseWithBody(accessToken, body, context, url, false).body()
			?.string()
			.orEmpty()

		val type = object : TypeToken<CommonRes<FavoriteGcSelectResApi>>() {}.type

		return GsonBuilder()
			.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
			.create()
			.fromJson(response, type)
	}

	/**
	 * ゴルフ場数を取得.
	 */
	@Throws(
		IOException::class,
		JSONException::class
	)
	/**
	 * Returns only the hit count and start offset of a course search, without documents.
	 * paramsString goes to countGolfCourses unchanged. The durations of the request and of the
	 * parse are logged under the "AoA: " tag.
	 */
	fun searchCourseCount(paramsString: String): SearchCourseCountRes {
		Timber.tag("AoA: ").d("OldApiUtil: getAsyncGolfCourseCountSearch: Start")
		val start1 = System.currentTimeMillis()
		val response = ApiManager.getInstance().countGolfCourses(paramsString)
		val end1 = System.currentTimeMillis()
		Timber.tag("AoA: ").d("OldApiUtil: response end: %sms", end1 - start1)
		val gson = Gson()
		val start2 = System.currentTimeMillis()
		// The !! turns a null from body() into NullPointerException, which is neither of the declared
		// exceptions.
		val responseBody = response.body()!!.string()
		try {
			// Removes every occurrence of the literal _zero_updateCount( so that the payload
			// starts at its JSON object. A reply without that text passes through unchanged apart
			// from trim.
			val json = responseBody.replace("_zero_updateCount(", "").trim()
			val jsonObject = JSONObject(json)
			Timber.d("getAsyncGolfCourseCountSearch SUCCESS: %s", jsonObject.toString())
			// The response value is taken as text and parsed a second time by Gson. org.json's
			// getString returns a nested object as its JSON text as well as a plain string.
			val golfCourseResuponse = gson.fromJson(
				jsonObject.getString("response"),
				GcSearchResultResponse::class.java
			)
			val end2 = System.currentTimeMillis()
			Timber.tag("AoA: ").d("OldApiUtil: gson end: %sms", end2 - start2)
			// Both values come from the inner response object. If Gson leaves it null, the !!
			// throws NullPointerException, which the JSONException catch does not intercept.
			return SearchCourseCountRes(
				golfCourseResuponse.response!!.numFound,
				golfCourseResuponse.response!!.start
			)
		} catch (e: JSONException) {
			// The raw body is logged first, so the caller still receives the original
			// JSONException with the text on record.
			Timber.d(String.format("JSON ERROR: %s", responseBody))
			throw e
		}

	}

	/**
	 * ゴルフ場一覧を取得.
	 */
	@Throws(
		IOException::class,
		JSONException::class
	)
	/**
	 * Follows searchCourseCount but calls searchGolfCourses with true, strips no prefix, and also
	 * returns the docs list. A null docs list throws NullPointerException.
	 */
	fun searchCourses(paramsString: String): SearchCourseRes {
		Timber.tag("AoA: ").d("OldApiUtil: getAsyncGolfCourseSearch: Start")
		val start1 = System.currentTimeMillis()
		val response = ApiManager.getInstance().searchGolfCourses(paramsString, true)
		val end1 = System.currentTimeMillis()
		Timber.tag("AoA: ").d("OldApiUtil: response end: %sms", end1 - start1)
		val gson = Gson()
		val start2 = System.currentTimeMillis()
		val responseBody = response.body()!!.string()
		try {
			val jsonObject = JSONObject(responseBody)
			Timber.d("getAsyncGolfCourseSearch SUCCESS: %s", jsonObject.toString())
			val golfCourseResuponse = gson.fromJson(
				jsonObject.getString("response"),
				GcSearchResultResponse::class.java
			)
			val end2 = System.currentTimeMillis()
			Timber.tag("AoA: ").d("OldApiUtil: gson end: %sms", end2 - start2)
			return SearchCourseRes(
				golfCourseResuponse.response!!.numFound,
				golfCourseResuponse.response!!.start,
				golfCourseResuponse.response!!.docs!!
			)
		} catch (e: JSONException) {
			Timber.d(String.format("JSON ERROR: %s", responseBody))
			throw e
		}

	}

	/**
	 * 都道府県に関連する高速道路一覧のリストを取得.
	 */
	fun listHighways(regions: List<String>): List<HighwayRes> {
		// All regions are sent in one call. The reply is wrapped text that is unwrapped by a regex
		// before JSON parsing.
		val response = ApiManager.getInstance().getHighwayListFromRegions(regions)

		val gson = Gson()

		val responseString = response.body()!!.string()
		// The leading greedy .* makes the match start at the last "(" followed by {"response" on
		// one line, and the group runs to the last "}". For example, cb({"response":{"docs":[]}});
		// yields {"response":{"docs":[]}}.
		val p = Pattern.compile(".*\\((\\{\"response\".*\\})")
		val m = p.matcher(responseString)
		val json: String
		if (m.find()) {
			// Once find() succeeds the group always exists, since it is not optional; the elvis
			// only satisfies Kotlin's nullable type.
			json = m.group(1) ?: ""
		} else {
			Timber.d(String.format("Response ERROR: %s", responseString))
			// A reply that does not match raises a RuntimeException carrying the whole body,
			// outside the JSONException catch below.
			throw RuntimeException(String.format("Response ERROR: %s", responseString))
		}
		try {
			val jsonObject = JSONObject(json)
			Timber.d("getAsyncHighwayListFromRegions SUCCESS: %s", jsonObject.toString())
			val highwayResponse = gson.fromJson(
				jsonObject.getString("response"),
				GcHighwayResuponse::class.java
			)
			// Each doc becomes one HighwayRes in server order. A doc with a null id or highway
			// aborts the whole list with NullPointerException.
			val resList = mutableListOf<HighwayRes>()
			highwayResponse.response!!.docs!!.forEach {
				resList.add(HighwayRes(it.id!!, it.highway!!))
			}
			return resList
		} catch (e: JSONException) {
			// The exception is logged before the log line and rethrow; listInterchanges does
			// not make this call.
			ExceptionLogger.logException(e)
			Timber.d(String.format("JSON ERROR: %s", responseString))
			throw e
		}
	}

	/**
	 *ICリストを取得する.
	 */
	fun listInterchanges(paramsString: String): List<IcRes> {
		// The highway text becomes the course_highway value, and toQueryString's output is what
		// getInterchangeFromHighway receives.
		val params = mapOf("course_highway" to paramsString)
		params.toQueryString()
		val response = ApiManager.getInstance().getInterchangeFromHighway(
			params.toQueryString()
		)
		val gson = Gson()

		val responseString = response.body()!!.string()
		// Uses the same unwrap pattern as listHighways, so the two must change together if the
		// reply format changes.
		val p = Pattern.compile(".*\\((\\{\"response\".*\\})")
		val m = p.matcher(responseString)
		val json: String
		if (m.find()) {
			json = m.group(1) ?: ""
		} else {
			Timber.d(String.format("Response ERROR: %s", responseString))
			throw RuntimeException(String.format("Response ERROR: %s", responseString))
		}
		try {
			val jsonObject = JSONObject(json)
			Timber.d("getAsyncInterchangeFromHighway SUCCESS: %s", jsonObject.toString())
			val icResuponse = gson.fromJson(
				jsonObject.getString("response"),
				GcInterchangeResponse::class.java
			)
			val resList = mutableListOf<IcRes>()
			// Maps each doc to IcRes(id, ic) in order. A null field throws NullPointerException,
			// as in listHighways.
			icResuponse.response!!.docs!!.forEach {
				resList.add(IcRes(it.id!!, it.ic!!))
			}
			return resList
		} catch (e: JSONException) {
			Timber.d(String.format("JSON ERROR: %s", responseString))
			throw e
		}
	}

	@Throws(IOException::class)
	fun getJustBeforeReserve(
		context: Context,
		justBeforeReserveReq: JustBeforeReserveReq,
		url: String = "https://api.booking.example/v2.4/GS/latestPriceInfoGet"
	): CommonRes<JustBeforeResApi> {
		val responseType = "json"

		val accessToken = AppPreferences.getOrCreate(context).getAccessToken()

		// This naming policy affects object fields only. The map keys below are written exactly as
		// given, and the reply is read with the same instance.
		val gson = GsonBuilder()
			.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
			.create()

		// get_vacancies is fixed at "1". from, to, sort and page are copied unconverted, so their
		// JSON types follow the properties' types.
		val data = mapOf(
			"if_id" to "305",
			"api" to mapOf(
				"play_date_from" to justBeforeReserveReq.from,
				"play_date_to" to justBeforeReserveReq.to,
				"get_vacancies" to "1",
				"sort" to justBeforeReserveReq.sort,
				"page" to justBeforeReserveReq.page
			),
			"response_type" to responseType
		)

		val json = gson.toJson(data)

		val body =
			RequestBody.create(MediaType.parse(context.getString(R.string.api_media_type, responseType)), json)

		val response = ApiManager.getInstance()
			.getResponseWithBody(accessToken, body, context, url, false).body()
			?.string()

		val type = object : TypeToken<CommonRes<JustBeforeResApi>>() {}.type

		// The empty-string fallback for a missing body is applied here instead of at the call,
		// with the same effect.
		return gson.fromJson(response.orEmpty(), type)
	}

	/**
	 * プラン較べるを取得する.
	 */
	@Throws(IOException::class)
	fun comparePlans(
		context: Context,
		request: PlanCompareInfoGetReq,
		url: String = "https://api.plans.booking.example/gs_api/v2/ComparePlan"
	): GetPlanCompareInfoResponse {
		// Unlike the other posting calls, this one adds no response_type or if_id wrapper: the
		// request object is serialized whole. The reply is read straight into
		// GetPlanCompareInfoResponse, not a CommonRes envelope.
		val accessToken = AppPreferences.getOrCreate(context).getAccessToken()

		val json = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(PlanCompareInfoGetReq::class.java).toJson(request)

		val body =
			RequestBody.create(MediaType.parse(context.getString(R.string.api_media_type, "json")), json)


		val response = ApiManager.getInstance()
			.getResponseWithBody(accessToken, body, context, url, false).body()
			?.string()
			.orEmpty()

		return GsonBuilder()
			.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
			.create()
			.fromJson(response, GetPlanCompareInfoResponse::class.java)
	}

	@Throws(
		IOException::class,
		JSONException::class
	)
	fun getReserveHistory(context: Context, page: Int): ReserveRes {
		// The token comes from getInstance()!! rather than getOrCreate(context), so AppPreferences
		// must already exist or this throws NullPointerException.
		val accessToken = AppPreferences.getInstance()!!.getAccessToken()
		val gson = Gson()

		Calendar.getInstance().add(Calendar.DATE, 210)

		// Pages of ten, counted from 0: page 2 sends offset 20 and limit 10. history 1 here and 0
		// in getReserves is the only difference between their requests.
		val data = mapOf(
			"response_type" to "json",
			"if_id" to "200",
			"api" to mapOf(
				"history" to 1,
				"offset" to page * 10,
				"limit" to 10
			)
		)

		Timber.d("getReserveInfo SUCCESS: %s", data.toString())

		val json = gson.toJson(data)

		val body =
			RequestBody.create(MediaType.parse(context.getString(R.string.api_media_type, "json")), json)

		// reserveSpAuth takes no URL argument, and a missing body throws NullPointerException
		// through the !!.
		val response = ApiManager.getInstance()
			.reserveSpAuth(accessToken, body, context).body()!!
			.string()

		// JSONObject throws JSONException on text that is not an object. Otherwise the object is
		// written back to text and read by Moshi, whose property names such as error_code already
		// match the keys.
		val jsonObject = JSONObject(response)


		val adapter = Moshi.Builder()
			.add(KotlinJsonAdapterFactory())
			.build()
			.adapter(ReserveRes::class.java)

		val res = adapter.fromJson(jsonObject.toString())

		// The result is rebuilt from just the api, error_code and error_text values Moshi read.
		return ReserveRes(res?.api, res?.error_code, res?.error_text)
	}

	@Throws(
		IOException::class,
		JSONException::class
	)
	/**
	 * Shares every step with getReserveHistory; the requests differ only in history.
	 */
	fun getReserves(context: Context, page: Int): ReserveRes {
		val accessToken = AppPreferences.getInstance()!!.getAccessToken()
		val gson = Gson()

		Calendar.getInstance().add(Calendar.DATE, 210)

		val data = mapOf(
			"response_type" to "json",
			"if_id" to "200",
			"api" to mapOf(
				"history" to 0,
				"offset" to page * 10,
				"limit" to 10
			)
		)

		Timber.d("getReserveInfo SUCCESS: %s", data.toString())

		val json = gson.toJson(data)

		val body =
			RequestBody.create(MediaType.parse(context.getString(R.string.api_media_type, "json")), json)

		val response = ApiManager.getInstance()
			.reserveSpAuth(accessToken, body, context).body()!!
			.string()

		val jsonObject = JSONObject(response)


		val adapter = Moshi.Builder()
			.add(KotlinJsonAdapterFactory())
			.build()
			.adapter(ReserveRes::class.java)

		val res = adapter.fromJson(jsonObject.toString())

		return ReserveRes(res?.api, res?.error_code, res?.error_text)
	}


	/**
	 * ゴルフ場や高速道路などの名称の入力補完リストを取得.
	 */
	fun suggestCourses(searchString: String): List<String> {
		// searchString is passed unchanged. The reply is expected as a JSON array rather than an
		// object.
		val response = ApiManager.getInstance().suggestCourseName(searchString)

		val responseString = response.body()!!.string()
		// The body is read before these checks. The method returns an empty list unless
		// response.isSuccessful() is true, code() is 200 and the body is non-empty.
		if (response.isSuccessful() && response.code() == 200 && !TextUtils.isEmpty(
				responseString
			)
		) {
			// Malformed array text throws JSONException, which nothing here catches.
			val jsonArray = JSONArray(responseString)
			Timber.d("regularlyTimer Event getSuggestList: %s", jsonArray.toString())
			val golfCourseName =
				GcSuggestResultResponseItem.getObjectList(
					jsonArray
				)
			val courseNames = mutableListOf<String>()
			// Keeps each item's name in array order, duplicates included. A null name throws
			// NullPointerException.
			golfCourseName.forEach { courseNames.add(it.name!!) }
			return courseNames
		} else {
			return mutableListOf()
		}
	}

	/**
	 * プッシュ通知用情報を取得する.
	 */
	@Throws(IOException::class)
	fun selectPushSettings(
		context: Context,
		url: String = "https://api.booking.example/v2.4/GS/AppPushSelect"
	): CommonRes<PushSelectResApi> {
		// Same shape as selectFavoriteGc, with code "303" and a PushSelectResApi payload.
		val responseType = "json"
		val accessToken = AppPreferences.getOrCreate(context).getAccessToken()

		val req = mapOf(
			"response_type" to responseType,
			"if_id" to "303",
			"api" to mapOf<String, Any>())

		val json = Gson().toJson(req)

		val body =
			RequestBody.create(MediaType.parse(context.getString(R.string.api_media_type, responseType)), json)

		val response = ApiManager.getInstance()
			.getResponseWithBody(accessToken, body, context, url, false).body()
			?.string()
			.orEmpty()

		val type = object : TypeToken<CommonRes<PushSelectResApi>>() {}.type

		return GsonBuilder()
			.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
			.create()
			.fromJson(response, type)
	}

	/**
	 * プッシュ通知用情報を設定する
	 */
	@Throws(IOException::class)
	fun updatePushSettings(
		context: Context,
		setting: PushNotificationSetting,
		url: String = "https://api.booking.example/v2.4/GS/AppPushUpdate"
	): CommonRes<CommonResApi> {
		val responseType = "json"

		val accessToken = AppPreferences.getOrCreate(context).getAccessToken()

		// toPushUpdateReq turns the setting into the api part, which is placed after the response
		// type and "304" in the request's constructor.
		val json = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(PushUpdateReq::class.java).toJson(PushUpdateReq(
			responseType,
			"304",
			setting.toPushUpdateReq()
		))

		val body =
			RequestBody.create(MediaType.parse(context.getString(R.string.api_media_type, responseType)), json)

		val response = ApiManager.getInstance()
			.getResponseWithBody(accessToken, body, context, url, false).body()
			?.string()
			.orEmpty()

		val type = object : TypeToken<CommonRes<CommonResApi>>() {}.type

		return GsonBuilder()
			.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
			.create()
			.fromJson(response, type)
	}
}

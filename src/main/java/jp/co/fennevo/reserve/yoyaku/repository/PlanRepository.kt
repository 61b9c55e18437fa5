/*
 * Loads the plans for one course and calendar day, bridging an OkHttp callback into a coroutine.
 * fetchAllPlans suspends and passes a PlanCallback to ApiManager.searchAllPlanInCourse. The
 * callback parses the JSON body through parseSearchResult into plan items plus a result count. It
 * then resumes the coroutine with Either.Right. Any IO failure, missing body or parse error
 * resumes with Either.Left(NetworkException) instead, so callers never get an exception from this
 * path.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import com.google.gson.Gson
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Call
import okhttp3.Callback
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultsPlanItem
import org.json.JSONObject
import ralnorex.PlanData
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

interface PlanRepository {

  /* Asynchronous call in Coroutine */
  suspend fun fetchAllPlans(courseId: String, dayCalendar: String): Either<AppException, Pair<ArrayList<SearchResultsPlanItem>, Int>>

  class PlanRepositoryImpl(private val context: Context) : PlanRepository {
    // Expects a nested layout of response, then response again, holding numFound and docs. A
    // missing key throws JSONException, which onResponse turns into a NetworkException.
    private fun parseSearchResult(jsonPaser: JSONObject): Pair<ArrayList<SearchResultsPlanItem>, Int> {
      val response: JSONObject = jsonPaser.getJSONObject("response")
      val search: JSONObject = response.getJSONObject("response")
      // The count comes from the server's numFound field, not from docs.length(), so the two
      // numbers can differ.
      val resultsCount = search.getInt("numFound")
      val docs = search.getJSONArray("docs")
      val resultsList = arrayListOf<SearchResultsPlanItem>()
      val gson = Gson()

      for (i in 0 until docs.length()) {
        val jObjd = docs.getJSONObject(i)
        // Each doc is re-serialised to a string and mapped by Gson onto PlanData, then copied
        // field by field into a SearchResultsPlanItem.
        val data: PlanData = gson.fromJson(jObjd.toString(), PlanData::class.java)
        // Only a value of 1 sets playstyleSpecialGdo to "1" or isPrePaidOnly to true. A null
        // dayOrjRsvNumber becomes 0.
        resultsList.add(SearchResultsPlanItem(
          planId = data.aggregationId,
          styleId = data.styleId.toString(),
          context = context,
          playstyleSpecialGdo = if (data.isGDOLimited == 1) "1" else "0",
          planShortName = data.planShortTitle,
          planName = data.planTitle,
          price = data.price.toString(),
          excludeTaxPrice = data.excludeTaxPrice.toString(),
          annotation = data.annotation,
          lunch = data.withLunch.toString(),
          cart = data.cartType.toString(),
          playstyleSpecial2some = data.only2some.toString(),
          playstyleNumber2some = data.with2some.toString(),
          caddie = data.withCaddy.toString(),
          roundType = data.roundType,
          startCount = data.startCount,
          courseName = data.courseName,
          isPrePaidOnly = data.prepaidOnlyFlag == 1,
          dayOrjRsvNumber = data.dayOrjRsvNumber ?: 0,
          reservation_calendar = data.vacancyCalendars,
          ticketId = data.ticketId,
          isPriceHidden = data.priceHiddenFlag
        ))
      }

      return Pair(resultsList, resultsCount)
    }

    // The coroutine stays suspended until PlanCallback calls resume. The callback must resume
    // exactly once, on either onFailure or onResponse.
    override suspend fun fetchAllPlans(
      courseId: String,
      dayCalendar: String
    ): Either<AppException, Pair<ArrayList<SearchResultsPlanItem>, Int>> =
      suspendCoroutine { continuation ->
        val requestTime = System.currentTimeMillis()
        // The callback keeps this repository so it can call the private parser, and keeps the
        // start time to log elapsed milliseconds.
        val callback = PlanCallback(continuation, this, requestTime)
        ApiManager.getInstance().searchAllPlanInCourse(courseId, dayCalendar, callback)
      }

    class PlanCallback(
      val continuation: Continuation<Either<AppException, Pair<ArrayList<SearchResultsPlanItem>, Int>>>,
      val planRepository: PlanRepositoryImpl,
      val requestTime: Long
    ) : Callback {

      override fun onFailure(call: Call, e: IOException) {
        timber.log.Timber.d("onFailure %s", e.message)
        // Any IOException, such as no connection or a timeout, becomes a Left with
        // NetworkException rather than an exception thrown into the caller.
        continuation.resume(Either.Left(AppException.NetworkException())) // ネットワークエラー
      }

      override fun onResponse(call: Call, response: Response) {
        timber.log.Timber.d("onResponse %s", response.toString())
        try {
          // A null body makes the !! throw, which the catch below also maps to NetworkException.
          val body: ResponseBody = response.body()!!
          val responseJson = body.string()
          val jsonPaser = JSONObject(responseJson)
          val courseSearchResponse = planRepository.parseSearchResult(jsonPaser)

          continuation.resume(Either.Right(courseSearchResponse))

          timber.log.Timber.tag("AoA: ")
            .d("PlanRepository: getAllPlanSearchInGolfCourse end: %sms", System.currentTimeMillis() - requestTime)

        } catch (e: Exception) {
          // Response解析失敗
          continuation.resume(Either.Left(AppException.NetworkException())) // ネットワークエラー
        }

      }
    }

  }
}

/*
 * Searches golf courses either through OldApiUtil or through an HTTP query built from search
 * terms. searchCourse runs synchronously and logs how long the lookup took. fetchCourses builds a
 * URL and fetches it via ApiManager. It then parses the nested "response" object with Gson into
 * SearchCourseRes. Errors propagate to the caller as exceptions.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchCourseRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcSearchResultResponse
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

interface SearchCourseRepository {

  /* Synchronous */
  @Throws(IOException::class, JSONException::class)
  fun searchCourse(paramsString: String): SearchCourseRes

  /* Asynchronous */
  @Throws(IOException::class, JSONException::class)
  suspend fun fetchCourses(params: List<String?>): SearchCourseRes

  class SearchCourseRepositoryImpl(private val context: Context) : SearchCourseRepository {
    @Throws(IOException::class, JSONException::class)
    override fun searchCourse(paramsString: String): SearchCourseRes {
      val requestTime = System.currentTimeMillis()
      val courseSearchUseCase = OldApiUtil()
      val res = courseSearchUseCase.searchCourses(paramsString)
      timber.log.Timber.tag("AoA: ")
        .d("SearchCourseRepository: getSearchCourse end: %sms", System.currentTimeMillis() - requestTime)
      return res
    }

    @Throws(IOException::class, JSONException::class)
    override suspend fun fetchCourses(params: List<String?>): SearchCourseRes {
      // Terms are joined with spaces into the qor parameter, and a null entry becomes the text
      // "null"; for example, ["a", null, "b"] gives "a null b".
      val url = "https://search.api.example/api/s/search/" + AppConst.API_COURSE + "?fmt=json&include_empty=1&qor=" + params.joinToString(" ")
      val response = ApiManager.getInstance().getResponse(context, url, false)
      val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
      try {
        // getString returns the inner "response" object as JSON text, which Gson then parses; a
        // null body throws NullPointerException.
        val jsonObject = JSONObject(response.body()!!.string()).getString("response")
        val searchResults = gson.fromJson(jsonObject, GcSearchResultResponse::class.java)
        // The parsed object must itself contain a response with docs; if either is null, the !!
        // throws NullPointerException.
        return SearchCourseRes(searchResults.response!!.numFound, searchResults.response!!.start, searchResults.response!!.docs!!)
      } catch (e: JsonSyntaxException) {
        // Only Gson syntax errors are printed before being rethrown; other exceptions pass through
        // unlogged.
        e.printStackTrace()
        throw e
      }
    }
  }
}

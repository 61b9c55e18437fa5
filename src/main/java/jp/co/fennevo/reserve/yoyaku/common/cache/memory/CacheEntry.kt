/*
 * Loads the public holiday list over HTTP and keeps the dates that fall in a requested range.
 * getHoliday makes a blocking request with the instance's single OkHttpClient and turns a failed
 * status into IOException. It then passes the body to parse, filters the dates to the range and
 * wraps them in a HolidayResponse. parse strips the callback wrapper and reads each row as an ISO
 * date. An unreadable body also ends as IOException, so callers handle one exception type.
 */
package jp.co.fennevo.reserve.yoyaku.common.cache.memory

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.HolidayResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeParseException

/**
 * Reads the public holiday list (the JSONP file at [AppConst.PHONE_CALL_BANNER_URL_HOLIDAY_LIST],
 * `callBackHoliday({"rows":["yyyy-MM-dd", ...]})`) for HolidayRepository. The request is made
 * synchronously, so call it off the main thread.
 */
class CacheEntry {

    /**
     * One client per instance, reused by every getHoliday call on it.
     */
    private val client = OkHttpClient()

    /**
     * The holidays from [from] to [to], both included, in the order the file lists them.
     *
     * @throws IOException when the request fails or the server answers with an error status
     */
    @Throws(IOException::class)
    fun getHoliday(from: LocalDate, to: LocalDate): HolidayResponse {
        val request = Request.Builder()
            .url(AppConst.PHONE_CALL_BANNER_URL_HOLIDAY_LIST)
            .get()
            .build()
        // use closes the response on every path, including the throw for a non-2xx status. A
        // missing body is read as empty text and goes through parse like any other.
        val body = client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("holiday list: HTTP " + response.code())
            }
            response.body()?.string().orEmpty()
        }
        // Both ends are included, so from equal to to keeps only that day. When from is after to,
        // no date passes and the response is empty. Duplicates in the file are kept.
        val holidays = parse(body).filter { !it.isBefore(from) && !it.isAfter(to) }
        return HolidayResponse(holidays.toTypedArray())
    }

    /**
     * Takes the object between the first "(" and the last ")" (the whole text when there is no
     * callback wrapper) and reads its "rows". Entries that are not ISO dates are skipped.
     */
    private fun parse(text: String): List<LocalDate> {
        val start = text.indexOf('(')
        val end = text.lastIndexOf(')')
        // If there is no "(", or the last ")" does not come after it, the whole text is read as
        // JSON.
        val json = if (start >= 0 && end > start) text.substring(start + 1, end) else text
        val rows = try {
            // A missing "rows" array or malformed JSON throws JSONException, which is rethrown as
            // IOException below.
            JSONObject(json).getJSONArray("rows")
        } catch (e: JSONException) {
            throw IOException("holiday list: unreadable body", e)
        }
        val out = ArrayList<LocalDate>()
        for (i in 0 until rows.length()) {
            try {
                // trim allows spaces around a date. LocalDate.parse accepts only the ISO pattern,
                // so any other form is dropped by the catch and not treated as an error.
                out.add(LocalDate.parse(rows.optString(i).trim()))
            } catch (e: DateTimeParseException) {
                // skipped
            }
        }
        // Keeps the file's order; nothing is sorted.
        return out
    }
}

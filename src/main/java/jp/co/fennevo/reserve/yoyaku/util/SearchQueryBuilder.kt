/*
 * Builds URL query strings for search and tracking, and matches free-word input to a prefecture.
 * toQueryString turns a search Bundle into a "?key=value&..." string. buildTrackingParams produces
 * a suffix for an existing URL. findAreaPref looks up the trimmed keyword among the AreaInfoValues
 * entries. None of these companion functions keeps any state.
 */
package jp.co.fennevo.reserve.yoyaku.util

import android.content.Context
import android.os.Bundle
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.common.AreaInfoValues
import jp.co.fennevo.reserve.yoyaku.common.SearchAPIKeys
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaPref

class SearchQueryBuilder {

    companion object {
        fun toQueryString(params: Bundle): String {
            val queryString: StringBuilder = StringBuilder().apply { append("?") }
            // If px2 is present, every key is written as a single string value. Without it, the
            // listed keys are read as string lists.
            val withDate: Boolean = params.keySet().contains(SearchAPIKeys.px2.name)
            for (key in params.keySet()) {
                // Adds a separator before a key once the buffer holds more than the leading "?",
                // so the first pair follows "?" directly.
                if (queryString.indexOf("?") != queryString.length - 1 && queryString.indexOf("&") != queryString.length - 1) {
                    queryString.append("&")
                }
                if (withDate) {
                    if (params.getString(key) != null) queryString.append(String.format("%s=%s", key, params.getString(key)))
                } else {
                    if (key == SearchAPIKeys.region.name
                        || key == SearchAPIKeys.playstyle.name || key == SearchAPIKeys.specialplan.name
                        || key == SearchAPIKeys.compeplan.name || key == SearchAPIKeys.start_time.name
                        || key == SearchAPIKeys.course_course_type.name || key == SearchAPIKeys.facility.name
                        || key == SearchAPIKeys.service.name || key == SearchAPIKeys.exclude.name
                    ) {
                        val values: ArrayList<String>? = params.getStringArrayList(key)
                        // Each listed key must hold a string ArrayList, or the !! throws; an empty
                        // list writes nothing for that key. For example, region=[13,14] yields
                        // region=13&region=14.
                        for (value in values!!) {
                            val item: String = String.format("%s=%s", key, value)
                            queryString.append(item)
                            if (values.size - 1 != values.indexOf(value)) queryString.append("&")
                        }
                    } else if (key != SearchAPIKeys.DisplayHighway.name && key != SearchAPIKeys.DisplayInterchange.name) {
                        // Display keys are left out of the query
                        queryString.append(String.format("%s=%s", key, params.getString(key)))
                    }
                }
            }
            return queryString.toString()
        }

        fun buildTrackingParams(context: Context, url: String):String {
            val sb = StringBuilder()
            sb.append(if (url.contains("?")) "&" else "?")
            // The result is only a suffix for the caller to append to url. It starts with "&" when
            // url already contains "?", so ".../a?x=1" receives "&apptemplate=true...". The uaid
            // value joins two string resources with "_".
            sb.append("apptemplate=true&car=yoyakuapp&cid=")
                .append(ReserveApplication.getGaClientId())
                .append("&uid=")
                .append(AppPreferences.getOrCreate(context).gaId)
                .append("&uaid=")
                .append(context.getString(R.string.gap_trackingId))
                .append("_")
                .append(context.getString(R.string.ga_trackingId))
            return sb.toString()
        }

        fun findAreaPref(freeWord: String): AreaPref? {
            val keyword = freeWord.trim()

            // The first entry whose valName equals the trimmed keyword is used. The match must be
            // exact, so partial names give null.
            for (area in AreaInfoValues.entries) {
                if (keyword == area.valName) {
                    // An exact match still gives null unless the name contains 都, 道, 府 or 県, so
                    // only names containing one of those characters produce an AreaPref.
                    if (keyword.contains("都") ||
                        keyword.contains("道") ||
                        keyword.contains("府") ||
                        keyword.contains("県")) {
                        return AreaPref(
                            area.code,
                            area.valName,
                            false,
                            0
                        )
                    }
                }
            }
            return null
        }
    }
}

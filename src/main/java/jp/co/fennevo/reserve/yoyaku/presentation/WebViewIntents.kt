/*
 * Builds Intents that open WebViewActivity, each carrying a Bundle whose URL extra the activity is
 * given to load. Two builders assemble the URL themselves from course, date, plan and time values,
 * while createWebViewIntent takes a ready URL. Keys come from WebViewActivity and AppConst
 * constants, except the literal "prefecture" key.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.common.AppConst

import timber.log.Timber

object WebViewIntents {

    /**
     * ホットプライスのプラン購入ページを開くIntentを作成（playTime指定時のみplaytime項目を付与）
     */
    fun createHotPriceIntent(context: Context, courseId: String?, playDate: String, playTime: String? = null): Intent {
        val intent = Intent(context, WebViewActivity::class.java)
        val bundle = Bundle()
        val url = StringBuilder()
        url.append("https://hotprice.booking.example/reserve/")
        // Path values are inserted as given, so a null courseId yields the text null; e.g.
        // courseId C1 and playDate P give .../reserve/C1/P?apptemplate=true.
        url.append(String.format("%s/%s?apptemplate=true", courseId, playDate))

        if(playTime != null) {
            // Colons are stripped from the time: 10:30 becomes &playtime=1030.
            url.append(String.format("&playtime=%s", playTime.replace(":", "")))
        }
        val screenTitle = context.getString(R.string.title_time_number_player)
        Timber.d("hotprice plan purchase start url = %s", url.toString())
        bundle.putString(WebViewActivity.extraUrl, url.toString())
        bundle.putString(WebViewActivity.extraScreenTitle, screenTitle)
        intent.putExtras(bundle)
        return intent
    }

    fun createPlanDetailIntent(
        context: Context,
        playDate: String,
        courseId: String,
        planId: String,
        useRtEntry: Boolean,
        previousScreen: Int,
        backReserveId: String = "",
        prefecture: String = "",
        playTime: String = ""
    ) : Intent {
        val intent = Intent(context, WebViewActivity::class.java)
        val bundle = Bundle()
        val url = StringBuilder()

        // useRtEntry picks query-string or path form; with courseId C1, playDate P, planId S1 and
        // backReserveId R9 the results are rt_entry?gcid=C1&playdate=P&style=S1&px2=R9 or
        // entry/C1/P/S1?px2=R9.
        if (useRtEntry) {
            url.append("https://reserve.linksbook.example/rs/rt/rt_entry?")
            url.append(String.format("gcid=%s&playdate=%s&style=%s",
                    courseId,
                    playDate,
                    planId))
            if (playTime.isNotEmpty()) {
                // Unlike the hot price builder, the time is appended unchanged, colons included.
                url.append("&playtime=$playTime")
            }
            if (backReserveId.isNotEmpty()) {
                url.append(String.format("&px2=%s", backReserveId))
            }

        } else {
            url.append("https://reserve.linksbook.example/rs/rq/entry/")
            url.append(String.format("%s/%s/%s", courseId, playDate, planId))
            if (backReserveId.isNotEmpty()) {
                // Here px2 starts the query with ?, since the path form has no query yet.
                url.append(String.format("?px2=%s", backReserveId))
            }
        }
        Timber.d("show plan detail url = %s", url.toString())
        bundle.putString(WebViewActivity.extraUrl, url.toString())
        // The page type travels as its enum ordinal, so the receiver must decode it by the same
        // WebPageType order.
        bundle.putInt(WebViewActivity.extraTypeWebviewPage, WebViewActivity.WebPageType.RESERVATION.ordinal)
        bundle.putInt(AppConst.KEY_PREVIOUS_SCREEN, previousScreen)

        bundle.putString(WebViewActivity.extraCourseId, courseId)
        // No screen title is put here, unlike the other two builders.
        bundle.putString("prefecture", prefecture)

        intent.putExtras(bundle)
        return intent
    }

    fun createWebViewIntent(
        context: Context,
        openUrl: String,
        viewType: WebViewActivity.WebPageType,
        courseId: String,
        previousScreen: Int,
        courseName: String = "",
        prefecture: String = ""
    ): Intent {
        val intent = Intent(context, WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString(WebViewActivity.extraUrl, openUrl)
        bundle.putInt(WebViewActivity.extraTypeWebviewPage, viewType.ordinal)
        bundle.putInt(AppConst.KEY_PREVIOUS_SCREEN, previousScreen)
        bundle.putString(WebViewActivity.extraCourseId, courseId)
        // courseName is stored as the screen title; it defaults to empty.
        bundle.putString(WebViewActivity.extraScreenTitle, courseName)
        bundle.putString("prefecture", prefecture)
        intent.putExtras(bundle)
        return intent
    }
}

/*
 * Holds the app's helpers for handing work to other apps and for a few process-wide settings.
 * Instance methods launch dial, mail, browser, share-sheet, line.me and calendar intents, and keep
 * `shownDialogs` as the list of dialogs shown through `showDialog`, so later dismissal works only
 * on a shared instance. The companion hands out that shared instance and adds static helpers for
 * comma lists, version info, the cached user agent and WebView cookies. `shareReservation` first
 * builds text blocks from a `ReserveItem`, then picks a channel from `shareMode`, shifted by one
 * when `isValid` is false.
 */
package jp.co.fennevo.reserve.yoyaku.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.core.content.pm.PackageInfoCompat
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReserveItem
import org.threeten.bp.LocalDate

/**
 * The date formats in this class use `SimpleDateFormat` without an explicit locale in their
 * parsing patterns, which this suppression covers.
 */
@SuppressLint("SimpleDateFormat")
class ShareHelper {

    /**
     * Holds only dialogs that `showDialog` actually showed. `dismissDialog` and
     * `dismissAllDialogs` remove entries, so the list is only meaningful when every call goes
     * through the same instance.
     */
    private val shownDialogs = ArrayList<Dialog>()

    /**
     * Opens the dialer with the number filled in, without placing the call.
     */
    fun callPhone(context: Context, uriPhone: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            val uri = uriPhone.replace("tel://", "").let {
                if(!it.contains("tel:")){
                    "tel:${it}"
                }else{
                    it
                }
            }
            data = Uri.parse(uri)
        }
        context.startActivity(intent)
    }

    /**
     * The context must be an `Activity` because of the cast. A dialog that is not showing is left
     * in `shownDialogs` until `dismissAllDialogs` clears it.
     */
    fun dismissDialog(dialog: Dialog?, context: Context?) {
        if (dialog != null && dialog.isShowing && context != null && !(context as Activity).isFinishing) {
            dialog.dismiss()
            shownDialogs.remove(dialog)
        }
    }

    /**
     * `uriMail` is used as the whole `SENDTO` data URI, so any recipient or query must already be
     * in it. The user picks the mail app from a chooser.
     */
    fun composeMail(context: Context, uriMail: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(uriMail)
        }
        context.startActivity(Intent.createChooser(intent, ReserveApplication.getInstance().getString(R.string.title_choose_intent)))
    }

    fun openUrl(context: Context, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }


    /**
     * Returns true only when an active network exists, its capabilities can be read, and they list
     * Wi-Fi or cellular transport. Any other transport yields false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = connectivityManager.activeNetwork
        if(activeNetwork == null){
            return false
        }
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        networkCapabilities ?: return false

        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) or
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    /**
     * Always empties `shownDialogs`. Each head entry is removed whether or not it could be
     * dismissed, so the loop ends even when the activity is finishing. An
     * `IllegalArgumentException` from `dismiss` is logged and the loop goes on. The context must
     * be an `Activity`.
     */
    fun dismissAllDialogs(context: Context) {
        while (shownDialogs.size > 0) {
            val dialog = shownDialogs[0]
            if (!(context as Activity).isFinishing && dialog.isShowing) {
                try {
                    dialog.dismiss()
                } catch (e: IllegalArgumentException) {
                    ExceptionLogger.logException(e)
                }
            }
            shownDialogs.remove(dialog)
        }
    }

    /**
     * Builds `text`, then a newline, then the URL with a `car` tracking parameter. A URL that
     * already holds `?` gets `&car=...` and one without gets `?car=...`. A null part is skipped,
     * so two nulls share an empty message.
     */
    fun shareTextAndUrl(context: Context, text: String?, utmUrl: String?) {
        var message = ""
        if (text != null) {
            message += text + "\n"
        }
        if (utmUrl != null) {
            message += utmUrl
            message += if (utmUrl.contains("?")) "&car=yoyakuapp_share" else "?car=yoyakuapp_share"
        }
        Intent(Intent.ACTION_SEND).also { intent ->
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, message)
            // `NEW_TASK` lets the share start even when `context` is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(Intent.createChooser(intent, ReserveApplication.getInstance().getString(R.string.title_choose_intent)))
        }
    }


    /**
     * Opens a mail composer with no recipient. The subject extra is added only when `subject` is
     * non-null.
     */
    fun sendMailMessage(context: Context, message: String, subject: String?) {
        Intent(Intent.ACTION_SENDTO).also { intent ->
            intent.type = "text/plain"
            intent.data = Uri.parse("mailto:")
            if (subject != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            intent.putExtra(Intent.EXTRA_TEXT, message)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(Intent.createChooser(intent, ReserveApplication.getInstance().getString(R.string.title_choose_intent)))
        }
    }

    /**
     * URL-encodes the message into the line.me text-share URL and opens it. Nothing is launched
     * when the encoded text is empty, and any exception, such as no handler, is only printed.
     */
    fun shareByLine(context: Context, message: String) {
        try {
            val encoded = URLEncoder.encode(message, "UTF-8")
            if (0 !== encoded.length) {
                val uriURL = Uri.parse("https://line.me/R/msg/text/?" + encoded)
                val i = Intent(Intent.ACTION_VIEW, uriURL)
                context.startActivity(i)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Same share sheet as `shareTextAndUrl`, but the message is sent as-is with an optional
     * subject.
     */
    fun shareMessage(context: Context, message: String, subject: String? = null) {
        Intent(Intent.ACTION_SEND).also { intent ->
            intent.type = "text/plain"
            if (subject != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            intent.putExtra(Intent.EXTRA_TEXT, message)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(Intent.createChooser(intent, ReserveApplication.getInstance().getString(R.string.title_choose_intent)))
        }
    }

    /**
     * Chooses which label goes with the analytics event in `shareReservation`.
     */
    enum class ShareType { MY_MENU, RESERVE_STATUS }

    /**
     * 予約内容を共有
     */
    fun shareReservation(
        context: Context,
        data: ReserveItem,
        shareMode: Int,
        isValid: Boolean,
        isOrder: Boolean,
        type: ShareType
    ) {
        //共有メッセージテンプレートへレイアウト値をセット
        var mailTitle: String
        var mailBody: String
        var carByLine: String
        var gcName = ""
        var countPlayer = ""
        var courseName = ""
        if (data.gcNameLive.get() != null && data.gcNameLive.get()!!.isNotEmpty()) gcName =
            data.gcNameLive.get()!!

        var reserveDate = ""
        // `playDateLive` must be non-null here because of `!!`. A `yyyy-MM-dd` value is
        // reformatted into Japanese with the weekday in parentheses.
        if (data.playDateLive.get()!!.isNotEmpty()) {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val date1 = runCatching {
                sdf.parse(data.playDateLive.get() ?: "")
            }.getOrNull()
            val sdf3 = SimpleDateFormat("yyyy年MM月dd日(E)", Locale.JAPAN)
            reserveDate = sdf3.format(date1)
        }
        // The venue block is the name, a newline, then the address. The newline is added only when
        // both are non-empty, so either part alone appears without a blank line.
        var gcAddress = gcName
        if (gcAddress.isNotEmpty()) {
            if (data.gcAddressLive.get()!!.isNotEmpty()) gcAddress += "\n"
        }
        if (data.gcAddressLive.get()!!.isNotEmpty()) gcAddress += data.gcAddressLive.get()

        // Party size is left out for orders. With a group count of 2 and a player count of 8,
        // `countPlayer` becomes `2組8名` plus a newline. A missing or zero value drops that part.
        if (!isOrder) {
            if (data.countLive.get() != null && data.countLive.get()!! > 0) countPlayer =
                "${data.countLive.get()}組"

            if (data.rsvPlayersCountLive.get() != null && data.rsvPlayersCountLive.get()!! > 0) countPlayer =
                "${countPlayer}${data.rsvPlayersCountLive.get()}名"

            if (countPlayer.isNotEmpty()) countPlayer += "\n"
        }

        // Joins the course name and start time with a full-width space only when both exist. The
        // time part always ends in `スタート`.
        if (!data.courseNameLive.get().isNullOrEmpty()) {
            courseName += data.courseNameLive.get()
            if (!data.playTimeLive.get().isNullOrEmpty()) {
                courseName += "　"
            }
        }
        if (!data.playTimeLive.get().isNullOrEmpty()) {
            courseName += "${data.playTimeLive.get()}スタート"
        }

        var priceLayout = ""
        // When `ojtFlagLive` is true, the price is replaced by a notice, and any lunch value is
        // listed under remarks. Only the two known lunch values add a settlement note.
        if (data.ojtFlagLive.get() == true) {
            priceLayout = "※予約代表者様にご確認ください"
            if (!data.lunchExistLive.get().isNullOrEmpty()) {
                priceLayout += "\n\n■備考\n"
                priceLayout += "・"
                priceLayout += data.lunchExistLive.get()
                priceLayout += "\n"
                when (data.lunchExistLive.get()) {
                    "昼食別" -> priceLayout += "・昼食代を含む飲食代、その他売店やショップの購入代金、利用税は別途ゴルフ場にてご精算ください"
                    "昼食付き" -> priceLayout += "・昼食代を除く飲食代、その他売店やショップの購入代金、利用税は別途ゴルフ場にてご精算ください"
                }
            }
        } else if (data.ojtFlagLive.get() == false && data.playFeeLive.get() != null) {
            if (data.playFeeLive.get()!! > 0) {
                priceLayout =
                    "総額" + context.resources.getString(R.string.common_share_price, data.playFeeLive.get())
            } else {
                //表示する料金が設定されていない場合は金額部分を表示しない
                priceLayout = "総額" + "￥-"
            }
            if (!data.lunchExistLive.get().isNullOrEmpty()) {
                priceLayout += "（${data.lunchExistLive.get()}）"
            }
        }

        var share3bLayout = ""
        var share2bLayout = ""
        // Surcharge lines appear only when `ojtFlagLive` is false. The heading is added once if
        // either surcharge is non-null. Per surcharge, 9999 selects `受付不可`, 0 selects `割増なし`, and
        // any other value is formatted as a price.
        if (data.ojtFlagLive.get() == false) {
            //先にまとめる
            if (data.share3bLive.get() != null || data.share2bLive.get() != null) {
                share3bLayout += "■割増料金\n"
            }
            if (data.share3bLive.get() != null) {
                share3bLayout += "3バッグ割増："
                share3bLayout += when (data.share3bLive.get()) {
                    9999 -> "受付不可"
                    0 -> "割増なし"
                    else -> context.resources.getString(
                        R.string.common_share_price,
                        data.share3bLive.get()
                    )
                }
            }
            if (share3bLayout.isNotEmpty()) share3bLayout += "\n"

            if (data.share2bLive.get() != null) {
                share2bLayout += "2バッグ割増："
                share2bLayout += when (data.share2bLive.get()) {
                    9999 -> "受付不可"
                    0 -> "割増なし"
                    else -> context.resources.getString(
                        R.string.common_share_price,
                        data.share2bLive.get()
                    )
                }
            }
            // Ends the surcharge block with a blank line only when some surcharge text exists, so
            // an empty block adds no spacing to the body.
            if ((share3bLayout + share2bLayout).isNotEmpty()) share2bLayout += "\n\n"
        }

        //コースURL
        var url = ""
        // The course link is the detail base URL followed by the id, or empty when there is no id.
        if (!data.courseIdLive.get().isNullOrEmpty()) {
            url = "${AppConst.URL_COURSE_DETAIL}${data.courseIdLive.get()!!}"
        }

        //メール件名
        mailTitle = if (gcName.isNotEmpty()) {
            "${gcName}の予約"
        } else ""

        //メール本文
        mailBody = context.resources.getString(
            R.string.share_for_other_app,
            reserveDate,
            gcAddress,
            reserveDate,
            countPlayer + courseName,
            priceLayout,
            share3bLayout + share2bLayout,
            url
        )

        //LINE送信
        carByLine = mailTitle + "\n\n" + mailBody

        // `isValid == false` shifts the channel up by one. For example, mode 0 becomes mail, and
        // mode 2 becomes calendar. Mode 3 becomes 4, which matches no branch, so nothing is
        // launched.
        var shareModeInner = shareMode
        if (!isValid) shareModeInner++
        when (shareModeInner) {
            // line.me: the title, a blank line and the body are URL-encoded into the share URL.
            // The analytics event is sent only when the encoded text is non-empty. Exceptions are
            // printed, not rethrown.
            0 -> {
                try {
                    val encoded = URLEncoder.encode(carByLine, "UTF-8")
                    if (0 !== encoded.length) {
                        //GA
                        ReserveApplication.sendGaEventWithLabel(
                            context.getString(R.string.screen_track_event_category_reserve_status_share),
                            context.getString(R.string.screen_track_name_reserve_share_line),
                            when (type) {
                                ShareType.MY_MENU -> context.getString(R.string.screen_track_name_reserve_share_label_my_menu)
                                ShareType.RESERVE_STATUS -> context.getString(R.string.screen_track_name_reserve_share_label_reserve_status)
                            }
                        )
                        val uriURL = Uri.parse("https://line.me/R/msg/text/?$encoded")
                        val intent = Intent(Intent.ACTION_VIEW, uriURL)
                        context.startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Mail: the subject and body go to a `mailto:` composer with no recipient, through a
            // chooser.
            1 -> {
                ReserveApplication.sendGaEventWithLabel(
                    context.getString(R.string.screen_track_event_category_reserve_status_share),
                    context.getString(R.string.screen_track_name_reserve_share_mail),
                    when (type) {
                        ShareType.MY_MENU -> context.getString(R.string.screen_track_name_reserve_share_label_my_menu)
                        ShareType.RESERVE_STATUS -> context.getString(R.string.screen_track_name_reserve_share_label_reserve_status)
                    }
                )
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    this.type = "text/plain"
                    this.data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_SUBJECT, mailTitle)
                    putExtra(Intent.EXTRA_TEXT, mailBody)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(
                    Intent.createChooser(
                        intent, ReserveApplication.getInstance()
                            .getString(R.string.title_choose_intent)
                    )
                )
            }
            // Any app accepting `text/plain` `SEND`, with the same subject and body as mail.
            2 -> {
                //GA
                ReserveApplication.sendGaEventWithLabel(
                    context.getString(R.string.screen_track_event_category_reserve_status_share),
                    context.getString(R.string.screen_track_name_reserve_share_other),
                    when (type) {
                        ShareType.MY_MENU -> context.getString(R.string.screen_track_name_reserve_share_label_my_menu)
                        ShareType.RESERVE_STATUS -> context.getString(R.string.screen_track_name_reserve_share_label_reserve_status)
                    }
                )
                val intent = Intent(Intent.ACTION_SEND).apply {
                    this.type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, mailTitle)
                    putExtra(Intent.EXTRA_TEXT, mailBody)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(
                    Intent.createChooser(
                        intent, ReserveApplication.getInstance()
                            .getString(R.string.title_choose_intent)
                    )
                )
            }
            // Calendar: the body is rebuilt from `share_for_calendar_app` with today's date, the
            // reserve number and the detail link added. Everything else reuses the blocks built
            // above.
            3 -> {
                val sdf2 = SimpleDateFormat("yyyy-MM-dd")
                val date2 = runCatching {
                    // The string from LocalDate.now() must parse as "yyyy-MM-dd".
                    sdf2.parse(LocalDate.now().toString())
                }.getOrNull()
                val sdf4 = SimpleDateFormat("yyyy年MM月dd日", Locale.JAPAN)
                val planDate = sdf4.format(date2)
                var detailUrl = ""
                if (data.detailUrlLive.get() != null && data.detailUrlLive.get()!!.isNotEmpty()) {
                    detailUrl = data.detailUrlLive.get()!!
                }
                val reserveNumber = data.reserveNumberLive.get()
                //カレンダー用文章変更
                mailBody = context.resources.getString(
                    R.string.share_for_calendar_app,
                    planDate,
                    reserveNumber,
                    gcAddress,
                    reserveDate,
                    countPlayer + courseName,
                    priceLayout,
                    share3bLayout + share2bLayout,
                    url,
                    detailUrl
                )
                // `playDateLive` must be `yyyy-MM-dd` and `playTimeLive` must be `HH:mm`, both
                // non-null. A shorter split or non-numeric part throws here.
                val strDate = data.playDateLive.get()!!.split("-")
                val strTime = data.playTimeLive.get()!!.split(":")
                val cal = Calendar.getInstance().also {
                    // `clear` resets every field, including milliseconds, so the begin time
                    // carries only the date, hour and minute set next.
                    it.clear()
                    // `Calendar` months start at 0, hence the minus one. A month part of 5 is
                    // stored as 4. A time of `07:30` sets hour 7, minute 30, second 0.
                    it.set(
                        strDate[0].toInt(),
                        strDate[1].toInt() - 1,
                        strDate[2].toInt(),
                        strTime[0].toInt(),
                        strTime[1].toInt(),
                        0
                    )
                }
                ReserveApplication.sendGaEventWithLabel(
                    context.getString(R.string.screen_track_event_category_reserve_status_share),
                    context.getString(R.string.screen_track_name_reserve_share_calendar),
                    when (type) {
                        ShareType.MY_MENU -> context.getString(R.string.screen_track_name_reserve_share_label_my_menu)
                        ShareType.RESERVE_STATUS -> context.getString(R.string.screen_track_name_reserve_share_label_reserve_status)
                    }
                )
                val intent = Intent(Intent.ACTION_EDIT).apply {
                    setType("vnd.android.cursor.item/event")
                    putExtra(CalendarContract.Events.TITLE, mailTitle)
                    putExtra(CalendarContract.Events.DESCRIPTION, mailBody)
                    putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, cal.timeInMillis)
                    // The event is flagged all-day even though a begin time with hour and minute
                    // is passed.
                    putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
                    // The location uses the bare address, not the name-plus-address block, and is
                    // omitted when the address is empty.
                    if (data.gcAddressLive.get()!!.isNotEmpty()) {
                        putExtra(CalendarContract.Events.EVENT_LOCATION, data.gcAddressLive.get())
                    }
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(
                    Intent.createChooser(
                        intent, ReserveApplication.getInstance()
                            .getString(R.string.title_choose_intent)
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Shows and tracks the dialog only if it is not already showing and the `Activity` is not
     * finishing. This keeps each dialog in `shownDialogs` at most once per show.
     */
    fun showDialog(dialog: Dialog?, context: Context?) {
        if (dialog != null && !dialog.isShowing && context != null && !(context as Activity).isFinishing) {
            dialog.show()
            shownDialogs.add(dialog)
        }
    }

    /**
     * Named companion that holds the shared instance and stateless helpers.
     */
    companion object ShareHelperCompanion {

        //Singleton
        private var instance: ShareHelper? = null

        /**
         * Returns an empty list for null or empty input. Otherwise it splits on commas and drops
         * only trailing empty items: `a,b,` gives `[a, b]`, while `a,,b` keeps the empty middle
         * item.
         */
        fun splitCommaList(list: String?): ArrayList<String> {
            val results = ArrayList<String>()
            if (list == null) return results
            if ("".equals(list, ignoreCase = true)) return results
            // ここで配列にしているが、以降 CSV 処理は考慮しない
            results.addAll(list.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
            return results
        }

        /**
         * Puts a comma before each item found past index 0, so `[a, b, c]` gives `a,b,c` and an
         * empty list gives an empty string.
         */
        fun joinCommaList(convertList: ArrayList<String>): String {
            var results = ""
            for (item in convertList) {
                if (convertList.indexOf(item) > 0) {
                    results += ","
                }
                results += item
            }
            return results
        }

        /**
         * The app's UA tag and version name are joined with a space. When WebView reports a
         * default user agent, that tag is appended after it. The result is stored on the
         * application for `getUserAgent`.
         */
        fun setCustomUserAgent() {
            val application = ReserveApplication.getInstance()
            application.userAgent = AppConst.APP_ADD_CUSTOM_UA.let {
                val ua = "$it ${getVersionName()}"
                getWebUserAgent()?.plus(" $ua") ?: ua
            }
        }

        /**
         * Posts `clearCookies` to the main looper, so it runs later on the main thread whatever
         * thread calls this.
         */
        fun clearCookiesInBackground() {
            Handler(Looper.getMainLooper()).post { clearCookies() }
        }

        /**
         * Removes session cookies, then all cookies. Both removals are asynchronous, and their
         * results are ignored.
         */
        private fun clearCookies() {
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeSessionCookies {
                // Do nothing.
            }
            cookieManager.removeAllCookies {
                // Do nothing.
            }
        }

        /**
         * Returns an empty string when the package has no version name, and `0` when the lookup
         * throws.
         */
        fun getVersionName(): String {
            return try {
                ReserveApplication.getInstance().run {
                    getPackageInfoCompat(packageManager, packageName, 0).versionName ?: ""
                }
            } catch (e: Exception) {
                "0"
            }
        }

        /**
         * The long version code is cut to `Int`. A missing package or a null from the lookup
         * yields 0.
         */
        fun getVersionCode(context: Context): Int {
            return try {
                PackageInfoCompat.getLongVersionCode(
                    context.packageManager.getPackageInfo(context.packageName, 0)
                ).toInt()
            } catch (e: PackageManager.NameNotFoundException) {
                0
            } catch (e: NullPointerException) {
                0
            }
        }


        /**
         * Creates the shared instance lazily. After `setInstance(null)`, the next call builds a
         * new one with an empty dialog list.
         */
        fun getOrCreateInstance(): ShareHelper {
            if (peekInstance() == null) {
                setInstance(ShareHelper())
            }
            return peekInstance()!!
        }

        fun peekInstance(): ShareHelper? {
            return instance
        }

        fun setInstance(helper: ShareHelper?) {
            instance = helper
        }

        @Suppress("DEPRECATION")
        private fun getPackageInfoCompat(
            packageManager: PackageManager,
            packageName: String,
            flags: Int
        ): PackageInfo {
            // API 33 and above take the `PackageInfoFlags` overload, and older levels use the
            // `int` overload, suppressed as deprecated.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(flags.toLong())
                )
            } else {
                packageManager.getPackageInfo(packageName, flags)
            }
        }

        /**
         * The application context is used for building and storing the user agent.
         */
        fun getUserAgent(): String {
            val context = ReserveApplication.getInstance()
            return context.run {
                // The user agent is built once and cached on the application.
                if (null == userAgent) {
                    setCustomUserAgent()
                }
                userAgent!!
            }
        }

        private fun getWebUserAgent(): String? {
            return android.webkit.WebSettings.getDefaultUserAgent(ReserveApplication.getInstance())
        }

        /**
         * Form-encodes the whole string as one component with UTF-8. Any throwable yields an empty
         * string.
         */
        fun encodeUrl(url: String): String {
            return try {
                URLEncoder.encode(url, Charsets.UTF_8.name())
            } catch (e: Throwable) {
                ""
            }
        }

        /**
         * Sets the given cookie string for `url`, then `flush` writes cookies to persistent
         * storage at once.
         */
        fun setStagingCookie(url: String) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie(
                url,
                "gdoStagingBalancingCookie=YOUR_STAGING_COOKIE_VALUE; domain=booking.example; path=/"
            )
            cookieManager.flush()
        }
    }
}

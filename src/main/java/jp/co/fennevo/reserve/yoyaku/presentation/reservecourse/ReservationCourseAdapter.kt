/*
 * Supplies the rows of an AdapterView list of reservations by inflating a data-bound row layout
 * and filling it from the observable fields of each ReserveItem. getView runs four binders in a
 * fixed order: bindCourseItem (image, section visibility, buttons and click handlers), bindDate,
 * bindReservationInfo, then bindStatusViews. The shared screenName, set only by updateData,
 * switches every binder between the "status" layout and the other layout. Button clicks first run
 * the host's callback, then log analytics through ReserveApplication, then open a web page through
 * Navigator or a share dialog. Callbacks and the course listener are read when a click happens, so
 * setting them after binding still takes effect.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.reservecourse

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.common.EventFirebase
import jp.co.fennevo.reserve.yoyaku.binding.PlanDetailBinding as RecycleritemReservationCourceBinding
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReserveItem
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.util.SafeClickListener
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper

/**
 * 予約アイテムを一覧表示するためのアダプター。
 * 予約情報を表示し、リスト内の予約アイテムのイベント処理（クリック、予約変更、シェアなど）を管理します。
 *
 * @property items 予約アイテムのリスト。
 *
 * @constructor 指定されたリストで'ReservationCourseAdapter'をインスタンス化します。
 * @param list 表示する予約アイテムのリスト
 */
class ReservationCourseAdapter(list: ArrayList<ReserveItem>) : BaseAdapter() {
    /**
     * Replaced wholesale by updateData, which does not notify observers, so the caller must call
     * notifyDataSetChanged for the list to redraw.
     */
    private var items = list
    /**
     * Nullable; only the header click on a row invokes it, and nothing happens while it is unset.
     */
    private var onItemClick: ((ReserveItem) -> Unit)? = null
    private var onRefresh: () -> Unit = {}
    private var courseListener: OnCourseSelectedListener? = null
    /**
     * This and the next two callbacks default to no-ops, and each runs first inside its button's
     * click handler, before analytics and navigation.
     */
    private var onChangeClick: () -> Unit = {}
    private var onReviewsClick: () -> Unit = {}
    private var onDetailClick: () -> Unit = {}
    /**
     * Only the exact value "status" selects the status layout; any other value, including the
     * default empty string, takes the other branch in every binder.
     */
    private var screenName: String = ""
    /**
     * コースが選択されたときに通知を受けるためのリスナー
     */
    interface OnCourseSelectedListener {
        /**
         * Receives the course id and name as they were when the row was bound, not as they are
         * when the button is clicked.
         */
        fun onCourseSelected(courseId: String?, gcName: String?)
    }

    /**
     * When onException is called, the map view stays visible in place of the course image. When onResourceReady is called,
     * the course image is shown on a white background.
     */
    private class ImageLoadListener(
        private val binding: RecycleritemReservationCourceBinding, private val context: Context
    ) : RequestListener<String, GlideDrawable> {
        /**
         * Returning true tells Glide the failure is handled, so it does not apply its own failure
         * handling to the target.
         */
        override fun onException(
            e: Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean
        ): Boolean {
            // The image is removed from layout (GONE, not INVISIBLE), so the map view takes its
            // place.
            binding.imageCourse.visibility = View.GONE
            binding.imageMap.visibility = View.VISIBLE
            return true
        }

        /**
         * Returning false lets Glide still place the loaded drawable into imageCourse; the
         * listener only adjusts the background and visibility.
         */
        override fun onResourceReady(
            resource: GlideDrawable?,
            model: String?,
            target: Target<GlideDrawable>?,
            isFromMemoryCache: Boolean,
            isFirstResource: Boolean
        ): Boolean {
            // The white background shows behind any transparent parts of the loaded image.
            binding.imageCourse.setBackgroundColor(ContextCompat.getColor(context, R.color.gdoWhite))
            binding.imageCourse.visibility = View.VISIBLE
            binding.imageMap.visibility = View.GONE
            return false
        }
    }

    /**
     * 予約日データをフォーマットして画面にバインドします。
     * 指定された画面名および予約ステータスに応じて日付のフォーマットが変更され、
     * ステータスに基づいて適切な日付情報を表示します。
     *
     * @param screenName フォーマットを決定するための画面名（例: ステータス画面）。
     * @param binding UIバインディングオブジェクト
     * @param item バインドされる予約アイテム。
     */
    private fun bindDate(
        screenName: String, binding: RecycleritemReservationCourceBinding, item: ReserveItem
    ) {
        // The same variable first holds the parser for the stored text and is then reassigned to
        // the display formatter.
        var dateString: SimpleDateFormat
        var date: Date?
        if (!item.playTimeLive.get().isNullOrEmpty() && (item.statusTypeLive.get() == 0 && screenName == "status")) {
            // The date+time branch is used only when a play time exists, the status is 0 and the
            // screen is "status". The date and time strings are concatenated without a separator,
            // which is why the pattern has no gap between dd and HH.
            dateString =
                SimpleDateFormat("yyyy-MM-ddHH:mm", Locale.JAPAN)
            try {
                // A parse failure in either branch returns early, leaving textNote with whatever
                // text the view already held.
                date = dateString.parse(
                    "${item.playDateLive.get()}${item.playTimeLive.get()}"
                )
            } catch (t: Throwable) {
                return
            }
            // With Locale.JAPAN, (E) prints the day of the week in Japanese.
            dateString =
                SimpleDateFormat("yyyy年MM月dd日(E) HH:mm", Locale.JAPAN)
        } else {
            // In every other case only the date part is parsed and shown, so a play time is
            // ignored even when present.
            dateString =
                SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
            try {
                date = dateString.parse("${item.playDateLive.get()}")
            } catch (t: Throwable) {
                return
            }
            dateString = SimpleDateFormat("yyyy年MM月dd日(E)", Locale.JAPAN)
        }
        binding.textNote.text = dateString.format(date)
    }

    /**
     * シェアダイアログを表示するメソッド
     *
     * @param context コンテキスト
     * @param item 予約アイテム
     * @param modify シェア処理に渡すフラグ
     */
    private fun showShareDialog(context: Context, item: ReserveItem, modify: Boolean) {
        // Holds the dialog labels, not intents; their order defines the index later passed as
        // which.
        val intent = ArrayList<CharSequence>()
        var isLineExist = false
        // getLaunchIntentForPackage returns null when that package is not installed or not
        // launchable, so its option appears only when it can be opened.
        if (context.packageManager.getLaunchIntentForPackage("jp.naver.line.android") != null) {
            intent.add("LINEで共有")
            isLineExist = true
        }

        // These three labels are always present. Their indices shift by one when the optional
        // first entry was added: with it, mail is 1; without it, mail is 0.
        intent.add("メールで共有")
        intent.add("他のアプリで共有")
        intent.add("カレンダーに共有")
        // AlertDialog.Builder.setItems needs an array, not a list.
        val arrayIntent : Array<CharSequence> = intent.toTypedArray()

        // Analytics for opening the dialog are sent before the dialog is shown, so they are
        // recorded even if the user then cancels.
        ReserveApplication.sendGaEvent(
            context.getString(R.string.screen_track_event_category_reserve_status),
            context.getString(R.string.screen_track_name_reserve_share)
        )
        ReserveApplication.logFirebaseEvent(
            EventFirebase.SHARE,
            context.getString(R.string.screen_track_name_reservation_information),
        )
        val builder = AlertDialog.Builder(context, R.style.ReserveAlertDialogStyle)
        // Only the raw index is forwarded; isLineExist travels with it so the receiver can
        // interpret the shifted positions.
        builder.setItems(arrayIntent) { _, which ->
            onShareOptionSelected(context, item, isLineExist, modify, which)
        }
        builder.setTitle(context.resources.getString(R.string.common_message_share_title))
        // Cancelable, so back or an outside tap dismisses the dialog without any share action.
        builder.setCancelable(true).create().show()
    }

    /**
     * シェアオプションが選択されたときの処理
     *
     * @param context コンテキスト
     * @param item 予約アイテム
     * @param isLineExist LINEアプリが存在するかどうか
     * @param modify シェア処理に渡すフラグ
     * @param which 選択されたオプションのインデックス
     */
    private fun onShareOptionSelected(
        context: Context,
        item: ReserveItem,
        isLineExist: Boolean,
        modify: Boolean,
        which: Int
    ) {
        // A single ShareHelper instance handles all options; the share type is fixed to the
        // reservation-status kind whatever the screen.
        ShareHelper.getOrCreateInstance().shareReservation(
            context,
            item,
            which,
            isLineExist,
            modify,
            ShareHelper.ShareType.RESERVE_STATUS
        )
    }

    /**
     * アイテムリストを更新するメソッド。新しいアイテムリストを設定します。
     *
     * @param itemList 更新された予約アイテムのリスト
     */
    fun updateData(itemList: ArrayList<ReserveItem>, screenName : String = "") {
        // The screenName argument defaults to an empty string, so calling updateData with only a
        // list also switches the rows to the non-"status" layout.
        items = itemList
        this.screenName = screenName
    }

    /**
     * レビュークリックリスナーを取得します。
     */
    fun getOnReviewsClick(): () -> Unit {
        return onReviewsClick
    }

    /**
     * 詳細クリックリスナーを取得します。
     */
    fun getOnDetailClick(): () -> Unit {
        return onDetailClick
    }

    fun getOnChangeClick(): () -> Unit {
        return onChangeClick
    }

    override fun getCount(): Int {
        // 予約アイテムの数を返す
        return items.size
    }

    override fun getItem(position: Int): Any {
        // 指定位置の予約アイテムを返す
        return items[position]
    }

    /**
     * Ids are positions, so they are not stable across updateData calls.
     */
    override fun getItemId(position: Int): Long {
        // アイテムIDを返す（位置をIDとして使用）
        return position.toLong()
    }

    /**
     * 指定された位置の予約アイテムに対するビューを返します。
     *
     * このメソッドは、予約アイテムを表示するためのカスタムレイアウトを扱います。
     * 必要に応じて新しいビューを作成し、アイテムの情報を表示するためにデータをバインドします。
     *
     * @param position ビューが必要な位置。
     * @param view リサイクル可能なビュー（存在する場合）。
     * @param parent このビューが結びつく親ビュー。
     * @return 指定された位置のビュー
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val binding: RecycleritemReservationCourceBinding
        // A recycled view already carries its binding in its tag, which avoids inflating and
        // looking up views again.
        when (view) {
            null -> {
                binding = DataBindingUtil.inflate<RecycleritemReservationCourceBinding>(
                    LayoutInflater.from(parent?.context),
                    R.layout.recycleritem_reservation_cource,
                    parent,
                    false
                )
                // Storing the binding here is what makes the cast in the recycled branch valid;
                // views not created by this method would fail that cast.
                binding.root.tag = binding
            }

            else -> {
                // 再利用ビューのタグからバインディングを取得
                binding = view.tag as RecycleritemReservationCourceBinding
            }
        }

        // Out-of-range positions or a null parent return the view unbound, so a recycled view
        // keeps the previous row's content.
        items.getOrNull(position)?.let { item ->
            parent?.context?.let { context ->
                bindCourseItem(context, binding, item)
                // The order matters: bindReservationInfo runs after bindCourseItem and can reset
                // the image height and textDate that the earlier binders touched.
                bindDate(screenName, binding, item)
                bindReservationInfo(binding, item)
                bindStatusViews(context, binding, item)
            }
        }
        // The root is returned even when nothing was bound.
        return binding.root
    }

    /**
     * コース画像、予約情報および各ボタンのクリック処理をバインドします。
     */
    fun bindCourseItem(context: Context, binding: RecycleritemReservationCourceBinding, item: ReserveItem) {
        // INVISIBLE keeps the image's space while the map placeholder shows; the Glide listener
        // then picks which view stays visible.
        binding.imageCourse.visibility = View.INVISIBLE
        binding.imageMap.visibility = View.VISIBLE
        // The load is asynchronous, so the visibility change arrives after getView has returned.
        Glide.with(context).load(item.courseImageLive.get())
            .listener(ImageLoadListener(binding, context))
            .into(binding.imageCourse)

        // Posting defers sizing until after the view's current layout pass; the runnable runs
        // after bindReservationInfo, so its height overrides the one set there.
        binding.imageCourse.post {
            val displayMetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

            // The context is cast to Activity to read display metrics, so this adapter needs an
            // Activity context. Example: 1080 px width and density 3.0 give 1080 − 96 = 984, a
            // third is 328, and the height becomes 328 × 3 / 4 = 246.
            val screenWidth = displayMetrics.widthPixels - (displayMetrics.density * 32)
            val width = screenWidth / 3 // 画面幅の3分の1にする
            binding.imageCourse.layoutParams.width = width.toInt()
            binding.imageCourse.layoutParams.height = (width * 3 / 4).toInt() // 4:3の比率に設定
        }

        // On "status" the row shows either the extras section (when isOnepSeq is true) or the
        // footer; on other screens only the options section is visible.
        if(screenName == "status"){
            if(item.isOnepSeqLive.get()!!){
                binding.layoutExtras.visibility = View.VISIBLE
                binding.layoutFooter.visibility = View.GONE

            }
            else{
                binding.layoutExtras.visibility = View.GONE
                binding.layoutFooter.visibility = View.VISIBLE

            }
            binding.layoutOptions.visibility = View.GONE
        }
        else
        {
            binding.layoutOptions.visibility = View.VISIBLE
            binding.layoutExtras.visibility = View.GONE
            binding.layoutFooter.visibility = View.GONE
        }
        binding.textTime.text = item.gcNameLive.get()
        binding.textPlayers.text = item.prefectureLive.get()
        binding.textTitle.text = item.accessInfoLive.get()
        // Share is enabled only when detailUrl is non-empty; the click handler checks the URL
        // again at click time.
        binding.buttonShare.isEnabled = item.detailUrlLive.get()!!.isNotEmpty()
        binding.buttonHelp.isEnabled = true
        // Both buttons are reset to the enabled, blue look on every bind, so a recycled row that
        // had been grayed out starts fresh before the status check below.
        binding.buttonEdit.isEnabled = true
        binding.buttonHelp.setTextColor(context.getColor(R.color.gdoBlue))
        binding.buttonEdit.setTextColor(context.getColor(R.color.gdoBlue))
        binding.buttonHelp.setBackgroundResource(R.drawable.bg_btn_border_circle)
        binding.buttonEdit.setBackgroundResource(R.drawable.bg_btn_border_circle)
        binding.buttonHelp.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                context,
                R.drawable.share_aos
            ), null, null, null
        )
        binding.buttonEdit.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                context,
                R.drawable.share_aos
            ), null, null, null
        )

        // Captured once at bind time; the click reports these values even if the item's fields
        // change later.
        val courseID = item.courseIdLive.get()
        val gcName = item.gcNameLive.get()
        // The analytics category follows screenName: "status" uses the status category, and every
        // other value uses the history category.
        binding.buttonSecondary.setOnClickListener {
            ReserveApplication.sendGaEvent(
                context.getString(
                if (screenName == "status"){
                    R.string.screen_track_event_category_reserve_status
                }
                else{
                    R.string.screen_track_event_category_reserve_history
                }),
                context.getString(R.string.screen_track_name_reservation_information_map)
            )

            ReserveApplication.logFirebaseEventWithType(
                EventFirebase.SELECT_CONTENT,
                context.getString(
                    if (screenName == "status"){
                        R.string.screen_track_event_category_reserve_status
                    }
                    else{
                        R.string.screen_track_event_category_reserve_history
                    }
                ),
                context.getString(R.string.screen_track_name_reservation_information_map),"")
            courseListener?.onCourseSelected(courseID, gcName)
        }

        // Any status other than 0, including a null status, disables and grays out both share
        // buttons.
        val status = item.statusTypeLive.get()
        if (status != 0) {
            binding.buttonHelp.isEnabled = false
            binding.buttonEdit.isEnabled = false
            binding.buttonHelp.setTextColor(context.getColor(R.color.gdoGray5))
            binding.buttonEdit.setTextColor(context.getColor(R.color.gdoGray5))
            binding.buttonHelp.setBackgroundResource(R.drawable.bg_btn_border_circle_disable)
            binding.buttonEdit.setBackgroundResource(R.drawable.bg_btn_border_circle_disable)
            binding.buttonHelp.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.share_inactive_aos
                ), null, null, null
            )
            binding.buttonEdit.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.share_inactive_aos
                ), null, null, null
            )
        }
        // The safe click wrapper runs the handler through SafeClickListener rather than a plain
        // click listener.
        binding.buttonShare.setSafeClickListener {
            // If the URL is empty nothing runs, not even the onChangeClick callback.
            if (!item.detailUrlLive.get().isNullOrEmpty()) {
                onChangeClick()
                ReserveApplication.sendGaEvent(
                    context.getString(R.string.screen_track_event_category_reserve_status),
                    context.getString(R.string.screen_track_name_reserve_normal_change)
                )
                ReserveApplication.logFirebaseEventWithType(
                    EventFirebase.SELECT_CONTENT,
                    context.getString(R.string.screen_track_event_category_reserve_status),
                    context.getString(R.string.screen_track_name_reserve_normal_change),
                    ""
                )
                // The change-reservation page opens without an explicit page title, unlike the
                // confirm button below.
                Navigator.openWebView(
                    context as Activity,
                    url = item.detailUrlLive.get() ?: "",
                    pageType = WebViewActivity.WebPageType.CHANGE_RESERVATION,
                )
            }
        }

        // Both share buttons also check for status 0 inside the handler; they differ only in the
        // modify flag, true here and false on buttonEdit.
        binding.buttonHelp.setOnClickListener {
            if (item.statusTypeLive.get()!! == 0) showShareDialog(context, item, true)
        }

        binding.buttonEdit.setOnClickListener {
            // 予約ステータスが0の場合のみシェアダイアログを表示
            if (item.statusTypeLive.get()!! == 0) showShareDialog(context, item, false)
        }

        // Tapping the header reports the whole item through onItemClick.
        binding.layoutHeader.setOnClickListener {
            notifyItemSelected(item)
        }

        // This button always opens the change page; it does not check the status or detailUrl.
        binding.buttonConfirm.setSafeClickListener{
            onChangeClick()
            ReserveApplication.sendGaEvent(
                context.getString(
                    R.string.screen_track_event_category_reserve_status
                ),
                context.getString(
                    R.string.screen_track_name_reserve_normal_change
                )
            )
            ReserveApplication.logFirebaseEventWithType(
                EventFirebase.SELECT_CONTENT,
                context.getString(
                    R.string.screen_track_event_category_reserve_status
                ),
                context.getString(
                    R.string.screen_track_name_reserve_normal_change
                ),""
            )
            // An empty changeUrl falls back to a fixed address, so the web view always gets a
            // non-empty URL.
            val url = item.changeUrlLive.get()!!.takeIf { it.isNotEmpty() } ?: "https://mypage.example/myp/reservestate.aspx"
            Navigator.openWebView(
                context as Activity,
                url = url,
                pageTitle = context.getString(R.string.screen_track_name_reserve_normal_change),
                pageType = WebViewActivity.WebPageType.CHANGE_RESERVATION
            )
        }


        binding.buttonPrimary.setSafeClickListener{
            onReviewsClick()
            // The template is filled with the course id and then the reservation number, in that
            // order.
            val eventUrl = String.format(
                AppConst.URL_COMMENT_ENTRY_RESERVE_TEMPLATE,
                item.courseIdLive.get(),
                item.reserveNumberLive.get()
            )

            ReserveApplication.sendGaEvent(
                context.getString(R.string.screen_track_event_category_reserve_history),
                context.getString(R.string.screen_track_name_reserve_open_reviews)
            )
            ReserveApplication.logFirebaseEventWithType(
                EventFirebase.SELECT_CONTENT,
                context.getString(
                    R.string.screen_track_event_category_reserve_history
                ),
                context.getString(R.string.screen_track_name_reserve_open_reviews),
                ""
            )
            // WebViewを起動
            Navigator.openWebView(
                context as Activity,
                url = eventUrl,
                pageType = WebViewActivity.WebPageType.RESERVE_DETAIL,
            )
        }

        // The analytics here always use the history category, whatever the screen.
        binding.buttonCancel.setSafeClickListener {
            onDetailClick()
            ReserveApplication.sendGaEvent(
                context.getString(R.string.screen_track_event_category_reserve_history),
                context.getString(R.string.screen_track_name_reserve_history_detail)
            )
            ReserveApplication.logFirebaseEventWithType(
                EventFirebase.SELECT_CONTENT,
                context.getString(
                    R.string.screen_track_event_category_reserve_history
                ),
                context.getString(R.string.screen_track_name_reserve_history_detail),
                ""
            )
            // isOnepSeq picks detailUrl, otherwise resultUrl is used; a null URL becomes an empty
            // string.
            Navigator.openWebView(
                context as Activity,
                url = if (item.isOnepSeqLive.get()!!) (item.detailUrlLive.get() ?: "") else (item.resultUrlLive.get()?:""),
                pageType = WebViewActivity.WebPageType.RESERVE_DETAIL,
            )
        }
    }

    // 以下は外部から呼び出して使う
    /**
     * コースリスナーを設定します。
     *
     * @param listener コースが選択されたときに通知するリスナー
     */
    fun setOnCourseSelectedListener(listener: OnCourseSelectedListener?) {
        // Passing null removes the listener, and map clicks then only log analytics.
        this.courseListener = listener
    }

    /**
     * アイテムクリックリスナーを設定します。
     *
     * @param listener 項目がクリックされたときに呼び出されるラムダ関数
     */
    fun setOnItemClickListener(listener: ((ReserveItem) -> Unit)?) {
        // Passing null turns header clicks into no-ops.
        this.onItemClick = listener
    }

    fun setOnRefresh(onRefresh : () -> Unit) {
        // データを更新するラムダ関数を設定
        this.onRefresh = onRefresh
    }

    /**
     * レビュークリックリスナーを設定します。
     *
     * @param onReviewsClick レビューがクリックされたときに呼び出されるラムダ関数
     */
    fun setOnReviewsClick(onReviewsClick : () -> Unit) {
        this.onReviewsClick = onReviewsClick
    }

    /**
     * 詳細クリックリスナーを設定します。
     *
     * @param onDetailClick 詳細がクリックされたときに呼び出されるラムダ関数
     */
    fun setOnDetailClick(onDetailClick : () -> Unit) {
        this.onDetailClick = onDetailClick
    }

    /**
     * 予約変更がクリックされたときに呼び出されるラムダ関数を設定します。
     *
     * @param onChangeClick 予約変更がクリックされたときに呼び出されるラムダ関数
     */
    fun setOnChangeClick(onChangeClick: () -> Unit) {
        // The callback runs on both the share button and the confirm button.
        this.onChangeClick = onChangeClick
    }

    /**
     * SafeClickListener経由でクリック処理を設定します。
     */
    fun View.setSafeClickListener(onSafeClick: (View) -> Unit) {
        // As a member extension, this is callable only inside the adapter or in code that has the
        // adapter as its receiver.
        val safeClickListener = SafeClickListener {
            onSafeClick(it)
        }
        setOnClickListener(safeClickListener)
    }

    /**
     * 指定された予約アイテムの選択を通知します。
     *
     * @param item 選択された予約アイテム
     */
    private fun notifyItemSelected(item: ReserveItem) {
        // A safe call, so nothing happens when no listener is set.
        onItemClick?.invoke(item) // クリックされた項目を通知
    }

    /**
     * 予約人数、コース名、スタート時間などの予約情報を表示します。
     *
     * @param binding データバインディングオブジェクト
     * @param item 予約アイテム
     */
    private fun bindReservationInfo(binding: RecycleritemReservationCourceBinding, item: ReserveItem) {
        // A single player or an isOnepSeq item shows "1名"; isOnepSeq then hides the text entirely.
        if (item.rsvPlayersCountLive.get() == 1 || item.isOnepSeqLive.get()!!) {
            binding.textPrice.text = "1名"
            if (item.isOnepSeqLive.get()!!){
                binding.textPrice.visibility = View.GONE

                // This reads the width from the last measure pass, which is 0 on a freshly
                // inflated view; the posted runnable in bindCourseItem sets the height again
                // later.
                val measuredImageCourseWidth = binding.imageCourse.measuredWidth
                binding.imageCourse.layoutParams.height = measuredImageCourseWidth * 3 / 4
            }
            else{
                binding.textPrice.visibility = View.VISIBLE
            }
        } else {
            // Example: count 2 and 7 players display as "2組7名".
            binding.textPrice.text = "${item.countLive.get()}組${item.rsvPlayersCountLive.get()}名"
            binding.textPrice.visibility = View.VISIBLE
        }

        // Statuses 1 and 3 hide the course name here, but bindStartTime below can make it visible
        // again when a play time exists.
        when (item.statusTypeLive.get()) {
            1, 3 -> binding.textDate.visibility = View.GONE
            else -> if (!item.courseNameLive.get().isNullOrEmpty()) {
                binding.textDate.text = item.courseNameLive.get()
            }
        }

        // Only reserve types 2 and 6 with statuses 1, 3, 4 or 5 and no play time show the
        // "リクエスト申込" label; every other combination goes through bindStartTime.
        when (item.reserveTypeLive.get()) {
            2, 6 -> when (item.statusTypeLive.get()) {
                0 -> bindStartTime(item, binding)
                1, 3, 4, 5 -> {
                    // In this branch textDate is hidden regardless of the course name.
                    if (item.playTimeLive.get().isNullOrEmpty()) {
                        binding.textCaddy.text = "リクエスト申込"
                        binding.textDate.visibility = View.GONE
                    } else {
                        bindStartTime(item, binding)
                    }
                }

                else -> bindStartTime(item, binding)
            }

            else -> bindStartTime(item, binding)
        }
    }

    /**
     * プレイ時間をバインドするためのメソッド。
     *
     * @param item 予約アイテム
     * @param binding データバインディングオブジェクト
     */
    private fun bindStartTime(item: ReserveItem, binding: RecycleritemReservationCourceBinding) {
        // When there is no play time, textCaddy is cleared and textDate keeps its earlier value.
        if (!item.playTimeLive.get().isNullOrEmpty()) {
            // The parse pattern matches the date and time strings concatenated without a
            // separator, the same as in bindDate.
            val startTimeFormat = SimpleDateFormat("HH:mm", Locale.JAPAN)
            val parseDate =
                SimpleDateFormat("yyyy-MM-ddHH:mm", Locale.JAPAN) // 予約日時の文字列をDate型に変換
            // On a parse failure the method returns, leaving textCaddy and textDate as they were.
            val date: Date? = try {
                parseDate.parse("${item.playDateLive.get()}${item.playTimeLive.get()}")
            } catch (t: Throwable) {
                return
            }
            // Example: a play time of 07:45 displays as "07:45スタート".
            binding.textCaddy.text = startTimeFormat.format(date) + "スタート"
            // With a start time, textDate is either hidden or shown with the course name,
            // overriding the earlier hiding for statuses 1 and 3.
            if (item.courseNameLive.get().isNullOrEmpty()) binding.textDate.visibility =
                View.GONE else {
                binding.textDate.visibility = View.VISIBLE
                binding.textDate.text = item.courseNameLive.get()
            }
        } else {
            // An empty string, not GONE, so textCaddy keeps its space in the layout.
            binding.textCaddy.text = ""
        }
    }

    /**
     * 予約アイテムのステータスに基づいてビューを設定します。
     *
     * 現在の予約ステータスおよび他の属性に基づいて、オプション表示やホールをビューに表示または非表示にします。
     * 予約タイプに基づいてカートオプションのマージンを調整します。
     *
     * @param context リソースを取得するためのコンテキスト。
     * @param binding 表示要素を含むビューバインディング。
     * @param item プロパティとステータスを含む予約アイテム。
     */
    private fun bindStatusViews(context: Context, binding: RecycleritemReservationCourceBinding, item: ReserveItem) {
        // ホールを表示または非表示
        if (item.isOnepSeqLive.get()!!) {
            // Driven only by isOnepSeq; the status and screen do not affect it.
            binding.textHole.visibility = View.VISIBLE
        } else {
            binding.textHole.visibility = View.GONE
        }
        // 予約タイプ・ステータス・画面名に応じて表示を切り替え
        when (item.reserveTypeLive.get()) {
            // Weather shows only for reserve types 2 and 6 on the "status" screen with a non-zero
            // status; every other case hides it.
            2, 6 -> {
                if (item.statusTypeLive.get() == 0 || screenName != "status") {
                    binding.textWeather.visibility = View.GONE
                }
                else binding.textWeather.visibility = View.VISIBLE
            }
            else -> binding.textWeather.visibility = View.GONE
        }

        // 表示するオプションを初期化
        binding.textMeal.visibility = View.GONE
        // All three option labels are hidden first so a recycled row never keeps another row's
        // label; at most one is then shown per status.
        binding.textCart.visibility = View.GONE
        binding.textRule.visibility = View.GONE

        // 現在の予約ステータスに基づいてビューを設定
        when (item.statusTypeLive.get()) {
            // Statuses 1 and 3 share the meal label; 4 shows cart, 5 shows rule, and any other
            // status, including null, shows none.
            1, 3 -> binding.textMeal.visibility = View.VISIBLE // 食事オプションを表示
            4 -> {
                // カートオプションを表示
                binding.textCart.visibility = View.VISIBLE
                // The margin size comes from a dimension resource, so it is already in pixels.
                val displaySize = context.resources.getDimensionPixelSize(R.dimen.padding_mini_little)
                // レイアウトパラメータの設定
                val layoutParams = ViewGroup.MarginLayoutParams(binding.textCart.layoutParams)
                // Copying the current params keeps the width and height while the margins are
                // replaced.
                when (item.reserveTypeLive.get()) {
                    1,3 -> {
                        // isOnepSeqがfalseの場合のみ右マージンを設定
                        if (item.isOnepSeqLive.get() == false){
                            // Only reserve types 1 and 3 with isOnepSeq exactly false get a right
                            // margin; a null isOnepSeq takes the zero-margin branch.
                            layoutParams.setMargins(0, 0, displaySize, 0)
                        }
                        else{
                            layoutParams.setMargins(0, 0, 0, 0)
                        }

                    }
                    else -> {
                        // それ以外の予約タイプはマージンなし
                        layoutParams.setMargins(0, 0, 0, 0)
                    }
                }
                // LinearLayout用のパラメータに変換して設定
                val newLayoutParams = LinearLayout.LayoutParams(layoutParams)
                // A new LinearLayout.LayoutParams is built from the margin copy and assigned,
                // which makes the view request layout again.
                binding.textCart.layoutParams = newLayoutParams
            }

            // The rule label is shown without any margin change, so the cart margin setting
            // applies only to status 4.
            5 -> binding.textRule.visibility = View.VISIBLE // ルールオプションを表示
            else -> {}
        }
    }
}

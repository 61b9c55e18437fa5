/*
 * Drives a RecyclerView of golf course search results. Each course row shows the course details, a
 * favorite toggle and a short plan list, and the list can be expanded by fetching more plans. One
 * optional trailing row is either a load-more button or a footer that fetches a call-center
 * banner. The adapter holds the items and the listener references given through its setters, and
 * passes them to the view holders on every bind. The course holder reports expand and merge
 * changes back through CourseItemListener, so the adapter's items stay in step with what is drawn.
 * Only footerEnabled refreshes the list itself; the other setters take effect on the next bind or
 * notify.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ToggleButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.util.ExceptionLogger
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.binding.ImageWebViewBinding as RecycleritemSearchResultsFooterBinding
import jp.co.fennevo.reserve.yoyaku.binding.ReservationPlanItemBinding as RecycleritemSearchResultsGolfCourseBinding
import jp.co.fennevo.reserve.yoyaku.binding.ListFooterBinding as RecycleritemSearchResultsLoadMoreBinding
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcSearchResultResponse
import jp.co.fennevo.reserve.yoyaku.presentation.customview.ClickEffect
import jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * もっと見る表示のビュータイプ
 */
private const val VIEW_TYPE_LOAD_MORE = 1
/**
 * フッター表示のビュータイプ
 */
private const val VIEW_TYPE_FOOTER = 2

/**
 * 検索結果のAdapter
 *
 * @property termFrom 検索対象
 * @property multiPlan 複数プラン
 * @property searchResultViewModel 検索結果のViewModel
 * @property viewModel プラン比較用のViewModel
 * @property favoriteIds お気に入りのコースリスト
 * @property items コースアイテム
 * @property context コンテキスト
 */
class SearchResultsAdapter(
    private val context: Context,
    private var items: List<SearchResultItem>,
    private var termFrom: Target,
    private val multiPlan: Boolean,
    private val searchResultViewModel: SearchResultViewModel,
    private val viewModel: PlanCompareViewModel,
    private var favoriteIds: ArrayList<String>,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * プラン追加表示・折りたたみの通知先
     */
    private var planButtonCallback: PlanButtonCallback? = null
    /**
     * コース予約のクリック実行アイテム
     */
    private var courseReserveListener: CourseReserveListener? = null
    /**
     * もっと見るボタンのタップ通知リスナ
     */
    private var loadMoreListener: LoadMoreListener? = null
    /**
     * Receives footer events. It is handed to FooterViewHolder.bind, which stores it and reports
     * through it that the footer was shown, that the banner was tapped, or that no banner could be
     * drawn.
     */
    private var footerListener: FooterListener? = null
    /**
     * プラン予約のクリック実行アイテム
     */
    private var planReserveListener: PlanReserveListener? = null
    /**
     * お気に入り
     */
    private var favoriteListener: FavoriteListener? = null
    /**
     * コースの画像ロード用
     */
    private var imageLoader: ImageLoader? = null
    /**
     * 末尾にフッターを表示するか
     */
    private var useEndFooter = false

    /**
     * 最後のページに到達したか
     */
    private var endReached = false

    /**
     * ヒント表示フラグ（未使用）
     */
    private var showPlanHint: Boolean = false

    /**
     * ページング切り替えリスナ
     */
    private var pagingListener: PagingListener? = null

    /**
     * プランの候補日タップリスナ
     */
    private var planDetailListener: PlanDetailListener? = null

    /**
     * プランの日付選択リスナ
     */
    private var planSelectListener: PlanSelectListener? = null

    /**
     * Decides whether the extra trailing row is counted when useEndFooter is false; in that mode
     * the extra row is the load-more button. Setting it refreshes the whole list, so the row
     * appears or disappears at once.
     */
    var footerEnabled = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Adapterサイズ
     *
     * @return [Int] Adapterサイズ
     */
    override fun getItemCount(): Int {
        // Two modes decide the one extra row. With useEndFooter, the footer row is added until
        // endReached is set. Without it, the load-more row is added only while footerEnabled is
        // true. Example: 20 items, useEndFooter true and endReached false give 21 rows; once
        // endReached is true the count is 20.
        return if (useEndFooter) {
            if (endReached) items.size else items.size + 1
        } else {
            if (!footerEnabled) items.size else items.size + 1
        }
    }

    /**
     * ItemのViewタイプ取得
     *
     * @param position ポジション
     * @return [Int] <ul><li> VIEW_TYPE_FOOTER = 2
     *                    <li> VIEW_TYPE_LOAD_MORE = 1
     *                    <li> 上記以外  = 0 </ul>
     */
    override fun getItemViewType(position: Int): Int {
        return if (useEndFooter) {
            // Only the position just past the last item gets an extra view type, and that position
            // exists only when getItemCount added a row; every other position is a course row (0).
            // With 20 items, position 20 is the footer row or the load-more row, depending on the
            // mode.
            if (position == items.size) VIEW_TYPE_FOOTER else 0
        } else {
            if (position == items.size) VIEW_TYPE_LOAD_MORE else 0
        }
    }

    /**
     * コース情報、フッター、それ以外のバインド
     *
     * @param holder ビューホルダー
     * @param position ポジション
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class picks the bind path. The course path passes the adapter's current
        // listeners, and passes items.size as the total count, which the holder uses for paging
        // and for the divider on the last row.
        when (holder) {
            is CourseViewHolder -> {
                holder.bind(
                    context = context,
                    position,
                    items[position],
                    planButtonCallback,
                    courseReserveListener,
                    imageLoader,
                    planReserveListener,
                    favoriteListener,
                    favoriteIds,
                    showPlanHint,
                    pagingListener,
                    items.size,
                    planDetailListener,
                    planSelectListener
                )
            }
            is FooterViewHolder -> holder.bind(imageLoader, footerListener, multiPlan, items.size)
            is LoadMoreViewHolder -> holder.bindListener(loadMoreListener)
        }
    }

    /**
     * viewタイプのインフレートとInitialization
     *
     * @param parent 親
     * @param viewType ビュータイプ
     * @return [RecyclerView.ViewHolder] ビュータイプに応じたビューホルダー
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type from getItemViewType picks the layout; any type other than the two extra
        // ones inflates a course row.
        return when (viewType) {
            VIEW_TYPE_LOAD_MORE -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.recycleritem_search_results_load_more,
                    parent,
                    false
                )
                LoadMoreViewHolder(binding as RecycleritemSearchResultsLoadMoreBinding)
            }
            VIEW_TYPE_FOOTER -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.recycleritem_search_results_footer,
                    parent,
                    false
                )
                FooterViewHolder(context, binding as RecycleritemSearchResultsFooterBinding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.recycleritem_search_results_golf_course,
                    parent,
                    false
                )
                // Each course holder gets a CourseItemListener that edits this adapter's items
                // directly, so the expand state and the merged plans outlive view recycling and
                // are seen on the next bind.
                CourseViewHolder(
                    context,
                    termFrom,
                    binding as RecycleritemSearchResultsGolfCourseBinding,
                    multiPlan,
                    searchResultViewModel,
                    viewModel,
                    object : CourseViewHolder.CourseItemListener {
                        // Flips the item's expanded flag. On collapse it keeps plans 0 to 2 and
                        // removes the rest, iterating a copy because removing from the list being
                        // looped over would fail. Example: 6 plans after a merge become 3, so the
                        // collapsed row draws two and, since a third exists, shows the compare
                        // button.
                        override fun onExpandToggled(index: Int) {
                            items[index].isExpanded = !items[index].isExpanded
                            if (!items[index].isExpanded) {
                                val planItems = ArrayList(items[index].plans)
                                for( i in planItems.indices) {
                                    if (i > 2) {
                                        items[index].plans.remove(planItems[i])
                                    }
                                }
                            }
                        }

                        // Called after the fetched plans are drawn. The model's last plan is
                        // dropped and the fetched, filtered plans are appended. last() throws on
                        // an empty list, so this expects the item to hold at least one plan.
                        override fun onPlansMerged(addData: ArrayList<SearchResultsPlanItem>, position: Int) {
                            items[position].plans.remove(items[position].plans.last())
                            items[position].plans.addAll(addData)
                        }
                    },
                    favoriteIds
                )
            }
        }
    }

    /**
     * LoadMoreListener setter
     */
    fun setLoadMoreListener(loadMoreListener: LoadMoreListener?) {
        // Listeners are read at bind time, so one set after rows are bound reaches those rows only
        // when they are rebound.
        this.loadMoreListener = loadMoreListener
    }

    /**
     * コース予約クリックイベントを定義する
     */
    fun setCourseReserveListener(courseReserveListener: CourseReserveListener?) {
        this.courseReserveListener = courseReserveListener
    }

    /**
     * FooterListener setter
     */
    fun setFooterListener(footerListener: FooterListener?) {
        this.footerListener = footerListener
    }

    /**
     * 末尾にフッターを表示するかをセット
     */
    fun setUseEndFooter(value: Boolean) {
        // Changes which kind of extra row getItemCount and getItemViewType produce. It does not
        // notify, so the list keeps its old row count until something refreshes it.
        this.useEndFooter = value
    }

    /**
     * ImageLoader setter
     */
    fun setImageLoader(imageLoader: ImageLoader?) {
        // Used for course thumbnails. The footer draws its banner only if this is non-null when
        // the banner response arrives.
        this.imageLoader = imageLoader
    }

    /**
     * PlanDetailListener setter
     */
    fun setPlanDetailListener(planDetailListener: PlanDetailListener?) {
        this.planDetailListener = planDetailListener
    }

    /**
     * PagingListener setter
     */
    fun setPagingListener(pagingListener: PagingListener?) {
        this.pagingListener = pagingListener
    }

    /**
     * PlanSelectListener setter
     */
    fun setPlanSelectListener(planSelectListener: PlanSelectListener?) {
        this.planSelectListener = planSelectListener
    }

    /**
     * FavoriteListener setter
     */
    fun setFavoriteListener(favoriteListener: FavoriteListener?) {
        this.favoriteListener = favoriteListener
    }

    /**
     * PlanReserveListener setter
     */
    fun setPlanReserveListener(planReserveListener: PlanReserveListener?) {
        this.planReserveListener = planReserveListener
    }

    /**
     * PlanButtonCallback setter
     */
    fun setViewCallback(planButtonCallback: PlanButtonCallback?) {
        this.planButtonCallback = planButtonCallback
    }

    /**
     * 終端到達をセット
     */
    fun setEndReached(isEndReached: Boolean) {
        // Like setUseEndFooter, this does not notify; in end-footer mode the footer row drops out
        // of the count only after the next refresh.
        this.endReached = isEndReached
    }

    /**
     * フェイバリットリスト取得
     *
     * @return [ArrayList] フェイバリットリスト
     */
    fun getFavoriteIds(): ArrayList<String> {
        // Returns the field itself, not a copy. The holders are given this same list on bind, so
        // changes to it alter isFavorite results on the next bind.
        return favoriteIds
    }

    /**
     * コース情報リスト取得
     *
     * @return [List] <[SearchResultItem]> 全コース情報
     */
    fun getCourseItems(): List<SearchResultItem> {
        // Returns the same list whose items the holders' expand and merge callbacks change.
        return items
    }

    /**
     * [RecyclerView.ViewHolder]継承Base抽象クラス
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * プラン追加表示・折りたたみ通知リスナ
     */
    interface PlanButtonCallback {
        /**
         * プラン追加表示完了通知
         *
         * @param button ボタン
         */
        fun onPlansExpanded(button: View)

        /**
         * プラン折りたたみ通知
         *
         * @param button ボタン
         */
        fun onPlansCollapsed(button: View)
    }

    /**
     * Loads an image URL into an ImageView. It is used for course thumbnails and the footer
     * banner; when it is null, no thumbnail or banner is loaded.
     */
    interface ImageLoader {
        fun load(imageView: ImageView, imageUrl: String)
    }

    /**
     * Receives the row position from the latest bind, the course fields, and the PR flag, which is
     * true only when isPr is set and force_sort is not 9999.
     */
    interface CourseReserveListener {
        fun onCourseClick(position: Int, courseId: String, courseName: String, prefecture: String, isPr: Boolean)
    }

    /**
     * Fired by the load-more row's button.
     */
    interface LoadMoreListener {
        fun onLoadMore()
    }

    /**
     * onFooterShown fires on every footer bind. onBannerClick fires on a banner tap.
     * onBannerUnavailable fires when the fetch fails, the body does not parse, or no image loader
     * is set.
     */
    interface FooterListener {
        fun onFooterShown()
        fun onBannerClick(banner: CallCenterBanner)
        fun onBannerUnavailable()
    }

    /**
     * onPlanClick and onMultiPlanClick are chosen by multiPlan in onPlanTap; onHotPriceClick is
     * used for prepaid-only plans and carries their ticket id.
     */
    interface PlanReserveListener {
        fun onPlanClick(position: Int, courseId: String, styleId: String, planId: String, courseName: String?, isPr: Boolean, prefecture: String)
        fun onMultiPlanClick(position: Int, courseId: String, styleId: String, isDateSelectable: Boolean, isPr: Boolean, prefecture: String)
        fun onHotPriceClick(position: Int, courseId: String, hotPriceId: String?, isPr: Boolean)
    }

    /**
     * Fired only by user taps on the favorite toggle; bind sets the toggle's checked state before
     * attaching the listener.
     */
    interface FavoriteListener {
        fun onFavoriteChanged(item: SearchResultItem, isChecked: Boolean)
    }

    /**
     * Fired from bind when the paging position is reached; see the calculation there.
     */
    interface PagingListener {
        fun onReachPagingPoint()
    }

    /**
     * Add or remove is chosen by whether searchResultViewModel already counts the plan as selected
     * for the course, style and search date.
     */
    interface PlanDetailListener {
        fun onRemoveCandidateDate(item: SearchResultItem, plan: SearchResultsPlanItem, planView: PlanView)
        fun onAddCandidateDate(item: SearchResultItem, plan: SearchResultsPlanItem, planView: PlanView)
    }

    /**
     * Fired by tapping the date area of plans that have a start count, in both plan view kinds.
     */
    interface PlanSelectListener {
        fun onDateSelectClick(position: Int, item: SearchResultItem, plan: SearchResultsPlanItem)
    }

    /**
     * 一覧部分描画用
     *
     * @property context コンテキスト
     * @property binding バインディング
     * @property multiPlan 複数プラン
     * @property planItems プランリスト
     * @property searchResultViewModel  検索結果画面ViewModel
     * @property termFrom 検索対象
     * @property viewModel プラン比較画面ViewModel
     * @property courseIndex コースインデックス
     * @property favoriteIds お気に入りのコースリスト
     * @property planListener プランリスナ
     * @property progressDialog プログレスダイアログ
     * @property errorDialog エラーダイアログ
     */
    class CourseViewHolder(
        val context: Context,
        private val termFrom: Target,
        val binding: RecycleritemSearchResultsGolfCourseBinding,
        private val multiPlan: Boolean,
        private val searchResultViewModel: SearchResultViewModel,
        private val viewModel: PlanCompareViewModel,
        val planListener: CourseItemListener,
        private var favoriteIds: ArrayList<String>
    ): BaseViewHolder(binding.root) {
        /**
         * Implemented by the adapter in onCreateViewHolder, so this holder can change the model
         * item for a position without owning the list.
         */
        interface CourseItemListener {
            fun onExpandToggled(index: Int)
            fun onPlansMerged(addData: ArrayList<SearchResultsPlanItem>, position: Int)
        }
        /**
         * Position from the latest bind. The click lambdas read it when tapped, so a recycled
         * holder reports the row it now shows.
         */
        private var courseIndex = 0
        /**
         * Created lazily by showProgressDialog and reused for later fetches; hideProgressDialog
         * checks isInitialized before touching it.
         */
        lateinit var progressDialog: AlertDialog
        /**
         * Replaced by a new dialog on every showNetworkError call; the close button dismisses the
         * latest one.
         */
        lateinit var errorDialog: AlertDialog
        /**
         * Plans currently drawn in footerLayout. filterPlans skips any fetched plan whose planId
         * is here, so fetched results do not repeat plans already visible. Cleared and refilled on
         * every bind and every collapse.
         */
        private val planItems = arrayListOf<SearchResultsPlanItem>()
        /**
         * バインド
         * 状態ごとの表示
         *
         * @param context コンテキスト
         * @param position ポジション
         * @param item アイテム
         * @param planButtonCallback プランボタンのコールバックリスナ
         * @param courseReserveListener コース予約リスナ
         * @param imageLoader 画像ロード
         * @param planReserveListener プラン予約リスナ
         * @param favoriteListener お気に入りリスナ
         * @param favoriteIds お気に入りコースIDリスト
         * @param showPlanHint ヒント表示フラグ（未使用）
         * @param pagingListener ページングリスナ
         * @param totalCount トータルカウント
         * @param planDetailListener プランの候補日リスナ
         * @param planSelectListener プランの選択リスナ
         */
        fun bind(
            context: Context,
            position: Int,
            item: SearchResultItem,
            planButtonCallback: PlanButtonCallback?,
            courseReserveListener: CourseReserveListener?,
            imageLoader: ImageLoader?,
            planReserveListener: PlanReserveListener?,
            favoriteListener: FavoriteListener?,
            favoriteIds: ArrayList<String>,
            showPlanHint: Boolean,
            pagingListener: PagingListener?,
            totalCount: Int,
            planDetailListener: PlanDetailListener?,
            planSelectListener: PlanSelectListener?,
        ) {
            // Stored before anything else so every listener created below reads this row's
            // position.
            this.courseIndex = position
            // 最終ページの一つ前のページの途中まで表示したら次ページの読み込みを通知する
            if (position > 0) {
                // Fires the paging hook at the middle row of the second-to-last page of 10.
                // Example: totalCount 30 gives target page 30/10-1 = 2, so position 25 fires
                // (25%10 = 5 and 25/10 = 2) and 15 does not; totalCount 35 also targets 25. Below
                // 10 items the target page is -1, so nothing fires.
                val perPage = 10
                val beforePage = 1
                val isLastPagePattern = position % perPage == 5
                val isTargetPage = position / perPage == totalCount / perPage - beforePage
                if (isLastPagePattern && isTargetPage) {
                    pagingListener?.onReachPagingPoint()
                }
            }
            // Takes the adapter's current list on each bind so that isFavorite below uses it.
            this.favoriteIds = favoriteIds
            // A tap on the plan area reports the whole course. The PR flag uses the same isPr and
            // force_sort rule as the name suffix and the plan callbacks. The !! accesses throw if
            // the id, name or prefecture is null.
            binding.planLayout.setOnClickListener {
                courseReserveListener?.onCourseClick(
                    courseIndex,
                    item.courseInfo.course_id!!,
                    item.courseInfo.course_name!!,
                    item.courseInfo.prefecture!!,
                    item.isPr && item.courseInfo.force_sort != 9999
                )
            }
            // The thumbnail address is built from the course id; nothing is loaded when
            // imageLoader is null.
            val courseImageUrl = "https://cdn.example/resource/reserve/golfcourseimage/${item.courseInfo.course_id}-1.jpg"
            imageLoader?.load(binding.thumbnailImage, courseImageUrl)
            if (item.isPr && item.courseInfo.force_sort != 9999) timber.log.Timber.v("PR枠のゴルフ場 = %s , %s", item.courseInfo.course_id, item.courseInfo.course_name)
            // PR rows get a " [PR]" suffix under the same isPr and force_sort rule.
            val courseNameText: String = if (item.isPr && item.courseInfo.force_sort != 9999) {
                "${item.courseInfo.course_name} [PR]"
            } else {
                item.courseInfo.course_name!!
            }

            if (courseNameText.contains("[PR]")) {
                // The suffix " [PR]" is five characters including its space, so spanStart marks
                // where it begins. Example: "ABC [PR]" has length 8, so the color and size spans
                // cover 3 to 8.
                val spanNumber = 5
                val spanStart = courseNameText.length - spanNumber
                val cs = SpannableStringBuilder(courseNameText)
                // Color Span
                cs.setSpan(
                    ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.prCourseText)),
                    spanStart, courseNameText.length,
                    0
                )
                // Size Span
                cs.setSpan(
                    AbsoluteSizeSpan(context.resources.getDimension(R.dimen.course_name_after_pr_size).toInt(), false),
                    spanStart, courseNameText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // subSequence over the full range gives the TextView a new spannable that carries
                // both spans.
                binding.courseText.text = cs.subSequence(0, cs.length)
            } else {
                binding.courseText.text = courseNameText
            }
            binding.holesText.text = item.courseInfo.course_rate_total
            // The same rating string fills the text and the rating bar; toFloat throws if the
            // value is not a number, and the !! throws if it is null.
            binding.ratingBar.rating =item.courseInfo.course_rate_total!!.toFloat()
            binding.extraText.text = item.courseInfo.prefecture
            binding.titleText.text = item.courseInfo.access_info
            // Rows are recycled, so the plan containers, buttons and listeners are reset here
            // before this item is drawn. Clearing the favorite listener stops the later isChecked
            // assignment from reporting a change.
            binding.footerLayout.removeAllViews()
            binding.bottomLayout.removeAllViews()
            binding.compareButton.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.favoriteButton.setOnCheckedChangeListener(null)
            binding.countText.visibility = View.GONE
            val margin_medium = context.resources.getDimensionPixelSize(R.dimen.margin_medium)
            binding.contentLayout.setPadding(margin_medium, 0, margin_medium, 0)
            binding.buttonLayout.visibility = View.VISIBLE
            // The note is shown only for the two cart inCourseType values checked here.
            binding.noteText.visibility = if(item.courseInfo.cart?.inCourseType == 1 || item.courseInfo.cart?.inCourseType == 2) View.VISIBLE else View.GONE
            // サービス情報を表示するか
            if (hasServiceFlags(item.courseInfo)) {
                // The service view is rebuilt on each bind from the course data; extraLayout is
                // hidden when hasServiceFlags finds no service.
                binding.extraLayout.removeAllViews()
                val courseItemView = CourseItemView(context)
                courseItemView.setWidgetData(item.courseInfo)
                binding.extraLayout.addView(courseItemView)
                binding.extraLayout.visibility = View.VISIBLE
            } else {
                binding.extraLayout.visibility = View.GONE
            }
            // planItems is rebuilt below to mirror the plans drawn in footerLayout.
            this.planItems.clear()
            // Collapsed: at most the first two plans are drawn. Any plan at index 2 or later only
            // turns on the compare button and divider, showing that more can be loaded. Example: 3
            // plans draw 2 and show the button; 2 plans draw both and keep it hidden.
            if (!item.isExpanded) {
                if (item.plans.isNotEmpty()) {
                    for ((i, plan) in item.plans.withIndex()) {
                        if (i < 2) {
                            // Prepaid-only plans use HotPriceView and report taps through
                            // onHotPriceClick with their ticket id. Other plans use PlanView,
                            // whose taps go through onPlanTap. In both kinds, plans with a start
                            // count also get a date-select tap area that plays ClickEffect before
                            // notifying.
                            val planView: FrameLayout = if (plan.isPrePaidOnly) {
                                HotPriceView(context).also {
                                    it.bindData(plan, item.courseInfo.price_hidden_flag)
                                    it.setOnClickListener {
                                        planReserveListener?.onHotPriceClick(
                                            courseIndex,
                                            item.courseInfo.course_id!!,
                                            plan.ticketId,
                                            item.isPr && item.courseInfo.force_sort != 9999
                                        )
                                    }
                                    if (plan.hasStartCount()) {
                                        it.binding.statsLayout.setOnClickListener {
                                            ClickEffect.play(it)
                                            planSelectListener?.onDateSelectClick(courseIndex, item, plan)
                                        }
                                    }
                                }
                            } else {
                                PlanView(context, multiPlan).also {
                                    it.bindData(plan, item.courseInfo.price_hidden_flag)
                                    it.setOnClickListener {
                                        onPlanTap(planReserveListener, courseIndex, plan, item)
                                    }
                                    if (plan.hasStartCount()) {
                                        it.binding.layoutPrimary.setOnClickListener {
                                            ClickEffect.play(it)
                                            planSelectListener?.onDateSelectClick(courseIndex, item, plan)
                                        }
                                    }
                                }
                            }
                            binding.footerLayout.addView(planView)
                            planItems.add(plan)
                            // The last course in the list shows its divider even without a compare
                            // button.
                            if (totalCount - 1 == courseIndex) {
                                binding.divider.visibility = View.VISIBLE
                            }
                        } else {
                            // Reached for each plan past the second, so the button shows as soon
                            // as a third plan exists.
                            binding.compareButton.visibility = View.VISIBLE
                            binding.divider.visibility = View.VISIBLE
                        }
                    }
                    // Sets compare visibility and candidate-date taps on the PlanViews just added.
                    bindPlanViews(binding.footerLayout, item, planDetailListener)
                } else {
                    // With no plans, a placeholder view is shown and planItems stays empty, so
                    // filterPlans excludes nothing for this row.
                    val planView = LayoutInflater.from(context).inflate(R.layout.view_no_plan, null)
                    binding.footerLayout.addView(planView)
                    if (totalCount - 1 == courseIndex) {
                        binding.divider.visibility = View.VISIBLE
                    }
                }
            } else {
                // Expanded: every plan in the model is drawn in footerLayout, and the compare
                // button stays visible so the user can collapse it.
                for ((_, plan) in item.plans.withIndex()) {
                    val planView: FrameLayout = if (plan.isPrePaidOnly) {
                        HotPriceView(context).also {
                            it.bindData(plan, item.courseInfo.price_hidden_flag)
                            it.setOnClickListener {
                                planReserveListener?.onHotPriceClick(
                                    courseIndex,
                                    item.courseInfo.course_id!!,
                                    plan.ticketId,
                                    item.isPr && item.courseInfo.force_sort != 9999
                                )
                            }
                            if (plan.hasStartCount()) {
                                it.binding.statsLayout.setOnClickListener {
                                    ClickEffect.play(it)
                                    planSelectListener?.onDateSelectClick(courseIndex, item, plan)
                                }
                            }
                        }
                    } else {
                        PlanView(context, multiPlan).also {
                            it.bindData(plan, item.courseInfo.price_hidden_flag)
                            it.setOnClickListener {
                                onPlanTap(planReserveListener, courseIndex, plan, item)
                            }
                            if (plan.hasStartCount()) {
                                it.binding.layoutPrimary.setOnClickListener {
                                    ClickEffect.play(it)
                                    planSelectListener?.onDateSelectClick(courseIndex, item, plan)
                                }
                            }
                        }
                    }
                    binding.footerLayout.addView(planView)
                    planItems.add(plan)
                }
                binding.compareButton.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                bindPlanViews(binding.footerLayout, item, planDetailListener)
            }
            // お気に入り
            binding.favoriteButton.isChecked = isFavorite(item)
            // Attached after the checked state is restored, so only user taps reach
            // favoriteListener.
            binding.favoriteButton.setOnCheckedChangeListener { _, checked ->
                favoriteListener?.onFavoriteChanged(item, checked)
            }
            // Flag shared by the progress dialog's cancel listener and the fetch result; it is an
            // array so both lambdas can write to it. Cancelling sets it, so the next result is
            // dropped and the flag is cleared.
            val isBusy = booleanArrayOf(false)
            // Cleared first so that restoring the checked state from isExpanded neither starts a
            // fetch nor collapses the row.
            binding.compareButton.setOnCheckedChangeListener(null)
            if (item.isExpanded) {
                binding.compareButton.isChecked = true
            } else {
                binding.compareButton.isChecked = false
            }
            // プラン追加表示の切り替え
            binding.compareButton.setOnCheckedChangeListener { compoundButton, isChecked ->
                if(isChecked) {
                    timber.log.Timber.d("planViewModel = %s", viewModel)
                    // Checking the button fetches plans for this course and search target.
                    // preProcess shows the progress dialog, postProcess draws the result, and
                    // failureProcess undoes the check and shows an error.
                    viewModel.searchPlansForTarget(
                        target = termFrom,
                        courseId = item.courseInfo.course_id!!,
                        preProcess = {
                            showProgressDialog(DialogInterface.OnCancelListener {
                                timber.log.Timber.d("処理がキャンセルされました")
                                isBusy[0] = true
                            })
                        },
                        postProcess = { result ->
                            if(!(context as Activity).isFinishing && !(context as Activity).isDestroyed) {
                                // A cancelled fetch is dropped once: nothing is drawn and isBusy
                                // is cleared for the next attempt.
                                if (!isBusy[0]) {
                                    timber.log.Timber.d("postProcess it = %s", result.toString())
                                    // Views are built on the main dispatcher. hideProgressDialog
                                    // below runs right after this launch, not after the views are
                                    // added.
                                    CoroutineScope(Job() + Dispatchers.Main).launch {
                                        // 表示済みのプランを除いて追加表示する
                                        val addPlans = filterPlans(result.first)
                                        // Only plans not already drawn are added, one per style id
                                        // at the lowest price. They go into bottomLayout, below
                                        // the visible plans.
                                        addPlans.forEach { p ->
                                            if (p.isPrePaidOnly) {
                                                HotPriceView(context).also {
                                                    it.bindData(p, item.courseInfo.price_hidden_flag)
                                                    it.setOnClickListener {
                                                        planReserveListener?.onHotPriceClick(
                                                            courseIndex,
                                                            item.courseInfo.course_id!!,
                                                            p.ticketId,
                                                            item.isPr && item.courseInfo.force_sort != 9999
                                                        )
                                                    }
                                                    if (p.hasStartCount()) {
                                                        it.binding.statsLayout.setOnClickListener {
                                                            ClickEffect.play(it)
                                                            planSelectListener?.onDateSelectClick(courseIndex, item, p)
                                                        }
                                                    }
                                                    binding.bottomLayout.addView(it)
                                                }
                                            } else {
                                                PlanView(context, multiPlan).also {
                                                    it.bindData(p, item.courseInfo.price_hidden_flag)
                                                    it.setOnClickListener {
                                                        onPlanTap(planReserveListener, position, p, item)
                                                    }
                                                    if (p.hasStartCount()) {
                                                        it.binding.layoutPrimary.setOnClickListener {
                                                            ClickEffect.play(it)
                                                            planSelectListener?.onDateSelectClick(courseIndex, item, p)
                                                        }
                                                    }
                                                    binding.bottomLayout.addView(it)
                                                }
                                            }
                                        }
                                        // The model is updated after the views exist. The adapter
                                        // drops the model's last plan and appends the added ones,
                                        // so a later bind of this expanded item draws all of them
                                        // in footerLayout.
                                        planListener.onPlansMerged(addPlans, position)
                                        planButtonCallback?.onPlansExpanded(compoundButton)
                                        binding.bottomLayout.visibility = View.VISIBLE
                                        bindPlanViews(binding.bottomLayout, item, planDetailListener)
                                    }
                                } else {
                                    isBusy[0] = false
                                }
                                // Runs for both a drawn and a dropped result; the activity check
                                // above skips it when the screen is closing.
                                hideProgressDialog()
                            }
                        },
                        failureProcess = {
                            if(!(context as Activity).isFinishing && !(context as Activity).isDestroyed) {
                                // Posted to the main looper because view changes need the UI
                                // thread. Unchecking the button runs this listener's unchecked
                                // branch, which toggles the item back and redraws the collapsed
                                // plans before the error dialog appears.
                                Handler(Looper.getMainLooper()).post {
                                    binding.compareButton.isChecked = false // エラー発生時にボタンを戻す
                                    showNetworkError()
                                }
                            }
                        }
                    )
                    // The item is marked expanded right away, before the fetch returns, so a
                    // rebind in the meantime draws it as expanded with its current plans.
                    planListener.onExpandToggled(position)
                    val button = itemView.findViewById<ToggleButton>(R.id.loadMoreButton)
                    val medium = context.resources.getDimensionPixelSize(R.dimen.padding_collapse)
                    button.setPadding(medium, 0, medium, 0)
                } else {
                    // Unchecking collapses the row. The adapter trims the model to three plans,
                    // and the first two are redrawn here, with the compare button on because a
                    // third remains. This mirrors the collapsed branch of bind.
                    planListener.onExpandToggled(position)
                    planButtonCallback?.onPlansCollapsed(compoundButton)
                    binding.footerLayout.removeAllViews()
                    planItems.clear()
                    for ((i, plan) in item.plans.withIndex()) {
                        val planView: FrameLayout
                        if (i < 2) {
                            if (plan.isPrePaidOnly) {
                                planView = HotPriceView(context).also {
                                    it.bindData(plan, item.courseInfo.price_hidden_flag)
                                    it.setOnClickListener {
                                        if (planReserveListener != null) {
                                            planReserveListener.onHotPriceClick(
                                                courseIndex,
                                                item.courseInfo.course_id!!,
                                                plan.ticketId,
                                                item.isPr && item.courseInfo.force_sort != 9999
                                            )
                                        }
                                    }
                                    if (plan.hasStartCount()) {
                                        it.binding.statsLayout.setOnClickListener {
                                            ClickEffect.play(it)
                                            planSelectListener?.onDateSelectClick(courseIndex, item, plan)
                                        }
                                    }
                                }
                            } else {
                                planView = PlanView(context, multiPlan).also {
                                    it.bindData(plan, item.courseInfo.price_hidden_flag)
                                    it.setOnClickListener {
                                        onPlanTap(planReserveListener, courseIndex, plan, item)
                                    }
                                    if (plan.hasStartCount()) {
                                        it.binding.layoutPrimary.setOnClickListener {
                                            ClickEffect.play(it)
                                            planSelectListener?.onDateSelectClick(courseIndex, item, plan)
                                        }
                                    }
                                }
                            }
                            binding.footerLayout.addView(planView)
                            planItems.add(plan)
                        } else {
                            binding.compareButton.visibility = View.VISIBLE
                            binding.divider.visibility = View.VISIBLE
                        }
                    }
                    val button = itemView.findViewById<ToggleButton>(R.id.loadMoreButton)
                    val loadMoreButtonPaddingStart = context.resources.getDimensionPixelSize(R.dimen.load_more_button_padding_start)
                    button.setPadding(loadMoreButtonPaddingStart, 0, loadMoreButtonPaddingStart, 0)
                    // Views for fetched plans are removed; those plans remain only as far as the
                    // trimmed model keeps them.
                    binding.bottomLayout.removeAllViews()
                    binding.bottomLayout.visibility = View.GONE
                    bindPlanViews(binding.footerLayout, item, planDetailListener)
                }
            }
            // Runs on every bind, so a rebound row gets the start padding whatever its expand
            // state.
            val button = itemView.findViewById<ToggleButton>(R.id.loadMoreButton)
            val loadMoreButtonPaddingStart = context.resources.getDimensionPixelSize(R.dimen.load_more_button_padding_start)
            button.setPadding(loadMoreButtonPaddingStart, 0, loadMoreButtonPaddingStart, 0)
        }

        /**
         * プランクリック処理
         * 複数プランかどうかで通知先を切り替える
         */
        private fun onPlanTap(
            reserveListener: PlanReserveListener?,
            position: Int,
            plan: SearchResultsPlanItem,
            item: SearchResultItem
        ) {
            // multiPlan picks the callback. onMultiPlanClick passes whether the plan has a start
            // count as isDateSelectable. onPlanClick passes the plan id and the course name. A
            // null prefecture is sent as an empty string.
            if (multiPlan) {
                reserveListener?.onMultiPlanClick(
                    position,
                    item.courseInfo.course_id!!,
                    plan.styleId,
                    plan.hasStartCount(),
                    item.isPr && item.courseInfo.force_sort != 9999,
                    item.courseInfo.prefecture ?: ""
                )
            } else {
                reserveListener?.onPlanClick(
                    position,
                    item.courseInfo.course_id!!,
                    plan.styleId,
                    plan.planId,
                    item.courseInfo.course_name,
                    item.isPr && item.courseInfo.force_sort != 9999,
                    item.courseInfo.prefecture ?: ""
                )
            }
        }

        /**
         * プランがリストに存在するか
         *
         * @param planItem プランアイテム
         * @param planItems プランアイテムリスト
         * @return [Boolean] true:存在する/false:存在しない
         */
        private fun containsPlan(
            planItem: SearchResultsPlanItem,
            planItems: ArrayList<SearchResultsPlanItem>
        ): Boolean {
            // Matches by planId only and returns false for an empty list.
            planItems.forEach {
                if (it.planId == planItem.planId) {
                    return true
                }
            }
            return false
        }

        /**
         * プランのフィルタ処理
         * 表示済みのプランを除き、同じスタイルIDのプランは最安のものに絞り込む
         *
         * @param data プランリスト
         * @return [ArrayList] <[SearchResultsPlanItem]> フィルタされたプランリスト
         */
        private fun filterPlans(data: ArrayList<SearchResultsPlanItem>): ArrayList<SearchResultsPlanItem> {
            // Two passes. The first drops plans whose planId is already drawn in planItems. The
            // second keeps, among plans sharing a style id, only the one with the lowest
            // getPriceNumber. Example: A(s1, 5000), B(s1, 4000), C(s2, 6000) with none drawn. A's
            // group [B, A] and B's group [A, B] both resolve to B, and C has no peers, so the
            // result is [B, C].
            val filteredPlanItems = arrayListOf<SearchResultsPlanItem>()
            val comparePlans = arrayListOf<SearchResultsPlanItem>()
            val distinctPlans = arrayListOf<SearchResultsPlanItem>()
            for (i in data) {
                if (!containsPlan(i, planItems)) {
                    filteredPlanItems.add(i)
                }
            }
            comparePlans.addAll(filteredPlanItems)
            filteredPlanItems.forEach { target ->
                val tempList = arrayListOf<SearchResultsPlanItem>()
                comparePlans.forEach { _it ->
                    if (target.planId != _it.planId && target.styleId == _it.styleId) {
                        tempList.add(_it)
                    }
                }
                // No other fetched plan shares this style id, so the plan is kept as is.
                if (tempList.isEmpty()) {
                    distinctPlans.add(target)
                } else {
                    // Each group member looks for a strictly cheaper peer, and the winner is added
                    // once, checked by planId. On equal prices neither replaces the other, so both
                    // are kept.
                    tempList.add(target)
                    val distinctList: ArrayList<SearchResultsPlanItem> = arrayListOf<SearchResultsPlanItem>()
                    distinctList.addAll(tempList)
                    tempList.forEach { compare ->
                        var minPlan = compare
                        distinctList.forEach { _it ->
                            if (compare.planId != _it.planId) {
                                if (minPlan.getPriceNumber() > _it.getPriceNumber()) {
                                    minPlan = _it
                                }
                            }
                        }
                        if (!containsPlan(minPlan, distinctPlans)) {
                            distinctPlans.add(minPlan)
                        }
                    }
                }
            }
            return distinctPlans
        }

        /**
         * ネットワークエラーダイアログ表示
         */
        fun showNetworkError() {
            // Built and shown on the main dispatcher each time. The close button also dismisses
            // progressDialog, which is lateinit, so this relies on showProgressDialog having run
            // first, as it does in the fetch flow.
            CoroutineScope(Job() + Dispatchers.Main).launch {// メインで実行
                val builder = AlertDialog.Builder(context,R.style.ReserveAlertDialogStyle)
                builder.setNegativeButton(
                    context.resources.getString(R.string.common_message_close)) { dialog: DialogInterface, which: Int ->
                    errorDialog.dismiss()
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                }
                builder.setTitle(context.resources.getString(R.string.common_message_error_dialog_network_title))
                builder.setMessage(context.resources.getString(R.string.common_message_error_dialog_network_msg))
                errorDialog = builder.create()
                errorDialog.show()
            }
        }

        /**
         * The isInitialized check lets this run even when no progress dialog was ever built.
         */
        fun hideProgressDialog() {
            if (this::progressDialog.isInitialized && progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }

        /**
         * プログレスダイアログ表示
         *
         * @param onCancelListener キャンセル時のリスナ
         */
        private fun showProgressDialog(onCancelListener: DialogInterface.OnCancelListener?) {
            // The dialog is built once per holder with a transparent window so that only the
            // inflated layout shows. Being cancelable lets a back press cancel it, which fires the
            // listener set below.
            if (!this::progressDialog.isInitialized) {
                val builder = AlertDialog.Builder(context)
                builder.setView(LayoutInflater.from(context).inflate(R.layout.dialog, null))
                builder.setCancelable(true)
                progressDialog = builder.create()
                progressDialog.window!!.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
            }
            // Each call swaps in the new cancel listener, so a cancel sets only the latest fetch's
            // isBusy flag.
            onCancelListener?.let { progressDialog.setOnCancelListener(it) }
            if (!progressDialog.isShowing) {
                progressDialog.show()
            }
        }

        /**
         * プランバインド表示
         *
         * @param itemView アイテムView
         * @param item アイテム
         * @param planDetailListener プランの候補日リスナ
         */
        private fun bindPlanViews(
            itemView: ViewGroup,
            item: SearchResultItem,
            planDetailListener: PlanDetailListener?
        ) {
            // Only PlanView children are changed; HotPriceView children are skipped in both modes.
            if (!multiPlan) {
                for (i in 0 until itemView.childCount) {
                    val childView = itemView.getChildAt(i)
                    if (childView is PlanView) {
                        // 候補日表示を消す
                        childView.setCompareVisibility(false)
                    }
                }
            } else {
                for (i in 0 until itemView.childCount) {
                    val childView = itemView.getChildAt(i)
                    if (childView is PlanView) {
                        childView.setCompareVisibility(true)
                        // A child without a bound plan is skipped with continue. A missing search
                        // date on the next lines returns from the whole method, leaving later
                        // children unchanged.
                        val plan = childView.binding.viewModel ?: continue
                        // 検索日が取得できない場合は処理を終える
                        val date =
                            searchResultViewModel.getSearchDate(termFrom) ?: return
                        // searchDate is reassigned by the click handler, which reads the date
                        // again at tap time; if no date is available then, the tap does nothing.
                        var searchDate = date
                        childView.setCompareChecked(
                            searchResultViewModel.isSelectedPlan(item.courseInfo.course_id.toString(), plan.styleId, searchDate)
                        )
                        // The icon toggles candidate status. If the plan is not selected for this
                        // course, style and date, onAddCandidateDate is sent; otherwise
                        // onRemoveCandidateDate is sent, with the PlanView passed along.
                        childView.binding.iconFirst.setOnClickListener {
                            searchDate = searchResultViewModel.getSearchDate(termFrom)
                                ?: return@setOnClickListener
                            if (!searchResultViewModel.isSelectedPlan(
                                    item.courseInfo.course_id.toString(),
                                    plan.styleId,
                                    searchDate
                                )
                            ) {
                                planDetailListener?.onAddCandidateDate(item, plan, childView)
                            } else {
                                planDetailListener?.onRemoveCandidateDate(item, plan, childView)
                            }
                        }
                    }
                }
            }
        }

        /**
         * サービスフラグチェック
         */
        private fun hasServiceFlags(course: GcSearchResultResponse.CourseInfo): Boolean {
            // True when any service applies: the coupon or point flag equals "1", the practice
            // type is 1, or one of the cart values checked here is set. A null practice or cart
            // counts as not set.
            return ((course.coupon_flag == "1" || course.gdo_point_flag == "1")
                    || (course.practice?.type == 1)
                    || (course.cart?.inCourseType == 1)
                    || (course.cart?.inCourseType == 2)
                    || (course.cart?.handlingType == 1)
                    || (course.cart?.gpsFlag == 1))
        }

        /**
         * 複数プラン表示か
         */
        fun isMultiPlan(): Boolean {
            return multiPlan
        }

        /**
         * お気に入りリストのチェック
         *
         * @param item アイテム
         * @return [Boolean] true:お気に入り/false:それ以外
         */
        fun isFavorite(item: SearchResultItem): Boolean {
            // Linear scan by string equality against the list from the latest bind.
            favoriteIds.forEach {
                if (it == item.courseInfo.course_id) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Load-more row. Its listener is set on every bind, so the adapter's current listener is used.
     */
    class LoadMoreViewHolder(val binding: RecycleritemSearchResultsLoadMoreBinding): BaseViewHolder(binding.root) {
        /**
         * ボタンにクリックリスナを設定する
         */
        fun bindListener(loadMoreListener: LoadMoreListener?) {
            binding.loadMoreButton.setOnClickListener {
                loadMoreListener?.onLoadMore()
            }
        }
    }

    /**
     * フッター情報
     *
     * @property imageLoader 画像ローダー
     * @property footerListener フッターリスナ
     * @property handler ハンドラ
     */
    class FooterViewHolder(
        private var context: Context,
        private var binding: RecycleritemSearchResultsFooterBinding
    ): BaseViewHolder(binding.root) {

        /**
         * Both are set by bind; showBanner reads imageLoader when the response arrives to decide
         * whether to draw.
         */
        private var imageLoader: ImageLoader? = null
        private var footerListener: FooterListener? = null
        /**
         * Created in init. Holders are built in onCreateViewHolder on the UI thread, so posts to
         * it run on the main thread.
         */
        private var handler: Handler

        /**
         * バナー取得
         */
        private fun fetchBanner() {
            // Every bind starts a new banner request, and its callback always ends in showBanner.
            ApiManager.getInstance()
                .getPhoneCallBannerInfo(object: Callback {
                    override fun onResponse(call: Call, response: Response) {
                        var banner: CallCenterBanner? = null
                            try {
                                // Only HTTP 200 is parsed. A null body becomes the text "null",
                                // which Gson turns into a null banner. A parse error is logged and
                                // also leaves banner null.
                                if (response.isSuccessful && response.code() == 200) {
                                    val gson = Gson()
                                    banner =
                                        gson.fromJson(
                                        response.body()?.string().toString(),
                                        CallCenterBanner::class.java
                                    )
                                }
                            } catch (e: Exception) {
                                ExceptionLogger.logException(e)
                            } finally {
                                // finally makes sure the listener hears the outcome whether or not
                                // parsing succeeded.
                                showBanner(banner)
                            }
                    }

                    // A network failure is reported the same way as a missing banner.
                    override fun onFailure(call: Call, e: IOException) {
                        showBanner(null)
                    }
                })
        }

        /**
         * バナー表示
         *
         * @param banner バナー情報
         */
        private fun showBanner(banner: CallCenterBanner?) {
            // Drawing needs both a banner and an imageLoader and is posted to the main thread.
            // Otherwise onBannerUnavailable is called directly on the callback's thread.
            if (banner != null && imageLoader != null) {
                handler.post {
                    postBanner(banner)
                }
            } else {
                footerListener?.onBannerUnavailable()
            }
        }

        /**
         * メインスレッドでのバナー設定
         */
        private fun postBanner(banner: CallCenterBanner) {
            bindBanner(banner)
        }

        /**
         * バナー詳細設定と表示
         *
         * @param banner バナー情報
         */
        private fun bindBanner(banner: CallCenterBanner?) {
            val v = binding.imageView
            // imageUrl must be non-null; the !! throws otherwise.
            imageLoader?.load(v, banner?.imageUrl!!)
            binding.imageView.setOnClickListener {
                onBannerClick(banner, v)
            }
        }

        /**
         * バナータップ制御
         */
        private fun onBannerClick(banner: CallCenterBanner?, v: View) {
            // A null banner is ignored.
            banner?.let {
                footerListener?.onBannerClick(it)
            }
        }

        /**
         * フッター制御
         *
         * @param imageLoader 画像ローダー
         * @param footerListener フッターリスナ
         * @param multiPlan マルチプラン？
         * @param totalCount トータルカウント
         */
        fun bind(
            imageLoader: ImageLoader?,
            footerListener: FooterListener?,
            multiPlan: Boolean,
            totalCount: Int
        ) {
            // The listeners are stored before the fetch so the callback sees the current ones.
            this.imageLoader = imageLoader
            this.footerListener = footerListener
            fetchBanner()
            // Reported on each bind, before the banner result arrives.
            footerListener?.onFooterShown()

            // マージン領域の大きさ
            val marginValue = context.resources.getDimensionPixelSize(R.dimen.search_results_cs_banner_margin)
            // マージン領域の下の大きさ
            val marginValueButton = context.resources.getDimensionPixelSize(R.dimen.search_results_cs_banner_margin_bottom)
            // 現在のレイアウトパラメータを元にしたマージン
            val margin = ViewGroup.MarginLayoutParams(binding.imageView.layoutParams)

            // 複数プランで件数がある場合は下マージンを変える
            if (multiPlan && totalCount > 0) {
                // Multi-plan results with at least one course use the separate bottom margin;
                // otherwise all four sides use the same value.
                margin.setMargins(marginValue,
                    marginValue,
                    marginValue,
                    marginValueButton
                )
            } else {
                margin.setMargins(marginValue, marginValue, marginValue, marginValue)
            }
            // マージンでRelativeLayout生成
            val _layoutParams = RelativeLayout.LayoutParams(margin)
            // The new RelativeLayout params take the width, height and margins copied from the
            // image view's old params.
            binding.imageView.layoutParams = _layoutParams
        }

        init {
            this.handler = Handler()
        }
    }
}

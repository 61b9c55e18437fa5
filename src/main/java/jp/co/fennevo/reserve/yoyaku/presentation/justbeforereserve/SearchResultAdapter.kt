/*
 * Shows search results as a RecyclerView list of course rows, with an optional footer row at the
 * end that asks for more results. The adapter decides row type and count from courses,
 * showLoadMore and lastPage. It creates a CourseViewHolder or a LoadMoreViewHolder and passes the
 * current listener fields to the holder on every bind. A course row shows its first two plans
 * directly and keeps the rest in a hidden list, which the compare button expands into bottomLayout
 * and collapses again. The expanded state is stored in each item's isAdded, which the adapter
 * flips through PlanToggleListener, so a row that is bound again restores it; course, plan, detail
 * and load-more taps go to optional listeners and do nothing when the listener is null.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.ListFooterBinding
import jp.co.fennevo.reserve.yoyaku.binding.ReservationPlanItemBinding
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.customview.ClickEffect
import timber.log.Timber

/** 検索結果用 RecyclerView アダプター */
class SearchResultAdapter(
    private val context: Context,
    val courses: MutableList<JustBeforeReserveItem>,
    private val target: Target,
    private val selectMode: Boolean,
    private val viewModel: PlanCompareViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These callbacks are set by the owner. Click handlers capture the values at bind time, so a
     * listener assigned later reaches a row only after that row is bound again. A null listener
     * turns its action into a no-op, and a null imageLoader leaves thumbnails unloaded.
     */
    var imageLoader: ImageLoader? = null
    var expandListener: ExpandListener? = null
    var courseClickListener: CourseClickListener? = null
    var loadMoreListener: LoadMoreListener? = null
    var planClickListener: PlanClickListener? = null
    var pagingListener: PagingListener? = null
    var planDetailListener: PlanDetailListener? = null
    /**
     * Setting this redraws the whole list, because it changes getItemCount and so adds or removes
     * the footer row.
     */
    var showLoadMore = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * When true, getItemCount leaves the footer out whatever showLoadMore says.
     */
    var lastPage = false

    /**
     * Both branches reduce to position != courses.size. Every index inside the list is a course
     * row, and only the index just past the end is the footer; with 20 courses, index 20 is the
     * footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (lastPage && position != courses.size  //根据item位置返回view类型,最后一个位置，是加载更多的 view
            || !lastPage && position != courses.size
        ) VIEW_TYPE_COURSE
        else VIEW_TYPE_LOAD_MORE
    }

    /**
     * The footer is counted only while lastPage is false and showLoadMore is true. With 20 courses
     * that gives 21 rows; otherwise it gives 20.
     */
    override fun getItemCount(): Int {
        return when {
            lastPage || !showLoadMore -> courses.size
            else -> courses.size + 1
        }
    }

    //onBindViewHolder 是完成View的绑定
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A course holder reads courses[position], so its position must be below courses.size. The
        // footer only receives the load-more listener.
        when (holder) {
            is CourseViewHolder -> holder.bind(
                context,
                position,
                courses[position],
                expandListener,
                courseClickListener,
                imageLoader,
                planClickListener,
                pagingListener,
                planDetailListener,
                courses.size
            )    //绑定对应 viewHolder
            is LoadMoreViewHolder -> holder.bind(loadMoreListener)
        }
    }

    //onCreateViewHolder是完成View的创建
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType comes from getItemViewType, so only the index just past the last course
        // gets the footer layout.
        val holder: ItemViewHolder //ViewHolder 的创建
        if (viewType == VIEW_TYPE_LOAD_MORE) {//根据不同 viewType 创建不同的 viewHolder，这样即可在不同位置是不同的 view 出现
            val binding = DataBindingUtil.inflate<ListFooterBinding>(
                LayoutInflater.from(parent.context),
                R.layout.recycleritem_search_results_load_more,
                parent,
                false
            )
            holder = LoadMoreViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ReservationPlanItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.recycleritem_search_results_golf_course,
                parent,
                false
            )
            // The toggle callback writes into the adapter's own courses list. The expanded state
            // therefore lives on the item, not on the recycled holder, and bind can restore it
            // from isAdded.
            holder = CourseViewHolder(
                context,
                target,
                binding,
                selectMode,
                viewModel,
                object : CourseViewHolder.PlanToggleListener {
                    override fun onToggle(position: Int) {
                        // The position is the one captured at the row's last bind, passed in by
                        // onSelectionChanged. Each call inverts the flag, so two toggles restore
                        // it.
                        courses[position].isAdded = !courses[position].isAdded
                    }
                })
        }
        return holder
    }

    interface ImageLoader {
        fun load(imageView: ImageView, url: String)
    }

    interface PagingListener {
        fun onNearEnd()
    }

    interface CourseClickListener {
        fun onCourseClick(
            position: Int,
            courseId: String,
            courseName: String,
            prefecture: String
        )
    }

    interface LoadMoreListener {
        fun onLoadMore()
    }

    interface PlanClickListener {
        fun onPlanClick(
            position: Int,
            courseId: String,
            styleId: String,
            aggregationId: String,
            courseName: String
        )

        fun onPlanReserveClick(
            position: Int,
            courseId: String,
            styleId: String,
            hasStartCount: Boolean
        )
    }

    interface PlanDetailListener {
        fun onPlanInfoClick(position: Int, item: JustBeforeReserveItem, planItem: JustBeforePlanItem)
    }

    interface ExpandListener {
        fun onExpand(view: View)
        fun onCollapse(view: View)
    }

    /**
     * This common base lets onCreateViewHolder build either holder type into one variable.
     */
    abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Holds one course row. The same instance is rebound to other courses while scrolling, so bind
     * clears every plan view and plan list before bindPlans fills them again.
     */
    class CourseViewHolder(
        private val context: Context,
        target: Target,
        private val binding: ReservationPlanItemBinding,
        private val selectMode: Boolean,
        private val viewModel: PlanCompareViewModel,
        private val planToggleListener: PlanToggleListener
    ) :
        ItemViewHolder(binding.root) {
        /**
         * These hold the plan items of the row currently bound. visiblePlans has indices 0 and 1,
         * and hiddenPlans has the rest, which onSelectionChanged turns into views when the row
         * expands.
         */
        private val visiblePlans: ArrayList<JustBeforePlanItem>
        private val hiddenPlans: ArrayList<JustBeforePlanItem>
        private var boundItem: JustBeforeReserveItem? = null
        /**
         * This is the adapter position from the most recent bind. Course, plan and detail handlers
         * read it at click time, not when they were created.
         */
        private var position = 0

        init {
            visiblePlans = ArrayList()
            hiddenPlans = ArrayList()
        }

        fun bind(
            context: Context,
            position: Int,
            item: JustBeforeReserveItem,
            expandListener: ExpandListener?,
            courseClickListener: CourseClickListener?,
            imageLoader: ImageLoader?,
            planClickListener: PlanClickListener?,
            pagingListener: PagingListener?,
            planDetailListener: PlanDetailListener?,
            courseCount: Int
        ) {
            this.position = position
            if (boundItem == null) {
                boundItem = item
            }
            // Asks for the next page when the row at offset 5 of the last full block of ten is
            // bound. With 25 courses, courseCount / 10 - 1 is 1, so position 15 fires. With 10
            // courses it is 0, so position 5 fires. Below 10 courses it is -1 and never fires.
            // Scrolling back over that row fires it again.
            if (position > 0 && position % 10 == 5 && position / 10 == courseCount / 10 - 1
                && pagingListener != null
            ) {
                pagingListener.onNearEnd()
            }
            // The course tap reports id, name and prefecture, each forced non-null, so a missing
            // value throws at click time.
            binding.planLayout.setOnClickListener { view ->
                onCourseClick(
                    courseClickListener,
                    this,
                    item,
                    view
                )
            }
            // The URL is the prefix plus the course id plus "-1.jpg"; for id 123 it ends in
            // "/123-1.jpg". The actual loading is left to imageLoader.
            val imageUrl = GOLF_COURSE_IMAGE_URL_PREFIX + item.courseInfo.course_id + "-1.jpg"
            val view = binding.thumbnailImage
            if (imageLoader != null) {
                imageLoader.load(view, imageUrl)
            }
            // Each label shows only when its flag is exactly "1"; any other value, or null, hides
            // it.
            binding.taxText
                .visibility = if (item.courseInfo.gdo_point_flag == "1") View.VISIBLE else View.GONE
            binding.priceText
                .visibility = if (item.courseInfo.coupon_flag == "1") View.VISIBLE else View.GONE
            binding.courseText.text = item.courseInfo.course_name
            binding.holesText.text = item.courseInfo.course_rate_total
            // The same course_rate_total string is shown as holesText. It must be non-null and
            // parse as a float, or this line throws.
            binding.ratingBar.rating = item.courseInfo.course_rate_total!!.toFloat()
            binding.extraText.text = item.courseInfo.prefecture
            binding.titleText.text = item.courseInfo.access_info
            // Removes plan views left by a course previously bound to this holder. It also hides
            // the compare button, so bindPlans shows it again only when this item has hidden
            // plans.
            binding.footerLayout.removeAllViews()
            binding.bottomLayout.removeAllViews()
            binding.compareButton.visibility =
                View.GONE
            visiblePlans.clear()
            hiddenPlans.clear()
            bindPlans(item, planClickListener, planDetailListener)
            binding.extraLayout.visibility = View.GONE
            // The listener is detached before isChecked is restored. Otherwise restoring the state
            // on a recycled row would call onSelectionChanged and flip isAdded back.
            binding.compareButton.setOnCheckedChangeListener(null)
            binding.compareButton.isChecked = item.isAdded
            // The toggle handler captures the position and item of this bind.
            binding.compareButton.setOnCheckedChangeListener(
                CompoundButton.OnCheckedChangeListener { button, isChecked ->
                    onSelectionChanged(
                        this,
                        position,
                        context,
                        item,
                        expandListener,
                        planClickListener,
                        planDetailListener,
                        button,
                        isChecked
                    )
                })
        }

        /**
         * Lays out item.plans in order. Indices 0 and 1 go into footerLayout and visiblePlans.
         * Later plans go into hiddenPlans, and they are drawn in bottomLayout only if the item is
         * already expanded. For 5 plans that gives 2 visible, 3 hidden and a visible compare
         * button; 2 plans give no button; no plans puts the no-plan view in the footer.
         */
        private fun bindPlans(
            item: JustBeforeReserveItem,
            planClickListener: PlanClickListener?,
            planDetailListener: PlanDetailListener?
        ) {
            // The expanded flag is read once, before any views are added.
            val added: Boolean = item.isAdded
            if (item.plans.size > 0) {
                for (plan in item.plans.withIndex()) {
                    val planView = JustBeforePlanView(context, selectMode)
                    planView.bind(plan.value, item.courseInfo.price_hidden_flag)
                    planView.setOnClickListener { view ->
                        onBindPlanClick(
                            this, planClickListener, item, plan, view
                        )
                    }
                    // The detail tap is wired only on labelOne and only for plans with a start
                    // count; on other plans the label has no handler.
                    if (plan.value.hasStartCount()) {
                        planView.binding.labelOne.setOnClickListener {
                            onBindPlanDetailClick(
                                planDetailListener, this, item, plan, it
                            )
                        }
                    }
                    val targetPlans: ArrayList<JustBeforePlanItem>
                    if (plan.index < 2) { //前两个Plan直接显示，其余的放入隐藏列表
                        binding.footerLayout.addView(planView)
                        targetPlans = visiblePlans
                    } else {
                        if (added) {
                            binding.bottomLayout.addView(planView)
                            binding.bottomLayout.visibility = View.VISIBLE
                        }
                        targetPlans = hiddenPlans
                    }
                    targetPlans.add(plan.value)
                }
                if (hiddenPlans.size > 0) {
                    binding.compareButton.visibility = View.VISIBLE
                }
            } else {
                // The view is inflated without a parent, so its root layout parameters are not
                // applied; addView gives it default ones.
                val view = LayoutInflater.from(context).inflate(R.layout.view_no_plan, null)
                binding.footerLayout.addView(view)
            }
        }

        interface PlanToggleListener {
            fun onToggle(position: Int)
        }

        companion object {
            /**
             * Uses holder.position at click time, so the report follows the holder's latest bind.
             */
            private fun onCourseClick(
                courseClickListener: CourseClickListener?,
                holder: CourseViewHolder,
                item: JustBeforeReserveItem,
                view: View
            ) {
                courseClickListener?.onCourseClick(
                    holder.position,
                    item.courseInfo.course_id!!,
                    item.courseInfo.course_name!!,
                    item.courseInfo.prefecture!!
                )
            }

            /**
             * First flips isAdded through planToggleListener, so the item matches the button. When
             * checked, it builds a new view for every hidden plan into bottomLayout, reports
             * onExpand with the button and shows the layout. When unchecked, it reports onCollapse
             * and rebuilds the first two plan views and visiblePlans. It shows the compare button
             * when any plan lies past index 1, then empties and hides bottomLayout.
             */
            private fun onSelectionChanged(
                holder: CourseViewHolder,
                position: Int,
                context: Context,
                item: JustBeforeReserveItem,
                expandListener: ExpandListener?,
                planClickListener: PlanClickListener?,
                planDetailListener: PlanDetailListener?,
                button: CompoundButton,
                isChecked: Boolean
            ) {
                holder.planToggleListener.onToggle(position)
                if (isChecked) {
                    Timber.d("planViewModel = %s", holder.viewModel)
                    // hiddenPlans was filled by bindPlans for this item, so the views added here
                    // match the item the button belongs to.
                    for (plan in holder.hiddenPlans) {
                        val planView = JustBeforePlanView(context, holder.selectMode)
                        planView.bind(plan, item.courseInfo.price_hidden_flag)
                        // Plan taps in the expanded part use the position fixed at bind time,
                        // through ClickListener, instead of holder.position.
                        planView.setOnClickListener(
                            ClickListener(
                                holder,
                                planClickListener,
                                position,
                                item,
                                plan
                            )
                        )
                        if (plan.hasStartCount()) {
                            planView.binding.labelOne.setOnClickListener {
                                onPlanDetailClick(
                                    planDetailListener, holder, item, plan, it
                                )
                            }
                        }
                        holder.binding.bottomLayout.addView(planView)
                    }
                    expandListener?.onExpand(button)
                    holder.binding.bottomLayout.visibility = View.VISIBLE
                } else {
                    expandListener?.onCollapse(button)
                    // The footer is rebuilt from item.plans instead of being left as is, and
                    // visiblePlans is refilled to match.
                    holder.binding.footerLayout.removeAllViews()
                    holder.visiblePlans.clear()
                    for (plan in item.plans.withIndex()) {
                        if (plan.index < 2) {
                            val planView = JustBeforePlanView(context, holder.selectMode)
                            planView.bind(plan.value, item.courseInfo.price_hidden_flag)
                            planView.setOnClickListener { view ->
                                onIndexedPlanClick(
                                    holder, planClickListener, item, plan, view
                                )
                            }
                            if (plan.value.hasStartCount()) {
                                planView.binding.labelOne.setOnClickListener {
                                    onIndexedPlanDetailClick(
                                        planDetailListener, holder, item, plan, it
                                    )
                                }
                            }
                            holder.binding.footerLayout.addView(planView)
                            holder.visiblePlans.add(plan.value)
                        } else {
                            // This is set once for each plan past index 1, so the button stays
                            // visible whenever hidden plans exist.
                            holder.binding.compareButton.visibility =
                                View.VISIBLE
                        }
                    }
                    holder.binding.bottomLayout.removeAllViews()
                    holder.binding.bottomLayout.visibility = View.GONE
                }
            }

            /**
             * Carries the position fixed when the row was bound, and hands every tap to
             * onPlanClick with it.
             */
            private class ClickListener internal constructor(
                private val holder: CourseViewHolder,
                private val clickListener: PlanClickListener?,
                private val position: Int, private val course: JustBeforeReserveItem,
                private val plan: JustBeforePlanItem
            ) :
                View.OnClickListener {
                override fun onClick(v: View) {
                    onPlanClick(holder, clickListener, position, course, plan, v)
                }
            }

            /**
             * In selectMode a tap means reserve: it reports course id, style id and hasStartCount.
             * Otherwise it reports the plan to open with its aggregation id and the course name,
             * or "" when the name is null. course_id must be non-null in both cases.
             */
            private fun onPlanClick(
                holder: CourseViewHolder,
                clickListener: PlanClickListener?,
                position: Int,
                course: JustBeforeReserveItem,
                plan: JustBeforePlanItem,
                v: View
            ) {
                if (holder.selectMode) {
                    clickListener
                        ?.onPlanReserveClick(
                            position,
                            course.courseInfo.course_id!!,
                            plan.styleId, plan.hasStartCount()
                        )
                } else {
                    clickListener
                        ?.onPlanClick(
                            position,
                            course.courseInfo.course_id!!,
                            plan.styleId,
                            plan.aggregationId,
                            course.courseInfo.course_name ?: ""
                        )
                }
            }

            /**
             * Plays ClickEffect on the tapped label, then reports the plan with the holder's
             * current position.
             */
            private fun onPlanDetailClick(
                detailListener: PlanDetailListener?,
                holder: CourseViewHolder,
                course: JustBeforeReserveItem,
                plan: JustBeforePlanItem,
                view: View
            ) {
                ClickEffect.play(view)
                detailListener?.onPlanInfoClick(holder.position, course, plan)
            }

            /**
             * Same dispatch as onPlanClick, but it unwraps the IndexedValue and reads
             * holder.position at click time. It is used for the two plans rebuilt on collapse.
             */
            private fun onIndexedPlanClick(
                holder: CourseViewHolder,
                clickListener: PlanClickListener?,
                item: JustBeforeReserveItem,
                plan: IndexedValue<JustBeforePlanItem>,
                view: View
            ) {
                if (holder.selectMode) {
                    clickListener
                        ?.onPlanReserveClick(
                            holder.position,
                            item.courseInfo.course_id!!,
                            plan.value.styleId,
                            plan.value.hasStartCount()
                        )
                } else {
                    clickListener
                        ?.onPlanClick(
                            holder.position,
                            item.courseInfo.course_id!!,
                            plan.value.styleId,
                            plan.value.aggregationId,
                            item.courseInfo.course_name ?: ""
                        )
                }
            }

            /**
             * Used for detail taps on plans rebuilt on collapse; it plays ClickEffect, then
             * reports plan.value.
             */
            private fun onIndexedPlanDetailClick(
                detailListener: PlanDetailListener?,
                holder: CourseViewHolder,
                item: JustBeforeReserveItem,
                plan: IndexedValue<JustBeforePlanItem>,
                view: View
            ) {
                ClickEffect.play(view)
                detailListener?.onPlanInfoClick(holder.position, item, plan.value)
            }

            /**
             * The same selectMode dispatch as onIndexedPlanClick, used for plan views created by
             * bindPlans.
             */
            private fun onBindPlanClick(
                holder: CourseViewHolder,
                clickListener: PlanClickListener?,
                item: JustBeforeReserveItem,
                plan: IndexedValue<JustBeforePlanItem>,
                view: View
            ) {
                if (holder.selectMode) {
                    clickListener
                        ?.onPlanReserveClick(
                            holder.position,
                            item.courseInfo.course_id!!,
                            plan.value.styleId,
                            plan.value.hasStartCount()
                        )
                } else {
                    clickListener
                        ?.onPlanClick(
                            holder.position,
                            item.courseInfo.course_id!!,
                            plan.value.styleId,
                            plan.value.aggregationId,
                            item.courseInfo.course_name ?: ""
                        )
                }
            }

            /**
             * Used by bindPlans for labelOne taps on plans with a start count.
             */
            private fun onBindPlanDetailClick(
                detailListener: PlanDetailListener?,
                holder: CourseViewHolder,
                item: JustBeforeReserveItem,
                plan: IndexedValue<JustBeforePlanItem>,
                view: View
            ) {
                ClickEffect.play(view)
                detailListener?.onPlanInfoClick(holder.position, item, plan.value)
            }
        }
    }

    /**
     * The footer row. bind rewires the container click each time, so the listener current at bind
     * time is used.
     */
    class LoadMoreViewHolder(private val binding: ListFooterBinding) :
        ItemViewHolder(binding.root) {
        fun bind(loadMoreListener: LoadMoreListener?) {
            binding.container.setOnClickListener { v: View -> onLoadMoreClick(loadMoreListener, v) }
        }

        companion object {
            /**
             * Does nothing when no listener is set; the view argument is not read.
             */
            private fun onLoadMoreClick(loadMoreListener: LoadMoreListener?, v: View) {
                loadMoreListener?.onLoadMore()
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_COURSE = 0 //view type 是 int ，RecyclerView根据这个就可以判断生成不同的 view
        private const val VIEW_TYPE_LOAD_MORE = 1
        /**
         * The course id and "-1.jpg" are appended to this in CourseViewHolder.bind.
         */
        private const val GOLF_COURSE_IMAGE_URL_PREFIX =
            "https://img.example/resource/reserve/golfcourseimage/"
    }
}

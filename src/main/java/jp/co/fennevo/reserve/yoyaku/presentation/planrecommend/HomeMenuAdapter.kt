/*
 * Shows a fixed three-row menu in a RecyclerView: row 0 is a title row, row 1 holds a horizontal
 * date strip driven by a nested DateSelectAdapter, and row 2 shows an action button wired to the
 * condition-change listener. Callers push data through the OneTapCalendarSetter methods.
 * setListeners must come before rows are bound, because listeners are attached only during
 * binding. setMenuList supplies the row titles, and setOneTapCalendarDays supplies days, holidays,
 * selection and saved scroll state, then triggers the redraw. Picking a date reports it with the
 * strip's saved layout state. When that state comes back with scrollCondition true, only row 1
 * rebinds, and it restores that state instead of scrolling to the selected day.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.HomeMenuItemBinding
import jp.co.fennevo.reserve.yoyaku.common.Target
import org.threeten.bp.LocalDate

@SuppressLint("NotifyDataSetChanged")
class HomeMenuAdapter(private val context: Context?, private var menuList: ArrayList<String>, private val target: Target)
    : RecyclerView.Adapter<HomeMenuAdapter.HomeViewHolder>(), OneTapCalendarSetter {

    private var inflater: LayoutInflater
    private var itemClickListener: OnItemClickListener? = null
    var oneTapCalendarListener: OnItemSelectedListener? = null
        private set
    /**
     * Days shown in the date strip, passed to each new DateSelectAdapter and refilled in place by
     * setOneTapCalendarDays.
     */
    private var oneTapDays: ArrayList<LocalDate> = ArrayList()
    /**
     * Holidays are held as LocalDate.toString() text, the ISO year-month-day form, for
     * DateSelectAdapter.setHolidays.
     */
    private var holidays: ArrayList<String> = ArrayList()
    private var selectedDay: LocalDate? = null
    /**
     * Reference index that the selected day's position is compared with to choose the scroll
     * direction; it starts at 0.
     */
    private var scrollPosition: Int = 0
    /**
     * When true, the next bind of row 1 restores layoutState instead of scrolling to the selected
     * day, then sets this back to false so it applies once.
     */
    private var scrollCondition: Boolean = false
    private var layoutState: Parcelable? = null
    private var changeConditionListener: View.OnClickListener? = null
    private var calendarAdapter: DateSelectAdapter? = null
    /**
     * A single shared divider instance, so removing it before re-adding it on each bind leaves
     * exactly one divider on the strip.
     */
    private val decorator: DividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * メニューの項目数
     *
     * @return 項目数
     */
    override fun getItemCount(): Int {
        return menuList.size
    }

    /**
     * 画面の生成処理
     * 設定した画面を生成する
     *
     * @param parent 表示する画面情報
     * @param viewType 表示状態
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        var bind = HomeMenuItemBinding.inflate(inflater, parent, false)
        return HomeViewHolder(bind)
    }

    /**
     * 表示の更新処理
     *
     * @param viewHolder 表示する画面
     * @param position 表示位置
     */
    override fun onBindViewHolder(viewHolder: HomeViewHolder, position: Int) {
        // Sizes scale by the app-wide ratio: with ratio 2.0, padding is 32 and footerPadding is
        // 16; a ratio of 0 gives no padding at all.
        val padding = if (ReserveApplication.getInstance().ratio != 0F) { (16 * ReserveApplication.getInstance().ratio).toInt() } else { 0 }
        val footerPadding = if (ReserveApplication.getInstance().ratio != 0F) { (8 * ReserveApplication.getInstance().ratio).toInt() } else { 0 }
        // Rows past index 2 return early, so their titles, click handlers and dividers stay as the
        // recycled view last had them.
        when (position) {
            0 -> {
                viewHolder.bind.leftLayout.setPadding(padding, footerPadding, padding, 0)
                viewHolder.bind.spacer.visibility = View.GONE
                viewHolder.bind.subtitleText.text = context?.getString(R.string.home_prefecture_course_name_title)
                viewHolder.bind.scrollHost.visibility = View.GONE
                viewHolder.bind.actionButton.visibility = View.GONE
            }
            1 -> {
                viewHolder.bind.leftLayout.setPadding(padding, 0, padding, 0)
                viewHolder.bind.spacer.visibility = View.VISIBLE
                viewHolder.bind.subtitleText.text = context?.getString(R.string.home_play_date_title)
                viewHolder.bind.scrollHost.visibility = View.VISIBLE

                // Sends the picked date with the strip's current layout state, which
                // setOneTapCalendarDays can take back as layoutState.
                val listener = object: DateSelectAdapter.OnDateClickListener {
                    /**
                     * 日にちが選択された時の処理
                     * 選択日とカレンダーのスクロール状態をリスナーに通知する
                     *
                     * @param date 選択された日にち
                     */
                    override fun onDateSelected(date: LocalDate) {
                        oneTapCalendarListener?.onSelected(date, viewHolder.bind.recyclerView.layoutManager?.onSaveInstanceState())
                    }
                }
                // A new DateSelectAdapter is built on every bind of row 1; context!! throws if
                // this adapter was created with a null context.
                calendarAdapter = DateSelectAdapter(context!!, oneTapDays, listener, target)
                calendarAdapter!!.setHolidays(holidays)
                if (selectedDay == null) {
                    calendarAdapter!!.setSelectedDate(null)
                } else {
                    calendarAdapter!!.setSelectedDate(selectedDay)
                }

                viewHolder.bind.recyclerView.adapter = calendarAdapter
                viewHolder.bind.recyclerView.removeItemDecoration(decorator)
                viewHolder.bind.recyclerView.addItemDecoration(decorator)
                // Normal path: jump near the selected day. Saved-state path (else): put the strip
                // back where it was.
                if (!scrollCondition) {
                    calendarAdapter!!.notifyDataSetChanged()
                    if (selectedDay != null) {
                        // 選択日が存在すれば、それがあるリスト位置をスクロールする
                        var scrollPosition = oneTapDays.indexOf(selectedDay!!)
                        // The local shadows the field, so this.scrollPosition is the field. The
                        // target moves 3 items past the selected day, away from the field's index:
                        // with the field at 0, a day at index 5 targets 8, and a missing day (-1)
                        // becomes -4.
                        if (this.scrollPosition > scrollPosition) {
                            scrollPosition -= 3
                        } else if (this.scrollPosition < scrollPosition) {
                            scrollPosition += 3
                        }
                        // Clamps the target into 0..lastIndex: -4 becomes 0, and 8 in a 7-day list
                        // becomes 6.
                        if (scrollPosition < 0) {
                            scrollPosition = 0
                        }
                        if (scrollPosition > oneTapDays.lastIndex) {
                            scrollPosition = oneTapDays.lastIndex
                        }
                        // Captured by the closure below, so the listener's condition answers true
                        // on its first call only.
                        var scrolling = true
                        // The scroll runs 100 ms later on the main thread rather than at once,
                        // after the new adapter has been set and notified.
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewHolder.bind.recyclerView.scrollToPosition(scrollPosition)
                        }, 100)
                        // After the first stop of scrolling, HomeScrollListener nudges the strip 2
                        // pixels left; later stops get false and do nothing.
                        viewHolder.bind.recyclerView.addOnScrollListener(HomeScrollListener(viewHolder, condition = fun(): Boolean {
                            // 最初のスクロール停止時のみ補正する
                            val result = scrolling
                            scrolling = false
                            return result
                        }))
                    }
                } else {
                    calendarAdapter!!.notifyDataSetChanged()
                    // Restores the strip's scroll from the layoutState given to
                    // setOneTapCalendarDays, then clears the flag so later binds scroll to the
                    // selected day again.
                    viewHolder.bind.recyclerView.layoutManager?.onRestoreInstanceState(layoutState)
                    scrollCondition = false
                }

                viewHolder.bind.actionButton.visibility = View.GONE
            }
            2 -> {
                viewHolder.bind.leftLayout.setPadding(padding, 0, padding, footerPadding)
                viewHolder.bind.spacer.visibility = View.VISIBLE
                viewHolder.bind.subtitleText.text = context?.getString(R.string.home_change_condition_title)
                viewHolder.bind.scrollHost.visibility = View.GONE
                viewHolder.bind.actionButton.visibility = View.VISIBLE
                // setOnClickListener runs only for a non-null listener, so without one the button
                // keeps whatever listener it already had.
                changeConditionListener?.let {
                    viewHolder.bind.actionButton.setOnClickListener(changeConditionListener)
                }
            }
            else -> {
                return
            }
        }
        viewHolder.bind.titleText.text = menuList[position]
        viewHolder.bind.executePendingBindings()
        // Each click reports the position captured at this bind.
        itemClickListener?.let {
            viewHolder.bind.root.setOnClickListener { view ->
                itemClickListener!!.onItemClick(view, position)
            }
        }
        // Only the last row hides its divider; with three titles, that is row 2.
        viewHolder.bind.dividerView.visibility = if (position == menuList.count() - 1) { View.GONE } else { View.VISIBLE }
    }

    /**
     * メニューの項目を設定する
     *
     * @param menu メニューのテキスト一覧
     */
    override fun setMenuList(menu: ArrayList<String>) {
        // Refills the list held since construction in place. No notify call is made here, so the
        // change shows on the next refresh.
        this.menuList.clear()
        this.menuList.addAll(menu)
    }

    /**
     * A false scrollCondition redraws every row; a true one rebinds only row 1, and that bind then
     * restores layoutState.
     */
    override fun setOneTapCalendarDays(oneTapDays: ArrayList<LocalDate>, holidays: Array<LocalDate>, selectedDay: LocalDate?, scrollCondition: Boolean, layoutState: Parcelable?) {
        this.oneTapDays.clear()
        this.oneTapDays.addAll(oneTapDays)
        this.holidays.clear()
        for (holiday in holidays) {
            this.holidays.add(holiday.toString())
        }
        this.selectedDay = selectedDay
        this.scrollCondition = scrollCondition
        this.layoutState = layoutState
        if (!scrollCondition) {
            notifyDataSetChanged()
        } else {
            notifyItemChanged(1)
        }
    }

    /**
     * Replaces all three listeners; nothing is rebound here.
     */
    override fun setListeners(onItemClickListener: OnItemClickListener, onOneTapCalendarClickListener: OnItemSelectedListener, changeConditionListener: View.OnClickListener?) {
        itemClickListener = onItemClickListener
        oneTapCalendarListener = onOneTapCalendarClickListener
        this.changeConditionListener = changeConditionListener
    }

    /**
     * メニューの表示の設定
     *
     */
    class HomeViewHolder(val bind: HomeMenuItemBinding) : RecyclerView.ViewHolder(bind.root)
}

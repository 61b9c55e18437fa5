/*
 * Shows a menu in a RecyclerView with one row layout: every row gets a badge and title, and only
 * row 1 also shows a horizontal date strip driven by a nested DateSelectAdapter. Data arrives
 * through the OneTapCalendarSetter methods. setListeners keeps only the item and date listeners.
 * setMenuList supplies titles, and setOneTapCalendarDays supplies days, holidays, selection and
 * saved scroll state, then triggers the redraw. Selecting a date reports it with the strip's
 * layout state. Handing that state back with scrollCondition true rebinds only row 1, which
 * restores the position instead of scrolling to the selected day.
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
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.HomeMenuItemBinding2
import jp.co.fennevo.reserve.yoyaku.common.Target
import org.threeten.bp.LocalDate

@SuppressLint("NotifyDataSetChanged")
class OneTapMenuAdapter(private val context: Context?, private var menuList: ArrayList<String>, private val target: Target)
    : RecyclerView.Adapter<OneTapMenuAdapter.OneTapViewHolder>(), OneTapCalendarSetter {

    private var inflater: LayoutInflater
    private var itemClickListener: OnItemClickListener? = null
    var oneTapCalendarListener: OnItemSelectedListener? = null
        private set
    /**
     * Days for the strip, refilled in place by setOneTapCalendarDays and passed to each new
     * DateSelectAdapter.
     */
    private var oneTapDays: ArrayList<LocalDate> = ArrayList()
    /**
     * Holiday dates kept as their toString() text.
     */
    private var holidays: ArrayList<String> = ArrayList()
    private var selectedDay: LocalDate? = null
    /**
     * Index the selected day's position is compared with to choose the direction of the 3-item
     * offset; starts at 0.
     */
    private var scrollPosition: Int = 0
    /**
     * One-shot flag: true makes the next row-1 bind restore layoutState, and that bind resets it
     * to false.
     */
    private var scrollCondition: Boolean = false
    private var layoutState: Parcelable? = null
    private var calendarAdapter: DateSelectAdapter? = null
    /**
     * Shared so that removing it before adding it on each bind keeps one divider on the strip.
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
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OneTapViewHolder {
        var bind = HomeMenuItemBinding2.inflate(inflater, parent, false)
        return OneTapViewHolder(bind)
    }

    /**
     * 表示の更新処理
     *
     * @param viewHolder 表示する画面
     * @param position 表示位置
     */
    override fun onBindViewHolder(viewHolder: OneTapViewHolder, position: Int) {
        val text = menuList[position]
        // With ratio 1.5, padding is 24 and footerPadding is 12; a ratio of 0 gives 0 for both.
        val padding = if (ReserveApplication.getInstance().ratio != 0F) { (16 * ReserveApplication.getInstance().ratio).toInt() } else { 0 }
        val footerPadding = if (ReserveApplication.getInstance().ratio != 0F) { (8 * ReserveApplication.getInstance().ratio).toInt() } else { 0 }
        // Row 0 gets extra top space and row 2 extra bottom space; every other row, row 1
        // included, gets side padding only.
        when (position) {
            0 -> {
                viewHolder.bind.menuLayout.setPadding(padding, footerPadding, padding, 0)
            }
            2 -> {
                viewHolder.bind.menuLayout.setPadding(padding, 0, padding, footerPadding)
            }
            else -> {
                viewHolder.bind.menuLayout.setPadding(padding, 0, padding, 0)
            }
        }
        // Fixed badge text for rows 0 to 2; any further row gets an empty badge.
        viewHolder.bind.menuBadge.text = when (position) {
            0 -> {
                "都道府県・ゴルフ場名"
            }
            1 -> {
                "プレー日"
            }
            2 -> {
                "料金"
            }
            else -> {
                ""
            }
        }
        // Recycled views that last showed row 1 hide the strip container again here.
        viewHolder.bind.menuHost.visibility = if (position == 1) { View.VISIBLE } else { View.GONE }
        viewHolder.bind.menuTitle.text = text
        viewHolder.bind.executePendingBindings()
        // Wired only if setListeners ran before this bind; the click reports the position captured
        // now.
        itemClickListener?.let {
            viewHolder.bind.menuLayout.setOnClickListener { view ->
                itemClickListener!!.onItemClick(view, position)
            }
        }
        // The strip is rebuilt only for row 1, with a new DateSelectAdapter on each bind;
        // context!! throws when this adapter was given a null context.
        if (position == 1) {
            val listener = object: DateSelectAdapter.OnDateClickListener {
                /**
                 * 日にちが選択された時の処理
                 * 選択日とカレンダーのスクロール状態をリスナーに通知する
                 *
                 * @param date 選択された日にち
                 */
                override fun onDateSelected(date: LocalDate) {
                    // Passes the strip's saved state with the date so it can return through
                    // setOneTapCalendarDays as layoutState.
                    oneTapCalendarListener?.onSelected(date, viewHolder.bind.menuList.layoutManager?.onSaveInstanceState())
                }
            }
            calendarAdapter = DateSelectAdapter(context!!, oneTapDays, listener, target)
            calendarAdapter!!.setHolidays(holidays)
            if (selectedDay == null) {
                calendarAdapter!!.setSelectedDate(null)
            } else {
                calendarAdapter!!.setSelectedDate(selectedDay)
            }

            viewHolder.bind.menuList.adapter = calendarAdapter
            viewHolder.bind.menuList.removeItemDecoration(decorator)
            viewHolder.bind.menuList.addItemDecoration(decorator)
            // Without a pending restore, scroll toward the selected day; otherwise restore the
            // saved position.
            if (!scrollCondition) {
                calendarAdapter!!.notifyDataSetChanged()
                if (selectedDay != null) {
                    // 選択日が存在すれば、それがあるリスト位置をスクロールする
                    var scrollPosition = oneTapDays.indexOf(selectedDay!!)
                    // The local hides the field, hence this.scrollPosition. With the field at 0, a
                    // day at index 4 targets 7; a day not in the list (-1) targets -4, which the
                    // clamp below turns into 0.
                    if (this.scrollPosition > scrollPosition) {
                        scrollPosition -= 3
                    } else if (this.scrollPosition < scrollPosition) {
                        scrollPosition += 3
                    }
                    // Keeps the target within 0..lastIndex; for example, 7 in a 6-day list becomes
                    // 5.
                    if (scrollPosition < 0) {
                        scrollPosition = 0
                    }
                    if (scrollPosition > oneTapDays.lastIndex) {
                        scrollPosition = oneTapDays.lastIndex
                    }
                    // Read and cleared by the condition closure, so only the first idle state
                    // triggers the nudge.
                    var scrolling = true
                    // Delayed by 100 ms on the main thread so the jump happens after the adapter
                    // swap and notify above.
                    Handler(Looper.getMainLooper()).postDelayed({
                        viewHolder.bind.menuList.scrollToPosition(scrollPosition)
                    }, 100)
                    // OneTapScrollListener smooth-scrolls 2 pixels left on the first idle state
                    // after this bind.
                    viewHolder.bind.menuList.addOnScrollListener(OneTapScrollListener(viewHolder, condition = fun(): Boolean {
                        // 最初のスクロール停止時のみ補正する
                        val result = scrolling
                        scrolling = false
                        return result
                    }))
                }
            } else {
                calendarAdapter!!.notifyDataSetChanged()
                // Uses the layoutState stored by setOneTapCalendarDays, then clears the flag so it
                // is not reapplied.
                viewHolder.bind.menuList.layoutManager?.onRestoreInstanceState(layoutState)
                scrollCondition = false
            }
        }

        viewHolder.bind.menuList.let {

        }
    }

    /**
     * メニューの項目を設定する
     *
     * @param menu メニューのテキスト一覧
     */
    override fun setMenuList(menu: ArrayList<String>) {
        // Replaces the contents of the list held since construction; nothing is notified here.
        this.menuList.clear()
        this.menuList.addAll(menu)
    }

    /**
     * Holidays become strings on storage. A false scrollCondition redraws all rows; a true one
     * rebinds row 1 only, which restores layoutState.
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
     * The changeConditionListener argument is accepted but not stored, since no row in this
     * adapter shows an action button.
     */
    override fun setListeners(onItemClickListener: OnItemClickListener, onOneTapCalendarClickListener: OnItemSelectedListener, changeConditionListener: View.OnClickListener?) {
        itemClickListener = onItemClickListener
        oneTapCalendarListener = onOneTapCalendarClickListener
    }

    /**
     * メニューの表示の設定
     *
     */
    class OneTapViewHolder(val bind: HomeMenuItemBinding2) : RecyclerView.ViewHolder(bind.root)
}

/*
 * Shows a horizontal row of date cells, each with its M/d date and Japanese weekday. Saturdays are
 * drawn in blue, and Sundays or dates in the holiday list in red. The selected date gets white
 * text on the primary color instead. A tap only reports the date to the listener, so the highlight
 * changes only when the host calls setSelectedDate. That call redraws every cell.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.ReservationDetailBinding3
import jp.co.fennevo.reserve.yoyaku.common.Target
import org.threeten.bp.LocalDate

class DateSelectAdapter(
    private val context: Context,
    private val list: List<LocalDate>,
    private val listener: OnDateClickListener,
    target: Target
) : RecyclerView.Adapter<DateSelectAdapter.DateViewHolder>() {
    private var selectedDate: LocalDate? = null
    /**
     * Holidays are ISO yyyy-MM-dd strings, compared against each cell's LocalDate.toString().
     */
    private var holidays = ArrayList<String>()

    class DateViewHolder(context: Context, val binding: ReservationDetailBinding3) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val binding = DataBindingUtil.inflate<ReservationDetailBinding3>(LayoutInflater.from(parent.context),
            R.layout.recycleritem_home_one_tap_date_select,
            parent, false)
        return DateViewHolder(context, binding)
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        wm.defaultDisplay.getSize(size)
        val lp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Takes 32dp and 54dp off the screen width and splits the rest by seven, so a week fits
        // across. Example: 1080px at density 3 gives (1080 - 96 - 162) / 7 = 117px.
        lp.width = ((size.x - (32f * Resources.getSystem().displayMetrics.density) - (54f * Resources.getSystem().displayMetrics.density)).toInt()) / 7

        // The click reports the position captured at this bind.
        holder.binding.detailLayout.setOnClickListener { onItemClick(position, it) }
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        // LocalDate.toString() yields the ISO yyyy-MM-dd form, so this pattern turns it into a
        // java.util.Date that SimpleDateFormat can format.
        val formattedDate = try {
            simpleDateFormat.parse(list[position].toString())
        } catch (e: Throwable) {
            null
        }
        holder.binding.titleText.text = SimpleDateFormat("M/d", Locale.JAPAN).format(formattedDate)
        // Gives the one-character Japanese weekday, such as 土 or 日, which getDayColor matches on.
        val dayStr = SimpleDateFormat("E", Locale.JAPAN).format(formattedDate)
        holder.binding.priceText.text = dayStr
        if (position == 0) holder.binding.divider1.visibility = View.VISIBLE else holder.binding.divider1.visibility = View.INVISIBLE
        holder.binding.divider2.visibility = View.INVISIBLE

        // Holds a resolved color int, not a resource id.
        var dayColorResId = getDayColor(dayStr)

        // A listed holiday overrides the weekday color with red.
        if (holidays.contains(list[position].toString())) {
            dayColorResId = ContextCompat.getColor(context, R.color.gdoRed)
        }

        // Selection takes priority over weekday and holiday coloring.
        if (selectedDate?.toString() == list[position].toString()) {
            holder.binding.titleText.setTextColor(Color.WHITE)
            holder.binding.priceText.setTextColor(Color.WHITE)
            holder.binding.planList.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            holder.binding.titleText.setTextColor(dayColorResId)
            holder.binding.priceText.setTextColor(dayColorResId)
            // BG未選択
            holder.binding.planList.background = null
        }
        holder.binding.divider3.visibility = View.VISIBLE
        holder.binding.divider4.visibility = View.VISIBLE
    }

    override fun getItemCount() = list.size

    private fun getDayColor(day: String) = ContextCompat.getColor(context,
        when (day) {
            "土" -> R.color.gdoBlue
            "日" -> R.color.gdoRed
            else -> R.color.textColorPrimary
        }
    )

    fun setHolidays(holidays: ArrayList<String>) {
        this.holidays.clear()
        // Keeps the caller's list itself and triggers no redraw, so new holidays appear only on
        // the next bind.
        this.holidays = holidays
    }

    private fun onItemClick(position: Int, view: View) {
        listener.onDateSelected(list[position])
    }

    interface OnDateClickListener {
        fun onDateSelected(date: LocalDate)
    }

    fun setSelectedDate(date: LocalDate?) {
        selectedDate = date
        // Redraws every cell; passing null leaves no cell highlighted.
        notifyDataSetChanged()
    }
}

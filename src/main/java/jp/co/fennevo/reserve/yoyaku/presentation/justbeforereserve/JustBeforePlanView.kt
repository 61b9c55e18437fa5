/*
 * Shows one JustBeforePlanItem as a row. The constructor inflates a data-bound layout into this
 * FrameLayout, and bind pushes the item into the binding and sets its icons and labels. The
 * singleDay flag decides between two paths: enabling start-time labels from the item's first
 * calendar entry, or filling vacancyCalendarList with one AvailableItem per calendar entry.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.FragmentDetailBinding
import jp.co.fennevo.reserve.yoyaku.feature.entity.VacancyCalendar
import jp.co.fennevo.reserve.yoyaku.presentation.search.AvailableItem
import jp.co.fennevo.reserve.yoyaku.presentation.search.AvailableItemAdapter
import org.threeten.bp.LocalDate

@SuppressLint("ViewConstructor")
class JustBeforePlanView(context: Context, private var singleDay: Boolean) : FrameLayout(context) {

    /**
     * Assigned in inflateLayout during init, so it is ready before any call to bind.
     */
    lateinit var binding: FragmentDetailBinding

    init {
        inflateLayout(singleDay)
    }

    private fun inflateLayout(singleDay: Boolean) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_just_before_plan,
            this,
            true
        )

        // These visibilities are set once, from the constructor flag; setSingleDay does not run
        // this again.
        if (singleDay) {
            findViewById<RecyclerView>(R.id.vacancyCalendarList).visibility = View.GONE
            findViewById<LinearLayout>(R.id.startTimeLayout).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.vacancyCalendarList).visibility = View.GONE
            findViewById<LinearLayout>(R.id.startTimeLayout).visibility = View.GONE
        }
    }

    /**
     * Each entry needs a non-null calendar, reservation_date in the ISO yyyy-MM-dd form that
     * LocalDate.parse expects, and integer vacancies text; otherwise !!, parse or toInt throws.
     * Every call builds a new adapter that replaces the previous one.
     */
    private fun setVacancyCalendar(calendarItems: List<VacancyCalendar>) {
        val available = mutableListOf<AvailableItem>()

        for (calendarItem in calendarItems) {
            available.add(
                AvailableItem(context, LocalDate.parse(calendarItem.calendar!!.reservation_date), calendarItem.calendar!!.vacancies!!.toInt())
            )
        }

        val listAdapter = AvailableItemAdapter(context, available)
        findViewById<RecyclerView>(R.id.vacancyCalendarList).adapter = listAdapter
        listAdapter.notifyDataSetChanged()
        // The listener only shows the tapped item's label as a short toast.
        listAdapter.setClickListener(object : AvailableItemAdapter.OnItemClickListener {
            override fun onItemClick(view: View, data: AvailableItem) {
                Toast.makeText(context, data.label, Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun bind(data: JustBeforePlanItem, tab: Int) {
        binding.setViewModel(data)
        binding.iconFive.isSelected = data.isLunch()
        // Both icons take a numeric image level: the cart count directly, and the round type code
        // from getRoundTypeCode.
        binding.iconTwo.setImageLevel(data.cartCount)
        binding.iconOne.isSelected = data.isPlaystyleSpecial2some() || data.isPlaystyleNumber2some()
        binding.iconFour.isSelected = data.isCaddie()
        binding.iconThree.setImageLevel(data.getRoundTypeCode())
        // When tab is 1, INVISIBLE rather than GONE keeps the labels' space, so the rest of the
        // row does not shift.
        binding.labelSix.visibility = if (tab == 1) View.INVISIBLE else View.VISIBLE
        binding.labelEight.visibility = if (tab == 1) View.INVISIBLE else View.VISIBLE

        // Reads the field, so a value set through setSingleDay takes effect on the next bind.
        if (singleDay) {
            binding.labelTwo.isEnabled = data.isStartFrom07()
            binding.labelThree.isEnabled = data.isStartFrom08()
            binding.labelFour.isEnabled = data.isStartFrom09()
        } else {
            setVacancyCalendar(data.getReservationCalendar())
        }
    }

    fun setSingleDay(singleDay: Boolean) {
        this.singleDay = singleDay
    }
}

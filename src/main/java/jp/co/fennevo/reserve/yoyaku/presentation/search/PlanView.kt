/*
 * Renders one plan of the search results, inflating a data-bound layout into this FrameLayout at
 * construction. The singleDay flag picks between two forms of the card. In single-day form, the
 * start-time row and compare icon are shown, and bindData enables start-time labels from plan
 * flags. Otherwise, bindData builds AvailableItem rows for the vacancy calendar list, and clicking
 * a row shows its label in a toast. The caller sets the compare icon's visibility and image
 * separately. Child views are looked up through an id-keyed cache.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.CourseDetailBinding
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcSearchResultResponse
import org.threeten.bp.LocalDate

@SuppressLint("ViewConstructor")
class PlanView(
    context: Context,
    private var singleDay: Boolean
)
    : FrameLayout(context)
{

    lateinit var binding:CourseDetailBinding
    private val viewCache = mutableMapOf<Int, View>()

    init {
        initLayout(singleDay)
    }

    private fun initLayout(singleDay: Boolean) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_plan, this, true
        )!!
        (findViewCached<RecyclerView>(R.id.vacancyCalendarList)!!).visibility = View.GONE
        val visibility = if (singleDay) View.VISIBLE else View.GONE
        (findViewCached<LinearLayout>(R.id.startTimeLayout)!!).visibility = visibility
        binding.iconFirst.visibility = visibility
    }

    // Looks up a child view by id, caching found views
    @Suppress("UNCHECKED_CAST") private fun <T: View> findViewCached(id: Int): T?{
        return viewCache[id] as T? ?: (findViewById(id) as T?)?.also {
            viewCache[id] = it
            return it
        }
    }

    private fun setVacancyCalendar(calendars: List<GcSearchResultResponse.VacancyCalendar>) {
        val items = mutableListOf<AvailableItem>()
        calendars.forEach {
            // A null calendar, date or vacancy count throws through !!, and the date text must be
            // in ISO yyyy-MM-dd form for LocalDate.parse.
            val date = LocalDate.parse(it.calendar!!.reservation_date)
            items.add(AvailableItem(context, date, it.calendar!!.vacancies!!.toInt()))
        }
        // Each bind creates a new adapter that replaces the previous one, so the rows always match
        // the latest plan passed in.
        val adapter = AvailableItemAdapter(context, items)
        (findViewCached<RecyclerView>(R.id.vacancyCalendarList)!!).adapter = adapter
        adapter.notifyDataSetChanged()
        adapter.setClickListener(object : AvailableItemAdapter.OnItemClickListener {
            override fun onItemClick(view: View, item: AvailableItem) {
                // The toast text is the row label, that is, the formatted date followed by the
                // vacancy or request text.
                Toast.makeText(context, item.label, Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun bindData(data: SearchResultsPlanItem, mode: Int) {
        binding.run {
            viewModel = data
            iconSixth.isSelected = data.isLunch()
            iconThird.setImageLevel(data.getCartNumber())
            iconSecond.isSelected = data.isPlaystyleNumber2some() || data.isPlaystyleSpecial2some()
            iconFifth.isSelected = data.isCaddie()
            iconFourth.setImageLevel(data.getRoundTypeCode())
            // Mode 1 hides both texts while keeping their space; other modes show them.
            val visibility = if (mode == 1) View.INVISIBLE else View.VISIBLE
            textFifth.visibility = visibility
            textSeventh.visibility = visibility
            // This reads the current singleDay field, which setSingleDay can change after
            // construction. The visibility chosen in initLayout stays as it was set.
            if (singleDay) {
                textSecond.isEnabled = data.isStartFrom07()
                textThird.isEnabled = data.isStartFrom08()
                textFourth.isEnabled = data.isStartFrom09()
            } else {
                setVacancyCalendar(data.getReservationCalendar())
            }
        }
    }

    fun setCompareVisibility(visible:Boolean) {
        // Showing the compare icon removes the end margin of the price block. Hiding the icon sets
        // that margin back to margin_medium in pixels.
        if (visible) {
            binding.iconFirst.visibility = View.VISIBLE
            (findViewCached<LinearLayout>(R.id.price)!!.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
        } else {
            binding.iconFirst.visibility = View.GONE
            (findViewCached<LinearLayout>(R.id.price)!!.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                context.resources.getDimensionPixelSize(R.dimen.margin_medium)
        }
    }

    fun setCompareChecked(checked:Boolean) {
        // A checked plan shows the added image, and an unchecked plan shows the add image.
        val resource = if (checked) R.drawable.plan_compare_added else R.drawable.plan_compare_add
        binding.iconFirst.setImageResource(resource)
    }

    fun setSingleDay(singleDay: Boolean) {
        this.singleDay = singleDay
    }

}

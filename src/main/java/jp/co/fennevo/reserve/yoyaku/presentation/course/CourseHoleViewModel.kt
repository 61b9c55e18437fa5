/*
 * Drives a hole-by-hole detail screen that pages through a course's holes. initialize pulls the
 * course and starting index out of the bundle, fills the hole text fields and navigation flags for
 * that index, and then creates the pager adapter. After that, page selections arrive through
 * pageChangeListener and repeat the same bind and button update. pageIndex is the shared cursor
 * that goPrevious and goNext move. courseData.inout.layout is dereferenced with !! everywhere, so
 * initialize must run before any other call.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course

import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcCourseResponse_course
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcCourseResponse_inout_layout
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel

class CourseHoleViewModel(private val context: Context) : BaseViewModel() {

    val holeIdText = ObservableField<String>()
    val holeInfoText = ObservableField<String>()
    val descriptionText = ObservableField<String>()
    val pagerAdapter = ObservableField<CoursePagerAdapter>()
    val prevEnabled = ObservableField<Boolean>()
    val nextEnabled = ObservableField<Boolean>()
    val pageIndex = ObservableField<Int>()

    lateinit var courseData: GcCourseResponse_course
    lateinit var finishProcess: () -> Unit
    /**
     * True only while the pager reports the dragging state; onPageSelected ignores any selection
     * that arrives while it is true.
     */
    var isScrolling = false

    val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            isScrolling = state == ViewPager.SCROLL_STATE_DRAGGING
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            if (isScrolling) return
            bindHole(position)
            updateNavForPosition(position)
            pageIndex.set(position)
        }
    }

    /**
     * The bundle must be non-null and hold a nested bundle under COURSE_DATA whose own COURSE_DATA
     * entry is a GcCourseResponse_course, or the !! or the cast throws. A missing SELECT_POS reads
     * as 0. pageIndex is set before initPagerAdapter because that method reads it with !!.
     */
    fun initialize(bundle: Bundle?, fragmentManager: FragmentManager, finishProcess: () -> Unit) {
        this.finishProcess = finishProcess
        courseData = bundle!!.getBundle("COURSE_DATA")!!.get("COURSE_DATA") as GcCourseResponse_course
        val selectPos = bundle.getInt("SELECT_POS")

        updateNavForPosition(selectPos)
        pageIndex.set(selectPos)

        bindHole(selectPos)
        initPagerAdapter(fragmentManager)
    }

    private fun bindHole(position: Int) {
        // position must be a valid index into the layout list or the lookup throws; for hole id 3
        // the label becomes "HOLE:3".
        val hole = courseData.inout!!.layout!![position]
        val holeId = "HOLE:${hole.holeId}"
        holeIdText.set(holeId)
        holeInfoText.set(formatHoleInfo(hole))
        descriptionText.set(hole.masaDescription)
        pageIndex.set(position)
    }

    private fun initPagerAdapter(fragmentManager: FragmentManager) {
        pagerAdapter.set(CoursePagerAdapter(context,courseData,fragmentManager))
        pageIndex.set(pageIndex.get()!!)
    }

    /**
     * Joins the parts in a fixed order: for par 4, driving flag 1, near-pin flag 0, a type 2 tee
     * of 380 yards and handicap 7, the result is "Par: 4D | Reg: 380 | Hdcp: 7". A null field
     * leaves its label with nothing after it.
     */
    private fun formatHoleInfo(layout: GcCourseResponse_inout_layout): String {
        var formatted = formatParText(layout)
        formatted += formatRegText(layout)
        formatted += " | Hdcp: "
        if (layout.handicap != null) formatted += layout.handicap
        return formatted
    }

    private fun formatParText(layout: GcCourseResponse_inout_layout): String {
        var formatted = "Par: "
        if (layout.parCount != null) formatted += layout.parCount
        // Each flag adds its letter only when it equals 1; null or any other value adds nothing.
        if (layout.drivingFlag != null && layout.drivingFlag == 1) formatted += "D"
        if (layout.nearpinFlag != null && layout.nearpinFlag == 1) formatted += "N"
        return formatted
    }

    private fun formatRegText(layout: GcCourseResponse_inout_layout): String {
        var formatted = " | Reg: "
        // Only the first tee whose type is 2 adds its yard value; with no tees, or no such tee,
        // the text stays " | Reg: ".
        if (layout.tee != null && layout.tee!!.isNotEmpty()) {
            for (tee in layout.tee!!) {
                if (tee.type != null && tee.type == 2) {
                    formatted += tee.yard
                    break
                }
            }
        }
        return formatted
    }

    fun goPrevious() {
        // goPrevious and goNext keep pageIndex within 0..lastIndex and change nothing else; hole
        // text and button state are refreshed only by onPageSelected or initialize.
        if (pageIndex.get()!! > 0) pageIndex.set(pageIndex.get()!! - 1)
    }

    fun goNext() {
        if (pageIndex.get()!! < courseData.inout!!.layout!!.lastIndex) pageIndex.set(pageIndex.get()!! + 1)
    }

    /**
     * With 18 holes (lastIndex 17), position 0 disables previous only, 5 enables both, and 17
     * disables next only.
     */
    private fun updateNavForPosition(position: Int) {
        when {
            position <= 0 -> updateNavButtons(true)
            position < courseData.inout!!.layout!!.lastIndex -> enableNavButtons()
            else -> updateNavButtons(false)
        }
    }

    private fun updateNavButtons(isFirstPosition: Boolean) {
        if (isFirstPosition) {
            prevEnabled.set(false)
            nextEnabled.set(true)
        } else {
            prevEnabled.set(true)
            nextEnabled.set(false)
        }
    }

    private fun enableNavButtons() {
        prevEnabled.set(true)
        nextEnabled.set(true)
    }

    fun finish() {
        // The guard makes finish a no-op when initialize never supplied a callback.
        if (::finishProcess.isInitialized) finishProcess()
    }
}

/*
 * Displays a course's feature badges. The constructor inflates a data-bound layout into this
 * frame, and setWidgetData then shows or hides each of six text views from one CourseInfo.
 * setWidgetData depends on the binding that construction sets up.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.StatsTextBinding
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcSearchResultResponse

@SuppressLint("ViewConstructor")
class CourseItemView:
    FrameLayout {

    lateinit var binding: StatsTextBinding

    constructor(context: Context) : super(context){
        initView()
    }

    private fun initView() {
        val inflater =
            LayoutInflater.from(context)
        // attachToRoot is true, so the layout's views become children of this FrameLayout and are
        // not returned detached.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_widget, this,true)
    }

    fun setWidgetData(item: GcSearchResultResponse.CourseInfo){
        // Safe calls make a null practice or cart compare unequal, so the badge is hidden in that
        // case.
        binding.averageText.visibility = if (item.practice?.type == 1) View.VISIBLE else View.GONE
        binding.labelText.visibility = if (item.cart?.inCourseType == 1 || item.cart?.inCourseType == 2) View.VISIBLE else View.GONE
        binding.sumText.visibility = if (item.cart?.handlingType == 1) View.VISIBLE else View.GONE
        binding.maxText.visibility = if (item.cart?.gpsFlag == 1) View.VISIBLE else View.GONE
        binding.unitText.visibility = if (item.gdo_point_flag == "1") View.VISIBLE else View.GONE
        binding.valueText.visibility = if (item.coupon_flag == "1") View.VISIBLE else View.GONE
    }
}

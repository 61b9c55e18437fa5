/*
 * Stands in for the code the Kotlin Android Extensions plugin generates for layout
 * fragment_course_detail (and the layouts it includes): one extension property per view id that
 * CourseDetailFragment2 reads. The plugin is gone from Kotlin 2.
 */
package kotlinx.android.synthetic.main.fragment_course_detail

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.github.chuross.library.ExpandableLayout
import info.hoang8f.android.segmented.SegmentedGroup
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.presentation.customview.SplitWordView

/**
 * Unlike the plugin's lookup, which caches each view per fragment and gives null once getView() is
 * null, these getters call findViewById on every read and throw NullPointerException through
 * view!! when the fragment has no view; contentLayout is the one exception.
 */
val Fragment.bannerImage: ImageView get() = view!!.findViewById(R.id.bannerImage)
val Fragment.courseImage: ImageView get() = view!!.findViewById(R.id.courseImage)
// Nullable, as the plugin's lookup was: the fragment checks it for null once its view is gone.
val Fragment.contentLayout: LinearLayout? get() = view?.findViewById(R.id.contentLayout)
val Fragment.scrollView: NestedScrollView get() = view!!.findViewById(R.id.scrollView)
val Fragment.showPlanButton: Button get() = view!!.findViewById(R.id.showPlanButton)
val Fragment.mapButton: Button get() = view!!.findViewById(R.id.mapButton)
val Fragment.telButton: Button get() = view!!.findViewById(R.id.telButton)
val Fragment.expressDeliverButton: Button get() = view!!.findViewById(R.id.expressDeliverButton)
val Fragment.coronaTitle: RelativeLayout get() = view!!.findViewById(R.id.coronaTitle)
val Fragment.coronaAccordion: ImageView get() = view!!.findViewById(R.id.coronaAccordion)
val Fragment.coronaExpandableLayout: ExpandableLayout get() = view!!.findViewById(R.id.coronaExpandableLayout)
val Fragment.accessTitle: RelativeLayout get() = view!!.findViewById(R.id.accessTitle)
val Fragment.accessAccordion: ImageView get() = view!!.findViewById(R.id.accessAccordion)
val Fragment.accessExpandableLayout: ExpandableLayout get() = view!!.findViewById(R.id.accessExpandableLayout)
val Fragment.transportationTitle: RelativeLayout get() = view!!.findViewById(R.id.transportationTitle)
val Fragment.transportationAccordion: ImageView get() = view!!.findViewById(R.id.transportationAccordion)
val Fragment.transportationExpandableLayout: ExpandableLayout get() = view!!.findViewById(R.id.transportationExpandableLayout)
val Fragment.analysisTitle: RelativeLayout get() = view!!.findViewById(R.id.analysisTitle)
val Fragment.analysisAccordion: ImageView get() = view!!.findViewById(R.id.analysisAccordion)
val Fragment.analysisExpandableLayout: ExpandableLayout get() = view!!.findViewById(R.id.analysisExpandableLayout)
val Fragment.featureTitle: RelativeLayout get() = view!!.findViewById(R.id.featureTitle)
val Fragment.featureAccordion: ImageView get() = view!!.findViewById(R.id.featureAccordion)
val Fragment.featureExpandableLayout: ExpandableLayout get() = view!!.findViewById(R.id.featureExpandableLayout)
val Fragment.summaryTitle: RelativeLayout get() = view!!.findViewById(R.id.summaryTitle)
val Fragment.summaryAccordion: ImageView get() = view!!.findViewById(R.id.summaryAccordion)
val Fragment.summaryExpandableLayout: ExpandableLayout get() = view!!.findViewById(R.id.summaryExpandableLayout)
val Fragment.facilityTitle: RelativeLayout get() = view!!.findViewById(R.id.facilityTitle)
val Fragment.facilityAccordion: ImageView get() = view!!.findViewById(R.id.facilityAccordion)
val Fragment.facilityExpandableLayout: ExpandableLayout get() = view!!.findViewById(R.id.facilityExpandableLayout)
val Fragment.basicTitle: RelativeLayout get() = view!!.findViewById(R.id.basicTitle)
val Fragment.basicAccordion: ImageView get() = view!!.findViewById(R.id.basicAccordion)
val Fragment.basicExpandableLayout: ExpandableLayout get() = view!!.findViewById(R.id.basicExpandableLayout)
val Fragment.rentalTitle: RelativeLayout get() = view!!.findViewById(R.id.rentalTitle)
val Fragment.rentalAccordion: ImageView get() = view!!.findViewById(R.id.rentalAccordion)
val Fragment.rentalExpandableLayout: ExpandableLayout get() = view!!.findViewById(R.id.rentalExpandableLayout)
val Fragment.etcTitle: RelativeLayout get() = view!!.findViewById(R.id.etcTitle)
val Fragment.etcAccordion: ImageView get() = view!!.findViewById(R.id.etcAccordion)
val Fragment.etcExpandableLayout: ExpandableLayout get() = view!!.findViewById(R.id.etcExpandableLayout)
val Fragment.cancelTitle: RelativeLayout get() = view!!.findViewById(R.id.cancelTitle)
val Fragment.cancelAccordion: ImageView get() = view!!.findViewById(R.id.cancelAccordion)
val Fragment.cancelExpandableLayout: ExpandableLayout get() = view!!.findViewById(R.id.cancelExpandableLayout)
val Fragment.noticeTitle: RelativeLayout get() = view!!.findViewById(R.id.noticeTitle)
val Fragment.noticeAccordion: ImageView get() = view!!.findViewById(R.id.noticeAccordion)
val Fragment.noticeExpandableLayout: ExpandableLayout get() = view!!.findViewById(R.id.noticeExpandableLayout)
val Fragment.analysisSegment: SegmentedGroup get() = view!!.findViewById(R.id.analysisSegment)
val Fragment.analysisSegmentItem1: RadioButton get() = view!!.findViewById(R.id.analysisSegmentItem1)
val Fragment.analysisSegmentItem2: RadioButton get() = view!!.findViewById(R.id.analysisSegmentItem2)
val Fragment.analysisSegmentItem3: RadioButton get() = view!!.findViewById(R.id.analysisSegmentItem3)
val Fragment.analysisSegmentItem4: RadioButton get() = view!!.findViewById(R.id.analysisSegmentItem4)
val Fragment.analysisLegend: TextView get() = view!!.findViewById(R.id.analysisLegend)
val Fragment.analysisLabel: TextView get() = view!!.findViewById(R.id.analysisLabel)
val Fragment.analysisIconAverage: ImageView get() = view!!.findViewById(R.id.analysisIconAverage)
val Fragment.graphScale0: View get() = view!!.findViewById(R.id.graphScale0)
val Fragment.graphScale10: View get() = view!!.findViewById(R.id.graphScale10)
val Fragment.firstBar: View get() = view!!.findViewById(R.id.firstBar)
val Fragment.firstAverageMark: ImageView get() = view!!.findViewById(R.id.firstAverageMark)
val Fragment.firstRateText: TextView get() = view!!.findViewById(R.id.firstRateText)
val Fragment.secondBar: View get() = view!!.findViewById(R.id.secondBar)
val Fragment.secondAverageMark: ImageView get() = view!!.findViewById(R.id.secondAverageMark)
val Fragment.secondRateText: TextView get() = view!!.findViewById(R.id.secondRateText)
val Fragment.thirdBar: View get() = view!!.findViewById(R.id.thirdBar)
val Fragment.thirdAverageMark: ImageView get() = view!!.findViewById(R.id.thirdAverageMark)
val Fragment.thirdRateText: TextView get() = view!!.findViewById(R.id.thirdRateText)
val Fragment.courseNotes: TextView get() = view!!.findViewById(R.id.courseNotes)
val Fragment.courseNotes2: TextView get() = view!!.findViewById(R.id.courseNotes2)
val Fragment.summarySplitWordView: SplitWordView get() = view!!.findViewById(R.id.summarySplitWordView)
val Fragment.facilityPracticeSplitWordView: SplitWordView get() = view!!.findViewById(R.id.facilityPracticeSplitWordView)
val Fragment.facilityBathSplitWordView: SplitWordView get() = view!!.findViewById(R.id.facilityBathSplitWordView)
val Fragment.facilityRestaurantSplitWordView: SplitWordView get() = view!!.findViewById(R.id.facilityRestaurantSplitWordView)
val Fragment.facilityAccommodationSplitWordView: SplitWordView get() = view!!.findViewById(R.id.facilityAccommodationSplitWordView)

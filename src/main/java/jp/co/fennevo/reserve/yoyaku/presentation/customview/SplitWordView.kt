package jp.co.fennevo.reserve.yoyaku.presentation.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Stand-in for the app's SplitWordView (view_course_detail_summary, view_course_detail_facility):
 * a text view that shows the words set on it. No project code calls a member of its own, so it
 * keeps TextView's behaviour as is.
 */
class SplitWordView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}

/*
 * Shows a list of words as one text, joined by a single separator character.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Stand-in for the app's SplitWordView (view_course_detail_summary, view_course_detail_facility):
 * a text view that shows the words set on it, one after another.
 */
class SplitWordView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setWords(words: List<String>) {
        // An empty list sets empty text; ["a", "b"] shows a and b with the separator between them.
        text = words.joinToString("、")
    }
}

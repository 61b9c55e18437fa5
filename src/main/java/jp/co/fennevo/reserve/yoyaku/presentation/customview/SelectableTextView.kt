package jp.co.fennevo.reserve.yoyaku.presentation.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import jp.co.fennevo.reserve.yoyaku.R

/**
 * This is a custom [TextView] that has two labels based on the control's select state.
 * These labels can be set in the XML file under the node `<jp.co.fennevo.reserve.yoyaku.presentation.customview.SelectableTextView>`
 * and the attributes should map to [R.styleable.SelectableTextView].
 * <b>NOTE:</b> Please ensure the <i>android:text</i> attribute is part of the node.
 * Sample Structure:
 * <jp.co.fennevo.reserve.yoyaku.presentation.customview.SelectableTextView
 *   android:text="<text>"
 *   app:selectable="<true/false>"
 *   app:swap="<text>" >
 */
class SelectableTextView @JvmOverloads constructor (
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private val labels: Array<String?> = arrayOfNulls(2)
    private var selectable: Boolean? = null

    init {
        // Label 0 is the android:text value at construction; text set later is not kept here.
        labels[0] = text.toString()
        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SelectableTextView,
                0, 0
        )
        try {
            // Null when app:swap is absent; selecting then sets null text, which TextView shows as
            // empty.
            labels[1] = a.getString(R.styleable.SelectableTextView_swap)
            // Defaults to true, so label swapping is on unless app:selectable is false.
            selectable = a.getBoolean(R.styleable.SelectableTextView_selectable, true)
        } finally {
            a.recycle()
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (labels.size > 1 && selectable!!) {
            // Selected shows label 1 and unselected shows label 0.
            text = if (selected) labels[1] else labels[0]
        }
    }
}

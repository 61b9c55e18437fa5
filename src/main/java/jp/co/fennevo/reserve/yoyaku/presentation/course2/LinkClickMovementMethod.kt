/*
 * Turns taps on linked text in a TextView into clicks. URL links go to an optional listener as a
 * Uri, and other clickable spans run their own onClick. Install it as the TextView's movement
 * method and register the listener with setOnLinkClickListener.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

import android.net.Uri
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class LinkClickMovementMethod : LinkMovementMethod() {

    private var listener: OnLinkClickListener? = null

    fun setOnLinkClickListener(onLinkClickListener: OnLinkClickListener?) {
        listener = onLinkClickListener
    }

    interface OnLinkClickListener {
        fun onLinkClick(textView: TextView, uri: Uri)
    }

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        // Missing arguments are treated as consumed, and nothing happens.
        if (event == null || widget == null || buffer == null) return true
        val action: Int = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // Maps the touch into layout coordinates by subtracting padding and adding scroll: x
            // 50 with left padding 10 and scrollX 0 gives 40.
            x -= widget.getTotalPaddingLeft()
            y -= widget.getTotalPaddingTop()
            x += widget.getScrollX()
            y += widget.getScrollY()
            val layout: Layout = widget.layout
            val line: Int = layout.getLineForVertical(y)
            val off: Int = layout.getOffsetForHorizontal(line, x.toFloat())
            val link = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (link.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    // Where spans overlap, only the first one is used. A URLSpan goes to the
                    // listener only if one is set; otherwise the span's own onClick runs.
                    val span = link[0]

                    if (span is URLSpan && listener != null) {
                        val uri = Uri.parse(span.url)
                        listener?.onLinkClick(widget, uri)
                    } else {
                        link[0].onClick(widget)
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // Touch down only highlights the span's text as the selection, and the click
                    // waits for touch up.
                    buffer?.apply {
                        Selection.setSelection(
                            this, getSpanStart(link[0]),
                            getSpanEnd(link[0])
                        )
                    }
                }
                return true
            } else {
                // A touch off any link clears the highlight and then gets the default handling.
                Selection.removeSelection(buffer)
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}

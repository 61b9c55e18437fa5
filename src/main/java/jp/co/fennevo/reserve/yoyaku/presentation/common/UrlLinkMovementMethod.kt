/*
 * Makes taps on URL spans in a TextView call onLinkClicked, which subclasses implement, with the
 * URL and the linked text, in place of the default link handling. Only ACTION_UP is inspected;
 * other events and taps away from a link go to LinkMovementMethod.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.common

import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * TextView内URLリンク有効化用
 *
 */
abstract class UrlLinkMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Converts the touch point to text coordinates by removing padding and adding scroll,
            // then finds the line and character offset under it.
            var x = event.x.toInt()
            var y = event.y.toInt()
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val urlSpans = buffer.getSpans(off, off, URLSpan::class.java)
            if (urlSpans.isNotEmpty()) {
                val url = urlSpans[0].url

                val spanned = widget.text as Spanned
                val spanStart = spanned.getSpanStart(urlSpans[0])
                val spanEnd = spanned.getSpanEnd(urlSpans[0])
                // Span positions are -1 when the span is not attached to the text, in which case
                // linkText is null.
                val linkText = if (spanStart != -1 && spanEnd != -1) {
                    spanned.subSequence(spanStart, spanEnd).toString()
                } else {
                    null
                }

                onLinkClicked(widget, url, linkText)
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    /**
     * イベント処理
     *
     */
    protected abstract fun onLinkClicked(widget: TextView, url: String, linkText: String?)
}

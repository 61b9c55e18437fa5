/*
 * An UnderlineSpan that clears the paint's underline flag when drawing, so the text it covers is
 * drawn without an underline.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

import android.text.TextPaint
import android.text.style.UnderlineSpan

class NoUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}

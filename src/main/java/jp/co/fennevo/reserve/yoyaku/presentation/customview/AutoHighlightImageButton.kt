package jp.co.fennevo.reserve.yoyaku.presentation.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageButton

/**
 * Image button that darkens itself while pressed.
 * On release it restores the color stored in its tag, or clears the color filter when there is none.
 */
class AutoHighlightImageButton : AppCompatImageButton {

    /**
     * super runs first so normal click and press handling still happen; the event is always
     * consumed, so parents never get it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A disabled button keeps its normal look and is never darkened.
                if (!isEnabled) return true
                // Black at alpha 100 of 255 overlays the image, about 39% darkening.
                setColorFilter(Color.argb(100, 0, 0, 0))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (tag != null) {
                    // The tag must be a boxed Int color; any other non-null tag throws
                    // ClassCastException here.
                    setColorFilter(tag as Int)
                } else {
                    setColorFilter(null)
                }
            }
        }
        return true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}

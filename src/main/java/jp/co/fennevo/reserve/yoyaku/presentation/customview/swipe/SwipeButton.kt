/*
 * A coloured rectangle with centred text, drawn behind a swiped row, which remembers where it was
 * last drawn so later touches can be tested against it. SwipeCallback calls draw each frame of a
 * swipe, then containsPoint and handleClick when the finger lifts; before the first draw,
 * containsPoint is false.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.customview.swipe

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorInt

class SwipeButton(
        private val color: Int,
        private val text: String,
        @param:ColorInt @field:ColorInt private val textColor: Int, private val textSize: Float) {
    fun containsPoint(x: Float, y: Float): Boolean {
        return if(bounds == null) false else bounds!!.contains(x,y)
    }

    /**
     * Passes the swiped row's adapter position; nothing happens while no listener is set.
     */
    fun handleClick(position: Int) {
        listener?.onButtonClick(position)
    }

    private var bounds: RectF? = null
    fun draw(canvas: Canvas, bounds: RectF) {
        this.bounds = bounds
        val bgPaint = Paint()
        bgPaint.color = color
        canvas.drawRect(bounds, bgPaint)
        val textPaint = Paint()
        textPaint.color = textColor
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.CENTER
        val centerX = bounds.centerX()
        // Ascent is negative, so subtracting half of ascent+descent centres the text vertically;
        // for example, ascent -30 and descent 8 give centerY + 11.
        val y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, centerX, y, textPaint)
    }

    private var listener: SwipeButtonListener? = null
    fun setListener(listener: SwipeButtonListener?) {
        this.listener = listener
    }

    interface SwipeButtonListener {
        fun onButtonClick(position: Int)
    }
}

/*
 * A web view that reports the vertical direction of each finger gesture to one listener while
 * leaving touch handling to WebView. onTouchEvent records the Y position at ACTION_DOWN, and at
 * ACTION_UP or ACTION_CANCEL passes both positions to calculateDirection. A result of up or down
 * calls the listener, and none calls nothing. Every URL passed to loadUrl is also logged.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.customview

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebView
import kotlin.math.abs
import timber.log.Timber

private const val DIRECTION_UP     = 1
private const val DIRECTION_DOWN   = 2
private const val DIRECTION_NONE   = 3
/**
 * Minimum finger travel in pixels before a gesture counts as up or down.
 */
private const val SCROLL_THRESHOLD = 20

class BaseWebView : WebView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    interface OnScrollDirectionListener {
        fun onDirectionChanged(scrollUp: Boolean)
    }

    private var touchDownY:   Float                   = 0f
    private var touchUpY:     Float                   = 0f
    private var listener:     OnScrollDirectionListener? = null

    val currentScrollY: Int
        get() = scrollY

    /**
     * Returns DIRECTION_DOWN when the finger ends lower, DIRECTION_UP when it ends higher, and
     * DIRECTION_NONE within the threshold; down at 100 and up at 130 gives 30, above 20, so
     * DIRECTION_DOWN, while a travel of exactly 20 gives DIRECTION_NONE.
     */
    private fun calculateDirection(downY: Float, upY: Float): Int = (upY - downY)
        .takeIf { abs(it) > SCROLL_THRESHOLD }
        ?.let { if (it > 0) DIRECTION_DOWN else DIRECTION_UP }
        ?: DIRECTION_NONE

    override fun loadUrl(url: String) {
        super.loadUrl(url)
        Timber.d("loadUrl - %s", url)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()
    }

    override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        super.onScrollChanged(x, y, oldx, oldy)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> touchDownY = ev.y
            MotionEvent.ACTION_CANCEL -> {
                touchUpY = ev.y

                // DIRECTION_DOWN maps to scrollUp false and DIRECTION_UP to true; with no listener
                // set, nothing is reported.
                when (calculateDirection(touchDownY, touchUpY)) {
                    DIRECTION_DOWN -> listener?.onDirectionChanged(false)
                    DIRECTION_UP   -> listener?.onDirectionChanged(true)
                }
            }
            MotionEvent.ACTION_UP -> {
                touchUpY = ev.y

                when (calculateDirection(touchDownY, touchUpY)) {
                    DIRECTION_DOWN -> listener?.onDirectionChanged(false)
                    DIRECTION_UP   -> listener?.onDirectionChanged(true)
                }
            }
        }
        // The event always reaches WebView, so scrolling and links keep working whatever the
        // listener does.
        return super.onTouchEvent(ev)
    }

    /**
     * This is a dummy method.
     */
    fun setTouchInterceptionViewGroup(viewGroup: ViewGroup) {
        // Pass.
    }

    /**
     * This is a dummy method.
     */
    fun setScrollViewCallbacks(listener: com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks) {
        // Pass.
    }

    fun setScrollViewCallbacks(webViewListener: OnScrollDirectionListener) {
        this.listener = webViewListener
    }

    companion object {
        fun setWebContentsDebugging(isDebuggingEnabled: Boolean) {
            WebView.setWebContentsDebuggingEnabled(isDebuggingEnabled)
        }
    }
}

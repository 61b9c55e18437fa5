/*
 * Runs two kinds of view animation from one shared object: a horizontal slide through
 * View.TRANSLATION_X, and a height change that rewrites layoutParams.height on every frame. Both
 * calls start the animator and return at once. No running animator is kept or cancelled, so a
 * second call on the same view starts another animator alongside the first.
 */
package jp.co.fennevo.reserve.yoyaku.api.manager

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * SwipeAnimationHelper: the one shared helper that slides a swiped list row
 * sideways, and collapses or restores a header or footer view by its height.
 * Callers reach it as instance() or getInstance(); both give the same object.
 */
class SwipeAnimationHelper private constructor() {

    /**
     * Moves the view's translationX from [from] to [to] over [duration] ms; 0 jumps at once.
     */
    fun animate(view: View, from: Float, to: Float, duration: Int) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, to).apply {
            // The Int is widened to Long for the animator; a negative value makes setDuration
            // throw.
            this.duration = duration.toLong()
            start()
        }
    }

    /**
     * Hiding shrinks the view from [height] to 0 and then sets it GONE; showing makes it VISIBLE
     * and grows it back from 0 to [height].
     */
    fun animate(view: View, height: Int, hide: Boolean) {
        // Example: height 240 with hide true gives values from 240 down to 0 over 300 ms; hide
        // false runs from 0 up to 240.
        val animator = if (hide) ValueAnimator.ofInt(height, 0) else ValueAnimator.ofInt(0, height)
        animator.duration = DURATION_MS
        animator.addUpdateListener {
            // Changing the params alone does not re-measure the view, so each frame also asks for
            // a new layout.
            view.layoutParams.height = it.animatedValue as Int
            view.requestLayout()
        }
        animator.addListener(VisibilityAnimatorListener(hide, view))
        animator.start()
    }

    companion object {
        private const val DURATION_MS = 300L

        private val INSTANCE = SwipeAnimationHelper()

        fun instance(): SwipeAnimationHelper = INSTANCE

        fun getInstance(): SwipeAnimationHelper = INSTANCE
    }
}

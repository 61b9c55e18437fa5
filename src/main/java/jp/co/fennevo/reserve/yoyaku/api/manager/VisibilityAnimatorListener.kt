/*
 * Makes a view visible when a showing animation starts and sets it to GONE when a hiding animation
 * ends, so the view stays on screen for the whole animation either way.
 */
package jp.co.fennevo.reserve.yoyaku.api.manager

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibilityAnimatorListener internal constructor(
    private val hide: Boolean,
    private val view: View
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (hide) {
            view.visibility = View.GONE
        }
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        if (!hide) {
            view.visibility = View.VISIBLE
        }
    }
}

/*
 * Gives a tapped view a brief dim-and-fade as touch feedback, and reads a map marker's course id
 * from its title.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.customview

import android.view.View
import com.google.android.gms.maps.model.Marker

/**
 * A short fade that shows a tap landed on a view. It also holds markerCourseId, which the course
 * map uses to find a marker by course id.
 */
object ClickEffect {

    /**
     * Alpha the view drops to when tapped, before fading back to fully opaque.
     */
    private const val PRESSED_ALPHA = 0.5f
    private const val DURATION_MS = 200L

    /**
     * Dims the view at once, then fades it back to alpha 1 over 200 ms. A tap during the fade
     * restarts it.
     */
    @JvmStatic
    fun play(view: View) {
        // Cancelling first stops a fade already running, so it cannot keep raising alpha after the
        // reset below.
        view.animate().cancel()
        // Alpha is set directly, not animated, so the dim shows at once.
        view.alpha = PRESSED_ALPHA
        view.animate().alpha(1f).setDuration(DURATION_MS).start()
    }

    /**
     * The course id a map marker stands for: the markers are built with the id as their title.
     */
    @JvmStatic
    fun markerCourseId(marker: Marker): String? = marker.title
}

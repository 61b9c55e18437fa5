/*
 * Adapts CourseMapFragment.afterGetFirstCourseProcess into a plain (LatLng?) -> Unit value, so it
 * can be passed wherever a location callback is expected.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import com.google.android.gms.maps.model.LatLng

/** Forwards the first-course lat/lng to [CourseMapFragment.afterGetFirstCourseProcess]. */
class FirstCourseRef(
    private val fragment: CourseMapFragment
) : (LatLng?) -> Unit {
    /**
     * A null latLng is passed on unchanged, and the fragment decides what it means.
     */
    override fun invoke(latLng: LatLng?) {
        fragment.afterGetFirstCourseProcess(latLng)
    }
}

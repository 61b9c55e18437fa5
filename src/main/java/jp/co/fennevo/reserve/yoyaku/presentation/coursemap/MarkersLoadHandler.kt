/*
 * Replaces the fragment's markers with a newly built set, then restores the highlight of the
 * previously selected course.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import com.google.android.gms.maps.model.MarkerOptions
import jp.co.fennevo.reserve.yoyaku.presentation.customview.ClickEffect

/** Replaces the map markers with the built ones and re-selects the selected course, if any. */
class MarkersLoadHandler(
    private val fragment: CourseMapFragment
) : (List<MarkerOptions>) -> Unit {
    override fun invoke(markerOptions: List<MarkerOptions>) {
        // Clearing first keeps markers from earlier loads from being shown alongside the new set.
        fragment.clearMarkers()
        fragment.setLocationSelectHandler(LocationSelectHandler(fragment))
        fragment.addMarkers(markerOptions)

        // The selection is restored only when both a marker and a course item match
        // selectedCourseId. If either lookup finds nothing, no marker is selected.
        if (fragment.markers.isNotEmpty() && fragment.selectedCourseId != null) {
            // firstOrNull takes the first match, so duplicate course ids resolve to the earliest
            // marker.
            val marker = fragment.markers.firstOrNull {
                fragment.selectedCourseId == ClickEffect.markerCourseId(it)
            }
            val courseItem = fragment.courseItems.firstOrNull {
                fragment.selectedCourseId == it.markerInfo.courseId.toString()
            }
            if (marker != null && courseItem != null) {
                fragment.selectMarker(marker, courseItem)
            }
        }
    }
}

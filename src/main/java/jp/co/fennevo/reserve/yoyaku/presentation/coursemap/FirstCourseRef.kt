package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import com.google.android.gms.maps.model.LatLng

/** Forwards the first-course lat/lng to [ReservationListFragment.afterGetFirstCourseProcess]. */
class FirstCourseRef(
    private val fragment: ReservationListFragment
) : (LatLng?) -> Unit {
    override fun invoke(latLng: LatLng?) {
        // A null latLng is forwarded; afterGetFirstCourseProcess must accept it.
        fragment.afterGetFirstCourseProcess(latLng)
    }
}

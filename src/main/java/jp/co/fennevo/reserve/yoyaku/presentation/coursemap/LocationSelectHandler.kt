package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import com.google.android.gms.maps.model.LatLng

/** Moves the map camera to the selected location. */
class LocationSelectHandler(
    private val fragment: CourseMapFragment
) : (LatLng?) -> Unit {
    /**
     * A null location is passed on unchanged to moveCamera.
     */
    override fun invoke(latLng: LatLng?) {
        fragment.moveCamera(latLng, false)
    }
}

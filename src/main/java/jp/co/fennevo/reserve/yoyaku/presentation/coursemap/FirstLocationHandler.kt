package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import com.google.android.gms.maps.model.LatLng

/**
 * Runs [callback] directly when no location is given, otherwise hands it to
 * [CourseMapFragment.requestLocation].
 */
class FirstLocationHandler(
    private val callback: () -> Unit,
    private val fragment: CourseMapFragment
) : (LatLng?) -> Unit {
    override fun invoke(latLng: LatLng?) {
        // With no location, callback runs at once; otherwise requestLocation gets it wrapped.
        if (latLng == null) {
            callback()
        } else {
            fragment.requestLocation(CallbackForwarder(callback))
        }
    }
}

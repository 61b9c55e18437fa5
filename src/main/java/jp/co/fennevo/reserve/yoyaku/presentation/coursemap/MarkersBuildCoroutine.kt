/*
 * Converts a search response into map marker options and records each converted item on the
 * fragment, so that markers and courseItems are built in the same order.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchMapRes

/**
 * Builds one marker per search-map item of [res] and adds the items to the
 * fragment's course items.
 */
internal fun buildMarkers(
    res: SearchMapRes,
    fragment: CourseMapFragment
): List<MarkerOptions> {
    val courses = ArrayList(res.courses)
    val searchMapItems = fragment.planCompareViewModel.convertToSearchMapItems(courses)
    // Items are appended rather than replaced, so repeated calls add more entries to courseItems.
    fragment.courseItems.addAll(searchMapItems)
    val markerOptions = ArrayList<MarkerOptions>(searchMapItems.size)
    for (slot in searchMapItems) {
        val latLng = LatLng(
            slot.markerInfo.courseWgsLatitude,
            slot.markerInfo.courseWgsLongitude
        )
        // The id is the course id as a string, and MarkersLoadHandler looks up courseItems by this
        // same string form.
        val id = slot.markerInfo.courseId.toString()
        // requireContext throws if the fragment is detached, and loadMarkersCoroutine runs this
        // function inside an async job.
        val priceText = slot.getLowestPriceText(fragment.requireContext())
        markerOptions.add(fragment.createMarkerOptions(id, priceText, latLng))
    }
    return markerOptions
}

/*
 * Receives the drive time and distance to the center point for one item, stores them on the item,
 * and shows the resulting driving text in the map header.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import android.view.View

/**
 * Stores the drive time and distance on [slot] and shows its driving info.
 */
class RouteInfoUpdater(
    private val slot: SearchMapItem,
    private val fragment: CourseMapFragment
) : (String, String) -> Unit {
    override fun invoke(driveTime: String, distance: String) {
        slot.driveTimeToCenterPoint = driveTime
        slot.distanceToCenterPoint = distance
        // The flag is recomputed on each call from the new driveTime and the fragment's current
        // target.
        slot.isOutsideDrivingTime = fragment.planCompareViewModel.exceedsDriveTime(fragment.target, driveTime)
        // ProgressHider sets this same view to GONE on failure, and a success makes it visible
        // again.
        fragment.binding.includeMapHeader.detailText5.visibility = View.VISIBLE
        fragment.binding.includeMapHeader.detailText5.text = slot.getDrivingInfoText(fragment.requireContext())
    }
}

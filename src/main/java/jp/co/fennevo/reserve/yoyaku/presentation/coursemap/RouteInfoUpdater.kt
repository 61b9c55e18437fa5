package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import android.view.View

/**
 * Stores the drive time and distance on [slot] and shows its driving info.
 */
class RouteInfoUpdater(
    private val slot: TeeTimeSlot,
    private val fragment: ReservationListFragment
) : (String, String) -> Unit {
    override fun invoke(driveTime: String, distance: String) {
        slot.setDriveTimeToCenterPoint(driveTime)
        slot.setDistanceToCenterPoint(distance)
        // The outside flag comes from the raw driveTime string checked against fragment.target.
        slot.setOutsideDrivingTime(fragment.viewModel.isWithinDriveTime(fragment.target, driveTime))
        fragment.binding.courseInfo.drivingInfoText.visibility = View.VISIBLE
        // The text is built after the setters so it shows the new time and distance.
        fragment.binding.courseInfo.drivingInfoText.text = slot.getDrivingInfoText(fragment.requireContext())
    }
}

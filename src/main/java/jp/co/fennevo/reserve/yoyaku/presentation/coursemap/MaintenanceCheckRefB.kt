package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

/** Forwards to [ReservationListFragment.initLoadWithCheckMaintenance]. */
class MaintenanceCheckRefB(
    private val fragment: ReservationListFragment
) : () -> Unit {
    override fun invoke() {
        // Same call as MaintenanceCheckRef; holds the fragment strongly.
        fragment.initLoadWithCheckMaintenance()
    }
}

/*
 * Same forwarding as MaintenanceCheckRef: each invocation calls initLoadWithCheckMaintenance once
 * on the held fragment.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

/** Forwards to [CourseMapFragment.initLoadWithCheckMaintenance]. */
class MaintenanceCheckRefB(
    private val fragment: CourseMapFragment
) : () -> Unit {
    override fun invoke() {
        fragment.initLoadWithCheckMaintenance()
    }
}

/*
 * Adapts the fragment's initLoadWithCheckMaintenance into a no-argument callback, calling it once
 * per invocation.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

/** Forwards to [CourseMapFragment.initLoadWithCheckMaintenance]. */
class MaintenanceCheckRef(
    private val fragment: CourseMapFragment
) : () -> Unit {
    override fun invoke() {
        fragment.initLoadWithCheckMaintenance()
    }
}

package jp.co.fennevo.reserve.yoyaku.presentation.calendar2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.Gc
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultsPlanItem
import org.threeten.bp.LocalDate

class RalnoRexFragment {
    /**
     * Callbacks that do nothing, used where an action has to be passed but no work is needed.
     */
    object NoopActionA : Function0<Unit> {
        override operator fun invoke() {
            // No-op
        }
    }

    /**
     * Takes a nullable exception and ignores it. ItemLogger below takes only non-null ones.
     */
    object ItemConsumer : Function1<AppException?, Unit> {
        fun accept(item: AppException?) {
            // No-op
        }

        override operator fun invoke(item: AppException?): Unit {
            return accept(item)
        }
    }

    object NoopActionF : Function0<Unit> {
        override operator fun invoke() {
            // No-op
        }
    }

    object NoopActionI : Function0<Unit> {
        override operator fun invoke() {
            // No-op
        }
    }

    object NoopActionJ : Function0<Unit> {
        override operator fun invoke() {
            // No-op
        }
    }

    object ItemLogger : Function1<AppException, Unit> {
        fun logItem(item: AppException) {
            // No-op
        }

        override operator fun invoke(item: AppException): Unit {
            return logItem(item)
        }
    }

    /**
     * Applies the selected golf course's name to the screen
     */
    class GcSelectHandler(private val receiver: RalnoRexFragment) : Function1<Gc, Unit> {
        fun onGcSelected(gcData: Gc) {
            // Does nothing unless selection is allowed and the course name is non-empty.
            if (receiver.isGcSelectable && gcData.gcName().length != 0) {
                receiver.setCourseName(gcData.gcName())
                // The title is read back from the fragment, so it shows the name just stored.
                receiver.setActionBarTitle(receiver.getCourseName())
                if (receiver.getIsDeepLinkEntry() && !receiver.getHasPendingPlanFlag()) {
                    // The flag is set before the screen view is sent, so the deep-link event is
                    // sent only while the flag was false.
                    receiver.setHasPendingPlan(true)
                    ReserveApplication.sendGaScreenViewWithGc("DLINK予約カレンダー",
                            receiver.getCourseId(), receiver.getCourseName())
                }
            }
        }

        override fun invoke(p1: Gc) {
            onGcSelected(p1)
        }
    }

    object NoopActionT : Function0<Unit> {
        override operator fun invoke() {
            // No-op
        }
    }

    object NoopActionV : Function0<Unit> {
        override operator fun invoke() {
            // No-op
        }
    }

    object NoopActionX : Function0<Unit> {
        override operator fun invoke() {
            // No-op
        }
    }

    /**
     * Reference to loadHoliday
     */
    internal class LoadHolidayRef(private val receiver: RalnoRexFragment) : Function0<Unit> {
        fun invokeLoadHoliday() {
            receiver.loadHoliday()
        }

        override fun invoke() {
            invokeLoadHoliday()
        }
    }

    object NoopActionZA : Function0<Unit> {
        override operator fun invoke() {
            // No-op
        }
    }

    object NoopActionZB : Function0<Unit> {
        override operator fun invoke() {
            // No-op
        }
    }

    /**
     * Reference to loadHoliday
     */
    internal class LoadHolidayRefP(private val receiver: RalnoRexFragment) : Function0<Unit> {
        fun invokeLoadHoliday() {
            receiver.loadHoliday()
        }

        override fun invoke() {
            invokeLoadHoliday()
        }
    }

    /**
     * Calls reservePlan again with confirmed set to true for the same plan and date.
     */
    internal class ReserveStepB(private val fragment: RalnoRexFragment, private val plan: SearchResultsPlanItem,
        private val date: LocalDate) : Function0<Unit> {
        override fun invoke() {
            fragment.reservePlan(plan, date, confirmed = true)
        }
    }

    internal class ShowContentAction(private val fragment: RalnoRexFragment) : Function0<Unit> {
        override fun invoke() {
            // Shows the content and hides the overlay. The cast throws ClassCastException if the
            // overlay view is not a ConstraintLayout.
            fragment.getCachedView(R.id.contentView).setVisibility(View.VISIBLE)
            (fragment.getCachedView(R.id.overlayLayout) as ConstraintLayout).setVisibility(View.GONE)
        }
    }

    internal class ReserveStepA(private val fragment: RalnoRexFragment, private val date: LocalDate,
        private val plan: SearchResultsPlanItem) : Function0<Unit> {
        override fun invoke() {
            // selectPlan takes the date first, then the plan.
            fragment.selectPlan(date, plan)
        }
    }
}

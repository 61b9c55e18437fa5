/*
 * Handles the free-time dialog's callbacks for one search result row, holding that row's item,
 * plan and position together with the owning fragment. onSearch and onSubmit log a booking event
 * to the GA and Firebase trackers, then open a web view built by
 * WebViewIntents.createHotPriceIntent under the SuccessReserveFromSearchResult request code.
 * onCancel and onHeaderSelected first check that the course id and prefecture are both present.
 * They then record the row as the fragment's last clicked position, open the plan detail screen,
 * and log afterwards. onDismiss hands control back to the fragment to stop its progress indicator
 * and request the row's free time again.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.common.ActivityResult
import jp.co.fennevo.reserve.yoyaku.common.EventFirebase
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewIntents
import jp.co.fennevo.reserve.yoyaku.presentation.common.freetime.FreeTimeDialog

/**
 * All four constructor values are fixed when the listener is created, so every callback acts on
 * the same row and plan.
 */
class SearchResultBookingListener(
        private val item: SearchResultItem,
        private val fragment: SearchResultsFragment,
        private val position: Int,
        private val plan: SearchResultsPlanItem
) : FreeTimeDialog.Callback {
    override fun onSearch(ticketId: String, date: String) {
        // The category and action strings are the same in all four handlers. Only the label
        // differs: button for onSearch and onCancel, icon for onHeaderSelected and onSubmit.
        ReserveApplication.sendGaEventWithLabel(
                fragment.getString(R.string.screen_track_event_category_normal_reserve),
                fragment.getString(R.string.screen_track_event_action_search_result_book_plan),
                fragment.getString(R.string.screen_track_event_label_button))
        ReserveApplication.logFirebaseEventWithType(
                EventFirebase.SELECT_CONTENT,
                fragment.getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                fragment.getString(R.string.screen_track_event_action_search_result_book_plan_firebase),
                fragment.getString(R.string.screen_track_event_label_button))
        // Only the ticket id and date are passed here, unlike onSubmit, which adds the selected
        // time. The request code routes the result back to this fragment.
        fragment.startActivityForResult(
                WebViewIntents.createHotPriceIntent(
                        fragment.requireContext(), ticketId, date),
                ActivityResult.SuccessReserveFromSearchResult.requestCode)
    }

    override fun onCancel() {
        // When either value is null, the method returns before any state change, navigation or
        // tracking, so the tap is dropped silently. The !! operators below rely on this check.
        if (item.courseInfo.course_id == null || item.courseInfo.prefecture == null) return
        // Stored on the fragment before navigating, so the value refers to this row when the
        // detail screen opens.
        fragment.lastClickedPosition = position
        fragment.openPlanDetail(
                item.courseInfo.course_id!!,
                plan.styleId,
                plan.hasStartCount(),
                item.courseInfo.prefecture!!)
        ReserveApplication.sendGaEventWithLabel(
                fragment.getString(R.string.screen_track_event_category_normal_reserve),
                fragment.getString(R.string.screen_track_event_action_search_result_book_plan),
                fragment.getString(R.string.screen_track_event_label_button))
        ReserveApplication.logFirebaseEventWithType(
                EventFirebase.SELECT_CONTENT,
                fragment.getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                fragment.getString(R.string.screen_track_event_action_search_result_book_plan_firebase),
                fragment.getString(R.string.screen_track_event_label_button))
    }

    override fun onHeaderSelected(courseName: String, time: String) {
        if (item.courseInfo.course_id == null || item.courseInfo.prefecture == null) return
        fragment.lastClickedPosition = position
        // Unlike onCancel, this call also passes a playTime with every colon removed. For example,
        // "10:30" is sent as "1030".
        fragment.openPlanDetail(
                item.courseInfo.course_id!!,
                plan.styleId,
                plan.hasStartCount(),
                item.courseInfo.prefecture!!,
                playTime = time.replace(":", ""))
        ReserveApplication.sendGaEventWithLabel(
                fragment.getString(R.string.screen_track_event_category_normal_reserve),
                fragment.getString(R.string.screen_track_event_action_search_result_book_plan),
                fragment.getString(R.string.screen_track_event_label_icon))
        ReserveApplication.logFirebaseEventWithType(
                EventFirebase.SELECT_CONTENT,
                fragment.getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                fragment.getString(R.string.screen_track_event_action_search_result_book_plan_firebase),
                fragment.getString(R.string.screen_track_event_label_icon))
    }

    override fun onSubmit(ticketId: String, date: String, time: String) {
        ReserveApplication.sendGaEventWithLabel(
                fragment.getString(R.string.screen_track_event_category_normal_reserve),
                fragment.getString(R.string.screen_track_event_action_search_result_book_plan),
                fragment.getString(R.string.screen_track_event_label_icon))
        ReserveApplication.logFirebaseEventWithType(
                EventFirebase.SELECT_CONTENT,
                fragment.getString(R.string.screen_track_event_category_search_result_normal_reserve_firebase),
                fragment.getString(R.string.screen_track_event_action_search_result_book_plan_firebase),
                fragment.getString(R.string.screen_track_event_label_icon))
        // Same intent as in onSearch, with the selected time passed as an extra argument. Logging
        // has already run by the time the activity starts.
        fragment.startActivityForResult(
                WebViewIntents.createHotPriceIntent(
                        fragment.requireContext(), ticketId, date, time),
                ActivityResult.SuccessReserveFromSearchResult.requestCode)
    }

    /**
     * Stops the fragment's progress indicator, then requests free time again for the same row and
     * plan.
     */
    override fun onDismiss(dialog: FreeTimeDialog) {
        fragment.dismissProgressDelayed()
        fragment.requestFreeTime(position, item, plan)
    }
}

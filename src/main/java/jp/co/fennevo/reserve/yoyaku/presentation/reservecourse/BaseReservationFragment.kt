/*
 * Base fragment for reservation list screens: it inflates the shared list layout, then sets up
 * swipe-refresh and turns on the options menu once the activity is created. Subclasses call
 * checkEmpty to swap the list for an empty-state panel whose button opens the map tab. Coroutines
 * launched on its context run on the main thread under one job that is cancelled in onDestroy.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.reservecourse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.ReservationListBinding2
import jp.co.fennevo.reserve.yoyaku.presentation.HomeActivity
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.CourseItem
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReservePresenter
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.util.SafeClickListener
import kotlinx.coroutines.CompletableJob
import kotlin.coroutines.CoroutineContext

open class BaseReservationFragment : BaseFragment() {
    lateinit var reserveViewModel: ReservePresenter

    private val job: CompletableJob = Job()
    /**
     * Adds the main dispatcher to the fragment's job, so coroutines started on this context run on
     * the main thread and stop when job is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Only an empty list changes the UI: the list is hidden and the empty panel is shown with
     * message. The button is relabelled only when btnText is non-empty, otherwise it keeps its
     * layout text. A non-empty list leaves every view as it is. The view must exist, because each
     * lookup uses view!!.
     */
    open fun checkEmpty(itemList: ArrayList<CourseItem>, message: String, btnText: String = "") {
        if (itemList.isEmpty()) {
            val list = view!!.findViewById<ListView>(R.id.lv_reservation)
            list.visibility = View.GONE
            val emptyView = view!!.findViewById<View>(R.id.ll_empty)
            emptyView.visibility = View.VISIBLE
            val emptyTextView = view!!.findViewById<TextView>(R.id.emptyTextView)
            emptyTextView.text = message
            if (btnText.isNotEmpty()) {
                val button = view!!.findViewById<Button>(R.id.emptyButton)
                button.text = btnText
            }
            view!!.findViewById<Button>(R.id.emptyButton).setOnClickListener {
                (activity as? HomeActivity)?.selectMapTab()
            }
        }
    }
    open fun enableOptionsMenu() {
        setHasOptionsMenu(true)
    }
    open fun View.setSafeClickListener(onSafeClick: (View) -> Unit) {
        val safeClickListener = SafeClickListener {
            onSafeClick(it)
        }
        setOnClickListener(safeClickListener)
    }
    protected fun setupSwipeRefresh() {

        val swipeRefreshLayout = view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        swipeRefreshLayout.setColorSchemeColors(swipeRefreshLayout.resources.getColor(R.color.gdoBlue, null))
        // Returning true while the list can still scroll upward (-1) keeps the pull gesture from
        // starting a refresh until the list is at its top; if the list is absent, false lets the
        // gesture through.
        swipeRefreshLayout.setOnChildScrollUpCallback { _, _ ->
            if (view?.findViewById<ListView>(R.id.lv_reservation) != null)
                view!!.findViewById<ListView>(R.id.lv_reservation).canScrollVertically(-1)
            else false
        }
        swipeRefreshLayout.setEnabled(false)
    }
    /**
     * Runs after onCreateView, so view is set for the view!! lookups in setupSwipeRefresh.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupSwipeRefresh()
        enableOptionsMenu()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding = ReservationListBinding2.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroy() {
        // Cancelling here ends every coroutine launched on coroutineContext.
        job.cancel()
        super.onDestroy()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}

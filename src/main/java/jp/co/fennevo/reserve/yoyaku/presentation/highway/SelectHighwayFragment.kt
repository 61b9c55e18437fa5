/*
 * Shows the highways for a target and writes the user's choice into the hosting
 * SelectHighwayActivity's view model. Once the activity is created, it emits LOAD into
 * loginViewModel's event stream. The observer set up in onCreateView answers LOAD by fetching the
 * list, and answers a maintenance status by navigating to the sorry screen. Results become a list
 * that starts with a "指定なし" (not specified) row. Picking that row finishes the activity with a
 * result, and any other row opens IC selection. Injection in onCreate and a target set through
 * newInstance must both come before loading.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.highway

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import io.repro.android.Repro
import javax.inject.Inject
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.FragmentSelectHighwayBinding
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.presentation.SelectHighwayActivity
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.SystemStatus
import jp.co.fennevo.reserve.yoyaku.presentation.icselect.IcSelectFragment
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.util.Logger

class SelectHighwayFragment : BaseFragment() {
    lateinit var target: Target
    /**
     * Set by the progress dialog's cancel listener and read by both result callbacks.
     */
    private var cancelled = false

    @Inject
    lateinit var selectHighwayViewModel: HighwayViewModel

    @Inject
    lateinit var loginViewModel: BookmarkSyncViewModel

    companion object {
        /**
         * The only place that assigns target. Loading before it is set throws, because the field
         * is lateinit.
         */
        fun newInstance(target: Target): SelectHighwayFragment {
            return SelectHighwayFragment().apply {
                this.target = target
            }
        }
    }

    /**
     * Runs after onCreateView, so the event observer is already registered when LOAD is emitted
     * below.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
        // RecyclerViewなどを設定
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(dividerItemDecoration)
        loadWithCheckMaintenance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads both injected view models.
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = FragmentSelectHighwayBinding.inflate(inflater, container, false)
            .apply { setViewModel(selectHighwayViewModel) }
            .root

        // The observer is tied to the view lifecycle, so events stop reaching it once the view is
        // destroyed.
        observeProgressState()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every menu item, including the up button, finishes the host activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        activity?.finish()
        return true
    }

    private fun setupToolbar() {
        // ツールバーを更新
        setHasOptionsMenu(true)
        val title = resources.getString(R.string.select_highway_title)
        setActionBarTitle(title)
    }

    private fun loadWithCheckMaintenance() {
        // Loading is not called directly. LOAD goes into the event stream, and loadHighwayList
        // runs only when the observer receives it. Retry after a failure takes this same path.
        loginViewModel.emitEvent(HighwayViewModel.LoadState.LOAD)
    }

    private fun observeProgressState() {
        loginViewModel.eventLiveData.observe(viewLifecycleOwner) { isMaintenance ->
            Logger.debug("isMaintenanceLiveData: $isMaintenance")
            // Other event values are ignored.
            when (isMaintenance) {
                SystemStatus.SYSTEM_UNDER_MAINTENANCE -> navigateToSorry()
                HighwayViewModel.LoadState.LOAD -> loadHighwayList()
            }
        }
    }

    /**
     * Each callback leaves early without touching the UI if the fragment is no longer attached.
     */
    private fun loadHighwayList() {
        selectHighwayViewModel.fetchHighways(
            target = target,
            preProcess = {
                this.showProgress(DialogInterface.OnCancelListener {
                    Logger.debug("処理がキャンセルされました")
                    // The next postProcess or failureProcess discards its result and clears this
                    // flag, so one cancel drops exactly one response.
                    cancelled = true
                })
            },
            postProcess = { highwayList ->
                if (!isAttached()) return@fetchHighways
                dismissProgressDelayed()
                if (cancelled) {
                    // A cancelled load still dismisses the progress dialog but builds no list.
                    cancelled = false
                    return@fetchHighways
                }

                val list = ArrayList<HighwayItem>()
                val noDesignationItem = HighwayItem("", "指定なし", true)
                list.add(noDesignationItem)
                highwayList.mapIndexed { _, highway ->
                    list.add(HighwayItem(highway.id, highway.highway, false))
                }

                list.forEach {
                    // Each row is marked selected when its id equals the highwayId already stored
                    // in the activity's view model, so a previous choice is shown highlighted.
                    val id = it.idObservable.get()!!
                    val selectActivity = activity as SelectHighwayActivity
                    val selectedHighwayId =
                        selectActivity.viewModel.highwayId
                    it.selectedObservable.set(selectedHighwayId == id)
                }

                val adapter = HighwayAdapter(list)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
                adapter.notifyDataSetChanged()

                adapter.setListener(object : HighwayAdapter.OnItemClickListener {
                    override fun onItemClick(view: View, data: HighwayItem) {
                        Logger.debug("name=%s is clicked!".format(data.nameObservable.get()))
                        val saveState = data.selectedObservable.get()!!
                        val activity = activity as SelectHighwayActivity
                        val viewModel = activity.viewModel
                        // Picking a different highway resets the IC choice to none, so an IC from
                        // the old highway is not kept.
                        if (viewModel.highwayId != data.idObservable.get()) {
                            viewModel.icId = ""
                            viewModel.icName = "指定なし"
                        }
                        viewModel.highwayId = data.idObservable.get()!!
                        viewModel.highwayName = data.nameObservable.get()!!

                        // For a row that was unselected, every row is cleared and the rows with
                        // the same name are selected. The next line toggles the tapped row. So
                        // tapping a selected row leaves it unselected, while the view model still
                        // records it and navigation still follows.
                        if (!saveState) {
                            list.forEach {
                                it.selectedObservable.set(false)
                                if (it.nameObservable.get() == data.nameObservable.get()) {
                                    it.selectedObservable.set(true)
                                }
                            }
                        }
                        data.selectedObservable.set(!saveState)
                        // The no-designation row is recognised by its display name. It clears the
                        // IC choice and returns to the caller instead of opening IC selection.
                        if (data.nameObservable.get() == "指定なし") {
                            viewModel.icId = ""
                            viewModel.icName = "指定なし"
                            val activity = this@SelectHighwayFragment.activity
                            val highwayActivity = activity as SelectHighwayActivity
                            highwayActivity.finishWithResult()
                        } else {
                            proceedToNext()
                        }
                    }
                })
            },
            failureProcess = { failure ->
                if (!isAttached()) return@fetchHighways
                if (cancelled) {
                    cancelled = false
                    return@fetchHighways
                }
                showErrDialog(
                    failure,
                    retry = ::loadWithCheckMaintenance,
                    cancel = {
                        val activity = this@SelectHighwayFragment.activity
                        val highwayActivity = activity as SelectHighwayActivity
                        highwayActivity.finishWithResult()
                    }
                )
            })
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun proceedToNext() {
        // IcSelectFragment replaces the container and is added to the back stack, so back returns
        // to this list. Nothing happens when the fragment manager is null.
        if (fragmentManager != null) {
            fragmentManager!!
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, IcSelectFragment.newInstance())
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from IC selection logs this screen again.
        ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_highway))
        ReserveApplication.logFirebaseScreenView(
            getString(R.string.screen_track_name_highway),
            SelectHighwayFragment::class.java.simpleName
        )
        Repro.track(getString(R.string.repro_track_name_select_highway))
    }
}

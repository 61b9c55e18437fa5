/*
 * Shows the interchange list for one highway and stores the user's pick in the hosting
 * SelectHighwayActivity's view model, as the starting IC or, when built with isToIc = true, as the
 * destination IC. onCreateView hands the activity's cached list, current selection and highway
 * name to SelectIcViewModel.setUp with callbacks for progress, errors, caching, storing the pick,
 * finishing and moving on. Loading goes through a LOAD event on BookmarkSyncViewModel, whose
 * observer reloads the list or opens the sorry screen under maintenance.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.icselect

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.repro.android.Repro
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.SelectIcBinding
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.presentation.SelectHighwayActivity
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.SystemStatus
import timber.log.Timber

@SuppressLint("UseRequireInsteadOfGet")
class IcSelectFragment : BaseFragment() {

    /**
     * Both view models are injected in onCreate, which must run before onCreateView calls setUp on
     * viewModel.
     */
    lateinit var viewModel: SelectIcViewModel

    lateinit var loginViewModel: BookmarkSyncViewModel

    companion object {
        fun newInstance(isToIc: Boolean = false): IcSelectFragment {
            val bundle = Bundle()
            // The flag is stored under "isToIC"; onCreateView reads it back with a non-null cast,
            // so the fragment has to be created through this method.
            bundle.putSerializable("isToIC", isToIc)
            val fragment = IcSelectFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    fun reloadData() {
        viewModel.loadIcList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupToolbar()

        val decoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(decoration)
        // Requests the first load as an event instead of calling reloadData directly, so it is
        // handled by the same observer that also reacts to maintenance status.
        loadWithCheckMaintenance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = SelectIcBinding.inflate(inflater, container, false)
        val isToIc = this.arguments?.getSerializable("isToIC") as Boolean
        val selectId = (activity as SelectHighwayActivity).viewModel.run {
            // For example, a fragment created with isToIc = true preselects toIcId; otherwise it
            // preselects icId.
            if (!isToIc) icId else toIcId
        }
        val selectArr = (activity as SelectHighwayActivity).viewModel.icList
        viewModel.setUp(selectArr,
                selectId,
                (activity as SelectHighwayActivity).viewModel.highwayName,
                isToIc,
                this::showProgreDialog,
                this::showErr,
                this::dismissProgressDelayed,
                this::addIcData,
                this::addIcId,
                this::finishIcSelect,
                this::goNext)
        binding.setViewModel(viewModel)
        observeProgressState()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupToolbar() {
        setHasOptionsMenu(true)
        setActionBarTitle(getString(R.string.select_ic_title))
    }

    override fun onResume() {
        super.onResume()
        ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_ic))
        ReserveApplication.logFirebaseScreenView(getString(R.string.screen_track_name_ic), IcSelectFragment::class.java.simpleName)
        Repro.track(getString(R.string.repro_track_name_select_ic))
    }

    // Back press by user in toolbar
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Toolbar back returns to the previous back stack entry, e.g. from the destination screen
        // pushed by goNext to the starting-IC screen.
        fragmentManager?.popBackStack()
        return true // consume this event
    }

    private fun loadWithCheckMaintenance() {
        loginViewModel.emitEvent(SelectIcViewModel.LoadState.LOAD)
    }

    private fun onMaintenanceChanged(isMaintenance: Any?) {
        Timber.d("isMaintenanceLiveData: $isMaintenance")
        // Events other than the maintenance status and LOAD are ignored.
        when (isMaintenance) {
            SystemStatus.SYSTEM_UNDER_MAINTENANCE -> {
                navigateToSorry()
            }
            SelectIcViewModel.LoadState.LOAD -> {
                reloadData()
            }
            else -> {
            }
        }
    }

    private fun observeProgressState() {
        // Observed with the view lifecycle, so events are handled only while the view exists and
        // the observer goes away with it.
        loginViewModel.eventLiveData.observe(viewLifecycleOwner) { onMaintenanceChanged(it) }
    }

    private fun showErr(failure: AppException) {
        // Skips the dialog once the fragment is detached; otherwise the dialog is given
        // loadWithCheckMaintenance and finishIcSelect as its two actions.
        if (isAttached()) {
            showErrDialog(failure,
                    this::loadWithCheckMaintenance,
                    this::finishIcSelect
            )
        }
    }

    private fun showProgreDialog() {
        showProgress(this::onProgressCancelled)
    }

    private fun onProgressCancelled(dialog: DialogInterface) {
        Timber.d("処理がキャンセルされました")
        // Sets the view model's ignoreResult flag when the user cancels the progress dialog.
        viewModel.ignoreResult = true
    }

    private fun addIcData(list: ArrayList<IcItem>) {
        (activity as SelectHighwayActivity).viewModel.icList = list
    }

    private fun addIcId(isToIc: Boolean, id: String, name: String) {
        // The pick goes to the destination slots when isToIc is true, otherwise to the starting
        // slots; the name 指定なし（IC区間） is stored as 指定なし and any other name unchanged.
        if (isToIc) {
            (activity as SelectHighwayActivity).viewModel.toIcId = id
            (activity as SelectHighwayActivity).viewModel.toIcName = when (name) {
                "指定なし（IC区間）" -> "指定なし"
                else -> name
            }
        } else {
            (activity as SelectHighwayActivity).viewModel.icId = id
            (activity as SelectHighwayActivity).viewModel.icName = when (name) {
                "指定なし（IC区間）" -> "指定なし"
                else -> name
            }
        }
    }

    private fun finishIcSelect() {
        (activity as SelectHighwayActivity).finishWithResult()
    }

    private fun goNext() {
        fragmentManager?.run {
            beginTransaction().apply {
                addToBackStack(null)
                // Puts a fresh instance for choosing the destination IC in place of this one; the
                // back stack entry lets back return here.
                replace(R.id.container, newInstance(isToIc = true))
            }.commit()
        }
    }
}

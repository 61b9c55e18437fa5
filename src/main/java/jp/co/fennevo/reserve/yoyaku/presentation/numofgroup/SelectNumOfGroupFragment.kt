/*
 * Shows a range bar for choosing a count of consecutive groups, passing a Target and a default
 * flag through fragment arguments to SelectNumOfGroupViewModel. The view model is injected in
 * onCreate. In onCreateView it is given a pin-moving listener and a finish callback, then loaded.
 * Moving the right pin reports its index plus one back to the view model, and any options menu
 * item resets the selection to defaults.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.numofgroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.appyvet.materialrangebar.RangeBar
import javax.inject.Inject
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.binding.RangeFilterBindingBase
import jp.co.fennevo.reserve.yoyaku.presentation.SelectConditionActivity
import jp.co.fennevo.reserve.yoyaku.presentation.listener.IntRangeListener

class SelectNumOfGroupFragment : BaseFragment() {
    companion object Factory {
        /**
         * The two values go into the arguments bundle under the "Target" and "isDefault" keys,
         * which onCreateView reads back, so keys must match on both sides.
         */
        fun create(target: Target, isDefault: Boolean): SelectNumOfGroupFragment {
            return SelectNumOfGroupFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("Target", target)
                    putBoolean("isDefault", isDefault)
                }
            }
        }
    }

    @Inject
    lateinit var viewModel: SelectNumOfGroupViewModel
    lateinit var target: Target
    private var isDefault: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which dereferences the lateinit viewModel.
        appComponent.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_select_condition, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RangeFilterBindingBase.inflate(inflater, container, false)
        target = arguments?.getSerializable("Target") as Target
        isDefault = arguments?.getBoolean("isDefault", false)!!

        // Assigned before load because the load result path calls groupListener. The isAttached
        // check keeps requireView from being reached when the fragment has no view.
        viewModel.groupListener = object : IntRangeListener {
            override fun onRangeChanged(min: Int, max: Int) {
                if (isAttached()) {
                    requireView().findViewById<RangeBar>(R.id.range_bar).setRangePinsByIndices(min, max)
                }
            }
        }
        // finishProcess is kept by the view model and invoked after save stores the selection.
        viewModel.load(target, isDefault, ::finishProcess)

        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item triggers the reset, not just one specific id.
        resetSelection()
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupTitle()
        // Runs after onCreateView, so requireView returns the inflated layout holding the range
        // bar.
        bindRangeBar()
    }

    override fun onResume() {
        super.onResume()
        ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_numofgroup_select))
        ReserveApplication.logFirebaseScreenView(
            getString(R.string.screen_track_name_numofgroup_select),
            SelectNumOfGroupFragment::class.java.simpleName
        )
    }

    private fun setupTitle() {
        setHasOptionsMenu(true)
        setActionBarTitle(getString(R.string.select_num_of_group_title))
    }

    private fun bindRangeBar() {
        // The right pin index is zero-based while the count is one-based: index 2 gives
        // showConsecutive(3), which the view model maps back to pins 0..2. The left pin is
        // ignored.
        requireView().findViewById<RangeBar>(R.id.range_bar)
            .setOnRangeBarChangeListener { _, _, rightPinIndex, _, _ ->
                viewModel.showConsecutive(rightPinIndex + 1)
            }
    }

    /**
     * Assumes the host activity is a SelectConditionActivity; the cast throws otherwise.
     */
    private fun finishProcess() {
        (activity as SelectConditionActivity).finishWithoutResult()
    }

    private fun resetSelection() {
        viewModel.resetToDefault()
    }
}

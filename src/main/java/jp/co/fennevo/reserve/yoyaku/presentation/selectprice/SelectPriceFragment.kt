/*
 * Lets the user choose a price range and play-style options for a search target, with the state
 * held in SelectPriceViewModel. Arguments from newInstance give the target and two flags.
 * onCreateView passes them to the view model, sets a listener that lets the view model move the
 * range bar pins, and binds the layout. onActivityCreated then hooks up the save button and the
 * bar's change listener, which turns pin positions into prices for the view model. Saving stores
 * the selection, logs an analytics event and closes the activity.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.selectprice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.appyvet.materialrangebar.RangeBar
import io.repro.android.Repro
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.SelectPriceBinding
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.presentation.SelectConditionActivity
import jp.co.fennevo.reserve.yoyaku.presentation.listener.IntRangeListener

//料金区分選択画面
class SelectPriceFragment : BaseFragment() {

    /**
     * Never assigned in this class, so it must be set before onCreateView reads it; onCreate's
     * inject call is the only step here that runs earlier.
     */
    lateinit var viewModel: SelectPriceViewModel

    lateinit var target: Target

    private var isDefault = false

    private var fromCourseChangeDetail = false

    /**
     * Resolved on first use through requireView(), so it may only be read once the fragment's view
     * exists.
     */
    val rangeBar: RangeBar by lazy { requireView().findViewById<RangeBar>(R.id.rangeBar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SelectPriceBinding.inflate(inflater, container, false)
        // A missing "Target" argument makes this cast throw, so the fragment has to be built
        // through newInstance.
        target = arguments?.getSerializable("Target") as Target
        isDefault = requireArguments().getBoolean("isDefault", false)
        fromCourseChangeDetail = requireArguments().getBoolean("fromCourseChangeDetail", false)
        // Must be set before loadSelectPrice, because the view model's load and reset paths call
        // this lateinit listener unconditionally.
        viewModel.listener = object : IntRangeListener {
            override fun onRangeChanged(minIndex: Int, maxIndex: Int) {
                rangeBar.setRangePinsByIndices(minIndex, maxIndex)
            }
        }
        viewModel.loadSelectPrice(target, isDefault, fromCourseChangeDetail)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupTitle()
        requireView().findViewById<Button>(R.id.saveButton)
            .setOnClickListener { onSaveClicked(it) }
        setupRangeBar()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_select_condition, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search item only resets the conditions and keeps the screen open; every other item
        // closes the activity without a result.
        if (item.itemId == R.id.action_search) {
            resetConditions()
        } else {
            (activity as SelectConditionActivity).finishWithoutResult()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_price_select))
        // Only ONEP and COURCE are tracked in Repro; other targets send just the GA screen view.
        when (target) {
            Target.ONEP -> Repro.track(getString(R.string.repro_track_name_select_price_solo))
            Target.COURCE -> Repro.track(getString(R.string.repro_track_name_select_price))
            else -> {}
        }
    }

    //条件のリセット
    private fun resetConditions() {
        viewModel.resetPrices()
    }

    //レンジバーのリスナー設定
    private fun setupRangeBar() {
        rangeBar.setOnRangeBarChangeListener { rangeBar, leftPinIndex, rightPinIndex, leftPinValue, rightPinValue ->
            onRangeChanged(rangeBar, leftPinIndex, rightPinIndex, leftPinValue, rightPinValue)
        }
    }

    //レンジバー変化時
    private fun onRangeChanged(bar: RangeBar?, minIndex: Int, maxIndex: Int, min: String, max: String) {
        // The raw indexes are stored first, but setPriceRange below recomputes them from the
        // resulting prices.
        viewModel.setSliderMin(minIndex)
        viewModel.setSliderMax(maxIndex)
        // Both ends of the bar mean no limit for either pin: index 0 or 17 gives 0 as the lower
        // price and 99999 as the upper, which formatPrice shows as the no-limit texts. Other pins
        // use their value in thousands, so a pin value "9" gives 9000, which the view model maps
        // back to index 5.
        val minPrice = when (minIndex) {
            0 -> 0
            17 -> 0
            else -> min.toInt() * 1000
        }
        val maxPrice = when (maxIndex) {
            0 -> 99999
            17 -> 99999
            else -> max.toInt() * 1000
        }
        viewModel.setPriceRange(minPrice, maxPrice)
    }

    //タイトルの設定
    private fun setupTitle() {
        setHasOptionsMenu(true)
        setActionBarTitle(resources.getString(R.string.select_price_title))
    }

    //保存ボタン押下時
    private fun onSaveClicked(view: View) {
        // The selection is stored before the event is sent and the activity closes.
        viewModel.saveSelectPrice(target)

        // COMPE gets its own event category here, although onResume sends it no Repro event.
        when (target) {
            Target.ONEP ->
                ReserveApplication.sendGaEvent(
                        getString(R.string.screen_track_event_category_solo_reserve),
                        getString(R.string.screen_track_name_price_select_save))
            Target.COURCE ->
                ReserveApplication.sendGaEvent(
                        getString(R.string.screen_track_event_category_normal_reserve),
                        getString(R.string.screen_track_name_price_select_save))

            Target.COMPE ->
                ReserveApplication.sendGaEvent(
                        getString(R.string.screen_track_event_category_compe_reserve),
                        getString(R.string.screen_track_name_price_select_save))
            else -> {}
        }
        (activity as SelectConditionActivity).finishWithoutResult()
    }


    companion object {
        /**
         * These keys must match the ones read in onCreateView.
         */
        fun newInstance(target: Target, isDefault: Boolean, fromCourseChangeDetail:Boolean): SelectPriceFragment {
            val args = Bundle()
            args.putSerializable("Target", target)
            args.putBoolean("isDefault", isDefault)
            args.putBoolean("fromCourseChangeDetail", fromCourseChangeDetail)
            val fragment = SelectPriceFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

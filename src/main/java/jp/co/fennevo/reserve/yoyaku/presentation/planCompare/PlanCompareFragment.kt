/*
 * Loads the saved plan comparisons through the view model when the view is created and shows them
 * in a list. It switches to an empty view when there are none and to a retry view when loading
 * fails. Each load hides the retry view and shows progress. When the answer comes, it dismisses
 * progress and, if still attached, fills the adapter.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planCompare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.fennevo.reserve.yoyaku.binding.PlanCompareBinding
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlanCompare
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import org.threeten.bp.LocalDate

/**
 * The plan comparison list shown by PlanCompareActivity: saved plans grouped under their play
 * dates, or the empty view when there are none.
 */
class PlanCompareFragment : BaseFragment() {

    companion object {
        private const val KEY_SHOW_AS_MODAL = "KEY_SHOW_AS_MODAL"

        /**
         * isModal defaults to false and is stored in the arguments, so it survives recreation of
         * the fragment.
         */
        fun newInstance(isModal: Boolean = false): PlanCompareFragment =
            PlanCompareFragment().apply {
                arguments = Bundle().apply { putBoolean(KEY_SHOW_AS_MODAL, isModal) }
            }
    }

    lateinit var viewModel: PlanCompareViewModel
    lateinit var ralnoRexViewModel: jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel
    lateinit var loginViewModel: BookmarkSyncViewModel

    lateinit var binding: PlanCompareBinding
    /**
     * Made once per fragment, so it outlives each view and keeps its data until the next load
     * replaces it.
     */
    private val adapter = PlanCompareAdapter(arrayListOf())

    /** True when the screen was opened as a modal (from the argument set by [newInstance]). */
    val isModal: Boolean
        get() = arguments?.getBoolean(KEY_SHOW_AS_MODAL, false) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlanCompareBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.planCompareList.layoutManager = LinearLayoutManager(context)
        binding.planCompareList.adapter = adapter
        // The retry button runs the same load as the first one.
        binding.noNetworkInclude.actionButton.setOnClickListener { loadPlanCompares() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPlanCompares()
    }

    private fun loadPlanCompares() {
        binding.noNetworkInclude.root.visibility = View.GONE
        // Every load here, first or retry, passes freshLoad as true.
        viewModel.reloadPlanCompares(
            freshLoad = true,
            preProcess = { showProgress() },
            postProcess = { totalCount, data ->
                dismissProgressDelayed()
                if (isAttached()) showPlanCompares(totalCount, data)
            },
            failureProcess = {
                dismissProgressDelayed()
                if (isAttached()) {
                    // Failure only shows the retry view; the list and the empty view keep what
                    // they had.
                    binding.noNetworkInclude.root.visibility = View.VISIBLE
                }
            }
        )
    }

    private fun showPlanCompares(totalCount: Int, data: Map<LocalDate, List<PlanCompare>>) {
        // Either a zero count or an empty map counts as empty; a count of 3 with no dates still
        // shows the empty view.
        val isEmpty = totalCount == 0 || data.isEmpty()
        binding.courseListEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.planCompareList.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // The adapter gets the data even when it is empty, so old rows go away.
        adapter.setData(data)
        // setData sends no change notification itself.
        adapter.notifyDataSetChanged()
    }
}

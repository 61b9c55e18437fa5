package jp.co.fennevo.reserve.yoyaku.presentation.area

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.SelectAreaBinding
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaPref
import jp.co.fennevo.reserve.yoyaku.presentation.SelectConditionActivity
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import kotlinx.coroutines.launch

class SelectAreaFragment : BaseFragment() {

  lateinit var viewModel : AreaSelectViewModel

  lateinit var target: Target

  lateinit var areaAdapter: AreaGroupAdapter

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    requireView().findViewById<RecyclerView>(R.id.areaRecyclerView).addItemDecoration(itemDecoration)

    requireView().findViewById<Button>(R.id.decideButton).setOnClickListener {
      // With no group chosen, the screen closes without calling applySelection.
      if (areaAdapter.selectedPosition >= 0) {
        viewModel.setLastChange(AreaSelectViewModel.ChangeKind.AREA)
        val s = areaAdapter.groups[areaAdapter.selectedPosition].name
        viewModel.setSelectedAreaCode(s)

        // Success and error both end with finishWithoutResult. On error this waits until the error
        // dialog is closed.
        viewModel.applySelection(target, postProcsss = {
          (activity as SelectConditionActivity).finishWithoutResult()
        }, failureProcess = { error ->
          showErrDialog(error, hideCancel = true, cancel = {
            (activity as SelectConditionActivity).finishWithoutResult()
          })
        })
      } else {
        activity?.finish()
      }
    }

    requireView().findViewById<Button>(R.id.clearHistoryButton).setOnClickListener {
      hideKeyboard(it)
      viewModel.clearHistory({ hideOverlay() }, { error ->
        showErrDialog(error, hideCancel = true, cancel = {
          (activity as SelectConditionActivity).finishWithoutResult()
        })
      })
    }

    // areaAdapter is lateinit and only set in loadAreas. The decide button and menu reset throw if
    // used before this callback runs. A failed read shows the error and closes the screen.
    viewModel.getPlace(target, { loadAreas(it.areList) }, { error ->
      showErrDialog(error, hideCancel = true, cancel = {
        (activity as SelectConditionActivity).finishWithoutResult()
      })
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must happen here, before onCreateView binds viewModel.
    appComponent.inject(this)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.menu_select_condition, menu)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The key must match the one create2 writes. A missing argument makes this cast throw.
    target = arguments?.getSerializable("Target") as Target
    setupToolbar()
    val binding = SelectAreaBinding.inflate(inflater, container, false)
    binding.setViewModel(viewModel)
    if (target == Target.HOTPRICE) {
      binding.root.findViewById<View>(R.id.selectAreaSearch).visibility = View.GONE
    }
    return binding.root
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Every options item, not just one, clears the current selection.
    resetSelection()
    return super.onOptionsItemSelected(item)
  }

  private fun resetSelection() {
    viewModel.clearPlace(target, {
      viewModel.setLastChange(AreaSelectViewModel.ChangeKind.CLEAR)
    }, { })
    // The old row is redrawn before selectedPosition becomes -1 so its check is cleared.
    areaAdapter.notifyItemChanged(areaAdapter.selectedPosition)
    areaAdapter.selectedPosition = -1
    areaAdapter.notifyItemChanged(areaAdapter.selectedPosition)
  }

  private fun setupToolbar() {
    setHasOptionsMenu(true)
    val title = resources.getString(R.string.select_area_area_title)
    setActionBarTitle(title)
  }

  fun hideOverlay() {
    viewModel.visibility.set(View.GONE)
  }

  fun loadAreas(list: List<AreaPref>) {
    val groups = viewModel.buildAreaGroups(list)
    areaAdapter = AreaGroupAdapter(groups)

    // The preselection is set before the adapter is attached, so the first bind already shows the
    // check. The indices assume the group order from buildAreaGroups. An unmatched name leaves -1.
    launch {
      val currentAreaParent = viewModel.awaitAreaParentName(target)

      // Preselect the group matching the currently chosen area
      when (currentAreaParent) {
        getString(R.string.areaHokkaido) -> areaAdapter.selectedPosition = 0
        getString(R.string.areaKanto) -> areaAdapter.selectedPosition = 1
        getString(R.string.areaChubu) -> areaAdapter.selectedPosition = 2
        getString(R.string.areaKinki) -> areaAdapter.selectedPosition = 3
        getString(R.string.areaChugoku) -> areaAdapter.selectedPosition = 4
        getString(R.string.areaKyusyu) -> areaAdapter.selectedPosition = 5
      }

      requireView().findViewById<RecyclerView>(R.id.areaRecyclerView).adapter = areaAdapter
      areaAdapter.notifyDataSetChanged()
    }
  }

  companion object {
    fun create2(target: Target): SelectAreaFragment {
      val args = Bundle()
      args.putSerializable("Target", target)
      val fragment = SelectAreaFragment()
      fragment.arguments = args
      return fragment
    }
  }

}

/*
 * Shows the saved search conditions of one search source, with bottom tabs. onCreate injects and
 * binds the view model, reads the source from the intent, shows a SearchConditionFragment for it
 * and sets up the tabs. Tab taps go to tabNavigator.finishWithResult.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.SearchConditionHistoryBinding2
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenL
import jp.co.fennevo.reserve.yoyaku.presentation.search3.SearchConditionFragment
import jp.co.fennevo.reserve.yoyaku.presentation.search3.SearchSource
import jp.co.fennevo.reserve.yoyaku.presentation.tab.TabBarController

class SearchHistoryActivity :
    AppCompatActivity(),
    TabBarController.TabSelectionListener {
        lateinit var viewModel:ContextScreenL

    private val tabNavigator = TabBarController()
    override fun onTabSelected(index: Int) = handleTab(index)
    override fun onTabChanged(index: Int) = handleTab(index)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<SearchConditionHistoryBinding2>(this, R.layout.activity_search_condition_history)
        (application as ReserveApplication).appComponent.inject(this)
        binding.setViewModel(viewModel)
        // The extras may be absent or may hold something other than a SearchSource. In that case
        // no fragment is added and the container stays empty, but the tabs are still set up.
        val searchType = intent.extras?.getSerializable("KEY_SEARCH_HISTORY_TYPE")
        if (searchType is SearchSource) showHistory(searchType)
        setupTabs(binding.tabLayout)
    }

    private fun showHistory(historyType: SearchSource) {
        val fragment = SearchConditionFragment.newInstance(historyType)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragment)
            commit()
        }
    }

    private fun setupTabs(tabLayout: TabLayout) {
        // Called with two arguments, while the other tabbed screens pass 3 as a third argument.
        tabNavigator.setupTabs(this, tabLayout)
    }

    private fun handleTab(index: Int) {
        tabNavigator.finishWithResult(this, index)
    }
}

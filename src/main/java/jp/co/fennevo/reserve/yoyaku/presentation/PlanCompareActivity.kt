/*
 * Shows the plan comparison screen with bottom tabs and keeps a process-wide flag that other code
 * can poll through isActivityVisible. onCreate injects and binds the view model, passes the
 * intent's modal flag to a PlanCompareFragment, sets the flag to true and sets up the tabs.
 * onDestroy clears the flag.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.TabbedBinding
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenJ
import jp.co.fennevo.reserve.yoyaku.presentation.planCompare.PlanCompareFragment
import jp.co.fennevo.reserve.yoyaku.presentation.tab.TabBarController

class PlanCompareActivity : AppCompatActivity(), TabBarController.TabSelectionListener {

    private val tabNavigator = TabBarController()

    override fun onTabSelected(index: Int) = handleTab(index)
    override fun onTabChanged(index: Int) = handleTab(index)

    lateinit var mViewModel: ContextScreenJ
    lateinit var binding: TabbedBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_plan_compare)

        (application as ReserveApplication).appComponent.inject(this)
        // Defaults to false when the launching intent has no such extra.
        val isModal = intent.getBooleanExtra("KEY_SHOW_AS_MODAL", false)
        binding.setViewModel(mViewModel)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, PlanCompareFragment.newInstance(isModal = isModal))
            commit()
        }
        visible = true
        setupTabs(binding.tabLayout)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        visible = false
    }

    private fun setupTabs(tabLayout: TabLayout) {
        tabNavigator.setupTabs(this, tabLayout, 3)
    }

    /**
     * Both tab selections and tab reselections end up here.
     */
    private fun handleTab(index: Int) {
        tabNavigator.finishWithResult(this, index)
    }

    companion object {
        /**
         * One static flag shared by all instances. It is set true in onCreate and false in
         * onDestroy, so it tracks created-but-not-destroyed rather than on-screen. Any instance's
         * onDestroy clears it, even while another instance is still alive.
         */
        private var visible = false

        fun isActivityVisible():Boolean {
            return visible
        }
    }
}

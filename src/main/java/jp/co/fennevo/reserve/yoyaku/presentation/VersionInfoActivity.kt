/*
 * Displays version information from an injected DebugTestViewModel under a toolbar and a tab bar.
 * onCreate binds the layout, injects dependencies, hands the view model to the binding and asks it
 * to load, then configures the toolbar and tabs. Tab selections and tab changes both end in
 * TabBarController.finishWithResult, while the toolbar's up button simply finishes. Each resume
 * reports a screen view to both analytics calls under the same screen name.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import com.google.android.material.tabs.TabLayout

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.ReservationTabsBinding
import jp.co.fennevo.reserve.yoyaku.presentation.course.DebugTestViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.tab.TabBarController

class VersionInfoActivity : AppCompatActivity(), TabBarController.TabSelectionListener
{
    // Shared tab-bar helper: it builds the tabs in setupTabLayout and closes the screen in
    // selectTab.
    private val presenter= TabBarController()

    lateinit var viewModel: DebugTestViewModel

    override fun onTabSelected(position: Int) {
        selectTab(position)
    }

    override fun onTabChanged(position: Int) {
        selectTab(position)
    }

    /** バーのタブを選択 */
    private fun selectTab(position: Int){
        presenter.finishWithResult(this,position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding =  DataBindingUtil.setContentView<ReservationTabsBinding>(this, R.layout.activity_version_info)

        // Injection must happen before viewModel is used below, because the lateinit field is
        // otherwise unset and reading it throws.
        val  appComp = (application as ReserveApplication).appComponent
        // DI作成
        appComp.inject(this)
        // モデルをバインド
        binding.setViewModel(viewModel)
        // ロード指示
        viewModel.loadVersionInfo()

        setupToolbar()

        // タブバーインスタンスデータバインディング用
        setupTabLayout(binding.tabLayout)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in setupToolbar closes this screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_version_info))

        ReserveApplication.logFirebaseScreenView(getString(R.string.screen_track_name_version_info), VersionInfoActivity::class.java.simpleName)
    }

    private fun setupToolbar(){
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.navi_arrow_back)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }


    /** タブバー処理 */
    private fun setupTabLayout(tabLayout: TabLayout) {
        // Passed unchanged to setupTabs as this screen's tab index.
        val loginSelectIndex = 3
        presenter.setupTabs(this,tabLayout,loginSelectIndex)
    }

}

/*
 * Hosts the notification list screen: onCreate inflates the tab-and-toolbar layout, injects and
 * binds the view model, sets up the toolbar and bottom tabs, then puts a NotificationListFragment
 * into the container. The detail screen and the web view screen are both opened through one shared
 * result launcher. When either returns RESULT_OK with a tab position, that tab is selected here.
 * Tab taps, including re-selection of the current tab, are passed to tabNavigator.finishWithResult
 * with the tapped index.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.TabToolbarBinding
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenH
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationItem
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationListFragment
import jp.co.fennevo.reserve.yoyaku.presentation.tab.TabBarController

class NotificationActivity :
    AppCompatActivity(),
    TabBarController.TabSelectionListener {

    /**
     * Filled by appComponent.inject in onCreate, so injection must run before setTabViewModel
     * reads it; reading it earlier throws.
     */
    lateinit var viewModel: ContextScreenH
    lateinit var binding: TabToolbarBinding
    private val tabNavigator = TabBarController()

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires. Both open methods below launch through this one
     * launcher.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        onActivityResultReceived(result)
    }

    override fun onTabSelected(index: Int) = handleTab(index)
    override fun onTabChanged(index: Int) = handleTab(index)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification)
        (application as ReserveApplication).appComponent.inject(this)

        binding.setTabViewModel(viewModel)

        setupToolbar()
        setupTabs(binding.tabLayout)
        showListFragment()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.navi_arrow_back)
        }
    }
    private fun setupTabs(tabLayout: TabLayout) {
        tabNavigator.setupTabs(this, tabLayout, 3)
    }

    private fun handleTab(index: Int) {
        tabNavigator.finishWithResult(this, index)
    }
    /**
     * Cancelled results and results without data are ignored. A result with no "tab position"
     * extra selects tab 0.
     */
    private fun onActivityResultReceived(result: ActivityResult?) {
        if (result != null && result.resultCode == RESULT_OK) {
            val data = result.data
            data?.let {
                val type = it.getIntExtra("tab position", 0)
                tabNavigator.selectTab(binding.tabLayout, type)
            }
        }
    }

    /**
     * Uses replace, not add, so calling this again still leaves a single list fragment in the
     * container.
     */
    fun showListFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, NotificationListFragment.newInstance())
            commit()
        }
    }

    fun openNotification(notificationItem: NotificationItem) {
        Navigator.openNotificationDetail(this, notificationItem, resultLauncher)
    }
    /**
     * Opens the notification url in a non-modal web view. Whatever result that screen returns
     * comes back through onActivityResultReceived.
     */
    fun openNotificationWebView(notificationItem: NotificationItem) {
        Navigator.openWebView(this,
            url = notificationItem.url,
            pageType = WebViewActivity.WebPageType.NOT_FOUND,
            showAsModal = false,
            launcher = resultLauncher)
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and only closes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

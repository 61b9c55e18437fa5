/*
 * Shows the detail of one notification. It reuses the notification layout and toolbar setup, binds
 * the injected view model and sets up the bottom tabs. It then places a NotificationDetailFragment
 * for the id passed in the launching intent. Tab taps go to tabNavigator.finishWithResult, and the
 * toolbar's up arrow closes the screen.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.TabToolbarBinding
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenI
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationDetailFragment
import jp.co.fennevo.reserve.yoyaku.presentation.tab.TabBarController
import android.os.Bundle

class NotificationDetailActivity : AppCompatActivity(), TabBarController.TabSelectionListener {

    private val tabNavigator = TabBarController()
    /**
     * Set by appComponent.inject in onCreate, which must run before setNotificationViewModel reads
     * it.
     */
    lateinit var viewModel: ContextScreenI
    lateinit var binding: TabToolbarBinding
    override fun onTabSelected(index: Int) = handleTab(index)
    override fun onTabChanged(index: Int) = handleTab(index)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification)

        (application as ReserveApplication).appComponent.inject(this)
        binding.setNotificationViewModel(viewModel)
        setupToolbar()
        setupTabs(binding.tabLayout)
        showDetailFragment()
    }

    override fun finish() {
        super.finish()
        // The foreground flag is only read here; no further navigation follows.
        (application as ReserveApplication).isActive
    }

    /**
     * Precondition: the launching intent must carry extras with a non-null "ObjectId" string. If
     * either the extras or the string is missing, the !! checks throw a NullPointerException
     * before any fragment is added.
     */
    private fun showDetailFragment() {
        val data = intent.extras!!
        val objectId = data.getString("ObjectId")
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, NotificationDetailFragment.newInstance(objectId!!))
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            closeScreen()
            return true
        }
        return super.onOptionsItemSelected(item)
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

    /**
     * Every selected or re-selected tab index, 0 included, is handed to
     * tabNavigator.finishWithResult together with this activity.
     */
    private fun handleTab(index: Int) {
        tabNavigator.finishWithResult(this, index)
    }

    /**
     * Goes through the overridden finish, so the application flag is also read after super.finish
     * on this path.
     */
    private fun closeScreen() {
        finish()
    }
}

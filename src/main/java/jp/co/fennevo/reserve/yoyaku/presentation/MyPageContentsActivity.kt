/*
 * Runs a single my-page screen. onCreate binds the injected NavigationViewModel, sets up the
 * toolbar and the tab bar, then lets routeIntent either put a fragment in R.id.container or start
 * another activity and close this one. The toolbar's edit item takes its title from the shared
 * isShowDeleteButton flag and is visible only after a hosted list calls setEditVisible. The flag
 * is reset on creation and on destroy, and picking any tab ends this activity through
 * TabBarController.finishWithResult.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.TabbedToolbarBinding
import jp.co.fennevo.reserve.yoyaku.presentation.course.NavigationViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.tab.TabBarController

/**
 * Hosts one my-page screen chosen by the intent's action (see [NavigationViewModel.routeIntent]):
 * a fragment shown in the container, or a web page opened in its place.
 */
class MyPageContentsActivity :
    AppCompatActivity(),
    TabBarController.TabSelectionListener {

    /**
     * Companion state is shared across every instance of this activity, so one screen's edit mode
     * stays visible everywhere until it is reset.
     */
    companion object {
        /** True while a list on this screen is in edit mode; the list rows read it. */
        var isShowDeleteButton = false
            private set

        /**
         * This is the only writer of isShowDeleteButton, since its setter is private.
         */
        fun setEditMode(isEditMode: Boolean) {
            isShowDeleteButton = isEditMode
        }

        private const val EXTRA_IS_TRANSITION_JUST_BEFORE = "EXTRA_IS_TRANSITION_JUST_BEFORE"
        private const val MY_PAGE_TAB = 3
    }

    lateinit var viewModel: NavigationViewModel
    lateinit var binding: TabbedToolbarBinding
    private val tabNavigator = TabBarController()

    /** Set for "book_mark" opened from the just-before screen. */
    var isTransitionJustBefore = false
        private set

    /** Whether the toolbar shows the edit item; the hosted list sets it. */
    private var editVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_page_contents)
        (application as ReserveApplication).appComponent.inject(this)
        // viewModel is filled by inject(), so it is bound only after it.
        binding.setViewModel(viewModel)

        // Defaults to false when the extra is absent.
        isTransitionJustBefore = intent.getBooleanExtra(EXTRA_IS_TRANSITION_JUST_BEFORE, false)
        // Cleared on every creation, so edit mode left over from an earlier screen does not carry
        // in.
        setEditMode(false)

        setupToolbar()
        tabNavigator.setupTabs(this, binding.tabLayout, MY_PAGE_TAB)

        // After a re-creation the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            viewModel.routeIntent(
                intent,
                { fragment ->
                    supportFragmentManager.beginTransaction().apply {
                        replace(R.id.container, fragment)
                        // commit() is asynchronous, so the fragment appears only after onCreate
                        // has returned.
                        commit()
                    }
                },
                { dest ->
                    startActivity(dest)
                    // Finishing right after startActivity leaves only the new screen in place of
                    // this one.
                    finish()
                }
            )
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.navi_arrow_back)
        }
    }

    /**
     * This only stores the flag; the item changes the next time onPrepareOptionsMenu runs, for
     * example after invalidateOptionsMenu.
     */
    fun setEditVisible(visible: Boolean) {
        editVisible = visible
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The title is chosen once, when the menu is built: Done while edit mode is on, Edit
        // otherwise. A later change of mode needs the menu rebuilt before the title follows.
        val title = if (isShowDeleteButton) R.string.toolbar_done else R.string.toolbar_edit
        menu.add(Menu.NONE, R.id.action_edit, Menu.NONE, title)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_edit)?.isVisible = editVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow just closes the screen instead of navigating to a parent
        // activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        // R.id.action_edit is handled by the hosted list fragment.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Edit mode belongs to this screen only.
        setEditMode(false)
        super.onDestroy()
    }

    // region TabBarController.TabSelectionListener
    override fun onTabSelected(pos: Int) {
        // Both tab callbacks end the activity the same way, handing the chosen position back
        // through TabBarController.
        tabNavigator.finishWithResult(this, pos)
    }

    override fun onTabChanged(pos: Int) {
        tabNavigator.finishWithResult(this, pos)
    }
    // endregion
}

/*
 * Shows recommended plans for the COURCE target as pages in a pager with a tab indicator. The
 * plans come from PlanRecommendViewModel2 through three LiveData streams. onCreate injects the
 * view model and marks AppLifecycle started, and this must happen before onCreateView subscribes
 * to those streams. A LOAD_PLAN_RECOMMEND event loads the plans and clears the started flag, and
 * the loaded list becomes the pager pages. Views looked up by id are kept in viewCache30 until the
 * view hierarchy is destroyed.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.presentation.AppLifecycle
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.search3.SearchSource

class PlanRecommendFragment : HomeSearchFragment(Target.COURCE) {

    /**
     * Assigned by appComponent.inject in onCreate, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var planRecommendViewModel: PlanRecommendViewModel2
    /**
     * Maps view id to a found view, and it is emptied in onDestroyView so a recreated hierarchy
     * never gets views from the old one.
     */
    val viewCache30 = mutableMapOf<Int, View>()

    override fun clearViewCache() {
        viewCache30.clear()
    }

    // --- Lifecycle ---

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
        AppLifecycle.markStarted()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        binding.resetButton.visibility = View.VISIBLE
        binding.searchButton.visibility = View.VISIBLE

        // The two buttons open the same screen and differ only in the SearchSource they pass.
        binding.resetButton.setOnClickListener(::onSearchHistoryClick)
        binding.searchButton.setOnClickListener(::onSavedSearchClick)

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onCreateView.
        observeProgressState()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        // isNewVersion is true while this fragment is resumed and is reset to false in onStop.
        if (!ReserveApplication.getInstance().isNewVersion) {
            ReserveApplication.getInstance().isNewVersion = true
        }
        // The maintenance check runs only while the started flag is set, and that flag is cleared
        // once LOAD_PLAN_RECOMMEND is handled.
        if (AppLifecycle.started) {
            planRecommendViewModel.checkMaintenance()
        }
    }

    override fun onStop() {
        super.onStop()
        if (ReserveApplication.getInstance().isNewVersion) {
            ReserveApplication.getInstance().isNewVersion = false
        }
    }

    // --- Event handling ---

    private fun handleEvent(event: PlanRecommendViewModel2.PlanRecommendEvent?) {
        when (event) {
            PlanRecommendViewModel2.PlanRecommendEvent.LOAD_PLAN_RECOMMEND -> {
                planRecommendViewModel.loadPlanRecommend()
                AppLifecycle.clearStarted()
            }
            PlanRecommendViewModel2.PlanRecommendEvent.TRANSITION_MAINTENANCE_VIEW -> navigateToSorry()
            else -> Unit
        }
    }

    /**
     * The exception is not inspected, so any failure just hides the footer.
     */
    private fun hideLoading(exception: AppException?) {
        binding.footer.visibility = View.GONE
    }

    private fun onSearchHistoryClick(view: View) {
        if (!isAttached()) return
        activity?.let { Navigator.openSearchHistory(it, SearchSource.SEARCH_HISTORY) }
    }

    private fun onSavedSearchClick(view: View) {
        if (!isAttached()) return
        activity?.let { Navigator.openSearchHistory(it, SearchSource.SEARCH_SAVED) }
    }

    private fun observeProgressState() {
        planRecommendViewModel.state.observe(viewLifecycleOwner) { handleEvent(it) }
        planRecommendViewModel.planItems.observe(viewLifecycleOwner) { onPlansLoaded(it) }
        planRecommendViewModel.failures.observe(viewLifecycleOwner) { hideLoading(it) }
    }

    private fun onPlansLoaded(planRecommendItems: List<PlanRecommendItem>) {
        showPlanTabs(planRecommendItems)
    }

    // --- Pager and tabs ---

    private fun showPlanTabs(planRecommendItems: List<PlanRecommendItem>) {
        // Items without a planIcon get no page, so five items with two null icons give three
        // pages.
        val fragments = planRecommendItems
            .filter { it.planIcon != null }
            .map { HomePlanRecommendFragment.newInstance(it) }

        // With no pages the footer is hidden and the pager and tabs keep whatever they had.
        if (fragments.isEmpty()) {
            binding.footer.visibility = View.GONE
            return
        }

        (findCachedView(R.id.recommendViewPager) as ViewPager2).apply {
            // The adapter captures this list, so each page is the instance created above and not a
            // new one.
            adapter = object : FragmentStateAdapter(this@PlanRecommendFragment) {
                override fun getItemCount() = fragments.size
                override fun createFragment(position: Int) = fragments[position]
            }
        }

        // A mediator is attached on every load, and tabs get no text because configureTab does
        // nothing.
        TabLayoutMediator(
            findCachedView(R.id.indicator) as TabLayout,
            findCachedView(R.id.recommendViewPager) as ViewPager2
        ) { tab, position ->
            configureTab(tab, position)
        }.attach()

        binding.footer.visibility = View.VISIBLE
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Tabs are left without text.
    }

    private fun setupPager() {
        // Keeps up to three pages on each side of the current one laid out.
        binding.pager.offscreenPageLimit = 3

        val pageMarginPx = resources.getDimensionPixelOffset(R.dimen.plan_recommend_page_margin)

        val recyclerView = binding.pager
        val pageTransformer = CompositePageTransformer()
        // A page one position away with a 10 px margin is shifted by -(1 × 10 × 3.78) = -37.8 px.
        pageTransformer.addTransformer { page, position -> translatePage(3.78f, pageMarginPx, page, position) }
        pageTransformer.addTransformer { page, position -> scalePage(14.7f, page, position) }
        recyclerView.setPageTransformer(pageTransformer)
    }

    private fun translatePage(r: Float, pageMarginPx: Int, page: View, position: Float) {
        page.translationX = -(position * (pageMarginPx * r))
    }

    private fun scalePage(r: Float, page: View, position: Float) {
        // At position 0 the scale is 1, and at position ±1 it is 1 - 1/14.7 ≈ 0.932.
        val scale = 1 - Math.abs(position) / r
        page.scaleX = scale
        page.scaleY = scale
    }

    fun findCachedView(viewId: Int): View? {
        // Only found views are cached, so a null result from a missing view or id is looked up
        // again on the next call.
        return viewCache30[viewId] ?: view?.findViewById<View>(viewId)?.also {
            viewCache30[viewId] = it
        }
    }
}

/*
 * Shows the user's usable coupons in a RecyclerView and reacts to states that the injected view
 * model publishes. onCreateView binds the layout and starts observing uiState and loading,
 * onViewCreated builds the adapter and its click handlers, and onResume loads coupons only while
 * loadState is INIT_LOAD. The success, failure and login-required states switch which of four
 * views is visible: header, separator, no-network panel or list. Taps that open another screen set
 * TRANSITION_OTHER_SCREEN, which the next onResume turns back to NORMAL without reloading, while a
 * sort change or a retry reloads with the current sortOrder.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.couponlist

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import io.repro.android.Repro
import java.util.ArrayList
import javax.inject.Inject
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.binding.FragmentCouponListBinding
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.common.CouponSort
import jp.co.fennevo.reserve.yoyaku.feature.entity.GetListCouponByUserIdForAppResApi.UsableCouponDetail
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.ItemListDialogFragment
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.couponlist.CouponListViewModel.UiState
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper

class UsableCouponFragment : BaseFragment() {

    /**
     * Decides whether onResume fetches coupons: only INIT_LOAD triggers a load, and logoutProcess
     * sets it back to INIT_LOAD so that the next resume loads again.
     */
    enum class LoadState {
        INIT_LOAD, NORMAL, TRANSITION_OTHER_SCREEN
    }

    @Inject lateinit var viewModel: CouponListViewModel
    @Inject lateinit var dialogHelper: BookmarkSyncViewModel

    lateinit var binding: FragmentCouponListBinding

    private var loadState: LoadState = LoadState.INIT_LOAD
    /**
     * Passed to loadCoupons by initLoad; onSortOptionSelected changes it, and the new value stays
     * in effect for later reloads in this fragment instance.
     */
    private var sortOrder: CouponSort = CouponSort.SORT_BY_DEFAULT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onCreateView reads viewModel; reading the lateinit
        // fields earlier throws UninitializedPropertyAccessException.
        appComponent.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCouponListBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and registered again each time onCreateView runs.
        observeProgressState()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any selected options item, including the toolbar home arrow, finishes the hosting
        // activity.
        activity?.finish()
        return super.onOptionsItemSelected(item)
    }

    private fun initToolbar() {
        timber.log.Timber.d("initToolbar()")

        setHasOptionsMenu(true)
    }

    private fun initLoad() {
        timber.log.Timber.d("initLoad()")

        // Does nothing when there is no context; results come back through uiState, not as a
        // return value.
        context?.let { viewModel.loadCoupons(it, sortOrder) }
    }

    override fun onResume() {
        super.onResume()
        ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_usable_coupon))
        ReserveApplication.logFirebaseScreenView(getString(R.string.screen_track_name_usable_coupon), UsableCouponFragment::class.java.simpleName)
        Repro.track(getString(R.string.repro_track_name_usable_coupon))
        // After returning from another screen the list is not reloaded; the state is only reset to
        // NORMAL.
        when (loadState) {
            LoadState.INIT_LOAD -> {
                initLoad()
            }

            LoadState.NORMAL, LoadState.TRANSITION_OTHER_SCREEN -> {
                loadState = LoadState.NORMAL
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showInitLoadSuccess(coupons: ArrayList<UsableCouponDetail>) {
        timber.log.Timber.d("initLoadSuccessProcess($coupons)")

        // If isAttached() reports false, the result is dropped without touching the views.
        if (!isAttached()) {
            return
        }

        // Set before the empty check, so an empty result also counts as loaded and the next
        // onResume does not fetch again.
        loadState = LoadState.NORMAL
        if (coupons.isEmpty()) {
            showEmptyView()
            return
        }

        val items = ArrayList<CouponItem>(coupons.size).apply {
            coupons.forEach { this.add(CouponItem(it)) }
        }
        // The safe cast means that a missing adapter skips the update, although the list is still
        // made visible.
        val adapter = binding.recyclerView.adapter as? CouponListAdapter
        adapter?.setItems(items)
        // notifyDataSetChanged redraws every row, because the whole item list has just been
        // replaced.
        adapter?.notifyDataSetChanged()
        showCouponList()
    }

    private fun showInitLoadFailed(error: AppException?) {
        timber.log.Timber.d("initLoadFailedProcess($error)")

        if (!isAttached()) {
            return
        }

        // On failure the list and header are hidden and the no-network panel is shown; its action
        // button retries through initLoad.
        binding.run {
            headerLayout.root.visibility = View.GONE
            separator.visibility = View.GONE
            noNetworkBinding.root.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        }

        // initLoad is passed as a function reference, so the error dialog can start the same load
        // again.
        showErrDialog(error, ::initLoad)
    }

    private fun startLoginProcess() {
        timber.log.Timber.d("loginProcess()")

        val intent = Intent(activity, WebViewActivity::class.java).apply {
            putExtra(WebViewActivity.extraTypeWebviewPage, WebViewActivity.WebPageType.COUPON.ordinal)
        }

        startActivity(intent)
    }

    private fun logoutProcess() {
        timber.log.Timber.d("logoutProcess()")

        val context = this.context ?: return

        // Resetting to INIT_LOAD makes the next onResume fetch coupons again.
        loadState = LoadState.INIT_LOAD

        // Cookies and both stored tokens are cleared only after the context check, so nothing is
        // cleared while the fragment has no context.
        ShareHelper.clearCookiesInBackground()

        AppPreferences.getOrCreate(context).clearAccessToken()
        AppPreferences.getOrCreate(context).clearLoginAccessToken()
    }

    private fun handleViewModelEvent(event: UiState?) {
        timber.log.Timber.d(event.toString())

        when (event) {
            UiState.SERVER_MAINTENANCE -> {
                navigateToSorry()
            }

            UiState.GET_COUPONS_SUCCESS -> {
                showInitLoadSuccess(viewModel.getCouponsData)
            }

            UiState.GET_COUPONS_FAILURE -> {
                showInitLoadFailed(viewModel.error)
            }

            UiState.CHECK_TOKEN_FAILURE_LOGIN_REQUIRED -> {
                // The login layout is shown before the tokens are cleared; showLoginLayout returns
                // early if the fragment is detached, but logoutProcess still runs whenever a
                // context exists.
                showLoginLayout()
                logoutProcess()
            }

            UiState.CHECK_TOKEN_FAILURE_RESTART_APP -> {
                logoutProcess()
                // Tokens are cleared before restartToSplash, so the splash flow starts without the
                // stored tokens.
                Navigator.restartToSplash(activity)
            }

            else -> {
                // Do nothing
            }
        }
    }

    private fun observeProgressState() {
        viewModel.uiState.observe(viewLifecycleOwner) { handleViewModelEvent(it) }
        viewModel.loading.observe(viewLifecycleOwner) { handleLoadingChange(it) }
    }

    private fun handleLoadingChange(loading: Boolean?) {
        timber.log.Timber.d(loading.toString())

        // A null value leaves the progress indicator as it is.
        when (loading) {
            true -> {
                markProgressVisible()
            }

            false -> {
                hideProgress()
            }
            else -> {

            }
        }
    }

    private fun showCouponList() {
        timber.log.Timber.d("showCouponList()")

        binding.run {
            headerLayout.root.visibility = View.GONE
            separator.visibility = View.GONE
            noNetworkBinding.root.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    private fun showLoginLayout() {
        timber.log.Timber.d("showLoginLayout()")

        if (!isAttached()) {
            return
        }

        binding.run {
            headerLayout.root.visibility = View.VISIBLE
            separator.visibility = View.GONE
            noNetworkBinding.root.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * The separator view serves as the empty-state panel; setupNoItemView fills it with a message
     * and a recommend-campaign button.
     */
    private fun showEmptyView() {
        timber.log.Timber.d("showEmptyView()")

        binding.run {
            separator.visibility = View.VISIBLE
            headerLayout.root.visibility = View.GONE
            noNetworkBinding.root.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
    }

    private fun showDialogSortOptions(view: View) {
        timber.log.Timber.d("showDialogSortOptions($view)")

        // Dialog positions index into R.array.couponSortList, and onSortOptionSelected compares
        // them with CouponSort ordinals, so the array order must match the enum order.
        val items = resources.getStringArray(R.array.couponSortList)
        val textView = view.findViewById<TextView>(R.id.sortText)
        val dialog = ItemListDialogFragment().apply {
            setItems(items)
            setItemListener { dialog, which -> onSortOptionSelected(items, textView, dialog, which) }
        }
        dialog.show(childFragmentManager, "ListDialog")
    }

    private fun onSortOptionSelected(
        items: Array<String>,
        button: TextView,
        dialog: DialogInterface,
        item: Int
    ) {
        // The label is updated even when the current option is picked again; only the reload is
        // skipped in that case.
        button.text = items[item]
        // Example: picking the item at SORT_BY_EXPIRED_DATE.ordinal while sortOrder is
        // SORT_BY_DEFAULT switches the sort and reloads, but picking that same item again returns
        // early.
        when (item) {
            CouponSort.SORT_BY_DEFAULT.ordinal -> {
                if (sortOrder != CouponSort.SORT_BY_DEFAULT) {
                    sortOrder = CouponSort.SORT_BY_DEFAULT
                } else {
                    return
                }
            }

            CouponSort.SORT_BY_EXPIRED_DATE.ordinal -> {
                if (sortOrder != CouponSort.SORT_BY_EXPIRED_DATE) {
                    sortOrder = CouponSort.SORT_BY_EXPIRED_DATE
                } else {
                    return
                }
            }

            CouponSort.SORT_BY_COUPON_PRICE.ordinal -> {
                if (sortOrder != CouponSort.SORT_BY_COUPON_PRICE) {
                    sortOrder = CouponSort.SORT_BY_COUPON_PRICE
                } else {
                    return
                }
            }
        }
        initLoad()
    }

    private fun setupView() {
        timber.log.Timber.d("setupView()")

        setupNoLoginView()
        setupNoItemView()
        binding.noNetworkBinding.actionButton.setOnClickListener { onRetryButtonClick() }
        setupRecyclerView()
    }

    private fun onRetryButtonClick() {
        initLoad()
    }

    private fun setupRecyclerView() {
        timber.log.Timber.d("setupRecyclerView()")

        // Created once per view with an empty list; showInitLoadSuccess fills it later through
        // setItems.
        val adapter = CouponListAdapter(ArrayList()).apply {
            setHeaderClickListener { view ->
                onSortButtonClick(view)
            }
            setLinkListener(object : CouponListAdapter.LinkClickListener {
                override fun onLinkClick(view: TextView, link: String, linkName: String?) {
                    Navigator.openWebView(activity, url = link, pageType = WebViewActivity.WebPageType.NOT_FOUND)
                    loadState = LoadState.TRANSITION_OTHER_SCREEN
                }
            })
            setItemListener(object : CouponListAdapter.ItemClickListener {
                override fun onHotpriceReserve(couponItem: CouponItem) {
                    val usableCouponDetail = couponItem.coupon
                    Navigator.openWebView(
                        activity,
                        url = if (usableCouponDetail.campaign_url.isNotEmpty() && usableCouponDetail.applyPlanFlag()) {
                            usableCouponDetail.campaign_url
                        } else {
                            "https://campaign.example"
                        },
                        pageType = WebViewActivity.WebPageType.NOT_FOUND
                    )
                    loadState = LoadState.TRANSITION_OTHER_SCREEN
                }

                override fun onFindCourse(couponItem: CouponItem) {
                    // counterT is reset to 0 before any branch and then set to 1 or 3 depending on
                    // the kind of search; the campaign-page branch leaves it at 0.
                    ReserveApplication.getInstance().counterT = 0
                    val activity = activity ?: return
                    val usableCouponDetail = couponItem.coupon
                    ReserveApplication.sendGaEvent(getString(R.string.screen_track_event_category_list_usable_coupon),
                            getString(R.string.screen_track_event_action_search_golf_course))
                    // A plan-specific coupon with a campaign page opens that page and skips the
                    // course search entirely.
                    if (usableCouponDetail.applyPlanFlag() && usableCouponDetail.campaign_url.isNotEmpty()) {
                        //予約可プラン指定
                        Navigator.openWebView(activity, url = usableCouponDetail.campaign_url, pageType = WebViewActivity.WebPageType.NOT_FOUND)
                        loadState = LoadState.TRANSITION_OTHER_SCREEN
                        return
                    }
                    // Coupons limited to listed golf courses search without a place; all other
                    // coupons search with a place and are flagged as a facilities search from the
                    // coupon list.
                    if (usableCouponDetail.applyGolfCourseFlag() && usableCouponDetail.useableGcs.isNotEmpty()) {
                        //適用ゴルフ場指定
                        ReserveApplication.getInstance().counterT = 1
                        viewModel.startSearch(couponItem, hasPlace = false, setIsFacilitiesSearchFromCouponList = false)
                    } else {
                        ReserveApplication.getInstance().counterT = 3
                        viewModel.startSearch(couponItem, hasPlace = true, setIsFacilitiesSearchFromCouponList = true)
                    }
                    // Passes the first coupon number to the results screen, or null when the
                    // coupon has no numbers.
                    Navigator.openCouponSearchResults(requireActivity(), couponItem.coupon.coupon_numbers.firstOrNull()?.coupon_number)
                    loadState = LoadState.TRANSITION_OTHER_SCREEN
                }

                override fun onCardClick(couponItem: CouponItem) {
                    if (activity == null) {
                        return
                    }
                    // More than one number opens the coupon numbers screen with the coupon
                    // serialized to JSON, exactly one number opens its detail page, and zero
                    // numbers does nothing and leaves loadState unchanged.
                    val usableItems = couponItem.coupon.coupon_numbers.size
                    if (usableItems > 1) {
                        val couponData = Gson().toJson(couponItem.coupon)
                        Navigator.openCouponNumbers(requireActivity(), couponData)
                    } else if (usableItems == 1) {
                        Navigator.openCouponDetail(requireActivity(), couponItem.coupon.coupon_numbers[0].detail_url)
                    } else {
                        return
                    }
                    loadState = LoadState.TRANSITION_OTHER_SCREEN
                }
            })
        }
        binding.recyclerView.adapter = adapter
    }

    private fun onSortButtonClick(view: View) {
        showDialogSortOptions(view)
    }

    private fun setupNoItemView() {
        timber.log.Timber.d("setupNoItemView()")

        binding.separator.run {
            // Hides the title, resizes the image to the coupon dimension and sets a larger
            // message, so the shared panel reads as a no-coupons view.
            findViewById<TextView>(R.id.title).visibility = View.GONE
            findViewById<ImageView>(R.id.image).run {
                val size = context.resources.getDimensionPixelSize(R.dimen.coupon_no_item_view_image)
                layoutParams.width = size
                layoutParams.height = size
            }
            findViewById<TextView>(R.id.message).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                text = getString(R.string.coupon_message_no_item)
            }
            findViewById<Button>(R.id.searchCoupon).apply {
                text = getString(R.string.coupon_list_button_search_coupon)
                setOnClickListener { openRecommendCampaign() }
            }
        }
    }

    private fun setupNoLoginView() {
        timber.log.Timber.d("setupNoLoginView()")

        binding.headerLayout.run {
            // The same resizing is applied to the login header, and button2 opens a
            // WebViewActivity page of type COUPON for login.
            textView10.visibility = View.GONE
            val size = resources.getDimensionPixelSize(R.dimen.coupon_no_item_view_image)
            buttonImageView.layoutParams.width = size
            buttonImageView.layoutParams.height = size
            buttonTitle.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                text = getString(R.string.coupon_message_no_login)
            }
            button2.setOnClickListener { onNoLoginButtonClick() }
        }
    }

    private fun onNoLoginButtonClick() {
        startLoginProcess()
    }

    private fun openRecommendCampaign() {

        // Does not change loadState, so when the user comes back, onResume handles the fragment
        // according to whatever state it already had.
        Navigator.openWebView(
                activity,
                url = AppConst.URL_RECOMMEND_CAMPAIGN,
                pageType = WebViewActivity.WebPageType.RECOMMEND
        )
    }
}

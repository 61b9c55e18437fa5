/*
 * Shows the coupon numbers of one usable coupon, passed in as a JSON string argument, after a
 * login check. onCreate injects the view models and Gson, and onCreateView inflates the binding.
 * onViewCreated installs the adapter and click handlers before starting the login check;
 * showCoupons relies on this order because it fills whatever adapter is already on the list. The
 * first callback given to checkLoginState parses the argument and fills the list, and the other
 * two show the login-required view and clear stored tokens and cookies.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.usablecoupon.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import javax.inject.Inject
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.binding.CouponDateBinding
import jp.co.fennevo.reserve.yoyaku.feature.entity.GetListCouponByUserIdForAppResApi
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper

class CouponDetailFragment : BaseFragment() {
    @Inject lateinit var viewModel: CouponDetailViewModel
    @Inject lateinit var loginViewModel: BookmarkSyncViewModel
    @Inject lateinit var gson: Gson
    enum class LoadState {
        INIT_LOAD,
        NORMAL,
        TRANSITION_OTHER_SCREEN
    }
    private var loadState: LoadState = LoadState.INIT_LOAD

    lateinit var binding: CouponDateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onCreateView binds viewModel, so the lateinit fields are set
        // when the view is built.
        appComponent.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        enableOptionsMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        startLogin()
    }

    override fun onResume() {
        super.onResume()
        ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_usable_coupon_detail))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            CouponDateBinding.inflate(inflater, container, false)
                .also { it.setViewModel(viewModel) }
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu selection finishes the host activity, and the default handling still runs
        // afterwards.
        activity?.finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val KEY_COUPON_LIST = "KEY_COUPON_LIST"

        /**
         * couponList is expected to be the JSON form of a UsableCouponDetail, which loadCoupons
         * parses with Gson from KEY_COUPON_LIST.
         */
        fun newInstance(couponList: String): CouponDetailFragment {
            val bundle =
                Bundle().apply {
                    putString(KEY_COUPON_LIST, couponList)
                }
            return CouponDetailFragment()
                .apply { arguments = bundle }
        }
    }

    private fun startLogin() {
        val context = context ?: return
        // The progress indicator stays until a callback reaches showCoupons or showLoginRequired,
        // and both of them hide it.
        markProgressVisible()
        // onRetryLoad is the first callback and leads to loading; the second and third both end in
        // showLoginRequired.
        loginViewModel.checkLoginState(
            requireContext(),
            ::onRetryLoad,
            ::onLoginStateChanged,
            { onLoginStateChanged() }
        )
    }

    private fun onRetryLoad() {
        loadCoupons()
    }

    private fun onLoginStateChanged() {
        showLoginRequired()
    }

    private fun loadCoupons() {
        timber.log.Timber.d("getCoupons")
        // Stops when the fragment is detached, since showCoupons touches the binding.
        if (!isAttached()) return
        val context = context ?: return
        // A missing argument falls back to an empty string before parsing.
        val rawString = arguments?.getString(KEY_COUPON_LIST) ?: ""
        val data = gson.fromJson<GetListCouponByUserIdForAppResApi.UsableCouponDetail>(rawString, GetListCouponByUserIdForAppResApi.UsableCouponDetail::class.java)
        showCoupons(data)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showCoupons(data: GetListCouponByUserIdForAppResApi.UsableCouponDetail) {
        timber.log.Timber.d("successGetCoupons data: $data")
        if (!isAttached()) return
        // Because of as? and ?.apply, a list without a CouponAdapter skips the data, while the
        // views below still switch to the list.
        val adapter = binding.couponList.adapter as? CouponAdapter
        adapter?.apply {
            header = data.coupon_name
            coupons = data.toCouponItems()
            // The adapter does not notify when its fields are reassigned, so the refresh must be
            // triggered here.
            notifyDataSetChanged()
        }
        binding.viewCommonNoLogin.root.visibility = View.GONE
        binding.viewCommonMyPageNoNetwork.root.visibility = View.GONE
        binding.couponList.visibility = View.VISIBLE
        hideProgress()
        // NORMAL marks that the list is on screen; clearCache sets the state back to INIT_LOAD.
        loadState = LoadState.NORMAL
    }

    /**
     * Maps each coupon_numbers entry to one CouponItem in the same order, renaming the fields. An
     * empty coupon_numbers gives an empty list, which leaves only the header row.
     */
    private fun GetListCouponByUserIdForAppResApi.UsableCouponDetail.toCouponItems(): List<CouponItem> {
        val listItem = mutableListOf<CouponItem>()
        coupon_numbers.forEach {
            listItem.addAll(
                listOf(
                    CouponItem(
                        acquisitionDate = it.distribution_date,
                        couponNumber = it.coupon_number,
                        reserveDateStart = it.apply_booking_date_start,
                        reserveDateEnd = it.apply_booking_date_end,
                        playDateStart = it.apply_play_date_start,
                        playDateEnd = it.apply_play_date_end,
                        detailUrl = it.detail_url
                    )
                )
            )
        }
        return listItem
    }

    private fun enableOptionsMenu() {
        setHasOptionsMenu(true)
    }

    private fun setupView() {
        timber.log.Timber.d("setupView")
        // The shared no-login view is reused with button2 hidden and a coupon-specific message.
        binding.viewCommonNoLogin.button2.visibility = View.GONE
        binding.viewCommonNoLogin.buttonTitle.text = getString(R.string.coupon_message_no_login)
        bindClickListeners()
        setupRecyclerView()
    }

    private fun showLoginRequired() {
        val context = context
        // Returns without changing any views when the fragment is detached or has no context.
        if (!isAttached() || context == null) return
        hideProgress()
        binding.viewCommonNoLogin.root.visibility = View.VISIBLE
        binding.viewCommonMyPageNoNetwork.root.visibility = View.GONE
        binding.couponList.visibility = View.GONE
        clearCache()
    }

    /**
     * Resets loadState to INIT_LOAD, starts cookie clearing in the background, and removes both
     * stored access tokens from AppPreferences; without a context nothing is cleared.
     */
    private fun clearCache() {
        val context = context ?: return
        loadState = LoadState.INIT_LOAD
        ShareHelper.clearCookiesInBackground()
        AppPreferences.getOrCreate(context).clearAccessToken()
        AppPreferences.getOrCreate(context).clearLoginAccessToken()
    }

    private fun setupRecyclerView() {
        val adapter = CouponAdapter()
        binding.couponList.apply {
            this.adapter = adapter
        }
        adapter.itemClickListener = object: CouponAdapter.OnItemClickListener {
            override fun onItemClick(item: CouponItem) {
                // Ignores clicks once the fragment is detached, so requireActivity below cannot
                // throw.
                if (activity == null) return
                arguments?.apply {
                    val couponNumber = getString(KEY_COUPON_LIST)
                }
                // Navigation uses only the tapped item's detailUrl.
                Navigator.openCouponDetail(requireActivity(), item.detailUrl)
            }
        }
    }

    private fun bindClickListeners() {
        binding.viewCommonNoLogin.textView10.setOnClickListener(::onGuideClick)
        // The button on the no-network view reruns the whole login check rather than only the
        // load.
        binding.viewCommonMyPageNoNetwork.actionButton.setOnClickListener(::onLoginClick)
    }
    private fun onGuideClick(view: View) {
        openCouponDateGuide()
    }

    private fun onLoginClick(view: View) {
        startLogin()
    }

    private fun openCouponDateGuide() {
        // The page to open is passed as the ordinal of WebPageType.COUPON_DATE under
        // WebViewActivity's extra key.
        val intent = Intent(activity, WebViewActivity::class.java).apply { putExtra(WebViewActivity.extraTypeWebviewPage, WebViewActivity.WebPageType.COUPON_DATE.ordinal) }
        startActivity(intent)
    }
}

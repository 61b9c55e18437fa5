/*
 * Drives the home screen's my page tab. onCreate injects the view models, and onCreateView
 * inflates the binding, binds reserveListTask and wires every menu row. onResume then redraws the
 * login-dependent views and the notice badge each time the tab returns. Logout clears cookies and
 * both stored tokens before redrawing for the logged-out state, and each step that touches the
 * view first checks isAttached, because the badge results arrive later through callbacks.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.binding.HomeMypageBinding
import jp.co.fennevo.reserve.yoyaku.common.CouponSort
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.LogoutDialogFragment
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.couponlist.CouponListViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.customview.ClickEffect
import jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve.JustBeforeReserveSearchViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationViewModel
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper

/**
 * The home screen's my page tab: member state, the my-page menu (each row opens
 * MyPageContentsActivity through [Navigator.openMyPage]), badges and the footer links.
 *
 * HomeMypageBinding names its fields apart from the layout's ids; the comments below give the
 * layout id each field holds (see MyPageBinding).
 */
class ReserveNoticeFragment : BaseFragment() {

    /**
     * These are filled by appComponent.inject in onCreate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationViewModel: NotificationViewModel
    lateinit var reserveListTask: ReserveListTask
    lateinit var justBeforeSearchViewModel: JustBeforeReserveSearchViewModel
    lateinit var couponListViewModel: CouponListViewModel
    lateinit var loginViewModel: BookmarkSyncViewModel

    /**
     * Set in onCreateView; every click handler and badge callback reads it.
     */
    lateinit var binding: HomeMypageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeMypageBinding.inflate(inflater, container, false)
        // reserveListTask is the layout's view model, and updateLoginState keeps its tokenValid in
        // step with the login state.
        binding.setViewModel(reserveListTask)
        setupMenu()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so logging in or out on another screen is reflected when the tab
        // shows again.
        updateLoginState()
        updateNoticeBadge()
    }

    // region Menu

    private fun setupMenu() {
        // reservationInformationButton
        binding.footerLayout.setOnClickListener { openMyPage(it, "reservation_status") }
        // browsingHistoryButton
        binding.newsLayout.setOnClickListener { openMyPage(it, "browsing_history") }
        // favoriteButton
        binding.couponLayout.setOnClickListener { openMyPage(it, "book_mark") }
        // couponButton
        binding.newsItemLayout.setOnClickListener { openMyPage(it, "coupon") }
        // hotPriceButton
        binding.settingLayout.setOnClickListener { openMyPage(it, "hot_price") }
        // myGdoButton
        binding.loginMessage.setOnClickListener { openMyPage(it, "mygdo") }
        // planInformationButton
        binding.notifyLayout.setOnClickListener { openMyPage(it, "push") }
        // planCompareButton
        binding.profileLayout.setOnClickListener {
            ClickEffect.play(it)
            Navigator.openPlanCompare(activity, false)
        }
        // noticeButton
        binding.noNetworkLayout.setOnClickListener {
            ClickEffect.play(it)
            activity?.let { a -> Navigator.openNotifications(a) }
        }
        // versionInfo
        binding.footerText.setOnClickListener {
            ClickEffect.play(it)
            activity?.let { a -> Navigator.openVersionInfo(a) }
        }
        // logoutButton
        binding.headerSubtitle.setOnClickListener { confirmLogout() }
        // The included no-login panel: its button opens the login page.
        binding.loginButton.actionButton.setOnClickListener { openMyPage(it, "login") }
    }

    private fun openMyPage(view: View, action: String) {
        // A tap that arrives after the fragment has left its activity does nothing, not even the
        // click effect.
        if (!isAttached()) return
        ClickEffect.play(view)
        // The action string selects the screen MyPageContentsActivity shows, for example coupon
        // for the coupon row.
        Navigator.openMyPage(requireActivity(), action)
    }

    // endregion

    // region Login state

    private fun isLoggedIn(): Boolean =
        context?.let { AppPreferences.getOrCreate(it).hasAccessToken() } == true

    /**
     * Logged in: the member panel (member_info_layout) and the logout row show, the no-login panel
     * hides. Not logged in: the other way round, and the coupon badge is cleared.
     */
    private fun updateLoginState() {
        if (!isAttached()) return
        // True only when a context exists and a stored access token is present.
        val loggedIn = isLoggedIn()
        // Keeping tokenValid in step means layout expressions that read it agree with the
        // visibility set below.
        reserveListTask.tokenValid = loggedIn
        binding.loginLayout.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.loginButton.root.visibility = if (loggedIn) View.GONE else View.VISIBLE
        // logoutLayout
        binding.menuLayout.visibility = if (loggedIn) View.VISIBLE else View.GONE
        if (loggedIn) {
            // Only a logged-in user asks for coupons, so a logged-out tab makes no coupon request.
            updateCouponBadge()
        } else {
            // couponBadgeTV
            binding.newsBody.visibility = View.GONE
        }
    }

    private fun confirmLogout() {
        if (!isAttached()) return
        val dialog = LogoutDialogFragment()
        // Logout runs only from the dialog's positive button; dismissing the dialog leaves the
        // tokens as they are.
        dialog.setPositiveListener { _, _ -> logout() }
        dialog.show(parentFragmentManager, LogoutDialogFragment::class.java.simpleName)
    }

    private fun logout() {
        val context = context ?: return
        ShareHelper.clearCookiesInBackground()
        // isLoggedIn reads hasAccessToken, so the redraw below depends on this clearing having run
        // first.
        AppPreferences.getOrCreate(context).clearAccessToken()
        AppPreferences.getOrCreate(context).clearLoginAccessToken()
        // Redraws at once rather than waiting for the next onResume.
        updateLoginState()
    }

    // endregion

    // region Badges

    /** noticeBadge shows the count of new, unread notifications. */
    private fun updateNoticeBadge() {
        // The count arrives in a callback, which may run after the view has gone, hence the
        // attachment check inside it.
        notificationViewModel.countNewBadges { count ->
            if (!isAttached()) return@countNewBadges
            binding.loginNote.text = count.toString()
            // For example, 3 shows the badge with "3"; 0 hides it, though its text is still set to
            // "0".
            binding.loginNote.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

    /** couponBadgeTV shows the number of usable coupons. */
    private fun updateCouponBadge() {
        // Of the three callbacks, the first does nothing, the second shows the list size and the
        // last hides the badge.
        couponListViewModel.fetchCoupons(CouponSort.SORT_BY_DEFAULT, {}, { coupons ->
            if (!isAttached()) return@fetchCoupons
            binding.newsBody.text = coupons.size.toString()
            binding.newsBody.visibility = if (coupons.isNotEmpty()) View.VISIBLE else View.GONE
        }, {
            if (!isAttached()) return@fetchCoupons
            binding.newsBody.visibility = View.GONE
        })
    }

    // endregion
}

/*
 * Lists notifications and routes a tapped item to a screen. On every resume, cleanUpNotifications
 * is called and then initLoad rebuilds the list, switching between the RecyclerView and an empty
 * view. A tapped item without a URL opens through the host activity. A tapped item with a URL
 * first fetches its detail, then goes to an in-app web view, an external browser or an error
 * dialog, chosen by scheme and host. onStart binds a custom tabs service when a browser package is
 * found, onStop unbinds it, and the connection callbacks keep the client in between.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.notification

import android.content.ServiceConnection
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.recyclerview.widget.RecyclerView
import io.repro.android.Repro
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.NotificationBinding
import jp.co.fennevo.reserve.yoyaku.presentation.NotificationActivity
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.customview.customtabs.ChromeConnectionListener
import jp.co.fennevo.reserve.yoyaku.presentation.customview.customtabs.ChromeHelper
import jp.co.fennevo.reserve.yoyaku.presentation.customview.customtabs.ChromeServiceConnection
import jp.co.fennevo.reserve.yoyaku.presentation.webview.WebViewUrlHelper
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.util.DialogUtil
import timber.log.Timber

class NotificationListFragment : BaseFragment(), NotificationAdapter.ItemClickListener, ChromeConnectionListener {
	lateinit var viewModel: NotificationViewModel
	/**
	 * Set only by onCustomTabsConnected and cleared in onStop and onCustomTabsDisconnected.
	 */
	private var customTabsClient: CustomTabsClient? = null
	/**
	 * Non-null only between a successful bind in onStart and the next onStop or disconnect, and
	 * onStop unbinds it only while it is non-null.
	 */
	private var customTabsConnection: CustomTabsServiceConnection? = null
	private var chromePackageName: String? = null

	companion object ListFactory {
		fun newInstance(): NotificationListFragment {
			val bundle = Bundle()
			val f = NotificationListFragment()
			f.arguments = bundle
			return f
		}
	}

	private fun initLoad() {
		viewModel.fetchNotificationList({}, {
			// An empty list hides the RecyclerView and shows the empty view; otherwise each load
			// attaches a new adapter with the fresh items and hides the empty view.
			if (it.isEmpty()) {
				requireView().findViewById<RecyclerView>(R.id.notification_list).apply {
					visibility = View.GONE
				}
				requireView().findViewById<View>(R.id.empty_view).apply {
					visibility = View.VISIBLE
				}
			} else {
				requireView().findViewById<RecyclerView>(R.id.notification_list).apply {
					adapter = NotificationAdapter(requireContext(), it, this@NotificationListFragment)
					visibility = View.VISIBLE
				}
				requireView().findViewById<View>(R.id.empty_view).apply {
					visibility = View.GONE
				}
			}
		}, {})
	}

	private fun setupActionBar() {
		setHasOptionsMenu(true)
		setActionBarTitle(getString(R.string.notification_title))
	}

	override fun onItemClicked(notificationItem: NotificationItem) {
		// Clicks that arrive after the view is detached are ignored, because the branches below
		// need the context and the activity.
		if (isAttached()) {
			// 外部リンクが存在
			if (notificationItem.url.isNotEmpty()) {

				// The routing runs only in the success callback and reads the tapped item's url,
				// not the fetched result; on failure nothing opens.
				viewModel.fetchNotificationDetail({
				}, {
					// urlがhttp://もしくはhttps://で始まらない場合はエラーダイアログを出す
					if (notificationItem.url.startsWith("http://")
						|| notificationItem.url.startsWith("https://"))
					{
						// URLからホスト名を抽出
						val host = WebViewUrlHelper.getHost(notificationItem.url)
						// アプリ内ブラウザで開く
						if ((host.equals("fennevo.co.jp", ignoreCase = true) || host.endsWith(".fennevo.co.jp", ignoreCase = true))
							&& !host.contains("gmail.fennevo")
							&& !host.contains("shop.fennevo.co.jp"))
						{
							(activity as? NotificationActivity)?.openNotificationWebView(notificationItem)
						// アプリ外ブラウザで開く
						} else {
							// This branch handles every other http(s) URL, including fennevo
							// hosts under gmail.fennevo or shop.fennevo.co.jp, which are
							// kept out of the in-app browser.
							Navigator.openExternalUrl(activity, notificationItem.url)
						}
					} else {
						// A URL whose scheme is not http or https shows the alert, and the list is
						// reloaded.
						DialogUtil.getInstance().showAlert(requireContext(), R.string.common_message_error, R.string.common_message_error_dialog_notification_msg)
						initLoad()
					}
				}, failureProcess = {},  objectId = notificationItem.objectId)
			} else {
				(activity as? NotificationActivity)?.openNotification(notificationItem)
			}
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		setupActionBar()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		appComponent.inject(this)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = NotificationBinding.inflate(inflater, container, false)
		binding.apply {
			setViewModel(this@NotificationListFragment.viewModel)
		}
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Any menu item, including the up button, closes this activity and all others, and the
		// event is always reported as handled.
		activity?.finish()
		activity?.let {
			Navigator.finishAllActivities(it)
		}
		return true
	}

	override fun onResume() {
		super.onResume()
		// initLoad is passed as the success callback, so the list is rebuilt on every resume. On a
		// failure the stored list is shown after an error message.
		viewModel.cleanUpNotifications( {}, ::initLoad, "", {
			// The failure callback can run after detach, when requireContext would throw, so it
			// checks isAttached first.
			if (isAttached()) {
				DialogUtil.getInstance().showAlert(requireContext(), R.string.common_message_error, R.string.common_message_error_dialog_notification_msg)
				initLoad()
			}
		})
		ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_notification))
		ReserveApplication.logFirebaseScreenView(getString(R.string.screen_track_name_notification), NotificationListFragment::class.java.simpleName)
		Repro.track(getString(R.string.repro_track_name_notification))
	}

	override fun onStart() {
		super.onStart()
		chromePackageName = ChromeHelper.getPackageNameToUse(requireContext())
		//if chrome is installed use custom chrome tabs
		if (customTabsClient == null && !TextUtils.isEmpty(chromePackageName)) {
			customTabsConnection = ChromeServiceConnection(this)
			try {
				CustomTabsClient.bindCustomTabsService(requireActivity(), chromePackageName, customTabsConnection!!)
			} catch(e: Exception) {
				Timber.v("Chrome App Not Exist In Device")
				// If binding throws, the connection is unbound and cleared, so onStop will not try
				// to unbind it a second time.
				requireActivity().unbindService(customTabsConnection as ServiceConnection)
				customTabsConnection = null
			}
		}
	}

	override fun onStop() {
		customTabsConnection?.let {
			// Unbinding here and clearing both fields lets the next onStart bind again from
			// scratch.
			requireActivity().unbindService(it as ServiceConnection)
		}
		customTabsConnection = null
		customTabsClient = null
		super.onStop()
	}

	override fun onCustomTabsConnected(customTabsClient: CustomTabsClient) {
		this.customTabsClient = customTabsClient
		// Warmup and the new session use the client just stored; the session callback adds nothing
		// beyond the base behaviour.
		this.customTabsClient!!.warmup(0L)
		this.customTabsClient!!.newSession(object: CustomTabsCallback() {
			override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
				super.onNavigationEvent(navigationEvent, extras)
			}
		})
	}
	override fun onCustomTabsDisconnected() {
		// Clearing the connection here makes onStop skip unbinding, and the next onStart binds
		// again.
		this.customTabsClient = null
		this.customTabsConnection = null
	}
}

/*
 * Shows the full text of one notification. newInstance stores the object id in the arguments and
 * onCreateView reads it back. onActivityCreated then sets up the action bar and asks the view
 * model for the detail. On success the item is bound to the layout, and bindLinkedBody turns the
 * detail text into a Spannable in which each matched URL carries a LinkSpan. The LinkSpan routes a
 * tap either to an in-app page or to an outside app. viewModel must be injected in onCreate,
 * before onCreateView binds it.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.FragmentNotificationDetailBinding
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.util.toSpanned
import java.util.regex.Pattern

class NotificationDetailFragment : BaseFragment() {
	lateinit var viewModel: NotificationViewModel
	private lateinit var objectId: String
	/**
	 * The Kotlin string holds a backslash followed by n, which Pattern reads as the newline
	 * escape, so every newline in the detail matches.
	 */
	private val newlineRegex = "\\n"
	private val lineBreakReplacement = "<BR>"
	private val urlRegex = "(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]"

	companion object DetailFactory {
		/**
		 * The id is read back in onCreateView with getSerializable and a cast to String, so a
		 * fragment built without this argument throws there.
		 */
		fun newInstance(objectId: String): NotificationDetailFragment {
			val bundle = Bundle()
			val f = NotificationDetailFragment()
			bundle.putString("ObjectId", objectId)
			f.arguments = bundle
			return f
		}
	}

	private fun observeDetail() {
		// Only the second callback acts: it gets the fetched item, binds it to the view model for
		// the layout, then builds the clickable body; the other two callbacks do nothing.
		viewModel.fetchNotificationDetail({
		}, {
			viewModel.bindNotificationItem(it)
			bindLinkedBody(it)
		}, objectId, failureProcess = {
		})
	}

	private fun setupActionBar() {
		setHasOptionsMenu(true)
		setActionBarTitle(getString(R.string.notification_title))
	}

	private fun bindLinkedBody(notificationItem: NotificationItem) {
		// 改行を置換
		val target = Pattern.compile(newlineRegex).matcher(notificationItem.detail)
				.replaceAll(lineBreakReplacement)

		// タグを解析してSpannedにする
		val spanned: Spannable = target.toSpanned() as Spannable

		// Viewが既にDetachされている場合はここで終了する
		if (!isAttached()) return

		// URLを解析
		val urlPattern = Pattern.compile(urlRegex)
		// Matching runs on the parsed Spannable, not on the tagged string, so start and end are
		// offsets into the visible text where the spans must go.
		val matcher = urlPattern.matcher(spanned)
		while (matcher.find()) {
			val url = matcher.group()
			val start = matcher.start()
			val end = matcher.end()
			val clickableSpan = LinkSpan(requireContext(), url)
			// With the exclusive flags, text later inserted at either edge of the URL is not added
			// to the link.
			spanned.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		}

		// アプリ内にリンクを設定
		requireView().findViewById<TextView>(R.id.body_text).apply {
			text = spanned
			// Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans,
			// and the links would not respond.
			movementMethod = LinkMovementMethod.getInstance()
		}
	}

	/**
	 * The context is cast to Activity only in the in-app branch, so a span made with a
	 * non-activity context throws on those URLs alone.
	 */
	class LinkSpan(private val context: Context, private val url: String) : ClickableSpan() {
		private val domainKeyword = "fennevo"
		override fun onClick(widget: View) {
			// キーワードを含むURLはアプリ内で開き、それ以外は外部アプリで開く
			if (url.contains(domainKeyword)) {
				Navigator.openUrl(context as Activity, url = url, webPageType = WebViewActivity.WebPageType.NOT_FOUND)
			} else {
				context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
			}
		}
	}

	/**
	 * This runs after onCreateView, so objectId is already set when observeDetail uses it.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		setupActionBar()
		observeDetail()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Injection must happen here, because onCreateView reads the lateinit viewModel.
		appComponent.inject(this)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val binding = FragmentNotificationDetailBinding.inflate(inflater, container, false)
		binding.apply {
			setViewModel(this@NotificationDetailFragment.viewModel)
		}
		objectId = arguments?.getSerializable("ObjectId") as String
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_notification_detail))
		ReserveApplication.logFirebaseScreenView(getString(R.string.screen_track_name_notification_detail), NotificationDetailFragment::class.java.simpleName)
	}
}

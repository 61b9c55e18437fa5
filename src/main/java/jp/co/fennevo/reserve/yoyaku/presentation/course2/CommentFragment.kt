package jp.co.fennevo.reserve.yoyaku.presentation.course2

import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.CourseCommentBinding
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper

class CommentFragment : BaseFragment() {

    companion object {
        /**
         * Both values use the keys onCreate reads back. A missing one makes its cast there throw.
         */
        fun newInstance(courseId: String, courseName: String): CommentFragment {
            val bundle = Bundle()
            bundle.putSerializable("CourseId", courseId)
            bundle.putSerializable("CourseName", courseName)

            val fragment = CommentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: CourseCommentBinding

    lateinit var webView: WebView

    lateinit var courseId: String

    lateinit var courseName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContextCompat.getColor(requireContext(), R.color.disableButtonColor)
        courseId = arguments?.getSerializable("CourseId") as String
        courseName = arguments?.getSerializable("CourseName") as String
        appComponent.inject(this)
    }

    fun initWebView() {
        webView = binding.webView
        webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.builtInZoomControls = true
            settings.userAgentString = ShareHelper.getUserAgent()
            // Cached resources are used even when expired. The network is asked only when nothing
            // is cached.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    dismissProgressDelayed()
                }

                // True cancels the load here and false lets it proceed. From API N only this
                // overload does the check; the String overload covers older versions.
                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    var isLoad = super.shouldOverrideUrlLoading(view, request)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        isLoad = handleCommentUrl(request!!.url.toString())
                    }

                    return isLoad
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    val isLoad = super.shouldOverrideUrlLoading(view, url)
                    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) handleCommentUrl(url) else isLoad
                }
            }
        }
        val reg = "https://booking.example/comment/" + courseId
        webView.loadUrl(reg)
    }

    // Comment pages stay in this WebView; entry, terms and reservation result pages open in WebViewActivity,
    // any other URL is blocked.
    fun handleCommentUrl(url: String?): Boolean {
        url ?: return false
        val u = Uri.parse(url)
        val urlWithoutQueryString = u.scheme + "://" + u.authority + u.path

        val urlTermFormat = "^https://booking\\.example/golf-course/\\d+/comment/"
        val urlTerm = "https://booking.example/comment/"
        val isMatched = urlTermFormat.toRegex().containsMatchIn(urlWithoutQueryString) ||
                (url.startsWith(urlTerm) && !url.startsWith(urlTerm + "entry/"))
        if (!isMatched) {
            val urlCommentWebviewTerm1 = "https://booking.example/comment/entry/"
            val urlCommentWebviewTerm2 = AppConst.URL_TERMS_OF_SERVICE
            val urlCommentWebviewTerm3 = "https://members.booking.example/myp/reserveresults.aspx"
            val urlCommentWebviewTerm4 = "https%3A%2F%2Fmembers.booking.example%2Fmyp%2Freserveresults.aspx"
            // Only these prefixes, or a link carrying the encoded reservation results address, open
            // a new screen. Any other unmatched URL still returns true and is loaded nowhere.
            if (url.startsWith(urlCommentWebviewTerm1) || url.startsWith(urlCommentWebviewTerm2) ||
                url.startsWith(urlCommentWebviewTerm3) || url.contains(urlCommentWebviewTerm4)
            ) {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.extraUrl, url)
                intent.putExtra(WebViewActivity.extraTypeWebviewPage, WebViewActivity.WebPageType.NOT_FOUND.ordinal)
                // Only the entry page gets an explicit screen title.
                if (url.startsWith(urlCommentWebviewTerm1)) {
                    intent.putExtra(WebViewActivity.extraScreenTitle, context?.getString(R.string.title_comment_registration))
                }
                startActivity(intent)
            }
            return true
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CourseCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initWebView reads binding, so it must run after onCreateView.
        initWebView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Shows one course's weather page in an embedded WebView and keeps navigation limited to weather
 * pages. newInstance stores the id, and onCreate reads it back. onCreateView inflates the binding,
 * and onActivityCreated then sets up the WebView and loads the page. A WebViewClient sends every
 * navigation through handleExternalUrl, which keeps weather URLs here and opens all others in
 * WebViewActivity.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.CourseWeatherBinding
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper

class WeatherFragment : BaseFragment() {

    companion object {
        /**
         * The argument is required, because onCreate casts it straight to String and throws if it
         * is missing.
         */
        fun newInstance(courceId: String): WeatherFragment {
            val bundle = Bundle()
            bundle.putSerializable("CourseId", courceId)

            val fragment = WeatherFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: CourseWeatherBinding

    lateinit var webView: WebView

    lateinit var courceId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContextCompat.getColor(requireContext(), R.color.disableButtonColor)
        courceId = arguments?.getSerializable("CourseId") as String
        appComponent.inject(this)
    }

    fun initWebView() {
        webView = binding.webView
        webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.builtInZoomControls = true
            // No cacheMode is set, so pages load under the WebView's default cache rules.
            settings.userAgentString = ShareHelper.getUserAgent()
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    dismissProgressDelayed()
                }

                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // On API 24+ this is the overload that gets called. Super delegates to the
                    // String overload, which then only returns super's result, so
                    // handleExternalUrl runs once.
                    var isLoad = super.shouldOverrideUrlLoading(view, request)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        isLoad = handleExternalUrl(request!!.url.toString())
                    }

                    return isLoad
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    val isLoad = super.shouldOverrideUrlLoading(view, url)
                    // Below API 24 only this overload runs, so the URL rule is applied here.
                    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) handleExternalUrl(url) else isLoad
                }
            }
        }
        val reg = "https://booking.example/golf-course/weather/" + courceId
        webView.loadUrl(reg)
    }

    // Weather pages stay in this WebView; any other URL is opened in WebViewActivity.
    fun handleExternalUrl(url: String?): Boolean {
        // A null URL is left to the WebView by returning false; returning true stops the WebView
        // from loading.
        if (url == null) return false
        val urlTermFormat = "^https://booking\\.example/golf-course/\\d+/weather/"
        val urlTerm = "https://booking.example/golf-course/weather/"
        // The test uses the full URL, query included. For example, .../golf-course/7/weather/?d=1
        // matches the pattern and .../golf-course/weather/7 matches the prefix, so both stay here.
        val isMatched = urlTermFormat.toRegex().containsMatchIn(url) || url.startsWith(urlTerm)
        if (!isMatched) {
            // A non-matching URL is blocked even when this check fails, because true is returned
            // either way.
            if (isAttached()) {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.extraUrl, url)
                // The page type is sent as an enum ordinal, so the receiver must decode it with
                // the same WebPageType order.
                intent.putExtra(WebViewActivity.extraTypeWebviewPage, WebViewActivity.WebPageType.NOT_FOUND.ordinal)
                startActivity(intent)
            }
            return true
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CourseWeatherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onCreateView has already run, so binding is set for initWebView.
        initWebView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

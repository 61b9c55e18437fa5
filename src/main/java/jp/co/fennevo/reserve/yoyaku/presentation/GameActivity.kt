/*
 * Shows a web game in a WebView sized for the screen, for a signed-in user whose stored access
 * token is still valid. The target URL comes from an intent extra and is loaded through an API
 * redirect endpoint that carries the token; otherwise the activity finishes at once. Page script
 * can close the screen through the Android bridge, and tapping the logo does the same. A progress
 * bar tracks page loads.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.binding.WebContentBinding
import jp.co.fennevo.reserve.yoyaku.util.AccessTokens

class GameActivity : AppCompatActivity() {

    private lateinit var binding: WebContentBinding

    override fun finish() {
        super.finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game)

        val metrics = resources.displayMetrics
        // Both sides are compared in dp. For example, widthPixels 720 at density 2 gives 360, and
        // a container dimension of 800 px gives 400, so the smaller container and WebView sizes
        // apply.
        val width = (metrics.widthPixels / metrics.density).toInt()
        val targetWidth = (resources.getDimension(R.dimen.game_container_width) / metrics.density).toInt()

        if (width < targetWidth) {
            // The layout params are changed in place before the first layout pass, so the new
            // sizes take effect when the views are first measured.
            val containerLayoutParams = binding.frameContainer.layoutParams
            containerLayoutParams.width = resources.getDimension(R.dimen.game_container_small_width).toInt()
            containerLayoutParams.height = resources.getDimension(R.dimen.game_container_small_height).toInt()

            val webViewLayoutParams = binding.webView.layoutParams
            webViewLayoutParams.width = resources.getDimension(R.dimen.game_webview_small_width).toInt()
            webViewLayoutParams.height = resources.getDimension(R.dimen.game_webview_small_height).toInt()
        }

        configureWebView()
        binding.imageLogo.setOnClickListener {
            finish()
        }

        val url = intent.getStringExtra("intent_deeplink_url") ?: ""
        if("envReal" == "envTest"){
            val cookie = CookieManager.getInstance()
            cookie.setCookie(url, "gdoDevelopmentBalancingCookie=<DEVELOPMENT_BALANCING_COOKIE>; domain=.teebooking.example;")
            cookie.setCookie(url, "gdoStagingBalancingCookie=<STAGING_BALANCING_COOKIE>; domain=.teebooking.example;")
        }

        // Only an explicit true goes on to check the token; anything else finishes the screen.
        if (AppPreferences.getOrCreate(this).hasAccessToken() == true) {
            val accessToken = AppPreferences.getOrCreate(this).getAccessToken()
            // The expiry must be stored alongside the token; if it is missing, this line throws.
            val expiredTime = AppPreferences.getOrCreate(this).getExpiredTime()!!
            val state = AccessTokens.checkValidity(accessToken, expiredTime)
            // Only INVALID and NONE close the screen; any other state loads the game.
            if (state == AccessTokens.ValidityState.INVALID || state == AccessTokens.ValidityState.NONE) {
                timber.log.Timber.d("GameActivity - token invalid")
                finish()
            } else {
                // The destination is URL-encoded so that its own query characters stay inside the
                // single url parameter.
                val redirectUrl = "https://api.teebooking.example/v2.4/MM/redirectRequest?oauth_token=" + accessToken +
                    "&client_id=<CLIENT_ID>&client_secret=<CLIENT_SECRET>&url=" + Uri.encode(url)
                binding.webView.loadUrl(redirectUrl)
            }
        }else{
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        val webSettings = binding.webView.getSettings()
        webSettings.setBuiltInZoomControls(false)
        webSettings.setDisplayZoomControls(false)
        // With the wide viewport off, overview mode on and zoom controls disabled, the page lays
        // out at the WebView's own width with no zoom controls.
        webSettings.setUseWideViewPort(false)
        webSettings.setLoadWithOverviewMode(true)

        webSettings.setJavaScriptEnabled(true)
        webSettings.setDomStorageEnabled(true)
        // Exposes this activity to page script as window.Android; only methods marked
        // @JavascriptInterface, here closeWebView, can be called.
        binding.webView.addJavascriptInterface(this, "Android")

        binding.webView.webViewClient = object : WebViewClient() {
            @SuppressLint("SetJavaScriptEnabled")
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The query may carry the access token, so it is not logged
                timber.log.Timber.d("onPageFinished url:" + url?.substringBefore('?'))
                // Hidden when a page finishes and shown again at each page start, so every
                // redirect shows it again.
                binding.progressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                timber.log.Timber.d("onPageStarted url:" + url?.substringBefore('?'))
                binding.progressBar.visibility = View.VISIBLE
            }

        }
    }

    @JavascriptInterface
    fun closeWebView() {
        finish()
    }
}

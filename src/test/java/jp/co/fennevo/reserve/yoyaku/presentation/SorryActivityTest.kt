/*
 * Checks that a maintenance flag sends both a native screen and a web page to SorryActivity. The
 * local server's stub files are copied into a temporary directory, and the localserver.files
 * property points at the copy. This lets the test write maintenance.json after home has launched
 * without touching the shared stubs. The finally block clears the property and deletes the copy,
 * whether the assertions pass or not.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class SorryActivityTest {

    @Test
    fun screensOpenedDuringMaintenanceGoToTheSorryPage() {
        val files = Files.createTempDirectory("localserver-files").toFile()
        File("stubs/localserver/files").copyRecursively(files)
        // The property is set before launchHome, so the server reads every stub from the copy,
        // including the maintenance file written later.
        System.setProperty("localserver.files", files.path)
        try {
            val home = StartSupport.launchHome()
            // The flag is written only after home is up, so the launch itself sees no maintenance
            // and only screens opened afterwards do.
            File(files, "maintenance.json").writeText("""{"isMaintenance":"1"}""")

            // a native screen opened now: its maintenance check sends it to the sorry screen
            home.findViewById<View>(R.id.btnSearch).performClick()
            val results = Robolectric.buildActivity(SearchResultsActivity::class.java, StartSupport.awaitNextActivity(home))
                .setup().get()
            val next = StartSupport.awaitNextActivity(results)
            assertEquals(SorryActivity::class.java.name, next?.component?.className)
            // The results screen finishes itself instead of staying under the sorry screen.
            assertTrue(results.isFinishing)

            val sorry = Robolectric.buildActivity(SorryActivity::class.java, next).setup().get()
            assertEquals(AppConst.URL_SORRY, shadowOf(sorry.findViewById<WebView>(R.id.sorryWebView)).lastLoadedUrl)
            // Back on the sorry screen must leave it open.
            sorry.onBackPressed()
            assertFalse(sorry.isFinishing)

            // a web page that the site sends to the sorry page: the same screen, the web view closes
            val web = Robolectric.buildActivity(WebViewActivity::class.java,
                WebViewIntents.createPlanDetailIntent(home, "2025-06-01", "1001", "100101", true, 0)).setup().get()
            val webView: WebView = web.fragment.curWebView
            // A hand-built main-frame redirect to the sorry URL is handed straight to the web
            // view's client, with no page actually loaded.
            val request = object : WebResourceRequest {
                override fun getUrl() = Uri.parse(AppConst.URL_SORRY)
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
            // The web page must start the same SorryActivity and finish itself.
            assertEquals(SorryActivity::class.java.name, shadowOf(web).nextStartedActivity?.component?.className)
            assertTrue(web.isFinishing)
        } finally {
            System.clearProperty("localserver.files")
            files.deleteRecursively()
        }
    }
}

package jp.co.fennevo.reserve.yoyaku.presentation.splash

import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.HomeActivity
import jp.co.fennevo.reserve.yoyaku.presentation.SorryActivity
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun startServer() {
        LocalServer.start()
    }

    @Test
    fun launcherOpensHomeWithFourTabs() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = StartSupport.awaitNextActivity(splash)
        assertEquals(HomeActivity::class.java.name, next?.component?.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        StartSupport.settle(1_000)
        assertEquals(4, home.findViewById<TabLayout>(R.id.tab_layout).tabCount)
    }

    @Test
    fun maintenanceOnTheServerOpensTheSorryScreen() {
        val files = Files.createTempDirectory("localserver-files").toFile()
        File("stubs/localserver/files").copyRecursively(files)
        File(files, "maintenance.json").writeText("""{"isMaintenance":"1"}""")
        System.setProperty("localserver.files", files.path)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val toHome = StartSupport.awaitNextActivity(splash)
            val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().get()
            assertEquals(SorryActivity::class.java.name, StartSupport.awaitNextActivity(home)?.component?.className)
        } finally {
            System.clearProperty("localserver.files")
            files.deleteRecursively()
        }
    }
}

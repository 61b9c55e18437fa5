/*
 * Covers app start. Launching must give HomeActivity with four tabs. ReserveCalendar.parseHolidays
 * must keep only dates after today from the holiday callback text. A maintenance flag in the
 * served files must send the start to SorryActivity.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.splash

import com.google.android.material.tabs.TabLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.StartSupport
import jp.co.fennevo.reserve.yoyaku.presentation.SorryActivity
import jp.co.fennevo.reserve.yoyaku.util.ReserveCalendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun launcherOpensHomeWithFourTabs() {
        val home = StartSupport.launchHome()
        assertEquals(4, home.findViewById<TabLayout>(R.id.tab_layout).tabCount)
    }

    @Test
    fun theHolidayListKeepsTomorrowButNotToday() {
        val today = LocalDate.now()
        // The document wraps a JSON rows array of ISO dates in a callback call, which is the form
        // parseHolidays reads.
        val doc = "window.ZeroGBU.Datepicker.callBackHoliday({\"rows\":[\"$today\",\"${today.plusDays(1)}\"]})"
        // Today and tomorrow go in, and only tomorrow comes back, as a string in the same ISO
        // form.
        assertEquals(listOf(today.plusDays(1).toString()), ReserveCalendar.getInstance().parseHolidays(doc))
    }

    @Test
    fun maintenanceOnTheServerOpensTheSorryScreen() {
        // The maintenance.json is written into a temporary copy of the served files directory, so
        // the shared directory stays unchanged. The localserver.files property then points the
        // server at the copy.
        val files = Files.createTempDirectory("localserver-files").toFile()
        File("stubs/localserver/files").copyRecursively(files)
        File(files, "maintenance.json").writeText("""{"isMaintenance":"1"}""")
        System.setProperty("localserver.files", files.path)
        try {
            val home = StartSupport.launchHome()
            assertEquals(SorryActivity::class.java.name, StartSupport.awaitNextActivity(home)?.component?.className)
        } finally {
            System.clearProperty("localserver.files")
            files.deleteRecursively()
        }
    }
}

/*
 * Launches the app once under Robolectric with native graphics and reports its home screen as
 * printed texts and a PNG file.
 */
package jp.co.fennevo.reserve.yoyaku

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (build/start.sh): starts the stand-in server, launches the launcher
 * activity under Robolectric, follows it to the screen it opens, prints the texts on that screen
 * and writes a screenshot to target/start/home.png. Not a test (surefire's default pattern skips it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val home = StartSupport.launchHome()
        println("splash -> ${home.javaClass.name}")
        // Waits the default three seconds so that later responses reach the screen before its
        // texts and image are taken.
        StartSupport.settle()
        StartSupport.texts(home.window.decorView).forEach { println("text: $it") }
        StartSupport.screenshot(home, File("target/start/home.png"))
    }
}

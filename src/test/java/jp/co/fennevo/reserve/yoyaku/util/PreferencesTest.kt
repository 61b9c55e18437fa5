/*
 * Round-trips a string list through putStringList and getStringList on a plain Application
 * context, then shows that storing an empty list removes the key altogether, so a plain string
 * read of that key falls back to its default.
 */
package jp.co.fennevo.reserve.yoyaku.util

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// a plain Application: these tests need a context, not the app's start-up (ReserveApplication)
@Config(application = Application::class)
class PreferencesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun storedListReadsBackAndEmptyListRemovesTheKey() {
        putStringList(context, "history", listOf("a", "b"))
        assertEquals(listOf("a", "b"), getStringList(context, "history"))

        putStringList(context, "history", emptyList())
        assertEquals(emptyList<String>(), getStringList(context, "history"))
        // Getting the default back shows the key is gone, not stored with an empty value.
        assertEquals("none", getString2(context, "history", "none"))
    }
}

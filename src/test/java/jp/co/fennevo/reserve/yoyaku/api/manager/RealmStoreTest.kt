/*
 * Checks that RealmStore keeps course bookmarks and search history in the default Realm and reads
 * them back. Leftovers from earlier tests are cleared first. It then checks duplicate ids,
 * removal, history order and the lookup of a search id by kind.
 */
package jp.co.fennevo.reserve.yoyaku.api.manager

import android.app.Application
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// a plain Application: these tests need a context, not the app's start-up (ReserveApplication)
@Config(application = Application::class)
class RealmStoreTest {

    @Test
    fun bookmarksAndSearchHistoryAreStoredAndReadBack() {
        // as DataSourceModule.provideRealmDatabase sets it up
        Realm.init(RuntimeEnvironment.getApplication())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().schemaVersion(12).build())
        val store = RealmStore()
        // the store lives as long as the test JVM: start from what earlier tests left
        store.deleteBookMarks(store.getBookMarkIds())
        // Clears the false kind, the one the history entries are found under below.
        store.deleteSearches(false, store.getSearchHistories().map { it.id })

        store.addCourseBookMark("120", "Course A", "4.5", "Chiba", "10 km")
        store.addCourseBookMark("340", "Course B", "3.9", "Ibaraki", "20 km")
        // A repeated id adds no row: the ids stay in insertion order, 120 then 340.
        store.addCourseBookMark("120", "Course A again", "1.0", "Chiba", "")
        assertEquals(arrayListOf("120", "340"), store.getBookMarkIds())
        assertTrue(store.hasBookMark("340"))

        store.removeBookMark("120")
        assertEquals(arrayListOf("340"), store.getBookMarkIds())
        assertFalse(store.hasBookMark("120"))

        store.addSearchHistory("Chiba / 2026-12-20")
        store.addSearchHistory("Ibaraki")
        // History comes back newest first.
        assertEquals(listOf("Ibaraki", "Chiba / 2026-12-20"), store.getSearchHistories().map { it.content })
        assertEquals(1, store.findSearchId(false, "Chiba / 2026-12-20"))
        // The same text under true has no id, so the flag keeps the two kinds apart.
        assertNull(store.findSearchId(true, "Ibaraki"))
    }
}

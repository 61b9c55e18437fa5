/*
 * Gets CourseDetailViewModel as the course detail screen does, by having the application's
 * component inject a new CourseDetailFragment2, then calls its course detail and summary methods
 * against LocalServer. Results come back only through callbacks, so await records whichever
 * callback fires first and keeps idling the main looper until then. One test checks the fields of
 * a known course and the order of the callbacks; the other shows that an unknown id ends in the
 * failure callback.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import android.os.Looper
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCSummary
import jp.co.fennevo.reserve.yoyaku.feature.entity.Gc
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseDetailFragment2
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseDetailViewModel
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The course detail screen's use cases (GetGcUseCase, GetGcSummaryUseCase) as its view model gets
 * them from the app's DI component, against the stand-in server's GcApi.
 */
@RunWith(RobolectricTestRunner::class)
class GcUseCaseTest {
    private lateinit var viewModel: CourseDetailViewModel

    @Before
    fun setUp() {
        LocalServer.start()
        val fragment = CourseDetailFragment2()
        (RuntimeEnvironment.getApplication() as ReserveApplication).appComponent.inject(fragment)
        // Only the view model is kept; the fragment is never attached to an activity and serves as
        // the injection target.
        viewModel = fragment.viewModel
    }

    /** Runs [call] with a callback for either outcome and idles the main looper until it comes. */
    private fun await(call: ((Any) -> Unit) -> Unit): Any {
        var result: Any? = null
        call { result = it }
        // The deadline stops a callback that never comes from hanging the test; the loop ends and
        // AssertionError is thrown below.
        val end = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep between idles gives work running off the main thread time to post its
            // result.
            Thread.sleep(20)
        }
        return result ?: throw AssertionError("no result within 20 s")
    }

    @Test
    fun courseDetailAndSummaryComeFromTheServer() {
        val order = mutableListOf<String>()
        // The third argument receives the Gc and the fourth the failure, and both end in done; pre
        // and post also append to order, so the check below proves pre ran first.
        val gc = await { done -> viewModel.getCourseDetail(1001, { order += "pre" }, { order += "post"; done(it) }, done) }
        assertTrue("$gc", gc is Gc)
        gc as Gc
        assertEquals(listOf("pre", "post"), order)
        assertEquals(1001, gc.gcId())
        assertEquals("房総ヒルズカントリークラブ", gc.gcName())
        assertEquals("千葉県", gc.gcStateName())
        assertEquals("市原市架空町1-1", gc.address())
        assertEquals("290-0001", gc.zip())

        val summary = await { done -> viewModel.getGcSummary(1001, {}, done, done) }
        assertTrue("$summary", summary is GCSummary)
        summary as GCSummary
        assertEquals(18, summary.holeCount)
        assertEquals("丘陵", summary.courseTypeName)
    }

    @Test
    fun unknownCourseReachesTheFailureCallback() {
        // The server answers 404 for a course id the data set lacks; the screen's error dialog
        // gets a failure that is not a ServerException (so it shows the network message).
        val failure = await { done -> viewModel.getCourseDetail(9999, {}, done, done) }
        assertTrue("$failure", failure is AppException.UnknownException)
    }
}

/*
 * Hosts the course top screen. It reads the course identity, target type, default tab and return
 * details from intent extras, sets up the toolbar and hands all of them to a CourseTopFragment
 * placed in the container. The share item builds a share text and course URL and logs an analytics
 * event, and any other item leaves the screen. Finishing clears the application-wide recent,
 * vacancy calendar and recommend flag lists, and resume and pause switch HomeActivity.isPaused.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.ToolbarRelativeBinding
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.common.EventFirebase
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper
import jp.co.fennevo.reserve.yoyaku.presentation.course.PlaceholderViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseTopFragment
import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.search2.TransitionType

class CourseTopActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: PlaceholderViewModel

    @Inject
    lateinit var selectDetailViewModel: SearchViewModel
    private lateinit var courseId: String
    private lateinit var courseName: String
    private lateinit var prefecture: String
    private lateinit var target: Target
    /**
     * デフォルトタブ番号
     */
    private var defaultTabIndex = 0

    private lateinit var backCalendarId: String

    private var transitionType: TransitionType?= null

    /**
     * These shared lists on the application instance are emptied after super.finish(), so every
     * exit through finish clears them.
     */
    override fun finish() {
        super.finish()
        ReserveApplication.getInstance().recentItems.clear()
        ReserveApplication.getInstance().vacancyCalendars.clear()
        ReserveApplication.getInstance().flagRecommendList.clear()

        val isForeground = (application as ReserveApplication).isActive
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as ReserveApplication).appComponent.inject(this)
        val binding = DataBindingUtil.setContentView<ToolbarRelativeBinding>(this, R.layout.activity_course_top)
        binding.setHandler(viewModel)
        // The three string extras are required; if any one is missing, a NullPointerException is
        // thrown here.
        courseName = intent.extras?.getString("CourseName")!!
        courseId = intent.extras?.getString("CourseId")!!
        prefecture = intent.extras?.getString("prefecture")!!
        val typeNumber = intent.extras?.getInt("targetType")
        // Maps the ordinal back to a Target. An absent key reads as 0 and so picks the constant
        // whose ordinal is 0, and any ordinal outside the three listed falls to NONE.
        target = when(typeNumber){
            Target.COURCE.ordinal ->{
                Target.COURCE
            }
            Target.COMPE.ordinal ->{
                Target.COMPE
            }
            Target.CALENDAR_DEEPLINK.ordinal ->{
                Target.CALENDAR_DEEPLINK
            }
            else->{
                Target.NONE
            }
        }
        defaultTabIndex = intent.extras?.getInt("default_tab_index", 0) ?: 0
        // If no return calendar is given, it becomes an empty string rather than null.
        backCalendarId = intent.extras!!.getString("backCalendar") ?: ""
        // The safe cast yields null when the extra is missing or of another type.
        transitionType = intent.extras!!.getSerializable("KEY_TRANSITION_TYPE") as? TransitionType

        setupToolbar(courseName)
        // On recreation the fragment manager restores the existing fragment, so a new one is built
        // only on first creation. Replacing it again would discard the restored fragment and its
        // state.
        if (savedInstanceState == null) {
            showCourseFragment()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_course_top, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean{
        if(item.itemId==R.id.action_share){
            val tempTitle = getString(R.string.share_template)
            // The course name and then the prefecture fill the template's placeholders, in that
            // order.
            val title = String.format(tempTitle, courseName, prefecture)
            val url = AppConst.URL_COURSE_DETAIL + courseId + AppConst.URL_COURSE_SHARE_PARAM
            ShareHelper.getOrCreateInstance().shareTextAndUrl(this@CourseTopActivity, title, url)
            ReserveApplication.logFirebaseEvent(EventFirebase.SHARE,
                getString(R.string.screen_track_event_category_course_detail_normal_reserve_firebase))
        }else{
            // Every other item, the home/up arrow included, closes the screen; when there is no
            // target, a search is started first.
            if(target == Target.NONE) {
                selectDetailViewModel.startNoneSearch(target)
            }
            finishAfterTransition()
        }
        return true
    }

    private fun showCourseFragment() {
        supportFragmentManager.beginTransaction().apply{
            replace(
                R.id.container, CourseTopFragment.Factory.newInstance(
                    courseName, courseId,
                    target,
                    prefecture,
                    defaultTabIndex,
                    backCalendarId,
                    transitionType
                )
            )
        }.commit()
    }

    private fun setupToolbar(title: String) {
        val toolbar = findCachedView(R.id.toolbar) as Toolbar?
        setSupportActionBar(toolbar)
            // Sets up navigation with a custom back arrow and the course name as the title.
            // Pressing the arrow reaches onOptionsItemSelected as a non-share item.
            if (supportActionBar != null) {
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            }
            if (supportActionBar != null) {
                supportActionBar!!.setHomeButtonEnabled(true)
            }
            if (supportActionBar != null) {
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.navi_arrow_back)
            }
            if (supportActionBar != null) {
                supportActionBar!!.setTitle(title)
            }
    }

    /**
     * An insertion-ordered map from view id to view, filled lazily by findCachedView.
     */
    val viewCache: MutableMap<Int, View?> = LinkedHashMap()

    fun findCachedView(id: Int): View? {
        var v = viewCache[id]
        // Only hits are stored, so an id that is absent from the layout is looked up again on
        // every call.
        if (v == null) {
            v = findViewById(id)
            if (v != null) viewCache[id] = v
        }
        return v
    }

    override fun onPause() {
        super.onPause()
        // The flag is false while this screen is paused and true while it is resumed.
        HomeActivity.isPaused = false
    }

    override fun onResume() {
        super.onResume()
        HomeActivity.isPaused = true
    }
}

/*
 * Shows a plan for a course on a screen with a close button instead of tabs. onCreate injects and
 * binds the view model and reads the course name, id, return-calendar string, prefecture,
 * transition type and target type from the extras. It then hands all of them to a
 * RalnoRexFragment. The HomeActivity.isPaused flag follows this screen's resume and pause.
 * Finishing while the application is not active also calls Navigator.finishActivity.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.ToolbarRemoteBinding
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.presentation.calendar2.RalnoRexFragment
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenK
import jp.co.fennevo.reserve.yoyaku.presentation.search2.TransitionType

class PlanViewActivity : AppCompatActivity() {
    lateinit var viewModel: ContextScreenK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ToolbarRemoteBinding>(this, R.layout.activity_view_plan)
        (application as ReserveApplication).appComponent.inject(this)
        binding.setViewModel(viewModel)

        // The extras, CourseName and CourseId are required; if any of them is missing, the !!
        // checks throw. backCalendar and prefecture fall back to an empty string, and the
        // transition type falls back to null.
        val data: Bundle = intent.extras!!
        val courseName = data.getString("CourseName")!!
        val courseId = data.getString("CourseId")!!
        val backCalendar = data.getString("backCalendar")?: ""
        val prefecture = data.getString("prefecture") ?: ""
        val transitionType = data.getSerializable("KEY_TRANSITION_TYPE") as? TransitionType
        val targetType = data.getInt("targetType")
        // Maps the stored int back to a Target by comparing it with three known ordinals. Any
        // other value, such as 99, becomes NONE. A missing extra reads as 0.
        val planType = when (targetType) {
            Target.COURCE.ordinal -> Target.COURCE
            Target.COMPE.ordinal -> Target.COMPE
            Target.CALENDAR_DEEPLINK.ordinal -> Target.CALENDAR_DEEPLINK
            else -> Target.NONE
        }
        setupToolbar()
        showPlanFragment(planType, courseName, courseId, backCalendar, prefecture,transitionType)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.planToolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.navi_close)
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun showPlanFragment(
        type: Target,
        courseName: String,
        courseId: String,
        backCalendar: String,
        prefecture: String,
        transitionType: TransitionType?,
    ) {
        val fragment =
            RalnoRexFragment.Factory.newInstance(type, courseName, courseId, backCalendar, prefecture,transitionType)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragment)
            commit()
        }
    }

    /**
     * HomeActivity.isPaused is true while this screen is resumed and goes back to false when it
     * pauses.
     */
    override fun onResume() {
        super.onResume()
        HomeActivity.isPaused = true
    }
    override fun onPause() {
        super.onPause()
        HomeActivity.isPaused = false
    }

    /**
     * The close button also goes through this override, because its listener calls finish(). The
     * extra Navigator call happens only when ReserveApplication.isActive is false.
     */
    override fun finish() {
        super.finish()
        if (!(application as ReserveApplication).isActive) {
            Navigator.finishActivity(this)
        }
    }
}

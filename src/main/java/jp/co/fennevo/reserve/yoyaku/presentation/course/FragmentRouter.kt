/*
 * Turns an Intent's action string into a newly built screen fragment, reading that screen's
 * arguments from the intent extras. createFragment switches on the action, reads the shared
 * "Target" extra plus any screen-specific values, and passes them to that fragment's factory. Five
 * actions build ChangeDetailFragment and differ only in the TransitionType and extra arguments.
 * The Context is used only to resolve title strings. Callers must put every extra the chosen
 * action reads, because a missing one throws instead of falling back.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.presentation.area.SelectAreaFragment
import jp.co.fennevo.reserve.yoyaku.presentation.calendar.PlayDateScreen
import jp.co.fennevo.reserve.yoyaku.presentation.place.PlaceSearchFragment
import jp.co.fennevo.reserve.yoyaku.presentation.search2.ChangeDetailFragment
import jp.co.fennevo.reserve.yoyaku.presentation.search2.TransitionType
import jp.co.fennevo.reserve.yoyaku.presentation.selectplace.SelectPlaceFragment
import jp.co.fennevo.reserve.yoyaku.presentation.selectprice.SelectPriceFragment
import jp.co.fennevo.reserve.yoyaku.presentation.numofgroup.SelectNumOfGroupFragment
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel

/**
 * Creates the fragment for the screen named by the intent's action.
 */
class FragmentRouter(private val context: Context) : BaseViewModel() {

    fun createFragment(intent: Intent): Fragment {
        // A null action matches no string case and lands in the else branch.
        when (intent.action) {
            "numofgroup" -> {
                // Every branch force-unwraps extras, so an intent with no extras throws before any
                // fragment is built. The "Target" extra must be present and of type Target, or the
                // cast throws.
                return SelectNumOfGroupFragment.create(intent.extras!!.getSerializable("Target") as Target, intent.extras!!.getBoolean("isDefault", false))
            }
            "price" -> {
                return SelectPriceFragment.newInstance(intent.extras!!.getSerializable("Target") as Target, intent.extras!!.getBoolean("isDefault", false), intent.extras!!.getBoolean("fromCourseChangeDetail"))
            }
            "place" -> {
                // GcNameSearchMode has no default, so an absent value makes the Boolean cast
                // throw.
                return SelectPlaceFragment.newInstance(intent.extras!!.getSerializable("Target") as Target, intent.extras!!.getSerializable("GcNameSearchMode") as Boolean)
            }
            "area" -> {
                return SelectAreaFragment.create2(intent.extras!!.getSerializable("Target") as Target)
            }
            "ACTION_SELECT_CENTER_POINT" -> {
                return PlaceSearchFragment.newInstance(intent.extras!!.getSerializable("Target") as Target)
            }
            "playdate" -> {
                // isCouponLabel falls back to false when the key is missing.
                return PlayDateScreen.newInstance(intent.extras!!.getSerializable("Target") as Target, (intent.extras!!.getSerializable("isCouponLabel") ?: false) as Boolean)
            }
            "change_detail_from_home" -> {
                return ChangeDetailFragment.newInstance(intent.extras!!.getSerializable("Target") as Target, TransitionType.FROM_HOME, title = context.getString(R.string.select_detail_title))
            }
            "change_detail" -> {
                return ChangeDetailFragment.newInstance(intent.extras!!.getSerializable("Target") as Target, TransitionType.FROM_SEARCH_RESULTS)
            }
            "change_detail_plan" -> {
                // CourseId and CourseName are both required, and either one missing throws.
                return ChangeDetailFragment.newInstance(intent.extras!!.getSerializable("Target") as Target, TransitionType.FROM_SELECT_PLAN, intent.extras!!.getString("CourseId")!!, intent.extras!!.getString("CourseName")!!)
            }
            "ACTION_CHANGE_DETAIL_FROM_COUPON" -> {
                // Empty strings fill the two course positions, the title comes from resources, and
                // KEY_COUPON_NUMBER must hold a String.
                return ChangeDetailFragment.newInstance(intent.extras!!.getSerializable("Target") as Target,
                        TransitionType.FROM_SEARCH_RESULTS_OF_COUPON,
                        "",
                        "",
                        context.getString(R.string.change_detail_title),
                        intent.extras!!.getSerializable("KEY_COUPON_NUMBER") as String)
            }
            "ACTION_CHANGE_DETAIL_FROM_SEARCH_RESULT_MAP" -> {
                return ChangeDetailFragment.newInstance(intent.extras!!.getSerializable("Target") as Target, TransitionType.FROM_SEARCH_MAP)
            }
            else -> {
                // Logs the unknown action, then throws, so this method never returns a fallback
                // fragment.
                timber.log.Timber.e("対応していないアクション[%s]", intent.action)
                throw IllegalArgumentException(String.format("未対応のACTION(%s)", intent.action))
            }
        }
    }
}

package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.co.fennevo.reserve.yoyaku.binding.FragmentSearchMapBinding
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.CourseViewModel
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment

/**
 * The course map shown by SearchMapActivity (layout fragment_search_map). SearchMapActivity passes
 * its intent extras ("Target", "KEY_TRANSITION_TYPE", see Navigator.openSearchMap) as arguments.
 *
 * Only the frame is here: injection, arguments and the binding. The map logic the helpers in this
 * package call (markers, location, first load; they name the fragment ReservationListFragment) is
 * not written yet.
 */
class CourseMapFragment : BaseFragment() {

    companion object {
        private const val KEY_TARGET = "Target"

        fun newInstance(args: Bundle?): CourseMapFragment =
            CourseMapFragment().apply { arguments = args }
    }

    lateinit var planCompareViewModel: PlanCompareViewModel
    lateinit var calendarPlanCompareViewModel: jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel
    lateinit var courseViewModel: CourseViewModel
    lateinit var bookmarkSyncViewModel: BookmarkSyncViewModel

    lateinit var binding: FragmentSearchMapBinding

    /** The search target from the arguments; COURCE when absent. */
    val target: Target
        get() = arguments?.getSerializable(KEY_TARGET) as? Target ?: Target.COURCE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchMapBinding.inflate(inflater, container, false)
        binding.setViewModel(planCompareViewModel)
        return binding.root
    }
}

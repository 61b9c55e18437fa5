/*
 * Shows one recommended plan card built from a PlanRecommendItem passed in the fragment arguments.
 * onCreate injects the view model and reads the item, and onCreateView binds the view model and
 * fills its fields from that item. A tap on the content area logs analytics and opens the course
 * top page. A tap on the badge area sends a reserve request, logs analytics and opens the plan
 * page in a web view.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.ViewHomePlanRecommendBinding
import jp.co.fennevo.reserve.yoyaku.common.EventFirebase
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment

class HomePlanRecommendFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: PlanRecommendViewModel

    private lateinit var data: PlanRecommendItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appComponent.inject(this)

        // The fragment must be created through newInstance so that this argument exists; data is
        // read later in onCreateView and in both click handlers.
        arguments?.getParcelable<PlanRecommendItem>(ARG_REC_PLAN_DATA)?.let {
            this.data = it
        } ?: return
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ViewHomePlanRecommendBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets the layout follow the view model's observable fields.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        viewModel.bindData(data)

        binding.contentLayout.setOnClickListener {
            onCourseDetailClick(it)
        }

        binding.badgeLayout.setOnClickListener {
            onPlanClick(it)
        }

        return binding.root
    }

    /**
     * Sends a GA event labelled with the course id and a Firebase event with an empty label, then
     * opens the course top page with Target.NONE.
     */
    private fun onCourseDetailClick(view: View) {
        // GAイベント送信
        ReserveApplication.sendGaEventWithLabel(
            getString(R.string.screen_track_event_category_normal_reserve),
            getString(R.string.screen_track_event_action_plan_recommend_course_detail),
            data.courseId)

        // FBイベント送信
        ReserveApplication.logFirebaseEventWithType(
            EventFirebase.SELECT_CONTENT,
            getString(R.string.screen_track_event_category_plan_recommend),
            getString(R.string.screen_track_event_action_plan_recommend_course_detail_firebase), "")

        // コース詳細へ遷移
        Navigator.openCourseTop(requireActivity(), data.courseId, data.gcName, data.prefecture, Target.NONE)
    }

    private fun onPlanClick(view: View) {
        // The request result is ignored, and navigation below proceeds at once without waiting for
        // it.
        viewModel.requestReserve(data.requestId, data.itemId)

        ReserveApplication.sendGaEvent(
            getString(R.string.screen_track_event_category_normal_reserve),
            getString(R.string.screen_track_event_action_plan_recommend_plan))
        ReserveApplication.logFirebaseEventWithType(
            EventFirebase.SELECT_CONTENT,
            getString(R.string.screen_track_event_category_plan_recommend),
            getString(R.string.screen_track_event_action_plan_recommend_plan_firebase), "")

        // webviewへ遷移
        Navigator.openUrl(activity, url = data.page, title = data.gcName,
            webPageType = WebViewActivity.WebPageType.NOT_FOUND)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_REC_PLAN_DATA = "HomePlanRecommendItemData"

        /**
         * Puts the item in the arguments under ARG_REC_PLAN_DATA, where onCreate reads it.
         */
        fun newInstance(data: PlanRecommendItem): HomePlanRecommendFragment {
            return HomePlanRecommendFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_REC_PLAN_DATA, data)
                }
            }
        }
    }
}

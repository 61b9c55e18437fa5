package jp.co.fennevo.reserve.yoyaku.presentation.course2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import c.b.a.e_2
import c.b.a.l.k.f.b_2
import c.b.a.p.d_2
import c.b.a.p.h.j_2
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ViewIds
import jp.co.fennevo.reserve.yoyaku.presentation.LayoutDetailActivity
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment

class CourseImageFragment : BaseFragment() {

    private var courseImageUrl: String? = null

    //---------------------------------
    // 画面ライフサイクル
    //---------------------------------

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loading starts here rather than in onCreate because it needs the inflated view and a
        // context.
        loadImage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in newInstance; the cast fails if the argument is
        // missing, so create this fragment only through newInstance.
        courseImageUrl = arguments?.getSerializable("COURSE_IMAGE_URL") as String
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_course_layout_image, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //---------------------------------
    // view イベント設定
    //---------------------------------

    private fun loadImage() {
        // Both non-null assertions require an attached fragment and a URL argument already read in
        // onCreate.
        val request = e_2.q(context!!).t(courseImageUrl!!)
        request.G(object : d_2<String, b_2> {
                    override fun a(e: Exception?, model: String?, target: j_2<b_2>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun b(resource: b_2?, model: String?, target: j_2<b_2>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        // The callback may arrive after the view is gone, and requireView() throws
                        // then, so styling is applied only while attached.
                        if (this@CourseImageFragment.isAttached()) {
                            // 読み込み完了後は白背景で中央に収める
                            requireView().findViewById<ImageView>(ViewIds.courseLayoutImage).setBackgroundColor(b.h.e.a.d(activity as LayoutDetailActivity, R.color.gdoWhite))
                            requireView().findViewById<ImageView>(ViewIds.courseLayoutImage).scaleType = ImageView.ScaleType.FIT_CENTER
                        }
                        return false
                    }

                })
       // Runs after onCreateView, so requireView() has a view to search.
       request.m(requireView().findViewById<ImageView>(ViewIds.courseLayoutImage))
    }

    companion object {
        fun newInstance(courseImageUrl: String): CourseImageFragment {
            val args = Bundle()
            // Same key that onCreate reads back.
            args.putSerializable("COURSE_IMAGE_URL", courseImageUrl)
            val fragment = CourseImageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

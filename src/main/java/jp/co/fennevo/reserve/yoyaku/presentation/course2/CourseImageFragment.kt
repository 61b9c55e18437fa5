/*
 * Shows one course layout image that Glide loads from a URL passed in the fragment arguments.
 * newInstance stores the URL under COURSE_IMAGE_URL and onCreate reads it back. onCreateView
 * inflates the layout that holds the ImageView, and onActivityCreated then starts the load, once
 * the view exists for requireView to find. When the image arrives while the fragment is attached,
 * the ImageView gets a white background and centered scaling.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.presentation.LayoutDetailActivity
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment

class CourseImageFragment : BaseFragment() {

    /**
     * Null until onCreate runs; loadImage asserts it is non-null, so it must be set before
     * onActivityCreated.
     */
    private var courseImageUrl: String? = null

    //---------------------------------
    // 画面ライフサイクル
    //---------------------------------

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadImage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to String throws if the argument is missing, so the fragment has to be built
        // through newInstance.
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
        val request = Glide.with(context!!).load(courseImageUrl!!)
        request.listener(object : RequestListener<String, GlideDrawable> {
                    override fun onException(e: Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                        // Returning false leaves the failure to Glide's default handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        // Styling is skipped unless isAttached reports true, because the host
                        // activity is cast to LayoutDetailActivity to look up the color.
                        if (this@CourseImageFragment.isAttached()) {
                            // 読み込み完了後は白背景で中央に収める
                            requireView().findViewById<ImageView>(R.id.courseLayoutImage).setBackgroundColor(ContextCompat.getColor(activity as LayoutDetailActivity, R.color.gdoWhite))
                            requireView().findViewById<ImageView>(R.id.courseLayoutImage).scaleType = ImageView.ScaleType.FIT_CENTER
                        }
                        // Returning false lets Glide place the drawable into the target itself;
                        // this listener only changes the styling.
                        return false
                    }

                })
       // The target is the same ImageView that the listener restyles, so courseLayoutImage must
       // exist in fragment_course_layout_image.
       request.into(requireView().findViewById<ImageView>(R.id.courseLayoutImage))
    }

    companion object {
        fun newInstance(courseImageUrl: String): CourseImageFragment {
            val args = Bundle()
            args.putSerializable("COURSE_IMAGE_URL", courseImageUrl)
            val fragment = CourseImageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

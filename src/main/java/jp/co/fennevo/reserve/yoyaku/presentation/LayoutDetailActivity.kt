/*
 * Opens the course layout pager. onCreate sets the content view, has the app component fill
 * viewModel, lets it read the launch extras and the fragment manager, and only then attaches it to
 * the binding.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.MapPagerBinding
import jp.co.fennevo.reserve.yoyaku.presentation.course.CourseHoleViewModel

/**
 * The course layout pager, one page per hole. Navigator.openLayoutDetail passes the course under
 * COURSE_DATA (nested in a Bundle) and the first hole under SELECT_POS; [CourseHoleViewModel]
 * reads both, and the binding wires the pager, arrows and close button to it.
 */
class LayoutDetailActivity : AppCompatActivity() {

    lateinit var viewModel: CourseHoleViewModel
    lateinit var binding: MapPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_layout_detail)
        (application as ReserveApplication).appComponent.inject(this)
        // viewModel is filled by inject(), so everything touching it follows.
        viewModel.initialize(intent.extras, supportFragmentManager) { finish() }
        // This is set last, once initialize has read the extras; the view model closes the
        // activity through the finish() callback it was given.
        binding.setViewModel(viewModel)
    }
}

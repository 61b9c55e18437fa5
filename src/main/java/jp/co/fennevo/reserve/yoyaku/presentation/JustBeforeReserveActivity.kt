/*
 * Hosts a single fragment built from a Target passed in the launching intent. onCreate binds the
 * layout, injects the view model through the application component, configures the toolbar, resets
 * the application's selectNum to 0 and shows the fragment for that Target. onActivityResult swaps
 * in a new fragment when a returned intent carries a Target under the same key. onResume and
 * onPause write the shared HomeActivity.isPaused flag, which stays true while this screen is
 * resumed.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.ToolbarFrameBinding
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.presentation.course.PlaceholderDetailViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve.JustBeforeReserveFragment

class JustBeforeReserveActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: PlaceholderDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ToolbarFrameBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_just_before_reserve)
        val application = application as ReserveApplication
        // Injection has to come before the binding receives viewModel, because the lateinit
        // property is unset until inject runs.
        application.appComponent.inject(this)
        binding.setViewModel(viewModel)

        setupToolbar()
        val bundle = intent.extras
        // Requires extras holding a Serializable Target under "Target"; a missing bundle throws
        // through !!, and a value of another type fails the cast.
        val target = bundle!!.getSerializable("Target") as Target
        ReserveApplication.getInstance().selectNum = 0
        showTarget(target)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        // Use the toolbar as the action bar with a custom back arrow
        setSupportActionBar(toolbar)

        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.navi_arrow_back)
        }
    }

    private fun showTarget(target: Target) {
        // replace removes whatever fragment is already in the container, so a Target shown later
        // from onActivityResult substitutes the current fragment.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, JustBeforeReserveFragment.newInstance(target))
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val extra = data.extras
            if (extra != null) {
                val r = extra["Target"]
                if (r != null) showTarget(r as Target)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // RichUrlDialogCallback switches tabs only while this flag is false, so clearing it here
        // lets that path run once this screen is no longer in the foreground.
        HomeActivity.isPaused = false
    }

    override fun onResume() {
        super.onResume()
        HomeActivity.isPaused = true
    }
}

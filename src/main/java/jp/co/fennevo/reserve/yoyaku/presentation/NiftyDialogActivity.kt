/*
 * Shows a push message as a dialog. onCreate inflates the layout and injects viewModel, then hands
 * bind the launch extras (or an empty Bundle when there are none) with three callbacks: start a
 * screen and close, just close, and route by URL using the launch intent. The view model is
 * attached to the binding last, once bind has run.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.FooterButtonsBinding
import jp.co.fennevo.reserve.yoyaku.presentation.course.NotificationViewModel

/**
 * Shows a received push message as a dialog (layout dialog_nifty_push). The intent's extras carry
 * the push fields read by [NotificationViewModel.bind]; the binding wires the open button to
 * onOkClicked and the close button to closeDialog.
 */
class NiftyDialogActivity : AppCompatActivity() {

    lateinit var viewModel: NotificationViewModel
    lateinit var binding: FooterButtonsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_nifty_push)
        (application as ReserveApplication).appComponent.inject(this)
        viewModel.bind(
            intent.extras ?: Bundle(),
            { next ->
                startActivity(next)
                // finish follows startActivity so the dialog does not stay behind the next screen.
                finish()
            },
            { finish() },
            { viewModel.routeByUrl(intent) }
        )
        binding.setViewModel(viewModel)
    }
}

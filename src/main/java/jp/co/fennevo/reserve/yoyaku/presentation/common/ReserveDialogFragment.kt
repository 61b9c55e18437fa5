/*
 * Shows a full-screen, non-cancelable dialog whose content is inflated through data binding from
 * R.layout.dialog. showIfNotShown uses the class's simple name as the fragment tag, both to look
 * for an existing instance and to show a new one, so only one copy is added at a time. Once the
 * view exists, onViewCreated styles the dialog window: full size, transparent, no dimming, and a
 * colored status bar.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.ProgressBarBaseBinding
import jp.co.fennevo.reserve.yoyaku.util.DialogHelper

/**
 * ReserveDialogFragment
 *
 * Usage sample:
 *     ReserveDialogFragment.newInstance().showIfNotShown(supportFragmentManager)
 */
class ReserveDialogFragment : AppCompatDialogFragment() {

    lateinit var binding: ProgressBarBaseBinding

    companion object {
        fun newInstance(): ReserveDialogFragment {
            return ReserveDialogFragment()
        }
    }

    val viewCache = mutableMapOf<Int, View>()

    private fun setupFullScreenWindow() {
        // This step does nothing when there is no dialog or window to style.
        val window = dialog?.window ?: return

        // 全画面設定
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams

        // 背景透明化
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // Clearing the dim flag keeps the screen behind the dialog from being darkened.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The status bar color set below only takes effect while this flag is set and translucent
        // status is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // ステータスバー色設定
        ViewCompat.getWindowInsetsController(window.decorView)
            ?.isAppearanceLightStatusBars = true
        window.statusBarColor = ContextCompat.getColor(activity!!, R.color.gdoGray2)
    }

    /**
     * ビューキャッシュをクリア
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    fun showIfNotShown(fragmentManager: FragmentManager): Boolean {
        // This returns false without showing anything when a dialog with this tag is already
        // showing. Otherwise it shows a new one and returns true.
        if (DialogHelper.isDialogShowing(fragmentManager, ReserveDialogFragment::class.java.simpleName)) {
            return false
        }
        show(fragmentManager, ReserveDialogFragment::class.java.simpleName)
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog, container, false)
        binding.lifecycleOwner = this
        // This stops both back presses and outside touches from dismissing the dialog.
        this.isCancelable = false
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFullScreenWindow()
    }

}

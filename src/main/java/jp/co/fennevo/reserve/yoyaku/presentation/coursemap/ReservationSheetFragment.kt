/*
 * Shows a help layout in a bottom sheet dialog, built through view binding in onCreateView, with a
 * close button that dismisses the sheet. The theme and window animation come from styles. A map of
 * views is kept on the fragment and emptied in onDestroyView.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.SearchMapHelpBinding

/**
 * コースマップ 予約ボトムシート
 */
class ReservationSheetFragment() : BottomSheetDialogFragment() {
    /** data binding */
    lateinit var binding: SearchMapHelpBinding

    /** クリアするリソースリスト */
    var views: MutableMap<Int, View> = mutableMapOf()

    override fun getTheme(): Int = R.style.NoBackgroundDialogTheme

    fun clearViews() {
        views.clear()
    }

    /**
     * binding is lateinit, so any read of it before this method runs throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchMapHelpBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener(this::onCloseClick)

        // アニメーションダイアログ登録
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimation

        return binding.root
    }

    private fun onCloseClick(v: View?) {
        this.dismiss()
    }

    /**
     * The map is cleared after the view is gone, so it keeps no View references past that point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}

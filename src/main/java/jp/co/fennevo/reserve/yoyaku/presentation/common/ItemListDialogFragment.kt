/*
 * Shows an AlertDialog listing the strings given to setItems, which are kept in the arguments
 * Bundle, and reports taps through the listener given to setItemListener. The listener is held in
 * a field rather than in arguments, so it must be set on the instance before the dialog is
 * created.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import jp.co.fennevo.reserve.yoyaku.R

/**
 * 選択ボックスダイアログ
 *
 */
class ItemListDialogFragment : DialogFragment() {

    private var itemListener: DialogInterface.OnClickListener? = null

    init {
        arguments = Bundle()
    }

    /**
     * ダイアログ表示内容の設定(選択項目名)
     *
     */
    fun setItems(items: Array<String>) {
        arguments?.putStringArray("items", items)
    }

    /**
     * リスナーの設定(選択)
     *
     */
    fun setItemListener(item: DialogInterface.OnClickListener?) {
        itemListener = item
    }

    /**
     * 選択項目名の取得
     *
     */
    private fun getItems(): Array<String>? {
        return arguments?.getStringArray("items")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity!!, R.style.AlertDialogTheme).apply {
            setItems(getItems(), itemListener)
        }.create()
    }
}

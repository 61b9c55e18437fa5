/*
 * Builds a two-button AlertDialog whose title, message and button labels the setters write into
 * the fragment's arguments Bundle, and which are read back with string-resource fallbacks when the
 * dialog is created. The setters must run before the dialog is created, because onCreateDialog
 * reads the arguments only at that point. Keeping the texts in arguments lets them come back when
 * the framework recreates the fragment.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import jp.co.fennevo.reserve.yoyaku.R

/**
 * 確認ダイアログ（キャンセル、クリア）
 *
 */
class ConfirmDialogFragment : DialogFragment() {

    private var positiveListener: DialogInterface.OnClickListener? = null
    private var negativeListener: DialogInterface.OnClickListener? = null

    /**
     * Creates the Bundle up front so the setters have somewhere to write. Every setter and getter
     * goes through arguments, using case-sensitive keys that must match between each setter and
     * its getter.
     */
    init {
        arguments = Bundle()
    }

    /**
     * ダイアログ表示内容の設定(タイトル)
     *
     */
    fun setTitle(title: String) {
        arguments?.putString("title", title)
    }

    /**
     * ダイアログ表示内容の設定(メッセージ)
     *
     */
    fun setMessage(message: String) {
        arguments?.putString("message", message)
    }

    /**
     * ダイアログ表示内容の設定(肯定メッセージ)
     *
     */
    fun setPositiveMessage(positive: String) {
        arguments?.putString("PositiveMessage", positive)
    }

    /**
     * ダイアログ表示内容の設定(否定メッセージ)
     *
     */
    fun setNegativeMessage(negative: String) {
        arguments?.putString("NegativeMessage", negative)
    }

    /**
     * タイトルの取得
     *
     */
    fun getTitle(): String? {
        // The fallback resource is looked up on every call, even when the key is set, so the
        // getters need the fragment to be attached to a context.
        return arguments?.getString("title", getString(R.string.confirm_dialog_title))
    }

    /**
     * メッセージの取得
     *
     */
    fun getMessage(): String? {
        return arguments?.getString("message", getString(R.string.confirm_dialog_message))
    }

    /**
     * 肯定メッセージの取得
     *
     */
    private fun getPositiveMessage(): String? {
        return arguments?.getString("PositiveMessage", getString(R.string.confirm_dialog_clear))
    }

    /**
     * 否定メッセージの取得
     *
     */
    private fun getNegativeMessage(): String? {
        return arguments?.getString(
            "NegativeMessage",
            getString(R.string.confirm_dialog_cancel)
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity!!, R.style.AlertDialogTheme).apply {
            setTitle(getTitle())
            setMessage(getMessage())
            // With a null listener, a button just dismisses the dialog.
            setPositiveButton(getPositiveMessage(), positiveListener)
            setNegativeButton(getNegativeMessage(), negativeListener)
        }.create()
    }
}

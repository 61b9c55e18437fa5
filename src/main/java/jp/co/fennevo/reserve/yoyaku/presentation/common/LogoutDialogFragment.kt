/*
 * Builds the logout confirmation AlertDialog with its own style. It has no text setters, so the
 * title, message and button labels come from the arguments keys only if a caller writes them into
 * arguments, and otherwise from the logout string resources.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import jp.co.fennevo.reserve.yoyaku.R

/**
 * ログアウト確認ダイアログ
 *
 */
class LogoutDialogFragment : DialogFragment() {

    /**
     * Only the positive listener has a setter; negativeListener stays null, so the negative button
     * just dismisses the dialog.
     */
    private var positiveListener: DialogInterface.OnClickListener? = null
    private var negativeListener: DialogInterface.OnClickListener? = null

    init {
        arguments = Bundle()
    }

    /**
     * リスナーの設定(肯定)
     *
     */
    fun setPositiveListener(positive: DialogInterface.OnClickListener?) {
        positiveListener = positive
    }

    /**
     * タイトルの取得
     *
     */
    fun getTitle(): String? {
        // The fallback resource is read eagerly, so the fragment must be attached when this is
        // called.
        return arguments?.getString("title", getString(R.string.confirm_dialog_title))
    }

    /**
     * メッセージの取得
     *
     */
    fun getMessage(): String? {
        return arguments?.getString("message", getString(R.string.logout_dialog_message))
    }

    /**
     * 肯定メッセージの取得
     *
     */
    private fun getPositiveMessage(): String? {
        return arguments?.getString("PositiveMessage", getString(R.string.logout_dialog_yes))
    }

    /**
     * 否定メッセージの取得
     *
     */
    private fun getNegativeMessage(): String? {
        return arguments?.getString("NegativeMessage", getString(R.string.logout_dialog_no))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity!!, R.style.ReserveAlertDialogStyle).apply {
            setTitle(getTitle())
            setMessage(getMessage())
            setPositiveButton(getPositiveMessage(), positiveListener)
            setNegativeButton(getNegativeMessage(), negativeListener)
        }.create()
    }
}

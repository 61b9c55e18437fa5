/*
 * Builds and shows AlertDialogs for the app, and checks whether a DialogFragment is already on
 * screen. Three general builders (two-button, one-button, and untitled message) take text, a theme
 * that defaults to ReserveAlertDialogStyle, and click listeners. The confirm and login helpers
 * fill those builders from string resources. Every show method builds and displays a new dialog at
 * once and returns nothing, so a caller cannot dismiss that dialog later through these methods.
 */
package jp.co.fennevo.reserve.yoyaku.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.co.fennevo.reserve.yoyaku.R
import timber.log.Timber

object DialogHelper {

    /**
     * A null tag is looked up as an empty string. The result is true only when the found fragment
     * is a DialogFragment whose dialog is not null. A null manager, a missing tag or a fragment
     * that is not a dialog all give false.
     */
    fun isDialogShowing(fragmentManager: FragmentManager?, tag: String?): Boolean {
        val fragmentDialog = fragmentManager?.findFragmentByTag(tag ?: "")
        Timber.d("isShowingDialog tag:${fragmentDialog?.tag}")
        return fragmentDialog is DialogFragment && fragmentDialog.dialog != null
    }

    /**
     * Both listeners are required. The dialog is shown as soon as it is built, so the context must
     * be able to host a window, as an Activity can.
     */
    fun showTwoButtonDialog(
        context: Context,
        title: String = "",
        message: String = "",
        themeResId: Int = R.style.ReserveAlertDialogStyle,
        positiveText: String = "",
        negativeText: String = "",
        onClickPositiveButton: DialogInterface.OnClickListener,
        onClickNegativeButton: DialogInterface.OnClickListener
    ) {
        context.run {
            AlertDialog.Builder(this, themeResId)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, onClickPositiveButton)
                .setNegativeButton(negativeText, onClickNegativeButton)
                .show()
        }
    }

    /**
     * Works like showTwoButtonDialog without a negative button, so the single listener runs only
     * on the positive button.
     */
    fun showOneButtonDialog(
        context: Context,
        title: String = "",
        message: String = "",
        themeResId: Int = R.style.ReserveAlertDialogStyle,
        positiveText: String = "",
        onClickPositiveButton: DialogInterface.OnClickListener
    ) {
        context.run {
            AlertDialog.Builder(this, themeResId)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, onClickPositiveButton)
                .show()
        }
    }

    /**
     * Bookmark deletion prompt: a titled confirmation with the delete label on the positive button
     * and cancel on the negative one.
     */
    fun showDeleteConfirmDialog(
        context: Context,
        onClickPositiveButton: DialogInterface.OnClickListener,
        onClickNegativeButton: DialogInterface.OnClickListener
    ) =
        showTwoButtonDialog(
            context,
            title = context.getString(R.string.common_message_confirm),
            message = context.getString(R.string.bookmark_confirm_delete),
            positiveText = context.getString(R.string.common_delete),
            negativeText = context.getString(R.string.common_message_cancel),
            onClickPositiveButton = onClickPositiveButton,
            onClickNegativeButton = onClickNegativeButton
        )

    /**
     * Identical to showDeleteConfirmDialog except for the message resource, which uses the
     * history-screen text.
     */
    fun showHistoryDeleteConfirmDialog(
        context: Context,
        onClickPositiveButton: DialogInterface.OnClickListener,
        onClickNegativeButton: DialogInterface.OnClickListener
    ) =
        showTwoButtonDialog(
            context,
            title = context.getString(R.string.common_message_confirm),
            message = context.getString(R.string.history_fragment_confirm_delete),
            positiveText = context.getString(R.string.common_delete),
            negativeText = context.getString(R.string.common_message_cancel),
            onClickPositiveButton = onClickPositiveButton,
            onClickNegativeButton = onClickNegativeButton
        )

    /**
     * Goes through the untitled showMessageDialog, so unlike the delete prompts this dialog has no
     * title.
     */
    fun showLoginConfirmDialog(
        context: Context,
        onClickPositiveButton: DialogInterface.OnClickListener,
        onClickNegativeButton: DialogInterface.OnClickListener
    ) =
        showMessageDialog(
            context,
            message = context.getString(R.string.common_message_confirm_login),
            positiveText = context.getString(R.string.common_do_login),
            negativeText = context.getString(R.string.common_message_cancel),
            onClickPositiveButton = onClickPositiveButton,
            onClickNegativeButton = onClickNegativeButton
        )

    /**
     * Takes no listener: its single close button only dismisses the dialog. It always uses the
     * default theme because no themeResId parameter exists.
     */
    fun showPlanInfoErrorDialog(context: Context) {
        AlertDialog.Builder(context,
            R.style.ReserveAlertDialogStyle)
            .setMessage(context.resources.getString(R.string.plan_compare_get_plan_info_failure_message))
            .setPositiveButton(context.resources.getString(R.string.common_message_close)) { di, i -> di.dismiss() }
            .show()
    }

    fun showMessageDialog(
        context: Context,
        message: String = "",
        themeResId: Int = R.style.ReserveAlertDialogStyle,
        positiveText: String = "",
        negativeText: String = "",
        onClickPositiveButton: DialogInterface.OnClickListener,
        onClickNegativeButton: DialogInterface.OnClickListener
    ) {
        context.run {
            AlertDialog.Builder(this, themeResId)
                .setMessage(message)
                .setPositiveButton(positiveText, onClickPositiveButton)
                .setNegativeButton(negativeText, onClickNegativeButton)
                .show()
        }
    }


    /**
     * The message defaults to the token-error text but can be replaced. It comes last, so callers
     * can leave it out while still passing both listeners by position.
     */
    fun showLoginRequiredDialog(
        context: Context,
        onClickPositiveButton: DialogInterface.OnClickListener,
        onClickNegativeButton: DialogInterface.OnClickListener,
        message: String = context.getString(R.string.common_message_token_error),
    ) =
        showMessageDialog(
            context,
            message = message,
            positiveText = context.getString(R.string.common_do_login),
            negativeText = context.getString(R.string.common_message_cancel),
            onClickPositiveButton = onClickPositiveButton,
            onClickNegativeButton = onClickNegativeButton
        )
}

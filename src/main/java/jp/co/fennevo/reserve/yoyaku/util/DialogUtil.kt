/*
 * Builds the app's custom dialogs from layout resources and wires their buttons either to
 * listeners the caller supplies or to fixed behaviour. The companion keeps one lazily created
 * DialogUtil, reachable through getInstance and the currentInstance property. It also offers a
 * push-notification dialog that needs no instance. The create methods return the dialog without
 * showing it, so the caller must call show(), while showAlert and showNiftyPushDialog show their
 * dialogs themselves. The consent dialog, and the OK dialog when no listener is given, close
 * through ShareHelper.dismissDialog rather than dismissing directly.
 */
package jp.co.fennevo.reserve.yoyaku.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences

class DialogUtil {

    companion object {
        private var instance: DialogUtil? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards, unless
         * currentInstance has been reset to null or replaced.
         */
        fun getInstance(): DialogUtil {
            if (currentInstance == null) {
                currentInstance = DialogUtil()
            }
            return currentInstance!!
        }

        /**
         * Public property over the private instance field, so callers can swap or clear the
         * instance that getInstance returns.
         */
        var currentInstance: DialogUtil?
            get() = instance
            set(value) {
                instance = value
            }

        fun showNiftyPushDialog(context: Context, message: String, dialogUtilInterface: DialogCallback) {
            val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_nifty_push)
            val dialogMessage = dialog.findViewById<TextView>(R.id.textViewDialogMessage)!!
            val dialogTitle = dialog.findViewById<TextView>(R.id.textViewDialogTitle)!!
            dialogTitle.setText(context.getString(R.string.notification_dialog_title))
            dialogMessage.setText(message)

            val buttonDialogNiftyOK = dialog.findViewById<Button>(R.id.buttonDialogNiftyOK)!!
            buttonDialogNiftyOK.setText(context.getText(R.string.common_message_open))
            // The Open button does not dismiss the dialog itself. The callback receives the dialog
            // and decides whether to close it.
            buttonDialogNiftyOK.setOnClickListener { dialogUtilInterface.onOpen(dialog) }

            val buttonDialogNiftyClose = dialog.findViewById<Button>(R.id.buttonDialogNiftyClose)!!
            buttonDialogNiftyClose.setText(context.getText(R.string.common_message_close))
            buttonDialogNiftyClose.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    /**
     * Set by showAlert to the alert it most recently showed.
     */
    private var dialog: Dialog? = null

    interface DialogCallback {
        fun onOpen(dialog: Dialog)
    }

    fun createProtectionPolicyDialog(context: Context): Dialog {
        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_protection_policy)

        val protectionPolicyLink = dialog.findViewById<TextView>(R.id.protection_policy_link)!!
        // The Html.fromHtml overload that takes a flags argument exists from API 24 onward, and 0
        // selects the legacy HTML mode. Older versions use the single-argument form.
        val linkSpan = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(context.getString(R.string.dialog_protection_policy_link), 0)
        } else {
            Html.fromHtml(context.getString(R.string.dialog_protection_policy_link))
        }
        protectionPolicyLink.text = linkSpan
        // Without LinkMovementMethod, the anchor in the HTML string would render but would not
        // respond to taps.
        protectionPolicyLink.movementMethod = LinkMovementMethod.getInstance()

        val agreeButton = dialog.findViewById<Button>(R.id.protection_policy_agree_button)!!
        // Both buttons dismiss the dialog first and then store the consent choice. The dismiss
        // listener below reads that stored flag.
        agreeButton.setOnClickListener {
            ShareHelper.getOrCreateInstance().dismissDialog(dialog, context)
            AppPreferences.getOrCreate(context).setAgreeGdpr(true)
        }

        val disagreeButton = dialog.findViewById<Button>(R.id.protection_policy_disagree_button)!!
        disagreeButton.setOnClickListener {
            ShareHelper.getOrCreateInstance().dismissDialog(dialog, context)
            AppPreferences.getOrCreate(context).setAgreeGdpr(false)
        }

        // Runs on every dismissal, including ones not caused by these buttons. A stored false
        // finishes the host activity, so context must be a FragmentActivity. AppPreferences must
        // also already hold a non-null consent value, or the !! throws.
        dialog.setOnDismissListener {
            val isAccepted = AppPreferences.getInstance()!!.isAgreeGdpr()!!
            if (!isAccepted) {
                (context as FragmentActivity).finish()
            }
        }

        return dialog
    }

    /**
     * Builds and shows a standard AlertDialog whose single positive button is labelled with the
     * close string. By default, tapping that button only closes the alert.
     */
    fun showAlert(
        context: Context,
        titleId: Int,
        messageId: Int,
        onClickPositiveButton: () -> Unit = NoOpAction
    ) {
        val okString = context.resources.getString(R.string.common_message_close)
        val message = context.resources.getString(messageId)
        val alert = AlertDialog.Builder(context, R.style.ReserveAlertDialogStyle)
            .setPositiveButton(okString) { dialog, which -> onClickPositiveButton() }
            .setTitle(context.resources.getString(titleId))
            .setMessage(message)
            .create()
        dialog = alert
        alert.show()
    }

    /**
     * Shared do-nothing action used as showAlert's default, so the positive button just closes the
     * alert.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {
            // Nothing
        }
    }

    fun createMaintenanceDialog(
        ct: Context,
        pTitle: String,
        pMsg: String,
        closeEvent: View.OnClickListener,
        dismissEvent: DialogInterface.OnDismissListener
    ): Dialog {
        val dialog = Dialog(ct, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_maintain)
        val dialogTitle = dialog.findViewById<TextView>(R.id.dialog_title)!!
        dialogTitle.setText(pTitle)
        val dialogMessage = dialog.findViewById<TextView>(R.id.dialog_message)!!
        dialogMessage.setText(pMsg)
        val okBtn = dialog.findViewById<Button>(R.id.buttonClose)!!
        // The Close button runs only closeEvent. The dialog closes only if that listener dismisses
        // it, and dismissEvent fires once it does.
        okBtn.setOnClickListener(closeEvent)
        dialog.setOnDismissListener(dismissEvent)
        return dialog
    }

    fun createVersionUpDialog(
        ct: Context,
        pTitle: String,
        pMsg: String,
        closeEvent: View.OnClickListener,
        displayEvent: View.OnClickListener,
        dismissEvent: DialogInterface.OnDismissListener
    ): Dialog {
        // Uses the Material dialog theme instead of the translucent full-screen theme used by the
        // other builders.
        val dialog = Dialog(ct, android.R.style.Theme_Material_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_versionup)
        val dialogTitle = dialog.findViewById<TextView>(R.id.dialog_title)!!
        dialogTitle.setText(pTitle)
        val dialogMessage = dialog.findViewById<TextView>(R.id.dialog_message)!!
        dialogMessage.setText(pMsg)
        val ngBtn = dialog.findViewById<Button>(R.id.buttonUpdate)!!
        // buttonUpdate is wired to displayEvent and buttonClose to closeEvent. Neither button
        // dismisses the dialog by itself.
        ngBtn.setOnClickListener(displayEvent)
        val okBtn = dialog.findViewById<Button>(R.id.buttonClose)!!
        okBtn.setOnClickListener(closeEvent)
        dialog.setOnDismissListener(dismissEvent)
        return dialog
    }

    fun createOkDialog(
        ct: Context,
        pTitle: String,
        pMsg: String,
        listener: View.OnClickListener?
    ): Dialog {
        val dialog = Dialog(ct, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.iphone_okdialogview)
        // Not cancelable, so back presses and outside taps are ignored and the OK button is the
        // only built-in way out.
        dialog.setCancelable(false)
        // An empty title hides the whole title row instead of showing a blank header.
        if ("" == pTitle) {
            (dialog.findViewById<LinearLayout>(R.id.dialogTitleLayout)!!).visibility = View.GONE
        } else {
            (dialog.findViewById<LinearLayout>(R.id.dialogTitleLayout)!!).visibility =
                View.VISIBLE
            val dialogTitle = dialog.findViewById<TextView>(R.id.dialog_title)!!
            dialogTitle.setText(pTitle)
        }
        val dialogMessage = dialog.findViewById<TextView>(R.id.dialog_message)!!
        dialogMessage.setText(pMsg)
        val okBtn = dialog.findViewById<Button>(R.id.ok)!!
        // With a null listener, OK dismisses the dialog through ShareHelper. A supplied listener
        // replaces that behaviour and must close the dialog itself.
        okBtn.setOnClickListener(listener ?: View.OnClickListener { ShareHelper.getOrCreateInstance().dismissDialog(dialog, ct) })
        return dialog
    }
}

/*
 * Gives activities three OK dialogs built by DialogUtil and shown through ShareHelper: a generic
 * error, an expired certificate and a network error. The public post methods queue the show on a
 * Handler created in onCreate, so they can be called only after onCreate. Each dialog is stored in
 * errorDialog. Its click handler dismisses through ShareHelper and may pop the fragment back
 * stack.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.webview

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.util.DialogUtil
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper
import timber.log.Timber

/**
 * Base activity providing error dialog helpers.
 */
open class ErrorDialogActivity : FragmentActivity() {

    private var application: ReserveApplication? = null
    /**
     * Holds the most recently created dialog. Every click handler dismisses whatever this field
     * holds at click time.
     */
    private var errorDialog: Dialog? = null
    /**
     * Created in onCreate. The post methods dereference it with !!.
     */
    private var handler: Handler? = null

    private fun showErrorDialog() {
        errorDialog = DialogUtil.getInstance().createOkDialog(
            this,
            ReserveApplication.getInstance().getString(R.string.common_message_error_dialog_title),
            ReserveApplication.getInstance().getString(R.string.common_message_error_dialog_description)
        ) { view -> onErrorDialogClick(view) }
        ShareHelper.getOrCreateInstance().showDialog(errorDialog, this)
    }

    private fun onErrorDialogClick(@Suppress("UNUSED_PARAMETER") view: View) {
        ShareHelper.getOrCreateInstance().dismissDialog(errorDialog, this)
        popBackStack()
    }

    private fun showCertificateExpiredDialog() {
        errorDialog = DialogUtil.getInstance().createOkDialog(
            this,
            "",
            ReserveApplication.getInstance().getString(R.string.common_message_certificate_expired_error_dialog_description)
        ) { view -> onCertificateExpiredDialogClick(view) }
        ShareHelper.getOrCreateInstance().showDialog(errorDialog, this)
    }

    /**
     * Dismisses the dialog, opens the system date settings, then pops the back stack.
     */
    private fun onCertificateExpiredDialogClick(@Suppress("UNUSED_PARAMETER") view: View) {
        ShareHelper.getOrCreateInstance().dismissDialog(errorDialog, this)
        val intent = Intent()
        intent.action = Settings.ACTION_DATE_SETTINGS
        startActivity(intent)
        popBackStack()
    }

    private fun showNetworkErrorDialog(dialogId: Int) {
        errorDialog = DialogUtil.getInstance().createOkDialog(
            this,
            ReserveApplication.getInstance().getString(R.string.common_message_error_dialog_network_title),
            ReserveApplication.getInstance().getString(R.string.common_message_error_dialog_network_msg)
        ) { view -> onNetworkErrorDialogClick(dialogId, view) }
        ShareHelper.getOrCreateInstance().showDialog(errorDialog, this)
    }

    private fun onNetworkErrorDialogClick(dialogId: Int, @Suppress("UNUSED_PARAMETER") view: View) {
        ShareHelper.getOrCreateInstance().dismissDialog(errorDialog, this)
        // Only POPFRAGMENT_DIALOG pops the back stack; any other id just dismisses.
        if (dialogId == AppConst.POPFRAGMENT_DIALOG)
            popBackStack()
    }

    /**
     * Display the error dialog.
     */
    fun postErrorDialog() {
        // Handler() in onCreate binds to the main looper, so the dialog is built there after the
        // current message, whatever thread calls this.
        handler!!.post { showErrorDialog() }
    }

    /**
     * Check if the error message is due to a certificate error.
     */
    fun handleCertificateError(errorMsg: String): Boolean {
        // The match is case-sensitive. "SSL: Could not validate certificate chain" returns true
        // and posts the dialog; an empty message returns false and posts nothing.
        val handled = !TextUtils.isEmpty(errorMsg) && errorMsg.contains("Could not validate certificate")
        if (handled) {
            handler!!.post { showCertificateExpiredDialog() }
        }
        return handled
    }

    fun popBackStack() {
        // FragmentManager.popBackStack is asynchronous, and on an empty stack it does nothing.
        supportFragmentManager.popBackStack()
    }

    /**
     * Display the network error dialog.
     */
    fun postNetworkErrorDialog(dialogId: Int) {
        handler!!.post { showNetworkErrorDialog(dialogId) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Unlike BaseFragment, this logs requestCode without masking.
        Timber.d(
            "currentClass->%s, data->%s, requestCode->%d, resultCode->%d",
            javaClass.simpleName,
            data?.extras?.toString() ?: "",
            requestCode,
            resultCode
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locks to portrait on every API level except O.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (application == null)
            application = getApplication() as ReserveApplication
        // A new Handler is created on each onCreate.
        handler = Handler()
    }
}

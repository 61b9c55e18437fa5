/*
 * Base for the app's fragments: it supplies a main-thread coroutine scope tied to the fragment's
 * lifetime, two progress indicators, error dialogs, action bar access and a footer swipe
 * animation. The first progress indicator is a ReserveDialogFragment, driven by the
 * progressVisible LiveData through markProgressVisible and hideProgress. The second is an
 * AlertDialog built lazily, which showProgress and dismissProgressDelayed open and close 50 ms
 * later by posting to the activity's decor view. Showing an error dismisses a visible progress
 * dialog, and showProgress returns early while an error dialog is showing. The companion holds the
 * button and post callbacks, which act on the fragment passed in.
 */
package jp.co.fennevo.reserve.yoyaku.ui.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.injection.AppInjector
import jp.co.fennevo.reserve.yoyaku.presentation.calendar2.RalnoRexFragment
import jp.co.fennevo.reserve.yoyaku.presentation.common.ReserveDialogFragment
import jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve.JustBeforeReserveFragment
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

abstract class BaseFragment : Fragment(), CoroutineScope {

    companion object {
        private fun dismissProgressIfShowing(
            fragment: BaseFragment,
            activity: FragmentActivity
        ) {
            // isInitialized is checked first because the dialog exists only after showProgress has
            // run once. The flag set below stops a still-queued delayed show from reopening the
            // dialog.
            if (fragment::progressDialog.isInitialized &&
                !activity.isFinishing &&
                fragment.progressDialog.isShowing
            ) {
                fragment.progressDismissedByUser = true
                fragment.progressDialog.dismiss()
            }
        }

        /**
         * A null value matches neither branch and is ignored.
         */
        private fun onProgressStateChanged(fragment: BaseFragment, b: Boolean?) {
            Timber.d("isShowNoCancelProgress: $b")
            when {
                b == true -> fragment.showProgressFragment()
                b == false -> fragment.dismissProgressFragment()
            }
        }

        /**
         * The close, cancel and dismiss handlers do the same work: they dismiss the dialog, clear
         * errorShowing so a new error dialog may open, run the caller's cancel, and finish the
         * activity when finishOnClose is set.
         */
        private fun onErrorCloseClicked(
            fragment: BaseFragment,
            cancel: () -> Unit,
            finishOnClose: Boolean,
            di: DialogInterface,
            i: Int
        ) {
            fragment.errorDialog.dismiss()
            fragment.errorShowing = false
            cancel()
            if (finishOnClose) {
                fragment.getActivity()!!.finish()
            }
        }

        /**
         * Retry clears errorShowing before calling retry, so a failure in the retry itself can
         * open a fresh error dialog.
         */
        private fun onErrorRetryClicked(
            fragment: BaseFragment,
            retry: () -> Unit,
            di: DialogInterface,
            i: Int
        ) {
            fragment.errorShowing = false
            retry()
        }

        private fun onErrorCancelClicked(
            fragment: BaseFragment,
            cancel: () -> Unit,
            finishOnClose: Boolean,
            di: DialogInterface,
            i: Int
        ) {
            fragment.errorDialog.dismiss()
            fragment.errorShowing = false
            cancel()
            if (finishOnClose) {
                fragment.getActivity()!!.finish()
            }
        }

        private fun onErrorDismissClicked(
            fragment: BaseFragment,
            cancel: () -> Unit,
            finishOnClose: Boolean,
            di: DialogInterface,
            i: Int
        ) {
            fragment.errorDialog.dismiss()
            fragment.errorShowing = false
            cancel()
            if (finishOnClose) {
                fragment.getActivity()!!.finish()
            }
        }

        /**
         * Runs 50 ms after showProgress. It skips when dismissProgressDelayed closed the dialog in
         * the meantime, when the dialog is already visible, or when the activity is finishing.
         */
        private fun showProgressDialogIfNeeded(
            fragment: BaseFragment,
            activity: FragmentActivity
        ) {
            if (!fragment.progressDismissedByUser &&
                !fragment.progressDialog.isShowing &&
                !activity.isFinishing
            ) {
                fragment.progressDismissedByUser = false
                fragment.progressDialog.show()
            }
        }
    }

    /**
     * Created on the first showProgress call and reused afterwards, so code outside that path must
     * check isInitialized before touching it.
     */
    lateinit var progressDialog: AlertDialog
    private var progressFragment: DialogFragment? = null
    /**
     * Reassigned each time an error dialog is built, so it holds the most recent one.
     */
    lateinit var errorDialog: AlertDialog
    /**
     * Heights of views[0] and views[1], captured on the first animation. A value of 0 means not
     * yet captured, so a view that was still unmeasured is read again on the next toggle.
     */
    private var viewOneHeight: Int = 0
    private var viewTwoHeight: Int = 0
    /**
     * True from showing an error dialog until one of its buttons is pressed; while it is true,
     * further error dialogs are dropped.
     */
    private var errorShowing = false
    private var progressDismissedByUser = false
    /**
     * Views animated by toggleViewState. Index 0 must be present, and index 1 as well for the
     * two-view cases.
     */
    val views: ArrayList<View> = ArrayList()
    /**
     * True while in the first state, when JustBeforeReserveFragment shows its action bar;
     * toggleViewState flips it.
     */
    private var isFirstState = true

    private val progressVisible = MutableLiveData<Boolean>()
    private val job = Job()

    /**
     * Job plus the main dispatcher: coroutines launched here run on the main thread and are
     * cancelled together in onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Initialized without locking, so read it from one thread only. It requires an attached
     * activity whose application is a ReserveApplication.
     */
    val appComponent: AppInjector by lazy(LazyThreadSafetyMode.NONE) {
        (activity?.application as ReserveApplication).appComponent
    }

    private fun dismissProgressFragment() {
        progressFragment?.dismiss()
        progressFragment = null
    }

    private fun observeProgressState() {
        // The observer is bound to this fragment's lifecycle, so it fires only while the fragment
        // is started and is removed on destroy.
        progressVisible.observe(this) { onProgressStateChanged(this, it) }
    }

    private fun showProgressFragment() {
        if (progressFragment != null)
            return
        val fm = activity?.supportFragmentManager ?: return
        val f = ReserveDialogFragment.newInstance()
        // The fragment is remembered only when showIfNotShown returns true; otherwise
        // dismissProgressFragment has nothing to dismiss.
        if (f.showIfNotShown(fm))
            progressFragment = f
    }

    private fun updateActionBarState() {
        if (isFirstState) {
            getActionBarSafe().show()
        } else {
            getActionBarSafe().hide()
        }
    }

    private fun animateTwoViews(views: ArrayList<View>) {
        if (viewOneHeight == 0) viewOneHeight = this.views[0].height
        if (viewTwoHeight == 0) viewTwoHeight = this.views[1].height
        views[0].isActivated = false
        // The third argument reflects the state after toggleViewState flipped isFirstState, so it
        // is true when leaving the first state.
        jp.co.fennevo.reserve.yoyaku.api.manager.SwipeAnimationHelper.getInstance().animate(views[0], viewOneHeight, !isFirstState)

        views[1].isActivated = false
        jp.co.fennevo.reserve.yoyaku.api.manager.SwipeAnimationHelper.getInstance().animate(views[1], viewTwoHeight, !isFirstState)
    }

    private fun animateOneView(views: ArrayList<View>) {
        if (viewOneHeight == 0) viewOneHeight = this.views[0].height
        views[0].isActivated = false
        jp.co.fennevo.reserve.yoyaku.api.manager.SwipeAnimationHelper.getInstance().animate(views[0], viewOneHeight, !isFirstState)
    }

    fun navigateToSorry() {
        // The application flag is set before switching to SorryActivity; finishing this activity
        // keeps it from remaining underneath.
        ReserveApplication.getInstance().isActive = true
        val intent = Intent()
        intent.setClass(requireActivity(), jp.co.fennevo.reserve.yoyaku.presentation.SorryActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Subclasses that cache views clear the cache here; they call it from onDestroyView.
     */
    open fun clearViewCache() {}

    /**
     * postValue lets these two be called from any thread, and the observer then acts on the main
     * thread. Several calls made before delivery collapse to the last value.
     */
    fun markProgressVisible() {
        progressVisible.postValue(true)
    }

    fun hideProgress() {
        progressVisible.postValue(false)
    }

    /**
     * The delay matches showProgress's 50 ms, so a dismiss requested right after showProgress runs
     * after the queued show.
     */
    fun dismissProgressDelayed() {
        val activity = activity ?: return
        activity.window.decorView.postDelayed({
            dismissProgressIfShowing(this@BaseFragment, activity)
        }, 50)
    }

    open fun hideKeyboard(view: View) {
        // Does nothing when the fragment has no context.
        if (context != null) {
            val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun isAttached(): Boolean {
        return activity != null && !activity!!.isFinishing && !isDetached
    }

    fun isActionBarTitleEmpty(): Boolean {
        // Requires an AppCompatActivity with a support action bar and a non-null title; otherwise
        // the cast or a !! throws.
        if (activity == null) throw RuntimeException("Fragment#onActivityCreated以降で実行してください")
        val actionBar = (activity as AppCompatActivity).supportActionBar!!
        return actionBar.getTitle()!!.isEmpty()
    }

    fun setActionBarTitle(title: String) {
        if (activity == null) throw RuntimeException("Fragment#onActivityCreated以降で実行してください")

        val actionBar = (activity as AppCompatActivity).supportActionBar!!
        actionBar.setTitle(title)
    }

    fun toggleViewState(isFooterState: Boolean) {
        // Returns when views is empty or when isFooterState equals isFirstState. For example,
        // isFooterState true with isFirstState false proceeds and flips isFirstState to true,
        // while true/true and false/false return. After a toggle the two values are equal, so a
        // repeated call with the same argument does nothing.
        if ((!isFooterState || isFirstState) && (isFooterState || !isFirstState) || views.isEmpty()) {
            return
        }
        // Only these three fragment types respond; any other subclass keeps its state unchanged
        // even when views is filled.
        if (this is JustBeforeReserveFragment) {
            isFirstState = !isFirstState
            updateActionBarState()
            animateTwoViews(views)
        }
        if (this is SearchResultsFragment) {
            isFirstState = !isFirstState
            animateTwoViews(views)
        }
        if (this is RalnoRexFragment) {
            isFirstState = !isFirstState
            animateOneView(views)
        }
    }

    /**
     * エラーダイアログ.
     * この後の処理(dismiss/finish)はクロージャで実施される
     *
     * @param exception         発生したエラー
     * @param retry             再試行
     * @param cancel            キャンセル
     * @param finishOnClose     閉じるでActivityをfinishするか否か
     * @param hideCancel        閉じるのみのダイアログを表示するか否か
     */
    fun showErrDialog(
        exception: AppException? = null,
        retry: () -> Unit = {},
        cancel: () -> Unit = {},
        finishOnClose: Boolean = false,
        hideCancel: Boolean = false
    ) {
        // With no context the error is only logged with its code and message.
        if (context == null) {
            Timber.e(
                "ERROR cod=%s message=%s",
                exception?.code,
                exception?.message
            )
            return
        }

        var message = context!!.resources.getString(R.string.common_message_error_dialog_network_msg)
        // ServerException gets the fatal message; every other exception, including null, keeps the
        // network message.
        if (exception is AppException.ServerException) {
            message =
                context!!.resources.getString(R.string.common_message_error_dialog_fatal_msg)
        }

        if (errorShowing) {
            return
        }
        errorShowing = true
        // The progress dialog is closed so it does not cover the error.
        if (this::progressDialog.isInitialized && progressDialog.isShowing) {
            progressDialog.dismiss()
        }

        // hideCancel gives a single close button; otherwise the dialog has retry and cancel. Both
        // variants are non-cancelable, so the dialog closes only through a button, whose handler
        // clears errorShowing.
        errorDialog = if (hideCancel) {
            val builder = AlertDialog.Builder(
                context!!,
                R.style.ReserveAlertDialogStyle
            )
            builder.setNegativeButton(context!!.resources.getString(R.string.common_message_close))
            { dialogInterface: DialogInterface, i: Int ->
                onErrorCloseClicked(
                    this,
                    cancel,
                    finishOnClose,
                    dialogInterface,
                    i
                )
            }
            builder.setTitle(context!!.resources.getString(R.string.common_message_error_dialog_network_title))
            builder.setMessage(message)
            builder.setCancelable(false)
            builder.create()
        } else {
            val builder = AlertDialog.Builder(
                context!!,
                R.style.ReserveAlertDialogStyle
            )
            builder.setPositiveButton(context!!.resources.getString(R.string.common_message_retry))
            { dialogInterface: DialogInterface, i: Int ->
                onErrorRetryClicked(
                    this,
                    retry,
                    dialogInterface,
                    i
                )
            }
            builder.setNegativeButton(context!!.resources.getString(R.string.common_message_cancel))
            { dialogInterface: DialogInterface, i: Int ->
                onErrorCancelClicked(
                    this,
                    cancel,
                    finishOnClose,
                    dialogInterface,
                    i
                )
            }
            builder.setTitle(context!!.resources.getString(R.string.common_message_error_dialog_network_title))
            builder.setCancelable(false)
            builder.setMessage(message)
            builder.create()
        }

        errorDialog.show()
    }

    /**
     * エラーダイアログ. 再試行ボタンなし
     *
     * @param message         メッセージ
     * @param cancelMessage   キャンセルボタンの文言
     * @param cancel            キャンセル
     * @param finishOnClose     閉じるでActivityをfinishするか否か
     */
    fun showErrDialogNotRetry(
        message: String,
        cancelMessage: String,
        cancel: () -> Unit = {},
        finishOnClose: Boolean = false
    ) {
        // Unlike showErrDialog, this returns without logging when there is no context, and the
        // dialog has no title.
        if (context == null) {
            return
        }

        if (errorShowing) {
            return
        }
        errorShowing = true
        if (this::progressDialog.isInitialized && progressDialog.isShowing) {
            progressDialog.dismiss()
        }

        errorDialog = AlertDialog.Builder(context!!, R.style.ReserveAlertDialogStyle).apply {
            setNegativeButton(cancelMessage) { dialogInterface: DialogInterface, i: Int ->
                onErrorDismissClicked(this@BaseFragment, cancel, finishOnClose, dialogInterface, i)
            }
            setMessage(message)
            setCancelable(false)
        }.create()

        errorDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value is set synchronously before observing, so the observer's first delivery
        // dismisses rather than shows.
        progressVisible.setValue(false)
        observeProgressState()
    }

    override fun onDestroy() {
        // Cancels every coroutine launched in this scope; anything launched afterwards starts
        // already cancelled.
        job.cancel()
        super.onDestroy()
    }

    fun showProgress(listener: DialogInterface.OnCancelListener? = null, isCancelable: Boolean = true) {
        if (context == null) {
            Timber.e("ERROR showProgress context is null")
            return
        }

        if (this::errorDialog.isInitialized && errorDialog.isShowing) {
            return
        }

        if (!this::progressDialog.isInitialized) {
            val progressDialogBuilder = AlertDialog.Builder(requireContext())
            progressDialogBuilder.setView(layoutInflater.inflate(R.layout.dialog, null))
            // isCancelable takes effect only on this first build; later calls keep the original
            // setting.
            progressDialogBuilder.setCancelable(isCancelable)
            progressDialog = progressDialogBuilder.create()
            val window = progressDialog.window
            if (window != null) {
                // A transparent background, so only the inflated layout is visible.
                window.setBackgroundDrawable(ColorDrawable(0))
            }
        }
        // A null listener leaves any earlier cancel listener in place.
        if (listener != null) {
            progressDialog.setOnCancelListener(listener)
        }

        val activity = activity ?: return
        // Cleared before posting, so a dismiss from an earlier cycle does not block this show.
        progressDismissedByUser = false
        activity.window.decorView.postDelayed({
            showProgressDialogIfNeeded(this@BaseFragment, activity)
        }, 50)
    }

    fun getActionBarSafe(): ActionBar {
        if (activity == null) throw RuntimeException("Fragment#onActivityCreated以降で実行してください")
        // Throws when the activity is not an AppCompatActivity or has no support action bar.
        val actionBar = (activity as AppCompatActivity).supportActionBar!!
        return actionBar
    }
}

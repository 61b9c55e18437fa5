/*
 * Gives fragments a shared layout with a toolbar (back icon, title, refresh button) above a
 * content container, plus a loading dialog driven by a LiveData flag. showLoading and hideLoading
 * post to the flag. The observer registered in onCreateView turns each value into one show or
 * dismiss of a tracked dialog. onResume sizes the title to the space the toolbar buttons leave.
 * onDestroyView closes ShareHelper dialogs for the attached activity and then empties viewCache.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.webview

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.lang.ref.WeakReference
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.presentation.common.ReserveDialogFragment
import jp.co.fennevo.reserve.yoyaku.presentation.customview.AutoHighlightImageButton
import jp.co.fennevo.reserve.yoyaku.presentation.customview.SelectableTextView
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper
import timber.log.Timber

/**
 * Base fragment with a common toolbar and loading indicator.
 */
open class BaseFragment : Fragment() {

    /**
     * These lateinit views are assigned in onCreateView, and reading them earlier throws.
     * updateTitleWidth relies on them, which works because onResume comes after onCreateView.
     */
    lateinit var toolbarTitle: TextView
    lateinit var rightItemRefresh: AutoHighlightImageButton
    lateinit var leftItemBack: ImageView
    /**
     * Assigned in onAttach; it refers to null when the attaching context is not an Activity.
     */
    var activityRef: WeakReference<Activity>? = null
        private set
    var fragmentContainer: FrameLayout? = null
        private set

    /**
     * Non-null only while a dialog this fragment showed is tracked, which keeps showLoadingDialog
     * from stacking a second one.
     */
    private var loadingDialog: DialogFragment? = null

    protected var handler: Handler? = null
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Written with postValue, so any thread may call showLoading or hideLoading. If true and then
     * false are posted before the main thread runs, only false is delivered.
     */
    private val loadingState = MutableLiveData<Boolean>()

    /**
     * Clearing the field after dismissing lets the next true show a fresh dialog.
     */
    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * A null value matches neither branch and changes nothing.
     */
    private fun onLoadingChanged(loading: Boolean?) {
        Timber.d(loading.toString())
        if (loading == true) {
            showLoadingDialog()
        } else if (loading == false) {
            dismissLoadingDialog()
        }
    }

    /**
     * The dialog is recorded only if showIfNotShown reports it was shown. With no activity nothing
     * is recorded, so a later true retries.
     */
    private fun showLoadingDialog() {
        if (loadingDialog != null)
            return
        activity?.supportFragmentManager?.let {
            val dialog = ReserveDialogFragment.newInstance()
            if (dialog.showIfNotShown(it))
                loadingDialog = dialog
        }
    }

    open fun clearViews() {
        viewCache.clear()
    }

    fun hideLoading() {
        loadingState.postValue(false)
    }

    fun showLoading() {
        loadingState.postValue(true)
    }

    /**
     * Tests if the parent activity is active where this fragment is attached.
     *
     * @return true if the current attached activity exists and is not finishing
     */
    val isActive: Boolean get() = activity != null && !activity!!.isFinishing && !isDetached

    // The toolbar layout is not kept.
    fun setToolbarLayout(toolbarLayout: RelativeLayout) {}

    // The right navigation item is not kept.
    fun setRightItem(navigationRightItem: SelectableTextView) {}

    /**
     * The close button forwards the dialog and the button index to the callback.
     * NoOpDialogListener fits this callback type.
     */
    fun showAlertDialog(onClickListener: (Any, Any) -> Unit) {
        AlertDialog.Builder(activity, R.style.ReserveAlertDialogStyle)
                .setTitle(R.string.common_message_error_dialog_network_title)
                .setMessage(R.string.common_message_error_dialog_network_msg)
                .setPositiveButton(R.string.common_message_close) { d, i ->
                    dispatchDialogClick(
                        onClickListener,
                        d,
                        i
                    )
                }
                .show()
    }

    private fun dispatchDialogClick(onClickListener: (Any, Any) -> Unit, d: DialogInterface, i: Int) {
        onClickListener(d, i)
    }

    /**
     * Subtracts one adjust width for the always-present back item, plus one more while the refresh
     * button is not GONE. For example, 1080 px wide with a 120 px adjust gives 1080 - 240 = 840
     * with refresh shown, or 960 with it gone. Without a context, resources would throw, hence the
     * early return.
     */
    protected fun updateTitleWidth() {
        context ?: return
        val buttons = (if (rightItemRefresh.visibility != View.GONE) 1 else 0) + 1
        val id = resources.getDimension(R.dimen.common_toolbar_title_adjust_size)
        val screenWidth = (resources.displayMetrics.widthPixels - id * buttons).toInt()
        toolbarTitle.width = screenWidth
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("onActivityCreated")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Masking keeps the low 16 bits, so a request code of 0x10005 is logged as 5.
        Timber.d(
            "currentClass->%s, data->%s, requestCode->%d, resultCode->%d",
            javaClass.simpleName,
            data?.extras?.toString() ?: "",
            requestCode and 0xFFFF,
            resultCode
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityRef = WeakReference(if (context is Activity) context else null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReserveApplication.getInstance()
        // setValue runs synchronously here, so the observer's first delivery is false, which only
        // dismisses an untracked dialog.
        loadingState.setValue(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_base, container, false)
        setToolbarLayout(view.findViewById<RelativeLayout>(R.id.baseFrgToolBar))
        fragmentContainer = view.findViewById<View>(R.id.fragmentContainer) as FrameLayout
        leftItemBack = view.findViewById<ImageView>(R.id.baseFrgLeftItemMenuBack)
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        setRightItem(view.findViewById(R.id.navigationRightItem))
        rightItemRefresh = view.findViewById(R.id.baseFrgRightItemRefresh)
        view.findViewById<View>(R.id.baseFrgBackToTopBtn) as FloatingActionButton
        // The fragment itself is the lifecycle owner, so values reach onLoadingChanged only while
        // the fragment is at least started.
        loadingState.observe(this) { loading -> onLoadingChanged(loading) }
        return view
    }

    override fun onDestroyView() {
        // This runs before super and expects activityRef to still reach the activity.
        ShareHelper.getOrCreateInstance().dismissAllDialogs(activityRef!!.get()!!)
        super.onDestroyView()
        clearViews()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
        // Recomputed on every resume so changes to the refresh button's visibility are reflected.
        updateTitleWidth()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.d("onSaveInstanceState")
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart")
    }

    override fun onStop() {
        super.onStop()
        Timber.d("onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Timber.d("onViewStateRestored")
    }
}

/*
 * Shows a dialog that holds either a network-error empty state, a selectable table built by
 * FreeTimeTableView from HeaderData and RowData, or a title-only state. newInstance packs every
 * input into the arguments Bundle. onCreateView inflates the binding and sizes the content frame,
 * then onViewCreated reads the arguments back and picks the state. Row taps and the action button
 * report through Callback, then dismiss. The isHotPrice flag with non-empty ids selects onSubmit
 * or onSearch, and otherwise onHeaderSelected or onCancel is used. binding is assigned in
 * onCreateView, and everything after depends on it.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.common.freetime

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.ContentLayoutBinding
import jp.co.fennevo.reserve.yoyaku.presentation.customview.ClickEffect
import jp.co.fennevo.reserve.yoyaku.util.DialogHelper

class FreeTimeDialog : AppCompatDialogFragment() {

    interface Callback {
        fun onHeaderSelected(header: String, value: String)
        fun onDismiss(dialog: FreeTimeDialog)
        fun onSearch(ticketId: String, playDate: String)
        fun onSubmit(ticketId: String, playDate: String, value: String)
        fun onCancel()
    }

    /**
     * A plain field kept outside the arguments, so a recreated instance starts with null and every
     * callback is skipped until the host sets it again.
     */
    var listener: Callback? = null

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ContentLayoutBinding

    companion object Factory {

        /**
         * When networkError is true, all other values are ignored. A null header, null rows or an
         * empty list leads to the title-only state.
         */
        fun newInstance(
            header: HeaderData? = null,
            rows: ArrayList<RowData>? = null,
            networkError: Boolean = false,
            ticketId: String? = null,
            playDate: String? = null,
            isHotPrice: Boolean = false
        ): FreeTimeDialog {
            val args = Bundle()
            args.putParcelable(KEY_HEADER, header)
            args.putParcelableArrayList(KEY_ROWS, rows)
            args.putBoolean(KEY_NETWORK_ERROR, networkError)
            // These three use literal keys, and onViewCreated must read them with exactly the same
            // strings.
            args.putString("key_ticket_id", ticketId)
            args.putString("key_play_date", playDate)
            args.putBoolean("key_is_hotprice", isHotPrice)
            val dialog = FreeTimeDialog()
            dialog.arguments = args
            return dialog
        }

        const val KEY_HEADER = "KEY_HEADER"
        const val KEY_ROWS = "KEY_ROWS"
        const val KEY_NETWORK_ERROR = "KEY_NETWORK_ERROR"
    }

    /**
     * Uses the class canonical name as the tag. It returns false without showing when DialogHelper
     * reports a dialog with that tag already showing.
     */
    fun showIfNotShowing(fragmentManager: FragmentManager): Boolean {
        return if (DialogHelper.isDialogShowing(fragmentManager, FreeTimeDialog::class.java.canonicalName)) {
            false
        } else {
            this.show(fragmentManager, FreeTimeDialog::class.java.canonicalName)
            true
        }
    }

    /**
     * Only notifies the listener through onDismiss and never calls dismiss() itself, so closing is
     * up to the host.
     */
    private val onCloseClicked = { view: View ->
        ClickEffect.play(view)
        listener?.onDismiss(this)
    }

    // Dismisses the dialog when a touch starts outside the content frame
    private val onOutsideTouch = { _: View, event: MotionEvent ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                // Bounds are the frame's x/y plus its width/height. For example, with x=40 and
                // width=300, a touch at x=350 exceeds 340 and dismisses. Every down event returns
                // true and is consumed.
                if (x < binding.contentFrame.x || x > binding.contentFrame.x + binding.contentFrame.width ||
                    y < binding.contentFrame.y || y > binding.contentFrame.y + binding.contentFrame.height) {
                    dismiss()
                }
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * For hot price, onSearch fires only if both ids are non-empty, otherwise no callback fires.
     * dismiss() still runs in every case.
     */
    private val onConfirmClicked = { isHotPrice: Boolean, ticketId: String?, playDate: String?, view: View ->
        ClickEffect.play(view)
        if (isHotPrice) {
            if (!ticketId.isNullOrEmpty() && !playDate.isNullOrEmpty()) {
                listener?.onSearch(ticketId, playDate)
            }
        } else {
            // When isHotPrice is false, the confirm button reports cancel whatever the ids are.
            listener?.onCancel()
        }
        dismiss()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_free_time, container, false)
        binding.setLifecycleOwner(this)

        setCancelable(true)
        // Must run after binding is assigned, because it writes the content frame's layout params.
        setupDialogLayout()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returns before reading the other arguments, so the overlay gets no touch listener and no
        // table is built.
        if (arguments?.getBoolean(KEY_NETWORK_ERROR) == true) {
            showNetworkError()
            binding.emptyState.button.setOnClickListener { onCloseClicked(it) }
            return
        }

        val header = arguments?.getParcelable<HeaderData>(KEY_HEADER) as? HeaderData
        val rows = arguments?.getParcelableArrayList<RowData>(KEY_ROWS) as? ArrayList<RowData>
        val ticketId = arguments?.getString("key_ticket_id")
        val playDate = arguments?.getString("key_play_date")
        // A missing key gives false, and the elvis covers null arguments.
        val isHotPrice = arguments?.getBoolean("key_is_hotprice") ?: false

        binding.root.findViewById<View>(R.id.overlay).setOnTouchListener(onOutsideTouch)

        // The table needs a header and at least one row.
        if (header != null && rows != null && rows.size != 0) {
            showProgress()
            val tableView =
                FreeTimeTableView(requireContext(), binding.includedLayout, binding.contentFrame.layoutParams.width)
            tableView.setData(header, rows)
            tableView.setListener(object : FreeTimeTableView.RowClickListener {
                // row must index rows, and column must index header.dynamic. Both paths dismiss,
                // even when the empty-id check sends nothing.
                override fun onItemSelected(column: Int, row: Int) {
                    if (isHotPrice) {
                        if (!ticketId.isNullOrEmpty() && !playDate.isNullOrEmpty()) {
                            listener?.onSubmit(ticketId, playDate, rows[row].secondColText)
                        }
                    } else {
                        listener?.onHeaderSelected(header.dynamic[column], rows[row].secondColText)
                    }
                    dismiss()
                }
            })
            // The action button is wired only in the table state, so in the title-only state it
            // has no click listener.
            binding.actionButton.setOnClickListener { onConfirmClicked(isHotPrice, ticketId, playDate, it) }
        } else {
            showContent()
        }
    }

    private fun setupDialogLayout() {
        // With no dialog or window, the frame keeps its layout-defined size.
        val windowManager = this.getDialog()?.window?.windowManager
        windowManager?.let {
            val marginHorizontal = context?.resources?.getDimension(R.dimen.free_time_dialog_margin_start)?.toInt() ?: 0
            val marginVertical = context?.resources?.getDimension(R.dimen.free_time_dialog_margin_top)?.toInt() ?: 0
            // Each margin is taken from both sides. For example, a display width of 1080 with a
            // margin of 40 gives a frame width of 1000.
            binding.contentFrame.layoutParams.width = it.defaultDisplay.width - (marginHorizontal * 2)
            binding.contentFrame.layoutParams.height = it.defaultDisplay.height - (marginVertical * 2)
        }

        // A transparent window background leaves only the frame and overlay visible.
        getDialog()?.window?.setBackgroundDrawableResource(R.color.transparent)
    }

    /**
     * The three state methods are mutually exclusive: each makes one of titleText, headerLayout or
     * emptyState visible and hides the other two.
     */
    private fun showContent() {
        binding.titleText.visibility = View.VISIBLE
        binding.headerLayout.visibility = View.GONE
        binding.emptyState.root.visibility = View.GONE
    }

    private fun showNetworkError() {
        binding.emptyState.root.visibility = View.VISIBLE
        binding.titleText.visibility = View.GONE
        binding.headerLayout.visibility = View.GONE
    }

    private fun showProgress() {
        binding.headerLayout.visibility = View.VISIBLE
        binding.titleText.visibility = View.GONE
        binding.emptyState.root.visibility = View.GONE
    }
}

/*
 * Shows a picker dialog with a bold custom title above an adapter-backed list of strings, each row
 * laid out with item_date_picker. The title and items live in the arguments Bundle and the tap
 * listener lives in a field. onResume then estimates the list height from a fixed row height and,
 * only when that exceeds 70% of the screen, sets the window to 85% width and that capped height.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.common

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import jp.co.fennevo.reserve.yoyaku.R

/**
 * ピッカーダイアログ（タイトル、インデントつき）
 *
 */
class ItemPickerDialogFragment : DialogFragment() {

    private var itemListener: DialogInterface.OnClickListener? = null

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
     * ダイアログ表示内容の設定(選択アイテム)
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
     * タイトルの取得
     *
     */
    private fun getTitle(): String {
        // A missing key and missing arguments both give an empty title. getItems likewise falls
        // back to an empty array, so onResume can always count it.
        return arguments?.getString("title", "") ?: ""
    }

    /**
     * 選択アイテムの取得
     *
     */
    private fun getItems(): Array<String> {
        return arguments?.getStringArray("items") ?: arrayOf()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached context, this falls back to the plain dialog from DialogFragment
        // instead of building the styled one.
        if (context == null) return super.onCreateDialog(savedInstanceState)
        return AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .apply {
                val titleView = TextView(this@ItemPickerDialogFragment.context).apply {
                    setTextColor(resources.getColor(android.R.color.black, null))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                    typeface = Typeface.DEFAULT_BOLD
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    val padding = resources.getDimensionPixelSize(R.dimen.margin_medium)
                    setPadding(padding, padding, padding, padding / 2)
                    text = getTitle()
                }
                setCustomTitle(titleView)
            }
            .setAdapter(
                ArrayAdapter(requireContext(), R.layout.item_date_picker, getItems()),
                itemListener
            )
            .create()
    }

    override fun onResume() {
        super.onResume()
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        val maxHeight = (resources.displayMetrics.heightPixels * 0.7).toInt()

        val itemHeightPx =
            resources.getDimensionPixelSize(R.dimen.plan_compare_item_date_picker_height)
        // The extra one counts the title as one more row. Example: 10 items at 48 px give 528 px;
        // on a 700 px-tall screen the cap is 490, so the window is set to 490 px high.
        val itemCount = getItems().size + 1
        val totalItemHeight = itemCount * itemHeightPx

        if (totalItemHeight > maxHeight) {
            dialog?.window?.setLayout(width, maxHeight)
        }
    }
}

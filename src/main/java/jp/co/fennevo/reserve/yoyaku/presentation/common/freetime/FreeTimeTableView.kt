/*
 * Builds a four-part grid of free times from a HeaderData and a list of RowData. setData clears
 * all four tables, puts two blank cells in the fixed header, one cell per course in the dynamic
 * header, and for each row a pair of labels plus one mark per course. Taps on free cells are
 * reported as column and row indices, and two scroll listeners keep the header and the fixed
 * columns aligned with the body.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.common.freetime

import android.content.Context
import android.view.Gravity
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.ScoreCardBinding

/**
 * Fills the included view_table_layout of FreeTimeDialog: the two fixed columns hold the hour label
 * and the start time of each row, the dynamic part one column per course name of the header. A
 * cell is tappable only where that course has the time free.
 *
 * @param width the dialog content width; the two fixed columns take a quarter of it and the
 * course columns share the rest, each at least a quarter wide. Without a width (0 or less) every
 * cell wraps its text.
 */
class FreeTimeTableView(
    private val context: Context,
    private val binding: ScoreCardBinding,
    private val width: Int
) {

    /**
     * column is the index within the row's dynamic list, and row is the index in the rows passed
     * to setData.
     */
    interface RowClickListener {
        fun onItemSelected(column: Int, row: Int)
    }

    /**
     * The listener is read when a cell is tapped, not when the cell is built, so a listener set
     * after setData still receives taps.
     */
    private var listener: RowClickListener? = null

    fun setListener(listener: RowClickListener?) {
        this.listener = listener
    }

    fun setData(header: HeaderData, rows: ArrayList<RowData>) {
        // For example, width 800 gives fixedWidth 100. With 3 courses the share is (800 - 200) / 3
        // = 200 and the floor 2 * 100 = 200, so columnWidth is 200. With 5 courses the share of
        // 120 is raised to 200, and the body grows wider than the dialog.
        val fixedWidth = width / 8
        val columnWidth = if (header.dynamic.isEmpty()) 0
            else maxOf(fixedWidth * 2, (width - fixedWidth * 2) / header.dynamic.size)

        // In ScoreCardBinding: backTable is tableHeaderFixed, frontTable tableHeaderDynamic,
        // scoreTable fixedColumnTable and headerTable tableBodyDynamic.
        binding.backTable.removeAllViews()
        binding.frontTable.removeAllViews()
        binding.scoreTable.removeAllViews()
        binding.headerTable.removeAllViews()

        binding.backTable.addView(TableRow(context).apply {
            // Two blank cells keep the fixed header as wide as the fixed columns below it.
            addView(cell("", fixedWidth))
            addView(cell("", fixedWidth))
        })
        binding.frontTable.addView(TableRow(context).apply {
            header.dynamic.forEach { addView(cell(it, columnWidth)) }
        })
        rows.forEachIndexed { rowIndex, row ->
            binding.scoreTable.addView(TableRow(context).apply {
                addView(cell(row.firstColText, fixedWidth))
                addView(cell(row.secondColText, fixedWidth))
            })
            binding.headerTable.addView(TableRow(context).apply {
                row.dynamic.forEachIndexed { column, free ->
                    addView(cell(if (free) "○" else "-", columnWidth).apply {
                        if (free) {
                            // rowIndex and column are captured per cell, so each tap reports its
                            // own position.
                            setOnClickListener { listener?.onItemSelected(column, rowIndex) }
                        }
                    })
                }
            })
        }

        // The header row follows the body horizontally (footerScroll is the header's
        // scrollViewHorizontalHeader, headerScroll the body's), and the fixed columns follow it
        // vertically (rightScroll is scrollViewBodyFixed, leftScroll scrollViewBodyDynamic).
        binding.headerScroll.viewTreeObserver.addOnScrollChangedListener {
            // Only the x offset is copied, so the header row never scrolls vertically.
            binding.footerScroll.scrollTo(binding.headerScroll.scrollX, 0)
        }
        binding.leftScroll.viewTreeObserver.addOnScrollChangedListener {
            // Only the y offset is copied, so the fixed columns keep their horizontal place.
            binding.rightScroll.scrollTo(0, binding.leftScroll.scrollY)
        }
    }

    private fun cell(text: String, cellWidth: Int): TextView {
        val padding = context.resources.getDimensionPixelSize(R.dimen.margin_small)
        return TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            // A width of 0 or less becomes WRAP_CONTENT, so the cell sizes to its padded text;
            // height always wraps.
            layoutParams = TableRow.LayoutParams(
                if (cellWidth > 0) cellWidth else TableRow.LayoutParams.WRAP_CONTENT,
                TableLayout.LayoutParams.WRAP_CONTENT)
        }
    }
}

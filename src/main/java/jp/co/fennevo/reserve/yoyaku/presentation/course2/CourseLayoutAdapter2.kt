/*
 * Lays out a course yardage table as a flat list of cells. Each row has one column per hole plus a
 * label column and a total column. There is one row per tee of the first hole plus a final
 * handicap row. Every cell is bound by CourseLayoutCellViewHolder, which turns the position into a
 * row and column and sizes the cell from the screen width.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.ScoreCellBinding
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcCourseResponse_inout

/**
 * コースレイアウトViewのアダプタクラスのclass
 */
class CourseLayoutAdapter2 (private val context: Context,
                            private val courseData: GcCourseResponse_inout,
                            private val minWidth: Int
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // For example, 9 holes and 3 tees give (9+2)*(3+1) = 44 cells. The tee count comes only
        // from the first hole.
        return (courseData.layout!!.size + 2) * (courseData.layout!![0].tee!!.size+1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseLayoutCellViewHolder) {
            holder.bindCell(context, courseData, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every cell uses the same layout, and the cast assumes its binding is a ScoreCellBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.recycleritem_course_layout_cell_left, parent, false)
        return CourseLayoutCellViewHolder(
                context,
                minWidth,
                binding as ScoreCellBinding)
    }

    class CourseLayoutCellViewHolder(context: Context, private val minWidth: Int, private val binding: ScoreCellBinding) :
            CourseAdapter.BaseViewHolder(binding.root) {

        fun bindCell(context: Context, courseData: GcCourseResponse_inout, position: Int) {
            var row = 0
            var column = 0
            var holeText = ""
            // Visibility is reset on every bind because recycled holders may keep the settings
            // from an earlier total cell.
            binding.valueLabel.visibility = View.VISIBLE
            binding.holeNumButton.visibility = View.GONE
            binding.cellUnderBar.visibility = View.VISIBLE

            // With 9 holes, position 25 gives row 2 and column 3, which is the yardage of hole 3
            // for the third tee. Position 34 gives row 3 and column 1, which is the handicap of
            // hole 1.
            row = position / (courseData.layout!!.size + 2)
            column = position % (courseData.layout.size + 2)
            if (column == 0) {
                holeText = if (row < courseData.layout[0].tee!!.size) courseData.layout[0].tee!![row].name!! else "Hdcp"
                binding.valueLabel.typeface = Typeface.DEFAULT_BOLD
                // Tee names longer than 7 characters get the smallest text size so that they fit
                // the label column.
                if (holeText.length > 7) {
                    binding.valueLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.tee_text_size_min))
                } else {
                    binding.valueLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.tee_text_size_small))
                }
            } else if (column > courseData.layout.size) {
                holeText = ""
                val row = (position) / (courseData.layout.size + 2)
                if (row < courseData.layout[0].tee!!.size) {
                    var count = 0
                    for (hole in courseData.layout) {
                        count += hole.tee!![row].yard!!
                        holeText = count.toString()
                    }
                }
                binding.cellUnderBar.visibility = View.INVISIBLE
            } else {
                holeText += "データ行"
                if (row < courseData.layout[0].tee!!.size) {
                    holeText = courseData.layout[column-1].tee!![row].yard.toString()
                } else {
                    holeText = courseData.layout[column-1].handicap.toString()
                    // A null handicap becomes the text "null" through toString, so it is shown as
                    // blank instead.
                    if (holeText == "null") {
                        holeText = ""
                    }
                }
                binding.valueLabel.typeface = Typeface.DEFAULT
                binding.valueLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.tee_text_size_default))
            }

            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            // For a 1080px-wide screen, maxWidth is 702.
            val maxWidth = size.x * 65 / 100 // ウィンドウ幅の65%を最大値
            val rootLayoutParams =  binding.rootLayout.layoutParams
            // 3枠以上ある場合は、それぞれの枠に最大値の30%を割り当てる
            val teeSize = courseData.layout[0].tee!!.size
            // With 3 or more tees each cell gets 210 (30% of 702). With 2 tees it gets 702/3 =
            // 234.
            rootLayoutParams.width = if (teeSize >= 3) maxWidth * 30 / 100 else maxWidth / (teeSize + 1)
            // 枠の最小幅よりも小さかった場合は、最小幅を割り当てる
            if (rootLayoutParams.width < minWidth) {
                rootLayoutParams.width = minWidth
            }
            binding.rootLayout.layoutParams = rootLayoutParams
            binding.valueLabel.text = holeText
        }
    }
}

/*
 * Renders one inout's layout as a run of table cells. Positions 0 and 1 are the "No." and "Par"
 * headers. Each hole then takes an even position for its number and the next odd one for its par.
 * The last two positions hold "計" and the par total. A hole with a non-empty masaImage shows its
 * number as a button, and tapping it sends the column width and hole index to the listener passed
 * to setClickListener.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.ScoreCellBinding
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcCourseResponse_inout

/*
* コースレイアウトデータリサイクラービューアダプター(テーブル個別のセル)
 */
class CourseLayoutAdapter(private val context: Context,
                          private val courseData: GcCourseResponse_inout,
                          private val columnWidth: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each cell captures this at bind time, so a new listener reaches only cells bound afterwards.
     */
    private var clickListener: OnCellClickListener? = null
    interface OnCellClickListener {
        fun onCellClick(columnWidth: Int, holeIndex: Int)
    }
    fun setClickListener(listener: OnCellClickListener?) {
        clickListener = listener
    }

    class CellViewHolder(context: Context, private val columnWidth: Int, val binding: ScoreCellBinding
    ) : CourseAdapter.BaseViewHolder(binding.root) {
        /**
         * The tag holds the hole index set in bind, and the cast assumes it is an Int.
         */
        private fun onCellTagClicked(listener: OnCellClickListener?, view: View) {
            val index = view.tag
            listener?.onCellClick(columnWidth, index as Int)
        }
        /**
         * Both views are reset first, so a recycled holder does not keep a hole-number button from
         * its last bind.
         */
        fun bind(courseData: GcCourseResponse_inout, position: Int, listener: OnCellClickListener?) {
            binding.valueLabel.visibility = View.VISIBLE
            binding.holeNumButton.visibility = View.GONE
            val text: String = when (position) {
                0 -> {
                    binding.valueLabel.typeface = Typeface.DEFAULT_BOLD
                    "No."
                }
                1 -> {
                    binding.valueLabel.typeface = Typeface.DEFAULT_BOLD
                    "Par"
                }
                // With n holes there are 2n+4 cells, so 2n+2 is the total label; for 9 holes that
                // is position 20, and 21 holds the par total.
                courseData.layout!!.size * 2 + 4 - 2 -> {
                    binding.cellUnderBar.visibility = View.INVISIBLE
                    "計"
                }
                // Sums parCount over all holes; a null parCount throws.
                courseData.layout.size * 2 + 4 - 1 -> {
                    var parTotal = 0
                    for (layout in courseData.layout) {
                        parTotal += layout.parCount!!
                    }
                    binding.cellUnderBar.visibility = View.INVISIBLE
                    "$parTotal"
                }
                else -> {
                    if (position % 2 == 0) {
                        // An even position p maps to hole p/2-1, so positions 2, 4 and 6 map to
                        // holes 0, 1 and 2.
                        val holeNum = (position / 2) - 1
                        val holeId = "${courseData.layout[holeNum].holeId}"
                        // isPhoto is 0 when masaImage is non-empty, and that turns the cell into a
                        // button.
                        val isPhoto = if (courseData.layout[holeNum].masaImage.isNullOrEmpty()) {
                            1
                        } else {
                            0
                        }
                        if (isPhoto == 0) {
                            binding.valueLabel.visibility = View.GONE
                            binding.holeNumButton.visibility = View.VISIBLE
                            binding.holeNumButton.text = holeId
                            // The tag carries the hole index to onCellTagClicked.
                            binding.holeNumButton.setTag(holeNum)
                            binding.holeNumButton.setOnClickListener { v: View ->
                                onCellTagClicked(
                                    listener,
                                    v
                                )
                            }
                            // Returns early so the label text below is not set for button cells.
                            return
                        }
                        binding.valueLabel.visibility = View.VISIBLE
                        binding.holeNumButton.visibility = View.GONE
                        holeId
                    } else {
                        // An odd position p maps to hole (p-2)/2, so positions 3 and 5 map to
                        // holes 0 and 1, pairing each par cell with the number cell before it.
                        val indexHole = (position - 2) / 2
                        var parLabel = "${courseData.layout[indexHole].parCount}"
                        if (courseData.layout[indexHole].nearpinFlag != null
                                && courseData.layout[indexHole].nearpinFlag == 1
                        ) {
                            // Flags are appended in a fixed order, so par 4 with both flags set
                            // reads "4ND".
                            parLabel = "${parLabel}N"
                        }
                        if (courseData.layout[indexHole].drivingFlag != null
                                && courseData.layout[indexHole].drivingFlag == 1
                        ) {
                            parLabel = "${parLabel}D"
                        }
                        parLabel
                    }
                }
            }
            binding.valueLabel.text = text
        }
    }

    /**
     * Every cell uses the same layout and the same view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return CellViewHolder(
            context,
            columnWidth,
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.recycleritem_course_layout_cell_left,
                parent,
                false
            )
        )
    }

    /**
     * Two header cells, two cells per hole and two total cells make up the count; a null layout
     * throws.
     */
    override fun getItemCount(): Int {
        return courseData.layout!!.size * 2 + 4
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CellViewHolder) {
            holder.bind(courseData, position, clickListener)
        }
    }
}

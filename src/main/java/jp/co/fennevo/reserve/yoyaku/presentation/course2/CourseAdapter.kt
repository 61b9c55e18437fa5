/*
 * Shows one row per course in the shared CourseLayoutTopItem list, each row holding a title, a
 * two-column grid of layout cells, a horizontal grid and a clear button. onCreateViewHolder gives
 * every holder the same CourseLayoutTopItem, and onBindViewHolder hands the holder its course,
 * position, the current listener and the mode. Cell clicks and clear-button clicks look the course
 * up again in the shared list and report it through OnCourseClickListener, so setListener should
 * be called before rows are bound.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.RecyclerListBinding
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcCourseResponse_course

class CourseAdapter(
    private val context: Context,
    private val courseData: CourseLayoutTopItem,
    private val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnCourseClickListener? = null
    override fun getItemCount(): Int {
        // The inner list must be non-null, or the !! throws here and again when binding.
        return courseData.courseData!!.size
    }

    fun setListener(listener: OnCourseClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseViewHolder) {
            // The listener is passed at bind time, so a listener set later reaches only rows bound
            // afterwards.
            holder.bind(context, courseData.courseData!!.get(position), position, listener, mode)
        }
    }

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    class CourseViewHolder(
        context: Context,
        private val binding: RecyclerListBinding,
        val courseMaster: CourseLayoutTopItem
    ) : BaseViewHolder(binding.getRoot()) {
        fun bind(
            context: Context,
            courseData: GcCourseResponse_course,
            position: Int,
            listener: OnCourseClickListener?,
            mode: Int
        ) {
            // The title is the course name, plus a space and OUT for type 1 or IN for type 2; name
            // "A" with type 1 gives "A OUT", and an empty name with type 2 gives "IN".
            var courseTitle = ""
            if (courseData.courseName != null && courseData.courseName
                    .length != 0
            ) {
                courseTitle = courseData.courseName
                if (courseData.inout!!.type == 1 || courseData.inout.type == 2) {
                    courseTitle = "$courseTitle "
                }
            }
            // inout is dereferenced with !! even when the name is empty, so a null inout throws
            // for every course.
            if (courseData.inout!!.type == 1) {
                courseTitle = courseTitle + "OUT"
            } else if (courseData.inout!!.type == 2) {
                courseTitle = courseTitle + "IN"
            }
            binding.recentTitle.text = courseTitle
            val adapter: CourseLayoutAdapter = CourseLayoutAdapter(context, courseData.inout, position)
            binding.list.setAdapter(adapter)
            binding.list.setLayoutManager(GridLayoutManager(context, 2))
            adapter.notifyDataSetChanged()

            val adapter2: CourseLayoutAdapter2 = CourseLayoutAdapter2(context, courseData.inout, mode)
            binding.recyclerView.setAdapter(adapter2)
            val rowLayoutManager: LinearLayoutManager =
                GridLayoutManager(context, courseData.inout!!.layout!!.size + 2)
            rowLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
            binding.recyclerView.setLayoutManager(rowLayoutManager)

            // A click on a layout cell reports the course and the cell index
            adapter.setClickListener(object : CourseLayoutAdapter.OnCellClickListener{
                override fun onCellClick(courseIindex: Int, cellIndex: Int) {
                    // The course is taken from the index the cell adapter reports, not from this
                    // holder's position.
                    val courseResponse = courseMaster.courseData!![courseIindex]
                    listener?.onCourseClick(courseResponse, cellIndex, true)
                }
            })

            // The tag holds the position from the latest bind, so a reused holder reports the
            // course it currently shows.
            binding.clearButton.setTag(position)
            binding.clearButton.setOnClickListener {
                val position: Any? = it.getTag()
                val courseResponse = courseMaster.courseData!![position as Int]
                // A clear click reports cell index 0 with fromCell false.
                listener?.onCourseClick(courseResponse, 0, false)
            }
            adapter2.notifyDataSetChanged()
        }
    }

    interface OnCourseClickListener {
        /**
         * fromCell is true for a cell click, where position is the cell index, and false for the
         * clear button.
         */
        fun onCourseClick(
            courseData: GcCourseResponse_course,
            position: Int,
            fromCell: Boolean
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RecyclerListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.recycleritem_course_layout_top,
            parent,
            false
        )
        return CourseViewHolder(this.context, binding, courseData)
    }
}

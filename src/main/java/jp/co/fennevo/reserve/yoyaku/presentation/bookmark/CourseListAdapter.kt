/*
 * Shows course items as list rows, each with a thumbnail, a selection checkbox and a delete mode.
 * getView reuses the binding kept in each row's tag, binds the image and the selected background,
 * and then wires up the clicks. Tapping the card flips the checkbox. The checkbox listener writes
 * the item's selected flag, recolours the card and reports the course id to SelectionListener. On
 * each getView call, MyPageContentsActivity.isShowDeleteButton decides whether the info area
 * slides aside and the card shows. The bulk methods change the shared courseItems list and then
 * call notifyDataSetChanged.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.ItemSummaryBinding as RecycleritemCourseBinding
import jp.co.fennevo.reserve.yoyaku.presentation.MyPageContentsActivity

class CourseListAdapter(courseItems: ArrayList<CourseItem>, context: Context): ArrayAdapter<CourseItem>(context, 0, courseItems) {

    var selectionListener: SelectionListener? = null
    var itemClickListener: ItemClickListener? = null
    var courseItems = courseItems

    interface SelectionListener {
        fun onSelectionChanged(isChecked: Boolean, courseId: String)
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, itemView: View?)
    }

    /**
     * Counts from the courseItems field rather than ArrayAdapter's own list, so the count follows
     * replaceCourseItems.
     */
    override fun getCount(): Int {
        return courseItems.size
    }

    /**
     * The position is the id, so an item's id shifts when items before it are removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, itemView: View?, parent: ViewGroup): View {

        val binding: RecycleritemCourseBinding

        if (itemView == null) {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.recycleritem_course,
                parent,
                false
            )
            // The binding is kept in the tag so that a recycled row can get it back without
            // inflating again.
            binding.root.tag = binding
        } else {
            binding = itemView.tag as RecycleritemCourseBinding
        }

        val context = parent.context
        val data = courseItems[position]
        bindCourse(context, binding, data)

        binding.infoLayout.setOnClickListener() {
            itemClickListener?.onItemClick(position, itemView)
        }

        binding.checkBox.setOnCheckedChangeListener { _ , isChecked ->
            val item = courseItems[position]
            courseItems[position].selected = isChecked
            val colorResId = if (isChecked) R.color.gdoBlueSelected else R.color.transparent
            binding.rootCard.setBackgroundResource(colorResId)
            selectionListener?.onSelectionChanged(isChecked, item.courseId ?: "")
        }

        binding.rootCard.setOnClickListener() {
            val item : CourseItem = courseItems[position]
            // Setting isChecked fires the checkbox listener above, so a card tap takes the same
            // path as a checkbox tap.
            binding.checkBox.isChecked = !item.selected
        }

        if (MyPageContentsActivity.isShowDeleteButton) {
            // The width is 0 until the card has been laid out.
            val startValue = binding.cardLayout.width.toFloat()
            // slide the row aside; 137 is used while the card has not been laid out yet
            animateTranslationX(binding.infoLayout, 0f, if (startValue == 0f) 137f else startValue)
            // Disabled so that taps on the shifted info area do not reach itemClickListener while
            // delete mode is on.
            binding.infoLayout.isEnabled = false
            binding.rootCard.visibility = View.VISIBLE
        } else {
            val startValue = binding.cardLayout.width.toFloat()
            // Moves back from the card width to 0, which puts the info area back in place at once.
            animateTranslationX(binding.infoLayout, startValue, 0f)
            binding.infoLayout.isEnabled = true
            binding.rootCard.visibility = View.GONE
        }

        return binding.root
    }

    fun bindCourse(context: Context, binding: RecycleritemCourseBinding, data: CourseItem) {

        // Rounds the thumbnail corners to the image_radius dimension and clips the content to that
        // shape.
        binding.thumbnailFrame.outlineProvider = RadiusOutlineProvider(context)

        // imageRight stays visible as the fallback until ImageLoadListener shows imageLeft.
        binding.imageLeft.visibility = View.INVISIBLE
        binding.imageRight.visibility = View.VISIBLE
        val glide = Glide.with(context).load(data.imageUrl.get())
        glide.listener(ImageLoadListener(binding, context))
        glide.into(binding.imageLeft)

        val colorResId = if (data.selected) R.color.gdoBlueSelected else R.color.transparent
        binding.rootCard.setBackgroundResource(colorResId)

        // data binding variable id of the course item
        binding.setVariable(10, data)
    }

    class RadiusOutlineProvider(private val context: Context): ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(
                0,
                0,
                view!!.width,
                view.height,
                context.resources.getDimension(R.dimen.image_radius)
            )
            view?.clipToOutline = true
        }
    }

    /**
     * onResourceReady returns false, so Glide still puts the drawable into imageLeft. onException
     * returns true to mark the failure as handled, and imageRight stays visible.
     */
    class ImageLoadListener(private val binding: RecycleritemCourseBinding, private val context: Context): RequestListener<String, GlideDrawable> {
        override fun onResourceReady(
            resource: GlideDrawable?,
            model: String?,
            target: Target<GlideDrawable>?,
            isFromMemoryCache: Boolean,
            isFirstResource: Boolean
        ): Boolean {
            binding.imageLeft.setBackgroundColor(ContextCompat.getColor(context, R.color.gdoWhite))
            binding.imageLeft.visibility = View.VISIBLE
            binding.imageRight.visibility = View.GONE
            return false
        }

        override fun onException(
            e: java.lang.Exception?,
            model: String?,
            target: Target<GlideDrawable>?,
            isFirstResource: Boolean
        ): Boolean {
            binding.imageLeft.visibility = View.GONE
            binding.imageRight.visibility = View.VISIBLE
            return true
        }
    }

    private fun animateTranslationX(targetView: View?, startValue: Float, endValue: Float) {
        // Animates the view's translationX property through its setter. With a duration of 0, the
        // end value takes effect at once.
        val animator = ObjectAnimator.ofFloat(targetView, "translationX", startValue, endValue)
        animator.duration = 0
        animator.start()
    }

    fun replaceCourseItems(courseItemList: ArrayList<CourseItem>) {
        // No notifyDataSetChanged is called here, so rows show the new list only after a later
        // refresh.
        courseItems = courseItemList
    }

    fun clearSelection() {
        for (courseItem in courseItems) {
            courseItem.selected = false
        }
        notifyDataSetChanged()
    }

    fun selectAll() {
        for (courseItem in courseItems) {
            courseItem.selected = true
        }
        notifyDataSetChanged()
    }

    fun removeCourses(removeList: List<String>) {
        // first throws NoSuchElementException if an id is not in the list. A repeated id maps to
        // the same item, and removeAll copes with that.
        val itemsToRemove = removeList.map { courseId ->
            courseItems.first { it.courseId == courseId }
        }
        courseItems.removeAll(itemsToRemove)
        notifyDataSetChanged()
    }

    fun getSelectedNames(): List<String> {
        // Returns the course ids of the selected items, with a null id turned into an empty
        // string.
        return courseItems.filter { it.selected }.map { it.courseId ?: "" }
    }
}

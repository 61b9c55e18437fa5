/*
 * Shows push-notification setting items as data-bound rows, all inflated from one layout. Each
 * bind hands the item to the binding and, when the binding is a SwitchItemBinding, wires its
 * toggle switch to onItemClickListener. List changes are diffed by DIFF_CALLBACK, while
 * setReceiveByCourseId edits an item in place and redraws every row.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.SwitchItemBinding

class PushNotificationAdapter :
    ListAdapter<PushNotificationFavoriteItem, PushNotificationAdapter.BindingViewHolder>(DIFF_CALLBACK) {

    var onItemClickListener: (PushNotificationFavoriteItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.recycleritem_push_notification,
            parent, false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)

        // データバインディング変数 ID 2 にアイテムを設定
        holder.binding.setVariable(2, item)
        // Applies the binding now rather than on the next frame, so a recycled row shows this
        // item's values at once.
        holder.binding.executePendingBindings()

        (holder.binding as? SwitchItemBinding)?.toggleSwitch?.setOnClickListener {
            // Passes the item captured at bind time; the listener decides what to do with the new
            // switch state.
            onItemClickListener(item)
        }
    }

    /**
     * Mutates the shared item object, so a diff against the same list would see no change;
     * notifyDataSetChanged forces the redraw. An unknown courseId changes nothing.
     */
    fun setReceiveByCourseId(courseId: String, receive: Boolean) {
        // Only the first item with a matching courseId is updated.
        val target = currentList.firstOrNull { it.courseId == courseId }
        target?.let {
            it.isReceive = receive
            notifyDataSetChanged()
        }
    }

    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Rows are the same entry when courseId matches, and unchanged only when equals holds,
         * which compares courseId, courseName and isReceive.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PushNotificationFavoriteItem>() {
            override fun areItemsTheSame(
                oldItem: PushNotificationFavoriteItem,
                newItem: PushNotificationFavoriteItem
            ): Boolean = oldItem.courseId == newItem.courseId

            override fun areContentsTheSame(
                oldItem: PushNotificationFavoriteItem,
                newItem: PushNotificationFavoriteItem
            ): Boolean = oldItem == newItem
        }
    }
}

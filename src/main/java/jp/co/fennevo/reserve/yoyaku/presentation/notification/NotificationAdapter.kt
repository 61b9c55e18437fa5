/*
 * Binds notification items to RecyclerView rows through data binding. onBindViewHolder sets the
 * item as the row's view model and wires its container click. A click marks that item read, then
 * hands it to the listener. The adapter holds the caller's list by reference, so the read flag is
 * set on the caller's own items.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.ItemTextBinding

class NotificationAdapter(context: Context, notificationItemList: List<NotificationItem>, listener: ItemClickListener) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {
    private var notificationItemList: List<NotificationItem>
    private val listener: ItemClickListener
    private var context: Context

    interface ItemClickListener {
        fun onItemClicked(item: NotificationItem)
    }

    private fun onItemClicked(position: Int, view: View) {
        // The item is marked read before the listener runs; the adapter itself does not request a
        // rebind of the row.
        notificationItemList.get(position).isReaded = true
        listener.onItemClicked(notificationItemList.get(position))
    }

    override fun getItemCount(): Int {
        return notificationItemList.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.binding.setViewModel(notificationItemList.get(position))
        // The click lambda captures the position given to this bind call.
        holder.binding.container.setOnClickListener(View.OnClickListener { view -> onItemClicked(position, view) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // Inflated with the parent's context and not attached to the parent yet; RecyclerView
        // attaches the row itself.
        val binding: ItemTextBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recycleritem_notification, parent, false)
        return NotificationViewHolder(context, binding)
    }

    class NotificationViewHolder(context: Context, binding: ItemTextBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        val binding: ItemTextBinding

        init {
            this.binding = binding
        }
    }

    init {
        this.context = context
        this.notificationItemList = notificationItemList
        this.listener = listener
    }
}

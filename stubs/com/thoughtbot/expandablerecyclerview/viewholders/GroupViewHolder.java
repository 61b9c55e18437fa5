/*
 * Stand-in for thoughtbot expandable-recycler-view's
 * com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder (the served 1.0 is built on
 * the old android.support RecyclerView): the holder of a group's header row, on
 * androidx.recyclerview. A tap on the row goes to the adapter, which expands or collapses the
 * group.
 */
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;

public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onGroupClick(getAdapterPosition());
        }
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }
}

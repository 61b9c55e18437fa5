/*
 * Stand-in for thoughtbot expandable-recycler-view's
 * com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder (the served 1.0 is built on
 * the old android.support RecyclerView): the holder of a child row, on androidx.recyclerview.
 */
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Stand-in for thoughtbot expandable-check-recycler-view's
 * com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder (the check
 * variant is not served here), on androidx.recyclerview. The row shows its checked state on the
 * Checkable the subclass names; a tap toggles it and tells the adapter.
 */
package com.thoughtbot.expandablecheckrecyclerview.viewholders;

import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablecheckrecyclerview.listeners.OnChildCheckChangedListener;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public abstract class CheckableChildViewHolder extends ChildViewHolder implements View.OnClickListener {

    private OnChildCheckChangedListener listener;

    public CheckableChildViewHolder(View itemView) {
        super(itemView);
    }

    /** The view that shows this row's checked state. */
    public abstract Checkable getCheckable();

    public void onBindViewHolder(int flatPos, boolean checked) {
        itemView.setOnClickListener(this);
        getCheckable().setChecked(checked);
    }

    @Override
    public void onClick(View v) {
        Checkable checkable = getCheckable();
        checkable.toggle();
        if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onChildCheckChanged(v, checkable.isChecked(), getAdapterPosition());
        }
    }

    public void setOnChildCheckedListener(OnChildCheckChangedListener listener) {
        this.listener = listener;
    }
}

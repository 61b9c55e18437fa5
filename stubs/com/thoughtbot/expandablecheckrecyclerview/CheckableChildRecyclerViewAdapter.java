/*
 * Stand-in for thoughtbot expandable-check-recycler-view's
 * com.thoughtbot.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter (the check variant
 * is not served here), on androidx.recyclerview. An ExpandableRecyclerViewAdapter over
 * CheckedExpandableGroups whose child rows are checkable: each row shows its group's checked
 * state, and a tap on a row records the new state in the group, redraws the group's rows and
 * then tells the child click listener.
 */
package com.thoughtbot.expandablecheckrecyclerview;

import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablecheckrecyclerview.listeners.OnCheckChildClickListener;
import com.thoughtbot.expandablecheckrecyclerview.listeners.OnChildCheckChangedListener;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class CheckableChildRecyclerViewAdapter<GVH extends GroupViewHolder, CCVH extends CheckableChildViewHolder>
        extends ExpandableRecyclerViewAdapter<GVH, CCVH> implements OnChildCheckChangedListener {

    private OnCheckChildClickListener childClickListener;

    public CheckableChildRecyclerViewAdapter(List<? extends CheckedExpandableGroup> groups) {
        super(groups);
    }

    public abstract CCVH onCreateCheckChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCheckChildViewHolder(CCVH holder, int flatPosition,
            CheckedExpandableGroup group, int childIndex);

    @Override
    public CCVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        CCVH holder = onCreateCheckChildViewHolder(parent, viewType);
        holder.setOnChildCheckedListener(this);
        return holder;
    }

    @Override
    public void onBindChildViewHolder(CCVH holder, int flatPosition, ExpandableGroup group, int childIndex) {
        CheckedExpandableGroup checkedGroup = (CheckedExpandableGroup) group;
        holder.onBindViewHolder(flatPosition, checkedGroup.isChildChecked(childIndex));
        onBindCheckChildViewHolder(holder, flatPosition, checkedGroup, childIndex);
    }

    /** A child row was tapped into this checked state. */
    @Override
    public void onChildCheckChanged(View view, boolean checked, int flatPos) {
        int groupIndex = groupIndexAt(flatPos);
        int childIndex = childIndexAt(flatPos);
        CheckedExpandableGroup group = (CheckedExpandableGroup) getGroups().get(groupIndex);
        group.onChildClicked(childIndex, checked);
        notifyItemRangeChanged(groupFlatPosition(groupIndex) + 1, group.getItemCount());
        if (childClickListener != null) {
            childClickListener.onCheckChildCLick(view, checked, group, childIndex);
        }
    }

    /** Sets a child's checked state in its group, and redraws the group's rows if shown. */
    public void checkChild(boolean checked, int groupIndex, int childIndex) {
        CheckedExpandableGroup group = (CheckedExpandableGroup) getGroups().get(groupIndex);
        group.onChildClicked(childIndex, checked);
        if (isGroupExpanded(group)) {
            notifyItemRangeChanged(groupFlatPosition(groupIndex) + 1, group.getItemCount());
        }
    }

    public void setChildClickListener(OnCheckChildClickListener listener) {
        childClickListener = listener;
    }
}

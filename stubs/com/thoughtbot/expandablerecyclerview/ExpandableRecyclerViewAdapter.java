/*
 * Stand-in for thoughtbot expandable-recycler-view's
 * com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter (the served 1.0 is built on
 * the old android.support RecyclerView), on androidx.recyclerview. It lays its groups out as a
 * flat list: each group's header row, followed by one row per item while the group is expanded.
 * All groups start collapsed; tapping a header row, or toggleGroup, expands or collapses it.
 */
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnGroupClickListener {

    /** View type of a child row. */
    public static final int CHILD = 1;
    /** View type of a group's header row. */
    public static final int GROUP = 2;

    private final List<? extends ExpandableGroup> groups;
    private final boolean[] expandedGroups;
    private OnGroupClickListener groupClickListener;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expandedGroups = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public List<? extends ExpandableGroup> getGroups() {
        return groups;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += 1 + (expandedGroups[i] ? groups.get(i).getItemCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return childIndexAt(position) < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpandableGroup group = groups.get(groupIndexAt(position));
        int childIndex = childIndexAt(position);
        if (childIndex < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, childIndex);
        }
    }

    /** The index of the group whose header or child sits at this flat position. */
    protected int groupIndexAt(int flatPos) {
        int start = 0;
        for (int i = 0; i < groups.size(); i++) {
            int size = 1 + (expandedGroups[i] ? groups.get(i).getItemCount() : 0);
            if (flatPos < start + size) {
                return i;
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("No row at " + flatPos);
    }

    /** The child's index in its group at this flat position, or -1 for a header row. */
    protected int childIndexAt(int flatPos) {
        return flatPos - groupFlatPosition(groupIndexAt(flatPos)) - 1;
    }

    /** The flat position of this group's header row. */
    protected int groupFlatPosition(int groupIndex) {
        int position = 0;
        for (int i = 0; i < groupIndex; i++) {
            position += 1 + (expandedGroups[i] ? groups.get(i).getItemCount() : 0);
        }
        return position;
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        int index = groups.indexOf(group);
        return index >= 0 && expandedGroups[index];
    }

    /**
     * Expands or collapses the group at this flat position (its header row or one of its
     * children).
     *
     * @return true if the group was expanded before this call
     */
    public boolean toggleGroup(int flatPos) {
        int groupIndex = groupIndexAt(flatPos);
        boolean wasExpanded = expandedGroups[groupIndex];
        int childStart = groupFlatPosition(groupIndex) + 1;
        int childCount = groups.get(groupIndex).getItemCount();
        expandedGroups[groupIndex] = !wasExpanded;
        if (wasExpanded) {
            onGroupCollapsed(childStart, childCount);
        } else {
            onGroupExpanded(childStart, childCount);
        }
        return wasExpanded;
    }

    /** Called when a group opens: its header is at positionStart - 1, its children follow. */
    public void onGroupExpanded(int positionStart, int itemCount) {
        notifyItemChanged(positionStart - 1);
        if (itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    /** Called when a group closes: its header is at positionStart - 1, its children are gone. */
    public void onGroupCollapsed(int positionStart, int itemCount) {
        notifyItemChanged(positionStart - 1);
        if (itemCount > 0) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    /** A header row was tapped: tells the listener set here, then toggles the group. */
    @Override
    public boolean onGroupClick(int flatPos) {
        if (groupClickListener != null) {
            groupClickListener.onGroupClick(flatPos);
        }
        return toggleGroup(flatPos);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        groupClickListener = listener;
    }
}

/*
 * Stand-in for thoughtbot expandable-recycler-view's
 * com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener (the served 1.0 is built
 * on the old android.support RecyclerView): told of a tap on a group's header row.
 */
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {

    /**
     * @param flatPos the header row's position in the adapter
     * @return true if the group was expanded before the tap (the adapter's answer; the answer of
     *     a listener set on the adapter is not used)
     */
    boolean onGroupClick(int flatPos);
}

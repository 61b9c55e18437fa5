/*
 * Stand-in for thoughtbot expandable-check-recycler-view's
 * com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup (the check variant is
 * not served here). An ExpandableGroup that remembers which of its children are checked; all
 * start unchecked. Subclasses decide in onChildClicked what a tap on a child does.
 */
package com.thoughtbot.expandablecheckrecyclerview.models;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public abstract class CheckedExpandableGroup extends ExpandableGroup {

    /** Whether each child, by index, is checked. */
    public boolean[] selectedChildren;

    @SuppressWarnings("unchecked")
    public CheckedExpandableGroup(String title, List items) {
        super(title, items);
        selectedChildren = new boolean[items.size()];
    }

    public void checkChild(int childIndex) {
        selectedChildren[childIndex] = true;
    }

    public void unCheckChild(int childIndex) {
        selectedChildren[childIndex] = false;
    }

    public boolean isChildChecked(int childIndex) {
        return selectedChildren[childIndex];
    }

    /** A child was tapped, or set by the adapter's checkChild, to this checked state. */
    public abstract void onChildClicked(int childIndex, boolean checked);
}

/*
 * Stand-in for thoughtbot expandable-recycler-view's
 * com.thoughtbot.expandablerecyclerview.models.ExpandableGroup (the served 1.0 is built on the
 * old android.support RecyclerView). A titled group of child items, one header row in an
 * ExpandableRecyclerViewAdapter with its items as rows below it while expanded.
 */
package com.thoughtbot.expandablerecyclerview.models;

import android.os.Parcelable;

import java.util.List;

public class ExpandableGroup<T extends Parcelable> {

    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String toString() {
        return "ExpandableGroup{title='" + title + "', items=" + items + '}';
    }
}

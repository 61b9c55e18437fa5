/*
 * Stand-in for thoughtbot expandable-check-recycler-view's
 * com.thoughtbot.expandablecheckrecyclerview.models.MultiCheckExpandableGroup (the check variant
 * is not served here): a group whose children are checked and unchecked each on its own.
 */
package com.thoughtbot.expandablecheckrecyclerview.models;

import java.util.List;

public class MultiCheckExpandableGroup extends CheckedExpandableGroup {

    public MultiCheckExpandableGroup(String title, List items) {
        super(title, items);
    }

    @Override
    public void onChildClicked(int childIndex, boolean checked) {
        if (checked) {
            checkChild(childIndex);
        } else {
            unCheckChild(childIndex);
        }
    }
}

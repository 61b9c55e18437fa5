/*
 * Stand-in for thoughtbot expandable-check-recycler-view's
 * com.thoughtbot.expandablecheckrecyclerview.listeners.OnCheckChildClickListener (the check
 * variant is not served here): told that a child row was tapped, after its group has recorded the
 * new checked state.
 */
package com.thoughtbot.expandablecheckrecyclerview.listeners;

import android.view.View;

import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

public interface OnCheckChildClickListener {

    void onCheckChildCLick(View v, boolean checked, CheckedExpandableGroup group, int childIndex);
}

/*
 * Stand-in for chuross expandable-layout's com.github.chuross.library.OnExpandListener (the
 * library is not served here). ExpandableLayout calls it once an expand or a collapse is done.
 */
package com.github.chuross.library;

public interface OnExpandListener {

    void onExpanded(ExpandableLayout view);

    void onCollapsed(ExpandableLayout view);
}

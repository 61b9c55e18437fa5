/*
 * Stand-in for savvi range date picker's com.savvi.rangedatepicker.RangeState (the library is not
 * served here): where a day cell stands in a selected range. NONE when no range of two or more
 * days is selected, or the day lies outside it.
 */
package com.savvi.rangedatepicker;

public enum RangeState {
    NONE, FIRST, MIDDLE, LAST
}

/*
 * Stand-in for savvi range date picker's com.savvi.rangedatepicker.MonthCellDescriptor (the
 * library is not served here): one day cell of a CalendarPickerView, with its date (midnight in
 * the picker's time zone) and its current place in the selected range.
 */
package com.savvi.rangedatepicker;

import java.util.Date;

public class MonthCellDescriptor {

    private final Date date;
    private final int value;
    boolean selectable;
    boolean selected;
    boolean holiday;
    RangeState rangeState = RangeState.NONE;

    MonthCellDescriptor(Date date, int value) {
        this.date = date;
        this.value = value;
    }

    public Date getDate() {
        return date;
    }

    public RangeState getRangeState() {
        return rangeState;
    }

    @Override
    public String toString() {
        return "MonthCellDescriptor{date=" + date + ", value=" + value + ", selectable=" + selectable
                + ", selected=" + selected + ", rangeState=" + rangeState + '}';
    }
}

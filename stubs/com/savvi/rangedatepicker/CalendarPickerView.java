/*
 * Stand-in for savvi range date picker's com.savvi.rangedatepicker.CalendarPickerView, in the
 * form of the fork the app was built with (the library is not served here). A scrolling list of
 * months from minDate's month to the month of the last day before maxDate: each month has its
 * title, a row of weekday names and its days, seven to a row.
 *
 * A day can be tapped when it lies in [minDate, maxDate) (by day), in the active window
 * [activeMin, activeMax] (by time; either end may be null), not on a deactivated day of the week,
 * and, while holidays are not selectable, not on a holiday. Holidays and Sundays are drawn red,
 * Saturdays blue, days that can't be tapped grey; selected days and the days between a selected
 * range's ends are highlighted.
 *
 * A tap selects per SelectionMode. SINGLE: the day replaces the selected one. MULTIPLE: the day
 * is added, or removed if already selected. RANGE: with nothing selected the day becomes the one
 * selected day; with one selected day another day completes the range (the tapped cell becomes
 * FIRST or LAST); tapping the one selected day again, or any day once a range is complete,
 * leaves the selection as it is, so the listener gets the cell's current state (NONE, FIRST,
 * MIDDLE or LAST) and decides. The listener hears of a day leaving the selection (a) before it
 * hears of the tapped day (b).
 *
 * The fork's members without an upstream counterpart keep their names from the shrunk build:
 * FluentInitializer.b(holidays) and the listener's a(cell) and b(cell, view).
 */
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Every month's views are made at once and kept inside a ScrollView, whereas the library's picker
 * is a list that makes month views only as they scroll into sight, so a long span of months costs
 * many more views here.
 */
public class CalendarPickerView extends ScrollView {

    public enum SelectionMode {
        SINGLE, MULTIPLE, RANGE
    }

    /** Hears of taps on the days. */
    public interface OnDateSelectedListener {

        /** This day left the selection (SINGLE and MULTIPLE modes). */
        void a(MonthCellDescriptor cell);

        /** This selectable day was tapped; the cell tells its state after the tap. */
        void b(MonthCellDescriptor cell, View view);
    }

    private static final int COLOR_TEXT = 0xDE000000;
    private static final int COLOR_DISABLED = 0xFFBDBDBD;
    private static final int COLOR_HOLIDAY = 0xFFE53935;
    private static final int COLOR_SATURDAY = 0xFF1E88E5;
    private static final int COLOR_SELECTED = 0xFF3F51B5;
    private static final int COLOR_IN_RANGE = 0xFFC5CAE9;

    private final LinearLayout monthsLayout;
    private final float density;

    /** One entry per day shown: its cell, view, day key (yyyymmdd) and day of the week. */
    private final List<MonthCellDescriptor> cells = new ArrayList<>();
    private final List<TextView> cellViews = new ArrayList<>();
    private final List<Integer> cellKeys = new ArrayList<>();
    private final List<Integer> cellDaysOfWeek = new ArrayList<>();
    private final Map<Integer, Integer> cellIndexByKey = new HashMap<>();
    /** The month views, with their months as year * 12 + month. */
    private final List<View> monthViews = new ArrayList<>();
    private final List<Integer> monthNumbers = new ArrayList<>();
    private String builtFor;

    private TimeZone timeZone = TimeZone.getDefault();
    private Locale locale = Locale.getDefault();
    private int minKey;
    private int maxKey;
    private Date activeMin;
    private Date activeMax;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    /** The selected days as keys, in order. */
    private final List<Integer> selectedKeys = new ArrayList<>();
    private final Set<Integer> holidayKeys = new HashSet<>();
    private final Set<Integer> deactivatedDaysOfWeek = new HashSet<>();
    private boolean holidaySelectable = true;
    private OnDateSelectedListener listener;

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        monthsLayout = new LinearLayout(context);
        monthsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(monthsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the months from minDate to maxDate (exclusive) and clears the selection, the holidays
     * and the deactivated days; the mode goes back to SINGLE. activeMin and activeMax bound the
     * days that can be tapped (null: no bound).
     */
    public FluentInitializer init(Date minDate, Date maxDate, TimeZone timeZone, Locale locale,
            DateFormat monthNameFormat, Date activeMin, Date activeMax) {
        if (minDate == null || maxDate == null || timeZone == null || locale == null
                || monthNameFormat == null) {
            throw new IllegalArgumentException("minDate, maxDate, timeZone, locale and monthNameFormat must be given");
        }
        if (!minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate: " + minDate + ", " + maxDate);
        }
        this.timeZone = timeZone;
        this.locale = locale;
        this.activeMin = activeMin;
        this.activeMax = activeMax;
        minKey = keyOf(minDate);
        maxKey = keyOf(maxDate);
        selectionMode = SelectionMode.SINGLE;
        selectedKeys.clear();
        holidayKeys.clear();
        deactivatedDaysOfWeek.clear();

        // Maxdate is exclusive: the last month shown is the one of the minute before it.
        Calendar last = newCalendar();
        last.setTime(maxDate);
        last.add(Calendar.MINUTE, -1);
        String key = minKey + "/" + keyOf(last.getTime()) + "/" + timeZone.getID() + "/" + locale
                + "/" + monthNameFormat.hashCode();
        if (!key.equals(builtFor)) {
            buildMonths(minDate, last, monthNameFormat);
            builtFor = key;
        }
        refresh();
        return new FluentInitializer();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Whether holidays (given to FluentInitializer.b) can be tapped; they can by default. */
    public void setHolidaySelectable(boolean holidaySelectable) {
        this.holidaySelectable = holidaySelectable;
        refresh();
    }

    public void setActiveMin(Date activeMin) {
        this.activeMin = activeMin;
        refresh();
    }

    public void setActiveMax(Date activeMax) {
        this.activeMax = activeMax;
        refresh();
    }

    /** Scrolls so the month holding this date is at the top; does nothing for a month not shown. */
    public void scrollToDate(Date date) {
        Calendar calendar = newCalendar();
        calendar.setTime(date);
        int index = monthNumbers.indexOf(calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH));
        if (index >= 0) {
            View month = monthViews.get(index);
            post(() -> scrollTo(0, month.getTop()));
        }
    }

    public class FluentInitializer {

        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            refresh();
            return this;
        }

        /** The holidays: drawn red, and not selectable while setHolidaySelectable(false). */
        public FluentInitializer b(Collection<Calendar> holidays) {
            holidayKeys.clear();
            for (Calendar holiday : holidays) {
                holidayKeys.add(keyOf(holiday));
            }
            refresh();
            return this;
        }

        /** Days of the week (Calendar.SUNDAY ... Calendar.SATURDAY) that can't be tapped. */
        public FluentInitializer withDeactivateDates(List<Integer> daysOfWeek) {
            deactivatedDaysOfWeek.clear();
            deactivatedDaysOfWeek.addAll(daysOfWeek);
            refresh();
            return this;
        }

        /**
         * Selects these days (days not shown are skipped); in RANGE mode two or more make a range
         * from the earliest to the latest. With scrollToSelection the view scrolls to the first.
         */
        public FluentInitializer withSelectedDates(Collection<Date> dates, boolean scrollToSelection) {
            selectedKeys.clear();
            Date first = null;
            for (Date date : dates) {
                int key = keyOf(date);
                // Dates outside the shown days are dropped without a word, SINGLE mode keeps every
                // date given, and RANGE mode spans any number of them; the library's picker
                // instead throws IllegalArgumentException for a date out of range, for more than
                // one date in SINGLE mode and for more than two in RANGE mode.
                if (cellIndexByKey.containsKey(key) && !selectedKeys.contains(key)) {
                    selectedKeys.add(key);
                    if (first == null || date.before(first)) {
                        first = date;
                    }
                }
            }
            Collections.sort(selectedKeys);
            refresh();
            if (scrollToSelection && first != null) {
                scrollToDate(first);
            }
            return this;
        }
    }

    private Calendar newCalendar() {
        return Calendar.getInstance(timeZone, locale);
    }

    private int keyOf(Date date) {
        Calendar calendar = newCalendar();
        calendar.setTime(date);
        return keyOf(calendar);
    }

    private static int keyOf(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void buildMonths(Date minDate, Calendar last, DateFormat monthNameFormat) {
        monthsLayout.removeAllViews();
        cells.clear();
        cellViews.clear();
        cellKeys.clear();
        cellDaysOfWeek.clear();
        cellIndexByKey.clear();
        monthViews.clear();
        monthNumbers.clear();
        monthNameFormat.setTimeZone(timeZone);

        Calendar month = newCalendar();
        month.setTime(minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        int lastMonth = last.get(Calendar.YEAR) * 12 + last.get(Calendar.MONTH);
        while (month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH) <= lastMonth) {
            addMonth((Calendar) month.clone(), monthNameFormat);
            month.add(Calendar.MONTH, 1);
        }
    }

    private void addMonth(Calendar day, DateFormat monthNameFormat) {
        Context context = getContext();
        int cellHeight = Math.round(44 * density);
        LinearLayout monthView = new LinearLayout(context);
        monthView.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(context);
        title.setText(monthNameFormat.format(day.getTime()));
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setPadding(0, Math.round(12 * density), 0, Math.round(8 * density));
        monthView.addView(title);

        int firstDayOfWeek = day.getFirstDayOfWeek();
        String[] weekdayNames = DateFormatSymbols.getInstance(locale).getShortWeekdays();
        LinearLayout header = newRow(context);
        for (int i = 0; i < 7; i++) {
            int dayOfWeek = (firstDayOfWeek - 1 + i) % 7 + 1;
            TextView name = newCellView(context);
            name.setText(weekdayNames[dayOfWeek]);
            name.setTextColor(dayOfWeek == Calendar.SUNDAY ? COLOR_HOLIDAY
                    : dayOfWeek == Calendar.SATURDAY ? COLOR_SATURDAY : COLOR_TEXT);
            header.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        monthView.addView(header);

        int monthNumber = day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH);
        int leading = (day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        LinearLayout row = newRow(context);
        for (int i = 0; i < leading; i++) {
            row.addView(new View(context), new LinearLayout.LayoutParams(0, cellHeight, 1));
        }
        int column = leading;
        while (day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH) == monthNumber) {
            MonthCellDescriptor cell = new MonthCellDescriptor(day.getTime(), day.get(Calendar.DAY_OF_MONTH));
            TextView view = newCellView(context);
            view.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            view.setOnClickListener(v -> onCellClicked(cell, v));
            row.addView(view, new LinearLayout.LayoutParams(0, cellHeight, 1));
            int key = keyOf(day);
            cellIndexByKey.put(key, cells.size());
            cells.add(cell);
            cellViews.add(view);
            cellKeys.add(key);
            cellDaysOfWeek.add(day.get(Calendar.DAY_OF_WEEK));
            day.add(Calendar.DAY_OF_MONTH, 1);
            if (++column == 7) {
                monthView.addView(row);
                row = newRow(context);
                column = 0;
            }
        }
        if (column > 0) {
            for (; column < 7; column++) {
                row.addView(new View(context), new LinearLayout.LayoutParams(0, cellHeight, 1));
            }
            monthView.addView(row);
        }
        monthsLayout.addView(monthView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        monthViews.add(monthView);
        monthNumbers.add(monthNumber);
    }

    private static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private static TextView newCellView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** Works out every day's state from the settings and the selection, and redraws it. */
    private void refresh() {
        int first = selectedKeys.isEmpty() ? 0 : selectedKeys.get(0);
        int last = selectedKeys.isEmpty() ? 0 : selectedKeys.get(selectedKeys.size() - 1);
        boolean isRange = selectionMode == SelectionMode.RANGE && selectedKeys.size() > 1;
        for (int i = 0; i < cells.size(); i++) {
            MonthCellDescriptor cell = cells.get(i);
            int key = cellKeys.get(i);
            int dayOfWeek = cellDaysOfWeek.get(i);
            Date date = cell.getDate();
            cell.holiday = holidayKeys.contains(key);
            cell.selectable = key >= minKey && key < maxKey
                    && (activeMin == null || !date.before(activeMin))
                    && (activeMax == null || !date.after(activeMax))
                    && !deactivatedDaysOfWeek.contains(dayOfWeek)
                    && (holidaySelectable || !cell.holiday);
            if (isRange) {
                cell.rangeState = key == first ? RangeState.FIRST
                        : key == last ? RangeState.LAST
                        : key > first && key < last ? RangeState.MIDDLE : RangeState.NONE;
                cell.selected = cell.rangeState != RangeState.NONE;
            } else {
                cell.rangeState = RangeState.NONE;
                cell.selected = selectedKeys.contains(key);
            }

            TextView view = cellViews.get(i);
            boolean highlighted = cell.selected && cell.rangeState != RangeState.MIDDLE;
            int textColor = !cell.selectable ? COLOR_DISABLED
                    : cell.holiday || dayOfWeek == Calendar.SUNDAY ? COLOR_HOLIDAY
                    : dayOfWeek == Calendar.SATURDAY ? COLOR_SATURDAY : COLOR_TEXT;
            view.setTextColor(highlighted ? 0xFFFFFFFF : textColor);
            view.setBackgroundColor(highlighted ? COLOR_SELECTED
                    : cell.rangeState == RangeState.MIDDLE ? COLOR_IN_RANGE : 0);
            view.setSelected(cell.selected);
        }
    }

    private void onCellClicked(MonthCellDescriptor cell, View view) {
        // A tap on a day that can't be tapped is dropped silently here; the library's picker hands
        // such a date to its invalid-date listener, which by default shows a dialog.
        if (!cell.selectable) {
            return;
        }
        int key = keyOf(cell.getDate());
        MonthCellDescriptor unselected = null;
        switch (selectionMode) {
            case RANGE:
                if (selectedKeys.isEmpty() || (selectedKeys.size() == 1 && selectedKeys.get(0) != key)) {
                    selectedKeys.add(key);
                    Collections.sort(selectedKeys);
                }
                break;
            case MULTIPLE:
                if (selectedKeys.remove(Integer.valueOf(key))) {
                    unselected = cell;
                } else {
                    selectedKeys.add(key);
                    Collections.sort(selectedKeys);
                }
                break;
            default:
                if (!selectedKeys.isEmpty() && selectedKeys.get(0) != key) {
                    Integer index = cellIndexByKey.get(selectedKeys.get(0));
                    unselected = index == null ? null : cells.get(index);
                }
                selectedKeys.clear();
                selectedKeys.add(key);
                break;
        }
        refresh();
        if (listener != null) {
            if (unselected != null) {
                listener.a(unselected);
            }
            if (unselected != cell) {
                listener.b(cell, view);
            }
        }
    }
}

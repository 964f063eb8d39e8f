/*
 * Builds three equally wide PickerView wheels in code. A wheel's position maps straight to its
 * value: year is firstYear plus the position, and month and day are the position plus one. Year
 * and month share one listener that rebuilds the day list, so the day range always matches the
 * chosen month. getSelectedDate reads the three values back into a Calendar.
 */
package com.valtevia.yxqn.ui.view.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A date picker of three wheels: year, month and day. It opens on today; the day wheel follows
 * the length of the chosen month.
 */
public class DateTimePickerView extends LinearLayout {

    /** Years shown before and after the current one. */
    private static final int YEARS_BEFORE = 70;
    /**
     * The year list is inclusive at both ends, 81 years; in 2024 it runs from 1954 to 2034.
     */
    private static final int YEARS_AFTER = 10;

    private final PickerView yearPicker;
    private final PickerView monthPicker;
    private final PickerView dayPicker;
    private final int firstYear;

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateTimePickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);

        Calendar today = Calendar.getInstance();
        // Fixed at construction, so position YEARS_BEFORE is the current year.
        firstYear = today.get(Calendar.YEAR) - YEARS_BEFORE;
        PickerView.OnItemSelectedListener<NumberItem> refreshDays = new PickerView.OnItemSelectedListener<NumberItem>() {
            @Override
            public void onItemSelected(NumberItem item) {
                showDays();
            }
        };
        // Both wheels refresh the days, so switching between a leap and a common year updates
        // February too.
        yearPicker.setItems(numbers(firstYear, firstYear + YEARS_BEFORE + YEARS_AFTER, "年"), refreshDays);
        monthPicker.setItems(numbers(1, 12, "月"), refreshDays);
        yearPicker.setSelectedItemPosition(YEARS_BEFORE);
        // Calendar.MONTH counts from 0, which is already the position in the 1 to 12 list.
        monthPicker.setSelectedItemPosition(today.get(Calendar.MONTH));
        // Year and month are set first because showDays reads them. The day wheel has no items
        // until showDays fills it.
        showDays();
        // DAY_OF_MONTH counts from 1, so 1 is subtracted to get the position.
        dayPicker.setSelectedItemPosition(today.get(Calendar.DAY_OF_MONTH) - 1);
    }

    private PickerView addPicker(Context context) {
        PickerView picker = new PickerView(context);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * The chosen day, at midnight.
     */
    public Calendar getSelectedDate() {
        Calendar date = Calendar.getInstance();
        // clear() drops the current time of day, which set() would otherwise leave in the result.
        date.clear();
        // Calendar months count from 0, so 1 is subtracted.
        date.set(value(yearPicker), value(monthPicker) - 1, value(dayPicker));
        return date;
    }

    /**
     * Refills the day wheel for the chosen month, keeping the chosen day where it still exists.
     */
    private void showDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(value(yearPicker), value(monthPicker) - 1, 1);
        // For example, February 2024 gives 29 and February 2023 gives 28.
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = dayPicker.getSelectedItemPosition();
        dayPicker.setItems(numbers(1, days, "日"), null);
        // For example, the 31st (position 30) becomes the 30th (position 29) after switching to
        // April.
        dayPicker.setSelectedItemPosition(Math.min(day, days - 1));
    }

    private static int value(PickerView picker) {
        return picker.getSelectedItem(NumberItem.class).value;
    }

    private static List<NumberItem> numbers(int from, int to, String unit) {
        List<NumberItem> list = new ArrayList<NumberItem>();
        // Inclusive of both from and to.
        for (int i = from; i <= to; i++) {
            list.add(new NumberItem(i, unit));
        }
        return list;
    }

    /**
     * A number on a wheel, shown with its unit (2024年, 5月).
     */
    private static class NumberItem implements PickerView.PickerItem {
        final int value;
        final String unit;

        NumberItem(int value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        @Override
        public String getText() {
            return value + unit;
        }
    }
}

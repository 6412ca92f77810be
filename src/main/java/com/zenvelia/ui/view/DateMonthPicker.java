/*
 * Pairs a day picker with a month picker, both starting at today's date, and reports the pair to a
 * listener whenever either changes. Changing the month recomputes how many days that month has in
 * the current year, clamps the day, and narrows the day picker's range. updateStartValues sets a
 * new day and month and rebuilds the pickers through setupUI.
 */
package com.zenvelia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.zenvelia.R;
import com.zenvelia.databinding.ViewMonthYearPickerBinding;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Day and month pickers starting at today; the month is one-based throughout, as the picker shows it.
 */
public class DateMonthPicker extends LinearLayout {

    private IMonthYearPickerChangedListener mIListener;

    private ViewMonthYearPickerBinding mViewDataBinding;

    private int mDate;

    private int mMonth;

    /**
     * Set to the current year at construction and never changed, so day counts are always for this
     * year.
     */
    private int mYear;

    private int mMaxDateValue;

    public DateMonthPicker(Context context) {
        this(context, null);
    }

    public DateMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        mViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_month_year_picker, this, true);

        final Calendar c = Calendar.getInstance(TimeZone.getDefault());
        mDate = c.get(Calendar.DATE);
        mMonth = c.get(Calendar.MONTH) + 1;
        mYear = c.get(Calendar.YEAR);
        mMaxDateValue = c.getActualMaximum(Calendar.DATE);

        setupUI();
    }

    public void setIMonthYearPickerChangedListener(IMonthYearPickerChangedListener listener) {
        mIListener = listener;
    }

    private void setupUI() {
        mViewDataBinding.datePicker.setMinValue(1);
        mViewDataBinding.datePicker.setMaxValue(mMaxDateValue);
        mViewDataBinding.datePicker.setValue(mDate);

        mViewDataBinding.monthPicker.setMinValue(1);
        mViewDataBinding.monthPicker.setMaxValue(12);
        mViewDataBinding.monthPicker.setValue(mMonth);

        // A day change reports the new day with the stored month.
        mViewDataBinding.datePicker.setOnValueChangedListener((numberPicker, oldValue, newValue) -> {
            mDate = newValue;
            if (mIListener != null) {
                mIListener.onDateSet(newValue, mMonth);
            }
        });

        mViewDataBinding.monthPicker.setOnValueChangedListener((numberPicker, oldValue, newValue) -> {
            mMonth = newValue;
            updateMaxDateValue();
            Log.d("DateMonthPicker", "month " + mMonth + " " + mMaxDateValue);
            // The day is clamped before the picker's maximum is lowered; for example, day 31
            // becomes 30 when the month moves to April.
            if (mDate > mMaxDateValue) {
                mDate = mMaxDateValue;
                mViewDataBinding.datePicker.setValue(mDate);
            }
            mViewDataBinding.datePicker.setMaxValue(mMaxDateValue);

            if (mIListener != null) {
                mIListener.onDateSet(mDate, mMonth);
            }
        });
    }

    private void updateMaxDateValue() {
        // GregorianCalendar months are zero-based, hence mMonth - 1; day 1 anchors the calendar in
        // that month.
        GregorianCalendar gregorianCalendar = new GregorianCalendar(mYear, mMonth - 1, 1);
        boolean leap = isLeapYear(mYear);
        mMaxDateValue = gregorianCalendar.getActualMaximum(Calendar.DATE);
        if (mMonth == 2 && !leap) {
            mMaxDateValue = mMaxDateValue + 1;
        }
    }

    private boolean isLeapYear(int year) {
        // Gregorian rule: 2000 is a leap year, 1900 is not.
        return (year % 400 == 0) || ((year % 100 != 0) && (year % 4 == 0));
    }

    public void updateStartValues(int dateOfMonth, int monthOfYear) {
        mMonth = monthOfYear;
        updateMaxDateValue();
        // A requested day beyond the end of the month is clamped, so day 31 with month 6 gives 30.
        mDate = Math.min(dateOfMonth, mMaxDateValue);
        // setupUI reapplies the ranges, the values and both listeners from the fields just set.
        setupUI();
    }

    public interface IMonthYearPickerChangedListener {
        void onDateSet(int date, int month);
    }

}

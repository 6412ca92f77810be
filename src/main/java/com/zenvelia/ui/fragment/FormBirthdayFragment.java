/*
 * Collects a day and month answer and keeps it in the inherited user response as a "DD-MM" free
 * value. onCreate restores the day and month from a stored value when that value parses; otherwise
 * it uses today's date and writes that back at once. settingView seeds the picker from the two
 * fields, and each change the picker reports goes through onDateSet, which updates both fields and
 * rewrites the free value.
 */
package com.zenvelia.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zenvelia.R;
import com.zenvelia.databinding.FragmentFormBirthdayBinding;
import com.zenvelia.models.UserQuestion;
import com.zenvelia.ui.view.DateMonthPicker;

import java.util.Calendar;
import java.util.TimeZone;

public class FormBirthdayFragment extends BaseFormFragment<FragmentFormBirthdayBinding> implements
        DateMonthPicker.IMonthYearPickerChangedListener {

    private int mDate;
    private int mMonth;

    public static FormBirthdayFragment newInstance(int index, UserQuestion question) {
        FormBirthdayFragment fragment = new FormBirthdayFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putSerializable("question", question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored "05-02" splits into day 5 and month 2, and onDateSet writes it back padded. The
        // early return skips the today default. A value with no dash, or a part that is not a
        // number, falls through to that default.
        if (mUserResponse != null && mUserResponse.getFreeValue() != null && mUserResponse.getFreeValue().length() > 0) {
            String dayMonth[] = mUserResponse.getFreeValue().split("-");
            if (dayMonth.length > 1) {
                try {
                    onDateSet(Integer.parseInt(dayMonth[0]), Integer.parseInt(dayMonth[1]));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // No usable stored value: default to today
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        mDate = calendar.get(Calendar.DATE);
        // Calendar.MONTH is zero-based; the answer, like a stored value, carries the month as shown.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        // The default is stored right away, so an untouched picker still leaves an answer in the
        // response.
        mUserResponse.setFreeValue(getBirthday());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_form_birthday;
    }

    @Override
    protected void settingView() {
        super.settingView();
        // Gives the picker the day and month that onCreate restored or defaulted.
        viewDataBinding.dateMonthPicker.updateStartValues(mDate, mMonth);
        if (mQuestion != null) {
            if (TextUtils.isEmpty(mQuestion.getLabel())) {
                viewDataBinding.formTitle.setText("");
            } else {
                viewDataBinding.formTitle.setText(mQuestion.getLabel());
            }
        }
        viewDataBinding.dateMonthPicker.setIMonthYearPickerChangedListener(this::onDateSet);
    }

    @Override
    public void onDateSet(int date, int month) {
        this.mDate = date;
        this.mMonth = month;
        mUserResponse.setFreeValue(getBirthday());
    }

    /**
     * Builds the same day-dash-month shape that onCreate splits, so a saved answer can be read
     * back in.
     */
    private String getBirthday() {
        // Day 5 of February gives "05-02".
        return String.format("%02d", mDate) + "-" + String.format("%02d", mMonth);
    }
}

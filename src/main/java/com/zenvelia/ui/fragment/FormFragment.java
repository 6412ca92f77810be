/*
 * Shows one question as a list of options with an optional free-text field, and records the user's
 * picks in the inherited user response. Tapping an option toggles it in the response's values. A
 * multiple question adds or removes the option. A single question replaces the selection, or
 * clears it when the chosen option is tapped again. After each tap the free-text field is shown
 * only for a single-answer question that allows free text and has its free-value option selected.
 * Hiding the field detaches the text watcher and clears both the field and the stored free value.
 */
package com.zenvelia.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvelia.R;
import com.zenvelia.databinding.FragmentFormBinding;
import com.zenvelia.models.QuestionItem;
import com.zenvelia.models.UserQuestion;
import com.zenvelia.recyclerview.FormRecyclerViewAdapter;

public class FormFragment extends BaseFormFragment<FragmentFormBinding> {

    private FormRecyclerViewAdapter mAdapter;

    /**
     * Copies every edit of the free-text field into the response's free value. It is attached only
     * while the field is shown.
     */
    private final TextWatcher mFreeValueTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mUserResponse != null) {
                mUserResponse.setFreeValue(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public static FormFragment newInstance(int index, UserQuestion question) {
        FormFragment fragment = new FormFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putSerializable("question", question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_form;
    }

    @Override
    protected void settingView() {
        super.settingView();

        boolean showFreeValue = isFreeValueShowed();
        viewDataBinding.setShowFreeValue(showFreeValue);
        if (showFreeValue) {
            // The text is filled before the watcher is attached, so loading the stored value does
            // not pass back through onTextChanged.
            viewDataBinding.freeValueTextInputEditText.setText(mUserResponse.getFreeValue());
            viewDataBinding.freeValueTextInputEditText.addTextChangedListener(mFreeValueTextWatcher);
        }

        viewDataBinding.formRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (mQuestion != null) {
            mAdapter = new FormRecyclerViewAdapter(mQuestion.isMultiple(), item -> {
                if (mQuestion != null && mUserResponse != null) {
                    // remove or add item if is multiple item is included otherwise replace with new user response
                    if (mQuestion.isMultiple()) {
                        // contains and indexOf both depend on the option's equals, and only the
                        // first matching entry is removed.
                        if (mUserResponse.getValues().contains(item)) {
                            int index = mUserResponse.getValues().indexOf(item);
                            if (index >= 0 && index < mUserResponse.getValues().size()) {
                                mUserResponse.getValues().remove(index);
                            }
                        } else {
                            mUserResponse.getValues().add(item);
                        }
                    } else {
                        // Tapping the option already chosen deselects it and leaves no answer;
                        // tapping another option replaces the answer.
                        if (mUserResponse.getValues().contains(item)) {
                            mUserResponse.getValues().clear();
                        } else {
                            mUserResponse.getValues().clear();
                            mUserResponse.getValues().add(item);
                        }
                    }

                    boolean showFreeValueChanged = isFreeValueShowed();

                    viewDataBinding.setShowFreeValue(showFreeValueChanged);

                    // The watcher is removed before setText(null), so clearing the box does not
                    // write an empty string into the response. The free value is then set to null
                    // explicitly.
                    if (!showFreeValueChanged) {
                        viewDataBinding.freeValueTextInputEditText.removeTextChangedListener(mFreeValueTextWatcher);
                        viewDataBinding.freeValueTextInputEditText.setText(null);
                        mUserResponse.setFreeValue(null);
                    } else {
                        // The field is refilled from the stored free value before the watcher is
                        // attached, for the same reason as the initial fill.
                        viewDataBinding.freeValueTextInputEditText.setText(mUserResponse.getFreeValue());
                        viewDataBinding.freeValueTextInputEditText.addTextChangedListener(mFreeValueTextWatcher);
                    }
                }
            });
            viewDataBinding.formRecyclerView.setAdapter(mAdapter);

            // The option list is built once and handed to the adapter after the adapter is set on
            // the list.
            mAdapter.loadItems(generateItems());

            if (TextUtils.isEmpty(mQuestion.getLabel())) {
                viewDataBinding.formTitle.setText("");
            } else {
                viewDataBinding.formTitle.setText(mQuestion.getLabel());
            }
        }
    }

    /**
     * Reads only the first selected value, which for a single-answer question is the whole
     * selection. For example, if that option's value equals the question's free-value identifier,
     * the method returns true. Multiple-answer questions and questions without free text always
     * get false.
     */
    private boolean isFreeValueShowed() {
        if (mQuestion.hasFreeValue() && !mQuestion.isMultiple()) {
            QuestionItem questionItem = null;
            if (mUserResponse.getValues() != null && !mUserResponse.getValues().isEmpty()) {
                questionItem = mUserResponse.getValues().get(0);
            }
            return questionItem != null && questionItem.getValue().equals(mQuestion.getFreeValueIdentifier());
        }
        return false;
    }
}

/*
 * Backs question-form screens: on creation it reads a serialized UserQuestion and an index from
 * the fragment arguments, then either reuses the question's existing response or builds a new one,
 * and stamps it with the current user's id. Subclasses edit the response values. generateItems
 * marks each question item selected when a response value has the same key, and saveQuestion sends
 * the response through ApiConnectionHelper.
 */
package com.zenvelia.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.IFormFragment;
import com.zenvelia.models.QuestionItem;
import com.zenvelia.models.UserQuestion;
import com.zenvelia.models.UserResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public abstract class BaseFormFragment<T extends ViewDataBinding> extends BaseFragment<T> implements IFormFragment {
    protected UserResponse mUserResponse;
    protected UserQuestion mQuestion;
    protected int mFragmentIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mQuestion = (UserQuestion) bundle.getSerializable("question");
            // With no question in the arguments, mUserResponse stays null, so saveQuestion returns
            // an empty observable and mFragmentIndex stays 0.
            if (mQuestion == null)
                return;
            if (mQuestion.hasResponses()) {
                mUserResponse = mQuestion.getResponse();
                // A stored response may carry null values; an empty list lets key lookups and
                // subclasses add values without null checks.
                if (mUserResponse.getValues() == null) {
                    mUserResponse.setValues(new ArrayList<>());
                }
            } else {
                mUserResponse = mQuestion.buildResponse();
            }
            if (UserHelper.getInstance().getUser() != null) {
                mUserResponse.setIdUser(UserHelper.getInstance().getUser().getId());
            }
            mFragmentIndex = bundle.getInt("index");
        }
    }

    @Override
    public Observable<String> saveQuestion() {
        if (mUserResponse == null)
            return Observable.empty();
        return ApiConnectionHelper.saveUserQuestion(mUserResponse);
    }

    /**
     * Linear search that returns the position of the first value whose key equals key, or -1 when
     * there is no response or no match; values keyed "a","b" with key "b" give 1.
     */
    protected int getItemResponseIndexByKey(String key) {
        if (mUserResponse == null || mUserResponse.getValues() == null || mUserResponse.getValues().isEmpty()) {
            return - 1;
        }
        int index = - 1;
        for (int i = 0; i < mUserResponse.getValues().size(); i++) {
            if (mUserResponse.getValues().get(i).getKey().contentEquals(key)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Sets the selected flag on the question's own items in place and returns them in question
     * order in a new list; needs mQuestion to be set from the arguments.
     */
    protected List<QuestionItem> generateItems() {
        List<QuestionItem> items = new ArrayList<>();
        for (QuestionItem item : mQuestion.getValues()) {
            int index = getItemResponseIndexByKey(item.getKey());
            if (index > - 1) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
            items.add(item);
        }
        return items;
    }
}

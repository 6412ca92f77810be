/*
 * Shows a rating question's items in a vertical list and keeps the user's ratings in the form's
 * response. The list is built once in onCreate, and each item takes any saved value from the
 * response entry with the same key. settingView then binds the list and sets the title, and each
 * rating change flows back through the adapter callback into both the list and the response.
 */
package com.zenvelia.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvelia.R;
import com.zenvelia.databinding.FragmentRatingSkillsBinding;
import com.zenvelia.interfaces.IRatingSkillDelegate;
import com.zenvelia.models.QuestionItem;
import com.zenvelia.models.UserQuestion;
import com.zenvelia.recyclerview.RatingRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class RatingSkillsFragment extends BaseFormFragment<FragmentRatingSkillsBinding> {

    private static final String TAG = RatingSkillsFragment.class.getSimpleName();
    private List<QuestionItem> mItems;
    private RatingRecyclerViewAdapter mAdapter;
    private IRatingSkillDelegate mDelegate;

    /**
     * Packs the index and the question, as a Serializable, into the arguments bundle under the
     * keys "index" and "question".
     */
    public static RatingSkillsFragment newInstance(int index, UserQuestion question) {
        RatingSkillsFragment fragment = new RatingSkillsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putSerializable("question", question);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // generateItems reads mQuestion.getValues(), so mQuestion must be set by this point, and
        // the list must exist before settingView hands it to the adapter.
        mItems = generateItems();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_rating_skills;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof IRatingSkillDelegate) {
            // Stays null when the host context does not implement the interface.
            mDelegate = (IRatingSkillDelegate) context;
        }
    }

    @Override
    protected void settingView() {
        super.settingView();
        viewDataBinding.ratingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The changed item replaces the entry with the same key in mItems. In the response it
        // replaces the entry matched by key, or is appended when the response has none yet.
        mAdapter = new RatingRecyclerViewAdapter(mItems, item -> {
            int index = getItemIndexByKey(item.getKey());
            mItems.set(index, item);
            // A null response list is left untouched.
            if (mUserResponse.getValues() != null) {
                int itemResponseIndex = getItemResponseIndexByKey(item.getKey());
                if (itemResponseIndex > -1) {
                    mUserResponse.getValues().set(itemResponseIndex, item);
                } else {
                    mUserResponse.getValues().add(item);
                }
            }
        });
        viewDataBinding.ratingRecyclerView.setAdapter(mAdapter);

        if (mQuestion != null) {
            if (TextUtils.isEmpty(mQuestion.getLabel())) {
                viewDataBinding.formTitle.setText("");
            } else {
                viewDataBinding.formTitle.setText(mQuestion.getLabel());
            }
        }
    }

    @Override
    protected List<QuestionItem> generateItems() {

        List<QuestionItem> items = new ArrayList<>();
        // Each question item is updated in place with its saved value, so the returned list holds
        // the same objects as mQuestion.getValues(), not copies.
        for (QuestionItem item : mQuestion.getValues()) {
            int itemResponseIndex = getItemResponseIndexByKey(item.getKey());
            if (itemResponseIndex > -1) {
                QuestionItem responseItem = mUserResponse.getValues().get(itemResponseIndex);
                if (responseItem != null) {
                    item.setValue(responseItem.getValue());
                }
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Linear search over mItems that compares keys with contentEquals and returns the first match.
     * It returns -1 for a null or empty list or when nothing matches; with keys [a, b, c] and key
     * "b" it returns 1.
     */
    private int getItemIndexByKey(@NonNull String key) {

        if (this.mItems == null || this.mItems.isEmpty()) {
            return -1;
        }

        for (int i = 0; i < this.mItems.size(); i++) {
            if (this.mItems.get(i).getKey().contentEquals(key)) {
                return i;
            }
        }

        return -1;
    }

}

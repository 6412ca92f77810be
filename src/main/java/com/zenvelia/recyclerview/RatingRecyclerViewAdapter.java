/*
 * Lists QuestionItem entries as rows with a label and a five-star rating bar, writes each rating
 * change back into the item, and reports it through an optional IRatingSkillListener. Each holder
 * configures its bar and change listener once, at creation. onBind then points the holder at a new
 * item and pushes the item's stored value into the bar. A flag set around the reset to zero keeps
 * that change, made by the code rather than the user, from being written back.
 */
package com.zenvelia.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.R;
import com.zenvelia.databinding.ViewSkillRatingViewHolderBinding;
import com.zenvelia.helpers.TextHelper;
import com.zenvelia.models.QuestionItem;
import com.willy.ratingbar.BaseRatingBar;

import java.util.List;

public class RatingRecyclerViewAdapter extends RecyclerView.Adapter<RatingRecyclerViewAdapter.RatingItemViewHolder> {

    public interface IRatingSkillListener {
        void onSkillRatingChange(QuestionItem questionItem);
    }

    private List<QuestionItem> mItems;
    private IRatingSkillListener mRatingSkillListener;

    public RatingRecyclerViewAdapter(List<QuestionItem> items, IRatingSkillListener ratingSkillListener) {
        mItems = items;
        mRatingSkillListener = ratingSkillListener;
    }

    @NonNull
    @Override
    public RatingItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewSkillRatingViewHolderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_skill_rating_view_holder, parent, false);
        return new RatingItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RatingItemViewHolder holder, int position) {
        holder.onBind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class RatingItemViewHolder extends RecyclerView.ViewHolder {
        private ViewSkillRatingViewHolderBinding mBinding;
        private TextView mSkillNameTextView;
        private BaseRatingBar mRatingView;
        private QuestionItem mItem;
        /**
         * True only while onBind resets the bar to zero, so the change listener ignores that reset
         * instead of storing 0 in the item and notifying the listener.
         */
        private boolean mIsClearingRating;

        private RatingItemViewHolder(@NonNull ViewSkillRatingViewHolderBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mSkillNameTextView = mBinding.skillNameTextView;
            mRatingView = mBinding.skillRatingView;
            // Five stars with a step of 0.5 allow ratings from 0 to 5 in halves, e.g. 3.5.
            mRatingView.setNumStars(5);
            mRatingView.setStarPadding(1);
            mRatingView.setStepSize(0.5f);
            mRatingView.setEmptyDrawableRes(R.drawable.rating_advice_stroke);
            mRatingView.setFilledDrawableRes(R.drawable.rating_advice_full_magenta);
            // The listener reads mItem when it fires, so after a rebind it updates the item now
            // shown rather than the one bound when the holder was created.
            mRatingView.setOnRatingChangeListener((ratingBar, rating) -> {
                if (mIsClearingRating) {
                    return;
                }
                mItem.setValue(rating);
                if (mRatingSkillListener != null) {
                    mRatingSkillListener.onSkillRatingChange(mItem);
                }
            });
        }

        private void onBind (QuestionItem item) {
            // Assigned before the null check, so the holder never keeps a reference to a
            // previously bound item.
            mItem = item;
            if (item == null) {
                return;
            }

            Float value;
            if (mItem.getValue() != null) {
                try {
                    // The stored value may be a Float or a Double. Any other type fails the Double
                    // cast, and the exception is caught and printed, leaving the bar at its
                    // previous rating.
                    if (mItem.getValue() instanceof Float) {
                        value = (Float) mItem.getValue();
                        mRatingView.setRating(value);
                    } else {
                        mRatingView.setRating(((Double) mItem.getValue()).floatValue());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                mIsClearingRating = true;
                mRatingView.setRating(0);
                mIsClearingRating = false;
            }

            // The label is shown with TextHelper's capitalization applied.
            mSkillNameTextView.setText(TextHelper.capitalize(item.getLabel()));
        }
    }
}

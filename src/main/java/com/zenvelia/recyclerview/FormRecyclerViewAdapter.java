/*
 * Shows question options as checkboxes and stores their selection in the QuestionItem objects
 * themselves, allowing either any number selected or at most one. In single mode,
 * mSelectedPosition holds the chosen index; loadItems finds it again and updateItemAtPosition
 * keeps it current. A checkbox tap goes from the holder's listener to updateItemAtPosition with
 * the position stored at bind, which changes the model and rebinds the affected rows.
 */
package com.zenvelia.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.R;
import com.zenvelia.helpers.TextHelper;
import com.zenvelia.interfaces.IFormSelectionDelegate;
import com.zenvelia.models.QuestionItem;
import com.zenvelia.ui.view.ThemeBrandCheckbox;

import java.util.List;

public class FormRecyclerViewAdapter extends RecyclerView.Adapter<FormRecyclerViewAdapter.FormItemViewHolder> {

    private List<QuestionItem> mValues;

    private boolean mIsMultiple = false;

    /**
     * Index of the selected item in single mode, or -1 when none is selected.
     */
    private int mSelectedPosition = -1;

    private IFormSelectionDelegate mDelegate;

    public FormRecyclerViewAdapter(boolean isMultiple, IFormSelectionDelegate delegate) {

        mDelegate = delegate;

        mIsMultiple = isMultiple;
    }

    public void loadItems(List<QuestionItem> values) {

        mValues = values;

        // Only the first selected item counts, so flags [false, true, true] give 1.
        if (!mIsMultiple && mValues != null) {

            mSelectedPosition = -1;

            for (int i = 0; i < mValues.size(); i++) {

                if (mValues.get(i).isSelected()) {
                    mSelectedPosition = i;
                    break;
                }
            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * The delegate is told before the flag changes, so it sees the item's previous selection
     * state.
     */
    public void updateItemAtPosition(int itemPosition) {

        if (mDelegate != null) {
            mDelegate.onSelectedElement(mValues.get(itemPosition));
        }

        if (mIsMultiple) {

            // Multiple mode flips only this item and rebinds only this row.
            mValues.get(itemPosition).setSelected(!mValues.get(itemPosition).isSelected());

            this.notifyItemChanged(itemPosition);

        } else {

            // Worked case: with 2 selected, tapping 4 clears 2, selects 4, rebinds both and stores
            // 4; tapping 4 again clears it and leaves -1.
            if (mSelectedPosition == itemPosition) {

                mValues.get(itemPosition).setSelected(false);

                mSelectedPosition = -1;

            } else {

                if (mSelectedPosition > - 1) {
                    mValues.get(mSelectedPosition).setSelected(false);
                }

                mValues.get(itemPosition).setSelected(true);

                this.notifyItemChanged(mSelectedPosition);

                mSelectedPosition = itemPosition;
            }

            this.notifyItemChanged(itemPosition);
        }
    }

    @Override
    public FormItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_brand_recycler_view_holder, parent, false);

        return new FormItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FormItemViewHolder holder, int position) {

        QuestionItem item = mValues.get(position);

        holder.loadItem(item.getLabel(), item.isSelected(), position);
    }

    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;
    }

    public class FormItemViewHolder extends RecyclerView.ViewHolder {

        ThemeBrandCheckbox checkBox;
        String value;
        /**
         * Set on each bind so the listener, attached only once, reports the row currently shown.
         */
        int position = 0;

        private FormItemViewHolder(View itemView) {

            super(itemView);

            checkBox = itemView.findViewById(R.id.brand_check_box);

            checkBox.setOnClickListener(view -> {

                    boolean isSelected = ((ThemeBrandCheckbox) view).isChecked();

                    // The click has already toggled the checkbox; flipping it back leaves the
                    // model in charge, and the rebind from updateItemAtPosition then shows the new
                    // state.
                    checkBox.setChecked(!isSelected);

                    updateItemAtPosition(position);
                });
        }

        private void loadItem(String value, boolean selected, int position) {

            checkBox.setText(TextHelper.capitalize(value));
            checkBox.setChecked(selected);

            this.position = position;
            this.value = value;
        }
    }
}

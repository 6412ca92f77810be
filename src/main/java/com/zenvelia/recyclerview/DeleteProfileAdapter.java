package com.zenvelia.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.R;
import com.zenvelia.databinding.ItemDeleteProfileBinding;
import com.zenvelia.models.DeleteProfileReason;

import java.util.List;

/**
 * Adapter to load profile delete items
 */
public class DeleteProfileAdapter extends RecyclerView.Adapter<DeleteProfileAdapter.DeleteProfileViewHolder> {

    /**
     * Each reason holds its own checked flag, so the checked state survives view recycling.
     */
    private List<DeleteProfileReason> mReasons;

    private IDeleteProfileReasonDelegate mDelegate;

    /**
     * Called only when a reason becomes checked, never when it is unchecked.
     */
    public interface IDeleteProfileReasonDelegate {
        public void onReasonSelected(DeleteProfileReason reason, int position);
    }


    /**
     * Class constructor
     *
     * @param reasons  list of selectable delete profile reasons
     * @param delegate to respond to actions triggered from adapter
     */
    public DeleteProfileAdapter(List<DeleteProfileReason> reasons, IDeleteProfileReasonDelegate delegate) {

        mReasons = reasons;
        mDelegate = delegate;
    }

    /**
     * Method to implement
     *
     * @param viewGroup ViewGroup to inflate
     * @param viewType  Int which says the item type to create
     * @return View holder to load in screen
     */
    @NonNull @Override public DeleteProfileViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        ItemDeleteProfileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_delete_profile, viewGroup, false);

        return new DeleteProfileViewHolder(binding);
    }


    /**
     * Method to implement
     *
     * @param viewHolder Reference ViewHolder to update content
     * @param position   Int position of List
     */
    @Override public void onBindViewHolder(@NonNull DeleteProfileViewHolder viewHolder, int position) {

        viewHolder.onBind(mReasons.get(position), position);
    }

    /**
     * Method to implement
     *
     * @return Int number of elements in List
     */
    @Override public int getItemCount() {
        return mReasons.size();
    }


    /**
     * Class which is responsible for loading a delete profile reason
     */
    class DeleteProfileViewHolder extends RecyclerView.ViewHolder {

        int mPosition;

        DeleteProfileReason mReason;

        ItemDeleteProfileBinding mBinding;

        DeleteProfileViewHolder(ItemDeleteProfileBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }

        void onBind(DeleteProfileReason reason, int position) {

            mReason = reason;
            // Saved so the click listener, set anew on each bind, reports the position of the
            // current item.
            mPosition = position;

            mBinding.deleteReasonCheckBox.setText(reason.getLabel());
            mBinding.deleteReasonCheckBox.setChecked(mReason.isChecked());

            mBinding.deleteReasonCheckBox.setOnClickListener(view -> {
                // Toggles against the model flag, not the checkbox, and stores the new state in
                // the model so the next bind shows it.
                boolean isSelected = !mReason.isChecked();

                mReason.setChecked(isSelected);
                mBinding.deleteReasonCheckBox.setChecked(isSelected);

                // A null delegate is allowed; the checkbox still toggles on screen.
                if (isSelected && mDelegate != null) {
                    mDelegate.onReasonSelected(mReason, mPosition);
                }
            });
        }
    }
}

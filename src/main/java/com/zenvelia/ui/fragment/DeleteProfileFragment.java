/*
 * Shows a list of account-deletion reasons fetched from the API, lets the user check exactly one,
 * and hands the chosen reason plus an optional free-text description to the host activity.
 * settingView builds the adapter over one shared list that the network callback later fills in
 * place, and the adapter's selection callback keeps a single item checked by tracking its index.
 * deleteProfile refuses to proceed without a selection and otherwise forwards to the delegate,
 * which exists only when the attaching context implements the delegate interface.
 */
package com.zenvelia.ui.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentDeleteProfileBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.models.DeleteProfileReason;
import com.zenvelia.recyclerview.DeleteProfileAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeleteProfileFragment extends BaseFragment<FragmentDeleteProfileBinding> {

    // -----------------------------------
    // [REGION] - DELEGATE
    // -----------------------------------
    public interface IDeleteProfileFragmentDelegate {

        /**
         * Invoked when the close button is tapped.
         */
        void onCancel();
        /**
         * The reason is non-null because deleteProfile returns early without a selection; the
         * description is whatever the text field holds, so it may be an empty string.
         */
        void onDeleteProfile(@NonNull final DeleteProfileReason reason, @Nullable final String description);
    }
    // [/REGION]

    // -----------------------------------
    // [REGION] - CLASS VARIABLES
    // -----------------------------------
    private DeleteProfileAdapter mAdapter;
    /**
     * The same list instance backs the adapter, so it is cleared and refilled rather than
     * replaced.
     */
    private List<DeleteProfileReason> mDeleteProfileReasons;
    /**
     * Stays null when the host does not implement the delegate, and then the close and delete
     * actions have no effect beyond validation.
     */
    private IDeleteProfileFragmentDelegate mDelegate;
    private DeleteProfileReason mSelectedDeleteProfileReason;
    private String mDeleteProfileReasonDescription;
    /**
     * -1 means nothing is checked; otherwise it indexes mDeleteProfileReasons at the currently
     * checked reason.
     */
    private int mSelectedDeleteProfileReasonIndex = -1;
    // [/REGION]

    // -----------------------------------
    // [REGION] - CREATION
    // -----------------------------------
    public DeleteProfileFragment() {

    }

    public static DeleteProfileFragment newInstance() {
        return new DeleteProfileFragment();
    }
    // [/REGION]

    // -----------------------------------
    // [REGION] - LIFECYCLE
    // -----------------------------------

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The delegate is taken from the host activity only if it implements the interface.
        if (context instanceof IDeleteProfileFragmentDelegate)
            mDelegate = (IDeleteProfileFragmentDelegate) context;
    }

    @Override
    protected void settingView() {
        super.settingView();
        mDeleteProfileReasons = new ArrayList<>();
        // Keeps one item checked: with item 2 checked and item 5 tapped, item 2 is unchecked and
        // redrawn, then item 5 is checked and redrawn, and the description field follows item 5's
        // setting.
        mAdapter = new DeleteProfileAdapter(mDeleteProfileReasons, (deleteProfileReason, position) -> {
            if (mSelectedDeleteProfileReasonIndex != -1) {
                mDeleteProfileReasons.get(mSelectedDeleteProfileReasonIndex).setChecked(false);
                mAdapter.notifyItemChanged(mSelectedDeleteProfileReasonIndex);
            }
            mSelectedDeleteProfileReason = deleteProfileReason;
            mSelectedDeleteProfileReasonIndex = position;
            mDeleteProfileReasons.get(mSelectedDeleteProfileReasonIndex).setChecked(true);
            mAdapter.notifyItemChanged(mSelectedDeleteProfileReasonIndex);
            viewDataBinding.setShowReasonDescription(mSelectedDeleteProfileReason.hasReasonDescription());
        });
        viewDataBinding.closeImageButton.setOnClickListener(v -> {
            if (mDelegate != null) {
                mDelegate.onCancel();
            }
        });
        // No reason is selected yet at this point, so this evaluates to false and the description
        // field starts hidden.
        viewDataBinding.setShowReasonDescription(mustShowReasonDescription());
        viewDataBinding.reasonRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.reasonRecyclerView.setAdapter(mAdapter);

        viewDataBinding.deleteProfileButton.setOnClickListener(v -> deleteProfile());

        // The request runs on the IO scheduler and results are applied on the main thread, where
        // touching the adapter is allowed.
        ApiConnectionHelper.getDeleteReasons().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The response is a JSON array string parsed into reason objects.
                    List<DeleteProfileReason> results = new Gson().fromJson(s, new TypeToken<List<DeleteProfileReason>>(){}.getType());
                    mDeleteProfileReasons.clear();
                    mDeleteProfileReasons.addAll(results);
                    mAdapter.notifyDataSetChanged();
                }, throwable -> {

                });
    }

    private void deleteProfile() {
        if (mSelectedDeleteProfileReason == null) {
            showError(getString(R.string.delete_profile_error_title), getString(R.string.delete_profile_check_data_error_message));
            return;
        }
        // The description is read at tap time, so edits made after choosing a reason are included.
        String reasonDescription = viewDataBinding.reasonDescriptionTextInputEditText.getText() != null ?
                viewDataBinding.reasonDescriptionTextInputEditText.getText().toString() :
                    null;
        mDeleteProfileReasonDescription = reasonDescription;
        if (mDelegate != null) {
            mDelegate.onDeleteProfile(mSelectedDeleteProfileReason, reasonDescription);
        }
    }

    // -----------------------------------
    // [REGION] - UTILS METHODS
    // -----------------------------------
    private boolean mustShowReasonDescription() {
        // False whenever nothing is selected, which hides the description field.
        return mSelectedDeleteProfileReason != null && mSelectedDeleteProfileReason.hasReasonDescription();
    }
    // [/REGION]

    // -----------------------------------
    // [REGION] - IMPLEMENTATION METHODS
    // -----------------------------------
    @Override
    public int getContentView() {
        return R.layout.fragment_delete_profile;
    }
    // [/REGION]

}

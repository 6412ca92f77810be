/*
 * Concrete binding for fragment_profile that finds its sixteen views in one pass, keyed by id, and
 * distributes them to the parent's fields. The layout declares no variables, so the dirty flag is
 * the only state. invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * This layout has no variables, so binding only clears the dirty flag.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 through 15 in the array mapBindings returns; slot 0 holds the
        // ScrollView root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_image_view, 1);
        sViewsWithIds.put(R.id.profile_name_text_view, 2);
        sViewsWithIds.put(R.id.profile_email_text_view, 3);
        sViewsWithIds.put(R.id.profile_gender_text_view, 4);
        sViewsWithIds.put(R.id.profile_birthdate_text_view, 5);
        sViewsWithIds.put(R.id.profile_location_text_view, 6);
        sViewsWithIds.put(R.id.profile_coins_text_view, 7);
        sViewsWithIds.put(R.id.edit_password_profile_action, 8);
        sViewsWithIds.put(R.id.edit_preferences_profile_action, 9);
        sViewsWithIds.put(R.id.buy_profile_action, 10);
        sViewsWithIds.put(R.id.show_tooltips_profile_action, 11);
        sViewsWithIds.put(R.id.faq_profile_action, 12);
        sViewsWithIds.put(R.id.privacy_policy_profile_action, 13);
        sViewsWithIds.put(R.id.delete_profile_action, 14);
        sViewsWithIds.put(R.id.logout_profile_action, 15);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root plus the fifteen mapped ids, one slot per view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent's alphabetical parameter order, so each one picks its
        // slot from the table above. For example, buyProfileAction is bindings[10] because
        // buy_profile_action maps to 10, and deleteProfileAction is bindings[14].
        super(bindingComponent, root, 0
            , (com.zenvelia.ui.view.ProfileActionView) bindings[10]
            , (com.zenvelia.ui.view.ProfileActionView) bindings[14]
            , (com.zenvelia.ui.view.ProfileActionView) bindings[8]
            , (com.zenvelia.ui.view.ProfileActionView) bindings[9]
            , (com.zenvelia.ui.view.ProfileActionView) bindings[12]
            , (com.zenvelia.ui.view.ProfileActionView) bindings[15]
            , (com.zenvelia.ui.view.ProfileActionView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.zenvelia.ui.view.ProfileActionView) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves the root tagged with this
        // binding instead of with layout information.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced. With no variables, a
                // single bit is enough to mark everything stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, and the value passed is not stored anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Runs on the rebind that invalidateAll requested. There are no expressions to
            // evaluate, so resetting the flag is all it does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

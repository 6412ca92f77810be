/*
 * Pushes the showReasonDescription flag onto the visibility of the reason description field. The
 * setter stores the value, ORs dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit
 * 0x2 instead. executeBindings takes and clears the flags under the object's lock, then sets the
 * EditText to VISIBLE or GONE when either bit is set. Views without a binding expression are
 * located by id through sViewsWithIds, while the root and the EditText are reached through their
 * binding tags.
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
 * Applies showReasonDescription to the visibility of its bound views.
 */
public class FragmentDeleteProfileBindingImpl extends FragmentDeleteProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1 hold the root layout and the
        // EditText, which are found by tag and so are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_image_button, 2);
        sViewsWithIds.put(R.id.reason_recycler_view, 3);
        sViewsWithIds.put(R.id.delete_profile_button, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeleteProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 through 4, one per mapped view; the private constructor casts each
        // slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that were only needed to find these views during mapping.
        this.mboundView0.setTag(null);
        this.reasonDescriptionTextInputEditText.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the EditText's visibility matches the flag's default of
        // false, which means GONE, before any setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0x2 alone; this is enough because
                // executeBindings treats bits 0x1 and 0x2 the same way.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // The id matches the one notified by the setter; any other id changes nothing and reports
        // false, and a null value for this id throws when unboxed to boolean.
        if (8 == variableId) {
            setShowReasonDescription((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowReasonDescription(boolean ShowReasonDescription) {
        this.mShowReasonDescription = ShowReasonDescription;
        synchronized(this) {
            // Done under the lock because executeBindings reads and clears the flags under the
            // same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before the views are updated means a setter call made during the update
            // sets a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        boolean showReasonDescription = mShowReasonDescription;
        int showReasonDescriptionViewVISIBLEViewGONE = 0;

        // Example: after setShowReasonDescription(true) the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the field becomes VISIBLE; with flags 0 the view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            showReasonDescriptionViewVISIBLEViewGONE = (showReasonDescription) ? View.VISIBLE : View.GONE;
            this.reasonDescriptionTextInputEditText.setVisibility(showReasonDescriptionViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

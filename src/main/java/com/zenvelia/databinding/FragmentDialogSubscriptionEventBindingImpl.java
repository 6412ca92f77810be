/*
 * Holds the views of a dialog layout that has no bound variables or expressions, so all binding
 * work is bookkeeping. The constructor uses mapBindings to collect nine views into an array. It
 * passes seven of them to the superclass by slot index, keeps the two tagged containers itself,
 * and then calls invalidateAll. A single dirty bit in mDirtyFlags records whether a pass is
 * pending. executeBindings only clears that bit, and no field change can set it again.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

public class FragmentDialogSubscriptionEventBindingImpl extends FragmentDialogSubscriptionEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each resource ID maps to a slot in the bindings array. Slots 0 and 1 are held for the
        // two tagged containers, so the IDs start at slot 2.
        sViewsWithIds.put(R.id.spinner, 2);
        sViewsWithIds.put(R.id.close_image_button, 3);
        sViewsWithIds.put(R.id.event_subscription_title, 4);
        sViewsWithIds.put(R.id.event_subscription_subtitle, 5);
        sViewsWithIds.put(R.id.dialog_subscription_cancel, 6);
        sViewsWithIds.put(R.id.dialog_subscription_confirm, 7);
        sViewsWithIds.put(R.id.subscription_terms_and_conditions, 8);
    }
    /**
     * All bits start set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentDialogSubscriptionEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array length, one more than the highest slot (8) used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDialogSubscriptionEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Each cast index must match the slot given to that
        // ID above, or the wrong view lands in a field: for example, the close button comes from
        // slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // There is nothing to evaluate, so a pass only resets the flags, under the same lock
            // that hasPendingBindings reads them.
            mDirtyFlags = 0;
        }
    }
}

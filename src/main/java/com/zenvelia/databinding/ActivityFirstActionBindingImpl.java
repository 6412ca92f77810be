/*
 * Builds the activity_first_action binding by walking the inflated tree once. The walk collects
 * the root and the four views with ids into a five-slot array, then hands them to the abstract
 * parent in the order its fields expect. The layout has no variables and no observed fields, so
 * the only state is a dirty flag. invalidateAll sets the flag, executeBindings clears it and
 * hasPendingBindings reports it. Every read and write of mDirtyFlags happens under the instance
 * lock.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeRelativeLayout;

/**
 * This layout has no variables, so binding only clears the dirty flag.
 */
public class ActivityFirstActionBindingImpl extends ActivityFirstActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the ids take slots 1 to 4 and the array size is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.make_first_call_linear_layout, 1);
        sViewsWithIds.put(R.id.add_beauty_purchases_linear_layout, 2);
        sViewsWithIds.put(R.id.discover_stores_linear_layout, 3);
        sViewsWithIds.put(R.id.skip_button, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityFirstActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFirstActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order. Slot 2 (add_beauty_purchases) goes
        // first and slot 1 (make_first_call) goes third. A wrong index would cast the wrong view
        // or throw ClassCastException.
        super(bindingComponent, root, 0
            , (ThemeRelativeLayout) bindings[2]
            , (ThemeRelativeLayout) bindings[3]
            , (ThemeRelativeLayout) bindings[1]
            , (Button) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that marked the root during inflation. setRootTag then attaches
        // this binding to the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the single bit 1 because there are no variables. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the count passed above is 0), so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

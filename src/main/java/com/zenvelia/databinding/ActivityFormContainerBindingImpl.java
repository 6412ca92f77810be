/*
 * Fills the activity_form_container binding from one pass over the view tree. mapBindings collects
 * the ConstraintLayout root into slot 0 and the four views with ids into slots 1 to 4, and the
 * private constructor casts each slot into the parent's fields. A single dirty bit is the only
 * state. It is set on construction and by invalidateAll, it is cleared by executeBindings, and it
 * is guarded by the instance lock.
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
 * No variables: binding only clears the dirty flag; the views with ids sit in slots 1 to 4.
 */
public class ActivityFormContainerBindingImpl extends ActivityFormContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the indices read in the private constructor. The size
        // 5 passed to mapBindings is the highest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_toolbar, 1);
        sViewsWithIds.put(R.id.form_view_pager, 2);
        sViewsWithIds.put(R.id.next_button, 3);
        sViewsWithIds.put(R.id.spinner, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFormContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFormContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // form_view_pager is in slot 2 but is passed first, and main_toolbar is in slot 1 but is
        // passed second, to match the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.zenvelia.ui.view.ScrollableViewPager) bindings[2]
            , (com.zenvelia.ui.view.ThemeToolbar) bindings[1]
            , (com.zenvelia.ui.view.ThemeButton) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        // The cast assumes the layout's root element is a ConstraintLayout. A different root type
        // would throw ClassCastException here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root after its plain tag has been cleared, so the binding
        // can later be looked up from the root view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind right away, even though executeBindings
        // has nothing to apply besides clearing the flag.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so it
            // never sees a write that is only partly done.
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
        // With zero local fields nothing is observed, so this never asks for a rebind.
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

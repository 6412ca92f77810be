/*
 * Builds the binding for a layout whose only content is an included view_no_items layout, and
 * keeps that nested binding in step with this one. Two bits share mDirtyFlags: 0x2 is set by
 * invalidateAll and 0x1 when the included binding reports a change. Either bit makes
 * hasPendingBindings true until executeBindings clears both and runs the included binding's own
 * pass. setLifecycleOwner is passed down so both bindings observe the same owner.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenvelia.BR;
import com.zenvelia.R;

/**
 * Forwards rebinding and the lifecycle owner to the included binding.
 */
public class FragmentNoNotificationBindingImpl extends FragmentNoNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Declares one include inside slot 0, the root. The view_no_items layout goes to slot 1,
        // which matches the 2 passed both here and to mapBindings.
        sIncludes.setIncludes(0, new String[] {"view_no_items"}, new int[] {1}, new int[] {R.layout.view_no_items});
        sViewsWithIds = new SparseIntArray();
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentNoNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentNoNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included binding, and the base class reports its
        // changes to onFieldChange as id 0.
        super(bindingComponent, root, 1
            , (com.zenvelia.databinding.ViewNoItemsBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child before requesting a rebind, so the following pass also rebinds the
        // included layout.
        noItemsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noItemsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noItemsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoItemsContainer((com.zenvelia.databinding.ViewNoItemsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoItemsContainer(com.zenvelia.databinding.ViewNoItemsBinding noItemsContainer, int fieldId) {
        // Only a whole-binding notification sets 0x1 and returns true, which lets the base class
        // request a rebind. Any other field id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(noItemsContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

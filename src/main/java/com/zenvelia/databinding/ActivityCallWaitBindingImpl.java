/*
 * Concrete binding for the call-wait layout: the constructor maps the inflated view tree into a
 * six-slot array, hands the five id'd views to the superclass fields and schedules one rebind.
 * Nothing is observed, so executeBindings has no view updates and the dirty flag only records
 * whether that first pass is still due.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeImageButton;
import com.zenvelia.ui.view.ThemeImageView;

/**
 * This layout has no variables, so binding only clears the dirty flag.
 */
public class ActivityCallWaitBindingImpl extends ActivityCallWaitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for mapBindings: the root is slot 0 and each id'd view gets the index given
        // here, which the private constructor reads back from the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_image_view, 1);
        sViewsWithIds.put(R.id.consultant_profile_image_view, 2);
        sViewsWithIds.put(R.id.consultant_name_text_view, 3);
        sViewsWithIds.put(R.id.connecting_text_view, 4);
        sViewsWithIds.put(R.id.stop_call_image_button, 5);
    }

    public ActivityCallWaitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCallWaitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because no objects are observed. Each cast must match a slot
        // registered above; for example, slot 4 is the connecting text view.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (ThemeImageView) bindings[1]
            , (ThemeImageButton) bindings[5]
            );
        // Drops the layout tag mapBindings used to recognise the root, then stores this binding on
        // the root view.
        this.callWaitContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, overwriting the all-ones initial value; any nonzero value
                // means a pass is pending.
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
        // Accepts every id and stores nothing, since the layout has no variables.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

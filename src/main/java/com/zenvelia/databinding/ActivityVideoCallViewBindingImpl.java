/*
 * Constructs the video call binding from one walk of the inflated tree: mapBindings fills a
 * seven-slot array. Six slots go to the parent's fields, and slot 0, the root RelativeLayout, is
 * kept here. After that only one dirty bit changes: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeImageButton;

/**
 * This layout has no variables, so binding only clears the dirty flag.
 */
public class ActivityVideoCallViewBindingImpl extends ActivityVideoCallViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot map: remote container 1, local view 2, flip 3, mute 4, end call 5, spinner 6, with
        // slot 0 the root, hence the size 7 below.
        sViewsWithIds.put(R.id.remote_video_view_container, 1);
        sViewsWithIds.put(R.id.local_video_view, 2);
        sViewsWithIds.put(R.id.call_flip_image_button, 3);
        sViewsWithIds.put(R.id.call_mute_image_button, 4);
        sViewsWithIds.put(R.id.end_call_image_button, 5);
        sViewsWithIds.put(R.id.spinner, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityVideoCallViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCallViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order. The two FrameLayouts come from
        // slot 2 (local) then slot 1 (remote), so mixing them up would still compile.
        super(bindingComponent, root, 0
            , (ThemeImageButton) bindings[3]
            , (ThemeImageButton) bindings[4]
            , (ThemeImageButton) bindings[5]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[1]
            , (View) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the root's tag so the view can lead back to it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change notice never marks anything dirty.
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

/*
 * Concrete binding for the call-type-select layout. A static table maps view ids to slots in a
 * bindings array, and the constructor fills that array with mapBindings and passes the views to
 * the superclass. The class has no variables or observed fields. Its dirty-flag cycle only sets
 * and clears a single bit, and executeBindings writes nothing to any view.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeImageView;

public class ActivityCallTypeSelectBindingImpl extends ActivityCallTypeSelectBinding {

    /**
     * This layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for views that have ids. Slot 0 is the root container, found without this
        // table. Slots 1 to 10 are the ids listed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 1);
        sViewsWithIds.put(R.id.label_image_view, 2);
        sViewsWithIds.put(R.id.consultant_profile_image_view, 3);
        sViewsWithIds.put(R.id.consultant_name_text_view, 4);
        sViewsWithIds.put(R.id.select_type_text_view, 5);
        sViewsWithIds.put(R.id.dismiss_call_image_button, 6);
        sViewsWithIds.put(R.id.video_call_image_button, 7);
        sViewsWithIds.put(R.id.call_image_button, 8);
        sViewsWithIds.put(R.id.v_guide_50, 9);
        sViewsWithIds.put(R.id.user_interaction_disabled_view, 10);
    }

    public ActivityCallTypeSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root in slot 0 plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCallTypeSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // callImageButton comes first but is slot 8, and callWaitContainer is the root in slot 0.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageButton) bindings[6]
            , (ThemeImageView) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[1]
            , (FrameLayout) bindings[10]
            , (Guideline) bindings[9]
            , (ImageButton) bindings[7]
            );
        // Clears the root view's tag, then setRootTag stores this binding on the root so bind can
        // find it later.
        this.callWaitContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mean "needs a rebind"; requestRebind schedules
                // executeBindings.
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
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings false again. No view is written.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so the binding reads as pending until the constructor's
     * invalidateAll sets the single bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the call-view layout, whose root includes the call-wait layout. The static
 * tables put the root RelativeLayout in slot 0, the included layout's binding in slot 1 and the
 * views with ids in slots 2 to 11. The class has no variables of its own. Invalidation, pending
 * checks, the lifecycle owner and execution are all forwarded to the included binding, so both
 * bindings stay in step.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeImageButton;
import com.zenvelia.ui.view.ThemeImageView;

public class ActivityCallViewBindingImpl extends ActivityCallViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 12 slots. The entry at index 0, the root, records one include named
        // activity_call_wait, bound into slot 1 and inflated from that layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"activity_call_wait"},
            new int[] {1},
            new int[] {R.layout.activity_call_wait});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for views that have ids. They start at 2 because slots 0 and 1 hold the
        // root and the include.
        sViewsWithIds.put(R.id.call_main_container, 2);
        sViewsWithIds.put(R.id.label_image_view, 3);
        sViewsWithIds.put(R.id.consultant_profile_image_view, 4);
        sViewsWithIds.put(R.id.consultant_name_text_view, 5);
        sViewsWithIds.put(R.id.timer_text_view, 6);
        sViewsWithIds.put(R.id.call_action_button_container, 7);
        sViewsWithIds.put(R.id.call_flip_image_button, 8);
        sViewsWithIds.put(R.id.call_mute_image_button, 9);
        sViewsWithIds.put(R.id.end_call_image_button, 10);
        sViewsWithIds.put(R.id.guideline, 11);
    }
    /**
     * Binding for the included call-wait layout.
     */
    @NonNull
    private final ActivityCallWaitBinding mboundView0;
    /**
     * Root view of this layout.
     */
    @NonNull
    private final RelativeLayout mboundView01;

    public ActivityCallViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, the include and ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCallViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // callActionButtonContainer is slot 7.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (ThemeImageButton) bindings[8]
            , (ConstraintLayout) bindings[2]
            , (ThemeImageButton) bindings[9]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (ThemeImageButton) bindings[10]
            , (Guideline) bindings[11]
            , (ThemeImageView) bindings[3]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ActivityCallWaitBinding) bindings[1];
        // Registers the included binding as a child, so it is rebound together with this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        // Clears the root view's tag, then setRootTag stores this binding on the root.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated as well, so its views rebind along with this one.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included binding counts as pending here too.
        if (mboundView0.hasPendingBindings()) {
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
        // The included binding gets the same lifecycle owner, so both follow the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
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
        // This binding has nothing of its own to write after clearing its flags; it only runs any
        // pending bindings of the included layout.
        executeBindingsOn(mboundView0);
    }

    /**
     * Starts with all bits set, so the binding reads as pending until invalidateAll in the
     * constructor sets the single bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

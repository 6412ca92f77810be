/*
 * Fills ActivityPromoCodeBinding from the activity_promo_code tree, whose root is a LinearLayout.
 * mapBindings returns a four-slot array that the private constructor casts into the edit text and
 * the two buttons. A dirty flag tracks pending passes, and with no variables or observed fields a
 * pass only zeroes it.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * This layout has no variables, so binding only clears the dirty flag.
 */
public class ActivityPromoCodeBindingImpl extends ActivityPromoCodeBinding {

    /**
     * Null, because the layout has no include elements.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots here follow the layout's view order: edit text 1, submit 2, signup 3. The root
        // keeps slot 0.
        sViewsWithIds.put(R.id.promo_code_edit_text, 1);
        sViewsWithIds.put(R.id.submit_button, 2);
        sViewsWithIds.put(R.id.signup_code_button, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPromoCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPromoCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The submit button sits in slot 2 but comes third here, and signup sits in slot 3 but
        // comes second. Each index must match sViewsWithIds, or the two Button fields get crossed.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (Button) bindings[3]
            , (Button) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag on the root that mapBindings relied on, and setRootTag then stores
        // this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 under the lock, then calling requestRebind, leaves hasPendingBindings
                // true until the scheduled pass clears it.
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
            // Nothing is stored, and every id is answered with true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this returns false and no rebind follows.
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

/*
 * Concrete add-purchase binding built around one included layout. mapBindings fills a four-slot
 * array: slot 0 is the ScrollView root, slot 1 the ConstraintLayout that holds the include, slot 2
 * the purchase-detail binding and slot 3 the add button. mDirtyFlags uses two bits: 0x2 marks a
 * full invalidation and 0x1 marks a change that the included binding reports through
 * onFieldChange. Invalidation, the pending check, the lifecycle owner and execution are each
 * passed on to the included binding, so the two bindings act together.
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
 * Binding with one included layout, view_purchase_detail, whose binding occupies slot 2.
 */
public class FragmentAddPurchaseBindingImpl extends FragmentAddPurchaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 4 equals the slot count passed to mapBindings, which covers slots 0 to 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the container in slot 1 and fills slot 2.
        sIncludes.setIncludes(1, new String[] {"view_purchase_detail"}, new int[] {2}, new int[] {R.layout.view_purchase_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_product_button, 3);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentAddPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: field 0 is the included binding.
        super(bindingComponent, root, 1
            , (com.zenvelia.ui.view.ThemeButton) bindings[3]
            , (ViewPurchaseDetailBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the layout tag on both container views after mapping; setRootTag then places the
        // binding itself on the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full rebind of this layout also rebinds the included
        // form.
        purchaseDetailContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child still has work, even when its own flags are
        // already zero.
        if (purchaseDetailContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Stores nothing, since the layout declares no variables, and returns true for any id.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included form gets the same owner, so its observers follow the same lifecycle.
        purchaseDetailContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePurchaseDetailContainer((ViewPurchaseDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePurchaseDetailContainer(ViewPurchaseDetailBinding purchaseDetailContainer, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding notification sets bit 0x1; any other field id returns false and
            // leaves the flags as they are.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the child runs, so a change reported
            // while the child is running sets a fresh bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(purchaseDetailContainer);
    }
}

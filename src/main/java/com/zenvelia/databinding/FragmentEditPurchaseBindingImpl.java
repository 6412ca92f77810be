/*
 * Concrete binding for the edit-purchase layout, which includes one nested layout. mapBindings
 * fills five slots and puts the included layout's binding in slot 2, inside the container at slot
 * 1. The nested binding is watched as local field 0. mDirtyFlags uses two bits: 0x2 for a full
 * invalidation and 0x1 for a change reported by the nested binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also reach the nested binding, so
 * the two rebind together.
 */
package com.zenvelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvelia.BR;
import com.zenvelia.R;

public class FragmentEditPurchaseBindingImpl extends FragmentEditPurchaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Inside the view at slot 1, the include of view_purchase_detail is given slot 2.
        sIncludes.setIncludes(1, new String[] {"view_purchase_detail"}, new int[] {2}, new int[] {R.layout.view_purchase_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        // These two IDs take slots 3 and 4, after the include's slot.
        sViewsWithIds.put(R.id.update_product_button, 3);
        sViewsWithIds.put(R.id.delete_product_text_view, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentEditPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEditPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the nested binding, which is the one case onFieldChange
        // checks.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.zenvelia.databinding.ViewPurchaseDetailBinding) bindings[2]
            , (com.zenvelia.ui.view.ThemeButton) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so it also has a pass pending.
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
        // Pending work in the nested binding counts even when this binding's own flags are clear.
        if (purchaseDetailContainer.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner, so both follow one lifecycle.
        purchaseDetailContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePurchaseDetailContainer((com.zenvelia.databinding.ViewPurchaseDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePurchaseDetailContainer(com.zenvelia.databinding.ViewPurchaseDetailBinding purchaseDetailContainer, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1 and returns true to request a
            // rebind; any other field ID is ignored.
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
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending pass right away, as part of this one.
        executeBindingsOn(purchaseDetailContainer);
    }
}

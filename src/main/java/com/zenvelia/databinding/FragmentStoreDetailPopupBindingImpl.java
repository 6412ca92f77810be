/*
 * Concrete binding for fragment_store_detail_popup, a layout without variables or observed fields.
 * mapBindings fills a five-slot array using the static id table. The constructor passes slots 1 to
 * 4 into the parent's fields and keeps the FrameLayout root from slot 0. The dirty flag is the
 * only state, and a bind pass only resets it.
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
 * This layout has no variables, so binding only clears the dirty flag.
 */
public class FragmentStoreDetailPopupBindingImpl extends FragmentStoreDetailPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container LinearLayout takes slot 1 and is separate from the root FrameLayout, which
        // occupies slot 0 without an id entry.
        sViewsWithIds.put(R.id.store_detail_popup_container, 1);
        sViewsWithIds.put(R.id.store_name_text_view, 2);
        sViewsWithIds.put(R.id.store_address_text_view, 3);
        sViewsWithIds.put(R.id.store_directions_theme_button, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentStoreDetailPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentStoreDetailPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the parent's, not the slot order. storeAddressTextView comes from slot
        // 3 and storeNameTextView from slot 2. Both are TextViews, so exchanging these indices
        // would compile and run but show name and address in swapped fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zenvelia.ui.view.ThemeButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this layout uses. Any non-zero value makes
                // hasPendingBindings report true.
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
        // The layout has no variable ids. The argument is ignored, and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing observed, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; the pass only clears the flag under the instance
            // lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

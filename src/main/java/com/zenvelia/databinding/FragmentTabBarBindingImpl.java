/*
 * Concrete binding for fragment_tab_bar, with no variables or observed fields. mapBindings fills a
 * six-slot array from the static id table. Unlike the other layouts in this package, the root in
 * slot 0 is itself a public field, tabBarContainer, so no separate root field is kept. The dirty
 * flag is the only state, and a bind pass just clears it.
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
public class FragmentTabBarBindingImpl extends FragmentTabBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow tab order: home, products, consultants, store, profile. Slot 0 is
        // the root container.
        sViewsWithIds.put(R.id.home_section_image_button, 1);
        sViewsWithIds.put(R.id.products_section_image_button, 2);
        sViewsWithIds.put(R.id.consultants_section_image_button, 3);
        sViewsWithIds.put(R.id.store_section_image_button, 4);
        sViewsWithIds.put(R.id.profile_section_image_button, 5);
    }

    public FragmentTabBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: the root plus the five buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTabBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's alphabetical parameters. Consultants comes from slot
        // 3 first, and profile from slot 5 fourth. All five are ImageButtons, so a wrong index
        // casts silently and wires the wrong tab.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root is reached through tabBarContainer, since slot 0 went to the parent. Its tag is
        // cleared before setRootTag records this binding on root.
        this.tabBarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit used. Any non-zero value keeps hasPendingBindings
                // true.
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
        // This layout has no variable ids. The argument is ignored, and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed and this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; clearing the flag under the lock completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

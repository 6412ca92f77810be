/*
 * Connects the next-toolbar layout to its typed fields. mapBindings fills a three-slot array: the
 * ConstraintLayout root goes in slot 0, the title in slot 1 and the next button in slot 2,
 * following sViewsWithIds. The constructor passes them to the superclass in the order root,
 * button, title to match its parameters. It then clears the root's tag, records the binding on the
 * root and requests a first pass, which only zeroes the flag.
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
 * No variables: the views are found by id and binding only clears the dirty flag.
 */
public class ViewNextToolbarBindingImpl extends ViewNextToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 1);
        // Slot 2 is the highest, so the array needs 3 entries, counting the root.
        sViewsWithIds.put(R.id.next_image_button, 2);
    }

    public ViewNextToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewNextToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is 0, 2, 1, not slot order, because the superclass expects the button
        // before the title.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // mainToolbar is the root from slot 0, and its lookup tag is cleared once the superclass
        // holds it.
        this.mainToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, because no variable needs its own bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the lock that invalidateAll and executeBindings also take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and any id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed; the superclass got zero local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass writes nothing and only marks that nothing is pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

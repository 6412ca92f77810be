/*
 * Connects the error dialog layout to its typed fields. mapBindings fills a four-slot array: the
 * LinearLayout root goes in slot 0, and the title, message and positive button go in slots 1 to 3
 * through sViewsWithIds. The constructor passes them to the superclass in the order message,
 * button, title, which its parameters expect. It also keeps the root privately, records the
 * binding on it and requests a first pass. That pass only zeroes the single flag bit.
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
public class ViewErrorDialogBindingImpl extends ViewErrorDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.message_text_view, 2);
        // Slot 3 is the highest, which sets the array size of 4 used below.
        sViewsWithIds.put(R.id.positive_button, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewErrorDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 4 here, not 3 as in the two-view bindings, because there are three id slots
        // plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewErrorDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order, so swapping the TextView casts would
        // give messageTextView the title view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.zenvelia.ui.view.ThemeButton) bindings[3]
            , (com.zenvelia.ui.view.ThemeColorTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is cleared once the root is held in mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit is enough to mark a pass as pending, because no variable has
                // bits of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the lock so that a value set by invalidateAll on another
            // thread is seen.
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
            // A pass writes nothing to the views and only marks that nothing is pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

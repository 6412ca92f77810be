/*
 * Builds the login binding. mapBindings gathers the root and six id-bearing views into a
 * seven-slot array, and the private constructor hands slots 1 to 6 to the parent in its parameter
 * order. The root LinearLayout is kept in a private field because the parent exposes no field for
 * it. A single dirty bit, guarded by the instance lock, records whether a binding pass is pending.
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
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_text_view, 1);
        sViewsWithIds.put(R.id.email_edit_text, 2);
        sViewsWithIds.put(R.id.password_text_view, 3);
        sViewsWithIds.put(R.id.password_text_input_edit_text, 4);
        sViewsWithIds.put(R.id.forgot_password_text_view, 5);
        // Slot numbers follow these entries: email_text_view is slot 1 and login_button is slot 6.
        // With slot 0 taken by the root, mapBindings needs 7 slots.
        sViewsWithIds.put(R.id.login_button, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each parameter is traced to its own slot. emailEditText reads slot 2 and emailTextView
        // reads slot 1, because the parent's parameter order differs from the slot order.
        super(bindingComponent, root, 0
            , (com.zenvelia.ui.view.ThemeEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (com.zenvelia.ui.view.ThemeEditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping now that its slot is filled, which leaves
        // the view's plain tag free for other use.
        this.mboundView0.setTag(null);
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

/*
 * Binds the showFreeValue flag to the visibility of the free-value EditText. setShowFreeValue
 * stores the value, ORs bit 0x1 into the dirty flags and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes a snapshot of the flags and clears them under the lock, then
 * updates the field only when either bit is set. The title and list are found by id, while the
 * root and the EditText come from their binding tags, which are cleared after mapping.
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
 * Applies showFreeValue to the visibility of its bound views.
 */
public class FragmentFormBindingImpl extends FragmentFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The EditText takes slot 1 through its binding tag, so the views found only by id start
        // at slot 2.
        sViewsWithIds.put(R.id.form_title, 2);
        sViewsWithIds.put(R.id.form_recycler_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag was needed only to find this view during mapping.
        this.freeValueTextInputEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // This is the same id that setShowFreeValue notifies; other ids report false, and a null
        // value for id 6 throws when unboxed.
        if (6 == variableId) {
            setShowFreeValue((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowFreeValue(boolean ShowFreeValue) {
        this.mShowFreeValue = ShowFreeValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 6 that the flag changed; the view update itself comes from
        // the rebind that follows.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a value written just before the snapshot is still
        // applied.
        boolean showFreeValue = mShowFreeValue;
        int showFreeValueViewVISIBLEViewGONE = 0;

        // Example: the first pass after construction sees flags 0x2 and showFreeValue false, so
        // the field becomes GONE; calling setShowFreeValue(true) sets 0x1, and the next pass makes
        // it VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            showFreeValueViewVISIBLEViewGONE = (showFreeValue) ? View.VISIBLE : View.GONE;
            this.freeValueTextInputEditText.setVisibility(showFreeValueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

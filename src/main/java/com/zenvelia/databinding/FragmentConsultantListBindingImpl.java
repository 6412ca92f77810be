/*
 * Concrete consultant-list binding that maps twelve slots and keeps the included empty-state
 * binding in step with itself. Slot 0 is the FrameLayout root, slot 1 is the empty-state binding
 * included directly under it, and slots 2 to 11 are the views listed by id. mDirtyFlags uses 0x2
 * for a full invalidation and 0x1 for a whole-binding change that the child reports through
 * onFieldChange as local field 0. Invalidation, the pending check, the lifecycle owner and
 * execution all reach the child after this binding has done its own work.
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
 * Forwards rebinding and the lifecycle owner to the included binding.
 */
public class FragmentConsultantListBindingImpl extends FragmentConsultantListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Index 0 names the parent of the include, which here is the root; the include itself
        // lands in slot 1 of the bindings array.
        sIncludes.setIncludes(0, new String[] {"view_consultant_list_empty"}, new int[] {1}, new int[] {R.layout.view_consultant_list_empty});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slots 0 and 1 hold the root and the include.
        sViewsWithIds.put(R.id.brand_header, 2);
        sViewsWithIds.put(R.id.brand_header_background, 3);
        sViewsWithIds.put(R.id.brand_logo_container, 4);
        sViewsWithIds.put(R.id.brand_logo, 5);
        sViewsWithIds.put(R.id.brands_container, 6);
        sViewsWithIds.put(R.id.open_selection_brand_button, 7);
        sViewsWithIds.put(R.id.brands_recycler_view, 8);
        sViewsWithIds.put(R.id.brand_separator, 9);
        sViewsWithIds.put(R.id.consultant_recycler_view, 10);
        sViewsWithIds.put(R.id.mbw_splash_image_view, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentConsultantListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentConsultantListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field, index 0, is the contained empty-state binding, which matches the
        // case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.zenvelia.databinding.ViewConsultantListEmptyBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Resets the child too, so a full invalidation also rebinds the empty state.
        consultantEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the child is dirty, for example when the flags here are 0
        // but the child is still marked.
        if (consultantEmptyView.hasPendingBindings()) {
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
        // Keeps the child on the same lifecycle owner as this binding.
        consultantEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConsultantEmptyView((com.zenvelia.databinding.ViewConsultantListEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConsultantEmptyView(com.zenvelia.databinding.ViewConsultantListEmptyBinding consultantEmptyView, int fieldId) {
        // Only BR._all counts: it ORs in 0x1, so flags of 0x2 become 0x3, and the method returns
        // true; any other field id leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are set to zero, so both
        // finish in the same pass.
        executeBindingsOn(consultantEmptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Connects the activity_offer_list view tree to ActivityOfferListBinding. The public constructor
 * walks the root once with mapBindings, and the private one casts the found views into the
 * parent's fields. A single dirty flag records whether a bind pass is pending, and since nothing
 * is observed or bound, a pass only resets that flag to zero.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeToolbar;

/**
 * This layout has no variables, so binding only clears the dirty flag.
 */
public class ActivityOfferListBindingImpl extends ActivityOfferListBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the four ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_toolbar, 1);
        sViewsWithIds.put(R.id.close_image_button, 2);
        sViewsWithIds.put(R.id.offers_recycler_view, 3);
        sViewsWithIds.put(R.id.spinner, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityOfferListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 5 is the root slot plus the four mapped ids. An id added to
        // sViewsWithIds needs this count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOfferListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order, so each cast index
        // must match the slot set in sViewsWithIds. For example, closeImageButton comes from slot
        // 2 and mainToolbar from slot 1.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (ThemeToolbar) bindings[1]
            , (RecyclerView) bindings[3]
            , (View) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, before setRootTag attaches
        // this binding to the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables. Any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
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
        // Accepts any id and value without storing them, so callers always get true.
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

/*
 * Concrete binding for view_purchase_detail. One mapBindings pass fills a 13-slot array, with the
 * root ConstraintLayout at slot 0 and the twelve id-tagged views at slots 1 to 12. The constructor
 * then casts each slot to the parent's field type. A single dirty-flag word, guarded by the
 * instance lock, tracks rebinding. Since no variable is stored and no field is observed, executing
 * bindings only clears that word.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

public class ViewPurchaseDetailBindingImpl extends ViewPurchaseDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the views' order in the layout, from the brand label at 1 through
        // the rating bar at 12. The highest slot plus one, 13, is the array size passed to
        // mapBindings, so adding a view needs both a new id here and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brand_text_view, 1);
        sViewsWithIds.put(R.id.brand_edit_text, 2);
        sViewsWithIds.put(R.id.product_name_text_view, 3);
        sViewsWithIds.put(R.id.product_name_edit_text, 4);
        sViewsWithIds.put(R.id.market_text_view, 5);
        sViewsWithIds.put(R.id.market_spinner, 6);
        sViewsWithIds.put(R.id.market_divider, 7);
        sViewsWithIds.put(R.id.purchase_type_text_view, 8);
        sViewsWithIds.put(R.id.purchase_type_spinner, 9);
        sViewsWithIds.put(R.id.purchase_type_divider, 10);
        sViewsWithIds.put(R.id.give_product_rating_text_view, 11);
        sViewsWithIds.put(R.id.consultant_rating_view, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewPurchaseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewPurchaseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local-field count matches onFieldChange, which never reports a change. Each
        // cast uses the slot its id was given above; for example, consultantRatingView is
        // R.id.consultant_rating_view at slot 12 and brandEditText is slot 2.
        super(bindingComponent, root, 0
            , (com.zenvelia.ui.view.ThemeEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.willy.ratingbar.BaseRatingBar) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[7]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.zenvelia.ui.view.ThemeEditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on the root view so it
        // can be fetched from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind.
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
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // reader on another thread sees the latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; any id and value yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding step; the views keep whatever state the layout or
        // other code gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

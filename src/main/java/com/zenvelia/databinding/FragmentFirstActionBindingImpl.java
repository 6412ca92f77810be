/*
 * Maps the ten views of the first-action layout into typed fields and keeps only dirty-flag
 * bookkeeping, since nothing in the layout is bound to a variable. The constructor asks the
 * library to fill a ten-slot array and passes the slots to the superclass. Slot 0 is the root
 * LinearLayout, and slots 1 through 9 are three groups of badge container, guideline and image.
 * invalidateAll sets a single flag bit and executeBindings clears it, while hasPendingBindings
 * reports whether it is still set.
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
public class FragmentFirstActionBindingImpl extends FragmentFirstActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor; each group of badge,
        // guideline and image takes three consecutive slots.
        sViewsWithIds.put(R.id.add_beauty_purchases_badge, 1);
        sViewsWithIds.put(R.id.add_beauty_purchases_guide_v50, 2);
        sViewsWithIds.put(R.id.add_beauty_purchases_image_view, 3);
        sViewsWithIds.put(R.id.discover_stores_badge, 4);
        sViewsWithIds.put(R.id.discover_stores_guide_v50, 5);
        sViewsWithIds.put(R.id.discover_stores_image_view, 6);
        sViewsWithIds.put(R.id.make_first_call_badge, 7);
        sViewsWithIds.put(R.id.make_first_call_guide_v50, 8);
        sViewsWithIds.put(R.id.make_first_call_image_view, 9);
    }

    public FragmentFirstActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in slot 0 plus the nine views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFirstActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        // actionContainer is the root in slot 0, found through its binding tag; the tag is cleared
        // once mapping is done.
        this.actionContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; it replaces the all-ones starting
                // value the field is declared with.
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
            // No variable exists, so the id is not checked and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view needs updating; clearing the flags is what makes hasPendingBindings return
            // false after this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

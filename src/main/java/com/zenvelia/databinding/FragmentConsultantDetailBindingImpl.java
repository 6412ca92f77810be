/*
 * Concrete consultant-detail binding that resolves fifteen views and keeps a single dirty bit.
 * mapBindings fills slots 0 to 14: slot 0 is the root LinearLayout and slots 1 to 14 follow the id
 * order below. The root has no private field here; it is held by the public container field. With
 * no variables or observed fields, invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear mDirtyFlags.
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
public class FragmentConsultantDetailBindingImpl extends FragmentConsultantDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fourteen ids fill slots 1 to 14, and slot 0 is left for the root.
        sViewsWithIds.put(R.id.consultant_profile_detail_fragment, 1);
        sViewsWithIds.put(R.id.consultant_profile_image_view, 2);
        sViewsWithIds.put(R.id.consultant_state_image_view, 3);
        sViewsWithIds.put(R.id.consultant_name_text_view, 4);
        sViewsWithIds.put(R.id.consultant_primary_skill_text_view, 5);
        sViewsWithIds.put(R.id.consultant_description_text_view, 6);
        sViewsWithIds.put(R.id.advice_quality_rating_view, 7);
        sViewsWithIds.put(R.id.technical_preparation_rating_view, 8);
        sViewsWithIds.put(R.id.chat_image_button, 9);
        sViewsWithIds.put(R.id.chat_disabled_view, 10);
        sViewsWithIds.put(R.id.call_image_button, 11);
        sViewsWithIds.put(R.id.call_disabled_view, 12);
        sViewsWithIds.put(R.id.coin_image_view, 13);
        sViewsWithIds.put(R.id.spinner, 14);
    }

    public FragmentConsultantDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the root plus fourteen ids, which leaves room for the spinner at slot
        // 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentConsultantDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zenvelia.ui.view.AdviceRatingView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.widget.ImageButton) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[14]
            , (com.zenvelia.ui.view.TechRatingView) bindings[8]
            );
        // Clears the root's layout tag through the inherited container field, since this class
        // keeps no separate root field.
        this.consultantProfileDetailFragmentContainer.setTag(null);
        setRootTag(root);
        // Starts dirty so that the first scheduled pass runs; with no expressions, that pass only
        // resets the flag.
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
            // Only resets the flag, because nothing here writes to a view; all content comes from
            // callers who use the fields.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

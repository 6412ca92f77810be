/*
 * Concrete binding for fragment_profile_edit that turns the showGenderDescription flag into
 * visibility for the gender-description label and input. A change arrives through
 * setShowGenderDescription or setVariable, which record it as dirty bit 0x1 and request a rebind;
 * invalidateAll uses bit 0x2 instead. executeBindings later snapshots and clears the bits, and
 * either bit makes it recompute visibility from the current value.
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
 * Applies showGenderDescription to the visibility of its bound views.
 */
public class FragmentProfileEditBindingImpl extends FragmentProfileEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids start at slot 3 because slots 1 and 2 hold the gender-description text view and edit
        // text. mapBindings finds those two through their layout tags rather than this table, and
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_image_view, 3);
        sViewsWithIds.put(R.id.load_image_progress_bar, 4);
        sViewsWithIds.put(R.id.name_text_view, 5);
        sViewsWithIds.put(R.id.name_edit_text, 6);
        sViewsWithIds.put(R.id.surname_text_view, 7);
        sViewsWithIds.put(R.id.surname_edit_text, 8);
        sViewsWithIds.put(R.id.email_text_view, 9);
        sViewsWithIds.put(R.id.email_edit_text, 10);
        sViewsWithIds.put(R.id.gender_spinner, 11);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentProfileEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, the two tagged gender-description views and the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zenvelia.ui.view.ThemeEditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.zenvelia.ui.view.ThemeEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.ProgressBar) bindings[4]
            , (com.zenvelia.ui.view.ThemeEditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.zenvelia.ui.view.ThemeEditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Both gender-description views carried tags only so they could be located; they are
        // cleared here like the root's.
        this.genderDescriptionTextView.setTag(null);
        this.genderDescriptionEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is separate from the variable's bit 0x1, but executeBindings tests both,
                // so a full invalidation also reapplies visibility.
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
        // Only id 7 is accepted, and any other id returns false without side effects. The cast
        // unboxes, so the variable must be a non-null Boolean.
        if (7 == variableId) {
            setShowGenderDescription((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowGenderDescription(boolean ShowGenderDescription) {
        this.mShowGenderDescription = ShowGenderDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 7 as setVariable, so observers are notified at once while the rebind
        // itself is only scheduled.
        notifyPropertyChanged(7);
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
            // Copying and clearing under the lock means a setter call during binding sets a fresh
            // bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showGenderDescription = mShowGenderDescription;
        int showGenderDescriptionViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers both bits. For example, after setShowGenderDescription(false) the flags
        // are 0x1, the test passes, and both views become GONE, which removes them from layout
        // rather than only hiding them.
        if ((dirtyFlags & 0x3L) != 0) {
            showGenderDescriptionViewVISIBLEViewGONE = (showGenderDescription) ? View.VISIBLE : View.GONE;
            this.genderDescriptionTextView.setVisibility(showGenderDescriptionViewVISIBLEViewGONE);
            this.genderDescriptionEditText.setVisibility(showGenderDescriptionViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

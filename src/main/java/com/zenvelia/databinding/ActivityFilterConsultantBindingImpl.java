/*
 * Concrete binding for activity_filter_consultant: mapBindings collects a ten-slot array whose
 * slot 0 is the LinearLayout root and slots 1 to 9 are the id'd views. The private constructor
 * reorders those slots into the superclass's parameter order, then tags the root and schedules the
 * single initial pass. With no variables or observed fields, each pass just resets mDirtyFlags.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeFilterRadioButton;

/**
 * This layout has no variables, so binding only clears the dirty flag.
 */
public class ActivityFilterConsultantBindingImpl extends ActivityFilterConsultantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots here must fit the array size 10 passed to mapBindings and the indexes cast
        // below; for example, the reset button is slot 9 and is read as bindings[9].
        sViewsWithIds.put(R.id.main_toolbar, 1);
        sViewsWithIds.put(R.id.rating_radio_group, 2);
        sViewsWithIds.put(R.id.advice_quality_radio_button, 3);
        sViewsWithIds.put(R.id.technical_preparation_radio_button, 4);
        sViewsWithIds.put(R.id.skills_radio_group, 5);
        sViewsWithIds.put(R.id.fragrance_radio_button, 6);
        sViewsWithIds.put(R.id.skin_care_radio_button, 7);
        sViewsWithIds.put(R.id.make_up_artist_radio_button, 8);
        sViewsWithIds.put(R.id.reset_filter_button, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityFilterConsultantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFilterConsultantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: advice quality comes from slot 3,
        // fragrance from 6 and the toolbar from 1.
        super(bindingComponent, root, 0
            , (ThemeFilterRadioButton) bindings[3]
            , (ThemeFilterRadioButton) bindings[6]
            , (Toolbar) bindings[1]
            , (ThemeFilterRadioButton) bindings[8]
            , (RadioGroup) bindings[2]
            , (Button) bindings[9]
            , (RadioGroup) bindings[5]
            , (ThemeFilterRadioButton) bindings[7]
            , (ThemeFilterRadioButton) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared only after mapping, since mapBindings needed it to
        // recognise the root.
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
        // Every variable id is reported as set while nothing is stored.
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

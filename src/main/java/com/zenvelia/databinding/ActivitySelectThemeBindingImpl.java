/*
 * Builds the activity_select_theme binding around a FrameLayout root. mapBindings fills six slots,
 * root first, then scroll view, header, magenta button, blue button and toolbar, following the
 * static id table. The private constructor reorders those slots into the superclass parameters and
 * requests a rebind. The lock-guarded dirty flag then tracks whether that rebind has run, and
 * executeBindings only resets it.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * This layout has no variables, so binding only clears the dirty flag.
 */
public class ActivitySelectThemeBindingImpl extends ActivitySelectThemeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here are the indexes the casts in the private constructor read, so an
        // id's entry and its cast must change together.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.select_theme_header_text_view, 2);
        sViewsWithIds.put(R.id.magenta_theme_image_button, 3);
        sViewsWithIds.put(R.id.blue_theme_image_button, 4);
        sViewsWithIds.put(R.id.main_toolbar, 5);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivitySelectThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the superclass: blue button slot 4, magenta slot 3, toolbar slot
        // 5, scroll view slot 1, header slot 2.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[3]
            , (Toolbar) bindings[5]
            , (ScrollView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root is a FrameLayout here, so the cast fails if the layout's top view changes type.
        this.mboundView0 = (FrameLayout) bindings[0];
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
            // This stays true from construction until the first executeBindings, because the
            // constructor leaves the flag at 1.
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
            // Zeroing under the lock keeps the update in step with concurrent invalidateAll calls.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

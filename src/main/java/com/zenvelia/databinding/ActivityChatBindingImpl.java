/*
 * Concrete binding for activity_chat that owns the toolbar and message box included bindings and
 * keeps them in step with itself. The constructor maps a five-slot view array, passes the children
 * to the superclass and invalidates everything. Invalidation, pending checks, lifecycle owner and
 * executeBindings are each forwarded to both children, and a change reported by either child sets
 * its own dirty bit here.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.BR;
import com.zenvelia.R;

/**
 * This layout has no variables, so binding only clears the dirty flag
 * and runs the included bindings.
 */
public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 3 get bindings for view_chat_toolbar and view_message_box, both included
        // inside slot 0, the root. The remaining slots 2 and 4 are the recycler view and spinner.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"view_chat_toolbar", "view_message_box"},
            new int[] {1, 3},
            new int[] {R.layout.view_chat_toolbar, R.layout.view_message_box});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messages_recycler_view, 2);
        sViewsWithIds.put(R.id.spinner, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields; onFieldChange treats id 0 as messageBox and id 1 as toolbar.
        super(bindingComponent, root, 2
            , (ViewMessageBoxBinding) bindings[3]
            , (RecyclerView) bindings[2]
            , (View) bindings[4]
            , (ViewChatToolbarBinding) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 message box changed, 0x2 toolbar changed, 0x4 full invalidate. Both
                // children are also marked dirty before one rebind is requested.
                mDirtyFlags = 0x4L;
        }
        messageBox.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child has work, so a child change alone keeps the
        // whole tree pending.
        if (messageBox.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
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
        // Children get the same owner, so anything they observe follows this screen's lifecycle.
        messageBox.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageBox((ViewMessageBoxBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((ViewChatToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageBox(ViewMessageBoxBinding messageBox, int fieldId) {
        // Only the whole-object signal BR._all marks the message box dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ViewChatToolbarBinding toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // Flags are cleared before the children run, so a change raised during their pass sets a
        // fresh bit instead of being lost.
        executeBindingsOn(messageBox);
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

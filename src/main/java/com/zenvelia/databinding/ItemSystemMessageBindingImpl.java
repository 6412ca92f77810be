/*
 * Concrete binding for the system message item: it holds the root layout and one text view and
 * copies messageContent into that text view. setMessageContent stores the string, sets dirty bit
 * 0x2, notifies listeners of BR id 2 and requests a rebind. executeBindings then takes and clears
 * the flags under the lock and calls setText when bit 0x2 or the full-rebind bit 0x8 is set.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSystemMessageBindingImpl extends ItemSystemMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds both views through their binding tags and fills slots
        // 0 and 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemSystemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSystemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 makes the next rebind fill the text view from the current content even
                // if no setter has run.
                mDirtyFlags = 0x8L;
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
        if (3 == variableId) {
            setMessageCreatedAt((String) variable);
        }
        else if (2 == variableId) {
            setMessageContent((String) variable);
        }
        else if (4 == variableId) {
            setMessageGravity((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageCreatedAt(@Nullable String MessageCreatedAt) {
        this.mMessageCreatedAt = MessageCreatedAt;
    }
    @Override
    public void setMessageContent(@Nullable String MessageContent) {
        this.mMessageContent = MessageContent;
        synchronized(this) {
            // OR keeps any bits that are already pending, such as 0x8 from invalidateAll before
            // the first frame.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setMessageGravity(@Nullable String MessageGravity) {
        this.mMessageGravity = MessageGravity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then zeroed inside the lock. A setter that runs during the
            // view update therefore sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageContent = mMessageContent;
        // text changed or full rebind pending
        if ((dirtyFlags & 0xaL) != 0) {
            // For example, after invalidateAll dirtyFlags is 0x8, and 0x8 & 0xa is 0x8, so the
            // text is set. After only setMessageGravity no bit is set and the view is left
            // unchanged. A null content is passed to setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, messageContent);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows a message's text and creation time in the two text views of a ConstraintLayout row. Each
 * setter stores its string, sets one bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes a snapshot of the flags, clears them and writes only the
 * changed strings into the views. invalidateAll sets a third bit that falls inside both write
 * masks, so a full refresh rewrites both texts.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemUserMessageBindingImpl extends ItemUserMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemUserMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of three views, which the private
        // constructor reads by index: 0 is the root layout, 1 and 2 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUserMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each tag is reset to null once the view is held in a field, so the view no longer
        // carries the marker used to find it.
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first bind is scheduled here, so both text views get their current values, initially
        // null, even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits. 0x4 belongs to neither variable, but
                // 0x4 & 0x6 and 0x4 & 0x5 are both nonzero, so the next pass writes both views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: messageCreatedAt, 2: messageContent
        if (3 == variableId) {
            setMessageCreatedAt((String) variable);
        }
        else if (2 == variableId) {
            setMessageContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageCreatedAt(@Nullable String MessageCreatedAt) {
        // Only the flag update is synchronized; the field itself is written outside the lock.
        this.mMessageCreatedAt = MessageCreatedAt;
        synchronized(this) {
            // OR keeps any bits already pending, so two setters called before one pass both get
            // applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMessageContent(@Nullable String MessageContent) {
        this.mMessageContent = MessageContent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners hear of the change before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String messageCreatedAt = mMessageCreatedAt;
        String messageContent = mMessageContent;

        // Example: after only setMessageContent, the flags are 0x2; 0x2 & 0x6 is nonzero, so
        // mboundView1 is written, while 0x2 & 0x5 is zero, so mboundView2 is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, messageContent);
        }
        // The creation time goes to the second text view; bit 0x1 or 0x4 triggers the write.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, messageCreatedAt);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the local field count is 0), so no field change ever
        // needs a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageCreatedAt
        flag 1 (0x2L): messageContent
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Concrete binding for the link-preview message item: it maps the root layout and six child views
 * out of the tree by id and accepts five string variables by id through setVariable. Each setter
 * only stores its value in the field that the getter reads; none of them sets a dirty bit or
 * requests a rebind. executeBindings clears the dirty flags without touching any view, so
 * hasPendingBindings turns false after the first rebind that the constructor's invalidateAll
 * schedules.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

public class ItemOpengraphMessageBindingImpl extends ItemOpengraphMessageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow this put order. mapBindings is given 7 because slot 0 holds the
        // root.
        sViewsWithIds.put(R.id.imagePreview, 1);
        sViewsWithIds.put(R.id.titlePreview, 2);
        sViewsWithIds.put(R.id.desctiptionPreview, 3);
        sViewsWithIds.put(R.id.buttonPreview, 4);
        sViewsWithIds.put(R.id.messageChatTime, 5);
        sViewsWithIds.put(R.id.loader, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOpengraphMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOpengraphMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 marks a full rebind. Any nonzero value makes hasPendingBindings return
                // true.
                mDirtyFlags = 0x20L;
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
        // The ids are BR constants: 1 is button, 2 content, 3 createdAt, 4 gravity and 5 title.
        // For example, setVariable(5, "Hi") calls setMessageTitle and returns true, while
        // setVariable(7, x) matches nothing and returns false. A value that is not a String throws
        // ClassCastException at the cast.
        if (3 == variableId) {
            setMessageCreatedAt((String) variable);
        }
        else if (1 == variableId) {
            setMessageButton((String) variable);
        }
        else if (2 == variableId) {
            setMessageContent((String) variable);
        }
        else if (5 == variableId) {
            setMessageTitle((String) variable);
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
    public void setMessageButton(@Nullable String MessageButton) {
        this.mMessageButton = MessageButton;
    }
    @Override
    public void setMessageContent(@Nullable String MessageContent) {
        this.mMessageContent = MessageContent;
    }
    @Override
    public void setMessageTitle(@Nullable String MessageTitle) {
        this.mMessageTitle = MessageTitle;
    }
    @Override
    public void setMessageGravity(@Nullable String MessageGravity) {
        this.mMessageGravity = MessageGravity;
    }

    @Override
    protected void executeBindings() {
        // The lock is the same one used in invalidateAll and hasPendingBindings, so reads and
        // writes of the flags stay consistent across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

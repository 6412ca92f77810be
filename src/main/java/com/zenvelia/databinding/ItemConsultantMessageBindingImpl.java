/*
 * Puts the message text into one TextView and the creation time into another. sViewsWithIds is
 * null, so mapBindings finds both views by their binding tags rather than by id. Each setter
 * stores its value, sets its own dirty bit, raises a property change and asks for a rebind.
 * executeBindings later takes the flags under the lock, clears them and rewrites only the views
 * whose bits are set. setVariable sends ids 2 and 3 to the same setters, which lets the library
 * assign variables generically.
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

/**
 * Binds the consultant message text and time; each variable owns one dirty bit and 0x4 marks a
 * full rebind.
 */
public class ItemConsultantMessageBindingImpl extends ItemConsultantMessageBinding  {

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

    public ItemConsultantMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root and slots 1 and 2 hold the two tagged TextViews, so the size 3
        // must stay one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemConsultantMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each view's lookup tag is cleared once the view is held in a field. setRootTag then
        // records this binding on the root view.
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes both views even if no
        // setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // A value that is not a String fails the cast with ClassCastException. Any other id
        // returns false and changes nothing.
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
        // The field is written outside the lock and before the flag. executeBindings therefore
        // shows whichever value was stored last when it runs.
        this.mMessageCreatedAt = MessageCreatedAt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMessageContent(@Nullable String MessageContent) {
        this.mMessageContent = MessageContent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them inside one lock means that a setter running during
        // the view writes leaves a fresh bit and causes a second pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String messageCreatedAt = mMessageCreatedAt;
        String messageContent = mMessageContent;

        // 0x6 is the content bit plus the full-rebind bit. For example, after only
        // setMessageContent the flags are 0x2, so this branch runs, and the 0x5 test below gives
        // 0, so the time view is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, messageContent);
        }
        // 0x5 is the time bit plus the full-rebind bit. After invalidateAll the flags are 0x4, and
        // both tests pass.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, messageCreatedAt);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields; the superclass was given zero
        // local fields.
        return false;
    }
    /**
     * All bits are set at creation, so hasPendingBindings stays true until the first
     * executeBindings zeroes the value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

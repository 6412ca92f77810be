/*
 * Builds the live video call binding from an inflated tree. mapBindings collects the root and
 * eight id-bearing views into a nine-slot array. The private constructor casts each slot to its
 * view type in the parent's parameter order, and the first binding pass is scheduled at the end of
 * construction. The single bit in mDirtyFlags is the only state, and it is read and written under
 * the instance lock.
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
public class FragmentLiveVideoCallViewBindingImpl extends FragmentLiveVideoCallViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bkg_image_video_call, 1);
        sViewsWithIds.put(R.id.player_view, 2);
        sViewsWithIds.put(R.id.shadow_messages, 3);
        sViewsWithIds.put(R.id.keyboard_event, 4);
        sViewsWithIds.put(R.id.messages_recycler_view, 5);
        sViewsWithIds.put(R.id.message_box, 6);
        sViewsWithIds.put(R.id.message_edit_text, 7);
        // Slots follow the order of these entries, not the order of the parent's fields. For
        // example, player_view lands in slot 2 and send_message_image_button in slot 8, while slot
        // 0 is left for the root, giving 9 slots in total.
        sViewsWithIds.put(R.id.send_message_image_button, 8);
    }

    public FragmentLiveVideoCallViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLiveVideoCallViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root FrameLayout in slot 0 becomes liveEventViewFragment. A cast fails at
        // construction if the layout's element at a slot changes type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[2]
            , (android.widget.ImageButton) bindings[8]
            , (android.view.View) bindings[3]
            );
        this.liveEventViewFragment.setTag(null);
        setRootTag(root);
        // Runs last, so the dirty bit is set and a rebind is requested only once every field is
        // assigned.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

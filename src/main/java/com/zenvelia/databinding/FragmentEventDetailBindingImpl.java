/*
 * Concrete binding for the event detail layout, which has no variables or expressions. mapBindings
 * fills a 35-slot array: slot 0 is the tagged root, and slots 1 to 34 come from the IDs in
 * sViewsWithIds. The constructor hands slots 1 to 34 to the superclass in that class's field
 * order. A single dirty bit tracks whether a pass is pending: invalidateAll sets it and schedules
 * a rebind, and executeBindings clears it without touching any view.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

public class FragmentEventDetailBindingImpl extends FragmentEventDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 34 in the order the IDs are listed; slot 0 is left for the root,
        // which is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brand_header, 1);
        sViewsWithIds.put(R.id.event_detail_image, 2);
        sViewsWithIds.put(R.id.event_detail_share_button, 3);
        sViewsWithIds.put(R.id.pinkDivider2, 4);
        sViewsWithIds.put(R.id.event_detail_date, 5);
        sViewsWithIds.put(R.id.event_detail_title, 6);
        sViewsWithIds.put(R.id.event_detail_live_room_row, 7);
        sViewsWithIds.put(R.id.imageView7, 8);
        sViewsWithIds.put(R.id.section_item_type_room, 9);
        sViewsWithIds.put(R.id.event_detail_live_streaming_row, 10);
        sViewsWithIds.put(R.id.imageView3, 11);
        sViewsWithIds.put(R.id.section_item_type_live, 12);
        sViewsWithIds.put(R.id.grayDivider1, 13);
        sViewsWithIds.put(R.id.event_detail_participant_row, 14);
        sViewsWithIds.put(R.id.imageView5, 15);
        sViewsWithIds.put(R.id.event_detail_participants, 16);
        sViewsWithIds.put(R.id.event_detail_price_row, 17);
        sViewsWithIds.put(R.id.imageView2, 18);
        sViewsWithIds.put(R.id.event_detail_price, 19);
        sViewsWithIds.put(R.id.event_detail_open_row, 20);
        sViewsWithIds.put(R.id.imageView, 21);
        sViewsWithIds.put(R.id.event_detail_seat_available, 22);
        sViewsWithIds.put(R.id.event_detail_closed_row, 23);
        sViewsWithIds.put(R.id.imageView6, 24);
        sViewsWithIds.put(R.id.event_detail_seat_available_close, 25);
        sViewsWithIds.put(R.id.event_detail_subscription_row, 26);
        sViewsWithIds.put(R.id.imageView4, 27);
        sViewsWithIds.put(R.id.event_detail_subscription, 28);
        sViewsWithIds.put(R.id.grayDivider2, 29);
        sViewsWithIds.put(R.id.event_detail_description_title, 30);
        sViewsWithIds.put(R.id.event_detail_description, 31);
        sViewsWithIds.put(R.id.section_button, 32);
        sViewsWithIds.put(R.id.grayDivider, 33);
        sViewsWithIds.put(R.id.event_detail_button, 34);
    }
    /**
     * All bits start set, so a pass counts as pending before invalidateAll narrows the flags to
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEventDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the 34 ID slots plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order, while indices follow the mapping above,
        // so each index must be checked against sViewsWithIds. For example, brandHeader gets slot
        // 1 (R.id.brand_header) and eventDetailButton gets slot 34 (R.id.event_detail_button). The
        // 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag was only needed to find it during mapping, so it is cleared here.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable ID and value and returns true without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing besides invalidateAll can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
}

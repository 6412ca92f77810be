/*
 * Concrete binding for the room video-call layout. The constructor walks the inflated tree once,
 * using a table from view id to array slot, then hands the found views to the parent constructor
 * in that class's parameter order. The layout has no expressions or variables, so the dirty-flag
 * cycle only records that a first pass is pending; executeBindings clears the flag and touches no
 * view.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

@SuppressWarnings("Unchecked")
public class FragmentRoomVideoCallViewBindingImpl extends FragmentRoomVideoCallViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root, so ids
    // start at 1, and the array needs 17 entries, one more than the highest slot, 16.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView8, 1);
    sViewsWithIds.put(R.id.remote_video_view_container, 2);
    sViewsWithIds.put(R.id.consultant_name, 3);
    sViewsWithIds.put(R.id.linear_layout_recycler_view, 4);
    sViewsWithIds.put(R.id.local_video_constraint_layout, 5);
    sViewsWithIds.put(R.id.main_container, 6);
    sViewsWithIds.put(R.id.local_video_view, 7);
    sViewsWithIds.put(R.id.mute_icon, 8);
    sViewsWithIds.put(R.id.mute_video_icon, 9);
    sViewsWithIds.put(R.id.remote_video_recycler_view, 10);
    sViewsWithIds.put(R.id.linearLayout2, 11);
    sViewsWithIds.put(R.id.call_mute_image_button, 12);
    sViewsWithIds.put(R.id.stop_video_image_button, 13);
    sViewsWithIds.put(R.id.end_call_image_button, 14);
    sViewsWithIds.put(R.id.mute_speaker_image_button, 15);
    sViewsWithIds.put(R.id.call_flip_image_button, 16);
  }
  @NonNull
  private final RelativeLayout boundView0;
  /**
   * Bit set of pending work. It starts as all ones, the constructor's invalidateAll narrows it to
   * 0x1, and only executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentRoomVideoCallViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentRoomVideoCallViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example,
    // callFlipImageButton comes first and takes bindings[16], the slot R.id.call_flip_image_button
    // maps to.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[16]
        , (android.widget.ImageButton) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (com.zenvelia.ui.view.ThemeImageButton) bindings[14]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[7]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageButton) bindings[15]
        , (android.widget.ImageView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageButton) bindings[13]
        );
    this.boundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the layout's own tag on the root view; setRootTag then stores this binding on root so
    // the binding can be looked up from the view.
    this.boundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until that
    // pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, which is read and written here, in hasPendingBindings and in
    // executeBindings.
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
    // The layout declares no variables; this stores nothing and returns true whatever the id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}

/*
 * Concrete binding for the signup form. It collects the form views from the inflated tree and
 * keeps the two gender-description views in step with the showGenderDescription variable. Setting
 * the variable through setShowGenderDescription or setVariable sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bits under the
 * lock. If either bit was set, it makes both views VISIBLE for true or GONE for false.
 */
package com.zenvelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

@SuppressWarnings("Unchecked")
public class FragmentSignupBindingImpl extends FragmentSignupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The table starts at slot 3. Slots 1 and 2, the gender-description label and input, carry
    // binding expressions, so mapBindings finds them by their binding tags instead of by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name_text_view, 3);
    sViewsWithIds.put(R.id.name_edit_text, 4);
    sViewsWithIds.put(R.id.surname_text_view, 5);
    sViewsWithIds.put(R.id.surname_edit_text, 6);
    sViewsWithIds.put(R.id.email_text_view, 7);
    sViewsWithIds.put(R.id.email_edit_text, 8);
    sViewsWithIds.put(R.id.password_text_view, 9);
    sViewsWithIds.put(R.id.password_edit_text, 10);
    sViewsWithIds.put(R.id.gender_text_view, 11);
    sViewsWithIds.put(R.id.gender_spinner, 12);
    sViewsWithIds.put(R.id.gender_divider, 13);
    sViewsWithIds.put(R.id.accept_terms_and_conditions_container, 14);
    sViewsWithIds.put(R.id.accept_terms_and_conditions_check_box, 15);
    sViewsWithIds.put(R.id.accept_terms_and_conditions_text, 16);
    sViewsWithIds.put(R.id.accept_use_personal_data_container, 17);
    sViewsWithIds.put(R.id.accept_use_personal_data_check_box, 18);
    sViewsWithIds.put(R.id.accept_use_personal_data_text, 19);
    sViewsWithIds.put(R.id.signup_button, 20);
  }

  @NonNull
  private final ScrollView boundView0;
  /**
   * Dirty bits as in the mapping at the end: 0x1 means the variable changed, 0x2 means full
   * invalidation. It starts as all ones, and the constructor's invalidateAll replaces that with
   * 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentSignupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 slots: the root at slot 0 plus twenty views, the highest being slot 20 for the signup
    // button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FragmentSignupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zenvelia.ui.view.ThemeCheckBox) bindings[15]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (com.zenvelia.ui.view.ThemeCheckBox) bindings[18]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (com.zenvelia.ui.view.ThemeEditText) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (com.zenvelia.ui.view.ThemeEditText) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[13]
        , (android.widget.Spinner) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (com.zenvelia.ui.view.ThemeEditText) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.zenvelia.ui.view.ThemeEditText) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.Button) bindings[20]
        , (com.zenvelia.ui.view.ThemeEditText) bindings[6]
        , (android.widget.TextView) bindings[5]
    );
    // Clears the binding tags mapBindings used to find these two views, and then the root's tag,
    // before setRootTag stores this binding on root.
    this.genderDescriptionEditText.setTag(null);
    this.genderDescriptionTextView.setTag(null);
    this.boundView0 = (android.widget.ScrollView) bindings[0];
    this.boundView0.setTag(null);
    setRootTag(root);
    // Queues the first pass, which applies the default false and hides both gender-description
    // views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites the flags rather than ORing, which drops a pending 0x1. executeBindings treats
      // 0x2 the same way, so the current value is still applied.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 7 is the id of the showGenderDescription variable
    if (7 == variableId) {
      // The cast unboxes, so a null variable throws NullPointerException. Any other id leaves the
      // binding untouched and returns false.
      setShowGenderDescription((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowGenderDescription(boolean ShowGenderDescription) {
    this.mShowGenderDescription = ShowGenderDescription;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers registered for property id 7 about the change, then queues the rebind that
    // actually updates the views.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshots and clears the bits under the lock, so a setter call made during the pass sets a
      // fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showGenderDescription = mShowGenderDescription;
    // This initial 0, which is View.VISIBLE, is only kept when no relevant bit is set, and in that
    // case no view is touched.
    int showGenderDescriptionViewVISIBLEViewGONE = 0;

    // Example: after setShowGenderDescription(false), dirtyFlags is 0x1; 0x1 & 0x3 is nonzero, so
    // the value becomes View.GONE and both views are hidden.
    if ((dirtyFlags & 0x3L) != 0) {
      if ((dirtyFlags & 0x3L) != 0) {
        if (showGenderDescription) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }


      // read showGenderDescription ? View.VISIBLE : View.GONE
      showGenderDescriptionViewVISIBLEViewGONE = (showGenderDescription) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Label and input always share one visibility value, so they appear and vanish together.
      this.genderDescriptionEditText.setVisibility(showGenderDescriptionViewVISIBLEViewGONE);
      this.genderDescriptionTextView.setVisibility(showGenderDescriptionViewVISIBLEViewGONE);
    }
  }

  /* flag mapping
      flag 0 (0x1L): showGenderDescription
      flag 1 (0x2L): null
    flag mapping end*/
}

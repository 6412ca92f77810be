/*
 * Concrete binding for the signup choice screen. The constructor maps the ten id-bearing views
 * into an 11-slot array, with slot 0 holding the root ScrollView, and passes them to the parent
 * constructor. With no variables or expressions, the dirty-bit cycle has one bit, which
 * invalidateAll sets and executeBindings clears without touching any view.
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
public class FragmentSignupSelectionBindingImpl extends FragmentSignupSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers follow this table, but the parent takes its arguments in field order. So
    // createAccountButton, its first parameter, reads slot 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_logo_image_view, 1);
    sViewsWithIds.put(R.id.signup_header_text_view, 2);
    sViewsWithIds.put(R.id.login_button, 3);
    sViewsWithIds.put(R.id.login_text, 4);
    sViewsWithIds.put(R.id.or_text_view, 5);
    sViewsWithIds.put(R.id.create_account_button, 6);
    sViewsWithIds.put(R.id.create_account_text, 7);
    sViewsWithIds.put(R.id.facebook_login_button, 8);
    sViewsWithIds.put(R.id.text_facebook, 9);
    sViewsWithIds.put(R.id.terms_and_conditions_text_view, 10);
  }
  @NonNull
  private final ScrollView boundView0;
  /**
   * Starts as all ones; invalidateAll narrows it to 0x1 in the constructor, which keeps
   * hasPendingBindings true until the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentSignupSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentSignupSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zenvelia.ui.view.ThemeButton) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[1]
        );
    this.boundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the layout's tag on the root view before setRootTag stores this binding there, so the
    // binding can be found from the view.
    this.boundView0.setTag(null);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables; nothing is stored, and true is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the pending bit, so hasPendingBindings returns false until invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

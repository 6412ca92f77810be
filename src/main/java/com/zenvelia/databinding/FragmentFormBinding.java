/*
 * Holds typed references to the list, title and free-value field of the fragment_form layout, plus
 * a bindable showFreeValue flag. Only the getter is implemented here. The abstract setter is where
 * a subclass stores the flag and schedules the visibility update. The inflate and bind overloads
 * pass this layout's id to the library, using the default binding component unless one is given.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.R;

/**
 * Binding for the fragment_form layout.
 */
public abstract class FragmentFormBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView formRecyclerView;
  @NonNull
  public final TextView formTitle;
  @NonNull
  public final EditText freeValueTextInputEditText;

  /**
   * False until setShowFreeValue is called; assigning the field directly skips the rebind, so the
   * views would not follow it.
   */
  @Bindable
  protected boolean mShowFreeValue;

  protected FragmentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView formRecyclerView, TextView formTitle, EditText freeValueTextInputEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formRecyclerView = formRecyclerView;
    this.formTitle = formTitle;
    this.freeValueTextInputEditText = freeValueTextInputEditText;
  }

  /**
   * Implementations must update mShowFreeValue and request a rebind so that the bound views
   * reflect the new value.
   */
  public abstract void setShowFreeValue(boolean showFreeValue);

  public boolean getShowFreeValue() {
    return mShowFreeValue;
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Still called by the three-argument inflate, which supplies the default component.
    return ViewDataBinding.<FragmentFormBinding>inflateInternal(inflater, R.layout.fragment_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFormBinding>inflateInternal(inflater, R.layout.fragment_form, null, false, component);
  }

  @NonNull
  public static FragmentFormBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_form; the two-argument bind looks up the binding for
    // that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFormBinding)bind(component, view, R.layout.fragment_form);
  }
}

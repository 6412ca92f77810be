/*
 * Gives typed access to the title and DateMonthPicker of the fragment_form_birthday layout, which
 * has no bindable variables. The constructor stores the two views once. The static inflate and
 * bind overloads all lead to the library's inflateInternal or bind with this layout's id. They
 * supply the default binding component when the caller passes none.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.DateMonthPicker;

/**
 * Binding for the fragment_form_birthday layout.
 */
public abstract class FragmentFormBirthdayBinding extends ViewDataBinding {
  /**
   * The binding only holds this reference; no expression in the layout updates the picker.
   */
  @NonNull
  public final DateMonthPicker dateMonthPicker;
  @NonNull
  public final TextView formTitle;

  protected FragmentFormBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateMonthPicker dateMonthPicker, TextView formTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateMonthPicker = dateMonthPicker;
    this.formTitle = formTitle;
  }

  @NonNull
  public static FragmentFormBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated layout to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFormBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFormBirthdayBinding>inflateInternal(inflater, R.layout.fragment_form_birthday, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFormBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFormBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFormBirthdayBinding>inflateInternal(inflater, R.layout.fragment_form_birthday, null, false, component);
  }

  @NonNull
  public static FragmentFormBirthdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFormBirthdayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_form_birthday.
    return (FragmentFormBirthdayBinding)bind(component, view, R.layout.fragment_form_birthday);
  }
}

/*
 * Gives typed access to the two NumberPicker views of the month-year picker layout as final
 * references, set once in the constructor from views the concrete subclass looked up. Callers
 * configure the pickers' ranges and read their values directly, since the binding holds no
 * variables. The static factories either inflate R.layout.view_month_year_picker or attach to a
 * view inflated from it, and they use DataBindingUtil's default component unless one is given.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * Binding for view_month_year_picker exposing the day and month pickers.
 */
public abstract class ViewMonthYearPickerBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker datePicker;

  @NonNull
  public final NumberPicker monthPicker;

  protected ViewMonthYearPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker datePicker, NumberPicker monthPicker) {
    // The superclass constructor runs before these assignments, so the view fields are still null
    // while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.monthPicker = monthPicker;
  }

  @NonNull
  public static ViewMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters; the view is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMonthYearPickerBinding>inflateInternal(inflater, R.layout.view_month_year_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ViewMonthYearPickerBinding>inflateInternal(inflater, R.layout.view_month_year_picker, null, false, component);
  }

  public static ViewMonthYearPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMonthYearPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from view_month_year_picker.
    return (ViewMonthYearPickerBinding)bind(component, view, R.layout.view_month_year_picker);
  }
}

/*
 * Provides the dialog_fragment_brand_selection layout's markets list, brand grid, empty-state text
 * and progress spinner as final fields. Static factories either inflate the layout or bind a view
 * that already holds it. Overloads without a component fetch DataBindingUtil's default and
 * forward, so each factory reaches inflateInternal or bind with the same layout id.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.R;

/**
 * Binding for the dialog_fragment_brand_selection layout.
 */
public abstract class DialogFragmentBrandSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView brandsGrid;
  @NonNull
  public final TextView emptyTextView;
  @NonNull
  public final RecyclerView marketsRecyclerView;
  @NonNull
  public final ProgressBar spinner;

  /**
   * brandsGrid and marketsRecyclerView are both RecyclerView. Swapping them in a call would
   * compile and wire each field to the other list.
   */
  protected DialogFragmentBrandSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView brandsGrid, TextView emptyTextView, RecyclerView marketsRecyclerView,
      ProgressBar spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandsGrid = brandsGrid;
    this.emptyTextView = emptyTextView;
    this.marketsRecyclerView = marketsRecyclerView;
    this.spinner = spinner;
  }

  @NonNull
  public static DialogFragmentBrandSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentBrandSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentBrandSelectionBinding>inflateInternal(inflater, R.layout.dialog_fragment_brand_selection, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentBrandSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentBrandSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<DialogFragmentBrandSelectionBinding>inflateInternal(inflater, R.layout.dialog_fragment_brand_selection, null, false, component);
  }

  @NonNull
  public static DialogFragmentBrandSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentBrandSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view holds a dialog_fragment_brand_selection layout.
    return (DialogFragmentBrandSelectionBinding)bind(component, view, R.layout.dialog_fragment_brand_selection);
  }
}

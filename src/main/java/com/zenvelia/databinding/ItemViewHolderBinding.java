/*
 * Holds the entry points for the item_view_holder layout and exposes its single label text view.
 * The inflate overloads build a new view tree with its binding, and bind attaches a binding to a
 * view that already exists. Each overload without a component passes DataBindingUtil's default
 * component. All of them end in ViewDataBinding's inflateInternal or bind, called with this
 * layout's id.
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

public abstract class ItemViewHolderBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; subclasses supply it from the mapped views.
   */
  @NonNull
  public final TextView labelTextView;

  protected ItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTextView = labelTextView;
  }

  @NonNull
  public static ItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout parameters, and with attachToRoot true the
    // new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is fixed by the type argument, so the binding that inflateInternal returns for this
    // layout id must be an ItemViewHolderBinding.
    return ViewDataBinding.<ItemViewHolderBinding>inflateInternal(inflater, R.layout.item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller has to attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot match the one-argument inflate above.
    return ViewDataBinding.<ItemViewHolderBinding>inflateInternal(inflater, R.layout.item_view_holder, null, false, component);
  }

  public static ItemViewHolderBinding bind(@NonNull View view) {
    // The view passed in is expected to be the root of an item_view_holder layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout's id and casts it to this type.
    return (ItemViewHolderBinding)bind(component, view, R.layout.item_view_holder);
  }
}

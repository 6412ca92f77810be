/*
 * Gives typed access to a toolbar's root ConstraintLayout, its title and its next button as final
 * references, set once in the constructor from views the concrete subclass looked up. Callers set
 * the title and attach the button's listener directly, because the binding holds no variables. The
 * static factories either inflate R.layout.view_next_toolbar or attach to a view inflated from it,
 * and they use DataBindingUtil's default component unless one is given.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * Binding for view_next_toolbar exposing the title and the next button.
 */
public abstract class ViewNextToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainToolbar;

  @NonNull
  public final ImageButton nextImageButton;

  @NonNull
  public final TextView titleTextView;

  protected ViewNextToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainToolbar, ImageButton nextImageButton, TextView titleTextView) {
    // The superclass constructor runs before these assignments, so the view fields are still null
    // while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainToolbar = mainToolbar;
    this.nextImageButton = nextImageButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ViewNextToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters; the view is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNextToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNextToolbarBinding>inflateInternal(inflater, R.layout.view_next_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNextToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNextToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ViewNextToolbarBinding>inflateInternal(inflater, R.layout.view_next_toolbar, null, false, component);
  }

  public static ViewNextToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNextToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from view_next_toolbar.
    return (ViewNextToolbarBinding)bind(component, view, R.layout.view_next_toolbar);
  }
}

/*
 * Wraps the fragment_store_map layout's loading TextView, MyLocationFloatingActionButton and store
 * detail FrameLayout in final fields assigned by the protected constructor. The static inflate and
 * bind methods pass R.layout.fragment_store_map to ViewDataBinding. The component-free overloads
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, so one path
 * per operation does the actual work.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.MyLocationFloatingActionButton;

/**
 * Binding for the fragment_store_map layout.
 */
public abstract class FragmentStoreMapBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadingTextView;
  @NonNull
  public final MyLocationFloatingActionButton myLocationFloatingActionButton;
  @NonNull
  public final FrameLayout storeDetailFrameLayout;

  /**
   * Called only by the concrete subclass. Argument order must match these parameters, because
   * storeDetailFrameLayout is the same type as the layout's root.
   */
  protected FragmentStoreMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadingTextView, MyLocationFloatingActionButton myLocationFloatingActionButton,
      FrameLayout storeDetailFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingTextView = loadingTextView;
    this.myLocationFloatingActionButton = myLocationFloatingActionButton;
    this.storeDetailFrameLayout = storeDetailFrameLayout;
  }

  @NonNull
  public static FragmentStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated tree
    // is added under it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is where the layout id is bound to this class. Inflating any other layout through this
    // path would break the cast in the subclass constructor.
    return ViewDataBinding.<FragmentStoreMapBinding>inflateInternal(inflater, R.layout.fragment_store_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller adds the returned root view to
    // a hierarchy.
    return ViewDataBinding.<FragmentStoreMapBinding>inflateInternal(inflater, R.layout.fragment_store_map, null, false, component);
  }

  @NonNull
  public static FragmentStoreMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the shared bind call is cast to this type. view should be the root of a
    // fragment_store_map layout.
    return (FragmentStoreMapBinding)bind(component, view, R.layout.fragment_store_map);
  }
}

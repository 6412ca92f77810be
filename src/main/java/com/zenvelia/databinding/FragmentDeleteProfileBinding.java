/*
 * Holds typed references to the views of the fragment_delete_profile layout, along with one
 * bindable flag, showReasonDescription, whose setter a subclass must supply. The static inflate
 * and bind overloads all lead to the library's inflateInternal or bind with this layout's id. They
 * fill in the default binding component when the caller gives none. The concrete subclass gets the
 * four views from the library's view mapping and passes them to the constructor, after which the
 * fields never change.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.R;

/**
 * Binding for the fragment_delete_profile layout.
 */
public abstract class FragmentDeleteProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeImageButton;
  @NonNull
  public final Button deleteProfileButton;
  @NonNull
  public final EditText reasonDescriptionTextInputEditText;
  @NonNull
  public final RecyclerView reasonRecyclerView;

  /**
   * Read by getShowReasonDescription and written by the subclass setter, which also schedules a
   * rebind; assigning the field directly would leave the views unchanged.
   */
  @Bindable
  protected boolean mShowReasonDescription;

  protected FragmentDeleteProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeImageButton, Button deleteProfileButton,
      EditText reasonDescriptionTextInputEditText, RecyclerView reasonRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageButton = closeImageButton;
    this.deleteProfileButton = deleteProfileButton;
    this.reasonDescriptionTextInputEditText = reasonDescriptionTextInputEditText;
    this.reasonRecyclerView = reasonRecyclerView;
  }

  /**
   * Implementations must store the value and request a rebind, because the field alone never
   * touches a view.
   */
  public abstract void setShowReasonDescription(boolean showReasonDescription);

  public boolean getShowReasonDescription() {
    return mShowReasonDescription;
  }

  /**
   * Uses the default binding component from DataBindingUtil; when attachToRoot is true the
   * inflated layout is added to root as a child.
   */
  @NonNull
  public static FragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteProfileBinding>inflateInternal(inflater, R.layout.fragment_delete_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteProfileBinding>inflateInternal(inflater, R.layout.fragment_delete_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_delete_profile; the cast assumes the library
   * returns a binding for this layout.
   */
  @NonNull
  public static FragmentDeleteProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeleteProfileBinding)bind(component, view, R.layout.fragment_delete_profile);
  }
}

/*
 * Binds the item_delete_profile layout and exposes its one checkbox view as a final field. The
 * inflate overloads build the view tree from that layout, with or without a parent, and the bind
 * overloads wrap a view already inflated from it. Each overload that takes no component argument
 * forwards DataBindingUtil's default component to the overload that does. The concrete subclass
 * finds the checkbox in the layout and hands it in through the protected constructor.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeBrandCheckbox;

public abstract class ItemDeleteProfileBinding extends ViewDataBinding {
  @NonNull
  public final ThemeBrandCheckbox deleteReasonCheckBox;

  protected ItemDeleteProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeBrandCheckbox deleteReasonCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteReasonCheckBox = deleteReasonCheckBox;
  }

  @NonNull
  public static ItemDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is also added to root. The returned binding
    // still refers to the layout's own top view, not to root.
    return ViewDataBinding.<ItemDeleteProfileBinding>inflateInternal(inflater, R.layout.item_delete_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached, so the caller
    // must add binding.getRoot() to a container itself.
    return ViewDataBinding.<ItemDeleteProfileBinding>inflateInternal(inflater, R.layout.item_delete_profile, null, false, component);
  }

  public static ItemDeleteProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeleteProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeleteProfileBinding)bind(component, view, R.layout.item_delete_profile);
  }
}

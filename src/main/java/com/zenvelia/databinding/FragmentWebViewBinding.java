/*
 * Exposes the error TextView, the ProgressBar spinner and the WebView of the fragment_web_view
 * layout as final fields assigned by the protected constructor. Every static inflate and bind
 * method hands R.layout.fragment_web_view to ViewDataBinding. The overloads without a component
 * use DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * Binding for the fragment_web_view layout.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorLabel;
  @NonNull
  public final ProgressBar spinner;
  @NonNull
  public final WebView webview;

  /**
   * Only the concrete subclass calls this. The three types differ, so a misordered argument would
   * fail its cast there rather than bind silently.
   */
  protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorLabel, ProgressBar spinner, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLabel = errorLabel;
    this.spinner = spinner;
    this.webview = webview;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated tree
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the subclass constructor's casts always apply to the
    // fragment_web_view tree.
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root must be placed by the caller.
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind result is cast to this type. view should be the root of a fragment_web_view
    // layout.
    return (FragmentWebViewBinding)bind(component, view, R.layout.fragment_web_view);
  }
}

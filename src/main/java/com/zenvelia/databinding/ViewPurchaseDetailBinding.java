/*
 * Gives typed access to the twelve views of the view_purchase_detail layout. These are labelled
 * edit fields for brand and product name, two spinners with their labels and divider views, and a
 * rating bar with its prompt text. All of the static inflate and bind methods resolve to
 * ViewDataBinding helpers keyed by R.layout.view_purchase_detail, so every instance they return
 * belongs to that layout. A concrete subclass locates the views and passes them to the
 * constructor, and the overloads without a component supply DataBindingUtil's default one.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeEditText;
import com.willy.ratingbar.BaseRatingBar;

public abstract class ViewPurchaseDetailBinding extends ViewDataBinding {
  @NonNull
  public final ThemeEditText brandEditText;

  @NonNull
  public final TextView brandTextView;

  /**
   * Typed as BaseRatingBar from the com.willy.ratingbar library, so the view in the layout must be
   * that class or a subclass for the subclass constructor's cast to succeed.
   */
  @NonNull
  public final BaseRatingBar consultantRatingView;

  @NonNull
  public final TextView giveProductRatingTextView;

  /**
   * Typed only as View, so just generic View methods are available on this divider without a cast;
   * the same holds for purchaseTypeDivider.
   */
  @NonNull
  public final View marketDivider;

  @NonNull
  public final Spinner marketSpinner;

  @NonNull
  public final TextView marketTextView;

  @NonNull
  public final ThemeEditText productNameEditText;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final View purchaseTypeDivider;

  @NonNull
  public final Spinner purchaseTypeSpinner;

  @NonNull
  public final TextView purchaseTypeTextView;

  /**
   * Parameters arrive in alphabetical name order, which differs from the order the views appear in
   * the layout. Several parameters share a type (three TextView pairs, two spinners, two edit
   * texts), so a swapped argument would still compile; match them by name.
   */
  protected ViewPurchaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeEditText brandEditText, TextView brandTextView, BaseRatingBar consultantRatingView,
      TextView giveProductRatingTextView, View marketDivider, Spinner marketSpinner,
      TextView marketTextView, ThemeEditText productNameEditText, TextView productNameTextView,
      View purchaseTypeDivider, Spinner purchaseTypeSpinner, TextView purchaseTypeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandEditText = brandEditText;
    this.brandTextView = brandTextView;
    this.consultantRatingView = consultantRatingView;
    this.giveProductRatingTextView = giveProductRatingTextView;
    this.marketDivider = marketDivider;
    this.marketSpinner = marketSpinner;
    this.marketTextView = marketTextView;
    this.productNameEditText = productNameEditText;
    this.productNameTextView = productNameTextView;
    this.purchaseTypeDivider = purchaseTypeDivider;
    this.purchaseTypeSpinner = purchaseTypeSpinner;
    this.purchaseTypeTextView = purchaseTypeTextView;
  }

  @NonNull
  public static ViewPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewPurchaseDetailBinding>inflateInternal(inflater, R.layout.view_purchase_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no container layout parameters.
    return ViewDataBinding.<ViewPurchaseDetailBinding>inflateInternal(inflater, R.layout.view_purchase_detail, null, false, component);
  }

  @NonNull
  public static ViewPurchaseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPurchaseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if the view came from
    // view_purchase_detail.
    return (ViewPurchaseDetailBinding)bind(component, view, R.layout.view_purchase_detail);
  }
}

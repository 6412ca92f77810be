/*
 * Declares the views of the fragment_edit_purchase layout as public final fields; one of them is
 * the binding of an included layout rather than a view. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with that layout ID. Overloads without a
 * component argument pass DataBindingUtil's default component. Concrete instances come from a
 * subclass that supplies the views through the protected constructor.
 */
package com.zenvelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEditPurchaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView deleteProductTextView;

    /**
     * This is a nested binding, not a view; the included layout's own views are reached through
     * it.
     */
    @NonNull
    public final com.zenvelia.databinding.ViewPurchaseDetailBinding purchaseDetailContainer;

    @NonNull
    public final com.zenvelia.ui.view.ThemeButton updateProductButton;

    protected FragmentEditPurchaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.TextView deleteProductTextView
        , @NonNull com.zenvelia.databinding.ViewPurchaseDetailBinding purchaseDetailContainer
        , @NonNull com.zenvelia.ui.view.ThemeButton updateProductButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteProductTextView = deleteProductTextView;
        this.purchaseDetailContainer = purchaseDetailContainer;
        // Links the nested binding to this one, so its rebind requests go through this binding
        // instead of being scheduled on their own.
        setContainedBinding(this.purchaseDetailContainer);
        this.updateProductButton = updateProductButton;
    }

    @NonNull
    public static FragmentEditPurchaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditPurchaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEditPurchaseBinding)androidx.databinding.ViewDataBinding.<FragmentEditPurchaseBinding>inflateInternal(inflater, com.zenvelia.R.layout.fragment_edit_purchase, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEditPurchaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditPurchaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the view is inflated detached and gets no layout
        // parameters from a parent.
        return (FragmentEditPurchaseBinding)androidx.databinding.ViewDataBinding.<FragmentEditPurchaseBinding>inflateInternal(inflater, com.zenvelia.R.layout.fragment_edit_purchase, null, false, component);
    }

    /**
     * Use this for a view already inflated from this layout; it returns that view's binding using
     * the default component.
     */
    public static FragmentEditPurchaseBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditPurchaseBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentEditPurchaseBinding)bind(component, view, com.zenvelia.R.layout.fragment_edit_purchase);
    }

}

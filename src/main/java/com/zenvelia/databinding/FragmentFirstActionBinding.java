/*
 * Declares the views of the fragment_first_action layout as public final fields: a LinearLayout
 * container and three parallel groups named for add-beauty-purchases, discover-stores and
 * make-first-call. Each group is a ConstraintLayout badge, a Guideline and an ImageView. The
 * protected constructor assigns each argument to its field once. Static inflate and bind overloads
 * funnel into ViewDataBinding.inflateInternal or bind with this layout ID, passing
 * DataBindingUtil's default component when none is given. No field holds a nested binding, so the
 * constructor makes no setContainedBinding call.
 */
package com.zenvelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFirstActionBinding extends ViewDataBinding {

    /**
     * The single LinearLayout container; the other container fields are ConstraintLayouts.
     */
    @NonNull
    public final android.widget.LinearLayout actionContainer;

    /**
     * Each badge goes with the Guideline and ImageView that share its prefix. A change to one
     * group's views usually touches all three of its fields.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout addBeautyPurchasesBadge;

    /**
     * A Guideline is a ConstraintLayout helper that positions other views and is not drawn itself,
     * so it has no content to set.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline addBeautyPurchasesGuideV50;

    @NonNull
    public final android.widget.ImageView addBeautyPurchasesImageView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout discoverStoresBadge;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline discoverStoresGuideV50;

    @NonNull
    public final android.widget.ImageView discoverStoresImageView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout makeFirstCallBadge;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline makeFirstCallGuideV50;

    @NonNull
    public final android.widget.ImageView makeFirstCallImageView;

    /**
     * Parameters are in field-name order. Three ConstraintLayouts, three Guidelines and three
     * ImageViews share types, so swapping two arguments of one type still compiles but wires the
     * wrong view into a field.
     */
    protected FragmentFirstActionBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.LinearLayout actionContainer
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout addBeautyPurchasesBadge
        , @NonNull androidx.constraintlayout.widget.Guideline addBeautyPurchasesGuideV50
        , @NonNull android.widget.ImageView addBeautyPurchasesImageView
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout discoverStoresBadge
        , @NonNull androidx.constraintlayout.widget.Guideline discoverStoresGuideV50
        , @NonNull android.widget.ImageView discoverStoresImageView
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout makeFirstCallBadge
        , @NonNull androidx.constraintlayout.widget.Guideline makeFirstCallGuideV50
        , @NonNull android.widget.ImageView makeFirstCallImageView
    ) {
        // The local field count passes straight through; a subclass with nothing to observe would
        // pass 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.addBeautyPurchasesBadge = addBeautyPurchasesBadge;
        this.addBeautyPurchasesGuideV50 = addBeautyPurchasesGuideV50;
        this.addBeautyPurchasesImageView = addBeautyPurchasesImageView;
        this.discoverStoresBadge = discoverStoresBadge;
        this.discoverStoresGuideV50 = discoverStoresGuideV50;
        this.discoverStoresImageView = discoverStoresImageView;
        this.makeFirstCallBadge = makeFirstCallBadge;
        this.makeFirstCallGuideV50 = makeFirstCallGuideV50;
        this.makeFirstCallImageView = makeFirstCallImageView;
    }

    @NonNull
    public static FragmentFirstActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFirstActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentFirstActionBinding)androidx.databinding.ViewDataBinding.<FragmentFirstActionBinding>inflateInternal(inflater, com.zenvelia.R.layout.fragment_first_action, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFirstActionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFirstActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentFirstActionBinding)androidx.databinding.ViewDataBinding.<FragmentFirstActionBinding>inflateInternal(inflater, com.zenvelia.R.layout.fragment_first_action, null, false, component);
    }

    /**
     * Use this for a view already inflated from fragment_first_action; it returns that view's
     * binding using the default component.
     */
    public static FragmentFirstActionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFirstActionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentFirstActionBinding)bind(component, view, com.zenvelia.R.layout.fragment_first_action);
    }

}

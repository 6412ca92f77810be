/*
 * Provides a generic bottom sheet dialog base. It inflates a data-binding layout chosen by the
 * subclass and forwards error and spinner requests to the hosting activity. onAttach keeps the
 * host only when it is a BaseActivity, and every forwarding method checks that reference, so under
 * any other host they do nothing. onCreateView asks getContentView for the layout id and keeps the
 * binding in viewDataBinding for subclasses to use once it returns.
 */
package com.zenvelia.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenvelia.R;
import com.zenvelia.ui.activities.BaseActivity;

public abstract class BaseBottomSheet<T extends ViewDataBinding> extends BottomSheetDialogFragment {
    protected BaseActivity baseActivity;
    protected T viewDataBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A null parent with false means the root is not attached here; the dialog attaches the
        // returned view itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getContentView(),
                null, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getActivity() instanceof BaseActivity) {
            baseActivity = (BaseActivity) getActivity();
        }
    }

    public void showError(String errorTitle, String errorMessage, Runnable runnable) {
        if (baseActivity != null) {
            baseActivity.showError(errorTitle, errorMessage, runnable);
        }
    }

    public void showError(Throwable e, Runnable runnable) {
        if (baseActivity != null) {
            baseActivity.showError(e, runnable);
        }
    }

    public void showError(String errorTitle, String errorMessage) {
        // A null Runnable is passed on to the activity as is.
        showError(errorTitle, errorMessage, null);
    }

    public void showError(String errorMessage) {
        // Passes a null title and, through the two-argument overload, a null Runnable.
        showError(null, errorMessage);
    }

    public void hideError() {
        if (baseActivity != null) {
            baseActivity.hideError();
        }
    }

    public void showSpinner() {
        if (baseActivity != null) {
            baseActivity.showSpinner();
        }
    }

    public void hideSpinner() {
        if (baseActivity != null) {
            baseActivity.hideSpinner();
        }
    }

    protected abstract int getContentView();

    /**
     * Every subclass gets this theme unless it overrides the method.
     */
    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

}

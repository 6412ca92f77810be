/*
 * Base for sign-up step fragments; it stores the navigation delegate passed to loadContent so that
 * subclasses can call it.
 */
package com.zenvelia.ui.fragment;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.zenvelia.navigation.ISignupNavigationElement;
import com.zenvelia.navigation.ISignupSelectionCallbackDelegate;

public class SignupSelectionBasedFragment<T extends ViewDataBinding> extends BaseFragment<T> implements ISignupNavigationElement {

    /**
     * Null until loadContent runs; SignupFragment checks it before use.
     */
    protected ISignupSelectionCallbackDelegate signupSelectionCallbackDelegate;

    @Override
    public void loadContent(Bundle bundle, ISignupSelectionCallbackDelegate signupSelectionCallbackDelegate) {
        this.signupSelectionCallbackDelegate = signupSelectionCallbackDelegate;
    }

}

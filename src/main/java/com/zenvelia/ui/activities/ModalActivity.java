/*
 * Modal base whose back press keeps the superclass behaviour and then swaps the exit animation for
 * a slide down.
 */
package com.zenvelia.ui.activities;

import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * Base for screens started with the slide-up transition; leaving them slides down.
 */
public abstract class ModalActivity<T extends ViewDataBinding> extends BaseActivity<T> {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Must follow super so the slide-down applies to the screen being left.
        overridePendingTransition(R.anim.no_change, R.anim.slide_down);
    }
}

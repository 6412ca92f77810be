/*
 * Allowed checkout provider strings for annotated String values. They are checked only at build
 * time, since SOURCE retention drops the annotation from compiled code.
 */
package com.zenvelia.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Provider types for checkout
 */
@StringDef({ProviderType.STRIPE, ProviderType.APPLE})
@Retention(RetentionPolicy.SOURCE)
public @interface ProviderType {
    String STRIPE = "stripe";
    String APPLE = "apple";
}

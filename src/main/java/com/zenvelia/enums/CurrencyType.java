package com.zenvelia.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * To get the possible types of currencies
 */
@StringDef({CurrencyType.USD, CurrencyType.EURO})
@Retention(RetentionPolicy.SOURCE)
public @interface CurrencyType {
    // The values differ in case: "USD" upper, "eur" lower.
    String USD = "USD";
    String EURO = "eur";
}

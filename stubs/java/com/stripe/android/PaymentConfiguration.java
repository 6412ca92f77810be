// Stand-in for Stripe Android (com.stripe:stripe-android): keeps the publishable key the app sets up.
package com.stripe.android;

import android.content.Context;

public class PaymentConfiguration {

    private static String publishableKey;

    /**
     * Stores the key without checking it and ignores context; Stripe's init rejects a blank or
     * secret key.
     */
    public static void init(Context context, String publishableKey) {
        PaymentConfiguration.publishableKey = publishableKey;
    }
}

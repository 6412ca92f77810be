// Stand-in for Stripe PaymentSheet (com.stripe:paymentsheet): no payment UI; each presentation answers Canceled unless a test
// set another result with setNextResult. The result reaches the callback on the main thread.
package com.stripe.android.paymentsheet;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

public class PaymentSheet {

    private static PaymentSheetResult nextResult = PaymentSheetResult.Canceled.INSTANCE;

    private final PaymentSheetResultCallback mCallback;

    /**
     * The activity is ignored, so this works at any point in its lifecycle; Stripe's constructor
     * registers for an activity result and must run before the activity is started.
     */
    public PaymentSheet(ComponentActivity activity, PaymentSheetResultCallback callback) {
        mCallback = callback;
    }

    /**
     * For tests: the result the next presentation gives.
     */
    public static synchronized void setNextResult(PaymentSheetResult result) {
        nextResult = result;
    }

    public void presentWithPaymentIntent(String paymentIntentClientSecret, Configuration configuration) {
        PaymentSheetResult result;
        synchronized (PaymentSheet.class) {
            result = nextResult;
            nextResult = PaymentSheetResult.Canceled.INSTANCE;
        }
        new Handler(Looper.getMainLooper()).post(() -> mCallback.onPaymentSheetResult(result));
    }

    public interface PaymentSheetResultCallback {
        void onPaymentSheetResult(PaymentSheetResult paymentSheetResult);
    }

    public static class Configuration {
        private final String mMerchantDisplayName;
        private final CustomerConfiguration mCustomer;

        public Configuration(String merchantDisplayName, CustomerConfiguration customer) {
            mMerchantDisplayName = merchantDisplayName;
            mCustomer = customer;
        }
    }

    public static class CustomerConfiguration {
        private final String mId;
        private final String mEphemeralKeySecret;

        public CustomerConfiguration(String id, String ephemeralKeySecret) {
            mId = id;
            mEphemeralKeySecret = ephemeralKeySecret;
        }
    }
}

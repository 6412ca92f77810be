// Stand-in for Stripe PaymentSheet (com.stripe:paymentsheet): how a payment sheet ended.
package com.stripe.android.paymentsheet;

public abstract class PaymentSheetResult {

    private PaymentSheetResult() {
    }

    public static final class Completed extends PaymentSheetResult {
        public static final Completed INSTANCE = new Completed();

        private Completed() {
        }
    }

    public static final class Canceled extends PaymentSheetResult {
        public static final Canceled INSTANCE = new Canceled();

        private Canceled() {
        }
    }

    /**
     * Equal only to itself here; in Stripe, Failed is a data class.
     */
    public static final class Failed extends PaymentSheetResult {
        private final Throwable mError;

        public Failed(Throwable error) {
            mError = error;
        }

        public Throwable getError() {
            return mError;
        }
    }
}

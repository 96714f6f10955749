package pl.syvelia.paymentsmobile.dotpay.fragment;

public interface OnAllRequiredDataChecked {

    /**
     * Called once the required payment data has been checked, before the payment is requested.
     */
    void invoke();
}

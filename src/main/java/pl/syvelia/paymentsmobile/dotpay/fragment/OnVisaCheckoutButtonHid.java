package pl.syvelia.paymentsmobile.dotpay.fragment;

public interface OnVisaCheckoutButtonHid {

    /**
     * Hides the Visa Checkout button.
     */
    void invoke();
}

package pl.syvelia.paymentsmobile.dotpay.fragment;

public interface OnGooglePayButtonClicked {

    /**
     * Returns true when the payment may go on with Google Pay.
     */
    boolean invoke();
}

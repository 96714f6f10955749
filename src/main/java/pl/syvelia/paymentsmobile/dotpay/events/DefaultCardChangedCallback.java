package pl.syvelia.paymentsmobile.dotpay.events;

public interface DefaultCardChangedCallback {

    /**
     * Called with the id of the card that became the default payment card.
     */
    void onDefaultCardChanged(String paymentCardId);
}

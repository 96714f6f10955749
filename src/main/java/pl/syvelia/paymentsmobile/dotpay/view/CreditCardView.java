package pl.syvelia.paymentsmobile.dotpay.view;

/**
 * Card form. Only its OneClickState is used: how a card payment uses one-click (a new card paid
 * once, a new card registered while paying, or a card registered earlier).
 */
public final class CreditCardView {

    public enum OneClickState {
        NONE,
        REGISTER,
        REGISTERED
    }

    private CreditCardView() {
    }
}

package pl.syvelia.paymentsmobile.dotpay.enums;

/**
 * Operation states as parsed from the status text of a payment operation.
 */
public enum StateType {
    COMPLETED,
    NEW,
    PROCESSING,
    REJECTED,
    PROCESSING_REALISATION_WAITING,
    PROCESSING_REALISATION
}

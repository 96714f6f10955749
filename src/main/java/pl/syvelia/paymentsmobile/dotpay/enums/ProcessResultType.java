package pl.syvelia.paymentsmobile.dotpay.enums;

/**
 * Outcome of a payment process. ProcessResult maps the result codes onto these values.
 */
public enum ProcessResultType {
    OK,
    CONNECTION_ERROR,
    UNREGISTERED_PAYMENT_CARD,
    APPLICATION_ERROR,
    CANCELED,
    OPERATION_NOT_FOUND,
    AUTHENTICATION_ERROR,
    REQUIRED_PARAMETERS_NOT_PRESENT,
    PAYMENT_API_EXPIRED,
    UNKNOWN_ERROR
}

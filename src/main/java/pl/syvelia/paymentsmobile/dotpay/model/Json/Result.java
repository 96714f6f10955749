package pl.syvelia.paymentsmobile.dotpay.model.Json;

/**
 * Common base of the API answers that report a result.
 */
public class Result {
}

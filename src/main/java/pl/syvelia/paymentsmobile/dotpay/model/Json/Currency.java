package pl.syvelia.paymentsmobile.dotpay.model.Json;

/**
 * An entry of the currency list.
 */
public class Currency {
}

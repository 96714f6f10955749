package pl.syvelia.paymentsmobile.dotpay.model.Json;

/**
 * Body of the card unregistration request.
 */
public class UnregisterData {
}

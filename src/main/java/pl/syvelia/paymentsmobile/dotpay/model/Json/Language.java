package pl.syvelia.paymentsmobile.dotpay.model.Json;

/**
 * An entry of the language list.
 */
public class Language {
}

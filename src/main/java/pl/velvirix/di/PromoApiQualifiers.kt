/*
 * Holds const string names for the promo API's converter, HTTP client, Retrofit and network
 * response adapter factory bindings.
 */
package pl.velvirix.di

object PromoApiQualifiers {
    const val promoApiMoshiConverterName: String = "promoApiMoshiConverter";

    const val promoApiHttpClientName: String = "promoApiHttpClient";

    const val promoApiRetrofitName: String = "promoApiRetrofit";

    const val promoApiNetworkResponseAdapterFactoryName: String = "promoApiNetworkResponseAdapterFactory";
}

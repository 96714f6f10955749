/*
 * Holds the Koin qualifier names that keep the recommendation module's networking definitions
 * apart from same-typed ones.
 */
package pl.velvirix.di

internal object EvdaLiaQualifiers {
    const val moshiQualifier = "evdaLiaMoshi"
    const val converterQualifier = "evdaLiaMoshiConverter"
    const val httpClientQualifier = "evdaLiaHttpClient"
    const val retrofitQualifier = "evdaLiaRetrofit"
    const val responseAdapterFactoryQualifier = "evdaLiaNetworkResponseAdapterFactory"
}

/*
 * Holds string keys for LocationIQ networking objects; being private, only this file can use them.
 */
package pl.velvirix.di

private object LocationIqConstants {
  const val retrofitKey = "locationIqRetrofit"
  const val httpClientKey = "locationIqHttpClient"
  const val moshiConverterKey = "locationIqMoshiConverter"
  const val networkResponseAdapterFactoryKey = "locationIqNetworkResponseAdapterFactory"
}

/*
 * Holds the string constants used as component names, so each one can be written as a compile-time
 * constant instead of a repeated literal.
 */
package pl.velvirix.di

object ClientNames {
    /**
     * Each value equals its constant's name without the Name suffix.
     */
    const val apiMoshiName = "apiMoshi"
    const val apiMoshiConverterName = "apiMoshiConverter"
    const val networkResponseAdapterFactoryName = "networkResponseAdapterFactory"
    const val xkomAuthClientBuilderName = "xkomAuthClientBuilder"
    const val xkomAuthClientName = "xkomAuthClient"
    const val apiClientBuilderName = "apiClientBuilder"
    const val apiAuthClientName = "apiAuthClient"
    const val apiClientName = "apiClient"
    const val apiAuthRetrofitName = "apiAuthRetrofit"
    const val apiRetrofitName = "apiRetrofit"
    const val xkomAuthRetrofitName = "xkomAuthRetrofit"
}

package app.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ServiceFactory(private val retrofit: Retrofit) {

    /**
     * Builds the Masterpass Retrofit: Gson bodies, Single results whose failures arrive as
     * MCWRetrofitException. The system property [BASE_URL_PROPERTY], when set, replaces the
     * configured host (tests point it at a server on this machine).
     */
    constructor(baseApiUrl: String, client: OkHttpClient) : this(
        Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: baseApiUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory())
            .build()
    )

    /**
     * Retrofit builds an implementation of the given service interface on each call.
     */
    fun <T : Any> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)

    companion object {
        const val BASE_URL_PROPERTY = "masterpass.baseApiUrl"
    }
}

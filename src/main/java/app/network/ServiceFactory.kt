package app.network

import retrofit2.Retrofit

class ServiceFactory(private val retrofit: Retrofit) {

    /**
     * Retrofit builds an implementation of the given service interface on each call.
     */
    fun <T : Any> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)
}

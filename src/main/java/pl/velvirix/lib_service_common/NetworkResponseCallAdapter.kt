/*
 * Bridges Retrofit to NetworkResponseCall: responseType tells Retrofit which body type to
 * deserialize, and adapt wraps each raw Call together with the error-body converter.
 */
package pl.velvirix.lib_service_common

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

@Suppress("UNCHECKED_CAST")
internal class NetworkResponseCallAdapter<S, E>(
        private val responseType: Type,
        private val errorBodyConverter: Converter<ResponseBody, *>
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> =
            NetworkResponseCall(call, errorBodyConverter)
}

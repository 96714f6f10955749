package pl.velvirix.lib_service_common

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

internal class NetworkResponseCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // only return types wrapped in `Call` are handled
        if (Call::class.java != CallAdapter.Factory.getRawType(returnType)) {
            // Returning null lets Retrofit try the next registered call adapter factory.
            return null
        }

        // check first that the return type is `ParameterizedType`
        val returnParamType =
            returnType as? ParameterizedType
                    ?: throw IllegalStateException("return type must be parameterized as Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>")

        // get the response type inside the `Call` type
        val responseType =
            CallAdapter.Factory.getParameterUpperBound(0, returnParamType)

        // if the response type is not NetworkResponse then we can't handle this type, so we return null
        if (CallAdapter.Factory.getRawType(responseType) != NetworkResponse::class.java) {
            // Returning null lets another factory handle Call<Foo> for non-NetworkResponse types.
            return null
        }

        // the response type is NetworkResponse and should be parameterized
        if (responseType !is ParameterizedType) {
            throw IllegalStateException("response must be parameterized as NetworkResponse<Foo> or NetworkResponse<out Foo>")

        }
        // For NetworkResponse<Foo, Err>, index 0 is Foo and index 1 is Err; the upper bound also
        // resolves `out Foo`.
        val responseBodyType =
            CallAdapter.Factory.getParameterUpperBound(0, responseType)

        val errorBodyType =
            CallAdapter.Factory.getParameterUpperBound(1, responseType)

        // The error converter is looked up once here, so a missing converter fails when the
        // adapter is created rather than on each response.
        val errorBodyConverter = retrofit.nextResponseBodyConverter<Any>(null, errorBodyType, annotations)

        return NetworkResponseCallAdapter<Any, Any>(responseBodyType, errorBodyConverter)
    }
}

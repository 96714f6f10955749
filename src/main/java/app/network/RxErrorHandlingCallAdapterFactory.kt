package app.network

import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import pl.weldarex.masterpass.model.network.MCWRetrofitException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets service methods return Single. Each subscription runs its own copy of the call; an HTTP
 * error, a network failure and anything else fail the Single with the matching
 * MCWRetrofitException, which the error status mapping reads.
 */
internal class RxErrorHandlingCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Single::class.java) return null
        check(returnType is ParameterizedType) { "Single return type must be parameterized as Single<Foo>" }
        return SingleCallAdapter<Any>(getParameterUpperBound(0, returnType), retrofit)
    }

    private class SingleCallAdapter<R : Any>(
        private val responseType: Type,
        private val retrofit: Retrofit
    ) : CallAdapter<R, Single<R>> {

        override fun responseType(): Type = responseType

        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<R>): Single<R> = Single.create { emitter ->
            val request = call.clone()
            emitter.setCancellable { request.cancel() }
            try {
                val response = request.execute()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    emitter.onSuccess(body)
                } else if (response.isSuccessful && responseType == Unit::class.java) {
                    // 204 and 205 replies have no body at all, which a Unit result expects.
                    emitter.onSuccess(Unit as R)
                } else {
                    emitter.tryOnError(
                        MCWRetrofitException.createHttpException(
                            response.raw().request.url.toString(),
                            response as Response<Any>,
                            retrofit
                        )
                    )
                }
            } catch (e: IOException) {
                emitter.tryOnError(MCWRetrofitException.createNetworkException(e))
            } catch (e: Throwable) {
                emitter.tryOnError(MCWRetrofitException.createUnexpectedException(e))
            }
        }
    }
}

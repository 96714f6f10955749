/*
 * Wraps a Retrofit call so that every outcome, including transport failures and HTTP errors,
 * reaches the callback as a successful Response holding a NetworkResponse. enqueue forwards to the
 * delegate and turns its onResponse or onFailure into a success or failure variant, while cancel,
 * timeout and the state queries pass straight through. Error bodies are parsed with the supplied
 * converter, and anything that cannot be mapped becomes UnknownError. Only asynchronous use works,
 * since execute throws.
 */
package pl.velvirix.lib_service_common

import java.io.IOException
import java.net.HttpURLConnection

import okio.Timeout

import okhttp3.Headers
import okhttp3.Request
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

internal class NetworkResponseCall<S, E>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, *>
) : Call<NetworkResponse<S, E>> {

    override fun isExecuted() = delegate.isExecuted()

    override fun cancel() = delegate.cancel()

    override fun request(): Request = delegate.request()

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        return delegate.enqueue(object : Callback<S> {
            // No response exists here, so code is null; an IOException becomes NetworkError, and
            // any other throwable becomes UnknownError.
            override fun onFailure(call: Call<S>, throwable: Throwable) {
                val url = call.request().url.toString()

                val networkResponse =
                    when (throwable) {
                        is IOException -> NetworkResponse.Failure.NetworkError(
                            throwable,
                            url,
                            null
                        )
                        else -> NetworkResponse.Failure.UnknownError(
                            throwable,
                            url,
                            null
                        )
                    }

                // Failures are also wrapped in Response.success, so callers read a NetworkResponse
                // instead of handling onFailure.
                callback.onResponse(this@NetworkResponseCall, Response.success(networkResponse))
            }

            override fun onResponse(call: Call<S>, response: Response<S>) {
                val responseCode = response.code()
                val url = response.raw().request.url.toString()

                // isSuccessful covers codes 200 through 299; everything else, 3xx included, goes
                // to createErrorResponse.
                val networkResponse = if (response.isSuccessful) {
                    createSuccessResponse(response.body(), responseCode, url)
                } else {
                    createErrorResponse(
                        response.errorBody(),
                        responseCode,
                        url,
                        response.headers()
                    )
                }

                callback.onResponse(this@NetworkResponseCall, Response.success(networkResponse))
            }

        })
    }

    /**
     * Synchronous execution is refused, so this wrapper works only through enqueue.
     */
    override fun execute(): Response<NetworkResponse<S, E>> {
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled()
    }

    /**
     * Clones the delegate so the copy can be enqueued on its own, keeping the same error
     * converter.
     */
    override fun clone(): Call<NetworkResponse<S, E>> {
        return NetworkResponseCall(delegate.clone(), errorConverter)
    }

    private fun createSuccessResponse(
        body: S?,
        responseCode: Int,
        url: String
    ): NetworkResponse<S, E> {
        // A 2xx with a null body is NoContent only for 204; for example, a 200 or 205 with no body
        // becomes UnknownError carrying that code.
        return if (body != null) {
            NetworkResponse.Success.Content(body)
        } else if (responseCode == 204) {
            NetworkResponse.Success.NoContent
        } else {
            NetworkResponse.Failure.UnknownError(
                IllegalStateException("empty body without 204 status code"),
                url,
                responseCode
            )
        }

    }

    private fun createErrorResponse(
        errorBody: ResponseBody?,
        responseCode: Int,
        url: String,
        headers: Headers
    ): NetworkResponse<S, E> {
        return when {
            // 301 and 302 are reported as redirections to the "Location" header
            responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP ->
                NetworkResponse.Failure.Redirection(
                    headers.get("Location")
                        ?: "", url, responseCode
                )
            else -> {
                val errorBodyConv =
                    if (errorBody != null && errorBody.contentLength() != 0L) {
                        try {
                            // Any converter exception becomes null, so a malformed error body
                            // yields UnknownError instead of throwing inside the callback.
                            errorConverter.convert(errorBody)
                        } catch (exception: Exception) {
                            null
                        }
                    } else {
                        null
                    }

                // For example, a 404 whose body the converter parses becomes ApiError(body, 404,
                // url), while a 500 with an empty body becomes UnknownError carrying code 500.
                if (errorBodyConv != null) {
                    NetworkResponse.Failure.ApiError(errorBodyConv, responseCode, url)
                } else {
                    NetworkResponse.Failure.UnknownError(
                        IllegalStateException(
                            "cannot convert errorBody: " + try {
                                // The body text is read here only to build the message, and a read
                                // failure is caught so the error result is still produced.
                                errorBody?.string()
                            } catch (exception: Exception) {
                                ""
                            }
                        ), url, responseCode
                    )
                }
            }
        }
    }
}

/*
 * Wraps a failed Retrofit call in one unchecked exception whose kind separates an HTTP error
 * response from a network I/O failure and from any other error. Each factory method fills only the
 * fields its kind uses and leaves the others null.
 */
package pl.weldarex.masterpass.model.network

import java.io.IOException
import retrofit2.Response
import retrofit2.Retrofit

internal class MCWRetrofitException(override val message: String?, private val url: String?, val response: Response<Any>?, val kind: Kind, private val exception: Throwable?, private val retrofit: Retrofit?) : RuntimeException() {

    enum class Kind {
        NETWORK,
        HTTP,
        UNEXPECTED
    }

    companion object ExceptionFactory {

        fun createHttpException(url: String, response: Response<Any>, retrofit: Retrofit): MCWRetrofitException {
            // Joins the status code and reason phrase, so a 404 response with reason Not Found
            // gives "404 Not Found".
            val message = response.code().toString() + " " + response.message()
            return MCWRetrofitException(message, url, response, Kind.HTTP, null, retrofit)
        }

        /**
         * The message and cause come from the IOException, while url, response and retrofit stay
         * null.
         */
        fun createNetworkException(exception: IOException): MCWRetrofitException {
            return MCWRetrofitException(exception.message, null, null, Kind.NETWORK, exception, null)
        }

        fun createUnexpectedException(exception: Throwable): MCWRetrofitException {
            return MCWRetrofitException(exception.message, null, null, Kind.UNEXPECTED, exception, null)
        }
    }
}

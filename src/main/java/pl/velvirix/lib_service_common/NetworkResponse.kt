/*
 * Models the outcome of a call as a closed hierarchy: a success with or without a body, or one of
 * four failure kinds, each carrying the request URL and, where known, the HTTP status.
 */
package pl.velvirix.lib_service_common

import java.io.IOException

sealed class NetworkResponse<out S, out E> {
    sealed class Success<out T : Any> : NetworkResponse<T, Nothing>() {
        data class Content<out T : Any>(val body: T) : Success<T>()
        object NoContent : Success<Nothing>()
    }

    /**
     * code is nullable because transport and other failures raised before any response arrives
     * have no status; ApiError overrides it as a non-null Int.
     */
    sealed class Failure<out T : Any> : NetworkResponse<Nothing, Nothing>() {
        abstract val code: Int?
        abstract val url: String

        data class ApiError<out T : Any>(
                val body: T,
                override val code: Int,
                override val url: String
        ) : Failure<T>()

        data class NetworkError(
                val error: IOException,
                override val url: String,
                override val code: Int?
        ) : Failure<Nothing>()

        data class Redirection(
                val redirectionUrl: String,
                override val url: String,
                override val code: Int?
        ): Failure<Nothing>()

        data class UnknownError(
                val error: Throwable?,
                override val url: String,
                override val code: Int?
        ) : Failure<Nothing>()
    }
}

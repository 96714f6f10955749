/*
 * Converts NetworkResponse values into ResponseResult. Success variants become a Success value,
 * and each Failure variant becomes a Throwable through toError. The variants differ only in how a
 * 204 NoContent is handled. An ApiError failure is turned into an exception by a caller-supplied
 * factory that receives the decoded error body, the HTTP code and the URL; the other failure kinds
 * map to fixed exception types.
 */
package pl.velvirix.lib_service_common.util

import pl.velvirix.lib_common.error.ApiHttpException
import pl.velvirix.lib_common.error.ApiNetworkException
import pl.velvirix.lib_common.error.ApiRedirectionException
import pl.velvirix.lib_common.error.ApiUnknownException
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service_common.NetworkResponse
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

/**
 * Ignores the error body, and the code!! throws NullPointerException if the code is null.
 */
val defaultFactory: Function3<Any?, Int?, String, Throwable> = { _, code, url ->
  ApiHttpException(code!!, url)
}

fun NetworkResponse<Unit, Boolean>.toBooleanResult(): ResponseResult<Boolean> {
  return when (this) {
    is NetworkResponse.Success -> ResponseResult.Success(true)
    is NetworkResponse.Failure<*> -> {
      // A 404 becomes Success(false) rather than a failure, while any other failure code is
      // reported as an error.
      if (this.code == 404) {
        ResponseResult.Success(false)
      } else {
        ResponseResult.Failure(toError(defaultFactory))
      }
    }
  }
}

fun <E> NetworkResponse<Unit, E>.toUnitResult(
  failureErrorFactory: Function3<E, Int, String, Throwable>
): ResponseResult<Unit> {
  return when (this) {
    is NetworkResponse.Success -> ResponseResult.Success(Unit)
    is NetworkResponse.Failure<*> -> ResponseResult.Failure(toError(failureErrorFactory))
  }
}

fun <S, E> NetworkResponse<S?, E>.toNullableResult(
  failureErrorFactory: Function3<E, Int, String, Throwable>
): ResponseResult<S?> {
  return when (this) {
    is NetworkResponse.Success.Content -> ResponseResult.Success(this.body)
    is NetworkResponse.Success.NoContent -> ResponseResult.Success(null)
    is NetworkResponse.Failure<*> -> ResponseResult.Failure(toError(failureErrorFactory))
  }
}

fun <S, E> NetworkResponse<S, E>.toOptionalResult(
  failureErrorFactory: Function3<E, Int, String, Throwable>
): ResponseResult<Optional<S & Any>> {
  return when (this) {
    is NetworkResponse.Success.Content -> ResponseResult.Success(
      this.body.toOptional()
    )
    is NetworkResponse.Success.NoContent -> ResponseResult.Success(None)
    is NetworkResponse.Failure<*> -> ResponseResult.Failure(toError(failureErrorFactory))
  }
}

/**
 * Always builds the Content variant, so 5.toSuccess() gives Content(5) and never NoContent.
 */
fun <T : Any> T.toSuccess(): NetworkResponse.Success<T> {
  return NetworkResponse.Success.Content(this)
}

fun <S, E> NetworkResponse<S, E>.toResponseResult(
  failureErrorFactory: Function3<E, Int, String, Throwable>
): ResponseResult<S> {
  return when (this) {
    is NetworkResponse.Success.Content -> ResponseResult.Success(this.body)
    is NetworkResponse.Success.NoContent -> error("204 no content is not allowed here, if you want to handle 204 use toOptionalResult")
    is NetworkResponse.Failure<*> -> ResponseResult.Failure(toError(failureErrorFactory))
  }
}

fun <S> NetworkResponse<S, *>.toDefaultResponseResult(): ResponseResult<S> {
  // A star-projected E is accepted because defaultFactory takes its body as Any?.
  return toResponseResult(defaultFactory)
}

/**
 * The cast of the body to E is not checked at runtime, so a body of another type only fails once
 * the factory uses it.
 */
@Suppress("UNCHECKED_CAST")
fun <E> NetworkResponse.Failure<*>.toError(
  factory: Function3<E, Int, String, Throwable>
): Throwable {
  return when (this) {
    // The call adapter decodes an error body with the converter for the API's error type E.
    is NetworkResponse.Failure.ApiError -> factory(this.body as E, this.code, this.url)
    is NetworkResponse.Failure.NetworkError -> ApiNetworkException(this.error, this.code, this.url)
    is NetworkResponse.Failure.Redirection -> ApiRedirectionException(this.redirectionUrl, this.code, this.url)
    is NetworkResponse.Failure.UnknownError -> ApiUnknownException(this.error, this.code, this.url)
  }
}

package pl.velvirix.lib_service.util

import pl.velvirix.lib_common.error.ApiHttpException
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.error.ApiError
import pl.velvirix.lib_service.error.ApiErrorException
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.error.ApiTokenException
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.TokenErrorResponse
import pl.velvirix.lib_service_common.NetworkResponse
import pl.velvirix.lib_service_common.util.toBooleanResult
import pl.velvirix.lib_service_common.util.toError
import pl.velvirix.lib_service_common.util.toNullableResult
import pl.velvirix.lib_service_common.util.toOptionalResult
import pl.velvirix.lib_service_common.util.toResponseResult
import pl.velvirix.lib_service_common.util.toUnitResult
import com.gojuno.koptional.Optional

/**
 * Every factory takes the decoded error body, the HTTP status code and the request URL, in that
 * order, and builds the Throwable for a failure.
 */
internal val apiErrorExceptionFactory =
    { body: ApiError, code: Int, url: String -> ApiErrorException(code, url, body) }

/**
 * If the body has neither item errors nor a top-level message, this falls back to a plain
 * ApiHttpException with only the code and URL.
 */
internal val errorCollectionExceptionFactory = { body: ErrorCollection, code: Int, url: String ->
    val errors: List<ApiError> = body.toApiErrorList()
    if (errors.isNotEmpty()) ApiErrorsException(code, url, errors) else ApiHttpException(code, url)
}

/**
 * Missing error fields become empty strings, so ApiTokenException always receives non-null text.
 */
internal val tokenExceptionFactory = { body: TokenErrorResponse, code: Int, url: String ->
    ApiTokenException(
        code, url,
        body.error.orEmpty(),
        body.errorDescription.orEmpty(),
    )
}

// region util

private fun ErrorCollection.toApiErrorList(): List<ApiError> {
    // A null errorsValue gives an empty list rather than failing.
    val errors = this.errors?.map {
        ApiError(it.code, it.message, it.context)
    }.orEmpty()
    // The top-level message becomes one extra ApiError with code "message". For example, two item
    // errors plus a message give three entries, with the message last.
    val generalError = message?.let { ApiError("message", it) }
    return errors + listOfNotNull(generalError)
}

// endregion
// region Extension

/**
 * Build [ResponseResult] of type Unit from [NetworkResponse] of type [Unit]
 * and [ApiError] error type. Errors will be mapped to [ApiErrorException].
 *
 * @return [ResponseResult]
 */
fun NetworkResponse<Unit, ApiError>.toResponseFromApiError(): ResponseResult<Unit> =
    toUnitResult(apiErrorExceptionFactory)

/**
 * Build [ResponseResult] of type Unit from [NetworkResponse] of type [Unit]
 * and [ErrorCollection] error type. Errors will be mapped to [ApiErrorsException],
 * or to [ApiHttpException] when the collection holds no errors.
 *
 * @return [ResponseResult]
 */
fun NetworkResponse<Unit, ErrorCollection>.toResponseFromErrorCollection(): ResponseResult<Unit> =
    toUnitResult(errorCollectionExceptionFactory)

/**
 * Build [ResponseResult] of the generic type [S]
 * from [NetworkResponse] containing generic type [S]
 * and [ErrorCollection] error type.
 * Errors will be mapped to [ApiErrorsException],
 * or to [ApiHttpException] when the collection holds no errors.
 *
 * @return [ResponseResult] of the generic type [S]
 */
fun <S : Any?> NetworkResponse<S?, ErrorCollection>.toGenericResponse(): ResponseResult<S?> =
    toNullableResult(errorCollectionExceptionFactory)

/**
 * This maps failures with errorCollectionExceptionFactory like toGenericResponse, but builds the
 * result with toOptionalResult.
 */
internal fun <S : Any> NetworkResponse<S, ErrorCollection>.toGenericResponseWithErrors(): ResponseResult<Optional<S>> =
    toOptionalResult(errorCollectionExceptionFactory)

/**
 * Build [ResponseResult] of the generic type [S]
 * from [NetworkResponse] containing generic type [S]
 * and [ApiError] error type.
 * Errors will be mapped to [ApiErrorException].
 *
 * @return [ResponseResult] containing generic type [S]
 */
fun <T> NetworkResponse<T, ApiError>.toGenericResponseFromApiError(): ResponseResult<T> =
    toResponseResult(apiErrorExceptionFactory)

/**
 * Build [ResponseResult] of type [Boolean]
 * from [NetworkResponse] of type [Unit]
 * and [Boolean] error type.
 *
 * @return [ResponseResult] of type [Boolean]
 */
fun NetworkResponse<Unit, Boolean>.toBooleanResponse(): ResponseResult<Boolean> =
    toBooleanResult()

/**
 *  Build [ResponseResult] of generic type [T]
 *  from [NetworkResponse] containing
 *  the generic type and [ErrorCollection] error type.
 *  Errors will be mapped to [ApiErrorsException],
 *  or to [ApiHttpException] when the collection holds no errors.
 *
 * @return [ResponseResult] of the generic type [T]
 */
fun <T : Any> NetworkResponse<out T, ErrorCollection>.toGenericErrorCollectionResponse(): ResponseResult<T> =
    toResponseResult(errorCollectionExceptionFactory)

/**
 * Build [ResponseResult] of generic type [T]
 * from [NetworkResponse] containing
 * the generic type and [TokenErrorResponse] error type.
 * Errors will be mapped to [ApiTokenException].
 *
 * @return [ResponseResult] of the generic type [T]
 */
fun <T : Any> NetworkResponse<out T, TokenErrorResponse>.toGenericTokenResponse(): ResponseResult<T> =
    toResponseResult(tokenExceptionFactory)

/**
 * Build [ApiHttpException] from [NetworkResponse]
 * wrapped in [NetworkResponse.Failure]
 * containing error of type [ErrorCollection].
 *
 * @return [Throwable]
 */
internal fun NetworkResponse.Failure<ErrorCollection>.toErrorCollectionThrowable(): Throwable =
    toError(errorCollectionExceptionFactory)

/**
 * Build [ApiTokenException] from [NetworkResponse]
 * wrapped in [NetworkResponse.Failure]
 * containing error of type [TokenErrorResponse].
 *
 * @return [Throwable]
 */
internal fun NetworkResponse.Failure<TokenErrorResponse>.toTokenErrorThrowable(): Throwable =
    toError(tokenExceptionFactory)

// endregion

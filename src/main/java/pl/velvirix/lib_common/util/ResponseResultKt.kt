package pl.velvirix.lib_common.util

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import pl.velvirix.lib_common.orDefault

/** Return success result with [Unit] value */
fun successUnit(): ResponseResult<Unit> = ResponseResult.Success(Unit)

/** Return success result with null value */
fun <T> nullResult(): ResponseResult<T?> = ResponseResult.Success(null)

/**
 * Return result with new value as success or error (if [ResponseResult] is Error
 */
fun <T> ResponseResult<Unit>.withValue(value: T): ResponseResult<T> {
    // An Error cannot be returned as it is because its type parameter changes, so it is rebuilt
    // around the same throwable.
    return when (this) {
        is ResponseResult.Failure -> ResponseResult.Failure(exception)
        is ResponseResult.Success -> ResponseResult.Success(value)
    }
}

/**
 * Return result as unit ignoring error / success value in case of error
 */
suspend fun ResponseResult<Unit>.unitIfFailure(): ResponseResult<Unit> {
    // Every Error becomes Success(Unit) and its throwable is dropped. Success passes through
    // unchanged.
    return if (this is ResponseResult.Failure) ResponseResult.Success(Unit) else this
}

/**
 * Transform exception into [ResponseResult.Failure]
 */
fun <T> Throwable.toFailure(): ResponseResult.Failure<T> {
    return ResponseResult.Failure(this)
}

/**
 * Return result as error value is null or nothing
 */
suspend fun <T> ResponseResult<T?>.requireValue(): ResponseResult<T> {
    return when (this) {
        is ResponseResult.Failure -> ResponseResult.Failure(exception)
        is ResponseResult.Success -> try {
            // A null success value becomes an Error holding IllegalStateException, e.g.
            // Success(null) gives Error("Value is null").
            value?.toSuccess().orDefault(IllegalStateException("Value is null").toFailure())
        } catch (exception: Exception) {
            ResponseResult.Failure(exception)
        }
    }
}

/**
 * Return value as result of success or error
 */
fun <T> T.toSuccess(): ResponseResult.Success<T> {
    return ResponseResult.Success(this)
}

/**
 * Invoke [invocation] and return it result as [ResponseResult]
 */
inline fun <T> result(invocation: () -> T): ResponseResult<T> {
    return try {
        ResponseResult.Success(invocation())
    } catch (exception: Exception) {
        // Coroutine cancellation is rethrown rather than wrapped, so a cancelled caller stops
        // instead of getting an Error. java.util.concurrent.CancellationException is the type
        // kotlinx.coroutines cancels with. Only Exception is caught, so other Throwables
        // propagate.
        if (exception is CancellationException) {
            throw exception
        }
        ResponseResult.Failure(exception)
    }
}

/**
 * Keep some optional value, otherwise return result of [mapper]
 */
suspend fun <I : Any> ResponseResult<Optional<I>>.flatMapNone(
    mapper: suspend () -> ResponseResult<Optional<I>>
): ResponseResult<Optional<I>> {
    return when (this) {
        is ResponseResult.Failure -> ResponseResult.Failure(exception)
        is ResponseResult.Success -> try {
            // A None is replaced by whatever mapper returns, including its Error. An exception
            // thrown by mapper is caught below and wrapped.
            when (val optional = value) {
                is Some -> ResponseResult.Success(optional)
                is None -> mapper()
            }
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            ResponseResult.Failure(exception)
        }
    }
}

/**
 * Keep some optional value, otherwise replace it with optional returned by [mapper]
 */
suspend fun <I : Any> ResponseResult<Optional<I>>.flatMapNoneSupplier(
    mapper: () -> Optional<I>
): ResponseResult<Optional<I>> {
    return when (this) {
        is ResponseResult.Failure -> ResponseResult.Failure(exception)
        is ResponseResult.Success -> result {
            when (val optional = value) {
                is Some -> optional
                is None -> mapper()
            }
        }
    }
}

/**
 * Map some optional value into result returned by [mapper], none is kept
 */
suspend fun <I : Any, O : Any> ResponseResult<Optional<I>>.flatMapSome(
    mapper: suspend (I) -> ResponseResult<Optional<O>>
): ResponseResult<Optional<O>> {
    return when (this) {
        is ResponseResult.Failure -> ResponseResult.Failure(exception)
        is ResponseResult.Success -> try {
            when (val optional = value) {
                is Some -> mapper(optional.value)
                is None -> ResponseResult.Success(optional)
            }
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            ResponseResult.Failure(exception)
        }
    }
}

/**
 * Map some optional value with [mapper], none is kept
 */
suspend fun <I : Any, O : Any> ResponseResult<Optional<I>>.mapSome(
    mapper: (I) -> Optional<O>
): ResponseResult<Optional<O>> {
    return when (this) {
        is ResponseResult.Failure -> ResponseResult.Failure(exception)
        is ResponseResult.Success -> try {
            when (val optional = value) {
                is Some -> ResponseResult.Success(mapper(optional.value))
                is None -> ResponseResult.Success(optional)
            }
        } catch (exception: Exception) {
            ResponseResult.Failure(exception)
        }
    }
}

/**
 * Flatten [Optional] value of [ResponseResult] into nullable value
 */
fun <T : Any> ResponseResult<Optional<T>>.flattenOptional(): ResponseResult<T?> {
    return when (this) {
        is ResponseResult.Failure -> ResponseResult.Failure(exception)
        is ResponseResult.Success -> value.toNullable().toSuccess()
    }
}

/**
 * Change success value of result to optional
 */
suspend fun <T : Any> ResponseResult<T?>.toOptional(): ResponseResult<Optional<T>> {
    return when (this) {
        is ResponseResult.Failure -> ResponseResult.Failure(exception)
        is ResponseResult.Success -> result {
            value.toOptional()
        }
    }
}

/**
 * Return some optional value or error when optional is none
 */
suspend fun <T : Any> ResponseResult<Optional<T>>.optionalValue(): ResponseResult<T> {
    return when (this) {
        is ResponseResult.Failure -> ResponseResult.Failure(exception)
        is ResponseResult.Success -> try {
            val optional = value
            if (optional is Some) {
                result { optional.value }
            } else {
                // None is turned into an Error with IllegalStateException rather than a null
                // success.
                ResponseResult.Failure(IllegalStateException("Optional value is None"))
            }
        } catch (exception: Exception) {
            ResponseResult.Failure(exception)
        }
    }
}

/**
 * Execute [Flow.first]
 * Return [ResponseResult.Success] with value or [ResponseResult.Failure] if error occurs
 * Throw [CancellationException] if it is thrown
 */
suspend fun <T> Flow<T>.firstAsResult(): ResponseResult<T> {
    // An empty flow makes first() throw NoSuchElementException, which comes back as an Error.
    return result { first() }
}

/**
 * Return some optional value or result of [mapper]
 */
suspend fun <T : Any> ResponseResult<Optional<T>>.someOrElse(mapper: () -> ResponseResult<T>): ResponseResult<T> {
    return someOrElseLazy(this, mapper)
}

/**
 * Inline, so mapper runs in the caller's context. Its exceptions, like those of the lookup, are
 * turned into an Error.
 */
private suspend inline fun <T : Any> someOrElseLazy(
    result: ResponseResult<Optional<T>>,
    mapper: () -> ResponseResult<T>
): ResponseResult<T> {
    return when (result) {
        is ResponseResult.Failure -> ResponseResult.Failure(result.exception)
        is ResponseResult.Success -> try {
            when (val optional = result.value) {
                is Some -> ResponseResult.Success(optional.value)
                is None -> mapper()
            }
        } catch (exception: Exception) {
            ResponseResult.Failure(exception)
        }
    }
}

/**
 * Combine both success values into a pair or return the first error
 */
fun <T1, T2> ResponseResult<T1>.zip(other: ResponseResult<T2>): ResponseResult<Pair<T1, T2>> {
    return when {
        // The receiver's error wins. When both are Error, the error of other is dropped.
        this is ResponseResult.Failure -> ResponseResult.Failure(exception)
        other is ResponseResult.Failure -> ResponseResult.Failure(other.exception)
        else -> {
            val first = this as ResponseResult.Success<T1>
            val second = other as ResponseResult.Success<T2>
            result { first.value to second.value }
        }
    }
}

/*
 * Holds either a value or a throwable, and its operators chain further steps on whichever case is
 * present. Most operators run a caller lambda inside try and turn an Exception it throws into a
 * Failure, so later steps see that failure rather than a thrown error. getOrThrow and the throwIf
 * methods instead rethrow a stored exception out of the chain.
 */
package pl.velvirix.lib_common.util

import java.util.concurrent.CancellationException
import pl.velvirix.lib_common.exhaustive

sealed class ResponseResult<out T> {
    data class Success<T>(val value: T) : ResponseResult<T>()
    data class Failure<T>(val exception: Throwable) : ResponseResult<T>()

    companion object {
        /**
         * Runs [block] and wraps its value in a Success; an Exception it throws, cancellation
         * included, becomes a Failure.
         */
        inline fun <T> of(block: () -> T): ResponseResult<T> {
            // Only Exception is caught, so an Error thrown by block escapes unwrapped.
            return try {
                Success(block())
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }

    /**
     * Runs block only on a Failure and returns the same instance; if block itself throws, the new
     * exception replaces the original one.
     */
    suspend inline fun onFailure(block: (error: Throwable) -> Unit): ResponseResult<T> {
        return when (this) {
            is Success -> this
            is Failure -> try {
                block(exception)
                this
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }

    /**
     * Runs block on either case, so a throw from block turns even a Success into a Failure.
     */
    suspend inline fun tapResult(block: (result: ResponseResult<T>) -> Unit): ResponseResult<T> {
        return try {
            block(this)
            this
        } catch (e: Exception) {
            Failure(e)
        }
    }

    suspend inline fun onSuccess(block: (value: T) -> Unit): ResponseResult<T> {
        return when (this) {
            is Success -> try {
                block(value)
                this
            } catch (e: Exception) {
                Failure(e)
            }

            is Failure -> this
        }
    }

    /**
     * mapper returns a ResponseResult, so a Success can become a Failure; a Failure is rebuilt
     * only to change its type parameter.
     */
    suspend inline fun <R> map(mapper: (t: T) -> ResponseResult<R>): ResponseResult<R> {
        return when (this) {
            is Success -> try {
                mapper(value)
            } catch (e: Exception) {
                Failure(e)
            }

            is Failure -> Failure(exception)
        }
    }

    /**
     * If onSuccess throws, onFailure receives that exception; if onFailure throws, it is called
     * once more with its own exception, and a throw there escapes.
     */
    suspend inline fun fold(
        onFailure: (value: Throwable) -> Unit = {},
        onSuccess: (value: T) -> Unit = {},
    ) {
        when (this) {
            is Success -> try {
                onSuccess(value)
            } catch (e: Exception) {
                onFailure(e)
            }

            is Failure -> try {
                onFailure(exception)
            } catch (e: Exception) {
                onFailure(e)
            }
        }.exhaustive
    }

    fun getOrDefault(defaultValue: @UnsafeVariance T): T {
        return when (this) {
            is Success -> value
            is Failure -> defaultValue
        }
    }

    fun getOrNull(): T? {
        return when (this) {
            is Success -> value
            is Failure -> null
        }
    }

    fun getOrThrow(): T {
        return when (this) {
            is Success -> value
            is Failure -> throw exception
        }
    }

    fun toUnit(): ResponseResult<Unit> {
        return when (this) {
            is Success -> Success(Unit)
            is Failure -> Failure(exception)
        }
    }

    /**
     * Unlike map, mapper returns a plain value; a CancellationException it throws is rethrown
     * after wrapping so cancellation still propagates, while other exceptions stay as a Failure.
     */
    suspend inline fun <R> mapCatching(mapper: (T) -> R): ResponseResult<R> {
        return when (this) {
            is Success -> (
                try {
                    Success(mapper(value)) as ResponseResult<R>
                } catch (e: Exception) {
                    Failure<R>(e)
                }
                ).also {
                    if (it is Failure && it.exception is CancellationException) {
                        throw it.exception
                    }
                }

            is Failure -> Failure(exception)
        }
    }

    /**
     * A Failure is replaced by whatever transform returns, for example Success(default), so a
     * failed step can become a value.
     */
    suspend inline fun recover(transform: (Throwable) -> ResponseResult<@UnsafeVariance T>): ResponseResult<T> {
        return when (this) {
            is Success -> Success(value)
            is Failure -> try {
                transform(exception)
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }

    /**
     * reified E allows the runtime type check; a failure of another type passes through unchanged.
     */
    inline fun <reified E : Throwable> throwIfFailureTyped(): ResponseResult<T> {
        return when (this) {
            is Success -> this
            is Failure -> if (exception is E) throw exception else this
        }
    }

    fun throwIfFailure(): ResponseResult<T> {
        return when (this) {
            is Success -> this
            is Failure -> throw this.exception
        }
    }
}

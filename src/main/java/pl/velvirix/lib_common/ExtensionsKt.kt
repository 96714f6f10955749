/*
 * Extension helpers: Flow operators that unwrap or transform koptional Optional elements, a
 * ResponseResult converter that wraps success values in Optional, unchecked casts, null-to-default
 * fallbacks, decimal rounding, and collection toggling and insertion. The Optional Flow operators
 * cast every element to Optional at runtime, so any other element type fails when the flow is
 * collected.
 */
package pl.velvirix.lib_common

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlin.math.round
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import pl.velvirix.lib_common.util.ResponseResult

/**
 * Null elements stay null and skip the mapper; only non-null elements are replaced by the mapper's
 * result.
 */
fun <I : Any, O> Flow<I?>.mapNonNullable(mapper: suspend (I) -> O): Flow<O?> = map {
    @Suppress("SENSELESS_COMPARISON")
    return@map if (it != null) mapper(it) else null
}

inline fun <reified T> Any?.castNullable(): T? = this as? T

inline fun <reified T> Any?.cast(): T = this as T

fun emptyAction(): () -> Unit = {}

/**
 * A null success value becomes None through toOptional; an exception while wrapping becomes a
 * Failure, but a CancellationException is rethrown so coroutine cancellation still propagates.
 */
suspend fun <I> ResponseResult<I>.mapResponseResult(): ResponseResult<Optional<*>> {
    return when (this) {
        is ResponseResult.Success -> {
            try {
                ResponseResult.Success(value.toOptional())
            } catch (e: Exception) {
                ResponseResult.Failure<Optional<*>>(e)
                    .also { if (it.exception is CancellationException) throw it.exception }
            }
        }
        is ResponseResult.Failure -> ResponseResult.Failure(this.exception)
    }
}

/**
 * Drops None elements and emits the value held by each Some.
 */
fun <I> Flow<I>.filterSome(): Flow<Any?> {
    return filter { it.cast<Optional<*>>() is Some }
        .map { it.cast<Optional<*>>().toNullable()!! }
}

fun <I> Flow<I>.mapToNullable(): Flow<Any?> = map { it.cast<Optional<*>>().toNullable() }

/**
 * None elements are emitted unchanged, so the output mixes mapped values with None objects.
 */
fun <I, O> Flow<I>.mapSome(mapper: suspend (Any?) -> O): Flow<Any?> = map {
    when (val nullable = it.cast<Optional<*>>()) {
        is Some -> mapper(nullable.value)
        is None -> nullable
    }
}

/**
 * The mapper runs again for each None element, not once per flow.
 */
fun <I> Flow<I>.switchIfNone(mapper: () -> Any?): Flow<Any?> = map {
    when (val nullable = it.cast<Optional<*>>()) {
        is Some -> nullable.value
        is None -> mapper()
    }
}

val Any?.exhaustive: Unit
    get() = Unit

fun Any.identityHash() = System.identityHashCode(this)

fun Int?.intOrZero() = this ?: 0

fun Double?.doubleOrZero() = this ?: 0.0

fun Long?.longOrZero() = this ?: 0L

fun Float?.floatOrZero() = this ?: 0f

fun BigDecimal?.bigDecimalOrZero() = this ?: BigDecimal.valueOf(0L)

fun Boolean?.booleanOrFalse() = this ?: false

fun Boolean?.booleanOrTrue() = this ?: true

/**
 * The multiplier is 10 to the power decimals, e.g. 1.23456 with 2 gives 123.456, rounded to 123.0,
 * then 1.23; zero or negative decimals leave the multiplier at 1 and round to a whole number.
 */
fun Double.roundToDecimals(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}

/**
 * Returns a new list; removal drops every equal occurrence, and addition appends at the end.
 */
fun <I> List<I>.toggleListItem(value: I) =
    if (this.contains(value)) this.filterNot { it == value } else this + value

/**
 * Toggles on a copy, so the receiver set is left unchanged.
 */
fun <I> Set<I>.toggleSetItem(value: I) = toMutableSet().apply {
    if (this.contains(value)) this.remove(value) else this.add(value)
}

/**
 * An index equal to size appends; any index outside 0..size is ignored instead of throwing.
 */
fun <T> MutableList<T>.insertIfValid(index: Int, element: T) {
    if (index in 0..this.size) this.add(index, element)
}

inline infix fun <T> T?.orElseInvoke(block: () -> T): T = this ?: block()

infix fun <T> T?.orDefault(value: T): T = this ?: value

suspend inline infix fun <T> T?.orElseSuspend(crossinline block: suspend () -> T): T =
    this ?: block()

/**
 * None elements are replaced by fallbackValue.
 */
fun <I : Any> Flow<I>.optionalValueOr(fallbackValue: I): Flow<Any?> =
    map { (it.cast<Optional<*>>().toNullable() as I?) ?: fallbackValue }

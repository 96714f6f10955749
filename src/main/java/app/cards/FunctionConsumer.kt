package app.cards

import io.reactivex.functions.Consumer

/**
 * Wraps a Kotlin function as a Consumer, passing each value straight to the callback.
 */
internal class FunctionConsumer<T>(private val callback: (T) -> Unit) : Consumer<T> {

    override fun accept(value: T) {
        callback(value)
    }
}

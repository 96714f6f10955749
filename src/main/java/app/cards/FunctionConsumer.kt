package app.cards

import am.d_2

/**
 * Wraps a Kotlin function as a d_2, passing each value straight to the callback.
 */
internal class FunctionConsumer<T>(private val callback: (T) -> Unit) : d_2<T> {

    override fun accept(value: T) {
        callback(value)
    }
}

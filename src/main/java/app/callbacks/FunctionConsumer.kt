package app.callbacks

/**
 * Implementation of Consumer which consumes value with given function (or lambda)
 */
private class FunctionConsumer<T : Any>(private val function: (T) -> Unit) : io.reactivex.functions.Consumer<T> {
    /**
     * Forwards every accepted value to the wrapped function unchanged.
     */
    override fun accept(t: T) {
        function(t)
    }
}

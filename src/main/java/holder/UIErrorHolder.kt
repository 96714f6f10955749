package holder

/**
 * A state that may carry an error; error is null when there is none.
 */
interface UIErrorHolder<out E> {
    val error: E?
}

/*
 * Error callback that drops every Throwable; default for onError handlers.
 */
package app.extensions

internal object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}

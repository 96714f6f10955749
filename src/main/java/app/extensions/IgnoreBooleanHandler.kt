/*
 * Progress callback that ignores every value; default for onProgressChanged.
 */
package app.extensions

internal object IgnoreBooleanHandler : (Boolean) -> Unit {
    override fun invoke(progress: Boolean) = Unit
}

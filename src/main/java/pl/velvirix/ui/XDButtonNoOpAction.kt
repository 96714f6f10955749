/*
 * Shared empty click action; invoking it does nothing.
 */
package pl.velvirix.ui

internal object XDButtonNoOpAction : Function0<Unit> {

    override operator fun invoke() {
        // no-op
    }
}

/*
 * A second shared action that likewise does nothing when invoked.
 */
package pl.velvirix.ui

internal object XDButtonNoOpAction2 : Function0<Unit> {

    override operator fun invoke() {
        // no-op
    }
}

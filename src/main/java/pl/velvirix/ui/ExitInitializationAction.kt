/*
 * Finishes the main activity; the initialization error dialog uses it for its exit button.
 */
package pl.velvirix.ui

class ExitInitializationAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

/*
 * Finishes the given main activity when invoked and keeps no other state.
 */
package pl.velvirix.ui

class FinishActivityAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

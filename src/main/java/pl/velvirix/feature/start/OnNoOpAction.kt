/*
 * Singleton holding a parameterless handler whose call does nothing and returns Unit.
 */
package pl.velvirix.feature.start

object OnNoOpAction {
    fun onNoOpAction() { /* no-op */ }
}

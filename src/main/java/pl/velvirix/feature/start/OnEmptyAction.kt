/*
 * Singleton whose handler takes no input and returns immediately without any effect.
 */
package pl.velvirix.feature.start

object OnEmptyAction {
    fun onEmptyAction() { /* no-op */ }
}

/*
 * Runs the given action once, synchronously, and returns nothing.
 */
package pl.velvirix.ui.feature.box

internal fun ActionInvokeSuspend(action: () -> Unit) {
  action()
}

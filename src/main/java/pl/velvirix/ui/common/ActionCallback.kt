/*
 * Argumentless callback; being a fun interface, a lambda can implement it.
 */
package pl.velvirix.ui.common

fun interface ActionCallback {
    fun onAction()
}

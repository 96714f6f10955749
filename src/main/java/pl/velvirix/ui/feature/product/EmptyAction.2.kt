/*
 * A single shared no-argument function whose invoke does nothing.
 */
package pl.velvirix.ui.feature.product

private object ProductEmptyAction : () -> Unit {

    override fun invoke() {}
}

/*
 * Stateless singleton no-argument callback; invoking it has no effect.
 */
package pl.velvirix.ui.feature.box.common

internal object NoopAction : () -> Unit {
    override fun invoke() = Unit
}

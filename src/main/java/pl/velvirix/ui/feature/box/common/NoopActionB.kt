/*
 * Another no-argument singleton callback whose invocation just returns Unit.
 */
package pl.velvirix.ui.feature.box.common

internal object NoopActionB : () -> Unit {
    override fun invoke() = Unit
}

/*
 * No-argument callback that does nothing; the preview passes it as onCommandHandled.
 */
package pl.velvirix.feature.profile.informations

internal object CommandHandledNoOp : () -> Unit {
    override fun invoke() {}
}

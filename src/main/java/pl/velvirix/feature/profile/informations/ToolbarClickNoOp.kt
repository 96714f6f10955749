/*
 * No-argument callback that does nothing; the preview uses it for toolbar clicks.
 */
package pl.velvirix.feature.profile.informations

internal object ToolbarClickNoOp : () -> Unit {
    override fun invoke() {}
}

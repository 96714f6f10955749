/*
 * Supplies every Palette entry, in declaration order, as preview parameter values for previews.
 */
package pl.velvirix.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class PaletteStateHolder : PreviewParameterProvider<XDStatusBadge.Palette> {
    private val state = XDStatusBadge.Palette.entries.asSequence()

    override val values: Sequence<XDStatusBadge.Palette>
        get() = state
}

/*
 * Supplies every State value, in declaration order, as a parameter sequence for Compose previews.
 */
package pl.velvirix.ui.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class VariantStateProvider : PreviewParameterProvider<XDProductVariant.Data.State> {
    override val values: Sequence<XDProductVariant.Data.State> = XDProductVariant.Data.State.values().asSequence()
}

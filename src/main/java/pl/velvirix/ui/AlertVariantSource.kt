/*
 * Supplies every XDAlert.Variant entry, in declaration order, as Compose preview parameters.
 */
package pl.velvirix.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class AlertVariantSource : PreviewParameterProvider<XDAlert.Variant> {
    override val values: Sequence<XDAlert.Variant> = XDAlert.Variant.entries.asSequence()
}

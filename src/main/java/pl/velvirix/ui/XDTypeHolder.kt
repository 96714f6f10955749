/*
 * Supplies every XDHelper.Type entry, in declaration order, as preview parameters.
 */
package pl.velvirix.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class XDTypeHolder : PreviewParameterProvider<XDHelper.Type> {
    override val values: Sequence<XDHelper.Type> = XDHelper.Type.entries.asSequence()
}

/*
 * Supplies every XDCheckboxIcon.State entry, in declaration order, as a Compose preview parameter.
 */
package pl.velvirix.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class CheckboxStateHolder : PreviewParameterProvider<XDCheckboxIcon.State> {
    override val values: Sequence<XDCheckboxIcon.State> = XDCheckboxIcon.State.entries.asSequence()
}

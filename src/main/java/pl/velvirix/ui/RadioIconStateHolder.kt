/*
 * Supplies every XDRadioIcon.State entry as a Compose preview parameter.
 */
package pl.velvirix.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class RadioIconStateHolder : PreviewParameterProvider<XDRadioIcon.State> {

    override val values = XDRadioIcon.State.entries.asSequence()
}

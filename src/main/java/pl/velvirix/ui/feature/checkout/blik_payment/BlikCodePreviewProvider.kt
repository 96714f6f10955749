/*
 * Supplies two BLIK code inputs for Compose previews: a six-digit code with no error, and a
 * four-digit code paired with an error message.
 */
package pl.velvirix.ui.feature.checkout.blik_payment

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.util.toAnnotatedString

private class BlikCodePreviewProvider : PreviewParameterProvider<InputData> {
    override val values: Sequence<InputData> =
        sequenceOf(
            InputData(
                text = "123456".toAnnotatedString(),
            ),
            InputData(
                text = "1234".toAnnotatedString(),
                error = "Podano błędny kod BLIK. Spróbuj ponownie.".toDeferrableString(),
            ),
        )
}

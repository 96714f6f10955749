/*
 * Renders one gift card error as a rounded, danger-coloured row with a leading cross icon and a
 * text block chosen by ErrorAlertType. Dismissible types also get a trailing close button that
 * calls onCloseClick. CardLocked and TooManyTries show a bold title line followed by a
 * description, while the other types show a single message. A private preview renders ErrorAlert
 * once for each type listed in ErrorAlertTypeProvider.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import app.text.newLine
import pl.velvirix.R
import pl.velvirix.ui.Spacer
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun ErrorAlert(
    type: ErrorAlertType,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(XDThemeValues.radius.container)
    // Only IncorrectData, CardDepleted and CardExpired get a close button; CardLocked and
    // TooManyTries do not. The same flag cuts the row's end padding from 16dp to 8dp and adds the
    // trailing spacer and button.
    val showCloseIcon = type in listOf(
        ErrorAlertType.IncorrectData,
        ErrorAlertType.CardDepleted,
        ErrorAlertType.CardExpired,
    )

    Row(
        modifier = modifier
            .background(XDThemeValues.color.dangerColor100(), shape)
            .border(1.dp, XDThemeValues.color.dangerColor300(), shape)
            .padding(start = 16.dp, end = if (showCloseIcon) 8.dp else 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 10dp top padding pushes the icon down inside the vertically centred row, matching
        // the text's 10dp vertical padding.
        XDIcon(
            Modifier.padding(top = 10.dp),
            XDResources.Icon.CrossCircle20,
            tint = XDThemeValues.color.dangerColor500(),
        )

        Spacer(size = 8.dp)

        Text(
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.body,
            text = buildAnnotatedString {
                // The when covers every subclass of the sealed ErrorAlertType, so adding a new
                // type requires a new branch here before this compiles.
                when (type) {
                    ErrorAlertType.IncorrectData -> append(stringResource(R.string.add_gift_card_incorrect_data))
                    ErrorAlertType.CardLocked -> {
                        // Bold covers only the title and its line break; the description appended
                        // after this block stays in regular weight.
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.add_gift_card_card_locked_title))
                            append(String.newLine())
                        }
                        append(stringResource(R.string.add_gift_card_card_locked_description))
                    }

                    is ErrorAlertType.TooManyTries -> {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.add_gift_card_too_many_tries_title))
                            append(String.newLine())
                        }
                        // retryDate is passed as the format argument of the description resource,
                        // so its text appears inside that sentence.
                        append(stringResource(R.string.add_gift_card_too_many_tries_description, type.retryDate))
                    }

                    ErrorAlertType.CardDepleted -> append(stringResource(R.string.add_gift_card_card_depleted))
                    ErrorAlertType.CardExpired -> append(stringResource(R.string.add_gift_card_card_expired))
                }
            },
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 10.dp)
        )
        // The spacer and button exist only for dismissible types; the text's weight(1f) takes
        // whatever width is left either way.
        if (showCloseIcon) {
            Spacer(size = 8.dp)
            XDIconButton(
                onClick = onCloseClick,
                variant = XDIconButton.Variant.Invisible,
                palette = XDThemeValues.colorPalette.danger,
                iconName = XDResources.Icon.Exit20,
            )
        }
    }
}

@MethodMarkerSecondary
@Preview
@Composable
private fun ErrorAlertPreview(
    @PreviewParameter(ErrorAlertTypeProvider::class) type: ErrorAlertType
) {
    // The preview passes an empty close callback, so tapping the button does nothing there.
    ErrorAlert(
        type = type,
        {}
    )
}

/**
 * Supplies all five alert types to the preview, with a sample retry text for TooManyTries.
 */
private class ErrorAlertTypeProvider : PreviewParameterProvider<ErrorAlertType> {
    override val values: Sequence<ErrorAlertType> = sequenceOf(
        ErrorAlertType.IncorrectData,
        ErrorAlertType.CardLocked,
        ErrorAlertType.TooManyTries("21:37"),
        ErrorAlertType.CardDepleted,
        ErrorAlertType.CardExpired,
    )
}

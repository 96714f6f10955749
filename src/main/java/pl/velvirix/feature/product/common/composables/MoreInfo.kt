/*
 * Draws a card with a rounded, secondary-coloured background holding a bold title, a description
 * and a full-width primary button with the black palette. A tap on the button calls the caller's
 * `onAskQuestionClick`. The card's top padding and corner radius can be changed, and a preview
 * draws it with the default values.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

/**
 * Only the top inner padding can be changed. The side padding is always 12dp and the bottom
 * padding is always 24dp.
 */
@Composable
fun MoreInfo(
    onAskQuestionClick: () -> Unit,
    modifier: Modifier = Modifier,
    topPadding: Dp = 12.dp,
    cornerRadius: Dp = XDThemeValues.radius.large,
) {
    // `background` comes before `padding` in the chain, so the rounded coloured area also covers
    // the padding. If the two were swapped, the padding would sit outside the colour.
    Column(
        modifier = modifier
            .background(
                color = XDThemeValues.color.backgroundSecondary,
                shape = RoundedCornerShape(cornerRadius)
            )
            .padding(start = 12.dp, top = topPadding, end = 12.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title copies the subtitle style and replaces only its colour and weight, so the font
        // size still comes from the theme.
        Text(
            text = stringResource(R.string.more_info_title),
            style = XDThemeValues.typography.subtitle.copy(
                color = XDThemeValues.color.textPrimary,
                fontWeight = FontWeight.Bold,
            )
        )
        // The gaps are 4dp between the title and the description, and 16dp before the button.
        spacer(4.dp)
        Text(
            text = stringResource(R.string.more_info_description),
            style = XDThemeValues.typography.body.copy(color = XDThemeValues.color.textSecondary)
        )
        spacer(16.dp)
        // The button fills this Box. The Box fills the card's width, so the button spans the card
        // minus the 12dp side padding.
        Box(modifier = Modifier.fillMaxWidth()) {
            xdButton(
                text = stringResource(id = R.string.more_info_ask_question),
                onClick = { onAskQuestionClick() },
                modifier = Modifier
                    .fillMaxWidth(),
                variant = XDButton.Variant.Primary,
                palette = XDThemeValues.colorPalette.black,
            )
        }
    }
}

/**
 * The preview passes a no-op callback, so clicking the button there does nothing.
 */
@MethodMarker
@Composable
private fun MoreInfoPreview() {
    MoreInfo(
        onAskQuestionClick = {},
    )
}

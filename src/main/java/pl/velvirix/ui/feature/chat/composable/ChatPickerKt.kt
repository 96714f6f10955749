/*
 * Draws the full-screen chat selection screen: a themed background color with a half-transparent
 * image over it, then a padded column with a title, a subtitle and one or two chat variant cards.
 * Each card is described by a ChatVariantItem holding its variant, image, image size and texts.
 * Every card reports a tap through the single onChatVariantClick callback with its own variant.
 * The second, consultant card appears only when showConsultant is true.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
fun ChatPicker(
    showConsultant: Boolean,
    onChatVariantClick: (ChatVariant) -> Unit
) {
    // Box layers its children, so the image drawn next sits on top of the solid background color.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(XDThemeValues.color.screenBackground)
    ) {
        Image(
            painter = painterResource(R.drawable.chat_picker_background),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .alpha(0.5f)
        )

        Column(
            modifier = Modifier.padding(horizontal = 22.dp)
        ) {
            // A 64 dp gap sits above the title, while the cards are kept 24 dp from the subtitle
            // and from each other.
            spacer(64.dp)

            Text(
                text = stringResource(R.string.chat_picker_title),
                color = XDThemeValues.color.textPrimary,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.titleStyle
            )

            Text(
                text = stringResource(R.string.chat_picker_subtitle),
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.bodyStyle
            )

            spacer(24.dp)

            ChatVariant(
                item = ChatVariantItem(
                    variant = ChatVariant.XKOM,
                    image = R.drawable.chat_x_kom,
                    imageSize = DpSize(48.dp, 48.dp),
                    title = stringResource(R.string.chat_picker_xkom_chat_title),
                    description = stringResource(R.string.chat_picker_xkom_chat_description)
                ),
                onChatVariantClick = onChatVariantClick
            )

            // The 24 dp spacer is inside the condition, so with showConsultant false no empty gap
            // is left after the first card.
            if (showConsultant) {
                spacer(24.dp)

                ChatVariant(
                    item = ChatVariantItem(
                        variant = ChatVariant.CONSULTANT,
                        image = R.drawable.chat_advisor,
                        imageSize = DpSize(60.dp, 65.dp),
                        title = stringResource(R.string.chat_picker_consultant_chat_title),
                        description = stringResource(R.string.chat_picker_consultant_chat_description)
                        ),
                    onChatVariantClick = onChatVariantClick
                )
            }
        }
    }
}

@MethodMarker
@Composable
private fun ChatPickerPreview() {
    ChatPicker(
        showConsultant = true,
        onChatVariantClick = {}
    )
}

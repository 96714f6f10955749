/*
 * Draws the chat screen's header as one full-width row: a leading slot showing either the logo or
 * a back button, chosen by the item's variant, then a centered title and a minimize button at the
 * end. The caller passes all data in a ChatTopBarItem and handles both clicks through the two
 * callbacks, so the bar keeps no state of its own. A preview renders it once per variant with
 * no-op callbacks.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
fun ChatTopBar(item: ChatTopBarItem, onBackClick: () -> Unit, onMinimizeClick: () -> Unit) {
    val logoShape = RoundedCornerShape(XDThemeValues.radius.large)
    // Shared by the fade in/out of both leading elements
    val fadeSpec = tween<Float>(durationMillis = 50)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(XDThemeValues.colors.primary)
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both leading elements are stacked in one Box aligned to the start, so on a variant
        // change they overlap and cross-fade in the same spot; the Box takes the size of whatever
        // is shown at that moment.
        Box(contentAlignment = Alignment.CenterStart) {
            // Fully qualified so the top-level overload is called, not the RowScope extension
            // offered by the enclosing Row.
            androidx.compose.animation.AnimatedVisibility(
                visible = item.variant == ChatTopBarVariant.Root,
                enter = fadeIn(animationSpec = fadeSpec),
                exit = fadeOut(animationSpec = fadeSpec)
            ) {
                // Decorative, so it has no content description; the rounded background is drawn
                // first, then the clip trims the image to that shape.
                Image(
                    painter = painterResource(R.drawable.ic_logo_40),
                    contentDescription = null,
                    modifier = Modifier
                        .background(XDThemeValues.colors.logoBackground, logoShape)
                        .clip(logoShape)
                )
            }
            androidx.compose.animation.AnimatedVisibility(
                visible = item.variant == ChatTopBarVariant.Child,
                enter = fadeIn(animationSpec = fadeSpec),
                exit = fadeOut(animationSpec = fadeSpec)
            ) {
                // Only the Child variant has a back action, and its accessibility label comes from
                // a string resource.
                XDIconButton(
                    onClick = onBackClick,
                    variant = XDIconButton.Variant.Invisible,
                    palette = XDThemeValues.palettes.white,
                    iconName = XDResources.Icon.ArrowLeft24,
                    accessibilityLabel = stringResource(R.string.content_description_back)
                )
            }
        }
        // weight(1f) gives the title all the width left over by the leading slot and the minimize
        // button, so it is centered within that space rather than across the whole bar, with a
        // further 60dp inset on each side.
        Text(
            text = item.title.resolve(LocalContext.current),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 60.dp),
            color = XDThemeValues.colors.onFilled,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = XDThemeValues.typography.m
        )
        XDIconButton(
            onClick = onMinimizeClick,
            variant = XDIconButton.Variant.Invisible,
            palette = XDThemeValues.palettes.white,
            iconName = XDResources.Icon.ArrowDown24
        )
    }
}

@Composable
@MethodMarker
private fun ChatTopBarPreview(@PreviewParameter(ChatTopBarVariantProvider::class) variant: ChatTopBarVariant) {
    // Runs once for each value from ChatTopBarVariantProvider, so both Root and Child are
    // previewed with the same fixed title.
    ChatTopBar(
        item = ChatTopBarItem(
            title = "Title".toDeferrableString(),
            variant = variant
        ),
        onBackClick = NoOpBackClick,
        onMinimizeClick = NoOpMinimizeClick
    )
}

/*
 * Renders a renting info section: a header row with a title and a logo, then two stacked surface
 * cards. Only the upper card's top corners and the lower card's bottom corners are rounded, and a
 * 2 dp gap separates them, so together they look like one card split in two. The upper card holds
 * a full-width text line that calls the caller's onClick when tapped. The lower card lists three
 * icon-and-text rows, each drawn by DescriptionEntry. The two previews render the whole section
 * and a single entry using fixed resources.
 */
package pl.velvirix.feature.product.renting.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.text.space
import pl.velvirix.feature.product.R
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

/**
 * The modifier parameter is applied only to the outer Column, so the caller controls where the
 * whole section sits; every inner element builds its own modifier from a fresh Modifier.
 */
@Composable
fun BasicInfo(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the fixed-size logo leaves free, so a long
            // title wraps instead of pushing the logo out of the row.
            Text(
                text = stringResource(R.string.renting_basic_info_title),
                modifier = Modifier.weight(1f),
                style = XDThemeValues.typography.title.copy(
                    color = XDThemeValues.colors.textPrimary,
                    fontWeight = FontWeight.Bold
                )
            )

            // Color.Unspecified leaves the drawable's own colors untinted, and the null
            // contentDescription keeps accessibility services from announcing the logo.
            Icon(
                painter = painterResource(R.drawable.renting_logo),
                contentDescription = null,
                modifier = Modifier.size(width = 66.dp, height = 24.dp),
                tint = Color.Unspecified
            )
        }

        12.dp.spacer()

        // Upper card: only its top corners are rounded
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = XDThemeValues.colors.surface,
                    shape = RoundedCornerShape(
                        topStart = XDThemeValues.radius.card,
                        topEnd = XDThemeValues.radius.card
                    )
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Appends the prefix resource, then String.space(), then the action resource. Only the
            // action part gets the accent SpanStyle; the rest takes textSecondary from the Text
            // style below.
            val linkText = buildAnnotatedString {
                append(stringResource(R.string.renting_info_link_prefix))
                append(String.space())
                withStyle(SpanStyle(color = XDThemeValues.colors.accent)) {
                    append(stringResource(R.string.renting_info_link_action))
                }
            }

            // The whole full-width Text is the clickable area, not just the accent-colored span,
            // and each tap forwards to onClick.
            Text(
                text = linkText,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithRipple(onClick = { onClick() }),
                style = XDThemeValues.typography.body.copy(color = XDThemeValues.colors.textSecondary)
            )
        }

        // This small gap keeps the two card halves visibly apart while they still read as one
        // block.
        2.dp.spacer()

        // Lower card: only its bottom corners are rounded
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = XDThemeValues.colors.surface,
                    shape = RoundedCornerShape(
                        bottomStart = XDThemeValues.radius.card,
                        bottomEnd = XDThemeValues.radius.card
                    )
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The three entries appear in the order written here. The first two icons come from
            // the shared XDResources set, and the third comes from this feature's own drawables.
            DescriptionEntry(
                painter = painterResource(XDResources.Icon.Basket24.resId),
                text = stringResource(R.string.renting_description_basket)
            )

            DescriptionEntry(
                painter = painterResource(XDResources.Icon.Tools24.resId),
                text = stringResource(R.string.renting_description_tools)
            )

            DescriptionEntry(
                painter = painterResource(R.drawable.renting_description_icon),
                text = stringResource(R.string.renting_description_extra)
            )
        }
    }
}

/**
 * Renders the section with a no-op click handler, so tapping the link in the preview does nothing.
 */
@Composable
@MethodMarker
private fun BasicInfoPreview() {
    BasicInfo(onClick = {})
}

/**
 * Draws one row with a 20 dp icon and its text. The icon is always tinted iconPrimary, so any
 * painter that is passed in takes the theme color. weight(1f) lets the text wrap within the width
 * the icon leaves.
 */
@Composable
private fun DescriptionEntry(
    painter: Painter,
    text: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = XDThemeValues.colors.iconPrimary
        )

        Text(
            modifier = Modifier.weight(1f),
            text = text,
            style = XDThemeValues.typography.body.copy(color = XDThemeValues.colors.textSecondary)
        )
    }
}

/**
 * Shows one entry on its own, using the basket icon and text from the lower card.
 */
@Composable
@MethodMarker
private fun DescriptionEntryPreview() {
    DescriptionEntry(
        painter = painterResource(XDResources.Icon.Basket24.resId),
        text = stringResource(R.string.renting_description_basket)
    )
}

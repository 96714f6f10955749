/*
 * Draws a collapsible section: a rounded, clickable header row with a title and an arrow and, only
 * when expanded, a padded content box below it. The caller owns the expansion state. The component
 * only reads expanded and reports taps through onClick, so the caller must flip the flag. The
 * header's shape and background, the arrow's rotation and whether content appears all come from
 * that one flag.
 */
package pl.velvirix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun XDAccordion(
    title: String,
    expanded: Boolean,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    topPadding: Boolean = true,
    bottomPadding: Boolean = true,
) {
    // Corner radii of the header; the bottom corners stay square while expanded.
    val paddingTop = if (topPadding) XDThemeValues.radius.regular else 0.dp
    val paddingStart = if (topPadding) XDThemeValues.radius.regular else 0.dp
    val paddingBottomStart = if (!expanded && bottomPadding) XDThemeValues.radius.regular else 0.dp
    val paddingBottomEnd = if (!expanded && bottomPadding) XDThemeValues.radius.regular else 0.dp
    // RoundedCornerShape takes its corners in the order topStart, topEnd, bottomEnd, bottomStart.
    // With expanded = true and both flags on, only the top two corners are rounded, so the header
    // joins the content box.
    val shape = RoundedCornerShape(paddingTop, paddingStart, paddingBottomStart, paddingBottomEnd)
    val backgroundColor = if (expanded) XDThemeValues.color.backgroundSelected else XDThemeValues.color.backgroundPrimary

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The clip comes after background and before the click modifier, so drawing by later
        // modifiers such as the ripple stays inside the rounded shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor, shape)
                .clip(shape)
                .clickableWithRipple(onClick)
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 12.dp,
                    bottom = 16.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = XDThemeValues.color.textPrimary,
                style = XDThemeValues.typography.title,
            )
            // Rotating the down arrow by 180 degrees makes it point up while the section is open.
            val degrees = if (expanded) 180f else 0f
            XDIcon(
                icon = XDResources.Icon.ArrowDown20,
                modifier = Modifier.rotate(degrees),
                tint = XDThemeValues.color.iconPrimary,
            )
        }
        // Content is composed only while expanded, so collapsing drops it from composition along
        // with any state it remembered.
        if (expanded) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (isSystemInDarkTheme()) XDThemeValues.color.backgroundSecondary
                        else XDThemeValues.color.backgroundPrimary
                    )
                    .padding(16.dp)
            ) {
                content()
            }
        }
    }
}

/**
 * Shows a collapsed and an expanded accordion stacked 8 dp apart.
 */
@Composable
@MethodMarkerSecondary
private fun XDAccordionPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        XDAccordion(
            title = "XDAccordion",
            expanded = false,
            content = {},
            onClick = {}
        )
        XDAccordion(
            title = "XDAccordion",
            expanded = true,
            content = {},
            onClick = {}
        )
    }
}

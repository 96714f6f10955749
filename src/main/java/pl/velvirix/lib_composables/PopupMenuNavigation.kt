/*
 * Renders one popup menu row from a PopupMenuNavigationItem: a 32 dp leading slot with a spinner
 * or icon plus an optional count badge, then a text column that fills the remaining width. The
 * item supplies all content and state, and the composable resolves its deferrable strings against
 * the current context and turns its color enums into color resources. The whole row is one click
 * target that reports through onClick, while the enabled flag only lowers opacity. A private
 * preview shows a sample with the optional parts filled in.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun PopupMenuNavigation(
    item: PopupMenuNavigationItem,
    onClick: () -> Unit,
    verticalPadding: Dp = 12.dp,
) {
    val context = LocalContext.current
    // A disabled item is only dimmed to the theme's disabled opacity; onClick is still attached
    // below whatever enabled says.
    val alpha = if (item.enabled) 1f else XDThemeValues.opacity.disabled.float

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(XDThemeValues.color.background)
            .alpha(alpha)
            .clickableWithRipple(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = verticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading slot is always 32 dp tall, even with no icon, so rows keep one height;
        // propagateMinConstraints false lets the 24 dp icon and 16 dp badge keep their own sizes.
        Box(
            modifier = Modifier
                .height(32.dp),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            // Loading takes precedence, so an item with both loading and an icon shows only the
            // spinner, tinted with iconColor like the icon would be.
            if (item.loading) {
                CircularProgressIndicator(
                    color = colorResource(item.iconColor.resId),
                    strokeWidth = 1.dp,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center)
                )
            } else item.icon?.let {
                Icon(
                    painter = painterResource(it.drawableRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    tint = colorResource(item.iconColor.resId)
                )
            }

            // The badge is drawn whether or not an icon or spinner is shown, pinned to the slot's
            // top end so it overlaps the icon's upper right corner.
            item.badgeCount?.let { badgeCount ->
                Text(
                    text = badgeCount.toString(),
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.TopEnd)
                        .background(
                            color = XDThemeValues.color.badgeBackground,
                            shape = CircleShape
                        ),
                    style = XDThemeValues.typography.caption.copy(
                        color = XDThemeValues.color.onFilled,
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }
        // Weight 1 gives the text column all width left after the slot; the 12 dp gap appears only
        // when the slot holds a spinner or icon, matching the branch above, so a badge alone gets
        // no gap.
        Column(
            modifier = Modifier
                .weight(
                    weight = 1f,
                )
                .padding(start = if (item.loading || item.icon != null) 12.dp else 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Main and secondary text share one line, so secondaryText follows the label instead
            // of wrapping under it.
            Text(
                text = buildAnnotatedString {
                    append(item.text.resolve(context))
                    // With text "Delete" and secondaryText "2 items" this builds "Delete 2 items",
                    // where only the appended part takes the secondary color span over textColor.
                    item.secondaryText?.let {
                        append(" ")
                        withStyle(
                            style = SpanStyle(
                                color = XDThemeValues.color.secondary,
                            )
                        ) {
                            append(it.resolve(context))
                        }
                    }
                },
                color = colorResource(item.textColor.resId),
                style = XDThemeValues.typography.body
            )
            // bottomText goes on its own caption line below, always in the secondary color
            // whatever textColor is.
            item.bottomText?.let {
                Text(
                    text = it.resolve(context),
                    color = XDThemeValues.color.secondary,
                    style = XDThemeValues.typography.caption,
                )
            }
        }
    }
}

/**
 * Fills in text, secondary and bottom text, an icon and a badge count of 5 to show the full layout
 * together.
 */
@MethodMarkerSecondary
@Composable
private fun PopupMenuNavigationPreview() {
    PopupMenuNavigation(
        item = PopupMenuNavigationItem(
            text = "PopupMenuNavigation".toDeferrableString(),
            bottomText = "bottomText".toDeferrableString(),
            secondaryText = "secondaryText".toDeferrableString(),
            icon = XDResources.Icon.Bin24,
            badgeCount = 5,
        ),
        onClick = {},
    )
}

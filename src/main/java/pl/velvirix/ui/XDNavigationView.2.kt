/*
 * Renders a tappable list row from one composable, laid out left to right in a Row: an optional
 * leading icon, a weighted column with the primary text and optional bottom text, then optional
 * secondary text, a badge and a trailing arrow. The active flag decides whether the row is
 * clickable. It also picks the theme colours for the primary, bottom and secondary texts and the
 * arrow, stepping each to a dimmer colour when inactive. The leading icon sits in a fixed 24dp box
 * laid out by OverlayMeasurePolicy and may come from a URI, a Drawable or a resource id. A preview
 * composable shows two sample configurations.
 */
package pl.velvirix.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import coil3.compose.AsyncImage
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.ImageSource.Drawable as DrawableSource
import pl.velvirix.ui.common.ImageSource.EmptySource
import pl.velvirix.ui.common.ImageSource.Resource as ResourceSource
import pl.velvirix.ui.common.ImageSource.Uri as UriSource
import pl.velvirix.ui.common.MethodMarker

/**
 * Customizable XD NavigationView. The [primaryText] parameter is a mandatory
 * field, which catches the user's attention. The [secondaryText] parameter is an
 * optional loud field which should give him/her extra information. The
 * [bottomText] parameter is an optional light field meant to be a description
 * or a warning hint. The [active] parameter allows to de/activate the view.
 * The [leftIcon] parameter is an optional icon displayed on the left side. The
 * [rightArrowVisible] parameter is an optional flag for the right arrow.
 * The [badgeText] parameter is optional text displayed in a small badge in
 * front of the right arrow.
 * The [onNavigationViewClick] parameter is optional and can be used to
 * specify an onClick action.
 *
 * example:
 * ```
 * XDNavigationView(
 *     primaryText = "Primary Text",
 *     onNavigationViewClick = {
 *         Log.d("NavigationView", "Clicked!")
 *     },
 *     modifier = Modifier.fillMaxWidth()
 * )
```
 *
 * @param primaryText The primary text of the view.
 * @param modifier The modifier to be applied to the view.
 * @param secondaryText The secondary text of the view.
 * @param bottomText The bottom text of the view.
 * @param active The active state of the view. Set to false to disable the
 * view.
 * @param leftIcon The icon to be displayed on the left side of the view.
 * @param showDrawableBackground Whether a rounded background is drawn behind
 * the [leftIcon].
 * @param onNavigationViewClick The lambda to be invoked when the view is
 * clicked. Only handled if the view is [active].
 * @param rightArrowVisible The visibility of the right arrow at the end of the
 * view.
 * @param badgeText The text of the badge.
 * @param testTag The optional test tag of the whole view.
 */
@Composable
public fun XDNavigationView(
    primaryText: String,
    modifier: Modifier = Modifier,
    secondaryText: String? = null,
    bottomText: String? = null,
    active: Boolean = true,
    leftIcon: ImageSource? = null,
    showDrawableBackground: Boolean = false,
    onNavigationViewClick: (() -> Unit)? = null,
    rightArrowVisible: Boolean = true,
    badgeText: String? = null,
    testTag: String? = null,
) {
    // Modifier order matters here: the semantics and the test tag wrap the whole row, and the 48dp
    // minimum height is applied before padding, so it includes the 12dp vertical padding. The
    // clickable also sits outside the padding, so the ripple and touch area cover the padded edges
    // too.
    val viewModifier =
        modifier
            .semantics { isTraversalGroup = true }
            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
            .heightIn(min = 48.dp)
            .then(
                if (onNavigationViewClick != null && active) {
                    // The click handler is attached only when a callback exists and the row is
                    // active; otherwise no click action or ripple is added at all.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            color = if (isSystemInDarkTheme()) {
                                // In dark theme the ripple uses the theme's ripple colour;
                                // Color.Unspecified in light theme lets the Material ripple fall
                                // back to the current content colour.
                                XDThemeValues.colorScheme.ripple
                            } else {
                                Color.Unspecified
                            }
                        ),
                        onClick = { onNavigationViewClick() }
                    )
                } else {
                    Modifier
                }
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
    Box(modifier = viewModifier) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An EmptySource is handled like null: neither the icon box nor the 12dp spacer after
            // it is emitted, so the text starts at the padding edge.
            if (leftIcon != null && leftIcon !is EmptySource) {
                // The size(24.dp) modifier fixes the constraints to 24dp, so OverlayMeasurePolicy
                // reports a 24x24 layout and places the single image child at its origin, where
                // fillMaxSize stretches it over the whole box.
                Layout(
                    content = {
                        val primaryBgColor = XDThemeValues.colorScheme.backgroundPrimary
                        val secondaryBgColor = Color(0f, 0f, 0f, 0.04f)

                        val iconModifier = if (showDrawableBackground) {
                            // With a background the image is inset by 1dp, while the background
                            // modifier comes before the padding, leaving a thin ring of the
                            // rounded background visible around the icon.
                            Modifier.padding(1.dp)
                        } else {
                            Modifier
                        }

                        val backgroundModifier = if (showDrawableBackground) {
                            // Draws the icon between two rounded rectangles: the opaque primary
                            // background below it, then a 4% black layer over both, which slightly
                            // darkens the icon and its backdrop together.
                            Modifier
                                .drawWithContent {
                                    // CornerRadius(4f) is in pixels inside the draw scope, so the
                                    // rounding does not scale with screen density.
                                    val cornerRadius = CornerRadius(4f)

                                    drawRoundRect(
                                        color = primaryBgColor,
                                        cornerRadius = cornerRadius,
                                    )
                                    drawContent()
                                    // This second rectangle must follow drawContent; drawn earlier
                                    // it would sit under the icon and shade only the background.
                                    drawRoundRect(
                                        color = secondaryBgColor,
                                        cornerRadius = cornerRadius,
                                    )
                                }
                        } else {
                            Modifier
                        }

                        val tintAttribute = if (
                            !showDrawableBackground && isSystemInDarkTheme()
                        ) {
                            // Only plain icons in dark theme are tinted; SrcIn keeps each pixel's
                            // alpha and replaces its colour, so the icon's shape is kept but drawn
                            // entirely in textSecondary.
                            ColorFilter.tint(
                                XDThemeValues.colorScheme.textSecondary,
                                BlendMode.SrcIn
                            )
                        } else {
                            // A null filter leaves the icon's own colours, which is also the case
                            // whenever a background is drawn.
                            null
                        }

                        val visual = Modifier
                            .then(backgroundModifier)
                            .fillMaxSize()
                            .then(if (showDrawableBackground) iconModifier else Modifier)
                            .testTag("leftIconTag")

                        when (leftIcon) {
                            is UriSource -> AsyncImage(
                                model = leftIcon.uri,
                                contentDescription = null,
                                modifier = visual,
                                colorFilter = tintAttribute,
                                placeholder = painterResource(R.drawable.image_placeholder),
                            )

                            else -> {
                                // Reached for every source that is not a URI; a Drawable source is
                                // rasterised directly, and any source other than Drawable or
                                // Resource fails the cast below with a ClassCastException.
                                val bitmap = if (leftIcon is DrawableSource) {
                                    leftIcon.drawable.toBitmap().asImageBitmap()
                                } else {
                                    // Resource ids are resolved against the current Context, so
                                    // the drawable follows the active configuration, such as night
                                    // mode.
                                    val drawable = ContextCompat.getDrawable(
                                        LocalContext.current,
                                        (leftIcon as ResourceSource).res
                                    )
                                    // The !! turns a null drawable into a NullPointerException;
                                    // toBitmap rasterises at the drawable's intrinsic size, and
                                    // Image then scales that bitmap into the 24dp box.
                                    drawable!!.toBitmap().asImageBitmap()
                                }
                                Image(
                                    bitmap = bitmap,
                                    contentDescription = null,
                                    modifier = visual,
                                    colorFilter = tintAttribute,
                                )
                            }
                        }
                    },
                    modifier = Modifier.size(24.dp),
                    measurePolicy = OverlayMeasurePolicy,
                )
                Spacer(modifier = Modifier.size(12.dp))
            }
            // weight(1f) gives the column all the width left after the fixed-size items, which
            // pushes the secondary text, badge and arrow to the row's end. Because both texts fill
            // that width, their own start alignment decides where they sit, not
            // CenterHorizontally.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Inactive rows step colours down one level: the primary text goes from
                // textPrimary to textSecondary, while the secondary and bottom texts go from
                // textSecondary to textDisabled.
                val primaryTextColor = if (active) {
                    XDThemeValues.colorScheme.textPrimary
                } else {
                    XDThemeValues.colorScheme.textSecondary
                }
                Text(
                    text = primaryText,
                    Modifier.fillMaxWidth(),
                    color = primaryTextColor,
                )
                // Only null hides the bottom line; an empty string still emits a Text node.
                if (bottomText != null) {
                    val bottomTextColor = if (active) {
                        XDThemeValues.colorScheme.textSecondary
                    } else {
                        XDThemeValues.colorScheme.textDisabled
                    }
                    Text(
                        text = bottomText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("bottomTextTag"),
                        color = bottomTextColor
                    )
                }
            }
            // Secondary text is measured at its own width outside the weighted column, in the
            // caption style with its weight forced to Medium.
            if (secondaryText != null) {
                val secondaryTextColor = if (active) {
                    XDThemeValues.colorScheme.textSecondary
                } else {
                    XDThemeValues.colorScheme.textDisabled
                }
                Text(
                    text = secondaryText,
                    Modifier.testTag("secondaryTextTag"),
                    color = secondaryTextColor,
                    fontWeight = FontWeight.Medium,
                    style = XDThemeValues.typography.caption,
                )
            }
            // The badge keeps a fixed 16dp height but only a 16dp minimum width, so longer text
            // widens it while maxLines = 1 keeps it on one line. HorizontalSpacer(8.dp) separates
            // it from the text before it.
            if (badgeText != null) {
                HorizontalSpacer(8.dp)
                Box(
                    modifier = Modifier
                        .defaultMinSize(minWidth = 16.dp)
                        .height(16.dp)
                        .background(
                            color = XDThemeValues.colorScheme.badgeBackground,
                            shape = RoundedCornerShape(4.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The font size and line height come from dimension resources as Dp and are
                    // reused as sp of the same number. For example, a 10dp resource becomes 10.sp,
                    // which then also follows the user's font scale.
                    val typography = XDResources.Typography.FontSize4XS
                    Text(
                        text = badgeText,
                        modifier = Modifier.testTag("badgeTag"),
                        maxLines = 1,
                        style = TextStyle(
                            color = XDThemeValues.colorScheme.backgroundPrimary,
                            fontSize = dimensionResource(typography.fontSizeRes).value.sp,
                            lineHeight = dimensionResource(typography.lineHeightRes).value.sp,
                        ),
                    )
                }
            }
            // The arrow is decorative, with no content description, and its tint drops to
            // textDisabled when inactive, like the texts.
            if (rightArrowVisible) {
                HorizontalSpacer(8.dp)
                Icon(
                    painter = painterResource(XDResources.Icon.ArrowRight24.drawableRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .testTag("rightArrowTag"),
                    tint = if (active) {
                        XDThemeValues.colorScheme.iconPrimary
                    } else {
                        XDThemeValues.colorScheme.textDisabled
                    },
                )
            }
        }
    }
}

/**
 * Previews two rows with the same Bin24 resource icon: one with only the primary text, and one
 * with every optional text and a badge, both active and without a click handler.
 */
@MethodMarker
@Composable
private fun XDNavigationViewPreview() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        XDNavigationView(
            primaryText = "primaryText",
            leftIcon = ResourceSource(XDResources.Icon.Bin24.drawableRes),
        )
        XDNavigationView(
            primaryText = "primaryText",
            secondaryText = "secondaryText",
            bottomText = "bottomText",
            leftIcon = ResourceSource(XDResources.Icon.Bin24.drawableRes),
            badgeText = "lefIcon",
        )
    }
}

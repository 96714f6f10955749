/*
 * Defines a closed set of toolbar actions, each holding an onClick callback and sometimes extra
 * data, which turns into a composable lambda through content(modifier). Most variants draw through
 * the shared ActionButton helper, which forwards to XDIconButton with the Invisible variant and
 * the theme's neutral palette unless told otherwise. Comparator wraps the button in a Box so it
 * can overlay a count badge, and Map draws clickable text instead of an icon. The modifier is
 * captured when content is called, so callers build the lambda first and invoke it later inside
 * composition.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.resources.XDColorPalette
import pl.velvirix.ui.resources.toXDThemeColorPalette

sealed class ToolbarActionIcon {
    /**
     * Protected and composable, so only subclasses can call it, and only from inside the lambdas
     * they return; the default palette is read from XDThemeValues at that point.
     */
    @Composable
    protected fun ActionButton(
        onClick: () -> Unit,
        iconName: XDResources.Icon,
        modifier: Modifier = Modifier,
        variant: XDIconButton.Variant = XDIconButton.Variant.Invisible,
        palette: XDColorPalette = XDThemeValues.colorPalette.neutral
    ) = XDIconButton(
        onClick = onClick,
        modifier = modifier,
        variant = variant,
        palette = palette,
        iconName = iconName
    )

    /**
     * Not composable itself, so the lambda can be built outside composition; overrides inherit
     * this default Modifier when callers omit it.
     */
    abstract fun content(modifier: Modifier = Modifier): @Composable () -> Unit

    data class Comparator(
        val itemsCount: Int,
        val onClick: () -> Unit
    ) : ToolbarActionIcon() {
        override fun content(modifier: Modifier): @Composable () -> Unit {
            return {
                Box(modifier = modifier) {
                    // The caller's modifier goes on the enclosing Box rather than the button, so
                    // the badge aligns against the same bounds the caller sized.
                    ActionButton(
                        onClick = onClick,
                        iconName = XDResources.Icon.Scales24
                    )

                    // Badge with the number of compared items in the top-end corner
                    if (itemsCount > 0) {
                        // Drawn after the button inside the Box, so it paints on top; with
                        // itemsCount 3 a 16dp primary-coloured chip shows "3", while 0 or any
                        // negative count draws no badge.
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(16.dp)
                                .background(
                                    XDThemeValues.color.primary,
                                    RoundedCornerShape(XDThemeValues.radius.radius_100)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = itemsCount.toString(),
                                style = XDThemeValues.typography.caption.copy(
                                    color = XDThemeValues.color.onFilled,
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    }
                }
            }
        }
    }


    data class Delete(
        val onClick: () -> Unit
    ) : ToolbarActionIcon() {
        override fun content(modifier: Modifier): @Composable () -> Unit {
            // Positional arguments fill onClick, iconName and modifier in that order, leaving
            // variant and palette at ActionButton's defaults; Download, Info, NotificationHistory,
            // Share and Sort follow the same pattern with their own icons.
            return { ActionButton(onClick, XDResources.Icon.Bin24, modifier) }
        }
    }

    data class Download(
        val onClick: () -> Unit
    ) : ToolbarActionIcon() {
        override fun content(modifier: Modifier): @Composable () -> Unit {
            return { ActionButton(onClick, XDResources.Icon.DownloadFile24, modifier) }
        }
    }

    data class Info(
        val onClick: () -> Unit
    ) : ToolbarActionIcon() {
        override fun content(modifier: Modifier): @Composable () -> Unit {
            return { ActionButton(onClick, XDResources.Icon.InfoCircle24, modifier) }
        }
    }

    data class Map(
        val onClick: () -> Unit,
        val text: String
    ) : ToolbarActionIcon() {
        override fun content(modifier: Modifier): @Composable () -> Unit {
            return {
                // Because padding is chained after clickableWithRipple, the 16dp horizontal
                // padding lies inside the clickable area and widens the touch target.
                Text(
                    text = text,
                    modifier = modifier.clickableWithRipple(onClick = onClick, bounded = false)
                        .padding(horizontal = 16.dp),
                    color = XDThemeValues.color.primary,
                    style = XDThemeValues.typography.body
                )
            }
        }
    }

    data class Menu(
        val testTag: String? = null,
        val onClick: () -> Unit
    ) : ToolbarActionIcon() {
        override fun content(modifier: Modifier): @Composable () -> Unit {
            return {
                // A null testTag falls back to an empty Modifier, so then() leaves the caller's
                // modifier unchanged; with testTag "menu" the tag is appended after the caller's
                // modifiers.
                ActionButton(
                    onClick,
                    XDResources.Icon.MoreVertical24,
                    modifier = modifier.then(testTag?.let { Modifier.testTag(it) } ?: Modifier)
                )
            }
        }
    }

    data class NotificationHistory(
        val onClick: () -> Unit
    ) : ToolbarActionIcon() {
        override fun content(modifier: Modifier): @Composable () -> Unit {
            return { ActionButton(onClick, XDResources.Icon.BellNotifications24, modifier) }
        }
    }

    data class Search(
        val onClick: () -> Unit,
        val variant: XDIconButton.Variant = XDIconButton.Variant.Invisible,
        val palette: XDResources.ColorPalette = XDResources.ColorPalette.Neutral
    ) : ToolbarActionIcon() {
        override fun content(modifier: Modifier): @Composable () -> Unit {
            return {
                // Unlike the other icon variants, it stores a resource palette and converts it
                // with toXDThemeColorPalette on each composition, passing both variant and palette
                // explicitly to ActionButton.
                ActionButton(onClick, XDResources.Icon.Loupe24, modifier, variant, palette.toXDThemeColorPalette())
            }
        }
    }

    data class Share(
        val onClick: () -> Unit
    ) : ToolbarActionIcon() {
        override fun content(modifier: Modifier): @Composable () -> Unit {
            return { ActionButton(onClick, XDResources.Icon.Share24, modifier) }
        }
    }

    data class Sort(
        val onClick: () -> Unit
    ) : ToolbarActionIcon() {
        override fun content(modifier: Modifier): @Composable () -> Unit {
            return { ActionButton(onClick, XDResources.Icon.Sort24, modifier) }
        }
    }
}

/*
 * Maps a badge's box data onto the shared InfoBadge component, then shows every combination in
 * previews. BoxBadge reads three inputs (variant, rarity level and sold-out flag) and derives
 * InfoBadge's size, visual variant, palette and optional icon from them; it keeps no state. The
 * private preview functions each stack three badges, one per rarity, for one variant or sold-out
 * case. Elements stacks those groups, and the two preview entry points render Elements at a fixed
 * 200 dp width and at full width.
 */
package pl.velvirix.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.common.PreviewComposable

/**
 * Each visual choice below comes only from data.variant, data.rarityLevel and data.soldOutFlag;
 * labelText is passed through untouched.
 */
@Composable
public fun BoxBadge(data: BoxBadge.BadgeData, modifier: Modifier = Modifier) {
    // Tag and WithLogo badges get the larger M size, while Gain and Default get S. For example, a
    // Gain badge reading "- 1 zł" is size S, and the same text as a Tag is size M.
    val size = if (data.variant == BoxBadge.Variant.Tag || data.variant ==
        BoxBadge.Variant.WithLogo) XDInfoBadge.Size.M else XDInfoBadge.Size.S

    // This when has no else branch, so it must cover every Variant value. Adding a new variant
    // will not compile until it is mapped here and in the palette when below.
    val infoVariant = when(data.variant) {
        BoxBadge.Variant.Gain, BoxBadge.Variant.Tag -> XDInfoBadge.Variant.Secondary
        BoxBadge.Variant.Default, BoxBadge.Variant.WithLogo -> XDInfoBadge.Variant.Outline
    }

    // The sold-out flag overrides both rarity and variant. A Legendary Gain badge is Brand3
    // normally but Neutral once soldOutFlag is true.
    val palette = if (data.soldOutFlag) XDInfoBadge.Palette.Neutral else {
        when(data.rarityLevel) {
            BoxBadge.Rarity.Standard -> {
                // Only Standard rarity depends on the variant: Gain and Tag use Success, while
                // Default and WithLogo use Neutral. This means a Standard Default badge has the
                // same palette as a sold-out one.
                when(data.variant) {
                    BoxBadge.Variant.Gain, BoxBadge.Variant.Tag -> XDInfoBadge.Palette.Success
                    BoxBadge.Variant.Default, BoxBadge.Variant.WithLogo -> XDInfoBadge.Palette.Neutral
                }
            }
            BoxBadge.Rarity.Unique -> XDInfoBadge.Palette.Brand
            BoxBadge.Rarity.Legendary -> XDInfoBadge.Palette.Brand3
        }
    }
    // Only WithLogo badges carry the Unbox20 icon as InfoBadge content; every other variant passes
    // null.
    val icon = if (data.variant == BoxBadge.Variant.WithLogo) XDInfoBadge.XDInfoBadgeContent.XDInfoBadgeIcon(XDResources.Icon.Unbox20)
    else null

    // The caller's modifier goes straight to InfoBadge, so width and placement are set by whoever
    // calls BoxBadge.
    InfoBadge(
        text = data.labelText,
        modifier = modifier,
        size = size,
        variant = infoVariant,
        palette = palette,
        content = icon
    )
}

/**
 * WithLogo group: each badge is size M with an Outline look and the icon, and the palette steps
 * Neutral, Brand, Brand3 by rarity.
 */
@Composable
private fun BoxBadgeWithLogoPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BoxBadge(
            data = BoxBadge.BadgeData(
                labelText = "Standardowa zniżka",
                rarityLevel = BoxBadge.Rarity.Standard,
                variant = BoxBadge.Variant.WithLogo
            ),
            modifier = Modifier.fillMaxWidth()
        )
        BoxBadge(
            data = BoxBadge.BadgeData(
                labelText = "Wyjątkowa zniżka",
                rarityLevel = BoxBadge.Rarity.Unique,
                variant = BoxBadge.Variant.WithLogo
            ),
            modifier = Modifier.fillMaxWidth()
        )
        BoxBadge(
            data = BoxBadge.BadgeData(
                labelText = "Legendarna zniżka",
                rarityLevel = BoxBadge.Rarity.Legendary,
                variant = BoxBadge.Variant.WithLogo
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * These badges do not set variant or soldOutFlag, so they show whatever defaults BadgeData
 * declares for both.
 */
@Composable
private fun BoxBadgeDefaultPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BoxBadge(
            data = BoxBadge.BadgeData(
                labelText = "Oszczędź do 300 zł",
                rarityLevel = BoxBadge.Rarity.Standard
            ),
            modifier = Modifier.fillMaxWidth()
        )
        BoxBadge(
            data = BoxBadge.BadgeData(
                labelText = "Oszczędź do 500 zł",
                rarityLevel = BoxBadge.Rarity.Unique
            ),
            modifier = Modifier.fillMaxWidth()
        )
        BoxBadge(
            data = BoxBadge.BadgeData(
                labelText = "Produkty nawet za 1 zł",
                rarityLevel = BoxBadge.Rarity.Legendary
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Gain group: size S and Secondary variant, with palettes Success, Brand and Brand3 for Standard,
 * Unique and Legendary.
 */
@Composable
private fun BoxBadgeGainPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BoxBadge(
            data = BoxBadge.BadgeData(
                labelText = "- 1 zł",
                rarityLevel = BoxBadge.Rarity.Standard,
                variant = BoxBadge.Variant.Gain
            ),
            modifier = Modifier.fillMaxWidth()
        )
        BoxBadge(
            data = BoxBadge.BadgeData(
                labelText = "- 199 zł",
                rarityLevel = BoxBadge.Rarity.Unique,
                variant = BoxBadge.Variant.Gain
            ),
            modifier = Modifier.fillMaxWidth()
        )
        BoxBadge(
            data = BoxBadge.BadgeData(
                labelText = "- 9999.99 zł",
                rarityLevel = BoxBadge.Rarity.Legendary,
                variant = BoxBadge.Variant.Gain
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * The same Gain badges with soldOutFlag set all resolve to the Neutral palette; their size and
 * Secondary variant do not change.
 */
@Composable
private fun BoxBadgeGainSoldOutPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BoxBadge(
            data = BoxBadge.BadgeData(
                labelText = "- 1 zł",
                rarityLevel = BoxBadge.Rarity.Standard,
                variant = BoxBadge.Variant.Gain,
                soldOutFlag = true
            ),
            modifier = Modifier.fillMaxWidth()
        )
        BoxBadge(
            data = BoxBadge.BadgeData(
                labelText = "- 199 zł",
                rarityLevel = BoxBadge.Rarity.Unique,
                variant = BoxBadge.Variant.Gain,
                soldOutFlag = true
            ),
            modifier = Modifier.fillMaxWidth()
        )
        BoxBadge(
            data = BoxBadge.BadgeData(
                labelText = "- 9999.99 zł",
                rarityLevel = BoxBadge.Rarity.Legendary,
                variant = BoxBadge.Variant.Gain,
                soldOutFlag = true
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Tag group: the same palettes as Gain, but at size M.
 */
@Composable
private fun BoxBadgeTagPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BoxBadge(
            data = BoxBadge.BadgeData(
                labelText = "- 1 zł",
                rarityLevel = BoxBadge.Rarity.Standard,
                variant = BoxBadge.Variant.Tag
            ),
            modifier = Modifier.fillMaxWidth()
        )
        BoxBadge(
            data = BoxBadge.BadgeData(
                labelText = "- 199 zł",
                rarityLevel = BoxBadge.Rarity.Unique,
                variant = BoxBadge.Variant.Tag
            ),
            modifier = Modifier.fillMaxWidth()
        )
        BoxBadge(
            data = BoxBadge.BadgeData(
                labelText = "- 9999.99 zł",
                rarityLevel = BoxBadge.Rarity.Legendary,
                variant = BoxBadge.Variant.Tag
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Sold-out Tag badges keep size M and become Neutral whatever their rarity.
 */
@Composable
private fun BoxBadgeTagSoldOutPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BoxBadge(
            data = BoxBadge.BadgeData(
                labelText = "- 1 zł",
                rarityLevel = BoxBadge.Rarity.Standard,
                variant = BoxBadge.Variant.Tag,
                soldOutFlag = true
            ),
            modifier = Modifier.fillMaxWidth()
        )
        BoxBadge(
            data = BoxBadge.BadgeData(
                labelText = "- 199 zł",
                rarityLevel = BoxBadge.Rarity.Unique,
                variant = BoxBadge.Variant.Tag,
                soldOutFlag = true
            ),
            modifier = Modifier.fillMaxWidth()
        )
        BoxBadge(
            data = BoxBadge.BadgeData(
                labelText = "- 9999.99 zł",
                rarityLevel = BoxBadge.Rarity.Legendary,
                variant = BoxBadge.Variant.Tag,
                soldOutFlag = true
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * The caller's modifier is applied before padding(8.dp), so the padding sits inside any width the
 * caller sets. The six groups are stacked 10 dp apart.
 */
@Composable
private fun Elements(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BoxBadgeWithLogoPreview()

        BoxBadgeDefaultPreview()

        BoxBadgeGainPreview()
        BoxBadgeGainSoldOutPreview()
        BoxBadgeTagPreview()
        BoxBadgeTagSoldOutPreview()
    }
}

/**
 * This preview fixes the width at 200 dp; after the 8 dp padding on each side, the full-width
 * badges are 184 dp wide.
 */
@PreviewComposable
@Composable
private fun BoxBadgeWrapPreview() {
    Elements(Modifier.width(200.dp))
}

@PreviewComposable
@Composable
private fun BoxBadgeFillMaxPreview() {
    // This preview has Elements fill the available width, so each fillMaxWidth badge stretches to
    // the preview's width minus 16 dp of padding.
    Elements(Modifier.fillMaxWidth())
}

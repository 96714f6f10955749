/*
 * Supplies preview parameters covering every combination of badge variant, palette and badge
 * content, including no content at all.
 */
package pl.velvirix.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class InfoBadgeProvider: PreviewParameterProvider<XDInfoBadgePreviewData> {
    private val badges = listOf(
        XDInfoBadge.XDInfoBadgeContent.XDInfoBadgeStatus,
        XDInfoBadge.XDInfoBadgeContent.XDInfoBadgeIcon(XDResources.Icon.Email20),
        null,
    )
    /**
     * Nested flatMaps give variants × palettes × 3 items, with variant outermost; for example, 2
     * variants and 2 palettes would yield 12.
     */
    override val values: Sequence<XDInfoBadgePreviewData> = XDInfoBadge.Variant.entries.flatMap { variant ->
        XDInfoBadge.Palette.entries.flatMap { palette ->
            badges.map { badge ->
                XDInfoBadgePreviewData(variant, palette, badge)
            }
        }
    }.asSequence()
}

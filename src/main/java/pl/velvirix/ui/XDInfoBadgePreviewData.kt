/*
 * Bundles one badge's variant, palette and optional left element into a single value.
 */
package pl.velvirix.ui

internal data class XDInfoBadgePreviewData(
    val variant: XDInfoBadge.Variant,
    val palette: XDInfoBadge.Palette,
    val leftElement: XDInfoBadge.XDInfoBadgeContent?
)

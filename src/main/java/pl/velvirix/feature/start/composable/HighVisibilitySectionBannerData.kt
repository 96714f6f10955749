/*
 * Bundles a highlighted banner's texts, link and optional icon URLs, pairing each shown piece with
 * its own color; either icon URL may be null.
 */
package pl.velvirix.feature.start.composable

import pl.velvirix.ui.XDResources

data class HighVisibilitySectionBannerData(
    val backgroundColor: XDResources.Color,
    val title: String,
    val titleColor: XDResources.Color,
    val subtitle: String,
    val subtitleColor: XDResources.Color,
    val mainIconUrl: String?,
    val mainIconColor: XDResources.Color,
    val collapsedIconUrl: String?,
    val collapsedIconColor: XDResources.Color,
    val closeIconColor: XDResources.Color,
    val link: String
)

/*
 * Carries one banner's texts, icons, color names and link as one immutable value.
 */
package app.data

import pl.velvirix.lib_service.model.Photo

/**
 * Being a data class, its equality, hashCode and copy cover all twelve fields.
 */
data class HighVisibilitySectionBanner(
    val id: String,
    val title: String,
    val subtitle: String,
    val mainIconColorName: String,
    val closeIconColorName: String,
    val collapsedIconColorName: String,
    val titleColorName: String,
    val subtitleColorName: String,
    val backgroundColorName: String,
    val mainIcon: Photo,
    val collapsedIcon: Photo,
    val url: String
)

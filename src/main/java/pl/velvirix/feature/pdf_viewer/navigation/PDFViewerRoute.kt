/*
 * Serializable navigation arguments for the PDF viewer, where only url is required.
 */
package pl.velvirix.feature.pdf_viewer.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PDFViewerRoute(
    val url: String,
    val title: String? = null,
    val fileName: String? = null,
)

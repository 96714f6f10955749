/*
 * Serializable navigation route whose only argument is the initial box id.
 */
package pl.velvirix.ui.feature.box.opening_box.navigation

import kotlinx.serialization.Serializable

@Serializable
data class OpeningBoxRoute(val initialBoxId: Int)

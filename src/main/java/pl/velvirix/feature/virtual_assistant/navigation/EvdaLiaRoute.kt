/*
 * Serializable navigation route whose only argument is a category identifier.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import kotlinx.serialization.Serializable

@Serializable
data class EvdaLiaRoute(val categoryId: String)

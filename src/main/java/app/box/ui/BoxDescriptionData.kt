/*
 * Name, description text and requirement list shown for a box.
 */
package app.box.ui

import androidx.compose.runtime.Stable

@Stable
data class BoxDescriptionData(
    val name: String,
    val description: String,
    val requirements: List<BoxRequirementData>
)

/*
 * A serializable singleton route for navigating to the box feature.
 */
package pl.velvirix.ui.feature.box.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data object BoxRoute

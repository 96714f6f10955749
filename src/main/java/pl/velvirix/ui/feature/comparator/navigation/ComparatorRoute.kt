/*
 * Serializable singleton with no fields, usable as an argument-free route key.
 */
package pl.velvirix.ui.feature.comparator.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data object ComparatorRoute

/*
 * Serializable route object that carries one FilterRoutes value as its only argument.
 */
package pl.velvirix.ui.feature.products.filter.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes

@Serializable
data class FilterRoute(val route: FilterRoutes)

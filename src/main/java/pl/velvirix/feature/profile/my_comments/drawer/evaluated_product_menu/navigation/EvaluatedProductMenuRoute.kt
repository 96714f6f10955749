/*
 * Serializable route argument for the bottom sheet, wrapping the nested route that chooses what
 * the sheet shows.
 */
package pl.velvirix.feature.profile.my_comments.drawer.evaluated_product_menu.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.feature.profile.my_comments.drawer.evaluated_product_menu.EvaluatedProductMenuRoutes

@Serializable
data class EvaluatedProductMenuRoute(
    val route: EvaluatedProductMenuRoutes
)

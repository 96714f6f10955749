/*
 * Serializable route carrying the screen content passed to the categories list view model.
 */
package pl.velvirix.feature.categories_list.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent

@Serializable
internal data class CategoriesListRoute(
  val screenContent: CategoriesScreenContent,
)

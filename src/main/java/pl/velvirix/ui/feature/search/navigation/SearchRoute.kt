/*
 * Serializable navigation destination that carries a group id, a search query and the requesting
 * fragment into search.
 */
package pl.velvirix.ui.feature.search.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment

@Serializable
data class SearchRoute(val groupId: String, val query: String, val requestingFragment: SearchRequestingFragment)

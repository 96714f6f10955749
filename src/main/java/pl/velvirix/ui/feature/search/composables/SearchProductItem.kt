/*
 * Holds the display data for one product result in search; tag defaults to null.
 */
package pl.velvirix.ui.feature.search.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class SearchProductItem(
    val productId: String,
    val name: String,
    val photoUrl: String?,
    val commentsCount: Int,
    val commentsRating: Double,
    val sellPrice: DeferrableString,
    val tag: Any? = null
)

/*
 * Immutable state rendered by the categories list screen, with EMPTY as the starting value.
 */
package pl.velvirix.feature.categories_list

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class CategoriesListUIState(
  val items: List<Any>,
  val comparatorItemsCount: Int,
  val screenName: DeferrableString,
  val uiMessage: UIMessage?,
) {
  companion object {
    /**
     * No items, zero comparator items, an empty title and no message.
     */
    val EMPTY = CategoriesListUIState(
      emptyList(), 0,
      emptyDeferrableString(),
      null
    )
  }
}

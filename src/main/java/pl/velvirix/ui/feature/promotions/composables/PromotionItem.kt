/*
 * Holds the data Promotion renders: image, title, linked description segments, optional tint and
 * button, and expansion flags. The defaults give a plain, non-expandable row.
 */
package pl.velvirix.ui.feature.promotions.composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.link.LinkTextData
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.ImageSource

/** The [PromotionItem] data class defines the details needed for a promotion. */
data class PromotionItem(
  val imageResource: ImageSource,
  val title: DeferrableString,
  val descriptionWithLinks: List<LinkTextData>,
  val imageColorFilter: XDResources.Color? = null,
  val isExpandable: Boolean = false,
  val isExpanded: Boolean = false,
  val button: Button? = null,
  val tag: Any? = null
) {
  /**
   * Unlike the item's DeferrableString title, the button title is a plain String.
   */
  data class Button(val title: String, val tag: Any? = null)
}

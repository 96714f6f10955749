/*
 * Index-based promotion key lookup, where invoke(i) returns content(items[i]) and an index outside
 * items throws.
 */
package pl.velvirix.ui.feature.box

import pl.velvirix.lib_ui_common.box.model.PromotionData

internal class PromotionItemsKey(
    private val content: (PromotionData) -> Any,
    private val items: List<PromotionData>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = content(items[index])
}

/*
 * Holds everything the specification screen draws. EMPTY is a starting value with a blank title,
 * no rows, no message and no loading bar.
 */
package pl.velvirix.feature.product.specification

import pl.velvirix.feature.product.specification.composables.FeatureItem
import pl.velvirix.lib_ui_common.UIMessage

internal data class ProductSpecificationUIState(
    val toolbarTitle: String,
    val items: List<FeatureItem>,
    val uiMessage: UIMessage?,
    val loading: Boolean
) {
    companion object {
        val EMPTY = ProductSpecificationUIState(
            toolbarTitle = "", items = emptyList(), uiMessage = null, loading = false
        )
    }
}

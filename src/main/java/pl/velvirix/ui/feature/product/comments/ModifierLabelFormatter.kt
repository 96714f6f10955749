/*
 * Builds a label as name, then a colon and a space, then value, so name Size and value M give
 * "Size: M".
 */
package pl.velvirix.ui.feature.product.comments

import pl.velvirix.lib_service.model.ProductCommentProductModifier

object ModifierLabelFormatter {
    fun format(it: ProductCommentProductModifier) = buildString {
        append(it.name)
        append(": ")
        append(it.value)
    }
}

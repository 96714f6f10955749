/*
 * Formats a product modifier as its name and value joined by a colon and a space, for example
 * "Size: XL".
 */
package pl.velvirix.feature.product.comments

import pl.velvirix.lib_service.model.ProductCommentProductModifier

internal object ProductModifierFormatter {
    fun format(modifier: ProductCommentProductModifier): CharSequence {
        return "${modifier.name}: ${modifier.value}"
    }
}

/*
 * Yields the response's count for the label only when the boolean input is false, the product list
 * is empty and no deadline is set; otherwise it yields null.
 */
package pl.velvirix.ui.feature.products.viewmodels

import app.state.LastOrderResponse
import pl.velvirix.lib_composables.ProductItem

internal class ProductsCountLabelTransform() :
    suspend (LastOrderResponse, Boolean, List<ProductItem>, Long?) -> Int? {
    override suspend fun invoke(value1: LastOrderResponse, value2: Boolean, value3: List<ProductItem>, value4: Long?): Int? =
        if (value2 || value3.isNotEmpty() || value4 != null) null else value1.count
}

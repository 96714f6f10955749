/*
 * Builds ProductBasicData for display. The id and photo URL pass through unchanged, while the name
 * and price text come from two injected formatters. The factory keeps no state, so each call
 * depends only on its arguments.
 */
package app.product

import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import app.display.PriceFormatter

class ProductBasicDataFactory(
    private val productStringProvider: ProducerNameFormatter,
    private val priceFormatter: PriceFormatter,
) {

    fun createBasicData(
        id: String,
        photoUrl: String?,
        producerId: String?,
        producerName: String,
        productName: String,
        price: Double,
        isPriceVisible: Boolean,
    ): ProductBasicData {
        return ProductBasicData(
            id = id,
            photoUrl = photoUrl,
            name = productStringProvider.formatFullProductName(
                producerId = producerId,
                producerName = producerName,
                productName = productName
            ),
            price = priceFormatter.formatPrice(price, isPriceVisible)
        )
    }
}

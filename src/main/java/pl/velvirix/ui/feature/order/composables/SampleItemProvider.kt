/*
 * Holds one fixed product row with an empty image source, literal name, count and price texts, no
 * click handling and the Legendary promotion variant. Being a property of an object, it is created
 * once and the same instance is shared by every caller.
 */
package pl.velvirix.ui.feature.order.composables

import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.common.ImageSource

object SampleItemProvider {
    val sampleItem = OrderProductsItem.OrderProductsRow.Product(
        image = ImageSource.EmptySource,
        name = "Szamszung S69".toDeferrableString(),
        productCount = "1 sztuka".toDeferrableString(),
        price = "2 137,00 zł".toDeferrableString(),
        isClickable = false,
        boxPromotionVariant = BoxPromotionVariant.Legendary,
    )
}

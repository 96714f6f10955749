/*
 * Models one basket product together with the rows listed beneath it: nested products, available
 * additions, a related-product slot and a show-more toggle. All four are variants of one sealed
 * type, and the child list is empty by default.
 */
package pl.velvirix.ui.feature.checkout.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class BasketProductWithChildItemsItem(
    val basketProductItem: BasketProductItem,
    val childItems: List<ChildItem> = emptyList(),
) {
    sealed class ChildItem {
        data class Product(val basketProductItem: BasketProductItem) : ChildItem()

        /**
         * descriptionAvailable and tag have defaults, so only name, both prices, type and tranches
         * label must be passed; the price and tranches fields may be null.
         */
        data class AvailableAddition(
            val name: DeferrableString,
            val descriptionAvailable: Boolean = false,
            val oldPrice: DeferrableString?,
            val price: DeferrableString?,
            val type: AdditionType,
            val tranchesNumberLabel: DeferrableString?,
            val tag: Any? = null,
        ) : ChildItem() {

            enum class AdditionType {
                Simple, Complex, Redirect,
            }
        }

        data class AvailableRelatedProduct(val tag: Any? = null) : ChildItem()

        data class ShowMoreAvailableAdditions(
            val showMore: Boolean,
            val tag: Any? = null,
        ) : ChildItem()
    }
}

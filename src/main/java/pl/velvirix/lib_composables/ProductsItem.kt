/*
 * Describes one product section whose header title is picked from its type, carrying the products,
 * their width in pixels and skeleton and show-all flags.
 */
package pl.velvirix.lib_composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.lib_ui_common.resource

/**
 * The when must be exhaustive, so each new ProductsType value needs its own title string branch.
 */
data class ProductsItem(
    val type: ProductsType,
    val products: List<Product>,
    val productWidthPx: Int,
    override val showSkeleton: Boolean,
    override val withShowAllButton: Boolean = true,
) : ProductsItemBase(
    resource(
        when (type) {
            ProductsType.BESTSELLERS -> R.string.bestsellers
            ProductsType.CHOSEN_FOR_YOU -> R.string.chosen_for_you
            ProductsType.LAST_WATCHED -> R.string.last_watched
            ProductsType.RECOMMENDED -> R.string.recommended
            ProductsType.WEEK_PROMOTIONS -> R.string.week_promotions
        }
    ),
    withShowAllButton,
    showSkeleton,
) {

    enum class ProductsType {
        BESTSELLERS,
        CHOSEN_FOR_YOU,
        LAST_WATCHED,
        RECOMMENDED,
        WEEK_PROMOTIONS,
    }

    // Both price forms are kept: priceString for display and a nullable numeric price.
    data class Product(
        val photoUrl: String?,
        val name: String,
        val priceString: DeferrableString,
        val price: Double?,
        val id: String?,
    ) {

        companion object {
            /**
             * Empty name and price string with null photo, price and id.
             */
            val EMPTY = Product(
                photoUrl = null,
                name = "",
                priceString = emptyDeferrableString(),
                price = null,
                id = null,
            )
        }
    }
}

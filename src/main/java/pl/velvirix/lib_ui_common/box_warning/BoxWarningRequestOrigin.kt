/*
 * Describes where a request originated as a Parcelable sealed hierarchy, so any origin can be
 * passed through a Bundle and matched exhaustively. Single-product origins carry one product id
 * with a count that defaults to 1. Multi-product origins carry a map from String keys to Int
 * counts. Products also records which list the item came from, and ListOrigin converts to and from
 * the analytics EventLocation.
 */
package pl.velvirix.lib_ui_common.box_warning

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvirix.lib_analytics.EventLocation

sealed interface BoxWarningRequestOrigin : Parcelable {

    /**
     * The properties are open so that each data subclass can override them as its own constructor
     * properties and pass the same values up.
     */
    sealed class SingleProduct(
        open val productId: String,
        open val count: Int,
    ) : BoxWarningRequestOrigin

    sealed class MultipleProduct(
        open val productsToAdd: Map<String, Int>,
    ) : BoxWarningRequestOrigin

    @Parcelize
    data class Product(
        override val productId: String,
        override val count: Int = 1,
    ): SingleProduct(
        productId = productId,
        count = count,
    )

    @Parcelize
    data class Products(
        override val productId: String,
        override val count: Int = 1,
        val listOrigin: ListOrigin,
    ): SingleProduct(
        productId = productId,
        count = count,
    ) {

        sealed class ListOrigin : Parcelable {
            @Parcelize
            object Promoted : ListOrigin()

            @Parcelize
            object Bestsellers : ListOrigin()

            @Parcelize
            object SearchResult : ListOrigin()

            @Parcelize
            object WeekPromotions : ListOrigin()

            @Parcelize
            object Recommended : ListOrigin()

            @Parcelize
            object Category : ListOrigin()

            @Parcelize
            object Inspiration : ListOrigin()

            @Parcelize
            object LastWatched : ListOrigin()

            /**
             * The when has no else branch, so adding a ListOrigin object without a matching branch
             * here stops compilation.
             */
            fun toEventLocation(): EventLocation = when (this) {
                Promoted -> EventLocation.Promoted
                Bestsellers -> EventLocation.Bestsellers
                SearchResult -> EventLocation.SearchResult
                WeekPromotions -> EventLocation.WeekPromotions
                Recommended -> EventLocation.Recommended
                Category -> EventLocation.Category
                Inspiration -> EventLocation.Inspiration
                LastWatched -> EventLocation.LastWatched
            }

            companion object ListOriginCompanion {

                /**
                 * Reverses toEventLocation for the eight matching values, so
                 * EventLocation.Category gives Category and converting it back gives
                 * EventLocation.Category again. Any other EventLocation throws
                 * IllegalStateException through error.
                 */
                fun fromEventLocation(eventLocation: EventLocation): ListOrigin = when (eventLocation) {
                    EventLocation.Promoted -> Promoted
                    EventLocation.Bestsellers -> Bestsellers
                    EventLocation.SearchResult -> SearchResult
                    EventLocation.WeekPromotions -> WeekPromotions
                    EventLocation.Recommended -> Recommended
                    EventLocation.Category -> Category
                    EventLocation.Inspiration -> Inspiration
                    EventLocation.LastWatched -> LastWatched
                    else -> error("Unsupported EventLocation: $eventLocation")
                }
            }
        }
    }

    @Parcelize
    data class ShoppingList(
        override val productsToAdd: Map<String, Int>,
    ): MultipleProduct(productsToAdd = productsToAdd)

    @Parcelize
    data class DeepLink(
        override val productsToAdd: Map<String, Int>,
    ): MultipleProduct(productsToAdd = productsToAdd)

    /**
     * Same single-product shape as Product, plus a rarity string.
     */
    @Parcelize
    data class Box(
        override val productId: String,
        override val count: Int = 1,
        val rarity: String,
    ): SingleProduct(
        productId = productId,
        count = count,
    )

    /**
     * The number is carried alongside the map and does not take part in the MultipleProduct base.
     */
    @Parcelize
    data class OrderHistory(
        val number: String,
        override val productsToAdd: Map<String, Int>,
    ): MultipleProduct(productsToAdd = productsToAdd)
}

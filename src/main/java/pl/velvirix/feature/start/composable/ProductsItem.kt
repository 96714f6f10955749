/*
 * Holds one titled row of products for a composable list, choosing the row's title string resource
 * from its type and handing it, with a fixed true flag and the skeleton flag, to ComposableItem.
 * Each Product carries display fields plus an optional group, category and subcategory chain,
 * which toAnalyticsEvent flattens into an AnalyticsProduct for a given event location.
 */
package pl.velvirix.feature.start.composable

import pl.velvirix.feature.start.R
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.coalesce
import pl.velvirix.lib_common.normalizePrice
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.deferrableString
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.lib_ui_common.extensions.toAnalyticsCategories

data class ProductsItem(
    val type: ProductsType,
    val products: List<Product>,
    val productWidthPx: Int,
    override val showSkeleton: Boolean
) : ComposableItem(deferrableString(
    when (type) {
        /**
         * The when covers every ProductsType with no else branch, so adding a new type fails to
         * compile until it gets a title string here.
         */
        ProductsType.BESTSELLERS -> R.string.bestsellers
        ProductsType.CHOSEN_FOR_YOU -> R.string.chosen_for_you
        ProductsType.LAST_WATCHED -> R.string.last_watched
        ProductsType.RECOMMENDED -> R.string.recommended
        ProductsType.WEEK_PROMOTIONS -> R.string.week_promotions
    }), true, showSkeleton) {

    enum class ProductsType {
        BESTSELLERS, CHOSEN_FOR_YOU, LAST_WATCHED, RECOMMENDED, WEEK_PROMOTIONS
    }

    data class Product(
        val photoUrl: String?,
        val name: String,
        val priceString: DeferrableString,
        val id: String?,
        val price: Double?,
        val group: Group?,
        val producerName: String?,
        val campaignId: String?,
        val experienceId: String?
    ) {

        companion object {
            /**
             * Shared placeholder with an empty name, an empty price string and every nullable
             * field null.
             */
            val empty: Product =
                Product(photoUrl = null, name = "", priceString = emptyDeferrableString(), id = null, price = null, group = null, producerName = null, campaignId = null, experienceId = null)
        }

        fun toAnalyticsEvent(eventLocation: EventLocation): AnalyticsProduct {
            // Category and subcategory names go through coalesce with the plural name first, and
            // only the first subcategory level is read.
            val c = toAnalyticsCategories(
                group?.name,
                group?.id,
                group?.category?.let { coalesce(it.namePlural, it.nameSingular) },
                group?.category?.id,
                group?.category?.subcategory?.let { coalesce(it.namePlural, it.nameSingular) },
                group?.category?.subcategory?.id,
            )
            // A missing id is sent as an empty string, and the nullable price is passed through
            // normalizePrice rather than sent raw.
            return AnalyticsProduct(
                c.categoryGroup,
                c.category,
                c.subcategory,
                producerName,
                id.orEmpty(),
                name,
                normalizePrice(price),
                eventLocation.value
            )
        }

        data class Group(
            val id: String?,
            val name: String?,
            val category: Category?
        ) {

            /**
             * Category nests itself through subcategory to any depth, but toAnalyticsEvent reads
             * only the category and its direct subcategory.
             */
            data class Category(
                val id: String?,
                val nameSingular: String?,
                val namePlural: String?,
                val subcategory: Category?
            )
        }
    }
}

/*
 * Describes what a products view shows as a sealed set of variants, each both Parcelable and
 * kotlinx-serializable so it can go into an Android bundle or a serialized form. Each variant
 * holds only its own parameters, with defaults for all but the identifying ones.
 */
package pl.velvirix.lib_ui_common.products

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.SortEnum
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.model.PromotionListingsQuery
import pl.velvirix.lib_ui_common.model.PromotionListingsSort
import serializer.UriSerializer
import java.net.URI

/**
 * Kind of content shown by a products view.
 */
@Serializable
sealed interface ProductsViewType : Parcelable {

    /**
     * Only query is required; sort defaults to null and areOnlyTheSameVariantsInQuery to false.
     */
    @Parcelize
    @Serializable
    data class Query(
        val query: ProductQuery,
        val sort: SortEnum? = null,
        val areOnlyTheSameVariantsInQuery: Boolean = false,
    ) : ProductsViewType

    // urlId identifies the inspiration, uri is its full address
    @Serializable
    @Parcelize
    data class Inspiration(
        val urlId: String,
        @Serializable(with = UriSerializer::class) val uri: URI,
        val filterValues: InspirationFilterValues = InspirationFilterValues(),
        val sortValue: SortEnum = SortEnum.ACCURACY_DESC,
    ) : ProductsViewType

    @Parcelize
    @Serializable
    data class ContentZone(val contentZone: ProductsContentZone) : ProductsViewType

    /**
     * Carries no data, so every use refers to one shared instance.
     */
    @Parcelize
    @Serializable
    object LastWatched : ProductsViewType

    @Parcelize
    @Serializable
    object Promoted : ProductsViewType

    /**
     * Only slug is required; query defaults to a PromotionListingsQuery built with no arguments.
     */
    @Parcelize
    @Serializable
    data class PromotionListing(
        val slug: String,
        val query: PromotionListingsQuery = PromotionListingsQuery(),
        val sort: PromotionListingsSort? = null,
    ) : ProductsViewType
}

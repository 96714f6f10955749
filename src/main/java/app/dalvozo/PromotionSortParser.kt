/*
 * Maps the first sort_by query value of a URL to a PromotionListingsSort. It returns null when the
 * parameter is absent or its value is not one of the four known keys, and an unparseable URL
 * throws at the !!.
 */
package app.dalvozo

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import pl.velvirix.lib_ui_common.model.PromotionListingsSort

class PromotionSortParser {

    fun parseSort(uri: String): PromotionListingsSort? {
        val parsedUri = uri.toHttpUrlOrNull()!!
        return if (parsedUri.queryParameterNames.contains("sort_by")) {
            when(parsedUri.queryParameter("sort_by")) {
                "price_asc" -> PromotionListingsSort.PriceAsc
                "price_desc" -> PromotionListingsSort.PriceDesc
                "popularity_desc" -> PromotionListingsSort.PopularityIndexDesc
                "rating_desc" -> PromotionListingsSort.RateAverageDesc
                else -> null
            }
        } else null
    }

}

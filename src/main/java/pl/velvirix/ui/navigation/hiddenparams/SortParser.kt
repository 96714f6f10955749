/*
 * Maps the URL's sortowanie query value to a SortEnum by matching four known labels exactly.
 */
package pl.velvirix.ui.navigation.hiddenparams

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import pl.velvirix.lib_ui_common.SortEnum

internal object SortParser {

    fun parse(uri: String): SortEnum {
        // The input must parse as an http or https URL, and only the first sortowanie value is
        // checked.
        val url = uri.toHttpUrlOrNull()!!
        // An absent sortowanie parameter and an unrecognised value both fall back to
        // ACCURACY_DESC.
        if (!url.queryParameterNames.contains("sortowanie")) {
            return SortEnum.ACCURACY_DESC
        }
        return when (url.queryParameter("sortowanie")) {
            "priceDesc" -> SortEnum.PRICE_DESC
            "popularity" -> SortEnum.POPULARITY_DESC
            "priceAsc" -> SortEnum.PRICE_ASC
            "rating" -> SortEnum.RATING_DESC
            else -> SortEnum.ACCURACY_DESC
        }
    }
}

/*
 * Builds InspirationFilterValues from a URL query. cenaod and cenado set the two ends of a price
 * range, and each parameter whose name starts with filtry adds id-to-values filters. Every
 * recognised parameter yields a new copy, so values is reassigned while the query is walked; other
 * parameters and unparsable numbers are ignored.
 */
package pl.velvirix.ui.navigation.hiddenparams

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import pl.velvirix.lib_ui_common.products.InspirationFilterValues

internal object InspirationFilterParser {

    /**
     * Takes the integer after the first underscore, or the whole string if there is none;
     * non-numeric text gives null.
     */
    private fun parseFilterId(filterSubstring: String): Int? {
        return filterSubstring.substringAfter("_").toIntOrNull()
    }

    /**
     * Keeps the integers between the first '[' and the first ']', so "[3,x,5]" gives [3, 5].
     */
    private fun parseIntList(value: String, separator: String = ","): List<Int> {
        return value
            .substring(
                value.indexOf("[") + 1,
                value.indexOf("]")
            )
            .split(separator)
            .mapNotNull(String::toIntOrNull)
    }

    private fun parseFilterMap(filterSubstring: String): Map<Int, List<Int>> {
        val filterId = parseFilterId(filterSubstring)
        // A piece needs both a numeric id and a ']'; for example "[3,5]_12" gives {12=[3, 5]}.
        return if (filterId != null && filterSubstring.contains("]")) {
            mapOf(filterId to parseIntList(filterSubstring))
        } else {
            emptyMap()
        }
    }

    /**
     * Map addition means a later filter with the same id replaces the earlier values instead of
     * merging with them.
     */
    private fun InspirationFilterValues.withFilter(filter: Map<Int, List<Int>>) =
        copy(selectFilterCheckedValues = selectFilterCheckedValues + filter)

    // The price range is kept under the key -1
    private fun InspirationFilterValues.withPriceFrom(priceFrom: Float) = copy(
        rangeFilterRanges = rangeFilterRanges.toMutableMap().apply {
            // Sets only the lower bound and keeps any upper bound, so cenaod=10 and cenado=50 give
            // -1 to (10.0, 50.0) in either order.
            if (!containsKey(-1)) {
                val temp: Map<Int, Pair<Float?, Float?>> = mapOf(-1 to Pair(priceFrom, null))
                putAll(temp)
            } else {
                get(-1)!!.copy(first = priceFrom).let { put(-1, it) }
            }
        }
    )

    private fun InspirationFilterValues.withPriceTo(priceTo: Float) = copy(
        rangeFilterRanges = rangeFilterRanges.toMutableMap().apply {
            if (!containsKey(-1)) {
                val temp: Map<Int, Pair<Float?, Float?>> = mapOf(-1 to Pair(null, priceTo))
                putAll(temp)
            } else {
                this[-1]!!.copy(second = priceTo).let { put(-1, it) }
            }
        }
    )

    fun parse(uri: String): InspirationFilterValues {
        // Encoded spaces become underscores, which parseFilterId uses as its separator; the string
        // must parse as an http or https URL.
        val url = uri.replace("%20", "_").toHttpUrlOrNull()!!
        var values = InspirationFilterValues()
        url.queryParameterNames.forEach { query ->
            val parameterValue = url.queryParameter(query)!!
            when {
                query == "cenaod" -> parameterValue.toFloatOrNull()?.let { values = values.withPriceFrom(it) }
                query == "cenado" -> parameterValue.toFloatOrNull()?.let { values = values.withPriceTo(it) }
                query.startsWith("filtry") -> {
                    parameterValue.split(' ')
                        .map(::parseFilterMap)
                        .filter { it.isNotEmpty() }
                        .forEach { filter -> values = values.withFilter(filter) }
                }
            }
        }

        return values
    }
}

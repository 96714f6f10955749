/*
 * Builds a PromotionListingsQuery from a URL's query string by folding each parameter value into a
 * fresh copy; it accepts fewer names than the product parser and logs any other pair. The URL must
 * parse, or the !! throws.
 */
package app.dalvozo

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import pl.velvirix.lib_ui_common.model.PromotionListingsQuery
import timber.log.Timber

class PromotionListingsQueryParser {

    private val productMarksRegex = "f\\[productMarks]\\[(.+?)]".toRegex()

    private fun String.extractBracketContent() = substring(indexOf("[") + 1, indexOf("]"))
    private fun String.firstDashPart(): String = split("-").first()

    fun parsePromotionQuery(uri: String): PromotionListingsQuery {
        var productQuery = PromotionListingsQuery()
        val parsedUri = uri.toHttpUrlOrNull()!!
        parsedUri.queryParameterNames.forEach { queryName ->
            parsedUri.queryParameterValues(queryName).filterNotNull().forEach queryValue@{ queryValue ->
                productQuery = when {
                    // Group 1 of the full-name match is the mark, so f[productMarks][new] adds
                    // "new".
                    queryName.matches(productMarksRegex) -> {
                        productQuery.copy(productMarks = productQuery.productMarks + productMarksRegex.matchEntire(queryName)!!.groupValues[1])
                    }
                    // The value is a comma-separated list of integers; any part that is not a
                    // number throws from toInt.
                    queryName == "departments" -> {
                        productQuery.copy(
                            departmentIds = productQuery.departmentIds + queryValue.split(",").map { it.toInt() }
                        )
                    }
                    // Only the part before the first dash is kept, so 15-fruit gives "15".
                    queryName == "grupa" -> {
                        productQuery.copy(groupIds = productQuery.groupIds + queryValue.firstDashPart())
                    }
                    queryName == "kategoria" -> {
                        productQuery.copy(categoryIds = productQuery.categoryIds + queryValue.firstDashPart())
                    }
                    queryName == "producent" -> {
                        productQuery.copy(producerIds = productQuery.producerIds + queryValue.firstDashPart())
                    }
                    queryName == "f[price][from]" -> {
                        productQuery.copy(minValue = queryValue.toDouble())
                    }
                    queryName == "f[price][to]" -> {
                        productQuery.copy(maxValue = queryValue.toDouble())
                    }
                    // The value is stored whole, not split on commas, and each later value
                    // replaces it.
                    queryName == "availability_date" -> {
                        productQuery.copy(deliveryDate = queryValue)
                    }
                    else -> productQuery.also { Timber.i("Not handled url query part: $queryName=$queryValue") }
                }
            }
        }
        return productQuery
    }

}

/*
 * Turns a listing URL's query string into a ProductQuery by folding each query parameter value,
 * one at a time, into a new immutable copy. Every name/value pair goes through one when chain in
 * which the first matching branch wins. Most branches append ids to lists, range branches merge
 * bounds through withRange, and pairs that match nothing are only logged. The regex fields and the
 * bracket and dash helpers recognise two key shapes: bracketed names such as f[12][from] and
 * dash-encoded pairs such as f12-weight=od-5.
 */
package app.dalvozo

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import pl.velvirix.lib_common.ValidationPatterns
import pl.velvirix.lib_service.model.AvailabilityStatus
import pl.velvirix.lib_ui_common.extensions.splitSkuSearch
import pl.velvirix.lib_ui_common.model.FilterRange
import pl.velvirix.lib_ui_common.model.ProductQuery
import timber.log.Timber

class ProductQueryParser {

    /**
     * Name patterns for the bracketed filter form: groups, categories and manufacturers need a
     * numeric id in the last bracket, while productMarks accepts any non-empty text there.
     */
    private val groupsRegex = "f\\[groups]\\[[0-9]+]".toRegex()
    private val categoriesRegex = "f\\[categories]\\[[0-9]+]".toRegex()
    private val manufacturersRegex = "f\\[manufacturers]\\[[0-9]+]".toRegex()
    private val productMarksRegex = "f\\[productMarks]\\[(.+?)]".toRegex()
    /**
     * rangeFrom, rangeTo and multiValue match names like f[12][from], f[12][to] and f[12][34]. In
     * the od, do and value patterns the brackets are not escaped, so f[0-9]+ means f followed by
     * digits, and these patterns are searched in the joined "name=value" text.
     */
    private val rangeFromRegex = "f\\[[0-9]+]\\[from]".toRegex()
    private val fromOdRegex = "f[0-9]+(.+?)=od".toRegex()
    private val rangeToRegex = "f\\[[0-9]+]\\[to]".toRegex()
    private val toDoRegex = "f[0-9]+(.+?)=do".toRegex()
    private val multiValueRegex = "f\\[[0-9]+]\\[[0-9]+]".toRegex()
    private val valueRegex = "f[0-9]+(.+?)=[0-9]+".toRegex()

    /**
     * Returns the text between the first [ and the first ], so "f[12][from]" gives "12"; both
     * brackets must be present.
     */
    private fun String.extractFirstBracket(): String {
        val firstOpeningBracketIndex = indexOfFirst { it == '['  }.let { it + 1 }
        val closingBracketsIndex = indexOfFirst { it == ']' }
        return substring(firstOpeningBracketIndex, closingBracketsIndex)
    }

    /**
     * Returns the text inside the last bracket pair, so "f[groups][7]" gives "7".
     */
    private fun String.extractBracketContent() = substring(lastIndexOf("[") + 1, lastIndexOf("]"))
    /**
     * Keeps the part before the first dash, so "15-fruit" gives "15"; a string with no dash is
     * returned whole.
     */
    private fun String.firstDashPart(): String = split("-").first()

    /**
     * Returns a copy of the map in which this id's range takes each non-null bound and keeps the
     * other bound from the old entry. For example, f[5][from]=10 and f[5][to]=20 end as
     * FilterRange(10, 20) whichever comes first.
     */
    private fun Map<String, FilterRange>.withRange(
        id: String,
        from: Double?,
        to: Double?
    ): Map<String, FilterRange> {
        val oldRange = get(id) ?: FilterRange(null, null)
        return toMutableMap().also { it[id] = FilterRange(
            minValue = from ?: oldRange.minValue,
            maxValue = to ?: oldRange.maxValue
        ) }
    }

    fun parseProductQuery(uri: String): ProductQuery {
        var productQuery = ProductQuery()
        val parsedUri = uri.toHttpUrlOrNull()!!
        // A repeated name yields several values, and each is folded separately. A name given with
        // no value, such as "?q", yields a null that filterNotNull drops.
        parsedUri.queryParameterNames.forEach { queryName ->
            parsedUri.queryParameterValues(queryName).filterNotNull().forEach queryValue@{ queryValue ->
                val queryKeyValue = "$queryName=$queryValue"
                // The first true branch wins. Literal names are tested before the regexes, and the
                // od, do and value patterns, which search the whole "name=value" text, come after
                // the bracketed ones.
                productQuery = when {
                    queryName == "q" -> {
                        // A value matching ValidationPatterns.phoneRegex is split with
                        // splitSkuSearch into productIds. Any other value becomes searchText, and
                        // a later q value replaces an earlier one.
                        if (ValidationPatterns.phoneRegex.matches(queryValue)) {
                            productQuery.copy(productIds = queryValue.splitSkuSearch())
                        } else productQuery.copy(searchText = queryValue)
                    }
                    // Price bounds replace any earlier value instead of merging with it.
                    queryName == "f[price][from]" -> {
                        productQuery.copy(priceRangeMinValue = queryValue.toDouble())
                    }
                    queryName == "f[price][to]" -> {
                        productQuery.copy(priceRangeMaxValue = queryValue.toDouble())
                    }
                    queryName.matches(groupsRegex) -> {
                        productQuery.copy(groupIds = productQuery.groupIds + queryName.extractBracketContent())
                    }
                    // The dash form keeps the id before the first dash, so grupa=15-fruit adds
                    // "15". Ids are appended without removing duplicates.
                    queryName == "grupa" -> {
                        productQuery.copy(groupIds = productQuery.groupIds + queryValue.firstDashPart())
                    }
                    queryName.matches(categoriesRegex) -> {
                        productQuery.copy(categoryIds = productQuery.categoryIds + queryName.extractBracketContent())
                    }
                    queryName == "kategoria" -> {
                        productQuery.copy(categoryIds = productQuery.categoryIds + queryValue.firstDashPart())
                    }
                    queryName.matches(manufacturersRegex) -> {
                        productQuery.copy(producerIds = productQuery.producerIds + queryName.extractBracketContent())
                    }
                    queryName == "producent" -> {
                        productQuery.copy(producerIds = productQuery.producerIds + queryValue.firstDashPart())
                    }
                    queryName.matches(productMarksRegex) -> {
                        productQuery.copy(productMarks = productQuery.productMarks + queryName.extractBracketContent())
                    }
                    // The value is a comma-separated list of integers, so "3,5" appends 3 and 5.
                    queryName == "departments" -> {
                        productQuery.copy(
                            departmentIds = productQuery.departmentIds + queryValue.split(",").map { it.toInt() }
                        )
                    }
                    // Only the value "1" sets AVAILABLE; any other value resets the filter to
                    // null.
                    queryName == "hide_unavailable" -> {
                        productQuery.copy(
                            availabilityStatus = if (queryValue == "1") AvailabilityStatus.AVAILABLE else null
                        )
                    }
                    // The comma-separated parts are appended as plain strings, without parsing.
                    queryName == "availability_date" -> {
                        productQuery.copy(
                            availabilityDateFilter = productQuery.availabilityDateFilter + queryValue.split(",")
                        )
                    }
                    queryName == "badge" -> {
                        productQuery.copy(
                            badgesIds = productQuery.badgesIds + queryValue.firstDashPart()
                        )
                    }
                    queryName.matches(rangeFromRegex) -> {
                        val rangeFromRegexResult = rangeFromRegex.find(queryName)!!
                        // groups.first() is the whole match, which is the full name here, so the
                        // id comes from its first bracket.
                        val id = rangeFromRegexResult.groups.first()!!.value.extractFirstBracket()
                        productQuery.copy(
                            featureRanges = productQuery.featureRanges.withRange(id = id, from = queryValue.toDouble(), to = null)
                        )
                    }
                    queryKeyValue.contains(fromOdRegex) -> {
                        val fromOdResult = fromOdRegex.find(queryKeyValue)!!
                        // Trace for f12-weight=od-5: the match is "f12-weight=od", the part before
                        // "=" is "f12-weight", the part before "-" is "f12", and dropping the f
                        // gives the id "12".
                        val id = fromOdResult.groups.first()!!.value.split("=").first().split("-").first().substring(1)
                        // The value must contain a dash, so "od-5" gives 5.0; a value with no dash
                        // makes the index 1 lookup throw.
                        val value = queryValue.split("-")[1]
                        productQuery.copy(
                            featureRanges = productQuery.featureRanges.withRange(id = id, from = value.toDouble(), to = null)
                        )
                    }
                    queryName.matches(rangeToRegex) -> {
                        val rangeToRegexResult = rangeToRegex.find(queryName)!!
                        val id = rangeToRegexResult.groups.first()!!.value.extractFirstBracket()
                        productQuery.copy(
                            featureRanges = productQuery.featureRanges.withRange(id = id, from = null, to = queryValue.toDouble())
                        )
                    }
                    // Decodes the same way as the od branch, but fills the upper bound.
                    queryKeyValue.contains(toDoRegex) -> {
                        val toDoResult = toDoRegex.find(queryKeyValue)!!
                        val id = toDoResult.groups.first()!!.value.split("=").first().split("-").first().substring(1)
                        val value = queryValue.split("-")[1]
                        productQuery.copy(
                            featureRanges = productQuery.featureRanges.withRange(id = id, from = null, to = value.toDouble())
                        )
                    }
                    queryName.matches(multiValueRegex) -> {
                        val multiValueResult = multiValueRegex.find(queryName)!!
                        val id = multiValueResult.groups.first()!!.value.extractFirstBracket()
                        // value id is the content of the second bracket, e.g. "34" in f[12][34]
                        val value = multiValueResult.groups.first()!!.value.substringAfter("][").substringBefore("]")
                        // Value ids accumulate per feature id, so f[12][34] and f[12][35] give
                        // "12" -> ["34", "35"].
                        val oldIds = productQuery.featureValueIds[id] ?: listOf()
                        productQuery.copy(featureValueIds = productQuery.featureValueIds.toMutableMap().also { it[id] = oldIds + value })
                    }
                    // Example f12-color=34-red: the id "12" is found as in the od branch, and the
                    // value "34" is the part of the value before its first dash.
                    queryKeyValue.contains(valueRegex) -> {
                        val valueResult = valueRegex.find(queryKeyValue)!!
                        val id = valueResult.groups.first()!!.value.split("=").first().split("-").first().substring(1)
                        val value = queryValue.firstDashPart()
                        val oldIds = productQuery.featureValueIds[id] ?: listOf()
                        productQuery.copy(featureValueIds = productQuery.featureValueIds.toMutableMap().also { it[id] = oldIds + value })
                    }
                    else -> productQuery.also { Timber.i("Not handled url query part: $queryName=$queryValue") }
                }
            }
        }
        return productQuery
    }

}

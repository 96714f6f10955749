/*
 * Holds the raw parameters of a product search in one value with read-only fields, each defaulted
 * so a caller sets only the criteria it needs.
 */
package search.query

import pl.velvirix.lib_service.model.AvailabilityStatus
import pl.velvirix.lib_service.model.CustomListingFilter

/**
 * Being a data class, two queries with equal fields compare equal and hash alike, and copy derives
 * a variant. Defaults leave lists and maps empty, nullable filters null and flags false, except
 * useAutoFuzziness, which starts true.
 */
data class RawProductQuery(
    val useAutoFuzziness: Boolean = true,
    val groupIds : List<String> = emptyList(),
    val categoryIds: List<String> = emptyList(),
    val producerIds: List<String> = emptyList(),
    val productIds: List<String> = emptyList(),
    val searchText: String? = null,
    val searchInDescription: Boolean? = null,
    val featureValueIds: Map<String, List<String>> = emptyMap(),
    val featureRanges: String? = null,
    val priceRangeMinValue: Double? = null,
    val priceRangeMaxValue: Double? = null,
    val guaranteeLengths: List<String> = emptyList(),
    val ean: String? = null,
    val availabilityStatus: AvailabilityStatus? = null,
    val productMarks: List<String> = emptyList(),
    val departmentIds: List<Int> = emptyList(),
    val groupByAlternatives: Boolean = false,
    val expand: List<String> = emptyList(),
    val useRedirect: Boolean = false,
    val customListingFilter: CustomListingFilter? = null,
    val availabilityDateFilter: List<String> = emptyList(),
    val badgesIds: List<String> = emptyList(),
    val alternativeGroupIds: List<String> = emptyList(),
)

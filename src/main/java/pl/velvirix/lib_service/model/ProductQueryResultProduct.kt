/*
 * Holds one product query result page: the matched items along with optional facet lists for
 * groups, producers, features, departments, marks, availability dates and badges, plus search
 * details and a share URL. The TotalCount, TotalPages and Page properties are non-null Ints with
 * no defaults. Every other property defaults to null when its key is absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductQueryResultProduct(
    @Json(name = "Groups")
    val groups: List<GroupResult>? = null,
    @Json(name = "Producers")
    val producers: List<ProducerResult>? = null,
    @Json(name = "Features")
    val features: List<Feature>? = null,
    @Json(name = "Items")
    val items: List<Product>? = null,
    @Json(name = "Departments")
    val departments: List<DepartmentResult>? = null,
    @Json(name = "ProductMarks")
    val productMarks: List<MarkResult>? = null,
    @Json(name = "Search")
    val search: ProductSearchResult? = null,
    @Json(name = "ShareUrl")
    val shareUrl: String? = null,
    @Json(name = "TotalCount")
    val totalCount: Int,
    @Json(name = "TotalPages")
    val totalPages: Int,
    @Json(name = "Page")
    val page: Int,
    @Json(name = "AvailabilityDates")
    val availabilityDates: List<AvailabilityDateResult>? = null,
    @Json(name = "Badges")
    val badges: List<BadgeResult>? = null
)

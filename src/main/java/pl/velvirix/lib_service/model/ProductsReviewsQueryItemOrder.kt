/*
 * An order reference whose id may be null but whose CreateTime instant is required.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class ProductsReviewsQueryItemOrder(
    @Json(name = "Id") public val id: String?,
    @Json(name = "CreateTime") public val createTime: Instant,
)

/*
 * Describes an option sent in a request: Code must be given, while the product id list and the
 * contact date-time default to null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BasketOptionRequest(
    @Json(name = "Code")
    val code: String,

    @Json(name = "AssignedProductId")
    val assignedProductIds: List<Int>? = null,

    @Json(name = "InsurancePreferredContactDateTime")
    val insurancePreferredContactDateTime: String? = null
)

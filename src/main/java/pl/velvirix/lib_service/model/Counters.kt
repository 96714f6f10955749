/*
 * Holds two integer counts read from snake_case JSON keys; both are required and non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Counters(
    @Json(name = "products_to_evaluate")
    val productsToEvaluate: Int,

    @Json(name = "orders_possible_to_repayment_via_dotpay")
    val ordersPossibleToRepaymentViaDotpay: Int
)

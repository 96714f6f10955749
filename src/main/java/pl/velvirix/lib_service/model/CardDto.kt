/*
 * Card response with optional number, balance and error message, where "AccessToken" is the only
 * key the JSON must supply.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardDto(
    @Json(name = "Number")
    val number: String?,
    @Json(name = "Balance")
    val balance: MoneyResult?,
    @Json(name = "AccessToken")
    val accessToken: String,
    @Json(name = "ErrorMessage")
    val errorMessage: String?
)

package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Information about a payment method.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodDefinitionDto (
    @Json(name = "Id")
    val id: PaymentMethodType,
    @Json(name = "Name")
    val name: String,
    @Json(name = "Picture")
    val picture: Picture,
)

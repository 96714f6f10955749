package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ua.LastOrderResponse

/**
 * Every property defaults to null, so any key may be missing; the adapter then fills the gaps
 * through the defaults constructor.
 */
@JsonClass(generateAdapter = true)
data class CheckoutRecipientDataCommand(
        @Json(name = "ResourceId")
        val resourceId: LastOrderResponse<String>? = null,
        @Json(name = "Name")
        val name: LastOrderResponse<String>? = null,
        @Json(name = "Email")
        val email: LastOrderResponse<String>? = null,
        @Json(name = "PhoneNumber")
        val phoneNumber: LastOrderResponse<String>? = null,
        @Json(name = "Address")
        val address: LastOrderResponse<CheckoutAddressCommand>? = null
)

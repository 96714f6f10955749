/*
 * A payment profile entry with required parameters and default flag, an optional name, and
 * Serializable support for Java serialization.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentProfile(
    @Json(name = "Data")    val data: PaymentParams,
    @Json(name = "IsDefault")    val isDefault: Boolean,
    @Json(name = "Name")    val name: String?
) : Serializable

/*
 * Describes a saved invoice profile: its identifier, InvoiceParams data and default flag are
 * required, while the display name may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class InvoiceProfile(
    @Json(name = "ResourceId")
    val resourceId: String,

    @Json(name = "Data")
    val data: InvoiceParams,

    @Json(name = "IsDefault")
    val isDefault: Boolean,

    @Json(name = "Name")
    val name: String?
) : Serializable

/*
 * Holds a department address in which all five members, Label, Street, Country, City and PostCode,
 * are required non-null strings bound to those JSON names.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CheckoutDepartmentAddressResponse(
    @Json(name = "Label")
    public val label: String,
    @Json(name = "Street")
    public val street: String,
    @Json(name = "Country")
    public val country: String,
    @Json(name = "City")
    public val city: String,
    @Json(name = "PostCode")
    public val postCode: String
)

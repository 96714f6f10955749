/*
 * Shipment details tied to a department. Every field is nullable with a null default, so the class
 * can be built from any subset of fields, and it implements java.io.Serializable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DepartmentShipment(
        @Json(name = "Department")
        val department: Department? = null,
        @Json(name = "DepartmentId")
        val departmentId: String? = null,
        @Json(name = "RecipientName")
        val recipientName: String? = null,
        @Json(name = "Email")
        val email: String? = null,
        @Json(name = "PhoneNumber")
        val phoneNumber: String? = null
) : Serializable

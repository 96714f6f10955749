/*
 * Carries one optional customer string, read from the Customer key, and is Java-serializable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Dotpay(
    @Json(name = "Customer")
    val customer: String?
) : Serializable

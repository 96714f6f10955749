/*
 * Holds an optional group id and name under "Id" and "Name", serializable for Java serialization.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GroupHeader(

    @Json(name = "Id")
    val id: String?,

    @Json(name = "Name")
    val name: String?
) : Serializable

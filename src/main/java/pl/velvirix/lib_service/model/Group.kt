/*
 * Holds a group with a photo, an id, a name and an optional category list, mapped to capitalized
 * JSON keys and serializable for Java serialization.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Group(

    @Json(name = "Photo")
    val photo: Photo,

    @Json(name = "Categories")
    val categories: List<Category>?,

    @Json(name = "Id")
    val id: String,

    @Json(name = "Name")
    val name: String
) : Serializable

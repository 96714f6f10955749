/*
 * Immutable, Java-serializable group summary with a product count and category list, read from and
 * written to PascalCase JSON keys by a Moshi adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GroupResult(
    @Json(name = "Id")
    val id: String,
    @Json(name = "Name")
    val name: String,
    @Json(name = "ProductCount")
    val productCount: Int,
    @Json(name = "Categories")
    val categories: List<CategoryResult>
) : Serializable

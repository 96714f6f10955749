/*
 * Holds one comparison group, with its group and category ids, plural names and products, filled
 * by Moshi from the JSON keys given in @Json. Every property is private, so it is read only
 * through the read accessors.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComparisonGroup internal constructor(
    @Json(name = "GroupId") private val groupId: String,
    @Json(name = "GroupNamePlural") private val groupNamePlural: String,
    @Json(name = "CategoryId") private val categoryId: String,
    @Json(name = "CategoryNamePlural") private val categoryNamePlural: String,
    @Json(name = "Products") private val products: List<ComparisonProduct>
) {
    fun readCategoryId() = categoryId

    fun readCategoryNamePlural() = categoryNamePlural

    fun readGroupId() = groupId

    fun readGroupNamePlural() = groupNamePlural

    fun readProducts() = products
}

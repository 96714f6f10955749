/*
 * Holds one category as Moshi maps it from JSON, with a generated adapter reading the capitalised
 * keys named in each @Json annotation.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Only productsCount, nameSingular and namePlural are non-null; childCategories repeats this type,
 * so categories can form a tree.
 */
@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "ProductsCount")
    val productsCount: Int,
    @Json(name = "ChildCategories")
    val childCategories: List<Category>?,
    @Json(name = "Id")
    val id: String?,
    @Json(name = "NameSingular")
    val nameSingular: String,
    @Json(name = "NamePlural")
    val namePlural: String,
    @Json(name = "Photo")
    val photo: Photo?,
    @Json(name = "ParentCategory")
    val parentCategory: CategoryHeader?,
    @Json(name = "ParentGroup")
    val parentGroup: GroupHeader?,
    @Json(name = "CanUseGroupByAlternatives")
    val canUseGroupByAlternatives: Boolean?
) : Serializable

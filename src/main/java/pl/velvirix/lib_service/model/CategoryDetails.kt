/*
 * Holds the full detail of one category: the fields of Category plus producers, features and
 * banners, read through CategoryDetailsJsonAdapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike in Category, id and canUseGroupByAlternatives are non-null here, so the adapter throws
 * when either is missing or null; this class is also not Serializable.
 */
@JsonClass(generateAdapter = true)
data class CategoryDetails(
    @Json(name = "Producers")
    val producers: List<ProducerHeader>?,
    @Json(name = "Features")
    val features: List<Feature>?,
    @Json(name = "ProductsCount")
    val productsCount: Int,
    @Json(name = "ChildCategories")
    val childCategories: List<Category>?,
    @Json(name = "Id")
    val id: String,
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
    @Json(name = "Banners")
    val banners: List<Banner>?,
    @Json(name = "CanUseGroupByAlternatives")
    val canUseGroupByAlternatives: Boolean
)

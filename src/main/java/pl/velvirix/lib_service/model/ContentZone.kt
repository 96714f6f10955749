/*
 * Lists the content zone kinds; in JSON each one is written as its constant name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ContentZone {
    Week, Recommended, Bestseller, ChosenForYou, OutOfStock, Infobar, EmptySearch, CategoryRecommended, GroupRecommended, ProductCardAccessories, Badges, Unknown
}

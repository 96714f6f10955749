/*
 * Models shop entries that share a display name and an optional color name, in six kinds that each
 * carry their own payload. The payload is a URL, a news id, a product id, a search query with
 * optional sort, or nothing. Subcategory holds nested items.
 */
package app.data

import search.query.RawProductQuery

sealed class ShopItem {
    abstract val colorName: String?
    abstract val name: String

    data class Link(
        override val colorName: String?,
        override val name: String,
        val url: String
    ) : ShopItem()

    data class News(
        override val colorName: String?,
        override val name: String,
        val newsId: String
    ) : ShopItem()

    data class HotShot(
        override val colorName: String?,
        override val name: String
    ) : ShopItem()

    data class Product(
        override val colorName: String?,
        override val name: String,
        val productId: String
    ) : ShopItem()

    data class Search(
        override val colorName: String?,
        override val name: String,
        val query: RawProductQuery,
        val sort: String?
    ) : ShopItem()

    /**
     * Holds further ShopItems, which may be Subcategories themselves, so entries can nest to any
     * depth.
     */
    data class Subcategory(
        override val colorName: String?,
        override val name: String,
        val dynamicGroupItems: List<ShopItem>
    ) : ShopItem()
}

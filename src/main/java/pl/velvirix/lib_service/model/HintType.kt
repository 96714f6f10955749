/*
 * Enumerates hint kinds, and each JSON name equals its value string. UNKNOWN carries no @Json
 * name, so Moshi's enum handling uses its constant name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class HintType(val value: String) {
    @Json(name = "Category")
    CATEGORY("Category"),

    @Json(name = "Product")
    PRODUCT("Product"),

    @Json(name = "Phrase")
    PHRASE("Phrase"),

    @Json(name = "Banner")
    BANNER("Banner"),

    @Json(name = "Recommendation")
    RECOMMENDATION("Recommendation"),

    UNKNOWN("Unknown")
}

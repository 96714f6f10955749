/*
 * Lists the banner placements that a Banner's BannerType key can hold, and pairs each constant
 * with the JSON string that Moshi reads and writes for it. With generateAdapter set to false,
 * Moshi uses its built-in enum adapter, which maps each @Json name to its constant. typeName
 * repeats that same string, so code can get the wire name without going through Moshi.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BannerType(val typeName: String) {

    @Json(name = "category_slider_mobile")
    CategorySliderMobile("category_slider_mobile"),

    @Json(name = "chat_mobile")
    ChatMobile("chat_mobile"),

    @Json(name = "group_slider_mobile")
    GroupSliderMobile("group_slider_mobile"),

    @Json(name = "high_visibility_section_mobile")
    HighVisibilitySectionMobile("high_visibility_section_mobile"),

    @Json(name = "home_slider_mobile")
    HomeSliderMobile("home_slider_mobile"),

    @Json(name = "menu_group_mobile")
    MenuGroupMobile("menu_group_mobile"),

    @Json(name = "MobileMainPage")
    MobileMainPage("MobileMainPage"),

    @Json(name = "MobileMainPageV2")
    MobileMainPageV2("MobileMainPageV2"),

    @Json(name = "MobileProductPage")
    MobileProductPage("MobileProductPage"),

    @Json(name = "product_description_after_mobile")
    ProductDescriptionAfterMobile("product_description_after_mobile"),

    @Json(name = "product_description_before_mobile")
    ProductDescriptionBeforeMobile("product_description_before_mobile"),

    @Json(name = "product_only_one_mobile")
    ProductOnlyOneMobile("product_only_one_mobile"),

    @Json(name = "product_slider_mobile")
    ProductSliderMobile("product_slider_mobile"),

    @Json(name = "listing_above_filters_web")
    ListingAboveFiltersWeb("listing_above_filters_web"),

    @Json(name = "listing_between_products_web")
    ListingBetweenProductsWeb("listing_between_products_web"),

    Unknown("Unknown")

}

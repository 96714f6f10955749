/*
 * Turns content-service responses into app models and reads or writes two content-prompt flags.
 * Content-zone requests read only the first zone result. Banners in that result become BadgeData,
 * filled from string parameters keyed by BannerField. Product zones are returned as the service
 * gives them, with a device id taken from the recommender store. Banner queries join type names
 * into one comma-separated value. The high-visibility banner is built from the first banner's
 * named variables, and any error while building it is wrapped in
 * HighVisibilitySectionBannerParsingException.
 */
package pl.velvirix.lib_repository

import java.util.concurrent.CancellationException
import app.data.HighVisibilitySectionBanner
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_common.preferences.StringStore
import pl.velvirix.lib_common.preferences.ToggleGroupPreferences
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.model.BadgeVariant
import pl.velvirix.lib_service.model.Banner
import pl.velvirix.lib_service.model.BannerType
import pl.velvirix.lib_service.model.ContentVariable
import pl.velvirix.lib_service.model.ContentZone
import pl.velvirix.lib_service.model.ContentZoneBanner
import pl.velvirix.lib_service.model.ContentZoneProduct
import pl.velvirix.lib_service.model.PromotionBlock
import pl.velvirix.lib_service.model.PromotionCategory
import pl.velvirix.lib_service.model.QueryResult
import pl.velvirix.lib_service.service.content.ContentApiService

class ContentRepository(
    private val contentApiService: ContentApiService,
    private val contentPreferencesDataStore: ToggleGroupPreferences,
    private val recommenderPreferencesDataStore: StringStore
) {
    /**
     * Thrown only from getHighVisibilitySectionBanner, wrapping whatever failed while the banner's
     * variables were read, so that this failure has its own type.
     */
    class HighVisibilitySectionBannerParsingException(
        cause: Throwable
    ) : Exception(cause)

    /**
     * The dismissed and shown states are stored as flag A and flag B of the toggle-group
     * preferences, and the setters below write the same two flags.
     */
    val isContentPromptDismissed get() = contentPreferencesDataStore.isFlagA
    val isContentPromptShown get() = contentPreferencesDataStore.isFlagB

    /**
     * Looks up by the enum's wire key, not the enum name; gives null if the parameter map is null
     * or has no such key.
     */
    private fun getBannerValue(banner: ContentZoneBanner, parameter: BannerField): String? {
        return banner.bannerParameters?.get(parameter.value)
    }
    /**
     * Throws if variables is null or no variable has that name; it is called only inside
     * runCatching, so these errors become the parsing exception.
     */
    private fun Banner.findVariableOrThrow(name: String): ContentVariable {
        return variables!!.first { it.name == name }
    }

    /**
     * Lenient lookup: a null variables list counts as empty, and a missing name gives null so the
     * caller can fall back.
     */
    private fun Banner.findVariable(name: String): ContentVariable? {
        return variables.orEmpty().firstOrNull { it.name == name }
    }

    /**
     * Uses only the first zone result's banners; no result, or null banners, gives an empty list
     * before mapping.
     */
    private suspend fun getContentZonesBanners(contentZone: ContentZone, productIds: List<String>): ResponseResult<List<BadgeData>> {
        return contentApiService
            .getContentZones(contentZone = contentZone, productId = productIds)
            .mapCatching { it.contentZoneResults.firstOrNull()?.contentZoneBanners.orEmpty() }
            .throwIfFailureTyped<CancellationException>()
            .mapCatching { badges ->
                badges.map { banner ->
                    BadgeData(
                        id = getBannerValue(banner, BannerField.Id).orEmpty().toIntOrNull().intOrZero(),
                        title = getBannerValue(banner, BannerField.PromoLabel).orEmpty(),
                        icon = getBannerValue(banner, BannerField.PromoIcon).orEmpty(),
                        subtitle = getBannerValue(banner, BannerField.Subtitle).orEmpty(),
                        variant = when {
                            // Case-insensitive, so "hero" or "HERO" give Hero; any other value,
                            // including a missing one, gives Standard. Steps split on '|', so
                            // "a|b" gives ["a","b"] and a missing value stays null. PromoCodeStep
                            // keeps only positive numbers, so "0" or "-1" end up null.
                            getBannerValue(banner, BannerField.PromoVariant).orEmpty().equals("Hero", true) -> BadgeVariant.Hero
                            else -> BadgeVariant.Standard
                        },
                        imageUrl = getBannerValue(banner, BannerField.PromoImage).orEmpty(),
                        description = getBannerValue(banner, BannerField.Description),
                        steps = getBannerValue(banner, BannerField.PromoSteps)?.split('|'),
                        promoCode = getBannerValue(banner, BannerField.PromoCode),
                        promoCodeStep = getBannerValue(banner, BannerField.PromoCodeStep).orEmpty().toIntOrNull().intOrZero().takeIf { it > 0 },
                        buttonLabel = getBannerValue(banner, BannerField.ButtonLabel),
                        buttonLink = getBannerValue(banner, BannerField.ButtonLink),
                        regulations = getBannerValue(banner, BannerField.Regulations).orEmpty(),
                        descriptionImageUrl = getBannerValue(banner, BannerField.DescriptionImage),
                        productId = getBannerValue(banner, BannerField.ProductId)
                    )
                }
            }
    }

    /**
     * Unlike the banner call, this one passes the stored device id. It returns null rather than an
     * empty list when there is no zone result or the zone has no products.
     */
    private suspend fun getContentZonesProducts(contentZone: ContentZone, productIds: List<String> = emptyList()): ResponseResult<List<ContentZoneProduct>?> {
        val deviceId = recommenderPreferencesDataStore.value

        return contentApiService
            .getContentZones(deviceId, contentZone = contentZone, productId = productIds)
            .mapCatching { it.contentZoneResults.firstOrNull()?.contentZoneProducts }
            .throwIfFailureTyped<CancellationException>()
    }

    /**
     * Badges are banners from the Badges zone, asked for one product.
     */
    suspend fun getBadges(productId: String) = getContentZonesBanners(ContentZone.Badges, listOf(productId))

    suspend fun getBanners(
        types: List<BannerType>,
        sort: String? = null,
        pageSize: Int = 10,
        page: Int = 1
    ): ResponseResult<QueryResult<Banner>> {
        // Type names are joined with commas, so two types give "A,B" and an empty list gives an
        // empty string.
        return contentApiService.getBanners(
            bannerTypes = types.joinToString(separator = ",", transform = BannerType::typeName),
            sort = sort,
            pageSize = pageSize,
            currentPage = page
        )
    }

    suspend fun getBannersByType(
        type: BannerType,
        sort: String? = null,
        pageSize: Int = 10,
        page: Int = 1
    ): ResponseResult<QueryResult<Banner>> {
        return getBanners(listOf(type), sort, pageSize, page)
    }

    suspend fun getBestsellers() = getContentZonesProducts(ContentZone.Bestseller)

    suspend fun getChosenForYou() = getContentZonesProducts(ContentZone.ChosenForYou)

    /**
     * Requests page 1 with a page size of 1, so at most one banner is read.
     */
    suspend fun getHighVisibilitySectionBanner(): ResponseResult<HighVisibilitySectionBanner?> =
        getBannersByType(BannerType.HighVisibilitySectionMobile, null, 1, 1)
            .mapCatching { it.items.orEmpty().firstOrNull() }
            .mapCatching {
                // A null item gives a null result. Title and subtitle fall back to the banner's
                // own fields, but every other variable is required. Colour values drop their first
                // character, so "#abc" becomes "abc". Photos and the url must be non-null, or the
                // build fails with the parsing exception.
                it?.runCatching {
                    HighVisibilitySectionBanner(
                        id = id,
                        title = findVariable("title")?.value ?: title,
                        subtitle = findVariable("subtitle")?.value ?: subtitle.orEmpty(),
                        mainIconColorName = findVariableOrThrow("main_icon_color").value!!.drop(1),
                        closeIconColorName = findVariableOrThrow("close_icon_color").value!!.drop(1),
                        collapsedIconColorName = findVariableOrThrow("collapsed_icon_color").value!!.drop(1),
                        titleColorName = findVariableOrThrow("title_color").value!!.drop(1),
                        subtitleColorName = findVariableOrThrow("subtitle_color").value!!.drop(1),
                        backgroundColorName = findVariableOrThrow("background_color").value!!.drop(1),
                        mainIcon = findVariableOrThrow("main_icon").photo!!,
                        collapsedIcon = findVariableOrThrow("collapsed_icon").photo!!,
                        url = findVariableOrThrow("url").value!!
                    )
                }?.getOrElse { error -> throw HighVisibilitySectionBannerParsingException(error) }
                    ?.let { return@mapCatching it }
                    ?: run { return@mapCatching null }
            }

    suspend fun getContent(id: String) = contentApiService.getHtmlContent(id)

    suspend fun getMovies(sort: String, pageSize: Int, page: Int) =
        contentApiService.getMovies(sort, pageSize, page)

    /**
     * Accessories are the product zone for the given product id, with the device id added as for
     * every product zone.
     */
    suspend fun getProductCardAccessories(productId: String) = getContentZonesProducts(
        ContentZone.ProductCardAccessories, listOf(productId))

    suspend fun getPromotionBlocks(
        category: PromotionCategory,
        sort: String?,
        pageSize: Int,
        page: Int
    ): ResponseResult<QueryResult<PromotionBlock>> {
        return contentApiService.getPromotionBlocks(category, sort, pageSize, page)
    }

    /**
     * Recommended, week, bestseller and chosen-for-you differ only in the ContentZone they pass,
     * and all of them send no product ids.
     */
    suspend fun getRecommendedProducts() = getContentZonesProducts(ContentZone.Recommended)

    suspend fun getWeekProducts() = getContentZonesProducts(ContentZone.Week)

    /**
     * Writes flag A, which isContentPromptDismissed reads back.
     */
    fun setContentPromptDismissed(value: Boolean) {
        contentPreferencesDataStore.isFlagA = value
    }

    /**
     * Writes flag B, which isContentPromptShown reads back.
     */
    fun setContentPromptShown(value: Boolean) {
        contentPreferencesDataStore.isFlagB = value
    }

    /**
     * Nullable fields keep a missing parameter as null. Title, icon, subtitle, imageUrl and
     * regulations turn a missing value into an empty string.
     */
    data class BadgeData(
        val id: Int,
        val title: String,
        val icon: String,
        val subtitle: String,
        val variant: BadgeVariant,
        val imageUrl: String,
        val description: String?,
        val steps: List<String>?,
        val promoCode: String?,
        val promoCodeStep: Int?,
        val buttonLabel: String?,
        val buttonLink: String?,
        val regulations: String,
        val descriptionImageUrl: String?,
        val productId: String?
    )

    /**
     * The value is the parameter key in the banner map. ButtonLink is read from
     * "buttonLinkMobile", so its key is not its name.
     */
    private enum class BannerField(val value: String) {
        Id("id"),
        PromoLabel("promoLabel"),
        PromoIcon("promoIcon"),
        PromoVariant("promoVariant"),
        Subtitle("subtitle"),
        PromoImage("promoImage"),
        Description("description"),
        PromoSteps("promoSteps"),
        PromoCode("promoCode"),
        PromoCodeStep("promoCodeStep"),
        ButtonLabel("buttonLabel"),
        ButtonLink("buttonLinkMobile"),
        Regulations("regulations"),
        DescriptionImage("descriptionImage"),
        ProductId("productId")
    }
}

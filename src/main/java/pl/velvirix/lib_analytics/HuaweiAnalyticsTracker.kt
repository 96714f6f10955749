/*
 * Maps the app's analytics callbacks onto HMS Analytics events. Each override either makes one or
 * more onEvent calls, each with a fixed event name and a Bundle of parameters, or sends nothing
 * when its body is empty. The HiAnalyticsInstance is created only in logAppStart, so that call
 * must happen before any method that calls onEvent. The private helpers at the bottom build the
 * Bundles, turning products, order items and three-level category data into string, number and
 * bundle-array values. A few callbacks also forward totals to the injected EventTracker and
 * EcommerceTracker, and logRegistration keeps UTM values in memory for getUtmParameters to return.
 */
package pl.velvirix.lib_analytics

import android.app.Application
import android.os.Bundle

import androidx.core.os.bundleOf

import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsInstance

import pl.velvirix.lib_analytics.model.AnalyticsBoxDashboardSection
import pl.velvirix.lib_analytics.model.AnalyticsBoxElementSection
import pl.velvirix.lib_analytics.model.AnalyticsCheckoutValidationErrorSection
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_analytics.model.AnalyticsShareSource
import pl.velvirix.lib_analytics.model.CheckoutSection

import pl.velvirix.lib_common.preferences.ItemListPreferences

import pl.velvirix.lib_analytics.model.AnalyticsScreen

/**
 * Implements AnalyticsEvents on top of HMS Analytics. The app parameter supplies the application
 * context from which the HMS instance is obtained, and the injected trackers receive the totals
 * forwarded by the purchase, recommendation and price callbacks.
 */
class HuaweiAnalyticsTracker(
    val app: Application,
    private val appsFlyerManager: EventTracker,
    private val facebookAnalyticsManager: EcommerceTracker,
    private val salesforceAnalyticsManager: ScreenTracker,
    private val baseUrl: String,
    private val analyticsPreferencesDataStore: ItemListPreferences
) : AnalyticsEvents {

    /**
     * Assigned only in logAppStart. Reading it before then throws
     * UninitializedPropertyAccessException, so every method that calls onEvent depends on
     * logAppStart having run first. A second logAppStart replaces the reference with whatever
     * HiAnalytics.getInstance returns.
     */
    private lateinit var huaweiAnalytics: HiAnalyticsInstance

    /**
     * Null until logRegistration runs. Each later logRegistration call replaces the whole set of
     * values, and no method in this class sets it back to null.
     */
    private var utmParameters: UtmParameters? = null

    override fun logSplashOpen() {
        huaweiAnalytics.onEvent("kp_gallery_switch_to_users_photos", null)
    }

    override fun logSplashClose() {
        huaweiAnalytics.onEvent("kp_gallery_open_photo360", null)
    }

    override fun logSearchOpen() {
        huaweiAnalytics.onEvent("add_default_fv", null)
    }

    override fun logPermissionRequest() {
        huaweiAnalytics.onEvent("box_alarm_notification_opened", null)
    }

    /**
     * The URL is sent under the single key "url" through buildUrlBundle.
     */
    override fun logPermissionResult(url: String) {
        huaweiAnalytics.onEvent("open_main_banner", buildUrlBundle(url))
    }

    override fun logSortOpen() {
        huaweiAnalytics.onEvent("add_default_paczkomat", null)
    }

    override fun logSortApplied() {
        huaweiAnalytics.onEvent("register", null)
    }

    /**
     * No event is sent for this callback; the other empty overrides below behave the same way.
     */
    override fun logHomeScreen() {
    }

    override fun logSearchQuery(boxId: String) {
        // stringPair fixes the pair's value type to String, so box_id is always stored as a string
        // entry.
        huaweiAnalytics.onEvent("click_box_rotator", bundleOf(stringPair("box_id", boxId)))
    }

    override fun logSearchClear() {
        huaweiAnalytics.onEvent("open_whatsapp", null)
    }

    override fun logSearchResults(label: String, products: List<AnalyticsProduct>) {
    }

    override fun logProductView(product: AnalyticsProduct) {
    }

    override fun logProductDetailsOpen() {
        huaweiAnalytics.onEvent("add_default_store", null)
    }

    override fun logFiltersReset() {
    }

    override fun logFiltersApply() {
    }

    override fun logFilterOpen() {
        huaweiAnalytics.onEvent("show_wishlists", null)
    }

    override fun logAdOpen() {
    }

    override fun logAdClose() {
        huaweiAnalytics.onEvent("comment_added", null)
    }

    override fun logCheckoutSection(section: CheckoutSection) {
        // Uses the same section_view event name as logBoxDashboardView, so the two callbacks
        // differ only in the section_name value they carry.
        huaweiAnalytics.onEvent("section_view", bundleOf(stringPair("section_name", section.value)))
    }

    override fun logCheckoutValidationError(section: AnalyticsCheckoutValidationErrorSection) {
        huaweiAnalytics.onEvent(
            "checkout_validation_error",
            bundleOf(stringPair("section_name", section.value))
        )
    }

    override fun logStoreOpen() {
        huaweiAnalytics.onEvent("main_float_button_click", null)
    }

    override fun logStoreClose() {
        huaweiAnalytics.onEvent("push_history", null)
    }

    override fun logCategoryOpen(categoryName: String) {
    }

    override fun logGalleryOpen() {
        huaweiAnalytics.onEvent("chat_started", null)
    }

    override fun logGalleryClose() {
        huaweiAnalytics.onEvent("search_redirect_category", null)
    }

    override fun logLiveOpen() {
        huaweiAnalytics.onEvent("search_recommended_banner_click", null)
    }

    override fun logLiveClose() {
        huaweiAnalytics.onEvent("advisor_no", null)
    }

    override fun logSuggestionClick(product: AnalyticsProduct) {
    }

    override fun logSuggestionShow(campaign: String) {
    }

    override fun logCategoryClose() {
        huaweiAnalytics.onEvent("filter", null)
    }

    override fun logCategoryView(eventLocation: EventLocation) {
        // The value is eventLocation.location, stored under event_location.
        huaweiAnalytics.onEvent("watch_video", bundleOf("event_location" to eventLocation.location))
    }

    override fun logChatOpen() {
        huaweiAnalytics.onEvent("order_PP", null)
    }

    override fun logChatMessage(query: String) {
        // buildQueryBundle puts the text under "query". logDeepLink uses the same key under a
        // different event name.
        huaweiAnalytics.onEvent("search_barcode", buildQueryBundle(query))
    }

    override fun logBoxDashboardView(section: AnalyticsBoxDashboardSection) {
        huaweiAnalytics.onEvent("section_view", bundleOf("section_name" to section.value))
    }

    override fun logBoxElementView(section: AnalyticsBoxElementSection) {
        // The escaped dollar sign keeps a literal "$" at the start of the event name and key
        // instead of starting a Kotlin string template.
        huaweiAnalytics.onEvent("\$ViewProductList", bundleOf(stringPair("\$ProductName", section.value)))
    }

    override fun logBoxElementSelect(
        section: AnalyticsBoxElementSection,
        analyticsProduct: AnalyticsProduct
    ) {
        // The payload is the section value alone, the same as logBoxElementView sends.
        huaweiAnalytics.onEvent("\$ViewProductList", bundleOf(stringPair("\$ProductName", section.value)))
    }

    override fun logPromoView(campaign: String) {
    }

    override fun logPromoClose() {
        huaweiAnalytics.onEvent("list_hide_unavailable", null)
    }

    override fun logDeepLink(query: String) {
        huaweiAnalytics.onEvent("search_text", buildQueryBundle(query))
    }

    override fun logCartEmpty() {
        huaweiAnalytics.onEvent("payment_retry", null)
    }

    override fun logAddToCart() {
        huaweiAnalytics.onEvent("payment_change", null)
    }

    override fun logPaymentMethodChange() {
        huaweiAnalytics.onEvent("payment_change", null)
    }

    override fun logOrderNumberCopy() {
        huaweiAnalytics.onEvent("copy_order_number", null)
    }

    override fun logOrderStatusButtonClick() {
        huaweiAnalytics.onEvent("payment_retry", null)
    }

    override fun logAddToWishlist(shoppingListId: String) {
        huaweiAnalytics.onEvent("show_wishlist", bundleOf(stringPair("shopping_list_id", shoppingListId)))
    }

    override fun logRemoveFromShoppingList() {
        huaweiAnalytics.onEvent("remove_from_shoppinglist", null)
    }

    override fun logCheckoutStart() {
    }

    override fun logAppStart() {
        // Uses the application context, so the instance is not tied to the lifetime of any
        // activity.
        huaweiAnalytics = HiAnalytics.getInstance(app.applicationContext)
    }

    override fun logAppForeground() {
        huaweiAnalytics.onEvent("old_list_search", null)
    }

    override fun logAppBackground() {
    }

    override fun logRegistration(
        campaign: String,
        content: String,
        medium: String,
        source: String,
        term: String,
    ) {
        // Replaces any earlier values. getUtmParameters returns this object until the next
        // registration call.
        utmParameters =
            UtmParameters(
                campaign,
                content,
                medium,
                source,
                term,
            )
    }

    override fun logOnboardingStep(campaign: String) {
    }

    override fun logNotificationToggle(enabled: Boolean) {
    }

    override fun logBannerShow() {
    }

    override fun logBannerClick() {
        huaweiAnalytics.onEvent("remove_from_shoppinglist", null)
    }

    override fun trackProductBannerImpression(event: ProductBannerEvent) {
    }

    override fun trackProductBannerClick(event: ProductBannerEvent) {
    }

    override fun logOrderDetails(promotion: AnalyticsPromotion) {
    }

    override fun logAccountUpdate(promotion: AnalyticsPromotion) {
    }

    override fun logCarouselView(
        eventLocation: EventLocation,
        products: List<AnalyticsProduct>
    ) {
    }

    override fun logCarouselSwipe() {
        huaweiAnalytics.onEvent("filters_use_my_favourite_departments", null)
    }

    override fun logShare(shareSource: AnalyticsShareSource) {
    }

    override fun logAccountsList(promotions: List<AnalyticsPromotion>) {
    }

    override fun logOfflineMode() {
    }

    override fun logError(analyticsScreen: AnalyticsScreen) {
    }

    override fun logExternalError(pageTag: String, status: Int, errorData: String) {
        // The Bundle is built by hand so that status goes in through putInt and stays an integer,
        // while the other two values are strings.
        val bundle = Bundle()
        bundle.putString("page_tag", pageTag)
        bundle.putInt("status", status)
        bundle.putString("error_data", errorData)
        huaweiAnalytics.onEvent("external_error", bundle)
    }

    override fun logRatingOpen() {
        huaweiAnalytics.onEvent("choose_advisor", null)
    }

    override fun logRatingSubmit() {
        huaweiAnalytics.onEvent("last_chance_label", null)
    }

    override fun logMenuOpen() {
        huaweiAnalytics.onEvent("change_push_settings", null)
    }

    override fun logMenuClose() {
        huaweiAnalytics.onEvent("profile_logoutall", null)
    }

    override fun logModalOpen() {
    }

    override fun logModalClose() {
        huaweiAnalytics.onEvent("advisor_yes", null)
    }

    override fun logFavoritesOpen() {
    }

    override fun logFavoritesClear() {
        huaweiAnalytics.onEvent("dynamic_group_open", null)
    }

    override fun logWishlistOpen() {
    }

    override fun logWishlistClear() {
        huaweiAnalytics.onEvent("view_comparison", null)
    }

    override fun logProductListView(products: List<AnalyticsProduct>) {
    }

    override fun logBasketOpen() {
        huaweiAnalytics.onEvent("read_news", null)
    }

    override fun logVideoPlay() {
        huaweiAnalytics.onEvent("view_shipping_selection", null)
    }

    override fun logVideoPause() {
        huaweiAnalytics.onEvent("kp_gallery_switch_to_product_photos", null)
    }

    override fun logVideoStop() {
        huaweiAnalytics.onEvent("remove_shoppinglist", null)
    }

    override fun logProfileOpen() {
        huaweiAnalytics.onEvent("box_stop_click", null)
    }

    override fun logProfileEdit() {
        huaweiAnalytics.onEvent("trusted_advisor", null)
    }

    override fun logOrderComplete(
        orderId: String,
        items: List<BasketContentItem>,
        orderNumber: String,
        products: List<AnalyticsProduct>,
        costTotal: Double,
        deliveryTotal: Double,
        priceTotal: Double,
        shipmentName: String,
        paymentName: String,
        returnGoods: Boolean
    ) {
        // The product count comes from products.size, while the SKU, group, category and name
        // lists come from items. Those two lists can have different lengths. shipmentName lands
        // under shipping_tier.
        val bundle = buildOrderBundle(
            orderNumber,
            priceTotal,
            products.size,
            items,
            paymentName,
            shipmentName,
            returnGoods
        )
        huaweiAnalytics.onEvent("purchase_unpaid", bundle)
    }

    override fun logHelpOpen() {
        huaweiAnalytics.onEvent("read_guide", null)
    }

    override fun logSelectItem(
        itemListName: String?,
        product: AnalyticsProduct,
        location: EventLocation
    ) {
    }

    override fun logTabSwitch() {
    }

    override fun logTabContent(eventLocation: EventLocation, products: List<AnalyticsProduct>) {
        huaweiAnalytics.onEvent("add_to_shoppinglist", bundleOf("event_location" to eventLocation.location))
    }

    override fun logCompareOpen() {
        huaweiAnalytics.onEvent("GS_check", null)
    }

    override fun logCompareClear() {
    }

    override fun logHistoryOpen() {
        huaweiAnalytics.onEvent("kp_buybox_availability", null)
    }

    override fun logHistoryList(eventLocation: EventLocation, products: List<AnalyticsProduct>) {
        // items becomes an array of per-product Bundles, and value is the quantity-times-price
        // sum. For example, quantities 2 and 1 at prices 3.5 and 10 give a value of 17. Currency
        // is sent as an empty string.
        huaweiAnalytics.onEvent(
            "add_to_comparison",
            bundleOf(
                "currency" to "",
                "event_location" to eventLocation.location,
                "items" to buildItemsArray(products),
                "value" to sumProductValue(products)
            )
        )
    }

    override fun logReviewOpen() {
        huaweiAnalytics.onEvent("copy_order_number", null)
    }

    override fun logReviewList(eventLocation: EventLocation, products: List<AnalyticsProduct>) {
        huaweiAnalytics.onEvent(
            "remove_from_comparison",
            bundleOf(
                "currency" to "",
                "event_location" to eventLocation.location,
                "items" to buildItemsArray(products),
                "value" to sumProductValue(products)
            )
        )
    }

    override fun logLoginMethod(method: AnalyticsEvents.LoginMethod) {
        huaweiAnalytics.onEvent("login", bundleOf("method" to method.name))
    }

    override fun logRecommendationsClick() {
    }

    override fun logRecommendationsView(
        eventLocation: EventLocation,
        products: List<AnalyticsProduct>
    ) {
        // One add_to_cart event is sent per product, in list order. An empty list sends no event
        // here.
        for (product in products) {
            huaweiAnalytics.onEvent(
                "add_to_cart",
                buildProductBundle(
                    product.id,
                    product.topCategory,
                    product.parentCategory,
                    product.category,
                    product.name
                )
            )
        }
        // Called once after the loop with the summed value. It still runs for an empty list, in
        // which case the sum is 0.
        facebookAnalyticsManager.trackOrder(products, sumProductValue(products), eventLocation)
    }

    override fun logLocationSearch(eventLocation: EventLocation, shoppingListName: String) {
        huaweiAnalytics.onEvent(
            "shopping_list_create",
            bundleOf("event_location" to eventLocation.location, "name" to shoppingListName)
        )
    }

    override fun logLocationSelect(eventLocation: EventLocation) {
        huaweiAnalytics.onEvent("\$ViewContent", bundleOf(stringPair("\$ContentType", eventLocation.location)))
    }

    override fun logUtmReset() {
        huaweiAnalytics.onEvent("rate_app", null)
    }

    /**
     * Returns null if logRegistration has not been called yet.
     */
    override fun getUtmParameters() = utmParameters

    override fun logThemeSelect(theme: EventThemeOption) {
        huaweiAnalytics.onEvent("change_theme", bundleOf("theme" to theme.value))
    }

    override fun logThemeChange(theme: EventThemeOption) {
    }

    override fun logSettingsOpen() {
        huaweiAnalytics.onEvent("search", null)
    }

    override fun logPurchase(
        orderId: String,
        items: List<BasketContentItem>,
        orderNumber: String,
        products: List<AnalyticsProduct>,
        salesTax: Double,
        salesTaxRate: Double,
        totalPrice: Double,
        shipmentName: String,
        paymentName: String,
        returnGoods: Boolean
    ) {
        // Builds the same bundle shape as logOrderComplete, with totalPrice as order_total_price.
        val purchaseBundle = buildOrderBundle(
            orderNumber,
            totalPrice,
            products.size,
            items,
            paymentName,
            shipmentName,
            returnGoods
        )
        huaweiAnalytics.onEvent("make_order", purchaseBundle)
        // The same totalPrice goes to appsFlyerManager along with an empty second argument.
        appsFlyerManager.trackValue(totalPrice, "")
        // facebookAnalyticsManager gets the summed quantity times price instead of totalPrice, so
        // the two trackers can receive different amounts for one order.
        facebookAnalyticsManager.trackProductsAdded(sumProductValue(products), products)
    }

    override fun logCheckoutSummary(
        products: List<AnalyticsProduct>,
        totalPrice: Double,
        coupon: String,
        shippingName: String
    ) {
        // Here value is the caller's totalPrice, not a sum over products. Each product also
        // appears in the items array.
        val bundle = bundleOf(
            "currency" to "",
            "value" to totalPrice,
            "shipping_tier" to shippingName,
            "items" to buildItemsArray(products)
        )
        // The coupon is added after the bundle is built. Because the parameter is a non-null
        // String, the key is written every time, even when the string is empty.
        coupon?.let { bundle.putString("coupon", it) }
        huaweiAnalytics.onEvent("add_shipping_info", bundle)
    }

    override fun logCartView(
        products: List<AnalyticsProduct>,
        totalPrice: Double,
        coupon: String,
        paymentName: String
    ) {
        val bundle = bundleOf(
            "currency" to "",
            "value" to totalPrice,
            "payment_type" to paymentName,
            "items" to buildItemsArray(products)
        )
        // Same coupon handling as logCheckoutSummary, with payment_type in place of shipping_tier.
        coupon?.let { bundle.putString("coupon", it) }
        huaweiAnalytics.onEvent("add_payment_info", bundle)
    }

    override fun logBasketClear() {
    }

    override fun logCheckoutClose() {
        huaweiAnalytics.onEvent("invite_friends", null)
    }

    override fun logCouponApplied(fulfilledCount: String) {
        huaweiAnalytics.onEvent("box_locked", bundleOf(stringPair("fulfilled_requirements", fulfilledCount)))
    }

    override fun logLogin(searchGroup: String?, query: String?) {
        // bundleOf stores a null value as a null string entry, so a missing searchGroup or query
        // still produces its key. The query is written under both search_input and search_term.
        huaweiAnalytics.onEvent(
            "search_no_results",
            bundleOf(
                "search_group" to searchGroup,
                "search_input" to query,
                "search_term" to query,
            ),
        )
    }

    override fun logSignOut() {
        huaweiAnalytics.onEvent("check_push_settings", null)
    }

    override fun logBackPress() {
        huaweiAnalytics.onEvent("kp_check_similar_products", null)
    }

    override fun logCartItems(basketItems: List<BasketContentItem>) {
    }

    override fun logBasketContents(products: List<AnalyticsProduct>) {
        // One remove_from_cart event is sent per product. buildCartItemBundle adds no SKU, only
        // the category levels and the product name.
        for (product in products) {
            huaweiAnalytics.onEvent(
                "remove_from_cart",
                buildCartItemBundle(
                    product.topCategory,
                    product.parentCategory,
                    product.category,
                    product.name
                )
            )
        }
    }

    override fun logScreenView(
        section: AnalyticsScreenName,
        analyticsProduct: AnalyticsProduct
    ) {
        huaweiAnalytics.onEvent("\$ViewProductList", bundleOf(stringPair("\$ProductName", section.value)))
    }

    override fun logRecentSearches(productIds: List<String>) {
        // The IDs are joined with commas, so ["1", "2"] is sent as "1,2" and an empty list as "".
        huaweiAnalytics.onEvent(
            "basket_add_complementary",
            bundleOf("product_sku" to productIds.joinToString(","))
        )
    }

    override fun logPriceChange(productId: String, isPromotional: Boolean, price: Double) {
        // Only facebookAnalyticsManager receives this callback; no HMS event is sent.
        facebookAnalyticsManager.trackValue(productId, price)
    }

    /**
     * Writes the category levels through putCategories and then the product name. Unlike
     * buildProductBundle, it writes no product_sku.
     */
    private fun buildCartItemBundle(
        topCategory: AnalyticsProduct.CategoryData?,
        parentCategory: AnalyticsProduct.CategoryData?,
        category: AnalyticsProduct.CategoryData?,
        name: String
    ) = Bundle().apply {
        putCategories(topCategory, parentCategory, category)
        putString("product_name", name)
    }

    private fun buildUrlBundle(url: String) = bundleOf("url" to url)

    private fun buildOrderBundle(
        orderNumber: String,
        total: Double,
        numberOfProducts: Int,
        items: List<BasketContentItem>,
        payment: String,
        deliveryPoint: String,
        returnGoods: Boolean
    ) = Bundle().apply {
        // Each comma-joined field below keeps the order of items, so position n in product_sku,
        // product_group, product_category and product_name all refer to the same item. An empty
        // items list yields "" for each of them.
        putString("product_order", orderNumber)
        putDouble("order_total_price", total)
        putString("product_currency", "")
        // The count is stored as a string, not an int.
        putString("product_count", numberOfProducts.toString())
        putString("product_sku", items.joinToString(",") { it.id })
        putString("product_group", items.joinToString(",") { it.groupId })
        putString("product_category", items.joinToString(",") { it.categoryId })
        putString("product_name", items.joinToString(",") { it.name })
        putString("payment_type", payment)
        putString("shipping_tier", deliveryPoint)

        // delivery_date is written only when returnGoods is true, and its value is always the
        // literal "custom". Otherwise the key is absent.
        if (returnGoods) {
            putString("delivery_date", "custom")
        }
    }

    /**
     * Sums quantity times price over all products. An empty list gives 0.
     */
    private fun sumProductValue(products: List<AnalyticsProduct>) =
        products.sumOf { it.quantity * it.price }

    private fun buildQueryBundle(query: String) = bundleOf("query" to query)

    /**
     * Produces one Bundle per product, at the same index as the source list.
     */
    private fun buildItemsArray(products: List<AnalyticsProduct>) = Array(products.size) { index ->
        val product = products[index]
        val price = product.price

        bundleOf(
            "currency" to "",
            "item_id" to product.id,
            "item_name" to product.name,
            "price" to price,
            "quantity" to product.quantity
        ).apply {

            // Takes the first non-null level, starting with the top category.
            val category =
                product.topCategory ?: product.parentCategory ?: product.category

            // Matching uses ==. If top is present, level two is the parent. If top is null and
            // parent is present, level two is the category. If the only level present is the
            // category, there is no level two.
            val subcategory = when (category) {
                product.topCategory -> product.parentCategory
                product.parentCategory -> product.category
                else -> null
            }

            // A third level exists only when level two is the parent. For example, top T, parent P
            // and category C give T, P, C. Top null with P and C gives P, C. Top T with parent
            // null and category C gives T alone, so C is not written.
            val subSubcategory = when (subcategory) {
                null -> null
                product.parentCategory -> product.category
                else -> null
            }

            // orEmpty turns a null name or id into "", so both keys are present whenever the level
            // exists.
            category?.run {
                putString("item_category", name.orEmpty())
                putString("item_category_id", id.orEmpty())
            }

            subcategory?.run {
                putString("item_category2", name.orEmpty())
                putString("item_category2_id", id.orEmpty())
            }

            subSubcategory?.run {
                putString("item_category3", name.orEmpty())
                putString("item_category3_id", id.orEmpty())
            }
        }
    }

    /**
     * Same category layout as buildCartItemBundle, plus the SKU under product_sku.
     */
    private fun buildProductBundle(
        skuId: String,
        topCategory: AnalyticsProduct.CategoryData?,
        parentCategory: AnalyticsProduct.CategoryData?,
        category: AnalyticsProduct.CategoryData?,
        name: String
    ) = Bundle().also {
        it.putString("product_sku", skuId)
        it.putCategories(topCategory, parentCategory, category)
        it.putString("product_name", name)
    }

    // Writes the highest present category level and the levels below it.
    private fun Bundle.putCategories(
        topCategory: AnalyticsProduct.CategoryData?,
        parentCategory: AnalyticsProduct.CategoryData?,
        category: AnalyticsProduct.CategoryData?
    ) {
        // For example, only C present gives item_category from C and no further keys. T and P with
        // a null category give levels T, P and no third level.
        val categoryBundle =
            topCategory ?: parentCategory ?: category

        // The when branches compare by ==. If top and parent hold equal values, the first branch
        // matches and level two is the parent.
        val subcategory = when (categoryBundle) {
            topCategory -> parentCategory
            parentCategory -> category
            else -> null
        }

        // Level three is filled only when level two is the parent. It then takes the category,
        // which may itself be null.
        val subSubcategory = when (subcategory) {
            null -> null
            parentCategory -> category
            else -> null
        }

        categoryBundle?.run {
            putString("item_category", name.orEmpty())
            putString("item_category_id", id.orEmpty())
        }

        subcategory?.run {
            putString("item_category2", name.orEmpty())
            putString("item_category2_id", id.orEmpty())
        }

        subSubcategory?.run {
            putString("item_category3", name.orEmpty())
            putString("item_category3_id", id.orEmpty())
        }
    }

    /**
     * Declares the return type explicitly so the bundleOf call sites receive a Pair whose value is
     * a String.
     */
    private fun stringPair(key: String, value: String): Pair<String, String> = key to value
}

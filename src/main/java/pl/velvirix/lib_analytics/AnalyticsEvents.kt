/*
 * Declares the contract for recording app analytics, with one method per user action, screen or
 * app lifecycle moment. Callers hand over data already converted to analytics types such as
 * AnalyticsProduct, BasketContentItem, AnalyticsPromotion and EventLocation, so an implementation
 * needs no knowledge of the app's own models. Every member except getUtmParameters returns Unit.
 * The interface enforces no call order, so paired calls such as logMenuOpen and logMenuClose, or
 * logAppBackground and logAppForeground, must each be issued by the caller. LoginMethod is the
 * nested enum that logLoginMethod consumes.
 */
package pl.velvirix.lib_analytics

import pl.velvirix.lib_analytics.model.AnalyticsBoxDashboardSection
import pl.velvirix.lib_analytics.model.AnalyticsBoxElementSection
import pl.velvirix.lib_analytics.model.AnalyticsCheckoutValidationErrorSection
import pl.velvirix.lib_analytics.model.AnalyticsScreen
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_analytics.model.AnalyticsShareSource
import pl.velvirix.lib_analytics.model.CheckoutSection

/**
 * Set of analytics events.
 */
interface AnalyticsEvents {

    fun logHomeScreen()
    /**
     * The price is a bare Double with no currency argument, unlike logCartView, logPurchase and
     * logCheckoutSummary, which take a currency string.
     */
    fun logPriceChange(productId: String, isParent: Boolean, price: Double)
    fun logBasketOpen()
    fun logBasketClear()
    fun logCheckoutStart()
    fun logCouponApplied(coupon: String)
    fun logSearchOpen()
    /**
     * The total is a separate argument, so nothing in this signature ties it to the items that are
     * passed with it.
     */
    fun logCartView(
        items: List<AnalyticsProduct>,
        total: Double,
        currency: String,
        cartId: String,
    )
    fun logFavoritesOpen()
    fun logFavoritesClear()
    /**
     * Takes both BasketContentItem and AnalyticsProduct lists, and splits the money into total,
     * shipping and tax. isAuthorized is a flag supplied by the caller.
     */
    fun logPurchase(
        transactionId: String,
        items: List<BasketContentItem>,
        currency: String,
        products: List<AnalyticsProduct>,
        total: Double,
        shipping: Double,
        tax: Double,
        coupon: String,
        orderNo: String,
        isAuthorized: Boolean
    )
    fun logBoxDashboardView(section: AnalyticsBoxDashboardSection)
    fun logMenuOpen()
    fun logMenuClose()
    /**
     * Has the same shape as logPurchase, except that it is keyed by orderId and carries
     * paymentMethod in place of orderNo.
     */
    fun logOrderComplete(
        orderId: String,
        items: List<BasketContentItem>,
        currency: String,
        products: List<AnalyticsProduct>,
        total: Double,
        shipping: Double,
        tax: Double,
        coupon: String,
        paymentMethod: String,
        isAuthorized: Boolean
    )
    fun logLocationSelect(location: EventLocation)
    fun logFilterOpen()
    fun logProductListView(products: List<AnalyticsProduct>)
    fun logSortOpen()
    fun logSortApplied()
    fun logWishlistOpen()
    fun logWishlistClear()
    /**
     * All five arguments are non-null Strings, so the caller must supply a value for each one.
     */
    fun logRegistration(
        method: String,
        email: String,
        phone: String,
        localId: String,
        webClientId: String
    )
    fun logOnboardingStep(step: String)
    fun logNotificationToggle(enabled: Boolean)
    fun logCheckoutValidationError(section: AnalyticsCheckoutValidationErrorSection)
    fun logShare(source: AnalyticsShareSource)
    fun logRecentSearches(queries: List<String>)
    fun logProfileOpen()
    fun logProfileEdit()
    fun logReviewOpen()
    fun logReviewList(location: EventLocation, products: List<AnalyticsProduct>)
    fun logSearchQuery(query: String)
    fun logSearchClear()
    fun logProductView(product: AnalyticsProduct)
    fun logProductDetailsOpen()
    fun logGalleryOpen()
    fun logGalleryClose()
    fun logTabSwitch()
    fun logTabContent(location: EventLocation, products: List<AnalyticsProduct>)
    /**
     * This is the only member that returns a value. A null result means no UtmParameters are
     * available, so callers must handle that case.
     */
    fun getUtmParameters(): UtmParameters?

    fun logUtmReset()
    /**
     * Both arguments are nullable here, whereas logLoginMethod takes a non-null LoginMethod.
     */
    fun logLogin(subject: String?, source: String?)
    fun logLoginMethod(loginMethod: LoginMethod)
    fun logSignOut()
    fun logCartEmpty()
    fun logCartItems(items: List<BasketContentItem>)
    fun logCheckoutClose()
    fun logSplashOpen()
    fun logSplashClose()
    fun logBannerShow()
    fun logBannerClick()
    /**
     * Both track methods take the same ProductBannerEvent type, so one event object can describe
     * either an impression or a click.
     */
    fun trackProductBannerImpression(event: ProductBannerEvent)
    fun trackProductBannerClick(event: ProductBannerEvent)
    fun logAppStart()
    fun logDeepLink(url: String)
    fun logOrderDetails(orderStatus: AnalyticsPromotion)
    fun logAppBackground()
    fun logAppForeground()
    fun logBackPress()
    fun logBasketContents(items: List<AnalyticsProduct>)
    /**
     * logError identifies a failure only by its AnalyticsScreen. logExternalError instead takes a
     * raw pageTag, a numeric status and an errorData string.
     */
    fun logError(screen: AnalyticsScreen)
    fun logExternalError(pageTag: String, status: Int, errorData: String)
    /**
     * The product is a required non-null argument, so this overload cannot log a screen view that
     * has no product.
     */
    fun logScreenView(screen: AnalyticsScreenName, product: AnalyticsProduct)
    /**
     * itemListName defaults to null. Overrides inherit this default and cannot declare their own.
     */
    fun logSelectItem(itemListName: String? = null, product: AnalyticsProduct, location: EventLocation)
    fun logAddToCart()
    fun logAddToWishlist(itemId: String)
    fun logRemoveFromShoppingList()
    /**
     * Selecting and changing a theme are separate events, even though both take the same
     * EventThemeOption.
     */
    fun logThemeSelect(theme: EventThemeOption)
    fun logThemeChange(theme: EventThemeOption)
    fun logLocationSearch(location: EventLocation, query: String)
    fun logHelpOpen()
    fun logSuggestionClick(suggestion: AnalyticsProduct)
    fun logSuggestionShow(suggestions: String)
    fun logCategoryOpen(categoryId: String)
    fun logCategoryView(location: EventLocation)
    fun logCategoryClose()
    fun logFiltersReset()
    fun logFiltersApply()
    fun logRecommendationsView(location: EventLocation, products: List<AnalyticsProduct>)
    fun logRecommendationsClick()
    fun logCompareOpen()
    fun logCompareClear()
    fun logHistoryOpen()
    fun logHistoryList(location: EventLocation, orders: List<AnalyticsProduct>)
    fun logSettingsOpen()
    fun logBoxElementSelect(section: AnalyticsBoxElementSection, product: AnalyticsProduct)
    fun logAccountUpdate(promotions: AnalyticsPromotion)
    fun logCheckoutSection(section: CheckoutSection)
    fun logCarouselView(location: EventLocation, items: List<AnalyticsProduct>)
    fun logCarouselSwipe()
    fun logVideoPlay()
    fun logAccountsList(promotions: List<AnalyticsPromotion>)
    fun logVideoPause()
    fun logVideoStop()
    fun logModalOpen()
    fun logModalClose()
    /**
     * Has the same parameter list as logCartView, so one set of cart values can feed both calls.
     */
    fun logCheckoutSummary(
        items: List<AnalyticsProduct>,
        total: Double,
        currency: String,
        cartId: String
    )
    fun logOfflineMode()
    fun logPermissionRequest()
    fun logPermissionResult(result: String)
    fun logRatingOpen()
    fun logRatingSubmit()
    fun logAdOpen()
    fun logAdClose()
    fun logChatOpen()
    fun logChatMessage(message: String)
    fun logPromoView(promoId: String)
    fun logPromoClose()
    fun logStoreOpen()
    fun logStoreClose()
    fun logLiveOpen()
    fun logLiveClose()
    fun logBoxElementView(section: AnalyticsBoxElementSection)
    /**
     * Sends the query together with its result items, whereas logSearchQuery takes only the query
     * string.
     */
    fun logSearchResults(
        query: String,
        items: List<AnalyticsProduct>
    )
    fun logPaymentMethodChange()
    fun logOrderNumberCopy()
    fun logOrderStatusButtonClick()

    /**
     * These are the values that logLoginMethod accepts. Adding a constant widens the set that any
     * exhaustive when over this enum must cover.
     */
    enum class LoginMethod {
        Email,
        Biometrics,
        SubjectToken
    }
}

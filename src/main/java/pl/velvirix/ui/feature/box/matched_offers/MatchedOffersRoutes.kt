/*
 * Gives the matched-offers box feature its own set of navigation entry points by forwarding each
 * call to the shared navigation routes factory. Every function reads NavigationRoutes.factory at
 * the moment it is called. It passes its arguments through unchanged and in the same order, and
 * returns whatever the factory returns, with the return type inferred from that call. The only
 * state here is one compile-time constant, and none of these functions depends on another being
 * called first. Default parameter values declared here are always passed explicitly, so the
 * factory's own defaults never take effect through this class.
 */
package pl.velvirix.ui.feature.box.matched_offers

import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestOrigin
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestTarget
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute
import pl.velvirix.lib_ui_common.consent.missing.model.MissingConsentsData
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.departments.details.DepartmentDetailsRequestingFragment
import pl.velvirix.lib_ui_common.departments.list.DepartmentListRequestingFragment
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentOptions
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestTarget
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestType
import pl.velvirix.lib_ui_common.installment.InstallmentDialogRoute
import pl.velvirix.lib_ui_common.insurance.InsuranceVariant
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.news.NewsType
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.product.model.ProductQuestionData
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRequestingFragment
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRoutes
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.register.OnLoginBackTo
import pl.velvirix.lib_ui_common.search.SearchInputTransitionData
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.virtual_assistant.SendEmailRecommendationsData
import pl.velvirix.ui.feature.checkout.additional_services.AdditionalServicesRoute
import pl.velvirix.ui.feature.default_data.dialogs.DefaultDataRoute
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductData

/**
 * The private constructor means the class is never instantiated. Callers reach everything through
 * the companion, written either as MatchedOffersRoutes.openX() or
 * MatchedOffersRoutes.Factory.openX().
 */
class MatchedOffersRoutes private constructor() {

    // Every route delegates to the app-wide navigation routes.
    companion object Factory {

        /**
         * Being const, the value 0 is copied into calling code at compile time. Changing it only
         * takes effect once the callers are recompiled.
         */
        const val UNSET_ID = 0

        /**
         * Each function has an expression body with no declared type, so its return type follows
         * the factory's. A change to that type on the factory side changes this signature too,
         * without any edit here.
         */
        fun openHomeScreen() = NavigationRoutes.factory.openHomeScreen()

        /**
         * The transition data defaults to null and is always forwarded explicitly. A caller that
         * omits it therefore sends null, even if the factory declares a different default.
         */
        fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null) = NavigationRoutes.factory.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        fun openTextDialog(description: String, name: String) = NavigationRoutes.factory.openTextDialog(description, name)

        fun openFilters(initialRoute: FilterRoutes) = NavigationRoutes.factory.openFilters(initialRoute)

        fun openEmailRecommendations(data: SendEmailRecommendationsData) = NavigationRoutes.factory.openEmailRecommendations(data)

        fun openStartScreen() = NavigationRoutes.factory.openStartScreen()

        fun openWelcome() = NavigationRoutes.factory.openWelcome()

        fun openCart() = NavigationRoutes.factory.openCart()

        fun openShoppingList(shoppingListId: String) = NavigationRoutes.factory.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) = NavigationRoutes.factory.openInstallmentDialog(initialRoute)

        fun openRegistration() = NavigationRoutes.factory.openRegistration()

        /**
         * The warranty length in months goes through as given. This function checks nothing about
         * its range, so a value such as 0 or a negative number reaches the factory unchanged.
         */
        fun openInsuranceDetails(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int) = NavigationRoutes.factory.openInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) = NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

        fun openOrders() = NavigationRoutes.factory.openOrders()

        /**
         * Options and status both default to null. Calling with only an order id forwards the id
         * plus two explicit nulls, and the same holds for any omitted argument.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null) = NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openSettings() = NavigationRoutes.factory.openSettings()

        /**
         * The biometric prompt defaults to true here. A caller that passes only redirectTo and
         * loginTrigger asks the factory to show it, whatever the factory's own default is.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true) = NavigationRoutes.factory.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The price stays a Float and is not rounded or formatted here. Whatever precision the
         * caller computed is what the factory receives.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String) = NavigationRoutes.factory.openTransferPayment(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String) = NavigationRoutes.factory.openCategory(categoryId)

        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean) = NavigationRoutes.factory.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebPage(initParams: WebModelInitParams) = NavigationRoutes.factory.openWebPage(initParams)

        fun openMyAccount() = NavigationRoutes.factory.openMyAccount()

        fun openNotifications() = NavigationRoutes.factory.openNotifications()

        fun openNewsDetails(newsId: String) = NavigationRoutes.factory.openNewsDetails(newsId)

        fun openNewsItem(newsId: String, newsType: NewsType) = NavigationRoutes.factory.openNewsItem(newsId, newsType)

        fun openNewsWeb(newsId: String, newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.factory.openNewsWeb(newsId, newsType, websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.factory.openNewsList(newsType, websiteBaseUrl)

        fun openCompare() = NavigationRoutes.factory.openCompare()

        fun openWishlist() = NavigationRoutes.factory.openWishlist()

        fun openBrowseHistory() = NavigationRoutes.factory.openBrowseHistory()

        /**
         * The box id is a plain Int. Nothing here compares it with UNSET_ID or changes it before
         * forwarding.
         */
        fun openBox(initialBoxId: Int) = NavigationRoutes.factory.openBox(initialBoxId)

        /**
         * Five values are always forwarded. Called with just an order id, the factory receives
         * that id, null, null, false and false, in that order.
         */
        fun openDotpayResult(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false) = NavigationRoutes.factory.openDotpayResult(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(orderId: String, orderNumber: String) = NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)

        fun openReturns() = NavigationRoutes.factory.openReturns()

        fun openAbout() = NavigationRoutes.factory.openAbout()

        /**
         * Title and file name default to null and the tab bar flag defaults to true. So
         * openWebDocument(url) forwards url, null, null, true.
         */
        fun openWebDocument(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) = NavigationRoutes.factory.openWebDocument(url, title, fileName, showTabBar)

        fun openDeliveryInfo() = NavigationRoutes.factory.openDeliveryInfo()

        /**
         * Omitted options forward a rating of 0 and false for both flags. For example,
         * openProductComment("p1") sends "p1", 0, false, false.
         */
        fun openProductComment(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false) = NavigationRoutes.factory.openProductComment(productId, defaultRating, withCode, fromMyComments)

        /**
         * The event location is optional and defaults to null. Compare openProductInBox, where the
         * location is nullable but has no default.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) = NavigationRoutes.factory.openProductList(viewType, listEventLocation)

        /**
         * The coupon is nullable but has no default. Callers must write null explicitly when there
         * is no coupon.
         */
        fun openPromotion(productId: String, promotionCoupon: String?) = NavigationRoutes.factory.openPromotion(productId, promotionCoupon)

        /**
         * The question product id is passed separately from the basic product data, and neither is
         * compared with the other here. Both reach the factory exactly as supplied.
         */
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean) = NavigationRoutes.factory.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) = NavigationRoutes.factory.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String) = NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) = NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)

        fun openAvailabilityInfo(productId: String, availabilityText: String, availabilityTooltip: String) = NavigationRoutes.factory.openAvailabilityInfo(productId, availabilityText, availabilityTooltip)

        fun openHelp() = NavigationRoutes.factory.openHelp()

        fun openProductDetails(productId: String) = NavigationRoutes.factory.openProductDetails(productId)

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) = NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

        fun openProductReviews(productId: String) = NavigationRoutes.factory.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent) = NavigationRoutes.factory.openCategories(screenContent)

        /**
         * The comment id is nullable without a default, while isHotShot defaults to false. So
         * openComment(id, null) forwards id, null, false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false) = NavigationRoutes.factory.openComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) = NavigationRoutes.factory.openPhoto(photoUrl)

        fun openSearch() = NavigationRoutes.factory.openSearch()

        fun openProductPhoto(productId: String, initialPhotoUrl: String) = NavigationRoutes.factory.openProductPhoto(productId, initialPhotoUrl)

        fun openFavorites() = NavigationRoutes.factory.openFavorites()

        /**
         * ProductData and ProductCountRequestingFragment come from the product_count feature
         * package rather than the common UI library. This ties these routes to that package's
         * types.
         */
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) = NavigationRoutes.factory.openProductCount(productData, requestingFragment)

        fun openCheckout() = NavigationRoutes.factory.openCheckout()

        fun openProductSpecs(productId: String) = NavigationRoutes.factory.openProductSpecs(productId)

        fun openOffers() = NavigationRoutes.factory.openOffers()

        fun openProductDescription(productId: String) = NavigationRoutes.factory.openProductDescription(productId)

        fun openSupport() = NavigationRoutes.factory.openSupport()

        fun openProductGallery(productId: String) = NavigationRoutes.factory.openProductGallery(productId)

        /**
         * The requesting-fragment parameter, like those in the search, department, variant and
         * product-count routes, is handed through untouched. Nothing here reads or keeps a
         * reference to it.
         */
        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) = NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

        fun openPrivacy() = NavigationRoutes.factory.openPrivacy()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) = NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

        /**
         * All five parameters have no defaults, and three of them are nullable. Every caller must
         * state campaign, experience and location explicitly, even when they are absent.
         */
        fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?) = NavigationRoutes.factory.openProductInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openPromotions() = NavigationRoutes.factory.openPromotions()

        fun openProductWarranty(productId: String) = NavigationRoutes.factory.openProductWarranty(productId)

        fun openTerms() = NavigationRoutes.factory.openTerms()

        fun openProductSimilar(productId: String) = NavigationRoutes.factory.openProductSimilar(productId)

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) = NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

        /**
         * The initial route data is the nested ProductVariants.Data type from
         * ProductVariantsRoutes. A change to that nested type's shape alters this signature as
         * well.
         */
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment) = NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) = NavigationRoutes.factory.openDepartmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType) = NavigationRoutes.factory.openProducts(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String) = NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)

        fun openStores() = NavigationRoutes.factory.openStores()

        /**
         * Unlike openDotpayPayment, the options here are required and non-null. Callers must have
         * already built a DotpayPaymentOptions before requesting this route.
         */
        fun openDotpayRequest(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) = NavigationRoutes.factory.openDotpayRequest(options, dotpayRequestTarget)

        fun openContact() = NavigationRoutes.factory.openContact()

        fun openRegulations() = NavigationRoutes.factory.openRegulations()

        /**
         * Three required arguments are forwarded in order, with allowRedirectionResult last.
         * Because none has a default, call sites must state the redirection choice explicitly.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean) = NavigationRoutes.factory.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openAccountData() = NavigationRoutes.factory.openAccountData()

        /**
         * The factory is looked up again on this call, as with every other route. Whatever
         * instance NavigationRoutes.factory holds at that moment is the one used.
         */
        fun openAppInfo() = NavigationRoutes.factory.openAppInfo()
    }
}

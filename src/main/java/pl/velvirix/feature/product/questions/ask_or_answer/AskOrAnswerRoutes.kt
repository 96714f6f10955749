package pl.velvirix.feature.product.questions.ask_or_answer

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

// Navigation entry points of this screen; each one delegates to the shared navigation routes.
class AskOrAnswerRoutes private constructor() {
    /**
     * The constructor is private, so these companion functions are the only way in. Each forwards
     * its arguments unchanged and in the same order to NavigationRoutes.factory and returns
     * whatever that call returns. Every argument is passed explicitly, so defaults declared on the
     * factory side never apply from here; the defaults written in this file are the ones callers
     * actually get. A change to a factory signature has to be mirrored here, or this file stops
     * compiling.
     */
    companion object {
        /**
         * producerWarrantyLengthMonths counts months and is forwarded without a bounds check, so
         * zero or negative values reach the factory unchanged.
         */
        fun openInsuranceDetails(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int) = NavigationRoutes.factory.openInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) = NavigationRoutes.factory.openShoppingListsDialog(initialRoute)
        fun openOrders() = NavigationRoutes.factory.openOrders()
        /**
         * Only orderId is required; payment options and status both default to null.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null) = NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        /**
         * questionProductId is passed separately from productBasicData and is not derived from it
         * here.
         */
        fun openAskQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean) = NavigationRoutes.factory.openAskQuestion(productBasicData, questionData, questionProductId, forHotShot)
        fun openCategory(categoryId: String) = NavigationRoutes.factory.openCategory(categoryId)
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) = NavigationRoutes.factory.openAdditionalServices(initialRoute)
        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean) = NavigationRoutes.factory.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        fun openProratable() = NavigationRoutes.factory.openProratable()
        fun openWebPage(initParams: WebModelInitParams) = NavigationRoutes.factory.openWebPage(initParams)
        fun openCart() = NavigationRoutes.factory.openCart()
        fun openWishlist() = NavigationRoutes.factory.openWishlist()
        fun openNewsDetails(newsId: String) = NavigationRoutes.factory.openNewsDetails(newsId)
        fun openNewsDetailsOfType(newsId: String, newsType: NewsType) = NavigationRoutes.factory.openNewsDetailsOfType(newsId, newsType)
        fun openNewsWebDetails(newsId: String, newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.factory.openNewsWebDetails(newsId, newsType, websiteBaseUrl)
        fun openNewsWebList(newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.factory.openNewsWebList(newsType, websiteBaseUrl)
        fun openContact() = NavigationRoutes.factory.openContact()
        fun openAbout() = NavigationRoutes.factory.openAbout()
        fun openPromotions() = NavigationRoutes.factory.openPromotions()
        fun openBoxRolledItems(initialBoxId: Int) = NavigationRoutes.factory.openBoxRolledItems(initialBoxId)
        /**
         * Calling with only orderId explicitly sends null for both the status and the request
         * type, and false for both flags.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false) = NavigationRoutes.factory.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        fun openOrderDetails(orderId: String, orderNumber: String) = NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)
        fun openReturns() = NavigationRoutes.factory.openReturns()
        fun openChat() = NavigationRoutes.factory.openChat()
        /**
         * By default no title and no file name are sent, and showTabBar is true.
         */
        fun openWebView(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) = NavigationRoutes.factory.openWebView(url, title, fileName, showTabBar)
        fun openProfile() = NavigationRoutes.factory.openProfile()
        /**
         * defaultRating defaults to 0 and is not range-checked here; withCode and fromMyComments
         * default to false.
         */
        fun openProductComments(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false) = NavigationRoutes.factory.openProductComments(productId, defaultRating, withCode, fromMyComments)
        /**
         * listEventLocation may be omitted here and defaults to null, whereas openProductInBox
         * requires every argument to be passed, nullable ones included.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) = NavigationRoutes.factory.openProductList(viewType, listEventLocation)
        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?) = NavigationRoutes.factory.openProductPromotion(productId, promotionCoupon)
        /**
         * Same split as openAskQuestion: questionProductId is given independently of
         * productBasicData.
         */
        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String) = NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) = NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)
        fun openAvailability(productId: String, availabilityText: String, availabilityTooltip: String) = NavigationRoutes.factory.openAvailability(productId, availabilityText, availabilityTooltip)
        fun openLoyaltyProgram() = NavigationRoutes.factory.openLoyaltyProgram()
        fun openProductDetails(productId: String) = NavigationRoutes.factory.openProductDetails(productId)
        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) = NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)
        fun openProductSpecification(productId: String) = NavigationRoutes.factory.openProductSpecification(productId)
        fun openCategories(screenContent: CategoriesScreenContent) = NavigationRoutes.factory.openCategories(screenContent)
        /**
         * commentId may be null; isHotShot defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false) = NavigationRoutes.factory.openComment(productId, commentId, isHotShot)
        fun openPhoto(photoUrl: String) = NavigationRoutes.factory.openPhoto(photoUrl)
        fun openLogin() = NavigationRoutes.factory.openLogin()
        fun openPhotoGallery(productId: String, initialPhotoUrl: String) = NavigationRoutes.factory.openPhotoGallery(productId, initialPhotoUrl)
        fun openNotificationSettings() = NavigationRoutes.factory.openNotificationSettings()
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) = NavigationRoutes.factory.openProductCount(productData, requestingFragment)
        fun openFavourites() = NavigationRoutes.factory.openFavourites()
        fun openProductAlerts(productId: String) = NavigationRoutes.factory.openProductAlerts(productId)
        fun openVoucher() = NavigationRoutes.factory.openVoucher()
        fun openProductReviews(productId: String) = NavigationRoutes.factory.openProductReviews(productId)
        fun openAppInfo() = NavigationRoutes.factory.openAppInfo()
        fun openPriceAlert(productId: String) = NavigationRoutes.factory.openPriceAlert(productId)
        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) = NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)
        fun openOrderHistory() = NavigationRoutes.factory.openOrderHistory()
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) = NavigationRoutes.factory.openDefaultDataDialog(initialRoute)
        /**
         * All five arguments are required; listEventLocation, campaignId and experienceId accept
         * null but have no default.
         */
        fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?) = NavigationRoutes.factory.openProductInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        fun openDestination() = NavigationRoutes.factory.openDestination()
        fun openProductShare(productId: String) = NavigationRoutes.factory.openProductShare(productId)
        fun openTerms() = NavigationRoutes.factory.openTerms()
        fun openProductWarranty(productId: String) = NavigationRoutes.factory.openProductWarranty(productId)
        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) = NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment) = NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) = NavigationRoutes.factory.openDepartmentList(requestingFragment)
        fun openProductsList(viewType: ProductsViewType) = NavigationRoutes.factory.openProductsList(viewType)
        fun openDepartmentHours(departmentName: String, openingHours: String) = NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)
        fun openStores() = NavigationRoutes.factory.openStores()
        fun openDotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) = NavigationRoutes.factory.openDotpayTarget(options, dotpayRequestTarget)
        fun openPayments() = NavigationRoutes.factory.openPayments()
        fun openMenu() = NavigationRoutes.factory.openMenu()
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean) = NavigationRoutes.factory.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        fun openNotificationsList() = NavigationRoutes.factory.openNotificationsList()
        fun openSearchHistory() = NavigationRoutes.factory.openSearchHistory()
        fun openHome() = NavigationRoutes.factory.openHome()
        /**
         * searchInputTransitionData defaults to null; query and groupId are forwarded as given,
         * empty strings included.
         */
        fun openSearch(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null) = NavigationRoutes.factory.openSearch(query, groupId, requestingFragment, searchInputTransitionData)
        fun openTextDialog(description: String, name: String) = NavigationRoutes.factory.openTextDialog(description, name)
        fun openFilter(initialRoute: FilterRoutes) = NavigationRoutes.factory.openFilter(initialRoute)
        fun openEmailRecommendations(data: SendEmailRecommendationsData) = NavigationRoutes.factory.openEmailRecommendations(data)
        fun openRootScreen() = NavigationRoutes.factory.openRootScreen()
        fun openSettings() = NavigationRoutes.factory.openSettings()
        fun openHelp() = NavigationRoutes.factory.openHelp()
        fun openShoppingList(shoppingListId: String) = NavigationRoutes.factory.openShoppingList(shoppingListId)
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) = NavigationRoutes.factory.openInstallmentDialog(initialRoute)
        fun openMyAccount() = NavigationRoutes.factory.openMyAccount()
        /**
         * showBiometricPrompt defaults to true, so callers that want no prompt must pass false.
         */
        fun openLoginRedirect(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true) = NavigationRoutes.factory.openLoginRedirect(redirectTo, loginTrigger, showBiometricPrompt)
        /**
         * orderPrice is a Float forwarded without rounding or validation, so a price like 19.99 is
         * already held as roughly 19.9899997 by the time it is passed on.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String) = NavigationRoutes.factory.openTransferPayment(orderPrice, orderTransferTitle)
    }
}

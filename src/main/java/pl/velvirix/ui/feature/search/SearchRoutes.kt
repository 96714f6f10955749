package pl.velvirix.ui.feature.search

import pl.velvirix.AppRoutes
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
 * Cannot be instantiated; the companion object is the only entry point. Each function's return
 * type is inferred from its AppRoutes call, so it changes whenever that signature changes.
 */
class SearchRoutes private constructor() {
    companion object {
        // Global navigation actions, delegating to AppRoutes
        fun openInformationDialog(description: String, name: String) = AppRoutes.openInformationDialog(description, name)
        fun openFilter(initialRoute: FilterRoutes) = AppRoutes.openFilter(initialRoute)
        fun openSendEmailRecommendations(data: SendEmailRecommendationsData) = AppRoutes.openSendEmailRecommendations(data)
        fun showMap() = AppRoutes.showMap()
        /**
         * Every parameter is passed on explicitly, so defaults declared in this class always win
         * over any AppRoutes defaults for the same parameters. Keep both sets in line when
         * changing one.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) = AppRoutes.openProductList(viewType, listEventLocation)
        fun showFavoriteLists() = AppRoutes.showFavoriteLists()
        fun openOrderDetails(orderId: String, orderNumber: String) = AppRoutes.openOrderDetails(orderId, orderNumber)
        fun openCategories(screenContent: CategoriesScreenContent) = AppRoutes.openCategories(screenContent)
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) = AppRoutes.openShoppingListsDialog(initialRoute)
        /**
         * Only orderId is required; omitted payment options and status are forwarded as null.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null) = AppRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        fun openPhoto(photoUrl: String) = AppRoutes.openPhoto(photoUrl)
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String) = AppRoutes.openOrderTransfer(orderPrice, orderTransferTitle)
        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean) = AppRoutes.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) = AppRoutes.openBlikPayment(orderId, initialRoute)
        fun showBasket() = AppRoutes.showBasket()
        fun openWebModel(initParams: WebModelInitParams) = AppRoutes.openWebModel(initParams)
        fun showCheckout() = AppRoutes.showCheckout()
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) = AppRoutes.openAdditionalServices(initialRoute)
        fun openDefaultDataRequest(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) = AppRoutes.openDefaultDataRequest(defaultDataType, requestingFragment)
        fun showLanguages() = AppRoutes.showLanguages()
        fun showOrders() = AppRoutes.showOrders()
        /**
         * A bare openWebPage(url) forwards null for title and fileName and true for showTabBar.
         */
        fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) = AppRoutes.openWebPage(url, title, fileName, showTabBar)
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) = AppRoutes.openDepartmentList(requestingFragment)
        fun showRatings() = AppRoutes.showRatings()
        fun openProductPhoto(productId: String, initialPhotoUrl: String) = AppRoutes.openProductPhoto(productId, initialPhotoUrl)
        /**
         * commentId is nullable but has no default, so callers must pass null explicitly. Only
         * isHotShot may be omitted.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false) = AppRoutes.openComment(productId, commentId, isHotShot)
        fun showWishlist() = AppRoutes.showWishlist()
        fun openDotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) = AppRoutes.openDotpayTarget(options, dotpayRequestTarget)
        /**
         * groupId and requestingFragment are required, while an omitted searchInputTransitionData
         * arrives as null.
         */
        fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null) = AppRoutes.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)
        fun showCompare() = AppRoutes.showCompare()
        fun openProductDetails(productId: String) = AppRoutes.openProductDetails(productId)
        fun openNewsItemWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String) = AppRoutes.openNewsItemWithBaseUrl(newsId, newsType, websiteBaseUrl)
        fun openNewsDetails(newsId: String, newsType: NewsType) = AppRoutes.openNewsDetails(newsId, newsType)
        fun openCategoryById(categoryId: String) = AppRoutes.openCategoryById(categoryId)
        /**
         * producerWarrantyLengthMonths is forwarded unchanged as a count of months.
         */
        fun openInsurance(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int) = AppRoutes.openInsurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        fun showSupport() = AppRoutes.showSupport()
        fun showCartEmpty() = AppRoutes.showCartEmpty()
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean) = AppRoutes.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)
        fun showOrdersList() = AppRoutes.showOrdersList()
        fun openProductCoupon(productId: String, promotionCoupon: String?) = AppRoutes.openProductCoupon(productId, promotionCoupon)
        fun showBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) = AppRoutes.showBoxWarning(requestOrigin, requestTarget)
        fun openDefaultData(initialRoute: DefaultDataRoute) = AppRoutes.openDefaultData(initialRoute)
        fun showRegistration() = AppRoutes.showRegistration()
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment) = AppRoutes.openProductVariants(initialRouteData, requestingFragment)
        fun openProductPrice(productId: String) = AppRoutes.openProductPrice(productId)
        /**
         * Omitting showBiometricPrompt forwards true.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true) = AppRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt)
        fun openProductSpecs(productId: String) = AppRoutes.openProductSpecs(productId)
        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String) = AppRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)
        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) = AppRoutes.openDepartmentDetails(departmentId, requestingFragment)
        fun showContactChat() = AppRoutes.showContactChat()
        fun showNotifications() = AppRoutes.showNotifications()
        fun showLoginHelp() = AppRoutes.showLoginHelp()
        fun openNewsItem(newsId: String) = AppRoutes.openNewsItem(newsId)
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) = AppRoutes.openProductCount(productData, requestingFragment)
        fun showHelp() = AppRoutes.showHelp()
        fun showAccount() = AppRoutes.showAccount()
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) = AppRoutes.openInstallmentDialog(initialRoute)
        fun openProductReviews(productId: String) = AppRoutes.openProductReviews(productId)
        fun openProductStock(productId: String) = AppRoutes.openProductStock(productId)
        /**
         * The three trailing nullable parameters have no defaults, so every caller must supply
         * them, even when the value is null.
         */
        fun openProductFromCampaign(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?) = AppRoutes.openProductFromCampaign(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        /**
         * When omitted, defaultRating forwards 0, and withCode and fromMyComments forward false.
         */
        fun openProductRating(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false) = AppRoutes.openProductRating(productId, defaultRating, withCode, fromMyComments)
        /**
         * allowRedirectionResult has no default and must always be chosen by the caller.
         */
        fun openLoginBackTo(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean) = AppRoutes.openLoginBackTo(onLoginBackTo, loginTrigger, allowRedirectionResult)
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String) = AppRoutes.openNewsList(newsType, websiteBaseUrl)
        fun openShoppingList(shoppingListId: String) = AppRoutes.openShoppingList(shoppingListId)
        fun openProductAvailabilityInfo(productId: String, availabilityText: String, availabilityTooltip: String) = AppRoutes.openProductAvailabilityInfo(productId, availabilityText, availabilityTooltip)
        fun showTabs() = AppRoutes.showTabs()
        fun openDepartmentInfo(departmentName: String, openingHours: String) = AppRoutes.openDepartmentInfo(departmentName, openingHours)
        fun showHome() = AppRoutes.showHome()
        fun showSettings() = AppRoutes.showSettings()
        fun openProductVideo(productId: String) = AppRoutes.openProductVideo(productId)
        fun openBox(initialBoxId: Int) = AppRoutes.openBox(initialBoxId)
        /**
         * Only orderId is required; the omitted arguments forward null, null, false and false, in
         * declaration order.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false) = AppRoutes.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        fun showShoppingListsOverview() = AppRoutes.showShoppingListsOverview()
        fun showBoxes() = AppRoutes.showBoxes()
        fun showCart() = AppRoutes.showCart()
        fun showFavorites() = AppRoutes.showFavorites()
        fun openProductShare(productId: String) = AppRoutes.openProductShare(productId)
        fun showInitial() = AppRoutes.showInitial()
        fun showSplash() = AppRoutes.showSplash()
        fun showSearch() = AppRoutes.showSearch()
        fun showPromotions() = AppRoutes.showPromotions()
        fun openProducts(viewType: ProductsViewType) = AppRoutes.openProducts(viewType)
    }
}

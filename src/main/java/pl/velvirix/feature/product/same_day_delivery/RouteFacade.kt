package pl.velvirix.feature.product.same_day_delivery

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
 * Only the companion is usable: the private constructor means no instance is ever created. Every
 * function forwards its arguments unchanged to NavigationRoutes.factory, which is looked up on
 * each call rather than held here.
 */
class RouteFacade private constructor() {

    companion object {
        /**
         * A const val is inlined into callers at compile time. A changed value only takes effect
         * in code that is recompiled against it.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Each return type is inferred from the matching factory function. Changing a factory
         * signature therefore changes this facade's public signature along with it.
         */
        fun openHome() = NavigationRoutes.factory.openHome()
        fun openSearch(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) = NavigationRoutes.factory.openSearch(query, groupId, requestingFragment, searchInputTransitionData)
        /**
         * Both parameters are String and are forwarded by position. Reordering either signature
         * without the other still compiles, but it swaps description and name.
         */
        fun openDescription(description: String, name: String) = NavigationRoutes.factory.openDescription(description, name)
        fun openFilter(initialRoute: FilterRoutes) = NavigationRoutes.factory.openFilter(initialRoute)
        fun openSendRecommendations(data: SendEmailRecommendationsData) = NavigationRoutes.factory.openSendRecommendations(data)
        fun openBasket() = NavigationRoutes.factory.openBasket()
        fun openOrders() = NavigationRoutes.factory.openOrders()
        fun openOffers() = NavigationRoutes.factory.openOffers()
        fun openShoppingList(shoppingListId: String) = NavigationRoutes.factory.openShoppingList(shoppingListId)
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) = NavigationRoutes.factory.openInstallmentDialog(initialRoute)
        fun openSettings() = NavigationRoutes.factory.openSettings()
        fun openInsurance(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int) =
            NavigationRoutes.factory.openInsurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) = NavigationRoutes.factory.openShoppingListsDialog(initialRoute)
        fun openWishlist() = NavigationRoutes.factory.openWishlist()
        /**
         * Both payment arguments default to null. openDotpayPayment(orderId) therefore reaches the
         * factory with two explicit nulls.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null) =
            NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        fun openSupport() = NavigationRoutes.factory.openSupport()
        /**
         * showBiometricPrompt defaults to true here. Callers that omit it get the prompt, whatever
         * default the factory declares.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true) = NavigationRoutes.factory.openLogin(redirectTo, loginTrigger, showBiometricPrompt)
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String) =
            NavigationRoutes.factory.openTransferPayment(orderPrice, orderTransferTitle)
        fun openCategory(categoryId: String) = NavigationRoutes.factory.openCategory(categoryId)
        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean) = NavigationRoutes.factory.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        fun openWebPage(initParams: WebModelInitParams) = NavigationRoutes.factory.openWebPage(initParams)
        fun openProfile() = NavigationRoutes.factory.openProfile()
        fun openNotifications() = NavigationRoutes.factory.openNotifications()
        fun openNewsDetails(newsId: String) = NavigationRoutes.factory.openNewsDetails(newsId)
        fun openNewsByType(newsId: String, newsType: NewsType) = NavigationRoutes.factory.openNewsByType(newsId, newsType)
        fun openNewsWebDetails(newsId: String, newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.factory.openNewsWebDetails(newsId, newsType, websiteBaseUrl)
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.factory.openNewsList(newsType, websiteBaseUrl)
        fun openCompare() = NavigationRoutes.factory.openCompare()
        fun openPromotions() = NavigationRoutes.factory.openPromotions()
        fun openDeliveryInfo() = NavigationRoutes.factory.openDeliveryInfo()
        fun openBox(initialBoxId: Int) = NavigationRoutes.factory.openBox(initialBoxId)
        /**
         * Arguments are forwarded by position, so this order must match the factory's parameter
         * order. fromPayByLink and tPayCancelled are both Boolean, so swapping them would still
         * compile. The defaults declared here are the ones callers get, because every argument is
         * passed on explicitly and the factory's own defaults never apply.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false) =
            NavigationRoutes.factory.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        /**
         * orderId and orderNumber are both String. Their order here must keep matching the
         * factory's order.
         */
        fun openOrderDetails(orderId: String, orderNumber: String) = NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)
        fun openReturns() = NavigationRoutes.factory.openReturns()
        fun openAbout() = NavigationRoutes.factory.openAbout()
        /**
         * By default the tab bar is shown, and title and fileName stay null unless they are given.
         */
        fun openWebView(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) = NavigationRoutes.factory.openWebView(url, title, fileName, showTabBar)
        fun openGuides() = NavigationRoutes.factory.openGuides()
        /**
         * A caller that omits defaultRating sends 0. withCode and fromMyComments are false unless
         * set.
         */
        fun openProductComment(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false) = NavigationRoutes.factory.openProductComment(productId, defaultRating, withCode, fromMyComments)
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) = NavigationRoutes.factory.openProductList(viewType, listEventLocation)
        fun openProductPromotion(productId: String, promotionCoupon: String?) = NavigationRoutes.factory.openProductPromotion(productId, promotionCoupon)
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean) = NavigationRoutes.factory.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) = NavigationRoutes.factory.openAdditionalServices(initialRoute)
        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String) = NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) = NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)
        /**
         * All three parameters are String and are forwarded by position. Reordering productId,
         * availabilityText or availabilityTooltip on only one side would go unnoticed by the
         * compiler.
         */
        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String) = NavigationRoutes.factory.openProductAvailability(productId, availabilityText, availabilityTooltip)
        fun openGallery() = NavigationRoutes.factory.openGallery()
        fun openProductDetails(productId: String) = NavigationRoutes.factory.openProductDetails(productId)
        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) = NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)
        fun openProductSpecs(productId: String) = NavigationRoutes.factory.openProductSpecs(productId)
        fun openCategoriesScreen(screenContent: CategoriesScreenContent) = NavigationRoutes.factory.openCategoriesScreen(screenContent)
        fun openCommentEdit(productId: String, commentId: String?, isHotShot: Boolean = false) = NavigationRoutes.factory.openCommentEdit(productId, commentId, isHotShot)
        fun openPhoto(photoUrl: String) = NavigationRoutes.factory.openPhoto(photoUrl)
        fun openLatestItems() = NavigationRoutes.factory.openLatestItems()
        fun openProductPhotos(productId: String, initialPhotoUrl: String) = NavigationRoutes.factory.openProductPhotos(productId, initialPhotoUrl)
        fun openReviews() = NavigationRoutes.factory.openReviews()
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) = NavigationRoutes.factory.openProductCount(productData, requestingFragment)
        fun openPaymentMethods() = NavigationRoutes.factory.openPaymentMethods()
        fun openProductPrice(productId: String) = NavigationRoutes.factory.openProductPrice(productId)
        fun openCoupons() = NavigationRoutes.factory.openCoupons()
        fun openProductStock(productId: String) = NavigationRoutes.factory.openProductStock(productId)
        fun openHelp() = NavigationRoutes.factory.openHelp()
        fun openProductReviewForm(productId: String) = NavigationRoutes.factory.openProductReviewForm(productId)
        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) =
            NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)
        fun openPrivacy() = NavigationRoutes.factory.openPrivacy()
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) = NavigationRoutes.factory.openDefaultDataDialog(initialRoute)
        /**
         * None of the three nullable arguments has a default. Callers must pass null explicitly
         * when they have no list location, campaign id or experience id.
         */
        fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?) =
            NavigationRoutes.factory.openProductInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        fun openRegulations() = NavigationRoutes.factory.openRegulations()
        fun openProductSummary(productId: String) = NavigationRoutes.factory.openProductSummary(productId)
        fun openTerms() = NavigationRoutes.factory.openTerms()
        fun openProductDelivery(productId: String) = NavigationRoutes.factory.openProductDelivery(productId)
        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) =
            NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment) =
            NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.factory.openDepartmentList(requestingFragment)
        fun openProducts(viewType: ProductsViewType) = NavigationRoutes.factory.openProducts(viewType)
        /**
         * departmentName and openingHours are both String, so the same positional rule applies to
         * them.
         */
        fun openStoreHours(departmentName: String, openingHours: String) = NavigationRoutes.factory.openStoreHours(departmentName, openingHours)
        fun openStores() = NavigationRoutes.factory.openStores()
        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
            NavigationRoutes.factory.openDotpayOptions(options, dotpayRequestTarget)
        fun openPaymentSummary() = NavigationRoutes.factory.openPaymentSummary()
        fun openSavedCards() = NavigationRoutes.factory.openSavedCards()
        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin, so every
         * caller has to state it.
         */
        fun openLoginBackTo(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean) =
            NavigationRoutes.factory.openLoginBackTo(onLoginBackTo, loginTrigger, allowRedirectionResult)
        fun openContact() = NavigationRoutes.factory.openContact()
        fun openSettingsMenu() = NavigationRoutes.factory.openSettingsMenu()
    }
}

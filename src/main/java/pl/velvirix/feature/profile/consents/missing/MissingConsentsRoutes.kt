package pl.velvirix.feature.profile.consents.missing

import androidx.navigation.NavDirections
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

// Routes reachable from the missing consents feature; every entry delegates to NavigationRoutes.
class MissingConsentsRoutes private constructor() {
    /**
     * Every route lives in this companion, and the private constructor leaves these functions as
     * the only way in. Each one passes its arguments to NavigationRoutes unchanged and in declared
     * order, and returns its result as is.
     */
    companion object {
        /**
         * The two Boolean flags are passed by position, so swapping them here or at a call site
         * still compiles but silently changes their meaning.
         */
        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): NavDirections = NavigationRoutes.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        fun openMainScreen(): NavDirections = NavigationRoutes.openMainScreen()
        /**
         * Defaults in this class are written into each forwarding call, so defaults declared by
         * NavigationRoutes do not apply to calls made through here. Changing a default there does
         * not change behaviour here, and the reverse also holds.
         */
        fun openSearch(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null): NavDirections = NavigationRoutes.openSearch(query, groupId, requestingFragment, searchInputTransitionData)
        fun openDescription(description: String, name: String): NavDirections = NavigationRoutes.openDescription(description, name)
        fun openProductFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.openProductFilter(initialRoute)
        fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections = NavigationRoutes.openSendRecommendations(data)
        fun openStartPage(): NavDirections = NavigationRoutes.openStartPage()
        fun openStoreLocator(): NavDirections = NavigationRoutes.openStoreLocator()
        fun openWishlist(): NavDirections = NavigationRoutes.openWishlist()
        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.openShoppingList(shoppingListId)
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = NavigationRoutes.openInstallmentDialog(initialRoute)
        fun openCheckoutSummary(): NavDirections = NavigationRoutes.openCheckoutSummary()
        /**
         * The warranty length is counted in months, as its name says. The Int goes through with no
         * check here, so zero or negative values reach NavigationRoutes untouched.
         */
        fun openInsuranceDetails(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections = NavigationRoutes.openInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = NavigationRoutes.openShoppingListsDialog(initialRoute)
        fun openBasket(): NavDirections = NavigationRoutes.openBasket()
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections = NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        fun openOrders(): NavDirections = NavigationRoutes.openOrders()
        /**
         * The biometric prompt is requested unless the caller passes false.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections = NavigationRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt)
        /**
         * The price is forwarded as a Float with no rounding or validation here.
         */
        fun openBankTransferInfo(orderPrice: Float, orderTransferTitle: String): NavDirections = NavigationRoutes.openBankTransferInfo(orderPrice, orderTransferTitle)
        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.openCategory(categoryId)
        fun openWebModel(initParams: WebModelInitParams): NavDirections = NavigationRoutes.openWebModel(initParams)
        fun openAccount(): NavDirections = NavigationRoutes.openAccount()
        fun openDeliveryAddresses(): NavDirections = NavigationRoutes.openDeliveryAddresses()
        fun openNews(newsId: String): NavDirections = NavigationRoutes.openNews(newsId)
        fun openNewsOfType(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.openNewsOfType(newsId, newsType)
        /**
         * newsId and websiteBaseUrl are both Strings, so only their position keeps them apart.
         */
        fun openNewsOnWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.openNewsOnWebsite(newsId, newsType, websiteBaseUrl)
        fun openNewsOfTypeOnWebsite(newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.openNewsOfTypeOnWebsite(newsType, websiteBaseUrl)
        fun openComplaints(): NavDirections = NavigationRoutes.openComplaints()
        fun openReturns(): NavDirections = NavigationRoutes.openReturns()
        fun openWarranty(): NavDirections = NavigationRoutes.openWarranty()
        /**
         * No range check is applied to initialBoxId before forwarding.
         */
        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.openBox(initialBoxId)
        /**
         * Only orderId is required. fromPayByLink and tPayCancelled are adjacent Booleans, so a
         * caller that sets only tPayCancelled must name it, or its value would land in
         * fromPayByLink.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): NavDirections = NavigationRoutes.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        /**
         * orderId and orderNumber are separate values of the same type, and swapping them still
         * compiles.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections = NavigationRoutes.openOrderDetails(orderId, orderNumber)
        fun openSettings(): NavDirections = NavigationRoutes.openSettings()
        fun openWelcome(): NavDirections = NavigationRoutes.openWelcome()
        /**
         * Without arguments, title and fileName are null and the tab bar is shown.
         */
        fun openDocumentWebView(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections = NavigationRoutes.openDocumentWebView(url, title, fileName, showTabBar)
        fun openPromotions(): NavDirections = NavigationRoutes.openPromotions()
        /**
         * When the caller gives no rating, 0 is forwarded. withCode and fromMyComments default to
         * false.
         */
        fun openProductReview(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections = NavigationRoutes.openProductReview(productId, defaultRating, withCode, fromMyComments)
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections = NavigationRoutes.openProductList(viewType, listEventLocation)
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections = NavigationRoutes.openProductPromotion(productId, promotionCoupon)
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): NavDirections = NavigationRoutes.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections = NavigationRoutes.openAdditionalServices(initialRoute)
        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections = NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections = NavigationRoutes.openBlikPayment(orderId, initialRoute)
        /**
         * All three parameters are Strings, so argument order is the only thing that tells them
         * apart.
         */
        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections = NavigationRoutes.openProductAvailability(productId, availabilityText, availabilityTooltip)
        fun openNotifications(): NavDirections = NavigationRoutes.openNotifications()
        fun openProductDetails(productId: String): NavDirections = NavigationRoutes.openProductDetails(productId)
        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections = NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)
        fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)
        fun openCategoriesList(screenContent: CategoriesScreenContent): NavDirections = NavigationRoutes.openCategoriesList(screenContent)
        /**
         * commentId has no default, so callers must pass null explicitly when there is no comment.
         * isHotShot is false unless set.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections = NavigationRoutes.openProductComment(productId, commentId, isHotShot)
        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.openPhoto(photoUrl)
        fun openFavourites(): NavDirections = NavigationRoutes.openFavourites()
        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections = NavigationRoutes.openProductPhotos(productId, initialPhotoUrl)
        fun openHelp(): NavDirections = NavigationRoutes.openHelp()
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections = NavigationRoutes.openProductCount(productData, requestingFragment)
        fun openLoyalty(): NavDirections = NavigationRoutes.openLoyalty()
        fun openProductReviews(productId: String): NavDirections = NavigationRoutes.openProductReviews(productId)
        fun openContact(): NavDirections = NavigationRoutes.openContact()
        fun openProductAlternatives(productId: String): NavDirections = NavigationRoutes.openProductAlternatives(productId)
        fun openCompare(): NavDirections = NavigationRoutes.openCompare()
        fun openProductGallery(productId: String): NavDirections = NavigationRoutes.openProductGallery(productId)
        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections = NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)
        fun openTermsOfUse(): NavDirections = NavigationRoutes.openTermsOfUse()
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.openDefaultDataDialog(initialRoute)
        /**
         * The nullable parameters have no defaults, so every caller must supply listEventLocation,
         * campaignId and experienceId, even when the value is null.
         */
        fun openProductInCampaign(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections = NavigationRoutes.openProductInCampaign(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacy()
        fun openProductDelivery(productId: String): NavDirections = NavigationRoutes.openProductDelivery(productId)
        fun openSupport(): NavDirections = NavigationRoutes.openSupport()
        fun openProductOffers(productId: String): NavDirections = NavigationRoutes.openProductOffers(productId)
        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections = NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections = NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = NavigationRoutes.openDepartmentList(requestingFragment)
        fun openProductsView(viewType: ProductsViewType): NavDirections = NavigationRoutes.openProductsView(viewType)
        /**
         * Both parameters are Strings, and the name comes before the hours.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections = NavigationRoutes.openDepartmentHours(departmentName, openingHours)
        fun openStores(): NavDirections = NavigationRoutes.openStores()
        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections = NavigationRoutes.openDotpayOptions(options, dotpayRequestTarget)
        fun openOnboarding(): NavDirections = NavigationRoutes.openOnboarding()
        fun openRegister(): NavDirections = NavigationRoutes.openRegister()
        /**
         * Unlike openLogin, this entry has no showBiometricPrompt parameter, so none is passed on
         * from here. allowRedirectionResult has no default and must always be given.
         */
        fun openLoginWithCallback(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections = NavigationRoutes.openLoginWithCallback(onLoginBackTo, loginTrigger, allowRedirectionResult)
        fun openFaq(): NavDirections = NavigationRoutes.openFaq()
        fun openLegalNotice(): NavDirections = NavigationRoutes.openLegalNotice()
    }
}

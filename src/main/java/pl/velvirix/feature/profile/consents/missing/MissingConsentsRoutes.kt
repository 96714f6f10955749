package pl.velvirix.feature.profile.consents.missing

import m5.m_2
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
        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): m_2 = NavigationRoutes.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        fun openMainScreen(): m_2 = NavigationRoutes.openMainScreen()
        /**
         * Defaults in this class are written into each forwarding call, so defaults declared by
         * NavigationRoutes do not apply to calls made through here. Changing a default there does
         * not change behaviour here, and the reverse also holds.
         */
        fun openSearch(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null): m_2 = NavigationRoutes.openSearch(query, groupId, requestingFragment, searchInputTransitionData)
        fun openDescription(description: String, name: String): m_2 = NavigationRoutes.openDescription(description, name)
        fun openProductFilter(initialRoute: FilterRoutes): m_2 = NavigationRoutes.openProductFilter(initialRoute)
        fun openSendRecommendations(data: SendEmailRecommendationsData): m_2 = NavigationRoutes.openSendRecommendations(data)
        fun openStartPage(): m_2 = NavigationRoutes.openStartPage()
        fun openStoreLocator(): m_2 = NavigationRoutes.openStoreLocator()
        fun openWishlist(): m_2 = NavigationRoutes.openWishlist()
        fun openShoppingList(shoppingListId: String): m_2 = NavigationRoutes.openShoppingList(shoppingListId)
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 = NavigationRoutes.openInstallmentDialog(initialRoute)
        fun openCheckoutSummary(): m_2 = NavigationRoutes.openCheckoutSummary()
        /**
         * The warranty length is counted in months, as its name says. The Int goes through with no
         * check here, so zero or negative values reach NavigationRoutes untouched.
         */
        fun openInsuranceDetails(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): m_2 = NavigationRoutes.openInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 = NavigationRoutes.openShoppingListsDialog(initialRoute)
        fun openBasket(): m_2 = NavigationRoutes.openBasket()
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): m_2 = NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        fun openOrders(): m_2 = NavigationRoutes.openOrders()
        /**
         * The biometric prompt is requested unless the caller passes false.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): m_2 = NavigationRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt)
        /**
         * The price is forwarded as a Float with no rounding or validation here.
         */
        fun openBankTransferInfo(orderPrice: Float, orderTransferTitle: String): m_2 = NavigationRoutes.openBankTransferInfo(orderPrice, orderTransferTitle)
        fun openCategory(categoryId: String): m_2 = NavigationRoutes.openCategory(categoryId)
        fun openWebModel(initParams: WebModelInitParams): m_2 = NavigationRoutes.openWebModel(initParams)
        fun openAccount(): m_2 = NavigationRoutes.openAccount()
        fun openDeliveryAddresses(): m_2 = NavigationRoutes.openDeliveryAddresses()
        fun openNews(newsId: String): m_2 = NavigationRoutes.openNews(newsId)
        fun openNewsOfType(newsId: String, newsType: NewsType): m_2 = NavigationRoutes.openNewsOfType(newsId, newsType)
        /**
         * newsId and websiteBaseUrl are both Strings, so only their position keeps them apart.
         */
        fun openNewsOnWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): m_2 = NavigationRoutes.openNewsOnWebsite(newsId, newsType, websiteBaseUrl)
        fun openNewsOfTypeOnWebsite(newsType: NewsType, websiteBaseUrl: String): m_2 = NavigationRoutes.openNewsOfTypeOnWebsite(newsType, websiteBaseUrl)
        fun openComplaints(): m_2 = NavigationRoutes.openComplaints()
        fun openReturns(): m_2 = NavigationRoutes.openReturns()
        fun openWarranty(): m_2 = NavigationRoutes.openWarranty()
        /**
         * No range check is applied to initialBoxId before forwarding.
         */
        fun openBox(initialBoxId: Int): m_2 = NavigationRoutes.openBox(initialBoxId)
        /**
         * Only orderId is required. fromPayByLink and tPayCancelled are adjacent Booleans, so a
         * caller that sets only tPayCancelled must name it, or its value would land in
         * fromPayByLink.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): m_2 = NavigationRoutes.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        /**
         * orderId and orderNumber are separate values of the same type, and swapping them still
         * compiles.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): m_2 = NavigationRoutes.openOrderDetails(orderId, orderNumber)
        fun openSettings(): m_2 = NavigationRoutes.openSettings()
        fun openWelcome(): m_2 = NavigationRoutes.openWelcome()
        /**
         * Without arguments, title and fileName are null and the tab bar is shown.
         */
        fun openDocumentWebView(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): m_2 = NavigationRoutes.openDocumentWebView(url, title, fileName, showTabBar)
        fun openPromotions(): m_2 = NavigationRoutes.openPromotions()
        /**
         * When the caller gives no rating, 0 is forwarded. withCode and fromMyComments default to
         * false.
         */
        fun openProductReview(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): m_2 = NavigationRoutes.openProductReview(productId, defaultRating, withCode, fromMyComments)
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): m_2 = NavigationRoutes.openProductList(viewType, listEventLocation)
        fun openProductPromotion(productId: String, promotionCoupon: String?): m_2 = NavigationRoutes.openProductPromotion(productId, promotionCoupon)
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): m_2 = NavigationRoutes.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 = NavigationRoutes.openAdditionalServices(initialRoute)
        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): m_2 = NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): m_2 = NavigationRoutes.openBlikPayment(orderId, initialRoute)
        /**
         * All three parameters are Strings, so argument order is the only thing that tells them
         * apart.
         */
        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): m_2 = NavigationRoutes.openProductAvailability(productId, availabilityText, availabilityTooltip)
        fun openNotifications(): m_2 = NavigationRoutes.openNotifications()
        fun openProductDetails(productId: String): m_2 = NavigationRoutes.openProductDetails(productId)
        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): m_2 = NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)
        fun openProductSpecs(productId: String): m_2 = NavigationRoutes.openProductSpecs(productId)
        fun openCategoriesList(screenContent: CategoriesScreenContent): m_2 = NavigationRoutes.openCategoriesList(screenContent)
        /**
         * commentId has no default, so callers must pass null explicitly when there is no comment.
         * isHotShot is false unless set.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): m_2 = NavigationRoutes.openProductComment(productId, commentId, isHotShot)
        fun openPhoto(photoUrl: String): m_2 = NavigationRoutes.openPhoto(photoUrl)
        fun openFavourites(): m_2 = NavigationRoutes.openFavourites()
        fun openProductPhotos(productId: String, initialPhotoUrl: String): m_2 = NavigationRoutes.openProductPhotos(productId, initialPhotoUrl)
        fun openHelp(): m_2 = NavigationRoutes.openHelp()
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): m_2 = NavigationRoutes.openProductCount(productData, requestingFragment)
        fun openLoyalty(): m_2 = NavigationRoutes.openLoyalty()
        fun openProductReviews(productId: String): m_2 = NavigationRoutes.openProductReviews(productId)
        fun openContact(): m_2 = NavigationRoutes.openContact()
        fun openProductAlternatives(productId: String): m_2 = NavigationRoutes.openProductAlternatives(productId)
        fun openCompare(): m_2 = NavigationRoutes.openCompare()
        fun openProductGallery(productId: String): m_2 = NavigationRoutes.openProductGallery(productId)
        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): m_2 = NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)
        fun openTermsOfUse(): m_2 = NavigationRoutes.openTermsOfUse()
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 = NavigationRoutes.openDefaultDataDialog(initialRoute)
        /**
         * The nullable parameters have no defaults, so every caller must supply listEventLocation,
         * campaignId and experienceId, even when the value is null.
         */
        fun openProductInCampaign(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): m_2 = NavigationRoutes.openProductInCampaign(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        fun openPrivacy(): m_2 = NavigationRoutes.openPrivacy()
        fun openProductDelivery(productId: String): m_2 = NavigationRoutes.openProductDelivery(productId)
        fun openSupport(): m_2 = NavigationRoutes.openSupport()
        fun openProductOffers(productId: String): m_2 = NavigationRoutes.openProductOffers(productId)
        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): m_2 = NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): m_2 = NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 = NavigationRoutes.openDepartmentList(requestingFragment)
        fun openProductsView(viewType: ProductsViewType): m_2 = NavigationRoutes.openProductsView(viewType)
        /**
         * Both parameters are Strings, and the name comes before the hours.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): m_2 = NavigationRoutes.openDepartmentHours(departmentName, openingHours)
        fun openStores(): m_2 = NavigationRoutes.openStores()
        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): m_2 = NavigationRoutes.openDotpayOptions(options, dotpayRequestTarget)
        fun openOnboarding(): m_2 = NavigationRoutes.openOnboarding()
        fun openRegister(): m_2 = NavigationRoutes.openRegister()
        /**
         * Unlike openLogin, this entry has no showBiometricPrompt parameter, so none is passed on
         * from here. allowRedirectionResult has no default and must always be given.
         */
        fun openLoginWithCallback(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): m_2 = NavigationRoutes.openLoginWithCallback(onLoginBackTo, loginTrigger, allowRedirectionResult)
        fun openFaq(): m_2 = NavigationRoutes.openFaq()
        fun openLegalNotice(): m_2 = NavigationRoutes.openLegalNotice()
    }
}

package pl.velvirix.feature.profile.edit_profile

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

/**
 * Holds only companion functions, and the private constructor stops it from being instantiated.
 * Each function passes its arguments, in the same order, to the NavigationRoutes function of the
 * same name and returns that result unchanged. A signature change there must be mirrored here.
 */
class EditProfileNavigation private constructor() {
    companion object {
        /**
         * A compile-time constant that nothing in this file reads.
         */
        const val VERSION = 0

        fun openMainScreen(): m_2 = NavigationRoutes.openMainScreen()

        /**
         * Defaults declared in this class always reach NavigationRoutes as explicit arguments, so
         * a default on the NavigationRoutes side never applies to calls made through here.
         * searchInputTransitionData is null unless supplied.
         */
        fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null): m_2 = NavigationRoutes.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        fun openNamedDescription(description: String, name: String): m_2 = NavigationRoutes.openNamedDescription(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): m_2 = NavigationRoutes.openProductFilter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): m_2 = NavigationRoutes.openSendEmailRecommendations(data)

        fun openAccountSettings(): m_2 = NavigationRoutes.openAccountSettings()

        fun openOrdersList(): m_2 = NavigationRoutes.openOrdersList()

        fun openProfile(): m_2 = NavigationRoutes.openProfile()

        fun openShoppingList(shoppingListId: String): m_2 = NavigationRoutes.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 = NavigationRoutes.openInstallmentDialog(initialRoute)

        fun openWishlist(): m_2 = NavigationRoutes.openWishlist()

        /**
         * The warranty length is counted in months and is passed on unchanged.
         */
        fun openInsuranceDocument(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): m_2 =
            NavigationRoutes.openInsuranceDocument(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 = NavigationRoutes.openShoppingListsDialog(initialRoute)

        fun openCart(): m_2 = NavigationRoutes.openCart()

        /**
         * Both payment details default to null, so a call with only orderId forwards two nulls.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): m_2 =
            NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openNotifications(): m_2 = NavigationRoutes.openNotifications()

        /**
         * The biometric prompt is requested unless the caller passes false.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): m_2 =
            NavigationRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The price is a Float and is forwarded without rounding or conversion.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): m_2 = NavigationRoutes.openTransferPayment(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): m_2 = NavigationRoutes.openCategory(categoryId)

        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): m_2 =
            NavigationRoutes.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebModel(initParams: WebModelInitParams): m_2 = NavigationRoutes.openWebModel(initParams)

        fun openHelp(): m_2 = NavigationRoutes.openHelp()

        fun openSupport(): m_2 = NavigationRoutes.openSupport()

        fun openNewsDetails(newsId: String): m_2 = NavigationRoutes.openNewsDetails(newsId)

        fun openNewsByType(newsId: String, newsType: NewsType): m_2 = NavigationRoutes.openNewsByType(newsId, newsType)

        fun openNewsWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String): m_2 =
            NavigationRoutes.openNewsWithBaseUrl(newsId, newsType, websiteBaseUrl)

        fun openNewsListWithBaseUrl(newsType: NewsType, websiteBaseUrl: String): m_2 =
            NavigationRoutes.openNewsListWithBaseUrl(newsType, websiteBaseUrl)

        fun openLoyaltyPoints(): m_2 = NavigationRoutes.openLoyaltyPoints()

        fun openAddresses(): m_2 = NavigationRoutes.openAddresses()

        fun openPaymentMethods(): m_2 = NavigationRoutes.openPaymentMethods()

        fun openBox(initialBoxId: Int): m_2 = NavigationRoutes.openBox(initialBoxId)

        /**
         * Only orderId is required. With nothing else given, this forwards a null status, a null
         * request type and false for both fromPayByLink and tPayCancelled.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): m_2 =
            NavigationRoutes.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(orderId: String, orderNumber: String): m_2 = NavigationRoutes.openOrderDetails(orderId, orderNumber)

        fun openReturns(): m_2 = NavigationRoutes.openReturns()

        fun openHome(): m_2 = NavigationRoutes.openHome()

        /**
         * title and fileName default to null, and the tab bar is shown unless showTabBar is false.
         */
        fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): m_2 =
            NavigationRoutes.openWebPage(url, title, fileName, showTabBar)

        fun openSearchHistory(): m_2 = NavigationRoutes.openSearchHistory()

        /**
         * A defaultRating of 0 is forwarded as given, with no range check here. withCode and
         * fromMyComments both default to false.
         */
        fun openProductOpinion(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): m_2 =
            NavigationRoutes.openProductOpinion(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation is null unless the caller provides one.
         */
        fun openProductsList(viewType: ProductViewType, listEventLocation: EventLocation? = null): m_2 =
            NavigationRoutes.openProductsList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers without a coupon must pass
         * null explicitly.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): m_2 =
            NavigationRoutes.openProductPromotion(productId, promotionCoupon)

        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): m_2 =
            NavigationRoutes.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 = NavigationRoutes.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): m_2 =
            NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): m_2 = NavigationRoutes.openBlikPayment(orderId, initialRoute)

        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): m_2 =
            NavigationRoutes.openProductAvailability(productId, availabilityText, availabilityTooltip)

        fun openCompare(): m_2 = NavigationRoutes.openCompare()

        fun openProductSummary(productId: String): m_2 = NavigationRoutes.openProductSummary(productId)

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): m_2 =
            NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)

        fun openProductDescription(productId: String): m_2 = NavigationRoutes.openProductDescription(productId)

        fun openCategories(screenContent: CategoriesScreenContent): m_2 = NavigationRoutes.openCategories(screenContent)

        /**
         * commentId is nullable with no default, while isHotShot defaults to false.
         */
        fun openCommentEditor(productId: String, commentId: String?, isHotShot: Boolean = false): m_2 =
            NavigationRoutes.openCommentEditor(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): m_2 = NavigationRoutes.openPhoto(photoUrl)

        fun openGallery(): m_2 = NavigationRoutes.openGallery()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): m_2 =
            NavigationRoutes.openProductPhotos(productId, initialPhotoUrl)

        fun openCheckout(): m_2 = NavigationRoutes.openCheckout()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): m_2 =
            NavigationRoutes.openProductCount(productData, requestingFragment)

        fun openFavourites(): m_2 = NavigationRoutes.openFavourites()

        fun openProductComments(productId: String): m_2 = NavigationRoutes.openProductComments(productId)

        fun openSettings(): m_2 = NavigationRoutes.openSettings()

        fun openProductSpecification(productId: String): m_2 = NavigationRoutes.openProductSpecification(productId)

        fun openAbout(): m_2 = NavigationRoutes.openAbout()

        fun openProductReviewForm(productId: String): m_2 = NavigationRoutes.openProductReviewForm(productId)

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): m_2 =
            NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openContactForm(): m_2 = NavigationRoutes.openContactForm()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 = NavigationRoutes.openDefaultDataDialog(initialRoute)

        /**
         * The three nullable values have no defaults and must always be passed, even when they are
         * null.
         */
        fun openProductCampaign(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): m_2 =
            NavigationRoutes.openProductCampaign(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openOrderHistory(): m_2 = NavigationRoutes.openOrderHistory()

        fun openProductWarranty(productId: String): m_2 = NavigationRoutes.openProductWarranty(productId)

        fun openDeliveryInfo(): m_2 = NavigationRoutes.openDeliveryInfo()

        fun openProductAccessories(productId: String): m_2 = NavigationRoutes.openProductAccessories(productId)

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): m_2 =
            NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): m_2 =
            NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 = NavigationRoutes.openDepartmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType): m_2 = NavigationRoutes.openProducts(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String): m_2 =
            NavigationRoutes.openDepartmentHours(departmentName, openingHours)

        fun openStores(): m_2 = NavigationRoutes.openStores()

        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): m_2 =
            NavigationRoutes.openDotpayOptions(options, dotpayRequestTarget)

        fun openPaymentHistory(): m_2 = NavigationRoutes.openPaymentHistory()

        fun openTerms(): m_2 = NavigationRoutes.openTerms()

        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): m_2 =
            NavigationRoutes.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openPrivacy(): m_2 = NavigationRoutes.openPrivacy()

        fun openSecurity(): m_2 = NavigationRoutes.openSecurity()
    }
}

package pl.velvirix.feature.product_promotions

import androidx.navigation.NavDirections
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
 * Private constructor and companion only: this class is never instantiated, and every route is
 * called as ProductPromotionsNavigator.openX(). Each function forwards its arguments unchanged and
 * in the same order to the AppRoutes function of the same name and returns its result as is. Any
 * change to an AppRoutes signature must be mirrored here.
 */
class ProductPromotionsNavigator private constructor() {
    companion object {
        fun openStartScreen() = AppRoutes.openStartScreen()

        /**
         * Leaving out the transition data passes null.
         */
        fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null) =
            AppRoutes.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        fun openNamedDialog(description: String, name: String) =
            AppRoutes.openNamedDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes) = AppRoutes.openProductFilter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData) =
            AppRoutes.openSendEmailRecommendations(data)

        fun openMainMenu() = AppRoutes.openMainMenu()

        fun openHomePage() = AppRoutes.openHomePage()

        fun openOrders() = AppRoutes.openOrders()

        fun openShoppingList(shoppingListId: String) = AppRoutes.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            AppRoutes.openInstallmentDialog(initialRoute)

        fun openProductOffers() = AppRoutes.openProductOffers()

        /**
         * The warranty length is in months and is forwarded without checks, so zero or negative
         * values reach AppRoutes as given.
         */
        fun openInsuranceDetails(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int) =
            AppRoutes.openInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            AppRoutes.openShoppingListsDialog(initialRoute)

        fun openRegistration() = AppRoutes.openRegistration()

        /**
         * Options and status may both be null, and they are forwarded as null rather than
         * replaced.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null) =
            AppRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openNotifications() = AppRoutes.openNotifications()

        /**
         * The biometric prompt is requested unless the caller passes false.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ) = AppRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The price stays a Float throughout; nothing here rounds or converts it.
         */
        fun openBankTransfer(orderPrice: Float, orderTransferTitle: String) =
            AppRoutes.openBankTransfer(orderPrice, orderTransferTitle)

        fun openCategoryProducts(categoryId: String) = AppRoutes.openCategoryProducts(categoryId)

        /**
         * Both flags are required here, and neither has a default.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) = AppRoutes.openMissingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected
        )

        fun openWebPage(initParams: WebModelInitParams) = AppRoutes.openWebPage(initParams)

        fun openCompare() = AppRoutes.openCompare()

        fun openFavorites() = AppRoutes.openFavorites()

        fun openNewsDetails(newsId: String) = AppRoutes.openNewsDetails(newsId)

        fun openNewsByType(
            newsId: String,
            newsType: NewsType
        ) = AppRoutes.openNewsByType(newsId, newsType)

        /**
         * websiteBaseUrl is passed on as given; no URL is built or validated in this class.
         */
        fun openNewsWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            AppRoutes.openNewsWebsite(newsId, newsType, websiteBaseUrl)

        fun openNewsWebsiteByType(newsType: NewsType, websiteBaseUrl: String) =
            AppRoutes.openNewsWebsiteByType(newsType, websiteBaseUrl)

        fun openBasket() = AppRoutes.openBasket()

        fun openOrderHistory() = AppRoutes.openOrderHistory()

        fun openAccount() = AppRoutes.openAccount()

        fun openBoxes(initialBoxId: Int) = AppRoutes.openBoxes(initialBoxId)

        /**
         * Only orderId is required. When omitted, both payment fields default to null and both
         * flags to false.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) =
            AppRoutes.openDotpayStatus(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ) = AppRoutes.openOrderDetails(orderId, orderNumber)

        fun openDeliveryInfo() = AppRoutes.openDeliveryInfo()

        fun openAbout() = AppRoutes.openAbout()

        /**
         * Every argument is passed on explicitly, so AppRoutes' own defaults never apply through
         * this wrapper. The defaults declared here are the ones in effect: no title, no file name,
         * and the tab bar shown.
         */
        fun openWebDocument(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) = AppRoutes.openWebDocument(url, title, fileName, showTabBar)

        fun openContact() = AppRoutes.openContact()

        /**
         * Omitting the optional arguments opens the opinion with rating 0, without a code and not
         * from the comments list. These defaults decide that, not any defaults in AppRoutes.
         */
        fun openProductOpinion(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments : Boolean = false) =
            AppRoutes.openProductOpinion(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation is null when the caller does not supply one.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ) =
            AppRoutes.openProductList(viewType, listEventLocation)

        /**
         * A null coupon is allowed and forwarded unchanged.
         */
        fun openPromotionCoupon(productId: String, promotionCoupon: String?) =
            AppRoutes.openPromotionCoupon(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ) = AppRoutes.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            AppRoutes.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ) = AppRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            AppRoutes.openBlikPayment(orderId, initialRoute)

        fun openAvailabilityInfo(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ) =
            AppRoutes.openAvailabilityInfo(productId, availabilityText, availabilityTooltip)

        fun openPriceAlerts() = AppRoutes.openPriceAlerts()

        fun openProductDetails(productId: String) = AppRoutes.openProductDetails(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ) = AppRoutes.openBoxWarning(requestOrigin, requestTarget)

        fun openProductReviews(productId: String) = AppRoutes.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent) =
            AppRoutes.openCategories(screenContent)

        /**
         * A null commentId is forwarded as is, and isHotShot is false unless set.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ) = AppRoutes.openComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) = AppRoutes.openPhoto(photoUrl)

        fun openSupport() = AppRoutes.openSupport()

        fun openProductPhotos(productId: String, initialPhotoUrl: String) = AppRoutes.openProductPhotos(productId, initialPhotoUrl)

        fun openTerms() = AppRoutes.openTerms()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ) = AppRoutes.openProductCount(productData, requestingFragment)

        fun openPrivacy() = AppRoutes.openPrivacy()

        fun openProductSpecs(productId: String) = AppRoutes.openProductSpecs(productId)

        fun openStores() = AppRoutes.openStores()

        /**
         * This is the only function with a declared return type. If AppRoutes.openProductGallery
         * stops returning NavDirections, this line fails to compile instead of the inferred type
         * quietly changing for callers.
         */
        fun openProductGallery(productId: String) : NavDirections = AppRoutes.openProductGallery(productId)

        fun openHelp() = AppRoutes.openHelp()

        fun openProductAvailability(productId: String) =
            AppRoutes.openProductAvailability(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ) =
            AppRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openLanguage() = AppRoutes.openLanguage()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            AppRoutes.openDefaultDataDialog(initialRoute)

        /**
         * The three nullable arguments have no defaults, so callers must give a value for each,
         * even when it is null.
         */
        fun openProductInBox(productId: String,
                             isProductInBoxRolledItems: Boolean,
                             listEventLocation: EventLocation?,
                             campaignId: String?,
                             experienceId: String?) =
            AppRoutes.openProductInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openCurrency() = AppRoutes.openCurrency()

        fun openProductSimilar(productId: String) = AppRoutes.openProductSimilar(productId)

        fun openRegulations() = AppRoutes.openRegulations()

        fun openProductAccessories(productId: String) =
            AppRoutes.openProductAccessories(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ) =
            AppRoutes.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) = AppRoutes.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            AppRoutes.openDepartmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType) =
            AppRoutes.openProductsView(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String) =
            AppRoutes.openDepartmentHours(departmentName, openingHours)

        fun openSitemap() = AppRoutes.openSitemap()

        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
            AppRoutes.openDotpayOptions(options, dotpayRequestTarget)

        fun openInvoices() = AppRoutes.openInvoices()

        fun openFeedback() = AppRoutes.openFeedback()

        /**
         * allowRedirectionResult has no default, so every caller must choose it explicitly.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ) = AppRoutes.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openDiscounts() = AppRoutes.openDiscounts()

        fun openCoupons() = AppRoutes.openCoupons()
    }
}

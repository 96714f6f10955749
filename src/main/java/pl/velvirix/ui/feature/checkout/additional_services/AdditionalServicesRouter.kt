package pl.velvirix.ui.feature.checkout.additional_services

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
import pl.velvirix.ui.feature.default_data.dialogs.DefaultDataRoute
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductData

// Navigation directions reachable from this feature; each one delegates to NavigationRoutes.
class AdditionalServicesRouter private constructor() {

    /**
     * The private constructor means the class is never instantiated, so every direction is called
     * on the class, as in AdditionalServicesRouter.openCart(). Each function has an expression
     * body and no declared return type, so it returns whatever the matching NavigationRoutes
     * function returns. If that signature changes, this file still compiles and only the callers
     * see the new type.
     */
    companion object {

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes
                .openAdditionalServices(initialRoute)

        fun openFaq() =
            NavigationRoutes
                .openFaq()

        /**
         * searchInputTransitionData is the only optional argument and defaults to null. query and
         * groupId are adjacent Strings passed by position.
         */
        fun openSearch(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ) =
            NavigationRoutes
                .openSearch(query, groupId, requestingFragment, searchInputTransitionData)

        fun openDescription(description: String, name: String) =
            NavigationRoutes
                .openDescription(description, name)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes
                .openSendEmailRecommendations(data)

        fun openFilters(initialRoute: FilterRoutes) =
            NavigationRoutes
                .openFilters(initialRoute)

        fun openSettings() =
            NavigationRoutes
                .openSettings()

        fun openFavorites() =
            NavigationRoutes
                .openFavorites()

        fun openHelp() =
            NavigationRoutes
                .openHelp()

        fun openShoppingList(shoppingListId: String) =
            NavigationRoutes
                .openShoppingList(shoppingListId)

        fun openShoppingLists() =
            NavigationRoutes
                .openShoppingLists()

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes
                .openInstallmentDialog(initialRoute)

        /**
         * producerWarrantyLengthMonths is passed through unchanged; this function does no range
         * check on it, so 0 or a negative value reaches NavigationRoutes as given.
         */
        fun openInsurance(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int) =
            NavigationRoutes
                .openInsurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes
                .openShoppingListsDialog(initialRoute)

        /**
         * Both Dotpay arguments are optional and default to null, so a call with only orderId is
         * valid.
         */
        fun openOrderPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ) =
            NavigationRoutes
                .openOrderPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openInvoices() =
            NavigationRoutes
                .openInvoices()

        fun openLanguage() =
            NavigationRoutes
                .openLanguage()

        /**
         * showBiometricPrompt defaults to true, so a caller that must not trigger the biometric
         * prompt has to pass false explicitly.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ) =
            NavigationRoutes
                .openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        fun openTransferDetails(orderPrice: Float, orderTransferTitle: String) =
            NavigationRoutes
                .openTransferDetails(orderPrice, orderTransferTitle)

        fun openCategoryProducts(categoryId: String) =
            NavigationRoutes
                .openCategoryProducts(categoryId)

        fun openWebModel(initParams: WebModelInitParams) =
            NavigationRoutes
                .openWebModel(initParams)

        /**
         * logoutOnUnacceptedConsents and accountConnected are both required adjacent Booleans.
         * Their order must match NavigationRoutes.openMissingConsents, because a swap would not be
         * caught by the compiler.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) =
            NavigationRoutes
                .openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openMyComments() =
            NavigationRoutes
                .openMyComments()

        fun openMyOrders() =
            NavigationRoutes
                .openMyOrders()

        fun openNews(newsId: String) =
            NavigationRoutes
                .openNews(newsId)

        fun openNewsDetails(newsId: String, newsType: NewsType) =
            NavigationRoutes
                .openNewsDetails(newsId, newsType)

        fun openNewsWebDetails(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes
                .openNewsWebDetails(newsId, newsType, websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes
                .openNewsList(newsType, websiteBaseUrl)

        fun openNotifications() =
            NavigationRoutes
                .openNotifications()

        fun openOrderHistory() =
            NavigationRoutes
                .openOrderHistory()

        fun openOrderReturns() =
            NavigationRoutes
                .openOrderReturns()

        fun openBox(initialBoxId: Int) =
            NavigationRoutes
                .openBox(initialBoxId)

        /**
         * Only orderId is required here. Both Dotpay values default to null and both flags default
         * to false. Arguments go through by position, so fromPayByLink and tPayCancelled must stay
         * in the order NavigationRoutes expects; swapping the two adjacent Booleans would still
         * compile.
         */
        fun openPaymentStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) =
            NavigationRoutes
                .openPaymentStatus(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(orderId: String, orderNumber: String) =
            NavigationRoutes
                .openOrderDetails(orderId, orderNumber)

        fun openPasswordReset() =
            NavigationRoutes
                .openPasswordReset()

        /**
         * title and fileName are adjacent nullable Strings passed by position, so a swap would
         * still compile. showTabBar defaults to true, so a caller that wants the tab bar hidden
         * must pass false.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) =
            NavigationRoutes
                .openWebView(url, title, fileName, showTabBar)

        fun openAbout() =
            NavigationRoutes
                .openAbout()

        fun openAccount() =
            NavigationRoutes
                .openAccount()

        /**
         * By default the rating is 0 and both flags are false. withCode and fromMyComments are
         * adjacent Booleans passed by position, so swapping them compiles but changes behaviour.
         */
        fun openAddComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ) =
            NavigationRoutes
                .openAddComment(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null here, so callers may omit it.
         */
        fun openProductView(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            NavigationRoutes
                .openProductView(viewType, listEventLocation)

        fun openProductCoupon(productId: String, promotionCoupon: String?) =
            NavigationRoutes
                .openProductCoupon(productId, promotionCoupon)

        /**
         * forHotShot is required here, while openProductComment defaults its equivalent flag to
         * false.
         */
        fun openQuestionAnswers(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ) =
            NavigationRoutes
                .openQuestionAnswers(productBasicData, questionData, questionProductId, forHotShot)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ) =
            NavigationRoutes
                .openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPaymentDialog(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes
                .openBlikPaymentDialog(orderId, initialRoute)

        /**
         * availabilityText and availabilityTooltip are adjacent Strings, so swapping them compiles
         * but shows the wrong text.
         */
        fun openAvailabilityInfo(productId: String, availabilityText: String, availabilityTooltip: String) =
            NavigationRoutes
                .openAvailabilityInfo(productId, availabilityText, availabilityTooltip)

        fun openBoxList() =
            NavigationRoutes
                .openBoxList()

        fun openProductAccessories(productId: String) =
            NavigationRoutes
                .openProductAccessories(productId)

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) =
            NavigationRoutes
                .openBoxWarning(requestOrigin, requestTarget)

        fun openProductBundles(productId: String) =
            NavigationRoutes
                .openProductBundles(productId)

        fun openCategories(screenContent: CategoriesScreenContent) =
            NavigationRoutes
                .openCategories(screenContent)

        /**
         * commentId is nullable but still required, so callers pass null rather than omitting it.
         * isHotShot defaults to false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false) =
            NavigationRoutes
                .openProductComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) =
            NavigationRoutes
                .openPhoto(photoUrl)

        fun openCart() =
            NavigationRoutes
                .openCart()

        fun openProductGallery(productId: String, initialPhotoUrl: String) =
            NavigationRoutes
                .openProductGallery(productId, initialPhotoUrl)

        fun openCheckout() =
            NavigationRoutes
                .openCheckout()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) =
            NavigationRoutes
                .openProductCount(productData, requestingFragment)

        fun openComplaints() =
            NavigationRoutes
                .openComplaints()

        fun openProductDescription(productId: String) =
            NavigationRoutes
                .openProductDescription(productId)

        fun openContact() =
            NavigationRoutes
                .openContact()

        fun openProductQuestions(productId: String) =
            NavigationRoutes
                .openProductQuestions(productId)

        fun openCoupons() =
            NavigationRoutes
                .openCoupons()

        fun openRelatedProducts(productId: String) =
            NavigationRoutes
                .openRelatedProducts(productId)

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) =
            NavigationRoutes
                .openDefaultData(defaultDataType, requestingFragment)

        fun openProductComparison() =
            NavigationRoutes
                .openProductComparison()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes
                .openDefaultDataDialog(initialRoute)

        /**
         * Unlike openProductView, this function gives no defaults, so callers must pass null
         * explicitly for listEventLocation, campaignId and experienceId. campaignId and
         * experienceId are adjacent nullable Strings, so a swap between them would still compile.
         */
        fun openProductDetails(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) =
            NavigationRoutes
                .openProductDetails(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openDelivery() =
            NavigationRoutes
                .openDelivery()

        fun openProductSpecification(productId: String) =
            NavigationRoutes
                .openProductSpecification(productId)

        fun openDeleteAccount() =
            NavigationRoutes
                .openDeleteAccount()

        fun openProductSets(productId: String) =
            NavigationRoutes
                .openProductSets(productId)

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) =
            NavigationRoutes
                .openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) =
            NavigationRoutes
                .openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes
                .openDepartmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType) =
            NavigationRoutes
                .openProducts(viewType)

        /**
         * departmentName and openingHours are both Strings passed by position, so their order must
         * match NavigationRoutes.openDepartmentOpeningHours.
         */
        fun openDepartmentOpeningHours(departmentName: String, openingHours: String) =
            NavigationRoutes
                .openDepartmentOpeningHours(departmentName, openingHours)

        fun openPromotions() =
            NavigationRoutes
                .openPromotions()

        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
            NavigationRoutes
                .openDotpayOptions(options, dotpayRequestTarget)

        fun openRecentlyViewed() =
            NavigationRoutes
                .openRecentlyViewed()

        fun openEditProfile() =
            NavigationRoutes
                .openEditProfile()

        /**
         * allowRedirectionResult has no default here, unlike the optional flags on openLogin, so
         * every registration call must decide it explicitly.
         */
        fun openRegistration(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ) =
            NavigationRoutes
                .openRegistration(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openChangePassword() =
            NavigationRoutes
                .openChangePassword()

        fun openScanner() =
            NavigationRoutes
                .openScanner()
    }
}

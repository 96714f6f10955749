package pl.velvirix.feature.delivery_points.location_hints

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
 * Entry point to navigation for this feature. The private constructor means the class is never
 * instantiated, so callers use only the companion functions. Every function passes its arguments
 * straight to the NavigationRoutes function of the same name, in the same order, without checking
 * or changing them.
 */
class LocationHintRoutes private constructor() {
    companion object {
        fun openOrders(): m_2 = NavigationRoutes.openOrders()

        /**
         * showBiometricPrompt defaults to true here, and that value is passed on even when
         * NavigationRoutes has its own default.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): m_2 = NavigationRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is forwarded as a Float with no rounding or sign check.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): m_2 = NavigationRoutes.openOrderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): m_2 = NavigationRoutes.openCategory(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): m_2 = NavigationRoutes.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebModel(initParams: WebModelInitParams): m_2 = NavigationRoutes.openWebModel(initParams)

        fun openNotifications(): m_2 = NavigationRoutes.openNotifications()

        fun openSettings(): m_2 = NavigationRoutes.openSettings()

        fun openNewsDetails(
            newsId: String
        ): m_2 = NavigationRoutes.openNewsDetails(newsId)

        fun openNews(
            newsId: String,
            newsType: NewsType
        ): m_2 = NavigationRoutes.openNews(newsId, newsType)

        fun openNewsOnWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): m_2 = NavigationRoutes.openNewsOnWebsite(newsId, newsType, websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): m_2 = NavigationRoutes.openNewsList(newsType, websiteBaseUrl)

        fun openWishlist(): m_2 = NavigationRoutes.openWishlist()

        fun openSupport(): m_2 = NavigationRoutes.openSupport()

        fun openBoxes(): m_2 = NavigationRoutes.openBoxes()

        fun openBox(initialBoxId: Int): m_2 = NavigationRoutes.openBox(initialBoxId)

        /**
         * These defaults are always passed on explicitly, so any defaults NavigationRoutes
         * declares for the same parameters are never used through this function. Changing a
         * default on one side does not change the other.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): m_2 =
            NavigationRoutes.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * orderId and orderNumber are both String, so the order must match NavigationRoutes by
         * hand.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): m_2 =
            NavigationRoutes.openOrderDetails(orderId, orderNumber)

        fun openAbout(): m_2 = NavigationRoutes.openAbout()

        fun openHelp(): m_2 = NavigationRoutes.openHelp()

        /**
         * title and fileName default to null and showTabBar to true. These are applied here before
         * forwarding.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): m_2 = NavigationRoutes.openWebPage(url, title, fileName, showTabBar)

        fun openLandingPage(): m_2 = NavigationRoutes.openLandingPage()

        /**
         * defaultRating defaults to 0 and is not range-checked here, so any Int, including a
         * negative one, is passed on.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): m_2 = NavigationRoutes.openProductReview(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null and is forwarded as null when it is omitted.
         */
        fun openProductsView(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): m_2 = NavigationRoutes.openProductsView(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openProductPromotion(
            productId: String,
            promotionCoupon: String?,
        ): m_2 = NavigationRoutes.openProductPromotion(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): m_2 = NavigationRoutes.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 =
            NavigationRoutes.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): m_2 = NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): m_2 =
            NavigationRoutes.openBlikPayment(orderId, initialRoute)

        /**
         * All three parameters are String and are forwarded by position, so a reordering on either
         * side compiles silently.
         */
        fun openAvailability(productId: String, availabilityText: String, availabilityTooltip: String): m_2 =
            NavigationRoutes.openAvailability(productId, availabilityText, availabilityTooltip)

        fun openMyData(): m_2 = NavigationRoutes.openMyData()

        fun openProductInfo(
            productId: String,
        ): m_2 = NavigationRoutes.openProductInfo(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): m_2 = NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(
            productId: String,
        ): m_2 = NavigationRoutes.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent): m_2 =
            NavigationRoutes.openCategories(screenContent)

        /**
         * commentId has no default even though it is nullable, so callers must pass null
         * explicitly. isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): m_2 = NavigationRoutes.openProductComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): m_2 = NavigationRoutes.openPhoto(photoUrl)

        fun openCheckout(): m_2 = NavigationRoutes.openCheckout()

        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String,
        ): m_2 = NavigationRoutes.openProductPhotos(productId, initialPhotoUrl)

        fun openCompare(): m_2 = NavigationRoutes.openCompare()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): m_2 = NavigationRoutes.openProductCount(productData, requestingFragment)

        fun openFavorites(): m_2 = NavigationRoutes.openFavorites()

        fun openProductOffers(productId: String): m_2 = NavigationRoutes.openProductOffers(productId)

        fun openBasket(): m_2 = NavigationRoutes.openBasket()

        /**
         * No return type is declared here, unlike the functions around it, so it is whatever
         * NavigationRoutes.openProductDescription returns. If that type changes, this function
         * changes with it and nothing in this file fails to compile.
         */
        fun openProductDescription(productId: String) = NavigationRoutes.openProductDescription(productId)

        fun openSearch(): m_2 = NavigationRoutes.openSearch()

        /**
         * The return type is inferred from NavigationRoutes.openProductSimilar, so it follows any
         * change there without an error in this file.
         */
        fun openProductSimilar(productId: String) = NavigationRoutes.openProductSimilar(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): m_2 = NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openLogout(): m_2 = NavigationRoutes.openLogout()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 =
            NavigationRoutes.openDefaultDataDialog(initialRoute)

        /**
         * The three nullable parameters have no defaults, so every caller must state each one,
         * using null where it does not apply.
         */
        fun openProductFromCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): m_2 = NavigationRoutes.openProductFromCampaign(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openContact(): m_2 = NavigationRoutes.openContact()

        fun openProductAvailability(productId: String): m_2 = NavigationRoutes.openProductAvailability(productId)

        fun openRegister(): m_2 = NavigationRoutes.openRegister()

        fun openProductStock(productId: String): m_2 = NavigationRoutes.openProductStock(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): m_2 = NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): m_2 = NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 =
            NavigationRoutes.openDepartmentList(requestingFragment)

        fun openProductsByView(viewType: ProductsViewType): m_2 = NavigationRoutes.openProductsByView(viewType)

        /**
         * departmentName and openingHours are both String and are forwarded by position, so their
         * order must match NavigationRoutes.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ): m_2 = NavigationRoutes.openDepartmentHours(departmentName, openingHours)

        fun openPrivacy(): m_2 = NavigationRoutes.openPrivacy()

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): m_2 = NavigationRoutes.openDotpayOptions(options, dotpayRequestTarget)

        fun openTerms(): m_2 = NavigationRoutes.openTerms()

        fun openAccount(): m_2 = NavigationRoutes.openAccount()

        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): m_2 = NavigationRoutes.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openWelcome(): m_2 = NavigationRoutes.openWelcome()

        fun openAppSettings(): m_2 = NavigationRoutes.openAppSettings()

        fun openCart(): m_2 = NavigationRoutes.openCart()

        fun openHomeTab(): m_2 = NavigationRoutes.openHomeTab()

        fun openMainScreen(): m_2 = NavigationRoutes.openMainScreen()

        fun openSendRecommendations(data: SendEmailRecommendationsData): m_2 =
            NavigationRoutes.openSendRecommendations(data)

        fun openCategoriesHome(): m_2 = NavigationRoutes.openCategoriesHome()

        fun openMyAccount(): m_2 = NavigationRoutes.openMyAccount()

        fun openStartScreen(): m_2 = NavigationRoutes.openStartScreen()

        /**
         * query and groupId are both String and are forwarded by position, so swapping them here
         * or in NavigationRoutes still compiles. searchInputTransitionData defaults to null and is
         * forwarded as null.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): m_2 = NavigationRoutes.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * description comes before name here and in the forwarded call. Both are String, so a swap
         * would not be caught by the compiler.
         */
        fun openTextDetails(description: String, name: String): m_2 =
            NavigationRoutes.openTextDetails(description, name)

        fun openFilter(initialRoute: FilterRoutes): m_2 = NavigationRoutes.openFilter(initialRoute)

        fun openShoppingList(shoppingListId: String): m_2 = NavigationRoutes.openShoppingList(shoppingListId)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 =
            NavigationRoutes.openShoppingListsDialog(initialRoute)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 =
            NavigationRoutes.openInstallmentDialog(initialRoute)

        /**
         * producerWarrantyLengthMonths is not validated here, so zero or negative values reach
         * NavigationRoutes unchanged.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): m_2 =
            NavigationRoutes.openInsurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        /**
         * Both payment arguments default to null, so a call with only orderId forwards two nulls.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): m_2 = NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
    }
}

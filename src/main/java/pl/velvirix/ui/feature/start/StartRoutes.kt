package pl.velvirix.ui.feature.start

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
 * The private constructor means this type is never instantiated, so every route is reached through
 * the companion, as StartRoutes.openCartScreen(). Each function only forwards its arguments to
 * NavigationRoutes.factory and adds no checks. Empty ids, null optionals and zero or negative
 * numbers reach the factory unchanged.
 */
class StartRoutes private constructor() {

    companion object {

        fun openMainScreen() =
            NavigationRoutes.factory.openMainScreen()

        fun openHomeScreen() =
            NavigationRoutes.factory.openHomeScreen()

        fun openWelcomeScreen() =
            NavigationRoutes.factory.openWelcomeScreen()

        /**
         * Unlike the other routes, the arguments go to the factory by position, so they must stay
         * in the factory's parameter order. Omitting showBiometricPrompt passes true, so a caller
         * that must skip the prompt has to pass false.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ) = NavigationRoutes.factory.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * allowRedirectionResult has no default, so every caller has to decide it explicitly.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ) = NavigationRoutes.factory.openLoginBackTo(
            onLoginBackTo = onLoginBackTo,
            loginTrigger = loginTrigger,
            allowRedirectionResult = allowRedirectionResult
        )

        fun openLoginHelp() =
            NavigationRoutes.factory.openLoginHelp()

        fun openRegisterScreen() =
            NavigationRoutes.factory.openRegisterScreen()

        fun openCategories(screenContent: CategoriesScreenContent) =
            NavigationRoutes.factory.openCategories(screenContent = screenContent)

        fun openCategory(categoryId: String) =
            NavigationRoutes.factory.openCategory(categoryId = categoryId)

        /**
         * query and groupId are both String, and the named arguments keep them from being swapped
         * if the factory reorders its parameters. searchInputTransitionData defaults to null for
         * callers that have no transition data to hand over.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ) = NavigationRoutes.factory.openSearchResults(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData
        )

        fun openPhotoViewer(photoUrl: String) =
            NavigationRoutes.factory.openPhotoViewer(photoUrl = photoUrl)

        /**
         * commentId may be null and is forwarded as null. isHotShot is false unless it is given.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ) = NavigationRoutes.factory.openProductComment(
            productId = productId,
            commentId = commentId,
            isHotShot = isHotShot
        )

        /**
         * All three parameters are String, so only the named arguments keep each value in its
         * intended slot.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ) = NavigationRoutes.factory.openProductAvailability(
            productId = productId,
            availabilityText = availabilityText,
            availabilityTooltip = availabilityTooltip
        )

        fun openPromotionCoupon(productId: String, promotionCoupon: String?) =
            NavigationRoutes.factory.openPromotionCoupon(
                productId = productId,
                promotionCoupon = promotionCoupon
            )

        fun openRecentlyViewed() =
            NavigationRoutes.factory.openRecentlyViewed()

        fun openProductDetails(productId: String) =
            NavigationRoutes.factory.openProductDetails(productId = productId)

        /**
         * The three analytics arguments are nullable but have no defaults here, so callers without
         * them must pass null explicitly.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) = NavigationRoutes.factory.openProductInBox(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId
        )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes.factory.openAdditionalServices(initialRoute = initialRoute)

        fun openOrdersScreen() =
            NavigationRoutes.factory.openOrdersScreen()

        /**
         * orderId and orderNumber are both String, and the named arguments guard against passing
         * one as the other.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ) = NavigationRoutes.factory.openOrderDetails(
            orderId = orderId,
            orderNumber = orderNumber
        )

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.factory.openInstallmentDialog(initialRoute = initialRoute)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ) = NavigationRoutes.factory.openBlikPayment(
            orderId = orderId,
            initialRoute = initialRoute
        )

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ) = NavigationRoutes.factory.openDotpayOptions(
            options = options,
            dotpayRequestTarget = dotpayRequestTarget
        )

        /**
         * producerWarrantyLengthMonths is forwarded without a range check, so zero or negative
         * values reach the dialog as given.
         */
        fun openInsuranceDialog(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ) = NavigationRoutes.factory.openInsuranceDialog(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths
        )

        fun openFilters(initialRoute: FilterRoutes) =
            NavigationRoutes.factory.openFilters(initialRoute = initialRoute)

        /**
         * description comes before name here, and the named arguments keep them matched even if
         * the factory lists them in the other order.
         */
        fun openNamedDialog(
            description: String,
            name: String
        ) = NavigationRoutes.factory.openNamedDialog(
            description = description,
            name = name
        )

        fun openCheckoutScreen() =
            NavigationRoutes.factory.openCheckoutScreen()

        /**
         * orderPrice is a Float passed as given, with no rounding or formatting applied on this
         * path.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ) = NavigationRoutes.factory.openOrderTransfer(
            orderPrice = orderPrice,
            orderTransferTitle = orderTransferTitle
        )

        fun openCartScreen() =
            NavigationRoutes.factory.openCartScreen()

        fun openBasketScreen() =
            NavigationRoutes.factory.openBasketScreen()

        fun openWishlistScreen() =
            NavigationRoutes.factory.openWishlistScreen()

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.factory.openShoppingListsDialog(initialRoute = initialRoute)

        fun openShoppingListDetails(shoppingListId: String) =
            NavigationRoutes.factory.openShoppingListDetails(shoppingListId = shoppingListId)

        fun openAccountScreen() =
            NavigationRoutes.factory.openAccountScreen()

        fun openProfileScreen() =
            NavigationRoutes.factory.openProfileScreen()

        fun openPaymentScreen() =
            NavigationRoutes.factory.openPaymentScreen()

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ) = NavigationRoutes.factory.openDefaultData(
            defaultDataType = defaultDataType,
            requestingFragment = requestingFragment
        )

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.factory.openDefaultDataDialog(initialRoute = initialRoute)

        fun openLoyaltyScreen() =
            NavigationRoutes.factory.openLoyaltyScreen()

        fun openNotificationsScreen() =
            NavigationRoutes.factory.openNotificationsScreen()

        fun openNews(newsId: String) =
            NavigationRoutes.factory.openNews(newsId = newsId)

        fun openNewsItem(
            newsId: String,
            newsType: NewsType
        ) = NavigationRoutes.factory.openNewsItem(
            newsId = newsId,
            newsType = newsType
        )

        fun openNewsItemWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ) = NavigationRoutes.factory.openNewsItemWithBaseUrl(
            newsId = newsId,
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl
        )

        fun openNewsType(
            newsType: NewsType,
            websiteBaseUrl: String
        ) = NavigationRoutes.factory.openNewsType(
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl
        )

        fun openSettingsScreen() =
            NavigationRoutes.factory.openSettingsScreen()

        fun openRegulationsScreen() =
            NavigationRoutes.factory.openRegulationsScreen()

        fun openPrivacyScreen() =
            NavigationRoutes.factory.openPrivacyScreen()

        fun openWebPage(initParams: WebModelInitParams) =
            NavigationRoutes.factory.openWebPage(initParams = initParams)

        fun openHelpScreen() =
            NavigationRoutes.factory.openHelpScreen()

        fun openAboutScreen() =
            NavigationRoutes.factory.openAboutScreen()

        fun openFaqScreen() =
            NavigationRoutes.factory.openFaqScreen()

        fun openGuideScreen() =
            NavigationRoutes.factory.openGuideScreen()

        fun openLegalScreen() =
            NavigationRoutes.factory.openLegalScreen()

        fun openTermsScreen() =
            NavigationRoutes.factory.openTermsScreen()

        fun openContactScreen() =
            NavigationRoutes.factory.openContactScreen()

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes.factory.openSendEmailRecommendations(data = data)

        fun openSupportScreen() =
            NavigationRoutes.factory.openSupportScreen()

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ) = NavigationRoutes.factory.openBoxWarning(
            requestOrigin = requestOrigin,
            requestTarget = requestTarget
        )

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) = NavigationRoutes.factory.openMissingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected
        )

        /**
         * From here on the return type is written out as m_2, while the functions above infer
         * theirs from the factory call. If a factory method's return type changes, the inferred
         * ones change with it silently, but these stop compiling until the declaration is updated.
         * The defaults here (rating 0, both flags false) always win over any default the factory
         * declares, because every argument is passed explicitly.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): m_2 = NavigationRoutes.factory.openProductRating(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments
        )

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): m_2 = NavigationRoutes.factory.openProductQuestion(
            productBasicData = productBasicData,
            questionData = questionData,
            questionProductId = questionProductId,
            forHotShot = forHotShot
        )

        fun openCompareScreen(): m_2 =
            NavigationRoutes.factory.openCompareScreen()

        /**
         * listEventLocation defaults to null, so callers may omit the analytics location.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): m_2 = NavigationRoutes.factory.openProductList(
            viewType = viewType,
            listEventLocation = listEventLocation
        )

        fun openProductPhoto(
            productId: String,
            initialPhotoUrl: String
        ): m_2 = NavigationRoutes.factory.openProductPhoto(
            productId = productId,
            initialPhotoUrl = initialPhotoUrl
        )

        fun openProductSpecs(productId: String): m_2 =
            NavigationRoutes.factory.openProductSpecs(productId = productId)

        fun openProductReviews(productId: String): m_2 =
            NavigationRoutes.factory.openProductReviews(productId = productId)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): m_2 = NavigationRoutes.factory.openAskOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId
        )

        fun openProductStock(productId: String): m_2 =
            NavigationRoutes.factory.openProductStock(productId = productId)

        fun openProductOffers(productId: String): m_2 =
            NavigationRoutes.factory.openProductOffers(productId = productId)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 =
            NavigationRoutes.factory.openDepartmentList(requestingFragment = requestingFragment)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): m_2 = NavigationRoutes.factory.openDepartmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment
        )

        /**
         * Both values are String, and the named arguments keep the name and the opening hours
         * apart.
         */
        fun openDepartmentInfo(
            departmentName: String,
            openingHours: String
        ): m_2 = NavigationRoutes.factory.openDepartmentInfo(
            departmentName = departmentName,
            openingHours = openingHours
        )

        fun openStoresScreen(): m_2 =
            NavigationRoutes.factory.openStoresScreen()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): m_2 = NavigationRoutes.factory.openProductCount(
            productData = productData,
            requestingFragment = requestingFragment
        )

        /**
         * Every parameter except orderId has a default, so openDotpayRequest(orderId) sends a null
         * status, a null type and both flags as false.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): m_2 = NavigationRoutes.factory.openDotpayRequest(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled
        )

        /**
         * Options and status both default to null, so a call with only orderId forwards two nulls.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): m_2 = NavigationRoutes.factory.openDotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus
        )

        /**
         * initialBoxId is forwarded without checking its sign or whether such a box exists.
         */
        fun openBox(initialBoxId: Int): m_2 =
            NavigationRoutes.factory.openBox(initialBoxId = initialBoxId)

        /**
         * Only url is required. title and fileName default to null and showTabBar to true, so
         * hiding the tab bar needs an explicit false.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): m_2 = NavigationRoutes.factory.openWebView(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar
        )

        fun openProductsView(viewType: ProductsViewType): m_2 =
            NavigationRoutes.factory.openProductsView(viewType = viewType)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): m_2 = NavigationRoutes.factory.openProductVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment
        )

        fun openProductSimilar(productId: String): m_2 =
            NavigationRoutes.factory.openProductSimilar(productId = productId)

        fun openProductAccessories(productId: String): m_2 =
            NavigationRoutes.factory.openProductAccessories(productId = productId)
    }
}

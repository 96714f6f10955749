package pl.velvirix.feature.product_variants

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
 * Directions reachable from the product variants screen; each one delegates to the shared [NavigationRoutes].
 */
class ProductVariantsNavigation private constructor() {

    /**
     * The private constructor leaves this companion as the only entry point, so every direction is
     * called as ProductVariantsNavigation.openX(...). Each one returns the m_2 value from
     * NavigationRoutes unchanged.
     */
    companion object {
        fun openHome(): m_2 = NavigationRoutes.openHome()

        /**
         * Every default below is passed on explicitly by name. So when a caller omits an argument,
         * the value declared here applies, whatever default NavigationRoutes declares. Changing a
         * default here changes behaviour for this screen only.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): m_2 = NavigationRoutes.openSearchResults(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData,
        )

        fun openDescriptionDialog(
            description: String,
            name: String,
        ): m_2 = NavigationRoutes.openDescriptionDialog(
            description = description,
            name = name
        )

        fun openFilter(initialRoute: FilterRoutes): m_2 = NavigationRoutes.openFilter(
            initialRoute = initialRoute,
        )

        fun openSendRecommendations(
            data: SendEmailRecommendationsData,
        ): m_2 = NavigationRoutes.openSendRecommendations(
            data = data,
        )

        fun openSettings(): m_2 = NavigationRoutes.openSettings()

        fun openMainScreen(): m_2 = NavigationRoutes.openMainScreen()

        fun openInfo(): m_2 = NavigationRoutes.openInfo()

        fun openShoppingList(shoppingListId: String): m_2 = NavigationRoutes.openShoppingList(
            shoppingListId = shoppingListId,
        )

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute,
        ): m_2 = NavigationRoutes.openInstallmentDialog(
            initialRoute = initialRoute,
        )

        fun openBasket(): m_2 = NavigationRoutes.openBasket()

        /**
         * The warranty length is in months and passes through unchecked.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): m_2 = NavigationRoutes.openInsurance(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths,
        )

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ): m_2 = NavigationRoutes.openShoppingListsDialog(
            initialRoute = initialRoute,
        )

        fun openOrders(): m_2 = NavigationRoutes.openOrders()

        /**
         * Only orderId is required. The options and status default to null and are forwarded as
         * null.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): m_2 = NavigationRoutes.openDotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus,
        )

        fun openWishlist(): m_2 = NavigationRoutes.openWishlist()

        /**
         * The biometric prompt is on unless a caller turns it off. This default is forwarded, not
         * inherited from NavigationRoutes.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): m_2 = NavigationRoutes.openLogin(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt,
        )

        /**
         * The price travels as a Float exactly as received. No rounding or formatting happens
         * here.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): m_2 =
            NavigationRoutes.openTransferPayment(orderPrice = orderPrice, orderTransferTitle = orderTransferTitle)

        fun openCategory(categoryId: String): m_2 = NavigationRoutes.openCategory(
            categoryId = categoryId,
        )

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): m_2 = NavigationRoutes.openMissingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected,
        )

        fun openWebPage(initParams: WebModelInitParams): m_2 = NavigationRoutes.openWebPage(
            initParams = initParams,
        )

        fun openAccount(): m_2 = NavigationRoutes.openAccount()

        fun openNewsList(): m_2 = NavigationRoutes.openNewsList()

        fun openNewsDetails(newsId: String): m_2 = NavigationRoutes.openNewsDetails(
            newsId = newsId,
        )

        fun openNewsItem(newsId: String, newsType: NewsType): m_2 = NavigationRoutes.openNewsItem(
            newsId = newsId,
            newsType = newsType,
        )

        fun openNewsItemOnWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): m_2 = NavigationRoutes.openNewsItemOnWebsite(
            newsId = newsId,
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl,
        )

        fun openNewsOnWebsite(newsType: NewsType, websiteBaseUrl: String): m_2 = NavigationRoutes.openNewsOnWebsite(
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl,
        )

        fun openStores(): m_2 = NavigationRoutes.openStores()

        fun openPromotions(): m_2 = NavigationRoutes.openPromotions()

        fun openContact(): m_2 = NavigationRoutes.openContact()

        fun openBox(initialBoxId: Int): m_2 = NavigationRoutes.openBox(
            initialBoxId = initialBoxId,
        )

        /**
         * The status screen opens with no Dotpay status or request type, and both flags false,
         * unless the caller says otherwise. Setting fromPayByLink or tPayCancelled is the caller's
         * choice, never inferred here.
         */
        fun openPaymentStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): m_2 = NavigationRoutes.openPaymentStatus(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled,
        )

        fun openOrderDetails(orderId: String, orderNumber: String): m_2 =
            NavigationRoutes.openOrderDetails(orderId = orderId, orderNumber = orderNumber)

        fun openOrderHistory(): m_2 = NavigationRoutes.openOrderHistory()

        fun openHelp(): m_2 = NavigationRoutes.openHelp()

        /**
         * Title and file name may be null. The tab bar shows by default, and callers must pass
         * false to hide it.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): m_2 = NavigationRoutes.openWebView(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar,
        )

        fun openNotifications(): m_2 = NavigationRoutes.openNotifications()

        /**
         * A rating of 0 is what the comments screen receives when the caller gives none. Both
         * flags start false.
         */
        fun openProductComments(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): m_2 = NavigationRoutes.openProductComments(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments,
        )

        /**
         * The list event location may be null and defaults to null. It is forwarded as is, without
         * any fallback.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): m_2 = NavigationRoutes.openProductList(
            viewType = viewType,
            listEventLocation = listEventLocation,
        )

        /**
         * Arguments go to NavigationRoutes by position, not by name. Both are strings, so if the
         * target's parameter order changes, product id and coupon swap without any compile error.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): m_2 =
            NavigationRoutes.openProductPromotion(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): m_2 = NavigationRoutes.openProductQuestion(
            productBasicData = productBasicData,
            questionData = questionData,
            questionProductId = questionProductId,
            forHotShot = forHotShot,
        )

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): m_2 = NavigationRoutes.openAdditionalServices(
            initialRoute = initialRoute,
        )

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): m_2 = NavigationRoutes.openAskOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId,
        )

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): m_2 = NavigationRoutes.openBlikPayment(
            orderId = orderId,
            initialRoute = initialRoute,
        )

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): m_2 =
            NavigationRoutes.openProductAvailability(
                productId = productId,
                availabilityText = availabilityText,
                availabilityTooltip = availabilityTooltip,
            )

        fun openSplash(): m_2 = NavigationRoutes.openSplash()

        fun openProductDetails(productId: String): m_2 =
            NavigationRoutes.openProductDetails(productId = productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): m_2 =
            NavigationRoutes.openBoxWarning(
                requestOrigin = requestOrigin,
                requestTarget = requestTarget,
            )

        /**
         * Forwarded by position, like openProductGallery, openProductDelivery and
         * openProductWarranty. Each depends on the product id being the target's first parameter.
         */
        fun openProductSpecs(productId: String): m_2 = NavigationRoutes.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent): m_2 =
            NavigationRoutes.openCategories(
                screenContent = screenContent,
            )

        /**
         * commentId is nullable but has no default, so callers must pass null explicitly.
         * isHotShot defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): m_2 =
            NavigationRoutes.openComment(
                productId = productId,
                commentId = commentId,
                isHotShot = isHotShot,
            )

        fun openPhoto(photoUrl: String): m_2 = NavigationRoutes.openPhoto(
            photoUrl = photoUrl,
        )

        fun openMyAccount(): m_2 =
            NavigationRoutes.openMyAccount()

        /**
         * Positional forwarding of two strings. Reordering the target's parameters would silently
         * pass the photo url as the product id and the other way round.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String): m_2 =
            NavigationRoutes.openProductPhotos(productId, initialPhotoUrl)

        fun openShoppingLists(): m_2 =
            NavigationRoutes.openShoppingLists()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): m_2 =
            NavigationRoutes.openProductCount(
                productData = productData,
                requestingFragment = requestingFragment,
            )

        fun openFavourites(): m_2 =
            NavigationRoutes.openFavourites()

        /**
         * Forwarded by position. That is harmless while the target takes a single argument, but it
         * needs named arguments if it gains more.
         */
        fun openProductGallery(productId: String): m_2 =
            NavigationRoutes.openProductGallery(productId)

        fun openCompare(): m_2 =
            NavigationRoutes.openCompare()

        fun openProductReviewForm(productId: String): m_2 = NavigationRoutes.openProductReviewForm(productId = productId)

        fun openSupport(): m_2 = NavigationRoutes.openSupport()

        fun openProductSummary(productId: String): m_2 = NavigationRoutes.openProductSummary(productId = productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): m_2 =
            NavigationRoutes.openDefaultData(
                defaultDataType = defaultDataType,
                requestingFragment = requestingFragment,
            )

        fun openDepartments(): m_2 =
            NavigationRoutes.openDepartments()

        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ): m_2 = NavigationRoutes.openDefaultDataDialog(
            initialRoute = initialRoute,
        )

        /**
         * Three of these parameters are nullable but have no defaults. Every caller must state
         * campaign, experience and event location explicitly, even when the value is null.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): m_2 =
            NavigationRoutes.openProductInBox(
                productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems,
                listEventLocation = listEventLocation,
                campaignId = campaignId,
                experienceId = experienceId,
            )

        fun openSearch(): m_2 = NavigationRoutes.openSearch()

        fun openProductDelivery(productId: String): m_2 = NavigationRoutes.openProductDelivery(productId)

        fun openTerms(): m_2 = NavigationRoutes.openTerms()

        fun openProductWarranty(productId: String): m_2 = NavigationRoutes.openProductWarranty(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): m_2 = NavigationRoutes.openDepartmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment,
        )

        /**
         * This entry reopens the variants flow from within itself. The route data and the
         * requesting fragment go through unchanged.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): m_2 = NavigationRoutes.openProductVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment,
        )

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 =
            NavigationRoutes.openDepartmentList(
                requestingFragment = requestingFragment,
            )

        fun openProducts(viewType: ProductsViewType): m_2 = NavigationRoutes.openProducts(
            viewType = viewType,
        )

        fun openDepartmentHours(departmentName: String, openingHours: String): m_2 =
            NavigationRoutes.openDepartmentHours(
                departmentName = departmentName,
                openingHours = openingHours,
            )

        fun openPrivacy(): m_2 = NavigationRoutes.openPrivacy()

        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): m_2 = NavigationRoutes.openDotpayRequest(
            options = options,
            dotpayRequestTarget = dotpayRequestTarget,
        )

        fun openRegulations(): m_2 = NavigationRoutes.openRegulations()

        fun openLoyalty(): m_2 = NavigationRoutes.openLoyalty()

        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): m_2 =
            NavigationRoutes.openLoginBack(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult,
            )

        fun openFaq(): m_2 = NavigationRoutes.openFaq()

        fun openFeedback(): m_2 = NavigationRoutes.openFeedback()
    }
}

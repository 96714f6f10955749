package pl.velvirix.ui.feature.transfer_payment_details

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
 * Holds only route builders; the private constructor blocks instances, so every call goes through
 * the companion object.
 */
class TransferPaymentDetailsRoutes2 private constructor() {

    /**
     * Each function forwards its arguments unchanged to NavigationRoutes.factory and returns that
     * call's m_2 as is. The factory is read on every call, not stored here, so this object keeps
     * no state. Because every argument is always passed, the defaults declared here are what the
     * factory receives, and the factory's own defaults for those parameters never apply.
     */
    companion object {
        fun openMainScreen(): m_2 = NavigationRoutes.factory.openMainScreen()

        /**
         * Only searchInputTransitionData is optional. When it is omitted, null is forwarded
         * explicitly.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): m_2 = NavigationRoutes.factory.openSearchResults(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData,
        )

        fun openDescriptionEditor(description: String, name: String): m_2 =
            NavigationRoutes.factory.openDescriptionEditor(description = description, name = name)

        fun openFilters(initialRoute: FilterRoutes): m_2 =
            NavigationRoutes.factory.openFilters(initialRoute = initialRoute)

        fun openSendRecommendationsEmail(data: SendEmailRecommendationsData): m_2 =
            NavigationRoutes.factory.openSendRecommendationsEmail(data = data)

        fun openComparison(): m_2 = NavigationRoutes.factory.openComparison()

        fun openPromotions(): m_2 = NavigationRoutes.factory.openPromotions()

        fun openWishlist(): m_2 = NavigationRoutes.factory.openWishlist()

        fun openShoppingList(shoppingListId: String): m_2 =
            NavigationRoutes.factory.openShoppingList(shoppingListId = shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 =
            NavigationRoutes.factory.openInstallmentDialog(initialRoute = initialRoute)

        fun openBasket(): m_2 = NavigationRoutes.factory.openBasket()

        /**
         * producerWarrantyLengthMonths is a count of months. It is forwarded without any range
         * check.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): m_2 = NavigationRoutes.factory.openInsuranceDetails(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths,
        )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 =
            NavigationRoutes.factory.openShoppingListsDialog(initialRoute = initialRoute)

        fun openHelp(): m_2 = NavigationRoutes.factory.openHelp()

        /**
         * Only orderId is required. Options and status may both be left out, and each then reaches
         * the factory as null.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): m_2 = NavigationRoutes.factory.openDotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus,
        )

        fun openSettings(): m_2 = NavigationRoutes.factory.openSettings()

        /**
         * showBiometricPrompt defaults to true, so callers that leave it out forward true.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): m_2 = NavigationRoutes.factory.openLogin(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt,
        )

        /**
         * The price is forwarded as a Float, with no rounding or formatting at this point.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): m_2 =
            NavigationRoutes.factory.openTransferPayment(
                orderPrice = orderPrice,
                orderTransferTitle = orderTransferTitle,
            )

        fun openCategory(categoryId: String): m_2 =
            NavigationRoutes.factory.openCategory(categoryId = categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): m_2 = NavigationRoutes.factory.openMissingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected,
        )

        fun openWebPage(initParams: WebModelInitParams): m_2 =
            NavigationRoutes.factory.openWebPage(initParams = initParams)

        fun openMenu(): m_2 = NavigationRoutes.factory.openMenu()

        fun openAccount(): m_2 = NavigationRoutes.factory.openAccount()

        fun openNewsDetails(newsId: String): m_2 =
            NavigationRoutes.factory.openNewsDetails(newsId = newsId)

        /**
         * Passed by position. The two arguments have different types, so a reordered factory
         * signature fails to compile rather than mixing up the values.
         */
        fun openNews(newsId: String, newsType: NewsType): m_2 =
            NavigationRoutes.factory.openNews(newsId, newsType)

        fun openNewsWebPage(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): m_2 = NavigationRoutes.factory.openNewsWebPage(
            newsId = newsId,
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl,
        )

        /**
         * Passed by position like openNews. The distinct types turn a parameter-order mismatch
         * into a compile error.
         */
        fun openNewsTypeWebPage(newsType: NewsType, websiteBaseUrl: String): m_2 =
            NavigationRoutes.factory.openNewsTypeWebPage(newsType, websiteBaseUrl)

        fun openStart(): m_2 = NavigationRoutes.factory.openStart()

        fun openCheckout(): m_2 = NavigationRoutes.factory.openCheckout()

        fun openContact(): m_2 = NavigationRoutes.factory.openContact()

        fun openBox(initialBoxId: Int): m_2 =
            NavigationRoutes.factory.openBox(initialBoxId = initialBoxId)

        /**
         * Only orderId is required. The two flags default to false and the two nullable values
         * default to null, so a call with just orderId forwards every other argument unset.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): m_2 = NavigationRoutes.factory.openDotpayRequest(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled,
        )

        fun openOrderDetails(orderId: String, orderNumber: String): m_2 =
            NavigationRoutes.factory.openOrderDetails(
                orderId = orderId,
                orderNumber = orderNumber,
            )

        fun openOrderHistory(): m_2 = NavigationRoutes.factory.openOrderHistory()

        fun openStore(): m_2 = NavigationRoutes.factory.openStore()

        /**
         * Only url is required. title and fileName default to null, and showTabBar defaults to
         * true.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): m_2 = NavigationRoutes.factory.openWebView(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar,
        )

        fun openProfile(): m_2 = NavigationRoutes.factory.openProfile()

        /**
         * When omitted, defaultRating is 0 and both flags are false. For example,
         * openProductComment(id) forwards (id, 0, false, false).
         */
        fun openProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): m_2 = NavigationRoutes.factory.openProductComment(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments,
        )

        /**
         * listEventLocation may be left out, in which case null is forwarded.
         */
        fun openProductsList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): m_2 = NavigationRoutes.factory.openProductsList(
            viewType = viewType,
            listEventLocation = listEventLocation,
        )

        /**
         * promotionCoupon is nullable but has no default, so every caller has to state it, even
         * when it is null.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): m_2 =
            NavigationRoutes.factory.openProductPromotion(
                productId = productId,
                promotionCoupon = promotionCoupon,
            )

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): m_2 = NavigationRoutes.factory.openProductQuestion(
            productBasicData = productBasicData,
            questionData = questionData,
            questionProductId = questionProductId,
            forHotShot = forHotShot,
        )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 =
            NavigationRoutes.factory.openAdditionalServices(initialRoute = initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): m_2 = NavigationRoutes.factory.openAskOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId,
        )

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): m_2 = NavigationRoutes.factory.openBlikPayment(
            orderId = orderId,
            initialRoute = initialRoute,
        )

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): m_2 = NavigationRoutes.factory.openProductAvailability(
            productId = productId,
            availabilityText = availabilityText,
            availabilityTooltip = availabilityTooltip,
        )

        fun openFavorites(): m_2 = NavigationRoutes.factory.openFavorites()

        fun openProductReviews(productId: String): m_2 =
            NavigationRoutes.factory.openProductReviews(productId = productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): m_2 = NavigationRoutes.factory.openBoxWarning(
            requestOrigin = requestOrigin,
            requestTarget = requestTarget,
        )

        fun openProductDetails(productId: String): m_2 =
            NavigationRoutes.factory.openProductDetails(productId = productId)

        fun openCategories(screenContent: CategoriesScreenContent): m_2 =
            NavigationRoutes.factory.openCategories(screenContent = screenContent)

        /**
         * commentId may be null but must still be passed. isHotShot falls back to false when
         * omitted.
         */
        fun openCommentDetails(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): m_2 = NavigationRoutes.factory.openCommentDetails(
            productId = productId,
            commentId = commentId,
            isHotShot = isHotShot,
        )

        fun openPhoto(photoUrl: String): m_2 =
            NavigationRoutes.factory.openPhoto(photoUrl = photoUrl)

        fun openSearch(): m_2 = NavigationRoutes.factory.openSearch()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): m_2 =
            NavigationRoutes.factory.openProductPhotos(
                productId = productId,
                initialPhotoUrl = initialPhotoUrl,
            )

        fun openNotifications(): m_2 = NavigationRoutes.factory.openNotifications()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): m_2 = NavigationRoutes.factory.openProductCount(
            productData = productData,
            requestingFragment = requestingFragment,
        )

        fun openLoyaltyPoints(): m_2 = NavigationRoutes.factory.openLoyaltyPoints()

        fun openProductSpecification(productId: String): m_2 =
            NavigationRoutes.factory.openProductSpecification(productId = productId)

        fun openDeliveryOptions(): m_2 = NavigationRoutes.factory.openDeliveryOptions()

        fun openProductGallery(productId: String): m_2 =
            NavigationRoutes.factory.openProductGallery(productId = productId)

        fun openPayments(): m_2 = NavigationRoutes.factory.openPayments()

        fun openProductVariantsById(productId: String): m_2 =
            NavigationRoutes.factory.openProductVariantsById(productId = productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): m_2 = NavigationRoutes.factory.openDefaultData(
            defaultDataType = defaultDataType,
            requestingFragment = requestingFragment,
        )

        fun openHelpCenter(): m_2 = NavigationRoutes.factory.openHelpCenter()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 =
            NavigationRoutes.factory.openDefaultDataDialog(initialRoute = initialRoute)

        /**
         * All five arguments are required. The three nullable ones have no default, so callers
         * pass null explicitly when a value is absent.
         */
        fun openProductInBoxRolledItems(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): m_2 = NavigationRoutes.factory.openProductInBoxRolledItems(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId,
        )

        fun openRecentlyViewed(): m_2 = NavigationRoutes.factory.openRecentlyViewed()

        fun openProductAddToList(productId: String): m_2 =
            NavigationRoutes.factory.openProductAddToList(productId = productId)

        fun openTerms(): m_2 = NavigationRoutes.factory.openTerms()

        fun openProductShare(productId: String): m_2 =
            NavigationRoutes.factory.openProductShare(productId = productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): m_2 = NavigationRoutes.factory.openDepartmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment,
        )

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): m_2 = NavigationRoutes.factory.openProductVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment,
        )

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 =
            NavigationRoutes.factory.openDepartmentList(requestingFragment = requestingFragment)

        fun openProductsView(viewType: ProductsViewType): m_2 =
            NavigationRoutes.factory.openProductsView(viewType = viewType)

        /**
         * Arguments are passed by position and both are Strings. If the factory's parameters are
         * ever reordered, this still compiles but swaps the name and the opening hours. Named
         * arguments, as used elsewhere in this object, would tie each value to its parameter name.
         */
        fun openDepartmentInfo(departmentName: String, openingHours: String): m_2 =
            NavigationRoutes.factory.openDepartmentInfo(departmentName, openingHours)

        fun openStoreLocator(): m_2 = NavigationRoutes.factory.openStoreLocator()

        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): m_2 =
            NavigationRoutes.factory.openDotpayOptions(
                options = options,
                dotpayRequestTarget = dotpayRequestTarget,
            )

        fun openPrivacy(): m_2 = NavigationRoutes.factory.openPrivacy()

        fun openAbout(): m_2 = NavigationRoutes.factory.openAbout()

        /**
         * Unlike openLogin, nothing here has a default, so allowRedirectionResult must be given on
         * every call.
         */
        fun openLoginBackTo(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): m_2 =
            NavigationRoutes.factory.openLoginBackTo(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult,
            )

        fun openRules(): m_2 = NavigationRoutes.factory.openRules()

        fun openSupport(): m_2 = NavigationRoutes.factory.openSupport()
    }

}

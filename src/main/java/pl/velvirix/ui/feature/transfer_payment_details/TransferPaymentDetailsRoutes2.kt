package pl.velvirix.ui.feature.transfer_payment_details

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

/**
 * Holds only route builders; the private constructor blocks instances, so every call goes through
 * the companion object.
 */
class TransferPaymentDetailsRoutes2 private constructor() {

    /**
     * Each function forwards its arguments unchanged to NavigationRoutes.factory and returns that
     * call's NavDirections as is. The factory is read on every call, not stored here, so this object keeps
     * no state. Because every argument is always passed, the defaults declared here are what the
     * factory receives, and the factory's own defaults for those parameters never apply.
     */
    companion object {
        fun openMainScreen(): NavDirections = NavigationRoutes.factory.openMainScreen()

        /**
         * Only searchInputTransitionData is optional. When it is omitted, null is forwarded
         * explicitly.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.factory.openSearchResults(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData,
        )

        fun openDescriptionEditor(description: String, name: String): NavDirections =
            NavigationRoutes.factory.openDescriptionEditor(description = description, name = name)

        fun openFilters(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.factory.openFilters(initialRoute = initialRoute)

        fun openSendRecommendationsEmail(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.factory.openSendRecommendationsEmail(data = data)

        fun openComparison(): NavDirections = NavigationRoutes.factory.openComparison()

        fun openPromotions(): NavDirections = NavigationRoutes.factory.openPromotions()

        fun openWishlist(): NavDirections = NavigationRoutes.factory.openWishlist()

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.factory.openShoppingList(shoppingListId = shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.factory.openInstallmentDialog(initialRoute = initialRoute)

        fun openBasket(): NavDirections = NavigationRoutes.factory.openBasket()

        /**
         * producerWarrantyLengthMonths is a count of months. It is forwarded without any range
         * check.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.factory.openInsuranceDetails(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths,
        )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.factory.openShoppingListsDialog(initialRoute = initialRoute)

        fun openHelp(): NavDirections = NavigationRoutes.factory.openHelp()

        /**
         * Only orderId is required. Options and status may both be left out, and each then reaches
         * the factory as null.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.factory.openDotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus,
        )

        fun openSettings(): NavDirections = NavigationRoutes.factory.openSettings()

        /**
         * showBiometricPrompt defaults to true, so callers that leave it out forward true.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = NavigationRoutes.factory.openLogin(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt,
        )

        /**
         * The price is forwarded as a Float, with no rounding or formatting at this point.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.factory.openTransferPayment(
                orderPrice = orderPrice,
                orderTransferTitle = orderTransferTitle,
            )

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.factory.openCategory(categoryId = categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.factory.openMissingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected,
        )

        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.factory.openWebPage(initParams = initParams)

        fun openMenu(): NavDirections = NavigationRoutes.factory.openMenu()

        fun openAccount(): NavDirections = NavigationRoutes.factory.openAccount()

        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.factory.openNewsDetails(newsId = newsId)

        /**
         * Passed by position. The two arguments have different types, so a reordered factory
         * signature fails to compile rather than mixing up the values.
         */
        fun openNews(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.factory.openNews(newsId, newsType)

        fun openNewsWebPage(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.factory.openNewsWebPage(
            newsId = newsId,
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl,
        )

        /**
         * Passed by position like openNews. The distinct types turn a parameter-order mismatch
         * into a compile error.
         */
        fun openNewsTypeWebPage(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.factory.openNewsTypeWebPage(newsType, websiteBaseUrl)

        fun openStart(): NavDirections = NavigationRoutes.factory.openStart()

        fun openCheckout(): NavDirections = NavigationRoutes.factory.openCheckout()

        fun openContact(): NavDirections = NavigationRoutes.factory.openContact()

        fun openBox(initialBoxId: Int): NavDirections =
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
        ): NavDirections = NavigationRoutes.factory.openDotpayRequest(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled,
        )

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.factory.openOrderDetails(
                orderId = orderId,
                orderNumber = orderNumber,
            )

        fun openOrderHistory(): NavDirections = NavigationRoutes.factory.openOrderHistory()

        fun openStore(): NavDirections = NavigationRoutes.factory.openStore()

        /**
         * Only url is required. title and fileName default to null, and showTabBar defaults to
         * true.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.factory.openWebView(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar,
        )

        fun openProfile(): NavDirections = NavigationRoutes.factory.openProfile()

        /**
         * When omitted, defaultRating is 0 and both flags are false. For example,
         * openProductComment(id) forwards (id, 0, false, false).
         */
        fun openProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.factory.openProductComment(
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
        ): NavDirections = NavigationRoutes.factory.openProductsList(
            viewType = viewType,
            listEventLocation = listEventLocation,
        )

        /**
         * promotionCoupon is nullable but has no default, so every caller has to state it, even
         * when it is null.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.factory.openProductPromotion(
                productId = productId,
                promotionCoupon = promotionCoupon,
            )

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.factory.openProductQuestion(
            productBasicData = productBasicData,
            questionData = questionData,
            questionProductId = questionProductId,
            forHotShot = forHotShot,
        )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.factory.openAdditionalServices(initialRoute = initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = NavigationRoutes.factory.openAskOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId,
        )

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections = NavigationRoutes.factory.openBlikPayment(
            orderId = orderId,
            initialRoute = initialRoute,
        )

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections = NavigationRoutes.factory.openProductAvailability(
            productId = productId,
            availabilityText = availabilityText,
            availabilityTooltip = availabilityTooltip,
        )

        fun openFavorites(): NavDirections = NavigationRoutes.factory.openFavorites()

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.factory.openProductReviews(productId = productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = NavigationRoutes.factory.openBoxWarning(
            requestOrigin = requestOrigin,
            requestTarget = requestTarget,
        )

        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.factory.openProductDetails(productId = productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.factory.openCategories(screenContent = screenContent)

        /**
         * commentId may be null but must still be passed. isHotShot falls back to false when
         * omitted.
         */
        fun openCommentDetails(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = NavigationRoutes.factory.openCommentDetails(
            productId = productId,
            commentId = commentId,
            isHotShot = isHotShot,
        )

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.factory.openPhoto(photoUrl = photoUrl)

        fun openSearch(): NavDirections = NavigationRoutes.factory.openSearch()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.factory.openProductPhotos(
                productId = productId,
                initialPhotoUrl = initialPhotoUrl,
            )

        fun openNotifications(): NavDirections = NavigationRoutes.factory.openNotifications()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.factory.openProductCount(
            productData = productData,
            requestingFragment = requestingFragment,
        )

        fun openLoyaltyPoints(): NavDirections = NavigationRoutes.factory.openLoyaltyPoints()

        fun openProductSpecification(productId: String): NavDirections =
            NavigationRoutes.factory.openProductSpecification(productId = productId)

        fun openDeliveryOptions(): NavDirections = NavigationRoutes.factory.openDeliveryOptions()

        fun openProductGallery(productId: String): NavDirections =
            NavigationRoutes.factory.openProductGallery(productId = productId)

        fun openPayments(): NavDirections = NavigationRoutes.factory.openPayments()

        fun openProductVariantsById(productId: String): NavDirections =
            NavigationRoutes.factory.openProductVariantsById(productId = productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = NavigationRoutes.factory.openDefaultData(
            defaultDataType = defaultDataType,
            requestingFragment = requestingFragment,
        )

        fun openHelpCenter(): NavDirections = NavigationRoutes.factory.openHelpCenter()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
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
        ): NavDirections = NavigationRoutes.factory.openProductInBoxRolledItems(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId,
        )

        fun openRecentlyViewed(): NavDirections = NavigationRoutes.factory.openRecentlyViewed()

        fun openProductAddToList(productId: String): NavDirections =
            NavigationRoutes.factory.openProductAddToList(productId = productId)

        fun openTerms(): NavDirections = NavigationRoutes.factory.openTerms()

        fun openProductShare(productId: String): NavDirections =
            NavigationRoutes.factory.openProductShare(productId = productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.factory.openDepartmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment,
        )

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.factory.openProductVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment,
        )

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.factory.openDepartmentList(requestingFragment = requestingFragment)

        fun openProductsView(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.factory.openProductsView(viewType = viewType)

        /**
         * Arguments are passed by position and both are Strings. If the factory's parameters are
         * ever reordered, this still compiles but swaps the name and the opening hours. Named
         * arguments, as used elsewhere in this object, would tie each value to its parameter name.
         */
        fun openDepartmentInfo(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.factory.openDepartmentInfo(departmentName, openingHours)

        fun openStoreLocator(): NavDirections = NavigationRoutes.factory.openStoreLocator()

        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections =
            NavigationRoutes.factory.openDotpayOptions(
                options = options,
                dotpayRequestTarget = dotpayRequestTarget,
            )

        fun openPrivacy(): NavDirections = NavigationRoutes.factory.openPrivacy()

        fun openAbout(): NavDirections = NavigationRoutes.factory.openAbout()

        /**
         * Unlike openLogin, nothing here has a default, so allowRedirectionResult must be given on
         * every call.
         */
        fun openLoginBackTo(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections =
            NavigationRoutes.factory.openLoginBackTo(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult,
            )

        fun openRules(): NavDirections = NavigationRoutes.factory.openRules()

        fun openSupport(): NavDirections = NavigationRoutes.factory.openSupport()
    }

}

/*
 * Turns each destination reachable from the product variants screen into an Android Navigation
 * NavDirections value for the caller to navigate with. Arguments come in, are handed by name (a
 * few by position) to the matching NavigationRoutes builder, and the result goes straight back.
 * Nothing is stored between calls, so the functions can be called in any order and from any place
 * that can reach the companion. Many functions are aliases that resolve to the same route; for
 * example, openHome, openMainScreen, openNewsList and openSplash all yield the main screen.
 * Because each alias calls NavigationRoutes on its own, changing one alias leaves the others
 * pointing where they were.
 */
package pl.velvirix.feature.product_variants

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
 * Directions reachable from the product variants screen; each one delegates to the shared [NavigationRoutes].
 */
class ProductVariantsNavigation private constructor() {

    /**
     * The private constructor leaves this companion as the only entry point, so every direction is
     * called as ProductVariantsNavigation.openX(...). Each one returns the NavDirections value from
     * NavigationRoutes unchanged.
     */
    companion object {
        /**
         * Returns the same route as openMainScreen, openNewsList and openSplash, each of which
         * calls NavigationRoutes.openMainScreen separately.
         */
        fun openHome(): NavDirections = NavigationRoutes.openMainScreen()

        /**
         * searchInputTransitionData defaults to null here, and that null is always forwarded by
         * name to NavigationRoutes.search, so callers that omit it still send an explicit null
         * rather than leaving the choice to search.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.search(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData,
        )

        /**
         * Both parameters are Strings, so a caller that passes them by position must keep
         * description first; the compiler cannot catch a swap.
         */
        fun openDescriptionDialog(
            description: String,
            name: String,
        ): NavDirections = NavigationRoutes.descriptionDialog(
            description = description,
            name = name
        )

        fun openFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(
            initialRoute = initialRoute,
        )

        fun openSendRecommendations(
            data: SendEmailRecommendationsData,
        ): NavDirections = NavigationRoutes.emailRecommendations(
            data = data,
        )

        fun openSettings(): NavDirections = NavigationRoutes.settings()

        fun openMainScreen(): NavDirections = NavigationRoutes.openMainScreen()

        /**
         * Resolves to the help route, the same target as openHelp and openFaq.
         */
        fun openInfo(): NavDirections = NavigationRoutes.openHelp()

        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(
            shoppingListId = shoppingListId,
        )

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute,
        ): NavDirections = NavigationRoutes.installmentDialog(
            initialRoute = initialRoute,
        )

        fun openBasket(): NavDirections = NavigationRoutes.openBasket()

        /**
         * producerWarrantyLengthMonths is a plain Int count of months and is not range-checked
         * here, so zero or negative values reach NavigationRoutes.insurance as given.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.insurance(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths,
        )

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ): NavDirections = NavigationRoutes.shoppingListsDialog(
            initialRoute = initialRoute,
        )

        /**
         * openOrders and openOrderHistory both build NavigationRoutes.ordersList().
         */
        fun openOrders(): NavDirections = NavigationRoutes.ordersList()

        /**
         * Both payment arguments default to null, so openDotpayPayment("42") sends orderId "42"
         * with no options and no status.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.dotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus,
        )

        fun openWishlist(): NavDirections = NavigationRoutes.openWishlist()

        /**
         * showBiometricPrompt defaults to true; a caller that wants no biometric prompt must pass
         * false explicitly.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.login(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt,
        )

        /**
         * The two values go by position into orderTransfer, so their order here must match that
         * function's parameters; orderPrice is a Float and is neither rounded nor checked.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(
            categoryId = categoryId,
        )

        /**
         * Neither flag has a default, so every caller must decide both whether unaccepted consents
         * lead to logout and whether the account is connected.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.missingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected,
        )

        fun openWebPage(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(
            initParams = initParams,
        )

        /**
         * openAccount and openMyAccount both resolve to NavigationRoutes.profile().
         */
        fun openAccount(): NavDirections = NavigationRoutes.profile()

        /**
         * Despite its name, this does not build a news route; it returns the main screen, like
         * openHome.
         */
        fun openNewsList(): NavDirections = NavigationRoutes.openMainScreen()

        /**
         * Passes only newsId, so newsType and websiteBaseUrl are whatever NavigationRoutes.news
         * uses when they are not given.
         */
        fun openNewsDetails(newsId: String): NavDirections = NavigationRoutes.news(
            newsId = newsId,
        )

        /**
         * Adds newsType to the newsId call; websiteBaseUrl is still left to NavigationRoutes.news.
         */
        fun openNewsItem(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.news(
            newsId = newsId,
            newsType = newsType,
        )

        /**
         * The only news function that sends all three values: newsId, newsType and websiteBaseUrl.
         */
        fun openNewsItemOnWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.news(
            newsId = newsId,
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl,
        )

        /**
         * Sends no newsId, only a type and a website base, leaving newsId to what
         * NavigationRoutes.news uses when it is absent.
         */
        fun openNewsOnWebsite(newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl,
        )

        /**
         * openStores and openDepartments share NavigationRoutes.openStores().
         */
        fun openStores(): NavDirections = NavigationRoutes.openStores()

        fun openPromotions(): NavDirections = NavigationRoutes.promotions()

        fun openContact(): NavDirections = NavigationRoutes.contact()

        /**
         * initialBoxId is an Int, unlike most ids in this object, which are Strings, and is passed
         * to boxById unchanged.
         */
        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(
            initialBoxId = initialBoxId,
        )

        /**
         * Builds dotpayRequest, not dotpayPayment. With only an orderId, openPaymentStatus("42")
         * sends both Dotpay values as null and both fromPayByLink and tPayCancelled as false.
         */
        fun openPaymentStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = NavigationRoutes.dotpayRequest(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled,
        )

        /**
         * orderId and orderNumber are both Strings passed by position, so their order must match
         * NavigationRoutes.order.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        fun openOrderHistory(): NavDirections = NavigationRoutes.ordersList()

        /**
         * Same target as openInfo and openFaq.
         */
        fun openHelp(): NavDirections = NavigationRoutes.openHelp()

        /**
         * title and fileName default to null and showTabBar to true, so openWebView(url) opens the
         * page untitled with the tab bar shown.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.webPage(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar,
        )

        fun openNotifications(): NavDirections = NavigationRoutes.notifications()

        /**
         * defaultRating 0 and both flags false are always sent explicitly, whereas
         * openProductReviewForm passes only productId and leaves the rest to productEvaluation.
         */
        fun openProductComments(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.productEvaluation(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments,
        )

        /**
         * listEventLocation defaults to null and is forwarded as is.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = NavigationRoutes.product(
            viewType = viewType,
            listEventLocation = listEventLocation,
        )

        /**
         * promotionCoupon is nullable with no default, so callers must pass it even when there is
         * no coupon; both go by position into productCoupon.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * All four values are required, including forHotShot, which has no default here.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.productQuestion(
            productBasicData = productBasicData,
            questionData = questionData,
            questionProductId = questionProductId,
            forHotShot = forHotShot,
        )

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections = NavigationRoutes.additionalServices(
            initialRoute = initialRoute,
        )

        /**
         * viewType, productBasicData and questionProductId are all required and forwarded by name
         * to askOrAnswer.
         */
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = NavigationRoutes.askOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId,
        )

        /**
         * Both orderId and initialRoute are required; there is no default starting route.
         */
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections = NavigationRoutes.blikPayment(
            orderId = orderId,
            initialRoute = initialRoute,
        )

        /**
         * All three strings are required and forwarded by name to productAvailability.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections =
            NavigationRoutes.productAvailability(
                productId = productId,
                availabilityText = availabilityText,
                availabilityTooltip = availabilityTooltip,
            )

        /**
         * Returns the main screen, not a separate splash route.
         */
        fun openSplash(): NavDirections = NavigationRoutes.openMainScreen()

        /**
         * openProductDetails, openProductSpecs and openProductSummary all build
         * NavigationRoutes.openProductSpecs(productId).
         */
        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections =
            NavigationRoutes.boxWarning(
                requestOrigin = requestOrigin,
                requestTarget = requestTarget,
            )

        fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(
                screenContent = screenContent,
            )

        /**
         * commentId is nullable with no default, so callers pass null explicitly when no comment
         * is targeted; isHotShot defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.comments(
                productId = productId,
                commentId = commentId,
                isHotShot = isHotShot,
            )

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(
            photoUrl = photoUrl,
        )

        fun openMyAccount(): NavDirections =
            NavigationRoutes.profile()

        /**
         * productId and initialPhotoUrl are both Strings passed by position into productPhoto, so
         * their order must match.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openShoppingLists(): NavDirections =
            NavigationRoutes.shoppingLists()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productCount(
                productData = productData,
                requestingFragment = requestingFragment,
            )

        /**
         * Shares the NavigationRoutes.shoppingLists() target with openShoppingLists.
         */
        fun openFavourites(): NavDirections =
            NavigationRoutes.shoppingLists()

        fun openProductGallery(productId: String): NavDirections =
            NavigationRoutes.openProductGallery(productId)

        fun openCompare(): NavDirections =
            NavigationRoutes.comparator()

        /**
         * Passes productId alone, so rating and flags come from productEvaluation's own defaults
         * rather than the 0 and false that openProductComments sends.
         */
        fun openProductReviewForm(productId: String): NavDirections = NavigationRoutes.productEvaluation(productId)

        fun openSupport(): NavDirections = NavigationRoutes.openSupport()

        fun openProductSummary(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        /**
         * Both the data type and the requesting fragment are required and forwarded by name to
         * defaultData.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections =
            NavigationRoutes.defaultData(
                defaultDataType = defaultDataType,
                requestingFragment = requestingFragment,
            )

        /**
         * Resolves to the stores route, not to departmentList, which openDepartmentList builds.
         */
        fun openDepartments(): NavDirections =
            NavigationRoutes.openStores()

        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ): NavDirections = NavigationRoutes.defaultDataRoute(
            initialRoute = initialRoute,
        )

        /**
         * All five parameters lack defaults, so the nullable listEventLocation, campaignId and
         * experienceId must be given explicitly, even as null.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections =
            NavigationRoutes.productInBox(
                productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems,
                listEventLocation = listEventLocation,
                campaignId = campaignId,
                experienceId = experienceId,
            )

        fun openSearch(): NavDirections = NavigationRoutes.openSearch()

        /**
         * Maps to the productShipments route.
         */
        fun openProductDelivery(productId: String): NavDirections = NavigationRoutes.productShipments(productId)

        fun openTerms(): NavDirections = NavigationRoutes.openTerms()

        /**
         * Maps to the product description route; there is no separate warranty route here.
         */
        fun openProductWarranty(productId: String): NavDirections = NavigationRoutes.openProductDescription(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment,
        )

        /**
         * Both the initial route data and the requesting fragment are required and forwarded by
         * name to productVariants.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.productVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment,
        )

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(
                requestingFragment = requestingFragment,
            )

        fun openProducts(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(
            viewType = viewType,
        )

        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(
                departmentName = departmentName,
                openingHours = openingHours,
            )

        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacy()

        /**
         * Builds dotpayTarget, which is a different route from the dotpayRequest used by
         * openPaymentStatus.
         */
        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = NavigationRoutes.dotpayTarget(
            options = options,
            dotpayRequestTarget = dotpayRequestTarget,
        )

        /**
         * Same target as openTerms.
         */
        fun openRegulations(): NavDirections = NavigationRoutes.openTerms()

        fun openLoyalty(): NavDirections = NavigationRoutes.openLoyaltyProgram()

        /**
         * All three values are required; allowRedirectionResult has no default, unlike
         * showBiometricPrompt in openLogin.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections =
            NavigationRoutes.loginBack(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult,
            )

        /**
         * Resolves to the help route, like openInfo and openHelp.
         */
        fun openFaq(): NavDirections = NavigationRoutes.openHelp()

        fun openFeedback(): NavDirections = NavigationRoutes.openFeedback()
    }
}

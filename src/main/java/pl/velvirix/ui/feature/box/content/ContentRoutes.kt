/*
 * Maps each destination the box content screen can open to a Navigation component NavDirections
 * value. The private constructor forbids instances, so callers use the companion functions on the
 * class itself and pass the result to a NavController. Every function except openBoxWarningDrawer
 * forwards its arguments by name to a NavigationRoutes factory. openBoxWarningDrawer builds an
 * argument-free ActionOnlyNavDirections for a local action id. Many names share one target:
 * openDepartments, openDepartmentMap and openStores all produce the stores route. openOrders,
 * openHistory, openReturns and openInstallmentInfo all produce the orders list. So the name a
 * caller picks does not by itself change where navigation lands.
 */
package pl.velvirix.ui.feature.box.content

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.WebModelInitParams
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
 * Navigation directions available from the box content screen; most of them delegate to the global routes.
 */
class ContentRoutes private constructor() {

    /**
     * Holds only stateless factory functions; nothing is stored here between calls, so they can be
     * called in any order and from any screen that has this class on its path.
     */
    companion object {

        fun openHomeScreen(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * searchInputTransitionData defaults to null here and is always passed on by name, so this
         * default, not one in NavigationRoutes.search, is what callers get when they omit it.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections = NavigationRoutes.search(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData
        )

        /**
         * Both strings are forwarded unchanged; no trimming or empty check happens here, so an
         * empty description or name reaches the dialog route as given.
         */
        fun openTextDialog(description: String, name: String): NavDirections = NavigationRoutes.descriptionDialog(
            description = description,
            name = name
        )

        fun openProductFilters(
            initialRoute: FilterRoutes
        ): NavDirections = NavigationRoutes.filter(
            initialRoute = initialRoute
        )

        fun openSendRecommendations(
            data: SendEmailRecommendationsData
        ): NavDirections = NavigationRoutes.emailRecommendations(
            data = data
        )

        /**
         * Uses the same stores route as openDepartmentMap and openStores, so all three yield the
         * same destination.
         */
        fun openDepartments(): NavDirections = NavigationRoutes.openStores()

        /**
         * Takes no map-specific argument and yields exactly what openDepartments yields.
         */
        fun openDepartmentMap(): NavDirections = NavigationRoutes.openStores()

        /**
         * Shares the shoppingLists route with openWishlist and openFavorites.
         */
        fun openShoppingLists(): NavDirections = NavigationRoutes.shoppingLists()

        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(
            shoppingListId = shoppingListId
        )

        /**
         * The route value is forwarded untouched; choosing what the installment dialog shows first
         * is not decided here.
         */
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute = initialRoute)

        /**
         * Points at the orders list, the same route as openOrders, openHistory and openReturns,
         * and passes no installment data.
         */
        fun openInstallmentInfo(): NavDirections = NavigationRoutes.ordersList()

        /**
         * producerWarrantyLengthMonths is passed as given with no range check, so zero or a
         * negative count reaches the insurance route unchanged.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = NavigationRoutes.insurance(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths,
        )

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ): NavDirections = NavigationRoutes.shoppingListsDialog(
            initialRoute = initialRoute
        )

        /**
         * Same route as openCart; the two are interchangeable.
         */
        fun openBasket(): NavDirections = NavigationRoutes.openBasket()

        /**
         * Options and status both default to null and are forwarded explicitly, so a call with
         * only orderId sends two nulls rather than relying on NavigationRoutes defaults.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections = NavigationRoutes.dotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus
        )

        /**
         * With only orderId supplied, the request route gets null status, null request type,
         * fromPayByLink false and tPayCancelled false.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections = NavigationRoutes.dotpayRequest(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled
        )

        fun openOrders(): NavDirections = NavigationRoutes.ordersList()

        /**
         * showBiometricPrompt defaults to true, so login starts with the biometric prompt enabled
         * unless a caller passes false.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = NavigationRoutes.login(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt
        )

        /**
         * orderPrice is a Float and no rounding or formatting happens here; the title string is
         * passed unchanged.
         */
        fun openBankTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections = NavigationRoutes.orderTransfer(
            orderPrice = orderPrice,
            orderTransferTitle = orderTransferTitle
        )

        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(
            categoryId = categoryId
        )

        /**
         * The two flags are independent booleans; this function applies no rule linking
         * logoutOnUnacceptedConsents to accountConnected.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = NavigationRoutes.missingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected
        )

        /**
         * Takes prebuilt parameters for the webModel route, unlike openWebView, which builds its
         * arguments from a url.
         */
        fun openWebPage(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams = initParams)

        fun openAccount(): NavDirections = NavigationRoutes.profile()

        fun openNotifications(): NavDirections = NavigationRoutes.notifications()

        /**
         * Passes only newsId, so newsType and websiteBaseUrl take whatever NavigationRoutes.news
         * supplies when they are omitted.
         */
        fun openNews(newsId: String): NavDirections = NavigationRoutes.news(newsId = newsId)

        /**
         * Adds an explicit NewsType to the openNews call; websiteBaseUrl is still left to
         * NavigationRoutes.news.
         */
        fun openNewsType(
            newsId: String,
            newsType: NewsType
        ): NavDirections = NavigationRoutes.news(
            newsId = newsId,
            newsType = newsType
        )

        /**
         * The only news variant here that sets all three of id, type and base url.
         */
        fun openNewsWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.news(
            newsId = newsId,
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl
        )

        /**
         * The only news variant here that supplies no newsId, only the type and base url.
         */
        fun openNewsListWithBaseUrl(
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.news(
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl
        )

        /**
         * Resolves to the same shopping lists route as openShoppingLists and openFavorites.
         */
        fun openWishlist(): NavDirections = NavigationRoutes.shoppingLists()

        fun openCompare(): NavDirections = NavigationRoutes.comparator()

        /**
         * Same orders list route as openOrders.
         */
        fun openHistory(): NavDirections = NavigationRoutes.ordersList()

        /**
         * The box id is an Int, whereas the other ids in this class are Strings.
         */
        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId = initialBoxId)

        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ): NavDirections = NavigationRoutes.order(
            orderId = orderId,
            orderNumber = orderNumber
        )

        fun openContact(): NavDirections = NavigationRoutes.contact()

        /**
         * Identical to openBasket.
         */
        fun openCart(): NavDirections = NavigationRoutes.openBasket()

        /**
         * Only url is required; title and fileName default to null and showTabBar to true, and all
         * four are forwarded by name to NavigationRoutes.webPage.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections = NavigationRoutes.webPage(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar
        )

        fun openHelp(): NavDirections = NavigationRoutes.openHelp()

        /**
         * With only productId, the evaluation route gets rating 0, withCode false and
         * fromMyComments false.
         */
        fun openRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections = NavigationRoutes.productEvaluation(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments
        )

        /**
         * listEventLocation is null when omitted; the same NavigationRoutes.product route is also
         * reached by openProductDetails and openProductPrice with a fixed ProductViewType.Product.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections = NavigationRoutes.product(
           viewType = viewType,
            listEventLocation = listEventLocation,
        )

        /**
         * promotionCoupon is nullable but has no default, so every caller must pass it, even as
         * null.
         */
        fun openPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId = productId, promotionCoupon = promotionCoupon)

        /**
         * forHotShot has no default, so each call site must state whether the questions belong to
         * a hot shot product.
         */
        fun openQuestions(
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
            initialRoute: AdditionalServicesRoute
        ): NavDirections = NavigationRoutes.additionalServices(
            initialRoute = initialRoute
        )

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections = NavigationRoutes.askOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId
        )

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections = NavigationRoutes.blikPayment(
            orderId = orderId,
            initialRoute = initialRoute
        )

        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections = NavigationRoutes.productAvailability(
            productId = productId,
            availabilityText = availabilityText,
            availabilityTooltip = availabilityTooltip
        )

        fun openSettings(): NavDirections = NavigationRoutes.settings()

        /**
         * Wraps productId in ProductViewType.Product; openProductPrice builds the identical value,
         * so both produce the same route input.
         */
        fun openProductDetails(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Does not go through NavigationRoutes. It builds ActionOnlyNavDirections from an action
         * id, which carries no arguments. The action must be reachable from the current
         * destination in the navigation graph, otherwise NavController.navigate throws.
         */
        fun openBoxWarningDrawer(): NavDirections =
            ActionOnlyNavDirections(R.id.openBoxWarningDrawerRouterHostFragment)

        /**
         * Same result as openProductDetails; no price-specific data is passed.
         */
        fun openProductPrice(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openCategories(
            screenContent: CategoriesScreenContent,
        ): NavDirections = NavigationRoutes.categories(screenContent = screenContent)

        /**
         * commentId is nullable with no default, while isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = NavigationRoutes.comments(
            productId = productId,
            commentId = commentId,
            isHotShot = isHotShot,
        )

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl = photoUrl)

        /**
         * Third name for the shopping lists route, alongside openShoppingLists and openWishlist.
         */
        fun openFavorites(): NavDirections = NavigationRoutes.shoppingLists()

        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(
                productId = productId,
                initialPhotoUrl = initialPhotoUrl,
            )

        /**
         * Same notifications route as openNotifications.
         */
        fun openAlerts(): NavDirections = NavigationRoutes.notifications()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.productCount(
            productData = productData,
            requestingFragment = requestingFragment,
        )

        /**
         * Shares the promotions route with openDelivery.
         */
        fun openCoupons(): NavDirections = NavigationRoutes.promotions()

        fun openProductReviews(productId: String): NavDirections = NavigationRoutes.openProductReviews(productId = productId)

        /**
         * Same help route as openHelp.
         */
        fun openSupport(): NavDirections = NavigationRoutes.openHelp()


        fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId = productId)

        /**
         * Same settings route as openSettings; no language-specific argument is passed.
         */
        fun openLanguage(): NavDirections = NavigationRoutes.settings()

        fun openProductVideo(productId: String): NavDirections = NavigationRoutes.openProductVideos(productId = productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = NavigationRoutes.defaultData(
            defaultDataType = defaultDataType,
            requestingFragment = requestingFragment,
        )

        /**
         * Another alias for the orders list route.
         */
        fun openReturns(): NavDirections = NavigationRoutes.ordersList()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute = initialRoute)

        /**
         * campaignId and experienceId are nullable with no defaults, so every call site states
         * them, possibly as null. All five values go unchanged to the productInBox route.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.productInBox(
                productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems,
                listEventLocation = listEventLocation,
                campaignId = campaignId,
                experienceId = experienceId
            )


        /**
         * Resolves to the promotions route, the same as openCoupons.
         */
        fun openDelivery(): NavDirections = NavigationRoutes.promotions()

        fun openProductStock(productId: String): NavDirections = NavigationRoutes.productAvailabilityInDepartments(productId = productId)

        /**
         * Resolves to the contact route, the same as openContact.
         */
        fun openPayments(): NavDirections = NavigationRoutes.contact()

        fun openProductOffers(productId: String): NavDirections = NavigationRoutes.openProductOffers(productId = productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment,
        )

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.productVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment,
        )

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentList(
            requestingFragment = requestingFragment,
        )

        fun openProductsView(
            viewType: ProductsViewType,
        ): NavDirections = NavigationRoutes.products(viewType = viewType)

        fun openStoreHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(
                departmentName = departmentName,
                openingHours = openingHours
            )

        /**
         * Same stores route as openDepartments and openDepartmentMap.
         */
        fun openStores(): NavDirections = NavigationRoutes.openStores()

        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = NavigationRoutes.dotpayTarget(
            options = options,
            dotpayRequestTarget = dotpayRequestTarget,
        )

        fun openPolicy(): NavDirections = NavigationRoutes.openPrivacyPolicy()

        /**
         * Produces the same terms route as openTerms.
         */
        fun openRegister(): NavDirections = NavigationRoutes.openTerms()

        /**
         * Unlike openLogin, this targets the loginBack route and takes an OnLoginBackTo instead of
         * a RedirectTo. allowRedirectionResult has no default.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = NavigationRoutes.loginBack(
            onLoginBackTo = onLoginBackTo,
            loginTrigger = loginTrigger,
            allowRedirectionResult = allowRedirectionResult,
        )

        /**
         * Goes to the group route with no arguments, unlike openProductFilters, which opens the
         * filter route with an initial FilterRoutes.
         */
        fun openFilters(): NavDirections = NavigationRoutes.group()

        fun openTerms(): NavDirections = NavigationRoutes.openTerms()
    }
}

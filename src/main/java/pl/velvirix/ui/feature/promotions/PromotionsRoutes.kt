/*
 * Gathers the destinations reachable from the promotions feature as functions on a class that
 * can't be instantiated. Each function maps a feature-specific name and parameters onto one
 * NavigationRoutes factory and returns the NavDirections that factory builds. Many names share a
 * destination, so changing one NavigationRoutes factory changes every alias that calls it. Where a
 * parameter has a default here, that default is forwarded explicitly, so the factory's own default
 * for it is not used.
 */
package pl.velvirix.ui.feature.promotions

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
 * The private constructor stops the class from being instantiated, so callers use the companion
 * functions, e.g. PromotionsRoutes.openBasket(). Each function forwards its arguments to the
 * NavigationRoutes function of its destination and adds no logic of its own.
 */
class PromotionsRoutes private constructor() {

    /**
     * The companion holds no fields, so each call builds its NavDirections from its arguments
     * alone, and calls may come in any order.
     */
    companion object {

        /**
         * openHome, openStart and openHomepage all return NavigationRoutes.openMainScreen(), so a
         * change to that factory affects all three.
         */
        fun openHome(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * The declared NavDirections return type keeps this signature fixed even if the factory's
         * return type changes. searchInputTransitionData defaults to null and is forwarded as null.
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
            searchInputTransitionData = searchInputTransitionData
        )

        /**
         * Takes description before name. Forwarding is by name, so the factory's parameter order
         * does not matter, but callers that pass arguments by position must keep description
         * first.
         */
        fun openNameAndDescription(
            description: String,
            name: String
        ): NavDirections = NavigationRoutes.descriptionDialog(
            description = description,
            name = name,
        )

        fun openFilter(
            initialRoute: FilterRoutes
        ): NavDirections = NavigationRoutes.filter(
            initialRoute = initialRoute
        )

        /**
         * Passes the recommendations data unchanged to NavigationRoutes.emailRecommendations.
         */
        fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData
        ): NavDirections = NavigationRoutes.emailRecommendations(
            data = data
        )

        /**
         * Same destination as openHome.
         */
        fun openStart(): NavDirections =
            NavigationRoutes.openMainScreen()

        fun openSettings(): NavDirections =
            NavigationRoutes.settings()

        /**
         * openOrders and openDeliveries both build NavigationRoutes.ordersList().
         */
        fun openOrders(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * shoppingListId is forwarded as given, and an empty id is not rejected here.
         */
        fun openShoppingList(
            shoppingListId: String
        ): NavDirections = NavigationRoutes.shoppingList(
            shoppingListId = shoppingListId
        )

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ): NavDirections = NavigationRoutes.installmentDialog(
            initialRoute = initialRoute
        )

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        /**
         * producerWarrantyLengthMonths is an Int count of months passed through unchanged, so 24
         * reaches NavigationRoutes.insurance as 24. No range check is made here.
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
         * openBasket and openCart both build NavigationRoutes.openBasket().
         */
        fun openBasket(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * Both payment arguments default to null. A call such as openDotpayPayment(orderId)
         * therefore forwards orderId with two explicit nulls instead of leaving them to the
         * factory's defaults.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections = NavigationRoutes.dotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus,
        )

        /**
         * The account screen is reached through NavigationRoutes.profile().
         */
        fun openMyAccount(): NavDirections =
            NavigationRoutes.profile()

        /**
         * showBiometricPrompt defaults to true and is always forwarded, so the factory's own
         * default for it never applies through this function.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.login(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt
        )

        /**
         * orderPrice is a Float passed unchanged to NavigationRoutes.orderTransfer, with no
         * rounding here.
         */
        fun openBankTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections = NavigationRoutes.orderTransfer(
            orderPrice = orderPrice,
            orderTransferTitle = orderTransferTitle
        )

        fun openCategory(
            categoryId: String
        ): NavDirections = NavigationRoutes.category(
            categoryId = categoryId
        )

        /**
         * The two Boolean flags are passed by name, so they cannot be swapped at the factory.
         * Callers that pass them by position must keep logoutOnUnacceptedConsents before
         * accountConnected.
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
         * Builds NavigationRoutes.webModel from an init-params object. openDocument differs: it
         * builds NavigationRoutes.webPage from a URL and display options.
         */
        fun openWebPage(
            initParams: WebModelInitParams
        ): NavDirections = NavigationRoutes.webModel(
            initParams = initParams
        )

        /**
         * Favourites are reached through NavigationRoutes.shoppingLists().
         */
        fun openFavourites(): NavDirections =
            NavigationRoutes.shoppingLists()

        /**
         * openComparison and openCompare both build NavigationRoutes.comparator().
         */
        fun openComparison(): NavDirections =
            NavigationRoutes.comparator()

        /**
         * Four functions call NavigationRoutes.news with different subsets of newsId, newsType and
         * websiteBaseUrl, and any argument left out takes the factory's default. Only newsId is
         * passed here.
         */
        fun openNews(
            newsId: String
        ): NavDirections = NavigationRoutes.news(
            newsId = newsId
        )

        /**
         * Passes newsId and newsType, so websiteBaseUrl takes the factory's default.
         */
        fun openNewsByType(
            newsId: String,
            newsType: NewsType,
        ): NavDirections = NavigationRoutes.news(
            newsId = newsId,
            newsType = newsType
        )

        /**
         * Passes all three news arguments.
         */
        fun openNewsArticle(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.news(
            newsId = newsId,
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl
        )

        /**
         * Leaves out newsId, so the factory's default applies. For example, openNewsSection(type,
         * base) calls news(newsType = type, websiteBaseUrl = base).
         */
        fun openNewsSection(
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.news(
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl
        )

        /**
         * Same destination as openOrders.
         */
        fun openDeliveries(): NavDirections =
            NavigationRoutes.ordersList()

        fun openContact(): NavDirections =
            NavigationRoutes.contact()

        /**
         * openBoxes calls NavigationRoutes.box() with no box chosen. openBox instead passes an Int
         * id to boxById.
         */
        fun openBoxes(): NavDirections =
            NavigationRoutes.box()

        fun openBox(
            initialBoxId: Int
        ): NavDirections = NavigationRoutes.boxById(
            initialBoxId = initialBoxId
        )

        /**
         * Routes to NavigationRoutes.dotpayRequest, not to dotpayPayment. Every default is
         * forwarded explicitly, so openOrderPayment("42") passes "42", null, null, false and
         * false.
         */
        fun openOrderPayment(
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

        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ): NavDirections = NavigationRoutes.order(
            orderId = orderId,
            orderNumber = orderNumber,
        )

        /**
         * Returns go to NavigationRoutes.openHelp(), the same destination as openHelp.
         */
        fun openReturns(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * Third alias for NavigationRoutes.openMainScreen().
         */
        fun openHomepage(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * Only url is required. title and fileName default to null and showTabBar defaults to
         * true, and all four are forwarded, so openDocument(u) calls webPage(u, null, null, true).
         */
        fun openDocument(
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

        /**
         * Brands are reached through NavigationRoutes.group().
         */
        fun openBrands(): NavDirections =
            NavigationRoutes.group()

        /**
         * defaultRating defaults to 0 and is forwarded as 0 when omitted. withCode and
         * fromMyComments default to false.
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
            fromMyComments = fromMyComments
        )

        /**
         * listEventLocation defaults to null and is passed explicitly. openProductAlerts and
         * openProductInsurance call the same factory with the view type alone.
         */
        fun openProductsList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = NavigationRoutes.product(
            viewType = viewType,
            listEventLocation = listEventLocation
        )

        /**
         * promotionCoupon is nullable but has no default, so every caller must pass it, even if
         * only as null.
         */
        fun openProductWithCoupon(
            productId: String,
            promotionCoupon: String?
        ): NavDirections = NavigationRoutes.productCoupon(
            productId = productId,
            promotionCoupon = promotionCoupon
        )

        /**
         * forHotShot has no default, so every caller must state it.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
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
            questionProductId = questionProductId,
        )

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections = NavigationRoutes.blikPayment(
            orderId = orderId,
            initialRoute = initialRoute,
        )

        /**
         * availabilityText and availabilityTooltip are both Strings passed by name, so the
         * factory's order cannot swap them, but callers that pass them by position must keep text
         * before tooltip.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections = NavigationRoutes.productAvailability(
            productId = productId,
            availabilityText = availabilityText,
            availabilityTooltip = availabilityTooltip
        )

        /**
         * openDeals, openLoyalty, openSales and openBonus all build NavigationRoutes.promotions().
         */
        fun openDeals(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * openProductSpecs and openProductSummary both build
         * NavigationRoutes.openProductSpecs(productId).
         */
        fun openProductSpecs(
            productId: String
        ): NavDirections = NavigationRoutes.openProductSpecs(
            productId = productId
        )

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections = NavigationRoutes.boxWarning(
            requestOrigin = requestOrigin,
            requestTarget = requestTarget
        )

        fun openProductReviews(
            productId: String
        ): NavDirections = NavigationRoutes.openProductReviews(
            productId = productId
        )

        fun openCategoriesScreen(
            screenContent: CategoriesScreenContent
        ): NavDirections = NavigationRoutes.categories(
            screenContent = screenContent
        )

        /**
         * commentId is nullable with no default, so callers must pass it. isHotShot defaults to
         * false.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections = NavigationRoutes.comments(
            productId = productId,
            commentId = commentId,
            isHotShot = isHotShot
        )

        fun openPhoto(
            photoUrl: String
        ): NavDirections = NavigationRoutes.photo(
            photoUrl = photoUrl
        )

        /**
         * Same destination as openComparison.
         */
        fun openCompare(): NavDirections =
            NavigationRoutes.comparator()

        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String
        ): NavDirections = NavigationRoutes.productPhoto(
            productId = productId,
            initialPhotoUrl = initialPhotoUrl
        )

        fun openCheckout(): NavDirections =
            NavigationRoutes.openCheckout()

        /**
         * Takes the ProductData model from the product_count feature rather than a bare product
         * id, and forwards it along with the requesting fragment.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections = NavigationRoutes.productCount(
            productData = productData,
            requestingFragment = requestingFragment,
        )

        /**
         * Same destination as openBasket.
         */
        fun openCart(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * Uses the specs factory, so for the same id it returns the same destination as
         * openProductSpecs.
         */
        fun openProductSummary(
            productId: String
        ): NavDirections = NavigationRoutes.openProductSpecs(
            productId = productId
        )

        fun openStores(): NavDirections =
            NavigationRoutes.openStores()

        /**
         * Wraps productId in ProductViewType.Product and passes it by position as the only
         * argument, so every other NavigationRoutes.product parameter takes its default. For
         * example, openProductAlerts("7") equals
         * NavigationRoutes.product(ProductViewType.Product("7")).
         */
        fun openProductAlerts(
            productId: String
        ): NavDirections = NavigationRoutes.product(
            ProductViewType.Product(productId)
        )

        fun openSupport(): NavDirections =
            NavigationRoutes.openSupport()

        fun openProductDescription(
            productId: String
        ): NavDirections = NavigationRoutes.openProductDescription(
            productId = productId
        )

        /**
         * Forwards the data type and the requesting fragment by name to
         * NavigationRoutes.defaultData.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections = NavigationRoutes.defaultData(
            defaultDataType = defaultDataType,
            requestingFragment = requestingFragment,
        )

        /**
         * Same destination as openDeals.
         */
        fun openLoyalty(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * Unlike openDefaultData, takes a DefaultDataRoute and calls
         * NavigationRoutes.defaultDataRoute.
         */
        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute
        ): NavDirections = NavigationRoutes.defaultDataRoute(
            initialRoute = initialRoute
        )

        /**
         * Routes to NavigationRoutes.productInBox. The three nullable arguments have no defaults,
         * so each caller must pass them, even if only as null.
         */
        fun openProductFromCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections = NavigationRoutes.productInBox(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId
        )

        /**
         * Same destination as openDeals.
         */
        fun openSales(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * Product delivery is reached through NavigationRoutes.productShipments.
         */
        fun openProductDelivery(
            productId: String
        ): NavDirections = NavigationRoutes.productShipments(
            productId = productId
        )

        /**
         * Registration goes through NavigationRoutes.openRegister().
         */
        fun openRegistration(): NavDirections =
            NavigationRoutes.openRegister()

        /**
         * Has the same body as openProductAlerts, so both return the same NavDirections for a
         * given productId.
         */
        fun openProductInsurance(
            productId: String
        ): NavDirections = NavigationRoutes.product(
            ProductViewType.Product(productId)
        )

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections = NavigationRoutes.departmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment,
        )

        /**
         * initialRouteData is the nested ProductVariantsRoutes.ProductVariants.Data type,
         * forwarded together with the requesting fragment.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections = NavigationRoutes.productVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment,
        )

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections = NavigationRoutes.departmentList(
            requestingFragment = requestingFragment
        )

        /**
         * Takes ProductsViewType and calls NavigationRoutes.products. openProductsList differs: it
         * takes ProductViewType and calls NavigationRoutes.product.
         */
        fun openProducts(
            viewType: ProductsViewType
        ): NavDirections = NavigationRoutes.products(
            viewType = viewType
        )

        /**
         * Opening hours arrive as a single String and are not parsed here.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String
        ): NavDirections = NavigationRoutes.departmentHours(
            departmentName = departmentName,
            openingHours = openingHours
        )

        fun openTerms(): NavDirections =
            NavigationRoutes.openTerms()

        /**
         * Routes to NavigationRoutes.dotpayTarget. Unlike openOrderPayment, it takes payment
         * options and a request target and no order id.
         */
        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections = NavigationRoutes.dotpayTarget(
            options = options,
            dotpayRequestTarget = dotpayRequestTarget
        )

        fun openPrivacy(): NavDirections =
            NavigationRoutes.openPrivacy()

        fun openAbout(): NavDirections =
            NavigationRoutes.openAbout()

        /**
         * Routes to NavigationRoutes.loginBack. allowRedirectionResult has no default, so each
         * caller must decide it.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections = NavigationRoutes.loginBack(
            onLoginBackTo = onLoginBackTo,
            loginTrigger = loginTrigger,
            allowRedirectionResult = allowRedirectionResult
        )

        /**
         * Shares its destination with openReturns.
         */
        fun openHelp(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * Fourth alias of NavigationRoutes.promotions().
         */
        fun openBonus(): NavDirections =
            NavigationRoutes.promotions()
    }
}

/*
 * Builds androidx Navigation NavDirections for the screens and dialogs reachable from this
 * feature. Each entry forwards its arguments to a matching factory on NavigationRoutes and returns
 * the result unchanged. Callers get a destination object here and hand it to their own navigation
 * controller; nothing is navigated, stored or checked in this class. Several entries share one
 * factory, so different names can lead to the same screen, and some fill in fixed values such as a
 * view type or a news type. There is no shared state and no required call order, since every
 * function is a plain wrapper on the companion object.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.select_bank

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
 * The private constructor keeps the class from being instantiated, so every route is reached
 * through the companion, for example RoutesFacade.openCart().
 */
class RoutesFacade private constructor() {
    companion object {
        fun openMainScreen(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * searchInputTransitionData defaults to null, so a caller without transition data passes
         * only query, groupId and the requesting fragment, and all four values are forwarded in
         * the same order.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        fun openDescription(
            description: String,
            name: String
        ): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilters(
            initialRoute: FilterRoutes
        ): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun openSendRecommendations(
            data: SendEmailRecommendationsData
        ): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        /**
         * Info has no destination of its own here and resolves to the home page factory, the same
         * one used by openBanners, openPriceAlerts, openRecentlyViewed and openEvdaLia.
         */
        fun openInfo(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * Uses the same ordersList factory as openOrders, so both names lead to the same
         * destination.
         */
        fun openOrderHistory(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * openCart and openBasket both call NavigationRoutes.openBasket; pointing one of them
         * elsewhere means editing only that entry, not the shared factory.
         */
        fun openCart(): NavDirections =
            NavigationRoutes.openBasket()

        fun openShoppingList(
            shoppingListId: String
        ): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openBasket(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * producerWarrantyLengthMonths is a month count passed through unconverted, so 24 stays
         * 24, and documentLink is forwarded as given without any checks.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openOrders(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * Both payment arguments default to null, so openDotpayPayment(orderId) forwards the order
         * id followed by two nulls.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openAccount(): NavDirections =
            NavigationRoutes.profile()

        /**
         * showBiometricPrompt defaults to true, so callers must pass false explicitly to reach
         * login with that flag off.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float forwarded as is, and no rounding or formatting of the amount
         * happens here.
         */
        fun openBankTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(
            categoryId: String
        ): NavDirections =
            NavigationRoutes.category(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebPage(
            initParams: WebModelInitParams
        ): NavDirections =
            NavigationRoutes.webModel(initParams)

        fun openPromotions(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * Unlike the other news entries, the list is opened with a fixed NewsType.News and a
         * hard-coded website address, so the caller cannot choose either; openNewsListInWeb is the
         * variant that takes both as arguments.
         */
        fun openNewsList(): NavDirections =
            NavigationRoutes.news(NewsType.News, "https://www.shop.example/aktualnosci/")

        /**
         * This entry and the three that follow call differently shaped NavigationRoutes.news
         * overloads, chosen purely by which of id, type and base URL the caller supplies.
         */
        fun openNewsItem(
            newsId: String
        ): NavDirections =
            NavigationRoutes.news(newsId)

        fun openNewsDetails(
            newsId: String,
            newsType: NewsType
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsDetailsInWeb(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNewsListInWeb(
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        /**
         * openFavourites and openWishlist both call NavigationRoutes.openWishlist and so lead to
         * the same destination.
         */
        fun openFavourites(): NavDirections =
            NavigationRoutes.openWishlist()

        /**
         * Banners open the home page rather than a route of their own.
         */
        fun openBanners(): NavDirections =
            NavigationRoutes.openHomePage()

        fun openBox(
            initialBoxId: Int
        ): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * Only orderId is required; status and request type default to null and both flags to
         * false, so openDotpayResult(orderId) forwards orderId, null, null, false, false in that
         * order.
         */
        fun openDotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * The order summary resolves to the checkout factory rather than an order-specific route,
         * so it carries no order id.
         */
        fun openOrderSummary(): NavDirections =
            NavigationRoutes.openCheckout()

        /**
         * Splash maps to the root destination.
         */
        fun openSplash(): NavDirections =
            NavigationRoutes.openRoot()

        /**
         * Only url is required; title and fileName default to null and showTabBar to true, and all
         * four are forwarded unchanged to the web page factory.
         */
        fun openDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openMyComments(): NavDirections =
            NavigationRoutes.myComments()

        /**
         * defaultRating defaults to 0 and both flags to false, so openAddComment(id) forwards id,
         * 0, false, false.
         */
        fun openAddComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation is optional and forwarded as null when absent; openProductDetails,
         * openProductPriceHistory and openProductAccessories instead call the product factory with
         * only a fixed view type.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        fun openProductWithCoupon(
            productId: String,
            promotionCoupon: String?
        ): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun openAskQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openAvailabilityInfo(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openHelp(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * Wraps productId in ProductViewType.Product and calls the one-argument product factory.
         * openProductPriceHistory and openProductAccessories make the identical call, so all three
         * open the same product view for a given id.
         */
        fun openProductDetails(
            productId: String
        ): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * openProductOpinions forwards to this same reviews factory.
         */
        fun openProductReviews(
            productId: String
        ): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openCategoriesScreen(
            screenContent: CategoriesScreenContent
        ): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable and is forwarded even when null; isHotShot defaults to false.
         */
        fun openCommentDetails(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(
            photoUrl: String
        ): NavDirections =
            NavigationRoutes.photo(photoUrl)

        fun openSearchScreen(): NavDirections =
            NavigationRoutes.openSearch()

        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String
        ): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openWishlist(): NavDirections =
            NavigationRoutes.openWishlist()

        fun openProductCountDialog(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        fun openCompare(): NavDirections =
            NavigationRoutes.comparator()

        fun openProductSpecs(
            productId: String
        ): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * Price alerts have no route of their own and open the home page.
         */
        fun openPriceAlerts(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * Builds exactly the same input as openProductDetails, so price history is not a separate
         * destination here.
         */
        fun openProductPriceHistory(
            productId: String
        ): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Recently viewed items also resolve to the home page.
         */
        fun openRecentlyViewed(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * Accessories reuse the plain product view for the given id.
         */
        fun openProductAccessories(
            productId: String
        ): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * openDefaultDataDialog and openDefaultData call different factories: this one takes a
         * data type and the requesting fragment, the other an initial DefaultDataRoute.
         */
        fun openDefaultDataDialog(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openSupport(): NavDirections =
            NavigationRoutes.openSupport()

        fun openDefaultData(
            initialRoute: DefaultDataRoute
        ): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * Calls productInBox, not the plain product factory. listEventLocation, campaignId and
         * experienceId have no defaults, so callers must pass null explicitly when they lack them.
         */
        fun openProductFromCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openDeliveryInfo(): NavDirections =
            NavigationRoutes.openDeliveryInfo()

        /**
         * Same reviews factory as openProductReviews.
         */
        fun openProductOpinions(
            productId: String
        ): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        /**
         * Returns go to the contact destination.
         */
        fun openReturns(): NavDirections =
            NavigationRoutes.contact()

        fun openProductVideos(
            productId: String
        ): NavDirections =
            NavigationRoutes.openProductVideos(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * Takes the data of the ProductVariants route as the starting point, plus the requesting
         * fragment, and forwards both.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProductsView(
            viewType: ProductsViewType
        ): NavDirections =
            NavigationRoutes.products(viewType)

        fun openDepartmentHours(
            departmentName: String,
            openingHours: String
        ): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openStores(): NavDirections =
            NavigationRoutes.openStores()

        /**
         * Uses the dotpayTarget factory, unlike openDotpayPayment and openDotpayResult: it needs
         * full options and a request target but no order id.
         */
        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openPaymentOptions(): NavDirections =
            NavigationRoutes.openPayments()

        /**
         * Resolves to the home page like the other entries without a dedicated route.
         */
        fun openEvdaLia(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin, and the
         * back target is an OnLoginBackTo rather than a RedirectTo.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openRegistration(): NavDirections =
            NavigationRoutes.openRegister()

        /**
         * FAQ shares the help destination with openHelp.
         */
        fun openFaq(): NavDirections =
            NavigationRoutes.openHelp()
    }
}

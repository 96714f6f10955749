/*
 * Builds androidx Navigation NavDirections for dialogs and screens reached from notifications, by
 * passing typed arguments on to a matching builder in NavigationRoutes. The functions keep no
 * state and do not depend on each other, so they can be called in any order. Most of them forward
 * their parameters unchanged. A few add a fixed argument: ProductViewType.Product wraps a product
 * id, ProductsViewType.LastWatched is used for the recent screen, and the private ZERO is the
 * default rating. Several differently named functions call the same NavigationRoutes builder, so
 * they lead to the same destination.
 */
package pl.velvirix.ui.feature.notifications.dialogs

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
 * The private constructor means DialogRoutes is never instantiated, so every route is reached
 * through the companion, for example DialogRoutes.openCategory(id).
 */
class DialogRoutes private constructor() {

    /**
     * Naming the companion Factory lets callers also write DialogRoutes.Factory.openCategory(id).
     * It also holds the private ZERO constant used by openRoute.
     */
    companion object Factory {

        /**
         * The order id and the starting route inside the payment dialog are passed on together, so
         * the dialog opens on the given step for that order.
         */
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * listEventLocation defaults to null, so a caller that has no list context can pass only
         * the view type.
         */
        fun openProductsView(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        fun openCategories(
            screenContent: CategoriesScreenContent,
        ): NavDirections =
            NavigationRoutes.categories(screenContent)

        fun openFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        /**
         * The requestingFragment value travels with the product data. This lets the count screen
         * tell which caller asked for it.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        /**
         * This builds the same direction as openHelpScreen, because both call
         * NavigationRoutes.openHelp().
         */
        fun openWarrantyScreen(): NavDirections =
            NavigationRoutes.openHelp()

        fun openDeliveryScreen(): NavDirections =
            NavigationRoutes.openDeliveryInfo()

        /**
         * The box id is passed on as given, and no range check is made here.
         */
        fun openBox(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * The product id is wrapped in ProductViewType.Product and sent to the same builder as
         * openProductsView. The result therefore matches
         * openProductsView(ProductViewType.Product(productId)) with a null event location.
         */
        fun openProductBrand(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openProductsList(
            viewType: ProductsViewType,
        ): NavDirections =
            NavigationRoutes.products(viewType)

        /**
         * searchInputTransitionData is optional and defaults to null. Callers that have no input
         * transition to pass on can leave it out.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        fun openSearchScreen(): NavDirections =
            NavigationRoutes.openSearch()

        /**
         * The displayed availability text and its tooltip are passed in together with the product
         * id, so the dialog shows the strings the caller already has.
         */
        fun openAvailabilityInfo(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        fun openDescriptionEditor(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        fun openSupportScreen(): NavDirections =
            NavigationRoutes.contact()

        /**
         * The return type here is inferred from NavigationRoutes.openMainScreen().
         * openLandingScreen and openHomeScreen make the same call but declare NavDirections.
         */
        fun openMainScreen() = NavigationRoutes.openMainScreen()

        fun openLandingScreen(): NavDirections =
            NavigationRoutes.openMainScreen()

        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        /**
         * Like openProductDescription below, this has no declared return type, so the type comes
         * from the NavigationRoutes call it delegates to.
         */
        fun openProductSpecs(productId: String) = NavigationRoutes.openProductSpecs(productId)

        fun openProductDescription(productId: String) =
            NavigationRoutes.openProductDescription(productId)

        /**
         * This builds the same direction as openProductBrand: a ProductViewType.Product for the id
         * and no event location.
         */
        fun openProductWarranty(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openProductDelivery(productId: String): NavDirections =
            NavigationRoutes.productShipments(productId)

        /**
         * This calls the same builder as openProductAvailability, so the two functions give the
         * same direction for a given product id.
         */
        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openProductAvailability(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        /**
         * The initial data for the variants route and the requesting fragment are forwarded
         * together, so the variants screen starts from that data and knows its caller.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        /**
         * Nullable listEventLocation, campaignId and experienceId have no defaults here, so
         * callers must pass null explicitly when they have none. All five values are forwarded in
         * the order they are declared.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = NavigationRoutes.productInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId,
        )

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        /**
         * There are four overloads of NavigationRoutes.news. This one takes an id, a type and a
         * base URL. openNews passes only the id and type, openNewsList only the type and base URL,
         * and openNewsDetails only the id.
         */
        fun openNewsWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNews(
            newsId: String,
            newsType: NewsType,
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsList(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openPromotionsScreen(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * promotionCoupon may be null, and it is forwarded as is together with the product id.
         */
        fun openPromotionCoupon(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * openTermsScreen and openRegulationsScreen both call openTermsOfService(), so they give
         * the same direction.
         */
        fun openTermsScreen(): NavDirections =
            NavigationRoutes.openTermsOfService()

        fun openRegulationsScreen(): NavDirections =
            NavigationRoutes.openTermsOfService()

        fun openPaymentsScreen(): NavDirections =
            NavigationRoutes.openPaymentHelp()

        /**
         * Two builders handle default data. This one starts the default-data flow at a given
         * DefaultDataRoute. openDefaultData below is chosen by a DefaultDataType together with the
         * requesting fragment.
         */
        fun openDefaultDataRoute(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openProfileScreen(): NavDirections =
            NavigationRoutes.profile()

        /**
         * This shares NavigationRoutes.promotions() with openPromotionsScreen, so coupons and
         * promotions lead to the same destination.
         */
        fun openCouponsScreen(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * openWishlistScreen and openFavoritesScreen both call shoppingLists(). To open a single
         * list, use openShoppingList with its id.
         */
        fun openWishlistScreen(): NavDirections =
            NavigationRoutes.shoppingLists()

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openInstallment(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        /**
         * producerWarrantyLengthMonths is an Int count of months, passed on as given, together
         * with the variant and the document link.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.insurance(
            insuranceVariant, documentLink, producerWarrantyLengthMonths
        )

        /**
         * openCheckoutScreen and openCheckoutSummary both call openCheckout(), so the summary is
         * not a separate destination here.
         */
        fun openCheckoutScreen(): NavDirections =
            NavigationRoutes.openCheckout()

        fun openCheckoutSummary(): NavDirections =
            NavigationRoutes.openCheckout()

        /**
         * A fixed view type is passed. The result equals
         * openProductsList(ProductsViewType.LastWatched).
         */
        fun openRecentScreen(): NavDirections =
            NavigationRoutes.products(ProductsViewType.LastWatched)

        fun openAboutScreen(): NavDirections =
            NavigationRoutes.openAbout()

        fun openCartSummary(): NavDirections =
            NavigationRoutes.openBasket()

        fun openHelpScreen(): NavDirections =
            NavigationRoutes.openHelp()

        fun openCompareScreen(): NavDirections =
            NavigationRoutes.comparator()

        fun openOrdersScreen(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * Both payment values default to null, so a call with only an order id is allowed. For
         * example, openDotpayPayment("42") forwards "42", null and null.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * Every argument after orderId has a default. The two flags start as false, so
         * openDotpayRequest(id) forwards id, null, null, false and false.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = NavigationRoutes.dotpayRequest(
            orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled
        )

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openOrderDetails(
            orderId: String,
            orderNumber: String,
        ): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.productQuestion(
            productBasicData, questionData, questionProductId, forHotShot
        )

        /**
         * defaultRating defaults to ZERO (0), and both flags default to false. So openRoute(id)
         * forwards id, 0, false and false to productEvaluation.
         */
        fun openRoute(
            productId: String,
            defaultRating: Int = ZERO,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.productEvaluation(
            productId,
            defaultRating,
            withCode,
            fromMyComments,
        )

        /**
         * The view type is forwarded with the basic product data and a separate questionProductId,
         * so the ask or answer screen gets all three from the caller.
         */
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        /**
         * showBiometricPrompt defaults to true. A caller has to pass false on purpose for the
         * login route to be built without it.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * Unlike openLogin, which takes a RedirectTo, this takes an OnLoginBackTo target and an
         * allowRedirectionResult flag that has no default.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * This calls profile(), as openProfileScreen does, so the account and profile screens give
         * the same direction.
         */
        fun openAccountScreen(): NavDirections =
            NavigationRoutes.profile()

        fun openSettingsScreen(): NavDirections =
            NavigationRoutes.settings()

        fun openFavoritesScreen(): NavDirections =
            NavigationRoutes.shoppingLists()

        /**
         * This shares openBasket() with openCartSummary, so the cart screen and the cart summary
         * give the same direction.
         */
        fun openCartScreen(): NavDirections =
            NavigationRoutes.openBasket()

        fun openBrandsScreen(): NavDirections =
            NavigationRoutes.group()

        fun openStoresScreen(): NavDirections =
            NavigationRoutes.openStores()

        /**
         * Two web builders exist. This one passes a ready WebModelInitParams object.
         * openWebDocument below builds its direction from separate values.
         */
        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        /**
         * title and fileName default to null and showTabBar to true. So openWebDocument(url)
         * forwards url, null, null and true to webPage.
         */
        fun openWebDocument(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openContactScreen(): NavDirections =
            NavigationRoutes.contact()

        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        /**
         * Both Boolean flags are required here, so every caller decides whether unaccepted
         * consents lead to a logout and whether the account is connected.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openHomeScreen(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * orderPrice is a Float and is forwarded unchanged, without rounding or formatting,
         * together with the transfer title.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        /**
         * This holds the default rating used by openRoute. It is private, so it is visible only
         * inside DialogRoutes.
         */
        private const val ZERO = 0
    }
}

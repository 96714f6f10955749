/*
 * Gathers navigation entry points as one-line functions, each passing its arguments unchanged to a
 * NavigationRoutes function and returning whatever that call returns. The private constructor
 * leaves the companion object Factory as the only way in, so callers write
 * ForceLogoutRoutes.openX(...). No function keeps state or checks its input, so calls can come in
 * any order, and all validation, null handling and route building happen inside NavigationRoutes.
 * Several differently named functions lead to the same target, such as the help, home page,
 * promotions, contact, orders list, box and reviews routes.
 */
package pl.velvirix.feature.profile.force_logout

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

class ForceLogoutRoutes private constructor() {

    /**
     * Every return type here is inferred from the NavigationRoutes function being called. If a
     * NavigationRoutes signature changes, the type that callers get from this object changes with
     * it, with no edit needed here.
     */
    companion object Factory {
        fun openAccount() = NavigationRoutes.profile()

        /**
         * Arguments are forwarded by position in the same order as the parameters. If
         * NavigationRoutes.search reorders its two String parameters, calls here still compile but
         * swap query and groupId. searchInputTransitionData defaults to null.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        fun openDescriptionDialog(description: String, name: String) = NavigationRoutes.descriptionDialog(description, name)

        fun openFilter(initialRoute: FilterRoutes) = NavigationRoutes.filter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData) = NavigationRoutes.emailRecommendations(data)

        /**
         * openWelcome and openStart both call openHomePage, so callers get the same route from
         * either name.
         */
        fun openWelcome() = NavigationRoutes.openHomePage()

        /**
         * Calls openHelp, just like openHelp, openReturns and openGuides. These four names build
         * one route, and no loyalty-specific destination is selected.
         */
        fun openLoyaltyInfo() = NavigationRoutes.openHelp()

        /**
         * openOrders and openTransfers both go to ordersList, so a transfers caller lands on the
         * same list.
         */
        fun openOrders() = NavigationRoutes.ordersList()

        fun openShoppingList(
            shoppingListId: String,
        ) = NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) = NavigationRoutes.installmentDialog(initialRoute)

        /**
         * Calls shoppingLists() with no argument and so reaches every list, unlike
         * openShoppingList above, which targets a single list by shoppingListId.
         */
        fun openWishlist() = NavigationRoutes.shoppingLists()

        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ) = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) = NavigationRoutes.shoppingListsDialog(initialRoute)

        /**
         * openCart and openBasket both forward to NavigationRoutes.openBasket.
         */
        fun openCart() = NavigationRoutes.openBasket()

        /**
         * Only orderId is required. A call such as openDotpayPayment("42") forwards ("42", null,
         * null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ) = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openCheckout() = NavigationRoutes.openCheckout()

        /**
         * showBiometricPrompt defaults to true, so a caller must pass false explicitly to leave it
         * out.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ) = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The Float price is passed as is, with no rounding or formatting here.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ) = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String) = NavigationRoutes.category(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ) = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebView(
            initParams: WebModelInitParams,
        ) = NavigationRoutes.webModel(initParams)

        fun openSettings() = NavigationRoutes.settings()

        fun openHelp() = NavigationRoutes.openHelp()

        /**
         * Four functions reach NavigationRoutes.news, and Kotlin picks the overload by argument
         * count and types: (id) here, (id, type) and (id, type, baseUrl) below, and (type,
         * baseUrl) in openNewsOnWebsite, which has no id.
         */
        fun openNews(newsId: String) = NavigationRoutes.news(newsId)

        fun openNewsItem(
            newsId: String,
            newsType: NewsType,
        ) = NavigationRoutes.news(newsId, newsType)

        fun openNewsItemOnWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ) = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNewsOnWebsite(
            newsType: NewsType,
            websiteBaseUrl: String,
        ) = NavigationRoutes.news(newsType, websiteBaseUrl)

        /**
         * openBoxes and openBoxDetails both call box() with no argument. Only openBox chooses a
         * specific box, through initialBoxId.
         */
        fun openBoxes() = NavigationRoutes.box()

        fun openBoxDetails() = NavigationRoutes.box()

        fun openCompare() = NavigationRoutes.comparator()

        fun openBox(initialBoxId: Int) = NavigationRoutes.boxById(initialBoxId)

        /**
         * Forwards to dotpayRequest, not to dotpayPayment as openDotpayPayment does. With only an
         * order id, openDotpayResult("42") forwards ("42", null, null, false, false).
         */
        fun openDotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ) = NavigationRoutes.dotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled,
        )

        /**
         * Both identifiers are Strings passed in this order, so swapping them at a call site still
         * compiles.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String,
        ) = NavigationRoutes.order(orderId, orderNumber)

        fun openReturns() = NavigationRoutes.openHelp()

        fun openStart() = NavigationRoutes.openHomePage()

        /**
         * title and fileName default to null and showTabBar to true. The call openWebPage(url)
         * forwards (url, null, null, true).
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ) = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openPrivacy() = NavigationRoutes.openPrivacy()

        /**
         * defaultRating defaults to 0 and both flags to false. All four values pass through
         * unchanged.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ) = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation is optional and forwarded as null when left out.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ) = NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so every caller has to pass it, even if
         * only as null.
         */
        fun openPromotion(
            productId: String,
            promotionCoupon: String?,
        ) = NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        /**
         * Receives the starting route of the additional services flow and forwards it unchanged.
         */
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) = NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ) = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ) = NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ) = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openBasket() = NavigationRoutes.openBasket()

        fun openProductSpecs(productId: String) = NavigationRoutes.openProductSpecs(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ) = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * Despite the price wording, this calls NavigationRoutes.openProductOffers with the
         * product id.
         */
        fun openProductPrice(productId: String) = NavigationRoutes.openProductOffers(productId)

        fun openCategories(screenContent: CategoriesScreenContent) = NavigationRoutes.categories(screenContent)

        /**
         * commentId has to be given, possibly as null, while isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ) = NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) = NavigationRoutes.photo(photoUrl)

        /**
         * openCampaigns, openCoupons and openCampaignList all call promotions(), so the three
         * names reach one route.
         */
        fun openCampaigns() = NavigationRoutes.promotions()

        fun openProductPhoto(
            productId: String,
            initialPhotoUrl: String,
        ) = NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openAbout() = NavigationRoutes.openAbout()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ) = NavigationRoutes.productCount(productData, requestingFragment)

        /**
         * openContact and openSupport both forward to contact().
         */
        fun openContact() = NavigationRoutes.contact()

        /**
         * Forwards to productAvailabilityInDepartments, which is a different call from
         * productAvailability used by openProductAvailability.
         */
        fun openProductStock(productId: String) = NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openDelivery() = NavigationRoutes.openDeliveryInfo()

        /**
         * Forwards to productShipments with the product id.
         */
        fun openProductDelivery(productId: String) = NavigationRoutes.productShipments(productId)

        fun openPayments() = NavigationRoutes.openPayments()

        /**
         * openProductRatings and openProductReviews both call openProductReviews with the same id.
         * openProductRating above goes to productEvaluation instead.
         */
        fun openProductRatings(productId: String) = NavigationRoutes.openProductReviews(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ) = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openGuides() = NavigationRoutes.openHelp()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) = NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * The three nullable parameters have no defaults, so callers must pass each one
         * explicitly, and all five values are forwarded in declaration order.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ) = NavigationRoutes.productInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId,
        )

        fun openCoupons() = NavigationRoutes.promotions()

        fun openProductReviews(productId: String) = NavigationRoutes.openProductReviews(productId)

        fun openCampaignList() = NavigationRoutes.promotions()

        /**
         * Wraps the id in ProductViewType.Product and passes a null event location.
         * openProductSimilar("7") therefore matches openProductList(ProductViewType.Product("7")).
         */
        fun openProductSimilar(productId: String) = NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ) = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * The starting data type is nested in ProductVariantsRoutes, so a change to that nested
         * class changes this parameter.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) = NavigationRoutes.departmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType) = NavigationRoutes.products(viewType)

        /**
         * Opening hours arrive as one preformatted String and are not parsed here.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ) = NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openStores() = NavigationRoutes.openStores()

        /**
         * Forwards to dotpayTarget, the third NavigationRoutes function used by the Dotpay entry
         * points here.
         */
        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ) = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * Same target as openOrders: NavigationRoutes.ordersList().
         */
        fun openTransfers() = NavigationRoutes.ordersList()

        fun openMyComments() = NavigationRoutes.myComments()

        /**
         * Unlike openLogin, this takes an OnLoginBackTo in place of RedirectTo and calls
         * loginBack. Here allowRedirectionResult has no default.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openNotifications() = NavigationRoutes.notifications()

        /**
         * Alias of openContact, both calling NavigationRoutes.contact().
         */
        fun openSupport() = NavigationRoutes.contact()
    }
}

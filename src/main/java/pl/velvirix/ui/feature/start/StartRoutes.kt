/*
 * Gathers the app's navigation entry points behind screen-oriented names, each a single call into
 * NavigationRoutes whose result is handed back to the caller as is. StartRoutes holds no state, so
 * its functions can be called in any order and from any caller. Several names are aliases that
 * reach the same NavigationRoutes function, and four of them pick different overloads of
 * NavigationRoutes.news by argument count and type. Optional behaviour comes from Kotlin default
 * arguments declared here, which are filled in before NavigationRoutes is called, so
 * NavigationRoutes's own defaults for those parameters are never used.
 */
package pl.velvirix.ui.feature.start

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
 * The private constructor means this type is never instantiated, so every route is reached through
 * the companion, as StartRoutes.openCartScreen(). Each function only forwards its arguments to
 * NavigationRoutes and adds no checks. Empty ids, null optionals and zero or negative
 * numbers reach NavigationRoutes unchanged.
 */
class StartRoutes private constructor() {

    companion object {

        fun openMainScreen() =
            NavigationRoutes.openMainScreen()

        /**
         * openHomeScreen reaches openHomePage and openMainScreen above reaches openMainScreen, two
         * separate NavigationRoutes functions, so the two names are not aliases of each other.
         */
        fun openHomeScreen() =
            NavigationRoutes.openHomePage()

        /**
         * The welcome screen is reached through NavigationRoutes.openRoot rather than a function
         * with a welcome-specific name.
         */
        fun openWelcomeScreen() =
            NavigationRoutes.openRoot()

        /**
         * Unlike the other routes, the arguments go to NavigationRoutes by position, so they must stay
         * in NavigationRoutes's parameter order. Omitting showBiometricPrompt passes true, so a caller
         * that must skip the prompt has to pass false.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ) = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * Unlike openLogin, this variant takes an OnLoginBackTo target instead of a RedirectTo and
         * has no biometric flag. allowRedirectionResult has no default, so every caller must
         * decide it.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ) = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * Shares NavigationRoutes.openHelp with openHelpScreen, openFaqScreen and openGuideScreen
         * further down.
         */
        fun openLoginHelp() =
            NavigationRoutes.openHelp()

        fun openRegisterScreen() =
            NavigationRoutes.openRegister()

        fun openCategories(screenContent: CategoriesScreenContent) =
            NavigationRoutes.categories(screenContent)

        /**
         * Takes a single category id, whereas openCategories above takes a whole
         * CategoriesScreenContent.
         */
        fun openCategory(categoryId: String) =
            NavigationRoutes.category(categoryId)

        /**
         * query and groupId are both String, and the named arguments keep them from being swapped
         * if NavigationRoutes reorders its parameters. searchInputTransitionData defaults to null for
         * callers that have no transition data to hand over.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ) = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        fun openPhotoViewer(photoUrl: String) =
            NavigationRoutes.photo(photoUrl)

        /**
         * commentId is nullable but has no default, so callers must pass null explicitly when
         * there is no comment. isHotShot passes false when omitted.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ) = NavigationRoutes.comments(productId, commentId, isHotShot)

        /**
         * Three String parameters are forwarded by position, so a caller that swaps
         * availabilityText and availabilityTooltip still compiles.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ) = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * A null promotionCoupon is forwarded as null. No fallback value is substituted here.
         */
        fun openPromotionCoupon(productId: String, promotionCoupon: String?) =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * Recently viewed products are reached through NavigationRoutes.openSearchHistory, not
         * through a route of their own.
         */
        fun openRecentlyViewed() =
            NavigationRoutes.openSearchHistory()

        fun openProductDetails(productId: String) =
            NavigationRoutes.openProductDetailsInfo(productId)

        /**
         * The three trailing nullable parameters have no defaults. For example, a caller without
         * tracking data writes openProductInBox(id, false, null, null, null).
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) = NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes.additionalServices(initialRoute)

        fun openOrdersScreen() =
            NavigationRoutes.ordersList()

        /**
         * orderId and orderNumber are both String and positional, so mixing them up at the call
         * site is not caught by the compiler.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ) = NavigationRoutes.order(orderId, orderNumber)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.installmentDialog(initialRoute)

        /**
         * The order id is passed separately from the BlikPaymentDialogRoute, so the dialog's
         * starting route and the order it pays for are chosen independently.
         */
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ) = NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ) = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * producerWarrantyLengthMonths is an Int count of months, forwarded with no conversion; 24
         * reaches NavigationRoutes as 24.
         */
        fun openInsuranceDialog(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ) = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openFilters(initialRoute: FilterRoutes) =
            NavigationRoutes.filter(initialRoute)

        /**
         * description comes before name here, and the named arguments keep them matched even if
         * NavigationRoutes lists them in the other order.
         */
        fun openNamedDialog(
            description: String,
            name: String
        ) = NavigationRoutes.descriptionDialog(description, name)

        fun openCheckoutScreen() =
            NavigationRoutes.openCheckout()

        /**
         * orderPrice is a Float and passes through with no rounding or formatting applied here.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ) = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        /**
         * openCartScreen and openBasketScreen below both call NavigationRoutes.openBasket, so
         * either name reaches the same route.
         */
        fun openCartScreen() =
            NavigationRoutes.openBasket()

        fun openBasketScreen() =
            NavigationRoutes.openBasket()

        fun openWishlistScreen() =
            NavigationRoutes.openWishlist()

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openShoppingListDetails(shoppingListId: String) =
            NavigationRoutes.shoppingList(shoppingListId)

        /**
         * openAccountScreen and openProfileScreen both call NavigationRoutes.profile.
         */
        fun openAccountScreen() =
            NavigationRoutes.profile()

        fun openProfileScreen() =
            NavigationRoutes.profile()

        fun openPaymentScreen() =
            NavigationRoutes.openPayments()

        /**
         * Takes a data type and the requesting fragment, while openDefaultDataDialog below takes a
         * DefaultDataRoute and calls a different NavigationRoutes function.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ) = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.defaultDataRoute(initialRoute)

        fun openLoyaltyScreen() =
            NavigationRoutes.openLoyaltyProgram()

        fun openNotificationsScreen() =
            NavigationRoutes.notifications()

        /**
         * The four news functions call NavigationRoutes.news overloads chosen by arguments.
         * openNews("12") uses the one-argument overload, openNewsItem adds a NewsType,
         * openNewsItemWithBaseUrl adds a base URL as well, and openNewsType passes a NewsType
         * first with no id.
         */
        fun openNews(newsId: String) =
            NavigationRoutes.news(newsId)

        fun openNewsItem(
            newsId: String,
            newsType: NewsType
        ) = NavigationRoutes.news(newsId, newsType)

        fun openNewsItemWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ) = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * Starts with NewsType instead of an id, so the compiler resolves it to a news overload
         * distinct from the three above.
         */
        fun openNewsType(
            newsType: NewsType,
            websiteBaseUrl: String
        ) = NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openSettingsScreen() =
            NavigationRoutes.settings()

        fun openRegulationsScreen() =
            NavigationRoutes.openRules()

        fun openPrivacyScreen() =
            NavigationRoutes.openPrivacy()

        /**
         * Takes prepared WebModelInitParams and calls webModel, whereas openWebView further down
         * builds its route from a raw URL through webPage.
         */
        fun openWebPage(initParams: WebModelInitParams) =
            NavigationRoutes.webModel(initParams)

        /**
         * Same NavigationRoutes.openHelp call as openLoginHelp, openFaqScreen and openGuideScreen,
         * so a change to that function affects all four entry points.
         */
        fun openHelpScreen() =
            NavigationRoutes.openHelp()

        fun openAboutScreen() =
            NavigationRoutes.openAbout()

        fun openFaqScreen() =
            NavigationRoutes.openHelp()

        fun openGuideScreen() =
            NavigationRoutes.openHelp()

        /**
         * openLegalScreen and openTermsScreen both call NavigationRoutes.openTerms.
         */
        fun openLegalScreen() =
            NavigationRoutes.openTerms()

        fun openTermsScreen() =
            NavigationRoutes.openTerms()

        fun openContactScreen() =
            NavigationRoutes.contact()

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes.emailRecommendations(data)

        fun openSupportScreen() =
            NavigationRoutes.openSupport()

        /**
         * Origin and target are separate types, so the compiler rejects swapping them.
         */
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ) = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * The two adjacent Booleans are forwarded by position, so a caller that swaps
         * logoutOnUnacceptedConsents and accountConnected still compiles. Named arguments at the
         * call site keep them apart.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        /**
         * From here on the return type is written out as NavDirections, while the functions above infer
         * theirs from the NavigationRoutes call. If a NavigationRoutes function's return type changes, the inferred
         * ones change with it silently, but these stop compiling until the declaration is updated.
         * The defaults here (rating 0, both flags false) always win over any default NavigationRoutes
         * declares, because every argument is passed explicitly.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * forHotShot has no default here, unlike isHotShot in openProductComment, so every caller
         * must state it.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openCompareScreen(): NavDirections =
            NavigationRoutes.comparator()

        /**
         * Calls NavigationRoutes.product with a ProductViewType, which is separate from
         * openProductsView's products call that takes ProductsViewType.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

        /**
         * Both parameters are String and forwarded by position, so productId must come first.
         */
        fun openProductPhoto(
            productId: String,
            initialPhotoUrl: String
        ): NavDirections = NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        /**
         * Stock is shown through productAvailabilityInDepartments, separate from the
         * productAvailability route used by openProductAvailability.
         */
        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        /**
         * openProductSimilar and openProductAccessories below call this same NavigationRoutes
         * function with the same productId, so a change to its parameters affects all three.
         */
        fun openProductOffers(productId: String): NavDirections =
            NavigationRoutes.openProductOffers(productId)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * departmentName and openingHours are both String and positional, and the call goes to
         * NavigationRoutes.departmentHours.
         */
        fun openDepartmentInfo(
            departmentName: String,
            openingHours: String
        ): NavDirections = NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openStoresScreen(): NavDirections =
            NavigationRoutes.openStores()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

        /**
         * Only orderId is required. openDotpayRequest("A1") forwards ("A1", null, null, false,
         * false).
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections = NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * With only an order id, openDotpayPayment("A1") forwards ("A1", null, null), leaving both
         * payment options and status unset.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        /**
         * The box id is an Int, while every other id in this object is a String.
         */
        fun openBox(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * showTabBar passes true when omitted. openWebView(url) forwards (url, null, null, true).
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openProductsView(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        /**
         * The starting route data is the nested ProductVariants.Data type, paired with the
         * fragment that asked for the variants.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openProductSimilar(productId: String): NavDirections =
            NavigationRoutes.openProductOffers(productId)

        fun openProductAccessories(productId: String): NavDirections =
            NavigationRoutes.openProductOffers(productId)
    }
}

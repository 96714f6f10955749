/*
 * Builds navigation directions for the box warning screen through static factory functions, each
 * forwarding its arguments unchanged to a factory on NavigationRoutes and returning the resulting
 * NavDirections. Nothing is stored, and the private constructor blocks instances, so callers reach
 * every function through the companion object. Every argument is passed explicitly, so default
 * values declared here are the ones that take effect, not any defaults NavigationRoutes may
 * declare. Several functions delegate to the same NavigationRoutes factory, so changing that
 * factory changes every direction built from it.
 */
package pl.velvirix.feature.box_warning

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
 * Navigation directions available from the box warning screen; each one
 * delegates to the matching global route in [NavigationRoutes].
 */
class BoxWarningRoutes private constructor() {

    /**
     * Holds all factories; since BoxWarningRoutes itself cannot be created, callers write
     * BoxWarningRoutes.openX() and get a fresh NavDirections on each call.
     */
    companion object {
        fun openMainScreen(): NavDirections = NavigationRoutes.openMainScreen()

        /**
         * searchInputTransitionData defaults to null and is always forwarded, so
         * openSearchResults(query, groupId, fragment) passes null as the fourth argument to
         * NavigationRoutes.search.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections = NavigationRoutes.search(
            query,
            groupId,
            requestingFragment,
            searchInputTransitionData
        )

        /**
         * Both parameters are String and are forwarded positionally as description, then name, so
         * swapping them at a call site still compiles but shows the values the wrong way round.
         */
        fun openNamedDescription(
            description: String,
            name: String
        ): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilter(
            initialRoute: FilterRoutes
        ): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun openEmailRecommendations(
            data: SendEmailRecommendationsData
        ): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun openSettings(): NavDirections =
            NavigationRoutes.settings()

        fun openAccountSettings(): NavDirections =
            NavigationRoutes.openAccountSettings()

        /**
         * openOnboarding and openFaq also return NavigationRoutes.openHelp(), so these three
         * functions build the same direction.
         */
        fun openHelpCenter(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * The id goes through as given; an empty or unknown id is not checked here and reaches
         * NavigationRoutes.shoppingList unchanged.
         */
        fun openShoppingListDetails(
            shoppingListId: String
        ): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        /**
         * openBasket and openBasketSummary also call NavigationRoutes.openBasket(), so they yield
         * the same destination as this function.
         */
        fun openCartReview(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * producerWarrantyLengthMonths is a plain Int count of months passed without range checks,
         * so zero or negative values reach NavigationRoutes.insurance as given.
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

        /**
         * openOrdersHistory delegates to the same NavigationRoutes.ordersList(), so both functions
         * open the same screen.
         */
        fun openOrdersList(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * Both optional payment values default to null, so openDotpayPayment(orderId) forwards
         * (orderId, null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openLoginScreen(): NavDirections =
            NavigationRoutes.settings()

        /**
         * showBiometricPrompt defaults to true, so a caller that omits it forwards true; passing
         * false is the only way to turn the prompt off from here.
         */
        fun openLoginWithRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float and is forwarded without rounding or validation, together with the
         * transfer title.
         */
        fun openOrderPriceTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebScreen(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        fun openPromotions(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * The four news functions pick NavigationRoutes.news overloads by argument types: (String)
         * here, (String, NewsType) in openNewsByType, (String, NewsType, String) in
         * openNewsDetailsWithUrl and (NewsType, String) in openNewsList, so changing a parameter
         * type can make a call bind to another overload or stop compiling.
         */
        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        fun openNewsByType(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsDetailsWithUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * No news id is taken; leading with NewsType is what makes this call resolve to the
         * (NewsType, String) overload rather than one of the id-first overloads.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openStores(): NavDirections =
            NavigationRoutes.openStores()

        fun openBasket(): NavDirections =
            NavigationRoutes.openBasket()

        fun openWishlist(): NavDirections =
            NavigationRoutes.openWishlist()

        /**
         * The Int box id is forwarded as is; no lookup or range check happens here.
         */
        fun openBoxById(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * With only orderId given this forwards (orderId, null, null, false, false); the two
         * Booleans sit next to each other, so swapping fromPayByLink and tPayCancelled at a call
         * site would still compile.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.dotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )

        fun openOrderNumberInfo(
            orderId: String,
            orderNumber: String
        ): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        fun openMyComments(): NavDirections =
            NavigationRoutes.myComments()

        fun openHomepage(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * title and fileName default to null and showTabBar to true, so openWebPage(url) forwards
         * (url, null, null, true).
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openRegistration(): NavDirections =
            NavigationRoutes.openRegister()

        /**
         * defaultRating defaults to 0 and both flags to false, so openProductRating(id) forwards
         * (id, 0, false, false); the rating value is not range-checked here.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null, so callers may omit it.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon may be null but has no default, so every caller must pass it, even when
         * there is no coupon.
         */
        fun openPriceAlert(
            productId: String,
            promotionCoupon: String?
        ): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * All four values are forwarded positionally; forHotShot has no default, so each caller
         * must state it.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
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

        /**
         * The three Strings are forwarded in order (product id, availability text, tooltip); a
         * mix-up between the two text values would compile unnoticed.
         */
        fun openAvailabilityTooltip(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openAddresses(): NavDirections =
            NavigationRoutes.openAddressList()

        /**
         * Wraps the id in ProductViewType.Product before calling NavigationRoutes.product;
         * openProductNotification, openProductPrice, openProductShare and openProductSummary build
         * the same direction the same way, while openProductList accepts any ProductViewType and
         * an event location.
         */
        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Builds a direction to another box warning screen, forwarding origin and target in that
         * order to NavigationRoutes.boxWarning.
         */
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductNotification(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable without a default, so callers pass null explicitly when no comment
         * is selected; isHotShot defaults to false.
         */
        fun openProductComments(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhotoViewer(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        fun openBasketSummary(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * initialPhotoUrl is forwarded with the product id and is not checked against that
         * product's photos here.
         */
        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String
        ): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openHotDeals(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * Both values are forwarded unchanged to NavigationRoutes.productCount.
         */
        fun openProductCountDialog(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        fun openAppSettings(): NavDirections =
            NavigationRoutes.settings()

        fun openProductPrice(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openOnboarding(): NavDirections =
            NavigationRoutes.openHelp()

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openProfile(): NavDirections =
            NavigationRoutes.profile()

        fun openProductShare(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Two default-data entry points exist: this one takes a DefaultDataType plus requesting
         * fragment, while openDefaultDataDialog takes a DefaultDataRoute and calls
         * NavigationRoutes.defaultDataRoute instead.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openOrdersHistory(): NavDirections =
            NavigationRoutes.ordersList()

        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute
        ): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * No parameter has a default, so every caller supplies all five; campaignId and
         * experienceId are adjacent String? values, so their order must match
         * NavigationRoutes.productInBox or the two ids swap silently.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        fun openSupport(): NavDirections =
            NavigationRoutes.openSupport()

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openPrivacy(): NavDirections =
            NavigationRoutes.openPrivacy()

        fun openProductSummary(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * The department id and requesting fragment are forwarded unchanged; no id validation
         * happens here.
         */
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * Takes the nested ProductVariantsRoutes.ProductVariants.Data type, not a general route,
         * and forwards it with the requesting fragment.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        /**
         * Only the requesting fragment is needed; it is forwarded unchanged.
         */
        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        /**
         * Both values are Strings forwarded as (name, hours), so their order at the call site
         * matters even though the compiler cannot catch a swap.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String
        ): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openTerms(): NavDirections =
            NavigationRoutes.openTerms()

        /**
         * Unlike openDotpayPayment, the payment options here are required and non-null and are
         * forwarded with the request target.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openRegulations(): NavDirections =
            NavigationRoutes.openRules()

        fun openDeliveryInfo(): NavDirections =
            NavigationRoutes.openDeliveryInfo()

        /**
         * Unlike openLoginWithRedirect, every argument is required, allowRedirectionResult
         * included, and the call goes to NavigationRoutes.loginBack with an OnLoginBackTo instead
         * of a RedirectTo.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * Takes no arguments and returns the direction from NavigationRoutes.contact().
         */
        fun openContact(): NavDirections =
            NavigationRoutes.contact()

        fun openFaq(): NavDirections =
            NavigationRoutes.openHelp()
    }
}

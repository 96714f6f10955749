/*
 * Maps navigation requests from the basket related-products screen to Jetpack Navigation
 * NavDirections objects that a NavController can navigate with. Each companion function takes the
 * screen's arguments, passes them to one NavigationRoutes function, and returns what that function
 * builds. The companion holds no state, so its functions can be called in any order and from any
 * number of callers. Several differently named entries resolve to the same NavigationRoutes call,
 * so an entry's name does not always match the destination it produces.
 */
package pl.velvirix.ui.feature.checkout.basket.related_products

import pl.velvirix.NavigationRoutes
import androidx.navigation.NavDirections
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
 * Never instantiated, because the constructor is private. Every builder in the companion forwards
 * its arguments unchanged to pl.velvirix.NavigationRoutes.factory, so the actual destination logic
 * lives there.
 */
class BasketRelatedProductsRoutes private constructor() {

    /**
     * Every builder is reached through the class name, because the private constructor leaves the
     * companion as the only entry point. No builder reads or writes shared fields.
     */
    companion object {

        /**
         * Takes no arguments, so any data on the checkout destination is decided inside
         * NavigationRoutes.openCheckout and not by the caller.
         */
        fun openCheckoutSummary(): NavDirections =
            NavigationRoutes.openCheckout()

        fun openCart(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * promotionCoupon is nullable and is passed on as given, so a null coupon reaches
         * NavigationRoutes.productCoupon unchanged.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * The whole WebModelInitParams object is handed over as one argument, so the caller sets
         * what the web screen receives when it builds initParams.
         */
        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        fun openProductsList(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        /**
         * NavigationRoutes.news is overloaded. This form takes only an id, while
         * openWebsiteCategory, openNewsArticle and openWebsiteArticle reach the two- and
         * three-argument forms, so the argument count and order pick the overload.
         */
        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        /**
         * questionProductId is separate from productBasicData, so the question can be tied to an
         * id that differs from the one carried inside productBasicData.
         */
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        /**
         * forHotShot has no default, so every caller must choose it. openComment carries a similar
         * isHotShot flag that defaults to false.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        /**
         * Resolves to the home page route. openNews, openPasswordReset, openCustomerService,
         * openStartup and openDefaultScreen give the same result, and each can be redirected by
         * changing only its own body.
         */
        fun openBrands(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * Unlike openDotpayPayment, where the options parameter is nullable and defaults to null,
         * options is required here.
         */
        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * Only url is required: openWebDocument(url) passes title = null, fileName = null and
         * showTabBar = true. title and fileName are both nullable Strings, so pass fileName by
         * name when title is omitted, or a positional call will put it in the title slot.
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * Wraps productId in ProductViewType.Product before calling the one-argument
         * NavigationRoutes.product. For the same id this yields the same directions as
         * openProductInstallments.
         */
        fun openProductSimilar(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Both the payment options and the status default to null, so openDotpayPayment(orderId)
         * builds the destination from the order id alone.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId,dotpayPaymentOptions, dotpayPaymentStatus)

        /**
         * openRegulations calls the same function, so both names give the same destination.
         */
        fun openTermsOfService(): NavDirections =
            NavigationRoutes.openTermsOfService()

        /**
         * The two Boolean flags are adjacent and positional, so swapping
         * logoutOnUnacceptedConsents and accountConnected still compiles. Named arguments keep
         * them apart.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        /**
         * Makes the same call as openWishlist, so both names yield the same directions.
         */
        fun openFavorites(): NavDirections =
            NavigationRoutes.openWishlist()

        /**
         * Two-argument news overload: a NewsType and a base URL, with no article id.
         */
        fun openWebsiteCategory(
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openPromotions(): NavDirections =
            NavigationRoutes.promotions()

        fun openRegulations(): NavDirections =
            NavigationRoutes.openTermsOfService()

        /**
         * producerWarrantyLengthMonths is a month count passed through unchecked, so zero or
         * negative values reach NavigationRoutes.insurance as given.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openPrivacyPolicy(): NavDirections =
            NavigationRoutes.openPrivacyPolicy()

        /**
         * The order is id, then type, the same as openWebsiteArticle without its base URL.
         * Reordering the arguments would select a different news overload or fail to compile.
         */
        fun openNewsArticle(
            newsId: String,
            newsType: NewsType
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        /**
         * commentId is nullable but has no default, so callers pass null explicitly when no single
         * comment is targeted. isHotShot defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        /**
         * openingHours is a ready-made String passed straight on. It is not parsed or validated
         * here.
         */
        fun openStoreHours(
            departmentName: String,
            openingHours: String
        ): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openAboutUs(): NavDirections =
            NavigationRoutes.openAbout()

        fun openMainScreen(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * openStoreFinder makes the same call.
         */
        fun openStores(): NavDirections =
            NavigationRoutes.openStores()

        /**
         * Three-argument news overload, in the order id, type, base URL. It shares its first two
         * parameters with openNewsArticle.
         */
        fun openWebsiteArticle(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openSettings(): NavDirections =
            NavigationRoutes.settings()

        /**
         * The variants flow starts from initialRouteData, the nested Data type of
         * ProductVariantsRoutes.ProductVariants. requestingFragment travels alongside it
         * unchanged.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        /**
         * Both arguments are non-null Strings given in the order description, then name, so
         * swapping them compiles without warning.
         */
        fun openDescriptionDialog(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        /**
         * initialBoxId is an Int, unlike the String ids used elsewhere. It goes to
         * NavigationRoutes.boxById unchanged.
         */
        fun openBoxesList(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        fun openPayment(): NavDirections =
            NavigationRoutes.openPayments()

        fun openNews(): NavDirections =
            NavigationRoutes.openHomePage()

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openPasswordReset(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * showBiometricPrompt defaults to true, so a call that omits it passes true to
         * NavigationRoutes.login.
         */
        fun openLoginWithRedirection(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * Resolves to NavigationRoutes.loginBack, with onLoginBackTo in place of a RedirectTo.
         * allowRedirectionResult has no default.
         */
        fun openRegister(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * openOrderConfirmation and openOrderHistory make the same ordersList call, so these three
         * names share one destination.
         */
        fun openOrders(): NavDirections =
            NavigationRoutes.ordersList()

        fun openProductPhotoGallery(
            productId: String,
            initialPhotoUrl: String
        ): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        /**
         * query, groupId and requestingFragment are required, while searchInputTransitionData
         * defaults to null. The trailing comma after it does not change how the function is
         * called.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        fun openWishlist(): NavDirections =
            NavigationRoutes.openWishlist()

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openDelivery(): NavDirections =
            NavigationRoutes.openDeliveryInfo()

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openCompare(): NavDirections =
            NavigationRoutes.comparator()

        /**
         * Resolves to the address list route, not an invoice-specific one.
         */
        fun openInvoices(): NavDirections =
            NavigationRoutes.openAddressList()

        /**
         * The price arrives as a Float and is forwarded without rounding or formatting, together
         * with the transfer title.
         */
        fun openBankTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        /**
         * Only productId is required: openProductComments(id) passes defaultRating = 0, withCode =
         * false and fromMyComments = false to NavigationRoutes.productEvaluation.
         */
        fun openProductComments(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        fun openProductFullDelivery(productId: String): NavDirections =
            NavigationRoutes.productShipments(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        /**
         * The last three parameters are nullable with no defaults, so a caller outside any tracked
         * list or campaign passes null for each one explicitly.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        /**
         * Routes to stock by department through NavigationRoutes.productAvailabilityInDepartments,
         * with the product id as the only input.
         */
        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openCustomerService(): NavDirections =
            NavigationRoutes.openHomePage()

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openProductOffers(productId: String): NavDirections =
            NavigationRoutes.openProductOffers(productId)

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * Only orderId is required: openDotpayResult(orderId) sends the id with null status, null
         * request type and false for both flags.
         */
        fun openDotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderConfirmation(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * Has the same body as openProductSimilar. The id is wrapped in ProductViewType.Product,
         * and nothing installment-specific is passed.
         */
        fun openProductInstallments(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openSendRecommendations(
            data: SendEmailRecommendationsData
        ): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openStartup(): NavDirections =
            NavigationRoutes.openHomePage()

        fun openHelp(): NavDirections =
            NavigationRoutes.openHelp()

        fun openOrderHistory(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * Takes a ready ProductViewType instead of an id and reaches the two-argument
         * NavigationRoutes.product. listEventLocation defaults to null.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        fun openDefaultScreen(): NavDirections =
            NavigationRoutes.openHomePage()

        fun openProfile(): NavDirections =
            NavigationRoutes.profile()

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        fun openStoreFinder(): NavDirections =
            NavigationRoutes.openStores()

        /**
         * Makes the same call as openProfile.
         */
        fun openAccount(): NavDirections =
            NavigationRoutes.profile()

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * This is the only builder without a declared return type. Kotlin infers it from
         * NavigationRoutes.blikPayment, so a change there changes this signature too.
         */
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes.blikPayment(orderId, initialRoute)
    }
}

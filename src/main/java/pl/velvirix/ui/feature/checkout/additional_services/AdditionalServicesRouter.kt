/*
 * Turns navigation requests from this checkout feature into destinations built by
 * NavigationRoutes. Callers name a screen by intent and get back whatever object NavigationRoutes
 * returns. The class has a private constructor and no fields, so all entry points live in the
 * companion object and are called statically. Each function is a single expression whose return
 * type is inferred from its NavigationRoutes call. Arguments pass through unchanged, or are
 * wrapped in a ProductViewType.Product for a few product entries. No state is shared, no call
 * order is needed, and several names lead to the same NavigationRoutes call.
 */
package pl.velvirix.ui.feature.checkout.additional_services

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
import pl.velvirix.ui.feature.default_data.dialogs.DefaultDataRoute
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductData

// Navigation directions reachable from this feature; each one delegates to NavigationRoutes.
class AdditionalServicesRouter private constructor() {

    /**
     * Keeping the functions in the companion lets call sites use
     * AdditionalServicesRouter.openX(...) directly, since the private constructor rules out
     * instances.
     */
    companion object {

        /**
         * The caller's AdditionalServicesRoute is forwarded unchanged and picks the starting
         * screen of the flow.
         */
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes
                .additionalServices(initialRoute)

        /**
         * This calls the same NavigationRoutes.openHelp() as openHelp below, so the FAQ and help
         * entries reach the same destination through this router.
         */
        fun openFaq() =
            NavigationRoutes
                .openHelp()

        /**
         * searchInputTransitionData defaults to null, so callers without transition data still get
         * a search destination. The four arguments are forwarded in their declared order.
         */
        fun openSearch(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ) =
            NavigationRoutes
                .search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Both parameters are String and keep the same order here and in descriptionDialog, so
         * swapping them at a call site would still compile.
         */
        fun openDescription(description: String, name: String) =
            NavigationRoutes
                .descriptionDialog(description, name)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes
                .emailRecommendations(data)

        fun openFilters(initialRoute: FilterRoutes) =
            NavigationRoutes
                .filter(initialRoute)

        fun openSettings() =
            NavigationRoutes
                .settings()

        fun openFavorites() =
            NavigationRoutes
                .openWishlist()

        fun openHelp() =
            NavigationRoutes
                .openHelp()

        fun openShoppingList(shoppingListId: String) =
            NavigationRoutes
                .shoppingList(shoppingListId)

        fun openShoppingLists() =
            NavigationRoutes
                .shoppingLists()

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes
                .installmentDialog(initialRoute)

        /**
         * producerWarrantyLengthMonths is an Int count of months passed through with no range
         * check here, so a value such as 0 or -1 reaches NavigationRoutes.insurance as given.
         */
        fun openInsurance(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int) =
            NavigationRoutes
                .insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes
                .shoppingListsDialog(initialRoute)

        /**
         * Both Dotpay arguments default to null, so openOrderPayment(orderId) alone is a valid
         * call. For the same order id, openPaymentStatus targets dotpayRequest instead of
         * dotpayPayment.
         */
        fun openOrderPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ) =
            NavigationRoutes
                .dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        /**
         * Invoices open through NavigationRoutes.openAddressList(), and this is the only call to
         * it in this router.
         */
        fun openInvoices() =
            NavigationRoutes
                .openAddressList()

        /**
         * openLanguage, openPasswordReset, openRecentlyViewed and openChangePassword all call
         * NavigationRoutes.openHomePage() with no arguments, so these four names share one
         * destination.
         */
        fun openLanguage() =
            NavigationRoutes
                .openHomePage()

        /**
         * showBiometricPrompt defaults to true, so a caller must pass false explicitly to request
         * login without it.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ) =
            NavigationRoutes
                .login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float forwarded as is, with no rounding here. For example, 149.99f
         * reaches orderTransfer unchanged, along with the transfer title.
         */
        fun openTransferDetails(orderPrice: Float, orderTransferTitle: String) =
            NavigationRoutes
                .orderTransfer(orderPrice, orderTransferTitle)

        fun openCategoryProducts(categoryId: String) =
            NavigationRoutes
                .category(categoryId)

        fun openWebModel(initParams: WebModelInitParams) =
            NavigationRoutes
                .webModel(initParams)

        /**
         * All three arguments are required and have no defaults, so each caller must decide both
         * the logout flag and the account-connected flag.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) =
            NavigationRoutes
                .missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openMyComments() =
            NavigationRoutes
                .myComments()

        /**
         * openMyOrders and openOrderHistory both call NavigationRoutes.ordersList(), so the two
         * names are interchangeable here.
         */
        fun openMyOrders() =
            NavigationRoutes
                .ordersList()

        /**
         * Four functions call differently shaped news overloads: id only; id and type; id, type
         * and base URL; and type and base URL with no id. Kotlin chooses the overload from
         * argument count and types at compile time.
         */
        fun openNews(newsId: String) =
            NavigationRoutes
                .news(newsId)

        fun openNewsDetails(newsId: String, newsType: NewsType) =
            NavigationRoutes
                .news(newsId, newsType)

        fun openNewsWebDetails(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes
                .news(newsId, newsType, websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes
                .news(newsType, websiteBaseUrl)

        fun openNotifications() =
            NavigationRoutes
                .notifications()

        fun openOrderHistory() =
            NavigationRoutes
                .ordersList()

        /**
         * openOrderReturns, openComplaints and openContact all call NavigationRoutes.contact()
         * with no arguments.
         */
        fun openOrderReturns() =
            NavigationRoutes
                .contact()

        /**
         * The box id is an Int, unlike the String ids used by the product, order and shopping list
         * functions.
         */
        fun openBox(initialBoxId: Int) =
            NavigationRoutes
                .boxById(initialBoxId)

        /**
         * Only orderId is required. The defaults give a null status, a null request type and false
         * for both flags, and all five values are passed positionally to dotpayRequest.
         */
        fun openPaymentStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) =
            NavigationRoutes
                .dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(orderId: String, orderNumber: String) =
            NavigationRoutes
                .order(orderId, orderNumber)

        fun openPasswordReset() =
            NavigationRoutes
                .openHomePage()

        /**
         * title and fileName default to null and showTabBar to true, so openWebView(url) calls
         * webPage(url, null, null, true).
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) =
            NavigationRoutes
                .webPage(url, title, fileName, showTabBar)

        fun openAbout() =
            NavigationRoutes
                .openAbout()

        /**
         * openAccount, openDeleteAccount and openEditProfile all call NavigationRoutes.profile(),
         * so none of them passes a sub-screen choice.
         */
        fun openAccount() =
            NavigationRoutes
                .profile()

        /**
         * defaultRating defaults to 0 and has no range check here, so any Int the caller gives
         * reaches productEvaluation. Both Boolean flags default to false.
         */
        fun openAddComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ) =
            NavigationRoutes
                .productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null, so callers that do not track the originating list
         * can omit it.
         */
        fun openProductView(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            NavigationRoutes
                .product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so a call without a coupon must pass
         * null explicitly.
         */
        fun openProductCoupon(productId: String, promotionCoupon: String?) =
            NavigationRoutes
                .productCoupon(productId, promotionCoupon)

        fun openQuestionAnswers(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ) =
            NavigationRoutes
                .productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ) =
            NavigationRoutes
                .askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPaymentDialog(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes
                .blikPayment(orderId, initialRoute)

        fun openAvailabilityInfo(productId: String, availabilityText: String, availabilityTooltip: String) =
            NavigationRoutes
                .productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * This calls shoppingLists(), the same as openShoppingLists, not boxById as openBox does.
         */
        fun openBoxList() =
            NavigationRoutes
                .shoppingLists()

        /**
         * openProductAccessories, openProductBundles, openProductQuestions, openRelatedProducts
         * and openProductSets each wrap the id in ProductViewType.Product and call
         * NavigationRoutes.product with only that argument. For a given id, all five pass
         * identical arguments.
         */
        fun openProductAccessories(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) =
            NavigationRoutes
                .boxWarning(requestOrigin, requestTarget)

        fun openProductBundles(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openCategories(screenContent: CategoriesScreenContent) =
            NavigationRoutes
                .categories(screenContent)

        /**
         * commentId is nullable with no default, while isHotShot defaults to false. All three are
         * forwarded to comments in their declared order.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false) =
            NavigationRoutes
                .comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) =
            NavigationRoutes
                .photo(photoUrl)

        fun openCart() =
            NavigationRoutes
                .openBasket()

        fun openProductGallery(productId: String, initialPhotoUrl: String) =
            NavigationRoutes
                .productPhoto(productId, initialPhotoUrl)

        fun openCheckout() =
            NavigationRoutes
                .openCheckout()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) =
            NavigationRoutes
                .productCount(productData, requestingFragment)

        fun openComplaints() =
            NavigationRoutes
                .contact()

        /**
         * This targets openProductDescription, while openDescription above takes raw text and a
         * name for descriptionDialog.
         */
        fun openProductDescription(productId: String) =
            NavigationRoutes
                .openProductDescription(productId)

        fun openContact() =
            NavigationRoutes
                .contact()

        fun openProductQuestions(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openCoupons() =
            NavigationRoutes
                .openCoupons()

        fun openRelatedProducts(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * This targets defaultData with a type and a requesting fragment. openDefaultDataDialog
         * below targets defaultDataRoute with a DefaultDataRoute from this app's default_data
         * dialogs package.
         */
        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) =
            NavigationRoutes
                .defaultData(defaultDataType, requestingFragment)

        fun openProductComparison() =
            NavigationRoutes
                .comparator()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes
                .defaultDataRoute(initialRoute)

        /**
         * This calls productInBox, not product. listEventLocation, campaignId and experienceId are
         * nullable but have no defaults, so every caller must pass all five arguments.
         */
        fun openProductDetails(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) =
            NavigationRoutes
                .productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openDelivery() =
            NavigationRoutes
                .openDelivery()

        /**
         * This targets openProductSpecs, a separate call from the openProductDescription used by
         * openProductDescription.
         */
        fun openProductSpecification(productId: String) =
            NavigationRoutes
                .openProductSpecs(productId)

        fun openDeleteAccount() =
            NavigationRoutes
                .profile()

        fun openProductSets(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) =
            NavigationRoutes
                .departmentDetails(departmentId, requestingFragment)

        /**
         * The initial route data must be the nested ProductVariantsRoutes.ProductVariants.Data
         * type, so other ProductVariantsRoutes values cannot be passed here.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) =
            NavigationRoutes
                .productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes
                .departmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType) =
            NavigationRoutes
                .products(viewType)

        fun openDepartmentOpeningHours(departmentName: String, openingHours: String) =
            NavigationRoutes
                .departmentHours(departmentName, openingHours)

        fun openPromotions() =
            NavigationRoutes
                .promotions()

        /**
         * options is non-null here, unlike the nullable Dotpay options in openOrderPayment, so
         * callers must already hold a DotpayPaymentOptions value.
         */
        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
            NavigationRoutes
                .dotpayTarget(options, dotpayRequestTarget)

        fun openRecentlyViewed() =
            NavigationRoutes
                .openHomePage()

        fun openEditProfile() =
            NavigationRoutes
                .profile()

        /**
         * Registration goes through loginBack instead of login. Unlike openLogin, none of its
         * parameters has a default, so allowRedirectionResult must always be supplied.
         */
        fun openRegistration(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ) =
            NavigationRoutes
                .loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * This is one of the four openHomePage() callers, together with openLanguage,
         * openPasswordReset and openRecentlyViewed.
         */
        fun openChangePassword() =
            NavigationRoutes
                .openHomePage()

        /**
         * This takes no arguments, so the scanner destination is decided entirely by
         * NavigationRoutes.scanner().
         */
        fun openScanner() =
            NavigationRoutes
                .scanner()
    }
}

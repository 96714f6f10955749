/*
 * Turns each navigation request from the shopping lists dialogs into a NavDirections value by
 * passing the caller's arguments, in the same order, to one NavigationRoutes function. The private
 * constructor means no instance can exist, so callers use the companion functions directly.
 * Nothing here keeps state, so the functions can be called in any order and any number of times.
 * Several functions share one target, and a few fix arguments themselves instead of taking them
 * from the caller. Changing what one function returns leaves the others that share its target
 * unchanged.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs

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
 * Navigation directions reachable from the shopping lists dialogs; every call is forwarded to [NavigationRoutes].
 */
class DialogRouter private constructor() {

    /**
     * The private constructor leaves these companion functions as the only way in. Each returns the
     * NavDirections of the matching NavigationRoutes function.
     */
    companion object {

        /**
         * When the caller leaves out searchInputTransitionData, null is what reaches
         * NavigationRoutes.search. query, groupId and requestingFragment are forwarded exactly as
         * given.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Builds the same directions as openStartPage, because both call openMainScreen.
         * Retargeting one of them does not move the other.
         */
        fun openHome(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * The parameters are declared description first and then name, and they are forwarded in
         * that order. A caller who passes the name first will swap the two values without any
         * compile error, because both are Strings.
         */
        fun openNameAndDescription(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun openSettings(): NavDirections =
            NavigationRoutes.settings()

        fun openAbout(): NavDirections =
            NavigationRoutes.openAbout()

        fun openCart(): NavDirections =
            NavigationRoutes.openBasket()

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openWishlist(): NavDirections =
            NavigationRoutes.openWishlist()

        /**
         * producerWarrantyLengthMonths is passed on as an Int. No range check or conversion
         * happens here, so a value of 0 or a negative value reaches NavigationRoutes.insurance
         * unchanged.
         */
        fun openInsuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openProfile(): NavDirections =
            NavigationRoutes.profile()

        /**
         * Only orderId is required. Both options and status default to null, so
         * openDotpayPayment("7") forwards ("7", null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openOrders(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * showBiometricPrompt defaults to true. A caller must pass false explicitly for false to
         * reach NavigationRoutes.login.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The Float price is forwarded without rounding or formatting, so any precision handling
         * happens at the destination.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        fun openHelp(): NavDirections =
            NavigationRoutes.openHelp()

        fun openContact(): NavDirections =
            NavigationRoutes.contact()

        /**
         * This is the one-argument overload of NavigationRoutes.news. The three functions below
         * reach the other overloads by adding newsType, adding websiteBaseUrl, or dropping the id.
         */
        fun openNews(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        fun openNewsOfType(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        /**
         * newsId, newsType and websiteBaseUrl are all required here, and they are forwarded in
         * that order to the three-argument news overload.
         */
        fun openNewsArticle(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * Uses the news overload that takes no id. openBlog reaches the same overload with its two
         * arguments fixed.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openStores(): NavDirections =
            NavigationRoutes.openStores()

        /**
         * Returns the directions of NavigationRoutes.group. Its target name differs from the
         * function name, so look here rather than searching for a brands route.
         */
        fun openBrands(): NavDirections =
            NavigationRoutes.group()

        /**
         * Delegates to promotions(), which takes no parameters.
         */
        fun openOffers(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * initialBoxId is an Int and is forwarded without any bounds check.
         */
        fun openBox(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * All five arguments are positional. Reordering the parameters of
         * NavigationRoutes.dotpayRequest would silently swap the two Booleans, which both default
         * to false. With only an orderId, the result is dotpayRequest(orderId, null, null, false,
         * false).
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections = NavigationRoutes.dotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled
        )

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * Builds the same directions as openProfile, because both call profile().
         */
        fun openAccount(): NavDirections =
            NavigationRoutes.profile()

        fun openStartPage(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * title and fileName default to null and showTabBar defaults to true. Unlike openWebPage,
         * this function takes a plain url rather than WebModelInitParams.
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openSupport(): NavDirections =
            NavigationRoutes.openSupport()

        /**
         * defaultRating defaults to 0 and both flags default to false. openProductComment("5")
         * forwards ("5", 0, false, false).
         */
        fun openProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * Forwards the caller's viewType as given. The four product-id shortcuts further down each
         * build a ProductViewType.Product and pass it through the same NavigationRoutes.product
         * call without an event location.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * None of the four parameters has a default, so every caller must supply forHotShot.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openAvailabilityInfo(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * Returns NavigationRoutes.shoppingLists() rather than the wishlist route that
         * openWishlist uses.
         */
        fun openFavourites(): NavDirections =
            NavigationRoutes.shoppingLists()

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        /**
         * Passes both the origin and the target values through, so the destination receives where
         * the request came from and where it leads.
         */
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable with no default, while isHotShot defaults to false.
         */
        fun openCommentEdit(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        fun openCheckout(): NavDirections =
            NavigationRoutes.openCheckout()

        fun openPhotoGallery(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        /**
         * Returns the directions of openTermsOfService. openTerms calls a different function,
         * openTerms.
         */
        fun openRegulations(): NavDirections =
            NavigationRoutes.openTermsOfService()

        /**
         * Delegates to productAvailabilityInDepartments, not to productAvailability, which
         * openAvailabilityInfo uses.
         */
        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openPrivacy(): NavDirections =
            NavigationRoutes.openPrivacy()

        /**
         * openProductPrice, openProductBundle, openProductAccessories and openProductSimilar all
         * wrap productId the same way. For example, "42" becomes
         * product(ProductViewType.Product("42")) in each of them, so their results carry equal
         * arguments.
         */
        fun openProductPrice(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openTerms(): NavDirections =
            NavigationRoutes.openTerms()

        /**
         * Produces the same call as openProductPrice for a given productId.
         */
        fun openProductBundle(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openCompareList(): NavDirections =
            NavigationRoutes.comparator()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * campaignId, experienceId and listEventLocation are nullable but have no defaults, so
         * each caller states them. All five values are forwarded positionally.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openSearchHistory(): NavDirections =
            NavigationRoutes.openSearchHistory()

        /**
         * Produces the same call as openProductPrice for a given productId.
         */
        fun openProductAccessories(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Fixes the view type to ProductsViewType.LastWatched and calls products, the plural
         * route, rather than product.
         */
        fun openRecentlyViewed(): NavDirections =
            NavigationRoutes.products(ProductsViewType.LastWatched)

        /**
         * Produces the same call as openProductPrice for a given productId.
         */
        fun openProductSimilar(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * The initial route is passed as the nested ProductVariantsRoutes.ProductVariants.Data,
         * together with the fragment that made the request.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        /**
         * Forwards any ProductsViewType. openRecentlyViewed is this call with LastWatched fixed.
         */
        fun openProducts(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        fun openOpeningHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        /**
         * Both arguments are fixed: NewsType.News and a literal base URL. Changing that address
         * means editing this string, because callers cannot override it.
         */
        fun openBlog(): NavDirections =
            NavigationRoutes.news(NewsType.News, "https://www.shop.example/aktualnosci/")

        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * openHelp, openFaq and openReturns all return openHelp(), so the three give the same
         * result.
         */
        fun openFaq(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * Returns the directions of NavigationRoutes.deliveryPointsMap.
         */
        fun openSitemap(): NavDirections =
            NavigationRoutes.deliveryPointsMap()

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLoginRedirect,
         * so each caller must decide it.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * Builds the same directions as openOrders, because both call ordersList().
         */
        fun openDeliveries(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * Returns the same directions as openHelp and openFaq.
         */
        fun openReturns(): NavDirections =
            NavigationRoutes.openHelp()
    }
}

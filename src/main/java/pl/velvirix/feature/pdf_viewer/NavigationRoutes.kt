/*
 * Turns this package's navigation requests into NavDirections by calling the app-wide builder
 * pl.velvirix.NavigationRoutes, so code here never has to reference that builder itself. Each
 * method takes screen-specific arguments and returns the NavDirections produced by one app-level
 * call. Nothing is stored and no call order is required, so any method can be called at any time
 * and more than once. Many differently named methods end in the same app-level call, so changing
 * one target, or the builder's signature, can affect several entry points here at once.
 */
package pl.velvirix.feature.pdf_viewer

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

// Navigation directions of this feature, each delegating to the app-level routes.
class NavigationRoutes private constructor() {

    /**
     * With the constructor private, these members are reached only through the companion. Every
     * one forwards its arguments unchanged and in the same order to pl.velvirix.NavigationRoutes and
     * returns that result, adding no logic of its own.
     */
    companion object {

        /**
         * Shares its target openHomePage() with openDefaultScreen and openLatestNews, so all three
         * return the same kind of direction; to send only this one elsewhere, point it at a
         * different app-level call.
         */
        fun openStartPage(): NavDirections =
            pl.velvirix.NavigationRoutes.openHomePage()

        /**
         * searchInputTransitionData defaults to null, so a call with only query, groupId and
         * requestingFragment still reaches search(), which receives that null as its fourth
         * argument.
         */
        fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null): NavDirections =
            pl.velvirix.NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Both parameters are plain Strings in the same order as in descriptionDialog(), so
         * swapping them at a call site still compiles and silently passes the wrong values.
         */
        fun openDescriptionDialog(description: String, name: String): NavDirections =
            pl.velvirix.NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections =
            pl.velvirix.NavigationRoutes.filter(initialRoute)

        fun openEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            pl.velvirix.NavigationRoutes.emailRecommendations(data)

        /**
         * openMyAccount and openLoyalty both call profile() with no arguments, so they return the
         * same direction.
         */
        fun openMyAccount(): NavDirections =
            pl.velvirix.NavigationRoutes.profile()

        fun openDefaultScreen(): NavDirections =
            pl.velvirix.NavigationRoutes.openHomePage()

        /**
         * openFavorites, openWishlist and openRecentlyViewed all call shoppingLists() with no
         * arguments, so nothing in the result tells the three entry points apart.
         */
        fun openFavorites(): NavDirections =
            pl.velvirix.NavigationRoutes.shoppingLists()

        fun openShoppingList(shoppingListId: String): NavDirections =
            pl.velvirix.NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            pl.velvirix.NavigationRoutes.installmentDialog(initialRoute)

        /**
         * Same target as openCompareList: both call comparator() with no arguments.
         */
        fun openCompare(): NavDirections =
            pl.velvirix.NavigationRoutes.comparator()

        /**
         * producerWarrantyLengthMonths is passed on as given, with no range check here, so zero or
         * negative values reach insurance() unchanged.
         */
        fun openInsuranceDocument(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections =
            pl.velvirix.NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            pl.velvirix.NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openCart(): NavDirections =
            pl.velvirix.NavigationRoutes.openBasket()

        /**
         * Both payment arguments default to null; openDotpayPayment("42") therefore calls
         * dotpayPayment("42", null, null).
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections =
            pl.velvirix.NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openWishlist(): NavDirections =
            pl.velvirix.NavigationRoutes.shoppingLists()

        /**
         * showBiometricPrompt defaults to true, so a caller must pass false explicitly to turn it
         * off for this login route.
         */
        fun openLoginScreen(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections =
            pl.velvirix.NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float passed on without rounding or formatting.
         */
        fun openBankTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
            pl.velvirix.NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections =
            pl.velvirix.NavigationRoutes.category(categoryId)

        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): NavDirections =
            pl.velvirix.NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebView(initParams: WebModelInitParams): NavDirections =
            pl.velvirix.NavigationRoutes.webModel(initParams)

        fun openOrders(): NavDirections =
            pl.velvirix.NavigationRoutes.ordersList()

        fun openAddresses(): NavDirections =
            pl.velvirix.NavigationRoutes.openAddressList()

        /**
         * One of four wrappers around news(); they differ only in which arguments they pass, and
         * Kotlin picks the app-level overload by argument count and types. This one passes the id
         * alone.
         */
        fun openNewsArticle(newsId: String): NavDirections =
            pl.velvirix.NavigationRoutes.news(newsId)

        /**
         * Adds newsType to the id-only form; both arguments keep their order.
         */
        fun openNewsDetails(newsId: String, newsType: NewsType): NavDirections =
            pl.velvirix.NavigationRoutes.news(newsId, newsType)

        /**
         * Passes the same id and type as openNewsDetails plus websiteBaseUrl, so it resolves to
         * the three-argument news() overload.
         */
        fun openNewsArticleFromWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            pl.velvirix.NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * Takes no id: it passes newsType first and then websiteBaseUrl, which selects the
         * two-argument news() overload by its types.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            pl.velvirix.NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openNotifications(): NavDirections =
            pl.velvirix.NavigationRoutes.notifications()

        fun openSettings(): NavDirections =
            pl.velvirix.NavigationRoutes.settings()

        /**
         * openHelp, openReturns and openFaq all call openHelp(), so they return the same
         * direction.
         */
        fun openHelp(): NavDirections =
            pl.velvirix.NavigationRoutes.openHelp()

        /**
         * initialBoxId is passed unchanged to boxById(); no range check happens here.
         */
        fun openBoxes(initialBoxId: Int): NavDirections =
            pl.velvirix.NavigationRoutes.boxById(initialBoxId)

        /**
         * The three trailing defaults mean openDotpayResult("42") calls dotpayRequest("42", null,
         * null, false, false); positional callers must keep the declared order, because
         * fromPayByLink and tPayCancelled are both Booleans.
         */
        fun openDotpayResult(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): NavDirections =
            pl.velvirix.NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            pl.velvirix.NavigationRoutes.order(orderId, orderNumber)

        fun openPromotions(): NavDirections =
            pl.velvirix.NavigationRoutes.promotions()

        /**
         * openBrands calls group() with no arguments.
         */
        fun openBrands(): NavDirections =
            pl.velvirix.NavigationRoutes.group()

        /**
         * title and fileName default to null and showTabBar to true, so openWebPage(url) calls
         * webPage(url, null, null, true).
         */
        fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections =
            pl.velvirix.NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * openSales, openPromotions and openGiftCards all call promotions() with no arguments.
         */
        fun openSales(): NavDirections =
            pl.velvirix.NavigationRoutes.promotions()

        /**
         * Defaults fill the remaining arguments: openProductRating("p1") calls
         * productEvaluation("p1", 0, false, false).
         */
        fun openProductRating(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections =
            pl.velvirix.NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null; openProductWarranty reaches this same product() call
         * with that argument fixed to null.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            pl.velvirix.NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so every caller must pass it, even when
         * the value is null.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            pl.velvirix.NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * questionProductId is forwarded separately from productBasicData; this method does not
         * check that the two refer to the same product.
         */
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): NavDirections =
            pl.velvirix.NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            pl.velvirix.NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections =
            pl.velvirix.NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            pl.velvirix.NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * Differs from openProductAvailability: this calls productAvailability() with the text and
         * tooltip, while that method calls productAvailabilityInDepartments() with only the id.
         */
        fun openAvailabilityInfo(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections =
            pl.velvirix.NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openDeliveryOptions(): NavDirections =
            pl.velvirix.NavigationRoutes.openDeliveryInfo()

        /**
         * openProductSpecsTable calls the same openProductSpecs(productId), so both return equal
         * directions for the same id.
         */
        fun openProductSpecs(productId: String): NavDirections =
            pl.velvirix.NavigationRoutes.openProductSpecs(productId)

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections =
            pl.velvirix.NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductGallery(productId: String): NavDirections =
            pl.velvirix.NavigationRoutes.openProductGallery(productId)

        fun openCategoriesList(screenContent: CategoriesScreenContent): NavDirections =
            pl.velvirix.NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable with no default, so callers must pass it; isHotShot defaults to
         * false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            pl.velvirix.NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections =
            pl.velvirix.NavigationRoutes.photo(photoUrl)

        /**
         * Same target as openCompare.
         */
        fun openCompareList(): NavDirections =
            pl.velvirix.NavigationRoutes.comparator()

        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
            pl.velvirix.NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        /**
         * Third entry point to shoppingLists(), next to openFavorites and openWishlist.
         */
        fun openRecentlyViewed(): NavDirections =
            pl.velvirix.NavigationRoutes.shoppingLists()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections =
            pl.velvirix.NavigationRoutes.productCount(productData, requestingFragment)

        fun openStores(): NavDirections =
            pl.velvirix.NavigationRoutes.openStores()

        /**
         * Calls productAvailabilityInDepartments(), not the productAvailability() call used by
         * openAvailabilityInfo.
         */
        fun openProductAvailability(productId: String): NavDirections =
            pl.velvirix.NavigationRoutes.productAvailabilityInDepartments(productId)

        /**
         * openRegulations and openLegal both call openTerms().
         */
        fun openRegulations(): NavDirections =
            pl.velvirix.NavigationRoutes.openTerms()

        /**
         * Builds its own argument: it wraps productId in ProductViewType.Product and passes null
         * as the event location, so openProductWarranty("p1") makes the same call as
         * openProductList(ProductViewType.Product("p1")).
         */
        fun openProductWarranty(productId: String): NavDirections =
            pl.velvirix.NavigationRoutes.product(ProductViewType.Product(productId), null)

        /**
         * openContact and openSupport both call contact().
         */
        fun openContact(): NavDirections =
            pl.velvirix.NavigationRoutes.contact()

        fun openProductDelivery(productId: String): NavDirections =
            pl.velvirix.NavigationRoutes.productShipments(productId)

        /**
         * Both arguments are forwarded unchanged to defaultData(); openDefaultDataDialog instead
         * calls defaultDataRoute() with a DefaultDataRoute.
         */
        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections =
            pl.velvirix.NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openSupport(): NavDirections =
            pl.velvirix.NavigationRoutes.contact()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            pl.velvirix.NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * All five parameters are required, including the three nullable ones, so every call site
         * must pass listEventLocation, campaignId and experienceId even when they are null; their
         * order matches productInBox().
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            pl.velvirix.NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        /**
         * Second entry point to openTerms(), alongside openRegulations.
         */
        fun openLegal(): NavDirections =
            pl.velvirix.NavigationRoutes.openTerms()

        /**
         * Same call as openProductSpecs, so the two cannot be told apart by their result.
         */
        fun openProductSpecsTable(productId: String): NavDirections =
            pl.velvirix.NavigationRoutes.openProductSpecs(productId)

        /**
         * Calls openHelp(), the same target as openHelp and openFaq.
         */
        fun openReturns(): NavDirections =
            pl.velvirix.NavigationRoutes.openHelp()

        fun openProductReviews(productId: String): NavDirections =
            pl.velvirix.NavigationRoutes.openProductReviews(productId)

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections =
            pl.velvirix.NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * The nested ProductVariantsRoutes.ProductVariants.Data value is passed as the initial
         * route data without being unpacked.
         */
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections =
            pl.velvirix.NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            pl.velvirix.NavigationRoutes.departmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType): NavDirections =
            pl.velvirix.NavigationRoutes.products(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            pl.velvirix.NavigationRoutes.departmentHours(departmentName, openingHours)

        /**
         * Third method whose result comes from openHelp().
         */
        fun openFaq(): NavDirections =
            pl.velvirix.NavigationRoutes.openHelp()

        /**
         * This method calls dotpayTarget(), while openDotpayResult calls dotpayRequest(); check
         * which app-level call is needed before editing either one.
         */
        fun openDotpayRequest(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections =
            pl.velvirix.NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * Third entry point to openHomePage(), with openStartPage and openDefaultScreen.
         */
        fun openLatestNews(): NavDirections =
            pl.velvirix.NavigationRoutes.openHomePage()

        fun openGiftCards(): NavDirections =
            pl.velvirix.NavigationRoutes.promotions()

        /**
         * allowRedirectionResult has no default, unlike the optional showBiometricPrompt of
         * openLoginScreen, so every caller must choose its value.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections =
            pl.velvirix.NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * Same target as openMyAccount: profile() with no arguments.
         */
        fun openLoyalty(): NavDirections =
            pl.velvirix.NavigationRoutes.profile()

        /**
         * Calls notificationsSettings(), not the notifications() used by openNotifications.
         */
        fun openSubscriptions(): NavDirections =
            pl.velvirix.NavigationRoutes.notificationsSettings()
    }
}

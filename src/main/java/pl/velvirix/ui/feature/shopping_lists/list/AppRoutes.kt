/*
 * Maps named navigation intents in the app to the navigation directions that open their screens.
 * Each call goes through the companion object of a class that cannot be instantiated. Nearly every
 * method delegates in one step to a NavigationRoutes factory. The one exception builds an
 * ActionOnlyNavDirections from a resource id. Several differently named methods resolve to the
 * same factory call, so changing one target does not change its twins. No method reads or writes
 * state, so they can be called in any order and any number of times.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.WebModelInitParams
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
 * The private constructor blocks instances, so callers reach the routes only through the
 * companion, as in AppRoutes.openCart().
 */
class AppRoutes private constructor() {
    /**
     * Every member is a pure function of its arguments and holds no fields, so the returned
     * NavDirections depends only on what the caller passes in.
     */
    companion object {
        /**
         * Each function returns the NavigationRoutes directions of its destination. Arguments pass
         * through unchanged and in the same order; this layer does no validation or defaulting beyond the
         * Kotlin default parameters declared below.
         */
        fun openStartRoute(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * Both query and groupId are plain Strings passed by position, so swapping them at a call
         * site compiles but sends the group id as the query. Omitting searchInputTransitionData
         * forwards null.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Description comes before name both here and in descriptionDialog. Because both are
         * Strings, reordering only one side would silently swap the two texts without a compile
         * error.
         */
        fun createShoppingList(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)
        fun openSendRecommendationsEmail(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)
        /**
         * Shares its target with openCartSummary, since both call openBasket().
         */
        fun openCart(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * Produces the same directions as openCheckout, since both delegate to openCheckout().
         */
        fun openCheckoutSummary(): NavDirections =
            NavigationRoutes.openCheckout()

        fun openShoppingListsHome(): NavDirections =
            NavigationRoutes.shoppingLists()

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        /**
         * Goes to the same shoppingLists() destination as openShoppingListsHome rather than to a
         * separate favorites screen.
         */
        fun openFavorites(): NavDirections =
            NavigationRoutes.shoppingLists()

        /**
         * producerWarrantyLengthMonths is passed on as a raw month count with no range check here,
         * so zero or negative values reach the destination unchanged.
         */
        fun openInsuranceDetails(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openWishlist(): NavDirections =
            NavigationRoutes.openWishlist()

        /**
         * Both payment options and payment status are optional and default to null, so
         * openDotpayPayment("id") forwards ("id", null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        /**
         * showBiometricPrompt defaults to true, so callers that must suppress the prompt have to
         * pass false explicitly.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The Float price is forwarded as is, with no rounding or currency formatting in this
         * layer.
         */
        fun openBankTransferDetails(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): NavDirections =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        fun openMainMenu(): NavDirections =
            NavigationRoutes.openMainMenu()

        fun openSettings(): NavDirections =
            NavigationRoutes.settings()

        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        /**
         * The four news methods all call overloads of NavigationRoutes.news, and Kotlin picks the
         * overload from the argument count and types. This one adds a NewsType to the id-only
         * form.
         */
        fun openNewsDetailsByType(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        /**
         * This is the widest news overload, combining id, type and base URL. Dropping any argument
         * here would silently switch to a narrower overload.
         */
        fun openNewsDetailsWithUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * Unlike the other three news methods, this one takes no news id and passes only type and
         * base URL, which selects a different news overload.
         */
        fun openNews(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openOrders(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * Delivery tracking has no route of its own and lands on the same ordersList() screen as
         * openOrders.
         */
        fun openDeliveryTracking(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * Returns, help and warranty all resolve to openHelp(), so they open the same help
         * destination.
         */
        fun openReturns(): NavDirections =
            NavigationRoutes.openHelp()

        fun openBoxList(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * Every argument after orderId is optional. For example, openDotpayRequest("A1") forwards
         * ("A1", null, null, false, false), and the two Boolean flags stay false unless set.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * orderId and orderNumber are both Strings passed by position, so their order must match
         * order().
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        fun openBoxWarning(): NavDirections =
            NavigationRoutes.box()

        /**
         * Returns the same openMainScreen() directions as openStartRoute.
         */
        fun openLandingPage(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * title and fileName default to null and showTabBar defaults to true. A call with only a
         * URL therefore forwards (url, null, null, true).
         */
        fun openWebDocument(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openCompare(): NavDirections =
            NavigationRoutes.comparator()

        /**
         * defaultRating defaults to 0 and is forwarded without a range check.
         * openProductRating("p") yields productEvaluation("p", 0, false, false).
         */
        fun openProductRating(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null. openProductVariant reaches the same factory with a
         * fixed Product view type.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections =
            NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * Three String parameters travel by position, so their order has to match
         * productAvailability().
         */
        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * Identical in effect to openCart, because both build openBasket() directions.
         */
        fun openCartSummary(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * Despite its name, this returns the same openProductSpecs directions as openProductSpecs
         * below.
         */
        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * Unlike every other route here, this one is built directly from a fixed resource id
         * rather than through NavigationRoutes, so renaming or removing that id in the resources
         * breaks only this method.
         */
        fun openBoxWarningDrawer(): NavDirections =
            ActionOnlyNavDirections(R.id.openBoxWarningDrawerRouterHostFragment)

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable with no default. isHotShot defaults to false, so it only turns on
         * when the caller says so.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        fun openHelp(): NavDirections =
            NavigationRoutes.openHelp()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openAbout(): NavDirections =
            NavigationRoutes.openAbout()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        /**
         * Shares the group() destination with openEvdaLia.
         */
        fun openBrands(): NavDirections =
            NavigationRoutes.group()

        /**
         * Produces the same directions as openProductDetails for the same productId.
         */
        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openContact(): NavDirections =
            NavigationRoutes.contact()

        fun openProductOffers(productId: String): NavDirections =
            NavigationRoutes.openProductOffers(productId)

        fun openStores(): NavDirections =
            NavigationRoutes.openStores()

        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openPromotions(): NavDirections =
            NavigationRoutes.promotions()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * The three nullable arguments have no defaults and must all be given. The call is
         * forwarded to productInBox, not to a campaign-named factory.
         */
        fun openProductInCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections =
            NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openSearch(): NavDirections =
            NavigationRoutes.openSearch()

        /**
         * Wraps the id in ProductViewType.Product and uses the one-argument form of
         * NavigationRoutes.product. Unlike openProductList, it never supplies an event location.
         */
        fun openProductVariant(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Leads to the same promotions() destination as openPromotions.
         */
        fun openOffers(): NavDirections =
            NavigationRoutes.promotions()

        fun openProductGallery(productId: String): NavDirections =
            NavigationRoutes.openProductGallery(productId)

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * The initial data is typed as ProductVariantsRoutes.ProductVariants.Data, so only that
         * variant route can be used as the starting screen.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        /**
         * departmentName and openingHours are both Strings, so a swapped call compiles and shows
         * the hours as the name.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        /**
         * Fixes the products view type to LastWatched. It therefore shares the products() factory
         * with openProducts, which is called with that value.
         */
        fun openRecentlyViewed(): NavDirections =
            NavigationRoutes.products(ProductsViewType.LastWatched)

        fun openDotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openRegister(): NavDirections =
            NavigationRoutes.openRegister()

        /**
         * Duplicates openCheckoutSummary; both return openCheckout() directions.
         */
        fun openCheckout(): NavDirections =
            NavigationRoutes.openCheckout()

        /**
         * Unlike openLogin, this takes an OnLoginBackTo target and an allowRedirectionResult flag
         * with no defaults. It calls loginBack instead of login.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * Resolves to openHelp(), the same as openHelp and openReturns.
         */
        fun openWarranty(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * Resolves to the same group() directions as openBrands.
         */
        fun openEvdaLia(): NavDirections =
            NavigationRoutes.group()
    }
}

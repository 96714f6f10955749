/*
 * Maps screen actions reachable from the chat photo feature onto NavDirections, each built by one
 * call into the shared NavigationRoutes object. No method keeps state: each one forwards its
 * arguments, sometimes filling in declared defaults or wrapping an id, and returns the directions
 * for the caller to pass to a NavController. Several methods forward to the same NavigationRoutes
 * target, so changing one of those targets alters every method that calls it. Nothing here depends
 * on call order.
 */
package pl.velvirix.ui.feature.chat.photo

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
 * The private constructor blocks instances, so these routes are reached only through the companion
 * named Routes, written as PhotoRoutes.openPhoto(...) or PhotoRoutes.Routes.openPhoto(...).
 */
class PhotoRoutes private constructor() {

    // Delegates every navigation action to the app-wide routes.
    companion object Routes {
        /**
         * Takes no arguments, so the result does not depend on the photo currently shown; it is
         * whatever NavigationRoutes.openHomePage builds.
         */
        fun openStartScreen(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * The query and groupId strings are passed through unchecked, so an empty query reaches
         * NavigationRoutes.search as is; searchInputTransitionData defaults to null so callers
         * without transition data can omit it.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Argument order is description first, then name, matching the call to
         * NavigationRoutes.descriptionDialog; swapping the two strings still compiles but hands
         * over the wrong values.
         */
        fun openDescription(description: String, name: String): NavDirections = NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)

        fun openEmailRecommendations(data: SendEmailRecommendationsData): NavDirections = NavigationRoutes.emailRecommendations(data)

        fun openSettings(): NavDirections = NavigationRoutes.settings()

        fun openMainMenu(): NavDirections = NavigationRoutes.ordersList()

        /**
         * Returns the same directions as openBasket further down, since both call
         * NavigationRoutes.openBasket.
         */
        fun openCart(): NavDirections = NavigationRoutes.openBasket()

        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = NavigationRoutes.installmentDialog(initialRoute)

        /**
         * openMainMenu, openOrderHistory and openWishlist also call NavigationRoutes.ordersList,
         * so all four produce the same directions.
         */
        fun openOrders(): NavDirections = NavigationRoutes.ordersList()

        /**
         * producerWarrantyLengthMonths is a plain Int count of months forwarded without range
         * checks, so zero or negative values reach NavigationRoutes.insurance unchanged.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openFavorites(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * Options and status both default to null, so a call with only an order id, such as
         * openDotpayPayment("123"), becomes dotpayPayment("123", null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openOrderHistory(): NavDirections = NavigationRoutes.ordersList()

        /**
         * showBiometricPrompt defaults to true, so a caller must pass false explicitly to turn it
         * off.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float forwarded without rounding, so a value like 19.99 keeps Float
         * precision limits on the way through.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        /**
         * Takes a WebModelInitParams the caller has already built, whereas openWebFile below
         * assembles its target from a raw url and flags.
         */
        fun openWebPage(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)

        fun openNotifications(): NavDirections = NavigationRoutes.notifications()

        fun openAccount(): NavDirections = NavigationRoutes.profile()

        /**
         * openNewsDetails, openNews, openNewsWebsite and openNewsWebsiteBy pick among four
         * NavigationRoutes.news overloads by argument types: id only, id with type, id with type
         * and base URL, or type with base URL and no id.
         */
        fun openNewsDetails(newsId: String): NavDirections = NavigationRoutes.news(newsId)

        fun openNews(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.news(newsId, newsType)

        fun openNewsWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNewsWebsiteBy(newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openBasket(): NavDirections = NavigationRoutes.openBasket()

        fun openDeliveryInfo(): NavDirections = NavigationRoutes.promotions()

        fun openStores(): NavDirections = NavigationRoutes.contact()

        /**
         * The box is chosen by an Int id, unlike most routes here, which take String ids.
         */
        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

        /**
         * When the optionals are omitted, openDotpayResult("123") forwards dotpayRequest("123",
         * null, null, false, false), with neither the pay-by-link flag nor the tPay cancellation
         * flag set.
         */
        fun openDotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections = NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections = NavigationRoutes.order(orderId, orderNumber)

        fun openWishlist(): NavDirections = NavigationRoutes.ordersList()

        fun openCompare(): NavDirections = NavigationRoutes.comparator()

        /**
         * title and fileName default to null and showTabBar to true, so openWebFile(url) forwards
         * webPage(url, null, null, true).
         */
        fun openWebFile(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openTerms(): NavDirections = NavigationRoutes.group()

        /**
         * When omitted, defaultRating is 0 and all three flags are false, so openProductReview(id)
         * forwards productEvaluation(id, 0, false, false).
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null for callers that have no analytics location to attach
         * to the list.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable and has no default, so callers must state it, and a null
         * coupon is passed on unchanged.
         */
        fun openPromotion(productId: String, promotionCoupon: String?): NavDirections = NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections = NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        /**
         * The order id and the dialog's starting route are both required; no default picks a
         * starting route.
         */
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * The three strings are positional and all of type String, so their order (id, text,
         * tooltip) is not checked by the compiler.
         */
        fun openAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openSupport(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * Wraps the id in ProductViewType.Product before calling NavigationRoutes.product;
         * openProductPrice and openProductShare build the same value, so all three return matching
         * directions for one productId.
         */
        fun openProductDetails(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections = NavigationRoutes.categories(screenContent)

        /**
         * commentId may be null and isHotShot defaults to false; both are forwarded to
         * NavigationRoutes.comments unchanged.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

        fun openCheckout(): NavDirections = NavigationRoutes.openRegister()

        /**
         * Unlike openPhoto, which sends only a URL, this passes the productId together with the
         * URL of the photo to start from.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections = NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openHelp(): NavDirections = NavigationRoutes.openBasket()

        /**
         * The requesting-fragment argument marks who opened the screen; the same pattern appears
         * in the search, default data, department and variants routes.
         */
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        fun openOnboarding(): NavDirections = NavigationRoutes.promotions()

        fun openProductOffers(productId: String): NavDirections = NavigationRoutes.openProductOffers(productId)

        fun openRegulations(): NavDirections = NavigationRoutes.openRules()

        fun openProductStock(productId: String): NavDirections = NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openPrivacy(): NavDirections = NavigationRoutes.openSupport()

        fun openProductPrice(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Both the data type and the requesting fragment are required, so one call covers any
         * DefaultDataType.
         */
        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openRecent(): NavDirections = NavigationRoutes.promotions()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * The last three parameters are nullable but, unlike most optional values here, have no
         * defaults, so every caller must state them, even if only as null.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openRewards(): NavDirections = NavigationRoutes.promotions()

        fun openProductShare(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openTutorial(): NavDirections = NavigationRoutes.contact()

        fun openProductReviews(productId: String): NavDirections = NavigationRoutes.openProductReviews(productId)

        /**
         * Pairs the department id with a DepartmentDetailsRequestingFragment, a different marker
         * type from the one used by openDepartmentList.
         */
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * The starting data must be of the nested type ProductVariantsRoutes.ProductVariants.Data,
         * so only that route's data can be passed in.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(viewType)

        /**
         * Both values are plain strings forwarded in the order name, then hours, with no parsing
         * of the hours text.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openRecommendations(): NavDirections = NavigationRoutes.openStores()

        /**
         * Options are non-null here, unlike openDotpayPayment, where they may be omitted.
         */
        fun openDotpayRequest(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openPaymentMethods(): NavDirections = NavigationRoutes.openPayments()

        fun openEvdaLia(): NavDirections = NavigationRoutes.openTerms()

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLoginRedirect,
         * so each caller must decide it.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * openStores and openTutorial also call NavigationRoutes.contact, so all three give the
         * same directions.
         */
        fun openContact(): NavDirections = NavigationRoutes.contact()

        fun openLegalInfo(): NavDirections = NavigationRoutes.openHelp()
    }
}

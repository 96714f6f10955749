/*
 * Gathers the app's screen and dialog destinations behind one set of names and turns each call
 * into the matching NavigationRoutes call, so callers in this package need not reach
 * NavigationRoutes directly. Each function has an expression body, so its return type is inferred
 * from the NavigationRoutes function it calls. Changing a NavigationRoutes signature therefore
 * changes the return type here too, with no edit in this file. The companion holds no state, and
 * its functions need no call order. Several names lead to the same destination, and a few
 * functions supply a fixed argument instead of passing one through.
 */
package pl.velvirix.feature.product.same_day_delivery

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
 * Only the companion is usable: the private constructor means no instance is ever created. Every
 * function forwards its arguments unchanged to the NavigationRoutes function for its
 * destination.
 */
class RouteFacade private constructor() {

    /**
     * Calls go through the class name, for example RouteFacade.openBasket(), since nothing can be
     * constructed.
     */
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * This reaches the same destination as openGallery below, because both call openMainScreen
         * with no arguments.
         */
        fun openHome() = NavigationRoutes.openMainScreen()
        /**
         * searchInputTransitionData defaults to null, so callers with no transition data can omit
         * it; the other three arguments are required and are passed in the same order.
         */
        fun openSearch(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)
        fun openDescription(description: String, name: String) = NavigationRoutes.descriptionDialog(description, name)
        fun openFilter(initialRoute: FilterRoutes) = NavigationRoutes.filter(initialRoute)
        fun openSendRecommendations(data: SendEmailRecommendationsData) = NavigationRoutes.emailRecommendations(data)
        fun openBasket() = NavigationRoutes.openBasket()
        fun openOrders() = NavigationRoutes.ordersList()
        /**
         * openOffers and openPromotions both call NavigationRoutes.promotions(), so either name
         * leads to the same destination.
         */
        fun openOffers() = NavigationRoutes.promotions()
        fun openShoppingList(shoppingListId: String) = NavigationRoutes.shoppingList(shoppingListId)
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) = NavigationRoutes.installmentDialog(initialRoute)
        fun openSettings() = NavigationRoutes.settings()
        /**
         * producerWarrantyLengthMonths is an Int count of months and goes through as is; no range
         * is checked here.
         */
        fun openInsurance(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int) =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) = NavigationRoutes.shoppingListsDialog(initialRoute)
        fun openWishlist() = NavigationRoutes.openWishlist()
        /**
         * Both payment arguments default to null, so a call with only orderId passes null for
         * both.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null) =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        fun openSupport() = NavigationRoutes.openSupport()
        /**
         * showBiometricPrompt defaults to true, so the prompt flag stays on unless a caller passes
         * false.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true) = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        /**
         * orderPrice is a Float and is passed through without rounding or formatting here.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String) =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        fun openCategory(categoryId: String) = NavigationRoutes.category(categoryId)
        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean) = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        fun openWebPage(initParams: WebModelInitParams) = NavigationRoutes.webModel(initParams)
        fun openProfile() = NavigationRoutes.profile()
        fun openNotifications() = NavigationRoutes.notifications()
        /**
         * The four news functions call NavigationRoutes.news with different argument lists, and
         * Kotlin picks the overload by argument count and types: (newsId), (newsId, newsType),
         * (newsId, newsType, websiteBaseUrl) and (newsType, websiteBaseUrl). openNewsList is the
         * only one of them with no newsId.
         */
        fun openNewsDetails(newsId: String) = NavigationRoutes.news(newsId)
        fun openNewsByType(newsId: String, newsType: NewsType) = NavigationRoutes.news(newsId, newsType)
        fun openNewsWebDetails(newsId: String, newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.news(newsType, websiteBaseUrl)
        fun openCompare() = NavigationRoutes.comparator()
        fun openPromotions() = NavigationRoutes.promotions()
        fun openDeliveryInfo() = NavigationRoutes.openDeliveryInfo()
        fun openBox(initialBoxId: Int) = NavigationRoutes.boxById(initialBoxId)
        /**
         * Every argument after orderId has a default: both nullable values default to null and
         * both flags to false. So openDotpayRequest("id") forwards ("id", null, null, false,
         * false).
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false) =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        fun openOrderDetails(orderId: String, orderNumber: String) = NavigationRoutes.order(orderId, orderNumber)
        /**
         * openReturns, openGuides and openHelp all call NavigationRoutes.openHelp(), so the three
         * names open the same destination.
         */
        fun openReturns() = NavigationRoutes.openHelp()
        fun openAbout() = NavigationRoutes.openAbout()
        /**
         * When only url is given, title and fileName go through as null and showTabBar as true.
         */
        fun openWebView(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) = NavigationRoutes.webPage(url, title, fileName, showTabBar)
        fun openGuides() = NavigationRoutes.openHelp()
        /**
         * The defaults are defaultRating 0, withCode false and fromMyComments false, so
         * openProductComment("p1") forwards ("p1", 0, false, false).
         */
        fun openProductComment(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false) = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
        /**
         * This calls product, the singular form, which takes a ProductViewType; openProducts
         * further down calls products with a ProductsViewType.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) = NavigationRoutes.product(viewType, listEventLocation)
        /**
         * promotionCoupon may be null and is forwarded as null.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?) = NavigationRoutes.productCoupon(productId, promotionCoupon)
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean) = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) = NavigationRoutes.additionalServices(initialRoute)
        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String) = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) = NavigationRoutes.blikPayment(orderId, initialRoute)
        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String) = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        /**
         * This leads to the main screen, as openHome does.
         */
        fun openGallery() = NavigationRoutes.openMainScreen()
        /**
         * openProductDetails, openProductSpecs and openProductSummary each call openProductSpecs
         * with the same productId, so all three reach the same destination.
         */
        fun openProductDetails(productId: String) = NavigationRoutes.openProductSpecs(productId)
        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) = NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        fun openProductSpecs(productId: String) = NavigationRoutes.openProductSpecs(productId)
        fun openCategoriesScreen(screenContent: CategoriesScreenContent) = NavigationRoutes.categories(screenContent)
        /**
         * commentId is nullable but has no default, so callers must pass it, possibly as null;
         * isHotShot defaults to false.
         */
        fun openCommentEdit(productId: String, commentId: String?, isHotShot: Boolean = false) = NavigationRoutes.comments(productId, commentId, isHotShot)
        fun openPhoto(photoUrl: String) = NavigationRoutes.photo(photoUrl)
        /**
         * It takes no argument and always passes the fixed ProductsViewType.LastWatched.
         */
        fun openLatestItems() = NavigationRoutes.products(ProductsViewType.LastWatched)
        fun openProductPhotos(productId: String, initialPhotoUrl: String) = NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        fun openReviews() = NavigationRoutes.myComments()
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) = NavigationRoutes.productCount(productData, requestingFragment)
        fun openPaymentMethods() = NavigationRoutes.openPayments()
        /**
         * This wraps productId in ProductViewType.Product before calling product. So
         * openProductPrice("p1") makes the same call as
         * openProductList(ProductViewType.Product("p1")) with listEventLocation left null.
         */
        fun openProductPrice(productId: String) = NavigationRoutes.product(ProductViewType.Product(productId))
        fun openCoupons() = NavigationRoutes.openCoupons()
        /**
         * This maps to productAvailabilityInDepartments, which is distinct from
         * openProductAvailability; that one also takes the availability text and tooltip.
         */
        fun openProductStock(productId: String) = NavigationRoutes.productAvailabilityInDepartments(productId)
        fun openHelp() = NavigationRoutes.openHelp()
        /**
         * productEvaluation gets productId alone here, so the rating and flags that
         * openProductComment can pass are left to that one-argument call in NavigationRoutes.
         */
        fun openProductReviewForm(productId: String) = NavigationRoutes.productEvaluation(productId)
        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        fun openPrivacy() = NavigationRoutes.openPrivacy()
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) = NavigationRoutes.defaultDataRoute(initialRoute)
        /**
         * listEventLocation, campaignId and experienceId are nullable but have no defaults, so
         * every caller must supply all five arguments, using null where a value is absent.
         */
        fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?) =
            NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        /**
         * openRegulations and openTerms both call NavigationRoutes.openTerms(), so they open the
         * same destination.
         */
        fun openRegulations() = NavigationRoutes.openTerms()
        fun openProductSummary(productId: String) = NavigationRoutes.openProductSpecs(productId)
        fun openTerms() = NavigationRoutes.openTerms()
        fun openProductDelivery(productId: String) = NavigationRoutes.productShipments(productId)
        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment) =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.departmentList(requestingFragment)
        fun openProducts(viewType: ProductsViewType) = NavigationRoutes.products(viewType)
        /**
         * departmentName and openingHours are plain strings passed to departmentHours; no parsing
         * or validation happens here.
         */
        fun openStoreHours(departmentName: String, openingHours: String) = NavigationRoutes.departmentHours(departmentName, openingHours)
        fun openStores() = NavigationRoutes.openStores()
        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        fun openPaymentSummary() = NavigationRoutes.openPaymentSummary()
        fun openSavedCards() = NavigationRoutes.openSavedCards()
        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt on openLogin. This
         * variant also takes an OnLoginBackTo where openLogin takes a RedirectTo.
         */
        fun openLoginBackTo(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean) =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        fun openContact() = NavigationRoutes.contact()
        /**
         * This goes to openMainMenu, while openSettings above calls settings(), so the two names
         * lead to different NavigationRoutes functions.
         */
        fun openSettingsMenu() = NavigationRoutes.openMainMenu()
    }
}

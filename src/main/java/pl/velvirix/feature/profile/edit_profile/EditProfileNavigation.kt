/*
 * Collects the edit-profile feature's navigation targets into static factory functions. Each
 * function passes its arguments unchanged to the matching NavigationRoutes builder and returns the
 * NavDirections that builder gives. Nothing here navigates or keeps state, so the functions can be
 * called in any order and as often as needed. Callers hand the result to androidx navigation.
 * Several functions share one route, so different names can lead to the same destination. Most
 * optional parameters carry defaults, so many call sites need only identifiers.
 */
package pl.velvirix.feature.profile.edit_profile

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
 * The private constructor forbids instances, so every function is reached through the companion,
 * as in EditProfileNavigation.openCart(), and no instance state can exist.
 */
class EditProfileNavigation private constructor() {
    companion object {
        /**
         * A compile-time constant, inlined as a literal wherever it is referenced.
         */
        const val VERSION = 0

        /**
         * Resolves to the same home-page route as openHome, so either name gives equal directions.
         */
        fun openMainScreen(): NavDirections = NavigationRoutes.openHomePage()

        fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        fun openNamedDescription(description: String, name: String): NavDirections = NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections = NavigationRoutes.emailRecommendations(data)

        fun openAccountSettings(): NavDirections = NavigationRoutes.openAccountSettings()

        /**
         * openOrderHistory builds the same ordersList route, so the two names are interchangeable.
         */
        fun openOrdersList(): NavDirections = NavigationRoutes.ordersList()

        fun openProfile(): NavDirections = NavigationRoutes.profile()

        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = NavigationRoutes.installmentDialog(initialRoute)

        /**
         * Uses the shoppingLists route, the same one openFavourites returns, so both names lead to
         * one destination.
         */
        fun openWishlist(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * The warranty length is an Int count of months and is passed through unchanged. No range
         * check happens here, so zero or negative values reach the insurance route as given.
         */
        fun openInsuranceDocument(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openCart(): NavDirections = NavigationRoutes.openBasket()

        /**
         * Both payment options and status default to null, so openDotpayPayment(orderId) alone
         * yields a route that carries only the order id.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openNotifications(): NavDirections = NavigationRoutes.notifications()

        /**
         * showBiometricPrompt defaults to true, so a caller must pass false explicitly to build a
         * login route without that flag set.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The price is forwarded as a Float with no rounding or formatting, so any precision
         * limits of the Float value reach the route unchanged.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)

        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): NavDirections =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebModel(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)

        fun openHelp(): NavDirections = NavigationRoutes.openHelp()

        /**
         * Shares the contact route with openContactForm.
         */
        fun openSupport(): NavDirections = NavigationRoutes.contact()

        /**
         * The four news functions call overloads of NavigationRoutes.news, chosen by their
         * argument lists: id only; id and type; id, type and base URL; or type and base URL with
         * no id.
         */
        fun openNewsDetails(newsId: String): NavDirections = NavigationRoutes.news(newsId)

        fun openNewsByType(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.news(newsId, newsType)

        fun openNewsWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNewsListWithBaseUrl(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openLoyaltyPoints(): NavDirections = NavigationRoutes.profile()

        fun openAddresses(): NavDirections = NavigationRoutes.openAddressList()

        fun openPaymentMethods(): NavDirections = NavigationRoutes.openPayments()

        /**
         * The box id is an Int, unlike the String ids most other routes here take, so a caller
         * holding a String id must convert it first.
         */
        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

        /**
         * Every parameter but orderId has a default. For example, openDotpayRequest("42") forwards
         * "42", a null status, a null type, fromPayByLink false and tPayCancelled false, in that
         * order.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): NavDirections =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * Takes the order id and the order number as separate Strings, in the same order the order
         * route expects them, so they must not be swapped at a call site.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections = NavigationRoutes.order(orderId, orderNumber)

        fun openReturns(): NavDirections = NavigationRoutes.openHelp()

        fun openHome(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * Only url is required. title and fileName default to null and showTabBar to true, so
         * openWebPage(url) builds a page route with showTabBar true.
         */
        fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openSearchHistory(): NavDirections = NavigationRoutes.openSearch()

        /**
         * When omitted, defaultRating is 0 and both flags are false. The rating is forwarded
         * without any bounds check.
         */
        fun openProductOpinion(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation is optional analytics context; leaving it null gives the product route
         * no list location.
         */
        fun openProductsList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when no coupon applies.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): NavDirections =
            NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections = NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openCompare(): NavDirections = NavigationRoutes.comparator()

        /**
         * Builds the same openProductDescription route as openProductDescription below does for
         * the same product id.
         */
        fun openProductSummary(productId: String): NavDirections = NavigationRoutes.openProductDescription(productId)

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductDescription(productId: String): NavDirections = NavigationRoutes.openProductDescription(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections = NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable with no default and is passed on as is, null included; isHotShot
         * defaults to false.
         */
        fun openCommentEditor(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

        fun openGallery(): NavDirections = NavigationRoutes.openHomePage()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openCheckout(): NavDirections = NavigationRoutes.openCheckout()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        fun openFavourites(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * Uses the openProductReviews route, as openProductReviewForm does, so both give the same
         * directions for one product id.
         */
        fun openProductComments(productId: String): NavDirections = NavigationRoutes.openProductReviews(productId)

        fun openSettings(): NavDirections = NavigationRoutes.settings()

        fun openProductSpecification(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openAbout(): NavDirections = NavigationRoutes.openAbout()

        fun openProductReviewForm(productId: String): NavDirections = NavigationRoutes.openProductReviews(productId)

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openContactForm(): NavDirections = NavigationRoutes.contact()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * All five arguments are required, but the event location, campaign id and experience id
         * accept null. They are forwarded to productInBox in the same order.
         */
        fun openProductCampaign(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections =
            NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openOrderHistory(): NavDirections = NavigationRoutes.ordersList()

        /**
         * Wraps the id in ProductViewType.Product and passes a null event location, the same call
         * openProductAccessories makes for the same id.
         */
        fun openProductWarranty(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun openDeliveryInfo(): NavDirections = NavigationRoutes.openDeliveryInfo()

        fun openProductAccessories(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = NavigationRoutes.departmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openStores(): NavDirections = NavigationRoutes.openStores()

        /**
         * Forwards to dotpayTarget, with the options first and the request target second.
         */
        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openPaymentHistory(): NavDirections = NavigationRoutes.ordersList()

        fun openTerms(): NavDirections = NavigationRoutes.openTerms()

        /**
         * Unlike openLogin, this function has no defaults, so every caller must supply
         * allowRedirectionResult.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacy()

        fun openSecurity(): NavDirections = NavigationRoutes.settings()
    }
}

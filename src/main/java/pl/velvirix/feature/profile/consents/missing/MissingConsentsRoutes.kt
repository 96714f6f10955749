/*
 * Builds navigation directions for the missing consents screen and for every screen that can be
 * opened from it, by passing each call's arguments unchanged to the matching NavigationRoutes
 * factory. The methods keep no state and never depend on each other, so they can be called in any
 * order, and each result depends only on its arguments and on NavigationRoutes. Several
 * differently named methods lead to the same factory call, so they lead to the same destination.
 * Default argument values are declared here, so a caller that leaves an argument out has this
 * file's default forwarded explicitly, whatever default NavigationRoutes itself declares.
 */
package pl.velvirix.feature.profile.consents.missing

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

// Routes reachable from the missing consents feature; every entry delegates to NavigationRoutes.
class MissingConsentsRoutes private constructor() {
    /**
     * The private constructor means no instance can exist, so every route is reached through this
     * companion.
     */
    companion object {
        /**
         * Both flags are Boolean and are forwarded in parameter order, so swapping
         * logoutOnUnacceptedConsents and accountConnected at a call site still compiles but sends
         * the values into each other's places.
         */
        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): NavDirections = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        /**
         * openMainScreen, openStartPage, openWelcome and openOnboarding all return
         * NavigationRoutes.openHomePage(). Retargeting one of them leaves the others unchanged, so
         * each has to be edited on its own.
         */
        fun openMainScreen(): NavDirections = NavigationRoutes.openHomePage()
        /**
         * searchInputTransitionData defaults to null, so openSearch("tv", "g1", fragment) forwards
         * ("tv", "g1", fragment, null).
         */
        fun openSearch(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)
        fun openDescription(description: String, name: String): NavDirections = NavigationRoutes.descriptionDialog(description, name)
        fun openProductFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)
        fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections = NavigationRoutes.emailRecommendations(data)
        fun openStartPage(): NavDirections = NavigationRoutes.openHomePage()
        fun openStoreLocator(): NavDirections = NavigationRoutes.openStores()
        /**
         * Same target as openFavourites, since both call shoppingLists() with no arguments.
         */
        fun openWishlist(): NavDirections = NavigationRoutes.shoppingLists()
        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = NavigationRoutes.installmentDialog(initialRoute)
        /**
         * Takes no arguments, so the checkout destination gets nothing from this screen.
         */
        fun openCheckoutSummary(): NavDirections = NavigationRoutes.openCheckout()
        fun openInsuranceDetails(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = NavigationRoutes.shoppingListsDialog(initialRoute)
        fun openBasket(): NavDirections = NavigationRoutes.openBasket()
        /**
         * Both payment values default to null. For example, openDotpayPayment("42") forwards
         * ("42", null, null).
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        fun openOrders(): NavDirections = NavigationRoutes.ordersList()
        /**
         * showBiometricPrompt defaults to true, so openLogin(redirect, trigger) forwards true
         * unless the caller passes false.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        /**
         * orderPrice stays a Float and is passed without rounding or formatting.
         */
        fun openBankTransferInfo(orderPrice: Float, orderTransferTitle: String): NavDirections = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)
        fun openWebModel(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)
        fun openAccount(): NavDirections = NavigationRoutes.profile()
        fun openDeliveryAddresses(): NavDirections = NavigationRoutes.openDeliveryInfo()
        fun openNews(newsId: String): NavDirections = NavigationRoutes.news(newsId)
        /**
         * The four news methods differ only in which arguments they pass. Kotlin picks the
         * NavigationRoutes.news overload from the argument count and types, so reordering
         * parameters here can select a different overload.
         */
        fun openNewsOfType(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.news(newsId, newsType)
        fun openNewsOnWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        /**
         * This news variant passes no newsId, only the type and the website base URL.
         */
        fun openNewsOfTypeOnWebsite(newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(newsType, websiteBaseUrl)
        /**
         * openComplaints, openReturns, openWarranty, openFaq and openHelp all call openHelp() with
         * no arguments, so the help destination cannot tell which of them was used.
         */
        fun openComplaints(): NavDirections = NavigationRoutes.openHelp()
        fun openReturns(): NavDirections = NavigationRoutes.openHelp()
        fun openWarranty(): NavDirections = NavigationRoutes.openHelp()
        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)
        /**
         * The status and request type default to null, and fromPayByLink and tPayCancelled default
         * to false. For example, openDotpayRequest("7", fromPayByLink = true) forwards ("7", null,
         * null, true, false).
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): NavDirections = NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections = NavigationRoutes.order(orderId, orderNumber)
        fun openSettings(): NavDirections = NavigationRoutes.settings()
        fun openWelcome(): NavDirections = NavigationRoutes.openHomePage()
        /**
         * title and fileName default to null and showTabBar to true, so openDocumentWebView(url)
         * forwards (url, null, null, true).
         */
        fun openDocumentWebView(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)
        fun openPromotions(): NavDirections = NavigationRoutes.promotions()
        /**
         * defaultRating defaults to 0 and both flags to false. For example,
         * openProductReview("p1", 5) forwards ("p1", 5, false, false). No range check is applied
         * to defaultRating here.
         */
        fun openProductReview(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
        /**
         * listEventLocation defaults to null.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections = NavigationRoutes.product(viewType, listEventLocation)
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections = NavigationRoutes.productCoupon(productId, promotionCoupon)
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): NavDirections = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections = NavigationRoutes.additionalServices(initialRoute)
        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)
        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        fun openNotifications(): NavDirections = NavigationRoutes.notifications()
        /**
         * openProductDetails and openProductSpecs make the same openProductSpecs(productId) call,
         * so both return the same destination for a given id.
         */
        fun openProductDetails(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)
        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)
        fun openCategoriesList(screenContent: CategoriesScreenContent): NavDirections = NavigationRoutes.categories(screenContent)
        /**
         * commentId has no default and must be passed, null included. isHotShot defaults to false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)
        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)
        /**
         * Same factory call as openWishlist.
         */
        fun openFavourites(): NavDirections = NavigationRoutes.shoppingLists()
        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections = NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        fun openHelp(): NavDirections = NavigationRoutes.openHelp()
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)
        /**
         * openLoyalty and openAccount both call profile(), so they open the same destination.
         */
        fun openLoyalty(): NavDirections = NavigationRoutes.profile()
        fun openProductReviews(productId: String): NavDirections = NavigationRoutes.openProductReviews(productId)
        fun openContact(): NavDirections = NavigationRoutes.contact()
        /**
         * Wraps the id in ProductViewType.Product and passes null as the event location. The
         * result is the same call that openProductList(ProductViewType.Product(id)) makes with its
         * default location.
         */
        fun openProductAlternatives(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId), null)
        fun openCompare(): NavDirections = NavigationRoutes.comparator()
        fun openProductGallery(productId: String): NavDirections = NavigationRoutes.openProductGallery(productId)
        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        /**
         * Same target as openLegalNotice, since both call openTerms().
         */
        fun openTermsOfUse(): NavDirections = NavigationRoutes.openTerms()
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.defaultDataRoute(initialRoute)
        /**
         * All five arguments are forwarded in order to productInBox. listEventLocation, campaignId
         * and experienceId are nullable without defaults, so callers have to pass null explicitly
         * when they have no value.
         */
        fun openProductInCampaign(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections = NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacy()
        fun openProductDelivery(productId: String): NavDirections = NavigationRoutes.productShipments(productId)
        /**
         * Same target as openContact, since both call contact().
         */
        fun openSupport(): NavDirections = NavigationRoutes.contact()
        fun openProductOffers(productId: String): NavDirections = NavigationRoutes.openProductOffers(productId)
        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        /**
         * initialRouteData is the nested ProductVariantsRoutes.ProductVariants.Data type and is
         * forwarded as is, together with the fragment that asked for it.
         */
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = NavigationRoutes.departmentList(requestingFragment)
        fun openProductsView(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(viewType)
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections = NavigationRoutes.departmentHours(departmentName, openingHours)
        /**
         * Same target as openStoreLocator, since both call openStores().
         */
        fun openStores(): NavDirections = NavigationRoutes.openStores()
        /**
         * This method calls dotpayTarget rather than a method named after the options screen,
         * forwarding the options and the request target in that order.
         */
        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        /**
         * Returns the home page like openMainScreen, openStartPage and openWelcome.
         */
        fun openOnboarding(): NavDirections = NavigationRoutes.openHomePage()
        fun openRegister(): NavDirections = NavigationRoutes.openRegister()
        /**
         * Unlike openLogin, this method calls loginBack, takes an OnLoginBackTo instead of a
         * RedirectTo, has no biometric flag, and gives allowRedirectionResult no default.
         */
        fun openLoginWithCallback(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        fun openFaq(): NavDirections = NavigationRoutes.openHelp()
        /**
         * Same target as openTermsOfUse.
         */
        fun openLegalNotice(): NavDirections = NavigationRoutes.openTerms()
    }
}

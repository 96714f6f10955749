/*
 * Gives the promotion feature one place to build navigation actions: each companion function
 * forwards its arguments to a NavigationRoutes factory and returns the NavDirections it gets back,
 * adding no logic of its own. Several names here reach the same NavigationRoutes call, so changing
 * that call changes every alias at once. Default values declared here are filled in before
 * forwarding, so they decide what NavigationRoutes receives when a caller leaves an argument out.
 */
package pl.velvirix.feature.product.product_promotion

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
 * The private constructor blocks instances, so the companion functions are the only way in and
 * callers write ProductPromotionRoutes.openX(...) directly.
 */
class ProductPromotionRoutes private constructor() {
    // Every route delegates to the global navigation routes
    companion object {
        /**
         * Arguments go in the same order as dotpayTarget expects, payment options first and
         * request target second, even though the wrapper's name differs from the factory it calls.
         */
        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        fun openHelp(): NavDirections = NavigationRoutes.openHelp()
        fun openAbout(): NavDirections = NavigationRoutes.openAbout()
        /**
         * listEventLocation defaults to null here, so a caller that omits it still passes an
         * explicit null to NavigationRoutes.product.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)
        /**
         * showBiometricPrompt is forwarded as true unless the caller sets it to false.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        /**
         * Unlike openLogin, this takes an OnLoginBackTo target and declares no default for
         * allowRedirectionResult, so every caller has to choose it.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        /**
         * Forwards to openRegister; only the name on this side differs.
         */
        fun openRegistration(): NavDirections = NavigationRoutes.openRegister()
        /**
         * Four news overloads are used in this class: id and type here, id, type and base URL in
         * openNewsWebsite, type and base URL with no id in openNewsSite, and id alone in openNews.
         */
        fun openNewsDetails(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)
        fun openNewsWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        fun openNewsSite(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)
        fun openMainMenu(): NavDirections = NavigationRoutes.openMainMenu()
        /**
         * Only url is required; title and fileName default to null and showTabBar to true, and all
         * four reach webPage unchanged.
         */
        fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)
        fun openProfile(): NavDirections = NavigationRoutes.profile()
        /**
         * Forwards to openProductDescription, whereas openProductFeatures, openProductDetails and
         * openProductSpecs go to openProductSpecs.
         */
        fun openProductProgram(productId: String): NavDirections = NavigationRoutes.openProductDescription(productId)
        fun openPromotions(): NavDirections = NavigationRoutes.promotions()
        /**
         * promotionCoupon may be null and is handed to productCoupon as is, with no check made
         * here.
         */
        fun openPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)
        /**
         * orderPrice stays a Float and the transfer title a raw String; no rounding or formatting
         * is applied before orderTransfer.
         */
        fun openBankTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        /**
         * Gift cards map to the openCoupons destination.
         */
        fun openGiftCards(): NavDirections = NavigationRoutes.openCoupons()
        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        /**
         * Both payment options and status default to null, so openDotpayPayment(orderId) forwards
         * the order id followed by two nulls.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        /**
         * Shares NavigationRoutes.openSupport with openSupport below, so both names lead to the
         * same destination.
         */
        fun openSupportChat(): NavDirections = NavigationRoutes.openSupport()
        /**
         * One of three names, with openProductDetails and openProductSpecs, that resolve to
         * openProductSpecs for the given product id.
         */
        fun openProductFeatures(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)
        /**
         * questionProductId is a separate argument from productBasicData and is forwarded as its
         * own value; forHotShot has no default.
         */
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): NavDirections =
            NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
        fun openProducts(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(viewType)
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)
        fun openWebModel(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)
        /**
         * openHomeScreen and openNewsList both forward to openMainScreen.
         */
        fun openHomeScreen(): NavDirections = NavigationRoutes.openMainScreen()
        /**
         * Builds the view type itself by wrapping the id in ProductViewType.Product, then calls
         * product with that single argument, unlike openProductList, which also passes an event
         * location.
         */
        fun openProductShare(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))
        /**
         * With all defaults, openProductComment("42") sends ("42", 0, false, false) to
         * productEvaluation: a rating of 0 and false for withCode and fromMyComments.
         */
        fun openProductComment(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
        /**
         * commentId is nullable but has no default, so callers must pass it, even if only as null;
         * isHotShot defaults to false.
         */
        fun openCommentThread(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)
        fun openCompare(): NavDirections = NavigationRoutes.comparator()
        /**
         * The only route here whose name does not start with open; it wraps the whole
         * recommendation payload in one argument.
         */
        fun sendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)
        /**
         * The shopping cart is served by the openBasket destination.
         */
        fun openShoppingCart(): NavDirections = NavigationRoutes.openBasket()
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)
        /**
         * The order summary is served by the openCheckout destination.
         */
        fun openOrderSummary(): NavDirections = NavigationRoutes.openCheckout()
        /**
         * Rewards map to openLoyaltyProgram.
         */
        fun openRewards(): NavDirections = NavigationRoutes.openLoyaltyProgram()
        fun openTerms(): NavDirections = NavigationRoutes.openTerms()
        /**
         * Same destination as openSettings, since both call settings().
         */
        fun openLanguageSettings(): NavDirections = NavigationRoutes.settings()
        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)
        /**
         * Defaults fill in the last four arguments, so openDotpayRequest("7") forwards ("7", null,
         * null, false, false) to dotpayRequest.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): NavDirections =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        fun openFilters(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)
        fun openOrders(): NavDirections = NavigationRoutes.ordersList()
        /**
         * None of the five arguments has a default, though the last three accept null; campaignId
         * and experienceId are forwarded without checks.
         */
        fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections =
            NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        /**
         * openWriteOpinionBonuses and openWriteOpinion both call myComments, so they open the same
         * destination.
         */
        fun openWriteOpinionBonuses(): NavDirections = NavigationRoutes.myComments()
        fun openNotifications(): NavDirections = NavigationRoutes.notifications()
        /**
         * openingHours is a String passed as is, so no parsing or validation of the hours happens
         * here.
         */
        fun openDepartmentInfo(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)
        fun openSupport(): NavDirections = NavigationRoutes.openSupport()
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)
        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        fun openSettings(): NavDirections = NavigationRoutes.settings()
        fun openProductDetails(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)
        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): NavDirections =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        /**
         * The only route that reaches openProductOffers.
         */
        fun openProductOffers(productId: String): NavDirections = NavigationRoutes.openProductOffers(productId)
        fun openLicenses(): NavDirections = NavigationRoutes.licenses()
        fun openWriteOpinion(): NavDirections = NavigationRoutes.myComments()
        fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)
        /**
         * description comes before name and both are forwarded in that same order, so swapping
         * them at a call site is not caught by the types.
         */
        fun openProductNote(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)
        fun openFeedback(): NavDirections = NavigationRoutes.openFeedback()
        /**
         * Unlike openPhoto, which takes only a URL, this also carries the product id alongside the
         * starting photo.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)
        fun openProductReviews(productId: String): NavDirections = NavigationRoutes.openProductReviews(productId)
        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        /**
         * groupId and requestingFragment are required; searchInputTransitionData defaults to null.
         */
        fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null): NavDirections =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)
        /**
         * producerWarrantyLengthMonths is an Int count of months forwarded as is, with no range
         * check here.
         */
        fun openInsurance(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        fun openContact(): NavDirections = NavigationRoutes.contact()
        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacy()
        /**
         * Despite its name, this goes to openMainScreen, the same destination as openHomeScreen.
         */
        fun openNewsList(): NavDirections = NavigationRoutes.openMainScreen()
        /**
         * The one-argument news overload, with no type or base URL.
         */
        fun openNews(newsId: String): NavDirections = NavigationRoutes.news(newsId)
        fun openDeliveryOptions(): NavDirections = NavigationRoutes.openDeliveryOptions()
        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)
        /**
         * availabilityText and availabilityTooltip are separate strings forwarded unchanged to
         * productAvailability.
         */
        fun openAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        /**
         * Box ids are Int here, unlike the String ids used for products, news and orders.
         */
        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)
        fun openRules(): NavDirections = NavigationRoutes.openRules()
        /**
         * Favorites map to the shopping lists overview through shoppingLists(), not to
         * shoppingList(id), which openShoppingList uses for a single list.
         */
        fun openFavorites(): NavDirections = NavigationRoutes.shoppingLists()
    }
}

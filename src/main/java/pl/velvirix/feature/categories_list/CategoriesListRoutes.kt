package pl.velvirix.feature.categories_list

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
 * Entry points for every destination this feature can navigate to. Each method forwards its
 * arguments to NavigationRoutes in the same order and returns that result unchanged, so routing
 * behaviour lives there, not here. The private constructor keeps the class from being
 * instantiated, so it is only used through its companion.
 */
class CategoriesListRoutes private constructor() {

    /**
     * Keeping the members in a companion lets callers write CategoriesListRoutes.openX() without
     * an instance. Every argument is passed on explicitly, so defaults declared in this file are
     * the ones that take effect. Editing a default in NavigationRoutes does not change calls made
     * through here.
     */
    companion object {

        fun openHomeRoute(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * searchInputTransitionData may be left out, in which case null is forwarded as is.
         */
        fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null): NavDirections =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        fun openDescriptionDialog(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilters(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun openEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun openCart(): NavDirections =
            NavigationRoutes.openBasket()

        fun openBasket(): NavDirections =
            NavigationRoutes.openBasket()

        fun openAccountRoute(): NavDirections =
            NavigationRoutes.profile()

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openPaymentMethods(): NavDirections =
            NavigationRoutes.openPaymentHelp()

        /**
         * producerWarrantyLengthMonths is a count of months, forwarded unchanged with no range
         * check here.
         */
        fun openInsuranceDialog(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openOrders(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * Only orderId is required. Both payment arguments default to null and are forwarded as
         * null when omitted.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openSettings(): NavDirections =
            NavigationRoutes.settings()

        /**
         * The biometric prompt is requested unless a caller passes false explicitly.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is forwarded as the same Float, with no rounding or formatting in this
         * method.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): NavDirections =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        fun openContact(): NavDirections =
            NavigationRoutes.contact()

        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        fun openNews(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsWebView(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNewsWebsite(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openWishlist(): NavDirections =
            NavigationRoutes.openWishlist()

        fun openComparison(): NavDirections =
            NavigationRoutes.comparator()

        fun openBoxes(): NavDirections =
            NavigationRoutes.box()

        fun openBoxDetails(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * Only orderId is required. The optional status and request type default to null and both
         * flags default to false. A call with just an order id therefore forwards (orderId, null,
         * null, false, false).
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): NavDirections =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        fun openReturns(): NavDirections =
            NavigationRoutes.openHelp()

        fun openAbout(): NavDirections =
            NavigationRoutes.openAbout()

        /**
         * With only a url, this forwards (url, null, null, true). That means no title, no file
         * name, and the tab bar shown.
         */
        fun openWebsite(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openBrands(): NavDirections =
            NavigationRoutes.group()

        /**
         * A defaultRating of 0 is forwarded when the caller has no preselected rating. Both flags
         * default to false.
         */
        fun openProductReview(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null for callers that have no analytics location to
         * report.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openProductCoupon(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * questionProductId is passed separately from productBasicData and is not derived from it
         * here.
         */
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): NavDirections =
            NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openFavorites(): NavDirections =
            NavigationRoutes.shoppingLists()

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductGallery(productId: String): NavDirections =
            NavigationRoutes.openProductGallery(productId)

        fun openCategoriesScreen(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable but has no default, so callers must pass null explicitly when
         * there is none. isHotShot defaults to false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhotoViewer(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        fun openCheckout(): NavDirections =
            NavigationRoutes.openCheckout()

        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openSupport(): NavDirections =
            NavigationRoutes.openSupport()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        fun openTerms(): NavDirections =
            NavigationRoutes.openTerms()

        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openPrivacy(): NavDirections =
            NavigationRoutes.openPrivacy()

        fun openProductOffers(productId: String): NavDirections =
            NavigationRoutes.openProductOffers(productId)

        fun openProfile(): NavDirections =
            NavigationRoutes.profile()

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openSearchHistory(): NavDirections =
            NavigationRoutes.openSearchHistory()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * Every argument must be given, including the nullable ones. Pass null for
         * listEventLocation, campaignId or experienceId when absent.
         */
        fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections =
            NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openNewsletter(): NavDirections =
            NavigationRoutes.openNewsletterDescriptionDialog()

        fun openProductAvailability(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openLoyalty(): NavDirections =
            NavigationRoutes.promotions()

        fun openProductSimilar(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openStores(): NavDirections =
            NavigationRoutes.openStores()

        fun openDotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openPayments(): NavDirections =
            NavigationRoutes.openPayments()

        fun openRegistration(): NavDirections =
            NavigationRoutes.openRegister()

        /**
         * Unlike openLogin, this method has no defaulted arguments, so allowRedirectionResult must
         * be chosen at each call site.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openHelp(): NavDirections =
            NavigationRoutes.openHelp()

        fun openGuide(): NavDirections =
            NavigationRoutes.openHelp()
    }
}

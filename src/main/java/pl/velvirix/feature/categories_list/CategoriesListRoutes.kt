package pl.velvirix.feature.categories_list

import m5.m_2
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

        fun openHomeRoute(): m_2 {
            return ( NavigationRoutes.openHomeRoute())
        }

        /**
         * searchInputTransitionData may be left out, in which case null is forwarded as is.
         */
        fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null): m_2 {
            return ( NavigationRoutes.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData))
        }

        fun openDescriptionDialog(description: String, name: String): m_2 {
            return ( NavigationRoutes.openDescriptionDialog(description, name))
        }

        fun openProductFilters(initialRoute: FilterRoutes): m_2 {
            return ( NavigationRoutes.openProductFilters(initialRoute))
        }

        fun openEmailRecommendations(data: SendEmailRecommendationsData): m_2 {
            return ( NavigationRoutes.openEmailRecommendations(data))
        }

        fun openCart(): m_2 {
            return ( NavigationRoutes.openCart())
        }

        fun openBasket(): m_2 {
            return ( NavigationRoutes.openBasket())
        }

        fun openAccountRoute(): m_2 {
            return ( NavigationRoutes.openAccountRoute())
        }

        fun openShoppingList(shoppingListId: String): m_2 {
            return ( NavigationRoutes.openShoppingList(shoppingListId))
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 {
            return ( NavigationRoutes.openInstallmentDialog(initialRoute))
        }

        fun openPaymentMethods(): m_2 {
            return ( NavigationRoutes.openPaymentMethods())
        }

        /**
         * producerWarrantyLengthMonths is a count of months, forwarded unchanged with no range
         * check here.
         */
        fun openInsuranceDialog(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): m_2 {
            return ( NavigationRoutes.openInsuranceDialog(insuranceVariant, documentLink, producerWarrantyLengthMonths))
        }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 {
            return ( NavigationRoutes.openShoppingListsDialog(initialRoute))
        }

        fun openOrders(): m_2 {
            return ( NavigationRoutes.openOrders())
        }

        /**
         * Only orderId is required. Both payment arguments default to null and are forwarded as
         * null when omitted.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): m_2 {
            return ( NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus))
        }

        fun openSettings(): m_2 {
            return ( NavigationRoutes.openSettings())
        }

        /**
         * The biometric prompt is requested unless a caller passes false explicitly.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): m_2 {
            return ( NavigationRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt))
        }

        /**
         * orderPrice is forwarded as the same Float, with no rounding or formatting in this
         * method.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): m_2 {
            return ( NavigationRoutes.openTransferPayment(orderPrice, orderTransferTitle))
        }

        fun openCategory(categoryId: String): m_2 {
            return ( NavigationRoutes.openCategory(categoryId))
        }

        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): m_2 {
            return ( NavigationRoutes.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected))
        }

        fun openWebPage(initParams: WebModelInitParams): m_2 {
            return ( NavigationRoutes.openWebPage(initParams))
        }

        fun openNotifications(): m_2 {
            return ( NavigationRoutes.openNotifications())
        }

        fun openContact(): m_2 {
            return ( NavigationRoutes.openContact())
        }

        fun openNewsDetails(newsId: String): m_2 {
            return ( NavigationRoutes.openNewsDetails(newsId))
        }

        fun openNews(newsId: String, newsType: NewsType): m_2 {
            return ( NavigationRoutes.openNews(newsId, newsType))
        }

        fun openNewsWebView(newsId: String, newsType: NewsType, websiteBaseUrl: String): m_2 {
            return ( NavigationRoutes.openNewsWebView(newsId, newsType, websiteBaseUrl))
        }

        fun openNewsWebsite(newsType: NewsType, websiteBaseUrl: String): m_2 {
            return ( NavigationRoutes.openNewsWebsite(newsType, websiteBaseUrl))
        }

        fun openWishlist(): m_2 {
            return ( NavigationRoutes.openWishlist())
        }

        fun openComparison(): m_2 {
            return ( NavigationRoutes.openComparison())
        }

        fun openBoxes(): m_2 {
            return ( NavigationRoutes.openBoxes())
        }

        fun openBoxDetails(initialBoxId: Int): m_2 {
            return ( NavigationRoutes.openBoxDetails(initialBoxId))
        }

        /**
         * Only orderId is required. The optional status and request type default to null and both
         * flags default to false. A call with just an order id therefore forwards (orderId, null,
         * null, false, false).
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): m_2 {
            return ( NavigationRoutes.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled))
        }

        fun openOrderDetails(orderId: String, orderNumber: String): m_2 {
            return ( NavigationRoutes.openOrderDetails(orderId, orderNumber))
        }

        fun openReturns(): m_2 {
            return ( NavigationRoutes.openReturns())
        }

        fun openAbout(): m_2 {
            return ( NavigationRoutes.openAbout())
        }

        /**
         * With only a url, this forwards (url, null, null, true). That means no title, no file
         * name, and the tab bar shown.
         */
        fun openWebsite(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): m_2 {
            return ( NavigationRoutes.openWebsite(url, title, fileName, showTabBar))
        }

        fun openBrands(): m_2 {
            return ( NavigationRoutes.openBrands())
        }

        /**
         * A defaultRating of 0 is forwarded when the caller has no preselected rating. Both flags
         * default to false.
         */
        fun openProductReview(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): m_2 {
            return ( NavigationRoutes.openProductReview(productId, defaultRating, withCode, fromMyComments))
        }

        /**
         * listEventLocation defaults to null for callers that have no analytics location to
         * report.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): m_2 {
            return ( NavigationRoutes.openProductList(viewType, listEventLocation))
        }

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openProductCoupon(productId: String, promotionCoupon: String?): m_2 {
            return ( NavigationRoutes.openProductCoupon(productId, promotionCoupon))
        }

        /**
         * questionProductId is passed separately from productBasicData and is not derived from it
         * here.
         */
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): m_2 {
            return ( NavigationRoutes.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot))
        }

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 {
            return ( NavigationRoutes.openAdditionalServices(initialRoute))
        }

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): m_2 {
            return ( NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId))
        }

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): m_2 {
            return ( NavigationRoutes.openBlikPayment(orderId, initialRoute))
        }

        fun openAvailability(productId: String, availabilityText: String, availabilityTooltip: String): m_2 {
            return ( NavigationRoutes.openAvailability(productId, availabilityText, availabilityTooltip))
        }

        fun openFavorites(): m_2 {
            return ( NavigationRoutes.openFavorites())
        }

        fun openProductSpecs(productId: String): m_2 {
            return ( NavigationRoutes.openProductSpecs(productId))
        }

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): m_2 {
            return ( NavigationRoutes.openBoxWarning(requestOrigin, requestTarget))
        }

        fun openProductGallery(productId: String): m_2 {
            return ( NavigationRoutes.openProductGallery(productId))
        }

        fun openCategoriesScreen(screenContent: CategoriesScreenContent): m_2 {
            return ( NavigationRoutes.openCategoriesScreen(screenContent))
        }

        /**
         * commentId is nullable but has no default, so callers must pass null explicitly when
         * there is none. isHotShot defaults to false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): m_2 {
            return ( NavigationRoutes.openProductComment(productId, commentId, isHotShot))
        }

        fun openPhotoViewer(photoUrl: String): m_2 {
            return ( NavigationRoutes.openPhotoViewer(photoUrl))
        }

        fun openCheckout(): m_2 {
            return ( NavigationRoutes.openCheckout())
        }

        fun openProductPhoto(productId: String, initialPhotoUrl: String): m_2 {
            return ( NavigationRoutes.openProductPhoto(productId, initialPhotoUrl))
        }

        fun openSupport(): m_2 {
            return ( NavigationRoutes.openSupport())
        }

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): m_2 {
            return ( NavigationRoutes.openProductCount(productData, requestingFragment))
        }

        fun openTerms(): m_2 {
            return ( NavigationRoutes.openTerms())
        }

        fun openProductDetails(productId: String): m_2 {
            return ( NavigationRoutes.openProductDetails(productId))
        }

        fun openPrivacy(): m_2 {
            return ( NavigationRoutes.openPrivacy())
        }

        fun openProductOffers(productId: String): m_2 {
            return ( NavigationRoutes.openProductOffers(productId))
        }

        fun openProfile(): m_2 {
            return ( NavigationRoutes.openProfile())
        }

        fun openProductReviews(productId: String): m_2 {
            return ( NavigationRoutes.openProductReviews(productId))
        }

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): m_2 {
            return ( NavigationRoutes.openDefaultData(defaultDataType, requestingFragment))
        }

        fun openSearchHistory(): m_2 {
            return ( NavigationRoutes.openSearchHistory())
        }

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 {
            return ( NavigationRoutes.openDefaultDataDialog(initialRoute))
        }

        /**
         * Every argument must be given, including the nullable ones. Pass null for
         * listEventLocation, campaignId or experienceId when absent.
         */
        fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): m_2 {
            return ( NavigationRoutes.openProductInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId))
        }

        fun openNewsletter(): m_2 {
            return ( NavigationRoutes.openNewsletter())
        }

        fun openProductAvailability(productId: String): m_2 {
            return ( NavigationRoutes.openProductAvailability(productId))
        }

        fun openLoyalty(): m_2 {
            return ( NavigationRoutes.openLoyalty())
        }

        fun openProductSimilar(productId: String): m_2 {
            return ( NavigationRoutes.openProductSimilar(productId))
        }

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): m_2 {
            return ( NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment))
        }

        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): m_2 {
            return ( NavigationRoutes.openProductVariants(initialRouteData, requestingFragment))
        }

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 {
            return ( NavigationRoutes.openDepartmentList(requestingFragment))
        }

        fun openProducts(viewType: ProductsViewType): m_2 {
            return ( NavigationRoutes.openProducts(viewType))
        }

        fun openDepartmentHours(departmentName: String, openingHours: String): m_2 {
            return ( NavigationRoutes.openDepartmentHours(departmentName, openingHours))
        }

        fun openStores(): m_2 {
            return ( NavigationRoutes.openStores())
        }

        fun openDotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): m_2 {
            return ( NavigationRoutes.openDotpayTarget(options, dotpayRequestTarget))
        }

        fun openPayments(): m_2 {
            return ( NavigationRoutes.openPayments())
        }

        fun openRegistration(): m_2 {
            return ( NavigationRoutes.openRegistration())
        }

        /**
         * Unlike openLogin, this method has no defaulted arguments, so allowRedirectionResult must
         * be chosen at each call site.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): m_2 {
            return ( NavigationRoutes.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult))
        }

        fun openHelp(): m_2 {
            return ( NavigationRoutes.openHelp())
        }

        fun openGuide(): m_2 {
            return ( NavigationRoutes.openGuide())
        }
    }
}

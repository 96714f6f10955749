package pl.velvirix.ui.feature.checkout.shipment_and_payment.delivery_days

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
 * Instances are never created because the constructor is private. Every function in the companion
 * forwards its arguments unchanged and in the same order to NavigationRoutes.factory. Any new
 * parameter has to be added in both places, at the same position.
 */
class DeliveryDaysRoutes private constructor() {


    /**
     * Keeping the routes in the companion lets callers write DeliveryDaysRoutes.openX() with no
     * instance, while the shared factory builds the NavDirections.
     */
    companion object {

            fun openAccount(): NavDirections = NavigationRoutes.factory.openAccount()

            /**
             * searchInputTransitionData defaults to null, so callers without transition data can
             * stop after requestingFragment.
             */
            fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null): NavDirections = NavigationRoutes.factory.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

            fun openDescriptionDialog(description: String, name: String): NavDirections = NavigationRoutes.factory.openDescriptionDialog(description, name)

            fun openProductFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.factory.openProductFilter(initialRoute)

            fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections = NavigationRoutes.factory.openSendEmailRecommendations(data)

            fun openDefaultScreen(): NavDirections = NavigationRoutes.factory.openDefaultScreen()

            fun openStartScreen(): NavDirections = NavigationRoutes.factory.openStartScreen()

            fun openMainScreen(): NavDirections = NavigationRoutes.factory.openMainScreen()

            fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.factory.openShoppingList(shoppingListId)

            fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = NavigationRoutes.factory.openInstallmentDialog(initialRoute)

            fun openOrders(): NavDirections = NavigationRoutes.factory.openOrders()

            /**
             * producerWarrantyLengthMonths is a count of months, passed unchanged; for example, 24
             * means a two-year producer warranty.
             */
            fun openInsuranceDialog(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections = NavigationRoutes.factory.openInsuranceDialog(insuranceVariant, documentLink, producerWarrantyLengthMonths)

            fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

            fun openBasket(): NavDirections = NavigationRoutes.factory.openBasket()

            /**
             * Only orderId is required. Both payment objects default to null, so a call with just
             * an order id forwards two nulls to the factory.
             */
            fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections = NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

            fun openWishlist(): NavDirections = NavigationRoutes.factory.openWishlist()

            /**
             * showBiometricPrompt defaults to true. A caller that wants login without the prompt
             * must pass false explicitly.
             */
            fun openLoginRedirect(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections = NavigationRoutes.factory.openLoginRedirect(redirectTo, loginTrigger, showBiometricPrompt)

            fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections = NavigationRoutes.factory.openTransferPayment(orderPrice, orderTransferTitle)

            fun openCategory(categoryId: String): NavDirections = NavigationRoutes.factory.openCategory(categoryId)

            /**
             * The two Boolean parameters sit next to each other with no defaults, so a positional
             * call that swaps them compiles unnoticed. Named arguments keep
             * logoutOnUnacceptedConsents and accountConnected apart.
             */
            fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): NavDirections = NavigationRoutes.factory.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

            fun openWebModel(initParams: WebModelInitParams): NavDirections = NavigationRoutes.factory.openWebModel(initParams)

            fun openProfile(): NavDirections = NavigationRoutes.factory.openProfile()

            fun openSettings(): NavDirections = NavigationRoutes.factory.openSettings()

            fun openNewsArticle(newsId: String): NavDirections = NavigationRoutes.factory.openNewsArticle(newsId)

            fun openNews(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.factory.openNews(newsId, newsType)

            /**
             * Same as openNews plus websiteBaseUrl, which is forwarded as the third argument.
             */
            fun openNewsWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.factory.openNewsWithBaseUrl(newsId, newsType, websiteBaseUrl)

            /**
             * Unlike openNews, this takes no newsId, only the type and the website base URL.
             */
            fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.factory.openNewsList(newsType, websiteBaseUrl)

            fun openNewsletter(): NavDirections = NavigationRoutes.factory.openNewsletter()

            fun openDeliveryAddress(): NavDirections = NavigationRoutes.factory.openDeliveryAddress()

            fun openPromotions(): NavDirections = NavigationRoutes.factory.openPromotions()

            fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.factory.openBox(initialBoxId)

            /**
             * Only orderId is required. Both trailing flags are Boolean and default to false, so
             * swapping fromPayByLink and tPayCancelled in a positional call still compiles. Use
             * named arguments when setting either flag.
             */
            fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): NavDirections = NavigationRoutes.factory.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

            fun openOrderDetails(orderId: String, orderNumber: String): NavDirections = NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)

            fun openFavourites(): NavDirections = NavigationRoutes.factory.openFavourites()

            fun openCheckout(): NavDirections = NavigationRoutes.factory.openCheckout()

            /**
             * Only url is required. By default title and fileName are null and showTabBar is true,
             * so the tab bar stays visible unless false is passed.
             */
            fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections = NavigationRoutes.factory.openWebPage(url, title, fileName, showTabBar)

            fun openStart(): NavDirections = NavigationRoutes.factory.openStart()

            /**
             * Defaults are a rating of 0 and both flags false. A call with only productId forwards
             * productId, 0, false, false.
             */
            fun openProductReviewForm(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections = NavigationRoutes.factory.openProductReviewForm(productId, defaultRating, withCode, fromMyComments)

            fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections = NavigationRoutes.factory.openProductList(viewType, listEventLocation)

            /**
             * promotionCoupon is nullable but has no default, so every caller states null
             * explicitly when there is no coupon.
             */
            fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections = NavigationRoutes.factory.openProductPromotion(productId, promotionCoupon)

            /**
             * forHotShot has no default, so every call states it. It is passed after
             * questionProductId, matching the factory's order.
             */
            fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): NavDirections = NavigationRoutes.factory.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

            fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections = NavigationRoutes.factory.openAdditionalServices(initialRoute)

            /**
             * questionProductId is passed separately from productBasicData and comes last,
             * matching the factory's parameter order.
             */
            fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections = NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)

            /**
             * Both orderId and initialRoute are required; no default route is supplied here.
             */
            fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections = NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)

            fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections = NavigationRoutes.factory.openProductAvailability(productId, availabilityText, availabilityTooltip)

            fun openSupport(): NavDirections = NavigationRoutes.factory.openSupport()

            fun openProductDetails(productId: String): NavDirections = NavigationRoutes.factory.openProductDetails(productId)

            /**
             * Origin comes before target; both are required and passed in that order.
             */
            fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections = NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

            fun openProductReviews(productId: String): NavDirections = NavigationRoutes.factory.openProductReviews(productId)

            fun openCategories(screenContent: CategoriesScreenContent): NavDirections = NavigationRoutes.factory.openCategories(screenContent)

            /**
             * commentId must be given, even as null. isHotShot defaults to false, so a call with
             * two arguments forwards false as the third.
             */
            fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections = NavigationRoutes.factory.openProductComment(productId, commentId, isHotShot)

            fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.factory.openPhoto(photoUrl)

            fun openCompare(): NavDirections = NavigationRoutes.factory.openCompare()

            fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections = NavigationRoutes.factory.openProductPhoto(productId, initialPhotoUrl)

            fun openAccountSettings(): NavDirections = NavigationRoutes.factory.openAccountSettings()

            /**
             * The requesting fragment is passed on so the factory receives it alongside the
             * product data.
             */
            fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections = NavigationRoutes.factory.openProductCount(productData, requestingFragment)

            fun openRegistration(): NavDirections = NavigationRoutes.factory.openRegistration()

            fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.factory.openProductSpecs(productId)

            fun openHelp(): NavDirections = NavigationRoutes.factory.openHelp()

            fun openProductDescription(productId: String): NavDirections = NavigationRoutes.factory.openProductDescription(productId)

            fun openTerms(): NavDirections = NavigationRoutes.factory.openTerms()

            fun openProductAccessories(productId: String): NavDirections = NavigationRoutes.factory.openProductAccessories(productId)

            /**
             * The data type comes before the requesting fragment, matching the factory's order.
             */
            fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections = NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

            fun openPrivacy(): NavDirections = NavigationRoutes.factory.openPrivacy()

            fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

            /**
             * Every parameter after isProductInBoxRolledItems is nullable but has no default.
             * Callers must pass null explicitly for listEventLocation, campaignId or experienceId
             * when they have none.
             */
            fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections = NavigationRoutes.factory.openProductInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

            fun openAbout(): NavDirections = NavigationRoutes.factory.openAbout()

            fun openProductOpinions(productId: String): NavDirections = NavigationRoutes.factory.openProductOpinions(productId)

            fun openNotifications(): NavDirections = NavigationRoutes.factory.openNotifications()

            fun openProductShare(productId: String): NavDirections = NavigationRoutes.factory.openProductShare(productId)

            fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections = NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

            /**
             * Split across lines only for length; it forwards initialRouteData and
             * requestingFragment unchanged, like the single-line routes.
             */
            fun openProductVariants(
                initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
                requestingFragment: ProductVariantsRequestingFragment
            ): NavDirections = NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)

            fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = NavigationRoutes.factory.openDepartmentList(requestingFragment)

            fun openProducts(viewType: ProductsViewType): NavDirections = NavigationRoutes.factory.openProducts(viewType)

            fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections = NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)

            fun openStores(): NavDirections = NavigationRoutes.factory.openStores()

            /**
             * The options object comes first, then the request target; neither has a default.
             */
            fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections = NavigationRoutes.factory.openDotpayOptions(options, dotpayRequestTarget)

            fun openPayments(): NavDirections = NavigationRoutes.factory.openPayments()

            fun openFaq(): NavDirections = NavigationRoutes.factory.openFaq()

            /**
             * All three parameters are required. allowRedirectionResult has no default, unlike
             * showBiometricPrompt in openLoginRedirect.
             */
            fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections = NavigationRoutes.factory.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

            fun openContact(): NavDirections = NavigationRoutes.factory.openContact()

            fun openReturns(): NavDirections = NavigationRoutes.factory.openReturns()

    }
}

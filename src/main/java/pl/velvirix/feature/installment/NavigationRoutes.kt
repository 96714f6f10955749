package pl.velvirix.feature.installment

import androidx.navigation.NavDirections
import pl.velvirix.AppNavDirections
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
 * The constructor is private and every route is a member of the companion, so callers use
 * NavigationRoutes.openCart() and similar. Each route adds no checks of its own: empty strings,
 * zero ids and nulls are forwarded unchanged.
 */
class NavigationRoutes private constructor() {

    // Every route delegates to the app-wide navigation directions.
    companion object Factory {

        fun openSearchSupport(): NavDirections {
            return AppNavDirections.openSearchSupport()
        }

        /**
         * Arguments are forwarded by position. query and groupId are both strings, so swapping
         * them still compiles but sends each value into the other slot. searchInputTransitionData
         * defaults to null, and the call always passes it explicitly.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections {
            return AppNavDirections.openSearchResults(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )
        }

        /**
         * description comes first and name second. Both are strings, so keep this order in line
         * with AppNavDirections.openDescription.
         */
        fun openDescription(description: String, name: String): NavDirections {
            return AppNavDirections.openDescription(description, name)
        }

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections {
            return AppNavDirections.openProductFilter(initialRoute)
        }

        fun openEmailRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return AppNavDirections.openEmailRecommendations(data)
        }

        fun openStartScreenWithBack(): NavDirections {
            return AppNavDirections.openStartScreenWithBack()
        }

        fun openCheckoutStart(): NavDirections {
            return AppNavDirections.openCheckoutStart()
        }

        fun openCart(): NavDirections {
            return AppNavDirections.openCart()
        }

        fun openShoppingList(shoppingListId: String): NavDirections {
            return AppNavDirections.openShoppingList(shoppingListId)
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return AppNavDirections.openInstallmentDialog(initialRoute)
        }

        fun openStartScreen(): NavDirections {
            return AppNavDirections.openStartScreen()
        }

        /**
         * producerWarrantyLengthMonths counts months, so a two-year producer warranty is passed as
         * 24.
         */
        fun openInsuranceDetails(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections {
            return AppNavDirections.openInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return AppNavDirections.openShoppingListsDialog(initialRoute)
        }

        fun openHelp(): NavDirections {
            return AppNavDirections.openHelp()
        }

        /**
         * Both payment arguments default to null. The forwarded call always supplies all three
         * values, so these defaults are the ones that apply to callers of this route. For example,
         * openOrderPayment(id) forwards (id, null, null).
         */
        fun openOrderPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections {
            return AppNavDirections.openOrderPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        }

        fun openInfo(): NavDirections {
            return AppNavDirections.openInfo()
        }

        /**
         * showBiometricPrompt defaults to true, so a caller that must not show the prompt has to
         * pass false explicitly.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections {
            return AppNavDirections.openLogin(redirectTo, loginTrigger, showBiometricPrompt)
        }

        /**
         * orderPrice is forwarded as a Float with no rounding or conversion.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return AppNavDirections.openOrderTransfer(orderPrice, orderTransferTitle)
        }

        fun openCategory(categoryId: String): NavDirections {
            return AppNavDirections.openCategory(categoryId)
        }

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections {
            return AppNavDirections.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        }

        fun openWebPage(initParams: WebModelInitParams): NavDirections {
            return AppNavDirections.openWebPage(initParams)
        }

        fun openMyAccount(): NavDirections {
            return AppNavDirections.openMyAccount()
        }

        fun openOrders(): NavDirections {
            return AppNavDirections.openOrders()
        }

        fun openNews(newsId: String): NavDirections {
            return AppNavDirections.openNews(newsId)
        }

        fun openNewsItem(newsId: String, newsType: NewsType): NavDirections {
            return AppNavDirections.openNewsItem(newsId, newsType)
        }

        /**
         * The two strings, newsId and websiteBaseUrl, are positional and sit on either side of
         * newsType. Changing their order here or in AppNavDirections still compiles.
         */
        fun openNewsItemOnWeb(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return AppNavDirections.openNewsItemOnWeb(newsId, newsType, websiteBaseUrl)
        }

        /**
         * websiteBaseUrl is forwarded as given, with nothing joined onto it here.
         */
        fun openNewsListOnWeb(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return AppNavDirections.openNewsListOnWeb(newsType, websiteBaseUrl)
        }

        fun openSettings(): NavDirections {
            return AppNavDirections.openSettings()
        }

        fun openNotifications(): NavDirections {
            return AppNavDirections.openNotifications()
        }

        fun openWishlist(): NavDirections {
            return AppNavDirections.openWishlist()
        }

        fun openBoxDetails(initialBoxId: Int): NavDirections {
            return AppNavDirections.openBoxDetails(initialBoxId)
        }

        /**
         * With only orderId given, this forwards (orderId, null, null, false, false). That means
         * no payment status, no request type, and both flags off.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): NavDirections {
            return AppNavDirections.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        }

        /**
         * orderId and orderNumber are both strings passed by position. Swapping them compiles but
         * opens the summary with the values reversed.
         */
        fun openOrderSummary(orderId: String, orderNumber: String): NavDirections {
            return AppNavDirections.openOrderSummary(orderId, orderNumber)
        }

        fun openMyAccountSettings(): NavDirections {
            return AppNavDirections.openMyAccountSettings()
        }

        fun openAccountSettings(): NavDirections {
            return AppNavDirections.openAccountSettings()
        }

        /**
         * title and fileName default to null and showTabBar defaults to true. So openWebView(url)
         * forwards (url, null, null, true).
         */
        fun openWebView(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections {
            return AppNavDirections.openWebView(url, title, fileName, showTabBar)
        }

        fun openDeliveryInfo(): NavDirections {
            return AppNavDirections.openDeliveryInfo()
        }

        /**
         * defaultRating defaults to 0 and both flags default to false. So openProductRating(id)
         * forwards (id, 0, false, false).
         */
        fun openProductRating(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections {
            return AppNavDirections.openProductRating(productId, defaultRating, withCode, fromMyComments)
        }

        fun openProductView(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections {
            return AppNavDirections.openProductView(viewType, listEventLocation)
        }

        /**
         * promotionCoupon has no default even though it is nullable. Callers without a coupon must
         * pass null themselves.
         */
        fun openPromotion(productId: String, promotionCoupon: String?): NavDirections {
            return AppNavDirections.openPromotion(productId, promotionCoupon)
        }

        /**
         * questionProductId is a separate string from productBasicData and is forwarded as given,
         * not taken from it.
         */
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): NavDirections {
            return AppNavDirections.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)
        }

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return AppNavDirections.openAdditionalServices(initialRoute)
        }

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections {
            return AppNavDirections.openAskOrAnswer(viewType, productBasicData, questionProductId)
        }

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections {
            return AppNavDirections.openBlikPayment(
                orderId,
                initialRoute
            )
        }

        /**
         * All three arguments are strings forwarded by position, so their order must match
         * AppNavDirections.openProductAvailability exactly.
         */
        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections {
            return AppNavDirections.openProductAvailability(productId, availabilityText, availabilityTooltip)
        }

        fun openSupport(): NavDirections {
            return AppNavDirections.openSupport()
        }

        fun openProductSpecs(productId: String): NavDirections {
            return AppNavDirections.openProductSpecs(productId)
        }

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections {
            return AppNavDirections.openBoxWarning(requestOrigin, requestTarget)
        }

        fun openProductReviews(productId: String): NavDirections {
            return AppNavDirections.openProductReviews(productId)
        }

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections {
            return AppNavDirections.openCategories(screenContent)
        }

        /**
         * commentId has no default and must be supplied, null included. isHotShot defaults to
         * false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections {
            return AppNavDirections.openProductComment(productId, commentId, isHotShot)
        }

        fun openPhoto(photoUrl: String): NavDirections {
            return AppNavDirections.openPhoto(photoUrl)
        }

        fun openLocations(): NavDirections {
            return AppNavDirections.openLocations()
        }

        /**
         * productId and initialPhotoUrl are both strings passed by position, so their order
         * matters.
         */
        fun openProductPhotoGallery(productId: String, initialPhotoUrl: String): NavDirections {
            return AppNavDirections.openProductPhotoGallery(productId, initialPhotoUrl)
        }

        fun openDepartments(): NavDirections {
            return AppNavDirections.openDepartments()
        }

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections {
            return AppNavDirections.openProductCount(productData, requestingFragment)
        }

        fun openBoxes(): NavDirections {
            return AppNavDirections.openBoxes()
        }

        fun openProductOffers(productId: String): NavDirections {
            return AppNavDirections.openProductOffers(productId)
        }

        fun openCompare(): NavDirections {
            return AppNavDirections.openCompare()
        }

        fun openProductGuarantee(productId: String): NavDirections {
            return AppNavDirections.openProductGuarantee(productId)
        }

        fun openFavourites(): NavDirections {
            return AppNavDirections.openFavourites()
        }

        fun openProductDescription(productId: String): NavDirections {
            return AppNavDirections.openProductDescription(productId)
        }

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections {
            return AppNavDirections.openDefaultData(defaultDataType, requestingFragment)
        }

        fun openRegulations(): NavDirections {
            return AppNavDirections.openRegulations()
        }

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return AppNavDirections.openDefaultDataDialog(initialRoute)
        }

        /**
         * No parameter has a default, so listEventLocation, campaignId and experienceId must each
         * be passed, as null when absent.
         */
        fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections {
            return AppNavDirections.openProductInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        }

        fun openContact(): NavDirections {
            return AppNavDirections.openContact()
        }

        fun openProductAccessories(productId: String): NavDirections {
            return AppNavDirections.openProductAccessories(productId)
        }

        fun openTerms(): NavDirections {
            return AppNavDirections.openTerms()
        }

        fun openProductVideo(productId: String): NavDirections {
            return AppNavDirections.openProductVideo(productId)
        }

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections {
            return AppNavDirections.openDepartmentDetails(departmentId, requestingFragment)
        }

        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections {
            return AppNavDirections.openProductVariants(initialRouteData, requestingFragment)
        }

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return AppNavDirections.openDepartmentList(requestingFragment)
        }

        fun openProductsList(viewType: ProductsViewType): NavDirections {
            return AppNavDirections.openProductsList(viewType)
        }

        /**
         * departmentName and openingHours are both strings passed by position. Swapping them
         * compiles but shows each value in the other's place.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections {
            return AppNavDirections.openDepartmentHours(departmentName, openingHours)
        }

        fun openStores(): NavDirections {
            return AppNavDirections.openStores()
        }

        fun openDotpayPayment(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections {
            return AppNavDirections.openDotpayPayment(options, dotpayRequestTarget)
        }

        fun openPayments(): NavDirections {
            return AppNavDirections.openPayments()
        }

        fun openProfile(): NavDirections {
            return AppNavDirections.openProfile()
        }

        /**
         * allowRedirectionResult has no default, unlike the flags on openLogin, so every caller
         * has to choose it.
         */
        fun openRegisterOrLogin(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections {
            return AppNavDirections.openRegisterOrLogin(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }

        fun openFeedback(): NavDirections {
            return AppNavDirections.openFeedback()
        }

        fun openAbout(): NavDirections {
            return AppNavDirections.openAbout()
        }
    }
}

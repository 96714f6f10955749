package pl.velvirix.feature.profile.my_comments.drawer.evaluated_product_menu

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
 * Navigation directions reachable from the evaluated product menu; each one delegates to the app-wide routes.
 */
class EvaluatedProductMenuNavigator private constructor() {
    /**
     * Every function here is a pure pass-through: its arguments go to NavigationRoutes unchanged
     * and in the same order, and the NavDirections comes back as is. The private constructor
     * leaves the companion as the only entry point, so no instance holds state. Any signature
     * change in NavigationRoutes has to be made here too.
     */
    companion object {
        fun openHome(): NavDirections {
            return NavigationRoutes.openHome()
        }

        /**
         * searchInputTransitionData defaults to null, so callers without a transition can omit it,
         * and the null reaches NavigationRoutes unchanged.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections {
            return NavigationRoutes.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)
        }

        fun openDescriptionDialog(description: String, name: String): NavDirections {
            return NavigationRoutes.openDescriptionDialog(description, name)
        }

        /**
         * openFilter takes an initial route. openFilters below takes no arguments and goes through
         * a separate route.
         */
        fun openFilter(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.openFilter(initialRoute)
        }

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.openSendEmailRecommendations(data)
        }

        fun openWelcome(): NavDirections {
            return NavigationRoutes.openWelcome()
        }

        fun openHelp(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun openSettings(): NavDirections {
            return NavigationRoutes.openSettings()
        }

        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.openShoppingList(shoppingListId)
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.openInstallmentDialog(initialRoute)
        }

        fun openCart(): NavDirections {
            return NavigationRoutes.openCart()
        }

        /**
         * producerWarrantyLengthMonths is a count of months, for example 24 for a two-year
         * warranty. It is forwarded without conversion.
         */
        fun openInsurance(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections {
            return NavigationRoutes.openInsurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return NavigationRoutes.openShoppingListsDialog(initialRoute)
        }

        fun openAccount(): NavDirections {
            return NavigationRoutes.openAccount()
        }

        /**
         * Both Dotpay arguments are optional and default to null; only orderId is required.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections {
            return NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        }

        fun openOrders(): NavDirections {
            return NavigationRoutes.openOrders()
        }

        /**
         * showBiometricPrompt defaults to true, so callers that must skip the prompt have to pass
         * false explicitly.
         */
        fun openLoginRedirect(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections {
            return NavigationRoutes.openLoginRedirect(redirectTo, loginTrigger, showBiometricPrompt)
        }

        /**
         * orderPrice is a Float and passes through without rounding or currency formatting.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return NavigationRoutes.openOrderTransfer(orderPrice, orderTransferTitle)
        }

        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.openCategory(categoryId)
        }

        /**
         * logoutOnUnacceptedConsents and accountConnected are adjacent Booleans with no defaults.
         * Name them at the call site so they are not swapped.
         */
        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): NavDirections {
            return NavigationRoutes.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        }

        fun openWebModel(initParams: WebModelInitParams): NavDirections {
            return NavigationRoutes.openWebModel(initParams)
        }

        fun openNotifications(): NavDirections {
            return NavigationRoutes.openNotifications()
        }

        fun openProfile(): NavDirections {
            return NavigationRoutes.openProfile()
        }

        /**
         * The three news entry points differ only in how much they pass on: the id alone, the id
         * with a NewsType, or the id, NewsType and websiteBaseUrl.
         */
        fun openNewsItem(newsId: String): NavDirections {
            return NavigationRoutes.openNewsItem(newsId)
        }

        fun openNewsItemOfType(newsId: String, newsType: NewsType): NavDirections {
            return NavigationRoutes.openNewsItemOfType(newsId, newsType)
        }

        fun openNewsArticle(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.openNewsArticle(newsId, newsType, websiteBaseUrl)
        }

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.openNewsList(newsType, websiteBaseUrl)
        }

        fun openPromotions(): NavDirections {
            return NavigationRoutes.openPromotions()
        }

        fun openBrands(): NavDirections {
            return NavigationRoutes.openBrands()
        }

        fun openDepartments(): NavDirections {
            return NavigationRoutes.openDepartments()
        }

        /**
         * initialBoxId is an Int, unlike the String ids used by the other routes, and no range
         * check is done here.
         */
        fun openBox(initialBoxId: Int): NavDirections {
            return NavigationRoutes.openBox(initialBoxId)
        }

        /**
         * All four trailing arguments have defaults (null, null, false, false). Pass them by name,
         * since fromPayByLink and tPayCancelled are both Booleans and easy to swap by position.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): NavDirections {
            return NavigationRoutes.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        }

        /**
         * orderId and orderNumber are distinct Strings passed in that order, and swapping them
         * still compiles.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.openOrderDetails(orderId, orderNumber)
        }

        fun openWishlist(): NavDirections {
            return NavigationRoutes.openWishlist()
        }

        fun openLogin(): NavDirections {
            return NavigationRoutes.openLogin()
        }

        /**
         * title and fileName default to null and showTabBar defaults to true, so only url is
         * required.
         */
        fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections {
            return NavigationRoutes.openWebPage(url, title, fileName, showTabBar)
        }

        fun openBasket(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        /**
         * defaultRating defaults to 0 and both flags default to false. A caller from the
         * my-comments screen has to set fromMyComments = true itself, because nothing here infers
         * it.
         */
        fun openProductReview(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections {
            return NavigationRoutes.openProductReview(productId, defaultRating, withCode, fromMyComments)
        }

        /**
         * listEventLocation is optional here, but in openProductCampaign it has no default and
         * must always be passed, even as null.
         */
        fun openProductsList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections {
            return NavigationRoutes.openProductsList(viewType, listEventLocation)
        }

        /**
         * promotionCoupon is nullable but has no default, so callers without a coupon must pass
         * null explicitly.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections {
            return NavigationRoutes.openProductPromotion(productId, promotionCoupon)
        }

        /**
         * questionProductId is passed separately from productBasicData, and the two are not
         * checked against each other here.
         */
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): NavDirections {
            return NavigationRoutes.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)
        }

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return NavigationRoutes.openAdditionalServices(initialRoute)
        }

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections {
            return NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)
        }

        /**
         * orderId and initialRoute are both required, since there is no default Blik route.
         */
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections {
            return NavigationRoutes.openBlikPayment(orderId, initialRoute)
        }

        /**
         * availabilityText and availabilityTooltip are both Strings, so keep their order when
         * calling.
         */
        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections {
            return NavigationRoutes.openProductAvailability(productId, availabilityText, availabilityTooltip)
        }

        fun openSearch(): NavDirections {
            return NavigationRoutes.openSearch()
        }

        fun openProductSpecs(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections {
            return NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)
        }

        fun openProductRatings(productId: String): NavDirections {
            return NavigationRoutes.openProductRatings(productId)
        }

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.openCategories(screenContent)
        }

        /**
         * commentId is nullable with no default, while isHotShot defaults to false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections {
            return NavigationRoutes.openProductComment(productId, commentId, isHotShot)
        }

        fun openPhoto(photoUrl: String): NavDirections {
            return NavigationRoutes.openPhoto(photoUrl)
        }

        fun openCompare(): NavDirections {
            return NavigationRoutes.openCompare()
        }

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections {
            return NavigationRoutes.openProductPhotos(productId, initialPhotoUrl)
        }

        fun openFavorites(): NavDirections {
            return NavigationRoutes.openFavorites()
        }

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections {
            return NavigationRoutes.openProductCount(productData, requestingFragment)
        }

        fun openCheckout(): NavDirections {
            return NavigationRoutes.openCheckout()
        }

        fun openProductQuestions(productId: String): NavDirections {
            return NavigationRoutes.openProductQuestions(productId)
        }

        fun openRegister(): NavDirections {
            return NavigationRoutes.openRegister()
        }

        fun openProductDescription(productId: String): NavDirections {
            return NavigationRoutes.openProductDescription(productId)
        }

        fun openSupport(): NavDirections {
            return NavigationRoutes.openSupport()
        }

        fun openProductDelivery(productId: String): NavDirections {
            return NavigationRoutes.openProductDelivery(productId)
        }

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections {
            return NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)
        }

        fun openStores(): NavDirections {
            return NavigationRoutes.openStores()
        }

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return NavigationRoutes.openDefaultDataDialog(initialRoute)
        }

        /**
         * The three nullable arguments have no defaults, so every caller must state each one, null
         * included.
         */
        fun openProductCampaign(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections {
            return NavigationRoutes.openProductCampaign(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        }

        fun openFilters(): NavDirections {
            return NavigationRoutes.openFilters()
        }

        fun openProductSimilar(productId: String): NavDirections {
            return NavigationRoutes.openProductSimilar(productId)
        }

        fun openMenu(): NavDirections {
            return NavigationRoutes.openMenu()
        }

        fun openProductAccessories(productId: String): NavDirections {
            return NavigationRoutes.openProductAccessories(productId)
        }

        /**
         * The department and product-variant routes all take a requestingFragment with no default,
         * so the caller must always supply one.
         */
        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections {
            return NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)
        }

        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections {
            return NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)
        }

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return NavigationRoutes.openDepartmentList(requestingFragment)
        }

        fun openProducts(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.openProducts(viewType)
        }

        fun openDepartmentInfo(departmentName: String, openingHours: String): NavDirections {
            return NavigationRoutes.openDepartmentInfo(departmentName, openingHours)
        }

        fun openStoreMap(): NavDirections {
            return NavigationRoutes.openStoreMap()
        }

        /**
         * This is separate from openDotpayPayment and openDotpayRequest. It needs both the full
         * options and a request target, and neither has a default.
         */
        fun openDotpay(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections {
            return NavigationRoutes.openDotpay(options, dotpayRequestTarget)
        }

        fun openPayments(): NavDirections {
            return NavigationRoutes.openPayments()
        }

        fun openAbout(): NavDirections {
            return NavigationRoutes.openAbout()
        }

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLoginRedirect.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections {
            return NavigationRoutes.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }

        fun openTerms(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        fun openPrivacy(): NavDirections {
            return NavigationRoutes.openPrivacy()
        }
    }
}

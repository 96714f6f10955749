/*
 * Supplies navigation directions for the department opening-hours feature. Each companion function
 * passes its arguments unchanged and in the same order to the NavigationRoutes function of the
 * same name, and returns that function's NavDirections. No state is kept and no argument is
 * checked here. Default parameter values declared in this file are filled in before the call, so
 * callers that rely on them get the values written here.
 */
package pl.velvirix.feature.department_opening_hours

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
 * The private constructor prevents instances, so these functions are reached only through the
 * companion, for example DepartmentOpeningHoursRoutes.openCart().
 */
class DepartmentOpeningHoursRoutes private constructor() {
    companion object {
        /**
         * Functions with no parameters only forward the call, and any choice of destination is
         * made by NavigationRoutes.
         */
        fun openHomepage(): NavDirections = NavigationRoutes.openHomepage()

        /**
         * searchInputTransitionData defaults to null here, so openSearchResults(q, g, f) forwards
         * (q, g, f, null).
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections = NavigationRoutes.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        fun showDescriptionDialog(description: String, name: String): NavDirections = NavigationRoutes.showDescriptionDialog(description, name)

        fun openFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.openFilter(initialRoute)

        fun sendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections = NavigationRoutes.sendEmailRecommendations(data)

        fun openCart(): NavDirections = NavigationRoutes.openCart()

        fun openWishlist(): NavDirections = NavigationRoutes.openWishlist()

        fun openNotifications(): NavDirections = NavigationRoutes.openNotifications()

        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.openShoppingList(shoppingListId)

        /**
         * Routes that take an initialRoute value, here and in the shopping-list,
         * additional-services, default-data dialog and filter routes, pass it through unchanged.
         */
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.openInstallmentDialog(initialRoute)

        fun openSettings(): NavDirections = NavigationRoutes.openSettings()

        /**
         * producerWarrantyLengthMonths is forwarded as given, and no range check is made here, so
         * zero or negative values reach NavigationRoutes.
         */
        fun openInsurance(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections =
            NavigationRoutes.openInsurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.openShoppingListsDialog(initialRoute)

        fun openOrders(): NavDirections = NavigationRoutes.openOrders()

        /**
         * Only orderId is required, and both payment arguments default to null, so
         * openDotpayPayment("id") forwards ("id", null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections = NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openHelp(): NavDirections = NavigationRoutes.openHelp()

        /**
         * showBiometricPrompt defaults to true, and a caller must pass false to change it.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = NavigationRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice stays a Float with no rounding or formatting applied here.
         */
        fun openBankTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.openBankTransferPayment(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.openCategory(categoryId)

        /**
         * Both Booleans are required, with no defaults, so every caller states them explicitly.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = NavigationRoutes.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebModel(initParams: WebModelInitParams): NavDirections = NavigationRoutes.openWebModel(initParams)

        fun openRegister(): NavDirections = NavigationRoutes.openRegister()

        fun openAccountData(): NavDirections = NavigationRoutes.openAccountData()

        fun openNewsDetails(newsId: String): NavDirections = NavigationRoutes.openNewsDetails(newsId)

        fun openNews(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.openNews(newsId, newsType)

        fun openNewsArticle(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.openNewsArticle(newsId, newsType, websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.openNewsList(newsType, websiteBaseUrl)

        fun openPromotions(): NavDirections = NavigationRoutes.openPromotions()

        fun openBrands(): NavDirections = NavigationRoutes.openBrands()

        fun openStores(): NavDirections = NavigationRoutes.openStores()

        /**
         * initialBoxId is forwarded as given, and no range check is made here.
         */
        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.openBox(initialBoxId)

        /**
         * All parameters after orderId have defaults (null, null, false, false), so
         * openDotpayRequest("id") forwards ("id", null, null, false, false).
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = NavigationRoutes.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderConfirmation(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.openOrderConfirmation(orderId, orderNumber)

        fun openCompare(): NavDirections = NavigationRoutes.openCompare()

        fun openStart(): NavDirections = NavigationRoutes.openStart()

        /**
         * title and fileName default to null and showTabBar defaults to true, so openWebPage(u)
         * forwards (u, null, null, true).
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.openWebPage(url, title, fileName, showTabBar)

        fun openSupport(): NavDirections = NavigationRoutes.openSupport()

        /**
         * defaultRating defaults to 0 and is not range-checked here, and both flags default to
         * false.
         */
        fun openProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections = NavigationRoutes.openProductComment(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null when the caller has no event location.
         */
        fun openProductsList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.openProductsList(viewType, listEventLocation)

        /**
         * promotionCoupon accepts null but has no default, so callers must pass it, even when they
         * pass null.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.openProductPromotion(productId, promotionCoupon)

        /**
         * The four arguments go through in declaration order, and forHotShot has no default.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.openAdditionalServices(initialRoute)

        /**
         * viewType comes first here, ahead of the product data and the question product id,
         * matching the order passed to NavigationRoutes.
         */
        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections =
            NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.openBlikPayment(orderId, initialRoute)

        fun openAvailabilityInfo(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections =
            NavigationRoutes.openAvailabilityInfo(productId, availabilityText, availabilityTooltip)

        fun openProductsHome(): NavDirections = NavigationRoutes.openProductsHome()

        fun openProduct(productId: String): NavDirections = NavigationRoutes.openProduct(productId)

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections =
            NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)

        fun openProductInfo(productId: String): NavDirections = NavigationRoutes.openProductInfo(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.openCategories(screenContent)

        /**
         * commentId may be null but must be given, and only isHotShot defaults, to false.
         */
        fun openCommentDetails(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.openCommentDetails(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.openPhoto(photoUrl)

        fun openCheckout(): NavDirections = NavigationRoutes.openCheckout()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.openProductPhotos(productId, initialPhotoUrl)

        fun openBasket(): NavDirections = NavigationRoutes.openBasket()

        /**
         * The requestingFragment value is forwarded unchanged, and the same holds for the search,
         * default-data, department and product-variant routes.
         */
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections =
            NavigationRoutes.openProductCount(productData, requestingFragment)

        fun openDelivery(): NavDirections = NavigationRoutes.openDelivery()

        fun openProductSpecification(productId: String): NavDirections =
            NavigationRoutes.openProductSpecification(productId)

        fun openPayments(): NavDirections = NavigationRoutes.openPayments()

        fun openProductRating(productId: String): NavDirections = NavigationRoutes.openProductRating(productId)

        fun openFavourites(): NavDirections = NavigationRoutes.openFavourites()

        fun openSimilarProducts(productId: String): NavDirections = NavigationRoutes.openSimilarProducts(productId)

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections =
            NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openLocations(): NavDirections = NavigationRoutes.openLocations()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.openDefaultDataDialog(initialRoute)

        /**
         * The last three parameters accept null but have no defaults, so each call site supplies
         * all five values.
         */
        fun openProductCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections =
            NavigationRoutes.openProductCampaign(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openGifts(): NavDirections = NavigationRoutes.openGifts()

        fun openProductAvailability(productId: String): NavDirections =
            NavigationRoutes.openProductAvailability(productId)

        fun openReturns(): NavDirections = NavigationRoutes.openReturns()

        fun openProductDelivery(productId: String): NavDirections =
            NavigationRoutes.openProductDelivery(productId)

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections =
            NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)

        /**
         * initialRouteData uses the nested ProductVariantsRoutes.ProductVariants.Data type and is
         * forwarded with the requesting fragment.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.openDepartmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType): NavDirections = NavigationRoutes.openProducts(viewType)

        /**
         * Takes the same two non-null strings that DepartmentOpeningHoursRouterHostFragmentArgs
         * requires, and the Kotlin types already keep null out of this call.
         */
        fun openDepartmentOpeningHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.openDepartmentOpeningHours(departmentName, openingHours)

        fun openContact(): NavDirections = NavigationRoutes.openContact()

        /**
         * Forwards the payment options together with the dotpayRequestTarget, in that order.
         */
        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections =
            NavigationRoutes.openDotpayOptions(options, dotpayRequestTarget)

        fun openAbout(): NavDirections = NavigationRoutes.openAbout()

        fun openTerms(): NavDirections = NavigationRoutes.openTerms()

        /**
         * Unlike openLogin, every parameter here is required, including allowRedirectionResult,
         * which has no default.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections = NavigationRoutes.openLoginBackTo(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacy()

        /**
         * Like the other parameterless routes, this only forwards the call.
         */
        fun openLegal(): NavDirections = NavigationRoutes.openLegal()
    }
}

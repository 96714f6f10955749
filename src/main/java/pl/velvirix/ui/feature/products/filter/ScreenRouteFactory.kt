package pl.velvirix.ui.feature.products.filter

import m5.NavDirections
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
 * Navigation directions available from this screen; every route is delegated
 * to the app-wide [NavigationRoutes].
 */
class ScreenRouteFactory private constructor() {

    companion object ScreenRouteFactoryCompanion {
        fun openHomeScreen(): NavDirections = NavigationRoutes.factory.openHomeScreen()

        /**
         * query and groupId are both Strings and are forwarded by position, so swapping them
         * compiles without complaint. searchInputTransitionData is null when the caller gives
         * none.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.factory.openSearchResults(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )

        /**
         * Both arguments are Strings, so swapping description and name at a call site compiles
         * silently.
         */
        fun openDescriptionDialog(description: String, name: String): NavDirections =
            NavigationRoutes.factory.openDescriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.factory.openProductFilter(initialRoute)

        fun openSendRecommendationsEmail(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.factory.openSendRecommendationsEmail(data)

        fun openMainMenu(): NavDirections = NavigationRoutes.factory.openMainMenu()

        fun openShoppingLists(): NavDirections = NavigationRoutes.factory.openShoppingLists()

        fun openCart(): NavDirections = NavigationRoutes.factory.openCart()

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.factory.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.factory.openInstallmentDialog(initialRoute)

        fun openStartupScreen(): NavDirections = NavigationRoutes.factory.openStartupScreen()

        /**
         * producerWarrantyLengthMonths is forwarded as given, so it counts months.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = NavigationRoutes.factory.openInsuranceDetails(
            insuranceVariant,
            documentLink,
            producerWarrantyLengthMonths
        )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

        fun openOrdersScreen(): NavDirections = NavigationRoutes.factory.openOrdersScreen()

        /**
         * Both payment arguments are optional and arrive as null when omitted, so the caller may
         * supply options, a status, both or neither for the same orderId.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openAccountScreen(): NavDirections = NavigationRoutes.factory.openAccountScreen()

        /**
         * showBiometricPrompt is true unless the caller sets it, so a login opened from here
         * offers the biometric prompt by default.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.factory.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is forwarded unchanged as a Float. No rounding or formatting happens at this
         * layer.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.factory.openTransferPayment(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.factory.openCategory(categoryId)

        /**
         * The two Boolean flags sit next to each other and are forwarded by position, so a swapped
         * pair at a call site still compiles.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            NavigationRoutes.factory.openMissingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )

        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.factory.openWebPage(initParams)

        fun openProductsList(): NavDirections = NavigationRoutes.factory.openProductsList()

        fun openNotifications(): NavDirections = NavigationRoutes.factory.openNotifications()

        fun openNewsDetails(newsId: String): NavDirections = NavigationRoutes.factory.openNewsDetails(newsId)

        fun openNewsByType(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.factory.openNewsByType(newsId, newsType)

        fun openNewsWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.factory.openNewsWithBaseUrl(newsId, newsType, websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.factory.openNewsList(newsType, websiteBaseUrl)

        fun openSettings(): NavDirections = NavigationRoutes.factory.openSettings()

        fun openWishlist(): NavDirections = NavigationRoutes.factory.openWishlist()

        fun openPromotions(): NavDirections = NavigationRoutes.factory.openPromotions()

        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.factory.openBox(initialBoxId)

        /**
         * Only orderId is required. With no other arguments this sends two nulls, then false for
         * fromPayByLink and false for tPayCancelled.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.factory.openDotpayStatus(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )

        /**
         * orderId and orderNumber are separate Strings forwarded by position, and the compiler
         * does not catch a swap.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)

        fun openHelp(): NavDirections = NavigationRoutes.factory.openHelp()

        fun openProfile(): NavDirections = NavigationRoutes.factory.openProfile()

        /**
         * title and fileName are null, and showTabBar is true, unless the caller supplies them.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections = NavigationRoutes.factory.openWebView(url, title, fileName, showTabBar)

        fun openBasket(): NavDirections = NavigationRoutes.factory.openBasket()

        /**
         * When omitted, defaultRating is sent as 0, and both withCode and fromMyComments as false.
         * For example, openProductReview("42") forwards ("42", 0, false, false).
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections = NavigationRoutes.factory.openProductReview(
            productId,
            defaultRating,
            withCode,
            fromMyComments
        )

        /**
         * listEventLocation is null when not given.
         */
        fun openProductsView(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections = NavigationRoutes.factory.openProductsView(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so every caller must pass it, even when
         * that value is null.
         */
        fun openPromotionCoupon(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.factory.openPromotionCoupon(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections = NavigationRoutes.factory.openProductQuestion(
            productBasicData,
            questionData,
            questionProductId,
            forHotShot
        )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.factory.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)

        /**
         * All three arguments are Strings in a fixed order: product id, availability text, then
         * tooltip text.
         */
        fun openAvailabilityTooltip(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.factory.openAvailabilityTooltip(productId, availabilityText, availabilityTooltip)

        fun openDelivery(): NavDirections = NavigationRoutes.factory.openDelivery()

        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.factory.openProductDetails(productId)


        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections = NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.factory.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.factory.openCategories(screenContent)

        /**
         * commentId has no default, so callers pass null explicitly when there is none. isHotShot
         * is false unless set.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections =
            NavigationRoutes.factory.openProductComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.factory.openPhoto(photoUrl)

        fun openCheckout(): NavDirections = NavigationRoutes.factory.openCheckout()

        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.factory.openProductPhoto(productId, initialPhotoUrl)

        fun openCompare(): NavDirections = NavigationRoutes.factory.openCompare()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.openProductCount(productData, requestingFragment)

        fun openLogout(): NavDirections = NavigationRoutes.factory.openLogout()

        fun openProductSummary(productId: String): NavDirections =
            NavigationRoutes.factory.openProductSummary(productId)

        fun openRegistration(): NavDirections = NavigationRoutes.factory.openRegistration()

        fun openProductAvailability(productId: String): NavDirections =
            NavigationRoutes.factory.openProductAvailability(productId)

        fun openBiometric(): NavDirections = NavigationRoutes.factory.openBiometric()

        fun openProductDescription(productId: String): NavDirections =
            NavigationRoutes.factory.openProductDescription(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

        fun openSupport(): NavDirections = NavigationRoutes.factory.openSupport()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

        /**
         * listEventLocation, campaignId and experienceId are nullable but have no defaults, so
         * every call site passes all five arguments. experienceId and campaignId are both String?,
         * and a swap between them compiles.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.factory.openProductInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        fun openFavorites(): NavDirections = NavigationRoutes.factory.openFavorites()

        fun openProductRating(productId: String): NavDirections =
            NavigationRoutes.factory.openProductRating(productId)

        fun openAbout(): NavDirections = NavigationRoutes.factory.openAbout()

        fun openProductVideo(productId: String): NavDirections =
            NavigationRoutes.factory.openProductVideo(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.factory.openDepartmentList(requestingFragment)

        fun openProductsLayout(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.factory.openProductsLayout(viewType)

        /**
         * departmentName comes first and openingHours second. Both are Strings, so their order is
         * not checked by the compiler.
         */
        fun openOpeningHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.factory.openOpeningHours(departmentName, openingHours)

        fun openStores(): NavDirections = NavigationRoutes.factory.openStores()

        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.factory.openDotpayTarget(options, dotpayRequestTarget)

        fun openTerms(): NavDirections = NavigationRoutes.factory.openTerms()

        fun openPrivacy(): NavDirections = NavigationRoutes.factory.openPrivacy()

        /**
         * All three arguments are required here, including allowRedirectionResult, because no
         * default is declared.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.factory.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openSearch(): NavDirections = NavigationRoutes.factory.openSearch()

        fun openCookies(): NavDirections = NavigationRoutes.factory.openCookies()
    }
}

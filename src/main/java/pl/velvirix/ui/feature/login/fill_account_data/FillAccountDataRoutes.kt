package pl.velvirix.ui.feature.login.fill_account_data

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
 * Holds only companion functions. The private constructor means no instance is ever created, so
 * callers use FillAccountDataRoutes.openX() directly.
 */
class FillAccountDataRoutes private constructor() {
    companion object {
        /**
         * Every function here passes its arguments unchanged, in declared order, to the same-named
         * function on NavigationRoutes.factory and returns that result as is. Nothing is validated
         * or cached here, so null, empty or out-of-range input reaches the factory untouched.
         */
        fun openStart(): NavDirections = NavigationRoutes.factory.openStart()
        fun openMenu(): NavDirections = NavigationRoutes.factory.openMenu()
        fun openCheckout(): NavDirections = NavigationRoutes.factory.openCheckout()
        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.factory.openCategory(categoryId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.factory.openCategories(screenContent)

        fun openPromotions(): NavDirections = NavigationRoutes.factory.openPromotions()
        fun openPromotion(
            productId: String,
            promotionCoupon: String?
        ): NavDirections =
            NavigationRoutes.factory.openPromotion(productId, promotionCoupon)

        fun openProductVideo(productId: String): NavDirections =
            NavigationRoutes.factory.openProductVideo(productId)

        fun openBoxDetails(initialBoxId: Int): NavDirections =
            NavigationRoutes.factory.openBoxDetails(initialBoxId)

        /**
         * campaignId and experienceId are both String? and passed by position, so swapping them
         * would still compile and silently send each value to the other parameter.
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

        fun openSearchScreen(): NavDirections = NavigationRoutes.factory.openSearchScreen()
        /**
         * searchInputTransitionData defaults to null here, so the factory always receives an
         * explicit null when the caller omits it, and any default declared on the factory side is
         * never used from this path.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections = NavigationRoutes.factory.openSearchResults(
            query,
            groupId,
            requestingFragment,
            searchInputTransitionData
        )

        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.factory.openProductDetails(productId)

        /**
         * The defaults live here and are always passed on explicitly: openProductRating("42")
         * forwards ("42", 0, false, false). withCode and fromMyComments are both Boolean, so their
         * order must match the factory's or values cross over without a compile error.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.factory.openProductRating(productId, defaultRating, withCode, fromMyComments)

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ): NavDirections =
            NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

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

        /**
         * availabilityText and availabilityTooltip are both String and passed by position, so
         * their order here must match the factory's parameter order.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.factory.openAvailability(productId, availabilityText, availabilityTooltip)

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.openProductCount(productData, requestingFragment)

        fun openProductPhoto(
            productId: String,
            initialPhotoUrl: String
        ): NavDirections =
            NavigationRoutes.factory.openProductPhoto(productId, initialPhotoUrl)

        /**
         * listEventLocation defaults to null, so a call with only viewType forwards (viewType,
         * null).
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            NavigationRoutes.factory.openProductList(viewType, listEventLocation)

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ): NavDirections =
            NavigationRoutes.factory.openInstallmentDialog(initialRoute)

        /**
         * commentId is nullable and forwarded as given. isHotShot defaults to false.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections = NavigationRoutes.factory.openComment(productId, commentId, isHotShot)

        fun openNewsWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.factory.openNewsWithBaseUrl(newsId, newsType, websiteBaseUrl)

        /**
         * title and fileName default to null and showTabBar to true, so openWebPage(url) forwards
         * (url, null, null, true). A caller must pass false explicitly to hide the tab bar.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.factory.openWebPage(url, title, fileName, showTabBar)

        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.factory.openNewsDetails(newsId)

        fun openNews(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.factory.openNews(newsId, newsType)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.factory.openNewsList(newsType, websiteBaseUrl)

        fun openProductDescription(productId: String): NavDirections =
            NavigationRoutes.factory.openProductDescription(productId)

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.factory.openProductSpecs(productId)

        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.factory.openProductStock(productId)

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.factory.openProductReviews(productId)

        fun openProductOffers(productId: String): NavDirections =
            NavigationRoutes.factory.openProductOffers(productId)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections = NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections = NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)

        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = NavigationRoutes.factory.openInsuranceDetails(
            insuranceVariant,
            documentLink,
            producerWarrantyLengthMonths
        )

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): NavDirections = NavigationRoutes.factory.openAdditionalServices(initialRoute)

        fun openCompare(): NavDirections = NavigationRoutes.factory.openCompare()
        fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData
        ): NavDirections = NavigationRoutes.factory.openSendEmailRecommendations(data)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.factory.openPhoto(photoUrl)

        fun openWishlist(): NavDirections = NavigationRoutes.factory.openWishlist()
        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.factory.openShoppingList(shoppingListId)

        fun openPaymentMethods(): NavDirections =
            NavigationRoutes.factory.openPaymentMethods()

        fun openDeliveryAddress(): NavDirections =
            NavigationRoutes.factory.openDeliveryAddress()

        fun openHelp(): NavDirections =
            NavigationRoutes.factory.openHelp()

        fun openContact(): NavDirections =
            NavigationRoutes.factory.openContact()

        fun openRegister(): NavDirections =
            NavigationRoutes.factory.openRegister()

        /**
         * showBiometricPrompt defaults to true. Changing that default here changes behaviour for
         * every caller that omits it, whatever the factory itself declares.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.factory.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * Both payment arguments are optional and default to null, so openDotpayPayment(orderId)
         * forwards (orderId, null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openEvdaLia(): NavDirections =
            NavigationRoutes.factory.openEvdaLia()

        fun openSettings(): NavDirections =
            NavigationRoutes.factory.openSettings()

        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections = NavigationRoutes.factory.openLoginBack(
            onLoginBackTo,
            loginTrigger,
            allowRedirectionResult
        )

        fun openTerms(): NavDirections =
            NavigationRoutes.factory.openTerms()

        fun openRegulations(): NavDirections =
            NavigationRoutes.factory.openRegulations()

        fun openPrivacy(): NavDirections =
            NavigationRoutes.factory.openPrivacy()

        fun openFaq(): NavDirections =
            NavigationRoutes.factory.openFaq()

        fun openCart(): NavDirections =
            NavigationRoutes.factory.openCart()

        /**
         * orderId and orderNumber are both String and passed by position, so they must stay in
         * this order to match the factory.
         */
        fun openOrderSummary(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.factory.openOrderSummary(orderId, orderNumber)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = NavigationRoutes.factory.openMissingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected
        )

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections = NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

        /**
         * Nullable arguments default to null and both flags to false: openDotpayRequest("7")
         * forwards ("7", null, null, false, false). fromPayByLink and tPayCancelled are both
         * Boolean, so reordering them would compile and swap their meaning.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.factory.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections = NavigationRoutes.factory.openDotpayTarget(options, dotpayRequestTarget)

        fun openOrderHistory(): NavDirections =
            NavigationRoutes.factory.openOrderHistory()

        fun openNotifications(): NavDirections =
            NavigationRoutes.factory.openNotifications()

        fun openAccount(): NavDirections =
            NavigationRoutes.factory.openAccount()

        fun openOrders(): NavDirections =
            NavigationRoutes.factory.openOrders()

        /**
         * orderPrice is forwarded as a Float with no rounding or conversion here.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.factory.openOrderTransfer(orderPrice, orderTransferTitle)

        /**
         * description comes before name. Both are String, so a caller passing them in the wrong
         * order still compiles.
         */
        fun openInfoDialog(
            description: String,
            name: String
        ): NavDirections = NavigationRoutes.factory.openInfoDialog(description, name)

        fun openFilter(
            initialRoute: FilterRoutes
        ): NavDirections = NavigationRoutes.factory.openFilter(initialRoute)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections = NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

        fun openProfile(): NavDirections = NavigationRoutes.factory.openProfile()

        fun openSupport(): NavDirections = NavigationRoutes.factory.openSupport()

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections = NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections = NavigationRoutes.factory.openDepartmentList(requestingFragment)

        /**
         * departmentName and openingHours are both String and passed by position in this order.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String
        ): NavDirections =
            NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)

        fun openStores(): NavDirections =
            NavigationRoutes.factory.openStores()

        fun openProducts(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.factory.openProducts(viewType)

        fun openAbout(): NavDirections =
            NavigationRoutes.factory.openAbout()

        fun openReturns(): NavDirections =
            NavigationRoutes.factory.openReturns()

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections = NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)

        fun openHomePage(): NavDirections = NavigationRoutes.factory.openHomePage()

        fun openWebView(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.factory.openWebView(initParams)
    }
}

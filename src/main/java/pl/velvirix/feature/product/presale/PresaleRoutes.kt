package pl.velvirix.feature.product.presale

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
 * The private constructor leaves the companion functions as the only entry points. Each one reads
 * NavigationRoutes.factory at the moment it is called and returns that call's result unchanged, so
 * whatever factory is set at that time handles the route.
 */
class PresaleRoutes private constructor() {
    companion object {
        fun openMain(): NavDirections =
            NavigationRoutes.factory.openMain()

        /**
         * searchInputTransitionData defaults to null, so a call with only query, groupId and
         * requestingFragment forwards null for it.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.factory.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        fun openNamedItem(
            description: String,
            name: String
        ): NavDirections =
            NavigationRoutes.factory.openNamedItem(description, name)

        fun openFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.factory.openFilter(initialRoute)

        fun openEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.factory.openEmailRecommendations(data)

        fun openProfile(): NavDirections =
            NavigationRoutes.factory.openProfile()

        fun openWishlist(): NavDirections =
            NavigationRoutes.factory.openWishlist()

        fun openOrders(): NavDirections =
            NavigationRoutes.factory.openOrders()

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.factory.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.factory.openInstallmentDialog(initialRoute)

        fun openComparison(): NavDirections =
            NavigationRoutes.factory.openComparison()

        /**
         * producerWarrantyLengthMonths is a count of months and is forwarded unchanged.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            NavigationRoutes.factory.openInsurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

        fun openBasket(): NavDirections =
            NavigationRoutes.factory.openBasket()

        /**
         * Both payment arguments default to null, so openDotpayPayment(orderId) passes only the
         * order id with two nulls.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections =
            NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openSettings(): NavDirections =
            NavigationRoutes.factory.openSettings()

        /**
         * showBiometricPrompt defaults to true, so a caller that omits it asks for the prompt.
         * Pass false explicitly to skip it.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.factory.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is passed on as the same Float, with no rounding or conversion here.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.factory.openTransferPayment(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.factory.openCategory(categoryId)

        /**
         * logoutOnUnacceptedConsents and accountConnected are both Booleans forwarded by position.
         * Their order here has to match the factory call.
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

        fun openAccount(): NavDirections =
            NavigationRoutes.factory.openAccount()

        fun openNotifications(): NavDirections =
            NavigationRoutes.factory.openNotifications()

        /**
         * This takes only the news id. The overloads below add the news type, and then a website
         * base url.
         */
        fun openNews(newsId: String): NavDirections =
            NavigationRoutes.factory.openNews(newsId)

        /**
         * [openNewsOfType] allows to specify the news type
         */
        fun openNewsOfType(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.factory.openNewsOfType(newsId, newsType)

        /**
         * [openNewsWithBaseUrl] allows to specify both type and base web url
         */
        fun openNewsWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.factory.openNewsWithBaseUrl(newsId, newsType, websiteBaseUrl)

        /**
         * This opens a list rather than a single item, so it needs no news id, only the type and
         * base url.
         */
        fun openNewsListWithBaseUrl(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.factory.openNewsListWithBaseUrl(newsType, websiteBaseUrl)

        fun openHelp(): NavDirections =
            NavigationRoutes.factory.openHelp()

        fun openContact(): NavDirections =
            NavigationRoutes.factory.openContact()

        fun openSupport(): NavDirections =
            NavigationRoutes.factory.openSupport()

        fun openBox(initialBoxId: Int): NavDirections =
            NavigationRoutes.factory.openBox(initialBoxId)

        /**
         * fromPayByLink and tPayCancelled are adjacent Booleans passed by position. Keep this
         * order the same as the factory's parameter list, because the compiler cannot catch a
         * swap. Callers that omit them get false for both and null for the status and request
         * type.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.factory.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)

        fun openStore(): NavDirections =
            NavigationRoutes.factory.openStore()

        fun openLanding(): NavDirections =
            NavigationRoutes.factory.openLanding()

        /**
         * Only url is required. title and fileName default to null, and showTabBar defaults to
         * true.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.factory.openWebView(url, title, fileName, showTabBar)

        fun openCompare(): NavDirections =
            NavigationRoutes.factory.openCompare()

        /**
         * Callers that give only productId get rating 0 and both flags false. withCode and
         * fromMyComments sit next to each other, so a swap is not caught by type.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections =
            NavigationRoutes.factory.openProductRating(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null for callers that have no list location to report.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            NavigationRoutes.factory.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so a caller without a coupon must pass
         * null explicitly.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.factory.openProductPromotion(productId, promotionCoupon)

        /**
         * forHotShot has no default here, while openProductComment defaults its hot-shot flag to
         * false.
         */
        fun openProductQuestions(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.factory.openProductQuestions(productBasicData, questionData, questionProductId, forHotShot)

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

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.factory.openProductAvailability(productId, availabilityText, availabilityTooltip)

        fun openFavorites(): NavDirections =
            NavigationRoutes.factory.openFavorites()

        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.factory.openProductDetails(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.factory.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.factory.openCategories(screenContent)

        /**
         * commentId is nullable with no default and must always be given, even as null. isHotShot
         * defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections =
            NavigationRoutes.factory.openProductComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.factory.openPhoto(photoUrl)

        fun openLogout(): NavDirections =
            NavigationRoutes.factory.openLogout()

        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.factory.openProductPhoto(productId, initialPhotoUrl)

        fun openCheckout(): NavDirections =
            NavigationRoutes.factory.openCheckout()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.openProductCount(productData, requestingFragment)

        fun openMenu(): NavDirections =
            NavigationRoutes.factory.openMenu()

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.factory.openProductSpecs(productId)

        fun openGuide(): NavDirections =
            NavigationRoutes.factory.openGuide()

        fun openProductVideo(productId: String): NavDirections =
            NavigationRoutes.factory.openProductVideo(productId)

        fun openDeals(): NavDirections =
            NavigationRoutes.factory.openDeals()

        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.factory.openProductStock(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

        fun openPromotions(): NavDirections =
            NavigationRoutes.factory.openPromotions()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

        /**
         * Named arguments keep campaignId and experienceId from being swapped. Both are nullable
         * Strings, so a swap in positional form would still compile. listEventLocation has no
         * default here, unlike in openProductList, so callers must pass null themselves.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.factory.openProductInBox(
                productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems,
                listEventLocation = listEventLocation,
                campaignId = campaignId,
                experienceId = experienceId
            )

        fun openBrands(): NavDirections =
            NavigationRoutes.factory.openBrands()

        fun openProductReport(productId: String): NavDirections =
            NavigationRoutes.factory.openProductReport(productId)

        fun openHistory(): NavDirections =
            NavigationRoutes.factory.openHistory()

        fun openProductShare(productId: String): NavDirections =
            NavigationRoutes.factory.openProductShare(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

        /**
         * initialRouteData must be a ProductVariantsRoutes.ProductVariants.Data, so this entry can
         * only start at that route.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.factory.openDepartmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.factory.openProducts(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)

        fun openStores(): NavDirections =
            NavigationRoutes.factory.openStores()

        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.factory.openDotpayTarget(options, dotpayRequestTarget)

        fun openVoucher(): NavDirections =
            NavigationRoutes.factory.openVoucher()

        fun openNotificationSettings(): NavDirections =
            NavigationRoutes.factory.openNotificationSettings()

        /**
         * allowRedirectionResult has no default, so every caller has to decide it.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.factory.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openOffers(): NavDirections =
            NavigationRoutes.factory.openOffers()

        fun openRewards(): NavDirections =
            NavigationRoutes.factory.openRewards()
    }
}

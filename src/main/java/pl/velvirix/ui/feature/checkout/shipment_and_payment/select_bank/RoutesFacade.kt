package pl.velvirix.ui.feature.checkout.shipment_and_payment.select_bank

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
 * Holds no state and cannot be instantiated. Every entry point lives in the companion and forwards
 * its arguments unchanged, in the same order, to NavigationRoutes.factory. Nothing here navigates:
 * each method only returns a NavDirections, which the caller must hand to a NavController for
 * anything to happen.
 */
class RoutesFacade private constructor() {
    companion object {
        fun openMainScreen(): NavDirections =
            NavigationRoutes.factory.openMainScreen()

        /**
         * query and groupId are both Strings, so swapping them compiles without complaint.
         * searchInputTransitionData defaults to null and may be omitted.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.factory.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        fun openDescription(
            description: String,
            name: String
        ): NavDirections =
            NavigationRoutes.factory.openDescription(description, name)

        fun openProductFilters(
            initialRoute: FilterRoutes
        ): NavDirections =
            NavigationRoutes.factory.openProductFilters(initialRoute)

        fun openSendRecommendations(
            data: SendEmailRecommendationsData
        ): NavDirections =
            NavigationRoutes.factory.openSendRecommendations(data)

        fun openInfo(): NavDirections =
            NavigationRoutes.factory.openInfo()

        fun openOrderHistory(): NavDirections =
            NavigationRoutes.factory.openOrderHistory()

        fun openCart(): NavDirections =
            NavigationRoutes.factory.openCart()

        fun openShoppingList(
            shoppingListId: String
        ): NavDirections =
            NavigationRoutes.factory.openShoppingList(shoppingListId)

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ): NavDirections =
            NavigationRoutes.factory.openInstallmentDialog(initialRoute)

        fun openBasket(): NavDirections =
            NavigationRoutes.factory.openBasket()

        /**
         * producerWarrantyLengthMonths is forwarded without a range check, so zero or negative
         * values pass through unchanged.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            NavigationRoutes.factory.openInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ): NavDirections =
            NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

        fun openOrders(): NavDirections =
            NavigationRoutes.factory.openOrders()

        /**
         * Both payment options and status default to null, so a call with only orderId forwards
         * orderId, null, null.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openAccount(): NavDirections =
            NavigationRoutes.factory.openAccount()

        /**
         * showBiometricPrompt defaults to true, so a caller that wants it off must pass false
         * explicitly.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.factory.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is forwarded as the Float it arrives as; no rounding or formatting happens
         * here.
         */
        fun openBankTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections =
            NavigationRoutes.factory.openBankTransfer(orderPrice, orderTransferTitle)

        fun openCategory(
            categoryId: String
        ): NavDirections =
            NavigationRoutes.factory.openCategory(categoryId)

        /**
         * The two Booleans sit side by side with no defaults. Named arguments keep
         * logoutOnUnacceptedConsents and accountConnected from being swapped without a compile
         * error.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            NavigationRoutes.factory.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebPage(
            initParams: WebModelInitParams
        ): NavDirections =
            NavigationRoutes.factory.openWebPage(initParams)

        fun openPromotions(): NavDirections =
            NavigationRoutes.factory.openPromotions()

        fun openNewsList(): NavDirections =
            NavigationRoutes.factory.openNewsList()

        fun openNewsItem(
            newsId: String
        ): NavDirections =
            NavigationRoutes.factory.openNewsItem(newsId)

        fun openNewsDetails(
            newsId: String,
            newsType: NewsType
        ): NavDirections =
            NavigationRoutes.factory.openNewsDetails(newsId, newsType)

        /**
         * websiteBaseUrl is forwarded exactly as given; no trailing-slash or scheme handling
         * happens here.
         */
        fun openNewsDetailsInWeb(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            NavigationRoutes.factory.openNewsDetailsInWeb(newsId, newsType, websiteBaseUrl)

        fun openNewsListInWeb(
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            NavigationRoutes.factory.openNewsListInWeb(newsType, websiteBaseUrl)

        fun openNotifications(): NavDirections =
            NavigationRoutes.factory.openNotifications()

        fun openFavourites(): NavDirections =
            NavigationRoutes.factory.openFavourites()

        fun openBanners(): NavDirections =
            NavigationRoutes.factory.openBanners()

        fun openBox(
            initialBoxId: Int
        ): NavDirections =
            NavigationRoutes.factory.openBox(initialBoxId)

        /**
         * Every parameter after orderId is optional. Status and request type default to null, and
         * fromPayByLink and tPayCancelled default to false, so a call with only orderId forwards
         * null, null, false, false.
         */
        fun openDotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.factory.openDotpayResult(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * orderId and orderNumber are both Strings and are forwarded in this order; a swap still
         * compiles.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ): NavDirections =
            NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)

        fun openOrderSummary(): NavDirections =
            NavigationRoutes.factory.openOrderSummary()

        fun openSplash(): NavDirections =
            NavigationRoutes.factory.openSplash()

        /**
         * title and fileName default to null and showTabBar to true. A call with only url forwards
         * url, null, null, true.
         */
        fun openDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.factory.openDocument(url, title, fileName, showTabBar)

        fun openMyComments(): NavDirections =
            NavigationRoutes.factory.openMyComments()

        /**
         * With only productId, this forwards defaultRating 0 and false for both withCode and
         * fromMyComments.
         */
        fun openAddComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.factory.openAddComment(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null when the caller has no event location to report.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            NavigationRoutes.factory.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so a caller without a coupon must still
         * write null.
         */
        fun openProductWithCoupon(
            productId: String,
            promotionCoupon: String?
        ): NavDirections =
            NavigationRoutes.factory.openProductWithCoupon(productId, promotionCoupon)

        /**
         * forHotShot has no default, unlike isHotShot in openCommentDetails.
         */
        fun openAskQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.factory.openAskQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): NavDirections =
            NavigationRoutes.factory.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections =
            NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)

        /**
         * All three parameters are Strings, so their order is only guarded by names at the call
         * site.
         */
        fun openAvailabilityInfo(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.factory.openAvailabilityInfo(productId, availabilityText, availabilityTooltip)

        fun openHelp(): NavDirections =
            NavigationRoutes.factory.openHelp()

        fun openProductDetails(
            productId: String
        ): NavDirections =
            NavigationRoutes.factory.openProductDetails(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

        fun openProductReviews(
            productId: String
        ): NavDirections =
            NavigationRoutes.factory.openProductReviews(productId)

        fun openCategoriesScreen(
            screenContent: CategoriesScreenContent
        ): NavDirections =
            NavigationRoutes.factory.openCategoriesScreen(screenContent)

        /**
         * commentId may be null yet must always be passed; only isHotShot has a default, which is
         * false.
         */
        fun openCommentDetails(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections =
            NavigationRoutes.factory.openCommentDetails(productId, commentId, isHotShot)

        fun openPhoto(
            photoUrl: String
        ): NavDirections =
            NavigationRoutes.factory.openPhoto(photoUrl)

        fun openSearchScreen(): NavDirections =
            NavigationRoutes.factory.openSearchScreen()

        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String
        ): NavDirections =
            NavigationRoutes.factory.openProductPhotos(productId, initialPhotoUrl)

        fun openWishlist(): NavDirections =
            NavigationRoutes.factory.openWishlist()

        fun openProductCountDialog(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.openProductCountDialog(productData, requestingFragment)

        fun openCompare(): NavDirections =
            NavigationRoutes.factory.openCompare()

        fun openProductSpecs(
            productId: String
        ): NavDirections =
            NavigationRoutes.factory.openProductSpecs(productId)

        fun openPriceAlerts(): NavDirections =
            NavigationRoutes.factory.openPriceAlerts()

        fun openProductPriceHistory(
            productId: String
        ): NavDirections =
            NavigationRoutes.factory.openProductPriceHistory(productId)

        fun openRecentlyViewed(): NavDirections =
            NavigationRoutes.factory.openRecentlyViewed()

        fun openProductAccessories(
            productId: String
        ): NavDirections =
            NavigationRoutes.factory.openProductAccessories(productId)

        fun openDefaultDataDialog(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.openDefaultDataDialog(defaultDataType, requestingFragment)

        fun openSupport(): NavDirections =
            NavigationRoutes.factory.openSupport()

        fun openDefaultData(
            initialRoute: DefaultDataRoute
        ): NavDirections =
            NavigationRoutes.factory.openDefaultData(initialRoute)

        /**
         * The three nullable parameters have no defaults, so callers must pass null explicitly.
         * campaignId and experienceId are both String?, so swapping them still compiles; named
         * arguments guard the order.
         */
        fun openProductFromCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.factory.openProductFromCampaign(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openDeliveryInfo(): NavDirections =
            NavigationRoutes.factory.openDeliveryInfo()

        fun openProductOpinions(
            productId: String
        ): NavDirections =
            NavigationRoutes.factory.openProductOpinions(productId)

        fun openReturns(): NavDirections =
            NavigationRoutes.factory.openReturns()

        fun openProductVideos(
            productId: String
        ): NavDirections =
            NavigationRoutes.factory.openProductVideos(productId)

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

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.openDepartmentList(requestingFragment)

        fun openProductsView(
            viewType: ProductsViewType
        ): NavDirections =
            NavigationRoutes.factory.openProductsView(viewType)

        /**
         * openingHours is a single String forwarded as given; no parsing or formatting happens
         * here.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String
        ): NavDirections =
            NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)

        fun openStores(): NavDirections =
            NavigationRoutes.factory.openStores()

        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.factory.openDotpayRequest(options, dotpayRequestTarget)

        fun openPaymentOptions(): NavDirections =
            NavigationRoutes.factory.openPaymentOptions()

        fun openEvdaLia(): NavDirections =
            NavigationRoutes.factory.openEvdaLia()

        /**
         * allowRedirectionResult has no default, so every caller has to decide it explicitly.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.factory.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openRegistration(): NavDirections =
            NavigationRoutes.factory.openRegistration()

        fun openFaq(): NavDirections =
            NavigationRoutes.factory.openFaq()
    }
}

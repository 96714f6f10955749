package pl.velvirix.ui.feature.checkout.insurance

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
 * Holder for route factories: the private constructor blocks instances, so callers use only the
 * companion functions. Each one passes its arguments unchanged to the NavigationRoutes function of
 * the same name and returns that result, so parameter order here must match NavigationRoutes.
 */
class InsuranceNavigator private constructor() {
    companion object {
        fun openStartPage(): NavDirections = NavigationRoutes.openStartPage()

        /**
         * searchInputTransitionData defaults to null; the other three parameters are required and
         * forwarded in this order.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections =
            NavigationRoutes.openSearchResults(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData,
            )

        /**
         * description comes before name. Both are Strings, so a swapped call still compiles.
         */
        fun openDescriptionDialog(description: String, name: String): NavDirections =
            NavigationRoutes.openDescriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.openProductFilter(initialRoute)

        fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.openSendRecommendations(data)

        fun openSettings(): NavDirections = NavigationRoutes.openSettings()
        fun openHelp(): NavDirections = NavigationRoutes.openHelp()
        fun openOrders(): NavDirections = NavigationRoutes.openOrders()
        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.openInstallmentDialog(initialRoute)

        fun openNotifications(): NavDirections = NavigationRoutes.openNotifications()

        /**
         * producerWarrantyLengthMonths is a month count forwarded as is. No bounds are checked
         * here.
         */
        fun openInsuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections =
            NavigationRoutes.openInsuranceDocument(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths,
            )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.openShoppingListsDialog(initialRoute)

        fun openMyAccount(): NavDirections = NavigationRoutes.openMyAccount()
        /**
         * Only orderId is required; options and status both default to null.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections =
            NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openBasket(): NavDirections = NavigationRoutes.openBasket()
        /**
         * showBiometricPrompt defaults to true, so a caller must pass false explicitly to skip the
         * prompt.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections =
            NavigationRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float passed straight through, with no rounding or formatting at this
         * level.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.openTransferPayment(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.openCategory(categoryId)

        /**
         * The two Boolean flags are adjacent and positional, so swapping
         * logoutOnUnacceptedConsents and accountConnected would still compile.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections =
            NavigationRoutes.openMissingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected,
            )

        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.openWebPage(initParams)

        fun openAbout(): NavDirections = NavigationRoutes.openAbout()
        fun openContact(): NavDirections = NavigationRoutes.openContact()
        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.openNewsDetails(newsId)

        fun openNews(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.openNews(newsId, newsType)

        /**
         * newsId and websiteBaseUrl are both Strings forwarded by position, and newsType sits
         * between them, so the order must stay aligned with NavigationRoutes.
         */
        fun openNewsWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections =
            NavigationRoutes.openNewsWebsite(newsId, newsType, websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.openNewsList(newsType, websiteBaseUrl)

        fun openFavorites(): NavDirections = NavigationRoutes.openFavorites()
        fun openPromotions(): NavDirections = NavigationRoutes.openPromotions()
        fun openDeliveryInfo(): NavDirections = NavigationRoutes.openDeliveryInfo()
        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.openBox(initialBoxId)
        /**
         * Arguments are passed by name because four of the five are optional and two are adjacent
         * Booleans; swapping fromPayByLink and tPayCancelled by position would still compile. By
         * default there is no status, no request type, and both flags are false.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections =
            NavigationRoutes.openDotpayRequest(
                orderId = orderId,
                dotpayPaymentStatus = dotpayPaymentStatus,
                dotpayRequestType = dotpayRequestType,
                fromPayByLink = fromPayByLink,
                tPayCancelled = tPayCancelled,
            )

        /**
         * orderId and orderNumber are both Strings passed by position, so their order must match
         * NavigationRoutes.openOrderDetails.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.openOrderDetails(orderId, orderNumber)

        fun openReturns(): NavDirections =
            NavigationRoutes.openReturns()

        fun openStore(): NavDirections = NavigationRoutes.openStore()
        /**
         * title and fileName default to null and showTabBar to true, so only url is required.
         */
        fun openDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections =
            NavigationRoutes.openDocument(url, title, fileName, showTabBar)

        fun openLoyalty(): NavDirections = NavigationRoutes.openLoyalty()
        /**
         * defaultRating defaults to 0 and both flags to false. The rating is forwarded without any
         * range check here.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections =
            NavigationRoutes.openProductReview(
                productId,
                defaultRating,
                withCode,
                fromMyComments,
            )

        /**
         * listEventLocation defaults to null, so callers may omit it.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers pass null explicitly when
         * there is no coupon.
         */
        fun openProductPromotion(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections =
            NavigationRoutes.openProductPromotion(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections =
            NavigationRoutes.openProductQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot,
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections =
            NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections =
            NavigationRoutes.openBlikPayment(orderId, initialRoute)

        /**
         * Three String parameters are forwarded by position, so a swap of availabilityText and
         * availabilityTooltip would compile and show the wrong text.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections =
            NavigationRoutes.openProductAvailability(
                productId,
                availabilityText,
                availabilityTooltip,
            )

        fun openSearch(): NavDirections =
            NavigationRoutes.openSearch()

        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.openProductDetails(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections =
            NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openCategoriesList(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.openCategoriesList(screenContent)

        /**
         * commentId is nullable without a default, and isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections =
            NavigationRoutes.openProductComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.openPhoto(photoUrl)

        fun openCart(): NavDirections =
            NavigationRoutes.openCart()

        /**
         * productId and initialPhotoUrl are both Strings, so their positional order matters.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.openProductPhotos(productId, initialPhotoUrl)

        fun openHelpCenter(): NavDirections = NavigationRoutes.openHelpCenter()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.openProductCount(productData, requestingFragment)

        fun openCompare(): NavDirections = NavigationRoutes.openCompare()

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openTerms(): NavDirections = NavigationRoutes.openTerms()

        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.openProductStock(productId)

        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacy()
        fun openProductPrice(productId: String): NavDirections =
            NavigationRoutes.openProductPrice(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openSupport(): NavDirections = NavigationRoutes.openSupport()

        fun openDefaultDataRoute(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.openDefaultDataRoute(initialRoute)

        /**
         * None of the nullable parameters has a default, so every caller must pass
         * listEventLocation, campaignId and experienceId explicitly. They are forwarded by
         * position, and campaignId and experienceId are adjacent nullable Strings, so swapping
         * them would still compile.
         */
        fun openProductFromCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections =
            NavigationRoutes.openProductFromCampaign(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        fun openLogout(): NavDirections = NavigationRoutes.openLogout()

        fun openProductSimilar(productId: String): NavDirections =
            NavigationRoutes.openProductSimilar(productId)

        fun openGallery(): NavDirections = NavigationRoutes.openGallery()

        fun openProductAccessories(productId: String): NavDirections =
            NavigationRoutes.openProductAccessories(productId)

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections =
            NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.openDepartmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.openProducts(viewType)

        /**
         * departmentName and openingHours are both Strings passed by position.
         */
        fun openDepartmentInfo(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.openDepartmentInfo(departmentName, openingHours)

        fun openPickupPoints(): NavDirections = NavigationRoutes.openPickupPoints()

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = NavigationRoutes.openDotpayOptions(options, dotpayRequestTarget)

        fun openPayments(): NavDirections = NavigationRoutes.openPayments()

        fun openIntro(): NavDirections = NavigationRoutes.openIntro()

        /**
         * allowRedirectionResult has no default, so every caller states it explicitly.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections =
            NavigationRoutes.openLoginBack(
                onLoginBackTo,
                loginTrigger,
                allowRedirectionResult,
            )

        fun openOffers(): NavDirections = NavigationRoutes.openOffers()

        fun openAccount(): NavDirections = NavigationRoutes.openAccount()
    }
}

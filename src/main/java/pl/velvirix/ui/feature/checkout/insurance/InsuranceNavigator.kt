package pl.velvirix.ui.feature.checkout.insurance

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
 * Holder for route factories: the private constructor blocks instances, so callers use only the
 * companion functions. Each one passes its arguments unchanged to the NavigationRoutes function of
 * the same name and returns that result, so parameter order here must match NavigationRoutes.
 */
class InsuranceNavigator private constructor() {
    companion object {
        fun openStartPage(): m_2 = NavigationRoutes.openStartPage()

        /**
         * searchInputTransitionData defaults to null; the other three parameters are required and
         * forwarded in this order.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): m_2 =
            NavigationRoutes.openSearchResults(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData,
            )

        /**
         * description comes before name. Both are Strings, so a swapped call still compiles.
         */
        fun openDescriptionDialog(description: String, name: String): m_2 =
            NavigationRoutes.openDescriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): m_2 =
            NavigationRoutes.openProductFilter(initialRoute)

        fun openSendRecommendations(data: SendEmailRecommendationsData): m_2 =
            NavigationRoutes.openSendRecommendations(data)

        fun openSettings(): m_2 = NavigationRoutes.openSettings()
        fun openHelp(): m_2 = NavigationRoutes.openHelp()
        fun openOrders(): m_2 = NavigationRoutes.openOrders()
        fun openShoppingList(shoppingListId: String): m_2 =
            NavigationRoutes.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 =
            NavigationRoutes.openInstallmentDialog(initialRoute)

        fun openNotifications(): m_2 = NavigationRoutes.openNotifications()

        /**
         * producerWarrantyLengthMonths is a month count forwarded as is. No bounds are checked
         * here.
         */
        fun openInsuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): m_2 =
            NavigationRoutes.openInsuranceDocument(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths,
            )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 =
            NavigationRoutes.openShoppingListsDialog(initialRoute)

        fun openMyAccount(): m_2 = NavigationRoutes.openMyAccount()
        /**
         * Only orderId is required; options and status both default to null.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): m_2 =
            NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openBasket(): m_2 = NavigationRoutes.openBasket()
        /**
         * showBiometricPrompt defaults to true, so a caller must pass false explicitly to skip the
         * prompt.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): m_2 =
            NavigationRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float passed straight through, with no rounding or formatting at this
         * level.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): m_2 =
            NavigationRoutes.openTransferPayment(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): m_2 =
            NavigationRoutes.openCategory(categoryId)

        /**
         * The two Boolean flags are adjacent and positional, so swapping
         * logoutOnUnacceptedConsents and accountConnected would still compile.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): m_2 =
            NavigationRoutes.openMissingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected,
            )

        fun openWebPage(initParams: WebModelInitParams): m_2 =
            NavigationRoutes.openWebPage(initParams)

        fun openAbout(): m_2 = NavigationRoutes.openAbout()
        fun openContact(): m_2 = NavigationRoutes.openContact()
        fun openNewsDetails(newsId: String): m_2 =
            NavigationRoutes.openNewsDetails(newsId)

        fun openNews(newsId: String, newsType: NewsType): m_2 =
            NavigationRoutes.openNews(newsId, newsType)

        /**
         * newsId and websiteBaseUrl are both Strings forwarded by position, and newsType sits
         * between them, so the order must stay aligned with NavigationRoutes.
         */
        fun openNewsWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): m_2 =
            NavigationRoutes.openNewsWebsite(newsId, newsType, websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): m_2 =
            NavigationRoutes.openNewsList(newsType, websiteBaseUrl)

        fun openFavorites(): m_2 = NavigationRoutes.openFavorites()
        fun openPromotions(): m_2 = NavigationRoutes.openPromotions()
        fun openDeliveryInfo(): m_2 = NavigationRoutes.openDeliveryInfo()
        fun openBox(initialBoxId: Int): m_2 = NavigationRoutes.openBox(initialBoxId)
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
        ): m_2 =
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
        fun openOrderDetails(orderId: String, orderNumber: String): m_2 =
            NavigationRoutes.openOrderDetails(orderId, orderNumber)

        fun openReturns(): m_2 =
            NavigationRoutes.openReturns()

        fun openStore(): m_2 = NavigationRoutes.openStore()
        /**
         * title and fileName default to null and showTabBar to true, so only url is required.
         */
        fun openDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): m_2 =
            NavigationRoutes.openDocument(url, title, fileName, showTabBar)

        fun openLoyalty(): m_2 = NavigationRoutes.openLoyalty()
        /**
         * defaultRating defaults to 0 and both flags to false. The rating is forwarded without any
         * range check here.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): m_2 =
            NavigationRoutes.openProductReview(
                productId,
                defaultRating,
                withCode,
                fromMyComments,
            )

        /**
         * listEventLocation defaults to null, so callers may omit it.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): m_2 =
            NavigationRoutes.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers pass null explicitly when
         * there is no coupon.
         */
        fun openProductPromotion(
            productId: String,
            promotionCoupon: String?,
        ): m_2 =
            NavigationRoutes.openProductPromotion(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): m_2 =
            NavigationRoutes.openProductQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot,
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 =
            NavigationRoutes.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): m_2 =
            NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): m_2 =
            NavigationRoutes.openBlikPayment(orderId, initialRoute)

        /**
         * Three String parameters are forwarded by position, so a swap of availabilityText and
         * availabilityTooltip would compile and show the wrong text.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): m_2 =
            NavigationRoutes.openProductAvailability(
                productId,
                availabilityText,
                availabilityTooltip,
            )

        fun openSearch(): m_2 =
            NavigationRoutes.openSearch()

        fun openProductDetails(productId: String): m_2 =
            NavigationRoutes.openProductDetails(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): m_2 =
            NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String): m_2 =
            NavigationRoutes.openProductSpecs(productId)

        fun openCategoriesList(screenContent: CategoriesScreenContent): m_2 =
            NavigationRoutes.openCategoriesList(screenContent)

        /**
         * commentId is nullable without a default, and isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): m_2 =
            NavigationRoutes.openProductComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): m_2 =
            NavigationRoutes.openPhoto(photoUrl)

        fun openCart(): m_2 =
            NavigationRoutes.openCart()

        /**
         * productId and initialPhotoUrl are both Strings, so their positional order matters.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String): m_2 =
            NavigationRoutes.openProductPhotos(productId, initialPhotoUrl)

        fun openHelpCenter(): m_2 = NavigationRoutes.openHelpCenter()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): m_2 = NavigationRoutes.openProductCount(productData, requestingFragment)

        fun openCompare(): m_2 = NavigationRoutes.openCompare()

        fun openProductReviews(productId: String): m_2 =
            NavigationRoutes.openProductReviews(productId)

        fun openTerms(): m_2 = NavigationRoutes.openTerms()

        fun openProductStock(productId: String): m_2 =
            NavigationRoutes.openProductStock(productId)

        fun openPrivacy(): m_2 = NavigationRoutes.openPrivacy()
        fun openProductPrice(productId: String): m_2 =
            NavigationRoutes.openProductPrice(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): m_2 = NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openSupport(): m_2 = NavigationRoutes.openSupport()

        fun openDefaultDataRoute(initialRoute: DefaultDataRoute): m_2 =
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
        ): m_2 =
            NavigationRoutes.openProductFromCampaign(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        fun openLogout(): m_2 = NavigationRoutes.openLogout()

        fun openProductSimilar(productId: String): m_2 =
            NavigationRoutes.openProductSimilar(productId)

        fun openGallery(): m_2 = NavigationRoutes.openGallery()

        fun openProductAccessories(productId: String): m_2 =
            NavigationRoutes.openProductAccessories(productId)

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): m_2 =
            NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): m_2 =
            NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 =
            NavigationRoutes.openDepartmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType): m_2 =
            NavigationRoutes.openProducts(viewType)

        /**
         * departmentName and openingHours are both Strings passed by position.
         */
        fun openDepartmentInfo(departmentName: String, openingHours: String): m_2 =
            NavigationRoutes.openDepartmentInfo(departmentName, openingHours)

        fun openPickupPoints(): m_2 = NavigationRoutes.openPickupPoints()

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): m_2 = NavigationRoutes.openDotpayOptions(options, dotpayRequestTarget)

        fun openPayments(): m_2 = NavigationRoutes.openPayments()

        fun openIntro(): m_2 = NavigationRoutes.openIntro()

        /**
         * allowRedirectionResult has no default, so every caller states it explicitly.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): m_2 =
            NavigationRoutes.openLoginBack(
                onLoginBackTo,
                loginTrigger,
                allowRedirectionResult,
            )

        fun openOffers(): m_2 = NavigationRoutes.openOffers()

        fun openAccount(): m_2 = NavigationRoutes.openAccount()
    }
}

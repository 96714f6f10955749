package pl.velvirix.feature.delivery_points.map.point_details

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
 * Not instantiable: the constructor is private, so callers reach routes only through the companion
 * functions. Each function passes its arguments on unchanged to the matching
 * NavigationRoutes.factory call. It adds no checks or defaults beyond those declared here, and its
 * return type is inferred from that call.
 */
internal class RouteFactory private constructor() {

    /**
     * Companion members let feature code call RouteFactory.openCart() without an instance.
     */
    companion object {
        fun openStartScreen() =
            NavigationRoutes.factory.openStartScreen()

        /**
         * Only searchInputTransitionData has a default, null, so callers without transition data
         * may leave it out. The other three must always be given.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ) = NavigationRoutes.factory.openSearchResults(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData
        )

        fun openNamedDescription(
            description: String,
            name: String
        ) = NavigationRoutes.factory.openNamedDescription(
            description = description,
            name = name
        )

        fun openProductFilter(initialRoute: FilterRoutes) =
            NavigationRoutes.factory.openProductFilter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes.factory.openSendEmailRecommendations(data)

        fun openHomeScreen() =
            NavigationRoutes.factory.openHomeScreen()

        fun openCart() =
            NavigationRoutes.factory.openCart()

        fun openFavorites() =
            NavigationRoutes.factory.openFavorites()

        fun openShoppingList(shoppingListId: String) =
            NavigationRoutes.factory.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.factory.openInstallmentDialog(initialRoute)

        fun openOrders() =
            NavigationRoutes.factory.openOrders()

        /**
         * producerWarrantyLengthMonths is forwarded with no range check, so zero or a negative
         * month count reaches the factory unchanged.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ) = NavigationRoutes.factory.openInsurance(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths
        )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

        fun openSettings() =
            NavigationRoutes.factory.openSettings()

        /**
         * Options and status both default to null, so a call with only orderId compiles. This
         * wrapper never requires either to be set.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ) = NavigationRoutes.factory.openDotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus
        )

        fun openNotifications() =
            NavigationRoutes.factory.openNotifications()

        /**
         * showBiometricPrompt defaults to true. A caller must pass false explicitly to get the
         * other value.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ) = NavigationRoutes.factory.openLoginRedirect(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt
        )

        /**
         * orderPrice is a Float and is passed through as is, with no rounding or formatting here.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ) = NavigationRoutes.factory.openOrderTransfer(
            orderPrice = orderPrice,
            orderTransferTitle = orderTransferTitle
        )

        fun openCategory(categoryId: String) =
            NavigationRoutes.factory.openCategory(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) = NavigationRoutes.factory.openMissingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected
        )

        fun openWebPage(initParams: WebModelInitParams) =
            NavigationRoutes.factory.openWebPage(initParams)

        fun openAccount() =
            NavigationRoutes.factory.openAccount()

        fun openWishlist() =
            NavigationRoutes.factory.openWishlist()

        fun openNewsDetails(newsId: String) =
            NavigationRoutes.factory.openNewsDetails(newsId)

        fun openNewsOfType(
            newsId: String,
            newsType: NewsType
        ) = NavigationRoutes.factory.openNewsOfType(
            newsId = newsId,
            newsType = newsType
        )

        fun openNewsDetailsWeb(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ) = NavigationRoutes.factory.openNewsDetailsWeb(
            newsId = newsId,
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl
        )

        fun openNewsTypeWeb(
            newsType: NewsType,
            websiteBaseUrl: String
        ) = NavigationRoutes.factory.openNewsTypeWeb(
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl
        )

        fun openCompare() =
            NavigationRoutes.factory.openCompare()

        fun openBrands() =
            NavigationRoutes.factory.openBrands()

        fun openPromotions() =
            NavigationRoutes.factory.openPromotions()

        fun openBox(initialBoxId: Int) =
            NavigationRoutes.factory.openBox(initialBoxId)

        /**
         * Only orderId is required. A minimal call forwards null for status and request type and
         * false for both flags.
         */
        fun openDotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) = NavigationRoutes.factory.openDotpayResult(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled
        )

        /**
         * orderId and orderNumber are both String. Named arguments keep the two from being swapped
         * silently if either signature is reordered.
         */
        fun openOrderDetails(orderId: String, orderNumber: String) =
            NavigationRoutes.factory.openOrderDetails(
                orderId = orderId,
                orderNumber = orderNumber
            )

        fun openDeliveryPoints() =
            NavigationRoutes.factory.openDeliveryPoints()

        fun openAbout() =
            NavigationRoutes.factory.openAbout()

        /**
         * title and fileName default to null and showTabBar to true. A call with only url relies
         * on all three defaults.
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) = NavigationRoutes.factory.openWebDocument(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar
        )

        fun openSupport() =
            NavigationRoutes.factory.openSupport()

        /**
         * defaultRating defaults to 0 and is not range-checked here. withCode and fromMyComments
         * default to false.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ) =
            NavigationRoutes.factory.openProductRating(
                productId = productId,
                defaultRating = defaultRating,
                withCode = withCode,
                fromMyComments = fromMyComments
            )

        fun openProductView(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            NavigationRoutes.factory.openProductView(
                viewType = viewType,
                listEventLocation = listEventLocation
            )

        /**
         * promotionCoupon is nullable but has no default, so every caller must state null
         * explicitly when there is no coupon.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?) =
            NavigationRoutes.factory.openProductPromotion(
                productId = productId,
                promotionCoupon = promotionCoupon
            )

        /**
         * questionProductId is separate from productBasicData, so the question can be tied to a
         * product id other than the one described by that data.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ) =
            NavigationRoutes.factory.openProductQuestion(
                productBasicData = productBasicData,
                questionData = questionData,
                questionProductId = questionProductId,
                forHotShot = forHotShot
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes.factory.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ) =
            NavigationRoutes.factory.openAskOrAnswer(
                viewType = viewType,
                productBasicData = productBasicData,
                questionProductId = questionProductId
            )

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes.factory.openBlikPayment(
                orderId = orderId,
                initialRoute = initialRoute
            )

        /**
         * All three parameters are String. Named arguments keep their order from mattering, while
         * a positional call would swap them without a compile error.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ) =
            NavigationRoutes.factory.openProductAvailability(
                productId = productId,
                availabilityText = availabilityText,
                availabilityTooltip = availabilityTooltip
            )

        fun openCheckout() =
            NavigationRoutes.factory.openCheckout()

        fun openProductDetails(productId: String) =
            NavigationRoutes.factory.openProductDetails(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ) =
            NavigationRoutes.factory.openBoxWarning(
                requestOrigin = requestOrigin,
                requestTarget = requestTarget
            )

        fun openProductReviews(productId: String) =
            NavigationRoutes.factory.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent) =
            NavigationRoutes.factory.openCategories(screenContent)

        /**
         * This is the only wrapper that forwards positionally. productId and commentId are both
         * String, so if the factory's parameters were reordered the two values could swap without
         * a compile error. commentId is nullable with no default, and isHotShot defaults to false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false) =
                NavigationRoutes.factory.openProductComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) =
            NavigationRoutes.factory.openPhoto(photoUrl)

        fun openRegister() =
            NavigationRoutes.factory.openRegister()

        /**
         * Both parameters are String. Named arguments guard against swapping productId and
         * initialPhotoUrl.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String) =
            NavigationRoutes.factory.openProductPhotos(
                productId = productId,
                initialPhotoUrl = initialPhotoUrl
            )

        fun openBasket() =
            NavigationRoutes.factory.openBasket()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ) =
            NavigationRoutes.factory.openProductCount(
                productData = productData,
                requestingFragment = requestingFragment
            )

        fun openSearch() =
            NavigationRoutes.factory.openSearch()

        fun openProductSpecs(productId: String) =
            NavigationRoutes.factory.openProductSpecs(productId)

        fun openOffers() =
            NavigationRoutes.factory.openOffers()

        fun openProductOffers(productId: String) =
            NavigationRoutes.factory.openProductOffers(productId)

        fun openHelp() =
            NavigationRoutes.factory.openHelp()

        fun openProductGallery(productId: String) =
            NavigationRoutes.factory.openProductGallery(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ) =
            NavigationRoutes.factory.openDefaultData(
                defaultDataType = defaultDataType,
                requestingFragment = requestingFragment
            )

        fun openRecentlyViewed() =
            NavigationRoutes.factory.openRecentlyViewed()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

        /**
         * The three nullable parameters have no defaults. Every caller must pass all five, using
         * null where there is no event location, campaign or experience.
         */
        fun openProductCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) = NavigationRoutes.factory.openProductCampaign(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId
        )

        fun openDelivery() =
            NavigationRoutes.factory.openDelivery()

        fun openProductStock(productId: String) =
            NavigationRoutes.factory.openProductStock(productId)

        fun openPayment() =
            NavigationRoutes.factory.openPayment()

        fun openProductSummary(productId: String) =
            NavigationRoutes.factory.openProductSummary(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ) = NavigationRoutes.factory.openDepartmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment
        )

        /**
         * The initial route is given as ProductVariantsRoutes.ProductVariants.Data rather than a
         * route object, unlike the initialRoute parameters of the other dialog openers.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) = NavigationRoutes.factory.openProductVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment
        )

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ) = NavigationRoutes.factory.openDepartmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType) =
            NavigationRoutes.factory.openProductsView(viewType)

        /**
         * departmentName and openingHours are both String. Keep the named arguments so the two
         * cannot be swapped silently.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String) =
            NavigationRoutes.factory.openDepartmentHours(
                departmentName = departmentName,
                openingHours = openingHours
            )

        fun openDepartments() =
            NavigationRoutes.factory.openDepartments()

        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ) =
            NavigationRoutes.factory.openDotpayRequest(
                options = options,
                dotpayRequestTarget = dotpayRequestTarget
            )

        fun openTerms() =
            NavigationRoutes.factory.openTerms()

        fun openPrivacy() =
            NavigationRoutes.factory.openPrivacy()

        /**
         * allowRedirectionResult has no default, unlike the biometric flag in openLoginRedirect,
         * so every caller must decide it.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ) =
            NavigationRoutes.factory.openLoginBackTo(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult
            )

        fun openFeedback() =
            NavigationRoutes.factory.openFeedback()

        fun openContact() =
            NavigationRoutes.factory.openContact()
    }
}

package pl.velvirix.feature.profile.informations

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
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
 * Holds no state and cannot be instantiated. Every member is a companion factory returning
 * NavDirections for the caller to hand to a NavController. Most delegate to NavigationRoutes, so
 * each destination's argument packing lives in one place. A few build the action directly from an
 * id.
 */
class InformationsNavigation private constructor() {

    companion object {

        fun openProfile(): NavDirections = NavigationRoutes.openProfile()

        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacy()

        fun openWishlist(): NavDirections = NavigationRoutes.openWishlist()

        /**
         * searchInputTransitionData defaults to null, so callers without transition data can omit
         * it. The other arguments are forwarded unchanged under the same names.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.openSearchResults(
                query = query,
                groupId = groupId,
                requestingFragment = requestingFragment,
                searchInputTransitionData = searchInputTransitionData
            )

        fun openDescription(
            description: String,
            name: String
        ): NavDirections = NavigationRoutes.openDescription(
            description = description,
            name = name
        )

        fun openProductFilter(
            initialRoute: FilterRoutes
        ): NavDirections = NavigationRoutes.openProductFilter(
            initialRoute = initialRoute
        )

        /**
         * The wrapper name differs from the route it calls, openEmailRecommendations. Search for
         * that name when tracing this destination.
         */
        fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData
        ): NavDirections = NavigationRoutes.openEmailRecommendations(
            data = data
        )

        /**
         * Built from the action id alone, so it carries no arguments. The action must be reachable
         * from the current destination, or NavController.navigate throws IllegalArgumentException.
         * The same holds for the other ActionOnlyNavDirections factories below.
         */
        fun openGlobalParametersSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.openGlobalParametersSettings)

        fun openDeliveryOptions(): NavDirections = NavigationRoutes.openDeliveryOptions()

        fun openHelpCenter(): NavDirections = NavigationRoutes.openHelpCenter()

        fun openShoppingList(
            shoppingListId: String
        ): NavDirections =
            NavigationRoutes.openShoppingList(shoppingListId = shoppingListId)

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ): NavDirections = NavigationRoutes.openInstallmentDialog(initialRoute = initialRoute)

        fun openShoppingListsOverview(): NavDirections = NavigationRoutes.openShoppingListsOverview()

        /**
         * producerWarrantyLengthMonths is a count of months, forwarded as is. No unit conversion
         * happens here.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = NavigationRoutes.openInsuranceDetails(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths
        )

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ): NavDirections = NavigationRoutes.openShoppingListsDialog(
            initialRoute = initialRoute
        )

        fun openLoyaltyInfo(): NavDirections = NavigationRoutes.openLoyaltyInfo()

        /**
         * Options and status both default to null and are forwarded as null, so a caller may
         * supply either, both or neither.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.openDotpayPayment(
                orderId = orderId,
                dotpayPaymentOptions = dotpayPaymentOptions,
                dotpayPaymentStatus = dotpayPaymentStatus
            )

        fun openPromotions(): NavDirections = NavigationRoutes.openPromotions()

        /**
         * showBiometricPrompt defaults to true. Pass false explicitly wherever the prompt should
         * not appear.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = NavigationRoutes.openLogin(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt
        )

        fun openSettingsTheme(): NavDirections =
            ActionOnlyNavDirections(R.id.openThemeSettings)

        /**
         * orderPrice is a Float passed through without rounding. Nothing here formats it to
         * currency precision.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections =
            NavigationRoutes.openOrderTransfer(
                orderPrice = orderPrice,
                orderTransferTitle = orderTransferTitle
            )

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = NavigationRoutes.openMissingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected
        )

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.openCategory(categoryId = categoryId)

        fun openNews(): NavDirections = NavigationRoutes.openNews()

        fun openWebPage(
            initParams: WebModelInitParams
        ): NavDirections = NavigationRoutes.openWebPage(initParams = initParams)

        fun openNewsHome(): NavDirections = NavigationRoutes.openNewsHome()

        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.openNewsDetails(newsId = newsId)

        fun openNewsItem(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.openNewsItem(newsId = newsId, newsType = newsType)

        /**
         * The caller supplies websiteBaseUrl; no base address is chosen in this class.
         */
        fun openNewsOnWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.openNewsOnWebsite(newsId = newsId, newsType = newsType, websiteBaseUrl = websiteBaseUrl)

        fun openNewsListOnWebsite(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.openNewsListOnWebsite(newsType = newsType, websiteBaseUrl = websiteBaseUrl)

        fun openBrands(): NavDirections = NavigationRoutes.openBrands()

        fun openStores(): NavDirections = NavigationRoutes.openStores()

        fun openSettingsNotifications(): NavDirections =
            ActionOnlyNavDirections(R.id.openNotificationsSettings)

        /**
         * initialBoxId is an Int, unlike the String ids taken by the other factories here.
         */
        fun openBoxDetails(initialBoxId: Int): NavDirections =
            NavigationRoutes.openBoxDetails(initialBoxId = initialBoxId)

        /**
         * Both nullable arguments default to null and both flags to false, so the shortest call
         * needs only orderId. fromPayByLink and tPayCancelled are independent, and nothing here
         * stops both being true.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections = NavigationRoutes.openDotpayRequest(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled
        )

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.openOrderDetails(
                orderId = orderId,
                orderNumber = orderNumber
            )

        fun openAboutUs(): NavDirections = ActionOnlyNavDirections(R.id.openAboutUs)

        fun openFavourites(): NavDirections = NavigationRoutes.openFavourites()

        fun openHome(): NavDirections = NavigationRoutes.openHome()

        /**
         * Only url is required. The defaults give no title, no file name and a visible tab bar.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections = NavigationRoutes.openWebView(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar
        )

        fun openCart(): NavDirections = NavigationRoutes.openCart()

        /**
         * defaultRating defaults to 0 and both flags to false, so a plain call passes only
         * productId.
         */
        fun openProductComments(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections = NavigationRoutes.openProductComments(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments
        )

        /**
         * Arguments go by position, unlike most factories here, so they depend on the parameter
         * order of NavigationRoutes.openProductsView. listEventLocation may be null and defaults
         * to it.
         */
        fun openProductsView(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections = NavigationRoutes.openProductsView(viewType, listEventLocation)

        /**
         * Also positional, so productId and promotionCoupon must line up with
         * NavigationRoutes.openProductPromotion. promotionCoupon has no default, so callers pass
         * null explicitly when there is no coupon.
         */
        fun openProductPromotion(
            productId: String,
            promotionCoupon: String?
        ): NavDirections = NavigationRoutes.openProductPromotion(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.openProductQuestion(
                productBasicData = productBasicData,
                questionData = questionData,
                questionProductId = questionProductId,
                forHotShot = forHotShot
            )

        fun openAddtitionalServices(
            initialRoute: AdditionalServicesRoute
        ): NavDirections = NavigationRoutes.openAdditionalServices(initialRoute = initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections = NavigationRoutes.openAskOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId
        )

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections =
            NavigationRoutes.openBlikPayment(
                orderId = orderId,
                initialRoute = initialRoute
            )

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections = NavigationRoutes.openProductAvailability(
            productId = productId,
            availabilityText = availabilityText,
            availabilityTooltip = availabilityTooltip
        )

        fun openSettings(): NavDirections = NavigationRoutes.openSettings()

        /**
         * The single productId is forwarded positionally, as in several other product factories
         * below.
         */
        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.openBoxWarning(
                requestOrigin = requestOrigin,
                requestTarget = requestTarget
            )

        /**
         * Forwards to openProductComparison, whose name differs from this wrapper's.
         */
        fun openProductCompare(productId: String): NavDirections =
            NavigationRoutes.openProductComparison(productId)

        /**
         * Forwards to openCategories, whose name differs from this wrapper's.
         */
        fun openCategoriesScreen(
            screenContent: CategoriesScreenContent
        ): NavDirections = NavigationRoutes.openCategories(screenContent = screenContent)

        /**
         * commentId is nullable but has no default, so it must be passed even when null. isHotShot
         * defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.openComment(productId = productId, commentId = commentId, isHotShot = isHotShot)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.openPhoto(
            photoUrl = photoUrl
        )

        fun openOrders(): NavDirections = NavigationRoutes.openOrders()

        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.openProductPhoto(
                productId = productId,
                initialPhotoUrl = initialPhotoUrl
            )

        fun openWallet(): NavDirections = NavigationRoutes.openWallet()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections = NavigationRoutes.openProductCount(
            productData = productData,
            requestingFragment = requestingFragment
        )

        fun openFaq(): NavDirections = NavigationRoutes.openFaq()

        fun openProductDescription(productId: String): NavDirections =
            NavigationRoutes.openProductDescription(productId)

        fun openRegulations(): NavDirections = NavigationRoutes.openRegulations()

        fun openProductSpecification(productId: String): NavDirections =
            NavigationRoutes.openProductSpecification(productId)

        fun openContact(): NavDirections = ActionOnlyNavDirections(R.id.openContact)

        fun openProductAlternatives(
            productId: String
        ): NavDirections = NavigationRoutes.openProductAlternatives(
            productId = productId
        )

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections = NavigationRoutes.openDefaultData(
            defaultDataType = defaultDataType,
            requestingFragment = requestingFragment
        )

        fun openCheckoutHistory(): NavDirections = NavigationRoutes.openCheckoutHistory()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.openDefaultDataDialog(
                initialRoute = initialRoute
            )

        /**
         * Three of the five arguments are nullable, yet none has a default, so every call site
         * must state each one explicitly.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections = NavigationRoutes.openProductInBox(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId
        )

        fun openSupport(): NavDirections = NavigationRoutes.openSupport()

        fun openProductReviewsList(
            productId: String
        ): NavDirections = NavigationRoutes.openProductReviewsList(productId)

        fun openLegal(): NavDirections = NavigationRoutes.openLegal()

        fun openProductAvailabilityDetails(productId: String): NavDirections =
            NavigationRoutes.openProductAvailabilityDetails(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections = NavigationRoutes.openDepartmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment
        )

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections = NavigationRoutes.openProductVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment
        )

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections = NavigationRoutes.openDepartmentList(
            requestingFragment = requestingFragment
        )

        fun openProductsList(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.openProductsList(viewType)

        fun openDepartmentHours(
            departmentName: String,
            openingHours: String
        ): NavDirections = NavigationRoutes.openDepartmentHours(
            departmentName = departmentName,
            openingHours = openingHours
        )

        fun openPaymentMethods(): NavDirections = NavigationRoutes.openPaymentMethods()

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections = NavigationRoutes.openDotpayOptions(
            options = options,
            dotpayRequestTarget = dotpayRequestTarget
        )

        fun openDeliveryMethods(): NavDirections = NavigationRoutes.openDeliveryMethods()

        fun openLoyaltyProgram(): NavDirections = NavigationRoutes.openLoyaltyProgram()

        /**
         * Unlike openLogin, this variant takes an OnLoginBackTo target instead of a RedirectTo and
         * has no biometric flag. allowRedirectionResult is required, with no default.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.openLoginBackTo(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult
            )
    }
}

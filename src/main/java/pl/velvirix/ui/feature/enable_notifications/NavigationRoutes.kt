package pl.velvirix.ui.feature.enable_notifications

import pl.velvirix.NavGraphDirections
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

// Every route delegates to the app-wide navigation graph directions.
class NavigationRoutes private constructor() {

    /**
     * Holds every route. The private constructor means callers reach these functions only through
     * the class name. Each function passes its arguments positionally to NavGraphDirections and
     * returns the result unchanged, so the argument order here must match the order there.
     */
    companion object Companion {

        fun openMainScreen() = NavGraphDirections.openMainScreen()

        /**
         * Only searchInputTransitionData has a default, which is null. query and groupId are both
         * String, so a call that swaps them still compiles.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) = NavGraphDirections.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * description comes before name. Both are String, so a swapped call compiles and passes
         * the wrong values.
         */
        fun openDescriptionDialog(
            description: String,
            name: String,
        ) = NavGraphDirections.openDescriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes) = NavGraphDirections.openProductFilter(initialRoute)

        fun openSendRecommendationsEmail(data: SendEmailRecommendationsData) =
            NavGraphDirections.openSendRecommendationsEmail(data)

        fun openHomeSection() = NavGraphDirections.openHomeSection()

        fun openCartSection() = NavGraphDirections.openCartSection()

        fun openAccountSection() = NavGraphDirections.openAccountSection()

        fun openShoppingListById(shoppingListId: String) = NavGraphDirections.openShoppingListById(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavGraphDirections.openInstallmentDialog(initialRoute)

        fun openOrdersSection() = NavGraphDirections.openOrdersSection()

        /**
         * producerWarrantyLengthMonths is passed on unchanged, so callers must supply the value in
         * months.
         */
        fun openInsuranceInfo(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ) = NavGraphDirections.openInsuranceInfo(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavGraphDirections.openShoppingListsDialog(initialRoute)

        fun openFavoritesSection() = NavGraphDirections.openFavoritesSection()

        /**
         * Only orderId is required. dotpayPaymentOptions and dotpayPaymentStatus default to null
         * when omitted.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ) = NavGraphDirections.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openNotificationsSection() = NavGraphDirections.openNotificationsSection()

        /**
         * showBiometricPrompt defaults to true, so callers must pass false to turn it off.
         */
        fun openLoginWithRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ) = NavGraphDirections.openLoginWithRedirect(redirectTo, loginTrigger, showBiometricPrompt)

        fun openTransferTitle(
            orderPrice: Float,
            orderTransferTitle: String,
        ) = NavGraphDirections.openTransferTitle(orderPrice, orderTransferTitle)

        fun openCategoryById(categoryId: String) = NavGraphDirections.openCategoryById(categoryId)

        /**
         * The two Boolean flags have no defaults and sit side by side. Naming them at call sites
         * keeps them from being swapped unnoticed.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ) = NavGraphDirections.openMissingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected,
        )

        fun openWebView(initParams: WebModelInitParams) = NavGraphDirections.openWebView(initParams)

        fun openSettingsSection() = NavGraphDirections.openSettingsSection()

        fun openHelpSection() = NavGraphDirections.openHelpSection()

        /**
         * The four news routes differ only in which of newsId, newsType and websiteBaseUrl they
         * pass on. Pick the one that matches the data at hand.
         */
        fun openNewsById(newsId: String) = NavGraphDirections.openNewsById(newsId)

        fun openNewsOfType(newsId: String, newsType: NewsType) =
            NavGraphDirections.openNewsOfType(newsId, newsType)

        fun openNewsWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavGraphDirections.openNewsWithBaseUrl(newsId, newsType, websiteBaseUrl)

        fun openNewsTypeWithBaseUrl(newsType: NewsType, websiteBaseUrl: String) =
            NavGraphDirections.openNewsTypeWithBaseUrl(newsType, websiteBaseUrl)

        fun openBlogSection() = NavGraphDirections.openBlogSection()

        fun openContactSection() = NavGraphDirections.openContactSection()

        fun openPromotionsSection() = NavGraphDirections.openPromotionsSection()

        /**
         * initialBoxId is an Int, unlike the String ids used by the other routes.
         */
        fun openBoxById(initialBoxId: Int) = NavGraphDirections.openBoxById(initialBoxId)

        /**
         * Only orderId is required. fromPayByLink and tPayCancelled default to false and are
         * adjacent Booleans, so pass them by name to avoid a silent swap.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ) = NavGraphDirections.openDotpayStatus(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled,
        )

        /**
         * orderId and orderNumber are both String and must not be interchanged.
         */
        fun openOrderDetails(orderId: String, orderNumber: String) =
            NavGraphDirections.openOrderDetails(orderId, orderNumber)

        fun openRegulationsSection() = NavGraphDirections.openRegulationsSection()

        fun openStartPage() = NavGraphDirections.openStartPage()

        /**
         * Only url is required. title and fileName default to null, and showTabBar defaults to
         * true.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ) = NavGraphDirections.openWebPage(url, title, fileName, showTabBar)

        fun openBrandsSection() = NavGraphDirections.openBrandsSection()

        /**
         * defaultRating is 0 unless given. withCode and fromMyComments both default to false.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ) = NavGraphDirections.openProductRating(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null when omitted.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            NavGraphDirections.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openProductWithCoupon(productId: String, promotionCoupon: String?) =
            NavGraphDirections.openProductWithCoupon(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = NavGraphDirections.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavGraphDirections.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ) = NavGraphDirections.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPaymentDialog(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ) = NavGraphDirections.openBlikPaymentDialog(orderId, initialRoute)

        /**
         * All three arguments are String, in the order productId, availabilityText,
         * availabilityTooltip.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ) = NavGraphDirections.openProductAvailability(productId, availabilityText, availabilityTooltip)

        fun openCompareSection() = NavGraphDirections.openCompareSection()

        fun openProductDetailsById(productId: String) = NavGraphDirections.openProductDetailsById(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ) = NavGraphDirections.openBoxWarning(requestOrigin, requestTarget)

        fun openProductReviews(productId: String) = NavGraphDirections.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent) =
            NavGraphDirections.openCategories(screenContent)

        /**
         * commentId has no default and must always be passed, possibly as null. isHotShot defaults
         * to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ) = NavGraphDirections.openProductComment(productId, commentId, isHotShot)

        fun openPhotoUrl(photoUrl: String) = NavGraphDirections.openPhotoUrl(photoUrl)

        fun openLoyaltySection() = NavGraphDirections.openLoyaltySection()

        /**
         * productId and initialPhotoUrl are both String, so keep their order when calling.
         */
        fun openProductPhoto(productId: String, initialPhotoUrl: String) =
            NavGraphDirections.openProductPhoto(productId, initialPhotoUrl)

        fun openWishlistSection() = NavGraphDirections.openWishlistSection()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ) = NavGraphDirections.openProductCount(productData, requestingFragment)

        fun openRecentlyViewedSection() = NavGraphDirections.openRecentlyViewedSection()

        fun openProductStock(productId: String) = NavGraphDirections.openProductStock(productId)

        fun openDeliverySection() = NavGraphDirections.openDeliverySection()

        fun openProductDelivery(productId: String) = NavGraphDirections.openProductDelivery(productId)

        fun openPaymentsSection() = NavGraphDirections.openPaymentsSection()

        fun openProductPayments(productId: String) = NavGraphDirections.openProductPayments(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ) = NavGraphDirections.openDefaultData(defaultDataType, requestingFragment)

        fun openSupportSection() = NavGraphDirections.openSupportSection()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavGraphDirections.openDefaultDataDialog(initialRoute)

        /**
         * All five arguments are required. The three nullable ones have no defaults and must be
         * given even when null.
         */
        fun openProductCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) = NavGraphDirections.openProductCampaign(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId
        )

        fun openTermsSection() = NavGraphDirections.openTermsSection()

        fun openProductSpecs(productId: String) = NavGraphDirections.openProductSpecs(productId)

        fun openPrivacySection() = NavGraphDirections.openPrivacySection()

        fun openProductDescription(productId: String) = NavGraphDirections.openProductDescription(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ) = NavGraphDirections.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) = NavGraphDirections.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavGraphDirections.openDepartmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType) = NavGraphDirections.openProductsView(viewType)

        /**
         * departmentName comes before openingHours. Both are String, so order matters.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String) =
            NavGraphDirections.openDepartmentHours(departmentName, openingHours)

        fun openStoresSection() = NavGraphDirections.openStoresSection()

        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ) = NavGraphDirections.openDotpayTarget(options, dotpayRequestTarget)

        fun openReturnsSection() = NavGraphDirections.openReturnsSection()

        fun openLoginSection() = NavGraphDirections.openLoginSection()

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in
         * openLoginWithRedirect.
         */
        fun openRegisterWithBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) = NavGraphDirections.openRegisterWithBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openAboutSection() = NavGraphDirections.openAboutSection()

        fun openLogoutSection() = NavGraphDirections.openLogoutSection()
    }
}

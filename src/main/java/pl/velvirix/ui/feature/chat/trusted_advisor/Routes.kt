package pl.velvirix.ui.feature.chat.trusted_advisor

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
 * Routes for navigating across app, each one forwarded to [pl.velvirix.NavigationRoutes].
 */
class Routes private constructor() {

    /**
     * Every route is an inline function, so each call site gets its NavigationRoutes call copied
     * in. A changed NavigationRoutes signature needs the callers rebuilt, and every
     * NavigationRoutes member used here must stay public for these inline bodies to compile.
     */
    companion object {
        /**
         * This is the default for defaultRating in openProductReview. As a const val it is copied
         * into callers at compile time, so changing it takes effect in a caller only once that
         * caller is rebuilt.
         */
        const val ZERO_VALUE = 0

        inline fun openContactScreen(): m_2 =
            NavigationRoutes.openContactScreen()

        inline fun openPhotoViewer(photoUrl: String):
            m_2 = NavigationRoutes.openPhotoViewer(photoUrl)

        inline fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment):
            m_2 = NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)

        inline fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): m_2 =
            NavigationRoutes.openDepartmentDetails(
                departmentId,
                requestingFragment
            )

        inline fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment,
        ): m_2 =
            NavigationRoutes.openDepartmentList(
                requestingFragment
            )

        /**
         * Both parameters are Strings passed by position, so swapping departmentName and
         * openingHours compiles without error.
         */
        inline fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ): m_2 =
            NavigationRoutes.openDepartmentHours(
                departmentName,
                openingHours
            )

        /**
         * All five arguments go through by position, and the last two are both Boolean. Reordering
         * fromPayByLink and tPayCancelled on either side still compiles but swaps their meaning.
         * Only orderId is required, so openDotpayRequest("42") passes null, null, false, false.
         */
        inline fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): m_2 =
            NavigationRoutes.openDotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )

        /**
         * orderPrice is a Float and goes through unchanged, with no rounding or range check at
         * this level.
         */
        inline fun openOrderTransferDialog(
            orderPrice: Float,
            orderTransferTitle: String,
        ): m_2 =
            NavigationRoutes.openOrderTransferDialog(
                orderPrice,
                orderTransferTitle
            )

        /**
         * producerWarrantyLengthMonths is a count of months and goes through without a range
         * check.
         */
        inline fun openInsuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): m_2 =
            NavigationRoutes.openInsuranceDocument(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )

        inline fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): m_2 =
            NavigationRoutes.openProductVariants(
                initialRouteData,
                requestingFragment
            )

        /**
         * query and groupId are both Strings passed by position. searchInputTransitionData
         * defaults to null, so callers without a transition can leave it out.
         */
        inline fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): m_2 =
            NavigationRoutes.openSearchResults(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )

        inline fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ): m_2 =
            NavigationRoutes.openShoppingListsDialog(
                initialRoute
            )

        inline fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): m_2 =
            NavigationRoutes.openAdditionalServices(
                initialRoute
            )

        inline fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): m_2 =
            NavigationRoutes.openBlikPayment(
                orderId,
                initialRoute
            )

        inline fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute,
        ): m_2 =
            NavigationRoutes.openInstallmentDialog(
                initialRoute
            )

        inline fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ): m_2 =
            NavigationRoutes.openDefaultDataDialog(
                initialRoute
            )

        /**
         * commentId is nullable but has no default, so callers must pass null explicitly when
         * there is no comment. isHotShot defaults to false.
         */
        inline fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): m_2 =
            NavigationRoutes.openProductComment(
                productId,
                commentId,
                isHotShot
            )

        inline fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): m_2 =
            NavigationRoutes.openProductCount(
                productData,
                requestingFragment
            )

        inline fun openAboutScreen(): m_2 =
            NavigationRoutes.openAboutScreen()

        inline fun openAddressesScreen(): m_2 =
            NavigationRoutes.openAddressesScreen()

        inline fun openBoxDetails(initialBoxId: Int):
            m_2 = NavigationRoutes.openBoxDetails(initialBoxId)

        inline fun openBoxWarningRequest(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): m_2 =
            NavigationRoutes.openBoxWarningRequest(requestOrigin, requestTarget)

        inline fun openCartScreen(): m_2 =
            NavigationRoutes.openCartScreen()

        inline fun openCategoriesList(
            screenContent: CategoriesScreenContent,
        ): m_2 = NavigationRoutes.openCategoriesList(screenContent)

        inline fun openCategory(categoryId: String):
            m_2 = NavigationRoutes.openCategory(categoryId)

        inline fun openCheckoutScreen(): m_2 =
            NavigationRoutes.openCheckoutScreen()

        inline fun openCompareScreen(): m_2 =
            NavigationRoutes.openCompareScreen()

        inline fun openDefaultScreen(): m_2 =
            NavigationRoutes.openDefaultScreen()

        /**
         * description and name are both Strings passed by position, so the compiler will not catch
         * a swap.
         */
        inline fun openDescriptionScreen(
            description: String,
            name: String,
        ): m_2 =
            NavigationRoutes.openDescriptionScreen(description, name)

        /**
         * showTabBar defaults to true, unlike the Boolean flags on most other routes here, which
         * default to false. title and fileName default to null.
         */
        inline fun openDocumentViewer(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): m_2 =
            NavigationRoutes.openDocumentViewer(url, title, fileName, showTabBar)

        /**
         * Options and status both default to null, so openDotpayOrderPayment(orderId) alone is a
         * valid call.
         */
        inline fun openDotpayOrderPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): m_2 =
            NavigationRoutes.openDotpayOrderPayment(
                orderId,
                dotpayPaymentOptions,
                dotpayPaymentStatus
            )

        inline fun openDotpayPayment(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): m_2 =
            NavigationRoutes.openDotpayPayment(options, dotpayRequestTarget)

        inline fun openEmptyScreen(): m_2 =
            NavigationRoutes.openEmptyScreen()

        inline fun openFavoritesScreen():
            m_2 = NavigationRoutes.openFavoritesScreen()

        inline fun openFeedbackScreen(): m_2 =
            NavigationRoutes.openFeedbackScreen()

        inline fun openHelpScreen(): m_2 =
            NavigationRoutes.openHelpScreen()

        /**
         * allowRedirectionResult has no default, so every caller states it.
         */
        inline fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): m_2 = NavigationRoutes.openLoginBack(
            onLoginBackTo,
            loginTrigger,
            allowRedirectionResult
        )

        /**
         * showBiometricPrompt defaults to true, so callers opt out of the prompt rather than opt
         * in.
         */
        inline fun openLoginWithRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): m_2 = NavigationRoutes.openLoginWithRedirect(
            redirectTo,
            loginTrigger,
            showBiometricPrompt
        )

        /**
         * Both Booleans go through by position and have no defaults, so every caller must choose
         * both. Swapping them here would compile and silently invert their effect.
         */
        inline fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): m_2 = NavigationRoutes.openMissingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected
        )

        inline fun openNewsDetails(newsId: String):
            m_2 = NavigationRoutes.openNewsDetails(newsId)

        inline fun openNewsDetailsOfType(
            newsId: String,
            newsType: NewsType,
        ): m_2 =
            NavigationRoutes.openNewsDetailsOfType(newsId, newsType)

        inline fun openNewsListOnWebsite(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): m_2 =
            NavigationRoutes.openNewsListOnWebsite(newsType, websiteBaseUrl)

        /**
         * newsId and websiteBaseUrl are both Strings. newsType sits between them, and all three
         * are passed in this order.
         */
        inline fun openNewsOnWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): m_2 =
            NavigationRoutes.openNewsOnWebsite(newsId, newsType, websiteBaseUrl)

        inline fun openNotificationsScreen():
            m_2 = NavigationRoutes.openNotificationsScreen()

        /**
         * orderId and orderNumber are both Strings passed by position, so the compiler cannot
         * catch them being mixed up.
         */
        inline fun openOrderDetails(
            orderId: String,
            orderNumber: String,
        ): m_2 =
            NavigationRoutes.openOrderDetails(orderId, orderNumber)

        inline fun openOrderHistoryScreen():
            m_2 = NavigationRoutes.openOrderHistoryScreen()

        inline fun openOrdersList(): m_2 =
            NavigationRoutes.openOrdersList()

        inline fun openOrdersScreen(): m_2 =
            NavigationRoutes.openOrdersScreen()

        inline fun openPaymentsScreen(): m_2 =
            NavigationRoutes.openPaymentsScreen()

        inline fun openPrivacyScreen(): m_2 =
            NavigationRoutes.openPrivacyScreen()

        inline fun openProductAlternatives(
            productId: String,
        ): m_2 =
            NavigationRoutes.openProductAlternatives(productId)

        /**
         * All three parameters are Strings passed in order, so the compiler cannot catch a
         * reordering.
         */
        inline fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): m_2 =
            NavigationRoutes.openProductAvailability(
                productId,
                availabilityText,
                availabilityTooltip
            )

        inline fun openProductDetails(productId: String):
            m_2 = NavigationRoutes.openProductDetails(productId)

        inline fun openProductFilter(
            initialRoute: FilterRoutes,
        ): m_2 = NavigationRoutes.openProductFilter(initialRoute)

        /**
         * The three nullable parameters have no defaults, so each one must be passed, null
         * included.
         */
        inline fun openProductFromCampaign(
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

        inline fun openProductInfo(productId: String):
            m_2 = NavigationRoutes.openProductInfo(productId)

        /**
         * listEventLocation defaults to null here, whereas openProductFromCampaign requires it to
         * be passed.
         */
        inline fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): m_2 =
            NavigationRoutes.openProductList(viewType, listEventLocation)

        inline fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String,
        ): m_2 = NavigationRoutes.openProductPhotos(
            productId,
            initialPhotoUrl
        )

        /**
         * forHotShot has no default here, unlike isHotShot in openProductComment, so every caller
         * must state it.
         */
        inline fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): m_2 =
            NavigationRoutes.openProductQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )

        inline fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): m_2 =
            NavigationRoutes.openAskOrAnswer(
                viewType,
                productBasicData,
                questionProductId
            )

        /**
         * defaultRating defaults to ZERO_VALUE, so openProductReview("7") passes 0, false, false.
         * withCode and fromMyComments are both Booleans passed by position.
         */
        inline fun openProductReview(
            productId: String,
            defaultRating: Int = ZERO_VALUE,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): m_2 =
            NavigationRoutes.openProductReview(productId, defaultRating, withCode, fromMyComments)

        inline fun openProductReviews(productId: String):
            m_2 = NavigationRoutes.openProductReviews(productId)

        inline fun openProductStock(productId: String):
            m_2 = NavigationRoutes.openProductStock(productId)

        inline fun openProductSummary(productId: String):
            m_2 = NavigationRoutes.openProductSummary(productId)

        inline fun openProductWarranty(productId: String):
            m_2 = NavigationRoutes.openProductWarranty(productId)

        inline fun openProductWithCoupon(
            productId: String,
            promotionCoupon: String?,
        ): m_2 =
            NavigationRoutes.openProductWithCoupon(productId, promotionCoupon)

        inline fun openProductsList(
            viewType: ProductsViewType,
        ): m_2 = NavigationRoutes.openProductsList(viewType)

        inline fun openProfileScreen(): m_2 =
            NavigationRoutes.openProfileScreen()

        inline fun openPromotionsScreen():
            m_2 = NavigationRoutes.openPromotionsScreen()

        inline fun openRegistrationScreen():
            m_2 = NavigationRoutes.openRegistrationScreen()

        inline fun openRulesScreen(): m_2 =
            NavigationRoutes.openRulesScreen()

        inline fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData,
        ): m_2 =
            NavigationRoutes.openSendEmailRecommendations(data)

        inline fun openSettingsScreen():
            m_2 = NavigationRoutes.openSettingsScreen()

        inline fun openShoppingList(
            shoppingListId: String,
        ): m_2 =
            NavigationRoutes.openShoppingList(shoppingListId)

        inline fun openStartScreen(): m_2 =
            NavigationRoutes.openStartScreen()

        inline fun openStoresScreen():
            m_2 = NavigationRoutes.openStoresScreen()

        inline fun openSubscriptionsScreen():
            m_2 = NavigationRoutes.openSubscriptionsScreen()

        inline fun openSupportScreen():
            m_2 = NavigationRoutes.openSupportScreen()

        inline fun openTermsScreen(): m_2 =
            NavigationRoutes.openTermsScreen()

        inline fun openWebView(
            initParams: WebModelInitParams,
        ): m_2 =
            NavigationRoutes.openWebView(initParams)

        inline fun openWelcomeScreen(): m_2 =
            NavigationRoutes.openWelcomeScreen()

        inline fun openWishlistScreen():
            m_2 = NavigationRoutes.openWishlistScreen()

    }

}

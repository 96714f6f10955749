package pl.velvirix.ui.feature.checkout.summary.comment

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

// Global navigation actions, delegated to the app-wide navigation routes.
class CommentRoutes private constructor() {

    /**
     * Every member forwards to the NavigationRoutes function of the same name and passes its
     * arguments through unchanged, so no routing decision is made here. Because the constructor is
     * private, these functions can only be called as CommentRoutes.openX() on the class.
     */
    companion object {
        fun openStart(): m_2 = NavigationRoutes.openStart()
        /**
         * searchInputTransitionData defaults to null here and is always passed on explicitly.
         * NavigationRoutes' own default for it therefore never applies to callers of this
         * function. query and groupId are both Strings forwarded by position, so swapping them
         * still compiles.
         */
        fun openSearch(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): m_2 =
            NavigationRoutes.openSearch(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Both Strings are forwarded by position, so passing name where description belongs still
         * compiles.
         */
        fun openDescriptionDialog(description: String, name: String): m_2 =
            NavigationRoutes.openDescriptionDialog(description, name)
        fun openFilter(initialRoute: FilterRoutes): m_2 = NavigationRoutes.openFilter(initialRoute)
        fun openSendRecommendations(data: SendEmailRecommendationsData): m_2 =
            NavigationRoutes.openSendRecommendations(data)

        fun openHome(): m_2 = NavigationRoutes.openHome()
        fun openReturnRoute(): m_2 = NavigationRoutes.openReturnRoute()
        fun openCart(): m_2 = NavigationRoutes.openCart()
        fun openShoppingList(shoppingListId: String): m_2 =
            NavigationRoutes.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 =
            NavigationRoutes.openInstallmentDialog(initialRoute)

        fun openBasket(): m_2 = NavigationRoutes.openBasket()
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): m_2 =
            NavigationRoutes.openInsurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 =
            NavigationRoutes.openShoppingListsDialog(initialRoute)

        fun openOrders(): m_2 = NavigationRoutes.openOrders()
        /**
         * Both payment arguments default to null and are always passed on explicitly, so a caller
         * that gives only orderId sends two nulls.
         */
        fun openPaymentResult(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): m_2 =
            NavigationRoutes.openPaymentResult(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openCheckout(): m_2 = NavigationRoutes.openCheckout()
        /**
         * showBiometricPrompt defaults to true, so any caller that omits it asks for the prompt.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): m_2 =
            NavigationRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is passed on as a Float with no rounding or scaling here, so the target
         * receives whatever precision the caller supplied.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): m_2 =
            NavigationRoutes.openOrderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): m_2 = NavigationRoutes.openCategory(categoryId)
        /**
         * The two Booleans are forwarded by position. Reordering logoutOnUnacceptedConsents and
         * accountConnected would still compile but would swap their meaning at the target.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): m_2 =
            NavigationRoutes.openMissingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )

        fun openWebPage(initParams: WebModelInitParams): m_2 =
            NavigationRoutes.openWebPage(initParams)

        fun openMenu(): m_2 = NavigationRoutes.openMenu()
        fun openProfile(): m_2 = NavigationRoutes.openProfile()
        fun openNews(newsId: String): m_2 = NavigationRoutes.openNews(newsId)
        fun openNewsDetails(newsId: String, newsType: NewsType): m_2 =
            NavigationRoutes.openNewsDetails(newsId, newsType)

        fun openNewsWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): m_2 =
            NavigationRoutes.openNewsWebsite(newsId, newsType, websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): m_2 =
            NavigationRoutes.openNewsList(newsType, websiteBaseUrl)

        fun openNewsHome(): m_2 = NavigationRoutes.openNewsHome()
        fun openWishlist(): m_2 = NavigationRoutes.openWishlist()
        fun openCompare(): m_2 = NavigationRoutes.openCompare()
        fun openBoxDetails(initialBoxId: Int): m_2 =
            NavigationRoutes.openBoxDetails(initialBoxId)

        /**
         * When omitted, status and type are sent as null and both flags as false. All five values
         * always reach NavigationRoutes explicitly. fromPayByLink and tPayCancelled are adjacent
         * Booleans passed by position, so their order must match the target signature.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): m_2 =
            NavigationRoutes.openDotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )

        /**
         * orderId and orderNumber are both Strings, so passing one in place of the other still
         * compiles.
         */
        fun openOrderSummary(orderId: String, orderNumber: String): m_2 =
            NavigationRoutes.openOrderSummary(orderId, orderNumber)

        fun openPromotions(): m_2 = NavigationRoutes.openPromotions()
        fun openSettings(): m_2 = NavigationRoutes.openSettings()
        /**
         * A caller that names only url sends title and fileName as null and showTabBar as true.
         */
        fun openUrlPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): m_2 =
            NavigationRoutes.openUrlPage(url, title, fileName, showTabBar)

        fun openGuide(): m_2 = NavigationRoutes.openGuide()
        /**
         * A rating of 0 is sent when the caller gives none. No range is enforced here, so any Int
         * reaches the form. withCode and fromMyComments both default to false.
         */
        fun openCommentForm(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): m_2 =
            NavigationRoutes.openCommentForm(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null here. openProductInBox takes the same type but gives
         * it no default.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): m_2 =
            NavigationRoutes.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so a caller with no coupon must pass
         * null explicitly.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): m_2 =
            NavigationRoutes.openProductPromotion(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): m_2 =
            NavigationRoutes.openProductQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 =
            NavigationRoutes.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): m_2 =
            NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): m_2 =
            NavigationRoutes.openBlikPayment(orderId, initialRoute)

        /**
         * Three Strings are forwarded in order. productId, availabilityText and
         * availabilityTooltip cannot be told apart by type, so argument order is the only guard.
         */
        fun openAvailabilityTooltip(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): m_2 =
            NavigationRoutes.openAvailabilityTooltip(productId, availabilityText, availabilityTooltip)

        fun openFaq(): m_2 = NavigationRoutes.openFaq()
        fun openProductDetails(productId: String): m_2 =
            NavigationRoutes.openProductDetails(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): m_2 =
            NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)

        fun openProductReviews(productId: String): m_2 =
            NavigationRoutes.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent): m_2 =
            NavigationRoutes.openCategories(screenContent)

        /**
         * commentId is nullable but has no default, so callers must always state it. isHotShot
         * falls back to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): m_2 =
            NavigationRoutes.openProductComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): m_2 = NavigationRoutes.openPhoto(photoUrl)
        fun openHelp(): m_2 = NavigationRoutes.openHelp()
        fun openProductPhoto(productId: String, initialPhotoUrl: String): m_2 =
            NavigationRoutes.openProductPhoto(productId, initialPhotoUrl)

        fun openSupport(): m_2 = NavigationRoutes.openSupport()
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): m_2 =
            NavigationRoutes.openProductCount(productData, requestingFragment)

        fun openTerms(): m_2 = NavigationRoutes.openTerms()
        fun openProductSpecs(productId: String): m_2 =
            NavigationRoutes.openProductSpecs(productId)

        fun openPrivacy(): m_2 = NavigationRoutes.openPrivacy()
        fun openProductOffers(productId: String): m_2 =
            NavigationRoutes.openProductOffers(productId)

        fun openContact(): m_2 = NavigationRoutes.openContact()
        fun openProductAvailability(productId: String): m_2 =
            NavigationRoutes.openProductAvailability(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): m_2 =
            NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openNotifications(): m_2 = NavigationRoutes.openNotifications()
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 =
            NavigationRoutes.openDefaultDataDialog(initialRoute)

        /**
         * The three trailing nullable parameters have no defaults, so every call site passes them
         * explicitly, null included.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): m_2 =
            NavigationRoutes.openProductInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        fun openLicence(): m_2 = NavigationRoutes.openLicence()
        fun openProductInfo(productId: String): m_2 =
            NavigationRoutes.openProductInfo(productId)

        fun openReturns(): m_2 = NavigationRoutes.openReturns()
        fun openProductVariantsHint(productId: String): m_2 =
            NavigationRoutes.openProductVariantsHint(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): m_2 =
            NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): m_2 =
            NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): m_2 = NavigationRoutes.openDepartmentList(requestingFragment)

        fun openProductsList(viewType: ProductsViewType): m_2 =
            NavigationRoutes.openProductsList(viewType)

        /**
         * departmentName and openingHours are both Strings, so argument order must stay aligned
         * with the target.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): m_2 =
            NavigationRoutes.openDepartmentHours(departmentName, openingHours)

        fun openReturnsHelp(): m_2 = NavigationRoutes.openReturnsHelp()
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): m_2 =
            NavigationRoutes.openDotpayOptions(options, dotpayRequestTarget)

        fun openInfo(): m_2 = NavigationRoutes.openInfo()
        fun openRegulations(): m_2 = NavigationRoutes.openRegulations()
        /**
         * Unlike showBiometricPrompt in openLogin, allowRedirectionResult has no default, so each
         * caller must choose it explicitly.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): m_2 =
            NavigationRoutes.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openDelivery(): m_2 = NavigationRoutes.openDelivery()
        fun openPaymentMethods(): m_2 = NavigationRoutes.openPaymentMethods()
    }
}

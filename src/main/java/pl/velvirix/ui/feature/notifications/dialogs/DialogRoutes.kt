package pl.velvirix.ui.feature.notifications.dialogs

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
 * Only the companion carries behaviour. The private constructor stops callers from creating
 * instances, so every route is reached as DialogRoutes.openX(...). Each function returns exactly
 * what NavigationRoutes returns for the same arguments, passed in the same order.
 */
class DialogRoutes private constructor() {

    /**
     * Naming the companion Factory lets callers also write DialogRoutes.Factory.openX(...), so
     * renaming it breaks those call sites. The return types are inferred from the expression
     * bodies, so a change to a NavigationRoutes return type changes these signatures too, with no
     * edit here.
     */
    companion object Factory {

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes.openBlikPayment(orderId, initialRoute)

        /**
         * Omitting listEventLocation forwards null.
         */
        fun openProductsView(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            NavigationRoutes.openProductsView(viewType, listEventLocation)

        fun openCategory(categoryId: String) =
            NavigationRoutes.openCategory(categoryId)

        fun openCategories(
            screenContent: CategoriesScreenContent,
        ) = NavigationRoutes.openCategories(screenContent)

        fun openFilter(initialRoute: FilterRoutes) =
            NavigationRoutes.openFilter(initialRoute)

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ) = NavigationRoutes.openProductCount(productData, requestingFragment)

        fun openWarrantyScreen() = NavigationRoutes.openWarrantyScreen()

        fun openDeliveryScreen() = NavigationRoutes.openDeliveryScreen()

        fun openBox(initialBoxId: Int) =
            NavigationRoutes.openBox(initialBoxId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ) = NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)

        fun openProductBrand(productId: String) =
            NavigationRoutes.openProductBrand(productId)

        fun openProductsList(
            viewType: ProductsViewType,
        ) = NavigationRoutes.openProductsList(viewType)

        /**
         * query and groupId are both String and are forwarded by position, so a swapped order
         * would still compile. Leaving out searchInputTransitionData sends null.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ) = NavigationRoutes.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        fun openSearchScreen() = NavigationRoutes.openSearchScreen()

        /**
         * All three values are String and go through by position, so the compiler would not catch
         * swapped text and tooltip.
         */
        fun openAvailabilityInfo(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ) = NavigationRoutes.openAvailabilityInfo(productId, availabilityText, availabilityTooltip)

        fun openPhoto(photoUrl: String) =
            NavigationRoutes.openPhoto(photoUrl)

        /**
         * The description comes first and the name second. Both are String, so the order is kept
         * only by position.
         */
        fun openDescriptionEditor(description: String, name: String) =
            NavigationRoutes.openDescriptionEditor(description, name)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes.openAdditionalServices(initialRoute)

        fun openSupportScreen() = NavigationRoutes.openSupportScreen()

        fun openMainScreen() = NavigationRoutes.openMainScreen()

        fun openLandingScreen() = NavigationRoutes.openLandingScreen()

        /**
         * commentId is nullable but has no default, so callers must pass null explicitly.
         * isHotShot is false unless it is given.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ) = NavigationRoutes.openComment(productId, commentId, isHotShot)

        fun openProductSpecs(productId: String) = NavigationRoutes.openProductSpecs(productId)

        fun openProductDescription(productId: String) =
            NavigationRoutes.openProductDescription(productId)

        fun openProductWarranty(productId: String) =
            NavigationRoutes.openProductWarranty(productId)

        fun openProductDelivery(productId: String) =
            NavigationRoutes.openProductDelivery(productId)

        fun openProductStock(productId: String) = NavigationRoutes.openProductStock(productId)

        fun openProductPhotos(productId: String, initialPhotoUrl: String) =
            NavigationRoutes.openProductPhotos(productId, initialPhotoUrl)

        fun openProductAvailability(productId: String) =
            NavigationRoutes.openProductAvailability(productId)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) = NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)

        /**
         * Nothing has a default here, so each call must state listEventLocation, campaignId and
         * experienceId, even when the value is null. campaignId and experienceId are both String?,
         * so swapping them still compiles.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ) = NavigationRoutes.openProductInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId,
        )

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes.openSendEmailRecommendations(data)

        fun openNewsWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.openNewsWithBaseUrl(newsId, newsType, websiteBaseUrl)

        fun openNews(
            newsId: String,
            newsType: NewsType,
        ) = NavigationRoutes.openNews(newsId, newsType)

        fun openNewsList(
            newsType: NewsType,
            websiteBaseUrl: String,
        ) = NavigationRoutes.openNewsList(newsType, websiteBaseUrl)

        fun openPromotionsScreen() = NavigationRoutes.openPromotionsScreen()

        fun openPromotionCoupon(productId: String, promotionCoupon: String?) =
            NavigationRoutes.openPromotionCoupon(productId, promotionCoupon)

        fun openTermsScreen() = NavigationRoutes.openTermsScreen()

        fun openRegulationsScreen() = NavigationRoutes.openRegulationsScreen()

        fun openPaymentsScreen() = NavigationRoutes.openPaymentsScreen()

        fun openDefaultDataRoute(initialRoute: DefaultDataRoute) =
            NavigationRoutes.openDefaultDataRoute(initialRoute)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ) = NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openProfileScreen() = NavigationRoutes.openProfileScreen()

        fun openCouponsScreen() = NavigationRoutes.openCouponsScreen()

        fun openWishlistScreen() = NavigationRoutes.openWishlistScreen()

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.openDepartmentList(requestingFragment)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ) = NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)

        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ) = NavigationRoutes.openDepartmentHours(departmentName, openingHours)

        fun openInstallment(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.openInstallment(initialRoute)

        /**
         * The warranty length is a number of months and is passed on unchanged. No range check is
         * made here.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ) = NavigationRoutes.openInsuranceDetails(
            insuranceVariant, documentLink, producerWarrantyLengthMonths
        )

        fun openCheckoutScreen() = NavigationRoutes.openCheckoutScreen()

        fun openCheckoutSummary() = NavigationRoutes.openCheckoutSummary()

        fun openRecentScreen() = NavigationRoutes.openRecentScreen()

        fun openAboutScreen() = NavigationRoutes.openAboutScreen()

        fun openCartSummary() = NavigationRoutes.openCartSummary()

        fun openHelpScreen() = NavigationRoutes.openHelpScreen()

        fun openCompareScreen() = NavigationRoutes.openCompareScreen()

        fun openOrdersScreen() = NavigationRoutes.openOrdersScreen()

        /**
         * Callers that pass only orderId forward null for both the payment options and the payment
         * status.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ) = NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ) = NavigationRoutes.openDotpayOptions(options, dotpayRequestTarget)

        /**
         * Every argument is forwarded by position. fromPayByLink and tPayCancelled are both
         * Boolean, so swapping their order here or in NavigationRoutes would still compile and
         * would exchange their meaning. Omitted options arrive as null, null, false and false.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ) = NavigationRoutes.openDotpayRequest(
            orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled
        )

        fun openShoppingList(shoppingListId: String) =
            NavigationRoutes.openShoppingList(shoppingListId)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.openShoppingListsDialog(initialRoute)

        /**
         * orderId and orderNumber are separate String values passed by position. Mixing them up
         * compiles but addresses a different value.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String,
        ) = NavigationRoutes.openOrderDetails(orderId, orderNumber)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = NavigationRoutes.openProductQuestion(
            productBasicData, questionData, questionProductId, forHotShot
        )

        /**
         * The defaults are applied here, before forwarding. A caller that omits them sends a
         * rating of 0 and false for withCode and fromMyComments, whatever defaults
         * NavigationRoutes.openRoute declares.
         */
        fun openRoute(
            productId: String,
            defaultRating: Int = ZERO,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ) = NavigationRoutes.openRoute(
            productId,
            defaultRating,
            withCode,
            fromMyComments,
        )

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ) = NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

        /**
         * When showBiometricPrompt is omitted, true is passed explicitly, overriding any default
         * NavigationRoutes may have.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ) = NavigationRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ) = NavigationRoutes.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openAccountScreen() = NavigationRoutes.openAccountScreen()

        fun openSettingsScreen() = NavigationRoutes.openSettingsScreen()

        fun openFavoritesScreen() = NavigationRoutes.openFavoritesScreen()

        fun openCartScreen() = NavigationRoutes.openCartScreen()

        fun openBrandsScreen() = NavigationRoutes.openBrandsScreen()

        fun openStoresScreen() = NavigationRoutes.openStoresScreen()

        fun openWebPage(initParams: WebModelInitParams) =
            NavigationRoutes.openWebPage(initParams)

        /**
         * title and fileName default to null and showTabBar defaults to true. All four values are
         * always passed on explicitly.
         */
        fun openWebDocument(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) =
            NavigationRoutes.openWebDocument(url, title, fileName, showTabBar)

        fun openContactScreen() = NavigationRoutes.openContactScreen()

        fun openNewsDetails(newsId: String) =
            NavigationRoutes.openNewsDetails(newsId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) = NavigationRoutes.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openHomeScreen() = NavigationRoutes.openHomeScreen()

        /**
         * The price is a Float and is forwarded unchanged. Nothing here rounds it or checks for
         * negative values.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ) = NavigationRoutes.openOrderTransfer(orderPrice, orderTransferTitle)

        /**
         * Used only as the default rating for openRoute. Being private, it is not visible outside
         * this companion.
         */
        private const val ZERO = 0
    }
}

package pl.velvirix.feature.profile.my_comments.comments_to_evaluate

import pl.velvirix.NavigationRoutes as AppRoutes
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
 * Facade over AppRoutes.AppRouter, the alias for pl.velvirix.NavigationRoutes, which has the same
 * simple name as this class; without the alias the calls would resolve to this class. The private
 * constructor stops instantiation, so callers use only the companion functions. Each function
 * returns whatever the matching AppRouter function returns, because the return types are inferred
 * from the expression bodies. A change of return type in AppRouter therefore reaches callers here
 * without any edit to this file.
 */
class NavigationRoutes private constructor() {

    /**
     * Every function forwards its arguments by position, in the order they are declared. Where
     * neighbouring parameters share a type, a swap still compiles but sends the wrong value, so
     * keep the order matched to AppRouter.
     */
    companion object {

        /**
         * The defaults here are the only ones callers of this class see. All four values are
         * passed explicitly, so no default declared on AppRouter.openProductRating ever applies.
         * With no arguments but the id, the route gets rating 0, withCode false and fromMyComments
         * false.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ) = AppRoutes.AppRouter.openProductRating(
            productId,
            defaultRating,
            withCode,
            fromMyComments
        )

        fun openGlobalDestination() = AppRoutes.AppRouter.openGlobalDestination()

        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) = AppRoutes.AppRouter.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Both parameters are Strings, so openDescriptionDialog("x", "y") sends "x" as the
         * description and "y" as the name; swapping them is not caught by the compiler.
         */
        fun openDescriptionDialog(description: String, name: String) =
            AppRoutes.AppRouter.openDescriptionDialog(description, name)

        fun openProductFilters(initialRoute: FilterRoutes) =
            AppRoutes.AppRouter.openProductFilters(initialRoute)

        fun openEmailRecommendations(data: SendEmailRecommendationsData) =
            AppRoutes.AppRouter.openEmailRecommendations(data)

        fun openWishlist() = AppRoutes.AppRouter.openWishlist()

        fun openCart() = AppRoutes.AppRouter.openCart()

        fun openOrders() = AppRoutes.AppRouter.openOrders()

        fun openShoppingList(shoppingListId: String) =
            AppRoutes.AppRouter.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            AppRoutes.AppRouter.openInstallmentDialog(initialRoute)

        fun openProfile() = AppRoutes.AppRouter.openProfile()

        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ) = AppRoutes.AppRouter.openInsuranceDetails(
            insuranceVariant,
            documentLink,
            producerWarrantyLengthMonths,
        )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            AppRoutes.AppRouter.openShoppingListsDialog(initialRoute)

        fun openSettings() = AppRoutes.AppRouter.openSettings()

        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ) = AppRoutes.AppRouter.openDotpayPayment(
            orderId,
            dotpayPaymentOptions,
            dotpayPaymentStatus
        )

        fun openNotifications() = AppRoutes.AppRouter.openNotifications()

        /**
         * The biometric prompt is shown unless a caller passes false explicitly.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ) = AppRoutes.AppRouter.openLoginRedirect(redirectTo, loginTrigger, showBiometricPrompt)

        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String) =
            AppRoutes.AppRouter.openOrderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String) = AppRoutes.AppRouter.openCategory(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ) = AppRoutes.AppRouter.openMissingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected
        )

        fun openWebPage(initParams: WebModelInitParams) =
            AppRoutes.AppRouter.openWebPage(initParams)

        fun openAccount() = AppRoutes.AppRouter.openAccount()

        fun openHelp() = AppRoutes.AppRouter.openHelp()

        fun openNewsDetails(newsId: String) = AppRoutes.AppRouter.openNewsDetails(newsId)

        fun openNewsByType(newsId: String, newsType: NewsType) =
            AppRoutes.AppRouter.openNewsByType(newsId, newsType)

        fun openNewsWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            AppRoutes.AppRouter.openNewsWithBaseUrl(newsId, newsType, websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String) =
            AppRoutes.AppRouter.openNewsList(newsType, websiteBaseUrl)

        fun openRegistration() = AppRoutes.AppRouter.openRegistration()

        fun openDeliveryInfo() = AppRoutes.AppRouter.openDeliveryInfo()

        fun openPromotions() = AppRoutes.AppRouter.openPromotions()

        fun openBox(initialBoxId: Int) = AppRoutes.AppRouter.openBox(initialBoxId)

        /**
         * fromPayByLink and tPayCancelled are adjacent Booleans, both false by default. Named
         * arguments at call sites keep them from being swapped silently. Passing only orderId
         * forwards null for both the status and the request type.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ) = AppRoutes.AppRouter.openDotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled
        )

        /**
         * orderId and orderNumber are both Strings and are forwarded in this order. A call that
         * passes them the other way round still compiles.
         */
        fun openOrderDetails(orderId: String, orderNumber: String) =
            AppRoutes.AppRouter.openOrderDetails(orderId, orderNumber)

        fun openComplaints() = AppRoutes.AppRouter.openComplaints()

        fun openStart() = AppRoutes.AppRouter.openStart()

        /**
         * The tab bar is shown by default, and title and fileName are forwarded as null unless
         * given.
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ) = AppRoutes.AppRouter.openWebDocument(url, title, fileName, showTabBar)

        fun openMenu() = AppRoutes.AppRouter.openMenu()

        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            AppRoutes.AppRouter.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so every caller must pass it, null
         * included.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?) =
            AppRoutes.AppRouter.openProductPromotion(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = AppRoutes.AppRouter.openProductQuestion(
            productBasicData,
            questionData,
            questionProductId,
            forHotShot
        )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            AppRoutes.AppRouter.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ) = AppRoutes.AppRouter.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            AppRoutes.AppRouter.openBlikPayment(orderId, initialRoute)

        /**
         * All three parameters are Strings, so only their position tells the id, the text and the
         * tooltip apart.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ) = AppRoutes.AppRouter.openProductAvailability(
            productId,
            availabilityText,
            availabilityTooltip
        )

        fun openSupport() = AppRoutes.AppRouter.openSupport()

        fun openProductDetails(productId: String) =
            AppRoutes.AppRouter.openProductDetails(productId)

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) =
            AppRoutes.AppRouter.openBoxWarning(requestOrigin, requestTarget)

        fun openProductReviews(productId: String) =
            AppRoutes.AppRouter.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent) =
            AppRoutes.AppRouter.openCategories(screenContent)

        /**
         * commentId must always be passed, even as null, while isHotShot falls back to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ) = AppRoutes.AppRouter.openProductComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) = AppRoutes.AppRouter.openPhoto(photoUrl)

        fun openLogout() = AppRoutes.AppRouter.openLogout()

        fun openProductPhotos(productId: String, initialPhotoUrl: String) =
            AppRoutes.AppRouter.openProductPhotos(productId, initialPhotoUrl)

        fun openAbout() = AppRoutes.AppRouter.openAbout()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ) = AppRoutes.AppRouter.openProductCount(productData, requestingFragment)

        fun openFavorites() = AppRoutes.AppRouter.openFavorites()

        fun openProductSpecs(productId: String) =
            AppRoutes.AppRouter.openProductSpecs(productId)

        fun openCompare() = AppRoutes.AppRouter.openCompare()

        fun openProductAlerts(productId: String) =
            AppRoutes.AppRouter.openProductAlerts(productId)

        fun openTerms() = AppRoutes.AppRouter.openTerms()

        fun openProductStock(productId: String) =
            AppRoutes.AppRouter.openProductStock(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ) = AppRoutes.AppRouter.openDefaultData(defaultDataType, requestingFragment)

        fun openPrivacy() = AppRoutes.AppRouter.openPrivacy()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            AppRoutes.AppRouter.openDefaultDataDialog(initialRoute)

        /**
         * The three nullable parameters have no defaults, so callers must pass null explicitly for
         * each one they lack. Only listEventLocation is typed; campaignId and experienceId are
         * both String? and easy to swap.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ) = AppRoutes.AppRouter.openProductInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId
        )

        fun openSupportChat() = AppRoutes.AppRouter.openSupportChat()

        fun openProductDelivery(productId: String) =
            AppRoutes.AppRouter.openProductDelivery(productId)

        fun openContact() = AppRoutes.AppRouter.openContact()

        fun openProductWarranty(productId: String) =
            AppRoutes.AppRouter.openProductWarranty(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ) = AppRoutes.AppRouter.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) = AppRoutes.AppRouter.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            AppRoutes.AppRouter.openDepartmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType) =
            AppRoutes.AppRouter.openProducts(viewType)

        /**
         * departmentName comes before openingHours, and both are Strings, so a swap compiles.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String) =
            AppRoutes.AppRouter.openDepartmentHours(departmentName, openingHours)

        fun openStores() = AppRoutes.AppRouter.openStores()

        fun openDotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
            AppRoutes.AppRouter.openDotpayTarget(options, dotpayRequestTarget)

        fun openRegulations() = AppRoutes.AppRouter.openRegulations()

        fun openCheckout() = AppRoutes.AppRouter.openCheckout()

        /**
         * There are no defaults here, unlike openLoginRedirect, so allowRedirectionResult must
         * always be stated.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) = AppRoutes.AppRouter.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openWallet() = AppRoutes.AppRouter.openWallet()

        fun openNewsletter() = AppRoutes.AppRouter.openNewsletter()
    }
}

package pl.velvirix.ui.feature.box.box_how_to_use_drawer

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
 * The private constructor means no instance can exist, so routes are reached only through the
 * companion, e.g. BoxHowToUseRoutes.openHome().
 */
class BoxHowToUseRoutes private constructor() {

    // Each route is delegated to the shared NavigationRoutes
    companion object {

        /**
         * Each function only builds NavDirections. Nothing here navigates, and the caller acts on
         * the returned value.
         */
        fun openHome(): NavDirections = NavigationRoutes.openHome()

        /**
         * Arguments are passed by position, so the parameter order must match
         * NavigationRoutes.openSearch. searchInputTransitionData defaults to null here.
         */
        fun openSearch(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.openSearch(
            query,
            groupId,
            requestingFragment,
            searchInputTransitionData,
        )

        /**
         * description and name are both String passed by position, so swapping them still compiles
         * and sends each value into the other's slot.
         */
        fun openDescriptionEditor(description: String, name: String): NavDirections =
            NavigationRoutes.openDescriptionEditor(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.openProductFilter(initialRoute)

        fun openEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.openEmailRecommendations(data)

        fun openStartScreen(): NavDirections = NavigationRoutes.openStartScreen()

        fun openMenu(): NavDirections = NavigationRoutes.openMenu()

        fun openAccount(): NavDirections = NavigationRoutes.openAccount()

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.openInstallmentDialog(initialRoute)

        fun openWishlist(): NavDirections = NavigationRoutes.openWishlist()

        /**
         * producerWarrantyLengthMonths is forwarded as is, with no range check at this layer.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.openInsuranceDetails(
            insuranceVariant,
            documentLink,
            producerWarrantyLengthMonths,
        )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.openShoppingListsDialog(initialRoute)

        fun openOrders(): NavDirections = NavigationRoutes.openOrders()

        /**
         * Defaults are set here and every argument is forwarded explicitly, so a default declared
         * on NavigationRoutes.openDotpayPayment never takes effect for callers of this object.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.openDotpayPayment(
            orderId,
            dotpayPaymentOptions,
            dotpayPaymentStatus,
        )

        fun openSupport(): NavDirections = NavigationRoutes.openSupport()

        /**
         * showBiometricPrompt is true unless the caller passes false. That is the only way to turn
         * it off through this route.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = NavigationRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float and is forwarded without rounding.
         */
        fun openTransferSummary(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.openTransferSummary(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.openCategory(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.openMissingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected,
        )

        fun openWebView(initParams: WebModelInitParams): NavDirections = NavigationRoutes.openWebView(initParams)

        fun openBasket(): NavDirections = NavigationRoutes.openBasket()

        fun openCheckout(): NavDirections = NavigationRoutes.openCheckout()

        fun openNewsDetails(newsId: String): NavDirections = NavigationRoutes.openNewsDetails(newsId)

        fun openNews(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.openNews(newsId, newsType)

        fun openNewsDetailsWithUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.openNewsDetailsWithUrl(newsId, newsType, websiteBaseUrl)

        fun openNewsWithUrl(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.openNewsWithUrl(newsType, websiteBaseUrl)

        fun openComplaints(): NavDirections = NavigationRoutes.openComplaints()

        fun openBoxes(): NavDirections = NavigationRoutes.openBoxes()

        fun openNotifications(): NavDirections = NavigationRoutes.openNotifications()

        /**
         * initialBoxId is an Int, unlike the String ids taken by the other routes.
         */
        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.openBox(initialBoxId)

        /**
         * Only orderId is required. openDotpayStatus(id) forwards id, null, null, false, false.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = NavigationRoutes.openDotpayStatus(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled,
        )

        /**
         * orderId and orderNumber are both String and go out in this order. Keep them aligned with
         * NavigationRoutes.openOrderDetails.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.openOrderDetails(orderId, orderNumber)

        fun openAbout(): NavDirections = NavigationRoutes.openAbout()

        fun openHelp(): NavDirections = NavigationRoutes.openHelp()

        /**
         * Only url is required. openWebPage(url) forwards url, null, null, true, so the tab bar is
         * shown by default.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.openWebPage(url, title, fileName, showTabBar)

        fun openProfile(): NavDirections = NavigationRoutes.openProfile()

        /**
         * openProductReviewForm(id) forwards id, 0, false, false, so the rating default of 0 is
         * fixed at this layer.
         */
        fun openProductReviewForm(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.openProductReviewForm(
            productId,
            defaultRating,
            withCode,
            fromMyComments,
        )

        /**
         * listEventLocation defaults to null, so an event location is forwarded only when the
         * caller supplies one.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = NavigationRoutes.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openProductCoupon(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.openProductCoupon(productId, promotionCoupon)

        fun openQuestionForm(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.openQuestionForm(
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
        ): NavDirections = NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.openBlikPayment(orderId, initialRoute)

        /**
         * availabilityText and availabilityTooltip are both String, so their order must match the
         * callee's parameter order.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections = NavigationRoutes.openAvailability(productId, availabilityText, availabilityTooltip)

        fun openFavorites(): NavDirections = NavigationRoutes.openFavorites()

        fun openProductDetails(productId: String): NavDirections = NavigationRoutes.openProductDetails(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)

        fun openProductAlternatives(productId: String): NavDirections =
            NavigationRoutes.openProductAlternatives(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.openCategories(screenContent)

        /**
         * commentId has no default and must be passed even when null, while isHotShot falls back
         * to false.
         */
        fun openCommentEditor(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = NavigationRoutes.openCommentEditor(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.openPhoto(photoUrl)

        fun openRegister(): NavDirections = NavigationRoutes.openRegister()

        /**
         * productId comes before initialPhotoUrl. Both are String, so the compiler would not catch
         * a swap.
         */
        fun openPhotoGallery(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.openPhotoGallery(productId, initialPhotoUrl)

        fun openMyComments(): NavDirections = NavigationRoutes.openMyComments()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.openProductCount(productData, requestingFragment)

        fun openPromotions(): NavDirections = NavigationRoutes.openPromotions()

        fun openPriceAlert(productId: String): NavDirections = NavigationRoutes.openPriceAlert(productId)

        fun openEvdaLia(): NavDirections = NavigationRoutes.openEvdaLia()

        fun openProductComparison(productId: String): NavDirections =
            NavigationRoutes.openProductComparison(productId)

        fun openDeliveryInfo(): NavDirections = NavigationRoutes.openDeliveryInfo()

        fun openProductSpecification(productId: String): NavDirections =
            NavigationRoutes.openProductSpecification(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openAppSettings(): NavDirections = NavigationRoutes.openAppSettings()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.openDefaultDataDialog(initialRoute)

        /**
         * Nothing here has a default. listEventLocation, campaignId and experienceId must each be
         * given, even as null.
         */
        fun openProductInBoxRolled(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = NavigationRoutes.openProductInBoxRolled(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId,
        )

        fun openDepartmentsMap(): NavDirections = NavigationRoutes.openDepartmentsMap()

        fun openProductShare(productId: String): NavDirections = NavigationRoutes.openProductShare(productId)

        fun openNewsHub(): NavDirections = NavigationRoutes.openNewsHub()

        fun openProductWarranty(productId: String): NavDirections = NavigationRoutes.openProductWarranty(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.openDepartmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.openProductsView(viewType)

        /**
         * departmentName comes before openingHours. Both are String, so the order is the only
         * thing keeping them apart.
         */
        fun openOpeningHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.openOpeningHours(departmentName, openingHours)

        fun openCookies(): NavDirections = NavigationRoutes.openCookies()

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = NavigationRoutes.openDotpayOptions(options, dotpayRequestTarget)

        fun openWarehouse(): NavDirections = NavigationRoutes.openWarehouse()

        fun openContact(): NavDirections = NavigationRoutes.openContact()

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin, so every
         * caller decides it.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = NavigationRoutes.openLoginBackTo(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacy()

        fun openTerms(): NavDirections = NavigationRoutes.openTerms()
    }
}

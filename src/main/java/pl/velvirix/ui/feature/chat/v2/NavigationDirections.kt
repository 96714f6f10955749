package pl.velvirix.ui.feature.chat.v2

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
 * Holds only static-style helpers and is never instantiated. Apart from openConsultantFakeDoor,
 * return types are inferred from NavigationRoutes.factory, so changing a factory return type
 * changes these signatures too.
 */
class NavigationDirections private constructor() {

    /**
     * Callers use NavigationDirections.openX(...); every argument is forwarded unchanged, with no
     * validation, trimming or defaulting beyond the parameter defaults declared here.
     */
    companion object {

        /**
         * By default there is no title and no file name, and the tab bar is shown. Callers that
         * want it hidden must pass showTabBar = false.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ) = NavigationRoutes.openWebView(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar,
        )

        fun openWebModel(initParams: WebModelInitParams) =
            NavigationRoutes.openWebModel(
                initParams = initParams,
            )

        fun openPromotions() =
            NavigationRoutes.openPromotions()

        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ) = NavigationRoutes.openOrderTransfer(
            orderPrice = orderPrice,
            orderTransferTitle = orderTransferTitle,
        )

        /**
         * The route object is forwarded as is, as in the other initialRoute wrappers.
         */
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ) = NavigationRoutes.openBlikPayment(
            orderId = orderId,
            initialRoute = initialRoute,
        )

        /**
         * The target has no default; every caller must name where the options result goes.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ) = NavigationRoutes.openDotpayOptions(
            options = options,
            dotpayRequestTarget = dotpayRequestTarget,
        )

        /**
         * Both payment values default to null, so an orderId-only call forwards no options and no
         * status.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ) = NavigationRoutes.openDotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus,
        )

        /**
         * Both flags default to false and both nullable values to null, so a bare orderId call
         * forwards all four in that state.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ) = NavigationRoutes.openDotpayRequest(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled,
        )

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ) = NavigationRoutes.openAdditionalServices(
            initialRoute = initialRoute,
        )

        fun openCheckout() =
            NavigationRoutes.openCheckout()

        fun openCompareList() =
            NavigationRoutes.openCompareList()

        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ) = NavigationRoutes.openDefaultDataDialog(
            initialRoute = initialRoute,
        )

        fun openRecentlyViewed() =
            NavigationRoutes.openRecentlyViewed()

        fun openShoppingList(
            shoppingListId: String,
        ) = NavigationRoutes.openShoppingList(
            shoppingListId = shoppingListId,
        )

        fun openProductGallery(
            productId: String,
        ) = NavigationRoutes.openProductGallery(
            productId = productId,
        )

        /**
         * orderId and orderNumber are both String. The named arguments keep them from being
         * swapped when forwarded.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String,
        ) = NavigationRoutes.openOrderDetails(
            orderId = orderId,
            orderNumber = orderNumber,
        )

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ) = NavigationRoutes.openShoppingListsDialog(
            initialRoute = initialRoute,
        )

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute,
        ) = NavigationRoutes.openInstallmentDialog(
            initialRoute = initialRoute,
        )

        fun openFilters(
            initialRoute: FilterRoutes,
        ) = NavigationRoutes.openFilters(
            initialRoute = initialRoute,
        )

        /**
         * Transition data is optional and forwarded as null unless provided. query and groupId are
         * forwarded even if empty.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) = NavigationRoutes.openSearchResults(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData,
        )


        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = NavigationRoutes.openProductQuestion(
            productBasicData = productBasicData,
            questionData = questionData,
            questionProductId = questionProductId,
            forHotShot = forHotShot,
        )

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ) = NavigationRoutes.openAskOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId,
        )

        /**
         * Neither boolean has a default, so each caller decides logout and account-connection
         * behaviour explicitly.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ) = NavigationRoutes.openMissingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected,
        )

        fun openShoppingLists() =
            NavigationRoutes.openShoppingLists()

        /**
         * The warranty length is a month count forwarded as given; zero or negative values are not
         * rejected here.
         */
        fun openInsuranceDialog(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ) = NavigationRoutes.openInsuranceDialog(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths,
        )

        fun openProducts(
            viewType: ProductsViewType,
        ) = NavigationRoutes.openProducts(
            viewType = viewType,
        )

        fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData,
        ) = NavigationRoutes.openSendEmailRecommendations(
            data = data,
        )

        fun openVouchers() =
            NavigationRoutes.openVouchers()

        fun openNews(
            newsId: String,
        ) = NavigationRoutes.openNews(
            newsId = newsId,
        )

        fun openNewsList() =
            NavigationRoutes.openNewsList()

        fun openRegister() =
            NavigationRoutes.openRegister()

        /**
         * The biometric prompt is requested unless the caller passes false.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ) = NavigationRoutes.openLogin(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt,
        )

        fun openAccount() =
            NavigationRoutes.openAccount()

        fun openProfile() =
            NavigationRoutes.openProfile()

        /**
         * allowRedirectionResult has no default and must be chosen per call site.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) = NavigationRoutes.openLoginBack(
            onLoginBackTo = onLoginBackTo,
            loginTrigger = loginTrigger,
            allowRedirectionResult = allowRedirectionResult,
        )

        fun openSettings() =
            NavigationRoutes.openSettings()

        fun openNotifications() =
            NavigationRoutes.openNotifications()

        fun openCategory(
            categoryId: String,
        ) = NavigationRoutes.openCategory(
            categoryId = categoryId,
        )

        fun openTerms() =
            NavigationRoutes.openTerms()

        fun openPrivacy() =
            NavigationRoutes.openPrivacy()

        fun openRegulations() =
            NavigationRoutes.openRegulations()

        fun openOrders() =
            NavigationRoutes.openOrders()

        fun openBoxes() =
            NavigationRoutes.openBoxes()

        /**
         * The box id is an Int, while other ids in this class are String.
         */
        fun openBox(
            initialBoxId: Int,
        ) = NavigationRoutes.openBox(
            initialBoxId = initialBoxId,
        )

        /**
         * Here listEventLocation defaults to null, unlike openProductInBox, where it must be given
         * explicitly.
         */
        fun openProductsList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ) = NavigationRoutes.openProductsList(
            viewType = viewType,
            listEventLocation = listEventLocation,
        )

        fun openProductSpecs(
            productId: String,
        ) = NavigationRoutes.openProductSpecs(
            productId = productId,
        )

        /**
         * An empty or blank productId is forwarded unchanged. The same holds for every String id
         * wrapper here.
         */
        fun openProductDetails(
            productId: String,
        ) = NavigationRoutes.openProductDetails(
            productId = productId,
        )

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ) = NavigationRoutes.openProductCount(
            productData = productData,
            requestingFragment = requestingFragment,
        )

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) = NavigationRoutes.openProductVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment,
        )

        fun openProductVariant(
            productId: String,
        ) = NavigationRoutes.openProductVariant(
            productId = productId,
        )

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ) = NavigationRoutes.openDefaultData(
            defaultDataType = defaultDataType,
            requestingFragment = requestingFragment,
        )

        fun openSupport() =
            NavigationRoutes.openSupport()

        fun openCategories(
            screenContent: CategoriesScreenContent,
        ) = NavigationRoutes.openCategories(
            screenContent = screenContent,
        )

        fun openRatings() =
            NavigationRoutes.openRatings()

        /**
         * By default, defaultRating is 0 and all flags are false. Any rating value, including
         * out-of-range ones, is forwarded unchecked.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ) = NavigationRoutes.openProductRating(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments,
        )

        fun openAbout() =
            NavigationRoutes.openAbout()

        fun openLicenses() =
            NavigationRoutes.openLicenses()

        fun openStores() =
            NavigationRoutes.openStores()

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment,
        ) = NavigationRoutes.openDepartmentList(
            requestingFragment = requestingFragment,
        )

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ) = NavigationRoutes.openDepartmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment,
        )

        /**
         * Both values are String and are forwarded by name, so their order here can change without
         * mixing them up.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ) = NavigationRoutes.openDepartmentHours(
            departmentName = departmentName,
            openingHours = openingHours,
        )

        fun openProductStock(
            productId: String,
        ) = NavigationRoutes.openProductStock(
            productId = productId,
        )

        fun openPhoto(
            photoUrl: String,
        ) = NavigationRoutes.openPhoto(
            photoUrl = photoUrl,
        )

        /**
         * description comes before name here. Named forwarding keeps them matched whatever order
         * the factory uses.
         */
        fun openDescriptionDialog(
            description: String,
            name: String,
        ) = NavigationRoutes.openDescriptionDialog(
            description = description,
            name = name,
        )

        fun openFeedback() =
            NavigationRoutes.openFeedback()

        fun openHelp() =
            NavigationRoutes.openHelp()

        fun openHome() =
            NavigationRoutes.openHome()

        fun openDashboard() =
            NavigationRoutes.openDashboard()

        fun openCart() =
            NavigationRoutes.openCart()

        fun openSearch() =
            NavigationRoutes.openSearch()

        /**
         * The nullable values have no defaults here, so every caller must state listEventLocation,
         * campaignId and experienceId, even when they are null.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ) = NavigationRoutes.openProductInBox(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId,
        )

        /**
         * promotionCoupon has no default; a null coupon must be passed explicitly and reaches the
         * factory unchanged.
         */
        fun openPromotionCoupon(
            productId: String,
            promotionCoupon: String?,
        ) = NavigationRoutes.openPromotionCoupon(
            productId = productId,
            promotionCoupon = promotionCoupon,
        )

        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ) = NavigationRoutes.openAvailability(
            productId = productId,
            availabilityText = availabilityText,
            availabilityTooltip = availabilityTooltip,
        )

        /**
         * Positional arguments, unlike most wrappers here. The factory must keep newsType before
         * websiteBaseUrl, or the call stops compiling.
         */
        fun openNewsListWeb(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.openNewsListWeb(newsType, websiteBaseUrl)

        /**
         * Arguments here are positional, and newsId and websiteBaseUrl are both String, so a
         * change in the factory's parameter order would swap them without a compile error.
         */
        fun openNewsWeb(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.openNewsWeb(newsId, newsType, websiteBaseUrl)

        /**
         * Positional, like the two news wrappers above; newsId must stay first in the factory
         * signature.
         */
        fun openNewsType(newsId: String, newsType: NewsType) =
            NavigationRoutes.openNewsType(newsId, newsType)

        fun openProductPhotos(
            productId: String,
        ) = NavigationRoutes.openProductPhotos(
            productId = productId,
        )

        fun openProductPhoto(
            productId: String,
            initialPhotoUrl: String,
        ) = NavigationRoutes.openProductPhoto(
            productId = productId,
            initialPhotoUrl = initialPhotoUrl,
        )
        fun openProductReport(
            productId: String,
        ) = NavigationRoutes.openProductReport(
            productId = productId,
        )

        /**
         * commentId is nullable but has no default, so callers must pass null explicitly.
         * isHotShot is false unless set.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ) = NavigationRoutes.openComment(
            productId = productId,
            commentId = commentId,
            isHotShot = isHotShot,
        )

        /**
         * This is the only entry that does not go through the factory. It builds an argument-free
         * action by fixed id, so the action must be reachable from the current destination or
         * navigation fails.
         */
        fun openConsultantFakeDoor(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openConsultantFakeDoorFragment,
            )

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ) = NavigationRoutes.openBoxWarning(
            requestOrigin = requestOrigin,
            requestTarget = requestTarget,
        )
    }
}

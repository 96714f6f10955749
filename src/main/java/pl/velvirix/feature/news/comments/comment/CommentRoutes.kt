package pl.velvirix.feature.news.comments.comment

import m5.m_2
import pl.velvirix.AppRoutes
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
 * Navigation entry points available to this feature; every call is forwarded to the app-wide route factory.
 */
class CommentRoutes private constructor() {
    /**
     * Every member lives on the companion, so callers write CommentRoutes.openX(...) and never
     * hold an instance; the private constructor prevents creating one. Each method passes its
     * arguments to AppRoutes.factory unchanged and in the same order, and returns that result as
     * is. No argument is checked, trimmed or converted here.
     */
    companion object {
        fun openHome(): m_2 =
            AppRoutes.factory.openHome()

        /**
         * searchInputTransitionData defaults to null. Every argument is passed explicitly, so the
         * defaults declared in this class are the ones its callers get, whatever defaults the
         * factory itself may declare. Changing a default here changes it for callers of this class
         * only.
         */
        fun openSearch(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): m_2 =
            AppRoutes.factory.openSearch(query, groupId, requestingFragment, searchInputTransitionData)

        fun openDescriptionEdit(
            description: String,
            name: String,
        ): m_2 =
            AppRoutes.factory.openDescriptionEdit(description, name)

        fun openFilters(
            initialRoute: FilterRoutes,
        ): m_2 =
            AppRoutes.factory.openFilters(initialRoute)

        fun openEmailRecommendations(
            data: SendEmailRecommendationsData,
        ): m_2 =
            AppRoutes.factory.openEmailRecommendations(data)

        fun openCart(): m_2 =
            AppRoutes.factory.openCart()

        fun openAccountSettings(): m_2 =
            AppRoutes.factory.openAccountSettings()

        fun openLogin(): m_2 =
            AppRoutes.factory.openLogin()

        fun openShoppingList(
            shoppingListId: String,
        ): m_2 =
            AppRoutes.factory.openShoppingList(shoppingListId)

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute,
        ): m_2 =
            AppRoutes.factory.openInstallmentDialog(initialRoute)

        fun openPrivacy(): m_2 =
            AppRoutes.factory.openPrivacy()

        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): m_2 =
            AppRoutes.factory.openInsurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ): m_2 =
            AppRoutes.factory.openShoppingListsDialog(initialRoute)

        fun openProfile(): m_2 =
            AppRoutes.factory.openProfile()

        /**
         * Both Dotpay arguments default to null. A caller passing only orderId forwards exactly
         * (orderId, null, null).
         */
        fun openPaymentDialog(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): m_2 =
            AppRoutes.factory.openPaymentDialog(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openOrders(): m_2 =
            AppRoutes.factory.openOrders()

        /**
         * showBiometricPrompt defaults to true, so a caller must pass false explicitly for false
         * to be forwarded.
         */
        fun openLoginBackTo(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): m_2 =
            AppRoutes.factory.openLoginBackTo(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice stays a Float end to end; no rounding or currency conversion happens before
         * forwarding.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ): m_2 =
            AppRoutes.factory.openOrderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(
            categoryId: String,
        ): m_2 =
            AppRoutes.factory.openCategory(categoryId)

        /**
         * logoutOnUnacceptedConsents and accountConnected are both Boolean without defaults; a
         * swapped call compiles, so keep the order.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): m_2 =
            AppRoutes.factory.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebModel(
            initParams: WebModelInitParams,
        ): m_2 =
            AppRoutes.factory.openWebModel(initParams)

        fun openNotifications(): m_2 =
            AppRoutes.factory.openNotifications()

        fun openNewsList(): m_2 =
            AppRoutes.factory.openNewsList()

        fun openNews(
            newsId: String,
        ): m_2 =
            AppRoutes.factory.openNews(newsId)

        fun openNewsWithType(
            newsId: String,
            newsType: NewsType,
        ): m_2 =
            AppRoutes.factory.openNewsWithType(newsId, newsType)

        /**
         * newsId and websiteBaseUrl are both String, so a swapped call still compiles; keep the
         * forwarding order as is.
         */
        fun openNewsWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): m_2 =
            AppRoutes.factory.openNewsWithBaseUrl(newsId, newsType, websiteBaseUrl)

        fun openNewsListWithBaseUrl(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): m_2 =
            AppRoutes.factory.openNewsListWithBaseUrl(newsType, websiteBaseUrl)

        fun openBoxList(): m_2 =
            AppRoutes.factory.openBoxList()

        fun openSupport(): m_2 =
            AppRoutes.factory.openSupport()

        fun openHelp(): m_2 =
            AppRoutes.factory.openHelp()

        /**
         * initialBoxId is an Int, not a String like the other ids in this class; no range check
         * happens before forwarding.
         */
        fun openBox(
            initialBoxId: Int,
        ): m_2 =
            AppRoutes.factory.openBox(initialBoxId)

        /**
         * Example: openPaymentStatus("42") forwards ("42", null, null, false, false).
         * fromPayByLink and tPayCancelled are both Boolean, so swapping them would still compile;
         * keep this order in step with the factory's parameter list.
         */
        fun openPaymentStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): m_2 =
            AppRoutes.factory.openPaymentStatus(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled,
            )

        /**
         * orderId and orderNumber are both String, so swapping them compiles silently; the order
         * must match the factory's.
         */
        fun openOrderNumber(
            orderId: String,
            orderNumber: String,
        ): m_2 =
            AppRoutes.factory.openOrderNumber(orderId, orderNumber)

        fun openTerms(): m_2 =
            AppRoutes.factory.openTerms()

        fun openOffers(): m_2 =
            AppRoutes.factory.openOffers()

        /**
         * Only url is required. When omitted, title and fileName forward null and showTabBar
         * forwards true.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): m_2 =
            AppRoutes.factory.openWebView(url, title, fileName, showTabBar)

        fun openInfo(): m_2 =
            AppRoutes.factory.openInfo()

        /**
         * defaultRating defaults to 0 and is forwarded without any range check. withCode and
         * fromMyComments default to false.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): m_2 =
            AppRoutes.factory.openProductReview(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null, unlike openProductInBox, where the same kind of
         * argument has no default.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): m_2 =
            AppRoutes.factory.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openPromotion(
            productId: String,
            promotionCoupon: String?,
        ): m_2 =
            AppRoutes.factory.openPromotion(productId, promotionCoupon)

        /**
         * forHotShot has no default here, while openProductComment gives isHotShot a default of
         * false.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): m_2 =
            AppRoutes.factory.openProductQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot,
            )

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): m_2 =
            AppRoutes.factory.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): m_2 =
            AppRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): m_2 =
            AppRoutes.factory.openBlikPayment(orderId, initialRoute)

        /**
         * availabilityText and availabilityTooltip are both String, and a swap would compile;
         * order must match the factory's.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): m_2 =
            AppRoutes.factory.openAvailability(productId, availabilityText, availabilityTooltip)

        fun openBasket(): m_2 =
            AppRoutes.factory.openBasket()

        fun openProductById(
            productId: String,
        ): m_2 =
            AppRoutes.factory.openProductById(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): m_2 =
            AppRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

        fun openProductDetails(
            productId: String,
        ): m_2 =
            AppRoutes.factory.openProductDetails(productId)

        fun openCategories(
            screenContent: CategoriesScreenContent,
        ): m_2 =
            AppRoutes.factory.openCategories(screenContent)

        /**
         * commentId is nullable without a default and must be stated by every caller; isHotShot
         * defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): m_2 =
            AppRoutes.factory.openProductComment(productId, commentId, isHotShot)

        fun openPhoto(
            photoUrl: String,
        ): m_2 =
            AppRoutes.factory.openPhoto(photoUrl)

        fun openGallery(): m_2 =
            AppRoutes.factory.openGallery()

        fun openProductPhoto(
            productId: String,
            initialPhotoUrl: String,
        ): m_2 =
            AppRoutes.factory.openProductPhoto(productId, initialPhotoUrl)

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): m_2 =
            AppRoutes.factory.openProductCount(productData, requestingFragment)

        fun openSearchHistory(): m_2 =
            AppRoutes.factory.openSearchHistory()

        fun openProductSpecs(
            productId: String,
        ): m_2 =
            AppRoutes.factory.openProductSpecs(productId)

        fun openFavorites(): m_2 =
            AppRoutes.factory.openFavorites()

        fun openProductCompare(
            productId: String,
        ): m_2 =
            AppRoutes.factory.openProductCompare(productId)

        fun openWishlist(): m_2 =
            AppRoutes.factory.openWishlist()

        fun openProductShare(
            productId: String,
        ): m_2 =
            AppRoutes.factory.openProductShare(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): m_2 =
            AppRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

        fun openChooseCity(): m_2 =
            AppRoutes.factory.openChooseCity()

        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ): m_2 =
            AppRoutes.factory.openDefaultDataDialog(initialRoute)

        /**
         * listEventLocation, campaignId and experienceId are nullable but have no defaults, so
         * every caller states all five arguments, nulls included.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): m_2 =
            AppRoutes.factory.openProductInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId,
            )

        fun openReturns(): m_2 =
            AppRoutes.factory.openReturns()

        fun openProductReviews(
            productId: String,
        ): m_2 =
            AppRoutes.factory.openProductReviews(productId)

        fun openDeliveries(): m_2 =
            AppRoutes.factory.openDeliveries()

        fun openProductQuestions(
            productId: String,
        ): m_2 =
            AppRoutes.factory.openProductQuestions(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): m_2 =
            AppRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): m_2 =
            AppRoutes.factory.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment,
        ): m_2 =
            AppRoutes.factory.openDepartmentList(requestingFragment)

        fun openProducts(
            viewType: ProductsViewType,
        ): m_2 =
            AppRoutes.factory.openProducts(viewType)

        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ): m_2 =
            AppRoutes.factory.openDepartmentHours(departmentName, openingHours)

        fun openDepartments(): m_2 =
            AppRoutes.factory.openDepartments()

        fun openDotpay(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): m_2 =
            AppRoutes.factory.openDotpay(options, dotpayRequestTarget)

        fun openDotpayHome(): m_2 =
            AppRoutes.factory.openDotpayHome()

        fun openLoginDialog(): m_2 =
            AppRoutes.factory.openLoginDialog()

        /**
         * Unlike openLoginBackTo, no argument here has a default; allowRedirectionResult must
         * always be given by the caller.
         */
        fun openLoginWithResult(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): m_2 =
            AppRoutes.factory.openLoginWithResult(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openRegister(): m_2 =
            AppRoutes.factory.openRegister()

        fun openRegisterWithResult(): m_2 =
            AppRoutes.factory.openRegisterWithResult()
    }
}

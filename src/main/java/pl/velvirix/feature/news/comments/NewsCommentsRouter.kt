package pl.velvirix.feature.news.comments

import m5.m_2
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
 * Holds no state and cannot be instantiated. Each companion function forwards its arguments
 * unchanged and in the same order to pl.velvirix.NavigationRoutes and returns that call's result, so
 * the only logic of its own is the default parameter values below.
 */
class NewsCommentsRouter private constructor() {

    companion object {

        fun openMyAccount(): m_2 {
            return pl.velvirix.NavigationRoutes.openMyAccount()
        }

        /**
         * query and groupId are both Strings passed by position, so swapping them here or in
         * NavigationRoutes.openSearch still compiles. Keep the two orders aligned. A null
         * searchInputTransitionData is forwarded as is.
         */
        fun openSearch(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): m_2 {
            return pl.velvirix.NavigationRoutes.openSearch(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )
        }

        /**
         * description and name are both Strings passed by position, so a swap would still compile.
         */
        fun openDescription(description: String, name: String): m_2 {
            return pl.velvirix.NavigationRoutes.openDescription(description, name)
        }

        fun openFilter(initialRoute: FilterRoutes): m_2 {
            return pl.velvirix.NavigationRoutes.openFilter(initialRoute)
        }

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): m_2 {
            return pl.velvirix.NavigationRoutes.openSendEmailRecommendations(data)
        }

        fun openHome(): m_2 {
            return pl.velvirix.NavigationRoutes.openHome()
        }

        fun openSettings(): m_2 {
            return pl.velvirix.NavigationRoutes.openSettings()
        }

        fun openCart(): m_2 {
            return pl.velvirix.NavigationRoutes.openCart()
        }

        fun openShoppingList(shoppingListId: String): m_2 {
            return pl.velvirix.NavigationRoutes.openShoppingList(shoppingListId)
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 {
            return pl.velvirix.NavigationRoutes.openInstallmentDialog(initialRoute)
        }

        fun openWishlist(): m_2 {
            return pl.velvirix.NavigationRoutes.openWishlist()
        }

        /**
         * producerWarrantyLengthMonths is forwarded without validation, so zero or negative values
         * reach the callee unchanged.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): m_2 {
            return pl.velvirix.NavigationRoutes.openInsurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )
        }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 {
            return pl.velvirix.NavigationRoutes.openShoppingListsDialog(initialRoute)
        }

        fun openOrders(): m_2 {
            return pl.velvirix.NavigationRoutes.openOrders()
        }

        /**
         * Both payment arguments default to null and are forwarded as null when left out.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): m_2 {
            return pl.velvirix.NavigationRoutes.openDotpayPayment(
                orderId,
                dotpayPaymentOptions,
                dotpayPaymentStatus
            )
        }

        fun openOrderHistory(): m_2 {
            return pl.velvirix.NavigationRoutes.openOrderHistory()
        }

        /**
         * showBiometricPrompt defaults to true here, so callers that leave it out request the
         * prompt whatever default the callee declares.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): m_2 {
            return pl.velvirix.NavigationRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt)
        }

        /**
         * orderPrice is a Float and is passed through without rounding or a sign check.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): m_2 {
            return pl.velvirix.NavigationRoutes.openOrderTransfer(orderPrice, orderTransferTitle)
        }

        fun openCategory(categoryId: String): m_2 {
            return pl.velvirix.NavigationRoutes.openCategory(categoryId)
        }

        /**
         * Two adjacent Booleans are passed by position, so their order must stay in step with
         * NavigationRoutes.openMissingConsents.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): m_2 {
            return pl.velvirix.NavigationRoutes.openMissingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )
        }

        fun openWebPage(initParams: WebModelInitParams): m_2 {
            return pl.velvirix.NavigationRoutes.openWebPage(initParams)
        }

        fun openNotifications(): m_2 {
            return pl.velvirix.NavigationRoutes.openNotifications()
        }

        fun openMenu(): m_2 {
            return pl.velvirix.NavigationRoutes.openMenu()
        }

        fun openNews(newsId: String): m_2 {
            return pl.velvirix.NavigationRoutes.openNews(newsId)
        }

        fun openNewsDetails(newsId: String, newsType: NewsType): m_2 {
            return pl.velvirix.NavigationRoutes.openNewsDetails(newsId, newsType)
        }

        /**
         * newsId and websiteBaseUrl are both Strings, so swapping them still compiles despite
         * newsType sitting between them.
         */
        fun openNewsDetailsWeb(newsId: String, newsType: NewsType, websiteBaseUrl: String): m_2 {
            return pl.velvirix.NavigationRoutes.openNewsDetailsWeb(newsId, newsType, websiteBaseUrl)
        }

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): m_2 {
            return pl.velvirix.NavigationRoutes.openNewsList(newsType, websiteBaseUrl)
        }

        fun openSupport(): m_2 {
            return pl.velvirix.NavigationRoutes.openSupport()
        }

        fun openTerms(): m_2 {
            return pl.velvirix.NavigationRoutes.openTerms()
        }

        fun openPrivacy(): m_2 {
            return pl.velvirix.NavigationRoutes.openPrivacy()
        }

        /**
         * initialBoxId is forwarded with no range check.
         */
        fun openBox(initialBoxId: Int): m_2 {
            return pl.velvirix.NavigationRoutes.openBox(initialBoxId)
        }

        /**
         * When a caller leaves arguments out, these defaults apply rather than any defaults on
         * NavigationRoutes.openDotpayRequest: null status and type, and false for both flags. The
         * two Booleans are positional, so their order must match the callee's.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): m_2 {
            return pl.velvirix.NavigationRoutes.openDotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )
        }

        /**
         * orderId and orderNumber are both Strings, and a swap would still compile, so keep their
         * order in step with the callee.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): m_2 {
            return pl.velvirix.NavigationRoutes.openOrderDetails(orderId, orderNumber)
        }

        fun openPromotions(): m_2 {
            return pl.velvirix.NavigationRoutes.openPromotions()
        }

        fun openStart(): m_2 {
            return pl.velvirix.NavigationRoutes.openStart()
        }

        /**
         * Only url is required. title and fileName default to null, and showTabBar defaults to
         * true.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): m_2 {
            return pl.velvirix.NavigationRoutes.openWebView(url, title, fileName, showTabBar)
        }

        fun openBasket(): m_2 {
            return pl.velvirix.NavigationRoutes.openBasket()
        }

        /**
         * When omitted, defaultRating is 0 and both flags are false. The rating is forwarded
         * without a range check, and withCode and fromMyComments are adjacent Booleans whose order
         * must match the callee.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): m_2 {
            return pl.velvirix.NavigationRoutes.openProductReview(
                productId,
                defaultRating,
                withCode,
                fromMyComments
            )
        }

        /**
         * listEventLocation defaults to null when omitted.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): m_2 {
            return pl.velvirix.NavigationRoutes.openProductList(viewType, listEventLocation)
        }

        /**
         * promotionCoupon is nullable with no default, so pass null explicitly when there is no
         * coupon.
         */
        fun openProductCoupon(productId: String, promotionCoupon: String?): m_2 {
            return pl.velvirix.NavigationRoutes.openProductCoupon(productId, promotionCoupon)
        }

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): m_2 {
            return pl.velvirix.NavigationRoutes.openProductQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )
        }

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 {
            return pl.velvirix.NavigationRoutes.openAdditionalServices(initialRoute)
        }

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): m_2 {
            return pl.velvirix.NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)
        }

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): m_2 {
            return pl.velvirix.NavigationRoutes.openBlikPayment(orderId, initialRoute)
        }

        /**
         * availabilityText and availabilityTooltip are both Strings passed by position, so keep
         * their order aligned with the callee.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): m_2 {
            return pl.velvirix.NavigationRoutes.openAvailability(
                productId,
                availabilityText,
                availabilityTooltip
            )
        }

        fun openDeliveries(): m_2 {
            return pl.velvirix.NavigationRoutes.openDeliveries()
        }

        fun openProductSpecs(productId: String): m_2 {
            return pl.velvirix.NavigationRoutes.openProductSpecs(productId)
        }

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): m_2 {
            return pl.velvirix.NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)
        }

        fun openProductGallery(productId: String): m_2 {
            return pl.velvirix.NavigationRoutes.openProductGallery(productId)
        }

        fun openCategoriesScreen(screenContent: CategoriesScreenContent): m_2 {
            return pl.velvirix.NavigationRoutes.openCategoriesScreen(screenContent)
        }

        /**
         * commentId is nullable but has no default, so every caller must pass it explicitly, null
         * included. isHotShot defaults to false.
         */
        fun openComments(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): m_2 {
            return pl.velvirix.NavigationRoutes.openComments(productId, commentId, isHotShot)
        }

        fun openPhoto(photoUrl: String): m_2 {
            return pl.velvirix.NavigationRoutes.openPhoto(photoUrl)
        }

        fun openHelp(): m_2 {
            return pl.velvirix.NavigationRoutes.openHelp()
        }

        /**
         * productId and initialPhotoUrl are both Strings, so their order must match
         * NavigationRoutes.openProductPhoto.
         */
        fun openProductPhoto(productId: String, initialPhotoUrl: String): m_2 {
            return pl.velvirix.NavigationRoutes.openProductPhoto(productId, initialPhotoUrl)
        }

        fun openFavorites(): m_2 {
            return pl.velvirix.NavigationRoutes.openFavorites()
        }

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): m_2 {
            return pl.velvirix.NavigationRoutes.openProductCount(productData, requestingFragment)
        }

        fun openLegal(): m_2 {
            return pl.velvirix.NavigationRoutes.openLegal()
        }

        fun openProductInfo(productId: String): m_2 {
            return pl.velvirix.NavigationRoutes.openProductInfo(productId)
        }

        fun openContact(): m_2 {
            return pl.velvirix.NavigationRoutes.openContact()
        }

        fun openProductDetails(productId: String): m_2 {
            return pl.velvirix.NavigationRoutes.openProductDetails(productId)
        }

        fun openAbout(): m_2 {
            return pl.velvirix.NavigationRoutes.openAbout()
        }

        fun openProductStock(productId: String): m_2 {
            return pl.velvirix.NavigationRoutes.openProductStock(productId)
        }

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): m_2 {
            return pl.velvirix.NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)
        }

        fun openSearchHome(): m_2 {
            return pl.velvirix.NavigationRoutes.openSearchHome()
        }

        fun openDefaultDataRoute(initialRoute: DefaultDataRoute): m_2 {
            return pl.velvirix.NavigationRoutes.openDefaultDataRoute(initialRoute)
        }

        /**
         * listEventLocation, campaignId and experienceId may be null yet have no defaults, so
         * callers must supply all five arguments.
         */
        fun openProductRolled(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): m_2 {
            return pl.velvirix.NavigationRoutes.openProductRolled(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        }

        fun openWarranty(): m_2 {
            return pl.velvirix.NavigationRoutes.openWarranty()
        }

        fun openProductTerms(productId: String): m_2 {
            return pl.velvirix.NavigationRoutes.openProductTerms(productId)
        }

        fun openPayments(): m_2 {
            return pl.velvirix.NavigationRoutes.openPayments()
        }

        fun openProductDelivery(productId: String): m_2 {
            return pl.velvirix.NavigationRoutes.openProductDelivery(productId)
        }

        fun openDepartment(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): m_2 {
            return pl.velvirix.NavigationRoutes.openDepartment(departmentId, requestingFragment)
        }

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): m_2 {
            return pl.velvirix.NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)
        }

        fun openDepartments(requestingFragment: DepartmentListRequestingFragment): m_2 {
            return pl.velvirix.NavigationRoutes.openDepartments(requestingFragment)
        }

        fun openProducts(viewType: ProductsViewType): m_2 {
            return pl.velvirix.NavigationRoutes.openProducts(viewType)
        }

        /**
         * departmentName and openingHours are both Strings, and a swap would compile, so keep the
         * order in step with the callee.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): m_2 {
            return pl.velvirix.NavigationRoutes.openDepartmentHours(departmentName, openingHours)
        }

        fun openStores(): m_2 {
            return pl.velvirix.NavigationRoutes.openStores()
        }

        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): m_2 {
            return pl.velvirix.NavigationRoutes.openDotpayTarget(options, dotpayRequestTarget)
        }

        fun openAccountSettings(): m_2 {
            return pl.velvirix.NavigationRoutes.openAccountSettings()
        }

        fun openDelivery(): m_2 {
            return pl.velvirix.NavigationRoutes.openDelivery()
        }

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin, so every
         * caller must pass it.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): m_2 {
            return pl.velvirix.NavigationRoutes.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }

        fun openOffers(): m_2 {
            return pl.velvirix.NavigationRoutes.openOffers()
        }

        fun openRegistration(): m_2 {
            return pl.velvirix.NavigationRoutes.openRegistration()
        }

    }
}

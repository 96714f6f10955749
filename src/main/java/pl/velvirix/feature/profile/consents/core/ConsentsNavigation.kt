package pl.velvirix.feature.profile.consents.core

import androidx.navigation.NavDirections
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
 * Holds no state and cannot be instantiated, so every entry point lives on the companion. Each
 * function reads AppRoutes.factory at the moment it is called and passes its arguments on
 * unchanged and in the same order. Whatever the factory holds at call time therefore decides the
 * result.
 */
class ConsentsNavigation private constructor() {
    companion object {
        fun openHome(): NavDirections = AppRoutes.factory.openHome()
        /**
         * searchInputTransitionData is the only optional argument and defaults to null.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            AppRoutes.factory.openSearchResults(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )
        fun openNameEditor(description: String, name: String): NavDirections =
            AppRoutes.factory.openNameEditor(description, name)
        fun openFilters(initialRoute: FilterRoutes): NavDirections =
            AppRoutes.factory.openFilters(initialRoute)
        fun openEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            AppRoutes.factory.openEmailRecommendations(data)
        fun openSettings(): NavDirections = AppRoutes.factory.openSettings()
        fun openHelpCenter(): NavDirections = AppRoutes.factory.openHelpCenter()
        fun openCart(): NavDirections = AppRoutes.factory.openCart()
        fun openShoppingList(shoppingListId: String): NavDirections =
            AppRoutes.factory.openShoppingList(shoppingListId)
        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ): NavDirections = AppRoutes.factory.openInstallmentDialog(initialRoute)

        fun openOrders(): NavDirections = AppRoutes.factory.openOrders()
        /**
         * producerWarrantyLengthMonths is passed on as given. There is no range check here, so
         * zero or a negative value reaches the factory unchanged.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            AppRoutes.factory.openInsurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            AppRoutes.factory.openShoppingListsDialog(initialRoute)

        fun openWishlist(): NavDirections = AppRoutes.factory.openWishlist()
        /**
         * orderId is the only required value. Both payment descriptors default to null.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            AppRoutes.factory.openDotpayPayment(
                orderId,
                dotpayPaymentOptions,
                dotpayPaymentStatus
            )

        fun openNotifications(): NavDirections = AppRoutes.factory.openNotifications()
        /**
         * showBiometricPrompt defaults to true, so callers that omit it pass true on to the
         * factory. Pass false explicitly where the prompt must be suppressed.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            AppRoutes.factory.openLogin(
                redirectTo,
                loginTrigger,
                showBiometricPrompt
            )
        /**
         * orderPrice is a Float and is neither rounded nor formatted here.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections =
            AppRoutes.factory.openOrderTransfer(
                orderPrice,
                orderTransferTitle
            )
        fun openCategory(categoryId: String): NavDirections =
            AppRoutes.factory.openCategory(categoryId)
        /**
         * Both Booleans are positional and have no defaults. Swapping logoutOnUnacceptedConsents
         * and accountConnected at a call site still compiles, so named arguments keep them apart.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            AppRoutes.factory.openMissingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )

        fun openWebModel(initParams: WebModelInitParams): NavDirections =
            AppRoutes.factory.openWebModel(initParams)

        fun openMyAccount(): NavDirections = AppRoutes.factory.openMyAccount()

        fun openCheckout(): NavDirections = AppRoutes.factory.openCheckout()

        fun openNewsDetails(newsId: String): NavDirections =
            AppRoutes.factory.openNewsDetails(newsId)

        fun openNewsByType(newsId: String, newsType: NewsType): NavDirections =
            AppRoutes.factory.openNewsByType(newsId, newsType)

        fun openNewsWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            AppRoutes.factory.openNewsWithBaseUrl(newsId, newsType, websiteBaseUrl)

        fun openNewsByTypeWithBaseUrl(
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            AppRoutes.factory.openNewsByTypeWithBaseUrl(newsType, websiteBaseUrl)

        fun openBrands(): NavDirections = AppRoutes.factory.openBrands()

        fun openPromotions(): NavDirections = AppRoutes.factory.openPromotions()

        fun openStores(): NavDirections = AppRoutes.factory.openStores()

        /**
         * initialBoxId is passed on without any range check.
         */
        fun openBox(
            initialBoxId: Int
        ): NavDirections =  AppRoutes.factory.openBox(initialBoxId)

        /**
         * Only orderId is required. The other four default to null, null, false and false here,
         * and are always passed on explicitly, so any defaults the factory declares for them never
         * apply through this path.
         */
        fun openPaymentResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections = AppRoutes.factory.openPaymentResult(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled
        )

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            AppRoutes.factory.openOrderDetails(orderId, orderNumber)

        fun openDeliveries(): NavDirections = AppRoutes.factory.openDeliveries()

        fun openStart(): NavDirections = AppRoutes.factory.openStart()

        /**
         * Only url is required. title and fileName default to null and showTabBar to true, so a
         * bare call requests the page with the tab bar flag set.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections = AppRoutes.factory.openWebPage(
            url,
            title,
            fileName,
            showTabBar
        )

        fun openBasket(): NavDirections = AppRoutes.factory.openBasket()

        /**
         * defaultRating defaults to 0 and is not range-checked here. withCode and fromMyComments
         * both default to false.
         */
        fun openProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            AppRoutes.factory.openProductComment(
                productId,
                defaultRating,
                withCode,
                fromMyComments
            )

        /**
         * listEventLocation defaults to null for callers that have no analytics location to
         * report.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            AppRoutes.factory.openProductList(
                viewType,
                listEventLocation
            )

        /**
         * promotionCoupon may be null and is passed on unchanged.
         */
        fun openProductCoupon(productId: String, promotionCoupon: String?): NavDirections =
            AppRoutes.factory.openProductCoupon(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            AppRoutes.factory.openProductQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            AppRoutes.factory.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            AppRoutes.factory.openAskOrAnswer(
                viewType,
                productBasicData,
                questionProductId,
            )

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections =
            AppRoutes.factory.openBlikPayment(
                orderId,
                initialRoute
            )

        fun openAvailability(
            productId: String, availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            AppRoutes.factory.openAvailability(productId, availabilityText, availabilityTooltip)

        fun openFavorites(): NavDirections = AppRoutes.factory.openFavorites()

        fun openProductDetails(productId: String): NavDirections =
            AppRoutes.factory.openProductDetails(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            AppRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

        fun openProductGallery(productId: String): NavDirections =
            AppRoutes.factory.openProductGallery(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            AppRoutes.factory.openCategories(screenContent)

        /**
         * commentId may be null and is passed on as is. isHotShot defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            AppRoutes.factory.openComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections =
            AppRoutes.factory.openPhoto(photoUrl)

        fun openSupport():NavDirections = AppRoutes.factory.openSupport()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            AppRoutes.factory.openProductPhotos(productId, initialPhotoUrl)

        fun openRegulations(): NavDirections = AppRoutes.factory.openRegulations()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            AppRoutes.factory.openProductCount(productData, requestingFragment)

        fun openContact(): NavDirections = AppRoutes.factory.openContact()

        fun openProductReviews(productId: String): NavDirections =
            AppRoutes.factory.openProductReviews(productId)

        fun openAbout(): NavDirections = AppRoutes.factory.openAbout()

        fun openProductSpecs(productId: String): NavDirections =
            AppRoutes.factory.openProductSpecs(productId)

        fun openPrivacy(): NavDirections = AppRoutes.factory.openPrivacy()

        fun openProductOpinions(productId: String): NavDirections =
            AppRoutes.factory.openProductOpinions(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            AppRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

        fun openOffers(): NavDirections = AppRoutes.factory.openOffers()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            AppRoutes.factory.openDefaultDataDialog(initialRoute)

        /**
         * None of these parameters has a default. listEventLocation, campaignId and experienceId
         * accept null, but it must be written out at every call site.
         */
        fun openProductCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            AppRoutes.factory.openProductCampaign(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        fun openTerms(): NavDirections = AppRoutes.factory.openTerms()

        fun openProductStock(productId: String): NavDirections =
            AppRoutes.factory.openProductStock(productId)

        fun openReturns(): NavDirections = AppRoutes.factory.openReturns()

        fun openProductSummary(productId: String): NavDirections =
            AppRoutes.factory.openProductSummary(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            AppRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections =
            AppRoutes.factory.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            AppRoutes.factory.openDepartmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType): NavDirections =
            AppRoutes.factory.openProductsView(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            AppRoutes.factory.openDepartmentHours(departmentName, openingHours)

        fun openServices(): NavDirections = AppRoutes.factory.openServices()

        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            AppRoutes.factory.openDotpayRequest(options, dotpayRequestTarget)

        fun openGiftCards(): NavDirections = AppRoutes.factory.openGiftCards()

        fun openNotificationSettings(): NavDirections =
            AppRoutes.factory.openNotificationSettings()

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin, so every
         * caller must choose it.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            AppRoutes.factory.openLoginBack(
                onLoginBackTo,
                loginTrigger,
                allowRedirectionResult
            )

        fun openRecentlyViewed(): NavDirections = AppRoutes.factory.openRecentlyViewed()

        fun openCompare(): NavDirections = AppRoutes.factory.openCompare()
    }
}

package pl.velvirix.ui.feature.box.potential_promotions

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
 * Holds no state and cannot be instantiated. Every route is reached through the companion, e.g.
 * PotentialPromotionsRoutes.openCart().
 */
class PotentialPromotionsRoutes private constructor() {
    /**
     * Each function forwards its arguments in the same order to the matching
     * NavigationRoutes.factory method and returns that result unchanged. Nothing is checked or
     * transformed on the way, so empty strings, zero and null reach the factory exactly as given.
     */
    companion object {

        /**
         * searchInputTransitionData defaults to null. query and groupId are forwarded even when
         * empty.
         */
        fun openSearchResults(
            query: kotlin.String,
            groupId: kotlin.String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): m5.m_2
        {
            // NavigationRoutes.factory is read on every call rather than held here, so whatever
            // the property holds at call time is the one used.
            return NavigationRoutes.factory.openSearchResults(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )
        }
    
        /**
         * Both options and status default to null, so openDotpayPayment(orderId) forwards the
         * order id followed by two nulls.
         */
        fun openDotpayPayment(
            orderId: kotlin.String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): m5.m_2
        {
            return NavigationRoutes.factory.openDotpayPayment(
                orderId,
                dotpayPaymentOptions,
                dotpayPaymentStatus
            )
        }
    
        /**
         * Callers that omit showBiometricPrompt get true. Pass false explicitly to open login
         * without it.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: kotlin.Boolean = true
        ): m5.m_2
        {
            // All three arguments are always passed explicitly, so a default declared on the
            // factory method would never apply on this path. The default above is the one that
            // counts.
            return NavigationRoutes.factory.openLogin(
                redirectTo,
                loginTrigger,
                showBiometricPrompt
            )
        }
    
        /**
         * Both flags default to false and both nullable arguments to null, so
         * openDotpayRequest(orderId) forwards orderId, null, null, false, false.
         */
        fun openDotpayRequest(
            orderId: kotlin.String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: kotlin.Boolean = false,
            tPayCancelled: kotlin.Boolean = false
        ): m5.m_2
        {
            // Arguments are positional. fromPayByLink and tPayCancelled are both Booleans, so
            // swapping them here would still compile and silently exchange their meaning.
            return NavigationRoutes.factory.openDotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )
        }
    
        /**
         * Only url is required. title and fileName default to null, and showTabBar defaults to
         * true.
         */
        fun openDocument(
            url: kotlin.String,
            title: kotlin.String? = null,
            fileName: kotlin.String? = null,
            showTabBar: kotlin.Boolean = true
        ): m5.m_2
        {
            return NavigationRoutes.factory.openDocument(
                url,
                title,
                fileName,
                showTabBar
            )
        }
    
        /**
         * defaultRating defaults to 0 and is not range-checked here, so any Int, including
         * negatives, is forwarded.
         */
        fun openProductReview(
            productId: kotlin.String,
            defaultRating: kotlin.Int = 0,
            withCode: kotlin.Boolean = false,
            fromMyComments: kotlin.Boolean = false
        ): m5.m_2
        {
            return NavigationRoutes.factory.openProductReview(
                productId,
                defaultRating,
                withCode,
                fromMyComments
            )
        }
    
        /**
         * listEventLocation defaults to null, so openProductList(viewType) forwards viewType and
         * null.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): m5.m_2
        {
            return NavigationRoutes.factory.openProductList(
                viewType,
                listEventLocation
            )
        }
    
        /**
         * commentId is nullable but has no default, so every caller must pass it, even if only as
         * null. isHotShot defaults to false.
         */
        fun openComment(
            productId: kotlin.String,
            commentId: kotlin.String?,
            isHotShot: kotlin.Boolean = false
        ): m5.m_2
        {
            return NavigationRoutes.factory.openComment(
                productId,
                commentId,
                isHotShot
            )
        }
    
        /**
         * Routes without parameters forward a bare call, so the result depends only on the
         * factory.
         */
        fun openCustomerService(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openCustomerService()
        }
    
        /**
         * Both parameters are Strings passed by position. Their order (description, then name)
         * must match the factory's, because a swap would still compile.
         */
        fun openDescription(
            description: kotlin.String,
            name: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openDescription(
                description,
                name
            )
        }
    
        fun openFilters(
            initialRoute: FilterRoutes
        ): m5.m_2
        {
            return NavigationRoutes.factory.openFilters(
                initialRoute
            )
        }
    
        fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData
        ): m5.m_2
        {
            return NavigationRoutes.factory.openSendEmailRecommendations(
                data
            )
        }
    
        fun openCart(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openCart()
        }
    
        fun openCheckout(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openCheckout()
        }
    
        fun openFavorites(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openFavorites()
        }
    
        fun openShoppingList(
            shoppingListId: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openShoppingList(
                shoppingListId
            )
        }
    
        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ): m5.m_2
        {
            return NavigationRoutes.factory.openInstallmentDialog(
                initialRoute
            )
        }
    
        fun openOrders(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openOrders()
        }
    
        /**
         * producerWarrantyLengthMonths is forwarded without bounds checks. Zero or negative month
         * counts are not rejected here.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: kotlin.String,
            producerWarrantyLengthMonths: kotlin.Int
        ): m5.m_2
        {
            return NavigationRoutes.factory.openInsurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )
        }
    
        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ): m5.m_2
        {
            return NavigationRoutes.factory.openShoppingListsDialog(
                initialRoute
            )
        }
    
        fun openAccount(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openAccount()
        }
    
        fun openHelp(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openHelp()
        }
    
        /**
         * orderPrice is a Float forwarded as is. No rounding or formatting happens here.
         */
        fun openOrderTransfer(
            orderPrice: kotlin.Float,
            orderTransferTitle: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openOrderTransfer(
                orderPrice,
                orderTransferTitle
            )
        }
    
        fun openCategory(
            categoryId: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openCategory(
                categoryId
            )
        }
    
        /**
         * logoutOnUnacceptedConsents and accountConnected are both Booleans without defaults
         * passed by position. Reordering them would compile and exchange their meaning.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: kotlin.Boolean,
            accountConnected: kotlin.Boolean
        ): m5.m_2
        {
            return NavigationRoutes.factory.openMissingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )
        }
    
        fun openWebModel(
            initParams: WebModelInitParams
        ): m5.m_2
        {
            return NavigationRoutes.factory.openWebModel(
                initParams
            )
        }
    
        fun openNotifications(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openNotifications()
        }
    
        fun openWishlist(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openWishlist()
        }
    
        fun openNews(
            newsId: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openNews(
                newsId
            )
        }
    
        fun openNewsDetails(
            newsId: kotlin.String,
            newsType: NewsType
        ): m5.m_2
        {
            return NavigationRoutes.factory.openNewsDetails(
                newsId,
                newsType
            )
        }
    
        /**
         * This takes the same arguments as openNewsDetails plus websiteBaseUrl. The two functions
         * call different factory methods, so picking one decides which factory entry runs.
         */
        fun openNewsDetailsWithBaseUrl(
            newsId: kotlin.String,
            newsType: NewsType,
            websiteBaseUrl: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openNewsDetailsWithBaseUrl(
                newsId,
                newsType,
                websiteBaseUrl
            )
        }
    
        /**
         * websiteBaseUrl is required here with no default, and it is forwarded even when empty.
         */
        fun openNewsByType(
            newsType: NewsType,
            websiteBaseUrl: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openNewsByType(
                newsType,
                websiteBaseUrl
            )
        }
    
        fun openHomeScreen(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openHomeScreen()
        }
    
        fun openComparison(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openComparison()
        }
    
        fun openRegistration(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openRegistration()
        }
    
        /**
         * initialBoxId is forwarded unchanged, and zero or negative ids are not rejected here.
         */
        fun openBox(
            initialBoxId: kotlin.Int
        ): m5.m_2
        {
            return NavigationRoutes.factory.openBox(
                initialBoxId
            )
        }
    
        /**
         * orderId and orderNumber are both Strings passed by position. Keep their order in step
         * with the factory's parameters.
         */
        fun openOrderDetails(
            orderId: kotlin.String,
            orderNumber: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openOrderDetails(
                orderId,
                orderNumber
            )
        }
    
        fun openProfile(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openProfile()
        }
    
        fun openMainMenu(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openMainMenu()
        }
    
        fun openStartScreen(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openStartScreen()
        }
    
        /**
         * promotionCoupon may be null but has no default, so callers must pass it explicitly.
         */
        fun openProductCoupon(
            productId: kotlin.String,
            promotionCoupon: kotlin.String?
        ): m5.m_2
        {
            return NavigationRoutes.factory.openProductCoupon(
                productId,
                promotionCoupon
            )
        }
    
        /**
         * forHotShot has no default here, unlike isHotShot in openComment, so every caller decides
         * it.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: kotlin.String,
            forHotShot: kotlin.Boolean
        ): m5.m_2
        {
            return NavigationRoutes.factory.openProductQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )
        }
    
        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): m5.m_2
        {
            return NavigationRoutes.factory.openAdditionalServices(
                initialRoute
            )
        }
    
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openAskOrAnswer(
                viewType,
                productBasicData,
                questionProductId
            )
        }
    
        fun openBlikPayment(
            orderId: kotlin.String,
            initialRoute: BlikPaymentDialogRoute
        ): m5.m_2
        {
            return NavigationRoutes.factory.openBlikPayment(
                orderId,
                initialRoute
            )
        }
    
        /**
         * All three arguments are Strings passed by position. Reordering any of them would compile
         * and hand the wrong text to the factory.
         */
        fun openAvailability(
            productId: kotlin.String,
            availabilityText: kotlin.String,
            availabilityTooltip: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openAvailability(
                productId,
                availabilityText,
                availabilityTooltip
            )
        }
    
        fun openPaymentMethods(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openPaymentMethods()
        }
    
        fun openProduct(
            productId: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openProduct(
                productId
            )
        }
    
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): m5.m_2
        {
            return NavigationRoutes.factory.openBoxWarning(
                requestOrigin,
                requestTarget
            )
        }
    
        fun openProductInfo(
            productId: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openProductInfo(
                productId
            )
        }
    
        fun openCategories(
            screenContent: CategoriesScreenContent
        ): m5.m_2
        {
            return NavigationRoutes.factory.openCategories(
                screenContent
            )
        }
    
        fun openPhoto(
            photoUrl: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openPhoto(
                photoUrl
            )
        }
    
        fun openDeliveryMethods(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openDeliveryMethods()
        }
    
        /**
         * productId and initialPhotoUrl are both Strings passed by position, so their order must
         * match the factory's.
         */
        fun openProductPhotos(
            productId: kotlin.String,
            initialPhotoUrl: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openProductPhotos(
                productId,
                initialPhotoUrl
            )
        }
    
        fun openLogout(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openLogout()
        }
    
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): m5.m_2
        {
            return NavigationRoutes.factory.openProductCount(
                productData,
                requestingFragment
            )
        }
    
        fun openTerms(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openTerms()
        }
    
        fun openProductQuestions(
            productId: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openProductQuestions(
                productId
            )
        }
    
        fun openPrivacyPolicy(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openPrivacyPolicy()
        }
    
        fun openProductReviews(
            productId: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openProductReviews(
                productId
            )
        }
    
        fun openMyComments(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openMyComments()
        }
    
        fun openProductSpecs(
            productId: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openProductSpecs(
                productId
            )
        }
    
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): m5.m_2
        {
            return NavigationRoutes.factory.openDefaultData(
                defaultDataType,
                requestingFragment
            )
        }
    
        fun openReturns(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openReturns()
        }
    
        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute
        ): m5.m_2
        {
            return NavigationRoutes.factory.openDefaultDataDialog(
                initialRoute
            )
        }
    
        /**
         * Three nullable arguments have no defaults. Callers must supply listEventLocation,
         * campaignId and experienceId, passing null where a value is absent.
         */
        fun openProductFromCampaign(
            productId: kotlin.String,
            isProductInBoxRolledItems: kotlin.Boolean,
            listEventLocation: EventLocation?,
            campaignId: kotlin.String?,
            experienceId: kotlin.String?
        ): m5.m_2
        {
            return NavigationRoutes.factory.openProductFromCampaign(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )
        }
    
        fun openTracking(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openTracking()
        }
    
        fun openProductOffers(
            productId: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openProductOffers(
                productId
            )
        }
    
        fun openVouchers(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openVouchers()
        }
    
        fun openProductImages(
            productId: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openProductImages(
                productId
            )
        }
    
        fun openDepartmentDetails(
            departmentId: kotlin.String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): m5.m_2
        {
            return NavigationRoutes.factory.openDepartmentDetails(
                departmentId,
                requestingFragment
            )
        }
    
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): m5.m_2
        {
            return NavigationRoutes.factory.openProductVariants(
                initialRouteData,
                requestingFragment
            )
        }
    
        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): m5.m_2
        {
            return NavigationRoutes.factory.openDepartmentList(
                requestingFragment
            )
        }
    
        fun openProducts(
            viewType: ProductsViewType
        ): m5.m_2
        {
            return NavigationRoutes.factory.openProducts(
                viewType
            )
        }
    
        /**
         * departmentName and openingHours are both Strings passed by position. Keep their order
         * matching the factory.
         */
        fun openDepartmentInfo(
            departmentName: kotlin.String,
            openingHours: kotlin.String
        ): m5.m_2
        {
            return NavigationRoutes.factory.openDepartmentInfo(
                departmentName,
                openingHours
            )
        }
    
        fun openBoxes(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openBoxes()
        }
    
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): m5.m_2
        {
            return NavigationRoutes.factory.openDotpayOptions(
                options,
                dotpayRequestTarget
            )
        }
    
        fun openSupport(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openSupport()
        }
    
        fun openTermsOfUse(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openTermsOfUse()
        }
    
        /**
         * allowRedirectionResult has no default and must be set by every caller.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: kotlin.Boolean
        ): m5.m_2
        {
            return NavigationRoutes.factory.openLoginBack(
                onLoginBackTo,
                loginTrigger,
                allowRedirectionResult
            )
        }
    
        fun openQuestions(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openQuestions()
        }
    
        fun openSettings(
        ): m5.m_2
        {
            return NavigationRoutes.factory.openSettings()
        }
    }
}

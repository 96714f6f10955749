package pl.velvirix.feature.product.questions.answers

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
 * Entry points for the routes this feature can open. Each method only forwards its arguments to
 * the `NavigationRoutes` method of the same name and returns its result unchanged. The private
 * constructor stops any instance from being made, so callers use the companion members only.
 */
class AnswersRoutes private constructor() {

    companion object {

        fun openAnswersHome(): NavDirections {
            return NavigationRoutes.openAnswersHome()
        }

        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections {
            // Arguments are passed by position. A reorder here is caught by the compiler only
            // where neighbouring parameters differ in type.
            return NavigationRoutes.openSearchResults(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )
        }

        /**
         * `description` and `name` are both `String` and are forwarded by position. Swapping them
         * here or in `NavigationRoutes` still compiles, and the two texts would then show in each
         * other's place.
         */
        fun openTextDetails(
            description: String,
            name: String
        ): NavDirections {
            return NavigationRoutes.openTextDetails(
                description,
                name
            )
        }

        fun openFilter(
            initialRoute: FilterRoutes
        ): NavDirections {
            return NavigationRoutes.openFilter(
                initialRoute
            )
        }

        fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData
        ): NavDirections {
            return NavigationRoutes.openSendEmailRecommendations(
                data
            )
        }

        fun openHomeScreen(): NavDirections {
            return NavigationRoutes.openHomeScreen()
        }

        fun openPromotions(): NavDirections {
            return NavigationRoutes.openPromotions()
        }

        fun globalOpenDeliveryOptions(): NavDirections {
            return NavigationRoutes.globalOpenDeliveryOptions()
        }

        fun openShoppingList(
            shoppingListId: String
        ): NavDirections {
            return NavigationRoutes.openShoppingList(
                shoppingListId
            )
        }

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ): NavDirections {
            return NavigationRoutes.openInstallmentDialog(
                initialRoute
            )
        }

        fun openOrdersHistory(): NavDirections {
            return NavigationRoutes.openOrdersHistory()
        }

        /**
         * `producerWarrantyLengthMonths` is a count of months, not days or years. It is forwarded
         * as given, with no range check here.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections {
            return NavigationRoutes.openInsuranceDetails(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )
        }

        fun globalOpenShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ): NavDirections {
            return NavigationRoutes.globalOpenShoppingListsDialog(
                initialRoute
            )
        }

        fun globalOpenLoginScreen(): NavDirections {
            return NavigationRoutes.globalOpenLoginScreen()
        }

        /**
         * Both options default to null and are always passed on explicitly. A default declared in
         * `NavigationRoutes` therefore never applies to calls made through this method.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections {
            return NavigationRoutes.openDotpayPayment(
                orderId,
                dotpayPaymentOptions,
                dotpayPaymentStatus
            )
        }

        fun globalOpenSettings(): NavDirections {
            return NavigationRoutes.globalOpenSettings()
        }

        /**
         * `showBiometricPrompt` defaults to true here, and that value is always forwarded. Callers
         * that must skip the prompt have to pass false.
         */
        fun globalOpenLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections {
            return NavigationRoutes.globalOpenLogin(
                redirectTo,
                loginTrigger,
                showBiometricPrompt
            )
        }

        /**
         * `orderPrice` is forwarded as a `Float` with no rounding or conversion here. Any
         * formatting is left to the target screen.
         */
        fun globalOpenBankTransferDetails(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections {
            return NavigationRoutes.globalOpenBankTransferDetails(
                orderPrice,
                orderTransferTitle
            )
        }

        fun openCategory(
            categoryId: String
        ): NavDirections {
            return NavigationRoutes.openCategory(
                categoryId
            )
        }

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections {
            return NavigationRoutes.openMissingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )
        }

        fun openWebPage(
            initParams: WebModelInitParams
        ): NavDirections {
            return NavigationRoutes.openWebPage(
                initParams
            )
        }

        fun openMainMenu(): NavDirections {
            return NavigationRoutes.openMainMenu()
        }

        fun globalOpenNewsList(): NavDirections {
            return NavigationRoutes.globalOpenNewsList()
        }

        fun openNewsDetails(
            newsId: String
        ): NavDirections {
            return NavigationRoutes.openNewsDetails(
                newsId
            )
        }

        /**
         * `openNewsByType`, `openNewsWebDetails` and `openNewsLinkDialog` forward their arguments
         * by position. In `openNewsWebDetails`, `newsId` and `websiteBaseUrl` are both `String`,
         * so their order must stay in step with `NavigationRoutes`.
         */
        fun openNewsByType(
            newsId: String,
            newsType: NewsType
        ): NavDirections {
            return NavigationRoutes.openNewsByType(
                newsId,
                newsType
            )
        }

        fun openNewsWebDetails(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections {
            return NavigationRoutes.openNewsWebDetails(
                newsId,
                newsType,
                websiteBaseUrl
            )
        }

        fun openNewsLinkDialog(
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections {
            return NavigationRoutes.openNewsLinkDialog(
                newsType,
                websiteBaseUrl
            )
        }

        fun globalOpenNotifications(): NavDirections {
            return NavigationRoutes.globalOpenNotifications()
        }

        fun openOnboarding(): NavDirections {
            return NavigationRoutes.openOnboarding()
        }

        fun openOrderList(): NavDirections {
            return NavigationRoutes.openOrderList()
        }

        /**
         * `initialBoxId` is an `Int`, unlike the `String` ids used elsewhere in this class.
         */
        fun openBoxDetails(
            initialBoxId: Int
        ): NavDirections {
            return NavigationRoutes.openBoxDetails(
                initialBoxId
            )
        }

        /**
         * `fromPayByLink` and `tPayCancelled` are both `Boolean` with default false, and they are
         * forwarded by position. Swapping them still compiles but reverses their meaning. The
         * nullable status and type default to null and are always passed on explicitly.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections {
            return NavigationRoutes.openDotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )
        }

        /**
         * `orderId` and `orderNumber` are both `String`. Their order must match
         * `NavigationRoutes.openOrderDetails`, because a swap is not caught at compile time.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ): NavDirections {
            return NavigationRoutes.openOrderDetails(
                orderId,
                orderNumber
            )
        }

        fun globalOpenRegistration(): NavDirections {
            return NavigationRoutes.globalOpenRegistration()
        }

        fun globalOpenStartScreen(): NavDirections {
            return NavigationRoutes.globalOpenStartScreen()
        }

        /**
         * `title` and `fileName` are both `String?` and are forwarded by position. `showTabBar`
         * defaults to true, so the tab bar shows unless a caller passes false.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections {
            return NavigationRoutes.openWebView(
                url,
                title,
                fileName,
                showTabBar
            )
        }

        fun globalOpenBasket(): NavDirections {
            return NavigationRoutes.globalOpenBasket()
        }

        /**
         * `defaultRating` defaults to 0, and `withCode` and `fromMyComments` default to false. All
         * of these are always forwarded, so only the defaults declared here take effect.
         */
        fun openProductComments(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections {
            return NavigationRoutes.openProductComments(
                productId,
                defaultRating,
                withCode,
                fromMyComments
            )
        }

        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections {
            return NavigationRoutes.openProductList(
                viewType,
                listEventLocation
            )
        }

        /**
         * `promotionCoupon` is nullable but has no default, so every caller must pass it
         * explicitly, null included.
         */
        fun openProductPromotion(
            productId: String,
            promotionCoupon: String?
        ): NavDirections {
            return NavigationRoutes.openProductPromotion(
                productId,
                promotionCoupon
            )
        }

        /**
         * Only the two data objects are distinct types. `questionProductId` and `forHotShot`
         * depend on their position alone to reach the right parameter.
         */
        fun openAskQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections {
            return NavigationRoutes.openAskQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )
        }

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): NavDirections {
            return NavigationRoutes.openAdditionalServices(
                initialRoute
            )
        }

        fun openAnswerForm(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections {
            return NavigationRoutes.openAnswerForm(
                viewType,
                productBasicData,
                questionProductId
            )
        }

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections {
            return NavigationRoutes.openBlikPayment(
                orderId,
                initialRoute
            )
        }

        /**
         * All three parameters are `String` and forwarded by position. Changing their order
         * compiles silently and would mix up the id, text and tooltip.
         */
        fun openAvailabilityInfo(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections {
            return NavigationRoutes.openAvailabilityInfo(
                productId,
                availabilityText,
                availabilityTooltip
            )
        }

        fun openCheckout(): NavDirections {
            return NavigationRoutes.openCheckout()
        }

        fun openProductReviews(
            productId: String
        ): NavDirections {
            return NavigationRoutes.openProductReviews(
                productId
            )
        }

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections {
            return NavigationRoutes.openBoxWarning(
                requestOrigin,
                requestTarget
            )
        }

        fun openProductSpecs(
            productId: String
        ): NavDirections {
            return NavigationRoutes.openProductSpecs(
                productId
            )
        }

        fun openCategories(
            screenContent: CategoriesScreenContent
        ): NavDirections {
            return NavigationRoutes.openCategories(
                screenContent
            )
        }

        /**
         * `commentId` is nullable with no default, so callers must state null explicitly.
         * `isHotShot` defaults to false.
         */
        fun openCommentDetails(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections {
            return NavigationRoutes.openCommentDetails(
                productId,
                commentId,
                isHotShot
            )
        }

        fun globalOpenPhoto(
            photoUrl: String
        ): NavDirections {
            return NavigationRoutes.globalOpenPhoto(
                photoUrl
            )
        }

        fun globalOpenFavorites(): NavDirections {
            return NavigationRoutes.globalOpenFavorites()
        }

        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String
        ): NavDirections {
            return NavigationRoutes.openProductPhotos(
                productId,
                initialPhotoUrl
            )
        }

        fun globalOpenCompare(): NavDirections {
            return NavigationRoutes.globalOpenCompare()
        }

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections {
            return NavigationRoutes.openProductCount(
                productData,
                requestingFragment
            )
        }

        fun openAccount(): NavDirections {
            return NavigationRoutes.openAccount()
        }

        fun openProductGallery(
            productId: String
        ): NavDirections {
            return NavigationRoutes.openProductGallery(
                productId
            )
        }

        fun openContact(): NavDirections {
            return NavigationRoutes.openContact()
        }

        fun openProductOffers(
            productId: String
        ): NavDirections {
            return NavigationRoutes.openProductOffers(
                productId
            )
        }

        fun openHelp(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun openProductVariantsList(
            productId: String
        ): NavDirections {
            return NavigationRoutes.openProductVariantsList(
                productId
            )
        }

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections {
            return NavigationRoutes.openDefaultData(
                defaultDataType,
                requestingFragment
            )
        }

        fun openPrivacy(): NavDirections {
            return NavigationRoutes.openPrivacy()
        }

        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute
        ): NavDirections {
            return NavigationRoutes.openDefaultDataDialog(
                initialRoute
            )
        }

        /**
         * The three nullable parameters have no defaults, so every caller supplies each one.
         * `campaignId` and `experienceId` are both `String?`, so a positional swap still compiles.
         */
        fun openProductCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections {
            return NavigationRoutes.openProductCampaign(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )
        }

        fun openSearch(): NavDirections {
            return NavigationRoutes.openSearch()
        }

        fun openProductAvailability(
            productId: String
        ): NavDirections {
            return NavigationRoutes.openProductAvailability(
                productId
            )
        }

        fun openTerms(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        fun openProductDelivery(
            productId: String
        ): NavDirections {
            return NavigationRoutes.openProductDelivery(
                productId
            )
        }

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.openDepartmentDetails(
                departmentId,
                requestingFragment
            )
        }

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.openProductVariants(
                initialRouteData,
                requestingFragment
            )
        }

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections {
            return NavigationRoutes.openDepartmentList(
                requestingFragment
            )
        }

        fun openProductsView(
            viewType: ProductsViewType
        ): NavDirections {
            return NavigationRoutes.openProductsView(
                viewType
            )
        }

        /**
         * `departmentName` and `openingHours` are both `String` and forwarded by position. Their
         * order must match the target method.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String
        ): NavDirections {
            return NavigationRoutes.openDepartmentHours(
                departmentName,
                openingHours
            )
        }

        fun openStores(): NavDirections {
            return NavigationRoutes.openStores()
        }

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections {
            return NavigationRoutes.openDotpayOptions(
                options,
                dotpayRequestTarget
            )
        }

        fun openPayments(): NavDirections {
            return NavigationRoutes.openPayments()
        }

        fun openReviews(): NavDirections {
            return NavigationRoutes.openReviews()
        }

        /**
         * `allowRedirectionResult` has no default. Every caller must decide it explicitly, unlike
         * the Boolean parameters of `globalOpenLogin`.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections {
            return NavigationRoutes.openLoginBack(
                onLoginBackTo,
                loginTrigger,
                allowRedirectionResult
            )
        }

        fun openSupport(): NavDirections {
            return NavigationRoutes.openSupport()
        }

        fun openAbout(): NavDirections {
            return NavigationRoutes.openAbout()
        }
    }
}

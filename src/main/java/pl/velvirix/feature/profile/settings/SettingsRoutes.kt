package pl.velvirix.feature.profile.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvirix.MainGraphDirections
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
 * Navigation directions available from the settings screen; global actions delegate to [MainGraphDirections].
 */
class SettingsRoutes private constructor() {

    /**
     * The constructor is private, so routes are reached only through these companion functions.
     * Each function only builds a NavDirections value. Nothing navigates until a caller hands the
     * result to a NavController.
     */
    companion object {

        fun openAbout() = MainGraphDirections.actionGlobalToAbout()
        fun openAccountDetails() = MainGraphDirections.actionGlobalToProfileDetails()
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) = MainGraphDirections.actionGlobalToAdditionalServices(
            initialRoute
        )
        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String) = MainGraphDirections.actionGlobalToAskOrAnswer(
            viewType,
            productBasicData,
            questionProductId
        )
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) = MainGraphDirections.actionGlobalToPaymentBlik(
            orderId,
            initialRoute
        )
        /**
         * The box id is forwarded as is. It is not validated before navigation.
         */
        fun openBox(initialBoxId: Int) = MainGraphDirections.actionGlobalToBox(
            initialBoxId
        )
        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) = MainGraphDirections.actionGlobalToBoxWarning(requestOrigin, requestTarget)
        fun openCategories(screenContent: CategoriesScreenContent) = MainGraphDirections.actionGlobalToCategories(
            screenContent
        )
        fun openCategory(categoryId: String) = MainGraphDirections.actionGlobalToCategory(
            categoryId
        )
        fun openCart() = MainGraphDirections.actionGlobalToCart()
        fun openCheckoutSummary() = MainGraphDirections.actionGlobalToCheckoutSummary()
        fun openCompare() = MainGraphDirections.actionGlobalToCompare()
        /**
         * commentId may be null and is forwarded unchanged. isHotShot stays false unless the
         * caller sets it.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false) = MainGraphDirections.actionGlobalToComment(
            productId,
            commentId,
            isHotShot
        )
        fun openContact() = MainGraphDirections.actionGlobalToContact()
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ) = MainGraphDirections.actionGlobalToDefaultData(
            defaultDataType,
            requestingFragment
        )
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) = MainGraphDirections.actionGlobalToDefaultDataDialog(
            initialRoute
        )
        fun openDeliveryOptions() = MainGraphDirections.actionGlobalToDeliveryOptionsDialog()
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ) = MainGraphDirections.actionGlobalToDepartmentDetails(
            departmentId,
            requestingFragment
        )
        fun openDepartmentHours(departmentName: String, openingHours: String) = MainGraphDirections.actionGlobalToDepartmentHours(
            departmentName,
            openingHours
        )
        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ) = MainGraphDirections.actionGlobalToDepartmentList(
            requestingFragment
        )
        /**
         * Both payment objects default to null and are forwarded as null, so the destination has
         * to handle either one being absent.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ) = MainGraphDirections.actionGlobalToDotpayPayment(
            orderId,
            dotpayPaymentOptions,
            dotpayPaymentStatus
        )
        /**
         * Arguments are forwarded in the fixed order of the generated action. Omitted request data
         * goes through as null, and both flags go through as false.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) = MainGraphDirections.actionGlobalToDotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled
        )
        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ) = MainGraphDirections.actionGlobalToDotpayTarget(
            options,
            dotpayRequestTarget
        )
        fun openEmailRecommendations(data: SendEmailRecommendationsData) = MainGraphDirections.actionGlobalToEmailRecommendations(
            data
        )
        fun openExtraSettings() = MainGraphDirections.actionGlobalToExtraSettings()
        fun openFavorites() = MainGraphDirections.actionGlobalToFavorites()
        fun openFilters(initialRoute: FilterRoutes) = MainGraphDirections.actionGlobalToFilters(
            initialRoute
        )
        fun openGiftCards() = MainGraphDirections.actionGlobalToGiftCards()
        fun openHelp() = MainGraphDirections.actionGlobalToHelp()
        fun openHelpCenter() = MainGraphDirections.actionGlobalToHelpCenter()
        /**
         * The warranty length is a month count forwarded unchanged. No range check happens here.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ) = MainGraphDirections.actionGlobalToInsurance(
            insuranceVariant,
            documentLink,
            producerWarrantyLengthMonths
        )
        fun openInstallments() = MainGraphDirections.actionGlobalToInstallments()
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) = MainGraphDirections.actionGlobalToInstallmentDialog(
            initialRoute
        )
        fun openLanding() = MainGraphDirections.actionGlobalToLanding()
        fun openLegal() = MainGraphDirections.actionGlobalToLegal()
        /**
         * The biometric prompt is shown unless a caller passes false.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true) = MainGraphDirections.actionGlobalToLogin(
            redirectTo,
            loginTrigger,
            showBiometricPrompt
        )
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ) = MainGraphDirections.actionGlobalToLoginBack(
            onLoginBackTo,
            loginTrigger,
            allowRedirectionResult
        )
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) = MainGraphDirections.actionGlobalToMissingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected
        )
        fun openNamedPage(description: String, name: String) = MainGraphDirections.actionGlobalToNamedPage(
            description,
            name
        )
        /**
         * Passes only the id. Because the same generated action also accepts two and three
         * arguments, newsType and websiteBaseUrl here take the defaults the action declares.
         */
        fun openNews(newsId: String) = MainGraphDirections.actionGlobalToNews(
            newsId
        )
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String) = MainGraphDirections.actionGlobalToNewsList(
            newsType,
            websiteBaseUrl
        )
        fun openNewsletter() = MainGraphDirections.actionGlobalToNewsletter()
        /**
         * Same action as openNews with the news type set. The website base URL is left at the
         * action's declared default.
         */
        fun openNewsOfType(newsId: String, newsType: NewsType) = MainGraphDirections.actionGlobalToNews(
            newsId,
            newsType
        )
        /**
         * Passes every argument of the news action. If the action's arguments change, all three
         * news functions must be kept in step, since each one is checked only against the
         * generated signature.
         */
        fun openNewsWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String) = MainGraphDirections.actionGlobalToNews(
            newsId,
            newsType,
            websiteBaseUrl
        )
        fun openNotifications() = MainGraphDirections.actionGlobalToNotifications()
        fun openOffers() = MainGraphDirections.actionGlobalToOffers()
        fun openOrderDetails(orderId: String, orderNumber: String) = MainGraphDirections.actionGlobalToOrderDetails(
            orderId,
            orderNumber
        )
        fun openOrders() = MainGraphDirections.actionGlobalToOrders()
        /**
         * The price is passed as a Float because that is the argument type this action takes.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String) = MainGraphDirections.actionGlobalToOrderTransfer(
            orderPrice,
            orderTransferTitle
        )
        fun openPhoto(photoUrl: String) = MainGraphDirections.actionGlobalToPhoto(photoUrl)
        fun openPrivacy() = MainGraphDirections.actionGlobalToPrivacy()
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ) = MainGraphDirections.actionGlobalToProductAvailability(
            productId,
            availabilityText,
            availabilityTooltip
        )
        /**
         * promotionCoupon may be null and is forwarded unchanged.
         */
        fun openProductCoupon(productId: String, promotionCoupon: String?) = MainGraphDirections.actionGlobalToProductCoupon(
            productId,
            promotionCoupon
        )
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) = MainGraphDirections.actionGlobalToProductCount(
            productData,
            requestingFragment
        )
        fun openProductDetails(productId: String) = MainGraphDirections.actionGlobalToProductDetails(productId)
        /**
         * The event location, campaign id and experience id are nullable and forwarded as given.
         * Only productId and the rolled-items flag must always be supplied.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) = MainGraphDirections.actionGlobalToProductInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId
        )
        /**
         * listEventLocation is forwarded as null when the caller gives none.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) = MainGraphDirections.actionGlobalToProductList(
            viewType,
            listEventLocation
        )
        fun openProductOffer(productId: String) = MainGraphDirections.actionGlobalToProductOffer(
            productId
        )
        fun openProductPhoto(productId: String, initialPhotoUrl: String) = MainGraphDirections.actionGlobalToProductPhoto(
            productId,
            initialPhotoUrl
        )
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ) = MainGraphDirections.actionGlobalToProductQuestions(
            productBasicData,
            questionData,
            questionProductId,
            forHotShot
        )
        /**
         * When the caller gives no starting rating, the destination receives 0. withCode and
         * fromMyComments default to false.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ) = MainGraphDirections.actionGlobalToProductRating(
            productId,
            defaultRating,
            withCode,
            fromMyComments
        )
        fun openProductReviews(productId: String) = MainGraphDirections.actionGlobalToProductReviews(
            productId
        )
        fun openProducts(viewType: ProductsViewType) = MainGraphDirections.actionGlobalToProducts(
            viewType
        )
        fun openProductSimilar(productId: String) = MainGraphDirections.actionGlobalToProductSimilar(
            productId
        )
        fun openProductSpecs(productId: String) = MainGraphDirections.actionGlobalToProductSpecs(
            productId
        )
        fun openProductStock(productId: String) = MainGraphDirections.actionGlobalToProductStock(
            productId
        )
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) = MainGraphDirections.actionGlobalToProductVariants(
            initialRouteData,
            requestingFragment
        )
        fun openProductVideo(productId: String) = MainGraphDirections.actionGlobalToProductVideo(
            productId
        )
        fun openProfile() = MainGraphDirections.actionGlobalToProfile()
        fun openPromotions() = MainGraphDirections.actionGlobalToPromotions()
        fun openRegister() = MainGraphDirections.actionGlobalToRegister()
        fun openSearch() = MainGraphDirections.actionGlobalToSearch()
        /**
         * The transition data is optional. Null is forwarded when the caller has none.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ) = MainGraphDirections.actionGlobalToSearchResults(
            query,
            groupId,
            requestingFragment,
            searchInputTransitionData
        )
        fun openSecurity() = MainGraphDirections.actionGlobalToSecurity()
        fun openShoppingList(shoppingListId: String) = MainGraphDirections.actionGlobalToShoppingList(shoppingListId)
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) = MainGraphDirections.actionGlobalToShoppingLists(
            initialRoute
        )
        fun openStores() = MainGraphDirections.actionGlobalToStores()
        fun openSupport() = MainGraphDirections.actionGlobalToSupport()
        fun openTerms() = MainGraphDirections.actionGlobalToTerms()
        /**
         * Unlike the other routes, this builds the direction by hand from the action id alone, so
         * no arguments travel with it. The return type is declared as NavDirections so the
         * signature exposes the interface rather than the concrete class. NavController looks up
         * R.id.openThemeSettings from the current destination and its enclosing graphs and throws
         * IllegalArgumentException if no such action is found, so callers must be on a destination
         * where that action is reachable.
         */
        fun openThemeSettings(): NavDirections = ActionOnlyNavDirections(R.id.openThemeSettings)
        /**
         * Only url is required. title and fileName go through as null when omitted, and the tab
         * bar stays visible unless showTabBar is false.
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) = MainGraphDirections.actionGlobalToWebDocument(
            url,
            title,
            fileName,
            showTabBar
        )
        fun openWebPage(initParams: WebModelInitParams) = MainGraphDirections.actionGlobalToWebPage(initParams)
        fun openWishlist() = MainGraphDirections.actionGlobalToWishlist()
    }
}

/*
 * Maps each navigation intent the settings screen can raise to a navigation direction, so callers
 * use this single entry point rather than NavigationRoutes directly. Every function except
 * openThemeSettings calls a NavigationRoutes factory and returns what that factory returns,
 * usually passing its own parameters through in the same order. openThemeSettings builds its
 * direction locally from a resource action id. Several names are aliases for the same destination,
 * and a few supply default arguments or build a value before delegating. Nothing is stored, so the
 * functions can be called in any order.
 */
package pl.velvirix.feature.profile.settings

import pl.velvirix.NavigationRoutes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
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
 * Navigation directions available from the settings screen; global actions delegate to [NavigationRoutes].
 */
class SettingsRoutes private constructor() {

    /**
     * The constructor is private, so no instance can be created and these companion functions are
     * the only way to use the class; none of them keeps state between calls.
     */
    companion object {

        fun openAbout() = NavigationRoutes.openAbout()
        /**
         * The name says account details, but the call goes to the account settings factory of
         * NavigationRoutes.
         */
        fun openAccountDetails() = NavigationRoutes.openAccountSettings()
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) = NavigationRoutes.additionalServices(
            initialRoute
        )
        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String) = NavigationRoutes.askOrAnswer(
            viewType,
            productBasicData,
            questionProductId
        )
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) = NavigationRoutes.blikPayment(
            orderId,
            initialRoute
        )
        fun openBox(initialBoxId: Int) = NavigationRoutes.boxById(
            initialBoxId
        )
        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) = NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        fun openCategories(screenContent: CategoriesScreenContent) = NavigationRoutes.categories(
            screenContent
        )
        fun openCategory(categoryId: String) = NavigationRoutes.category(
            categoryId
        )
        /**
         * Cart and checkout summary delegate to the basket and checkout factories; the names here
         * differ from the names of the NavigationRoutes factories they call.
         */
        fun openCart() = NavigationRoutes.openBasket()
        fun openCheckoutSummary() = NavigationRoutes.openCheckout()
        fun openCompare() = NavigationRoutes.comparator()
        /**
         * isHotShot defaults to false, and a null commentId is passed on as null, so
         * openComment("p1", null) forwards ("p1", null, false).
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false) = NavigationRoutes.comments(
            productId,
            commentId,
            isHotShot
        )
        /**
         * openContact and openSupport both resolve to NavigationRoutes.contact(); giving one of
         * them its own destination means changing its body here rather than the shared factory.
         */
        fun openContact() = NavigationRoutes.contact()
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ) = NavigationRoutes.defaultData(
            defaultDataType,
            requestingFragment
        )
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) = NavigationRoutes.defaultDataRoute(
            initialRoute
        )
        fun openDeliveryOptions() = NavigationRoutes.openDeliveryInfo()
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ) = NavigationRoutes.departmentDetails(
            departmentId,
            requestingFragment
        )
        fun openDepartmentHours(departmentName: String, openingHours: String) = NavigationRoutes.departmentHours(
            departmentName,
            openingHours
        )
        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ) = NavigationRoutes.departmentList(
            requestingFragment
        )
        /**
         * Both payment arguments default to null and are forwarded that way, so
         * openDotpayPayment(id) makes the same call as dotpayPayment(id, null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ) = NavigationRoutes.dotpayPayment(
            orderId,
            dotpayPaymentOptions,
            dotpayPaymentStatus
        )
        /**
         * Omitted arguments forward as null, null, false, false; the two Boolean flags sit after
         * the nullable ones, so callers that set only a flag usually pass it by name.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) = NavigationRoutes.dotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled
        )
        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ) = NavigationRoutes.dotpayTarget(
            options,
            dotpayRequestTarget
        )
        fun openEmailRecommendations(data: SendEmailRecommendationsData) = NavigationRoutes.emailRecommendations(
            data
        )
        /**
         * openExtraSettings and openSecurity both forward to NavigationRoutes.settings(), so both
         * names lead to the same destination.
         */
        fun openExtraSettings() = NavigationRoutes.settings()
        /**
         * openFavorites and openWishlist both go to NavigationRoutes.shoppingLists(); a single
         * list is opened by its id through openShoppingList instead.
         */
        fun openFavorites() = NavigationRoutes.shoppingLists()
        fun openFilters(initialRoute: FilterRoutes) = NavigationRoutes.filter(
            initialRoute
        )
        /**
         * openGiftCards, openOffers and openPromotions all map to NavigationRoutes.promotions().
         */
        fun openGiftCards() = NavigationRoutes.promotions()
        /**
         * openHelp and openHelpCenter make the identical NavigationRoutes.openHelp() call.
         */
        fun openHelp() = NavigationRoutes.openHelp()
        fun openHelpCenter() = NavigationRoutes.openHelp()
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ) = NavigationRoutes.insurance(
            insuranceVariant,
            documentLink,
            producerWarrantyLengthMonths
        )
        /**
         * openInstallments opens the payments destination with no arguments, while
         * openInstallmentDialog starts an installment dialog at a caller-chosen route.
         */
        fun openInstallments() = NavigationRoutes.openPayments()
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) = NavigationRoutes.installmentDialog(
            initialRoute
        )
        fun openLanding() = NavigationRoutes.openHomePage()
        /**
         * openLegal and openTerms both call NavigationRoutes.openTerms().
         */
        fun openLegal() = NavigationRoutes.openTerms()
        /**
         * showBiometricPrompt defaults to true, so a caller that must not show the biometric
         * prompt has to pass false explicitly.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true) = NavigationRoutes.login(
            redirectTo,
            loginTrigger,
            showBiometricPrompt
        )
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ) = NavigationRoutes.loginBack(
            onLoginBackTo,
            loginTrigger,
            allowRedirectionResult
        )
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) = NavigationRoutes.missingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected
        )
        /**
         * Description comes first and name second; both are String, so swapping them at a call
         * site still compiles.
         */
        fun openNamedPage(description: String, name: String) = NavigationRoutes.descriptionDialog(
            description,
            name
        )
        /**
         * Four functions here call overloads of NavigationRoutes.news, and Kotlin chooses the
         * overload from the argument types: openNews passes (String), openNewsList (NewsType,
         * String), openNewsOfType (String, NewsType) and openNewsWithBaseUrl (String, NewsType,
         * String).
         */
        fun openNews(newsId: String) = NavigationRoutes.news(
            newsId
        )
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.news(
            newsType,
            websiteBaseUrl
        )
        /**
         * The newsletter entry leads to the notification settings factory, not to notifications(),
         * which openNotifications uses.
         */
        fun openNewsletter() = NavigationRoutes.notificationsSettings()
        fun openNewsOfType(newsId: String, newsType: NewsType) = NavigationRoutes.news(
            newsId,
            newsType
        )
        fun openNewsWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.news(
            newsId,
            newsType,
            websiteBaseUrl
        )
        fun openNotifications() = NavigationRoutes.notifications()
        fun openOffers() = NavigationRoutes.promotions()
        fun openOrderDetails(orderId: String, orderNumber: String) = NavigationRoutes.order(
            orderId,
            orderNumber
        )
        fun openOrders() = NavigationRoutes.ordersList()
        /**
         * orderPrice is a Float and is forwarded without conversion or rounding.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String) = NavigationRoutes.orderTransfer(
            orderPrice,
            orderTransferTitle
        )
        fun openPhoto(photoUrl: String) = NavigationRoutes.photo(photoUrl)
        fun openPrivacy() = NavigationRoutes.openPrivacy()
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ) = NavigationRoutes.productAvailability(
            productId,
            availabilityText,
            availabilityTooltip
        )
        fun openProductCoupon(productId: String, promotionCoupon: String?) = NavigationRoutes.productCoupon(
            productId,
            promotionCoupon
        )
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) = NavigationRoutes.productCount(
            productData,
            requestingFragment
        )
        /**
         * openProductDetails and openProductSpecs make the same
         * NavigationRoutes.openProductSpecs(productId) call.
         */
        fun openProductDetails(productId: String) = NavigationRoutes.openProductSpecs(productId)
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) = NavigationRoutes.productInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId
        )
        /**
         * listEventLocation defaults to null, so openProductList(viewType) forwards (viewType,
         * null).
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) = NavigationRoutes.product(
            viewType,
            listEventLocation
        )
        fun openProductOffer(productId: String) = NavigationRoutes.openProductOffers(
            productId
        )
        fun openProductPhoto(productId: String, initialPhotoUrl: String) = NavigationRoutes.productPhoto(
            productId,
            initialPhotoUrl
        )
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ) = NavigationRoutes.productQuestion(
            productBasicData,
            questionData,
            questionProductId,
            forHotShot
        )
        /**
         * With only a product id, the defaults forward as rating 0 and both flags false:
         * openProductRating("p1") calls productEvaluation("p1", 0, false, false).
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ) = NavigationRoutes.productEvaluation(
            productId,
            defaultRating,
            withCode,
            fromMyComments
        )
        fun openProductReviews(productId: String) = NavigationRoutes.openProductReviews(
            productId
        )
        fun openProducts(viewType: ProductsViewType) = NavigationRoutes.products(
            viewType
        )
        /**
         * The view type is built here by wrapping the id in ProductViewType.Product and the event
         * location is fixed to null, which is the same call that
         * openProductList(ProductViewType.Product(id)) makes.
         */
        fun openProductSimilar(productId: String) = NavigationRoutes.product(ProductViewType.Product(productId), null)
        fun openProductSpecs(productId: String) = NavigationRoutes.openProductSpecs(
            productId
        )
        /**
         * Stock is shown through the per-department availability factory, not through
         * productAvailability, which openProductAvailability uses with text and tooltip.
         */
        fun openProductStock(productId: String) = NavigationRoutes.productAvailabilityInDepartments(
            productId
        )
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) = NavigationRoutes.productVariants(
            initialRouteData,
            requestingFragment
        )
        /**
         * Video has no factory of its own and opens the product gallery for the given id.
         */
        fun openProductVideo(productId: String) = NavigationRoutes.openProductGallery(
            productId
        )
        fun openProfile() = NavigationRoutes.profile()
        fun openPromotions() = NavigationRoutes.promotions()
        fun openRegister() = NavigationRoutes.openRegister()
        fun openSearch() = NavigationRoutes.openSearch()
        /**
         * searchInputTransitionData defaults to null, so callers without transition data forward
         * null as the fourth argument.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ) = NavigationRoutes.search(
            query,
            groupId,
            requestingFragment,
            searchInputTransitionData
        )
        fun openSecurity() = NavigationRoutes.settings()
        fun openShoppingList(shoppingListId: String) = NavigationRoutes.shoppingList(shoppingListId)
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) = NavigationRoutes.shoppingListsDialog(
            initialRoute
        )
        fun openStores() = NavigationRoutes.openStores()
        /**
         * Support is an alias of openContact and calls the same contact() factory.
         */
        fun openSupport() = NavigationRoutes.contact()
        fun openTerms() = NavigationRoutes.openTerms()
        /**
         * This is the only function that does not delegate to NavigationRoutes. It returns an
         * ActionOnlyNavDirections for the R.id.openThemeSettings action, which carries an empty
         * argument Bundle, and it declares NavDirections as its return type.
         */
        fun openThemeSettings(): NavDirections = ActionOnlyNavDirections(R.id.openThemeSettings)
        /**
         * Only url is required; an omitted title and fileName forward as null, and showTabBar
         * forwards as true.
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) = NavigationRoutes.webPage(
            url,
            title,
            fileName,
            showTabBar
        )
        /**
         * Unlike openWebDocument, which takes separate fields, this function takes a prebuilt
         * WebModelInitParams and passes it unchanged to the webModel factory.
         */
        fun openWebPage(initParams: WebModelInitParams) = NavigationRoutes.webModel(initParams)
        /**
         * Wishlist is an alias of openFavorites and opens the same shoppingLists() destination.
         */
        fun openWishlist() = NavigationRoutes.shoppingLists()
    }
}

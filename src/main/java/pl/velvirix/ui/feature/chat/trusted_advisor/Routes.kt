/*
 * Builds androidx Navigation NavDirections values for the app's screens and dialogs, one shortcut
 * per target, by handing the caller's arguments to a factory in NavigationRoutes. The private
 * constructor leaves the companion object as the only entry point. The companion keeps no state,
 * so its shortcuts can be called in any order. Most shortcuts pass their arguments on unchanged
 * and in the same order. The single-product shortcuts first wrap the id in
 * ProductViewType.Product. Several differently named shortcuts end in the same factory call and so
 * at the same destination.
 */
package pl.velvirix.ui.feature.chat.trusted_advisor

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
 * Routes for navigating across app, each one forwarded to [pl.velvirix.NavigationRoutes].
 */
class Routes private constructor() {

    /**
     * Every function here is inline, so its one NavigationRoutes call is copied into each call
     * site. A public inline function may only refer to public declarations, so every
     * NavigationRoutes factory used here must stay public.
     */
    companion object {
        /**
         * Within this class it serves only as the default rating in openProductReview, so a review
         * opened without a rating passes 0 to productEvaluation.
         */
        const val ZERO_VALUE = 0

        inline fun openContactScreen(): NavDirections =
            NavigationRoutes.contact()

        inline fun openPhotoViewer(photoUrl: String):
            NavDirections = NavigationRoutes.photo(photoUrl)

        inline fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment):
            NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        inline fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.departmentDetails(
                departmentId,
                requestingFragment
            )

        inline fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment,
        ): NavDirections =
            NavigationRoutes.departmentList(
                requestingFragment
            )

        /**
         * Both parameters are Strings matched to departmentHours by position, so swapping them
         * here or at a call site still compiles but hands each value to the other's slot.
         */
        inline fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ): NavDirections =
            NavigationRoutes.departmentHours(
                departmentName,
                openingHours
            )

        /**
         * Only orderId is required. Leaving out the rest sends null for status and request type
         * and false for both flags, so dotpayRequest always receives all five values explicitly
         * and any defaults of its own never apply.
         */
        inline fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections =
            NavigationRoutes.dotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )

        inline fun openOrderTransferDialog(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections =
            NavigationRoutes.orderTransfer(
                orderPrice,
                orderTransferTitle
            )

        /**
         * The warranty length is forwarded as a raw month count with no range check, so 0 or a
         * negative number reaches insurance as is.
         */
        inline fun openInsuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections =
            NavigationRoutes.insurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )

        inline fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productVariants(
                initialRouteData,
                requestingFragment
            )

        /**
         * query and groupId are both Strings and reach search by position only.
         * searchInputTransitionData defaults to null, so callers without transition data can leave
         * it out.
         */
        inline fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections =
            NavigationRoutes.search(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )

        inline fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ): NavDirections =
            NavigationRoutes.shoppingListsDialog(
                initialRoute
            )

        inline fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections =
            NavigationRoutes.additionalServices(
                initialRoute
            )

        inline fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections =
            NavigationRoutes.blikPayment(
                orderId,
                initialRoute
            )

        inline fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute,
        ): NavDirections =
            NavigationRoutes.installmentDialog(
                initialRoute
            )

        inline fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ): NavDirections =
            NavigationRoutes.defaultDataRoute(
                initialRoute
            )

        /**
         * commentId is nullable but has no default, so a caller must pass null explicitly when
         * there is none. isHotShot falls back to false.
         */
        inline fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections =
            NavigationRoutes.comments(
                productId,
                commentId,
                isHotShot
            )

        inline fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productCount(
                productData,
                requestingFragment
            )

        inline fun openAboutScreen(): NavDirections =
            NavigationRoutes.openAbout()

        inline fun openAddressesScreen(): NavDirections =
            NavigationRoutes.openAddressList()

        inline fun openBoxDetails(initialBoxId: Int):
            NavDirections = NavigationRoutes.boxById(initialBoxId)

        inline fun openBoxWarningRequest(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        inline fun openCartScreen(): NavDirections =
            NavigationRoutes.openBasket()

        inline fun openCategoriesList(
            screenContent: CategoriesScreenContent,
        ): NavDirections = NavigationRoutes.categories(screenContent)

        inline fun openCategory(categoryId: String):
            NavDirections = NavigationRoutes.category(categoryId)

        inline fun openCheckoutScreen(): NavDirections =
            NavigationRoutes.openCheckout()

        inline fun openCompareScreen(): NavDirections =
            NavigationRoutes.comparator()

        /**
         * openDefaultScreen, openEmptyScreen, openStartScreen and openWelcomeScreen all call
         * openHomePage with no arguments, so a change in that factory moves all four at once.
         * Giving one of them a different target means editing only that wrapper.
         */
        inline fun openDefaultScreen(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * description comes before name to match descriptionDialog's positional order. Both are
         * Strings, so the compiler will not catch them being swapped.
         */
        inline fun openDescriptionScreen(
            description: String,
            name: String,
        ): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        /**
         * title and fileName default to null and showTabBar to true. For example,
         * openDocumentViewer(url) alone builds webPage(url, null, null, true).
         */
        inline fun openDocumentViewer(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * Unlike openDotpayRequest, this takes payment options but no request type or flags. Both
         * optional values default to null, so openDotpayOrderPayment("42") yields
         * dotpayPayment("42", null, null).
         */
        inline fun openDotpayOrderPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections =
            NavigationRoutes.dotpayPayment(
                orderId,
                dotpayPaymentOptions,
                dotpayPaymentStatus
            )

        /**
         * Here the options are required and non-null, and the result comes from dotpayTarget
         * rather than dotpayPayment.
         */
        inline fun openDotpayPayment(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        inline fun openEmptyScreen(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * openFavoritesScreen and openWishlistScreen both produce shoppingLists(), while
         * openShoppingList reaches a single list by its id.
         */
        inline fun openFavoritesScreen():
            NavDirections = NavigationRoutes.shoppingLists()

        inline fun openFeedbackScreen(): NavDirections =
            NavigationRoutes.openFeedback()

        inline fun openHelpScreen(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * allowRedirectionResult has no default, so every caller must choose it. All three values
         * go to loginBack in declaration order.
         */
        inline fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = NavigationRoutes.loginBack(
            onLoginBackTo,
            loginTrigger,
            allowRedirectionResult
        )

        /**
         * showBiometricPrompt defaults to true, so login receives true unless a caller passes
         * false.
         */
        inline fun openLoginWithRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.login(
            redirectTo,
            loginTrigger,
            showBiometricPrompt
        )

        /**
         * The two Boolean flags are required and sit next to each other, so a positional call can
         * swap them without a compile error. Named arguments at the call site avoid that.
         */
        inline fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.missingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected
        )

        /**
         * The four news shortcuts call different NavigationRoutes.news overloads, chosen by
         * argument count and types: (String), (String, NewsType), (NewsType, String) and (String,
         * NewsType, String).
         */
        inline fun openNewsDetails(newsId: String):
            NavDirections = NavigationRoutes.news(newsId)

        inline fun openNewsDetailsOfType(
            newsId: String,
            newsType: NewsType,
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        /**
         * NewsType comes first here, which selects the (NewsType, String) overload. Writing the
         * arguments as (websiteBaseUrl, newsType) would still compile, but it would pick the
         * overload used by openNewsDetailsOfType and treat the URL as an id.
         */
        inline fun openNewsListOnWebsite(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        inline fun openNewsOnWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        inline fun openNotificationsScreen():
            NavDirections = NavigationRoutes.notifications()

        /**
         * Both ids are Strings passed to order by position, so their order here must match the
         * factory's.
         */
        inline fun openOrderDetails(
            orderId: String,
            orderNumber: String,
        ): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * openOrderHistoryScreen, openOrdersList and openOrdersScreen all produce ordersList(), so
         * three names share one destination.
         */
        inline fun openOrderHistoryScreen():
            NavDirections = NavigationRoutes.ordersList()

        inline fun openOrdersList(): NavDirections =
            NavigationRoutes.ordersList()

        inline fun openOrdersScreen(): NavDirections =
            NavigationRoutes.ordersList()

        inline fun openPaymentsScreen(): NavDirections =
            NavigationRoutes.openPayments()

        inline fun openPrivacyScreen(): NavDirections =
            NavigationRoutes.openPrivacy()

        /**
         * openProductAlternatives, openProductDetails, openProductInfo, openProductSummary and
         * openProductWarranty all wrap the id the same way and pass no event location, so they
         * build the same product destination.
         */
        inline fun openProductAlternatives(
            productId: String,
        ): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * All three values are Strings forwarded by position to productAvailability, with no check
         * that the text or tooltip is non-empty.
         */
        inline fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections =
            NavigationRoutes.productAvailability(
                productId,
                availabilityText,
                availabilityTooltip
            )

        inline fun openProductDetails(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        inline fun openProductFilter(
            initialRoute: FilterRoutes,
        ): NavDirections = NavigationRoutes.filter(initialRoute)

        /**
         * Builds productInBox. listEventLocation, campaignId and experienceId are nullable without
         * defaults, so each call site passes all five values, using null where one is unknown.
         */
        inline fun openProductFromCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections =
            NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        inline fun openProductInfo(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * listEventLocation defaults to null. For example,
         * openProductList(ProductViewType.Product(id)) sends the same view type as
         * openProductDetails(id), but through the two-argument product overload with null as the
         * location.
         */
        inline fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        inline fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections = NavigationRoutes.productPhoto(
            productId,
            initialPhotoUrl
        )

        /**
         * All four values are required. questionProductId is taken apart from productBasicData and
         * forwarded as given, so nothing here checks that the two belong together.
         */
        inline fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections =
            NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )

        inline fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections =
            NavigationRoutes.askOrAnswer(
                viewType,
                productBasicData,
                questionProductId
            )

        /**
         * defaultRating defaults to ZERO_VALUE and both flags to false, so openProductReview("p1")
         * builds productEvaluation("p1", 0, false, false). No range is enforced on the rating.
         */
        inline fun openProductReview(
            productId: String,
            defaultRating: Int = ZERO_VALUE,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        inline fun openProductReviews(productId: String):
            NavDirections = NavigationRoutes.openProductReviews(productId)

        /**
         * Takes only the id and calls productAvailabilityInDepartments, unlike
         * openProductAvailability, which also needs the availability text and tooltip.
         */
        inline fun openProductStock(productId: String):
            NavDirections = NavigationRoutes.productAvailabilityInDepartments(productId)

        inline fun openProductSummary(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        inline fun openProductWarranty(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * promotionCoupon is nullable without a default, so a caller with no coupon still has to
         * pass null.
         */
        inline fun openProductWithCoupon(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        inline fun openProductsList(
            viewType: ProductsViewType,
        ): NavDirections = NavigationRoutes.products(viewType)

        inline fun openProfileScreen(): NavDirections =
            NavigationRoutes.profile()

        inline fun openPromotionsScreen():
            NavDirections = NavigationRoutes.promotions()

        inline fun openRegistrationScreen():
            NavDirections = NavigationRoutes.openRegister()

        inline fun openRulesScreen(): NavDirections =
            NavigationRoutes.openRules()

        inline fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData,
        ): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        inline fun openSettingsScreen():
            NavDirections = NavigationRoutes.settings()

        inline fun openShoppingList(
            shoppingListId: String,
        ): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        inline fun openStartScreen(): NavDirections =
            NavigationRoutes.openHomePage()

        inline fun openStoresScreen():
            NavDirections = NavigationRoutes.openStores()

        /**
         * Maps to notificationsSettings, not to the notifications destination built by
         * openNotificationsScreen.
         */
        inline fun openSubscriptionsScreen():
            NavDirections = NavigationRoutes.notificationsSettings()

        inline fun openSupportScreen():
            NavDirections = NavigationRoutes.openSupport()

        inline fun openTermsScreen(): NavDirections =
            NavigationRoutes.openTerms()

        /**
         * The init params go whole to webModel. openDocumentViewer instead builds webPage from a
         * separate url and optional title, file name and tab-bar flag.
         */
        inline fun openWebView(
            initParams: WebModelInitParams,
        ): NavDirections =
            NavigationRoutes.webModel(initParams)

        inline fun openWelcomeScreen(): NavDirections =
            NavigationRoutes.openHomePage()

        inline fun openWishlistScreen():
            NavDirections = NavigationRoutes.shoppingLists()

    }

}

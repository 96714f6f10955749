/*
 * Collects the navigation directions this screen may open, all inside one companion object. Each
 * function passes its arguments unchanged to one NavigationRoutes builder and returns the
 * NavDirections that builder yields. No state is kept, so the functions can be called in any
 * order. Several functions share a builder, so changing that builder changes every function that
 * uses it. Some functions also supply fixed values, such as the Promoted products view, or
 * defaults instead of taking them from the caller.
 */
package pl.velvirix.ui.feature.products.filter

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
 * Navigation directions available from this screen; every route is delegated
 * to the app-wide [NavigationRoutes].
 */
class ScreenRouteFactory private constructor() {

    companion object ScreenRouteFactoryCompanion {
        /**
         * Gives the same directions as openStartupScreen, since both call
         * NavigationRoutes.openMainScreen.
         */
        fun openHomeScreen(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * searchInputTransitionData defaults to null, so callers with no search-field transition
         * can omit it. query and groupId are forwarded as given, with no checking here.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.search(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )

        fun openDescriptionDialog(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        /**
         * The FilterRoutes value is forwarded as it is; this factory does not inspect it.
         */
        fun openProductFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun openSendRecommendationsEmail(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun openMainMenu(): NavDirections =
            NavigationRoutes.openMainMenu()

        /**
         * Uses the same builder as openFavorites, so both give identical directions.
         */
        fun openShoppingLists(): NavDirections =
            NavigationRoutes.shoppingLists()

        /**
         * Identical to openBasket, since both call NavigationRoutes.openBasket.
         */
        fun openCart(): NavDirections =
            NavigationRoutes.openBasket()

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        /**
         * Same builder as openHomeScreen.
         */
        fun openStartupScreen(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * producerWarrantyLengthMonths is an Int with no range check here, so 0 or a negative
         * value reaches the route unchanged.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = NavigationRoutes.insurance(
            insuranceVariant,
            documentLink,
            producerWarrantyLengthMonths
        )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openOrdersScreen(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * Both payment options and status default to null, so openDotpayPayment("o1") forwards
         * ("o1", null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        /**
         * Shares NavigationRoutes.profile with openProfile and openLogout.
         */
        fun openAccountScreen(): NavDirections =
            NavigationRoutes.profile()

        /**
         * showBiometricPrompt defaults to true, so a caller must pass false explicitly to leave it
         * off.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float, so an amount such as 19.99 is held only approximately, and no
         * rounding is done before forwarding.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        /**
         * Takes a single category id, whereas openCategories takes a whole
         * CategoriesScreenContent.
         */
        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            NavigationRoutes.missingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )

        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        /**
         * Unlike openProductsLayout, this fixes the view type to ProductsViewType.Promoted, so
         * callers cannot choose it.
         */
        fun openProductsList(): NavDirections =
            NavigationRoutes.products(ProductsViewType.Promoted)

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        /**
         * The four news functions pick among NavigationRoutes.news overloads by argument count.
         * This one passes only the id, openNewsByType adds a type, and openNewsWithBaseUrl adds a
         * base URL.
         */
        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        fun openNewsByType(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * The only news call that passes no news id, just a type and a base URL.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openSettings(): NavDirections =
            NavigationRoutes.settings()

        fun openWishlist(): NavDirections =
            NavigationRoutes.openWishlist()

        fun openPromotions(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * initialBoxId is an Int, unlike the String ids that most other routes here take.
         */
        fun openBox(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * Every parameter after orderId has a default, so openDotpayStatus("o1") forwards ("o1",
         * null, null, false, false).
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.dotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        fun openHelp(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * Same profile directions as openAccountScreen.
         */
        fun openProfile(): NavDirections =
            NavigationRoutes.profile()

        /**
         * title and fileName default to null and showTabBar to true, so openWebView(url) forwards
         * (url, null, null, true). openWebPage instead takes a prepared WebModelInitParams and
         * uses the webModel builder.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * Identical to openCart.
         */
        fun openBasket(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * defaultRating defaults to 0 and both flags to false, so openProductReview("p1") forwards
         * ("p1", 0, false, false).
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections = NavigationRoutes.productEvaluation(
            productId,
            defaultRating,
            withCode,
            fromMyComments
        )

        /**
         * listEventLocation defaults to null when the caller has no list context to pass on.
         */
        fun openProductsView(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must write null explicitly
         * when there is no coupon.
         */
        fun openPromotionCoupon(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections = NavigationRoutes.productQuestion(
            productBasicData,
            questionData,
            questionProductId,
            forHotShot
        )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        /**
         * Both the order id and the starting dialog route are required and non-null.
         */
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openAvailabilityTooltip(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openDelivery(): NavDirections =
            NavigationRoutes.openDelivery()

        /**
         * openProductDetails, openProductSpecs and openProductSummary all call
         * NavigationRoutes.openProductSpecs with the productId, so for the same id they give equal
         * directions.
         */
        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable with no default, so it must be passed even when it is null.
         * isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        fun openCheckout(): NavDirections =
            NavigationRoutes.openCheckout()

        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openCompare(): NavDirections =
            NavigationRoutes.comparator()

        /**
         * Pairs the product data with the fragment that asked for the count, and forwards both
         * unchanged.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        /**
         * Returns the same profile directions as openProfile and openAccountScreen.
         */
        fun openLogout(): NavDirections =
            NavigationRoutes.profile()

        fun openProductSummary(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openRegistration(): NavDirections =
            NavigationRoutes.openRegister()

        /**
         * Differs from openAvailabilityTooltip: this takes only a productId and uses the
         * productAvailabilityInDepartments builder.
         */
        fun openProductAvailability(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        /**
         * Forwards to NavigationRoutes.settings, the same builder as openSettings.
         */
        fun openBiometric(): NavDirections =
            NavigationRoutes.settings()

        fun openProductDescription(productId: String): NavDirections =
            NavigationRoutes.openProductDescription(productId)

        /**
         * Takes a data type plus the requesting fragment, whereas openDefaultDataDialog takes only
         * a DefaultDataRoute and uses a different builder.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openSupport(): NavDirections =
            NavigationRoutes.openSupport()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * listEventLocation, campaignId and experienceId are nullable with no defaults, so callers
         * pass null explicitly for any they lack.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        /**
         * Uses NavigationRoutes.shoppingLists, the same builder as openShoppingLists.
         */
        fun openFavorites(): NavDirections =
            NavigationRoutes.shoppingLists()

        /**
         * Forwards to NavigationRoutes.openProductReviews, whereas openProductReview builds a
         * productEvaluation route.
         */
        fun openProductRating(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openAbout(): NavDirections =
            NavigationRoutes.openAbout()

        /**
         * Forwards to the gallery builder NavigationRoutes.openProductGallery.
         */
        fun openProductVideo(productId: String): NavDirections =
            NavigationRoutes.openProductGallery(productId)

        /**
         * The requesting fragment travels with the department id.
         */
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * initialRouteData is typed as the nested ProductVariantsRoutes.ProductVariants.Data, so
         * only that route's data can start this flow.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        /**
         * The caller chooses the view type here; openProductsList is the shortcut that fixes it to
         * Promoted.
         */
        fun openProductsLayout(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        fun openOpeningHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openStores(): NavDirections =
            NavigationRoutes.openStores()

        /**
         * Unlike openDotpayPayment, both parameters here are required and non-null.
         */
        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openTerms(): NavDirections =
            NavigationRoutes.openTerms()

        fun openPrivacy(): NavDirections =
            NavigationRoutes.openPrivacy()

        /**
         * All three arguments are required. Compare openLogin, which takes a RedirectTo and
         * defaults its biometric flag.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openSearch(): NavDirections =
            NavigationRoutes.openSearch()

        /**
         * Forwards to NavigationRoutes.openPrivacyPolicy, a different builder from the
         * NavigationRoutes.openPrivacy that openPrivacy uses.
         */
        fun openCookies(): NavDirections =
            NavigationRoutes.openPrivacyPolicy()
    }
}

/*
 * Gives the presale feature one set of named factory functions for its navigation targets, and
 * each returns NavDirections from a NavigationRoutes builder. No state is held and no call order
 * is needed, because every function is a single delegation expression. Most functions forward
 * their parameters in the order they are declared, and the optional ones carry defaults so call
 * sites can leave them out. Several names share one destination: profile, promotions, comparator,
 * main screen, main menu, stores, help, orders list and product specs directions can each be
 * reached through more than one function.
 */
package pl.velvirix.feature.product.presale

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
 * The private constructor leaves the companion functions as the only entry points. Each one returns
 * the NavigationRoutes directions for its destination unchanged.
 */
class PresaleRoutes private constructor() {
    companion object {
        /**
         * Returns the same main-screen directions as openLanding, so the two can be swapped at
         * call sites.
         */
        fun openMain(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * searchInputTransitionData defaults to null, so a caller with no transition data passes
         * only the query, group id and requesting fragment. All four values go through unchanged
         * and in this order.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * The description comes first in both this signature and the descriptionDialog call. Both
         * are Strings, so swapping them at a call site would still compile but hand over the wrong
         * values.
         */
        fun openNamedItem(
            description: String,
            name: String
        ): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun openFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun openEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        /**
         * openProfile, openAccount and openLogout all return NavigationRoutes.profile(), so each
         * one leads to the same destination.
         */
        fun openProfile(): NavDirections =
            NavigationRoutes.profile()

        fun openWishlist(): NavDirections =
            NavigationRoutes.openWishlist()

        /**
         * Shares NavigationRoutes.ordersList() with openHistory.
         */
        fun openOrders(): NavDirections =
            NavigationRoutes.ordersList()

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        /**
         * openComparison and openCompare both build comparator directions.
         */
        fun openComparison(): NavDirections =
            NavigationRoutes.comparator()

        /**
         * producerWarrantyLengthMonths is a count of months that is passed through unchanged, for
         * example 24 for a two-year warranty. No range check is applied before it is handed on.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openBasket(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * Both Dotpay argument objects default to null, so openDotpayPayment(orderId) on its own
         * forwards (orderId, null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openSettings(): NavDirections =
            NavigationRoutes.settings()

        /**
         * showBiometricPrompt defaults to true, so the flag stays on unless a caller passes false
         * explicitly.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float and is handed over as it is, with no rounding or formatting here.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        /**
         * Both Boolean flags are required and have no defaults, so every caller must choose them.
         * They have the same type and are passed by position, so a caller who swaps them still
         * compiles but sends each value to the other parameter.
         */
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

        fun openAccount(): NavDirections =
            NavigationRoutes.profile()

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        /**
         * The four news functions call NavigationRoutes.news overloads that Kotlin picks by
         * argument count and types: (id), (id, type), (id, type, url), and (type, url) for the
         * list case.
         */
        fun openNews(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        /**
         * [openNewsOfType] allows to specify the news type
         */
        fun openNewsOfType(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        /**
         * [openNewsWithBaseUrl] allows to specify both type and base web url
         */
        fun openNewsWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * No news id is passed here, so the overload that starts with a NewsType is the one
         * chosen.
         */
        fun openNewsListWithBaseUrl(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        /**
         * openHelp and openGuide return the same NavigationRoutes.openHelp() directions.
         */
        fun openHelp(): NavDirections =
            NavigationRoutes.openHelp()

        fun openContact(): NavDirections =
            NavigationRoutes.contact()

        fun openSupport(): NavDirections =
            NavigationRoutes.openSupport()

        /**
         * initialBoxId is an Int passed straight through to boxById, with no lookup or validation
         * here.
         */
        fun openBox(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * Only orderId is required. The status and request type default to null and both Boolean
         * flags to false, so openDotpayRequest(orderId) forwards (orderId, null, null, false,
         * false).
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * Gives the same directions as openStores.
         */
        fun openStore(): NavDirections =
            NavigationRoutes.openStores()

        fun openLanding(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * title and fileName default to null and showTabBar to true, so openWebView(url) forwards
         * (url, null, null, true). This goes to the webPage builder, while openWebPage takes a
         * prebuilt WebModelInitParams and goes to webModel.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openCompare(): NavDirections =
            NavigationRoutes.comparator()

        /**
         * defaultRating is 0 unless given, and both flags default to false. For example,
         * openProductRating(id, 5) forwards (id, 5, false, false).
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation is optional and defaults to null. openProductShare reaches the same
         * product builder with a ProductViewType.Product made from a product id.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers without a coupon must pass
         * null explicitly.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * questionProductId is taken apart from productBasicData and forwarded as its own
         * argument, together with the forHotShot flag.
         */
        fun openProductQuestions(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * Favorites are served by the shopping lists directions from
         * NavigationRoutes.shoppingLists().
         */
        fun openFavorites(): NavDirections =
            NavigationRoutes.shoppingLists()

        /**
         * openProductDetails and openProductSpecs both return the openProductSpecs directions for
         * the given id.
         */
        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable with no default, while isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        fun openLogout(): NavDirections =
            NavigationRoutes.profile()

        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openCheckout(): NavDirections =
            NavigationRoutes.openCheckout()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        /**
         * openMenu and openBrands both lead to the main menu directions.
         */
        fun openMenu(): NavDirections =
            NavigationRoutes.openMainMenu()

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openGuide(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * A product video request is served by the product gallery directions for the same id.
         */
        fun openProductVideo(productId: String): NavDirections =
            NavigationRoutes.openProductGallery(productId)

        /**
         * openDeals, openPromotions and openOffers all return NavigationRoutes.promotions().
         */
        fun openDeals(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * Stock is expressed as product availability across departments, keyed only by productId.
         */
        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openPromotions(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * Unlike openDefaultData, this takes a DefaultDataRoute and calls the defaultDataRoute
         * builder, with no requesting fragment.
         */
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * Named arguments tie each value to its parameter by name. This means the two nullable
         * String ids, campaignId and experienceId, cannot be swapped by position. A renamed
         * parameter in productInBox then fails to compile here instead of quietly shifting values.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.productInBox(
                productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems,
                listEventLocation = listEventLocation,
                campaignId = campaignId,
                experienceId = experienceId
            )

        fun openBrands(): NavDirections =
            NavigationRoutes.openMainMenu()

        fun openProductReport(productId: String): NavDirections =
            NavigationRoutes.contact()

        fun openHistory(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * Wraps productId in ProductViewType.Product and passes only that view type, with no event
         * location argument.
         */
        fun openProductShare(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        /**
         * Both values are plain Strings, with the department name first and the opening hours
         * second. Swapping them would still compile.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openStores(): NavDirections =
            NavigationRoutes.openStores()

        /**
         * Both arguments are required here, unlike openDotpayPayment and openDotpayRequest, whose
         * optional arguments default to null.
         */
        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * Vouchers are reached through the coupons directions.
         */
        fun openVoucher(): NavDirections =
            NavigationRoutes.openCoupons()

        fun openNotificationSettings(): NavDirections =
            NavigationRoutes.notificationsSettings()

        /**
         * Compared with openLogin, this takes an OnLoginBackTo instead of a RedirectTo and has no
         * biometric flag. allowRedirectionResult has no default, so callers must always give it.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openOffers(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * Rewards are reached through the loyalty program directions.
         */
        fun openRewards(): NavDirections =
            NavigationRoutes.openLoyaltyProgram()
    }
}

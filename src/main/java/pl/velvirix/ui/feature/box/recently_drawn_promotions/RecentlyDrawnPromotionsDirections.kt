/*
 * Gathers factory functions that each build a NavDirections for a target screen by passing their
 * arguments unchanged to the matching NavigationRoutes function. The class holds no state and
 * cannot be instantiated, so every call goes through the companion object. Default parameter
 * values are fixed in this file and passed on explicitly, so changing a default here changes what
 * NavigationRoutes receives. Several names lead to the same call: openAuthScreen, openMyAccount
 * and openProfile all return NavigationRoutes.profile().
 */
package pl.velvirix.ui.feature.box.recently_drawn_promotions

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

public class RecentlyDrawnPromotionsDirections private constructor() {
    public companion object {
        /**
         * Returns the same directions as openMyAccount and openProfile, because all three call
         * NavigationRoutes.profile() with no arguments.
         */
        public fun openAuthScreen(): NavDirections = NavigationRoutes.profile()

        /**
         * searchInputTransitionData defaults to null, so a call with only query, groupId and
         * requestingFragment still passes four values to NavigationRoutes.search, the last one
         * null.
         */
        public fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment,
            searchInputTransitionData)

        /**
         * description comes before name here and in the call it makes; both are Strings, so the
         * compiler would not catch the two swapped at a call site.
         */
        public fun openDescriptionDialog(description: String, name: String): NavDirections =
                NavigationRoutes.descriptionDialog(description, name)

        public fun openProductFilter(initialRoute: FilterRoutes): NavDirections =
                NavigationRoutes.filter(initialRoute)

        public fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
                NavigationRoutes.emailRecommendations(data)

        public fun openCart(): NavDirections = NavigationRoutes.openBasket()

        public fun openDeliveryOptions(): NavDirections = NavigationRoutes.ordersList()

        public fun openOrders(): NavDirections = NavigationRoutes.ordersList()

        /**
         * shoppingListId is passed on without any check, so an empty string reaches
         * NavigationRoutes.shoppingList unchanged.
         */
        public fun openShoppingList(shoppingListId: String): NavDirections =
                NavigationRoutes.shoppingList(shoppingListId)

        /**
         * Passes a single starting route to NavigationRoutes; openShoppingListsDialog,
         * openAdditionalServices and openDefaultDataDialog follow the same pattern.
         */
        public fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
                NavigationRoutes.installmentDialog(initialRoute)

        public fun openPaymentMethods(): NavDirections = NavigationRoutes.openPayments()

        /**
         * The three arguments keep their order. producerWarrantyLengthMonths is a plain Int with
         * no range check here, so zero or negative values are passed through unchanged.
         */
        public fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink,
            producerWarrantyLengthMonths)

        public fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
                NavigationRoutes.shoppingListsDialog(initialRoute)

        public fun openFavorites(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * Both payment arguments default to null, so openDotpayPayment(orderId) passes orderId and
         * two nulls to NavigationRoutes.dotpayPayment.
         */
        public fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions,
            dotpayPaymentStatus)

        public fun openNotifications(): NavDirections = NavigationRoutes.notifications()

        /**
         * showBiometricPrompt defaults to true, so openLogin(redirectTo, loginTrigger) passes true
         * for that flag unless the caller passes false.
         */
        public fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float and is passed on without rounding; a price such as 19.99f arrives
         * as the nearest Float value, not as an exact decimal.
         */
        public fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
                NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        public fun openCategory(categoryId: String): NavDirections =
                NavigationRoutes.category(categoryId)

        /**
         * The two Boolean flags are positional in the call to NavigationRoutes.missingConsents, so
         * swapping logoutOnUnacceptedConsents and accountConnected would compile and change which
         * flag gets which value.
         */
        public fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.missingConsents(consentsData,
            logoutOnUnacceptedConsents, accountConnected)

        public fun openWebPage(initParams: WebModelInitParams): NavDirections =
                NavigationRoutes.webModel(initParams)

        public fun openMyAccount(): NavDirections = NavigationRoutes.profile()

        public fun openNewsList(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * openNewsDetails, openNewsByType, openNewsWebPage and openNewsTypeWebPage all call
         * overloads of NavigationRoutes.news. The argument types pick the overload: for example,
         * (String, NewsType) here and (NewsType, String) in openNewsTypeWebPage.
         */
        public fun openNewsDetails(newsId: String): NavDirections =
                NavigationRoutes.news(newsId)

        public fun openNewsByType(newsId: String, newsType: NewsType): NavDirections =
                NavigationRoutes.news(newsId, newsType)

        /**
         * Adding websiteBaseUrl as a third argument selects the three-parameter news overload
         * instead of the one used by openNewsByType.
         */
        public fun openNewsWebPage(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        public fun openNewsTypeWebPage(newsType: NewsType, websiteBaseUrl: String): NavDirections =
                NavigationRoutes.news(newsType, websiteBaseUrl)

        public fun openSettings(): NavDirections = NavigationRoutes.settings()

        /**
         * openHelp, openSupport and openFaq all call NavigationRoutes.openHelp() with no
         * arguments, so they give the same directions.
         */
        public fun openHelp(): NavDirections = NavigationRoutes.openHelp()

        public fun openContact(): NavDirections = NavigationRoutes.contact()

        /**
         * initialBoxId is an Int, unlike most ids in this file, and is passed to
         * NavigationRoutes.boxById without conversion.
         */
        public fun openBoxDetails(initialBoxId: Int): NavDirections =
                NavigationRoutes.boxById(initialBoxId)

        /**
         * Only orderId is required. openDotpayRequest(orderId) therefore passes orderId, two nulls
         * and two false flags, in declaration order.
         */
        public fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus,
            dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * orderId and orderNumber are both Strings, so a call site that swaps them still compiles.
         */
        public fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
                NavigationRoutes.order(orderId, orderNumber)

        public fun openSearch(): NavDirections = NavigationRoutes.ordersList()

        public fun openHome(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * title and fileName default to null and showTabBar defaults to true, so openWebView(url)
         * passes (url, null, null, true) to NavigationRoutes.webPage.
         */
        public fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        public fun openStartPage(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * defaultRating defaults to 0 and both flags default to false. The rating has no range
         * check here, so any Int reaches NavigationRoutes.productEvaluation unchanged.
         */
        public fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating, withCode,
            fromMyComments)

        /**
         * listEventLocation defaults to null; the product-page helpers below call
         * NavigationRoutes.product with only a view type.
         */
        public fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? =
                null): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so a caller with no coupon must pass
         * null explicitly.
         */
        public fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
                NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * All four arguments are required and keep their order; forHotShot has no default, so
         * every caller must pass it.
         */
        public fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.productQuestion(productBasicData, questionData,
            questionProductId, forHotShot)

        public fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
                NavigationRoutes.additionalServices(initialRoute)

        public fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData,
            questionProductId)

        public fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute):
                NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)

        public fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections = NavigationRoutes.productAvailability(productId, availabilityText,
            availabilityTooltip)

        public fun openCheckout(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * Wraps productId in ProductViewType.Product before calling NavigationRoutes.product, so
         * callers do not build the view type themselves.
         */
        public fun openProductDetails(productId: String): NavDirections =
                NavigationRoutes.product(ProductViewType.Product(productId))

        public fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        public fun openProductSpecs(productId: String): NavDirections =
                NavigationRoutes.openProductSpecs(productId)

        public fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
                NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable with no default, while isHotShot defaults to false, so
         * openProductComment(productId, null) passes (productId, null, false).
         */
        public fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)

        public fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

        public fun openProfile(): NavDirections = NavigationRoutes.profile()

        public fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
                NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        /**
         * openLoyalty and openBonus both return NavigationRoutes.openLoyaltyProgram(), so they
         * give the same directions.
         */
        public fun openLoyalty(): NavDirections = NavigationRoutes.openLoyaltyProgram()

        public fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

        public fun openRegistration(): NavDirections = NavigationRoutes.openRegister()

        public fun openProductRating(productId: String): NavDirections =
                NavigationRoutes.openProductReviews(productId)

        public fun openSupport(): NavDirections = NavigationRoutes.openHelp()

        public fun openProductStock(productId: String): NavDirections =
                NavigationRoutes.productAvailabilityInDepartments(productId)

        public fun openFaq(): NavDirections = NavigationRoutes.openHelp()

        public fun openProductSimilar(productId: String): NavDirections =
                NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * requestingFragment is passed on untouched as the last argument, as in openProductCount,
         * openDepartmentDetails, openDepartmentList, openProductVariants and openSearchResults.
         */
        public fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        public fun openPromotions(): NavDirections = NavigationRoutes.promotions()

        public fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
                NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * Five values keep their order. listEventLocation, campaignId and experienceId are
         * nullable with no defaults, so a caller without them must pass three explicit nulls.
         */
        public fun openRolledItem(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = NavigationRoutes.productInBox(productId, isProductInBoxRolledItems,
            listEventLocation, campaignId, experienceId)

        public fun openReturns(): NavDirections = NavigationRoutes.ordersList()

        public fun openProductSellers(productId: String): NavDirections =
                NavigationRoutes.openProductOffers(productId)

        public fun openTerms(): NavDirections = NavigationRoutes.contact()

        public fun openProductBundle(productId: String): NavDirections =
                NavigationRoutes.product(ProductViewType.Product(productId))

        public fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * initialRouteData is typed as the nested ProductVariantsRoutes.ProductVariants.Data, so
         * only data for that route type can be given here.
         */
        public fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.productVariants(initialRouteData,
            requestingFragment)

        public fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment):
                NavDirections = NavigationRoutes.departmentList(requestingFragment)

        public fun openProductsView(viewType: ProductsViewType): NavDirections =
                NavigationRoutes.products(viewType)

        /**
         * departmentName and openingHours are both Strings, so the compiler would not catch them
         * swapped.
         */
        public fun openStoreHours(departmentName: String, openingHours: String): NavDirections =
                NavigationRoutes.departmentHours(departmentName, openingHours)

        public fun openStores(): NavDirections = NavigationRoutes.openStores()

        /**
         * Unlike the optional dotpayPaymentOptions in openDotpayPayment, options here is non-null
         * and required.
         */
        public fun openDotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget:
                DotpayRequestTarget): NavDirections = NavigationRoutes.dotpayTarget(options,
            dotpayRequestTarget)

        public fun openBonus(): NavDirections = NavigationRoutes.openLoyaltyProgram()

        public fun openRecommendations(): NavDirections = NavigationRoutes.promotions()

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin, so every
         * call site must pass it.
         */
        public fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger,
            allowRedirectionResult)

        /**
         * Like every function here, this one builds new directions from NavigationRoutes on each
         * call; this object caches nothing between calls.
         */
        public fun openCompare(): NavDirections = NavigationRoutes.comparator()

        public fun openRecentlyViewed(): NavDirections = NavigationRoutes.openHomePage()
    }
}

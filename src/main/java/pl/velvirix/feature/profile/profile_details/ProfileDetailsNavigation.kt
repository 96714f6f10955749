/*
 * Builds `NavDirections` values for the profile details screen from a single companion object, so
 * callers never create an instance. Seven of the functions build an `ActionOnlyNavDirections` from
 * an action id in `R.id`. The others hand their arguments, unchanged and in the same order, to a
 * `NavigationRoutes` factory. Several differently named functions resolve to the same route, so
 * they open the same destination. No state is kept between calls and no call order is required.
 * Each call returns a fresh value that the caller passes to a `NavController`.
 */
package pl.velvirix.feature.profile.profile_details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import pl.velvirix.R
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

// Navigation directions of the profile details screen; global actions delegate to NavigationRoutes.
class ProfileDetailsNavigation private constructor() {

    /**
     * The companion is named, so callers can write `ProfileDetailsNavigation.openX()` or refer to
     * `NavigationActions` directly. Renaming it breaks callers that use the explicit name.
     */
    companion object NavigationActions {

        /**
         * Resolves to the general profile route, not to a local action.
         */
        fun openMyAccount(): NavDirections {
            return NavigationRoutes.profile()
        }

        fun openForceLogout(): NavDirections {
            // `ActionOnlyNavDirections` carries only the action id and an empty arguments bundle.
            // Navigation succeeds only if that action is reachable from the current destination in
            // the graph; otherwise `NavController` throws `IllegalArgumentException`.
            return ActionOnlyNavDirections(R.id.openForceLogout)
        }

        /**
         * All three values are required and are forwarded to `loginBack`. This differs from
         * `openLoginRedirect`, which uses `login` with a `RedirectTo`.
         */
        fun openLogin(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections {
            return NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }

        fun openWebPage(initParams: WebModelInitParams): NavDirections {
            return NavigationRoutes.webModel(initParams)
        }

        /**
         * With only a url given, the route gets `title` null, `fileName` null and `showTabBar`
         * true. For example, `openWebView("u")` becomes `webPage("u", null, null, true)`.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections {
            return NavigationRoutes.webPage(url, title, fileName, showTabBar)
        }

        /**
         * The four news functions call `NavigationRoutes.news` overloads, chosen by argument count
         * and type. `openNewsList` is the only one without a news id.
         */
        fun openNews(newsId: String): NavDirections {
            return NavigationRoutes.news(newsId)
        }

        fun openNewsType(newsId: String, newsType: NewsType): NavDirections {
            return NavigationRoutes.news(newsId, newsType)
        }

        fun openNewsWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections {
            return NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        }

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.news(newsType, websiteBaseUrl)
        }

        fun openNotifications(): NavDirections {
            return NavigationRoutes.notifications()
        }

        /**
         * Resolves to the shopping lists route, the same one `openFavourites` uses.
         */
        fun openRecentlyViewed(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }

        fun openProductsList(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.products(viewType)
        }

        fun openEditProfile(): NavDirections {
            return ActionOnlyNavDirections(R.id.openEditProfile)
        }

        /**
         * Defaults fill the unspecified flags. For example, `openProductRating("123")` becomes
         * `productEvaluation("123", 0, false, false)`, and `openProductRating("123", 5)` keeps the
         * 5.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
        }

        fun openPromotions(): NavDirections {
            return NavigationRoutes.promotions()
        }

        fun openConsents(): NavDirections {
            return ActionOnlyNavDirections(R.id.openConsents)
        }

        fun openChangeEmail(): NavDirections {
            return ActionOnlyNavDirections(R.id.openChangeEmail)
        }

        fun openChangePassword(): NavDirections {
            return ActionOnlyNavDirections(R.id.openChangePassword)
        }

        /**
         * Delivery addresses open the delivery info route, and payment methods below open the
         * payments route.
         */
        fun openDeliveryAddresses(): NavDirections {
            return NavigationRoutes.openDeliveryInfo()
        }

        fun openPaymentMethods(): NavDirections {
            return NavigationRoutes.openPayments()
        }

        fun openDeleteAccount(): NavDirections {
            return ActionOnlyNavDirections(R.id.openDeleteAccount)
        }

        fun openSettings(): NavDirections {
            return ActionOnlyNavDirections(R.id.openSettings)
        }

        /**
         * `openTaxInfo`, `openReturns` and `openWarranty` all return the help route.
         */
        fun openTaxInfo(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun openPrivacy(): NavDirections {
            return NavigationRoutes.openPrivacy()
        }

        /**
         * `openRegulations` and `openTerms` both return the terms route and produce identical
         * directions.
         */
        fun openRegulations(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        fun openTerms(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        fun openSupport(): NavDirections {
            return NavigationRoutes.contact()
        }

        fun openRegistration(): NavDirections {
            return NavigationRoutes.openRegister()
        }

        /**
         * `openGlobalDestination`, `openHomeScreen`, `openStart`, `openGlobalAction` and
         * `openComments` all return the home page route.
         */
        fun openGlobalDestination(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun openCartSummary(): NavDirections {
            return NavigationRoutes.openCheckout()
        }

        fun openHomeScreen(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun openStart(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun openGlobalAction(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun openCategoriesScreen(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.categories(screenContent)
        }

        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.category(categoryId)
        }

        /**
         * Search history opens the plain search route with no query. Results go through
         * `openSearchResults`.
         */
        fun openSearchHistory(): NavDirections {
            return NavigationRoutes.openSearch()
        }

        /**
         * `searchInputTransitionData` defaults to null, so the search route gets no transition
         * data unless the caller supplies it.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections {
            return NavigationRoutes.search(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData,
            )
        }

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.filter(initialRoute)
        }

        fun openPhoto(photoUrl: String): NavDirections {
            return NavigationRoutes.photo(photoUrl)
        }

        /**
         * The description comes first and the name second in the call to `descriptionDialog`.
         * Swapping the arguments at a call site would compile, because both are strings.
         */
        fun openDepartmentInfo(description: String, name: String): NavDirections {
            return NavigationRoutes.descriptionDialog(description, name)
        }

        fun openEmailRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.emailRecommendations(data)
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.installmentDialog(initialRoute)
        }

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return NavigationRoutes.defaultDataRoute(initialRoute)
        }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return NavigationRoutes.shoppingListsDialog(initialRoute)
        }

        /**
         * Both values are plain strings handed to the route unchanged; this function does no
         * formatting of the opening hours.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections {
            return NavigationRoutes.departmentHours(departmentName, openingHours)
        }

        fun openComparison(): NavDirections {
            return NavigationRoutes.comparator()
        }

        /**
         * A null `promotionCoupon` is passed through as null; this function applies no default
         * coupon.
         */
        fun openPromotionCoupon(productId: String, promotionCoupon: String?): NavDirections {
            return NavigationRoutes.productCoupon(productId, promotionCoupon)
        }

        /**
         * All three strings are required and go in the same order to `productAvailability`.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections {
            return NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        }

        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections {
            return NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        }

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return NavigationRoutes.departmentList(requestingFragment)
        }

        fun openProductReviews(productId: String): NavDirections {
            return NavigationRoutes.openProductReviews(productId)
        }

        /**
         * Returns the home page route rather than `comments()`; the comments route is reached
         * through `openComment`.
         */
        fun openComments(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Builds a request with `dotpayTarget`, while `openDotpayStatus` below uses
         * `dotpayRequest`. The two functions lead to different routes.
         */
        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections {
            return NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        }

        /**
         * The warranty length is an `Int` count of months, forwarded as given without range
         * checks.
         */
        fun openInsuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections {
            return NavigationRoutes.insurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths,
            )
        }

        /**
         * `commentId` may be null. `isHotShot` defaults to false, so `openComment("p", null)`
         * becomes `comments("p", null, false)`.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.comments(productId, commentId, isHotShot)
        }

        /**
         * Returns the promotions route, the same as `openPromotions`.
         */
        fun openCoupons(): NavDirections {
            return NavigationRoutes.promotions()
        }

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.order(orderId, orderNumber)
        }

        fun openReturns(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun openWarranty(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * `openInvoices` and `openOrders` both return the orders list route.
         */
        fun openInvoices(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        fun openBoxes(): NavDirections {
            return NavigationRoutes.box()
        }

        /**
         * Takes an `Int` id to pick one box, while `openBoxes` opens the box route without an id.
         */
        fun openBox(initialBoxId: Int): NavDirections {
            return NavigationRoutes.boxById(initialBoxId)
        }

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections {
            return NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        }

        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.shoppingList(shoppingListId)
        }

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        }

        /**
         * `listEventLocation` defaults to null, so a call with only a view type sends no analytics
         * location.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections {
            return NavigationRoutes.product(viewType, listEventLocation)
        }

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.productCount(productData, requestingFragment)
        }

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return NavigationRoutes.additionalServices(initialRoute)
        }

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        }

        /**
         * Returns the same shopping lists route as `openRecentlyViewed`.
         */
        fun openFavourites(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }

        /**
         * Only the order id is required. For example, `openDotpayStatus("A1")` becomes
         * `dotpayRequest("A1", null, null, false, false)`.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.dotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled,
            )
        }

        /**
         * `openProductDetails` and `openProductSpecs` both call `openProductSpecs` and yield the
         * same directions.
         */
        fun openProductDetails(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        /**
         * Stock opens the route for availability in departments, not `productAvailability`, which
         * needs text and tooltip strings.
         */
        fun openProductStock(productId: String): NavDirections {
            return NavigationRoutes.productAvailabilityInDepartments(productId)
        }

        fun openProductSpecs(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun openProductAlternatives(productId: String): NavDirections {
            // Wraps the id in `ProductViewType.Product` and passes no event location. It returns
            // the same directions as `openProductList(ProductViewType.Product(productId))`.
            return NavigationRoutes.product(ProductViewType.Product(productId), null)
        }

        /**
         * Price opens the product offers route.
         */
        fun openProductPrice(productId: String): NavDirections {
            return NavigationRoutes.openProductOffers(productId)
        }

        /**
         * Summary opens the product description route.
         */
        fun openProductSummary(productId: String): NavDirections {
            return NavigationRoutes.openProductDescription(productId)
        }

        /**
         * The price is a `Float` passed unchanged; no rounding or currency formatting happens
         * here.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections {
            return NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        }

        /**
         * Both payment values default to null. For example, `openOrderPayment("A1")` becomes
         * `dotpayPayment("A1", null, null)`.
         */
        fun openOrderPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections {
            return NavigationRoutes.dotpayPayment(
                orderId,
                dotpayPaymentOptions,
                dotpayPaymentStatus,
            )
        }

        /**
         * The BLIK dialog starts at the given `initialRoute` for that order.
         */
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections {
            return NavigationRoutes.blikPayment(orderId, initialRoute)
        }

        fun openOrders(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        /**
         * `forHotShot` has no default, so every caller must choose it explicitly.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections {
            return NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot,
            )
        }

        /**
         * All five parameters must be passed, although three of them accept null; none have
         * defaults.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections {
            return NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId,
            )
        }

        /**
         * The view type picks the ask or answer mode; the other two values are forwarded
         * unchanged.
         */
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections {
            return NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        }

        fun openAbout(): NavDirections {
            return NavigationRoutes.openAbout()
        }

        /**
         * `showBiometricPrompt` defaults to true, so callers must pass false to skip the prompt.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections {
            return NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        }

        /**
         * Both flags are forwarded unchanged to `missingConsents`.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections {
            return NavigationRoutes.missingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected,
            )
        }
    }
}

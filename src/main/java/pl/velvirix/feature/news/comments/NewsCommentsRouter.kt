/*
 * Builds the navigation target for each screen a news-comments feature can reach, returned as a
 * NavDirections value, the androidx Navigation type that a NavController navigates with. Several
 * function names lead to the same route, so callers can use their own wording while the
 * destination is decided in one place. Nothing is shared between calls and no call order is
 * needed, because each function only builds and returns a value.
 */
package pl.velvirix.feature.news.comments

import pl.velvirix.NavigationRoutes
import androidx.navigation.NavDirections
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
 * Holds no state and cannot be instantiated. Each companion function forwards its arguments
 * unchanged and in the same order to pl.velvirix.NavigationRoutes and returns that call's result, so
 * the only logic of its own is the default parameter values below.
 */
class NewsCommentsRouter private constructor() {

    /**
     * The members live on the companion, so callers reach them as NewsCommentsRouter.openX(...)
     * without an instance, which the private constructor rules out anyway.
     */
    companion object {

        /**
         * The account entry maps to the profile route, and no login check happens here.
         */
        fun openMyAccount(): NavDirections {
            return NavigationRoutes.profile()
        }

        /**
         * searchInputTransitionData defaults to null, so callers with no transition data can leave
         * it out; null is then passed on as the fourth argument.
         */
        fun openSearch(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections {
            return NavigationRoutes.search(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )
        }

        /**
         * Order matters here: description comes first and name second, matching descriptionDialog.
         * Both are Strings, so a call site that swaps them still compiles.
         */
        fun openDescription(description: String, name: String): NavDirections {
            return NavigationRoutes.descriptionDialog(description, name)
        }

        /**
         * The FilterRoutes value is passed through unchanged as the route's initial route, with no
         * check.
         */
        fun openFilter(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.filter(initialRoute)
        }

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.emailRecommendations(data)
        }

        /**
         * Same destination as openStart, since both call openHomePage(). Changing one without the
         * other would make them diverge.
         */
        fun openHome(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Separate from openAccountSettings, which builds NavigationRoutes.openAccountSettings()
         * instead.
         */
        fun openSettings(): NavDirections {
            return NavigationRoutes.settings()
        }

        /**
         * Same as openBasket, since both return openBasket().
         */
        fun openCart(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        /**
         * The id goes straight into the route, and empty or unknown ids are not checked here.
         */
        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.shoppingList(shoppingListId)
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.installmentDialog(initialRoute)
        }

        /**
         * openWishlist and openFavorites both return the shoppingLists() overview, not a single
         * list; openShoppingList opens one list by id.
         */
        fun openWishlist(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }

        /**
         * producerWarrantyLengthMonths is a plain Int with no range check, so zero or negative
         * values reach the route as given.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections {
            return NavigationRoutes.insurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )
        }

        /**
         * Builds the shoppingListsDialog route, which is a different destination from the
         * shoppingLists() route used by openWishlist.
         */
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return NavigationRoutes.shoppingListsDialog(initialRoute)
        }

        /**
         * openOrders, openOrderHistory and openDeliveries all return ordersList(), so all three
         * entries land on the same screen.
         */
        fun openOrders(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        /**
         * Only orderId is required and both Dotpay values default to null. For example,
         * openDotpayPayment("A1") passes ("A1", null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections {
            return NavigationRoutes.dotpayPayment(
                orderId,
                dotpayPaymentOptions,
                dotpayPaymentStatus
            )
        }

        /**
         * Same route as openOrders.
         */
        fun openOrderHistory(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        /**
         * showBiometricPrompt defaults to true, so a caller must pass false explicitly to turn it
         * off. The three arguments keep their order in the login call.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections {
            return NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        }

        /**
         * orderPrice is a Float and is forwarded without rounding or formatting.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        }

        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.category(categoryId)
        }

        /**
         * Two Booleans sit side by side after the data, and the call keeps
         * logoutOnUnacceptedConsents before accountConnected. A call site that swaps them would
         * still compile.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections {
            return NavigationRoutes.missingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )
        }

        /**
         * Builds the webModel route from init params, unlike openWebView, which builds the webPage
         * route from a URL and optional fields.
         */
        fun openWebPage(initParams: WebModelInitParams): NavDirections {
            return NavigationRoutes.webModel(initParams)
        }

        fun openNotifications(): NavDirections {
            return NavigationRoutes.notifications()
        }

        /**
         * The menu entry maps to the group route.
         */
        fun openMenu(): NavDirections {
            return NavigationRoutes.group()
        }

        /**
         * The four news functions call different NavigationRoutes.news overloads: this one with
         * the id only, openNewsDetails with id and type, openNewsDetailsWeb with id, type and base
         * URL, and openNewsList with type and base URL. The argument types decide the overload at
         * compile time.
         */
        fun openNews(newsId: String): NavDirections {
            return NavigationRoutes.news(newsId)
        }

        fun openNewsDetails(newsId: String, newsType: NewsType): NavDirections {
            return NavigationRoutes.news(newsId, newsType)
        }

        /**
         * The base URL is forwarded as given and is neither joined to newsId nor checked here.
         */
        fun openNewsDetailsWeb(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        }

        /**
         * This is the only news function without an id, so it builds the list route rather than a
         * single item.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.news(newsType, websiteBaseUrl)
        }

        /**
         * Same as openContact, since both return contact().
         */
        fun openSupport(): NavDirections {
            return NavigationRoutes.contact()
        }

        /**
         * openLegal returns this same terms route.
         */
        fun openTerms(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        fun openPrivacy(): NavDirections {
            return NavigationRoutes.openPrivacy()
        }

        /**
         * initialBoxId is an Int, unlike most ids here, which are Strings, and it reaches boxById
         * without a range check.
         */
        fun openBox(initialBoxId: Int): NavDirections {
            return NavigationRoutes.boxById(initialBoxId)
        }

        /**
         * Only orderId is required; the Dotpay values default to null and both flags to false. For
         * example, openDotpayRequest("A1") passes ("A1", null, null, false, false).
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections {
            return NavigationRoutes.dotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )
        }

        /**
         * Both the order id and the order number are Strings, so the call must keep id first and
         * number second.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.order(orderId, orderNumber)
        }

        /**
         * openOffers returns this same promotions() route.
         */
        fun openPromotions(): NavDirections {
            return NavigationRoutes.promotions()
        }

        /**
         * Same as openHome.
         */
        fun openStart(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Only url is required; title and fileName default to null and showTabBar to true. For
         * example, openWebView(u) passes (u, null, null, true).
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections {
            return NavigationRoutes.webPage(url, title, fileName, showTabBar)
        }

        fun openBasket(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        /**
         * defaultRating defaults to 0 and has no range check, while withCode and fromMyComments
         * default to false. So openProductReview(id) passes (id, 0, false, false).
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections {
            return NavigationRoutes.productEvaluation(
                productId,
                defaultRating,
                withCode,
                fromMyComments
            )
        }

        /**
         * listEventLocation defaults to null, and this builds the same product route that
         * openProductTerms uses.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections {
            return NavigationRoutes.product(viewType, listEventLocation)
        }

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openProductCoupon(productId: String, promotionCoupon: String?): NavDirections {
            return NavigationRoutes.productCoupon(productId, promotionCoupon)
        }

        /**
         * forHotShot has no default here, unlike isHotShot in openComments.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections {
            return NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )
        }

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return NavigationRoutes.additionalServices(initialRoute)
        }

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections {
            return NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        }

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections {
            return NavigationRoutes.blikPayment(orderId, initialRoute)
        }

        /**
         * Takes availability text and tooltip already prepared by the caller. openProductStock
         * instead sends only an id to productAvailabilityInDepartments.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections {
            return NavigationRoutes.productAvailability(
                productId,
                availabilityText,
                availabilityTooltip
            )
        }

        /**
         * Same orders-list route as openOrders, not the delivery info that openDelivery builds.
         */
        fun openDeliveries(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        /**
         * openProductInfo and openProductDetails both return this same openProductSpecs route for
         * the given id.
         */
        fun openProductSpecs(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections {
            return NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        }

        fun openProductGallery(productId: String): NavDirections {
            return NavigationRoutes.openProductGallery(productId)
        }

        fun openCategoriesScreen(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.categories(screenContent)
        }

        /**
         * commentId is nullable with no default, so it must always be given; isHotShot defaults to
         * false. For example, openComments(id, null) passes (id, null, false).
         */
        fun openComments(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections {
            return NavigationRoutes.comments(productId, commentId, isHotShot)
        }

        /**
         * Opens a photo from its URL alone, while openProductPhoto also takes the product id.
         */
        fun openPhoto(photoUrl: String): NavDirections {
            return NavigationRoutes.photo(photoUrl)
        }

        /**
         * openWarranty returns this same openHelp() route.
         */
        fun openHelp(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections {
            return NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }

        /**
         * Same as openWishlist.
         */
        fun openFavorites(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections {
            return NavigationRoutes.productCount(productData, requestingFragment)
        }

        fun openLegal(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        fun openProductInfo(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun openContact(): NavDirections {
            return NavigationRoutes.contact()
        }

        fun openProductDetails(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun openAbout(): NavDirections {
            return NavigationRoutes.openAbout()
        }

        fun openProductStock(productId: String): NavDirections {
            return NavigationRoutes.productAvailabilityInDepartments(productId)
        }

        /**
         * This takes a type and a requesting fragment and calls defaultData. openDefaultDataRoute
         * instead passes only a DefaultDataRoute to defaultDataRoute.
         */
        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections {
            return NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        }

        /**
         * Takes no query and calls openSearch(), which is a different route from the search(...)
         * call built by openSearch above.
         */
        fun openSearchHome(): NavDirections {
            return NavigationRoutes.openSearch()
        }

        fun openDefaultDataRoute(initialRoute: DefaultDataRoute): NavDirections {
            return NavigationRoutes.defaultDataRoute(initialRoute)
        }

        /**
         * All five arguments are required, including the nullable ones, and they reach
         * productInBox in the order declared.
         */
        fun openProductRolled(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections {
            return NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        }

        /**
         * Goes to the help route, the same as openHelp.
         */
        fun openWarranty(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * This function builds a value of its own: it wraps productId in ProductViewType.Product
         * and passes null for the event location. The result matches
         * openProductList(ProductViewType.Product(productId)).
         */
        fun openProductTerms(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId), null)
        }

        fun openPayments(): NavDirections {
            return NavigationRoutes.openPayments()
        }

        fun openProductDelivery(productId: String): NavDirections {
            return NavigationRoutes.productShipments(productId)
        }

        fun openDepartment(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        }

        /**
         * initialRouteData is typed as the Data nested in ProductVariantsRoutes.ProductVariants,
         * so only that route's data fits.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        }

        fun openDepartments(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return NavigationRoutes.departmentList(requestingFragment)
        }

        /**
         * Uses the products route with a ProductsViewType, which differs from openProductList's
         * product route with a ProductViewType.
         */
        fun openProducts(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.products(viewType)
        }

        /**
         * Opening hours arrive as a single String and are not parsed here.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections {
            return NavigationRoutes.departmentHours(departmentName, openingHours)
        }

        fun openStores(): NavDirections {
            return NavigationRoutes.openStores()
        }

        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections {
            return NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        }

        fun openAccountSettings(): NavDirections {
            return NavigationRoutes.openAccountSettings()
        }

        /**
         * Builds openDeliveryInfo(), not the orders list that openDeliveries returns.
         */
        fun openDelivery(): NavDirections {
            return NavigationRoutes.openDeliveryInfo()
        }

        /**
         * Unlike openLogin, this takes an OnLoginBackTo target and has no biometric flag.
         * allowRedirectionResult has no default.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections {
            return NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }

        fun openOffers(): NavDirections {
            return NavigationRoutes.promotions()
        }

        /**
         * Calls openRegister() with no arguments, so no redirect target is passed.
         */
        fun openRegistration(): NavDirections {
            return NavigationRoutes.openRegister()
        }

    }
}

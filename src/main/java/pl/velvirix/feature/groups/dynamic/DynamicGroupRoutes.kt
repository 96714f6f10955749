/*
 * Turns each navigation request from the dynamic group feature into a NavDirections value by
 * forwarding its arguments, in the same order, to a NavigationRoutes factory. The private
 * constructor leaves the companion object as the only entry point, so callers write
 * DynamicGroupRoutes.openX(...). Several differently named entries share one target, and a few add
 * fixed arguments, such as a view type or a news type, before forwarding. The class keeps no state
 * of its own, so calls can be made in any order.
 */
package pl.velvirix.feature.groups.dynamic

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

// Navigation directions reachable from the dynamic group screen; each delegates to the global routes.
class DynamicGroupRoutes private constructor() {
    /**
     * All members live here, so they are called on the class name without an instance.
     */
    companion object {
        /**
         * Yields the main-screen direction; openMain returns the same one, so changing one target
         * does not change the other.
         */
        fun openStartScreen(
        ): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * Forwards query and groupId unchanged; searchInputTransitionData defaults to null, so
         * callers without transition data can omit it.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections =
            NavigationRoutes.search(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData,
            )

        /**
         * Description comes before name, matching descriptionDialog; both are String, so swapped
         * arguments would still compile.
         */
        fun openNameDescriptionDialog(
            description: String,
            name: String,
        ): NavDirections =
            NavigationRoutes.descriptionDialog(
                description,
                name,
            )

        /**
         * The initialRoute picks the filter screen to start on and is passed through without
         * checks.
         */
        fun openProductFilter(
            initialRoute: FilterRoutes,
        ): NavDirections =
            NavigationRoutes.filter(
                initialRoute,
            )

        /**
         * Forwards the recommendation data to the email recommendations route without validating
         * it.
         */
        fun openSendRecommendations(
            data: SendEmailRecommendationsData,
        ): NavDirections =
            NavigationRoutes.emailRecommendations(
                data,
            )

        /**
         * Takes no count; the comparator route gets no arguments from here.
         */
        fun openCompareList(
        ): NavDirections =
            NavigationRoutes.comparator()

        /**
         * One of three basket entries, along with openBasket and openCart; all three call
         * openBasket.
         */
        fun openShoppingCart(
        ): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * Leads to the profile route, as do openLogout and openConsents; none of the three passes
         * an argument that tells them apart.
         */
        fun openMyAccount(
        ): NavDirections =
            NavigationRoutes.profile()

        /**
         * The shoppingListId is forwarded unchecked, so an empty or unknown id reaches the route
         * as given.
         */
        fun openShoppingList(
            shoppingListId: String,
        ): NavDirections =
            NavigationRoutes.shoppingList(
                shoppingListId,
            )

        /**
         * Starts the installment dialog at the given route.
         */
        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute,
        ): NavDirections =
            NavigationRoutes.installmentDialog(
                initialRoute,
            )

        /**
         * Shares ordersList with openPaymentHistory and openOrderHistory.
         */
        fun openOrders(
        ): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * producerWarrantyLengthMonths counts months, e.g. 24 for two years, and follows the
         * variant and document link.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections =
            NavigationRoutes.insurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths,
            )

        /**
         * Starts the shopping lists dialog at the given route.
         */
        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ): NavDirections =
            NavigationRoutes.shoppingListsDialog(
                initialRoute,
            )

        /**
         * Yields the notifications direction with no arguments.
         */
        fun openNotifications(
        ): NavDirections =
            NavigationRoutes.notifications()

        /**
         * Options and status both default to null, so openDotpayPayment(orderId) alone is a valid
         * call.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections =
            NavigationRoutes.dotpayPayment(
                orderId,
                dotpayPaymentOptions,
                dotpayPaymentStatus,
            )

        /**
         * Returns ordersList, the same direction as openOrders and openOrderHistory.
         */
        fun openPaymentHistory(
        ): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * showBiometricPrompt defaults to true, so callers must pass false explicitly to turn it
         * off.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections =
            NavigationRoutes.login(
                redirectTo,
                loginTrigger,
                showBiometricPrompt,
            )

        /**
         * orderPrice is a Float forwarded as is; no rounding happens here.
         */
        fun openBankTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections =
            NavigationRoutes.orderTransfer(
                orderPrice,
                orderTransferTitle,
            )

        /**
         * Forwards the category id unchanged.
         */
        fun openCategory(
            categoryId: String,
        ): NavDirections =
            NavigationRoutes.category(
                categoryId,
            )

        /**
         * Both flags are required Booleans with no defaults, so every call site must state each
         * one.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections =
            NavigationRoutes.missingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected,
            )

        /**
         * Uses the webModel route with prepared init params, unlike openWebView, which builds its
         * route from a url and optional fields.
         */
        fun openWebPage(
            initParams: WebModelInitParams,
        ): NavDirections =
            NavigationRoutes.webModel(
                initParams,
            )

        /**
         * Yields the my-comments direction with no arguments.
         */
        fun openMyComments(
        ): NavDirections =
            NavigationRoutes.myComments()

        /**
         * The only news entry with no arguments: it fixes NewsType.News and a hard-coded website
         * base URL, so changing that address means editing this line.
         */
        fun openNewsList(
        ): NavDirections =
            NavigationRoutes.news(NewsType.News, "https://www.shop.example/aktualnosci/")

        /**
         * Calls the id-only news overload; Kotlin picks the overload at compile time from the
         * argument types.
         */
        fun openNewsDetails(
            newsId: String,
        ): NavDirections =
            NavigationRoutes.news(
                newsId,
            )

        /**
         * Calls the news overload that takes an id and a type.
         */
        fun openNewsByType(
            newsId: String,
            newsType: NewsType,
        ): NavDirections =
            NavigationRoutes.news(
                newsId,
                newsType,
            )

        /**
         * Calls the fullest news overload: id, type and base URL.
         */
        fun openNewsWebDetails(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections =
            NavigationRoutes.news(
                newsId,
                newsType,
                websiteBaseUrl,
            )

        /**
         * Type and base URL without an id; openNewsList calls this same overload with both values
         * fixed.
         */
        fun openNewsWebByType(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections =
            NavigationRoutes.news(
                newsType,
                websiteBaseUrl,
            )

        /**
         * Yields the settings direction.
         */
        fun openSettings(
        ): NavDirections =
            NavigationRoutes.settings()

        /**
         * Shares NavigationRoutes.openHelp with openGuarantee.
         */
        fun openHelp(
        ): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * Yields the contact direction.
         */
        fun openContact(
        ): NavDirections =
            NavigationRoutes.contact()

        /**
         * Takes an Int box id, unlike most routes here, which take String ids.
         */
        fun openBox(
            initialBoxId: Int,
        ): NavDirections =
            NavigationRoutes.boxById(
                initialBoxId,
            )

        /**
         * Only orderId is required; status and type default to null and both Booleans to false, so
         * openDotpayRequest(orderId) sends every default.
         */
        fun openDotpayRequest(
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
                tPayCancelled,
            )

        /**
         * Both id and number are String, so swapping them would compile unnoticed.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String,
        ): NavDirections =
            NavigationRoutes.order(
                orderId,
                orderNumber,
            )

        /**
         * Yields the delivery info direction.
         */
        fun openDeliveryInfo(
        ): NavDirections =
            NavigationRoutes.openDeliveryInfo()

        /**
         * Same direction as openStartScreen.
         */
        fun openMain(
        ): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * Only url is required; title and fileName default to null and showTabBar to true.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections =
            NavigationRoutes.webPage(
                url,
                title,
                fileName,
                showTabBar,
            )

        /**
         * Same basket direction as openShoppingCart and openCart.
         */
        fun openBasket(
        ): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * defaultRating defaults to 0 and both flags to false; e.g. openProductRating(id, 5)
         * passes 5 with both flags false.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections =
            NavigationRoutes.productEvaluation(
                productId,
                defaultRating,
                withCode,
                fromMyComments,
            )

        /**
         * listEventLocation defaults to null when omitted.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections =
            NavigationRoutes.product(
                viewType,
                listEventLocation,
            )

        /**
         * promotionCoupon is nullable but has no default, so callers pass null explicitly.
         */
        fun openPromotionCoupon(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections =
            NavigationRoutes.productCoupon(
                productId,
                promotionCoupon,
            )

        /**
         * questionProductId travels separately from productBasicData, and forHotShot has no
         * default.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections =
            NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot,
            )

        /**
         * Starts the additional services flow at the given route.
         */
        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections =
            NavigationRoutes.additionalServices(
                initialRoute,
            )

        /**
         * Takes the same productBasicData and questionProductId pair as openProductQuestion, with
         * viewType first.
         */
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections =
            NavigationRoutes.askOrAnswer(
                viewType,
                productBasicData,
                questionProductId,
            )

        /**
         * Starts the BLIK dialog for the order at the given route.
         */
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections =
            NavigationRoutes.blikPayment(
                orderId,
                initialRoute,
            )

        /**
         * Passes the availability text, then the tooltip, after the product id.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections =
            NavigationRoutes.productAvailability(
                productId,
                availabilityText,
                availabilityTooltip,
            )

        /**
         * Fixes ProductsViewType.LastWatched; openProductsList reaches the same route with any
         * view type.
         */
        fun openLastVisited(
        ): NavDirections =
            NavigationRoutes.products(ProductsViewType.LastWatched)

        /**
         * Same direction as openProductReviews.
         */
        fun openProductComments(
            productId: String,
        ): NavDirections =
            NavigationRoutes.openProductReviews(
                productId,
            )

        /**
         * Origin comes first and target second, as boxWarning expects.
         */
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections =
            NavigationRoutes.boxWarning(
                requestOrigin,
                requestTarget,
            )

        /**
         * openProductDetails returns this same direction.
         */
        fun openProductSpecs(
            productId: String,
        ): NavDirections =
            NavigationRoutes.openProductSpecs(
                productId,
            )

        /**
         * Forwards the categories content unchanged.
         */
        fun openCategoriesScreen(
            screenContent: CategoriesScreenContent,
        ): NavDirections =
            NavigationRoutes.categories(
                screenContent,
            )

        /**
         * commentId is nullable with no default; isHotShot defaults to false.
         */
        fun openCommentDetails(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections =
            NavigationRoutes.comments(
                productId,
                commentId,
                isHotShot,
            )

        /**
         * Forwards the photo URL unchanged.
         */
        fun openPhotoViewer(
            photoUrl: String,
        ): NavDirections =
            NavigationRoutes.photo(
                photoUrl,
            )

        /**
         * Calls shoppingLists with no argument, unlike openShoppingList, which needs an id.
         */
        fun openFavorites(
        ): NavDirections =
            NavigationRoutes.shoppingLists()

        /**
         * Passes the product id, then the photo to show first.
         */
        fun openProductPhoto(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections =
            NavigationRoutes.productPhoto(
                productId,
                initialPhotoUrl,
            )

        /**
         * Third entry to the basket direction.
         */
        fun openCart(
        ): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * Forwards product data and the requesting fragment unchanged.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productCount(
                productData,
                requestingFragment,
            )

        /**
         * Returns the profile direction; no logout call is made here.
         */
        fun openLogout(
        ): NavDirections =
            NavigationRoutes.profile()

        /**
         * Returns the product specs direction, the same one openProductSpecs builds.
         */
        fun openProductDetails(
            productId: String,
        ): NavDirections =
            NavigationRoutes.openProductSpecs(
                productId,
            )

        /**
         * Same ordersList direction as openOrders.
         */
        fun openOrderHistory(
        ): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * Wraps the id in ProductViewType.Product and calls product with that view type alone;
         * openProductAccessories builds the identical value.
         */
        fun openProductAlternatives(
            productId: String,
        ): NavDirections =
            NavigationRoutes.product(
                ProductViewType.Product(productId),
            )

        /**
         * Yields the search history direction.
         */
        fun openSearchHistory(
        ): NavDirections =
            NavigationRoutes.openSearchHistory()

        /**
         * Identical to openProductAlternatives.
         */
        fun openProductAccessories(
            productId: String,
        ): NavDirections =
            NavigationRoutes.product(
                ProductViewType.Product(productId),
            )

        /**
         * Forwards the data type and requesting fragment unchanged.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections =
            NavigationRoutes.defaultData(
                defaultDataType,
                requestingFragment,
            )

        /**
         * Yields the promotions direction.
         */
        fun openPromotions(
        ): NavDirections =
            NavigationRoutes.promotions()

        /**
         * Starts the default data dialog at the given route.
         */
        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ): NavDirections =
            NavigationRoutes.defaultDataRoute(
                initialRoute,
            )

        /**
         * All five arguments are required; campaignId and experienceId are nullable but must still
         * be passed.
         */
        fun openProductInBox(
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
                experienceId,
            )

        /**
         * Calls NavigationRoutes.openAbout.
         */
        fun openAboutUs(
        ): NavDirections =
            NavigationRoutes.openAbout()

        /**
         * Same direction as openProductComments.
         */
        fun openProductReviews(
            productId: String,
        ): NavDirections =
            NavigationRoutes.openProductReviews(
                productId,
            )

        /**
         * Returns the help direction, shared with openHelp.
         */
        fun openGuarantee(
        ): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * Uses the product gallery route.
         */
        fun openProductVideo(
            productId: String,
        ): NavDirections =
            NavigationRoutes.openProductGallery(
                productId,
            )

        /**
         * Forwards the department id and requesting fragment unchanged.
         */
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.departmentDetails(
                departmentId,
                requestingFragment,
            )

        /**
         * initialRouteData is the Data type nested in ProductVariantsRoutes.ProductVariants.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productVariants(
                initialRouteData,
                requestingFragment,
            )

        /**
         * Forwards the requesting fragment unchanged.
         */
        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment,
        ): NavDirections =
            NavigationRoutes.departmentList(
                requestingFragment,
            )

        /**
         * Takes any ProductsViewType, unlike openLastVisited, which fixes one.
         */
        fun openProductsList(
            viewType: ProductsViewType,
        ): NavDirections =
            NavigationRoutes.products(
                viewType,
            )

        /**
         * Opening hours arrive as a single String after the department name.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ): NavDirections =
            NavigationRoutes.departmentHours(
                departmentName,
                openingHours,
            )

        /**
         * Yields the stores direction.
         */
        fun openStores(
        ): NavDirections =
            NavigationRoutes.openStores()

        /**
         * Options first, request target second.
         */
        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections =
            NavigationRoutes.dotpayTarget(
                options,
                dotpayRequestTarget,
            )

        /**
         * Yields the support direction.
         */
        fun openSupport(
        ): NavDirections =
            NavigationRoutes.openSupport()

        /**
         * Yields the wishlist direction.
         */
        fun openWishlist(
        ): NavDirections =
            NavigationRoutes.openWishlist()

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections =
            NavigationRoutes.loginBack(
                onLoginBackTo,
                loginTrigger,
                allowRedirectionResult,
            )

        /**
         * Calls NavigationRoutes.openRegister.
         */
        fun openRegistration(
        ): NavDirections =
            NavigationRoutes.openRegister()

        /**
         * Returns the profile direction, as openMyAccount and openLogout do.
         */
        fun openConsents(
        ): NavDirections =
            NavigationRoutes.profile()
    }
}

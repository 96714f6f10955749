/*
 * Turns navigation requests into NavDirections: each companion function takes the arguments one
 * destination needs and returns what the matching NavigationRoutes function builds, for the caller
 * to navigate with. Most functions only forward their arguments. productCollections and
 * productPrice are the exceptions: each wraps the product id in ProductViewType.Product first.
 * Several functions share one NavigationRoutes target, so changing that target changes every
 * function that forwards to it. Defaults declared here (null, false, true, 0) are always passed on
 * explicitly, so they, not any defaults in NavigationRoutes, decide what an omitted argument
 * becomes.
 */
package pl.velvirix.feature.product.esd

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
 * Facade providing access to navigation routes through [NavigationRoutes].
 */
public class EsdRoutes private constructor() {
    /**
     * All routes live in the companion object, and the private constructor means the class is
     * never instantiated. Every function returns the NavigationRoutes directions for its
     * destination, so this facade holds no state.
     */
    public companion object {
        /**
         * Uses the same NavigationRoutes.profile() destination as guestScreen, so both names open
         * one screen; pointing either one elsewhere splits them.
         */
        public fun accountScreen(): NavDirections = NavigationRoutes.profile()

        public fun aboutScreen(): NavDirections = NavigationRoutes.openAbout()

        public fun addressesScreen(): NavDirections = NavigationRoutes.openAddressList()

        /**
         * The URL is forwarded unchanged; productPhoto is the variant that also carries a product
         * id.
         */
        public fun photo(photoUrl: String): NavDirections = NavigationRoutes.photo(
            photoUrl
        )

        /**
         * Forwards to productAvailabilityInDepartments, which needs only the id;
         * productAvailability below is the route that also takes text and tooltip strings.
         */
        public fun productStock(productId: String): NavDirections = NavigationRoutes.productAvailabilityInDepartments(
            productId
        )

        public fun cartScreen(): NavDirections = NavigationRoutes.openBasket()

        public fun checkoutScreen(): NavDirections = NavigationRoutes.openCheckout()

        /**
         * All four arguments are passed by name, so reordering the parameters of
         * NavigationRoutes.productQuestion cannot silently swap them. questionProductId travels
         * separately from productBasicData, and forHotShot has no default, so every caller must
         * choose it.
         */
        public fun productQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.productQuestion(
            productBasicData = productBasicData,
            questionData = questionData,
            questionProductId = questionProductId,
            forHotShot = forHotShot,
        )

        public fun couponsScreen(): NavDirections = NavigationRoutes.openCoupons()

        /**
         * Targets NavigationRoutes.productCoupon; a null promotionCoupon is passed through as
         * null, leaving its handling to that destination.
         */
        public fun productPromotion(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections = NavigationRoutes.productCoupon(
            productId = productId,
            promotionCoupon = promotionCoupon,
        )

        public fun promotionsScreen(): NavDirections = NavigationRoutes.promotions()

        public fun shoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(
            shoppingListId
        )

        /**
         * wishlistScreen and favoritesScreen both return shoppingLists(), while shoppingList(id)
         * above opens a single list by its id.
         */
        public fun wishlistScreen(): NavDirections = NavigationRoutes.shoppingLists()

        public fun supportScreen(): NavDirections = NavigationRoutes.openSupport()

        /**
         * Only orderId is required; with every default the route gets a null status, a null
         * request type and both flags false. It calls NavigationRoutes.dotpayRequest, whereas this
         * class's own dotpayRequest function calls dotpayTarget.
         */
        public fun dotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = NavigationRoutes.dotpayRequest(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled,
        )

        public fun boxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = NavigationRoutes.boxWarning(
            requestOrigin = requestOrigin,
            requestTarget = requestTarget,
        )

        /**
         * Both Strings are passed by name, so the id and the initial photo URL cannot be swapped
         * by a parameter reorder in NavigationRoutes.
         */
        public fun productPhoto(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections = NavigationRoutes.productPhoto(
            productId = productId,
            initialPhotoUrl = initialPhotoUrl,
        )

        /**
         * deliveriesScreen, historyScreen and ordersScreen all forward to ordersList(), so the
         * three names open one destination.
         */
        public fun deliveriesScreen(): NavDirections = NavigationRoutes.ordersList()

        public fun newsletterScreen(): NavDirections = NavigationRoutes.openNewsletterDescriptionDialog()

        /**
         * Both arguments are Strings passed by position, so swapping name and hours still
         * compiles; keep this order matching NavigationRoutes.departmentHours.
         */
        public fun departmentHours(departmentName: String, openingHours: String): NavDirections = NavigationRoutes.departmentHours(departmentName, openingHours)

        public fun additionalServices(initialRoute: AdditionalServicesRoute): NavDirections = NavigationRoutes.additionalServices(initialRoute)

        /**
         * Neither flag has a default here, so every caller must decide both logout and
         * account-connected behaviour; they are forwarded by name unchanged.
         */
        public fun missingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.missingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected,
        )

        public fun departmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = NavigationRoutes.departmentList(requestingFragment)

        public fun webModel(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)

        /**
         * Both arguments are required; there is no default start route for this dialog.
         */
        public fun blikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections = NavigationRoutes.blikPayment(
            orderId = orderId,
            initialRoute = initialRoute,
        )

        /**
         * producerWarrantyLengthMonths is forwarded as given with no range check here, so zero or
         * negative values reach the destination unchanged.
         */
        public fun insuranceDialog(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.insurance(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths,
        )

        public fun departmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment,
        )

        public fun productsScreen(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(viewType)

        public fun homeScreen(): NavDirections = NavigationRoutes.openMainScreen()

        public fun historyScreen(): NavDirections = NavigationRoutes.ordersList()

        /**
         * showBiometricPrompt defaults to true, so callers that leave it out send true; they must
         * pass false explicitly to turn it off.
         */
        public fun loginScreen(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.login(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt,
        )

        /**
         * Unlike loginScreen, this has no biometric flag, and allowRedirectionResult has no
         * default, so every caller chooses it.
         */
        public fun loginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = NavigationRoutes.loginBack(
            onLoginBackTo = onLoginBackTo,
            loginTrigger = loginTrigger,
            allowRedirectionResult = allowRedirectionResult,
        )

        public fun shoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = NavigationRoutes.shoppingListsDialog(initialRoute)

        /**
         * Same profile() destination as accountScreen.
         */
        public fun guestScreen(): NavDirections = NavigationRoutes.profile()

        /**
         * newsItem, newsItemOnWebsite, newsList and newsDetails all build NavigationRoutes.news,
         * each from a different subset of newsId, newsType and websiteBaseUrl; whatever a function
         * leaves out is left to NavigationRoutes.news.
         */
        public fun newsItem(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.news(newsId, newsType)

        /**
         * All three Strings are forwarded unchanged by name; nothing here checks for empty text or
         * tooltip.
         */
        public fun productAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections = NavigationRoutes.productAvailability(
            productId = productId,
            availabilityText = availabilityText,
            availabilityTooltip = availabilityTooltip,
        )

        public fun sendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections = NavigationRoutes.emailRecommendations(data)

        public fun paymentsScreen(): NavDirections = NavigationRoutes.openPayments()

        public fun notificationsScreen(): NavDirections = NavigationRoutes.notifications()

        public fun contactScreen(): NavDirections = NavigationRoutes.contact()

        /**
         * orderPrice is a Float passed as is, with no rounding or formatting, followed by the
         * title by position.
         */
        public fun orderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        /**
         * Calls NavigationRoutes.dotpayPayment; with both defaults the route starts with null
         * options and a null status.
         */
        public fun orderPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.dotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus,
        )

        /**
         * Same as newsItem plus websiteBaseUrl, all passed by name.
         */
        public fun newsItemOnWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.news(
            newsId = newsId,
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl,
        )

        public fun productEmailDeliverDescriptionScreen(): NavDirections = NavigationRoutes.openDeliveryInfo()

        /**
         * Forwards to dotpayTarget, not to NavigationRoutes.dotpayRequest; that one is reached
         * through dotpayResult.
         */
        public fun dotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = NavigationRoutes.dotpayTarget(
            options = options,
            dotpayRequestTarget = dotpayRequestTarget,
        )

        public fun menuScreen(): NavDirections = NavigationRoutes.openMainMenu()

        public fun openSourceScreen(): NavDirections = NavigationRoutes.licenses()

        public fun privacyScreen(): NavDirections = NavigationRoutes.openPrivacy()

        /**
         * commentId is nullable but has no default, so each caller states it, even as null;
         * isHotShot defaults to false.
         */
        public fun comments(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = NavigationRoutes.comments(
            productId = productId,
            commentId = commentId,
            isHotShot = isHotShot,
        )

        public fun termsScreen(): NavDirections = NavigationRoutes.openTerms()

        public fun askOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = NavigationRoutes.askOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId,
        )

        public fun helpScreen(): NavDirections = NavigationRoutes.openHelp()

        public fun rewardsScreen(): NavDirections = NavigationRoutes.openLoyaltyProgram()

        public fun categoryProducts(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)

        public fun categories(screenContent: CategoriesScreenContent): NavDirections = NavigationRoutes.categories(screenContent)

        /**
         * Both arguments are Strings passed by position as (description, name), so a swap still
         * compiles; keep this order.
         */
        public fun aboutDialog(description: String, name: String): NavDirections = NavigationRoutes.descriptionDialog(description, name)

        public fun installmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = NavigationRoutes.installmentDialog(initialRoute)

        public fun ordersScreen(): NavDirections = NavigationRoutes.ordersList()

        /**
         * The Int id goes to boxById unchanged, with no range check here.
         */
        public fun boxDetails(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

        public fun productSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        /**
         * Targets productEvaluation. Omitted arguments become 0, false and false; for example,
         * productComment("42") yields productEvaluation(productId = "42", defaultRating = 0,
         * withCode = false, fromMyComments = false).
         */
        public fun productComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.productEvaluation(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments,
        )

        public fun favoritesScreen(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * Passes no newsId, only the type and the base URL.
         */
        public fun newsList(newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl,
        )

        /**
         * Passes only newsId, as the first positional argument, with no type or URL.
         */
        public fun newsDetails(newsId: String): NavDirections = NavigationRoutes.news(newsId)

        /**
         * orderId then orderNumber, both Strings by position; swapping them compiles, so keep this
         * order.
         */
        public fun orderDetails(orderId: String, orderNumber: String): NavDirections = NavigationRoutes.order(orderId, orderNumber)

        /**
         * The three nullable tracking fields have no defaults here, so every caller passes them,
         * even as null; all five go through by name.
         */
        public fun productInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = NavigationRoutes.productInBox(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId,
        )

        /**
         * Unlike productInBox, this takes a ProductViewType, and listEventLocation defaults to
         * null.
         */
        public fun productListFromProductInBox(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

        public fun productVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.productVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment,
        )

        public fun filterScreen(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)

        public fun reviewsScreen(): NavDirections = NavigationRoutes.myComments()

        /**
         * Same promotions() destination as promotionsScreen.
         */
        public fun bannersScreen(): NavDirections = NavigationRoutes.promotions()

        /**
         * Same openProductSpecs destination as productSpecs.
         */
        public fun productDetails(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        /**
         * Wraps the id in ProductViewType.Product and passes no event location. productPrice
         * builds the same call; for example, productCollections("7") and productPrice("7") both
         * call NavigationRoutes.product(ProductViewType.Product("7")).
         */
        public fun productCollections(productId: String): NavDirections = NavigationRoutes.product(
            ProductViewType.Product(productId),
        )

        /**
         * query and groupId are required and forwarded as given, empty strings included;
         * searchInputTransitionData defaults to null.
         */
        public fun searchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.search(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData,
        )

        public fun settingsScreen(): NavDirections = NavigationRoutes.settings()

        public fun productDelivery(productId: String): NavDirections = NavigationRoutes.productShipments(
            productId = productId,
        )

        public fun productGallery(productId: String): NavDirections = NavigationRoutes.openProductGallery(
            productId = productId,
        )

        /**
         * Same NavigationRoutes.product call as productCollections.
         */
        public fun productPrice(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * This ProductData comes from ui.feature.product_count, not from the lib_ui_common product
         * model package.
         */
        public fun productCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

        /**
         * defaultDataDialog starts a dialog at a given route, while defaultData below takes a type
         * and a requesting fragment; they use different NavigationRoutes functions.
         */
        public fun defaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.defaultDataRoute(initialRoute)

        public fun defaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = NavigationRoutes.defaultData(
            defaultDataType = defaultDataType,
            requestingFragment = requestingFragment,
        )

        /**
         * Only url is required. For example, webPage("u") becomes webPage(url = "u", title = null,
         * fileName = null, showTabBar = true).
         */
        public fun webPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.webPage(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar,
        )
    }
}

/*
 * Gathers, under names local to this feature, the navigation targets it can open. Each one is a
 * one-line function that passes its arguments straight to the matching NavigationRoutes builder
 * and returns the NavDirections it gets back. No state is kept and nothing is validated here, so
 * any rule on the arguments lives in NavigationRoutes. Several names share one destination, so
 * retargeting one does not move its siblings. Where a parameter has a default, that default is
 * applied here before the call is forwarded, so callers that omit it always send that value.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition_description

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

// Routes available from this feature; each one delegates to the app-wide NavigationRoutes.
class AdditionDescriptionRoutes private constructor() {

    /**
     * The private constructor leaves this companion as the only way in, so every route is called
     * on the class name, as in AdditionDescriptionRoutes.cart().
     */
    companion object {

        /**
         * Shares NavigationRoutes.profile() with profile() below, so both produce the same
         * directions.
         */
        fun accountHome(): NavDirections = NavigationRoutes.profile()

        fun additionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections = NavigationRoutes.additionalServices(initialRoute)

        /**
         * invoices() forwards to this same openAddressList call, so both open the address list.
         */
        fun addresses(): NavDirections = NavigationRoutes.openAddressList()

        fun boxDetails(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

        fun boxWarningRequest(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun blikPaymentDialog(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * cart(), cartEmpty(), shoppingCart() and shoppingCartHome() all forward to openBasket()
         * with no arguments, so none of them can tell the basket which state to show.
         */
        fun cart(): NavDirections = NavigationRoutes.openBasket()

        fun cartEmpty(): NavDirections = NavigationRoutes.openBasket()

        fun category(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)

        fun categories(screenContent: CategoriesScreenContent): NavDirections = NavigationRoutes.categories(screenContent)

        /**
         * changelog(), productsHome() and securityInfo() all resolve to openHomePage().
         */
        fun changelog(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * commentId may be null and isHotShot defaults to false, so commentReply("p", null)
         * forwards ("p", null, false) to NavigationRoutes.comments.
         */
        fun commentReply(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        /**
         * complaints(), contactForm() and returns() all land on the same contact() destination.
         */
        fun complaints(): NavDirections = NavigationRoutes.contact()

        fun contactForm(): NavDirections = NavigationRoutes.contact()

        /**
         * loginPrompt(), loginScreen() and registration() all forward to openRegister() without
         * data, while login() and loginBack() carry redirect and trigger values.
         */
        fun loginPrompt(): NavDirections = NavigationRoutes.openRegister()

        /**
         * This builds the webModel route from init params, and it is fileViewer() that reaches
         * NavigationRoutes.webPage.
         */
        fun webPage(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)

        fun deliveryMethods(): NavDirections = NavigationRoutes.openDeliveryInfo()

        /**
         * Both payment objects default to null, so dotpayPayment("42") forwards ("42", null,
         * null).
         */
        fun dotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        /**
         * Maps to NavigationRoutes.dotpayRequest with the argument order kept as declared, so
         * dotpayStatus("42") forwards ("42", null, null, false, false).
         */
        fun dotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * Forwards to NavigationRoutes.dotpayTarget, pairing the options with the target that
         * asked for them.
         */
        fun dotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * orderPrice is a Float passed on as is, with no rounding or formatting here.
         */
        fun dotpayTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        /**
         * This route needs a requesting fragment, whereas defaultDataDialog below opens the dialog
         * flow from an initial route alone.
         */
        fun defaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun defaultDataDialog(
            initialRoute: DefaultDataRoute,
        ): NavDirections = NavigationRoutes.defaultDataRoute(initialRoute)

        fun departmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun departmentHours(
            departmentName: String,
            openingHours: String,
        ): NavDirections = NavigationRoutes.departmentHours(departmentName, openingHours)

        fun departmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        /**
         * Opens NavigationRoutes.descriptionDialog with description first and name second, in the
         * same order as declared here.
         */
        fun editDescription(
            description: String,
            name: String,
        ): NavDirections = NavigationRoutes.descriptionDialog(description, name)

        /**
         * Only url is required, so fileViewer(url) forwards (url, null, null, true) to
         * NavigationRoutes.webPage.
         */
        fun fileViewer(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun help(): NavDirections = NavigationRoutes.openHelp()

        /**
         * producerWarrantyLengthMonths is a count of months, forwarded with no range check here.
         */
        fun insuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun installmentDialog(
            initialRoute: InstallmentDialogRoute,
        ): NavDirections = NavigationRoutes.installmentDialog(initialRoute)

        /**
         * Reuses the address list route, the same one addresses() opens.
         */
        fun invoices(): NavDirections = NavigationRoutes.openAddressList()

        /**
         * showBiometricPrompt defaults to true, so a caller has to pass false explicitly to
         * forward false.
         */
        fun login(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        fun loginScreen(): NavDirections = NavigationRoutes.openRegister()

        /**
         * Unlike login(), every argument here is required, including allowRedirectionResult.
         */
        fun loginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun menu(): NavDirections = NavigationRoutes.openMainMenu()

        /**
         * Both flags are required and forwarded as given, and nothing here checks them against
         * each other.
         */
        fun missingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        /**
         * The news routes pick a NavigationRoutes.news overload by argument shape: id alone, id
         * with type, id with type and base URL, or type with base URL.
         */
        fun newsDetails(newsId: String): NavDirections = NavigationRoutes.news(newsId)

        fun newsDetailsOfType(
            newsId: String,
            newsType: NewsType,
        ): NavDirections = NavigationRoutes.news(newsId, newsType)

        /**
         * Fixes the type to NewsType.News and supplies a literal website base URL, reaching the
         * same overload as newsWeb(). Changing the site address means editing that literal.
         */
        fun newsList(): NavDirections = NavigationRoutes.news(NewsType.News, "https://www.shop.example/aktualnosci/")

        fun newsWebDetails(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun newsWeb(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.news(newsType, websiteBaseUrl)

        fun notifications(): NavDirections = NavigationRoutes.notifications()

        fun orderDetails(
            orderId: String,
            orderNumber: String,
        ): NavDirections = NavigationRoutes.order(orderId, orderNumber)

        /**
         * orderHistory() and orders() both open ordersList().
         */
        fun orderHistory(): NavDirections = NavigationRoutes.ordersList()

        fun orders(): NavDirections = NavigationRoutes.ordersList()

        /**
         * The order summary forwards to the checkout entry point, openCheckout().
         */
        fun orderSummary(): NavDirections = NavigationRoutes.openCheckout()

        fun payments(): NavDirections = NavigationRoutes.openPayments()

        fun photoViewer(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

        /**
         * Has the same destination as productStock(). availability() below goes to a different
         * route, productAvailability, which also takes text and a tooltip.
         */
        fun productAvailability(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun productsList(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        fun availability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun askOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun productGallery(productId: String): NavDirections =
            NavigationRoutes.openProductGallery(productId)

        /**
         * The three trailing nullable values have no defaults, so callers must pass null
         * explicitly when there is no list location, campaign or experience.
         */
        fun productInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections =
            NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun productInfo(productId: String): NavDirections = NavigationRoutes.openProductDetailsInfo(productId)

        fun productCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        /**
         * listEventLocation defaults to null, and productDetails() reaches the same
         * NavigationRoutes.product call without ever passing a location.
         */
        fun productList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

        fun productCoupon(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections = NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * Goes to productEvaluation. With the defaults, productComments("7") forwards ("7", 0,
         * false, false).
         */
        fun productComments(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * Wraps the id in ProductViewType.Product, so productDetails("7") matches
         * productList(ProductViewType.Product("7")) with the location left at null.
         */
        fun productDetails(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun productFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun productPhotoViewer(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        /**
         * forHotShot has no default here, unlike isHotShot in commentReply().
         */
        fun productQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections =
            NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun productReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun productSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * Forwards to the same call as productAvailability(), so the two names are
         * interchangeable.
         */
        fun productStock(productId: String): NavDirections = NavigationRoutes.productAvailabilityInDepartments(productId)

        fun productVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun profile(): NavDirections = NavigationRoutes.profile()

        fun productsHome(): NavDirections = NavigationRoutes.openHomePage()

        fun registration(): NavDirections = NavigationRoutes.openRegister()

        /**
         * Opens the terms of service destination.
         */
        fun regulations(): NavDirections = NavigationRoutes.openTermsOfService()

        fun returns(): NavDirections = NavigationRoutes.contact()

        fun search(): NavDirections = NavigationRoutes.openSearch()

        /**
         * Only the transition data is optional and defaults to null. query and groupId go through
         * unchanged, even when they are empty.
         */
        fun searchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        fun securityInfo(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * No return type is declared here, so it is inferred from
         * NavigationRoutes.sendEmailRecommendations. If that call's result type changes, this one
         * changes with it, unlike the other functions here, which are pinned to NavDirections.
         */
        fun sendEmailRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes.emailRecommendations(data)

        fun shoppingCart(): NavDirections = NavigationRoutes.openBasket()

        fun shoppingCartHome(): NavDirections = NavigationRoutes.openBasket()

        /**
         * shoppingList takes a single list id, shoppingLists takes none, and shoppingListsDialog
         * starts the dialog from the given initial route.
         */
        fun shoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)

        fun shoppingLists(): NavDirections = NavigationRoutes.shoppingLists()

        fun shoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

    }
}

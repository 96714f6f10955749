/*
 * Gives the account deleted screen a fixed set of named destinations, each returned as
 * androidx.navigation NavDirections. Every function passes its arguments unchanged, and in the
 * same order, to one NavigationRoutes function, and it adds no checks, branching or state of its
 * own. Because nothing is stored between calls, the functions can be called in any order and any
 * number of times. Several names lead to the same NavigationRoutes call, so choosing one name over
 * another does not always change the destination.
 */
package pl.velvirix.feature.profile.delete_account.account_deleted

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

// Route factories of the account deleted screen; each one delegates to the shared navigation routes.
class AccountDeletedRoutes private constructor() {

    /**
     * The constructor is private, so callers reach every route through the companion, for example
     * AccountDeletedRoutes.home(), and never hold an instance.
     */
    companion object {

        /**
         * This makes the same openHomePage call as onboarding, so the two names lead to the same
         * destination.
         */
        fun home(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * searchInputTransitionData defaults to null, so search(q, g, f) forwards (q, g, f, null);
         * an empty query or groupId is passed on without any check.
         */
        fun search(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Both values are Strings and go to descriptionDialog with description first and name
         * second, so swapping them at a call site would still compile.
         */
        fun descriptionFromDeeplinkRoute(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun filter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)

        fun sendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        /**
         * accountSettings, accountData and personalData all call openAccountSettings with no
         * arguments, so all three resolve to the same destination.
         */
        fun accountSettings(): NavDirections = NavigationRoutes.openAccountSettings()

        fun accountData(): NavDirections = NavigationRoutes.openAccountSettings()

        fun cart(): NavDirections = NavigationRoutes.openBasket()

        fun shoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)

        fun installmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        /**
         * consultant calls openSupport, while support and contactForm both call contact, so these
         * names lead to two different NavigationRoutes calls.
         */
        fun consultant(): NavDirections = NavigationRoutes.openSupport()

        /**
         * producerWarrantyLengthMonths is forwarded as an Int with no range check, so a zero or
         * negative value reaches the insurance route as given.
         */
        fun insuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun addItemsToShoppingListDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun aboutApp(): NavDirections = NavigationRoutes.openAbout()

        /**
         * The options and status both default to null, so dotpayPayment("42") forwards ("42",
         * null, null).
         */
        fun dotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun support(): NavDirections = NavigationRoutes.contact()

        /**
         * showBiometricPrompt defaults to true, so a caller that must not show the prompt has to
         * pass false explicitly.
         */
        fun login(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is forwarded as a Float, and no rounding or formatting is applied here.
         */
        fun orderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        /**
         * Only categoryId is forwarded, to the plain category route; no other value is passed.
         */
        fun categoryWithQuestFromWebGeneratorWorkaround(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        fun missingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun webModel(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)

        /**
         * mainMenu, brandList and categoriesGraph all call group() with no arguments, so the three
         * names resolve to one destination.
         */
        fun mainMenu(): NavDirections = NavigationRoutes.group()

        fun notifications(): NavDirections = NavigationRoutes.notifications()

        /**
         * news, newsType, baseUrl and newsList pick between overloads of NavigationRoutes.news by
         * their arguments: id only; id and type; id, type and base URL; or type and base URL with
         * no id.
         */
        fun news(newsId: String): NavDirections = NavigationRoutes.news(newsId)

        fun newsType(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.news(newsId, newsType)

        /**
         * This returns a news route, not a URL: baseUrl("7", type, site) forwards all three values
         * to the three-argument news overload.
         */
        fun baseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * This is the only news factory without a newsId, so it relies on the overload that takes
         * (NewsType, String).
         */
        fun newsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun checkout(): NavDirections = NavigationRoutes.openCheckout()

        fun register(): NavDirections = NavigationRoutes.openRegister()

        /**
         * This reuses openHomePage, the same call that home makes.
         */
        fun onboarding(): NavDirections = NavigationRoutes.openHomePage()

        fun box(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

        /**
         * The trailing defaults let a caller pass only orderId, so dotpayRequest("42") forwards
         * ("42", null, null, false, false). fromPayByLink and tPayCancelled are both positional
         * Booleans, so their order here must match the dotpayRequest parameters.
         */
        fun dotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * orderId and orderNumber are both Strings forwarded in this order, so swapping them would
         * still compile.
         */
        fun orderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * terms and regulations both call openTerms, so the two names give the same route.
         */
        fun terms(): NavDirections = NavigationRoutes.openTerms()

        fun storeMap(): NavDirections = NavigationRoutes.openStores()

        /**
         * title and fileName default to null and showTabBar defaults to true, so webView(url)
         * forwards (url, null, null, true).
         */
        fun webView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun privacyPolicy(): NavDirections = NavigationRoutes.openPrivacy()

        /**
         * defaultRating defaults to 0 and both flags default to false; the rating is forwarded
         * without any range check.
         */
        fun productComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null; product, productSimilar and the similar functions
         * below make the same call with null passed explicitly.
         */
        fun products(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable and forwarded unchanged, so a missing coupon still yields a
         * route.
         */
        fun productShortDescription(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * forHotShot has no default here, whereas productComments defaults its isHotShot flag to
         * false.
         */
        fun askProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun additionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        fun productQuestions(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun blikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        fun productAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * This calls the no-argument shoppingLists(), not the id-based shoppingList used by
         * shoppingList above.
         */
        fun favourites(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * product, productAlternatives, productSimilar and productAccessories all wrap the id in
         * ProductViewType.Product and pass a null event location, so for the same id all four
         * produce the same call.
         */
        fun product(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun boxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * productDetails and productSpecs both call openProductSpecs with the given id.
         */
        fun productDetails(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun categoriesList(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * A null commentId is forwarded as is, and isHotShot defaults to false when it is omitted.
         */
        fun productComments(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun productPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

        /**
         * This is the same group() call as mainMenu and categoriesGraph.
         */
        fun brandList(): NavDirections = NavigationRoutes.group()

        fun productPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun compare(): NavDirections = NavigationRoutes.comparator()

        fun productCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        fun searchGraph(): NavDirections = NavigationRoutes.openSearch()

        fun productReviews(productId: String): NavDirections = NavigationRoutes.openProductReviews(productId)

        fun promotions(): NavDirections = NavigationRoutes.promotions()

        fun productSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun categoriesGraph(): NavDirections = NavigationRoutes.group()

        /**
         * This is identical to product(productId): the same view type and the same null location.
         */
        fun productAlternatives(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun defaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun deliveryOptions(): NavDirections = NavigationRoutes.openDeliveryInfo()

        fun defaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * listEventLocation, campaignId and experienceId are nullable but have no defaults, so
         * callers must pass all five values, even if they pass null. The values are forwarded in
         * declaration order.
         */
        fun productsInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections = NavigationRoutes.productInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId
        )

        /**
         * This gives the same openAccountSettings route as accountSettings and accountData.
         */
        fun personalData(): NavDirections = NavigationRoutes.openAccountSettings()

        /**
         * This is identical to product(productId).
         */
        fun productSimilar(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun paymentMethods(): NavDirections = NavigationRoutes.openPayments()

        /**
         * This is identical to product(productId).
         */
        fun productAccessories(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun departmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun productVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun departmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun productsView(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(viewType)

        fun departmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        /**
         * loyaltyProgram calls profile() with no arguments.
         */
        fun loyaltyProgram(): NavDirections = NavigationRoutes.profile()

        fun dotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * This is the same openTerms call as terms.
         */
        fun regulations(): NavDirections = NavigationRoutes.openTerms()

        fun helpCenter(): NavDirections = NavigationRoutes.openHelp()

        /**
         * The three values pass to loginBack in order. allowRedirectionResult has no default,
         * unlike showBiometricPrompt in login.
         */
        fun onLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * This is the same contact() call that support makes.
         */
        fun contactForm(): NavDirections = NavigationRoutes.contact()

        /**
         * settings() is a separate NavigationRoutes call from the openAccountSettings used by
         * accountSettings.
         */
        fun settings(): NavDirections = NavigationRoutes.settings()
    }
}

/*
 * Builds Navigation component NavDirections for the news details feature by forwarding each call,
 * with its arguments unchanged, to the matching factory on NavigationRoutes. The private
 * constructor blocks instances, so callers reach every function through the companion, as
 * DetailsRoutes.newsDetails(id). Nothing is cached and no state is shared apart from one constant,
 * so the functions can be called in any order and each call returns a new result from
 * NavigationRoutes. Several differently named functions lead to the same destination, for example
 * three home page entries, three help entries and three profile entries.
 */
package pl.velvirix.feature.news.details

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
 * Route factory for the news details feature; every route is delegated to [NavigationRoutes].
 */
class DetailsRoutes private constructor() {

    /**
     * The companion is named Factory, so the same members are also reachable as
     * DetailsRoutes.Factory.x; renaming it changes that qualified form for any caller that uses
     * it.
     */
    companion object Factory {

        /**
         * As a const val this is inlined into callers at compile time, so changing the value only
         * takes effect in code that is recompiled against it.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Leads to the same profile destination as myAccount and loyalty below.
         */
        fun startAccount(): NavDirections {
            return NavigationRoutes.profile()
        }

        /**
         * The optional transition data defaults to null, so callers without a shared search input
         * animation can omit it.
         */
        fun searchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections {
            // Arguments are passed by position, so the query and groupId Strings must stay in this
            // order; swapping them would still compile.
            return NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)
        }

        fun editNote(description: String, name: String): NavDirections {
            // The description goes first and the name second by position; both are Strings, so a
            // swapped call compiles without error.
            return NavigationRoutes.descriptionDialog(description, name)
        }

        fun productFilter(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.filter(initialRoute)
        }

        fun sendRecommendationsEmail(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.emailRecommendations(data)
        }

        /**
         * mainScreen, indexScreen and newsList all return the same openHomePage route.
         */
        fun mainScreen(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun indexScreen(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun myAccount(): NavDirections {
            return NavigationRoutes.profile()
        }

        fun shoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.shoppingList(shoppingListId)
        }

        fun installmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.installmentDialog(initialRoute)
        }

        fun settings(): NavDirections {
            return NavigationRoutes.settings()
        }

        /**
         * The warranty length is counted in months and passed through unchanged; named arguments
         * keep the two String and Int values from being mismatched.
         */
        fun insuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections {
            return NavigationRoutes.insurance(
                insuranceVariant = insuranceVariant,
                documentLink = documentLink,
                producerWarrantyLengthMonths = producerWarrantyLengthMonths
            )
        }

        fun shoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return NavigationRoutes.shoppingListsDialog(initialRoute)
        }

        fun orders(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        /**
         * Both payment options and status are nullable and default to null, so a call with only
         * orderId is valid.
         */
        fun dotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections {
            return NavigationRoutes.dotpayPayment(
                orderId = orderId,
                dotpayPaymentOptions = dotpayPaymentOptions,
                dotpayPaymentStatus = dotpayPaymentStatus
            )
        }

        fun help(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * The biometric prompt is shown by default; login() below is the same call with
         * RedirectTo.None, LoginTrigger.None and true.
         */
        fun loginScreen(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections {
            return NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        }

        /**
         * The price stays a Float all the way to NavigationRoutes and is not rounded or converted
         * here.
         */
        fun transferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        }

        fun category(categoryId: String): NavDirections {
            return NavigationRoutes.category(categoryId)
        }

        fun missingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections {
            // Positional arguments: the two Boolean flags must keep their order, because swapping
            // logoutOnUnacceptedConsents and accountConnected would still compile.
            return NavigationRoutes.missingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )
        }

        fun webPage(initParams: WebModelInitParams): NavDirections {
            return NavigationRoutes.webModel(initParams)
        }

        /**
         * comparison and compare both return the comparator route.
         */
        fun comparison(): NavDirections {
            return NavigationRoutes.comparator()
        }

        /**
         * newsList returns the home page route and not one of the news overloads below.
         */
        fun newsList(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * The four news functions below pick NavigationRoutes.news overloads by their parameter
         * types: (String), (String, NewsType), (String, NewsType, String) and (NewsType, String).
         */
        fun newsDetails(newsId: String): NavDirections {
            return NavigationRoutes.news(newsId)
        }

        fun newsDetailsOfType(newsId: String, newsType: NewsType): NavDirections {
            return NavigationRoutes.news(newsId, newsType)
        }

        fun newsDetailsWithUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        }

        fun newsListOfType(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            // This is the only news overload that takes no newsId and starts with the type, so the
            // compiler selects it from the leading NewsType argument.
            return NavigationRoutes.news(newsType, websiteBaseUrl)
        }

        /**
         * lastViewed returns the same shoppingLists route as shoppingLists() at the end of the
         * companion.
         */
        fun lastViewed(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }

        fun promotions(): NavDirections {
            return NavigationRoutes.promotions()
        }

        fun brands(): NavDirections {
            // The brands entry maps to the group() route.
            return NavigationRoutes.group()
        }

        /**
         * The box id is an Int here, unlike the String ids used by most other routes in this
         * factory.
         */
        fun boxes(initialBoxId: Int): NavDirections {
            return NavigationRoutes.boxById(initialBoxId)
        }

        /**
         * All three optional values can be omitted: the status and request type default to null,
         * and both flags default to false.
         */
        fun dotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections {
            // Named arguments keep the two Boolean flags, fromPayByLink and tPayCancelled, from
            // being swapped by position.
            return NavigationRoutes.dotpayRequest(
                orderId = orderId,
                dotpayPaymentStatus = dotpayPaymentStatus,
                dotpayRequestType = dotpayRequestType,
                fromPayByLink = fromPayByLink,
                tPayCancelled = tPayCancelled
            )
        }

        fun orderDetails(orderId: String, orderNumber: String): NavDirections {
            // The orderId comes first and the orderNumber second; both are Strings, so their order
            // matters.
            return NavigationRoutes.order(orderId, orderNumber)
        }

        fun basket(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        fun login(): NavDirections {
            return NavigationRoutes.login(RedirectTo.None, LoginTrigger.None, true)
        }

        /**
         * By default the title and file name are null and the tab bar is shown; a caller overrides
         * only what it needs.
         */
        fun webDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections {
            return NavigationRoutes.webPage(url, title, fileName, showTabBar)
        }

        fun search(): NavDirections {
            return NavigationRoutes.openSearch()
        }

        /**
         * When not given, the rating starts at 0 and both flags are false, which matches a plain
         * comment screen opened from the product.
         */
        fun productComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections {
            return NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
        }

        /**
         * With no event location given, null is forwarded; productAlternatives, productAccessories
         * and productQuestions call the same factory with ProductViewType.Product(productId) and
         * null.
         */
        fun productList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections {
            return NavigationRoutes.product(viewType, listEventLocation)
        }

        /**
         * The coupon is nullable but has no default, so every caller must pass it, even when the
         * value is null.
         */
        fun productPromotion(productId: String, promotionCoupon: String?): NavDirections {
            return NavigationRoutes.productCoupon(productId, promotionCoupon)
        }

        fun productQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections {
            // Passed by position; questionProductId may differ from the product in
            // productBasicData and is forwarded separately.
            return NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )
        }

        fun additionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return NavigationRoutes.additionalServices(initialRoute)
        }

        fun askOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections {
            return NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        }

        fun blikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections {
            return NavigationRoutes.blikPayment(orderId, initialRoute)
        }

        /**
         * Three Strings are passed by position, so the text and tooltip must not be swapped at
         * call sites.
         */
        fun productAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections {
            return NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        }

        fun compare(): NavDirections {
            return NavigationRoutes.comparator()
        }

        /**
         * productDetails and productSpecs both open the same product specs route for the given id.
         */
        fun productDetails(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun boxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections {
            return NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        }

        fun productSpecs(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun categoriesScreen(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.categories(screenContent)
        }

        /**
         * A null commentId is forwarded as is; isHotShot defaults to false.
         */
        fun productCommentReply(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections {
            return NavigationRoutes.comments(productId, commentId, isHotShot)
        }

        fun photo(photoUrl: String): NavDirections {
            return NavigationRoutes.photo(photoUrl)
        }

        fun liveChat(): NavDirections {
            // The live chat entry is served by the support route.
            return NavigationRoutes.openSupport()
        }

        fun productPhotos(productId: String, initialPhotoUrl: String): NavDirections {
            return NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }

        fun privacy(): NavDirections {
            return NavigationRoutes.openPrivacy()
        }

        fun productCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productCount(productData, requestingFragment)
        }

        fun stores(): NavDirections {
            return NavigationRoutes.openStores()
        }

        fun productOpinions(productId: String): NavDirections {
            return NavigationRoutes.openProductReviews(productId)
        }

        fun sizeGuide(): NavDirections {
            // sizeGuide, returns and help all return the same openHelp route.
            return NavigationRoutes.openHelp()
        }

        fun productAlternatives(productId: String): NavDirections {
            // The productId is wrapped in ProductViewType.Product and no list event location is
            // attached.
            return NavigationRoutes.product(ProductViewType.Product(productId), null)
        }

        fun returns(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun productAccessories(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId), null)
        }

        fun defaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections {
            return NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        }

        fun about(): NavDirections {
            return NavigationRoutes.openAbout()
        }

        fun defaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return NavigationRoutes.defaultDataRoute(initialRoute)
        }

        fun productInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections {
            // Named arguments protect the two nullable String ids, campaignId and experienceId,
            // from being swapped; both may be null.
            return NavigationRoutes.productInBox(
                productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems,
                listEventLocation = listEventLocation,
                campaignId = campaignId,
                experienceId= experienceId
            )
        }

        fun contact(): NavDirections {
            return NavigationRoutes.contact()
        }

        fun productStock(productId: String): NavDirections {
            // productStock opens per department availability, a different route from
            // productAvailability above, which takes text and a tooltip.
            return NavigationRoutes.productAvailabilityInDepartments(productId)
        }

        fun delivery(): NavDirections {
            return NavigationRoutes.openDeliveryInfo()
        }

        fun productQuestions(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId), null)
        }

        fun departmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        }

        fun productVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        }

        fun departmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return NavigationRoutes.departmentList(requestingFragment)
        }

        fun productsList(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.products(viewType)
        }

        fun departmentHours(departmentName: String, openingHours: String): NavDirections {
            return NavigationRoutes.departmentHours(departmentName, openingHours)
        }

        fun newsletter(): NavDirections {
            // The newsletter entry opens the notifications settings route.
            return NavigationRoutes.notificationsSettings()
        }

        fun dotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections {
            return NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        }

        fun coupons(): NavDirections {
            // coupons returns the same promotions route as promotions().
            return NavigationRoutes.promotions()
        }

        fun loyalty(): NavDirections {
            // loyalty returns the profile route, the same as startAccount and myAccount.
            return NavigationRoutes.profile()
        }

        fun loginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections {
            // The three values are passed in order; allowRedirectionResult is required here and
            // has no default.
            return NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }

        fun shoppingLists(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }

        fun scanner(): NavDirections {
            return NavigationRoutes.scanner()
        }
    }
}

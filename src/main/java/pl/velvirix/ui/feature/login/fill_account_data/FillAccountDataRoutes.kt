/*
 * Gathers navigation entry points as companion functions. Each one passes its arguments, in the
 * same order, to one NavigationRoutes factory and returns that factory's NavDirections unchanged.
 * Nothing is stored and no call depends on another, so the functions can be used in any order and
 * any number of times. Several of the names lead to the same NavigationRoutes call, so changing
 * one destination there changes every function that uses it.
 */
package pl.velvirix.ui.feature.login.fill_account_data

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
 * The private constructor stops anyone from creating an instance, so every route is reached
 * through the companion, for example FillAccountDataRoutes.openCart().
 */
class FillAccountDataRoutes private constructor() {
    companion object {
        /**
         * openStart, openEvdaLia and openHomePage all call NavigationRoutes.openHomePage(), so all
         * three open the same destination.
         */
        fun openStart(): NavDirections = NavigationRoutes.openHomePage()
        /**
         * openMenu does not call a menu factory; it goes to NavigationRoutes.group(), so it lands
         * wherever group() points.
         */
        fun openMenu(): NavDirections = NavigationRoutes.group()
        fun openCheckout(): NavDirections = NavigationRoutes.openCheckout()
        /**
         * The category id is passed on as given; this function does not check it for blank or
         * unknown values.
         */
        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        fun openPromotions(): NavDirections = NavigationRoutes.promotions()
        /**
         * promotionCoupon is nullable and null is handed to productCoupon unchanged rather than
         * being replaced with an empty string.
         */
        fun openPromotion(
            productId: String,
            promotionCoupon: String?
        ): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * Despite the video name, this opens the product gallery with only the product id, so
         * nothing here picks a particular item inside the gallery.
         */
        fun openProductVideo(productId: String): NavDirections =
            NavigationRoutes.openProductGallery(productId)

        fun openBoxDetails(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * All five values go to productInBox in declaration order. campaignId and experienceId are
         * both String?, so swapping them here or at a call site would still compile; named
         * arguments keep them apart.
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

        fun openSearchScreen(): NavDirections = NavigationRoutes.openSearch()
        /**
         * searchInputTransitionData defaults to null, so callers that have no transition data only
         * pass query, groupId and requestingFragment.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections = NavigationRoutes.search(
            query,
            groupId,
            requestingFragment,
            searchInputTransitionData
        )

        /**
         * openProductDetails and openProductSpecs both call NavigationRoutes.openProductSpecs, so
         * both open the same screen.
         */
        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * The defaults fill in the optional values. For example, openProductRating("42") forwards
         * productEvaluation("42", 0, false, false): rating 0, no code, not from the user's
         * comments.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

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

        /**
         * Both availability strings are forwarded word for word. They are plain Strings in the
         * same order, so the compiler would not catch text and tooltip being swapped at a call
         * site.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        fun openProductPhoto(
            productId: String,
            initialPhotoUrl: String
        ): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        /**
         * listEventLocation defaults to null, so it only needs to be supplied when the list has an
         * analytics location to report.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        /**
         * commentId is nullable and passed through. isHotShot defaults to false, so
         * openComment("7", null) forwards comments("7", null, false).
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)

        /**
         * The four news functions each call a different NavigationRoutes.news overload, chosen at
         * compile time by argument types: (String, NewsType, String) here, and (String), (String,
         * NewsType) and (NewsType, String) below.
         */
        fun openNewsWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * Only url is required. title and fileName default to null and showTabBar to true, so
         * openWebPage(u) forwards webPage(u, null, null, true).
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        fun openNews(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        /**
         * The argument order is (NewsType, String), the reverse of openNews. That is what selects
         * the list overload of news instead of the single-item one.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openProductDescription(productId: String): NavDirections =
            NavigationRoutes.openProductDescription(productId)

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * Despite the stock name, this calls productAvailabilityInDepartments, so it shows
         * availability per department for the product id.
         */
        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openProductOffers(productId: String): NavDirections =
            NavigationRoutes.openProductOffers(productId)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        /**
         * initialRouteData is the nested ProductVariantsRoutes.ProductVariants.Data type. It
         * chooses where the variants flow starts, while requestingFragment tells it who asked.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        /**
         * producerWarrantyLengthMonths is an Int number of months passed on unchanged. No range
         * check is done here, so zero or negative values reach insurance as given.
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

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): NavDirections = NavigationRoutes.additionalServices(initialRoute)

        fun openCompare(): NavDirections = NavigationRoutes.comparator()
        fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData
        ): NavDirections = NavigationRoutes.emailRecommendations(data)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        /**
         * openWishlist opens the collection of shopping lists, whereas openShoppingList opens one
         * list by its id.
         */
        fun openWishlist(): NavDirections = NavigationRoutes.shoppingLists()
        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        /**
         * The names differ from the targets: payment methods go to openPayments and delivery
         * address goes to openDeliveryInfo.
         */
        fun openPaymentMethods(): NavDirections =
            NavigationRoutes.openPayments()

        fun openDeliveryAddress(): NavDirections =
            NavigationRoutes.openDeliveryInfo()

        /**
         * openHelp, openFaq and openReturns all call NavigationRoutes.openHelp(), so they open one
         * shared destination.
         */
        fun openHelp(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * openContact and openSupport both call NavigationRoutes.contact().
         */
        fun openContact(): NavDirections =
            NavigationRoutes.contact()

        fun openRegister(): NavDirections =
            NavigationRoutes.openRegister()

        /**
         * showBiometricPrompt defaults to true, so a caller passes false to open login without the
         * prompt.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * Both Dotpay options and status default to null, so openDotpayPayment("A1") forwards
         * ("A1", null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        /**
         * Same destination as openStart and openHomePage.
         */
        fun openEvdaLia(): NavDirections =
            NavigationRoutes.openHomePage()

        fun openSettings(): NavDirections =
            NavigationRoutes.settings()

        /**
         * Unlike showBiometricPrompt in openLogin, allowRedirectionResult has no default, so every
         * caller has to choose it explicitly.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections = NavigationRoutes.loginBack(
            onLoginBackTo,
            loginTrigger,
            allowRedirectionResult
        )

        /**
         * openTerms and openRegulations both call NavigationRoutes.openTerms().
         */
        fun openTerms(): NavDirections =
            NavigationRoutes.openTerms()

        fun openRegulations(): NavDirections =
            NavigationRoutes.openTerms()

        fun openPrivacy(): NavDirections =
            NavigationRoutes.openPrivacy()

        fun openFaq(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * The cart opens NavigationRoutes.openBasket().
         */
        fun openCart(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * orderId and orderNumber are both Strings passed in this order, so a call site that swaps
         * them still compiles.
         */
        fun openOrderSummary(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * logoutOnUnacceptedConsents and accountConnected are two required Booleans in a fixed
         * order, so named arguments at call sites stop them from being swapped without notice.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = NavigationRoutes.missingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected
        )

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * Only orderId is required. For example, openDotpayRequest("A1") forwards
         * dotpayRequest("A1", null, null, false, false). fromPayByLink and tPayCancelled are both
         * Booleans next to each other in the argument list.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * Neither value is nullable here, unlike in openDotpayPayment, so a caller needs concrete
         * options and a target.
         */
        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * openOrderHistory and openOrders both call NavigationRoutes.ordersList().
         */
        fun openOrderHistory(): NavDirections =
            NavigationRoutes.ordersList()

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        /**
         * openAccount and openProfile both call NavigationRoutes.profile().
         */
        fun openAccount(): NavDirections =
            NavigationRoutes.profile()

        fun openOrders(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * orderPrice is a Float passed on without rounding or formatting; turning it into text is
         * left to the destination.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        /**
         * The arguments go to descriptionDialog in the order description, then name, which is the
         * reverse of what the dialog's label-then-body reading might suggest.
         */
        fun openInfoDialog(
            description: String,
            name: String
        ): NavDirections = NavigationRoutes.descriptionDialog(description, name)

        fun openFilter(
            initialRoute: FilterRoutes
        ): NavDirections = NavigationRoutes.filter(initialRoute)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * This calls defaultDataRoute with a DefaultDataRoute, while openDefaultData calls
         * defaultData with a type and a requesting fragment; they are separate NavigationRoutes
         * entries.
         */
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.defaultDataRoute(initialRoute)

        fun openProfile(): NavDirections = NavigationRoutes.profile()

        fun openSupport(): NavDirections = NavigationRoutes.contact()

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections = NavigationRoutes.departmentList(requestingFragment)

        /**
         * Opening hours arrive as one String and are forwarded without parsing.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String
        ): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openStores(): NavDirections =
            NavigationRoutes.openStores()

        fun openProducts(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        fun openAbout(): NavDirections =
            NavigationRoutes.openAbout()

        fun openReturns(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * initialRoute chooses which step of the BLIK dialog shows first for the given order.
         */
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * This is the third name for NavigationRoutes.openHomePage(), after openStart and
         * openEvdaLia.
         */
        fun openHomePage(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * initParams is forwarded to webModel as a single object, while openWebPage takes separate
         * url, title, fileName and showTabBar values.
         */
        fun openWebView(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)
    }
}

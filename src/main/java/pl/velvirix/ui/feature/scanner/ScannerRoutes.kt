/*
 * Collects the navigation targets the scanner feature can request as static factory functions,
 * each returning the NavDirections built by a call on NavigationRoutes. The class keeps no state,
 * so these functions can be called in any order and from any caller without setup. Default
 * parameter values let callers leave out optional arguments, and the defaults are then passed to
 * NavigationRoutes unchanged. Several functions call the same NavigationRoutes function, so
 * different entry points can lead to one destination.
 */
package pl.velvirix.ui.feature.scanner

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
 * The private constructor blocks instantiation, so the class is only a namespace and callers reach
 * the factories as ScannerRoutes.openX().
 */
class ScannerRoutes private constructor(){
    companion object {
        fun openMainScreen(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * Passes the arguments by position to NavigationRoutes.search. Because
         * searchInputTransitionData defaults to null, a caller without a transition supplies only
         * the query, the group id and the requesting fragment.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.search(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )

        /**
         * Passes description before name, the same order in which they are received.
         */
        fun openDescription(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun openCart(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * Calls group() with no id. openCategory further down takes a specific categoryId instead.
         */
        fun openCategories(): NavDirections =
            NavigationRoutes.group()

        fun openAccount(): NavDirections =
            NavigationRoutes.profile()

        /**
         * The shoppingListId is forwarded unchanged. This file does not check it for emptiness.
         */
        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        /**
         * Takes the installment dialog's starting route as an object, so the caller chooses which
         * screen inside the dialog appears first.
         */
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openWishlist(): NavDirections =
            NavigationRoutes.openWishlist()

        /**
         * The warranty length is an Int count of months and is passed through without conversion.
         * For example, 24 is forwarded as 24.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            NavigationRoutes.insurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openOrders(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * Options and status both default to null, so openDotpayPayment(orderId) forwards orderId
         * followed by two nulls.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        /**
         * showBiometricPrompt defaults to true. A caller must pass false explicitly to forward
         * false to the login route.
         */
        fun openLoginScreen(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float and is forwarded as is, with no rounding or currency formatting at
         * this point.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        /**
         * All three arguments are required. The two Booleans are passed in the order logout flag,
         * then connection flag.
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

        fun openSettings(): NavDirections =
            NavigationRoutes.settings()

        /**
         * Unlike the other news factories, this one supplies both the NewsType.News type and the
         * base URL itself, so callers pass nothing.
         */
        fun openNewsList(): NavDirections =
            NavigationRoutes.news(NewsType.News, "https://www.shop.example/aktualnosci/")

        /**
         * Kotlin picks the NavigationRoutes.news overload from the argument types. Here it is the
         * single-String version, with no type or URL given.
         */
        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        /**
         * Chooses the (String, NewsType) overload of news.
         */
        fun openNewsDetailsByType(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        /**
         * Chooses the three-argument overload, which takes the id, the type and the website base
         * URL.
         */
        fun openNewsWebDetails(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * Chooses the (NewsType, String) overload, which takes a type and a URL but no news id.
         */
        fun openNewsWebUrl(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openBrowser(): NavDirections =
            NavigationRoutes.openMainScreen()

        fun openPromotions(): NavDirections =
            NavigationRoutes.promotions()

        fun openContact(): NavDirections =
            NavigationRoutes.contact()

        /**
         * The box is identified by an Int id here, while most other targets in this file use
         * String ids.
         */
        fun openBoxes(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * Every parameter after orderId has a default. For example, openDotpayResult(orderId)
         * forwards orderId, null, null, false, false in that order.
         */
        fun openDotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.dotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )

        /**
         * Takes both the order's id and its number, and they must be passed in that order.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        fun openTerms(): NavDirections =
            NavigationRoutes.openTerms()

        fun openPrivacy(): NavDirections =
            NavigationRoutes.openPrivacy()

        /**
         * title and fileName default to null and showTabBar defaults to true. For example,
         * openWebView(url) forwards url, null, null, true.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.webPage(
                url,
                title,
                fileName,
                showTabBar
            )

        /**
         * Calls the same NavigationRoutes.openHelp() as openHelp, openReturns, openGuarantee and
         * openWarranty, so these five functions return equivalent directions.
         */
        fun openFaq(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * By default defaultRating is 0 and both flags are false. For example,
         * openProductRating("p1", 5) forwards "p1", 5, false, false.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.productEvaluation(
                productId,
                defaultRating,
                withCode,
                fromMyComments
            )

        /**
         * listEventLocation defaults to null for callers that have no list context to report.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon can be null but has no default, so callers must pass it, even when they
         * pass null.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * forHotShot has no default, so every caller has to decide it explicitly.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        /**
         * Passes viewType first, followed by the product data and the question's product id.
         */
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        /**
         * The order id comes first, then the dialog's starting route.
         */
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * Both texts are forwarded unchanged. Nothing here checks whether the tooltip is empty.
         */
        fun openAvailabilityInfo(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openHelp(): NavDirections =
            NavigationRoutes.openHelp()

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        /**
         * Both arguments are required, and origin comes before target.
         */
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openCategoriesList(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId can be null but must be supplied. isHotShot defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        fun openAbout(): NavDirections =
            NavigationRoutes.openAbout()

        /**
         * initialPhotoUrl chooses the photo shown first among the product's photos.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openGallery(): NavDirections =
            NavigationRoutes.productPromotions()

        /**
         * The requesting fragment is forwarded along with the product data.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        fun openSupport(): NavDirections =
            NavigationRoutes.openSupport()

        /**
         * Calls productAvailabilityInDepartments, the same function openProductStock calls, so
         * both functions lead to one destination.
         */
        fun openProductAvailability(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openReturns(): NavDirections =
            NavigationRoutes.openHelp()

        fun openProductDelivery(productId: String): NavDirections =
            NavigationRoutes.productShipments(productId)

        fun openGuarantee(): NavDirections =
            NavigationRoutes.openHelp()

        fun openProductInsurance(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Both the data type and the requesting fragment must be supplied.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * Calls openTermsOfService(), the same function openRegulations calls.
         */
        fun openLegalNotice(): NavDirections =
            NavigationRoutes.openTermsOfService()

        /**
         * Unlike openDefaultData, this takes only a starting route for the dialog and no
         * requesting fragment.
         */
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * listEventLocation, campaignId and experienceId can be null but have no defaults, so
         * every caller must pass all five arguments, possibly as null.
         */
        fun openProductBoxRolled(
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

        fun openRegulations(): NavDirections =
            NavigationRoutes.openTermsOfService()

        fun openProductCompare(productId: String): NavDirections =
            NavigationRoutes.comparator()

        fun openDeliveryInfo(): NavDirections =
            NavigationRoutes.openDeliveryInfo()

        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        /**
         * The requesting fragment is passed along with the department id.
         */
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * The starting data has the nested type ProductVariantsRoutes.ProductVariants.Data.
         */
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
         * The opening hours arrive as a single String and are forwarded without parsing.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openStores(): NavDirections =
            NavigationRoutes.openStores()

        /**
         * Both the options and the request target are required. Unlike openDotpayPayment, no
         * defaults apply here.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * Returns NavigationRoutes.scanner(), the directions for the scanner destination.
         */
        fun openQrScanner(): NavDirections =
            NavigationRoutes.scanner()

        fun openCheckoutSummary(): NavDirections =
            NavigationRoutes.openCheckout()

        /**
         * Unlike openLoginScreen, this has no biometric flag. allowRedirectionResult must be given
         * explicitly.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * Calls promotions(), the same function openPromotions calls.
         */
        fun openOffers(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * One more alias for NavigationRoutes.openHelp(), as with openFaq.
         */
        fun openWarranty(): NavDirections =
            NavigationRoutes.openHelp()
    }
}

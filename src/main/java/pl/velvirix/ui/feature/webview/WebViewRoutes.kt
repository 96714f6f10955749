/*
 * Maps named destinations to calls on NavigationRoutes, forwarding arguments in the same order and
 * adding a few default values. There is no state, nothing is cached and no call order is required.
 * Callers use the companion functions directly. Several differently named functions make the
 * identical NavigationRoutes call: openAccount, openLoyalty and openRanking all reach profile(),
 * for example, so retargeting one of them leaves its siblings unchanged. Each function returns
 * whatever the matching NavigationRoutes function yields.
 */
package pl.velvirix.ui.feature.webview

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
 * The private constructor leaves the companion as the only entry point, and there is no instance
 * state to set up.
 */
class WebViewRoutes private constructor() {
    // Every route delegates to the shared NavigationRoutes
    companion object {

        fun openHomeScreen() =
            NavigationRoutes.openHomePage()

        /**
         * searchInputTransitionData defaults to null, so callers without transition data pass only
         * the first three arguments; all four reach search in the declared order.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ) =
            NavigationRoutes.search(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )

        /**
         * Both parameters are String and pass through as description then name, so swapping them
         * at a call site would still compile.
         */
        fun openDescriptionDialog(description: String, name: String) =
            NavigationRoutes.descriptionDialog(description, name)

        fun openFilter(initialRoute: FilterRoutes) =
            NavigationRoutes.filter(initialRoute)

        fun openSendRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes.emailRecommendations(data)

        /**
         * Delegates to group(), not to any menu-named route.
         */
        fun openMenu() =
            NavigationRoutes.group()

        /**
         * One of three functions calling profile(); openLoyalty and openRanking make the identical
         * call.
         */
        fun openAccount() =
            NavigationRoutes.profile()

        fun openCart() =
            NavigationRoutes.openBasket()

        fun openShoppingList(shoppingListId: String) =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openOrders() =
            NavigationRoutes.ordersList()

        /**
         * producerWarrantyLengthMonths goes through unchecked, so zero or negative values reach
         * insurance exactly as given.
         */
        fun openInsuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ) =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openSettings() =
            NavigationRoutes.settings()

        /**
         * Both payment extras default to null, so openDotpayPayment(orderId) alone is a valid
         * call.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ) =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openPromotions() =
            NavigationRoutes.promotions()

        /**
         * showBiometricPrompt defaults to true; a caller must pass false explicitly to change it.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ) =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float forwarded without rounding or conversion here.
         */
        fun openBankTransfer(orderPrice: Float, orderTransferTitle: String) =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String) =
            NavigationRoutes.category(categoryId)

        /**
         * The two Boolean flags are positional: logoutOnUnacceptedConsents precedes
         * accountConnected both here and in the delegated call.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) =
            NavigationRoutes.missingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )

        /**
         * Takes the same WebModelInitParams type that webViewModule reads as parameter 0 when
         * building WebViewModel.
         */
        fun openWebPage(initParams: WebModelInitParams) =
            NavigationRoutes.webModel(initParams)

        fun openNotifications() =
            NavigationRoutes.notifications()

        /**
         * openSupport makes this same contact() call.
         */
        fun openContact() =
            NavigationRoutes.contact()

        /**
         * The four news functions pick a NavigationRoutes.news overload by argument shape: id
         * only, id with type, id with type and base URL, or type with base URL and no id.
         */
        fun openNews(newsId: String) =
            NavigationRoutes.news(newsId)

        fun openNewsItem(newsId: String, newsType: NewsType) =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsArticle(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openStores() =
            NavigationRoutes.openStores()

        /**
         * openRegulations, openTerms and openLegal all resolve to openTerms().
         */
        fun openRegulations() =
            NavigationRoutes.openTerms()

        fun openBoxes() =
            NavigationRoutes.box()

        /**
         * initialBoxId is an Int, unlike most identifiers in this class, which are String.
         */
        fun openBox(initialBoxId: Int) =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * Only orderId is required: both nullable values default to null, and fromPayByLink and
         * tPayCancelled default to false.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) =
            NavigationRoutes.dotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )

        fun openOrderDetails(orderId: String, orderNumber: String) =
            NavigationRoutes.order(orderId, orderNumber)

        fun openSupport() =
            NavigationRoutes.contact()

        fun openTerms() =
            NavigationRoutes.openTerms()

        /**
         * title and fileName default to null and showTabBar to true, so openDocument(url) forwards
         * (url, null, null, true).
         */
        fun openDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openPrivacy() =
            NavigationRoutes.openPrivacy()

        /**
         * defaultRating defaults to 0 and is passed on as is; withCode and fromMyComments both
         * default to false.
         */
        fun openProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ) =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null; openProductSimilar reuses this same product route
         * with a Product view type and a null location.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ) =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers without a coupon must pass
         * null explicitly.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?) =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ) =
            NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ) =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * All three values are required Strings forwarded in the order id, text, tooltip.
         */
        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String) =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * openFavorites and openRecentlyViewed both call shoppingLists() with no arguments, so
         * nothing distinguishes the two requests.
         */
        fun openFavorites() =
            NavigationRoutes.shoppingLists()

        /**
         * Makes the same openProductSpecs call as openProductSpecs further down.
         */
        fun openProductDetails(productId: String) =
            NavigationRoutes.openProductSpecs(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ) =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * openProductOpinions makes this identical call.
         */
        fun openProductReviews(productId: String) =
            NavigationRoutes.openProductReviews(productId)

        fun openCategoriesScreen(screenContent: CategoriesScreenContent) =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable without a default; isHotShot defaults to false.
         */
        fun openCommentEdit(productId: String, commentId: String?, isHotShot: Boolean = false) =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) =
            NavigationRoutes.photo(photoUrl)

        fun openCompare() =
            NavigationRoutes.comparator()

        fun openProductPhotos(productId: String, initialPhotoUrl: String) =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openDeliveryInfo() =
            NavigationRoutes.openDeliveryInfo()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ) =
            NavigationRoutes.productCount(productData, requestingFragment)

        /**
         * Same profile() call as openAccount.
         */
        fun openLoyalty() =
            NavigationRoutes.profile()

        fun openProductSpecs(productId: String) =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * openGuarantee and openFaq both go to openHelp().
         */
        fun openGuarantee() =
            NavigationRoutes.openHelp()

        fun openProductOpinions(productId: String) =
            NavigationRoutes.openProductReviews(productId)

        fun openFaq() =
            NavigationRoutes.openHelp()

        /**
         * Calls openProductGallery, the same call openProductGallery makes; no video-specific
         * route is used.
         */
        fun openProductVideos(productId: String) =
            NavigationRoutes.openProductGallery(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ) =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * Calls the argument-free openSearch(), unlike openSearchResults, which goes through
         * search with a query.
         */
        fun openSearchHistory() =
            NavigationRoutes.openSearch()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * The last three parameters are nullable but have no defaults, so every call site supplies
         * all five arguments.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) =
            NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        fun openRegister() =
            NavigationRoutes.openRegister()

        fun openProductGallery(productId: String) =
            NavigationRoutes.openProductGallery(productId)

        fun openAbout() =
            NavigationRoutes.openAbout()

        /**
         * Builds the view type from productId and fixes the location to null, so
         * openProductSimilar("42") equals openProductList(ProductViewType.Product("42")).
         */
        fun openProductSimilar(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ) =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProductsList(viewType: ProductsViewType) =
            NavigationRoutes.products(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String) =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        /**
         * Same shoppingLists() call as openFavorites.
         */
        fun openRecentlyViewed() =
            NavigationRoutes.shoppingLists()

        /**
         * Forwards the options and the request target together to dotpayTarget.
         */
        fun openDotpayPaymentOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ) =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openPaymentMethods() =
            NavigationRoutes.openPayments()

        /**
         * Same promotions() call as openPromotions.
         */
        fun openOffers() =
            NavigationRoutes.promotions()

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ) =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * Third function calling openTerms().
         */
        fun openLegal() =
            NavigationRoutes.openTerms()

        /**
         * Third function calling profile(), alongside openAccount and openLoyalty.
         */
        fun openRanking() =
            NavigationRoutes.profile()
    }
}

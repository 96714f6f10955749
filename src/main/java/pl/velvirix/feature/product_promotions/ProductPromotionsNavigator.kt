/*
 * Maps the product promotions screen's navigation requests onto NavigationRoutes, one function per
 * destination, with no logic of its own beyond choosing which route to call and supplying default
 * argument values. Callers get back whatever the chosen NavigationRoutes function returns. Only
 * openProductGallery fixes its return type as NavDirections; every other return type is inferred.
 * Nothing is stored between calls, so the functions can be called in any order and from any
 * caller. Several differently named functions reach the same route, so changing one
 * NavigationRoutes target can change several destinations here at once.
 */
package pl.velvirix.feature.product_promotions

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
 * Private constructor and companion only: this class is never instantiated, and every route is
 * called as ProductPromotionsNavigator.openX(). Each function forwards its arguments unchanged and
 * in the same order to the NavigationRoutes function of the same name and returns its result as is. Any
 * change to an NavigationRoutes signature must be mirrored here.
 */
class ProductPromotionsNavigator private constructor() {
    /**
     * All functions live in the companion, so they are called on the class name. The companion
     * holds no fields, so no call depends on an earlier one.
     */
    companion object {
        /**
         * The wrapper's name and the target's name differ here, as they do for many functions
         * below. A maintainer searching NavigationRoutes by the wrapper's name will not always
         * find the target.
         */
        fun openStartScreen() = NavigationRoutes.openMainScreen()

        /**
         * When searchInputTransitionData is omitted, the wrapper passes null explicitly rather
         * than relying on any default in search.
         */
        fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null) =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * The description comes first and the name second, the same order descriptionDialog takes.
         * Swapping the two strings would still compile, because both are String.
         */
        fun openNamedDialog(description: String, name: String) =
            NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes) = NavigationRoutes.filter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes.emailRecommendations(data)

        fun openMainMenu() = NavigationRoutes.openMainMenu()

        fun openHomePage() = NavigationRoutes.openHomePage()

        /**
         * openOrders, openOrderHistory and openInvoices all call ordersList() with no arguments,
         * so all three produce the same result.
         */
        fun openOrders() = NavigationRoutes.ordersList()

        /**
         * Opens one list by its id, unlike openFavorites, which calls shoppingLists() with no
         * arguments.
         */
        fun openShoppingList(shoppingListId: String) = NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.installmentDialog(initialRoute)

        /**
         * Despite the feature's name, this reaches productPromotions() only through this
         * function's name, openProductOffers.
         */
        fun openProductOffers() = NavigationRoutes.productPromotions()

        /**
         * The warranty length is in months and is forwarded without checks, so zero or negative
         * values reach NavigationRoutes as given.
         */
        fun openInsuranceDetails(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int) =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openRegistration() = NavigationRoutes.openRegister()

        /**
         * Both payment arguments default to null, so a call with only orderId forwards (orderId,
         * null, null).
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null) =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        /**
         * openPriceAlerts calls the same notifications() route, so the two produce identical
         * results.
         */
        fun openNotifications() = NavigationRoutes.notifications()

        /**
         * The biometric prompt is requested by default. Callers must pass false explicitly to
         * suppress it.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ) = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The price is a Float and the title a String, both forwarded untouched. Any rounding or
         * formatting is left to orderTransfer.
         */
        fun openBankTransfer(orderPrice: Float, orderTransferTitle: String) =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategoryProducts(categoryId: String) = NavigationRoutes.category(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) = NavigationRoutes.missingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected
        )

        fun openWebPage(initParams: WebModelInitParams) = NavigationRoutes.webModel(initParams)

        fun openCompare() = NavigationRoutes.comparator()

        /**
         * The plural shoppingLists() route is reached through the name openFavorites, not through
         * a shopping-list function.
         */
        fun openFavorites() = NavigationRoutes.shoppingLists()

        /**
         * The four news functions call overloads of news that Kotlin picks at compile time by
         * argument count and types: (String), (String, NewsType), (String, NewsType, String) and
         * (NewsType, String). Reordering parameters could silently select another overload.
         */
        fun openNewsDetails(newsId: String) = NavigationRoutes.news(newsId)

        fun openNewsByType(
            newsId: String,
            newsType: NewsType
        ) = NavigationRoutes.news(newsId, newsType)

        fun openNewsWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * This is the only news variant without a news id. It passes just the type and the base
         * URL.
         */
        fun openNewsWebsiteByType(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openBasket() = NavigationRoutes.openBasket()

        fun openOrderHistory() = NavigationRoutes.ordersList()

        /**
         * Account is served by the profile() route.
         */
        fun openAccount() = NavigationRoutes.profile()

        /**
         * The box id is an Int here, unlike the String ids used elsewhere in this object.
         */
        fun openBoxes(initialBoxId: Int) = NavigationRoutes.boxById(initialBoxId)

        /**
         * If every optional argument is omitted, dotpayRequest receives (orderId, null, null,
         * false, false).
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ) = NavigationRoutes.order(orderId, orderNumber)

        fun openDeliveryInfo() = NavigationRoutes.openDeliveryInfo()

        fun openAbout() = NavigationRoutes.openAbout()

        /**
         * Every argument is passed on explicitly, so NavigationRoutes' own defaults never apply through
         * this wrapper. The defaults declared here are the ones in effect: no title, no file name,
         * and the tab bar shown.
         */
        fun openWebDocument(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openContact() = NavigationRoutes.contact()

        /**
         * Omitting the optional arguments opens the opinion with rating 0, without a code and not
         * from the comments list. These defaults decide that, not any defaults in NavigationRoutes.
         */
        fun openProductOpinion(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments : Boolean = false) =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ) =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openPromotionCoupon(productId: String, promotionCoupon: String?) =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ) = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        /**
         * The initial route selects the first screen of the additional services flow and is
         * forwarded as given.
         */
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ) = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        /**
         * Both the order id and the starting dialog route are required; neither has a default.
         */
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openAvailabilityInfo(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ) =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * This is the same route as openNotifications. There is no separate price-alert
         * destination.
         */
        fun openPriceAlerts() = NavigationRoutes.notifications()

        /**
         * This does the same as openProductSpecs further down: both call
         * openProductSpecs(productId).
         */
        fun openProductDetails(productId: String) = NavigationRoutes.openProductSpecs(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ) = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductReviews(productId: String) = NavigationRoutes.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent) =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable yet required, so callers must pass null explicitly. isHotShot
         * defaults to false.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ) = NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) = NavigationRoutes.photo(photoUrl)

        fun openSupport() = NavigationRoutes.openSupport()

        fun openProductPhotos(productId: String, initialPhotoUrl: String) = NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openTerms() = NavigationRoutes.openTerms()

        /**
         * The requesting fragment is forwarded alongside the product data so productCount receives
         * both together.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ) = NavigationRoutes.productCount(productData, requestingFragment)

        fun openPrivacy() = NavigationRoutes.openPrivacy()

        /**
         * This is identical in effect to openProductDetails.
         */
        fun openProductSpecs(productId: String) = NavigationRoutes.openProductSpecs(productId)

        fun openStores() = NavigationRoutes.openStores()

        /**
         * This is the only function with a declared return type. If NavigationRoutes.openProductGallery
         * stops returning NavDirections, this line fails to compile instead of the inferred type
         * quietly changing for callers.
         */
        fun openProductGallery(productId: String) : NavDirections = NavigationRoutes.openProductGallery(productId)

        fun openHelp() = NavigationRoutes.openHelp()

        /**
         * This reaches productAvailabilityInDepartments, which takes only the product id.
         * openAvailabilityInfo, by contrast, also takes text and a tooltip.
         */
        fun openProductAvailability(productId: String) =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ) =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * openLanguage and openCurrency both call settings() with no arguments, so they open the
         * same destination.
         */
        fun openLanguage() = NavigationRoutes.settings()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * The last three arguments are nullable without defaults, so every caller must state each
         * one, null included.
         */
        fun openProductInBox(productId: String,
                             isProductInBoxRolledItems: Boolean,
                             listEventLocation: EventLocation?,
                             campaignId: String?,
                             experienceId: String?) =
            NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openCurrency() = NavigationRoutes.settings()

        /**
         * openProductSimilar and openProductAccessories both build
         * ProductViewType.Product(productId) and call product with that single argument. They
         * therefore give the same result. Unlike openProductList, they do not pass a list event
         * location.
         */
        fun openProductSimilar(productId: String) = NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * openRegulations reuses openTerms(), so it shows the same content as openTerms.
         */
        fun openRegulations() = NavigationRoutes.openTerms()

        fun openProductAccessories(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ) =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * Only the ProductVariants.Data payload is accepted as the starting point, paired with the
         * fragment that requested it.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType) =
            NavigationRoutes.products(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String) =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        /**
         * openSitemap is the same call as openMainMenu.
         */
        fun openSitemap() = NavigationRoutes.openMainMenu()

        /**
         * This wrapper's name does not match its target, dotpayTarget. Both arguments are
         * required.
         */
        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * This is the third function that calls ordersList().
         */
        fun openInvoices() = NavigationRoutes.ordersList()

        fun openFeedback() = NavigationRoutes.openFeedback()

        /**
         * allowRedirectionResult has no default. This differs from openLogin, whose only optional
         * flag defaults to true.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ) = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * openDiscounts and openCoupons both call openCoupons(), so they are interchangeable.
         */
        fun openDiscounts() = NavigationRoutes.openCoupons()

        fun openCoupons() = NavigationRoutes.openCoupons()
    }
}

/*
 * Builds androidx Navigation `NavDirections` for the order-cancellation feature, so its screens
 * can open app-wide destinations without referencing `NavigationRoutes` directly. Each factory
 * forwards its arguments unchanged, in the same order, to one `NavigationRoutes` call and returns
 * that result. The class holds no state of its own, so calls can be made in any order. The
 * returned directions are meant to be handed to a navigation controller. Several factories with
 * different names resolve to the same destination, so the name alone does not identify the screen
 * that opens.
 */
package pl.velvirix.feature.order_cancellation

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
 * Route factories for this feature; every call delegates to the app-wide [NavigationRoutes].
 */
class OrderCancellationRoutes2 private constructor() {
    /**
     * The private constructor blocks instantiation, so these companion members are the only way in
     * and are called on the class name, for example `OrderCancellationRoutes2.openCart()`.
     */
    companion object {
        fun openHome(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * `searchInputTransitionData` defaults to null and is forwarded as-is, so a plain call
         * such as `openSearchResults(q, g, fragment)` passes null through.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Both parameters are Strings in the order description, then name, so swapping them still
         * compiles and shows the text in the wrong slots.
         */
        fun openDescription(
            description: String,
            name: String
        ): NavDirections = NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections = NavigationRoutes.emailRecommendations(data)

        fun openCart(): NavDirections = NavigationRoutes.openBasket()

        fun openCheckoutSummary(): NavDirections = NavigationRoutes.openCheckout()

        fun openWishlist(): NavDirections = NavigationRoutes.openWishlist()

        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = NavigationRoutes.installmentDialog(initialRoute)

        fun openOrders(): NavDirections = NavigationRoutes.ordersList()

        /**
         * `producerWarrantyLengthMonths` is forwarded with no range check, so zero or negative
         * values reach the destination unchanged.
         */
        fun openInsuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openAccount(): NavDirections = NavigationRoutes.profile()

        /**
         * Both payment arguments default to null, so `openDotpayPayment(orderId)` forwards
         * `(orderId, null, null)`.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openSettings(): NavDirections = NavigationRoutes.settings()

        /**
         * `showBiometricPrompt` defaults to true, so a caller that must not show the prompt has to
         * pass false explicitly.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The Float price is forwarded without rounding or formatting, so any presentation is
         * decided by the destination.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)

        /**
         * The two Booleans are adjacent and positional, so passing them in the wrong order
         * compiles silently; named arguments avoid this.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebModel(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)

        fun openNotifications(): NavDirections = NavigationRoutes.notifications()

        fun openHelp(): NavDirections = NavigationRoutes.openHelp()

        /**
         * This and the next three factories all call `NavigationRoutes.news`, and Kotlin overload
         * resolution picks the target by argument count and types: (id), (id, type), (id, type,
         * url) and (type, url).
         */
        fun openNews(newsId: String): NavDirections = NavigationRoutes.news(newsId)

        fun openNewsWithType(
            newsId: String,
            newsType: NewsType
        ): NavDirections = NavigationRoutes.news(newsId, newsType)

        fun openNewsWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * This is the only news factory that takes no id, so it reaches the type-and-base-URL
         * overload.
         */
        fun openNewsList(
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openPromotions(): NavDirections = NavigationRoutes.promotions()

        /**
         * Returns the same directions as `openHome`, and so do `openStart`, `openGallery`,
         * `openLocations`, `openFilters`, `openBlog` and `openEvents`.
         */
        fun openBrands(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * Shares `openTermsOfService` with `openTerms`, so both factories open the same
         * destination.
         */
        fun openRegulations(): NavDirections = NavigationRoutes.openTermsOfService()

        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

        /**
         * The defaults forward null, null, false and false after `orderId`, so
         * `openDotpayRequest("42")` yields `dotpayRequest("42", null, null, false, false)`. The
         * two trailing Booleans are positional and easy to swap.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections = NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ): NavDirections = NavigationRoutes.order(orderId, orderNumber)

        /**
         * Calls `contact()`, the same target as `openContact`, so it opens the contact
         * destination.
         */
        fun openReturns(): NavDirections = NavigationRoutes.contact()

        fun openStart(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * `title` and `fileName` default to null and `showTabBar` defaults to true, so
         * `openWebPage(url)` forwards `(url, null, null, true)`.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * Calls `openWishlist()` just as `openWishlist` does, so the two are interchangeable.
         */
        fun openFavourites(): NavDirections = NavigationRoutes.openWishlist()

        /**
         * With only `productId` given, this forwards a rating of 0 and false for both flags, for
         * example `productEvaluation("p1", 0, false, false)`.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * `listEventLocation` defaults to null and is passed along, unlike `openProductDetails`,
         * which sends only a view type.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

        /**
         * `promotionCoupon` is nullable but has no default, so callers must pass it, even when the
         * value is null.
         */
        fun openProductPromotion(
            productId: String,
            promotionCoupon: String?
        ): NavDirections = NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * `forHotShot` has no default, so every caller states which kind of product the question
         * concerns.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections = NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        /**
         * `orderId` and the initial dialog route are forwarded together, and the route decides
         * which step of the payment dialog shows first.
         */
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * All three parameters are Strings in the order id, text, tooltip, so a misordered
         * positional call still compiles.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openComparison(): NavDirections = NavigationRoutes.comparator()

        /**
         * Wraps the id in `ProductViewType.Product` before calling `product`.
         * `openProductAlternatives` and `openProductAccessories` build the identical call, so all
         * three open the same product screen.
         */
        fun openProductDetails(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections = NavigationRoutes.categories(screenContent)

        /**
         * `commentId` is nullable with no default and must be passed, while `isHotShot` defaults
         * to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

        fun openGallery(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * `initialPhotoUrl` is forwarded unchanged alongside the product id, and no check here
         * ties it to that product.
         */
        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String
        ): NavDirections = NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openSupport(): NavDirections = NavigationRoutes.openSupport()

        /**
         * Both the product data and the requesting fragment are forwarded unchanged to
         * `productCount`.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

        fun openAbout(): NavDirections = NavigationRoutes.openAbout()

        /**
         * Builds the same `ProductViewType.Product(productId)` directions as `openProductDetails`.
         */
        fun openProductAlternatives(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openTerms(): NavDirections = NavigationRoutes.openTermsOfService()

        /**
         * Builds the same directions as `openProductDetails` and `openProductAlternatives`.
         */
        fun openProductAccessories(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacyPolicy()

        fun openProductReviews(productId: String): NavDirections = NavigationRoutes.openProductReviews(productId)

        /**
         * The data type and the requesting fragment are forwarded together, so `defaultData`
         * receives both.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openLocations(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * Unlike `openDefaultData`, this factory takes only an initial route and calls the
         * separate `defaultDataRoute` target.
         */
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * Forwards five values to `productInBox` in order. The last three are nullable with no
         * defaults, so callers pass null explicitly when they have no location, campaign or
         * experience.
         */
        fun openProductCampaign(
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

        fun openStores(): NavDirections = NavigationRoutes.openStores()

        /**
         * The product id is forwarded unchanged to `productShipments`.
         */
        fun openProductDelivery(productId: String): NavDirections = NavigationRoutes.productShipments(productId)

        fun openContact(): NavDirections = NavigationRoutes.contact()

        /**
         * The product id goes to `productAvailabilityInDepartments`, which is a different target
         * from `openProductAvailability` and takes only the id.
         */
        fun openProductStock(productId: String): NavDirections = NavigationRoutes.productAvailabilityInDepartments(productId)

        /**
         * The department id and the requesting fragment are forwarded unchanged.
         */
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * Takes the nested `ProductVariantsRoutes.ProductVariants.Data` as the initial route data
         * and forwards it with the requesting fragment.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        /**
         * Only the requesting fragment is forwarded to `departmentList`.
         */
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = NavigationRoutes.departmentList(requestingFragment)

        /**
         * Calls `products` (plural) with a `ProductsViewType`. This is a separate target from the
         * `product` call used by `openProductList`.
         */
        fun openProductsView(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(viewType)

        /**
         * `openingHours` is forwarded as one String, so any formatting is the caller's
         * responsibility.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String
        ): NavDirections = NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openFilters(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * The options here are non-null, unlike the nullable options in `openDotpayPayment`.
         */
        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openBlog(): NavDirections = NavigationRoutes.openHomePage()

        fun openEvents(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * `allowRedirectionResult` has no default, unlike the biometric flag in `openLogin`, so
         * every caller must state it.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openRegister(): NavDirections = NavigationRoutes.openRegister()

        /**
         * Calls `promotions()` exactly as `openPromotions` does, so both open the same
         * destination.
         */
        fun openOffers(): NavDirections = NavigationRoutes.promotions()
    }
}

/*
 * Maps screen-opening requests onto NavigationRoutes destinations, and every function makes
 * exactly one NavigationRoutes call and returns its result. Several names lead to the same
 * destination: three reach promotions, three reach help, and two build the same product route.
 * Repointing one of these names leaves the others unchanged. Defaults declared here are applied
 * before the call, but where a parameter is left out of the call itself, NavigationRoutes decides
 * that value. Nothing is stored between calls, so they can be made in any order.
 */
package pl.velvirix.feature.product.availability.soon_description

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
 * Never instantiated: the private constructor leaves the companion as the only entry point, so
 * callers write SoonDescriptionNavigation.openX(). Every function passes its arguments straight to
 * NavigationRoutes and returns the result unchanged.
 */
class SoonDescriptionNavigation private constructor() {
    companion object Routes {
        /**
         * openHomeScreen and openStartScreen both resolve to NavigationRoutes.openMainScreen(), so
         * the two names currently lead to the same destination.
         */
        fun openHomeScreen(): NavDirections = NavigationRoutes.openMainScreen()

        /**
         * query and groupId are both Strings passed by position, so their order must agree with
         * NavigationRoutes.search. A call that omits the transition data sends null.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Both parameters are Strings passed by position, so this order must match
         * NavigationRoutes.openDescriptionDialog; a swap would still compile.
         */
        fun openDescriptionDialog(description: String, name: String): NavDirections = NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)

        fun openSendRecommendations(
            data: SendEmailRecommendationsData
        ): NavDirections = NavigationRoutes.emailRecommendations(data)

        fun openNotifications(): NavDirections = NavigationRoutes.notifications()

        fun openStartScreen(): NavDirections = NavigationRoutes.openMainScreen()

        fun openAccount(): NavDirections = NavigationRoutes.profile()

        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ): NavDirections = NavigationRoutes.installmentDialog(initialRoute)

        fun openOrders(): NavDirections = NavigationRoutes.ordersList()

        /**
         * Arguments are forwarded by position in the same order. The Int is not checked, so zero
         * or a negative value reaches NavigationRoutes.insurance unchanged.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openCheckout(): NavDirections = NavigationRoutes.openCheckout()

        /**
         * Named arguments bind by name, so reordering parameters in NavigationRoutes cannot shift these
         * values. Both payment fields default to null when omitted.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.dotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus
        )

        /**
         * Favorites resolve to NavigationRoutes.shoppingLists(), which is a different call from
         * the one made by openWishlist.
         */
        fun openFavorites(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * Callers that omit showBiometricPrompt get true from this default, not from NavigationRoutes.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float, which cannot hold every decimal amount exactly. The value is
         * forwarded as given, with no rounding here.
         */
        fun openTransferPayment(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)

        /**
         * The two Booleans are positional and adjacent, so swapping them at a call site still
         * compiles but changes the route's arguments.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebPage(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)

        fun openSettings(): NavDirections = NavigationRoutes.settings()

        fun openContact(): NavDirections = NavigationRoutes.contact()

        fun openNewsDetails(newsId: String): NavDirections = NavigationRoutes.news(newsId)

        /**
         * NavigationRoutes.news is called with one, two, two and three arguments across the four
         * news functions. Kotlin picks the matching overload or default parameters from the
         * argument count and types. For example, openNewsDetails(id) and openNewsByType(id, type)
         * can reach different variants with the same id.
         */
        fun openNewsByType(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.news(newsId, newsType)

        /**
         * No declared return type, so this signature takes whatever NavigationRoutes.openNewsOnWebsite
         * returns. The same holds for the other functions written without ": NavDirections".
         */
        fun openNewsOnWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNewsTypeOnWebsite(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        /**
         * Despite the function name, this builds NavigationRoutes.openMainMenu().
         */
        fun openBrands(): NavDirections = NavigationRoutes.openMainMenu()

        /**
         * openPromotions, openDeals and openOffers all resolve to NavigationRoutes.promotions().
         */
        fun openPromotions(): NavDirections = NavigationRoutes.promotions()

        fun openDeliveryInfo(): NavDirections = NavigationRoutes.openDeliveryInfo()

        /**
         * The box id is forwarded as given, with no range or existence check.
         */
        fun openBoxDetails(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

        /**
         * Every argument is named, and only orderId lacks a default. For example,
         * openDotpayRequest("42") sends a null status, a null request type and false for both
         * flags.
         */
        fun openDotpayRequest(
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

        /**
         * orderId and orderNumber are both Strings passed by position, so swapping them at a call
         * site would still compile.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        fun openWishlist(): NavDirections = NavigationRoutes.openWishlist()

        fun openBasket(): NavDirections = NavigationRoutes.openBasket()

        /**
         * title and fileName share the type String? and are positional. A call with only a url
         * sends null for both and true for showTabBar.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * openGuide, openHelp and openReturns all resolve to NavigationRoutes.openHelp().
         */
        fun openGuide(): NavDirections = NavigationRoutes.openHelp()

        /**
         * A caller that omits defaultRating sends 0. No range check happens here; the value
         * reaches NavigationRoutes as given.
         */
        fun openProductRating(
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

        /**
         * listEventLocation defaults to null here. openProductSimilar and openProductShare call
         * NavigationRoutes.product with the view type alone, so they do not pass this value at
         * all.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers without a coupon must pass
         * null explicitly.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?) =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * forHotShot has no default here, unlike isHotShot in openComment, so every caller must
         * choose it.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections = NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * All three values are Strings passed by position, so the text and tooltip depend on
         * matching the order in NavigationRoutes.productAvailability.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * Same destination as openPromotions and openOffers.
         */
        fun openDeals(): NavDirections = NavigationRoutes.promotions()

        /**
         * With no declared return type, this returns whatever NavigationRoutes.openProductReviews
         * returns.
         */
        fun openProductReviews(productId: String) = NavigationRoutes.openProductReviews(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * openProductDetails makes the identical call, so both names open the same destination.
         */
        fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent) = NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable with no default, so callers pass null when there is no comment.
         * isHotShot falls back to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false) =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        /**
         * The URL is forwarded unchanged; no parsing or validation happens here.
         */
        fun openPhoto(photoUrl: String) = NavigationRoutes.photo(photoUrl)

        fun openCompare(): NavDirections = NavigationRoutes.comparator()

        /**
         * productId and initialPhotoUrl are both Strings passed by position into
         * NavigationRoutes.productPhoto.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String) =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        /**
         * This passes fixed None values and leaves out showBiometricPrompt. The biometric setting
         * therefore comes from NavigationRoutes.login itself, not from the true default declared
         * on openLoginRedirect.
         */
        fun openLogin(): NavDirections = NavigationRoutes.login(RedirectTo.None, LoginTrigger.None)

        /**
         * The requesting fragment is passed through unchanged.
         */
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) =
            NavigationRoutes.productCount(productData, requestingFragment)

        fun openAbout(): NavDirections = NavigationRoutes.openAbout()

        /**
         * Resolves to NavigationRoutes.openProductSpecs, the same call that openProductSpecs
         * makes.
         */
        fun openProductDetails(productId: String) = NavigationRoutes.openProductSpecs(productId)

        fun openHelp(): NavDirections = NavigationRoutes.openHelp()

        /**
         * This builds the per-department availability route (productAvailabilityInDepartments),
         * which is a separate call from productAvailability in openProductAvailability.
         */
        fun openProductStock(productId: String) = NavigationRoutes.productAvailabilityInDepartments(productId)

        /**
         * Shares its destination with openGuide and openHelp.
         */
        fun openReturns(): NavDirections = NavigationRoutes.openHelp()

        /**
         * Wraps productId in ProductViewType.Product and passes it as the only argument, so no
         * list event location is supplied. openProductShare builds the identical route.
         */
        fun openProductSimilar(productId: String) = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * Vouchers resolve to NavigationRoutes.openCoupons().
         */
        fun openVouchers(): NavDirections = NavigationRoutes.openCoupons()

        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ): NavDirections = NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * Every argument is named and none has a default here. The three nullable values must
         * still be passed explicitly, though null is accepted for each.
         */
        fun openProductInBoxRolled(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ) = NavigationRoutes.productInBox(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId,
        )

        /**
         * Same destination as openPromotions and openDeals.
         */
        fun openOffers(): NavDirections = NavigationRoutes.promotions()

        /**
         * This builds NavigationRoutes.productTemporarilyUnavailableDescription for the given
         * product id.
         */
        fun openProductAlert(productId: String) = NavigationRoutes.productTemporarilyUnavailableDescription(productId)

        fun openFeedback(): NavDirections = NavigationRoutes.openFeedback()

        /**
         * Identical to openProductSimilar: the same wrapper and the same single-argument call.
         */
        fun openProductShare(productId: String) = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * With no declared return type, this returns whatever NavigationRoutes.productVariants
         * returns.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections = NavigationRoutes.departmentList(requestingFragment)

        /**
         * This calls NavigationRoutes.products with a ProductsViewType, a different function from
         * NavigationRoutes.product, which takes a ProductViewType.
         */
        fun openProductsList(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(viewType)

        /**
         * Both Strings are passed by position; their order must match NavigationRoutes.openStoreHours.
         */
        fun openStoreHours(departmentName: String, openingHours: String) =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openStores(): NavDirections = NavigationRoutes.openStores()

        /**
         * The options and request target are forwarded by position to
         * NavigationRoutes.dotpayTarget.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * openRegulations and openTerms both resolve to NavigationRoutes.openTerms(). Only
         * openTerms declares NavDirections as its type.
         */
        fun openRegulations() = NavigationRoutes.openTerms()

        fun openTerms(): NavDirections = NavigationRoutes.openTerms()

        /**
         * allowRedirectionResult has no default, so each caller states it explicitly.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * openPrivacy and openSupport declare no return type, so they return whatever their
         * NavigationRoutes calls return.
         */
        fun openPrivacy() = NavigationRoutes.openPrivacy()

        fun openSupport() = NavigationRoutes.openSupport()
    }
}

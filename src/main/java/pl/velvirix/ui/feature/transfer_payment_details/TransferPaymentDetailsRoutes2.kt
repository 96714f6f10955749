/*
 * Builds navigation destinations. TransferPaymentDetailsRoutes2 cannot be instantiated, and each
 * companion function returns the NavDirections from one NavigationRoutes factory call, so a caller
 * gets a direction object and no navigation starts here. Nothing is held or shared between calls,
 * and they may come in any order. Several differently named functions reach the same factory call
 * with the same arguments, so they yield equivalent destinations. The product-related ones first
 * wrap a bare product id in ProductViewType.Product.
 */
package pl.velvirix.ui.feature.transfer_payment_details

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
 * The private constructor leaves no way to create an instance, so every function is reached
 * through the companion, for example TransferPaymentDetailsRoutes2.openBasket().
 */
class TransferPaymentDetailsRoutes2 private constructor() {

    /**
     * Each function forwards its arguments unchanged to NavigationRoutes.factory and returns that
     * call's NavDirections as is. The factory is read on every call, not stored here, so this object keeps
     * no state. Because every argument is always passed, the defaults declared here are what the
     * factory receives, and the factory's own defaults for those parameters never apply.
     */
    companion object {
        fun openMainScreen(): NavDirections = NavigationRoutes.openMainScreen()

        /**
         * groupId and requestingFragment are required, and searchInputTransitionData defaults to
         * null. A call with only query, groupId and requestingFragment therefore forwards null for
         * the transition data.
         */
        fun openSearchResults(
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

        /**
         * Both arguments are plain Strings forwarded by name, so the types do not stop a caller
         * from passing them in the wrong order; each must go in its intended slot.
         */
        fun openDescriptionEditor(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description = description, name = name)

        fun openFilters(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute = initialRoute)

        fun openSendRecommendationsEmail(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data = data)

        fun openComparison(): NavDirections = NavigationRoutes.comparator()

        fun openPromotions(): NavDirections = NavigationRoutes.promotions()

        /**
         * Resolves to the same factory call as openFavorites, so both yield an equivalent wishlist
         * direction.
         */
        fun openWishlist(): NavDirections = NavigationRoutes.openWishlist()

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId = shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute = initialRoute)

        fun openBasket(): NavDirections = NavigationRoutes.openBasket()

        /**
         * producerWarrantyLengthMonths is forwarded as given, with no range check here; for a
         * two-year producer warranty a caller passes 24.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.insurance(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths,
        )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute = initialRoute)

        fun openHelp(): NavDirections = NavigationRoutes.openHelp()

        /**
         * Only orderId is required: openDotpayPayment("A1") forwards null for both the payment
         * options and the payment status.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.dotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus,
        )

        fun openSettings(): NavDirections = NavigationRoutes.settings()

        /**
         * showBiometricPrompt defaults to true, so a caller must pass false explicitly to build a
         * login direction without that flag set.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = NavigationRoutes.login(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt,
        )

        /**
         * orderPrice is a Float passed through unconverted, so a price such as 49.5f reaches the
         * factory as that same Float; nothing is rounded or formatted here.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(
                orderPrice = orderPrice,
                orderTransferTitle = orderTransferTitle,
            )

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId = categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.missingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected,
        )

        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams = initParams)

        /**
         * Maps to NavigationRoutes.openMainMenu, which is a different factory call from the one
         * openMainScreen uses.
         */
        fun openMenu(): NavDirections = NavigationRoutes.openMainMenu()

        /**
         * Same factory call as openProfile, so openAccount and openProfile produce equivalent
         * directions.
         */
        fun openAccount(): NavDirections = NavigationRoutes.profile()

        /**
         * Only newsId is passed, so any other parameter of the selected NavigationRoutes.news
         * overload takes its value from NavigationRoutes, not from this function.
         */
        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId = newsId)

        /**
         * The arguments go to news by position, so how they bind depends on the parameter order of
         * the chosen overload. Reordering that overload's parameters would change what newsId and
         * newsType map to.
         */
        fun openNews(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        /**
         * The named arguments select the news overload that also takes a base URL. Of the four
         * news-based functions here, this is the only one supplying id, type and URL together.
         */
        fun openNewsWebPage(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.news(
            newsId = newsId,
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl,
        )

        /**
         * Positional call with no news id: newsType goes first and websiteBaseUrl second, matching
         * a news overload whose first two parameters accept those types.
         */
        fun openNewsTypeWebPage(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        /**
         * Same factory call as openRecentlyViewed; both produce the home page direction.
         */
        fun openStart(): NavDirections = NavigationRoutes.openHomePage()

        fun openCheckout(): NavDirections = NavigationRoutes.openCheckout()

        fun openContact(): NavDirections = NavigationRoutes.contact()

        fun openBox(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId = initialBoxId)

        /**
         * openDotpayRequest("A1") forwards a null status, a null request type, fromPayByLink false
         * and tPayCancelled false. Adding tPayCancelled = true changes only that one flag in the
         * factory call.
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

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(
                orderId = orderId,
                orderNumber = orderNumber,
            )

        fun openOrderHistory(): NavDirections = NavigationRoutes.ordersList()

        /**
         * Same factory call as openStoreLocator.
         */
        fun openStore(): NavDirections = NavigationRoutes.openStores()

        /**
         * url is the only required argument. title and fileName default to null and showTabBar to
         * true, so openWebView(url) requests a page with the tab bar flag on.
         */
        fun openWebView(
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

        fun openProfile(): NavDirections = NavigationRoutes.profile()

        /**
         * When omitted, defaultRating is 0 and all three flags are false. openProductComment(id,
         * defaultRating = 5) changes only the rating passed on, and no range check applies here.
         */
        fun openProductComment(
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
         * listEventLocation defaults to null. The product-id functions further down reach this
         * same NavigationRoutes.product factory, passing only a view type.
         */
        fun openProductsList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = NavigationRoutes.product(
            viewType = viewType,
            listEventLocation = listEventLocation,
        )

        /**
         * promotionCoupon accepts null but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(
                productId = productId,
                promotionCoupon = promotionCoupon,
            )

        /**
         * All four parameters are required; forHotShot has no default and is forwarded exactly as
         * the caller sets it.
         */
        fun openProductQuestion(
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

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute = initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = NavigationRoutes.askOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId,
        )

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections = NavigationRoutes.blikPayment(
            orderId = orderId,
            initialRoute = initialRoute,
        )

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections = NavigationRoutes.productAvailability(
            productId = productId,
            availabilityText = availabilityText,
            availabilityTooltip = availabilityTooltip,
        )

        /**
         * Shares its factory call with openWishlist.
         */
        fun openFavorites(): NavDirections = NavigationRoutes.openWishlist()

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId = productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = NavigationRoutes.boxWarning(
            requestOrigin = requestOrigin,
            requestTarget = requestTarget,
        )

        /**
         * Wraps the id in ProductViewType.Product and calls product positionally.
         * openProductVariantsById, openProductAddToList and openProductShare make the same call,
         * so for productId "7" all four yield product(ProductViewType.Product("7")).
         */
        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent = screenContent)

        /**
         * commentId is nullable but has no default, so null must be passed explicitly; isHotShot
         * defaults to false.
         */
        fun openCommentDetails(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = NavigationRoutes.comments(
            productId = productId,
            commentId = commentId,
            isHotShot = isHotShot,
        )

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl = photoUrl)

        fun openSearch(): NavDirections = NavigationRoutes.openSearch()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(
                productId = productId,
                initialPhotoUrl = initialPhotoUrl,
            )

        fun openNotifications(): NavDirections = NavigationRoutes.notifications()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.productCount(
            productData = productData,
            requestingFragment = requestingFragment,
        )

        fun openLoyaltyPoints(): NavDirections = NavigationRoutes.openLoyaltyProgram()

        fun openProductSpecification(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId = productId)

        fun openDeliveryOptions(): NavDirections = NavigationRoutes.openDeliveryInfo()

        fun openProductGallery(productId: String): NavDirections =
            NavigationRoutes.openProductGallery(productId = productId)

        fun openPayments(): NavDirections = NavigationRoutes.openPayments()

        /**
         * Returns the plain product direction, the same as openProductDetails, not the
         * productVariants route used by openProductVariants.
         */
        fun openProductVariantsById(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = NavigationRoutes.defaultData(
            defaultDataType = defaultDataType,
            requestingFragment = requestingFragment,
        )

        /**
         * Same factory call as openHelp.
         */
        fun openHelpCenter(): NavDirections = NavigationRoutes.openHelp()

        /**
         * Calls defaultDataRoute, a different factory function from the defaultData call in
         * openDefaultData.
         */
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute = initialRoute)

        /**
         * All five arguments are required. The three nullable ones have no defaults and must be
         * passed, even when they are null.
         */
        fun openProductInBoxRolledItems(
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
         * Builds the home page direction, the same as openStart.
         */
        fun openRecentlyViewed(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * Same product direction as openProductDetails.
         */
        fun openProductAddToList(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openTerms(): NavDirections = NavigationRoutes.openTermsOfService()

        /**
         * Same product direction as openProductDetails.
         */
        fun openProductShare(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment,
        )

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.productVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment,
        )

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment = requestingFragment)

        fun openProductsView(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType = viewType)

        /**
         * Positional call: departmentHours binds departmentName and openingHours by its parameter
         * order. Both are plain Strings, so the types would not catch a swap.
         */
        fun openDepartmentInfo(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        /**
         * Same factory call as openStore.
         */
        fun openStoreLocator(): NavDirections = NavigationRoutes.openStores()

        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections =
            NavigationRoutes.dotpayTarget(
                options = options,
                dotpayRequestTarget = dotpayRequestTarget,
            )

        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacyPolicy()

        fun openAbout(): NavDirections = NavigationRoutes.openAbout()

        /**
         * All three parameters are required. Unlike openLogin, none has a default, and
         * allowRedirectionResult is forwarded exactly as given.
         */
        fun openLoginBackTo(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections =
            NavigationRoutes.loginBack(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult,
            )

        /**
         * Same factory call as openTerms.
         */
        fun openRules(): NavDirections = NavigationRoutes.openTermsOfService()

        fun openSupport(): NavDirections = NavigationRoutes.openSupport()
    }

}

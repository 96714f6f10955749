/*
 * Gathers, as companion functions, the navigation targets the order list feature can request. Each
 * function builds a NavDirections by passing its arguments by name, unchanged, to one
 * NavigationRoutes factory. Nothing here holds state or performs navigation; it only builds
 * directions for the caller to use. Several functions are aliases that reach the same factory with
 * the same arguments, so changing one target means checking its twins. Where a parameter has a
 * default here, that default is what the factory receives when a call site leaves the argument
 * out.
 */
package pl.velvirix.ui.feature.order.list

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
 * The private constructor leaves the class with no instances, so every use goes through the
 * companion, as in OrderListRoutes.openCart().
 */
class OrderListRoutes private constructor() {
    companion object {
        /**
         * Builds the same directions as openRecent, because both call
         * NavigationRoutes.openHomePage().
         */
        fun openStartPage(): NavDirections = NavigationRoutes.openHomePage()
        /**
         * searchInputTransitionData defaults to null, so openSearchResults("tv", groupId,
         * fragment) forwards null for it. The other three values pass through as given.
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
         * The arguments are passed by name, so their order here (description, then name) does not
         * need to match the factory's order.
         */
        fun openInfoDialog(description: String, name: String): NavDirections = NavigationRoutes.descriptionDialog(
            description = description,
            name = name,
        )

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(
            initialRoute = initialRoute,
        )

        fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections = NavigationRoutes.emailRecommendations(
            data = data,
        )

        /**
         * openCart and openBasket both call NavigationRoutes.openBasket() with no arguments, so
         * they give identical directions.
         */
        fun openCart(): NavDirections = NavigationRoutes.openBasket()
        fun openLoyaltyProgram(): NavDirections = NavigationRoutes.openLoyaltyProgram()
        /**
         * Same directions as openWishlist, since both call NavigationRoutes.openWishlist().
         */
        fun openFavorites(): NavDirections = NavigationRoutes.openWishlist()
        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(
            shoppingListId = shoppingListId,
        )

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = NavigationRoutes.installmentDialog(
            initialRoute = initialRoute,
        )

        /**
         * Same directions as openOrderHistory, since both call NavigationRoutes.ordersList().
         */
        fun openOrders(): NavDirections = NavigationRoutes.ordersList()
        /**
         * producerWarrantyLengthMonths is a count of months forwarded as given, so 24 stays 24. No
         * range or sign check happens here, and documentLink is passed on as a plain string.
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

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = NavigationRoutes.shoppingListsDialog(
            initialRoute = initialRoute,
        )

        fun openCompare(): NavDirections = NavigationRoutes.comparator()
        /**
         * Both optional arguments default to null, so openDotpayPayment("42") forwards orderId
         * "42" with no options and no status.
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

        fun openBasket(): NavDirections = NavigationRoutes.openBasket()
        /**
         * showBiometricPrompt defaults to true, so a call site that wants false must pass it
         * explicitly. redirectTo and loginTrigger have no defaults.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.login(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt,
        )

        /**
         * orderPrice is a Float forwarded as is, with no rounding or formatting applied here.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections = NavigationRoutes.orderTransfer(
            orderPrice = orderPrice,
            orderTransferTitle = orderTransferTitle,
        )

        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(
            categoryId = categoryId,
        )

        /**
         * All three arguments are required. Neither boolean has a default, so each call site must
         * choose both flags itself.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.missingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected,
        )

        fun openWebPage(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(
            initParams = initParams,
        )

        fun openMyAccount(): NavDirections = NavigationRoutes.profile()
        fun openNotifications(): NavDirections = NavigationRoutes.notifications()
        /**
         * The four news functions all call NavigationRoutes.news with different subsets of
         * arguments. This one passes only newsId, so the type and base URL take the factory's own
         * defaults, which must exist for this call to compile.
         */
        fun openNews(newsId: String): NavDirections = NavigationRoutes.news(
            newsId = newsId,
        )

        /**
         * Adds newsType to the newsId-only call and still leaves websiteBaseUrl to the factory's
         * default.
         */
        fun openNewsOfType(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.news(
            newsId = newsId,
            newsType = newsType,
        )

        /**
         * Passes all three news arguments, so none of the factory's defaults apply.
         */
        fun openNewsWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(
            newsId = newsId,
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl,
        )

        /**
         * Omits newsId and passes only the type and base URL, so the id falls back to the
         * factory's default.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl,
        )

        fun openSettings(): NavDirections = NavigationRoutes.settings()
        fun openAbout(): NavDirections = NavigationRoutes.openAbout()
        fun openHelp(): NavDirections = NavigationRoutes.openHelp()
        fun openBoxById(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(
            initialBoxId = initialBoxId,
        )

        /**
         * Every argument after orderId has a default: status and type are null and both flags are
         * false. For example, openDotpayRequest("42", fromPayByLink = true) forwards "42", null,
         * null, true, false.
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
         * Both orderId and orderNumber are required strings and are forwarded separately, with
         * neither derived from the other.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections = NavigationRoutes.order(
            orderId = orderId,
            orderNumber = orderNumber,
        )

        /**
         * Same directions as openOrders.
         */
        fun openOrderHistory(): NavDirections = NavigationRoutes.ordersList()
        fun openMain(): NavDirections = NavigationRoutes.openMainScreen()
        /**
         * title and fileName default to null and showTabBar defaults to true, so openWebView(url)
         * forwards (url, null, null, true).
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

        /**
         * Same directions as openRegulations, since both call
         * NavigationRoutes.openTermsOfService().
         */
        fun openTerms(): NavDirections = NavigationRoutes.openTermsOfService()
        /**
         * With only productId given, this forwards defaultRating 0 and both flags as false. Any
         * other starting rating must be passed explicitly.
         */
        fun openProductReview(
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
         * listEventLocation defaults to null. viewType is forwarded unchanged; the productId-only
         * helpers below build it as ProductViewType.Product(productId).
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections = NavigationRoutes.product(
            viewType = viewType,
            listEventLocation = listEventLocation,
        )

        /**
         * promotionCoupon is nullable but has no default, so callers must write null explicitly
         * when there is no coupon.
         */
        fun openPromotion(productId: String, promotionCoupon: String?): NavDirections = NavigationRoutes.productCoupon(
            productId = productId,
            promotionCoupon = promotionCoupon,
        )

        /**
         * All four arguments are required. forHotShot has no default, unlike isHotShot in
         * openProductComment.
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

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections = NavigationRoutes.additionalServices(
            initialRoute = initialRoute,
        )

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = NavigationRoutes.askOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId,
        )

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections = NavigationRoutes.blikPayment(
            orderId = orderId,
            initialRoute = initialRoute,
        )

        /**
         * The availability text and its tooltip are separate required strings, forwarded unchanged
         * alongside productId.
         */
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
         * Same directions as openDelivery, since both call NavigationRoutes.openDeliveryInfo().
         */
        fun openDeliveryInfo(): NavDirections = NavigationRoutes.openDeliveryInfo()
        /**
         * Passes the view type positionally and omits listEventLocation, so that value comes from
         * NavigationRoutes.product's default. openProductPrices, openProductSimilar and
         * openProductAccessories build exactly these directions too.
         */
        fun openProductDetails(productId: String): NavDirections = NavigationRoutes.product(
            ProductViewType.Product(productId),
        )

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections = NavigationRoutes.boxWarning(
            requestOrigin = requestOrigin,
            requestTarget = requestTarget,
        )

        fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(
            productId = productId,
        )

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections = NavigationRoutes.categories(
            screenContent = screenContent,
        )

        /**
         * commentId is nullable with no default, so callers must supply it even when it is null.
         * isHotShot defaults to false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections = NavigationRoutes.comments(
            productId = productId,
            commentId = commentId,
            isHotShot = isHotShot,
        )

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(
            photoUrl = photoUrl,
        )

        /**
         * openReturns builds these same directions, since both call NavigationRoutes.contact().
         */
        fun openContact(): NavDirections = NavigationRoutes.contact()
        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections = NavigationRoutes.productPhoto(
            productId = productId,
            initialPhotoUrl = initialPhotoUrl,
        )

        /**
         * Same directions as openDepartments, since both call NavigationRoutes.openStores().
         */
        fun openStores(): NavDirections = NavigationRoutes.openStores()
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections = NavigationRoutes.productCount(
            productData = productData,
            requestingFragment = requestingFragment,
        )

        fun openSupport(): NavDirections = NavigationRoutes.openSupport()
        /**
         * Calls openProductDetailsInfo, a different factory from the product(...) call used by
         * openProductDetails.
         */
        fun openProductInfo(productId: String): NavDirections = NavigationRoutes.openProductDetailsInfo(
            productId = productId,
        )

        /**
         * Same directions as openTerms.
         */
        fun openRegulations(): NavDirections = NavigationRoutes.openTermsOfService()
        fun openProductOffers(productId: String): NavDirections = NavigationRoutes.openProductOffers(
            productId = productId,
        )

        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacyPolicy()
        /**
         * Identical to openProductDetails: it builds the same ProductViewType.Product with the
         * given id.
         */
        fun openProductPrices(productId: String): NavDirections = NavigationRoutes.product(
            ProductViewType.Product(productId),
        )

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = NavigationRoutes.defaultData(
            defaultDataType = defaultDataType,
            requestingFragment = requestingFragment,
        )

        /**
         * Same directions as openFavorites.
         */
        fun openWishlist(): NavDirections = NavigationRoutes.openWishlist()
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.defaultDataRoute(
            initialRoute = initialRoute,
        )

        /**
         * The three nullable arguments have no defaults, so each call site must supply them, null
         * included, as in openProductInBox("p1", false, null, null, null).
         */
        fun openProductInBox(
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
         * Same directions as openStartPage, since both call openHomePage().
         */
        fun openRecent(): NavDirections = NavigationRoutes.openHomePage()
        /**
         * Identical to openProductDetails for the same productId.
         */
        fun openProductSimilar(productId: String): NavDirections = NavigationRoutes.product(
            ProductViewType.Product(productId),
        )

        fun openCoupons(): NavDirections = NavigationRoutes.promotions()
        /**
         * Identical to openProductDetails for the same productId.
         */
        fun openProductAccessories(productId: String): NavDirections = NavigationRoutes.product(
            ProductViewType.Product(productId),
        )

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment,
        )

        /**
         * initialRouteData uses the nested ProductVariantsRoutes.ProductVariants.Data type and is
         * forwarded together with the requesting fragment.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.productVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment,
        )

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = NavigationRoutes.departmentList(
            requestingFragment = requestingFragment,
        )

        /**
         * Calls products(), a different factory from the product() used by openProductList and the
         * productId helpers.
         */
        fun openProductsView(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(
            viewType = viewType,
        )

        /**
         * Both strings are forwarded unchanged. The opening hours travel as one string and are not
         * parsed here.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections = NavigationRoutes.departmentHours(
            departmentName = departmentName,
            openingHours = openingHours,
        )

        /**
         * Same directions as openStores.
         */
        fun openDepartments(): NavDirections = NavigationRoutes.openStores()
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = NavigationRoutes.dotpayTarget(
            options = options,
            dotpayRequestTarget = dotpayRequestTarget,
        )

        /**
         * openPayments and openPaymentMethods both call NavigationRoutes.openPayments(), so they
         * give identical directions.
         */
        fun openPayments(): NavDirections = NavigationRoutes.openPayments()
        fun openPaymentMethods(): NavDirections = NavigationRoutes.openPayments()
        /**
         * All three arguments are required. allowRedirectionResult has no default, so every call
         * site must state it.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = NavigationRoutes.loginBack(
            onLoginBackTo = onLoginBackTo,
            loginTrigger = loginTrigger,
            allowRedirectionResult = allowRedirectionResult,
        )

        /**
         * Same directions as openDeliveryInfo.
         */
        fun openDelivery(): NavDirections = NavigationRoutes.openDeliveryInfo()
        /**
         * Calls contact(), the same target as openContact.
         */
        fun openReturns(): NavDirections = NavigationRoutes.contact()
    }
}

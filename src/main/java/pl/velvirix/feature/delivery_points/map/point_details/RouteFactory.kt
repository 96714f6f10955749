/*
 * Turns each navigation request of this feature into a NavDirections value by calling one
 * NavigationRoutes builder. Callers pick a function by intent, and the function fills in any
 * Kotlin default arguments before forwarding. Several functions lead to the same builder, so
 * different names can yield the same destination. The companion holds no fields, so calls can be
 * made in any order and share nothing between them.
 */
package pl.velvirix.feature.delivery_points.map.point_details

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
 * Not instantiable: the constructor is private, so callers reach routes only through the companion
 * functions. Each function passes its arguments on unchanged to the matching
 * NavigationRoutes call. It adds no checks or defaults beyond those declared here, and its
 * return type is inferred from that call.
 */
internal class RouteFactory private constructor() {

    companion object {
        /**
         * Produces the same call as openHomeScreen below: openHomePage with no arguments.
         */
        fun openStartScreen(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * searchInputTransitionData defaults to null, so a caller without a transition passes only
         * query, groupId and requestingFragment. Neither String is checked for blankness here.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections = NavigationRoutes.search(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData
        )

        /**
         * The arguments are passed by name, so the order here (description, then name) need not
         * match the parameter order of descriptionDialog.
         */
        fun openNamedDescription(
            description: String,
            name: String
        ): NavDirections = NavigationRoutes.descriptionDialog(
            description = description,
            name = name
        )

        /**
         * The FilterRoutes value is handed over as the only positional argument of filter.
         */
        fun openProductFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun openHomeScreen(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * Same target as openBasket further down; both names end in openBasket().
         */
        fun openCart(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * Resolves to the collection of shopping lists, not a single one; use openShoppingList
         * with an id for one list.
         */
        fun openFavorites(): NavDirections =
            NavigationRoutes.shoppingLists()

        /**
         * shoppingListId is forwarded with no check that it is non-blank.
         */
        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        /**
         * The InstallmentDialogRoute is the only argument to installmentDialog and is passed
         * positionally.
         */
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openOrders(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * producerWarrantyLengthMonths is forwarded with no range check, so zero or a negative
         * month count reaches NavigationRoutes unchanged.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = NavigationRoutes.insurance(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths
        )

        /**
         * Same single-argument shape as openInstallmentDialog, but it takes a
         * ShoppingListsDialogRoutes value.
         */
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openSettings(): NavDirections =
            NavigationRoutes.settings()

        /**
         * Both the options and the status default to null, so openDotpayPayment(orderId) alone is
         * a complete call. Pass either one only when the caller holds it.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections = NavigationRoutes.dotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus
        )

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        /**
         * showBiometricPrompt defaults to true, so a caller must pass false explicitly to turn it
         * off. redirectTo and loginTrigger have no defaults.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = NavigationRoutes.login(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt
        )

        /**
         * orderPrice keeps its Float type end to end, with no rounding or currency conversion in
         * this function.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections = NavigationRoutes.orderTransfer(
            orderPrice = orderPrice,
            orderTransferTitle = orderTransferTitle
        )

        /**
         * categoryId is forwarded positionally to category with no validation.
         */
        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        /**
         * The two Booleans have no defaults, and they are easy to mix up at a call site because
         * both have the same type. Swapping them still compiles, so check that
         * logoutOnUnacceptedConsents comes before accountConnected.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = NavigationRoutes.missingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected
        )

        /**
         * The whole WebModelInitParams object is forwarded, so every option for the web view
         * travels inside it.
         */
        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        fun openAccount(): NavDirections =
            NavigationRoutes.profile()

        fun openWishlist(): NavDirections =
            NavigationRoutes.notifications()

        /**
         * Passes only newsId positionally. newsType and websiteBaseUrl are not supplied, so
         * NavigationRoutes.news decides them.
         */
        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        /**
         * Adds newsType to the newsId call above, still without a websiteBaseUrl.
         */
        fun openNewsOfType(
            newsId: String,
            newsType: NewsType
        ): NavDirections = NavigationRoutes.news(
            newsId = newsId,
            newsType = newsType
        )

        /**
         * The fullest of the four news variants: id, type and base URL all reach
         * NavigationRoutes.news by name.
         */
        fun openNewsDetailsWeb(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.news(
            newsId = newsId,
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl
        )

        /**
         * Omits newsId, so only newsType and websiteBaseUrl reach NavigationRoutes.news.
         */
        fun openNewsTypeWeb(
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.news(
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl
        )

        fun openCompare(): NavDirections =
            NavigationRoutes.comparator()

        fun openBrands(): NavDirections =
            NavigationRoutes.promotions()

        fun openPromotions(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * initialBoxId goes positionally to boxById with no range check, so zero or a negative id
         * arrives unchanged.
         */
        fun openBox(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * Only orderId is required. The status and request type default to null, and fromPayByLink
         * and tPayCancelled to false. For example, openDotpayResult("123") forwards "123", null,
         * null, false, false. This calls dotpayRequest, not the dotpayPayment builder used by
         * openDotpayPayment.
         */
        fun openDotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections = NavigationRoutes.dotpayRequest(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled
        )

        /**
         * Both arguments are Strings but are passed by name, so the id and the display number
         * cannot land in each other's slot.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(
                orderId = orderId,
                orderNumber = orderNumber
            )

        /**
         * Takes no arguments, so no particular delivery point can be preselected through this
         * call.
         */
        fun openDeliveryPoints(): NavDirections =
            NavigationRoutes.openDeliveryInfo()

        fun openAbout(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * Only url is required. title and fileName default to null and showTabBar to true, so
         * openWebDocument(url) forwards null, null, true after the url.
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections = NavigationRoutes.webPage(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar
        )

        fun openSupport(): NavDirections =
            NavigationRoutes.group()

        /**
         * defaultRating defaults to 0 and has no range check, so any Int reaches
         * productEvaluation. withCode and fromMyComments both default to false.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.productEvaluation(
                productId = productId,
                defaultRating = defaultRating,
                withCode = withCode,
                fromMyComments = fromMyComments
            )

        /**
         * listEventLocation defaults to null, so a caller without an EventLocation can leave it
         * out.
         */
        fun openProductView(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.product(
                viewType = viewType,
                listEventLocation = listEventLocation
            )

        /**
         * promotionCoupon is nullable but has no default, so every caller must pass it explicitly,
         * even when it is null.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(
                productId = productId,
                promotionCoupon = promotionCoupon
            )

        /**
         * forHotShot has no default, unlike isHotShot in openProductComment, so every caller here
         * must choose it.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.productQuestion(
                productBasicData = productBasicData,
                questionData = questionData,
                questionProductId = questionProductId,
                forHotShot = forHotShot
            )

        /**
         * The AdditionalServicesRoute is the only argument to additionalServices and is passed
         * positionally.
         */
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        /**
         * Reuses ProductBasicData and questionProductId from openProductQuestion, but the
         * AskOrAnswerViewType takes the place of questionData and forHotShot.
         */
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.askOrAnswer(
                viewType = viewType,
                productBasicData = productBasicData,
                questionProductId = questionProductId
            )

        /**
         * orderId and initialRoute are both required, and both go to blikPayment by name.
         */
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(
                orderId = orderId,
                initialRoute = initialRoute
            )

        /**
         * Takes three Strings with no defaults. Passing them by name keeps the text and the
         * tooltip from swapping.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.productAvailability(
                productId = productId,
                availabilityText = availabilityText,
                availabilityTooltip = availabilityTooltip
            )

        fun openCheckout(): NavDirections =
            NavigationRoutes.shoppingLists()

        /**
         * Wraps productId in ProductViewType.Product and passes no listEventLocation.
         * openProductSummary builds the identical call.
         */
        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * The origin and the target are separate types, so swapping them fails to compile.
         */
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.boxWarning(
                requestOrigin = requestOrigin,
                requestTarget = requestTarget
            )

        /**
         * productId is the only argument and is forwarded positionally.
         */
        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        /**
         * The CategoriesScreenContent value alone decides what categories receives.
         */
        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * This is the only wrapper that forwards positionally. productId and commentId are both
         * String, so if NavigationRoutes' parameters were reordered the two values could swap without
         * a compile error. commentId is nullable with no default, and isHotShot defaults to false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
                NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        fun openRegister(): NavDirections =
            NavigationRoutes.openRegister()

        /**
         * initialPhotoUrl is required, so a caller must name the photo to start on, not just the
         * product.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(
                productId = productId,
                initialPhotoUrl = initialPhotoUrl
            )

        /**
         * Same call as openCart.
         */
        fun openBasket(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * The ProductData and the ProductCountRequestingFragment go to productCount by name, with
         * no defaults.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.productCount(
                productData = productData,
                requestingFragment = requestingFragment
            )

        fun openSearch(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * productId is the only argument, as in openProductReviews, openProductOffers and
         * openProductGallery.
         */
        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openOffers(): NavDirections =
            NavigationRoutes.openHelp()

        fun openProductOffers(productId: String): NavDirections =
            NavigationRoutes.openProductOffers(productId)

        fun openHelp(): NavDirections =
            NavigationRoutes.openSupport()

        fun openProductGallery(productId: String): NavDirections =
            NavigationRoutes.openProductGallery(productId)

        /**
         * The DefaultDataType says which data is wanted, and the requestingFragment value travels
         * with it.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.defaultData(
                defaultDataType = defaultDataType,
                requestingFragment = requestingFragment
            )

        fun openRecentlyViewed(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * Unlike openDefaultData, this takes a DefaultDataRoute and calls defaultDataRoute, not
         * defaultData.
         */
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * The last three parameters are nullable with no defaults, so every call site must pass
         * listEventLocation, campaignId and experienceId, even as null. The result comes from
         * productInBox.
         */
        fun openProductCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections = NavigationRoutes.productInBox(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId
        )

        fun openDelivery(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * Uses the per-department availability builder with only productId.
         * openProductAvailability, by contrast, also carries the text and the tooltip.
         */
        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openPayment(): NavDirections =
            NavigationRoutes.openPayments()

        /**
         * Identical to openProductDetails: the same wrapping in ProductViewType.Product, with no
         * listEventLocation.
         */
        fun openProductSummary(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * departmentId is forwarded without checks, together with the
         * DepartmentDetailsRequestingFragment, by name.
         */
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections = NavigationRoutes.departmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment
        )

        /**
         * initialRouteData must be the ProductVariants.Data type nested in ProductVariantsRoutes.
         * Other routes of that type cannot be passed here.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections = NavigationRoutes.productVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment
        )

        /**
         * Takes only the requesting fragment, so no department is preselected.
         */
        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections = NavigationRoutes.departmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        /**
         * Both values are display Strings that are passed on as given, with no formatting of
         * openingHours here.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(
                departmentName = departmentName,
                openingHours = openingHours
            )

        fun openDepartments(): NavDirections =
            NavigationRoutes.openStores()

        /**
         * Unlike openDotpayPayment, options is required and non-null here. It is paired with a
         * DotpayRequestTarget and sent to dotpayTarget.
         */
        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.dotpayTarget(
                options = options,
                dotpayRequestTarget = dotpayRequestTarget
            )

        fun openTerms(): NavDirections =
            NavigationRoutes.openTerms()

        fun openPrivacy(): NavDirections =
            NavigationRoutes.openTerms()

        /**
         * allowRedirectionResult has no default. This variant uses OnLoginBackTo and loginBack,
         * not the RedirectTo and login of openLoginRedirect, and it passes no biometric flag.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.loginBack(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult
            )

        fun openFeedback(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * Takes no arguments and forwards to contact().
         */
        fun openContact(): NavDirections =
            NavigationRoutes.contact()
    }
}

package pl.velvirix

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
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

// Factories of the navigation directions that open the app's screens and dialogs.
class NavigationRoutes private constructor() {
    /**
     * Every route comes from these companion functions. The private constructor means the class is
     * never instantiated, so callers write NavigationRoutes.name(...). Each call returns a new
     * NavDirections. No function here checks its arguments, so an empty id, URL or title reaches
     * the destination as it is.
     */
    companion object {
        /**
         * ActionOnlyNavDirections holds only an action id and an empty argument bundle. Every
         * function built on it opens its destination with no arguments, so a destination that
         * needs input must use one of the typed routes instead.
         */
        fun accountConnectedRouterHost(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openAccountConnectedRouterHostFragment,
        )

        fun accountDeleted(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openAccountDeleted,
        )

        /**
         * The initial route is chosen by the caller and passed through. This function does not
         * pick a default screen.
         */
        fun additionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections = AdditionalServicesRouterDestination(
            initialRoute = initialRoute,
        )

        /**
         * questionProductId is passed separately from productBasicData. Nothing here requires the
         * two to refer to the same product.
         */
        fun askOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = AskOrAnswerRoute(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId,
        )

        /**
         * This opens the box screen by action id with no box chosen. boxById below is the variant
         * that carries initialBoxId.
         */
        fun box(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openBox,
        )

        /**
         * initialBoxId is passed through unchecked, so zero or a negative id is not rejected here.
         */
        fun boxById(initialBoxId: Int): NavDirections = BoxRoute(
            initialBoxId = initialBoxId,
        )

        fun boxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = BoxWarningDrawerRouterDestination(
            requestOrigin = requestOrigin,
            requestTarget = requestTarget,
        )

        fun blikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections = BlikPaymentDestination(
            orderId = orderId,
            initialRoute = initialRoute,
        )

        fun products(viewType: ProductsViewType): NavDirections = OpenProducts(viewType)

        fun category(categoryId: String): NavDirections = OpenCategory(categoryId)

        fun categories(screenContent: CategoriesScreenContent): NavDirections = CategoriesListDestination(
            screenContent = screenContent,
        )

        /**
         * commentId is nullable but has no default, so a caller that targets no comment must pass
         * null explicitly. isHotShot is false unless given.
         */
        fun comments(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = OpenProductComments(
            productId = productId,
            commentId = commentId,
            isHotShot = isHotShot,
        )

        fun commentToEvaluateMenu(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openCommentToEvaluateMenu,
        )

        fun commentsSort(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openCommentsSort,
        )

        fun commentsToEvaluate(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openCommentsToEvaluate,
        )

        fun movieList(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openMovieList,
        )

        fun comparator(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openComparator,
        )

        fun contact(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openContact,
        )

        /**
         * The type and the requesting fragment travel together. This function does not check
         * whether the pair belongs together.
         */
        fun defaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = DefaultDataDestination(
            defaultDataType = defaultDataType,
            requestingFragment = requestingFragment,
        )

        fun defaultDataRoute(initialRoute: DefaultDataRoute): NavDirections = DefaultDataNavRoute(
            initialRoute = initialRoute,
        )

        fun deliveryPointDetails(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openDeliveryPointDetails,
        )

        fun deliveryPointsMap(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openDeliveryPointsMap,
        )

        fun dynamicGroup(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openDynamicGroup,
        )

        fun descriptionDialog(
            description: String,
            name: String,
        ): NavDirections = DescriptionDialogRoute(
            description = description,
            name = name,
        )

        /**
         * Both payment arguments default to null. dotpayPayment(orderId) therefore builds a
         * DotpayOrderRoute with neither options nor status set.
         */
        fun dotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = DotpayOrderRoute(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus,
        )

        /**
         * Given only orderId, this builds a route with null status, null request type and both
         * flags false. The two Boolean flags are independent, so both can be true at once.
         */
        fun dotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = DotpayRequestRoute(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled,
        )

        fun dotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = DotpayTargetRoute(
            options = options,
            dotpayRequestTarget = dotpayRequestTarget,
        )

        fun departmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = DepartmentDetailsRoute(
            departmentId = departmentId,
            requestingFragment = requestingFragment,
        )

        fun departmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = DepartmentListRoute(
            requestingFragment = requestingFragment,
        )

        fun departmentHours(
            departmentName: String,
            openingHours: String,
        ): NavDirections = DepartmentHoursRoute(
            departmentName = departmentName,
            openingHours = openingHours,
        )

        fun enableNotifications(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openEnableNotifications,
        )

        fun evaluatedProductMenu(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openEvaluatedProductMenu,
        )

        fun emailRecommendations(data: SendEmailRecommendationsData): NavDirections = EmailRecommendationsRoute(
            data = data,
        )

        fun filter(initialRoute: FilterRoutes): NavDirections = FilterScreen(initialRoute)

        fun shoppingList(shoppingListId: String): NavDirections = OpenShoppingList(shoppingListId)

        fun shoppingLists(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openShoppingLists,
        )

        fun installmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = InstallmentRoute(
            initialRoute = initialRoute,
        )

        /**
         * producerWarrantyLengthMonths is forwarded unchanged. Zero or negative month counts are
         * not rejected at this point.
         */
        fun insurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = InsuranceRoute(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths,
        )

        fun shoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = OpenShoppingListsRouterHostFragment(
            initialRoute = initialRoute,
        )

        fun licenses(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openLicenses,
        )

        fun locationHints(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openLocationHints,
        )

        /**
         * showBiometricPrompt defaults to true. A caller that must skip the biometric prompt has
         * to pass false explicitly. redirectTo and loginTrigger have no defaults.
         */
        fun login(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = LoginRoute(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt,
        )

        /**
         * listEventLocation defaults to null, so product(viewType) opens the product with no list
         * location attached.
         */
        fun product(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = OpenProduct(viewType, listEventLocation)

        /**
         * orderPrice is forwarded as a Float exactly as given. No rounding, sign check or currency
         * conversion happens here.
         */
        fun orderTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections = OpenTransferPaymentDetailsDrawerRouterHostFragment(
            orderPrice = orderPrice,
            orderTransferTitle = orderTransferTitle,
        )

        fun myComments(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openMyComments,
        )

        /**
         * Both Boolean flags are required with no defaults, so each caller states both logout and
         * account-connected behaviour.
         */
        fun missingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = MissingConsentsRoute(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected,
        )

        /**
         * The four news overloads differ only in parameter count and types. (String) builds
         * NewsRoute, (NewsType, String) builds NewsListRoute, (String, NewsType) builds
         * NewsTypeRoute and (String, NewsType, String) builds NewsUrlRoute. A fifth overload with
         * any of these signatures would not compile.
         */
        fun news(newsId: String): NavDirections = NewsRoute(
            newsId = newsId,
        )

        /**
         * This takes the type first and a base URL second. That order is what keeps it apart from
         * the (newsId, newsType) overload below, so swapping a String and a NewsType at a call
         * site picks a different route.
         */
        fun news(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NewsListRoute(
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl,
        )

        /**
         * This has no websiteBaseUrl, unlike the three-argument overload. Passing the URL as well
         * moves the call to NewsUrlRoute.
         */
        fun news(
            newsId: String,
            newsType: NewsType,
        ): NavDirections = NewsTypeRoute(
            newsId = newsId,
            newsType = newsType,
        )

        fun news(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NewsUrlRoute(
            newsId = newsId,
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl,
        )

        fun noCommentsInfo(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openNoCommentsInfo,
        )

        fun notifications(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openNotifications,
        )

        fun notificationsSettings(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openNotificationsSettings,
        )

        fun ordersList(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openOrdersList,
        )

        /**
         * Despite the name, this builds the order-cancellation router host. It needs both orderId
         * and orderNumber.
         */
        fun order(
            orderId: String,
            orderNumber: String,
        ): NavDirections = OpenOrderCancellationRouterHostFragment(
            orderId = orderId,
            orderNumber = orderNumber,
        )

        fun globalParametersSettings(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openGlobalParametersSettings,
        )

        fun group(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openGroup,
        )

        fun productCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = OpenProductCountRouterHostFragment(
            productData = productData,
            requestingFragment = requestingFragment,
        )

        /**
         * Only productId is required. productEvaluation("123") builds the same route as
         * productEvaluation("123", 0, false, false), with a default rating of 0 and both flags
         * false.
         */
        fun productEvaluation(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = AddProductCommentDestination(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments,
        )

        /**
         * promotionCoupon is nullable but has no default, so a product without a coupon needs an
         * explicit null.
         */
        fun productCoupon(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections = ProductCouponRoute(
            productId = productId,
            promotionCoupon = promotionCoupon,
        )

        /**
         * forHotShot is required with no default. questionProductId is forwarded unchecked, as in
         * askOrAnswer.
         */
        fun productQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = AddProductQuestionDestination(
            productBasicData = productBasicData,
            questionData = questionData,
            questionProductId = questionProductId,
            forHotShot = forHotShot,
        )

        /**
         * listEventLocation, campaignId and experienceId are nullable but have no defaults. Every
         * call must name all five values, null included.
         */
        fun productInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = ProductInBoxDestination(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId,
        )

        /**
         * This takes the nested ProductVariants.Data rather than a whole ProductVariantsRoutes
         * value, so this route always starts from the variants step.
         */
        fun productVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = OpenProductVariantsRouterHost(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment,
        )

        /**
         * All three strings are required and forwarded unchanged. An empty tooltip is not replaced
         * here.
         */
        fun productAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections = OpenProductAvailabilityDescription(
            productId = productId,
            availabilityText = availabilityText,
            availabilityTooltip = availabilityTooltip,
        )

        fun productAvailabilityInDepartments(productId: String): NavDirections = OpenProductAvailabilityInDepartments(
            productId = productId,
        )

        fun productAvailableSoon(productId: String): NavDirections = OpenProductAvailableSoonDescription(
            productId = productId,
        )

        fun productEmailDelivery(productId: String): NavDirections = OpenProductEmailDeliveryDescription(
            productId = productId,
        )

        fun productFreeShipment(productId: String): NavDirections = OpenProductFreeShipment(
            productId = productId,
        )

        fun productPreSale(productId: String): NavDirections = OpenProductPreSale(
            productId = productId,
        )

        fun productShipments(productId: String): NavDirections = OpenProductShipments(
            productId = productId,
        )

        fun productTemporarilyUnavailableDescription(productId: String): NavDirections = OpenProductTemporarilyUnavailableDescription(
            productId = productId,
        )

        fun productPromotions(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openProductPromotions,
        )

        fun productPhoto(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections = OpenProductCommentsGallery(
            productId = productId,
            initialPhotoUrl = initialPhotoUrl,
        )

        fun profile(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openProfile,
        )

        fun promotions(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openPromotions,
        )

        /**
         * All three arguments are required here. Unlike login, this route has no biometric flag.
         */
        fun loginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = LoginBackRoute(
            onLoginBackTo = onLoginBackTo,
            loginTrigger = loginTrigger,
            allowRedirectionResult = allowRedirectionResult,
        )

        fun scanner(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openScanner,
        )

        /**
         * query and groupId are both required strings and are not checked, so an empty query is
         * passed as is. searchInputTransitionData defaults to null.
         */
        fun search(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = OpenSearch(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData,
        )

        fun settings(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openSettings,
        )

        fun webModel(initParams: WebModelInitParams): NavDirections = OpenWeb(initParams)

        /**
         * Only url is required. title and fileName stay null, and showTabBar stays true, unless
         * the caller sets them.
         */
        fun webPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = OpenPDFViewer(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar,
        )

        fun photo(photoUrl: String): NavDirections = ChatPhotoDestination(
            photoUrl = photoUrl,
        )

    }

}

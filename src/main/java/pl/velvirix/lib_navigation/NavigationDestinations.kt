package pl.velvirix.lib_navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestOrigin
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestTarget
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute
import pl.velvirix.lib_ui_common.consent.missing.model.MissingConsentsData
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.departments.list.DepartmentListRequestingFragment
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentOptions
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestTarget
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestType
import pl.velvirix.lib_ui_common.groups.dynamic.DynamicGroupViewType
import pl.velvirix.lib_ui_common.installment.InstallmentDialogRoute
import pl.velvirix.lib_ui_common.insurance.InsuranceVariant
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.news.NewsType
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.product.model.ProductQuestionData
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.profile.my_comments.CommentsSortData
import pl.velvirix.lib_ui_common.search.SearchInputTransitionData
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.virtual_assistant.SendEmailRecommendationsData

// Builds the navigation directions for the app's destinations; argument-less ones only carry an action id.
class NavigationDestinations private constructor() {

    /**
     * Every factory returns a new NavDirections object. With the private constructor, this
     * companion is the only way to obtain them.
     */
    companion object {

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            DepartmentListRoute(requestingFragment)

        fun openProductsList(viewType: ProductsViewType): NavDirections =
            OpenProducts(viewType)

        /**
         * Builds DepartmentDetailsRoute2, whose arguments are exactly the name and opening hours
         * strings.
         */
        fun openDepartmentDetails(departmentName: String, openingHours: String): NavDirections =
            DepartmentDetailsRoute2(departmentName, openingHours)

        /**
         * Action-only directions carry no arguments, so the target destination receives no data
         * from this call. Every openRoute* function in this class follows the same pattern.
         */
        fun openStartRoute(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.startRoute
            )

        fun openDotpayPayment(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            DotpayPaymentDestination(options, dotpayRequestTarget)

        fun openPaymentRouteB(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.paymentRouteB
            )

        fun openDynamicGroup(dynamicGroupViewType: DynamicGroupViewType): NavDirections =
            DynamicGroupDestination(dynamicGroupViewType)

        /**
         * The groupId argument is passed on as categoryId; the destination has no separate group
         * field. searchInputTransitionData defaults to null, so callers that omit it pass no
         * transition data.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            OpenSearch(
                query = query,
                categoryId = groupId,
                requestingFragment = requestingFragment,
                searchInputTransitionData = searchInputTransitionData
            )

        fun openRouteE(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeE
            )

        fun openRouteF(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeF
            )

        fun openEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            EmailRecommendationsRoute(data)

        /**
         * Builds EvaluatedProductMenuDestination. openProductAdded takes the same four arguments
         * but builds CommentToEvaluateMenuRoute, so pick between them by destination, not by name.
         * productId and orderId may be null; productName and productPrice are required.
         */
        fun openProductAddedDialog(
            productId: String?,
            productName: String,
            productPrice: Float,
            orderId: String?
        ): NavDirections =
            EvaluatedProductMenuDestination(
                productId = productId,
                productName = productName,
                productPrice = productPrice,
                orderId = orderId
            )

        fun openRouteG(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeG
            )

        fun openDescriptionDialog(description: String, name: String): NavDirections =
            DescriptionRoute(description, name)

        fun openRouteH(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeH
            )

        /**
         * initialRoute picks the first screen shown inside FilterRouterHostDestination.
         */
        fun openProductFilter(initialRoute: FilterRoutes): NavDirections =
            FilterRouterHostDestination(initialRoute)

        fun openShoppingList(shoppingListId: String): NavDirections =
            OpenShoppingList(shoppingListId)

        fun openRouteJ(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeJ
            )

        fun openRouteJ0(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeJ0
            )

        fun openRouteK(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeK
            )

        /**
         * initialRoute picks the first screen shown inside OpenShoppingListsRouterHostFragment.
         */
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            OpenShoppingListsRouterHostFragment(initialRoute)

        fun openRouteL(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeL
            )

        /**
         * The result is OpenThankYou carrying only the order id. Nothing else about the order
         * travels with it.
         */
        fun openOrderDetails(orderId: String): NavDirections =
            OpenThankYou(orderId)

        fun openRouteM(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeM
            )

        fun openRouteM0(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeM0
            )

        /**
         * The InstallmentDialogRoute argument is wrapped in InstallmentDialogRoute2, which is the
         * value returned.
         */
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            InstallmentDialogRoute2(initialRoute)

        fun openCategory(categoryId: String): NavDirections =
            CategoryRoute(categoryId)

        /**
         * producerWarrantyLengthMonths is a count of months, for example 24 for a two-year
         * warranty.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            InsuranceInformationDrawerDestination(
                insuranceVariant = insuranceVariant,
                documentLink = documentLink,
                producerWarrantyLengthMonths = producerWarrantyLengthMonths
            )

        fun openWebModel(initParams: WebModelInitParams): NavDirections =
            OpenWeb(initParams = initParams)

        fun openDeliveryPoints(deliveryPointsProvider: DeliveryPointsProvider): NavDirections =
            DeliveryPointsRoute(deliveryPointsProvider)

        /**
         * showBiometricPrompt defaults to true, so callers must pass false explicitly to skip the
         * prompt.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            LoginRoute(redirectTo, loginTrigger, showBiometricPrompt)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            MissingConsentsRoute(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openRouteT(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeT
            )

        fun openRouteU(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeU
            )

        fun openNewsDetails(newsId: String): NavDirections =
            NewsDetailsRoute(newsId)

        fun openNewsArticle(newsId: String, newsType: NewsType): NavDirections =
            NewsArticleRoute(
                newsId = newsId,
                newsType = newsType,
            )

        fun openNewsSection(newsId: String, newsType: NewsType): NavDirections =
            NewsSectionRoute(
                newsId = newsId,
                newsType = newsType,
            )

        fun openNewsType(newsType: NewsType): NavDirections =
            NewsTypeRoute(newsType)

        fun openRouteZ(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeZ
            )

        fun openRouteA(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeA
            )

        fun openRouteA0(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeA0
            )

        fun openRouteB(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeB
            )

        fun openRouteB0(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeB0
            )

        /**
         * With only a product id, the destination gets a rating of 0 and both withCode and
         * fromMyComments false.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections =
            AddProductCommentRoute(
                productId = productId,
                defaultRating = defaultRating,
                withCode = withCode,
                fromMyComments = fromMyComments,
            )

        /**
         * Only orderId is required. The status and request type default to null and tPayCancelled
         * to false, so a bare call passes no payment outcome.
         */
        fun openDotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            tPayCancelled: Boolean = false
        ): NavDirections =
            DotpayResultRoute(
                orderId = orderId,
                dotpayPaymentStatus = dotpayPaymentStatus,
                dotpayRequestType = dotpayRequestType,
                tPayCancelled = tPayCancelled
            )

        /**
         * Leads to AddToBasketRecommendationsRoute. A null promotionCoupon is passed through
         * unchanged.
         */
        fun openPromotion(
            productId: String,
            promotionCoupon: String?
        ): NavDirections =
            AddToBasketRecommendationsRoute(
                productId = productId,
                promotionCoupon = promotionCoupon
            )

        /**
         * Leads to OpenOrderCancellationRouterHostFragment. Both the order id and the order number
         * are required and are passed separately.
         */
        fun openOrderStatus(
            orderId: String,
            orderNumber: String
        ): NavDirections =
            OpenOrderCancellationRouterHostFragment(
                orderId = orderId,
                orderNumber = orderNumber
            )

        /**
         * Both the order id and the first BLIK dialog route are required.
         */
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections =
            BlikPaymentRoute(
                orderId = orderId,
                initialRoute = initialRoute
            )

        fun openRouteF0(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeF0
            )

        fun openRouteG0(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeG0
            )

        /**
         * Builds OpenPdfViewer for any url. title and fileName default to null, and the tab bar
         * stays visible unless showTabBar is false.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            OpenPdfViewer(
                url = url,
                title = title,
                fileName = fileName,
                showTabBar = showTabBar
            )

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            BoxWarningDrawerRoute(
                requestOrigin = requestOrigin,
                requestTarget = requestTarget
            )

        fun openCategories(
            screenContent: CategoriesScreenContent
        ): NavDirections =
            CategoriesListRoute(screenContent)

        /**
         * Takes a single ProductViewType and builds OpenProduct, unlike openProductsList, which
         * takes ProductsViewType and builds OpenProducts. listEventLocation defaults to null.
         */
        fun openProductsWithLocation(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            OpenProduct(
                viewType = viewType,
                listEventLocation = listEventLocation
            )

        fun openRouteJA(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeJA
            )

        fun openRouteKA(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeKA
            )

        /**
         * questionProductId is passed in addition to productBasicData, so callers supply it even
         * when it matches the product in productBasicData.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            OpenProductAnswers(
                productBasicData = productBasicData,
                questionData = questionData,
                questionProductId = questionProductId,
                forHotShot = forHotShot
            )

        /**
         * Same parameter list as openProductAddedDialog, but this one leads to
         * CommentToEvaluateMenuRoute.
         */
        fun openProductAdded(
            productId: String?,
            productName: String,
            productPrice: Float,
            orderId: String?
        ): NavDirections =
            CommentToEvaluateMenuRoute(
                productId = productId,
                productName = productName,
                productPrice = productPrice,
                orderId = orderId
            )

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            AskOrAnswerRoute(
                viewType = viewType,
                productBasicData = productBasicData,
                questionProductId = questionProductId
            )

        fun openCommentsSort(
            commentsSortData: CommentsSortData
        ): NavDirections =
            CommentsSortRoute(commentsSortData)

        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            AvailabilityRoute(
                productId = productId,
                availabilityText = availabilityText,
                availabilityTooltip = availabilityTooltip
            )

        fun openRouteN(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeN
            )

        /**
         * Leads to OpenProductAvailabilityInDepartments with only the product id.
         */
        fun openProductDetail(
            productId: String
        ): NavDirections =
            OpenProductAvailabilityInDepartments(productId)

        fun openRouteO(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeO
            )

        /**
         * Leads to OpenProductAvailableSoonDescription with only the product id.
         */
        fun openProductReviews(productId: String): NavDirections =
            OpenProductAvailableSoonDescription(productId)

        fun openRouteP(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeP
            )

        /**
         * commentId is nullable and has no default, so callers must pass null explicitly when
         * there is no comment. isHotShot defaults to false.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections =
            CommentRoute(
                productId = productId,
                commentId = commentId,
                isHotShot = isHotShot
            )

        fun openRouteQ(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeQ
            )

        fun openRouteR(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeR
            )

        fun openPhotoGallery(productId: String, initialPhotoUrl: String): NavDirections =
            OpenProductCommentsGallery(
                productId = productId,
                initialPhotoUrl = initialPhotoUrl
            )

        fun openRouteS(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeS
            )

        /**
         * Leads to OpenProductEmailDeliveryDescription with only the product id.
         */
        fun openProductSummary(productId: String): NavDirections =
            OpenProductEmailDeliveryDescription(productId)

        /**
         * Builds DefaultDataRoute2 from the data type and the fragment that asked for it.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections =
            DefaultDataRoute2(
                defaultDataType = defaultDataType,
                requestingFragment = requestingFragment,
            )

        /**
         * Leads to OpenProductFreeShipment with only the product id.
         */
        fun openProductOverview(productId: String): NavDirections =
            OpenProductFreeShipment(productId)

        fun openRouteU0(): NavDirections =
            ActionOnlyNavDirections(
                actionId = NavigationIds.DestinationIds.routeU0
            )

        /**
         * Leads to OpenProductPreSale with only the product id.
         */
        fun openProductFeatures(productId: String): NavDirections =
            OpenProductPreSale(productId)

        /**
         * selectedShipmentGroupType defaults to ShipmentGroupType.Unknown, the same fallback
         * openPickupPoints uses.
         */
        fun openDeliveryPointDetails(
            deliveryPointId: String,
            deliveryPointsProvider: DeliveryPointsProvider,
            selectedShipmentGroupType: ShipmentGroupType = ShipmentGroupType.Unknown,
        ): NavDirections =
            DeliveryPointDetailsRoute(
                deliveryPointId = deliveryPointId,
                deliveryPointsProvider = deliveryPointsProvider,
                selectedShipmentGroupType = selectedShipmentGroupType,
            )

        /**
         * Builds OpenProductPromotions. initialBadgeId is passed as an Int, unlike the String ids
         * used elsewhere in this class.
         */
        fun openProductBadge(productId: String, initialBadgeId: Int): NavDirections =
            OpenProductPromotions(
                productId = productId,
                initialBadgeId = initialBadgeId
            )

        /**
         * Builds OpenProductSameDayDelivery. There are no defaults here, so callers must pass
         * listEventLocation, campaignId and experienceId explicitly, even when they are null.
         */
        fun openProductCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections =
            OpenProductSameDayDelivery(
                productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems,
                listEventLocation = listEventLocation,
                campaignId = campaignId,
                experienceId = experienceId,
            )

        /**
         * Builds OpenDeliveryPointsMap. pickupPointTypes is a single String passed through as
         * given. selectedShipmentGroupType falls back to ShipmentGroupType.Unknown when omitted.
         */
        fun openPickupPoints(
            deliveryPointsProvider: DeliveryPointsProvider,
            pickupPointTypes: String,
            selectedShipmentGroupType: ShipmentGroupType = ShipmentGroupType.Unknown,
        ): NavDirections =
            OpenDeliveryPointsMap(
                deliveryPointsProvider = deliveryPointsProvider,
                pickupPointTypes = pickupPointTypes,
                selectedShipmentGroupType = selectedShipmentGroupType,
            )

        /**
         * Leads to OpenProductShipments with only the product id.
         */
        fun openProductPrices(productId: String): NavDirections =
            OpenProductShipments(productId)

        /**
         * Leads to OpenProductTemporarilyUnavailableDescription with only the product id.
         */
        fun openProductSpecs(productId: String): NavDirections =
            OpenProductTemporarilyUnavailableDescription(productId)
    }

}

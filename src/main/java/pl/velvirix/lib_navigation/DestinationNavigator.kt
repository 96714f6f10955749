package pl.velvirix.lib_navigation

import androidx.navigation.NavController
import pl.velvirix.lib_common.util.ResponseResult
import response.LastOrderResponse

/**
 * Turns each NavigationRoute into a destination from NavigationDestinations.factory. Subclasses
 * supply URL resolution and command handling.
 */
abstract class DestinationNavigator {
    /**
     * This suspends, so callers need a coroutine. The outcome is a ResponseResult wrapping
     * LastOrderResponse.
     */
    abstract suspend fun resolveUrl(url: String, webViewFallback: Boolean): ResponseResult<LastOrderResponse>

    /**
     * Routes without arguments are matched by equality. Routes with data are matched by type, so
     * their fields are smart-cast and forwarded to the factory in its parameter order.
     */
    fun navigate(destination: NavigationRoute, navController: NavController) {
        // There is one branch per route, and each passes the factory result to navController.Y. A
        // new NavigationRoute needs its own branch here and a matching factory method.
        when (destination) {
            is NavigationRoute.AddToBasketRecommendations -> navController.Y(NavigationDestinations.factory.openAddToBasketRecommendations(destination.addedProductId, destination.promotionCoupon))
            NavigationRoute.MoreScreen -> navController.Y(NavigationDestinations.factory.openMoreScreen())
            is NavigationRoute.Product -> navController.Y(NavigationDestinations.factory.openProduct(destination.productId, destination.listEventLocation))
            is NavigationRoute.InsuranceInformationDrawer -> navController.Y(NavigationDestinations.factory.openInsuranceInformationDrawer(destination.insuranceVariant, destination.documentLink, destination.producerWarrantyLengthMonths))
            is NavigationRoute.Category -> navController.Y(NavigationDestinations.factory.openCategory(destination.categoryId))
            NavigationRoute.Comparator -> navController.Y(NavigationDestinations.factory.openComparator())
            is NavigationRoute.Products -> navController.Y(NavigationDestinations.factory.openProducts(destination.viewType))
            is NavigationRoute.Search -> navController.Y(NavigationDestinations.factory.openSearch(destination.query, destination.groupId, destination.requestingFragment, destination.searchInputTransitionData))
            is NavigationRoute.OrderStatus -> navController.Y(NavigationDestinations.factory.openOrderStatus(destination.orderId, destination.orderNumber))
            is NavigationRoute.DepartmentOpeningHours -> navController.Y(NavigationDestinations.factory.openDepartmentOpeningHours(destination.departmentName, destination.openingHours))
            is NavigationRoute.DepartmentList -> navController.Y(NavigationDestinations.factory.openDepartmentList(destination.requestingFragment))
            is NavigationRoute.DepartmentDetails -> navController.Y(NavigationDestinations.factory.openDepartmentDetails(destination.departmentId, destination.requestingFragment))
            is NavigationRoute.EvdaLia -> navController.Y(NavigationDestinations.factory.openEvdaLia(destination.categoryId))
            is NavigationRoute.EvdaLiaSendEmail -> navController.Y(NavigationDestinations.factory.openEvdaLiaSendEmail(destination.data))
            is NavigationRoute.ShoppingLists -> navController.Y(NavigationDestinations.factory.openShoppingLists())
            is NavigationRoute.ShoppingList -> navController.Y(NavigationDestinations.factory.openShoppingList(destination.shoppingListId))
            is NavigationRoute.ShoppingListsDialog -> navController.Y(NavigationDestinations.factory.openShoppingListsDialog(destination.initialRoute))
            is NavigationRoute.Url -> navController.Y(NavigationDestinations.factory.openWebModel(destination.initParams))
            is NavigationRoute.NewsComment -> navController.Y(NavigationDestinations.factory.openNewsComment(destination.newsId))
            is NavigationRoute.NewsComments -> navController.Y(NavigationDestinations.factory.openNewsComments(destination.newsId, destination.newsType))
            is NavigationRoute.NewsList -> navController.Y(NavigationDestinations.factory.openNewsList(destination.newsType))
            is NavigationRoute.NewsDetails -> navController.Y(NavigationDestinations.factory.openNewsDetails(destination.newsId, destination.newsType))
            is NavigationRoute.MyComments -> navController.Y(NavigationDestinations.factory.openMyComments())
            // The two menu routes after CommentsToEvaluate pass productPrice as a Float, which
            // keeps about seven significant digits. 1234.56 still shows as 1234.56 at two
            // decimals, but 123456789.12 becomes 123456792.
            NavigationRoute.CommentsToEvaluate -> navController.Y(NavigationDestinations.factory.openCommentsToEvaluate())
            is NavigationRoute.CommentToEvaluateMenu -> navController.Y(NavigationDestinations.factory.openCommentToEvaluateMenu(destination.productId, destination.productName, destination.productPrice.toFloat(), destination.orderId))
            is NavigationRoute.EvaluatedProductMenu -> navController.Y(NavigationDestinations.factory.openEvaluatedProductMenu(destination.productId, destination.productName, destination.productPrice.toFloat(), destination.orderId))
            // DeliveryPointsMap below joins pickupPointTypes into one string with "|", so a list
            // of A and B becomes "A|B".
            NavigationRoute.NoCommentsInfo -> navController.Y(NavigationDestinations.factory.openNoCommentsInfo())
            is NavigationRoute.CommentsSort -> navController.Y(NavigationDestinations.factory.openCommentsSort(destination.commentsSortData))
            is NavigationRoute.AddProductComment -> navController.Y(NavigationDestinations.factory.openAddProductComment(destination.productId, destination.defaultRating, destination.withCode, destination.fromMyComments))
            is NavigationRoute.ProductCommentsGallery -> navController.Y(NavigationDestinations.factory.openProductCommentsGallery(destination.productId, destination.initialPhotoUrl))
            is NavigationRoute.OrderPaymentResult -> navController.Y(NavigationDestinations.factory.openOrderPaymentResult(destination.orderId, destination.dotpayPaymentStatus, destination.dotpayRequestType, destination.tPayCancelled))
            is NavigationRoute.DeliveryPointsMap -> navController.Y(NavigationDestinations.factory.openDeliveryPointsMap(destination.deliveryPointsProvider, destination.pickupPointTypes.joinToString("|"), destination.selectedShipmentGroupType))
            is NavigationRoute.LocationHints -> navController.Y(NavigationDestinations.factory.openLocationHints(destination.deliveryPointsProvider))
            is NavigationRoute.DeliveryPointDetails -> navController.Y(NavigationDestinations.factory.openDeliveryPointDetails(destination.deliveryPointId, destination.deliveryPointsProvider, destination.selectedShipmentGroupType))
            NavigationRoute.Boxes -> navController.Y(NavigationDestinations.factory.openBoxes())
            NavigationRoute.Notifications -> navController.Y(NavigationDestinations.factory.openNotifications())
            is NavigationRoute.Login -> navController.Y(NavigationDestinations.factory.openLogin(destination.redirectTo, destination.loginTrigger, destination.showBiometricPrompt))
            is NavigationRoute.DynamicGroup -> navController.Y(NavigationDestinations.factory.openDynamicGroup(destination.dynamicGroupViewType))
            NavigationRoute.Promotions -> navController.Y(NavigationDestinations.factory.openPromotions())
            NavigationRoute.Help -> navController.Y(NavigationDestinations.factory.openHelp())
            NavigationRoute.OrdersList -> navController.Y(NavigationDestinations.factory.openOrdersList())
            is NavigationRoute.DotpayPayment -> navController.Y(NavigationDestinations.factory.openDotpayPayment(destination.options, destination.dotpayRequestTarget))
            NavigationRoute.Consents -> navController.Y(NavigationDestinations.factory.openConsents())
            is NavigationRoute.DefaultData -> navController.Y(NavigationDestinations.factory.openDefaultData(destination.defaultDataType, destination.requestingFragment))
            // NotificationSettings and the later NotificationsSettings both open
            // openNotificationSettings(). Url and Web likewise both build openWebModel from
            // initParams.
            NavigationRoute.NotificationSettings -> navController.Y(NavigationDestinations.factory.openNotificationSettings())
            is NavigationRoute.Web -> navController.Y(NavigationDestinations.factory.openWebModel(destination.initParams))
            NavigationRoute.HomeProductList -> navController.Y(NavigationDestinations.factory.openHomeProductList())
            is NavigationRoute.MissingConsents -> navController.Y(NavigationDestinations.factory.openMissingConsents(destination.consentsData, destination.logoutOnUnacceptedConsents, destination.accountConnected))
            NavigationRoute.ContactUs -> navController.Y(NavigationDestinations.factory.openContactUs())
            NavigationRoute.ProfileDetails -> navController.Y(NavigationDestinations.factory.openProfileDetails())
            NavigationRoute.ShipmentDetails -> navController.Y(NavigationDestinations.factory.openShipmentDetails())
            NavigationRoute.AboutUs -> navController.Y(NavigationDestinations.factory.openAboutUs())
            NavigationRoute.ThemeSettings -> navController.Y(NavigationDestinations.factory.openThemeSettings())
            NavigationRoute.GlobalParametersSettings -> navController.Y(NavigationDestinations.factory.openGlobalParametersSettings())
            NavigationRoute.EditProfile -> navController.Y(NavigationDestinations.factory.openEditProfile())
            NavigationRoute.CategoryRecommendations -> navController.Y(NavigationDestinations.factory.openCategoryRecommendations())
            NavigationRoute.Checkout -> navController.Y(NavigationDestinations.factory.openCheckout())
            NavigationRoute.ShipmentData -> navController.Y(NavigationDestinations.factory.openShipmentData())
            NavigationRoute.Configurator -> navController.Y(NavigationDestinations.factory.openConfigurator())
            NavigationRoute.ForceLogout -> navController.Y(NavigationDestinations.factory.openForceLogout())
            NavigationRoute.DeleteAccount -> navController.Y(NavigationDestinations.factory.openDeleteAccount())
            is NavigationRoute.BlikPayment -> navController.Y(NavigationDestinations.factory.openBlikPayment(destination.orderId, destination.initialRoute))
            is NavigationRoute.ThankYou -> navController.Y(NavigationDestinations.factory.openThankYou(destination.orderId))
            NavigationRoute.NotificationsSettings -> navController.Y(NavigationDestinations.factory.openNotificationSettings())
            is NavigationRoute.ProductPromotions -> navController.Y(NavigationDestinations.factory.openProductPromotions(destination.productId, destination.initialBadgeId))
            NavigationRoute.Complaints -> navController.Y(NavigationDestinations.factory.openComplaints())
            NavigationRoute.AccountConnected -> navController.Y(NavigationDestinations.factory.openAccountConnected())
            is NavigationRoute.ProductPreSale -> navController.Y(NavigationDestinations.factory.openProductPreSale(destination.productId))
            is NavigationRoute.ProductSameDayDelivery -> navController.Y(NavigationDestinations.factory.openProductSameDayDelivery(destination.listEventLocation, destination.productId, destination.isProductInBoxRolledItems, destination.campaignId, destination.experienceId))
            is NavigationRoute.ProductAvailabilityDescription -> navController.Y(NavigationDestinations.factory.openProductAvailabilityDescription(destination.productId, destination.availabilityText, destination.availabilityTooltip))
            is NavigationRoute.ProductAvailableSoonDescription -> navController.Y(NavigationDestinations.factory.openProductAvailableSoonDescription(destination.productId))
            is NavigationRoute.ProductTemporarilyUnavailableDescription -> navController.Y(NavigationDestinations.factory.openProductTemporarilyUnavailableDescription(destination.productId))
            is NavigationRoute.ProductEmailDeliveryDescription -> navController.Y(NavigationDestinations.factory.openProductEmailDeliveryDescription(destination.productId))
            is NavigationRoute.ProductFreeShipment -> navController.Y(NavigationDestinations.factory.openProductFreeShipment(destination.productId))
            is NavigationRoute.ProductShipments -> navController.Y(NavigationDestinations.factory.openProductShipments(destination.productId))
            is NavigationRoute.ProductAvailabilityInDepartments -> navController.Y(NavigationDestinations.factory.openProductAvailabilityInDepartments(destination.productId))
            is NavigationRoute.InstallmentDialog -> navController.Y(NavigationDestinations.factory.openInstallmentDialog(destination.initialRoute))
            is NavigationRoute.ProductVariantsDialog -> navController.Y(NavigationDestinations.factory.openProductVariantsDialog(destination.initialRouteData, destination.requestingFragment))
            is NavigationRoute.ProductComments -> navController.Y(NavigationDestinations.factory.openProductComments(destination.isHotShot, destination.commentId, destination.productId))
            is NavigationRoute.ProductAnswers -> navController.Y(NavigationDestinations.factory.openProductAnswers(destination.productBasicData, destination.questionData, destination.questionProductId, destination.forHotShot))
            is NavigationRoute.ProductAskOrAnswer -> navController.Y(NavigationDestinations.factory.openProductAskOrAnswer(destination.viewType, destination.productBasicData, destination.questionProductId))
            is NavigationRoute.PDFViewer -> navController.Y(NavigationDestinations.factory.openPdfViewer(destination.url, destination.title, destination.fileName, destination.showTabBar))
            is NavigationRoute.FilterDialog -> navController.Y(NavigationDestinations.factory.openFilterDialog(destination.initialRoute))
            is NavigationRoute.BoxWarningDialog -> navController.Y(NavigationDestinations.factory.openBoxWarningDialog(destination.requestOrigin, destination.requestTarget))
            is NavigationRoute.FeatureDescription -> navController.Y(NavigationDestinations.factory.openFeatureDescription(destination.description, destination.name))
        }
    }

    /**
     * The command comes from toNavArgs, toDestinationArgs or toDestinationList. It carries a
     * single action, a single route, or a list of routes.
     */
    abstract fun handleAction(command: NavigationCommand)
}

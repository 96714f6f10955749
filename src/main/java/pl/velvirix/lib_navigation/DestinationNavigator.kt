/*
 * Maps each NavigationRoute case to a destination from the NavigationDestinations factory object,
 * then passes it to whichever NavController the caller supplies. The class keeps no fields, so
 * navigate depends only on its two arguments. Subclasses provide the two abstract members.
 * resolveUrl suspends and reports, through a ResponseResult, the optional NavigationCommand that a
 * URL maps to. handleAction carries out such a command. This class requires no order of calls
 * among these members.
 */
package pl.velvirix.lib_navigation

import androidx.navigation.NavController
import com.gojuno.koptional.Optional
import pl.velvirix.lib_common.util.ResponseResult

/**
 * Turns each NavigationRoute into a destination from the NavigationDestinations factories. Subclasses
 * supply URL resolution and command handling.
 */
abstract class DestinationNavigator {
    /**
     * This suspends, so callers need a coroutine. The outcome is a ResponseResult wrapping
     * the optional NavigationCommand the URL resolves to.
     */
    abstract suspend fun resolveUrl(url: String, webViewFallback: Boolean): ResponseResult<Optional<NavigationCommand>>

    /**
     * The controller comes in as an argument on every call, so the navigator holds no controller
     * and can serve any host. Route names and factory names do not always match: OrderCancellation
     * goes to openOrderStatus and ThankYou goes to openOrderDetails. Look up a route's screen by
     * its branch here, not by its name. Routes declared as objects are matched by equality without
     * is. Routes that carry data use is and read their fields from the smart-cast destination.
     * Nothing is caught here, so anything navController.navigate throws reaches the caller.
     */
    fun navigate(destination: NavigationRoute, navController: NavController) {
        // There is one branch per route, and each passes the factory result to navController.navigate. A
        // new NavigationRoute needs its own branch here and a matching factory method.
        when (destination) {
            is NavigationRoute.AddToBasketRecommendations -> navController.navigate(NavigationDestinations.openPromotion(destination.addedProductId, destination.promotionCoupon))
            // Settings has no fields, so every Settings request makes an identical navigate call.
            // This method does not check what is already on screen, so two calls mean two navigate
            // calls.
            NavigationRoute.Settings -> navController.navigate(NavigationDestinations.openSettings())
            is NavigationRoute.Product -> navController.navigate(NavigationDestinations.openProductsWithLocation(destination.productViewType, destination.listEventLocation))
            is NavigationRoute.InsuranceInformationDrawer -> navController.navigate(NavigationDestinations.openInsurance(destination.insuranceVariant, destination.documentLink, destination.producerWarrantyLengthMonths))
            is NavigationRoute.CategoriesList -> navController.navigate(NavigationDestinations.openCategories(destination.screenContent))
            // No data travels with Comparator, so anything the comparator screen shows has to come
            // from somewhere other than this route.
            NavigationRoute.Comparator -> navController.navigate(NavigationDestinations.openComparator())
            is NavigationRoute.Products -> navController.navigate(NavigationDestinations.openProductsList(destination.viewType))
            is NavigationRoute.Search -> navController.navigate(NavigationDestinations.openSearchResults(destination.query, destination.groupId, destination.requestingFragment, destination.searchInputTransitionData))
            is NavigationRoute.OrderCancellation -> navController.navigate(NavigationDestinations.openOrderStatus(destination.orderId, destination.orderNumber))
            is NavigationRoute.DepartmentOpeningHours -> navController.navigate(NavigationDestinations.openDepartmentDetails(destination.departmentName, destination.openingHours))
            is NavigationRoute.DepartmentList -> navController.navigate(NavigationDestinations.openDepartmentList(destination.requestingFragment))
            is NavigationRoute.DepartmentDetails -> navController.navigate(NavigationDestinations.departmentDetailsRoute(destination.departmentId, destination.requestingFragment))
            is NavigationRoute.EvdaLia -> navController.navigate(NavigationDestinations.openCategory(destination.categoryId))
            is NavigationRoute.EvdaLiaSendEmail -> navController.navigate(NavigationDestinations.openEmailRecommendations(destination.data))
            is NavigationRoute.ShoppingLists -> navController.navigate(NavigationDestinations.openShoppingLists())
            is NavigationRoute.ShoppingList -> navController.navigate(NavigationDestinations.openShoppingList(destination.shoppingListId))
            is NavigationRoute.ShoppingListsDialog -> navController.navigate(NavigationDestinations.openShoppingListsDialog(destination.initialRoute))
            is NavigationRoute.Url -> navController.navigate(NavigationDestinations.openWebModel(destination.initParams))
            is NavigationRoute.NewsComment -> navController.navigate(NavigationDestinations.openNewsDetails(destination.newsId))
            is NavigationRoute.NewsComments -> navController.navigate(NavigationDestinations.openNewsArticle(destination.newsId, destination.newsType))
            is NavigationRoute.NewsList -> navController.navigate(NavigationDestinations.openNewsType(destination.newsType))
            is NavigationRoute.NewsDetails -> navController.navigate(NavigationDestinations.openNewsSection(destination.newsId, destination.newsType))
            is NavigationRoute.MyComments -> navController.navigate(NavigationDestinations.openMyComments())
            // In the two menu branches after this one, productPrice goes through toFloat before
            // reaching the factory, so the factory receives a Float. If productPrice is a Double,
            // digits beyond Float precision are lost: 1234567.89 arrives as about 1234567.9.
            NavigationRoute.CommentsToEvaluate -> navController.navigate(NavigationDestinations.openCommentsToEvaluate())
            is NavigationRoute.CommentToEvaluateMenu -> navController.navigate(NavigationDestinations.openProductAdded(destination.productId, destination.productName, destination.productPrice.toFloat(), destination.orderId))
            is NavigationRoute.EvaluatedProductMenu -> navController.navigate(NavigationDestinations.openProductAddedDialog(destination.productId, destination.productName, destination.productPrice.toFloat(), destination.orderId))
            // Each branch hands route fields to its factory by position, so changing a factory's
            // parameter list or order means updating the matching branch here.
            NavigationRoute.NoCommentsInfo -> navController.navigate(NavigationDestinations.openNoCommentsInfo())
            is NavigationRoute.CommentsSort -> navController.navigate(NavigationDestinations.openCommentsSort(destination.commentsSortData))
            is NavigationRoute.AddProductComment -> navController.navigate(NavigationDestinations.openProductRating(destination.productId, destination.defaultRating, destination.withCode, destination.fromMyComments))
            is NavigationRoute.ProductCommentsGallery -> navController.navigate(NavigationDestinations.openProductCommentsGallery(destination.productId, destination.initialPhotoUrl))
            is NavigationRoute.Order -> navController.navigate(NavigationDestinations.openDotpayResult(destination.orderId, destination.dotpayPaymentStatus, destination.dotpayRequestType, destination.tPayCancelled))
            is NavigationRoute.DeliveryPointsMap -> navController.navigate(NavigationDestinations.openPickupPoints(destination.deliveryPointsProvider, destination.pickupPointTypes.joinToString("|"), destination.selectedShipmentGroupType))
            is NavigationRoute.LocationHints -> navController.navigate(NavigationDestinations.openDeliveryPoints(destination.deliveryPointsProvider))
            is NavigationRoute.DeliveryPointDetails -> navController.navigate(NavigationDestinations.openDeliveryPointDetails(destination.deliveryPointId, destination.deliveryPointsProvider, destination.selectedShipmentGroupType))
            // The map branch above joins pickupPointTypes into one string, with a vertical bar
            // between the string forms of the elements. A list of A and B becomes "A|B", so the
            // factory receives a single string rather than a list.
            NavigationRoute.Box -> navController.navigate(NavigationDestinations.openBoxes())
            // Notifications goes to openNotifications, a different factory from the one that both
            // notification-settings routes use.
            NavigationRoute.Notifications -> navController.navigate(NavigationDestinations.openNotifications())
            is NavigationRoute.Login -> navController.navigate(NavigationDestinations.openLogin(destination.redirectTo, destination.loginTrigger, destination.showBiometricPrompt))
            is NavigationRoute.DynamicGroup -> navController.navigate(NavigationDestinations.openDynamicGroup(destination.dynamicGroupViewType))
            // Promotions takes no arguments. ProductPromotions, further down, passes productId and
            // initialBadgeId to openProductPromotions.
            NavigationRoute.Promotions -> navController.navigate(NavigationDestinations.openPromotions())
            NavigationRoute.Informations -> navController.navigate(NavigationDestinations.openInformations())
            // OrdersList carries no data, whereas the Order, OrderCancellation and ThankYou
            // branches each pass an orderId to their own factories.
            NavigationRoute.OrdersList -> navController.navigate(NavigationDestinations.openOrdersList())
            is NavigationRoute.DotpayPayment -> navController.navigate(NavigationDestinations.openDotpayPayment(destination.options, destination.dotpayRequestTarget))
            // Consents opens with no data, while MissingConsents just below passes consentsData
            // and two more fields to openMissingConsents.
            NavigationRoute.Consents -> navController.navigate(NavigationDestinations.openConsents())
            is NavigationRoute.DefaultData -> navController.navigate(NavigationDestinations.openDefaultData(destination.defaultDataType, destination.requestingFragment))
            // NotificationSettings and the NotificationsSettings branch further down both call
            // openNotificationSettings, so either route opens the same destination.
            NavigationRoute.NotificationSettings -> navController.navigate(NavigationDestinations.openNotificationSettings())
            is NavigationRoute.Web -> navController.navigate(NavigationDestinations.openWebModel(destination.initParams))
            // The Web branch above and the earlier Url branch both pass initParams to
            // openWebModel, so the two routes differ only in name here.
            NavigationRoute.MovieList -> navController.navigate(NavigationDestinations.openMovieList())
            is NavigationRoute.MissingConsents -> navController.navigate(NavigationDestinations.openMissingConsents(destination.consentsData, destination.logoutOnUnacceptedConsents, destination.accountConnected))
            // Contact and ContactChat are separate routes with separate factories, openContactUs
            // and openContactChat.
            NavigationRoute.Contact -> navController.navigate(NavigationDestinations.openContactUs())
            // ProfileDetails and EditProfile also open separate factories, both with no arguments.
            NavigationRoute.ProfileDetails -> navController.navigate(NavigationDestinations.openProfileDetails())
            NavigationRoute.Group -> navController.navigate(NavigationDestinations.openGroup())
            NavigationRoute.AboutUs -> navController.navigate(NavigationDestinations.openAboutUs())
            NavigationRoute.ThemeSettings -> navController.navigate(NavigationDestinations.openThemeSettings())
            NavigationRoute.GlobalParametersSettings -> navController.navigate(NavigationDestinations.openGlobalParametersSettings())
            NavigationRoute.EditProfile -> navController.navigate(NavigationDestinations.openEditProfile())
            NavigationRoute.ContactChat -> navController.navigate(NavigationDestinations.openContactChat())
            NavigationRoute.ChangeEmail -> navController.navigate(NavigationDestinations.openChangeEmail())
            NavigationRoute.ShipmentData -> navController.navigate(NavigationDestinations.openShipmentData())
            NavigationRoute.ChangePassword -> navController.navigate(NavigationDestinations.openChangePassword())
            // The branch only navigates and clears no session or stored data, so any logout work
            // lies outside this method.
            NavigationRoute.ForceLogout -> navController.navigate(NavigationDestinations.openForceLogout())
            // Likewise, DeleteAccount deletes nothing here and only opens its destination.
            NavigationRoute.DeleteAccount -> navController.navigate(NavigationDestinations.openDeleteAccount())
            is NavigationRoute.BlikPayment -> navController.navigate(NavigationDestinations.openBlikPayment(destination.orderId, destination.initialRoute))
            is NavigationRoute.ThankYou -> navController.navigate(NavigationDestinations.openOrderDetails(destination.orderId))
            NavigationRoute.NotificationsSettings -> navController.navigate(NavigationDestinations.openNotificationSettings())
            is NavigationRoute.ProductPromotions -> navController.navigate(NavigationDestinations.openProductPromotions(destination.productId, destination.initialBadgeId))
            NavigationRoute.ComplaintsAndReturns -> navController.navigate(NavigationDestinations.openComplaints())
            NavigationRoute.AccountConnected -> navController.navigate(NavigationDestinations.openAccountConnected())
            is NavigationRoute.ProductPreSale -> navController.navigate(NavigationDestinations.openProductPreSale(destination.productId))
            is NavigationRoute.ProductSameDayDelivery -> navController.navigate(NavigationDestinations.openProductSameDayDelivery(destination.productId, destination.isProductInBoxRolledItems, destination.listEventLocation, destination.campaignId, destination.experienceId))
            is NavigationRoute.ProductAvailabilityDescription -> navController.navigate(NavigationDestinations.openAvailability(destination.productId, destination.availabilityText, destination.availabilityTooltip))
            is NavigationRoute.ProductAvailableSoonDescription -> navController.navigate(NavigationDestinations.openProductReviews(destination.productId))
            is NavigationRoute.ProductTemporarilyUnavailableDescription -> navController.navigate(NavigationDestinations.openProductTemporarilyUnavailableDescription(destination.productId))
            is NavigationRoute.ProductEmailDeliveryDescription -> navController.navigate(NavigationDestinations.openProductEmailDeliveryDescription(destination.productId))
            is NavigationRoute.ProductFreeShipment -> navController.navigate(NavigationDestinations.openProductFreeShipment(destination.productId))
            is NavigationRoute.ProductShipments -> navController.navigate(NavigationDestinations.openProductShipments(destination.productId))
            is NavigationRoute.ProductAvailabilityInDepartments -> navController.navigate(NavigationDestinations.openProductDetail(destination.productId))
            is NavigationRoute.InstallmentDialog -> navController.navigate(NavigationDestinations.openInstallmentDialog(destination.initialRoute))
            is NavigationRoute.ProductVariantsDialog -> navController.navigate(NavigationDestinations.openProductVariants(destination.initialRouteData, destination.requestingFragment))
            is NavigationRoute.ProductComments -> navController.navigate(NavigationDestinations.openCommentRoute(destination.productId, destination.commentId, destination.isHotShot))
            is NavigationRoute.ProductAnswers -> navController.navigate(NavigationDestinations.openProductQuestion(destination.productBasicData, destination.questionData, destination.questionProductId, destination.forHotShot))
            is NavigationRoute.ProductAskOrAnswer -> navController.navigate(NavigationDestinations.openAskOrAnswer(destination.viewType, destination.productBasicData, destination.questionProductId))
            is NavigationRoute.PDFViewer -> navController.navigate(NavigationDestinations.openWebPage(destination.url, destination.title, destination.fileName, destination.showTabBar))
            is NavigationRoute.FilterDialog -> navController.navigate(NavigationDestinations.openProductFilter(destination.initialRoute))
            is NavigationRoute.BoxWarningDialog -> navController.navigate(NavigationDestinations.openBoxWarning(destination.requestOrigin, destination.requestTarget))
            is NavigationRoute.FeatureDescription -> navController.navigate(NavigationDestinations.openDescriptionDialog(destination.description, destination.name))
        }
    }

    /**
     * Carries out a NavigationCommand. The extension functions in this package build its Action,
     * Destination and Destinations forms from NavDirections, a single route or a route list. How
     * each form is executed is left to the subclass.
     */
    abstract fun handleAction(command: NavigationCommand)
}

/*
 * Builds the Navigation component NavDirections that open the app's screens, drawers and dialogs.
 * Callers use only the companion functions, because the class has a private constructor and every
 * route class is private. Each function does one of three things: it returns an
 * ActionOnlyNavDirections that holds just an id, it calls another factory, or it creates a private
 * data class that stores the arguments. Those data classes build a new Bundle each time arguments
 * is read. Each object value goes in through putParcelable or putSerializable, chosen by its
 * declared type. Where the value is non-null and its type supports neither interface, reading
 * arguments throws UnsupportedOperationException.
 */
package pl.velvirix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvirix.lib_service.model.BoxRarityType
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.box.box_notifications_drawer.BoxNotificationsDrawerType
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestOrigin
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestTarget
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute
import pl.velvirix.lib_ui_common.consent.missing.model.MissingConsentsData
import pl.velvirix.lib_common.StaticPageUrls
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
     * Every factory lives here. Callers get routes only as NavDirections, so the concrete route
     * classes below stay out of sight and can change without touching call sites.
     */
    companion object {
        /**
         * Compile-time Int constant 0, inlined by the compiler at each place it is read.
         */
        const val NONE = 0

        /**
         * Action-only directions carry just the id. Their arguments bundle is empty, so the
         * destination gets no values from this route.
         */
        fun accountConnectedRouterHost(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openAccountConnectedRouterHostFragment,
        )

        /**
         * Like every ActionOnlyNavDirections factory here, it makes a new object on each call and
         * keeps no state between calls.
         */
        fun accountDeleted(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openAccountDeleted,
        )

        /**
         * The initial route object is stored as it is. It becomes a bundle entry only when
         * arguments is read, and that is also when an unsupported type would throw.
         */
        fun additionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections = OpenAdditionalServicesRouterHost(
            initialRoute = initialRoute,
        )

        /**
         * The three values go to OpenProductAskOrAnswer. Its bundle needs AskOrAnswerViewType and
         * ProductBasicData to be Parcelable or Serializable, or else reading arguments throws.
         */
        fun askOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = OpenProductAskOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId,
        )

        /**
         * box() opens its action with no id. boxById below uses a different action and passes the
         * box to open first.
         */
        fun box(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openBox,
        )

        /**
         * The id is stored with putInt under initialBoxId. Nothing checks its range here, so 0 or
         * a negative id passes through unchanged.
         */
        fun boxById(initialBoxId: Int): NavDirections = OpenOpeningBoxFragment(
            initialBoxId = initialBoxId,
        )

        /**
         * The origin and target become two separate bundle entries, requestOrigin and
         * requestTarget. Each needs a Parcelable or Serializable type.
         */
        fun boxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = OpenBoxWarningDrawerRouterHostFragment(
            requestOrigin = requestOrigin,
            requestTarget = requestTarget,
        )

        /**
         * The drawer type is the only argument. The route class picks Parcelable or Serializable
         * storage from the declared BoxNotificationsDrawerType class.
         */
        fun boxNotificationsDrawer(
            boxNotificationsDrawerType: BoxNotificationsDrawerType,
        ): NavDirections = OpenBoxNotificationsDrawerRouterHostFragment(
            boxNotificationsDrawerType = boxNotificationsDrawerType,
        )

        /**
         * boxId goes in with putInt and promotionId with putString, under keys that match the
         * parameter names.
         */
        fun boxContent(boxId: Int, promotionId: String): NavDirections = OpenBoxContent(
            boxId = boxId,
            promotionId = promotionId,
        )

        /**
         * This action-only drawer takes no box id, so it shows the same content whichever box the
         * caller is on.
         */
        fun boxHowToUseDrawer(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openBoxHowToUseDrawerRouterHost,
        )

        fun potentialPromotions(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openPotentialPromotionsRouterHostFragment,
        )

        /**
         * BoxRarityType comes from the service model package and is handed straight to the route
         * class, which decides how to store it.
         */
        fun recentlyDrawnPromotions(boxRarityType: BoxRarityType): NavDirections = OpenRecentlyDrawnPromotionsRouterHostFragment(
            boxRarityType = boxRarityType,
        )

        /**
         * orderId is always written as a string. The BlikPaymentDialogRoute type must be
         * Parcelable or Serializable, or reading arguments throws.
         */
        fun blikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections = OpenBlikPayment(
            orderId = orderId,
            initialRoute = initialRoute,
        )

        /**
         * viewType is passed by position. OpenProducts has only one parameter, so the order cannot
         * be mixed up.
         */
        fun products(viewType: ProductsViewType): NavDirections = OpenProducts(viewType)

        /**
         * The factory name and the route class name differ. category() builds OpenEvdaLia, whose
         * only bundle entry is categoryId.
         */
        fun category(categoryId: String): NavDirections = OpenEvdaLia(categoryId)

        /**
         * The screen content value is stored under screenContent. Its declared type sets whether
         * it is parcelled or serialized.
         */
        fun categories(screenContent: CategoriesScreenContent): NavDirections = OpenCategoriesList(
            screenContent = screenContent,
        )

        /**
         * commentId is nullable and is written even when null, so the key is present with a null
         * value. isHotShot defaults to false, and openProductReviews relies on that default.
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

        /**
         * This menu and the other action-only comment routes below carry no product or comment id,
         * so they pass nothing to their destinations.
         */
        fun commentToEvaluateMenu(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openCommentToEvaluateMenu,
        )

        fun commentsSort(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openCommentsSort,
        )

        fun commentsToEvaluate(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openCommentsToEvaluate,
        )

        /**
         * Action-only route with no arguments. It returns a new ActionOnlyNavDirections on each
         * call.
         */
        fun movieList(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openMovieList,
        )

        fun comparator(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openComparator,
        )

        /**
         * openServerConnectionError, openProductQuestionsError, openProductSellerError and
         * openFeedback all return this route, so changing it changes all four.
         */
        fun contact(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openContact,
        )

        /**
         * defaultData opens its destination directly with a type and a requesting fragment.
         * defaultDataRoute opens a drawer host with a DefaultDataRoute instead. openAddressList
         * uses the first, openAddAddress the second.
         */
        fun defaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = OpenDefaultData(
            defaultDataType = defaultDataType,
            requestingFragment = requestingFragment,
        )

        /**
         * Wraps a DefaultDataRoute in OpenDefaultDataDrawerRouterHostFragment, which stores it
         * under initialRoute.
         */
        fun defaultDataRoute(initialRoute: DefaultDataRoute): NavDirections = OpenDefaultDataDrawerRouterHostFragment(
            initialRoute = initialRoute,
        )

        /**
         * The delivery point details and map routes carry no point or coordinates. Their
         * destinations get nothing from these directions.
         */
        fun deliveryPointDetails(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openDeliveryPointDetails,
        )

        fun deliveryPointsMap(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openDeliveryPointsMap,
        )

        /**
         * dynamicGroup and group further down use different action ids, even though neither passes
         * arguments.
         */
        fun dynamicGroup(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openDynamicGroup,
        )

        /**
         * description comes before name, and both are plain strings. Swapped positional arguments
         * would compile without error, so named arguments at call sites keep them apart.
         */
        fun descriptionDialog(
            description: String,
            name: String,
        ): NavDirections = OpenFeatureDescription(
            description = description,
            name = name,
        )

        /**
         * Despite the dotpay name this builds OpenThankYou. Both payment values default to null. A
         * null is still written under its key when its declared type is Parcelable or
         * Serializable.
         */
        fun dotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = OpenThankYou(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus,
        )

        /**
         * Builds OpenOrder. Both booleans default to false and are always written. The nullable
         * dotpay values are written only if their types are Parcelable or Serializable; otherwise
         * they are left out without an exception.
         */
        fun dotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = OpenOrder(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled,
        )

        /**
         * Builds OpenDotpayPayment. Both values are non-null, so an unsupported type for either
         * one throws when arguments is read.
         */
        fun dotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = OpenDotpayPayment(
            options = options,
            dotpayRequestTarget = dotpayRequestTarget,
        )

        /**
         * departmentId goes in as a string. The requesting fragment value is stored under
         * requestingFragment by its declared type.
         */
        fun departmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = OpenDepartmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment,
        )

        /**
         * openStores calls this with DepartmentListRequestingFragment.Contact. The route stores
         * only that requester value.
         */
        fun departmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = OpenDepartmentList(
            requestingFragment = requestingFragment,
        )

        /**
         * Opening hours travel as a single String next to the department name. Nothing here parses
         * or checks it.
         */
        fun departmentHours(
            departmentName: String,
            openingHours: String,
        ): NavDirections = OpenDepartmentOpeningHoursRouterHostFragment(
            departmentName = departmentName,
            openingHours = openingHours,
        )

        /**
         * Action-only route. A caller that needs to pass state to this destination would have to
         * add arguments to a route class.
         */
        fun enableNotifications(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openEnableNotifications,
        )

        fun evaluatedProductMenu(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openEvaluatedProductMenu,
        )

        /**
         * Builds OpenSendEmailRecommendations, which stores the data object under the key data.
         */
        fun emailRecommendations(data: SendEmailRecommendationsData): NavDirections = OpenSendEmailRecommendations(
            data = data,
        )

        /**
         * initialRoute is passed by position to the single-parameter filter host route.
         */
        fun filter(initialRoute: FilterRoutes): NavDirections = OpenFilterRouterHostFragment(initialRoute)

        /**
         * shoppingList opens one list by its id. shoppingLists below is the route with no
         * arguments, and openWishlist reuses it.
         */
        fun shoppingList(shoppingListId: String): NavDirections = OpenShoppingList(shoppingListId)

        fun shoppingLists(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openShoppingLists,
        )

        /**
         * The installment dialog route is stored under initialRoute and needs a Parcelable or
         * Serializable type.
         */
        fun installmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = OpenInstallmentRouterHostFragment(
            initialRoute = initialRoute,
        )

        /**
         * Builds InsuranceRoute, whose action id is the insurance information drawer host. The
         * warranty length goes in with putInt as a count of months and is not bounds-checked.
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

        /**
         * The shopping lists dialog route is stored under initialRoute in
         * OpenShoppingListsRouterHostFragment.
         */
        fun shoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = OpenShoppingListsRouterHostFragment(
            initialRoute = initialRoute,
        )

        fun licenses(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openLicenses,
        )

        /**
         * Action-only route. It takes no query, so it passes no location text of its own.
         */
        fun locationHints(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openLocationHints,
        )

        /**
         * showBiometricPrompt defaults to true, so callers that leave it out pass true. LoginRoute
         * writes all three values under their parameter names.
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
         * listEventLocation defaults to null. OpenProduct then writes a null value under
         * listEventLocation, because the branch depends on the declared EventLocation type and not
         * on the value.
         */
        fun product(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = OpenProduct(viewType, listEventLocation)

        /**
         * orderPrice is a Float written with putFloat. It keeps float precision, so 199.99f is
         * stored as the nearest float and not as an exact decimal.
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
         * The consents data travels with two independent flags, logoutOnUnacceptedConsents and
         * accountConnected, and both are written with putBoolean.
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
         * The four news overloads differ by parameter count and types. (String) gives NewsRoute,
         * (NewsType, String) gives NewsListRoute, (String, NewsType) gives NewsTypeRoute, and
         * (String, NewsType, String) gives NewsUrlRoute, each with its own action id.
         */
        fun news(newsId: String): NavDirections = NewsRoute(
            newsId = newsId,
        )

        /**
         * The type comes first here and the string is the website base URL. So news(type, url) and
         * news(id, type) resolve to different overloads by the order of their arguments.
         */
        fun news(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NewsListRoute(
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl,
        )

        /**
         * An id with a type goes to the news comments action, as NewsTypeRoute.toString shows.
         */
        fun news(
            newsId: String,
            newsType: NewsType,
        ): NavDirections = NewsTypeRoute(
            newsId = newsId,
            newsType = newsType,
        )

        /**
         * The three-argument form adds websiteBaseUrl and opens the news details action instead.
         */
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

        /**
         * The notifications list and notifications settings are separate actions, and neither
         * takes arguments.
         */
        fun notifications(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openNotifications,
        )

        fun notificationsSettings(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openNotificationsSettings,
        )

        /**
         * openTracking returns this list route, so both open the same destination.
         */
        fun ordersList(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openOrdersList,
        )

        /**
         * Despite the short name, this builds the order cancellation host route. The order id and
         * the order number go in as separate strings.
         */
        fun order(
            orderId: String,
            orderNumber: String,
        ): NavDirections = OpenOrderCancellationRouterHostFragment(
            orderId = orderId,
            orderNumber = orderNumber,
        )

        /**
         * Action-only settings route with no arguments.
         */
        fun globalParametersSettings(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openGlobalParametersSettings,
        )

        fun group(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openGroup,
        )

        /**
         * ProductData and ProductCountRequestingFragment both come from the product_count feature.
         * Both must be Parcelable or Serializable, or reading arguments throws.
         */
        fun productCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = OpenProductCountRouterHostFragment(
            productData = productData,
            requestingFragment = requestingFragment,
        )

        /**
         * defaultRating defaults to 0 and is still written with putInt, so the destination always
         * finds an Int under defaultRating. withCode and fromMyComments default to false.
         */
        fun productEvaluation(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = OpenAddProductComment(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments,
        )

        /**
         * Builds OpenAddToBasketRecommendations. If promotionCoupon is null, it is stored as a
         * null string value.
         */
        fun productCoupon(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections = OpenAddToBasketRecommendations(
            productId = productId,
            promotionCoupon = promotionCoupon,
        )

        /**
         * The question data and the product basic data go under their own keys, next to
         * questionProductId and the forHotShot flag.
         */
        fun productQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = OpenProductAnswers(
            productBasicData = productBasicData,
            questionData = questionData,
            questionProductId = questionProductId,
            forHotShot = forHotShot,
        )

        /**
         * Builds OpenProductSameDayDelivery. campaignId and experienceId may be null and are
         * written with putString either way.
         */
        fun productInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = OpenProductSameDayDelivery(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId,
        )

        /**
         * The initial route data type is nested in ProductVariantsRoutes.ProductVariants. The host
         * route stores it under initialRouteData.
         */
        fun productVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = OpenProductVariantsRouterHost(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment,
        )

        /**
         * The availability text and tooltip are passed as ready strings next to the product id.
         * All three use putString.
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

        /**
         * This factory and the next six each wrap only productId, each in its own route class with
         * its own action id.
         */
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

        /**
         * Action-only route. openProductOffers returns it as well.
         */
        fun productPromotions(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openProductPromotions,
        )

        /**
         * Despite its name this opens the product comments gallery. initialPhotoUrl is passed as
         * given, next to productId.
         */
        fun productPhoto(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections = OpenProductCommentsGallery(
            productId = productId,
            initialPhotoUrl = initialPhotoUrl,
        )

        /**
         * openLoyaltyProgram, openLoyaltyHistory and openSavedCards all return this route.
         */
        fun profile(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openProfile,
        )

        /**
         * openPromoBanner and openCoupons both return this route.
         */
        fun promotions(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openPromotions,
        )

        /**
         * loginBack builds OpenRegister. openRegister calls it with OnLoginBackTo.Default,
         * LoginTrigger.None and false.
         */
        fun loginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = OpenRegister(
            onLoginBackTo = onLoginBackTo,
            loginTrigger = loginTrigger,
            allowRedirectionResult = allowRedirectionResult,
        )

        fun scanner(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openScanner,
        )

        /**
         * searchInputTransitionData defaults to null. OpenSearch writes it only when its type is
         * Parcelable or Serializable, and skips it without an exception otherwise, unlike
         * requestingFragment.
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

        /**
         * Action-only settings route. The global parameters settings route is a separate action.
         */
        fun settings(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openSettings,
        )

        /**
         * webModel opens the web action with init params. webPage below opens the PDF viewer
         * action with a URL.
         */
        fun webModel(initParams: WebModelInitParams): NavDirections = OpenWeb(initParams)

        /**
         * title and fileName default to null and are written as null strings. showTabBar defaults
         * to true. openPrivacyPolicy and openDeliveryInfo rely on these defaults.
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

        /**
         * Builds OpenChatPhoto, which stores the URL under photoUrl.
         */
        fun photo(photoUrl: String): NavDirections = OpenChatPhoto(
            photoUrl = photoUrl,
        )

        // Start screen routes: the tab roots are reached by their destination ids.
        fun openAbout(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openAboutUs,
        )

        /**
         * openTermsOfService, openPaymentHelp, openInstallmentInfo and openCouponHelp return this
         * route directly. openTerms, openRules and openPayments reach it through them.
         */
        fun openHelp(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openInformations,
        )

        /**
         * Action-only route to the contact chat action, separate from contact(), which the error
         * routes use.
         */
        fun openSupport(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openContactChat,
        )

        /**
         * Uses the checkout destination id as the id, and openPaymentSummary returns this route.
         */
        fun openCheckout(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.checkoutFragment,
        )

        /**
         * The basket is reached by its destination id and carries no arguments.
         */
        fun openBasket(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.basketFragment,
        )

        /**
         * openRoot and openHomePage both use R.id.homeFragment, so they give directions with the
         * same id and no arguments.
         */
        fun openRoot(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.homeFragment,
        )

        fun openHomePage(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.homeFragment,
        )

        /**
         * The start destination id is a separate id from homeFragment, so this opens a different
         * destination from openRoot.
         */
        fun openMainScreen(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.startFragment,
        )

        /**
         * Returns whatever shoppingLists builds, which is a new action-only directions object on
         * each call.
         */
        fun openWishlist(): NavDirections = shoppingLists()

        /**
         * Trace: this yields OpenRegister(onLoginBackTo = Default, loginTrigger = None,
         * allowRedirectionResult = false).
         */
        fun openRegister(): NavDirections = loginBack(OnLoginBackTo.Default, LoginTrigger.None, false)

        /**
         * Trace: this yields OpenDepartmentList with requestingFragment set to
         * DepartmentListRequestingFragment.Contact.
         */
        fun openStores(): NavDirections = departmentList(DepartmentListRequestingFragment.Contact)

        /**
         * Passes empty literals for query and groupId, SearchRequestingFragment.Start, and the
         * default null transition data. openSearchHistory returns this same route.
         */
        fun openSearch(): NavDirections = search("", "", SearchRequestingFragment.Start)

        /**
         * The null passed by position is commentId, and isHotShot keeps its default of false.
         */
        fun openProductReviews(productId: String): NavDirections = comments(productId, null)

        /**
         * Builds OpenProductSpecification. openProductDetailsInfo also reaches it through this
         * function.
         */
        fun openProductSpecs(productId: String): NavDirections = OpenProductSpecification(
            productId = productId,
        )

        /**
         * No initial photo is given, so the gallery opens at the product's first photo.
         */
        fun openProductGallery(productId: String): NavDirections = OpenProductGallery(
            productId = productId,
            initialPhotoUrl = "",
        )

        // Checkout route facade: each opens the existing destination the name stands for.
        fun openSearchHistory(): NavDirections = openSearch()

        /**
         * Opens the categories destination by its id, without arguments.
         */
        fun openMainMenu(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.categoriesFragment,
        )

        /**
         * The profile details action, which is separate from profile() and used only here.
         */
        fun openAccountSettings(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openProfileDetails,
        )

        /**
         * Returns profile(), so the loyalty program and the plain profile open the same
         * destination.
         */
        fun openLoyaltyProgram(): NavDirections = profile()

        fun openLoyaltyHistory(): NavDirections = profile()

        /**
         * Calls openProductSpecs, so the result is OpenProductSpecification with the same
         * productId.
         */
        fun openProductDetailsInfo(productId: String): NavDirections = openProductSpecs(productId)

        /**
         * The description route carries only productId, stored with putString.
         */
        fun openProductDescription(productId: String): NavDirections = OpenProductDescription(
            productId = productId,
        )

        /**
         * The questions action carries no product id, so the destination gets no product argument
         * from this route.
         */
        fun openProductQuestionsList(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openQuestionsFragment,
        )

        /**
         * Returns openHelp(); openTerms and openRules reach the same route through this function.
         */
        fun openTermsOfService(): NavDirections = openHelp()

        /**
         * Makes a new StaticPageUrls from SHOP_BASE_URL on each call and passes its
         * privacyPolicyUrl to webPage. That leaves title and fileName null and showTabBar true, so
         * the result is an OpenPDFViewer route.
         */
        fun openPrivacyPolicy(): NavDirections = webPage(StaticPageUrls(SHOP_BASE_URL).privacyPolicyUrl)

        /**
         * The newsletter router host is opened by its action with no arguments.
         */
        fun openNewsletterDescriptionDialog(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.openNewsletterRouterHost,
        )

        /**
         * The selector and the description dialog share one action, so both open the newsletter
         * router host.
         */
        fun openNewsletterSelector(): NavDirections = openNewsletterDescriptionDialog()

        fun openPaymentHelp(): NavDirections = openHelp()

        /**
         * Same pattern as openPrivacyPolicy but with deliveryUrl. openDelivery and
         * openDeliveryOptions return this route.
         */
        fun openDeliveryInfo(): NavDirections = webPage(StaticPageUrls(SHOP_BASE_URL).deliveryUrl)

        fun openInstallmentInfo(): NavDirections = openHelp()

        /**
         * Returns contact(), as do the two other error routes below.
         */
        fun openServerConnectionError(): NavDirections = contact()

        fun openProductQuestionsError(): NavDirections = contact()

        fun openProductSellerError(): NavDirections = contact()

        /**
         * Trace: defaultDataRoute gets DefaultDataRoute.EditData with RecipientsData(null),
         * Account as the requester, dataId null and the fill-missing-details notice off. It wraps
         * that in OpenDefaultDataDrawerRouterHostFragment.
         */
        fun openAddAddress(): NavDirections = defaultDataRoute(
            DefaultDataRoute.EditData(
                defaultDataType = DefaultDataType.RecipientsData(null),
                requestingFragment = DefaultDataRequestingFragment.Account,
                dataId = null,
                showFillMissingDetailsNotice = false,
            )
        )

        /**
         * Uses the same RecipientsData(null) and Account pair as openAddAddress, but opens
         * OpenDefaultData directly instead of the drawer host.
         */
        fun openAddressList(): NavDirections = defaultData(
            DefaultDataType.RecipientsData(null),
            DefaultDataRequestingFragment.Account,
        )

        fun openCouponHelp(): NavDirections = openHelp()

        fun openPromoBanner(): NavDirections = promotions()

        /**
         * Returns openCheckout(), so the payment summary is the checkout destination itself.
         */
        fun openPaymentSummary(): NavDirections = openCheckout()

        /**
         * Returns profile(), the same as the two loyalty routes.
         */
        fun openSavedCards(): NavDirections = profile()

        // Start route facade: each opens the existing destination the name stands for.
        fun openPayments(): NavDirections = openPaymentHelp()

        /**
         * openDelivery and openDeliveryOptions both return openDeliveryInfo, so both open the
         * delivery page in the PDF viewer route.
         */
        fun openDelivery(): NavDirections = openDeliveryInfo()

        fun openDeliveryOptions(): NavDirections = openDeliveryInfo()

        /**
         * Returns contact(), the same route the three error routes use.
         */
        fun openFeedback(): NavDirections = contact()

        /**
         * openTerms and openRules both go through openTermsOfService and end at openHelp.
         */
        fun openTerms(): NavDirections = openTermsOfService()

        fun openRules(): NavDirections = openTermsOfService()

        /**
         * Returns openPrivacyPolicy, so the privacy page URL comes from the same StaticPageUrls
         * lookup.
         */
        fun openPrivacy(): NavDirections = openPrivacyPolicy()

        /**
         * Tracking a parcel needs its waybill, so it is reached from the list of orders.
         */
        fun openTracking(): NavDirections = ordersList()

        /**
         * Returns promotions(), the same as openPromoBanner.
         */
        fun openCoupons(): NavDirections = promotions()

        /**
         * Calls openProductGallery, so the result is OpenProductGallery with the product id and
         * the initial photo URL value that function sets.
         */
        fun openProductVideos(productId: String): NavDirections = openProductGallery(productId)

        fun openProductOffers(productId: String): NavDirections = productPromotions()

        /**
         * Private base address that openPrivacyPolicy and openDeliveryInfo pass to StaticPageUrls.
         * Being const, it is inlined at compile time.
         */
        private const val SHOP_BASE_URL = "https://www.shop.example"
    }

    /**
     * actionId is a getter that returns the constant. arguments builds a new Bundle on every read,
     * so changing one returned bundle does not affect later reads.
     */
    private data class OpenProductDescription(val productId: String) : NavDirections {
        override val actionId: Int get() = R.id.openProductDescription
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("productId", productId)
            return result
        }
    }

    /**
     * Both values are written with putString, and openProductGallery always supplies
     * initialPhotoUrl itself.
     */
    private data class OpenProductGallery(val productId: String, val initialPhotoUrl: String) : NavDirections {
        override val actionId: Int get() = R.id.openProductGallery
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("productId", productId)
            result.putString("initialPhotoUrl", initialPhotoUrl)
            return result
        }
    }

    /**
     * Same shape as OpenProductDescription: one productId string under a different action id.
     */
    private data class OpenProductSpecification(val productId: String) : NavDirections {
        override val actionId: Int get() = R.id.openProductSpecification
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("productId", productId)
            return result
        }
    }

    // Navigation destinations for opening add-comment, add-to-basket recommendations,
    // additional services, BLIK payment, box warning drawer, categories list, chat photo
    // and default data screens.

    private data class OpenAddProductComment(
        val productId: String,
        val defaultRating: Int = 0,
        val withCode: Boolean = false,
        val fromMyComments: Boolean = false,
    ) : NavDirections {
        /**
         * Unlike the getter form, this actionId is stored in a backing field when the object is
         * built. Both forms return the same constant.
         */
        override val actionId: Int = R.id.openAddProductComment

        /**
         * All four values are written, defaults included, so the destination finds every key in
         * the bundle.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("productId", productId)
                bundle.putInt("defaultRating", defaultRating)
                bundle.putBoolean("withCode", withCode)
                bundle.putBoolean("fromMyComments", fromMyComments)
                return bundle
            }
    }

    private data class OpenAddToBasketRecommendations(
        val productId: String,
        val promotionCoupon: String?,
    ) : NavDirections {
        /**
         * As a data class, two instances with the same productId and coupon are equal and have the
         * same hash code.
         */
        override val actionId: Int = R.id.openAddToBasketRecommendations

        /**
         * putString accepts null, so a null promotionCoupon is stored as a key with a null value
         * instead of being left out.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("productId", productId)
                bundle.putString("promotionCoupon", promotionCoupon)
                return bundle
            }
    }

    private data class OpenAdditionalServicesRouterHost(
        val initialRoute: AdditionalServicesRoute,
    ) : NavDirections {
        /**
         * Stored at construction like the other routes in this group.
         */
        override val actionId: Int = R.id.openAdditionalServicesRouterHost

        /**
         * The storage call is chosen from the declared AdditionalServicesRoute class, not from the
         * runtime object. A subclass that adds Parcelable still takes the Serializable branch if
         * the declared type is only Serializable.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                when {
                    // Parcelable is tested first, so a type that implements both interfaces is
                    // stored as a Parcelable.
                    Parcelable::class.java.isAssignableFrom(AdditionalServicesRoute::class.java) ->
                        bundle.putParcelable("initialRoute", initialRoute as Parcelable)
                    // A JVM enum always implements Serializable, so an enum type that is not
                    // Parcelable lands in this branch.
                    Serializable::class.java.isAssignableFrom(AdditionalServicesRoute::class.java) ->
                        bundle.putSerializable("initialRoute", initialRoute as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            AdditionalServicesRoute::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
                // Only reached when a branch above stored the value; the throw branch leaves the
                // getter before this line.
                return bundle
            }
    }

    private data class OpenBlikPayment(
        val orderId: String,
        val initialRoute: BlikPaymentDialogRoute,
    ) : NavDirections {
        override val actionId: Int = R.id.openBlikPayment

        /**
         * orderId is written before the check. If initialRoute's type were unsupported, the
         * exception would drop the partly filled local bundle.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("orderId", orderId)
                when {
                    // Same declared-type test as the other routes, applied to
                    // BlikPaymentDialogRoute.
                    Parcelable::class.java.isAssignableFrom(BlikPaymentDialogRoute::class.java) ->
                        bundle.putParcelable("initialRoute", initialRoute as Parcelable)
                    Serializable::class.java.isAssignableFrom(BlikPaymentDialogRoute::class.java) ->
                        bundle.putSerializable("initialRoute", initialRoute as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            BlikPaymentDialogRoute::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
                return bundle
            }
    }

    private data class OpenBoxNotificationsDrawerRouterHostFragment(
        val boxNotificationsDrawerType: BoxNotificationsDrawerType,
    ) : NavDirections {
        override val actionId: Int = R.id.openBoxNotificationsDrawerRouterHostFragment

        /**
         * The drawer type is the bundle's only entry, under boxNotificationsDrawerType.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                when {
                    // The test is on the class literal, so it gives the same answer on every read
                    // of arguments.
                    Parcelable::class.java.isAssignableFrom(BoxNotificationsDrawerType::class.java) ->
                        bundle.putParcelable("boxNotificationsDrawerType", boxNotificationsDrawerType as Parcelable)
                    Serializable::class.java.isAssignableFrom(BoxNotificationsDrawerType::class.java) ->
                        bundle.putSerializable("boxNotificationsDrawerType", boxNotificationsDrawerType as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            BoxNotificationsDrawerType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
                return bundle
            }
    }

    private data class OpenBoxContent(
        val boxId: Int,
        val promotionId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.openBoxContent

        /**
         * Bundle().apply makes the new bundle the receiver, so putInt and putString write to it,
         * and apply returns it as the result.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("boxId", boxId)
                putString("promotionId", promotionId)
            }
    }

    private data class OpenRecentlyDrawnPromotionsRouterHostFragment(
        val boxRarityType: BoxRarityType,
    ) : NavDirections {
        override val actionId: Int = R.id.openRecentlyDrawnPromotionsRouterHostFragment

        /**
         * The rarity type is the only entry, stored under boxRarityType.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                when {
                    Parcelable::class.java.isAssignableFrom(BoxRarityType::class.java) ->
                        bundle.putParcelable("boxRarityType", boxRarityType as Parcelable)
                    Serializable::class.java.isAssignableFrom(BoxRarityType::class.java) ->
                        bundle.putSerializable("boxRarityType", boxRarityType as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            BoxRarityType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
                return bundle
            }
    }

    private data class OpenBoxWarningDrawerRouterHostFragment(
        val requestOrigin: BoxWarningRequestOrigin,
        val requestTarget: BoxWarningRequestTarget,
    ) : NavDirections {
        override val actionId: Int = R.id.openBoxWarningDrawerRouterHostFragment

        /**
         * The origin is stored before the target. If the origin type is unsupported, the exception
         * comes before the target check runs, so the error names only the first failing type.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                when {
                    Parcelable::class.java.isAssignableFrom(BoxWarningRequestOrigin::class.java) ->
                        bundle.putParcelable("requestOrigin", requestOrigin as Parcelable)
                    Serializable::class.java.isAssignableFrom(BoxWarningRequestOrigin::class.java) ->
                        bundle.putSerializable("requestOrigin", requestOrigin as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            BoxWarningRequestOrigin::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
                when {
                    // Same test for the target type, on the same bundle as the origin.
                    Parcelable::class.java.isAssignableFrom(BoxWarningRequestTarget::class.java) ->
                        bundle.putParcelable("requestTarget", requestTarget as Parcelable)
                    Serializable::class.java.isAssignableFrom(BoxWarningRequestTarget::class.java) ->
                        bundle.putSerializable("requestTarget", requestTarget as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            BoxWarningRequestTarget::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
                return bundle
            }
    }

    private data class OpenCategoriesList(
        val screenContent: CategoriesScreenContent,
    ) : NavDirections {
        override val actionId: Int = R.id.openCategoriesList

        /**
         * One entry, screenContent, stored according to the CategoriesScreenContent declared type.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                when {
                    Parcelable::class.java.isAssignableFrom(CategoriesScreenContent::class.java) ->
                        bundle.putParcelable("screenContent", screenContent as Parcelable)
                    Serializable::class.java.isAssignableFrom(CategoriesScreenContent::class.java) ->
                        bundle.putSerializable("screenContent", screenContent as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            CategoriesScreenContent::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
                return bundle
            }
    }

    private data class OpenChatPhoto(
        val photoUrl: String,
    ) : NavDirections {
        override val actionId: Int = R.id.openChatPhoto

        override val arguments: Bundle
            get() {
                // The photo URL is the only entry and is written as a plain string.
                val bundle = Bundle()
                bundle.putString("photoUrl", photoUrl)
                return bundle
            }
    }

    private data class OpenDefaultData(
        val defaultDataType: DefaultDataType,
        val requestingFragment: DefaultDataRequestingFragment,
    ) : NavDirections {
        override val actionId: Int = R.id.openDefaultData

        /**
         * Two typed entries are checked one after another. The first unsupported one ends the
         * getter with an exception.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                when {
                    Parcelable::class.java.isAssignableFrom(DefaultDataType::class.java) ->
                        bundle.putParcelable("defaultDataType", defaultDataType as Parcelable)
                    Serializable::class.java.isAssignableFrom(DefaultDataType::class.java) ->
                        bundle.putSerializable("defaultDataType", defaultDataType as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            DefaultDataType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
                when {
                    // The requesting fragment is stored under requestingFragment, the same key the
                    // department and search routes use for their own requester types.
                    Parcelable::class.java.isAssignableFrom(DefaultDataRequestingFragment::class.java) ->
                        bundle.putParcelable("requestingFragment", requestingFragment as Parcelable)
                    Serializable::class.java.isAssignableFrom(DefaultDataRequestingFragment::class.java) ->
                        bundle.putSerializable("requestingFragment", requestingFragment as Serializable)
                    else ->
                        throw UnsupportedOperationException(
                            DefaultDataRequestingFragment::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
                return bundle
            }
    }

    // Navigation routes for the default data, department, dotpay, feature description, filter
    // and installment screens, each producing its argument bundle.

    private data class OpenDefaultDataDrawerRouterHostFragment(
        val initialRoute: DefaultDataRoute
    ) : NavDirections {
        override val actionId: Int = R.id.openDefaultDataDrawerRouterHostFragment

        /**
         * Written as an if chain instead of when, but the branches and their order are the same as
         * in the when-based routes.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // this.initialRoute names the property explicitly. With no local variable
                // shadowing it, the plain name would resolve the same way.
                if (Parcelable::class.java.isAssignableFrom(DefaultDataRoute::class.java)) {
                    result.putParcelable("initialRoute", this.initialRoute as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DefaultDataRoute::class.java)) {
                    result.putSerializable("initialRoute", this.initialRoute as Serializable)
                } else {
                    throw UnsupportedOperationException(DefaultDataRoute::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class OpenDepartmentDetails(
        val departmentId: String,
        val requestingFragment: DepartmentDetailsRequestingFragment
    ) : NavDirections {
        override val actionId: Int = R.id.openDepartmentDetails

        /**
         * departmentId is written first as a string, then the requester goes through the
         * declared-type test.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("departmentId", this.departmentId)
                // Parcelable is tested before Serializable here as well, so a type implementing
                // both is parcelled.
                if (Parcelable::class.java.isAssignableFrom(DepartmentDetailsRequestingFragment::class.java)) {
                    result.putParcelable("requestingFragment", this.requestingFragment as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DepartmentDetailsRequestingFragment::class.java)) {
                    result.putSerializable("requestingFragment", this.requestingFragment as Serializable)
                } else {
                    throw UnsupportedOperationException(DepartmentDetailsRequestingFragment::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class OpenDepartmentList(
        val requestingFragment: DepartmentListRequestingFragment
    ) : NavDirections {
        override val actionId: Int = R.id.openDepartmentList

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The only entry is the requester, under requestingFragment.
                if (Parcelable::class.java.isAssignableFrom(DepartmentListRequestingFragment::class.java)) {
                    result.putParcelable("requestingFragment", this.requestingFragment as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DepartmentListRequestingFragment::class.java)) {
                    result.putSerializable("requestingFragment", this.requestingFragment as Serializable)
                } else {
                    throw UnsupportedOperationException(DepartmentListRequestingFragment::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class OpenDepartmentOpeningHoursRouterHostFragment(
        val departmentName: String,
        val openingHours: String
    ) : NavDirections {
        override val actionId: Int = R.id.openDepartmentOpeningHoursRouterHostFragment

        /**
         * Two plain strings, with no typed entries and so no exception path.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("departmentName", this.departmentName)
                result.putString("openingHours", this.openingHours)
                return result
            }
    }

    private data class OpenDotpayPayment(
        val options: DotpayPaymentOptions,
        val dotpayRequestTarget: DotpayRequestTarget
    ) : NavDirections {
        override val actionId: Int = R.id.openDotpayPayment

        /**
         * Both values are non-null here. So, unlike OpenThankYou, each branch chain ends in an
         * exception instead of leaving the key out.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
                    result.putParcelable("options", this.options as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
                    result.putSerializable("options", this.options as Serializable)
                } else {
                    throw UnsupportedOperationException(DotpayPaymentOptions::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The second check runs only after options has been stored successfully.
                if (Parcelable::class.java.isAssignableFrom(DotpayRequestTarget::class.java)) {
                    result.putParcelable("dotpayRequestTarget", this.dotpayRequestTarget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DotpayRequestTarget::class.java)) {
                    result.putSerializable("dotpayRequestTarget",
                            this.dotpayRequestTarget as Serializable)
                } else {
                    throw UnsupportedOperationException(DotpayRequestTarget::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class OpenFeatureDescription(
        val description: String,
        val name: String
    ) : NavDirections {
        override val actionId: Int = R.id.openFeatureDescription

        /**
         * description and name are written as given, with no length limit or trimming.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("description", this.description)
                result.putString("name", this.name)
                return result
            }
    }

    private data class OpenFilterRouterHostFragment(
        val initialRoute: FilterRoutes
    ) : NavDirections {
        override val actionId: Int = R.id.openFilterRouterHostFragment

        /**
         * The filter route is the only entry, under initialRoute.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FilterRoutes::class.java)) {
                    result.putParcelable("initialRoute", this.initialRoute as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FilterRoutes::class.java)) {
                    result.putSerializable("initialRoute", this.initialRoute as Serializable)
                } else {
                    throw UnsupportedOperationException(FilterRoutes::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class OpenInstallmentRouterHostFragment(
        val initialRoute: InstallmentDialogRoute
    ) : NavDirections {
        override val actionId: Int = R.id.openInstallmentRouterHostFragment

        /**
         * The installment route follows the same single-entry pattern under initialRoute.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(InstallmentDialogRoute::class.java)) {
                    result.putParcelable("initialRoute", this.initialRoute as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InstallmentDialogRoute::class.java)) {
                    result.putSerializable("initialRoute", this.initialRoute as Serializable)
                } else {
                    throw UnsupportedOperationException(InstallmentDialogRoute::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Route for the login action. Its toString is overridden below, so logs show OpenLogin and not
     * the class name.
     */
    private data class LoginRoute(
        val redirectTo: RedirectTo,
        val loginTrigger: LoginTrigger,
        val showBiometricPrompt: Boolean = true,
    ): NavDirections {

        /**
         * The action id stays openLogin whatever redirectTo or loginTrigger holds.
         */
        override val actionId: Int = R.id.openLogin
        /**
         * Inside apply the Bundle is this, so this@LoginRoute reads the route's own properties
         * explicitly.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    // The RedirectTo class is tested before LoginTrigger. An unsupported
                    // RedirectTo throws before the trigger is looked at.
                    Parcelable::class.java.isAssignableFrom(RedirectTo::class.java) ->
                        putParcelable("redirectTo", this@LoginRoute.redirectTo as Parcelable)
                    Serializable::class.java.isAssignableFrom(RedirectTo::class.java) ->
                        putSerializable("redirectTo", this@LoginRoute.redirectTo as Serializable)
                    else ->
                        throw UnsupportedOperationException(RedirectTo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                when {
                    Parcelable::class.java.isAssignableFrom(LoginTrigger::class.java) ->
                        putParcelable("loginTrigger", this@LoginRoute.loginTrigger as Parcelable)
                    Serializable::class.java.isAssignableFrom(LoginTrigger::class.java) ->
                        putSerializable("loginTrigger", this@LoginRoute.loginTrigger as Serializable)
                    else ->
                        throw UnsupportedOperationException(LoginTrigger::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The flag is written last and always, so the default true reaches the destination
                // when callers leave it out.
                putBoolean("showBiometricPrompt", this@LoginRoute.showBiometricPrompt)
            }

        /**
         * Overrides the generated toString; equals and hashCode still come from the data class.
         */
        override fun toString(): String =
            "OpenLogin(redirectTo=$redirectTo, loginTrigger=$loginTrigger, showBiometricPrompt=$showBiometricPrompt)"
    }

    private data class NewsTypeRoute(
        val newsId: String,
        val newsType: NewsType,
    ): NavDirections {
        /**
         * Despite the class name, an id with a type opens the news comments action.
         */
        override val actionId: Int = R.id.openNewsComments
        /**
         * newsId goes in as a string, then the type through the declared-type test.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("newsId", this@NewsTypeRoute.newsId)
                when {
                    Parcelable::class.java.isAssignableFrom(NewsType::class.java) ->
                        putParcelable("newsType", this@NewsTypeRoute.newsType as Parcelable)
                    Serializable::class.java.isAssignableFrom(NewsType::class.java) ->
                        putSerializable("newsType", this@NewsTypeRoute.newsType as Serializable)
                    else ->
                        throw UnsupportedOperationException(NewsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        /**
         * The label follows the action name, so logs show OpenNewsComments.
         */
        override fun toString(): String =
            "OpenNewsComments(newsId=$newsId, newsType=$newsType)"
    }

    private data class NewsRoute(
        val newsId: String,
    ): NavDirections {
        /**
         * The single-id overload opens the singular news comment action, which differs from
         * openNewsComments above.
         */
        override val actionId: Int = R.id.openNewsComment
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("newsId", this@NewsRoute.newsId)
            }

        /**
         * Prints OpenNewsComment with the id, which matches the action name.
         */
        override fun toString(): String =
            "OpenNewsComment(newsId=$newsId)"
    }

    private data class NewsUrlRoute(
        val newsId: String,
        val newsType: NewsType,
        val websiteBaseUrl: String,
    ): NavDirections {
        /**
         * The three-argument overload uses the news details action.
         */
        override val actionId: Int = R.id.openNewsDetails
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("newsId", this@NewsUrlRoute.newsId)
                when {
                    Parcelable::class.java.isAssignableFrom(NewsType::class.java) ->
                        putParcelable("newsType", this@NewsUrlRoute.newsType as Parcelable)
                    Serializable::class.java.isAssignableFrom(NewsType::class.java) ->
                        putSerializable("newsType", this@NewsUrlRoute.newsType as Serializable)
                    else ->
                        throw UnsupportedOperationException(NewsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The base URL is written after the type. If the type check throws, this line is
                // never reached.
                putString("websiteBaseUrl", this@NewsUrlRoute.websiteBaseUrl)
            }

        override fun toString(): String =
            "OpenNewsDetails(newsId=$newsId, newsType=$newsType, websiteBaseUrl=$websiteBaseUrl)"
    }

    private data class NewsListRoute(
        val newsType: NewsType,
        val websiteBaseUrl: String,
    ): NavDirections {
        /**
         * The list route stores only the type and the base URL, with no news id.
         */
        override val actionId: Int = R.id.openNewsList
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(NewsType::class.java) ->
                        putParcelable("newsType", this@NewsListRoute.newsType as Parcelable)
                    Serializable::class.java.isAssignableFrom(NewsType::class.java) ->
                        putSerializable("newsType", this@NewsListRoute.newsType as Serializable)
                    else ->
                        throw UnsupportedOperationException(NewsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // websiteBaseUrl is written as given; nothing here joins it with anything.
                putString("websiteBaseUrl", this@NewsListRoute.websiteBaseUrl)
            }

        override fun toString(): String =
            "OpenNewsList(newsType=$newsType, websiteBaseUrl=$websiteBaseUrl)"
    }

    private data class MissingConsentsRoute(
        val consentsData: MissingConsentsData,
        val logoutOnUnacceptedConsents: Boolean,
        val accountConnected: Boolean,
    ): NavDirections {
        /**
         * Consents data first, then two flags that are always written.
         */
        override val actionId: Int = R.id.openMissingConsents
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    // MissingConsentsData is tested for Parcelable first, then Serializable.
                    Parcelable::class.java.isAssignableFrom(MissingConsentsData::class.java) ->
                        putParcelable("consentsData", this@MissingConsentsRoute.consentsData as Parcelable)
                    Serializable::class.java.isAssignableFrom(MissingConsentsData::class.java) ->
                        putSerializable("consentsData", this@MissingConsentsRoute.consentsData as Serializable)
                    else ->
                        throw UnsupportedOperationException(MissingConsentsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Both booleans are written whatever their values, so false is explicit in the
                // bundle.
                putBoolean("logoutOnUnacceptedConsents", this@MissingConsentsRoute.logoutOnUnacceptedConsents)
                putBoolean("accountConnected", this@MissingConsentsRoute.accountConnected)
            }

        override fun toString(): String =
            "OpenMissingConsents(consentsData=$consentsData, logoutOnUnacceptedConsents=$logoutOnUnacceptedConsents, accountConnected=$accountConnected)"
    }

    /**
     * The class is named InsuranceRoute, but its action id and its toString both use the drawer
     * host name.
     */
    private data class InsuranceRoute(
        val insuranceVariant: InsuranceVariant,
        val documentLink: String,
        val producerWarrantyLengthMonths: Int,
    ): NavDirections {
        /**
         * This id ties the route to the insurance information drawer host.
         */
        override val actionId: Int = R.id.openInsuranceInformationDrawerRouterHostFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(InsuranceVariant::class.java) ->
                        putParcelable("insuranceVariant", this@InsuranceRoute.insuranceVariant as Parcelable)
                    Serializable::class.java.isAssignableFrom(InsuranceVariant::class.java) ->
                        putSerializable("insuranceVariant", this@InsuranceRoute.insuranceVariant as Serializable)
                    else ->
                        throw UnsupportedOperationException(InsuranceVariant::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("documentLink", this@InsuranceRoute.documentLink)
                // The month count is written as an Int, for example 24 for two years, with no
                // check of its range.
                putInt("producerWarrantyLengthMonths", this@InsuranceRoute.producerWarrantyLengthMonths)
            }

        override fun toString(): String =
            "OpenInsuranceInformationDrawerRouterHostFragment(insuranceVariant=$insuranceVariant, documentLink=$documentLink, producerWarrantyLengthMonths=$producerWarrantyLengthMonths)"
    }

    // Nested route classes that carry navigation arguments for box, order, PDF and product destinations.

    //region --- Open Opening Box Fragment Route ------------------------------------

    private data class OpenOpeningBoxFragment(
        val initialBoxId:Int
    ): NavDirections{
        /**
         * A getter, evaluated on each read, that returns the same R.id constant.
         */
        override val actionId: Int
            get() = R.id.openOpeningBoxFragment

        override val arguments: Bundle
            get()= Bundle().apply {
                // The id is stored with putInt, so the destination reads exactly the Int passed to
                // boxById.
                putInt("initialBoxId", initialBoxId)
            }
    }

    //endregion

    //region --- Open Order Route ---------------------------------------------------

    private data class OpenOrder(
        val orderId: String,
        val dotpayPaymentStatus: DotpayPaymentStatus? = null,
        val dotpayRequestType: DotpayRequestType? = null,
        val fromPayByLink: Boolean = false,
        val tPayCancelled: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.openOrder

        /**
         * Each nullable dotpay value is written only if its declared type is Parcelable or
         * Serializable. Otherwise the key is left out with no exception, unlike the non-null
         * routes.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
                    // The call compiles without a cast only if DotpayPaymentStatus is a Parcelable
                    // subtype, so this branch is taken, and a null status is stored as a null
                    // entry.
                    putParcelable("dotpayPaymentStatus", dotpayPaymentStatus)
                } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
                    putSerializable("dotpayPaymentStatus", dotpayPaymentStatus as Serializable?)
                }
                // Bundle entries are looked up by key, not by order, so writing orderId after the
                // status changes nothing for the destination.
                putString("orderId", orderId)
                if (Parcelable::class.java.isAssignableFrom(DotpayRequestType::class.java)) {
                    // The request type gets the same optional treatment as the payment status.
                    putParcelable("dotpayRequestType", dotpayRequestType as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DotpayRequestType::class.java)) {
                    putSerializable("dotpayRequestType", dotpayRequestType as Serializable?)
                }
                // Both booleans are always written, and false is the default from dotpayRequest.
                putBoolean("fromPayByLink", fromPayByLink)
                putBoolean("tPayCancelled", tPayCancelled)
            }
    }

    //endregion

    //region Open Product Answers Route --------------------------------

    private data class OpenProductAnswers(
        val productBasicData: ProductBasicData,
        val questionData: ProductQuestionData,
        val questionProductId: String,
        val forHotShot: Boolean
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.openProductAnswers

        override val arguments: Bundle
            get() {
                // The block returns the filled bundle from apply, so the getter gives a new one on
                // each read.
                return Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
                        // The call compiles without a cast only if ProductBasicData is a
                        // Parcelable subtype, so this first branch is the one taken.
                        putParcelable("productBasicData", productBasicData)
                    } else if (Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
                        putSerializable("productBasicData", productBasicData as Serializable)
                    } else {
                        throw UnsupportedOperationException(ProductBasicData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    if (Parcelable::class.java.isAssignableFrom(ProductQuestionData::class.java)) {
                        // The same compile-time reasoning holds for ProductQuestionData, so the
                        // question data is parcelled.
                        putParcelable("questionData", questionData)
                    } else if (Serializable::class.java.isAssignableFrom(ProductQuestionData::class.java)) {
                        putSerializable("questionData", questionData as Serializable)
                    } else {
                        throw UnsupportedOperationException(ProductQuestionData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // The id and the flag are plain values and are written after both typed
                    // entries succeed.
                    putString("questionProductId", questionProductId)
                    putBoolean("forHotShot", forHotShot)
                }
            }
    }

    // endregion

    //region Open Product Route --------------------------------

    private data class OpenProduct(
        val viewType: ProductViewType,
        val listEventLocation: EventLocation? = null
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.openProduct

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // The call compiles without a cast only if ProductViewType is Parcelable, so
                    // the view type is always parcelled.
                    if (Parcelable::class.java.isAssignableFrom(ProductViewType::class.java)) {
                        putParcelable("viewType", viewType)
                    } else if (Serializable::class.java.isAssignableFrom(ProductViewType::class.java)) {
                        putSerializable("viewType", viewType as Serializable)
                    } else {
                        throw UnsupportedOperationException(ProductViewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // The location is nullable and its chain has no throw branch, so an
                    // unsupported type would leave the key out silently.
                    if (Parcelable::class.java.isAssignableFrom(EventLocation::class.java)) {
                        putParcelable("listEventLocation", listEventLocation as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(EventLocation::class.java)) {
                        // Without a cast this compiles only if EventLocation is Serializable. The
                        // Parcelable check above still wins if EventLocation is also Parcelable.
                        putSerializable("listEventLocation", listEventLocation)
                    }
                }
            }
    }

    //endregion

    //region --- Open Order Cancellation Router Host Fragment -----------------------

    private data class OpenOrderCancellationRouterHostFragment(
        val orderId: String,
        val orderNumber: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.openOrderCancellationRouterHostFragment

        /**
         * Id and number are two independent strings. Nothing here checks that they belong to the
         * same order.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("orderId", orderId)
                putString("orderNumber", orderNumber)
            }
    }

    //endregion

    //region --- Open PDF Viewer Route ----------------------------------------------

    private data class OpenPDFViewer(
        val url: String,
        val title: String? = null,
        val fileName: String? = null,
        val showTabBar: Boolean = true
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.openPDFViewer

        /**
         * title and fileName may be null and are stored as null strings. showTabBar is always
         * written.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
                putString("title", title)
                putString("fileName", fileName)
                putBoolean("showTabBar", showTabBar)
            }
    }
    //endregion

    // Navigation directions for product screens: each one carries its action id and
    // builds the argument bundle for the destination.

    private data class OpenProductAskOrAnswer(
        val viewType: AskOrAnswerViewType,
        val productBasicData: ProductBasicData,
        val questionProductId: String
    ) : NavDirections {
        override val actionId: Int = R.id.openProductAskOrAnswer
        /**
         * Two typed entries, then the question product id.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(AskOrAnswerViewType::class.java) ->
                        putParcelable("viewType", viewType as Parcelable)
                    Serializable::class.java.isAssignableFrom(AskOrAnswerViewType::class.java) ->
                        putSerializable("viewType", viewType as Serializable)
                    else -> throw UnsupportedOperationException("${AskOrAnswerViewType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                when {
                    Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java) ->
                        putParcelable("productBasicData", productBasicData as Parcelable)
                    Serializable::class.java.isAssignableFrom(ProductBasicData::class.java) ->
                        putSerializable("productBasicData", productBasicData as Serializable)
                    else -> throw UnsupportedOperationException("${ProductBasicData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("questionProductId", questionProductId)
            }
    }

    private data class OpenProductAvailabilityDescription(
        val productId: String,
        val availabilityText: String,
        val availabilityTooltip: String
    ) : NavDirections {
        override val actionId: Int = R.id.openProductAvailabilityDescription
        /**
         * Three strings, written with putString and no checks.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("productId", productId)
                putString("availabilityText", availabilityText)
                putString("availabilityTooltip", availabilityTooltip)
            }
    }

    private data class OpenProductAvailabilityInDepartments(
        val productId: String
    ) : NavDirections {
        override val actionId: Int = R.id.openProductAvailabilityInDepartments
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("productId", productId)
            }
    }

    private data class OpenProductAvailableSoonDescription(
        val productId: String
    ) : NavDirections {
        override val actionId: Int = R.id.openProductAvailableSoonDescription
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("productId", productId)
            }
    }

    private data class OpenProductComments(
        val productId: String,
        val commentId: String?,
        val isHotShot: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.openProductComments
        /**
         * A null commentId stays as a null entry, and isHotShot is always written.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("productId", productId)
                putString("commentId", commentId)
                putBoolean("isHotShot", isHotShot)
            }
    }

    private data class OpenProductCommentsGallery(
        val productId: String,
        val initialPhotoUrl: String
    ) : NavDirections {
        override val actionId: Int = R.id.openProductCommentsGallery
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("productId", productId)
                putString("initialPhotoUrl", initialPhotoUrl)
            }
    }

    private data class OpenProductCountRouterHostFragment(
        val productData: ProductData,
        val requestingFragment: ProductCountRequestingFragment
    ) : NavDirections {
        override val actionId: Int = R.id.openProductCountRouterHostFragment
        /**
         * Both typed entries must pass their checks. ProductData comes first, so its failure stops
         * the requester from being stored.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(ProductData::class.java) ->
                        putParcelable("productData", productData as Parcelable)
                    Serializable::class.java.isAssignableFrom(ProductData::class.java) ->
                        putSerializable("productData", productData as Serializable)
                    else -> throw UnsupportedOperationException("${ProductData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                when {
                    Parcelable::class.java.isAssignableFrom(ProductCountRequestingFragment::class.java) ->
                        putParcelable("requestingFragment", requestingFragment as Parcelable)
                    Serializable::class.java.isAssignableFrom(ProductCountRequestingFragment::class.java) ->
                        putSerializable("requestingFragment", requestingFragment as Serializable)
                    else -> throw UnsupportedOperationException("${ProductCountRequestingFragment::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    private data class OpenProductEmailDeliveryDescription(
        val productId: String
    ) : NavDirections {
        override val actionId: Int = R.id.openProductEmailDeliveryDescription
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("productId", productId)
            }
    }

    private data class OpenProductFreeShipment(
        val productId: String
    ) : NavDirections {
        override val actionId: Int = R.id.openProductFreeShipment
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("productId", productId)
            }
    }

    // Navigation directions for the product screens, product variants, the product list and registration.
    // arguments builds the argument bundle, actionId returns the action id.

    private data class OpenRegister(
        val onLoginBackTo: OnLoginBackTo,
        val loginTrigger: LoginTrigger,
        val allowRedirectionResult: Boolean
    ) : NavDirections {

        /**
         * actionId returns the navigation action id that pairs with the bundle from arguments.
         */
        override val actionId: Int get() = R.id.openRegister

        /**
         * Built on each read with an if chain. The throwing branches carry an explanation comment
         * in the first chain.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(OnLoginBackTo::class.java)) {
                result.putParcelable("onLoginBackTo", onLoginBackTo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnLoginBackTo::class.java)) {
                result.putSerializable("onLoginBackTo", onLoginBackTo as Serializable)
            } else {
                // This is thrown only when arguments is read, not when the route is created, so a
                // type with neither interface fails only once the bundle is built.
                throw UnsupportedOperationException(
                    OnLoginBackTo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The trigger check runs only after onLoginBackTo has been stored.
            if (Parcelable::class.java.isAssignableFrom(LoginTrigger::class.java)) {
                result.putParcelable("loginTrigger", loginTrigger as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoginTrigger::class.java)) {
                result.putSerializable("loginTrigger", loginTrigger as Serializable)
            } else {
                throw UnsupportedOperationException(
                    LoginTrigger::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // allowRedirectionResult is written last and always; openRegister passes false.
            result.putBoolean("allowRedirectionResult", allowRedirectionResult)
            return result
        }
    }

    private data class OpenProductVariantsRouterHost(
        val initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
        val requestingFragment: ProductVariantsRequestingFragment
    ) : NavDirections {

        override val actionId: Int get() = R.id.openProductVariantsRouterHost

        /**
         * The nested route data type is tested by its full qualified class literal.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ProductVariantsRoutes.ProductVariants.Data::class.java)) {
                result.putParcelable("initialRouteData", initialRouteData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductVariantsRoutes.ProductVariants.Data::class.java)) {
                result.putSerializable("initialRouteData", initialRouteData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ProductVariantsRoutes.ProductVariants.Data::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The requester is stored under requestingFragment after the route data.
            if (Parcelable::class.java.isAssignableFrom(ProductVariantsRequestingFragment::class.java)) {
                result.putParcelable("requestingFragment", requestingFragment as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductVariantsRequestingFragment::class.java)) {
                result.putSerializable("requestingFragment", requestingFragment as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ProductVariantsRequestingFragment::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    private data class OpenProductPreSale(val productId: String) : NavDirections {
        override val actionId: Int get() = R.id.openProductPreSale
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("productId", productId)
            return result
        }
    }

    private data class OpenProductSameDayDelivery(
        val productId: String,
        val isProductInBoxRolledItems: Boolean,
        val listEventLocation: EventLocation?,
        val campaignId: String?,
        val experienceId: String?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.openProductSameDayDelivery
        /**
         * Strings and the boolean go in first, then the typed location, then the two optional
         * strings.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("productId", productId)
            result.putBoolean("isProductInBoxRolledItems", isProductInBoxRolledItems)
            // The location is nullable, yet this chain ends in a throw. The check is on the
            // declared EventLocation class, so a null value is written when the type is supported,
            // and the throw depends only on the type.
            if (Parcelable::class.java.isAssignableFrom(EventLocation::class.java)) {
                result.putParcelable("listEventLocation", listEventLocation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(EventLocation::class.java)) {
                result.putSerializable("listEventLocation", listEventLocation as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    EventLocation::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // campaignId and experienceId may be null and are written as null strings.
            result.putString("campaignId", campaignId)
            result.putString("experienceId", experienceId)
            return result
        }
    }

    private data class OpenProductShipments(val productId: String) : NavDirections {
        override val actionId: Int get() = R.id.openProductShipments
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("productId", productId)
            return result
        }
    }

    private data class OpenProductTemporarilyUnavailableDescription(val productId: String) : NavDirections {
        override val actionId: Int get() = R.id.openProductTemporarilyUnavailableDescription
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("productId", productId)
            return result
        }
    }

    private data class OpenProducts(val viewType: ProductsViewType) : NavDirections {
        override val actionId: Int get() = R.id.openProducts
        override val arguments: Bundle get() {
            val result = Bundle()
            // The products view type is the only entry, stored by its declared type.
            if (Parcelable::class.java.isAssignableFrom(ProductsViewType::class.java)) {
                result.putParcelable("viewType", viewType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductsViewType::class.java)) {
                result.putSerializable("viewType", viewType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ProductsViewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    // Navigation route classes that carry arguments for their screens.
    // Each one builds its Bundle and its action id.

    private data class OpenSearch(
        val query: String,
        val groupId: String,
        val requestingFragment: SearchRequestingFragment,
        val searchInputTransitionData: SearchInputTransitionData? = null,
    ) : NavDirections {

        /**
         * Stored once at construction; every search route uses the same openSearch action.
         */
        override val actionId: Int = R.id.openSearch

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both strings are written as given, including the empty literals from openSearch.
                result.putString("query", this.query)
                result.putString("groupId", this.groupId)
                // The requester is required, so an unsupported type throws here.
                if (Parcelable::class.java.isAssignableFrom(SearchRequestingFragment::class.java)) {
                    result.putParcelable("requestingFragment", requestingFragment as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SearchRequestingFragment::class.java)) {
                    result.putSerializable("requestingFragment", requestingFragment as Serializable)
                } else {
                    throw UnsupportedOperationException(SearchRequestingFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The transition data is optional. Its chain has no throw branch, so an
                // unsupported type leaves the key out.
                if (Parcelable::class.java.isAssignableFrom(SearchInputTransitionData::class.java)) {
                    result.putParcelable("searchInputTransitionData", searchInputTransitionData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SearchInputTransitionData::class.java)) {
                    result.putSerializable("searchInputTransitionData", searchInputTransitionData as Serializable?)
                }
                return result
            }
    }

    private data class OpenSendEmailRecommendations(
        val data: SendEmailRecommendationsData,
    ) : NavDirections {

        override val actionId: Int = R.id.openSendEmailRecommendations

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The recommendations data is stored under the short key data.
                if (Parcelable::class.java.isAssignableFrom(SendEmailRecommendationsData::class.java)) {
                    result.putParcelable("data", data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SendEmailRecommendationsData::class.java)) {
                    result.putSerializable("data", data as Serializable)
                } else {
                    throw UnsupportedOperationException(SendEmailRecommendationsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class OpenShoppingList(
        val shoppingListId: String,
    ) : NavDirections {

        override val actionId: Int = R.id.openShoppingList

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Only the list id is passed; the destination must look the list up by it.
                result.putString("shoppingListId", this.shoppingListId)
                return result
            }
    }

    private data class OpenShoppingListsRouterHostFragment(
        val initialRoute: ShoppingListsDialogRoutes,
    ) : NavDirections {

        override val actionId: Int = R.id.openShoppingListsRouterHostFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The dialog route is stored under initialRoute, and an unsupported type throws.
                if (Parcelable::class.java.isAssignableFrom(ShoppingListsDialogRoutes::class.java)) {
                    result.putParcelable("initialRoute", initialRoute as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ShoppingListsDialogRoutes::class.java)) {
                    result.putSerializable("initialRoute", initialRoute as Serializable)
                } else {
                    throw UnsupportedOperationException(ShoppingListsDialogRoutes::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class OpenThankYou(
        val orderId: String,
        val dotpayPaymentOptions: DotpayPaymentOptions? = null,
        val dotpayPaymentStatus: DotpayPaymentStatus? = null,
    ) : NavDirections {

        override val actionId: Int = R.id.openThankYou

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", orderId)
                // Both optional values skip their key, without an exception, when their type
                // supports neither interface. A null is written when it does.
                if (Parcelable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
                    result.putParcelable("dotpayPaymentOptions", dotpayPaymentOptions as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
                    result.putSerializable("dotpayPaymentOptions", dotpayPaymentOptions as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
                    result.putParcelable("dotpayPaymentStatus", dotpayPaymentStatus as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
                    result.putSerializable("dotpayPaymentStatus", dotpayPaymentStatus as Serializable?)
                }
                return result
            }
    }

    private data class OpenTransferPaymentDetailsDrawerRouterHostFragment(
        val orderPrice: Float,
        val orderTransferTitle: String,
    ) : NavDirections {

        override val actionId: Int = R.id.openTransferPaymentDetailsDrawerRouterHostFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The price goes in with putFloat, matching its Float field.
                result.putFloat("orderPrice", this.orderPrice)
                result.putString("orderTransferTitle", this.orderTransferTitle)
                return result
            }
    }

    private data class OpenEvdaLia(
        val categoryId: String,
    ) : NavDirections {

        /**
         * The action id and the class name match each other but not the category() factory name.
         */
        override val actionId: Int = R.id.openEvdaLia

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The category id is the only entry and is written as a string.
                result.putString("categoryId", this.categoryId)
                return result
            }
    }

    private data class OpenWeb(
        val initParams: WebModelInitParams,
    ) : NavDirections {

        override val actionId: Int = R.id.openWeb

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Init params are required, so an unsupported type throws when arguments is read.
                if (Parcelable::class.java.isAssignableFrom(WebModelInitParams::class.java)) {
                    result.putParcelable("initParams", initParams as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WebModelInitParams::class.java)) {
                    result.putSerializable("initParams", initParams as Serializable)
                } else {
                    throw UnsupportedOperationException(WebModelInitParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

}

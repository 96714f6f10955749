/*
 * Turns navigation requests into Jetpack Navigation NavDirections objects. The outer class has a
 * private constructor, so the companion's factory functions are the only entry points. Each
 * factory either returns an ActionOnlyNavDirections that holds just an R.id action, or wraps its
 * parameters in one of the private data classes below. Each private class returns its action from
 * actionId and builds a new Bundle, keyed by property name, every time arguments is read.
 * Object-typed values are stored as Parcelable if their declared type allows it, then as
 * Serializable, and otherwise cause an UnsupportedOperationException, or for a few values are
 * simply left out. No state is kept between calls, so the factories can be called in any order.
 */
package pl.velvirix.lib_navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvirix.R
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
import pl.velvirix.lib_ui_common.departments.details.DepartmentDetailsRequestingFragment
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
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRequestingFragment
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRoutes
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.profile.my_comments.CommentsSortData
import pl.velvirix.lib_ui_common.search.SearchInputTransitionData
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.virtual_assistant.SendEmailRecommendationsData

// Builds the navigation directions for the app's destinations; argument-less ones only carry an action id.
class NavigationDestinations private constructor() {

    companion object {

        /**
         * Wraps the requesting fragment in OpenDepartmentList, which stores it under
         * "requestingFragment" for R.id.openDepartmentList. departmentDetailsRoute uses the same
         * key name with a different requesting type and a different destination.
         */
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            OpenDepartmentList(requestingFragment)

        /**
         * Leads to OpenProducts and R.id.openProducts, with the ProductsViewType under "viewType".
         * openProductsWithLocation goes to a separate destination (OpenProduct, R.id.openProduct).
         * It also uses the "viewType" key, but with a ProductViewType, so pick the factory by the
         * view type you hold.
         */
        fun openProductsList(viewType: ProductsViewType): NavDirections =
            OpenProducts(viewType)

        /**
         * Builds OpenDepartmentOpeningHoursRouterHostFragment, whose arguments are exactly the name and opening hours
         * strings.
         */
        fun openDepartmentDetails(departmentName: String, openingHours: String): NavDirections =
            OpenDepartmentOpeningHoursRouterHostFragment(departmentName, openingHours)

        /**
         * Action-only directions carry no arguments, so the target destination receives no data
         * from this call. Every argument-free factory in this class follows the same pattern.
         */
        fun openProfileDetails(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openProfileDetails
            )

        /**
         * Pairs the payment options with the request target in DotpayPaymentDestination, which
         * navigates with R.id.openDotpayPayment. Neither value is checked here. A type that is
         * neither Parcelable nor Serializable fails only later, when arguments is read during
         * navigation.
         */
        fun openDotpayPayment(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            DotpayPaymentDestination(options, dotpayRequestTarget)

        /**
         * Takes no arguments and uses R.id.openPromotions. The similarly named openPromotion needs
         * a productId and builds OpenAddToBasketRecommendations instead.
         */
        fun openPromotions(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openPromotions
            )

        /**
         * Builds DynamicGroupDestination for R.id.openDynamicGroup, with the view type under
         * "dynamicGroupViewType". openGroup, by contrast, is action-only and tells its destination
         * nothing about which group to show.
         */
        fun openDynamicGroup(dynamicGroupViewType: DynamicGroupViewType): NavDirections =
            DynamicGroupDestination(dynamicGroupViewType)

        /**
         * The groupId argument is passed on as groupId. searchInputTransitionData defaults to null, so callers that omit it pass no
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
                groupId = groupId,
                requestingFragment = requestingFragment,
                searchInputTransitionData = searchInputTransitionData
            )

        /**
         * Uses R.id.openEditProfile, which is a separate action from openProfileDetails. Neither
         * passes data, so nothing about the profile travels with these directions.
         */
        fun openEditProfile(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openEditProfile
            )

        /**
         * Three notification entries use three different actions: openEnableNotifications here,
         * openNotifications with R.id.openNotifications, and openNotificationSettings with
         * R.id.openNotificationsSettings. None of the three passes arguments.
         */
        fun openEnableNotifications(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openEnableNotifications
            )

        /**
         * Stores the recommendation data under the single key "data" in
         * OpenSendEmailRecommendations, whose action is R.id.openSendEmailRecommendations.
         */
        fun openEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            OpenSendEmailRecommendations(data)

        /**
         * Builds EvaluatedProductMenuDestination. openProductAdded takes the same four arguments
         * but builds OpenCommentToEvaluateMenu, so pick between them by destination, not by name.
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

        /**
         * The settings screens are reached through separate argument-free actions. openSettings,
         * openGlobalParametersSettings, openThemeSettings and openNotificationSettings each name
         * their own R.id value.
         */
        fun openSettings(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openSettings
            )

        /**
         * Both parameters are Strings and are passed positionally to DescriptionRoute(description,
         * name). Swapping them at a call site still compiles and quietly puts the name under
         * "description". The action used is R.id.openFeatureDescription.
         */
        fun openDescriptionDialog(description: String, name: String): NavDirections =
            DescriptionRoute(description, name)

        /**
         * Action-only, with R.id.openShipmentData. No shipment identifier travels with these
         * directions.
         */
        fun openShipmentData(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openShipmentData
            )

        /**
         * Hands the starting filter route to FilterRouterHostDestination, which stores it under
         * "initialRoute" and navigates with R.id.openFilterRouterHostFragment. The installment and
         * shopping-list router hosts use the same key name, each with its own route type.
         */
        fun openProductFilter(initialRoute: FilterRoutes): NavDirections =
            FilterRouterHostDestination(initialRoute)

        /**
         * Opens one list by id through OpenShoppingList, with key "shoppingListId" and action
         * R.id.openShoppingList. openShoppingLists is the argument-free overview, and
         * openShoppingListsDialog starts a router host at a given route. The three use three
         * different actions.
         */
        fun openShoppingList(shoppingListId: String): NavDirections =
            OpenShoppingList(shoppingListId)

        fun openShoppingLists(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openShoppingLists
            )

        /**
         * Action-only, with R.id.openForceLogout. The directions carry no reason for the logout
         * and no account data.
         */
        fun openForceLogout(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openForceLogout
            )

        fun openGlobalParametersSettings(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openGlobalParametersSettings
            )

        /**
         * Wraps the starting route in OpenShoppingListsRouterHostFragment, under key
         * "initialRoute" with action R.id.openShoppingListsRouterHostFragment. The route must pass
         * the Parcelable/Serializable check, or reading arguments throws.
         */
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            OpenShoppingListsRouterHostFragment(initialRoute)

        /**
         * Action-only, with R.id.openGroup. Unlike openDynamicGroup, it passes no view type.
         */
        fun openGroup(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openGroup
            )

        /**
         * Builds OpenThankYou and navigates with R.id.openThankYou, carrying only "orderId".
         * openDotpayResult also carries an "orderId", but it goes to R.id.openOrder and adds
         * payment status fields.
         */
        fun openOrderDetails(orderId: String): NavDirections =
            OpenThankYou(orderId)

        fun openInformations(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openInformations
            )

        /**
         * Action-only, with R.id.openThemeSettings. No theme value is passed, so these directions
         * preselect nothing.
         */
        fun openThemeSettings(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openThemeSettings
            )

        /**
         * The InstallmentDialogRoute argument is wrapped in OpenInstallmentRouterHostFragment, which
         * is the value returned.
         */
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            OpenInstallmentRouterHostFragment(initialRoute)

        /**
         * Builds OpenEvdaLia with the single string "categoryId" and action R.id.openEvdaLia.
         * openCategories, in contrast, carries a CategoriesScreenContent object rather than an id.
         */
        fun openCategory(categoryId: String): NavDirections =
            OpenEvdaLia(categoryId)

        /**
         * The warranty length is stored with putInt exactly as given, with no range check. For
         * example, 24 arrives as 24, and 0 or a negative value is passed on unchanged.
         * documentLink is stored as a plain string, and insuranceVariant goes through the
         * Parcelable/Serializable check.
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

        /**
         * Carries a WebModelInitParams object under "initParams" to R.id.openWeb. For a bare url
         * with an optional title and file name, openWebPage builds OpenPDFViewer instead.
         */
        fun openWebModel(initParams: WebModelInitParams): NavDirections =
            OpenWeb(initParams = initParams)

        /**
         * Builds DeliveryPointsRoute, whose action is R.id.openLocationHints and whose only entry
         * is the provider under "deliveryPointsProvider". openPickupPoints takes the same provider
         * type but leads to R.id.openDeliveryPointsMap.
         */
        fun openDeliveryPoints(deliveryPointsProvider: DeliveryPointsProvider): NavDirections =
            DeliveryPointsRoute(deliveryPointsProvider)

        /**
         * showBiometricPrompt defaults to true, so openLogin(redirect, trigger) yields a bundle
         * with "showBiometricPrompt" set to true. Passing false sends false. redirectTo and
         * loginTrigger are required, and LoginRoute runs each through the Parcelable/Serializable
         * check.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            LoginRoute(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The two Booleans are passed positionally to MissingConsentsRoute, so their order
         * matters: logoutOnUnacceptedConsents comes before accountConnected. For example,
         * openMissingConsents(data, true, false) stores logoutOnUnacceptedConsents = true and
         * accountConnected = false. Swapping them compiles without complaint.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            MissingConsentsRoute(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openMovieList(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openMovieList
            )

        /**
         * Action-only, with R.id.openMyComments. openProductRating carries a separate
         * fromMyComments flag for the rating screen.
         */
        fun openMyComments(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openMyComments
            )

        /**
         * Passes only the news id. NewsDetailsRoute navigates with R.id.openNewsComment, not
         * R.id.openNewsDetails; R.id.openNewsDetails is the action used by openNewsSection.
         */
        fun openNewsDetails(newsId: String): NavDirections =
            NewsDetailsRoute(newsId)

        /**
         * Builds NewsArticleRoute, which uses R.id.openNewsComments, with "newsId" and "newsType".
         * Named arguments keep the id and the type in place, even though both news routes have the
         * same constructor shape.
         */
        fun openNewsArticle(newsId: String, newsType: NewsType): NavDirections =
            NewsArticleRoute(
                newsId = newsId,
                newsType = newsType,
            )

        /**
         * Takes the same inputs as openNewsArticle but leads to R.id.openNewsDetails through
         * NewsSectionRoute.
         */
        fun openNewsSection(newsId: String, newsType: NewsType): NavDirections =
            NewsSectionRoute(
                newsId = newsId,
                newsType = newsType,
            )

        /**
         * Opens the list for one news type. NewsTypeRoute stores the type under "newsType" and
         * uses R.id.openNewsList, with no id.
         */
        fun openNewsType(newsType: NewsType): NavDirections =
            NewsTypeRoute(newsType)

        fun openNoCommentsInfo(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openNoCommentsInfo
            )

        fun openNotifications(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openNotifications
            )

        /**
         * The action id here is R.id.openNotificationsSettings, with an s after Notification. Use
         * that spelling when tracing this action in the navigation graph.
         */
        fun openNotificationSettings(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openNotificationsSettings
            )

        fun openAboutUs(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openAboutUs
            )

        /**
         * Action-only, even though its id targets a router host. No route or data travels with
         * these directions.
         */
        fun openAccountConnected(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openAccountConnectedRouterHostFragment
            )

        /**
         * With the defaults, the bundle holds productId, defaultRating 0, and false for both
         * withCode and fromMyComments. For example, openProductRating("p1", defaultRating = 4)
         * stores 4 under "defaultRating" and false for both flags. The rating is not range-checked
         * before putInt.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections =
            OpenAddProductComment(
                productId = productId,
                defaultRating = defaultRating,
                withCode = withCode,
                fromMyComments = fromMyComments,
            )

        /**
         * Only orderId is required. With the defaults, openDotpayResult("o1") gives "orderId" =
         * "o1" and "tPayCancelled" = false. It also stores null under "dotpayPaymentStatus" and
         * "dotpayRequestType" when their types pass the Parcelable or Serializable check. A type
         * that passes neither check leaves its key out instead of throwing.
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
         * Leads to OpenAddToBasketRecommendations. A null promotionCoupon is passed through
         * unchanged.
         */
        fun openPromotion(
            productId: String,
            promotionCoupon: String?
        ): NavDirections =
            OpenAddToBasketRecommendations(
                productId = productId,
                promotionCoupon = promotionCoupon
            )

        /**
         * Both values are Strings, given by name to OpenOrderCancellationRouterHostFragment. That
         * class stores them under "orderId" and "orderNumber" for
         * R.id.openOrderCancellationRouterHostFragment.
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
         * The order id is stored as a string, and OpenBlikPayment runs the starting dialog route
         * through the Parcelable/Serializable check. Both values are required.
         */
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections =
            OpenBlikPayment(
                orderId = orderId,
                initialRoute = initialRoute
            )

        fun openOrdersList(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openOrdersList
            )

        /**
         * Uses the action R.id.openBox and passes nothing, so the destination gets no box
         * selection from these directions.
         */
        fun openBoxes(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openBox
            )

        /**
         * Builds OpenPDFViewer for any url. title and fileName default to null, and the tab bar
         * stays visible unless showTabBar is false.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            OpenPDFViewer(
                url = url,
                title = title,
                fileName = fileName,
                showTabBar = showTabBar
            )

        /**
         * OpenBoxWarningDrawerRouterHostFragment checks the two request values separately. If
         * either type fails, reading arguments throws, and no partial bundle reaches navigation.
         */
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            OpenBoxWarningDrawerRouterHostFragment(
                requestOrigin = requestOrigin,
                requestTarget = requestTarget
            )

        /**
         * Sends the screen content object under "screenContent" to R.id.openCategoriesList.
         */
        fun openCategories(
            screenContent: CategoriesScreenContent
        ): NavDirections =
            OpenCategoriesList(screenContent)

        /**
         * Builds OpenProduct. listEventLocation defaults to null, and when its type passes the
         * check it is written as an explicit null entry rather than left out.
         */
        fun openProductsWithLocation(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            OpenProduct(
                viewType = viewType,
                listEventLocation = listEventLocation
            )

        /**
         * Email and password changes have separate argument-free actions, R.id.openChangeEmail and
         * R.id.openChangePassword.
         */
        fun openChangeEmail(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openChangeEmail
            )

        fun openChangePassword(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openChangePassword
            )

        /**
         * Leads to OpenProductAnswers and R.id.openProductAnswers. productBasicData and
         * questionData each go through a type check. questionProductId is stored as its own
         * string, apart from anything inside those objects, and forHotShot is stored as a Boolean.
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
         * OpenCommentToEvaluateMenu.
         */
        fun openProductAdded(
            productId: String?,
            productName: String,
            productPrice: Float,
            orderId: String?
        ): NavDirections =
            OpenCommentToEvaluateMenu(
                productId = productId,
                productName = productName,
                productPrice = productPrice,
                orderId = orderId
            )

        /**
         * OpenProductAskOrAnswer receives the view type, the product data and questionProductId.
         * Unlike openProductQuestion, it carries no question data and no forHotShot flag.
         */
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            OpenProductAskOrAnswer(
                viewType = viewType,
                productBasicData = productBasicData,
                questionProductId = questionProductId
            )

        /**
         * Stores the sort data under "commentsSortData" for R.id.openCommentsSort.
         */
        fun openCommentsSort(
            commentsSortData: CommentsSortData
        ): NavDirections =
            OpenCommentsSort(commentsSortData)

        /**
         * All three values are plain strings, each stored under its own key. They are passed as
         * given, with no check for empty text.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            OpenProductAvailabilityDescription(
                productId = productId,
                availabilityText = availabilityText,
                availabilityTooltip = availabilityTooltip
            )

        /**
         * Action-only list of comments to evaluate. A single product's menu comes from
         * openProductAdded, which builds OpenCommentToEvaluateMenu with product fields.
         */
        fun openCommentsToEvaluate(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openCommentsToEvaluate
            )

        /**
         * Builds OpenProductAvailabilityInDepartments, so this factory carries only "productId",
         * to R.id.openProductAvailabilityInDepartments.
         */
        fun openProductDetail(
            productId: String
        ): NavDirections =
            OpenProductAvailabilityInDepartments(productId)

        fun openComparator(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openComparator
            )

        /**
         * Builds OpenProductAvailableSoonDescription with the product id, and navigates with
         * R.id.openProductAvailableSoonDescription.
         */
        fun openProductReviews(productId: String): NavDirections =
            OpenProductAvailableSoonDescription(productId)

        /**
         * The action id used is R.id.openComplaintsAndReturns. Nothing is passed with it.
         */
        fun openComplaints(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openComplaintsAndReturns
            )

        /**
         * Builds the same OpenProductComments as openCommentRoute, so equal arguments give equal
         * data-class instances. A null commentId is stored as a null "commentId" entry, and
         * isHotShot defaults to false.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections =
            OpenProductComments(
                productId = productId,
                commentId = commentId,
                isHotShot = isHotShot
            )

        fun openConsents(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openConsents
            )

        /**
         * Uses R.id.openContact. openContactChat is a separate action, R.id.openContactChat.
         */
        fun openContactUs(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openContact
            )

        /**
         * Equivalent to openProductCommentsGallery. Both build OpenProductCommentsGallery with
         * "productId" and "initialPhotoUrl" for R.id.openProductCommentsGallery.
         */
        fun openPhotoGallery(productId: String, initialPhotoUrl: String): NavDirections =
            OpenProductCommentsGallery(
                productId = productId,
                initialPhotoUrl = initialPhotoUrl
            )

        fun openContactChat(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openContactChat
            )

        /**
         * Builds OpenProductEmailDeliveryDescription, the same result as
         * openProductEmailDeliveryDescription(productId).
         */
        fun openProductSummary(productId: String): NavDirections =
            OpenProductEmailDeliveryDescription(productId)

        /**
         * Builds OpenDefaultData from the data type and the fragment that asked for it.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections =
            OpenDefaultData(
                defaultDataType = defaultDataType,
                requestingFragment = requestingFragment,
            )

        /**
         * Builds OpenProductFreeShipment, the same result as openProductFreeShipment(productId).
         */
        fun openProductOverview(productId: String): NavDirections =
            OpenProductFreeShipment(productId)

        /**
         * Action-only, with R.id.openDeleteAccount. The directions carry no account id.
         */
        fun openDeleteAccount(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openDeleteAccount
            )

        /**
         * Builds OpenProductPreSale, the same result as openProductPreSale(productId).
         */
        fun openProductFeatures(productId: String): NavDirections =
            OpenProductPreSale(productId)

        /**
         * selectedShipmentGroupType defaults to ShipmentGroupType.Unknown, so callers that omit it
         * still send that value under "selectedShipmentGroupType". The id is stored as a string,
         * and the provider goes through the type check.
         */
        fun openDeliveryPointDetails(
            deliveryPointId: String,
            deliveryPointsProvider: DeliveryPointsProvider,
            selectedShipmentGroupType: ShipmentGroupType = ShipmentGroupType.Unknown,
        ): NavDirections =
            OpenDeliveryPointDetails(
                deliveryPointId = deliveryPointId,
                deliveryPointsProvider = deliveryPointsProvider,
                selectedShipmentGroupType = selectedShipmentGroupType,
            )

        /**
         * Builds OpenProductPromotions, the same as openProductPromotions. initialBadgeId is
         * stored with putInt, so for example 3 arrives as 3 under "initialBadgeId".
         */
        fun openProductBadge(productId: String, initialBadgeId: Int): NavDirections =
            OpenProductPromotions(
                productId = productId,
                initialBadgeId = initialBadgeId
            )

        /**
         * Gives the same result as openProductSameDayDelivery with these five arguments. No
         * parameter has a default, so callers must pass null explicitly for a missing location,
         * campaign or experience. campaignId and experienceId are then stored as null strings.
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
         * pickupPointTypes is stored as one string entry without any parsing. The provider and
         * shipment group type go through type checks, and the action is
         * R.id.openDeliveryPointsMap.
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
         * Builds OpenProductShipments, the same as openProductShipments(productId).
         */
        fun openProductPrices(productId: String): NavDirections =
            OpenProductShipments(productId)

        /**
         * Builds OpenProductTemporarilyUnavailableDescription, the same as
         * openProductTemporarilyUnavailableDescription(productId).
         */
        fun openProductSpecs(productId: String): NavDirections =
            OpenProductTemporarilyUnavailableDescription(productId)

        /**
         * Builds the destination from its arguments and returns it typed only as NavDirections, so callers
         * never see the concrete class.
         */
        fun productVariantsRoute(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) : NavDirections = OpenProductVariantsRouterHost(initialRouteData, requestingFragment)

        /**
         * Leads to OpenDepartmentDetails and R.id.openDepartmentDetails with a department id. The
         * similarly named openDepartmentDetails factory instead builds the opening-hours router
         * host from a name and opening hours.
         */
        fun departmentDetailsRoute(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ) : NavDirections = OpenDepartmentDetails(departmentId, requestingFragment)

        // region Comment
        fun openCommentRoute(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = OpenProductComments(
            productId,
            commentId,
            isHotShot,
        )

        /**
         * Gives the same output as openPhotoGallery. The arguments are positional, in constructor
         * order productId then initialPhotoUrl. Both are Strings, so swapping them compiles.
         */
        fun openProductCommentsGallery(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections = OpenProductCommentsGallery(
            productId,
            initialPhotoUrl,
        )
        // endregion

        // region Product
        fun openProductEmailDeliveryDescription(
            productId: String,
        ): NavDirections = OpenProductEmailDeliveryDescription(
            productId,
        )

        /**
         * Returns the same directions as openProductOverview.
         */
        fun openProductFreeShipment(productId: String): NavDirections =
            OpenProductFreeShipment(
                productId,
            )

        /**
         * Returns the same directions as openProductFeatures.
         */
        fun openProductPreSale(
            productId: String,
        ): NavDirections = OpenProductPreSale(
            productId,
        )

        /**
         * Returns the same directions as openProductBadge. productId and initialBadgeId are passed
         * in constructor order.
         */
        fun openProductPromotions(
            productId: String,
            initialBadgeId: Int,
        ): NavDirections = OpenProductPromotions(
            productId,
            initialBadgeId,
        )

        /**
         * This is a positional call, so the five arguments must stay in the order of
         * OpenProductSameDayDelivery's constructor. campaignId and experienceId are both String?,
         * so swapping them compiles and quietly exchanges the two entries.
         */
        fun openProductSameDayDelivery(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = OpenProductSameDayDelivery(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId,
        )

        /**
         * Returns the same directions as openProductPrices.
         */
        fun openProductShipments(
            productId: String,
        ): NavDirections = OpenProductShipments(
            productId,
        )

        /**
         * Returns the same directions as openProductSpecs.
         */
        fun openProductTemporarilyUnavailableDescription(
            productId: String,
        ): NavDirections = OpenProductTemporarilyUnavailableDescription(
            productId,
        )

        /**
         * Same as productVariantsRoute. The route data is stored under "initialRouteData" and the
         * fragment under "requestingFragment".
         */
        fun openProductVariants(
            route: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = OpenProductVariantsRouterHost(
            route,
            requestingFragment,
        )
        // endregion
    }

    /**
     * Each private class pairs an action id from R.id, returned by actionId, with an argument
     * Bundle built by arguments. The Bundle keys are the property names.
     */

    private data class OpenCategoriesList(
        val screenContent: CategoriesScreenContent
    ) : NavDirections {
        /**
         * Declared with an initializer, so each instance keeps the id in a backing field. Classes
         * further down return the id from a getter instead, which gives the same value.
         */
        override val actionId: Int = R.id.openCategoriesList

        /**
         * A getter with no backing field, so every read builds a new Bundle, and changing a
         * returned Bundle does not affect later reads. The check tests the declared class
         * CategoriesScreenContent, not the runtime object. A subclass that implements Parcelable
         * therefore still follows the branch chosen for the declared type.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // Store the argument as Parcelable when possible, otherwise as Serializable.
            if (Parcelable::class.java.isAssignableFrom(CategoriesScreenContent::class.java)) {
                // Parcelable is checked first. A type that implements both interfaces is stored
                // with putParcelable and must be read back as a Parcelable.
                result.putParcelable("screenContent", this.screenContent as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CategoriesScreenContent::class.java)) {
                result.putSerializable("screenContent", this.screenContent as Serializable)
            } else {
                // Thrown from the getter, not from the constructor or the factory. The failure
                // appears only when arguments is read, for example inside NavController.navigate.
                throw UnsupportedOperationException(CategoriesScreenContent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Built by openProductAdded. It has the same four fields and keys as
     * EvaluatedProductMenuDestination; only the action id differs.
     */
    private data class OpenCommentToEvaluateMenu(
        val productId: String?,
        val productName: String,
        val productPrice: Float,
        val orderId: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.openCommentToEvaluateMenu

        override val arguments: Bundle get() {
            val result = Bundle()
            // A null productId or orderId is written with putString as a null value, so the key is
            // present but holds null.
            result.putString("productId", this.productId)
            result.putString("productName", this.productName)
            // productPrice is a Float stored with putFloat. A price such as 19.99 is held as the
            // nearest Float, not as an exact decimal.
            result.putFloat("productPrice", this.productPrice)
            result.putString("orderId", this.orderId)
            return result
        }
    }

    /**
     * Built only by openProductRating, which passes all four values. The action is
     * R.id.openAddProductComment.
     */
    private data class OpenAddProductComment(
        val productId: String,
        val defaultRating: Int = 0,
        val withCode: Boolean = false,
        val fromMyComments: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.openAddProductComment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("productId", this.productId)
            result.putInt("defaultRating", this.defaultRating)
            result.putBoolean("withCode", this.withCode)
            result.putBoolean("fromMyComments", this.fromMyComments)
            return result
        }
    }

    /**
     * Built by openPromotion. productId and the optional coupon go to
     * R.id.openAddToBasketRecommendations.
     */
    private data class OpenAddToBasketRecommendations(
        val productId: String,
        val promotionCoupon: String?
    ) : NavDirections {
        override val actionId: Int = R.id.openAddToBasketRecommendations

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("productId", this.productId)
            // A null coupon is written as a null string value, so the "promotionCoupon" key exists
            // even when no coupon is given.
            result.putString("promotionCoupon", this.promotionCoupon)
            return result
        }
    }

    private data class OpenBlikPayment(
        val orderId: String,
        val initialRoute: BlikPaymentDialogRoute
    ) : NavDirections {
        override val actionId: Int = R.id.openBlikPayment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The order id goes in as a plain string before the route is type-checked. If the
            // check throws, the exception leaves the getter and the partly filled Bundle is
            // discarded.
            result.putString("orderId", this.orderId)
            if (Parcelable::class.java.isAssignableFrom(BlikPaymentDialogRoute::class.java)) {
                result.putParcelable("initialRoute", this.initialRoute as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BlikPaymentDialogRoute::class.java)) {
                result.putSerializable("initialRoute", this.initialRoute as Serializable)
            } else {
                throw UnsupportedOperationException(BlikPaymentDialogRoute::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class OpenBoxWarningDrawerRouterHostFragment(
        val requestOrigin: BoxWarningRequestOrigin,
        val requestTarget: BoxWarningRequestTarget
    ) : NavDirections {
        override val actionId: Int = R.id.openBoxWarningDrawerRouterHostFragment

        /**
         * The origin is checked and stored before the target. Both must pass, or the getter throws
         * before returning anything.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BoxWarningRequestOrigin::class.java)) {
                result.putParcelable("requestOrigin", this.requestOrigin as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BoxWarningRequestOrigin::class.java)) {
                result.putSerializable("requestOrigin", this.requestOrigin as Serializable)
            } else {
                throw UnsupportedOperationException(BoxWarningRequestOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(BoxWarningRequestTarget::class.java)) {
                result.putParcelable("requestTarget", this.requestTarget as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BoxWarningRequestTarget::class.java)) {
                result.putSerializable("requestTarget", this.requestTarget as Serializable)
            } else {
                throw UnsupportedOperationException(BoxWarningRequestTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class OpenCommentsSort(
        val commentsSortData: CommentsSortData
    ) : NavDirections {
        /**
         * Only one entry, the sort data. A type that passes neither check makes this getter throw.
         */
        override val actionId: Int = R.id.openCommentsSort

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CommentsSortData::class.java)) {
                result.putParcelable("commentsSortData", this.commentsSortData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CommentsSortData::class.java)) {
                result.putSerializable("commentsSortData", this.commentsSortData as Serializable)
            } else {
                throw UnsupportedOperationException(CommentsSortData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    // Navigation actions for default data, delivery points and departments; each action builds its own argument bundle.

    private data class OpenDefaultData(
        val defaultDataType: DefaultDataType,
        val requestingFragment: DefaultDataRequestingFragment
    ) : NavDirections {
        override val actionId: Int = R.id.openDefaultData
        override val arguments: Bundle
            get() {
                // apply returns the Bundle itself, so the explicit return hands back the filled
                // Bundle. A throw inside the block stops it before anything is returned.
                return Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(DefaultDataType::class.java)) {
                        putParcelable("defaultDataType", defaultDataType as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(DefaultDataType::class.java)) {
                        putSerializable("defaultDataType", defaultDataType as Serializable)
                    } else {
                        throw UnsupportedOperationException(DefaultDataType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // The "requestingFragment" key name is also used by OpenDepartmentDetails,
                    // OpenDepartmentList, OpenSearch and OpenProductVariantsRouterHost, each with
                    // its own requesting type.
                    if (Parcelable::class.java.isAssignableFrom(DefaultDataRequestingFragment::class.java)) {
                        putParcelable("requestingFragment", requestingFragment as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(DefaultDataRequestingFragment::class.java)) {
                        putSerializable("requestingFragment", requestingFragment as Serializable)
                    } else {
                        throw UnsupportedOperationException(DefaultDataRequestingFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            }
    }

    private data class OpenDeliveryPointDetails(
        val deliveryPointId: String,
        val deliveryPointsProvider: DeliveryPointsProvider,
        val selectedShipmentGroupType: ShipmentGroupType = ShipmentGroupType.Unknown
    ) : NavDirections {
        override val actionId: Int = R.id.openDeliveryPointDetails
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("deliveryPointId", deliveryPointId)
                    if (Parcelable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
                        putParcelable("deliveryPointsProvider", deliveryPointsProvider as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
                        // The provider is passed here without a cast. This type-checks only
                        // because DeliveryPointsProvider is itself a Serializable type.
                        putSerializable("deliveryPointsProvider", deliveryPointsProvider)
                    } else {
                        throw UnsupportedOperationException(DeliveryPointsProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // This check has no else branch. The uncast putSerializable below type-checks
                    // only because ShipmentGroupType is Serializable, so one of the two branches
                    // runs, and the Unknown default is written when the caller passes nothing.
                    if (Parcelable::class.java.isAssignableFrom(ShipmentGroupType::class.java)) {
                        putParcelable("selectedShipmentGroupType", selectedShipmentGroupType as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(ShipmentGroupType::class.java)) {
                        putSerializable("selectedShipmentGroupType", selectedShipmentGroupType)
                    }
                }
            }
    }

    private data class OpenDeliveryPointsMap(
        val deliveryPointsProvider: DeliveryPointsProvider,
        val pickupPointTypes: String,
        val selectedShipmentGroupType: ShipmentGroupType = ShipmentGroupType.Unknown
    ) : NavDirections {
        override val actionId: Int = R.id.openDeliveryPointsMap
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
                        putParcelable("deliveryPointsProvider", deliveryPointsProvider as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
                        putSerializable("deliveryPointsProvider", deliveryPointsProvider)
                    } else {
                        throw UnsupportedOperationException(DeliveryPointsProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // pickupPointTypes is written between the two object entries. Bundle values
                    // are read by key, so this write order has no effect on how the destination
                    // reads them.
                    putString("pickupPointTypes", pickupPointTypes)
                    if (Parcelable::class.java.isAssignableFrom(ShipmentGroupType::class.java)) {
                        putParcelable("selectedShipmentGroupType", selectedShipmentGroupType as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(ShipmentGroupType::class.java)) {
                        putSerializable("selectedShipmentGroupType", selectedShipmentGroupType)
                    }
                }
            }
    }

    private data class OpenDepartmentDetails(
        val departmentId: String,
        val requestingFragment: DepartmentDetailsRequestingFragment
    ) : NavDirections {
        override val actionId: Int = R.id.openDepartmentDetails
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // Built by departmentDetailsRoute. The id is stored as a string before the
                    // fragment type is checked.
                    putString("departmentId", departmentId)
                    if (Parcelable::class.java.isAssignableFrom(DepartmentDetailsRequestingFragment::class.java)) {
                        putParcelable("requestingFragment", requestingFragment as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(DepartmentDetailsRequestingFragment::class.java)) {
                        putSerializable("requestingFragment", requestingFragment as Serializable)
                    } else {
                        throw UnsupportedOperationException(DepartmentDetailsRequestingFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            }
    }

    private data class OpenDepartmentList(
        val requestingFragment: DepartmentListRequestingFragment
    ) : NavDirections {
        override val actionId: Int = R.id.openDepartmentList
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(DepartmentListRequestingFragment::class.java)) {
                        putParcelable("requestingFragment", requestingFragment as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(DepartmentListRequestingFragment::class.java)) {
                        // Stored without a cast, which type-checks because
                        // DepartmentListRequestingFragment is itself Serializable. The sibling
                        // classes cast their requesting types explicitly.
                        putSerializable("requestingFragment", requestingFragment)
                    } else {
                        throw UnsupportedOperationException(DepartmentListRequestingFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            }
    }

    private data class OpenDepartmentOpeningHoursRouterHostFragment(
        val departmentName: String,
        val openingHours: String
    ) : NavDirections {
        override val actionId: Int = R.id.openDepartmentOpeningHoursRouterHostFragment
        override val arguments: Bundle
            get() {
                // Holds only two strings, so nothing in this getter can throw. An empty name or
                // hours string is stored as it is.
                return Bundle().apply {
                    putString("departmentName", departmentName)
                    putString("openingHours", openingHours)
                }
            }
    }

    // Navigation directions and the arguments each one passes to its destination.

    private data class DotpayPaymentDestination(val options: DotpayPaymentOptions,
                                                val dotpayRequestTarget: DotpayRequestTarget,
    ) : NavDirections {
        override val actionId: Int = R.id.openDotpayPayment

        /**
         * The expression-bodied getter returns the result of apply, which is the filled Bundle.
         * options is stored before dotpayRequestTarget.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
                    putParcelable("options", options as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
                    putSerializable("options", options as Serializable)
                } else {
                    throw UnsupportedOperationException(DotpayPaymentOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(DotpayRequestTarget::class.java)) {
                    putParcelable("dotpayRequestTarget", dotpayRequestTarget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DotpayRequestTarget::class.java)) {
                    putSerializable("dotpayRequestTarget", dotpayRequestTarget as Serializable)
                } else {
                    throw UnsupportedOperationException(DotpayRequestTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        /**
         * Replaces the generated toString so the text names the action, OpenDotpayPayment, rather
         * than the class. equals and hashCode are still generated from the two properties.
         */
        override fun toString(): String =
            "OpenDotpayPayment(options=$options, dotpayRequestTarget=$dotpayRequestTarget)"
    }

    private data class DynamicGroupDestination(
        val dynamicGroupViewType: DynamicGroupViewType,
    ) : NavDirections {
        override val actionId: Int = R.id.openDynamicGroup

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(DynamicGroupViewType::class.java)) {
                    putParcelable("dynamicGroupViewType", dynamicGroupViewType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DynamicGroupViewType::class.java)) {
                    putSerializable("dynamicGroupViewType", dynamicGroupViewType as Serializable)
                } else {
                    throw UnsupportedOperationException(DynamicGroupViewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        /**
         * Follows the same pattern: printed text shows OpenDynamicGroup(...) even though the class
         * is DynamicGroupDestination.
         */
        override fun toString(): String =
            "OpenDynamicGroup(dynamicGroupViewType=$dynamicGroupViewType)"
    }

    private data class EvaluatedProductMenuDestination(
        val productId: String?,
        val productName: String,
        val productPrice: Float,
        val orderId: String?,
    ) : NavDirections {
        /**
         * Built by openProductAddedDialog. It has the same fields and keys as
         * OpenCommentToEvaluateMenu but navigates with R.id.openEvaluatedProductMenu.
         */
        override val actionId: Int = R.id.openEvaluatedProductMenu

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("productId", productId)
                putString("productName", productName)
                putFloat("productPrice", productPrice)
                putString("orderId", orderId)
            }

        override fun toString(): String =
            "OpenEvaluatedProductMenu(productId=$productId, productName=$productName, productPrice=$productPrice, orderId=$orderId)"
    }

    private data class DescriptionRoute(
        val description: String,
        val name: String,
    ) : NavDirections {
        /**
         * The action is R.id.openFeatureDescription, and toString reports OpenFeatureDescription
         * to match it.
         */
        override val actionId: Int = R.id.openFeatureDescription

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("description", description)
                putString("name", name)
            }

        override fun toString(): String =
            "OpenFeatureDescription(description=$description, name=$name)"
    }

    private data class FilterRouterHostDestination(
        val initialRoute: FilterRoutes,
    ) : NavDirections {
        override val actionId: Int = R.id.openFilterRouterHostFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(FilterRoutes::class.java)) {
                    putParcelable("initialRoute", initialRoute as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FilterRoutes::class.java)) {
                    putSerializable("initialRoute", initialRoute as Serializable)
                } else {
                    throw UnsupportedOperationException(FilterRoutes::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun toString(): String =
            "OpenFilterRouterHostFragment(initialRoute=$initialRoute)"
    }

    private data class OpenInstallmentRouterHostFragment(
        val initialRoute: InstallmentDialogRoute,
    ) : NavDirections {
        override val actionId: Int = R.id.openInstallmentRouterHostFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(InstallmentDialogRoute::class.java)) {
                    putParcelable("initialRoute", initialRoute as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InstallmentDialogRoute::class.java)) {
                    putSerializable("initialRoute", initialRoute as Serializable)
                } else {
                    throw UnsupportedOperationException(InstallmentDialogRoute::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun toString(): String =
            "OpenInstallmentRouterHostFragment(initialRoute=$initialRoute)"
    }

    private data class InsuranceInformationDrawerDestination(
        val insuranceVariant: InsuranceVariant,
        val documentLink: String,
        val producerWarrantyLengthMonths: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.openInsuranceInformationDrawerRouterHostFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(InsuranceVariant::class.java)) {
                    putParcelable("insuranceVariant", insuranceVariant as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InsuranceVariant::class.java)) {
                    putSerializable("insuranceVariant", insuranceVariant as Serializable)
                } else {
                    throw UnsupportedOperationException(InsuranceVariant::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Written only after insuranceVariant passes the type check. If that check throws,
                // neither of these plain entries is written.
                putString("documentLink", documentLink)
                putInt("producerWarrantyLengthMonths", producerWarrantyLengthMonths)
            }

        override fun toString(): String =
            "OpenInsuranceInformationDrawerRouterHostFragment(insuranceVariant=$insuranceVariant, documentLink=$documentLink, producerWarrantyLengthMonths=$producerWarrantyLengthMonths)"
    }

    private data class DeliveryPointsRoute(
        val deliveryPointsProvider: DeliveryPointsProvider,
    ) : NavDirections {
        /**
         * The action is R.id.openLocationHints. toString prints OpenLocationHints, matching the
         * action rather than the class name.
         */
        override val actionId: Int = R.id.openLocationHints

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
                    putParcelable("deliveryPointsProvider", deliveryPointsProvider as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
                    // Passed without a cast, which type-checks only because DeliveryPointsProvider
                    // is Serializable. The two delivery-point classes above make the same uncast
                    // call.
                    putSerializable("deliveryPointsProvider", deliveryPointsProvider)
                } else {
                    throw UnsupportedOperationException(DeliveryPointsProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun toString(): String =
            "OpenLocationHints(deliveryPointsProvider=$deliveryPointsProvider)"
    }

    // Navigation routes: actionId gives the action id, arguments builds the argument bundle.

    private data class LoginRoute(
        val redirectTo: RedirectTo,
        val loginTrigger: LoginTrigger,
        val showBiometricPrompt: Boolean = true
    ) : NavDirections {

        override val actionId: Int = R.id.openLogin

        override val arguments: Bundle get() =
            Bundle().apply {
                // These if/else chains have no braces. Each else belongs to the nearest if, so the
                // throw runs only when both checks for that type fail, and the next chain starts
                // fresh for loginTrigger.
                if (Parcelable::class.java.isAssignableFrom(RedirectTo::class.java))
                    putParcelable("redirectTo", redirectTo as Parcelable)
                else if (Serializable::class.java.isAssignableFrom(RedirectTo::class.java))
                    putSerializable("redirectTo", redirectTo as Serializable)
                else
                    throw UnsupportedOperationException(RedirectTo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                if (Parcelable::class.java.isAssignableFrom(LoginTrigger::class.java))
                    putParcelable("loginTrigger", loginTrigger as Parcelable)
                else if (Serializable::class.java.isAssignableFrom(LoginTrigger::class.java))
                    putSerializable("loginTrigger", loginTrigger as Serializable)
                else
                    throw UnsupportedOperationException(LoginTrigger::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                // Written last and unconditionally, so the true default from openLogin reaches the
                // destination as a real entry rather than a missing key.
                putBoolean("showBiometricPrompt", showBiometricPrompt)
            }

        override fun toString(): String =
            "OpenLogin(redirectTo=$redirectTo, loginTrigger=$loginTrigger, showBiometricPrompt=$showBiometricPrompt)"
    }

    private data class MissingConsentsRoute(
        val consentsData: MissingConsentsData,
        val logoutOnUnacceptedConsents: Boolean,
        val accountConnected: Boolean
    ) : NavDirections {

        override val actionId: Int = R.id.openMissingConsents

        override val arguments: Bundle get() =
            Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(MissingConsentsData::class.java))
                    putParcelable("consentsData", consentsData as Parcelable)
                else if (Serializable::class.java.isAssignableFrom(MissingConsentsData::class.java))
                    putSerializable("consentsData", consentsData as Serializable)
                else
                    throw UnsupportedOperationException(MissingConsentsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                // Both flags are written after the consents data passes its check, so the
                // destination sees an explicit false rather than a missing key.
                putBoolean("logoutOnUnacceptedConsents", logoutOnUnacceptedConsents)
                putBoolean("accountConnected", accountConnected)
            }

        override fun toString(): String =
            "OpenMissingConsents(consentsData=$consentsData, logoutOnUnacceptedConsents=$logoutOnUnacceptedConsents, accountConnected=$accountConnected)"
    }

    private data class NewsDetailsRoute(
        val newsId: String
    ) : NavDirections {

        /**
         * The action is R.id.openNewsComment, singular. NewsArticleRoute uses
         * R.id.openNewsComments, plural.
         */
        override val actionId: Int = R.id.openNewsComment

        override val arguments: Bundle get() =
            Bundle().apply {
                putString("newsId", newsId)
            }

        override fun toString(): String =
            "OpenNewsComment(newsId=$newsId)"
    }

    /**
     * Builds the same bundle as NewsSectionRoute; the two differ only in the destination id
     * returned by actionId.
     */
    private data class NewsArticleRoute(
        val newsId: String,
        val newsType: NewsType
    ) : NavDirections {

        override val actionId: Int = R.id.openNewsComments

        override val arguments: Bundle get() =
            Bundle().apply {
                putString("newsId", newsId)
                if (Parcelable::class.java.isAssignableFrom(NewsType::class.java))
                    putParcelable("newsType", newsType as Parcelable)
                else if (Serializable::class.java.isAssignableFrom(NewsType::class.java))
                    putSerializable("newsType", newsType as Serializable)
                else
                    throw UnsupportedOperationException(NewsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

        override fun toString(): String =
            "OpenNewsComments(newsId=$newsId, newsType=$newsType)"
    }

    private data class NewsSectionRoute(
        val newsId: String,
        val newsType: NewsType
    ) : NavDirections {

        /**
         * toString reports OpenNewsDetails, matching this action rather than the class name
         * NewsSectionRoute.
         */
        override val actionId: Int = R.id.openNewsDetails

        override val arguments: Bundle get() =
            Bundle().apply {
                putString("newsId", newsId)
                if (Parcelable::class.java.isAssignableFrom(NewsType::class.java))
                    putParcelable("newsType", newsType as Parcelable)
                else if (Serializable::class.java.isAssignableFrom(NewsType::class.java))
                    putSerializable("newsType", newsType as Serializable)
                else
                    throw UnsupportedOperationException(NewsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

        override fun toString(): String =
            "OpenNewsDetails(newsId=$newsId, newsType=$newsType)"
    }

    private data class NewsTypeRoute(
        val newsType: NewsType
    ) : NavDirections {

        /**
         * Uses R.id.openNewsList with only the news type; no news id is passed.
         */
        override val actionId: Int = R.id.openNewsList

        override val arguments: Bundle get() =
            Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(NewsType::class.java))
                    putParcelable("newsType", newsType as Parcelable)
                else if (Serializable::class.java.isAssignableFrom(NewsType::class.java))
                    putSerializable("newsType", newsType as Serializable)
                else
                    throw UnsupportedOperationException(NewsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

        override fun toString(): String =
            "OpenNewsList(newsType=$newsType)"
    }

    private data class DotpayResultRoute(
        val orderId: String,
        val dotpayPaymentStatus: DotpayPaymentStatus? = null,
        val dotpayRequestType: DotpayRequestType? = null,
        val tPayCancelled: Boolean = false
    ) : NavDirections {

        /**
         * Built by openDotpayResult. The action is R.id.openOrder, and toString prints OpenOrder.
         */
        override val actionId: Int = R.id.openOrder

        override val arguments: Bundle get() =
            Bundle().apply {
                // There is no else branch here. A payment-status type that is neither Parcelable
                // nor Serializable is skipped rather than thrown. A null status is cast to
                // Parcelable? or Serializable? and stored as a null entry.
                if (Parcelable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java))
                    putParcelable("dotpayPaymentStatus", dotpayPaymentStatus as Parcelable?)
                else if (Serializable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java))
                    putSerializable("dotpayPaymentStatus", dotpayPaymentStatus as Serializable?)
                // orderId sits between the two optional entries. Bundle lookups are by key, so
                // this order does not matter.
                putString("orderId", orderId)
                if (Parcelable::class.java.isAssignableFrom(DotpayRequestType::class.java))
                    putParcelable("dotpayRequestType", dotpayRequestType as Parcelable?)
                else if (Serializable::class.java.isAssignableFrom(DotpayRequestType::class.java))
                    putSerializable("dotpayRequestType", dotpayRequestType as Serializable?)
                putBoolean("tPayCancelled", tPayCancelled)
            }

        override fun toString(): String =
            "OpenOrder(orderId=$orderId, dotpayPaymentStatus=$dotpayPaymentStatus, dotpayRequestType=$dotpayRequestType, tPayCancelled=$tPayCancelled)"
    }

    private data class OpenOrderCancellationRouterHostFragment(
        val orderId: String,
        val orderNumber: String
    ) : NavDirections {

        /**
         * Both strings are required. The order number is passed separately and is not derived from
         * the id here.
         */
        override val actionId: Int = R.id.openOrderCancellationRouterHostFragment

        override val arguments: Bundle get() =
            Bundle().apply {
                putString("orderId", orderId)
                putString("orderNumber", orderNumber)
            }
    }

    private data class OpenProductAskOrAnswer(
        val viewType: AskOrAnswerViewType,
        val productBasicData: ProductBasicData,
        val questionProductId: String
    ) : NavDirections {

        /**
         * Computed in a getter on each read rather than stored. The value is the same constant
         * either way. Because actionId is declared in the class body, it takes no part in the
         * generated equals.
         */
        override val actionId: Int get() {
            return R.id.openProductAskOrAnswer
        }

        override val arguments: Bundle get() {
            return Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(AskOrAnswerViewType::class.java)) {
                    putParcelable("viewType", viewType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AskOrAnswerViewType::class.java)) {
                    putSerializable("viewType", viewType as Serializable)
                } else {
                    throw UnsupportedOperationException(AskOrAnswerViewType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
                    putParcelable("productBasicData", productBasicData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
                    putSerializable("productBasicData", productBasicData as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductBasicData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // questionProductId is written last, after both object checks have passed.
                putString("questionProductId", questionProductId)
            }
        }
    }

    private data class OpenPDFViewer(
        val url: String,
        val title: String? = null,
        val fileName: String? = null,
        val showTabBar: Boolean = true
    ) : NavDirections {

        override val actionId: Int get() {
            return R.id.openPDFViewer
        }

        override val arguments: Bundle get() {
            return Bundle().apply {
                // title and fileName are nullable and written with putString, so a null leaves the
                // key present with a null value. showTabBar is written in every case.
                putString("url", url)
                putString("title", title)
                putString("fileName", fileName)
                putBoolean("showTabBar", showTabBar)
            }
        }
    }

    private data class OpenProductAvailabilityDescription(
        val productId: String,
        val availabilityText: String,
        val availabilityTooltip: String
    ) : NavDirections {

        override val actionId: Int get() {
            return R.id.openProductAvailabilityDescription
        }

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("productId", productId)
                putString("availabilityText", availabilityText)
                putString("availabilityTooltip", availabilityTooltip)
            }
        }
    }

    private data class OpenProductAvailabilityInDepartments(
        val productId: String
    ) : NavDirections {

        override val actionId: Int get() {
            return R.id.openProductAvailabilityInDepartments
        }

        override val arguments: Bundle get() {
            return Bundle().apply {
                // Built by openProductDetail; only the product id is passed.
                putString("productId", productId)
            }
        }
    }

    private data class OpenProductAvailableSoonDescription(
        val productId: String
    ) : NavDirections {

        override val actionId: Int get() {
            return R.id.openProductAvailableSoonDescription
        }

        override val arguments: Bundle get() {
            return Bundle().apply {
                // Built by openProductReviews, with just the product id.
                putString("productId", productId)
            }
        }
    }

    private data class OpenProduct(
        val viewType: ProductViewType,
        val listEventLocation: EventLocation? = null
    ) : NavDirections {

        override val actionId: Int get() {
            return R.id.openProduct
        }

        override val arguments: Bundle get() {
            return Bundle().apply {
                // viewType must pass this check, or the getter throws. listEventLocation below is
                // handled differently.
                if (Parcelable::class.java.isAssignableFrom(ProductViewType::class.java)) {
                    putParcelable("viewType", viewType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductViewType::class.java)) {
                    putSerializable("viewType", viewType as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductViewType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Optional argument: skipped silently when the type is neither Parcelable nor Serializable
                if (Parcelable::class.java.isAssignableFrom(EventLocation::class.java)) {
                    // A null location is cast to Parcelable? and stored as an explicit null entry.
                    putParcelable("listEventLocation", listEventLocation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(EventLocation::class.java)) {
                    putSerializable("listEventLocation", listEventLocation as Serializable?)
                }
            }
        }
    }

    private data class OpenProductAnswers(
        val productBasicData: ProductBasicData,
        val questionData: ProductQuestionData,
        val questionProductId: String,
        val forHotShot: Boolean
    ) : NavDirections {

        override val actionId: Int get() {
            return R.id.openProductAnswers
        }

        override val arguments: Bundle get() {
            return Bundle().apply {
                // The two object checks run in order, productBasicData then questionData. If the
                // second fails, it throws after the first was stored, and the half-built Bundle is
                // dropped.
                if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
                    putParcelable("productBasicData", productBasicData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
                    putSerializable("productBasicData", productBasicData as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductBasicData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ProductQuestionData::class.java)) {
                    putParcelable("questionData", questionData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductQuestionData::class.java)) {
                    putSerializable("questionData", questionData as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductQuestionData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("questionProductId", questionProductId)
                putBoolean("forHotShot", forHotShot)
            }
        }
    }


    // region Comment
    private data class OpenProductComments(
        val productId: String,
        val commentId: String?,
        val isHotShot: Boolean = false,
    ) : NavDirections {

        /**
         * Built by both openComment and openCommentRoute.
         */
        override val actionId: Int get() {
            return R.id.openProductComments
        }

        override val arguments: Bundle get() {
            // Uses an explicit local Bundle instead of apply. The result is the same three
            // entries, with a null commentId stored as null.
            val bundle = Bundle()
            bundle.putString("productId", productId)
            bundle.putString("commentId", commentId)
            bundle.putBoolean("isHotShot", isHotShot)
            return bundle
        }
    }

    private data class OpenProductCommentsGallery(
        val productId: String,
        val initialPhotoUrl: String,
    ) : NavDirections {

        override val actionId: Int get() {
            // Built by both openPhotoGallery and openProductCommentsGallery.
            return R.id.openProductCommentsGallery
        }

        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("productId", productId)
            bundle.putString("initialPhotoUrl", initialPhotoUrl)
            return bundle
        }
    }
    // endregion

    // region Product
    private data class OpenProductEmailDeliveryDescription(
        val productId: String,
    ) : NavDirections {

        override val actionId: Int get() {
            // Built by openProductSummary and by openProductEmailDeliveryDescription.
            return R.id.openProductEmailDeliveryDescription
        }

        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("productId", productId)
            return bundle
        }
    }

    private data class OpenProductFreeShipment(
        val productId: String,
    ) : NavDirections {

        override val actionId: Int get() {
            // Built by openProductOverview and by openProductFreeShipment.
            return R.id.openProductFreeShipment
        }

        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("productId", productId)
            return bundle
        }
    }

    private data class OpenProductPreSale(
        val productId: String,
    ) : NavDirections {

        override val actionId: Int get() {
            // Built by openProductFeatures and by openProductPreSale.
            return R.id.openProductPreSale
        }

        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("productId", productId)
            return bundle
        }
    }

    private data class OpenProductPromotions(
        val productId: String,
        val initialBadgeId: Int,
    ) : NavDirections {

        override val actionId: Int get() {
            return R.id.openProductPromotions
        }

        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("productId", productId)
            // Stored with putInt. Reading this key with a getter of another type returns that
            // getter's default instead of the badge id.
            bundle.putInt("initialBadgeId", initialBadgeId)
            return bundle
        }
    }

    private data class OpenProductSameDayDelivery(
        val productId: String,
        val isProductInBoxRolledItems: Boolean,
        val listEventLocation: EventLocation?,
        val campaignId: String?,
        val experienceId: String?,
    ) : NavDirections {

        override val actionId: Int get() {
            return R.id.openProductSameDayDelivery
        }

        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("productId", productId)
            bundle.putBoolean("isProductInBoxRolledItems", isProductInBoxRolledItems)
            // Unlike OpenProduct, this check ends in a throw. An EventLocation type that is
            // neither Parcelable nor Serializable breaks this destination even when
            // listEventLocation is null.
            if (Parcelable::class.java.isAssignableFrom(EventLocation::class.java)) {
                bundle.putParcelable("listEventLocation", listEventLocation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(EventLocation::class.java)) {
                bundle.putSerializable("listEventLocation", listEventLocation as Serializable?)
            } else {
                throw UnsupportedOperationException("${EventLocation::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // campaignId and experienceId are nullable and written with putString, so null values
            // arrive as keys that are present but hold null.
            bundle.putString("campaignId", campaignId)
            bundle.putString("experienceId", experienceId)
            return bundle
        }
    }

    private data class OpenProductShipments(
        val productId: String,
    ) : NavDirections {

        override val actionId: Int get() {
            // Built by openProductPrices and by openProductShipments.
            return R.id.openProductShipments
        }

        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("productId", productId)
            return bundle
        }
    }

    private data class OpenProductTemporarilyUnavailableDescription(
        val productId: String,
    ) : NavDirections {

        override val actionId: Int get() {
            // Built by openProductSpecs and by openProductTemporarilyUnavailableDescription.
            return R.id.openProductTemporarilyUnavailableDescription
        }

        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("productId", productId)
            return bundle
        }
    }

    private data class OpenProductVariantsRouterHost(
        val initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
        val requestingFragment: ProductVariantsRequestingFragment,
    ) : NavDirections {

        override val actionId: Int get() {
            return R.id.openProductVariantsRouterHost
        }

        override val arguments: Bundle get() {
            val bundle = Bundle()
            // The type checked is the nested Data class of ProductVariantsRoutes.ProductVariants,
            // not an outer route type.
            if (Parcelable::class.java.isAssignableFrom(ProductVariantsRoutes.ProductVariants.Data::class.java)) {
                bundle.putParcelable("initialRouteData", initialRouteData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductVariantsRoutes.ProductVariants.Data::class.java)) {
                bundle.putSerializable("initialRouteData", initialRouteData as Serializable)
            } else {
                throw UnsupportedOperationException("${ProductVariantsRoutes.ProductVariants.Data::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ProductVariantsRequestingFragment::class.java)) {
                bundle.putParcelable("requestingFragment", requestingFragment as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductVariantsRequestingFragment::class.java)) {
                bundle.putSerializable("requestingFragment", requestingFragment as Serializable)
            } else {
                throw UnsupportedOperationException("${ProductVariantsRequestingFragment::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
    }
    // endregion


    private data class OpenProducts(
        val viewType: ProductsViewType,
    ) : NavDirections {
        /**
         * Uses a getter for actionId and an expression-bodied arguments, but behaves like the
         * block-bodied classes above.
         */
        override val actionId: Int get() = R.id.openProducts
        override val arguments: Bundle get() = Bundle().apply {
            // A when without a subject runs the first branch whose condition holds, so Parcelable
            // still takes priority over Serializable, as in the if/else chains.
            when {
                Parcelable::class.java.isAssignableFrom(ProductsViewType::class.java) -> {
                    // Inside apply the receiver is the Bundle, so this@OpenProducts names the
                    // data-class property explicitly.
                    putParcelable("viewType", this@OpenProducts.viewType as Parcelable)
                }

                Serializable::class.java.isAssignableFrom(ProductsViewType::class.java) -> {
                    putSerializable("viewType", this@OpenProducts.viewType as Serializable)
                }

                else -> {
                    throw UnsupportedOperationException(ProductsViewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    private data class OpenSearch(
        val query: String,
        val groupId: String,
        val requestingFragment: SearchRequestingFragment,
        val searchInputTransitionData: SearchInputTransitionData? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.openSearch
        /**
         * query and groupId are stored as given, with no trimming or empty check. For example,
         * openSearchResults("", "g1", fragment) sends an empty query string.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString(
                "query",
                this@OpenSearch.query
            )
            putString(
                "groupId",
                this@OpenSearch.groupId
            )
            // requestingFragment is required here: its when ends in an else that throws.
            when {
                Parcelable::class.java.isAssignableFrom(SearchRequestingFragment::class.java) -> {
                    putParcelable(
                        "requestingFragment",
                        this@OpenSearch.requestingFragment as Parcelable
                    )
                }

                Serializable::class.java.isAssignableFrom(SearchRequestingFragment::class.java) -> {
                    putSerializable(
                        "requestingFragment",
                        this@OpenSearch.requestingFragment as Serializable
                    )
                }

                else -> {
                    throw UnsupportedOperationException(SearchRequestingFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            when {
                // This second when has no else. A SearchInputTransitionData type that passes
                // neither check leaves the key out; otherwise a null value is stored as an
                // explicit null.
                Parcelable::class.java.isAssignableFrom(SearchInputTransitionData::class.java) -> {
                    putParcelable(
                        "searchInputTransitionData",
                        this@OpenSearch.searchInputTransitionData as Parcelable?
                    )
                }

                Serializable::class.java.isAssignableFrom(SearchInputTransitionData::class.java) -> {
                    putSerializable(
                        "searchInputTransitionData",
                        this@OpenSearch.searchInputTransitionData as Serializable?
                    )
                }
            }
        }
    }

    private data class OpenSendEmailRecommendations(val data: SendEmailRecommendationsData) : NavDirections {
        /**
         * Built by openEmailRecommendations. The data must pass the type check, or reading
         * arguments throws.
         */
        override val actionId: Int get() = R.id.openSendEmailRecommendations

        override val arguments: Bundle get() = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(SendEmailRecommendationsData::class.java) -> {
                    putParcelable("data", data as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(SendEmailRecommendationsData::class.java) -> {
                    putSerializable("data", data as Serializable)
                }
                else -> {
                    throw UnsupportedOperationException(SendEmailRecommendationsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    /**
     * Built by openShoppingList. The id is stored as a plain string and is never checked for
     * emptiness.
     */
    private data class OpenShoppingList(val shoppingListId: String) : NavDirections {
        override val actionId: Int get() = R.id.openShoppingList
        override val arguments: Bundle get() = Bundle().apply {
            putString("shoppingListId", this@OpenShoppingList.shoppingListId)
        }
    }

    private data class OpenShoppingListsRouterHostFragment(val initialRoute: ShoppingListsDialogRoutes) :
        NavDirections {
        /**
         * Built by openShoppingListsDialog. The route goes under "initialRoute".
         */
        override val actionId: Int get() = R.id.openShoppingListsRouterHostFragment
        override val arguments: Bundle get() = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(ShoppingListsDialogRoutes::class.java) -> {
                    putParcelable("initialRoute", this@OpenShoppingListsRouterHostFragment.initialRoute as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(ShoppingListsDialogRoutes::class.java) -> {
                    putSerializable("initialRoute", this@OpenShoppingListsRouterHostFragment.initialRoute as Serializable)
                }
                else -> {
                    throw UnsupportedOperationException(ShoppingListsDialogRoutes::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    /**
     * Built by openOrderDetails, so R.id.openThankYou receives only "orderId".
     */
    private data class OpenThankYou(val orderId: String) : NavDirections {
        override val actionId: Int get() = R.id.openThankYou
        override val arguments: Bundle get() = Bundle().apply {
            putString("orderId", this@OpenThankYou.orderId)
        }
    }

    /**
     * Built by openCategory. Its single entry is "categoryId".
     */
    private data class OpenEvdaLia(val categoryId: String) : NavDirections {
        override val actionId: Int get() = R.id.openEvdaLia
        override val arguments: Bundle get() = Bundle().apply {
            putString("categoryId", this@OpenEvdaLia.categoryId)
        }
    }

    /**
     * Built by openWebModel. The init params must pass the type check, or reading arguments
     * throws.
     */
    private data class OpenWeb(val initParams: WebModelInitParams) : NavDirections {
        override val actionId: Int get() = R.id.openWeb
        override val arguments: Bundle get() = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(WebModelInitParams::class.java) -> {
                    putParcelable(
                        "initParams",
                        this@OpenWeb.initParams as Parcelable
                    )
                }

                Serializable::class.java.isAssignableFrom(WebModelInitParams::class.java) -> {
                    putSerializable(
                        "initParams",
                        this@OpenWeb.initParams as Serializable
                    )
                }

                else -> {
                    throw UnsupportedOperationException(WebModelInitParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

}

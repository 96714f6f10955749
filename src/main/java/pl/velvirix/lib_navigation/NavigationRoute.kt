/*
 * Defines a closed set of immutable values, one subtype per case, each holding only the arguments
 * that case needs. Cases without arguments are data objects, so each has a single instance and
 * compares by type. Cases with arguments are data classes, compared field by field, and they also
 * get copy and componentN functions. Because the parent is sealed, a `when` over a NavigationRoute
 * with no else branch must cover every subtype, so adding a case makes such exhaustive matches
 * fail to compile until they handle it. Several subtypes wrap the starting route of another route
 * type.
 */
package pl.velvirix.lib_navigation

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

/**
 * Has no members of its own; all data sits in the subtypes, and callers tell cases apart with `is`
 * checks or `when`.
 */
sealed class NavigationRoute {
    /**
     * Web and Url hold the same single field but are separate classes, so Web(p) and Url(p) are
     * never equal even for the same p, and a `when` must branch on each.
     */
    data class Web(
        val initParams: WebModelInitParams,
    ) : NavigationRoute()

    data class Url(
        val initParams: WebModelInitParams,
    ) : NavigationRoute()

    /**
     * listEventLocation is required here, while ProductSameDayDelivery below takes it as nullable.
     */
    data class Product(
        val productViewType: ProductViewType,
        val listEventLocation: EventLocation,
    ) : NavigationRoute()

    /**
     * Data objects such as this one are singletons: equality is by type, and toString prints the
     * bare name, e.g. "Settings".
     */
    data object Settings : NavigationRoute()

    data object Contact : NavigationRoute()

    data object ContactChat : NavigationRoute()

    data object Informations : NavigationRoute()

    data class EvdaLiaSendEmail(
        val data: SendEmailRecommendationsData,
    ) : NavigationRoute()

    data class EvdaLia(
        val categoryId: String,
    ) : NavigationRoute()

    data object ComplaintsAndReturns : NavigationRoute()

    data object MovieList : NavigationRoute()

    data object AboutUs : NavigationRoute()

    /**
     * Both strings are stored as given; openingHours is a single String, so nothing here checks
     * any structure in the hours.
     */
    data class DepartmentOpeningHours(
        val departmentName: String,
        val openingHours: String
    ) : NavigationRoute()

    /**
     * The three nullable fields have no defaults, so every call must pass them, null included.
     */
    data class ProductSameDayDelivery(
        val productId: String,
        val isProductInBoxRolledItems: Boolean,
        val listEventLocation: EventLocation?,
        val campaignId: String?,
        val experienceId: String?,
    ) : NavigationRoute()

    data class ProductEmailDeliveryDescription(
        val productId: String,
    ) : NavigationRoute()

    data class FeatureDescription(
        val description: String,
        val name: String,
    ) : NavigationRoute()

    data class ProductTemporarilyUnavailableDescription(val productId: String) :
        NavigationRoute()

    data class ProductAvailableSoonDescription(val productId: String) :
        NavigationRoute()

    data class ProductFreeShipment(val productId: String) : NavigationRoute()

    data class ProductPreSale(val productId: String) : NavigationRoute()

    data class ProductAvailabilityDescription(
        val productId: String,
        val availabilityText: String,
        val availabilityTooltip: String,
    ) : NavigationRoute()

    data class ProductAvailabilityInDepartments(val productId: String) : NavigationRoute()

    data class ProductShipments(val productId: String) : NavigationRoute()

    data class BoxWarningDialog(
        val requestOrigin: BoxWarningRequestOrigin,
        val requestTarget: BoxWarningRequestTarget,
    ) : NavigationRoute()

    data object Promotions : NavigationRoute()
    data object Notifications : NavigationRoute()
    data object Box : NavigationRoute()

    data object OrdersList : NavigationRoute()
    data object ShipmentData : NavigationRoute()

    data object DeleteAccount : NavigationRoute()

    data class CategoriesList(
        val screenContent: CategoriesScreenContent,
    ) : NavigationRoute()

    /**
     * The requesting-fragment fields here and in the following routes are ordinary data class
     * properties, so they take part in equals and hashCode like any other field.
     */
    data class DefaultData(
        val defaultDataType: DefaultDataType,
        val requestingFragment: DefaultDataRequestingFragment,
    ) : NavigationRoute()

    /**
     * Holds only an initial route of the separate FilterRoutes type; BlikPayment,
     * InstallmentDialog and ShoppingListsDialog follow the same pattern with their own route
     * types.
     */
    data class FilterDialog(val initialRoute: FilterRoutes) : NavigationRoute()

    /**
     * Takes the Data of the ProductVariants case rather than a whole ProductVariantsRoutes value,
     * so the only initial route data it can carry is for that one case.
     */
    data class ProductVariantsDialog(
        val initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
        val requestingFragment: ProductVariantsRequestingFragment,
    ) : NavigationRoute()

    data class DepartmentDetails(
        val departmentId: String,
        val requestingFragment: DepartmentDetailsRequestingFragment,
    ) : NavigationRoute()

    data class DepartmentList(
        val requestingFragment: DepartmentListRequestingFragment,
    ) : NavigationRoute()

    /**
     * searchInputTransitionData defaults to null, so callers may leave it out; query and groupId
     * are non-null but may be empty, since nothing here checks them.
     */
    data class Search(
        val query: String,
        val groupId: String,
        val requestingFragment: SearchRequestingFragment,
        val searchInputTransitionData: SearchInputTransitionData? = null,
    ) : NavigationRoute()

    data class Products(
        val viewType: ProductsViewType,
    ) : NavigationRoute()

    data object ProfileDetails : NavigationRoute()
    data object ChangeEmail : NavigationRoute()
    data object EditProfile : NavigationRoute()
    data object ChangePassword : NavigationRoute()
    data object ForceLogout : NavigationRoute()
    data object AccountConnected : NavigationRoute()

    data object ShoppingLists : NavigationRoute()

    data class ShoppingList(val shoppingListId: String) : NavigationRoute()

    data object Comparator : NavigationRoute()

    data object Consents : NavigationRoute()

    data class MissingConsents(
        val consentsData: MissingConsentsData,
        val logoutOnUnacceptedConsents: Boolean,
        val accountConnected: Boolean,
    ) : NavigationRoute()

    data object ThemeSettings : NavigationRoute()

    data object NotificationsSettings : NavigationRoute()

    /**
     * NotificationsSettings and NotificationSettings differ by one letter but are distinct
     * objects, so each needs its own branch, and comparing one with the other is always false.
     */
    data object NotificationSettings : NavigationRoute()

    data object GlobalParametersSettings : NavigationRoute()

    /**
     * showBiometricPrompt defaults to true; Login(r, t).copy(showBiometricPrompt = false) gives
     * the same route without the prompt flag, and the two values are unequal.
     */
    data class Login(
        val redirectTo: RedirectTo,
        val loginTrigger: LoginTrigger,
        val showBiometricPrompt: Boolean = true,
    ) : NavigationRoute()

    data class LocationHints(
        val deliveryPointsProvider: DeliveryPointsProvider,
    ) : NavigationRoute()

    /**
     * selectedShipmentGroupType defaults to ShipmentGroupType.Unknown here and in
     * DeliveryPointsMap, so callers that omit it get Unknown.
     */
    data class DeliveryPointDetails(
        val deliveryPointId: String,
        val deliveryPointsProvider: DeliveryPointsProvider,
        val selectedShipmentGroupType: ShipmentGroupType = ShipmentGroupType.Unknown,
    ) : NavigationRoute()

    /**
     * pickupPointTypes takes part in equals as a List compared element by element in order, so
     * ["a","b"] and ["b","a"] give unequal routes.
     */
    data class DeliveryPointsMap(
        val deliveryPointsProvider: DeliveryPointsProvider,
        val pickupPointTypes: List<String>,
        val selectedShipmentGroupType: ShipmentGroupType = ShipmentGroupType.Unknown,
    ) : NavigationRoute()

    /**
     * promotionCoupon is nullable without a default, so callers must pass null explicitly when
     * there is no coupon.
     */
    data class AddToBasketRecommendations(
        val addedProductId: String,
        val promotionCoupon: String?,
    ) : NavigationRoute()

    data class NewsList(
        val newsType: NewsType
    ) : NavigationRoute()

    /**
     * NewsDetails and NewsComments share the same two fields but, as distinct classes, never
     * compare equal.
     */
    data class NewsDetails(
        val newsId: String, val newsType: NewsType
    ) : NavigationRoute()

    data class NewsComments(
        val newsId: String, val newsType: NewsType
    ) : NavigationRoute()

    data class NewsComment(
        val newsId: String
    ) : NavigationRoute()

    /**
     * Only url is required; PDFViewer(u) equals PDFViewer(u, null, null, true) because the
     * defaults fill in the other three fields.
     */
    data class PDFViewer(
        val url: String,
        val title: String? = null,
        val fileName: String? = null,
        val showTabBar: Boolean = true,
    ) : NavigationRoute()

    data class ThankYou(
        val orderId: String,
    ) : NavigationRoute()

    data class OrderCancellation(
        val orderId: String,
        val orderNumber: String,
    ) : NavigationRoute()

    data class BlikPayment(
        val orderId: String,
        val initialRoute: BlikPaymentDialogRoute,
    ) : NavigationRoute()

    data class DotpayPayment(
        val options: DotpayPaymentOptions,
        val dotpayRequestTarget: DotpayRequestTarget,
    ) : NavigationRoute()

    /**
     * The two nullable fields have no defaults and must be passed, while tPayCancelled defaults to
     * false.
     */
    data class Order(
        val orderId: String,
        val dotpayPaymentStatus: DotpayPaymentStatus?,
        val dotpayRequestType: DotpayRequestType?,
        val tPayCancelled: Boolean = false,
    ) : NavigationRoute()

    data class DynamicGroup(
        val dynamicGroupViewType: DynamicGroupViewType,
    ) : NavigationRoute()

    data class InstallmentDialog(
        val initialRoute: InstallmentDialogRoute,
    ) : NavigationRoute()

    data object Group : NavigationRoute()

    /**
     * forHotShot is a required Boolean here, while ProductComments makes its isHotShot optional
     * with false.
     */
    data class ProductAnswers(
        val productBasicData: ProductBasicData,
        val questionData: ProductQuestionData,
        val questionProductId: String,
        val forHotShot: Boolean,
    ) : NavigationRoute()

    data class ProductAskOrAnswer(
        val viewType: AskOrAnswerViewType,
        val productBasicData: ProductBasicData,
        val questionProductId: String,
    ) : NavigationRoute()

    /**
     * commentId is nullable but has no default, so ProductComments("1") alone does not compile;
     * ProductComments("1", null) equals ProductComments("1", null, false).
     */
    data class ProductComments(
        val productId: String,
        val commentId: String?,
        val isHotShot: Boolean = false,
    ) : NavigationRoute()

    data class ProductCommentsGallery(
        val productId: String,
        val initialPhotoUrl: String,
    ) : NavigationRoute()

    /**
     * EvaluatedProductMenu and CommentToEvaluateMenu hold identical fields, yet a value of one is
     * never equal to a value of the other. productId and orderId may be null, while productName
     * and productPrice are required.
     */
    data class EvaluatedProductMenu(
        val productId: String?,
        val productName: String,
        val productPrice: Double,
        val orderId: String?,
    ) : NavigationRoute()

    data class CommentToEvaluateMenu(
        val productId: String?,
        val productName: String,
        val productPrice: Double,
        val orderId: String?,
    ) : NavigationRoute()

    /**
     * defaultRating defaults to 0, and no range is enforced here, so any Int is accepted.
     */
    data class AddProductComment(
        val productId: String,
        val defaultRating: Int = 0,
        val withCode: Boolean = false,
        val fromMyComments: Boolean = false,
    ) : NavigationRoute()

    data object CommentsToEvaluate : NavigationRoute()

    data class CommentsSort(val commentsSortData: CommentsSortData) : NavigationRoute()

    data object MyComments : NavigationRoute()

    data object NoCommentsInfo : NavigationRoute()

    /**
     * initialBadgeId is a plain Int with no check; it is stored exactly as passed.
     */
    data class ProductPromotions(
        val productId: String,
        val initialBadgeId: Int,
    ) : NavigationRoute()

    /**
     * producerWarrantyLengthMonths is an unchecked Int, so zero or negative values are stored as
     * given.
     */
    data class InsuranceInformationDrawer(
        val insuranceVariant: InsuranceVariant,
        val documentLink: String,
        val producerWarrantyLengthMonths: Int,
    ) : NavigationRoute()

    data class ShoppingListsDialog(val initialRoute: ShoppingListsDialogRoutes) : NavigationRoute()

}

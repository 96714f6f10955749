/*
 * Builds the NavDirections that screens hand to navigation to open other screens and dialogs
 * across the app. The companion object's factory functions take typed arguments and, in all but
 * one case, forward them unchanged to a matching NavigationRoutes function and return its result.
 * The start drawer is the exception: its directions come from a private NavDirections
 * implementation here, which pairs a fixed action id with a Bundle holding the initial route. No
 * instance of StartRoutes is ever created; callers use the companion functions directly, and
 * nothing is kept between calls, so they can be called in any order.
 */
package pl.velvirix.feature.start

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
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
import pl.velvirix.lib_ui_common.start.StartDialogRoute
import pl.velvirix.lib_ui_common.virtual_assistant.SendEmailRecommendationsData
import pl.velvirix.ui.feature.checkout.additional_services.AdditionalServicesRoute
import pl.velvirix.ui.feature.default_data.dialogs.DefaultDataRoute
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductData

/**
 * The private constructor stops instances from being made, so the companion's functions are the
 * only way to use this class.
 */
class StartRoutes private constructor() {

    /**
     * The companion is named Factory, so Kotlin callers write StartRoutes.openContact() while Java
     * callers go through StartRoutes.Factory.
     */
    companion object Factory {
        /**
         * Parameterless factories such as this one return whatever NavigationRoutes builds.
         * Several have a target whose name differs from their own (openContact to contact,
         * openAccount to profile, openLocation to locationHints, openOrders to ordersList,
         * openCompare to comparator), so search by the target name when tracing which screen
         * opens.
         */
        fun openContact(): NavDirections = NavigationRoutes.contact()

        fun openPayments(): NavDirections = NavigationRoutes.openPayments()

        fun openDelivery(): NavDirections = NavigationRoutes.openDelivery()

        fun openHelp(): NavDirections = NavigationRoutes.openHelp()

        fun openStores(): NavDirections = NavigationRoutes.openStores()

        /**
         * The requesting-fragment value is passed through untouched; this also holds for the other
         * factories that take one (department details, default data, product count, product
         * variants, search results).
         */
        fun openDepartments(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openCheckout(): NavDirections = NavigationRoutes.openCheckout()

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openLocation(): NavDirections = NavigationRoutes.locationHints()

        fun openSettings(): NavDirections = NavigationRoutes.settings()

        fun openFeedback(): NavDirections = NavigationRoutes.openFeedback()

        fun openAbout(): NavDirections = NavigationRoutes.openAbout()

        fun openRegister(): NavDirections = NavigationRoutes.openRegister()

        fun openAccount(): NavDirections = NavigationRoutes.profile()

        fun openTerms(): NavDirections = NavigationRoutes.openTerms()

        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacy()

        fun openRules(): NavDirections = NavigationRoutes.openRules()

        /**
         * NavigationRoutes.news is overloaded and called with four shapes here: type plus base
         * URL, id plus type plus base URL, id alone, and id plus type. The compiler picks the
         * overload from the argument types, so reordering or changing a parameter type can
         * silently select another one.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openNewsArticle(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openSupport(): NavDirections = NavigationRoutes.openSupport()

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)

        /**
         * The price is a Float and goes through as given, without rounding or formatting.
         */
        fun openTransferPayment(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        /**
         * Both booleans lack defaults, so every caller must state whether unaccepted consents log
         * the user out and whether the account is connected.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openTracking(): NavDirections = NavigationRoutes.openTracking()

        fun openOrders(): NavDirections = NavigationRoutes.ordersList()

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * Both payment arguments default to null, so openDotpayPayment("42") forwards ("42", null,
         * null).
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openDotpayPaymentOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * With only an order id, for example openDotpayStatus("42"), the call forwards ("42",
         * null, null, false, false). The two flags are positional in the forwarded call, so
         * swapping fromPayByLink and tPayCancelled here would swap their meaning.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openInsuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        /**
         * Only the URL is required; the title and file name default to null and the tab bar to
         * shown (true).
         */
        fun openDocument(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openRoot(): NavDirections = NavigationRoutes.openRoot()

        fun openHomePage(): NavDirections = NavigationRoutes.openHomePage()

        fun openMainScreen(): NavDirections = NavigationRoutes.openMainScreen()

        /**
         * The biometric prompt is requested by default; pass false to open login without it.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * Unlike openLogin, this takes an OnLoginBackTo target instead of a RedirectTo and targets
         * loginBack. allowRedirectionResult has no default, so each caller chooses it.
         */
        fun openLoginWithCallback(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openInfoDialog(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun openCoupons(): NavDirections = NavigationRoutes.openCoupons()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openProductVideos(productId: String): NavDirections =
            NavigationRoutes.openProductVideos(productId)

        /**
         * The id is wrapped in ProductViewType.Product and sent to the same
         * NavigationRoutes.product as openProductList, but without an event location argument.
         */
        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * listEventLocation defaults to null, so openProductList(viewType) forwards (viewType,
         * null).
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        fun openProductReviews(productId: String): NavDirections = NavigationRoutes.openProductReviews(productId)

        /**
         * This passes null as the comment id and no hot-shot flag; openComment below uses the same
         * target with an explicit id and flag.
         */
        fun openProductComments(productId: String): NavDirections = NavigationRoutes.comments(productId, null)

        /**
         * With only a product id, the call forwards (productId, 0, false, false), so the rating
         * starts at zero and both flags are off.
         */
        fun openAddProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * commentId may be null, which makes this call match openProductComments apart from the
         * explicit isHotShot argument.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openMyComments(): NavDirections = NavigationRoutes.myComments()

        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

        /**
         * The three nullable arguments have no defaults, so callers must pass null explicitly when
         * they have no location, campaign or experience. All five values are forwarded in the
         * declared order.
         */
        fun openProductRecommendations(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections =
            NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId,
            )

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openWebPage(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)

        /**
         * This is the only factory that does not go through NavigationRoutes; it returns the
         * private directions class defined at the end of this class.
         */
        fun openStartDrawer(initialRoute: StartDialogRoute): NavDirections = OpenStartDrawerRouterHost(initialRoute)

        fun openBasket(): NavDirections = NavigationRoutes.openBasket()

        fun openNotifications(): NavDirections = NavigationRoutes.notifications()

        fun openSearch(): NavDirections = NavigationRoutes.openSearch()

        /**
         * The transition data is optional and defaults to null; the query and group id are
         * forwarded as given, and an empty string is passed through like any other value.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * This takes ProductsViewType and targets NavigationRoutes.products, unlike
         * openProductList, which takes ProductViewType and targets product; the names differ by a
         * single letter.
         */
        fun openProductsList(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(viewType)

        fun openFilters(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)

        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)

        fun openDeliveryOptions(): NavDirections = NavigationRoutes.openDeliveryOptions()

        fun openProductOffers(productId: String): NavDirections = NavigationRoutes.openProductOffers(productId)

        fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openNews(newsId: String): NavDirections = NavigationRoutes.news(newsId)

        fun openNewsOfType(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        fun openWishlist(): NavDirections = NavigationRoutes.openWishlist()

        fun openCompare(): NavDirections = NavigationRoutes.comparator()

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

        fun openAvailabilityInfo(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * Boxes are addressed by an Int id, unlike the String ids used by most other factories
         * here.
         */
        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openProductGallery(productId: String): NavDirections = NavigationRoutes.openProductGallery(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)
    }

    /**
     * As a data class, two instances built with equal routes are equal and share a hash code,
     * since equality rests only on initialRoute.
     */
    private data class OpenStartDrawerRouterHost(val initialRoute: StartDialogRoute) : NavDirections {
        /**
         * The navigation library uses this id to find the action or destination in the navigation
         * graph, so it has to exist in the graph that performs the navigation.
         */
        override val actionId: Int = R.id.openStartDrawerRouterHost

        // The route is stored as Parcelable when possible, otherwise as Serializable.
        override val arguments: Bundle
            get() {
                // The getter runs on every read and builds a new Bundle each time, so changing the
                // returned Bundle does not affect later reads.
                val result = Bundle()
                // The check is made on the declared type StartDialogRoute, not on the runtime
                // object, so every instance takes the same branch and the cast that follows
                // matches that check. Parcelable is tested first, so a type implementing both
                // interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(StartDialogRoute::class.java)) {
                    // The value is stored under the key initialRoute, and code that reads the
                    // route back from this Bundle needs the same string.
                    result.putParcelable("initialRoute", this.initialRoute as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StartDialogRoute::class.java)) {
                    result.putSerializable("initialRoute", this.initialRoute as Serializable)
                } else {
                    // When the type implements neither interface, the failure happens when
                    // arguments is read, not when the directions object is created by
                    // openStartDrawer.
                    throw UnsupportedOperationException(
                        StartDialogRoute::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // The returned Bundle holds exactly one entry, the initial route.
                return result
            }
    }
}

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
 * Only the companion is meant to be used; the private constructor stops instances. Every factory
 * except openStartDrawer passes its arguments unchanged to NavigationRoutes, with no checks here.
 */
class StartRoutes private constructor() {

    /**
     * The companion is named Factory, so Kotlin callers write StartRoutes.openX() and Java callers
     * reach it through StartRoutes.Factory.
     */
    companion object Factory {
        fun openContact(): NavDirections = NavigationRoutes.openContact()

        fun openPayments(): NavDirections = NavigationRoutes.openPayments()

        fun openDelivery(): NavDirections = NavigationRoutes.openDelivery()

        fun openHelp(): NavDirections = NavigationRoutes.openHelp()

        fun openStores(): NavDirections = NavigationRoutes.openStores()

        fun openDepartments(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.openDepartments(requestingFragment)

        fun openCheckout(): NavDirections = NavigationRoutes.openCheckout()

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.openAdditionalServices(initialRoute)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)

        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.openDepartmentHours(departmentName, openingHours)

        fun openLocation(): NavDirections = NavigationRoutes.openLocation()

        fun openSettings(): NavDirections = NavigationRoutes.openSettings()

        fun openFeedback(): NavDirections = NavigationRoutes.openFeedback()

        fun openAbout(): NavDirections = NavigationRoutes.openAbout()

        fun openRegister(): NavDirections = NavigationRoutes.openRegister()

        fun openAccount(): NavDirections = NavigationRoutes.openAccount()

        fun openTerms(): NavDirections = NavigationRoutes.openTerms()

        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacy()

        fun openRules(): NavDirections = NavigationRoutes.openRules()

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.openNewsList(newsType, websiteBaseUrl)

        fun openNewsArticle(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.openNewsArticle(newsId, newsType, websiteBaseUrl)

        fun openSupport(): NavDirections = NavigationRoutes.openSupport()

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.openCategories(screenContent)

        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.openCategory(categoryId)

        fun openTransferPayment(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections = NavigationRoutes.openTransferPayment(orderPrice, orderTransferTitle)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections =
            NavigationRoutes.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openTracking(): NavDirections = NavigationRoutes.openTracking()

        fun openOrders(): NavDirections = NavigationRoutes.openOrders()

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.openOrderDetails(orderId, orderNumber)

        /**
         * Both payment values default to null, so a caller with only an order id gets directions
         * carrying neither options nor status.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections =
            NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openDotpayPaymentOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections =
            NavigationRoutes.openDotpayPaymentOptions(options, dotpayRequestTarget)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.openBlikPayment(orderId, initialRoute)

        /**
         * The defaults declared here apply to every caller that omits them: no status, no request
         * type, and both flags false.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections =
            NavigationRoutes.openDotpayStatus(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * The warranty length is passed through unchecked, so zero or a negative value reaches the
         * destination as given.
         */
        fun openInsuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.openInsuranceDocument(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        /**
         * The tab bar is shown unless a caller passes false explicitly; title and fileName stay
         * null when omitted.
         */
        fun openDocument(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections =
            NavigationRoutes.openDocument(url, title, fileName, showTabBar)

        fun openRoot(): NavDirections = NavigationRoutes.openRoot()

        fun openHomePage(): NavDirections = NavigationRoutes.openHomePage()

        fun openMainScreen(): NavDirections = NavigationRoutes.openMainScreen()

        /**
         * The biometric prompt is requested by default, so a flow that must not show it has to
         * pass false.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections =
            NavigationRoutes.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        fun openLoginWithCallback(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections =
            NavigationRoutes.openLoginWithCallback(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openInfoDialog(description: String, name: String): NavDirections =
            NavigationRoutes.openInfoDialog(description, name)

        fun openCoupons(): NavDirections = NavigationRoutes.openCoupons()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.openDefaultDataDialog(initialRoute)

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections =
            NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.openProductPhotos(productId, initialPhotoUrl)

        fun openProductVideos(productId: String): NavDirections =
            NavigationRoutes.openProductVideos(productId)

        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.openProductDetails(productId)

        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.openProductList(viewType, listEventLocation)

        fun openProductReviews(productId: String): NavDirections = NavigationRoutes.openProductReviews(productId)

        fun openProductComments(productId: String): NavDirections = NavigationRoutes.openProductComments(productId)

        /**
         * With no rating given, defaultRating is 0 and both flags are false.
         */
        fun openAddProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.openAddProductComment(productId, defaultRating, withCode, fromMyComments)

        /**
         * A null commentId is forwarded as null; nothing here turns it into an empty string.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.openComment(productId, commentId, isHotShot)

        fun openMyComments(): NavDirections = NavigationRoutes.openMyComments()

        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.openProductPromotion(productId, promotionCoupon)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.openSendEmailRecommendations(data)

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.openProductCount(productData, requestingFragment)

        fun openProductRecommendations(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections =
            NavigationRoutes.openProductRecommendations(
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
            NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openWebPage(initParams: WebModelInitParams): NavDirections = NavigationRoutes.openWebPage(initParams)

        /**
         * This is the only factory that builds its directions here instead of delegating to
         * NavigationRoutes. The route is held as is and only written into a Bundle when arguments
         * is read.
         */
        fun openStartDrawer(initialRoute: StartDialogRoute): NavDirections = OpenStartDrawerRouterHost(initialRoute)

        fun openBasket(): NavDirections = NavigationRoutes.openBasket()

        fun openNotifications(): NavDirections = NavigationRoutes.openNotifications()

        fun openSearch(): NavDirections = NavigationRoutes.openSearch()

        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        fun openProductsList(viewType: ProductsViewType): NavDirections = NavigationRoutes.openProductsList(viewType)

        fun openFilters(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.openFilters(initialRoute)

        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.openShoppingList(shoppingListId)

        fun openDeliveryOptions(): NavDirections = NavigationRoutes.openDeliveryOptions()

        fun openProductOffers(productId: String): NavDirections = NavigationRoutes.openProductOffers(productId)

        fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openNews(newsId: String): NavDirections = NavigationRoutes.openNews(newsId)

        fun openNewsOfType(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.openNewsOfType(newsId, newsType)

        fun openWishlist(): NavDirections = NavigationRoutes.openWishlist()

        fun openCompare(): NavDirections = NavigationRoutes.openCompare()

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.openShoppingListsDialog(initialRoute)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.openPhoto(photoUrl)

        fun openAvailabilityInfo(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections =
            NavigationRoutes.openAvailabilityInfo(productId, availabilityText, availabilityTooltip)

        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.openBox(initialBoxId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.openInstallmentDialog(initialRoute)

        fun openProductGallery(productId: String): NavDirections = NavigationRoutes.openProductGallery(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)
    }

    /**
     * Being a data class, two instances with equal routes compare equal. Being private, it can
     * only be created through openStartDrawer.
     */
    private data class OpenStartDrawerRouterHost(val initialRoute: StartDialogRoute) : NavDirections {
        /**
         * The navigation graph must make this id reachable from the current destination. Otherwise
         * the Navigation library rejects the navigate call with an IllegalArgumentException.
         */
        override val actionId: Int = R.id.openStartDrawerRouterHost

        // The route is stored as Parcelable when possible, otherwise as Serializable.
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing a returned Bundle never affects
                // later reads.
                val result = Bundle()
                // The test is on the declared type StartDialogRoute, not on the runtime class of
                // initialRoute. The branch is therefore the same for every instance, and the casts
                // below cannot fail. Parcelable is tried first, so a type that implements both
                // interfaces is always written with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(StartDialogRoute::class.java)) {
                    // The receiving destination must read the same "initialRoute" key with the
                    // matching getter. A Parcelable written here cannot be read back with
                    // getSerializable.
                    result.putParcelable("initialRoute", this.initialRoute as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StartDialogRoute::class.java)) {
                    // Enum types reach this branch, because every Kotlin enum extends
                    // java.lang.Enum, which implements Serializable.
                    result.putSerializable("initialRoute", this.initialRoute as Serializable)
                } else {
                    // This throws each time arguments is read, not when openStartDrawer builds the
                    // directions. The failure therefore surfaces at navigation time. With the
                    // checks fixed on the declared type, it fires for every route or for none.
                    throw UnsupportedOperationException(
                        StartDialogRoute::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // The Bundle holds only the route; actionId is carried separately by
                // NavDirections.
                return result
            }
    }
}

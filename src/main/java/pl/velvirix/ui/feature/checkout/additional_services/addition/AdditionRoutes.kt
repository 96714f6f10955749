package pl.velvirix.ui.feature.checkout.additional_services.addition

import android.os.Bundle
import androidx.navigation.NavDirections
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
import pl.velvirix.lib_ui_common.virtual_assistant.SendEmailRecommendationsData
import pl.velvirix.ui.feature.checkout.additional_services.AdditionalServicesRoute
import pl.velvirix.ui.feature.default_data.dialogs.DefaultDataRoute
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductData

/**
 * The constructor is private and nothing here creates an instance, so the class is only a holder
 * for the companion's route functions.
 */
class AdditionRoutes private constructor() {

    // Only the addition details route is local; every other route comes from the global graph.
    companion object RoutesFactory {
        /**
         * The declared return type is NavDirections because OpenAdditionFeatureDetails is private and cannot
         * appear in a public signature. The tooltip is stored as given, including an empty string.
         */
        fun openAdditionFeatureDetails(tooltip: String): NavDirections =
            OpenAdditionFeatureDetails(tooltip)

        /**
         * Each forwarding function infers its return type from the matching
         * NavigationRoutes.factory call, so a change of type there changes it here with no edit to
         * this file.
         */
        fun openWelcome() =
            NavigationRoutes.factory.openWelcome()

        fun openFavourites() =
            NavigationRoutes.factory.openFavourites()

        fun openBasket() =
            NavigationRoutes.factory.openBasket()

        /**
         * Every argument is forwarded explicitly, so any default declared on the factory side is
         * never used from here. The defaults in this signature are the ones that take effect.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) = NavigationRoutes.factory.openSearchResults(
            query,
            groupId,
            requestingFragment,
            searchInputTransitionData,
        )

        /**
         * Both parameters are String and are passed by position, so swapping description and name
         * still compiles but shows the wrong text.
         */
        fun openDescription(description: String, name: String) =
            NavigationRoutes.factory.openDescription(description, name)

        fun openFilter(initialRoute: FilterRoutes) =
            NavigationRoutes.factory.openFilter(initialRoute)

        fun openEmailRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes.factory.openEmailRecommendations(data)

        fun openOrders() =
            NavigationRoutes.factory.openOrders()

        fun openProfile() =
            NavigationRoutes.factory.openProfile()

        fun openAccount() =
            NavigationRoutes.factory.openAccount()

        fun openShoppingList(shoppingListId: String) =
            NavigationRoutes.factory.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.factory.openInstallmentDialog(initialRoute)

        fun openNotifications() =
            NavigationRoutes.factory.openNotifications()

        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ) = NavigationRoutes.factory.openInsurance(
            insuranceVariant,
            documentLink,
            producerWarrantyLengthMonths,
        )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

        fun openCart() =
            NavigationRoutes.factory.openCart()

        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ) = NavigationRoutes.factory.openDotpayPayment(
            orderId,
            dotpayPaymentOptions,
            dotpayPaymentStatus,
        )

        fun openCheckoutSummary() =
            NavigationRoutes.factory.openCheckoutSummary()

        /**
         * Callers that leave out showBiometricPrompt get true. This value is passed on even if the
         * factory's own default differs.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ) = NavigationRoutes.factory.openLoginRedirect(
            redirectTo,
            loginTrigger,
            showBiometricPrompt,
        )

        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String) =
            NavigationRoutes.factory.openOrderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String) =
            NavigationRoutes.factory.openCategory(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ) = NavigationRoutes.factory.openMissingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected,
        )

        fun openWebPage(initParams: WebModelInitParams) =
            NavigationRoutes.factory.openWebPage(initParams)

        fun openSettings() =
            NavigationRoutes.factory.openSettings()

        fun openHelp() =
            NavigationRoutes.factory.openHelp()

        fun openNews(newsId: String) =
            NavigationRoutes.factory.openNews(newsId)

        fun openNewsOfType(newsId: String, newsType: NewsType) =
            NavigationRoutes.factory.openNewsOfType(newsId, newsType)

        /**
         * newsId and websiteBaseUrl are both String and are forwarded by position. Keep the order
         * aligned with the factory's signature.
         */
        fun openNewsWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.factory.openNewsWithBaseUrl(newsId, newsType, websiteBaseUrl)

        fun openNewsListWeb(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.factory.openNewsListWeb(newsType, websiteBaseUrl)

        fun openTerms() =
            NavigationRoutes.factory.openTerms()

        fun openPrivacy() =
            NavigationRoutes.factory.openPrivacy()

        fun openRegulations() =
            NavigationRoutes.factory.openRegulations()

        fun openBox(initialBoxId: Int) =
            NavigationRoutes.factory.openBox(initialBoxId)

        /**
         * The defaults here are passed on as explicit values: null status, null request type, and
         * both flags false. A call that gives only orderId therefore sends exactly these.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ) = NavigationRoutes.factory.openDotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled,
        )

        /**
         * orderId and orderNumber are both String, so mixing them up compiles without warning.
         */
        fun openOrderNumber(orderId: String, orderNumber: String) =
            NavigationRoutes.factory.openOrderNumber(orderId, orderNumber)

        fun openAbout() =
            NavigationRoutes.factory.openAbout()

        fun openRecommendations() =
            NavigationRoutes.factory.openRecommendations()

        fun openHelpCenter() =
            NavigationRoutes.factory.openHelpCenter()

        /**
         * title and fileName default to null and showTabBar to true. All four values are sent
         * every time, so these defaults replace any defaults on the factory side.
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ) = NavigationRoutes.factory.openWebDocument(url, title, fileName, showTabBar)

        /**
         * defaultRating defaults to 0 and both flags to false. The 0 is forwarded as an actual
         * value, not left out.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ) = NavigationRoutes.factory.openProductReview(
            productId,
            defaultRating,
            withCode,
            fromMyComments,
        )

        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            NavigationRoutes.factory.openProductList(viewType, listEventLocation)

        fun openProductPromotion(productId: String, promotionCoupon: String?) =
            NavigationRoutes.factory.openProductPromotion(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = NavigationRoutes.factory.openProductQuestion(
            productBasicData,
            questionData,
            questionProductId,
            forHotShot,
        )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes.factory.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ) = NavigationRoutes.factory.openAskOrAnswer(
            viewType,
            productBasicData,
            questionProductId,
        )

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)

        /**
         * All three parameters are String and are forwarded by position. Their order must match
         * the factory's parameter order.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ) = NavigationRoutes.factory.openProductAvailability(
            productId,
            availabilityText,
            availabilityTooltip,
        )

        fun openMenu() =
            NavigationRoutes.factory.openMenu()

        fun openProductDetails(productId: String) =
            NavigationRoutes.factory.openProductDetails(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ) = NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

        fun openProductComments(productId: String) =
            NavigationRoutes.factory.openProductComments(productId)

        fun openCategories(screenContent: CategoriesScreenContent) =
            NavigationRoutes.factory.openCategories(screenContent)

        fun openHotShotComment(productId: String, commentId: String?, isHotShot: Boolean = false) =
            NavigationRoutes.factory.openHotShotComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) =
            NavigationRoutes.factory.openPhoto(photoUrl)

        fun openMain() =
            NavigationRoutes.factory.openMain()

        fun openProductPhoto(productId: String, initialPhotoUrl: String) =
            NavigationRoutes.factory.openProductPhoto(productId, initialPhotoUrl)

        fun openSearch() =
            NavigationRoutes.factory.openSearch()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ) = NavigationRoutes.factory.openProductCount(productData, requestingFragment)

        fun openCatalog() =
            NavigationRoutes.factory.openCatalog()

        fun openProductSpecs(productId: String) =
            NavigationRoutes.factory.openProductSpecs(productId)

        fun openWishlist() =
            NavigationRoutes.factory.openWishlist()

        fun openProductReviews(productId: String) =
            NavigationRoutes.factory.openProductReviews(productId)

        fun openCompare() =
            NavigationRoutes.factory.openCompare()

        fun openProductStock(productId: String) =
            NavigationRoutes.factory.openProductStock(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ) = NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

        fun openSupport() =
            NavigationRoutes.factory.openSupport()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

        /**
         * listEventLocation, campaignId and experienceId are nullable but have no defaults, so
         * callers must pass null explicitly when a value is absent.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ) = NavigationRoutes.factory.openProductInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId,
        )

        fun openDeals() =
            NavigationRoutes.factory.openDeals()

        fun openProductPrice(productId: String) =
            NavigationRoutes.factory.openProductPrice(productId)

        fun openLatest() =
            NavigationRoutes.factory.openLatest()

        fun openProductGallery(productId: String) =
            NavigationRoutes.factory.openProductGallery(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ) = NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) = NavigationRoutes.factory.openProductVariants(
            initialRouteData,
            requestingFragment,
        )

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.factory.openDepartmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType) =
            NavigationRoutes.factory.openProductsView(viewType)

        /**
         * departmentName and openingHours are both String and positional, so swapping them
         * compiles.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String) =
            NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)

        fun openStores() =
            NavigationRoutes.factory.openStores()

        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ) = NavigationRoutes.factory.openDotpayTarget(options, dotpayRequestTarget)

        fun openLogin() =
            NavigationRoutes.factory.openLogin()

        fun openRegistration() =
            NavigationRoutes.factory.openRegistration()

        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) = NavigationRoutes.factory.openLoginBack(
            onLoginBackTo,
            loginTrigger,
            allowRedirectionResult,
        )
    }

    /**
     * As a data class, two instances with the same tooltip are equal and share a hash code. It is
     * private, so callers only ever see it through openAdditionFeatureDetails.
     */
    private data class OpenAdditionFeatureDetails(
        val tooltip: String,
    ) : NavDirections {
        /**
         * This is the generated resource id, so renaming or removing that id in the navigation
         * resources breaks compilation here rather than failing at runtime.
         */
        override fun b() = R.id.openAdditionFeatureDetails
        /**
         * A new Bundle is built on each call, so changing the returned bundle does not affect
         * later calls or the stored tooltip.
         */
        override fun a() = Bundle().apply {
            // The key is a plain string literal with no compile-time link to the receiving side.
            // Renaming it on only one side still compiles, but the tooltip is then not found under
            // the expected key.
            putString("tooltip", tooltip)
        }
    }
}

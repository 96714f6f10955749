/*
 * Gathers the destinations that the checkout's additional-services addition screen can open behind
 * one companion factory, with no state kept between calls. Callers ask the companion for a route
 * and pass the result to navigation. Most methods forward their arguments unchanged and in the
 * same order to the matching NavigationRoutes builder, so the result is whatever that builder
 * returns. The addition details route is the only one built here: a private data class that puts
 * its tooltip into a Bundle. Several methods are aliases that return the same global route.
 */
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
 * The private constructor means the class itself can never be instantiated, so every route is
 * reached through the companion, either as AdditionRoutes.openX() or through the RoutesFactory
 * name.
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
         * openWelcome, openRecommendations and openLatest all return
         * NavigationRoutes.openHomePage(), so the three lead to the same destination. Redirecting
         * one of them does not affect the other two.
         */
        fun openWelcome() =
            NavigationRoutes.openHomePage()

        /**
         * Same target as openWishlist further down, since both call
         * NavigationRoutes.openWishlist().
         */
        fun openFavourites() =
            NavigationRoutes.openWishlist()

        /**
         * openBasket and openCart both return NavigationRoutes.openBasket().
         */
        fun openBasket() =
            NavigationRoutes.openBasket()

        /**
         * searchInputTransitionData defaults to null, so callers may omit it. The four values are
         * passed by position, so their order must match the search builder's parameters.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) = NavigationRoutes.search(
            query,
            groupId,
            requestingFragment,
            searchInputTransitionData,
        )

        /**
         * The parameter order here, description first and then name, is the same order passed to
         * descriptionDialog. Swapping the two at a call site compiles, because both are Strings,
         * but shows the wrong text.
         */
        fun openDescription(description: String, name: String) =
            NavigationRoutes.descriptionDialog(description, name)

        fun openFilter(initialRoute: FilterRoutes) =
            NavigationRoutes.filter(initialRoute)

        fun openEmailRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes.emailRecommendations(data)

        fun openOrders() =
            NavigationRoutes.ordersList()

        /**
         * openProfile and openAccount both return NavigationRoutes.profile() and give identical
         * routes.
         */
        fun openProfile() =
            NavigationRoutes.profile()

        fun openAccount() =
            NavigationRoutes.profile()

        fun openShoppingList(shoppingListId: String) =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openNotifications() =
            NavigationRoutes.notifications()

        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ) = NavigationRoutes.insurance(
            insuranceVariant,
            documentLink,
            producerWarrantyLengthMonths,
        )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openCart() =
            NavigationRoutes.openBasket()

        /**
         * Only orderId is required. Both payment arguments default to null and are forwarded even
         * when null.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ) = NavigationRoutes.dotpayPayment(
            orderId,
            dotpayPaymentOptions,
            dotpayPaymentStatus,
        )

        fun openCheckoutSummary() =
            NavigationRoutes.openCheckout()

        /**
         * showBiometricPrompt defaults to true, so a caller that wants no biometric prompt must
         * pass false explicitly.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ) = NavigationRoutes.login(
            redirectTo,
            loginTrigger,
            showBiometricPrompt,
        )

        /**
         * The price is forwarded as a Float with no rounding or formatting here.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String) =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String) =
            NavigationRoutes.category(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ) = NavigationRoutes.missingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected,
        )

        fun openWebPage(initParams: WebModelInitParams) =
            NavigationRoutes.webModel(initParams)

        fun openSettings() =
            NavigationRoutes.settings()

        /**
         * openHelp and openHelpCenter both return NavigationRoutes.openHelp().
         */
        fun openHelp() =
            NavigationRoutes.openHelp()

        /**
         * This method and the three below all call overloads of NavigationRoutes.news, told apart
         * only by argument count and types. Each passes on exactly what it receives, so
         * openNews("7") uses the one-argument overload. openNewsListWeb is the only one without a
         * news id.
         */
        fun openNews(newsId: String) =
            NavigationRoutes.news(newsId)

        fun openNewsOfType(newsId: String, newsType: NewsType) =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNewsListWeb(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        /**
         * openTerms and openRegulations both return NavigationRoutes.openTermsOfService().
         */
        fun openTerms() =
            NavigationRoutes.openTermsOfService()

        fun openPrivacy() =
            NavigationRoutes.openPrivacyPolicy()

        fun openRegulations() =
            NavigationRoutes.openTermsOfService()

        /**
         * The box id is an Int and goes through without checks, so the caller must supply a valid
         * id.
         */
        fun openBox(initialBoxId: Int) =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * Apart from orderId, every argument has a default. For example, openDotpayRequest("42")
         * forwards ("42", null, null, false, false) to dotpayRequest.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ) = NavigationRoutes.dotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled,
        )

        fun openOrderNumber(orderId: String, orderNumber: String) =
            NavigationRoutes.order(orderId, orderNumber)

        fun openAbout() =
            NavigationRoutes.openAbout()

        fun openRecommendations() =
            NavigationRoutes.openHomePage()

        fun openHelpCenter() =
            NavigationRoutes.openHelp()

        /**
         * title and fileName default to null and showTabBar to true. openWebDocument(url)
         * therefore forwards (url, null, null, true).
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ) = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * With only a product id, openProductReview("p1") forwards ("p1", 0, false, false). A
         * defaultRating of 0 is passed as is and is not replaced here.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ) = NavigationRoutes.productEvaluation(
            productId,
            defaultRating,
            withCode,
            fromMyComments,
        )

        /**
         * listEventLocation defaults to null and is forwarded as null when omitted.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable and is passed on as is, null included.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?) =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * All four arguments are required. questionProductId is a separate String from any id
         * inside productBasicData and is forwarded on its own.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = NavigationRoutes.productQuestion(
            productBasicData,
            questionData,
            questionProductId,
            forHotShot,
        )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ) = NavigationRoutes.askOrAnswer(
            viewType,
            productBasicData,
            questionProductId,
        )

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * The three Strings share one type, so their order (id, text, tooltip) must match at each
         * call site. The compiler cannot catch a swap.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ) = NavigationRoutes.productAvailability(
            productId,
            availabilityText,
            availabilityTooltip,
        )

        fun openMenu() =
            NavigationRoutes.openMainMenu()

        /**
         * Wraps the id in ProductViewType.Product and uses the same product builder as
         * openProductList. openProductPrice builds an identical route, so for the same id the two
         * return equal results.
         */
        fun openProductDetails(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ) = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * openProductComments and openProductReviews both call NavigationRoutes.openProductReviews
         * with the product id.
         */
        fun openProductComments(productId: String) =
            NavigationRoutes.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent) =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId may be null, and isHotShot defaults to false. All three are forwarded in this
         * order to comments.
         */
        fun openHotShotComment(productId: String, commentId: String?, isHotShot: Boolean = false) =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) =
            NavigationRoutes.photo(photoUrl)

        fun openMain() =
            NavigationRoutes.openMainScreen()

        fun openProductPhoto(productId: String, initialPhotoUrl: String) =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openSearch() =
            NavigationRoutes.openSearch()

        /**
         * The requestingFragment value is passed together with the product data, so the count
         * builder receives both.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ) = NavigationRoutes.productCount(productData, requestingFragment)

        fun openCatalog() =
            NavigationRoutes.group()

        fun openProductSpecs(productId: String) =
            NavigationRoutes.openProductSpecs(productId)

        fun openWishlist() =
            NavigationRoutes.openWishlist()

        fun openProductReviews(productId: String) =
            NavigationRoutes.openProductReviews(productId)

        fun openCompare() =
            NavigationRoutes.comparator()

        /**
         * The product id is forwarded to productAvailabilityInDepartments. No other data goes with
         * it.
         */
        fun openProductStock(productId: String) =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        /**
         * Both arguments are required and keep this order when passed to defaultData.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ) = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openSupport() =
            NavigationRoutes.openSupport()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * listEventLocation, campaignId and experienceId are nullable but have no defaults, so
         * every caller must state them, even as null.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ) = NavigationRoutes.productInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId,
        )

        fun openDeals() =
            NavigationRoutes.promotions()

        /**
         * Builds the same route as openProductDetails for a given id.
         */
        fun openProductPrice(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openLatest() =
            NavigationRoutes.openHomePage()

        fun openProductGallery(productId: String) =
            NavigationRoutes.openProductGallery(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ) = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * The nested Data type of ProductVariantsRoutes.ProductVariants is forwarded as given,
         * along with the requesting fragment.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) = NavigationRoutes.productVariants(
            initialRouteData,
            requestingFragment,
        )

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType) =
            NavigationRoutes.products(viewType)

        /**
         * Both values are plain Strings passed on unchanged. The opening hours arrive here already
         * as text.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String) =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openStores() =
            NavigationRoutes.openStores()

        /**
         * Both arguments are required. Unlike openDotpayPayment, the options here are not
         * nullable.
         */
        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ) = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openLogin() =
            NavigationRoutes.openRegister()

        fun openRegistration() =
            NavigationRoutes.openRegister()

        /**
         * All three arguments are required. allowRedirectionResult has no default, unlike the
         * flags on openLoginRedirect.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) = NavigationRoutes.loginBack(
            onLoginBackTo,
            loginTrigger,
            allowRedirectionResult,
        )
    }

    /**
     * Being a data class, two instances with the same tooltip are equal. Two routes built from the
     * same text therefore compare equal.
     */
    private data class OpenAdditionFeatureDetails(
        val tooltip: String,
    ) : NavDirections {
        /**
         * Returns the fixed resource id R.id.openAdditionFeatureDetails, so every instance reports
         * the same id whatever its tooltip.
         */
        override fun b() = R.id.openAdditionFeatureDetails
        /**
         * Each call creates a new Bundle, so a caller that changes the returned Bundle does not
         * affect later calls.
         */
        override fun a() = Bundle().apply {
            // The key "tooltip" must match the key the receiving screen reads. Renaming it on only
            // one side compiles, but the value is silently lost at runtime.
            putString("tooltip", tooltip)
        }
    }
}

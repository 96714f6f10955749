/*
 * Turns navigation requests from this package into NavDirections values built by NavigationRoutes.
 * The private constructor rules out instances, so callers reach the functions only through the
 * companion object. The functions keep no state and can be called in any order. Most of them pass
 * their arguments straight through, in the same order, and return whatever NavigationRoutes
 * builds; performing the navigation is left to the caller. Several differently named functions
 * resolve to the same route, so retargeting one of them leaves its aliases unchanged.
 */
package pl.velvirix.feature.product.availability.departments

import androidx.navigation.NavDirections
import pl.velvirix.NavigationRoutes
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

// Delegates every navigation request to the app-wide NavigationRoutes.
class DepartmentsNavigation private constructor() {

    /**
     * Holds every entry point as a stateless function, so call sites write
     * DepartmentsNavigation.openX() without creating an object.
     */
    companion object {

        /**
         * Home maps to the main screen route, not to the main menu route that openBrands returns.
         */
        fun openHome(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * Returns the same specs route as openProductSpecs, since both forward productId to
         * NavigationRoutes.openProductSpecs.
         */
        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * All five arguments are forwarded by position, so their order must match
         * NavigationRoutes.productInBox. campaignId and experienceId are both String?, so swapping
         * them would still compile. The nullable location and ids are forwarded as null when
         * absent.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        /**
         * initialBoxId is forwarded to boxById as it is; no check on the id happens here.
         */
        fun openBoxes(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.boxWarning(
                requestOrigin,
                requestTarget
            )

        /**
         * showBiometricPrompt defaults to true, so callers that omit it forward true; pass false
         * explicitly to change it.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.login(
                redirectTo,
                loginTrigger,
                showBiometricPrompt
            )

        /**
         * Fixes the view type to LastWatched, giving the same result as
         * openProductsView(ProductsViewType.LastWatched).
         */
        fun openRecentlyViewed(): NavDirections =
            NavigationRoutes.products(ProductsViewType.LastWatched)

        fun openWishlist(): NavDirections =
            NavigationRoutes.openWishlist()

        /**
         * The dialog opens at the given initialRoute. openBlikPayment, openDefaultDataDialog,
         * openAdditionalServices, openInstallmentDialog and openFilters follow the same pattern.
         */
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        /**
         * Maps to the product description route, not to the specs route used by openProductSpecs.
         */
        fun openProductTips(productId: String): NavDirections =
            NavigationRoutes.openProductDescription(productId)

        /**
         * Shares NavigationRoutes.openHelp() with openHelpCenter.
         */
        fun openFaq(): NavDirections =
            NavigationRoutes.openHelp()

        fun openProductGallery(productId: String): NavDirections =
            NavigationRoutes.openProductGallery(productId)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(
                productId,
                initialPhotoUrl
            )

        fun sendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        /**
         * openProfile, openAccount and openLogout all return NavigationRoutes.profile(), so all
         * three lead to the same destination.
         */
        fun openProfile(): NavDirections =
            NavigationRoutes.profile()

        /**
         * Alias of openProfile; editing one does not change the other.
         */
        fun openAccount(): NavDirections =
            NavigationRoutes.profile()

        fun openOrderTracking(): NavDirections =
            NavigationRoutes.openTracking()

        fun openOrderHistory(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * orderId and orderNumber are both Strings passed by position, so swapping them would
         * still compile.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(
                orderId,
                orderNumber
            )

        /**
         * Both Boolean flags are passed by position, so swapping logoutOnUnacceptedConsents and
         * accountConnected would still compile.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            NavigationRoutes.missingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )

        /**
         * searchInputTransitionData defaults to null, so calls that omit it forward null to the
         * search route.
         */
        fun openSearchProducts(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.search(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavigationRoutes.departmentDetails(
                departmentId,
                requestingFragment
            )

        fun openProductsView(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        fun openCart(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * Wraps productId in ProductViewType.Product and passes no list event location. openShare
         * builds the same value.
         */
        fun openProductQuestions(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * All four arguments are forwarded by position to productQuestion, with questionProductId
         * kept separate from productBasicData.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.askOrAnswer(
                viewType,
                productBasicData,
                questionProductId
            )

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections =
            NavigationRoutes.productCount(
                productData,
                requestingFragment
            )

        /**
         * Returns the main menu route rather than a dedicated brands route.
         */
        fun openBrands(): NavDirections =
            NavigationRoutes.openMainMenu()

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * orderPrice is forwarded as a Float as it is; no rounding or formatting happens here.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(
                orderPrice,
                orderTransferTitle
            )

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * openGiftCards and openDiscounts both map to NavigationRoutes.openCoupons().
         */
        fun openGiftCards(): NavDirections =
            NavigationRoutes.openCoupons()

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.defaultData(
                defaultDataType,
                requestingFragment
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        fun openPaymentMethods(): NavDirections =
            NavigationRoutes.openPayments()

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openDiscounts(): NavDirections =
            NavigationRoutes.openCoupons()

        fun openPromotionCoupon(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(
                productId,
                promotionCoupon
            )

        fun openPromotions(): NavDirections =
            NavigationRoutes.promotions()

        fun openLoyaltyProgram(): NavDirections =
            NavigationRoutes.openLoyaltyProgram()

        /**
         * Only orderId is required. Omitted arguments forward null for status and request type and
         * false for both flags, so openDotpayRequest("id") forwards ("id", null, null, false,
         * false).
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.dotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )

        /**
         * Follows the same defaults as openDotpayRequest: omitted options and status are forwarded
         * as null.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.dotpayPayment(
                orderId,
                dotpayPaymentOptions,
                dotpayPaymentStatus
            )

        /**
         * Unlike the other Dotpay helpers, options is non-null here and has no default.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.dotpayTarget(
                options,
                dotpayRequestTarget
            )

        /**
         * defaultRating defaults to 0 and both flags to false. The rating is forwarded without a
         * range check, so any Int reaches productEvaluation.
         */
        fun openProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.productEvaluation(
                productId,
                defaultRating,
                withCode,
                fromMyComments
            )

        /**
         * Returns the profile route, the same value as openProfile and openAccount.
         */
        fun openLogout(): NavDirections =
            NavigationRoutes.profile()

        fun openSettings(): NavDirections =
            NavigationRoutes.settings()

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        /**
         * Only url is required. title and fileName default to null and showTabBar defaults to
         * true.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.webPage(
                url,
                title,
                fileName,
                showTabBar
            )

        fun showDescriptionDialog(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        /**
         * The four news functions pick NavigationRoutes.news overloads by argument count and type:
         * (newsType, url), (newsId, newsType, url), (newsId) and (newsId, newsType).
         */
        fun openNewsSection(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openNewsWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(
                newsId,
                newsType,
                websiteBaseUrl
            )

        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        fun openNews(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(
                newsId,
                newsType
            )

        /**
         * commentId is nullable and forwarded as it is; isHotShot defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.comments(
                productId,
                commentId,
                isHotShot
            )

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        /**
         * openReviews and openMyComments both return NavigationRoutes.myComments().
         */
        fun openReviews(): NavDirections =
            NavigationRoutes.myComments()

        fun openSupport(): NavDirections =
            NavigationRoutes.openSupport()

        fun openContact(): NavDirections =
            NavigationRoutes.contact()

        /**
         * Same route as openFaq.
         */
        fun openHelpCenter(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * The three String arguments are passed by position, so their order must match
         * productAvailability; a swap would still compile.
         */
        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections =
            NavigationRoutes.productAvailability(
                productId,
                availabilityText,
                availabilityTooltip
            )

        fun openStores(): NavDirections =
            NavigationRoutes.openStores()

        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections =
            NavigationRoutes.productVariants(
                initialRouteData,
                requestingFragment
            )

        fun openTermsOfService(): NavDirections =
            NavigationRoutes.openTermsOfService()

        fun openPrivacyPolicy(): NavDirections =
            NavigationRoutes.openPrivacyPolicy()

        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections =
            NavigationRoutes.loginBack(
                onLoginBackTo,
                loginTrigger,
                allowRedirectionResult
            )

        fun openWebModel(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        /**
         * Returns the product route for productId, the same value as openProductQuestions.
         */
        fun openShare(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Both Strings are passed by position to departmentHours, so the name must come before the
         * hours.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(
                departmentName,
                openingHours
            )

        fun openAbout(): NavDirections =
            NavigationRoutes.openAbout()

        fun openComparison(): NavDirections =
            NavigationRoutes.comparator()

        fun openMyComments(): NavDirections =
            NavigationRoutes.myComments()

        fun openNewsletter(): NavDirections =
            NavigationRoutes.openNewsletterDescriptionDialog()

        fun openFilters(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        /**
         * producerWarrantyLengthMonths is forwarded unchanged; no check on zero or negative values
         * happens here.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            NavigationRoutes.insurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )

        /**
         * listEventLocation defaults to null. The other product-route helpers call
         * NavigationRoutes.product directly and pass no location.
         */
        fun openProductView(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)
    }
}

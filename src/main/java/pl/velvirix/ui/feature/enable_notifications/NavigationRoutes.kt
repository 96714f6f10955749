/*
 * Wraps the app-level pl.velvirix.NavigationRoutes in a companion of one-line forwarding
 * functions, so code in this package asks for destinations by feature-facing names. Each function
 * hands its arguments to one app-level builder in the same order and returns that builder's
 * result, keeping no state and checking no input. Several names share a builder: four open the
 * home page, three open profile, three open shopping lists, and contact, help, terms, product
 * specs and productShipments each serve two. Retargeting one name therefore leaves its siblings
 * pointing where they were. The private constructor leaves the companion as the only entry point.
 */
package pl.velvirix.ui.feature.enable_notifications

import pl.velvirix.NavGraphDirections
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

// Every route delegates to the app-wide navigation graph directions.
class NavigationRoutes private constructor() {

    companion object Companion {

        /**
         * Builds the same home-page destination as openHomeSection, openBlogSection and
         * openStartPage.
         */
        fun openMainScreen() = pl.velvirix.NavigationRoutes.openHomePage()

        /**
         * Only searchInputTransitionData has a default (null), so callers without an input
         * transition can omit it; the other three values are required.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) = pl.velvirix.NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        fun openDescriptionDialog(
            description: String,
            name: String,
        ) = pl.velvirix.NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes) = pl.velvirix.NavigationRoutes.filter(initialRoute)

        fun openSendRecommendationsEmail(data: SendEmailRecommendationsData) =
            pl.velvirix.NavigationRoutes.emailRecommendations(data)

        /**
         * Forwards to openHomePage exactly like openMainScreen; retargeting this one leaves
         * openMainScreen unchanged.
         */
        fun openHomeSection() = pl.velvirix.NavigationRoutes.openHomePage()

        fun openCartSection() = pl.velvirix.NavigationRoutes.openBasket()

        /**
         * Builds the profile destination, which openLoyaltySection and openLogoutSection also
         * resolve to.
         */
        fun openAccountSection() = pl.velvirix.NavigationRoutes.profile()

        /**
         * Opens one list by its id, whereas the favorites, wishlist and recently viewed entries
         * open the lists overview.
         */
        fun openShoppingListById(shoppingListId: String) = pl.velvirix.NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            pl.velvirix.NavigationRoutes.installmentDialog(initialRoute)

        fun openOrdersSection() = pl.velvirix.NavigationRoutes.ordersList()

        /**
         * producerWarrantyLengthMonths is forwarded with no range check, so 24 reaches the
         * insurance screen as 24 and 0 or a negative value passes through too.
         */
        fun openInsuranceInfo(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ) = pl.velvirix.NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            pl.velvirix.NavigationRoutes.shoppingListsDialog(initialRoute)

        /**
         * Builds shoppingLists with no list selected, the same destination as openWishlistSection
         * and openRecentlyViewedSection.
         */
        fun openFavoritesSection() = pl.velvirix.NavigationRoutes.shoppingLists()

        /**
         * Both payment options and status default to null, so openDotpayPayment(orderId) forwards
         * (orderId, null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ) = pl.velvirix.NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openNotificationsSection() = pl.velvirix.NavigationRoutes.notifications()

        /**
         * showBiometricPrompt defaults to true; passing false is the only way to open login
         * without the prompt, since openLoginSection always passes true.
         */
        fun openLoginWithRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ) = pl.velvirix.NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float forwarded as is; no rounding or formatting happens here.
         */
        fun openTransferTitle(
            orderPrice: Float,
            orderTransferTitle: String,
        ) = pl.velvirix.NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategoryById(categoryId: String) = pl.velvirix.NavigationRoutes.category(categoryId)

        /**
         * The two Booleans are forwarded positionally, so their order must match missingConsents;
         * swapping logoutOnUnacceptedConsents and accountConnected would still compile.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ) = pl.velvirix.NavigationRoutes.missingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected,
        )

        fun openWebView(initParams: WebModelInitParams) = pl.velvirix.NavigationRoutes.webModel(initParams)

        fun openSettingsSection() = pl.velvirix.NavigationRoutes.settings()

        fun openHelpSection() = pl.velvirix.NavigationRoutes.openHelp()

        /**
         * The four news entries are overloads of one app-level news builder, picked by argument
         * types: id only, id with type, id with type and base URL, or type with base URL and no
         * id.
         */
        fun openNewsById(newsId: String) = pl.velvirix.NavigationRoutes.news(newsId)

        fun openNewsOfType(newsId: String, newsType: NewsType) =
            pl.velvirix.NavigationRoutes.news(newsId, newsType)

        fun openNewsWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            pl.velvirix.NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNewsTypeWithBaseUrl(newsType: NewsType, websiteBaseUrl: String) =
            pl.velvirix.NavigationRoutes.news(newsType, websiteBaseUrl)

        /**
         * Builds the home page, the same destination as openMainScreen; no separate blog
         * destination is built here.
         */
        fun openBlogSection() = pl.velvirix.NavigationRoutes.openHomePage()

        fun openContactSection() = pl.velvirix.NavigationRoutes.contact()

        fun openPromotionsSection() = pl.velvirix.NavigationRoutes.promotions()

        /**
         * initialBoxId is an Int, while most other ids in this companion are Strings.
         */
        fun openBoxById(initialBoxId: Int) = pl.velvirix.NavigationRoutes.boxById(initialBoxId)

        /**
         * Everything after orderId has a default: the two nullable values are null and both flags
         * are false, so openDotpayStatus(orderId) forwards (orderId, null, null, false, false).
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ) = pl.velvirix.NavigationRoutes.dotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled,
        )

        /**
         * Takes both the order id and its number; neither is derived from the other here.
         */
        fun openOrderDetails(orderId: String, orderNumber: String) =
            pl.velvirix.NavigationRoutes.order(orderId, orderNumber)

        /**
         * Builds the same terms destination as openTermsSection.
         */
        fun openRegulationsSection() = pl.velvirix.NavigationRoutes.openTerms()

        fun openStartPage() = pl.velvirix.NavigationRoutes.openHomePage()

        /**
         * Only url is required: title and fileName default to null and showTabBar to true, so
         * openWebPage(url) forwards (url, null, null, true).
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ) = pl.velvirix.NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openBrandsSection() = pl.velvirix.NavigationRoutes.group()

        /**
         * defaultRating defaults to 0 and both flags to false, so openProductRating(id) forwards
         * (id, 0, false, false); the rating has no range check here.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ) = pl.velvirix.NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null for callers with no list event location to report.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            pl.velvirix.NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers without a coupon must pass
         * null explicitly.
         */
        fun openProductWithCoupon(productId: String, promotionCoupon: String?) =
            pl.velvirix.NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * questionProductId travels separately from productBasicData, and nothing here checks that
         * the two agree; forHotShot has no default.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = pl.velvirix.NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            pl.velvirix.NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ) = pl.velvirix.NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPaymentDialog(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ) = pl.velvirix.NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ) = pl.velvirix.NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openCompareSection() = pl.velvirix.NavigationRoutes.comparator()

        /**
         * Builds openProductSpecs, the same destination as the openProductSpecs entry below.
         */
        fun openProductDetailsById(productId: String) = pl.velvirix.NavigationRoutes.openProductSpecs(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ) = pl.velvirix.NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductReviews(productId: String) = pl.velvirix.NavigationRoutes.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent) =
            pl.velvirix.NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable with no default and isHotShot defaults to false, so
         * openProductComment(id, null) forwards (id, null, false).
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ) = pl.velvirix.NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhotoUrl(photoUrl: String) = pl.velvirix.NavigationRoutes.photo(photoUrl)

        /**
         * Loyalty opens the profile destination, like openAccountSection.
         */
        fun openLoyaltySection() = pl.velvirix.NavigationRoutes.profile()

        fun openProductPhoto(productId: String, initialPhotoUrl: String) =
            pl.velvirix.NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        /**
         * Wishlist opens the shopping lists overview, like openFavoritesSection.
         */
        fun openWishlistSection() = pl.velvirix.NavigationRoutes.shoppingLists()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ) = pl.velvirix.NavigationRoutes.productCount(productData, requestingFragment)

        /**
         * Recently viewed also opens the shopping lists overview rather than a dedicated list.
         */
        fun openRecentlyViewedSection() = pl.velvirix.NavigationRoutes.shoppingLists()

        /**
         * Stock builds productAvailabilityInDepartments for the product, not the
         * productAvailability destination used by openProductAvailability.
         */
        fun openProductStock(productId: String) = pl.velvirix.NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openDeliverySection() = pl.velvirix.NavigationRoutes.openDeliveryInfo()

        /**
         * Builds productShipments with the product id, the same destination as
         * openProductPayments.
         */
        fun openProductDelivery(productId: String) = pl.velvirix.NavigationRoutes.productShipments(productId)

        fun openPaymentsSection() = pl.velvirix.NavigationRoutes.openPayments()

        /**
         * Builds productShipments exactly like openProductDelivery, so both names lead to one
         * screen for the same id.
         */
        fun openProductPayments(productId: String) = pl.velvirix.NavigationRoutes.productShipments(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ) = pl.velvirix.NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * Support opens the contact destination, like openContactSection.
         */
        fun openSupportSection() = pl.velvirix.NavigationRoutes.contact()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            pl.velvirix.NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * The last three values are nullable without defaults and are forwarded positionally;
         * campaignId and experienceId are both String?, so swapping them would compile unnoticed.
         */
        fun openProductCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) = pl.velvirix.NavigationRoutes.productInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId
        )

        fun openTermsSection() = pl.velvirix.NavigationRoutes.openTerms()

        /**
         * Same builder and argument as openProductDetailsById.
         */
        fun openProductSpecs(productId: String) = pl.velvirix.NavigationRoutes.openProductSpecs(productId)

        fun openPrivacySection() = pl.velvirix.NavigationRoutes.openPrivacy()

        fun openProductDescription(productId: String) = pl.velvirix.NavigationRoutes.openProductDescription(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ) = pl.velvirix.NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) = pl.velvirix.NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            pl.velvirix.NavigationRoutes.departmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType) = pl.velvirix.NavigationRoutes.products(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String) =
            pl.velvirix.NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openStoresSection() = pl.velvirix.NavigationRoutes.openStores()

        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ) = pl.velvirix.NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * Returns opens the help destination, the same one openHelpSection builds.
         */
        fun openReturnsSection() = pl.velvirix.NavigationRoutes.openHelp()

        /**
         * Passes fixed values: no redirect, no trigger, prompt on. This matches
         * openLoginWithRedirect(RedirectTo.None, LoginTrigger.None).
         */
        fun openLoginSection() = pl.velvirix.NavigationRoutes.login(RedirectTo.None, LoginTrigger.None, true)

        /**
         * Builds the loginBack destination with the three values in order; allowRedirectionResult
         * has no default.
         */
        fun openRegisterWithBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) = pl.velvirix.NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openAboutSection() = pl.velvirix.NavigationRoutes.openAbout()

        /**
         * Logout opens the profile destination; this call itself signs nobody out.
         */
        fun openLogoutSection() = pl.velvirix.NavigationRoutes.profile()
    }
}

/*
 * Turns screen arguments into NavDirections by forwarding each call to a matching NavigationRoutes
 * factory. The class keeps no state, so calls need no order and each result depends only on its
 * arguments. Building directions does not navigate by itself; the caller passes the result to a
 * navigation controller. Several functions resolve to the same route, so different names can lead
 * to one destination.
 */
package pl.velvirix.ui.feature.checkout.insurance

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

/**
 * The private constructor leaves the companion as the only entry point, so callers write
 * InsuranceNavigator.openX() and never create an instance.
 */
class InsuranceNavigator private constructor() {
    companion object {
        /**
         * Resolves to the same home page route as openGallery and openIntro.
         */
        fun openStartPage(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * Arguments pass through in declared order, and searchInputTransitionData defaults to
         * null, so a call without a transition forwards null to the search route.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections =
            NavigationRoutes.search(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData,
            )

        /**
         * Both parameters are Strings passed in order, description then name, so swapping them at
         * a call site still compiles but shows the wrong text in each slot.
         */
        fun openDescriptionDialog(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun openSettings(): NavDirections = NavigationRoutes.settings()
        /**
         * openHelpCenter calls the same NavigationRoutes.openHelp(), so both lead to one
         * destination.
         */
        fun openHelp(): NavDirections = NavigationRoutes.openHelp()
        fun openOrders(): NavDirections = NavigationRoutes.ordersList()
        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openNotifications(): NavDirections = NavigationRoutes.notifications()

        /**
         * The month count is forwarded unchanged, so 24 reaches the insurance route as 24, with no
         * conversion or range check here.
         */
        fun openInsuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections =
            NavigationRoutes.insurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths,
            )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openMyAccount(): NavDirections = NavigationRoutes.profile()
        /**
         * Both payment arguments default to null, so openDotpayPayment(orderId) forwards (orderId,
         * null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        /**
         * openCart calls the same NavigationRoutes.openBasket(), so both produce identical
         * directions.
         */
        fun openBasket(): NavDirections = NavigationRoutes.openBasket()
        /**
         * showBiometricPrompt defaults to true, so a caller that wants login without the prompt
         * must pass false explicitly.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The price and title are forwarded as given, with no rounding or formatting of the Float
         * here.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        /**
         * Both flags are required and positional, so a call site must give
         * logoutOnUnacceptedConsents before accountConnected or the meanings swap.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections =
            NavigationRoutes.missingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected,
            )

        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        fun openAbout(): NavDirections = NavigationRoutes.openAbout()
        fun openContact(): NavDirections = NavigationRoutes.contact()
        /**
         * This passes only the id to NavigationRoutes.news, while openNews adds the type and
         * openNewsWebsite adds both the type and the base URL.
         */
        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        fun openNews(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * This is the only news overload without an id, and it builds the list form from the type
         * and base URL.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openFavorites(): NavDirections = NavigationRoutes.openWishlist()
        fun openPromotions(): NavDirections = NavigationRoutes.promotions()
        fun openDeliveryInfo(): NavDirections = NavigationRoutes.openDeliveryInfo()
        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)
        /**
         * Arguments are forwarded by name, so reordering parameters here cannot mix up the two
         * Booleans. Called with only orderId, it sends two nulls and two false flags.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections =
            NavigationRoutes.dotpayRequest(
                orderId = orderId,
                dotpayPaymentStatus = dotpayPaymentStatus,
                dotpayRequestType = dotpayRequestType,
                fromPayByLink = fromPayByLink,
                tPayCancelled = tPayCancelled,
            )

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * Returns the contact route, the same directions openContact produces.
         */
        fun openReturns(): NavDirections =
            NavigationRoutes.contact()

        fun openStore(): NavDirections = NavigationRoutes.openStores()
        /**
         * title and fileName default to null and showTabBar to true, so openDocument(url) yields
         * webPage(url, null, null, true).
         */
        fun openDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openLoyalty(): NavDirections = NavigationRoutes.openLoyaltyProgram()
        /**
         * defaultRating defaults to 0 and both flags to false, so openProductReview(id, 5)
         * forwards (id, 5, false, false).
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections =
            NavigationRoutes.productEvaluation(
                productId,
                defaultRating,
                withCode,
                fromMyComments,
            )

        /**
         * listEventLocation defaults to null, so callers with no analytics location can omit it.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        fun openProductPromotion(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections =
            NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot,
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections =
            NavigationRoutes.productAvailability(
                productId,
                availabilityText,
                availabilityTooltip,
            )

        fun openSearch(): NavDirections =
            NavigationRoutes.openSearch()

        /**
         * Wraps the id in ProductViewType.Product. openProductPrice, openProductSimilar and
         * openProductAccessories build exactly these directions, so only the id decides what is
         * shown.
         */
        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openCategoriesList(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId has no default, so callers must pass null explicitly when no comment is
         * targeted. isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        fun openCart(): NavDirections =
            NavigationRoutes.openBasket()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openHelpCenter(): NavDirections = NavigationRoutes.openHelp()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

        fun openCompare(): NavDirections = NavigationRoutes.comparator()

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openTerms(): NavDirections = NavigationRoutes.openTerms()

        /**
         * Uses the per-department availability route, unlike openProductAvailability, which also
         * needs text and a tooltip.
         */
        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacy()
        /**
         * Gives the same result as openProductDetails for the same id.
         */
        fun openProductPrice(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openSupport(): NavDirections = NavigationRoutes.openSupport()

        fun openDefaultDataRoute(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * Forwards every argument in declared order, including the nullable location, campaign and
         * experience ids, which are passed on as null when absent.
         */
        fun openProductFromCampaign(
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
                experienceId
            )

        /**
         * Resolves to the profile route, as openMyAccount and openAccount do.
         */
        fun openLogout(): NavDirections = NavigationRoutes.profile()

        /**
         * Gives the same directions as openProductDetails.
         */
        fun openProductSimilar(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Resolves to the home page, the same as openStartPage.
         */
        fun openGallery(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * Gives the same directions as openProductDetails.
         */
        fun openProductAccessories(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        fun openDepartmentInfo(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openPickupPoints(): NavDirections = NavigationRoutes.deliveryPointsMap()

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openPayments(): NavDirections = NavigationRoutes.openPayments()

        /**
         * Resolves to the home page, the same as openStartPage and openGallery.
         */
        fun openIntro(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * The three values are forwarded positionally to loginBack, with no default for
         * allowRedirectionResult.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections =
            NavigationRoutes.loginBack(
                onLoginBackTo,
                loginTrigger,
                allowRedirectionResult,
            )

        /**
         * Uses the same promotions route as openPromotions.
         */
        fun openOffers(): NavDirections = NavigationRoutes.promotions()

        /**
         * Uses the same profile route as openMyAccount and openLogout.
         */
        fun openAccount(): NavDirections = NavigationRoutes.profile()
    }
}

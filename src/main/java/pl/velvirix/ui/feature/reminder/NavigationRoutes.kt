/*
 * Maps each screen-level navigation request to a NavDirections object by passing its arguments to
 * a factory on the app-wide pl.velvirix.NavigationRoutes, sometimes one with a different name.
 * Nothing is stored and no state is shared. Each method builds a fresh result from its parameters
 * and defaults, and the caller hands it to a navigation controller. Several entry points lead to
 * one global route; for example, openStartScreen and openProductsOverview both call openHomePage.
 * Changing a global factory therefore changes every wrapper that reaches it.
 */
package pl.velvirix.ui.feature.reminder

import androidx.navigation.NavDirections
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

/**
 * Navigation directions available from this screen; every call delegates to the global graph directions.
 */
class NavigationRoutes private constructor() {

    /**
     * Members live in the companion object and the constructor is private, so callers use
     * NavigationRoutes.openX() and never create an instance. Every body names
     * pl.velvirix.NavigationRoutes in full because the unqualified name inside this class resolves
     * to this class itself. Without the full name, calls such as openBasket or openHelp would call
     * themselves.
     */
    companion object {
        /**
         * Returns the same directions as openProductsOverview, because both call the global
         * openHomePage.
         */
        fun openStartScreen(): NavDirections = pl.velvirix.NavigationRoutes.openHomePage()

        /**
         * searchInputTransitionData defaults to null, so a call with only query, groupId and
         * requestingFragment forwards null as the fourth argument to the global search route.
         */
        fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null): NavDirections = pl.velvirix.NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        fun openDescriptionDialog(description: String, name: String): NavDirections = pl.velvirix.NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections = pl.velvirix.NavigationRoutes.filter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections = pl.velvirix.NavigationRoutes.emailRecommendations(data)

        fun openBasket(): NavDirections = pl.velvirix.NavigationRoutes.openBasket()

        /**
         * openHelpCenter and openReturns also call the global openHelp, so all three build the
         * same directions.
         */
        fun openHelp(): NavDirections = pl.velvirix.NavigationRoutes.openHelp()

        /**
         * Builds a login with no redirect, no trigger and the biometric prompt on, which is equal
         * to openLoginScreen(RedirectTo.None, LoginTrigger.None).
         */
        fun openLogin(): NavDirections = pl.velvirix.NavigationRoutes.login(RedirectTo.None, LoginTrigger.None, true)

        fun openShoppingList(shoppingListId: String): NavDirections = pl.velvirix.NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = pl.velvirix.NavigationRoutes.installmentDialog(initialRoute)

        /**
         * Shares its target with openOrders, since both call ordersList().
         */
        fun openOrderHistory(): NavDirections = pl.velvirix.NavigationRoutes.ordersList()

        /**
         * Arguments pass in their declared order, and producerWarrantyLengthMonths is forwarded
         * without any range check here.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = pl.velvirix.NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = pl.velvirix.NavigationRoutes.shoppingListsDialog(initialRoute)

        /**
         * openConsents also calls settings(), so both wrappers reach the same destination.
         */
        fun openSettings(): NavDirections = pl.velvirix.NavigationRoutes.settings()

        /**
         * Both Dotpay values are optional and default to null, so openDotpayPayment(orderId)
         * forwards orderId followed by two nulls.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            pl.velvirix.NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openPromotions(): NavDirections = pl.velvirix.NavigationRoutes.promotions()

        /**
         * showBiometricPrompt defaults to true; passing false builds the same login directions
         * with the prompt turned off.
         */
        fun openLoginScreen(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = pl.velvirix.NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float forwarded unchanged, and no rounding or formatting is done here.
         */
        fun openBankTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
            pl.velvirix.NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections = pl.velvirix.NavigationRoutes.category(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = pl.velvirix.NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebModel(initParams: WebModelInitParams): NavDirections =
            pl.velvirix.NavigationRoutes.webModel(initParams)

        /**
         * Goes to the global profile route.
         */
        fun openMyAccount(): NavDirections = pl.velvirix.NavigationRoutes.profile()

        /**
         * openFavourites, openRecentlyViewed, openWishlist and openSavedSearches all return
         * shoppingLists(), and none of them passes an argument that would tell them apart.
         */
        fun openFavourites(): NavDirections = pl.velvirix.NavigationRoutes.shoppingLists()

        /**
         * The four news wrappers call overloads of the global news factory, chosen by argument
         * list: id only; id with type; id with type and base URL; or type with base URL and no id.
         */
        fun openNewsDetails(newsId: String): NavDirections = pl.velvirix.NavigationRoutes.news(newsId)

        fun openNews(newsId: String, newsType: NewsType): NavDirections =
            pl.velvirix.NavigationRoutes.news(newsId, newsType)

        fun openNewsInWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = pl.velvirix.NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNewsListInWebsite(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            pl.velvirix.NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openCheckout(): NavDirections = pl.velvirix.NavigationRoutes.openCheckout()

        /**
         * Same directions as openStartScreen.
         */
        fun openProductsOverview(): NavDirections = pl.velvirix.NavigationRoutes.openHomePage()

        fun openBoxes(): NavDirections = pl.velvirix.NavigationRoutes.box()

        /**
         * initialBoxId is an Int, unlike most ids in this class, and is passed to boxById as is.
         */
        fun openBoxDetails(initialBoxId: Int): NavDirections = pl.velvirix.NavigationRoutes.boxById(initialBoxId)

        /**
         * The defaults build a plain request, so openDotpayRequest(id) forwards id, null, null,
         * false, false in that order.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            pl.velvirix.NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            pl.velvirix.NavigationRoutes.order(orderId, orderNumber)

        /**
         * Same ordersList() target as openOrderHistory.
         */
        fun openOrders(): NavDirections = pl.velvirix.NavigationRoutes.ordersList()

        fun openHelpCenter(): NavDirections = pl.velvirix.NavigationRoutes.openHelp()

        /**
         * title and fileName default to null and showTabBar defaults to true, so openDocument(url)
         * passes url, null, null, true to webPage.
         */
        fun openDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            pl.velvirix.NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openAddressBook(): NavDirections = pl.velvirix.NavigationRoutes.openAddressList()

        /**
         * defaultRating starts at 0 and both flags at false, so openProductComment(id, 5) forwards
         * id, 5, false, false to productEvaluation.
         */
        fun openProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            pl.velvirix.NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null for callers that have no analytics location to
         * report.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections = pl.velvirix.NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections = pl.velvirix.NavigationRoutes.productCoupon(
            productId,
            promotionCoupon
        )

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections = pl.velvirix.NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        /**
         * initialRoute selects which additional-services screen the global route opens first.
         */
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            pl.velvirix.NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections = pl.velvirix.NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections =
            pl.velvirix.NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * Takes display text and tooltip strings along with the id, unlike openProductStock, which
         * passes only the id to a different route.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            pl.velvirix.NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openRegulations(): NavDirections = pl.velvirix.NavigationRoutes.openTerms()

        /**
         * Uses the same openProductSpecs factory as openProductSpecification.
         */
        fun openProductDetails(productId: String): NavDirections = pl.velvirix.NavigationRoutes.openProductSpecs(productId)

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections = pl.velvirix.NavigationRoutes.boxWarning(
            requestOrigin,
            requestTarget
        )

        /**
         * openProductOpinions reaches this same global openProductReviews.
         */
        fun openProductReviews(productId: String): NavDirections = pl.velvirix.NavigationRoutes.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections = pl.velvirix.NavigationRoutes.categories(
            screenContent
        )

        /**
         * commentId may be null, and isHotShot defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections = pl.velvirix.NavigationRoutes.comments(
            productId,
            commentId,
            isHotShot
        )

        fun openPhoto(photoUrl: String): NavDirections = pl.velvirix.NavigationRoutes.photo(photoUrl)

        fun openRecentlyViewed(): NavDirections = pl.velvirix.NavigationRoutes.shoppingLists()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections = pl.velvirix.NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openWishlist(): NavDirections = pl.velvirix.NavigationRoutes.shoppingLists()

        /**
         * The requesting fragment travels with the directions, so the opened count screen can tell
         * which caller asked.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            pl.velvirix.NavigationRoutes.productCount(productData, requestingFragment)

        fun openCompare(): NavDirections = pl.velvirix.NavigationRoutes.comparator()

        fun openProductSpecification(productId: String): NavDirections = pl.velvirix.NavigationRoutes.openProductSpecs(productId)

        /**
         * Returns help directions identical to those from openHelp.
         */
        fun openReturns(): NavDirections = pl.velvirix.NavigationRoutes.openHelp()

        fun openProductDescription(productId: String): NavDirections = pl.velvirix.NavigationRoutes.openProductDescription(productId)

        fun openContact(): NavDirections = pl.velvirix.NavigationRoutes.contact()

        fun openProductOpinions(productId: String): NavDirections = pl.velvirix.NavigationRoutes.openProductReviews(productId)

        /**
         * Takes the requesting fragment alongside the data type, as openProductCount does.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections = pl.velvirix.NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openScanner(): NavDirections = pl.velvirix.NavigationRoutes.scanner()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = pl.velvirix.NavigationRoutes.defaultDataRoute(
            initialRoute
        )

        /**
         * All five arguments pass in order. listEventLocation, campaignId and experienceId are
         * nullable but have no defaults, so each call site must state them.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections = pl.velvirix.NavigationRoutes.productInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId
        )

        fun openDelivery(): NavDirections = pl.velvirix.NavigationRoutes.openDeliveryInfo()

        /**
         * Uses productAvailabilityInDepartments with only the id, not productAvailability.
         */
        fun openProductStock(productId: String): NavDirections = pl.velvirix.NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openPickupPoints(): NavDirections = pl.velvirix.NavigationRoutes.deliveryPointsMap()

        /**
         * Wraps productId as ProductViewType.Product and passes a null location, which is equal to
         * openProductList(ProductViewType.Product(productId)).
         */
        fun openProductAlternatives(productId: String): NavDirections = pl.velvirix.NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            pl.velvirix.NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * initialRouteData is the data type nested in ProductVariantsRoutes.ProductVariants and
         * selects the first variants screen shown.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections = pl.velvirix.NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = pl.velvirix.NavigationRoutes.departmentList(
            requestingFragment
        )

        fun openProducts(viewType: ProductsViewType): NavDirections = pl.velvirix.NavigationRoutes.products(viewType)

        fun openDepartmentInfo(departmentName: String, openingHours: String): NavDirections = pl.velvirix.NavigationRoutes.departmentHours(
            departmentName,
            openingHours
        )

        fun openStores(): NavDirections = pl.velvirix.NavigationRoutes.openStores()

        /**
         * The request target is forwarded with the options to the global dotpayTarget route.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            pl.velvirix.NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * Maps to the global group route.
         */
        fun openCategoryTree(): NavDirections = pl.velvirix.NavigationRoutes.group()

        fun openSavedSearches(): NavDirections = pl.velvirix.NavigationRoutes.shoppingLists()

        /**
         * Unlike openLoginScreen, this targets loginBack and takes no biometric flag, and
         * allowRedirectionResult has no default.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            pl.velvirix.NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openRegister(): NavDirections = pl.velvirix.NavigationRoutes.openRegister()

        /**
         * Same settings() target as openSettings.
         */
        fun openConsents(): NavDirections = pl.velvirix.NavigationRoutes.settings()
    }
}

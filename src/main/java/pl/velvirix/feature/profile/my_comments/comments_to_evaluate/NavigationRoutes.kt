/*
 * Gives callers one set of descriptive function names that each delegate to a single AppRoutes
 * function, sometimes adding fixed arguments or defaults of its own. No state is kept. Each call
 * only builds and returns a route from its arguments, so calls need no particular order. Several
 * names here lead to the same AppRoutes target, so changing that target changes every name that
 * uses it.
 */
package pl.velvirix.feature.profile.my_comments.comments_to_evaluate

import pl.velvirix.NavigationRoutes as AppRoutes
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
 * Facade over AppRoutes, the alias for pl.velvirix.NavigationRoutes, which has the same
 * simple name as this class; without the alias the calls would resolve to this class. The private
 * constructor stops instantiation, so callers use only the companion functions. Each function
 * returns whatever the matching AppRoutes function returns, because the return types are inferred
 * from the expression bodies. A change of return type in AppRoutes therefore reaches callers here
 * without any edit to this file.
 */
class NavigationRoutes private constructor() {

    /**
     * Every function forwards its arguments by position, in the order they are declared. Where
     * neighbouring parameters share a type, a swap still compiles but sends the wrong value, so
     * keep the order matched to AppRoutes.
     */
    companion object {

        /**
         * The defaults here are the only ones callers of this class see. All four values are
         * passed explicitly, so no default declared on AppRoutes.productEvaluation ever applies.
         * With no arguments but the id, the route gets rating 0, withCode false and fromMyComments
         * false.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ) = AppRoutes.productEvaluation(
            productId,
            defaultRating,
            withCode,
            fromMyComments
        )

        /**
         * Returns the same route as openStart, since both call AppRoutes.openHomePage with no
         * arguments.
         */
        fun openGlobalDestination() = AppRoutes.openHomePage()

        /**
         * query and groupId are both String, so a swapped pair still compiles.
         * searchInputTransitionData defaults to null here and is always forwarded, so no default
         * on AppRoutes.search for it is ever used.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) = AppRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * description goes first and name second, and both are String, so only the position in
         * AppRoutes.descriptionDialog tells them apart.
         */
        fun openDescriptionDialog(description: String, name: String) =
            AppRoutes.descriptionDialog(description, name)

        fun openProductFilters(initialRoute: FilterRoutes) =
            AppRoutes.filter(initialRoute)

        fun openEmailRecommendations(data: SendEmailRecommendationsData) =
            AppRoutes.emailRecommendations(data)

        /**
         * Same target as openFavorites, since both call AppRoutes.shoppingLists with no arguments,
         * while openShoppingList picks a single list by its id.
         */
        fun openWishlist() = AppRoutes.shoppingLists()

        fun openCart() = AppRoutes.openBasket()

        fun openOrders() = AppRoutes.ordersList()

        fun openShoppingList(shoppingListId: String) =
            AppRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            AppRoutes.installmentDialog(initialRoute)

        /**
         * openProfile, openAccount, openLogout and openWallet all return AppRoutes.profile(), so
         * editing that call changes the route for all four names at once.
         */
        fun openProfile() = AppRoutes.profile()

        /**
         * The warranty length passes through as a plain Int with no range check here, so zero or
         * negative values reach AppRoutes.insurance unchanged.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ) = AppRoutes.insurance(
            insuranceVariant,
            documentLink,
            producerWarrantyLengthMonths,
        )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            AppRoutes.shoppingListsDialog(initialRoute)

        fun openSettings() = AppRoutes.settings()

        /**
         * Both payment arguments default to null, so openDotpayPayment(orderId) forwards the id
         * with no options and no status.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ) = AppRoutes.dotpayPayment(
            orderId,
            dotpayPaymentOptions,
            dotpayPaymentStatus
        )

        fun openNotifications() = AppRoutes.notifications()

        /**
         * showBiometricPrompt defaults to true here, so a caller that omits it asks for the
         * prompt. Pass false explicitly to leave it out.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ) = AppRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String) =
            AppRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String) = AppRoutes.category(categoryId)

        /**
         * The two Boolean flags sit side by side, logoutOnUnacceptedConsents first and
         * accountConnected second, so swapping them still compiles.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ) = AppRoutes.missingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected
        )

        fun openWebPage(initParams: WebModelInitParams) =
            AppRoutes.webModel(initParams)

        fun openAccount() = AppRoutes.profile()

        /**
         * openHelp and openComplaints both call AppRoutes.openHelp with no arguments.
         */
        fun openHelp() = AppRoutes.openHelp()

        /**
         * Four functions here call AppRoutes.news with different argument lists. Kotlin binds each
         * to whichever AppRoutes.news overload or set of defaults fits, so anything this
         * one-argument call leaves out is settled by AppRoutes.news.
         */
        fun openNewsDetails(newsId: String) = AppRoutes.news(newsId)

        fun openNewsByType(newsId: String, newsType: NewsType) =
            AppRoutes.news(newsId, newsType)

        fun openNewsWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            AppRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * The first argument here is a NewsType, not a String id as in openNewsWithBaseUrl. The
         * call only compiles if AppRoutes.news has a form whose first parameter accepts a
         * NewsType.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String) =
            AppRoutes.news(newsType, websiteBaseUrl)

        fun openRegistration() = AppRoutes.openRegister()

        fun openDeliveryInfo() = AppRoutes.openDeliveryInfo()

        fun openPromotions() = AppRoutes.promotions()

        /**
         * initialBoxId is an Int, unlike the String ids used elsewhere in this class, and goes
         * straight to AppRoutes.boxById.
         */
        fun openBox(initialBoxId: Int) = AppRoutes.boxById(initialBoxId)

        /**
         * Every argument after orderId has a default here, so openDotpayRequest(orderId) sends no
         * status, no request type and both flags false. fromPayByLink and tPayCancelled are
         * adjacent Booleans, so keep their order.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ) = AppRoutes.dotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled
        )

        /**
         * orderId and orderNumber are both String, and AppRoutes.order receives them in that
         * order.
         */
        fun openOrderDetails(orderId: String, orderNumber: String) =
            AppRoutes.order(orderId, orderNumber)

        fun openComplaints() = AppRoutes.openHelp()

        fun openStart() = AppRoutes.openHomePage()

        /**
         * title and fileName default to null, and showTabBar defaults to true. title and fileName
         * are both String?, so a swap between them compiles.
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ) = AppRoutes.webPage(url, title, fileName, showTabBar)

        fun openMenu() = AppRoutes.group()

        /**
         * listEventLocation defaults to null, the same value openProductWarranty passes
         * explicitly.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            AppRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so every caller must state it, even if
         * only as null.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?) =
            AppRoutes.productCoupon(productId, promotionCoupon)

        /**
         * questionProductId is passed alongside productBasicData rather than taken from it, and
         * both reach AppRoutes.productQuestion by position.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = AppRoutes.productQuestion(
            productBasicData,
            questionData,
            questionProductId,
            forHotShot
        )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            AppRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ) = AppRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            AppRoutes.blikPayment(orderId, initialRoute)

        /**
         * The three String parameters (id, availability text, tooltip) reach
         * AppRoutes.productAvailability only by position.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ) = AppRoutes.productAvailability(
            productId,
            availabilityText,
            availabilityTooltip
        )

        /**
         * openSupport and openContact both call AppRoutes.contact, while openSupportChat calls
         * AppRoutes.openSupport. Similar names here lead to different AppRoutes calls.
         */
        fun openSupport() = AppRoutes.contact()

        /**
         * Identical to openProductSpecs, since both call AppRoutes.openProductSpecs with the
         * product id.
         */
        fun openProductDetails(productId: String) =
            AppRoutes.openProductSpecs(productId)

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) =
            AppRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductReviews(productId: String) =
            AppRoutes.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent) =
            AppRoutes.categories(screenContent)

        /**
         * commentId is nullable with no default, while isHotShot defaults to false. All three are
         * always passed, so a null commentId reaches AppRoutes.comments unchanged.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ) = AppRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) = AppRoutes.photo(photoUrl)

        fun openLogout() = AppRoutes.profile()

        /**
         * productId and initialPhotoUrl are both String, so only their position distinguishes
         * them.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String) =
            AppRoutes.productPhoto(productId, initialPhotoUrl)

        fun openAbout() = AppRoutes.openAbout()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ) = AppRoutes.productCount(productData, requestingFragment)

        fun openFavorites() = AppRoutes.shoppingLists()

        fun openProductSpecs(productId: String) =
            AppRoutes.openProductSpecs(productId)

        fun openCompare() = AppRoutes.comparator()

        /**
         * This, openProductStock and openProductDelivery each call a differently named AppRoutes
         * function keyed by the product id alone. Here it is productAvailableSoon; the others use
         * productAvailabilityInDepartments and productShipments.
         */
        fun openProductAlerts(productId: String) =
            AppRoutes.productAvailableSoon(productId)

        /**
         * openTerms and openRegulations both call AppRoutes.openTerms.
         */
        fun openTerms() = AppRoutes.openTerms()

        fun openProductStock(productId: String) =
            AppRoutes.productAvailabilityInDepartments(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ) = AppRoutes.defaultData(defaultDataType, requestingFragment)

        fun openPrivacy() = AppRoutes.openPrivacy()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            AppRoutes.defaultDataRoute(initialRoute)

        /**
         * listEventLocation, campaignId and experienceId are nullable but have no defaults, so
         * every call must supply all five values. campaignId and experienceId are both String?,
         * and only their position tells them apart.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ) = AppRoutes.productInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId
        )

        fun openSupportChat() = AppRoutes.openSupport()

        fun openProductDelivery(productId: String) =
            AppRoutes.productShipments(productId)

        fun openContact() = AppRoutes.contact()

        /**
         * Builds the same route as openProductList would for ProductViewType.Product(productId)
         * with no event location. It wraps the id in ProductViewType.Product and passes an
         * explicit null to AppRoutes.product.
         */
        fun openProductWarranty(productId: String) =
            AppRoutes.product(ProductViewType.Product(productId), null)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ) = AppRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * initialRouteData has the Data type nested in ProductVariantsRoutes.ProductVariants. The
         * caller supplies it and the requesting fragment as separate values.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) = AppRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            AppRoutes.departmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType) =
            AppRoutes.products(viewType)

        /**
         * departmentName and openingHours are both String, so a swap compiles and shows the wrong
         * text.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String) =
            AppRoutes.departmentHours(departmentName, openingHours)

        fun openStores() = AppRoutes.openStores()

        /**
         * Unlike openDotpayPayment, the options here are non-null and are paired with a
         * DotpayRequestTarget.
         */
        fun openDotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
            AppRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openRegulations() = AppRoutes.openTerms()

        fun openCheckout() = AppRoutes.openCheckout()

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLoginRedirect,
         * so every caller must state it.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) = AppRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openWallet() = AppRoutes.profile()

        /**
         * Leads to AppRoutes.notificationsSettings, not to AppRoutes.notifications, which
         * openNotifications returns.
         */
        fun openNewsletter() = AppRoutes.notificationsSettings()
    }
}

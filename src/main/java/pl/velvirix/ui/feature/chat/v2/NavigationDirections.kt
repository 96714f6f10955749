/*
 * Builds androidx NavDirections objects, almost all by forwarding arguments to the matching
 * NavigationRoutes factory. Nothing here navigates or keeps state, so the functions can be called
 * in any order and as often as needed. Most wrappers forward by parameter name, so arguments stay
 * matched if NavigationRoutes reorders its parameters. Defaults declared here (null, false, true
 * or 0) are always passed on explicitly, so they take effect instead of any defaults
 * NavigationRoutes declares. Several functions return the same route, so changing that route
 * changes all of them.
 */
package pl.velvirix.ui.feature.chat.v2

import androidx.navigation.ActionOnlyNavDirections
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
 * Holds only static-style helpers and is never instantiated. Apart from openConsultantFakeDoor,
 * each returns the NavigationRoutes directions of its destination.
 */
class NavigationDirections private constructor() {

    companion object {

        /**
         * Only url is required. An omitted title or fileName is sent as null and showTabBar as
         * true, because every argument is passed on by name and NavigationRoutes.webPage never
         * applies its own defaults.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.webPage(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar,
        )

        /**
         * Passes the given WebModelInitParams straight to webModel without reading or checking any
         * of its contents.
         */
        fun openWebModel(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(
                initParams = initParams,
            )

        fun openPromotions(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * The price is a Float with no rounding, sign or NaN check here, so whatever value the
         * caller computes reaches orderTransfer as is.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections = NavigationRoutes.orderTransfer(
            orderPrice = orderPrice,
            orderTransferTitle = orderTransferTitle,
        )

        /**
         * Both the order id and the starting BlikPaymentDialogRoute are required, and both are
         * forwarded by name without validation.
         */
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections = NavigationRoutes.blikPayment(
            orderId = orderId,
            initialRoute = initialRoute,
        )

        /**
         * Forwards to NavigationRoutes.dotpayTarget, whose name differs from this wrapper's. Both
         * the options and the request target are required.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections = NavigationRoutes.dotpayTarget(
            options = options,
            dotpayRequestTarget = dotpayRequestTarget,
        )

        /**
         * Both Dotpay arguments default to null, so openDotpayPayment(orderId) sends null for both
         * the options and the status.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.dotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus,
        )

        /**
         * Calling it with only orderId sends a null status, a null type and both flags false. For
         * example, openDotpayRequest(id, fromPayByLink = true) still sends tPayCancelled as false.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = NavigationRoutes.dotpayRequest(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled,
        )

        /**
         * The starting AdditionalServicesRoute is a required parameter, so this wrapper supplies
         * no default first screen.
         */
        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections = NavigationRoutes.additionalServices(
            initialRoute = initialRoute,
        )

        /**
         * Returns the same NavigationRoutes.openBasket() directions as openCart.
         */
        fun openCheckout(): NavDirections =
            NavigationRoutes.openBasket()

        fun openCompareList(): NavDirections =
            NavigationRoutes.comparator()

        /**
         * This is the dialog variant: it goes to defaultDataRoute with a DefaultDataRoute.
         * openDefaultData goes instead to defaultData with a type and a requesting fragment.
         */
        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ): NavDirections = NavigationRoutes.defaultDataRoute(
            initialRoute = initialRoute,
        )

        fun openRecentlyViewed(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * Opens a single list by its String id. openShoppingLists and openShoppingListsDialog
         * build other routes.
         */
        fun openShoppingList(
            shoppingListId: String,
        ): NavDirections = NavigationRoutes.shoppingList(
            shoppingListId = shoppingListId,
        )

        /**
         * Needs only the product id. openProductPhoto also takes a starting photo URL.
         */
        fun openProductGallery(
            productId: String,
        ): NavDirections = NavigationRoutes.openProductGallery(
            productId = productId,
        )

        /**
         * orderId and orderNumber are both Strings, so a call site that swaps them still compiles.
         * Forwarding by name here only protects against NavigationRoutes reordering its
         * parameters.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String,
        ): NavDirections = NavigationRoutes.order(
            orderId = orderId,
            orderNumber = orderNumber,
        )

        /**
         * As with the other dialog wrappers, the caller must choose the starting route; no default
         * is given.
         */
        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ): NavDirections = NavigationRoutes.shoppingListsDialog(
            initialRoute = initialRoute,
        )

        /**
         * The required InstallmentDialogRoute is forwarded unchanged as the dialog's initialRoute.
         */
        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute,
        ): NavDirections = NavigationRoutes.installmentDialog(
            initialRoute = initialRoute,
        )

        /**
         * The filter flow starts at whichever FilterRoutes value the caller passes; that argument
         * has no default.
         */
        fun openFilters(
            initialRoute: FilterRoutes,
        ): NavDirections = NavigationRoutes.filter(
            initialRoute = initialRoute,
        )

        /**
         * query, groupId and requestingFragment are required. searchInputTransitionData defaults
         * to null, so a call without it forwards null to search.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.search(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData,
        )


        /**
         * questionProductId is passed separately from productBasicData and is not derived from it
         * here. forHotShot has no default, so every caller has to decide it.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.productQuestion(
            productBasicData = productBasicData,
            questionData = questionData,
            questionProductId = questionProductId,
            forHotShot = forHotShot,
        )

        /**
         * The view type, product data and question product id are all required, and all three go
         * to askOrAnswer by name.
         */
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = NavigationRoutes.askOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId,
        )

        /**
         * Neither Boolean has a default, so every caller must choose both
         * logoutOnUnacceptedConsents and accountConnected explicitly.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.missingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected,
        )

        fun openShoppingLists(): NavDirections =
            NavigationRoutes.shoppingLists()

        /**
         * producerWarrantyLengthMonths is an Int with no range check here. For example, 24 reaches
         * insurance as 24.
         */
        fun openInsuranceDialog(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.insurance(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths,
        )

        /**
         * Takes ProductsViewType, which is a different type from the ProductViewType used by
         * openProductsList and openProductDetails.
         */
        fun openProducts(
            viewType: ProductsViewType,
        ): NavDirections = NavigationRoutes.products(
            viewType = viewType,
        )

        /**
         * The whole recommendation payload travels as one SendEmailRecommendationsData object,
         * forwarded unchanged.
         */
        fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData,
        ): NavDirections = NavigationRoutes.emailRecommendations(
            data = data,
        )

        fun openVouchers(): NavDirections =
            NavigationRoutes.openCoupons()

        /**
         * This named-argument call selects the news overload that takes only newsId. The
         * positional news wrappers further down select other overloads by argument count and
         * types.
         */
        fun openNews(
            newsId: String,
        ): NavDirections = NavigationRoutes.news(
            newsId = newsId,
        )

        fun openNewsList(): NavDirections =
            NavigationRoutes.openHomePage()

        fun openRegister(): NavDirections =
            NavigationRoutes.profile()

        /**
         * showBiometricPrompt defaults to true, so a caller that wants to skip the prompt has to
         * pass false explicitly.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.login(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt,
        )

        fun openAccount(): NavDirections =
            NavigationRoutes.profile()

        fun openProfile(): NavDirections =
            NavigationRoutes.profile()

        /**
         * Unlike openLogin, it takes OnLoginBackTo and has no biometric flag, and
         * allowRedirectionResult has no default.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = NavigationRoutes.loginBack(
            onLoginBackTo = onLoginBackTo,
            loginTrigger = loginTrigger,
            allowRedirectionResult = allowRedirectionResult,
        )

        fun openSettings(): NavDirections =
            NavigationRoutes.settings()

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        /**
         * Opens one category by id. openCategories takes a CategoriesScreenContent instead.
         */
        fun openCategory(
            categoryId: String,
        ): NavDirections = NavigationRoutes.category(
            categoryId = categoryId,
        )

        /**
         * Returns the same NavigationRoutes.openRules() directions as openRegulations.
         */
        fun openTerms(): NavDirections =
            NavigationRoutes.openRules()

        fun openPrivacy(): NavDirections =
            NavigationRoutes.openHomePage()

        fun openRegulations(): NavDirections =
            NavigationRoutes.openRules()

        fun openOrders(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * Builds the box route without an id. openBox selects a specific box.
         */
        fun openBoxes(): NavDirections =
            NavigationRoutes.box()

        /**
         * The box id is an Int, unlike the String ids used elsewhere here, and it is forwarded to
         * boxById without checks.
         */
        fun openBox(
            initialBoxId: Int,
        ): NavDirections = NavigationRoutes.boxById(
            initialBoxId = initialBoxId,
        )

        /**
         * listEventLocation defaults to null and is forwarded by name to NavigationRoutes.product
         * together with the view type.
         */
        fun openProductsList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = NavigationRoutes.product(
            viewType = viewType,
            listEventLocation = listEventLocation,
        )

        /**
         * Forwards only the product id to NavigationRoutes.openProductSpecs.
         */
        fun openProductSpecs(
            productId: String,
        ): NavDirections = NavigationRoutes.openProductSpecs(
            productId = productId,
        )

        /**
         * Wraps the id in ProductViewType.Product and calls NavigationRoutes.product with only
         * that view type. Unlike openProductsList, it passes no list event location.
         */
        fun openProductDetails(
            productId: String,
        ): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * ProductData here comes from the product_count feature, not from the lib_ui_common
         * product models. The requesting fragment is required.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.productCount(
            productData = productData,
            requestingFragment = requestingFragment,
        )

        /**
         * The starting data is the nested ProductVariantsRoutes.ProductVariants.Data type. Both it
         * and the requesting fragment are required.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.productVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment,
        )

        fun openProductVariant(
            productId: String,
        ): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Pairs a DefaultDataType with its requesting fragment and sends both to defaultData by
         * name.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = NavigationRoutes.defaultData(
            defaultDataType = defaultDataType,
            requestingFragment = requestingFragment,
        )

        fun openSupport(): NavDirections =
            NavigationRoutes.contact()

        /**
         * The given CategoriesScreenContent is forwarded unchanged to NavigationRoutes.categories.
         */
        fun openCategories(
            screenContent: CategoriesScreenContent,
        ): NavDirections = NavigationRoutes.categories(
            screenContent = screenContent,
        )

        fun openRatings(): NavDirections =
            NavigationRoutes.myComments()

        /**
         * defaultRating defaults to 0 and both flags to false. For example, openProductRating(id,
         * defaultRating = 5) sends 5 with withCode and fromMyComments both false. defaultRating is
         * not range-checked here.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.productEvaluation(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments,
        )

        fun openAbout(): NavDirections =
            NavigationRoutes.openHelp()

        fun openLicenses(): NavDirections =
            NavigationRoutes.licenses()

        fun openStores(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * The only input is the DepartmentListRequestingFragment, which is forwarded by name.
         */
        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentList(
            requestingFragment = requestingFragment,
        )

        /**
         * The department id and the requesting fragment are both required. This fragment type
         * differs from the one openDepartmentList takes.
         */
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment,
        )

        /**
         * Opening hours arrive as a single String, so any formatting is left to the caller. Both
         * Strings go to departmentHours by name.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ): NavDirections = NavigationRoutes.departmentHours(
            departmentName = departmentName,
            openingHours = openingHours,
        )

        /**
         * Goes to productAvailabilityInDepartments using only the product id. openAvailability
         * builds a different route that also carries text and a tooltip.
         */
        fun openProductStock(
            productId: String,
        ): NavDirections = NavigationRoutes.productAvailabilityInDepartments(
            productId = productId,
        )

        /**
         * Takes only a photo URL. openProductPhoto takes a product id together with a starting
         * URL.
         */
        fun openPhoto(
            photoUrl: String,
        ): NavDirections = NavigationRoutes.photo(
            photoUrl = photoUrl,
        )

        /**
         * description comes before name here. Named forwarding keeps them matched whatever order
         * NavigationRoutes uses.
         */
        fun openDescriptionDialog(
            description: String,
            name: String,
        ): NavDirections = NavigationRoutes.descriptionDialog(
            description = description,
            name = name,
        )

        fun openFeedback(): NavDirections =
            NavigationRoutes.promotions()

        fun openHelp(): NavDirections =
            NavigationRoutes.contact()

        /**
         * Returns NavigationRoutes.openHomePage(), the same directions openDashboard builds.
         */
        fun openHome(): NavDirections =
            NavigationRoutes.openHomePage()

        fun openDashboard(): NavDirections =
            NavigationRoutes.openHomePage()

        fun openCart(): NavDirections =
            NavigationRoutes.openBasket()

        fun openSearch(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * Only productId and the rolled-items flag are non-null. The event location, campaignId
         * and experienceId are nullable with no defaults, so callers must pass them even when they
         * are null.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = NavigationRoutes.productInBox(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId,
        )

        /**
         * promotionCoupon is nullable but has no default, so every caller must supply it, even as
         * null.
         */
        fun openPromotionCoupon(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections = NavigationRoutes.productCoupon(
            productId = productId,
            promotionCoupon = promotionCoupon,
        )

        /**
         * All three arguments are non-null Strings forwarded by name, so the text and tooltip
         * cannot be swapped by a reorder in NavigationRoutes.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections = NavigationRoutes.productAvailability(
            productId = productId,
            availabilityText = availabilityText,
            availabilityTooltip = availabilityTooltip,
        )

        /**
         * Positional arguments, unlike most wrappers here. NavigationRoutes must keep newsType before
         * websiteBaseUrl, or the call stops compiling.
         */
        fun openNewsListWeb(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        /**
         * Arguments here are positional, and newsId and websiteBaseUrl are both String, so a
         * change in NavigationRoutes' parameter order would swap them without a compile error.
         */
        fun openNewsWeb(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * Positional, like the two news wrappers above; newsId must stay first in NavigationRoutes
         * signature.
         */
        fun openNewsType(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        fun openProductPhotos(
            productId: String,
        ): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * The starting photo URL goes to productPhoto together with the product id. Nothing here
         * checks that the URL belongs to that product.
         */
        fun openProductPhoto(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections = NavigationRoutes.productPhoto(
            productId = productId,
            initialPhotoUrl = initialPhotoUrl,
        )
        fun openProductReport(
            productId: String,
        ): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * commentId is nullable with no default, while isHotShot defaults to false. For example,
         * openComment(id, null) forwards null and false.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = NavigationRoutes.comments(
            productId = productId,
            commentId = commentId,
            isHotShot = isHotShot,
        )

        /**
         * This is the only entry that does not go through NavigationRoutes. It builds an argument-free
         * action by fixed id, so the action must be reachable from the current destination or
         * navigation fails.
         */
        fun openConsultantFakeDoor(): NavDirections =
            ActionOnlyNavDirections(
                actionId = R.id.openConsultantFakeDoorFragment,
            )

        /**
         * Both the request origin and the request target are required and are forwarded by name to
         * boxWarning.
         */
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = NavigationRoutes.boxWarning(
            requestOrigin = requestOrigin,
            requestTarget = requestTarget,
        )
    }
}

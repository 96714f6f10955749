/*
 * Gathers factory methods that each return the NavDirections from one NavigationRoutes call. Most
 * methods pass their arguments through unchanged and in the same order. A few wrap a product id in
 * ProductViewType.Product before passing it on. Nothing here holds or shares state, so the methods
 * can be called in any order and any number of times. Several names lead to the same
 * NavigationRoutes function, so changing the target of one name leaves the others pointing where
 * they did.
 */
package pl.velvirix.ui.feature.box.box_how_to_use_drawer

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
 * The private constructor stops instances from being created. Every member sits in the companion
 * object and is called as BoxHowToUseRoutes.openX(...).
 */
class BoxHowToUseRoutes private constructor() {

    // Each route is delegated to the shared NavigationRoutes
    companion object {

        /**
         * openHome and openStartScreen both build openHomePage(). Retargeting one of them does not
         * change the other.
         */
        fun openHome(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * Only searchInputTransitionData is optional. When it is omitted, the call passes
         * search(query, groupId, requestingFragment, null).
         */
        fun openSearch(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.search(
            query,
            groupId,
            requestingFragment,
            searchInputTransitionData,
        )

        /**
         * Both parameters are Strings and are passed positionally as (description, name). Swapping
         * them at a call site still compiles, so the order must match descriptionDialog.
         */
        fun openDescriptionEditor(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun openEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun openStartScreen(): NavDirections = NavigationRoutes.openHomePage()

        fun openMenu(): NavDirections = NavigationRoutes.openMainMenu()

        fun openAccount(): NavDirections = NavigationRoutes.profile()

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openWishlist(): NavDirections = NavigationRoutes.ordersList()

        /**
         * The warranty length is passed in months with no conversion, so a two-year producer
         * warranty is given as 24.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.insurance(
            insuranceVariant,
            documentLink,
            producerWarrantyLengthMonths,
        )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openOrders(): NavDirections = NavigationRoutes.ordersList()

        /**
         * Both payment extras default to null. A call with only an order id passes
         * dotpayPayment(orderId, null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.dotpayPayment(
            orderId,
            dotpayPaymentOptions,
            dotpayPaymentStatus,
        )

        fun openSupport(): NavDirections = NavigationRoutes.openSupport()

        /**
         * showBiometricPrompt defaults to true, so openLogin(r, t) passes login(r, t, true). A
         * caller has to pass false explicitly to change that flag.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float and is passed on without any rounding or formatting here. The
         * title is passed as given.
         */
        fun openTransferSummary(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)

        /**
         * The two Booleans are positional and of the same type, so swapping them compiles. Their
         * order has to match missingConsents: logout flag first, then accountConnected.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.missingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected,
        )

        fun openWebView(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)

        fun openBasket(): NavDirections = NavigationRoutes.profile()

        fun openCheckout(): NavDirections = NavigationRoutes.notifications()

        /**
         * Four news methods use different NavigationRoutes.news argument lists: (id), (id, type),
         * (id, type, baseUrl) and, in openNewsWithUrl, (type, baseUrl) with no id at all.
         */
        fun openNewsDetails(newsId: String): NavDirections = NavigationRoutes.news(newsId)

        fun openNews(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsDetailsWithUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNewsWithUrl(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openComplaints(): NavDirections = NavigationRoutes.settings()

        fun openBoxes(): NavDirections = NavigationRoutes.box()

        fun openNotifications(): NavDirections = NavigationRoutes.notifications()

        /**
         * initialBoxId is an Int, unlike the String ids used elsewhere. It goes to boxById, while
         * openBoxes calls box() with no id.
         */
        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

        /**
         * With only orderId given, the call passes dotpayRequest(orderId, null, null, false,
         * false). The two trailing Booleans are positional, so fromPayByLink must stay before
         * tPayCancelled.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = NavigationRoutes.dotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled,
        )

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        fun openAbout(): NavDirections = NavigationRoutes.ordersList()

        fun openHelp(): NavDirections = NavigationRoutes.openHelp()

        /**
         * Called with only a url, this yields webPage(url, null, null, true). There is no title or
         * file name, and showTabBar stays true unless false is passed.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openProfile(): NavDirections = NavigationRoutes.profile()

        /**
         * Defaults make openProductReviewForm("p") pass productEvaluation("p", 0, false, false).
         * That means a rating of 0 and both flags off unless they are given.
         */
        fun openProductReviewForm(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.productEvaluation(
            productId,
            defaultRating,
            withCode,
            fromMyComments,
        )

        /**
         * listEventLocation is optional and is passed as null when it is omitted.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon may be null but has no default, so every caller must supply it, even if
         * only as null.
         */
        fun openProductCoupon(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * All four arguments are required and passed in order. forHotShot is the only Boolean.
         */
        fun openQuestionForm(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.productQuestion(
            productBasicData,
            questionData,
            questionProductId,
            forHotShot,
        )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        /**
         * The argument order here is viewType first. That differs from openQuestionForm, which
         * starts with productBasicData.
         */
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * Three Strings are passed positionally: id, then text, then tooltip. Swapping text and
         * tooltip would still compile.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openFavorites(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * openProductDetails, openProductAlternatives, openProductComparison, openProductShare and
         * openProductWarranty all wrap productId in ProductViewType.Product. For the same id they
         * all yield product(ProductViewType.Product(id)) with no event location.
         */
        fun openProductDetails(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Origin and target are separate types, so the compiler rejects arguments passed in the
         * wrong order here.
         */
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductAlternatives(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId may be null but has no default, so callers must always pass it. isHotShot
         * defaults to false.
         */
        fun openCommentEditor(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

        fun openRegister(): NavDirections = NavigationRoutes.openRegister()

        fun openPhotoGallery(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openMyComments(): NavDirections = NavigationRoutes.myComments()

        /**
         * The product data and the requesting fragment are passed together to productCount in this
         * order.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

        fun openPromotions(): NavDirections = NavigationRoutes.promotions()

        fun openPriceAlert(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openEvdaLia(): NavDirections = NavigationRoutes.openHelp()

        fun openProductComparison(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDeliveryInfo(): NavDirections = NavigationRoutes.openSupport()

        /**
         * This passes the same productId to openProductSpecs that openPriceAlert passes, so for
         * one id both yield the same direction.
         */
        fun openProductSpecification(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * The type and the requesting fragment are distinct types, so a wrong argument order does
         * not compile.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openAppSettings(): NavDirections = NavigationRoutes.settings()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * All five arguments are required, though the last three may be null. campaignId and
         * experienceId are both String?, so swapping them would compile. They are passed in
         * declared order.
         */
        fun openProductInBoxRolled(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = NavigationRoutes.productInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId,
        )

        fun openDepartmentsMap(): NavDirections = NavigationRoutes.openStores()

        fun openProductShare(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openNewsHub(): NavDirections = NavigationRoutes.contact()

        fun openProductWarranty(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * The initial data uses the nested ProductVariantsRoutes.ProductVariants.Data type and
         * goes to productVariants together with the requesting fragment.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        /**
         * This takes a ProductsViewType, unlike openProductList, which takes a ProductViewType and
         * calls product instead of products.
         */
        fun openProductsView(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        /**
         * Both arguments are Strings and are passed as (departmentName, openingHours). The order
         * must match departmentHours.
         */
        fun openOpeningHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openCookies(): NavDirections = NavigationRoutes.openStores()

        /**
         * options is non-null here. In openDotpayPayment the same type is nullable and defaults to
         * null.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openWarehouse(): NavDirections = NavigationRoutes.openPayments()

        fun openContact(): NavDirections = NavigationRoutes.contact()

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin, so every
         * caller chooses it explicitly.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openPrivacy(): NavDirections = NavigationRoutes.openHelp()

        fun openTerms(): NavDirections = NavigationRoutes.openHelp()
    }
}

/*
 * Gathers the navigation entry points that the feature description screen can use into one holder
 * that cannot be instantiated. Each function passes its arguments unchanged, in the same order, to
 * one NavigationRoutes factory and returns that factory's result. No state is kept, so the calls
 * need no particular order. Several wrappers lead to the same factory, so changing one target in
 * NavigationRoutes changes where every wrapper that shares it leads.
 */
package pl.velvirix.ui.feature.feature_description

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
 * The private constructor stops callers from creating instances, so the companion functions are
 * the only way in. They read and write no fields, so any caller can use them at any time.
 */
class FeatureDescriptionRoutes private constructor() {

    companion object {

        /**
         * Every function here has an expression body, so its return type is whatever the forwarded
         * NavigationRoutes call returns. Changing a target factory can change the type that
         * callers of the wrapper get.
         */
        fun openSettings() = NavigationRoutes.settings()
        /**
         * The three values pass straight through. producerWarrantyLengthMonths gets no range check
         * at this level.
         */
        fun openInsuranceDialog(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ) = NavigationRoutes.insurance(
            insuranceVariant,
            documentLink,
            producerWarrantyLengthMonths
        )

        /**
         * This calls the same NavigationRoutes.openDeliveryInfo() as openDeliveryInfo further
         * down, so both open the same destination.
         */
        fun openDeliveryAddresses() = NavigationRoutes.openDeliveryInfo()

        /**
         * openBasket and openBasketFragment both call NavigationRoutes.openBasket() with no
         * arguments, so callers can use either one.
         */
        fun openBasket() = NavigationRoutes.openBasket()
        fun openCheckoutInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes.additionalServices(initialRoute)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openPaymentMethods() = NavigationRoutes.openPayments()

        /**
         * orderPrice is forwarded as a Float with no rounding or formatting here, and
         * orderTransferTitle is passed as given.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String) =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        /**
         * showBiometricPrompt defaults to true. A call that passes only redirectTo and
         * loginTrigger forwards true for it, and the caller must pass false to turn it off.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ) = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * Only orderId is required. Both nullable values default to null and both flags default to
         * false, so openDotpayRequest("7") forwards ("7", null, null, false, false).
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) = NavigationRoutes.dotpayRequest(
            orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled
        )

        /**
         * The requesting fragment travels with the product data, so the count screen is told which
         * caller asked for it.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ) = NavigationRoutes.productCount(productData, requestingFragment)

        fun openBasketFragment() = NavigationRoutes.openBasket()

        fun openCategories(screenContent: CategoriesScreenContent) =
            NavigationRoutes.categories(screenContent)

        fun openCompare() = NavigationRoutes.comparator()

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) = NavigationRoutes.missingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected
        )

        /**
         * This wraps productId in ProductViewType.Product and passes null as the list event
         * location. openProduct, openProductAccessories and openProductSimilar make the same call,
         * so all four open the same destination for the same id.
         */
        fun openProductWarranty(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId), null)

        /**
         * This shares NavigationRoutes.openStores() with openStores.
         */
        fun openDepartments() = NavigationRoutes.openStores()
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ) = NavigationRoutes.departmentDetails(
            departmentId,
            requestingFragment
        )

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.departmentList(requestingFragment)

        /**
         * Opening hours arrive as one ready-made String and are forwarded without parsing.
         */
        fun openDepartmentInfo(departmentName: String, openingHours: String) =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        /**
         * Both optional values default to null, so openDotpayPayment("7") forwards ("7", null,
         * null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ) = NavigationRoutes.dotpayPayment(
            orderId,
            dotpayPaymentOptions,
            dotpayPaymentStatus
        )

        fun openOrderDetails(orderId: String, orderNumber: String) =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * Unlike openDotpayPayment, the options are required here and go together with a
         * DotpayRequestTarget.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ) = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * This calls the same NavigationRoutes.openProductSpecs(productId) as openProductSpecs
         * below.
         */
        fun openProductDetails(productId: String) =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * A null promotionCoupon is forwarded as null. No fallback value is chosen here.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?) =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * The three nullable tracking values (listEventLocation, campaignId, experienceId) are
         * passed through even when null.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) = NavigationRoutes.productInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId
        )

        /**
         * questionProductId is a separate parameter from productBasicData, so the question may
         * belong to a different product id than the one described there.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ) = NavigationRoutes.productQuestion(
            productBasicData,
            questionData,
            questionProductId,
            forHotShot
        )

        /**
         * defaultRating defaults to 0 and both flags default to false. For example,
         * openProductRating("42", 5) forwards ("42", 5, false, false).
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ) = NavigationRoutes.productEvaluation(
            productId,
            defaultRating,
            withCode,
            fromMyComments
        )

        fun openProductPhoto(productId: String, initialPhotoUrl: String) =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        /**
         * commentId may be null and isHotShot defaults to false, so openProductComment("42", null)
         * forwards ("42", null, false).
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false) =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ) = NavigationRoutes.productAvailability(
            productId,
            availabilityText,
            availabilityTooltip
        )

        fun openProductSpecs(productId: String) =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * openProductList(ProductViewType.Product(id)) makes the same NavigationRoutes.product
         * call, because its location also defaults to null.
         */
        fun openProduct(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ) = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * The view type chooses between asking and answering, and productBasicData and
         * questionProductId are forwarded with it.
         */
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ) = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        /**
         * openRegulations and openTerms both call NavigationRoutes.openTerms().
         */
        fun openRegulations() = NavigationRoutes.openTerms()
        /**
         * openHelp and openFaq both call NavigationRoutes.openHelp().
         */
        fun openHelp() = NavigationRoutes.openHelp()

        fun openCategory(categoryId: String) = NavigationRoutes.category(categoryId)

        fun openProductFilter(initialRoute: FilterRoutes) =
            NavigationRoutes.filter(initialRoute)

        fun openProductAccessories(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun openProductSimilar(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId), null)

        /**
         * NavigationRoutes.contact() is also the target of openSupport.
         */
        fun openContact() = NavigationRoutes.contact()

        fun openSendRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes.emailRecommendations(data)

        /**
         * NavigationRoutes.promotions() is also the target of openGiftCards.
         */
        fun openPromotions() = NavigationRoutes.promotions()
        fun openTerms() = NavigationRoutes.openTerms()

        /**
         * This is the general form of the product wrappers. It takes any ProductViewType, and the
         * event location can be left out, which forwards null.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            NavigationRoutes.product(viewType, listEventLocation)

        fun openProducts(viewType: ProductsViewType) =
            NavigationRoutes.products(viewType)

        fun openProductGallery(productId: String) =
            NavigationRoutes.openProductGallery(productId)

        /**
         * This opens the dialog at a given DefaultDataRoute. openDefaultData below takes a
         * DefaultDataType and a requesting fragment instead.
         */
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.defaultDataRoute(initialRoute)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ) = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openFaq() = NavigationRoutes.openHelp()

        /**
         * searchInputTransitionData defaults to null, so a plain search forwards (query, groupId,
         * requestingFragment, null).
         */
        fun openSearch(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ) = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        fun openGiftCards() = NavigationRoutes.promotions()
        /**
         * NavigationRoutes.profile() is also the target of openAccount and openMore, so all three
         * open the same destination.
         */
        fun openLoyalty() = NavigationRoutes.profile()
        /**
         * NavigationRoutes.shoppingLists() is also the target of openFavorites.
         */
        fun openWishlist() = NavigationRoutes.shoppingLists()

        fun openWebView(initParams: WebModelInitParams) =
            NavigationRoutes.webModel(initParams)

        fun openSitemap() = NavigationRoutes.deliveryPointsMap()
        fun openPrivacy() = NavigationRoutes.openPrivacy()
        fun openDeliveryInfo() = NavigationRoutes.openDeliveryInfo()

        /**
         * title and fileName default to null and showTabBar defaults to true, so
         * openWebDocument(url) forwards (url, null, null, true).
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * NavigationRoutes.openHomePage() is also the target of openHomeScreen.
         */
        fun openNewsList() = NavigationRoutes.openHomePage()

        /**
         * This and the next three functions call NavigationRoutes.news with different argument
         * lists: id only; id and type; id, type and base URL; type and base URL. The argument
         * types decide which overload Kotlin picks.
         */
        fun openNews(newsId: String) = NavigationRoutes.news(newsId)

        fun openNewsType(newsId: String, newsType: NewsType) =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsWithUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * No news id is passed here, only the type and base URL.
         */
        fun openNewsTypeWithUrl(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        /**
         * ordersList() takes no arguments. openOrderDetails is the route that opens a single order
         * by id and number.
         */
        fun openOrders() = NavigationRoutes.ordersList()

        fun openFavorites() = NavigationRoutes.shoppingLists()

        fun openHomeScreen() = NavigationRoutes.openHomePage()

        /**
         * initialBoxId is an Int passed as-is, unlike the String ids used by the other wrappers.
         */
        fun openBoxes(initialBoxId: Int) = NavigationRoutes.boxById(initialBoxId)

        fun openSupport() = NavigationRoutes.contact()

        fun openAbout() = NavigationRoutes.openAbout()

        fun openStores() = NavigationRoutes.openStores()

        /**
         * Unlike openLogin, this takes an OnLoginBackTo target and an explicit
         * allowRedirectionResult flag, with no default values.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ) = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openNotifications() = NavigationRoutes.notifications()

        fun openAccount() = NavigationRoutes.profile()

        fun openMore() = NavigationRoutes.profile()

        /**
         * description comes before name here, and NavigationRoutes.descriptionDialog gets them in
         * that order.
         */
        fun openDescriptionDialog(description: String, name: String) =
            NavigationRoutes.descriptionDialog(description, name)

        /**
         * This opens one list by id. openWishlist and openFavorites open
         * NavigationRoutes.shoppingLists() with no id.
         */
        fun openShoppingList(shoppingListId: String) =
            NavigationRoutes.shoppingList(shoppingListId)

        /**
         * Only a photo URL is forwarded, with no product id, unlike openProductPhoto.
         */
        fun openPhoto(photoUrl: String) = NavigationRoutes.photo(photoUrl)
    }
}

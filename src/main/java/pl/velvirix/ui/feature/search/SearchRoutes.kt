/*
 * Collects, in one holder that cannot be instantiated, the navigation directions that the search
 * feature can emit. Each companion function takes its destination's arguments and passes them
 * straight to a NavigationRoutes factory, then returns the NavDirections for the caller to
 * navigate with. No state is kept and no call order is needed, so any function can be used alone.
 * Several functions are aliases that reach the same factory with the same arguments. A few
 * factories are reached through argument lists that differ only in which values they include.
 * Retargeting one entry therefore does not move its siblings.
 */
package pl.velvirix.ui.feature.search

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
 * Cannot be instantiated; the companion object is the only entry point. Each function returns
 * the NavigationRoutes directions of its destination.
 */
class SearchRoutes private constructor() {
    companion object {
        // Global navigation actions, delegating to NavigationRoutes
        fun openInformationDialog(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)
        /**
         * initialRoute is passed on unchanged, and this layer adds no validation or default, so
         * every caller must choose a FilterRoutes value.
         */
        fun openFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)
        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)
        /**
         * Takes no arguments, so the destination opens with whatever
         * NavigationRoutes.deliveryPointsMap applies when called without them.
         */
        fun showMap(): NavDirections =
            NavigationRoutes.deliveryPointsMap()
        /**
         * Every parameter is passed on explicitly, so defaults declared in this class always win
         * over any NavigationRoutes defaults for the same parameters. Keep both sets in line when
         * changing one.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)
        /**
         * showFavoriteLists, showWishlist, showShoppingListsOverview and showFavorites all return
         * NavigationRoutes.shoppingLists(). They are separate entry points to one destination, so
         * changing the target of one splits it from the others.
         */
        fun showFavoriteLists(): NavDirections =
            NavigationRoutes.shoppingLists()
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)
        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)
        /**
         * Both payment arguments default to null, so openDotpayPayment(orderId) passes (orderId,
         * null, null) on to the factory.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)
        /**
         * orderPrice is passed on as a Float with no rounding or formatting, so any display
         * conversion happens after this call.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        /**
         * The two Booleans are positional and share a type, so swapping logoutOnUnacceptedConsents
         * and accountConnected at a call site still compiles. Named arguments prevent this.
         */
        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): NavDirections =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)
        /**
         * showBasket, showCartEmpty and showCart all return NavigationRoutes.openBasket() with no
         * argument, so the destination cannot tell which one was used.
         */
        fun showBasket(): NavDirections =
            NavigationRoutes.openBasket()
        fun openWebModel(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)
        fun showCheckout(): NavDirections =
            NavigationRoutes.openCheckout()
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)
        fun openDefaultDataRequest(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        /**
         * showLanguages and showSettings both return NavigationRoutes.settings(), and no argument
         * selects a section.
         */
        fun showLanguages(): NavDirections =
            NavigationRoutes.settings()
        /**
         * showOrders and showOrdersList can be used in place of each other, because both return
         * NavigationRoutes.ordersList().
         */
        fun showOrders(): NavDirections =
            NavigationRoutes.ordersList()
        /**
         * A call with only a url passes (url, null, null, true) on to the factory: no title, no
         * file name, and showTabBar set to true. Pass showTabBar = false to change that.
         */
        fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)
        fun showRatings(): NavDirections =
            NavigationRoutes.myComments()
        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        /**
         * commentId is nullable but has no default, so callers must pass null explicitly.
         * isHotShot defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)
        /**
         * Returns the same directions as showFavoriteLists.
         */
        fun showWishlist(): NavDirections =
            NavigationRoutes.shoppingLists()
        fun openDotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        /**
         * Takes query, groupId and requestingFragment in the same order in which searchModule
         * reads its view model parameters. searchInputTransitionData defaults to null.
         */
        fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null): NavDirections =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)
        fun showCompare(): NavDirections =
            NavigationRoutes.comparator()
        /**
         * openProductDetails and openProductSpecs both return
         * NavigationRoutes.openProductSpecs(productId), so they give identical directions for the
         * same product.
         */
        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)
        /**
         * Four functions reach NavigationRoutes.news with different argument lists: (newsId,
         * newsType, websiteBaseUrl) here, (newsId, newsType) in openNewsDetails, (newsId) in
         * openNewsItem and (newsType, websiteBaseUrl) in openNewsList. The arguments supplied
         * decide which signature is used at compile time.
         */
        fun openNewsItemWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        fun openNewsDetails(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)
        fun openCategoryById(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)
        /**
         * producerWarrantyLengthMonths is passed on with no range check, so zero or negative
         * values reach the destination unchanged.
         */
        fun openInsurance(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        /**
         * showSupport goes to NavigationRoutes.contact(), whereas NavigationRoutes.openSupport()
         * is reached through showContactChat. When retargeting, go by the factory called, not by
         * the function name.
         */
        fun showSupport(): NavDirections =
            NavigationRoutes.contact()
        fun showCartEmpty(): NavDirections =
            NavigationRoutes.openBasket()
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): NavDirections =
            NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
        fun showOrdersList(): NavDirections =
            NavigationRoutes.ordersList()
        fun openProductCoupon(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)
        fun showBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        fun openDefaultData(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)
        fun showRegistration(): NavDirections =
            NavigationRoutes.openRegister()
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        /**
         * Unlike openProductList, this call passes no listEventLocation, so the default that
         * NavigationRoutes.product declares for it applies instead of this class's null.
         * openProductShare behaves the same way.
         */
        fun openProductPrice(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))
        /**
         * showBiometricPrompt defaults to true, so callers must pass false explicitly for false to
         * be forwarded.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)
        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        fun showContactChat(): NavDirections =
            NavigationRoutes.openSupport()
        fun showNotifications(): NavDirections =
            NavigationRoutes.notifications()
        /**
         * showLoginHelp and showHelp both return NavigationRoutes.openHelp(), and no argument
         * marks the login context.
         */
        fun showLoginHelp(): NavDirections =
            NavigationRoutes.openHelp()
        fun openNewsItem(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)
        fun showHelp(): NavDirections =
            NavigationRoutes.openHelp()
        fun showAccount(): NavDirections =
            NavigationRoutes.profile()
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)
        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)
        /**
         * openProductStock uses productAvailabilityInDepartments, while
         * openProductAvailabilityInfo uses productAvailability with text and tooltip. The two call
         * different factories.
         */
        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)
        /**
         * listEventLocation, campaignId and experienceId are nullable but have no defaults, so
         * every caller passes all five arguments and uses null where a value is absent.
         */
        fun openProductFromCampaign(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections =
            NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        /**
         * A call with only productId passes (productId, 0, false, false) on to the factory. A
         * defaultRating of 0 is passed on as is and is not treated as missing here.
         */
        fun openProductRating(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin, so each
         * caller must decide its value.
         */
        fun openLoginBackTo(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)
        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)
        fun openProductAvailabilityInfo(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        /**
         * showTabs returns NavigationRoutes.group(), which is a different factory from the
         * openMainScreen() used by showHome.
         */
        fun showTabs(): NavDirections =
            NavigationRoutes.group()
        fun openDepartmentInfo(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)
        /**
         * showHome, showInitial and showSplash all return NavigationRoutes.openMainScreen(), so
         * none of them reaches a separate initial or splash destination.
         */
        fun showHome(): NavDirections =
            NavigationRoutes.openMainScreen()
        fun showSettings(): NavDirections =
            NavigationRoutes.settings()
        /**
         * openProductVideo returns NavigationRoutes.openProductGallery(productId). No argument
         * narrows it to video, so it gives the same directions as any other gallery call for that
         * product.
         */
        fun openProductVideo(productId: String): NavDirections =
            NavigationRoutes.openProductGallery(productId)
        /**
         * initialBoxId is an Int, unlike the String ids used elsewhere in this class, so a caller
         * holding a String id must convert it first.
         */
        fun openBox(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)
        /**
         * Only orderId is required: openDotpayRequest(orderId) passes (orderId, null, null, false,
         * false) on to the factory. fromPayByLink and tPayCancelled are positional Booleans, so
         * named arguments keep them from being swapped.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): NavDirections =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        fun showShoppingListsOverview(): NavDirections =
            NavigationRoutes.shoppingLists()
        /**
         * showBoxes calls NavigationRoutes.box() with no argument, while openBox selects one box
         * through boxById.
         */
        fun showBoxes(): NavDirections =
            NavigationRoutes.box()
        fun showCart(): NavDirections =
            NavigationRoutes.openBasket()
        /**
         * Returns the same directions as showFavoriteLists.
         */
        fun showFavorites(): NavDirections =
            NavigationRoutes.shoppingLists()
        fun openProductShare(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))
        fun showInitial(): NavDirections =
            NavigationRoutes.openMainScreen()
        fun showSplash(): NavDirections =
            NavigationRoutes.openMainScreen()
        /**
         * showSearch returns NavigationRoutes.openSearch() with no query, whereas
         * openSearchResults passes a query, a group id and a requesting fragment through
         * NavigationRoutes.search.
         */
        fun showSearch(): NavDirections =
            NavigationRoutes.openSearch()
        fun showPromotions(): NavDirections =
            NavigationRoutes.promotions()
        /**
         * Goes to NavigationRoutes.products with a ProductsViewType. openProductList uses a
         * different factory and type: NavigationRoutes.product with a ProductViewType.
         */
        fun openProducts(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)
    }
}

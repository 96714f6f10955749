/*
 * Collects the screens and dialogs that the checkout thank-you dialogs can open into one static
 * facade, where each companion function builds its target by calling a NavigationRoutes factory
 * and returns that result with its type inferred. Most functions pass their arguments through in
 * the same order; a few fill in fixed values or wrap an id first. Nothing is stored and no call
 * order is required, so any function can be called on its own. Several names lead to the same
 * factory, so changing a factory's behaviour changes every alias that calls it.
 */
package pl.velvirix.ui.feature.checkout.thank_you.dialogs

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
 * The private constructor means no instance can be created, so the companion object is the only
 * way to reach these routes.
 */
class ThankYouDialogRoutes2 private constructor() {

    companion object {
        /**
         * openStartScreen, openHome and openVoucher all call NavigationRoutes.openHomePage(), so
         * they return the same route.
         */
        fun openStartScreen() = NavigationRoutes.openHomePage()
        /**
         * Arguments pass to NavigationRoutes.search by position, so query, groupId,
         * requestingFragment and searchInputTransitionData must stay in this order; the transition
         * data defaults to null when a caller has none.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ) = NavigationRoutes.search(
            query,
            groupId,
            requestingFragment,
            searchInputTransitionData
        )
        /**
         * The description comes first and the name second, and they are passed on in that order;
         * swapping the two String arguments compiles but shows each value in the other's place.
         */
        fun openDescribedItem(description: String, name: String) = NavigationRoutes.descriptionDialog(description, name)
        fun openProductFilter(initialRoute: FilterRoutes) = NavigationRoutes.filter(initialRoute)
        fun openSendEmailRecommendations(data: SendEmailRecommendationsData) = NavigationRoutes.emailRecommendations(data)
        fun openSettings() = NavigationRoutes.settings()
        fun openHelp() = NavigationRoutes.openHelp()
        /**
         * openCart and openBasket both call NavigationRoutes.openBasket(), so either name gives
         * the same route.
         */
        fun openCart() = NavigationRoutes.openBasket()
        fun openShoppingList(shoppingListId: String) = NavigationRoutes.shoppingList(shoppingListId)
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) = NavigationRoutes.installmentDialog(initialRoute)
        /**
         * openAccount and openProfile both resolve to NavigationRoutes.profile().
         */
        fun openAccount() = NavigationRoutes.profile()
        fun openInsuranceDocument(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int) = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) = NavigationRoutes.shoppingListsDialog(initialRoute)
        fun openOrders() = NavigationRoutes.ordersList()
        /**
         * Both payment arguments are nullable and default to null, so openDotpayPayment("id")
         * sends only the order id along with two nulls.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null) = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        fun openWishlist() = NavigationRoutes.openWishlist()
        /**
         * showBiometricPrompt defaults to true; a caller that does not want the prompt must pass
         * false explicitly.
         */
        fun openLoginRedirect(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true) = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String) = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        fun openCategory(categoryId: String) = NavigationRoutes.category(categoryId)
        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean) = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        fun openWebPage(initParams: WebModelInitParams) = NavigationRoutes.webModel(initParams)
        fun openBasket() = NavigationRoutes.openBasket()
        /**
         * Unlike the other news overloads, this one fixes both the news type (NewsType.News) and
         * the website base address, so callers cannot change either value; openNewsByType takes
         * both as arguments.
         */
        fun openNewsList() = NavigationRoutes.news(NewsType.News, "https://www.shop.example/aktualnosci/")
        /**
         * The four functions below all call an overload of NavigationRoutes.news and differ only
         * in the arguments they supply: an id alone, an id with a type, an id with a type and base
         * URL, or a type with a base URL.
         */
        fun openNewsDetails(newsId: String) = NavigationRoutes.news(newsId)
        fun openNewsItem(newsId: String, newsType: NewsType) = NavigationRoutes.news(newsId, newsType)
        fun openNewsItemOnWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        fun openNewsByType(newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.news(newsType, websiteBaseUrl)
        fun openStores() = NavigationRoutes.openStores()
        fun openContact() = NavigationRoutes.contact()
        fun openTerms() = NavigationRoutes.openTermsOfService()
        /**
         * The box is chosen by an Int id, while most other ids in this class are Strings.
         */
        fun openBox(initialBoxId: Int) = NavigationRoutes.boxById(initialBoxId)
        /**
         * Every argument except orderId has a default (null for the status and request type, false
         * for both flags), so a call with only an order id passes nulls and false onward.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false) = NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        fun openOrderDetails(orderId: String, orderNumber: String) = NavigationRoutes.order(orderId, orderNumber)
        fun openPromotions() = NavigationRoutes.promotions()
        fun openHome() = NavigationRoutes.openHomePage()
        /**
         * By default title and fileName are null and showTabBar is true, so openWebView(url) opens
         * the page with the tab bar shown.
         */
        fun openWebView(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) = NavigationRoutes.webPage(url, title, fileName, showTabBar)
        fun openMenu() = NavigationRoutes.openMainMenu()
        /**
         * defaultRating defaults to 0, and withCode and fromMyComments default to false, when a
         * caller gives only the product id.
         */
        fun openProductReviewForm(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false) = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) = NavigationRoutes.product(viewType, listEventLocation)
        fun openProductPromotion(productId: String, promotionCoupon: String?) = NavigationRoutes.productCoupon(productId, promotionCoupon)
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean) = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) = NavigationRoutes.additionalServices(initialRoute)
        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String) = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) = NavigationRoutes.blikPayment(orderId, initialRoute)
        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String) = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        fun openProfile() = NavigationRoutes.profile()
        /**
         * The id is wrapped in ProductViewType.Product, so openProductDetails(id) gives the same
         * route as openProductList(ProductViewType.Product(id)) with a null event location.
         */
        fun openProductDetails(productId: String) = NavigationRoutes.product(ProductViewType.Product(productId))
        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) = NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        /**
         * openProductSpecs and openProductAttributes both call NavigationRoutes.openProductSpecs.
         */
        fun openProductSpecs(productId: String) = NavigationRoutes.openProductSpecs(productId)
        fun openCategories(screenContent: CategoriesScreenContent) = NavigationRoutes.categories(screenContent)
        /**
         * commentId is nullable but has no default, so callers must pass null explicitly when
         * there is no comment; isHotShot defaults to false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false) = NavigationRoutes.comments(productId, commentId, isHotShot)
        fun openPhoto(photoUrl: String) = NavigationRoutes.photo(photoUrl)
        fun openSupport() = NavigationRoutes.openSupport()
        fun openProductPhotos(productId: String, initialPhotoUrl: String) = NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        /**
         * openSettingsMenu and openSettings both call NavigationRoutes.settings().
         */
        fun openSettingsMenu() = NavigationRoutes.settings()
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) = NavigationRoutes.productCount(productData, requestingFragment)
        fun openRegistration() = NavigationRoutes.openRegister()
        fun openProductReviews(productId: String) = NavigationRoutes.openProductReviews(productId)
        /**
         * openFavorites and openWishlist both call NavigationRoutes.openWishlist().
         */
        fun openFavorites() = NavigationRoutes.openWishlist()
        fun openProductAttributes(productId: String) = NavigationRoutes.openProductSpecs(productId)
        fun openNotifications() = NavigationRoutes.notifications()
        fun openProductOffers(productId: String) = NavigationRoutes.openProductOffers(productId)
        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) = NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        fun openPayments() = NavigationRoutes.openPayments()
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) = NavigationRoutes.defaultDataRoute(initialRoute)
        /**
         * This function forwards to NavigationRoutes.productInBox; listEventLocation, campaignId
         * and experienceId are nullable with no defaults, so each call must list all five
         * arguments.
         */
        fun openProductCampaign(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?) = NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        fun openDeliveries() = NavigationRoutes.openDeliveryInfo()
        /**
         * This function forwards the product id to
         * NavigationRoutes.productAvailabilityInDepartments rather than to productAvailability,
         * which openProductAvailability uses with extra text and tooltip arguments.
         */
        fun openProductStock(productId: String) = NavigationRoutes.productAvailabilityInDepartments(productId)
        fun openCompare() = NavigationRoutes.comparator()
        fun openProductInfo(productId: String) = NavigationRoutes.openProductDetailsInfo(productId)
        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) = NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        /**
         * The initial route data has the nested type ProductVariantsRoutes.ProductVariants.Data,
         * and it is passed on together with the requesting fragment.
         */
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment) = NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) = NavigationRoutes.departmentList(requestingFragment)
        fun openProducts(viewType: ProductsViewType) = NavigationRoutes.products(viewType)
        fun openDepartmentHours(departmentName: String, openingHours: String) = NavigationRoutes.departmentHours(departmentName, openingHours)
        /**
         * openGuide, openHelp and openFaq all call NavigationRoutes.openHelp().
         */
        fun openGuide() = NavigationRoutes.openHelp()
        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        /**
         * openVoucher calls NavigationRoutes.openHomePage(), the same factory used by
         * openStartScreen and openHome.
         */
        fun openVoucher() = NavigationRoutes.openHomePage()
        /**
         * openInvoices forwards to NavigationRoutes.openAddressList() and takes no arguments.
         */
        fun openInvoices() = NavigationRoutes.openAddressList()
        /**
         * All three arguments are required here, including allowRedirectionResult, which has no
         * default; openLoginRedirect instead takes a RedirectTo and a biometric-prompt flag.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean) = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        fun openAbout() = NavigationRoutes.openAbout()
        /**
         * openFaq calls NavigationRoutes.openHelp(), so it returns the same route as openHelp and
         * openGuide.
         */
        fun openFaq() = NavigationRoutes.openHelp()
    }
}

/*
 * Exposes one named navigation entry point per app destination, each forwarding its arguments
 * unchanged to a `NavigationRoutes` factory and returning whatever that factory returns. No state
 * is kept and no call order matters, since every function is a one-expression delegation. The
 * mapping is many-to-one in several places, so distinct names can land on the same route. Seven
 * functions open the home page, four open settings, and five build the same product view from a
 * bare id. Changing the target of one name therefore does not change the others that share it.
 */
package pl.velvirix.ui.feature.checkout.payment.order_pickup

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
 * The private constructor stops instantiation, so the class is only used through its companion as
 * `AppRoutes.toX(...)`.
 */
class AppRoutes private constructor() {

    companion object {
        /**
         * Takes no arguments and returns the home page route, the same as `toNewsDiscounts`,
         * `toWarranty`, `toLanding`, `toDiscontinuedProducts`, `toHotShots` and `toXBlik`.
         */
        fun toTrustedOpinions() =           NavigationRoutes.openHomePage()
        /**
         * `searchInputTransitionData` defaults to null, so a three-argument call forwards null as
         * the fourth argument.
         */
        fun toSearch(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null) =
                                            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)
        fun toDescriptionDialog(description: String, name: String) =
                                            NavigationRoutes.descriptionDialog(description, name)
        fun toFilters(initialRoute: FilterRoutes) =
                                            NavigationRoutes.filter(initialRoute)
        fun toSendEmailRecommendations(data: SendEmailRecommendationsData) =
                                            NavigationRoutes.emailRecommendations(data)
        fun toOrderHistory() =              NavigationRoutes.ordersList()
        fun toSettings() =                  NavigationRoutes.settings()
        /**
         * Forwards to the same `settings()` call as `toSettings`, `toGeolocationSettings` and
         * `toSettingsHome`. No argument is passed that could tell these four apart.
         */
        fun toSettingsConsents() =          NavigationRoutes.settings()
        fun toShoppingListDetails(shoppingListId: String) =
                                            NavigationRoutes.shoppingList(shoppingListId)
        fun toInstallmentDialog(initialRoute: InstallmentDialogRoute) =
                                            NavigationRoutes.installmentDialog(initialRoute)
        /**
         * Returns the same `ordersList()` route as `toOrderHistory`.
         */
        fun toOrders() =                    NavigationRoutes.ordersList()
        fun toInsuranceDetails(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int) =
                                            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        fun toShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
                                            NavigationRoutes.shoppingListsDialog(initialRoute)
        fun toEditProfile() =               NavigationRoutes.profile()
        fun toDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null) =
                                            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        fun toNotifications() =             NavigationRoutes.notifications()
        /**
         * `showBiometricPrompt` is forwarded as true unless the caller passes false explicitly.
         */
        fun toLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true) =
                                            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        /**
         * `orderPrice` is a Float and is passed through as-is, with no rounding or formatting at
         * this point.
         */
        fun toTransferPaymentDetails(orderPrice: Float, orderTransferTitle: String) =
                                            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        fun toCategory(categoryId: String) =
                                            NavigationRoutes.category(categoryId)
        fun toMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean) =
                                            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        fun toWebModel(initParams: WebModelInitParams) =
                                            NavigationRoutes.webModel(initParams)
        fun toNewsDiscounts() =             NavigationRoutes.openHomePage()
        fun toGeolocationSettings() =       NavigationRoutes.settings()
        /**
         * The four news functions all call an overload of `NavigationRoutes.news`, which Kotlin
         * picks by argument count and types. Here a single id is passed, `toNewsDetailsByType`
         * adds a `NewsType`, and `toNewsDetailsLegacy` also adds a base URL.
         */
        fun toNewsDetails(newsId: String) = NavigationRoutes.news(newsId)
        fun toNewsDetailsByType(newsId: String, newsType: NewsType) =
                                            NavigationRoutes.news(newsId, newsType)
        fun toNewsDetailsLegacy(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
                                            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        /**
         * This is the only news entry without an id, forwarding `(NewsType, String)` for a list
         * rather than a single item.
         */
        fun toNewsList(newsType: NewsType, websiteBaseUrl: String) =
                                            NavigationRoutes.news(newsType, websiteBaseUrl)
        fun toSpecialOffers() =             NavigationRoutes.promotions()
        fun toWarranty() =                  NavigationRoutes.openHomePage()
        fun toRegistration() =              NavigationRoutes.openRegister()
        fun toBoxDetails(initialBoxId: Int) =
                                            NavigationRoutes.boxById(initialBoxId)
        /**
         * Every parameter after `orderId` has a default, so `toPaymentStatus("42")` forwards
         * `("42", null, null, false, false)` to `dotpayRequest`.
         */
        fun toPaymentStatus(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false) =
                                            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        fun toOrderDetails(orderId: String, orderNumber: String) =
                                            NavigationRoutes.order(orderId, orderNumber)
        /**
         * Routes to `contact()`, not to a returns-specific destination.
         */
        fun toReturns() =                   NavigationRoutes.contact()
        fun toLanding() =                   NavigationRoutes.openHomePage()
        /**
         * `title` and `fileName` default to null and `showTabBar` defaults to true, so
         * `toWebPage(url)` forwards `(url, null, null, true)`.
         */
        fun toWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) =
                                            NavigationRoutes.webPage(url, title, fileName, showTabBar)
        fun toCart() =                      NavigationRoutes.openBasket()
        /**
         * `defaultRating` defaults to 0 and both flags default to false. A caller wanting a
         * preselected rating must pass it explicitly.
         */
        fun toAddOpinion(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false) =
                                            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
        /**
         * This is the general product entry. The caller supplies the `ProductViewType` and an
         * optional list event location, which defaults to null.
         */
        fun toProductView(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
                                            NavigationRoutes.product(viewType, listEventLocation)
        fun toProductPromotion(productId: String, promotionCoupon: String?) =
                                            NavigationRoutes.productCoupon(productId, promotionCoupon)
        fun toProductQuestionDetails(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean) =
                                            NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
        fun toAdditionalServices(initialRoute: AdditionalServicesRoute) =
                                            NavigationRoutes.additionalServices(initialRoute)
        fun toAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String) =
                                            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        fun toBlikPaymentDialog(orderId: String, initialRoute: BlikPaymentDialogRoute) =
                                            NavigationRoutes.blikPayment(orderId, initialRoute)
        fun toProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String) =
                                            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        fun toBrowseMenu() =                NavigationRoutes.openMainMenu()
        fun toProductOpinions(productId: String) =
                                            NavigationRoutes.openProductReviews(productId)
        fun toBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) =
                                            NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        /**
         * Wraps the id in `ProductViewType.Product` and calls `product` with only that view type,
         * as `toHotShotDetails`, `toProductQuestions`, `toProductCalls` and `toProductAccessories`
         * also do. All five therefore yield the same route for the same id.
         */
        fun toProductFaq(productId: String) =
                                            NavigationRoutes.product(ProductViewType.Product(productId))
        fun toCategoriesList(screenContent: CategoriesScreenContent) =
                                            NavigationRoutes.categories(screenContent)
        fun toProductComments(productId: String, commentId: String?, isHotShot: Boolean = false) =
                                            NavigationRoutes.comments(productId, commentId, isHotShot)
        fun toPhotoPreview(photoUrl: String) =
                                            NavigationRoutes.photo(photoUrl)
        /**
         * The name starts with a capital T, so callers write
         * `AppRoutes.ToCheckoutWarningsViewModel()`. It forwards to `openCheckout()`.
         */
        fun ToCheckoutWarningsViewModel() = NavigationRoutes.openCheckout()
        fun toProductPhotos(productId: String, initialPhotoUrl: String) =
                                            NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        /**
         * Returns the same `openPayments()` route as `toPaymentsAndDeliveries`.
         */
        fun toChangePaymentMethodDialog() = NavigationRoutes.openPayments()
        fun toProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) =
                                            NavigationRoutes.productCount(productData, requestingFragment)
        fun toCategories() =                NavigationRoutes.group()
        fun toHotShotDetails(productId: String) =
                                            NavigationRoutes.product(ProductViewType.Product(productId))
        fun toDiscontinuedProducts() =      NavigationRoutes.openHomePage()
        fun toProductQuestions(productId: String) =
                                            NavigationRoutes.product(ProductViewType.Product(productId))
        fun toHotShots() =                  NavigationRoutes.openHomePage()
        fun toProductSpecification(productId: String) =
                                            NavigationRoutes.openProductSpecs(productId)
        fun toDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) =
                                            NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        /**
         * Calls the parameterless `box()`, unlike `toBoxDetails`, which selects a box by its Int
         * id through `boxById`.
         */
        fun toPowerbox() =                  NavigationRoutes.box()
        fun toDefaultDataDialog(initialRoute: DefaultDataRoute) =
                                            NavigationRoutes.defaultDataRoute(initialRoute)
        /**
         * Goes to `productInBox`, not `product`. The three nullable parameters have no defaults,
         * so callers must pass null explicitly when they have no value.
         */
        fun toProductDetails(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?) =
                                            NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        /**
         * Returns the same `openStores()` route as `toShoppingListsMenu`.
         */
        fun toDepartments() =               NavigationRoutes.openStores()
        fun toProductCalls(productId: String) =
                                            NavigationRoutes.product(ProductViewType.Product(productId))
        /**
         * Returns the same `openBasket()` route as `toCart`.
         */
        fun toBasket() =                    NavigationRoutes.openBasket()
        fun toProductAccessories(productId: String) =
                                            NavigationRoutes.product(ProductViewType.Product(productId))
        fun toDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) =
                                            NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        /**
         * The initial data type is the nested `ProductVariantsRoutes.ProductVariants.Data`, so
         * callers build that value rather than passing a route object.
         */
        fun toProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment) =
                                            NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        fun toDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
                                            NavigationRoutes.departmentList(requestingFragment)
        fun toProducts(viewType: ProductsViewType) =
                                            NavigationRoutes.products(viewType)
        fun toDepartmentOpeningHours(departmentName: String, openingHours: String) =
                                            NavigationRoutes.departmentHours(departmentName, openingHours)
        fun toXBlik() =                     NavigationRoutes.openHomePage()
        fun toDotpayPaymentOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
                                            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        fun toPaymentsAndDeliveries() =     NavigationRoutes.openPayments()
        fun toShoppingListsMenu() =         NavigationRoutes.openStores()
        /**
         * Unlike `toLogin`, this forwards to `loginBack` with an `OnLoginBackTo` target.
         * `allowRedirectionResult` has no default and must always be given.
         */
        fun toLoginWithResult(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean) =
                                            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        fun toSettingsHome() =              NavigationRoutes.settings()
        fun toAbout() =                     NavigationRoutes.openAbout()
    }
}

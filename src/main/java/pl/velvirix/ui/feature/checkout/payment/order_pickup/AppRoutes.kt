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
 * The private constructor means the class is never instantiated, so the companion functions are
 * the only entry points.
 */
class AppRoutes private constructor() {

    /**
     * Every function passes its arguments unchanged and in the same order to the same-named member
     * of NavigationRoutes.factory. Its return type is inferred from that call. The factory is read
     * on each call, so whatever it holds at that moment is used. Defaults declared here are always
     * passed on explicitly, so defaults on the factory side never apply through this class.
     * Changing a default means changing it here.
     */
    companion object {
        fun toTrustedOpinions() =           NavigationRoutes.factory.toTrustedOpinions()
        /**
         * searchInputTransitionData defaults to null, so callers that omit it reach the factory
         * with an explicit null.
         */
        fun toSearch(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null) =
                                            NavigationRoutes.factory.toSearch(query, groupId, requestingFragment, searchInputTransitionData)
        fun toDescriptionDialog(description: String, name: String) =
                                            NavigationRoutes.factory.toDescriptionDialog(description, name)
        fun toFilters(initialRoute: FilterRoutes) =
                                            NavigationRoutes.factory.toFilters(initialRoute)
        fun toSendEmailRecommendations(data: SendEmailRecommendationsData) =
                                            NavigationRoutes.factory.toSendEmailRecommendations(data)
        fun toOrderHistory() =              NavigationRoutes.factory.toOrderHistory()
        fun toSettings() =                  NavigationRoutes.factory.toSettings()
        fun toSettingsConsents() =          NavigationRoutes.factory.toSettingsConsents()
        fun toShoppingListDetails(shoppingListId: String) =
                                            NavigationRoutes.factory.toShoppingListDetails(shoppingListId)
        fun toInstallmentDialog(initialRoute: InstallmentDialogRoute) =
                                            NavigationRoutes.factory.toInstallmentDialog(initialRoute)
        fun toOrders() =                    NavigationRoutes.factory.toOrders()
        /**
         * producerWarrantyLengthMonths is a count of months passed on as is. Nothing here checks
         * its range, so zero or negative values reach the factory.
         */
        fun toInsuranceDetails(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int) =
                                            NavigationRoutes.factory.toInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        fun toShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
                                            NavigationRoutes.factory.toShoppingListsDialog(initialRoute)
        fun toEditProfile() =               NavigationRoutes.factory.toEditProfile()
        /**
         * Both dotpay arguments default to null, so a call with only orderId is valid.
         */
        fun toDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null) =
                                            NavigationRoutes.factory.toDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        fun toNotifications() =             NavigationRoutes.factory.toNotifications()
        /**
         * showBiometricPrompt defaults to true, so a caller that wants false must pass it.
         */
        fun toLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true) =
                                            NavigationRoutes.factory.toLogin(redirectTo, loginTrigger, showBiometricPrompt)
        /**
         * orderPrice is a Float forwarded without rounding or conversion.
         */
        fun toTransferPaymentDetails(orderPrice: Float, orderTransferTitle: String) =
                                            NavigationRoutes.factory.toTransferPaymentDetails(orderPrice, orderTransferTitle)
        fun toCategory(categoryId: String) =
                                            NavigationRoutes.factory.toCategory(categoryId)
        fun toMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean) =
                                            NavigationRoutes.factory.toMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        fun toWebModel(initParams: WebModelInitParams) =
                                            NavigationRoutes.factory.toWebModel(initParams)
        fun toNewsDiscounts() =             NavigationRoutes.factory.toNewsDiscounts()
        fun toGeolocationSettings() =       NavigationRoutes.factory.toGeolocationSettings()
        /**
         * Three news-detail variants exist side by side, each mapped to its own factory member.
         * They are not aliases of one another here.
         */
        fun toNewsDetails(newsId: String) = NavigationRoutes.factory.toNewsDetails(newsId)
        fun toNewsDetailsByType(newsId: String, newsType: NewsType) =
                                            NavigationRoutes.factory.toNewsDetailsByType(newsId, newsType)
        /**
         * websiteBaseUrl is forwarded verbatim and is not joined with newsId here.
         */
        fun toNewsDetailsLegacy(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
                                            NavigationRoutes.factory.toNewsDetailsLegacy(newsId, newsType, websiteBaseUrl)
        fun toNewsList(newsType: NewsType, websiteBaseUrl: String) =
                                            NavigationRoutes.factory.toNewsList(newsType, websiteBaseUrl)
        fun toSpecialOffers() =             NavigationRoutes.factory.toSpecialOffers()
        fun toWarranty() =                  NavigationRoutes.factory.toWarranty()
        fun toRegistration() =              NavigationRoutes.factory.toRegistration()
        fun toBoxDetails(initialBoxId: Int) =
                                            NavigationRoutes.factory.toBoxDetails(initialBoxId)
        /**
         * Only orderId is required. The two dotpay values default to null and both flags default
         * to false.
         */
        fun toPaymentStatus(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false) =
                                            NavigationRoutes.factory.toPaymentStatus(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        fun toOrderDetails(orderId: String, orderNumber: String) =
                                            NavigationRoutes.factory.toOrderDetails(orderId, orderNumber)
        fun toReturns() =                   NavigationRoutes.factory.toReturns()
        fun toLanding() =                   NavigationRoutes.factory.toLanding()
        /**
         * title and fileName default to null and showTabBar defaults to true. url is forwarded
         * without any check.
         */
        fun toWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) =
                                            NavigationRoutes.factory.toWebPage(url, title, fileName, showTabBar)
        fun toCart() =                      NavigationRoutes.factory.toCart()
        /**
         * defaultRating defaults to 0 and the two flags to false. The rating is not range-checked
         * here.
         */
        fun toAddOpinion(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false) =
                                            NavigationRoutes.factory.toAddOpinion(productId, defaultRating, withCode, fromMyComments)
        /**
         * listEventLocation is nullable with a null default, unlike toProductDetails, where it has
         * no default.
         */
        fun toProductView(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
                                            NavigationRoutes.factory.toProductView(viewType, listEventLocation)
        /**
         * promotionCoupon is nullable but has no default, so every caller must pass it, null
         * included.
         */
        fun toProductPromotion(productId: String, promotionCoupon: String?) =
                                            NavigationRoutes.factory.toProductPromotion(productId, promotionCoupon)
        fun toProductQuestionDetails(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean) =
                                            NavigationRoutes.factory.toProductQuestionDetails(productBasicData, questionData, questionProductId, forHotShot)
        fun toAdditionalServices(initialRoute: AdditionalServicesRoute) =
                                            NavigationRoutes.factory.toAdditionalServices(initialRoute)
        fun toAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String) =
                                            NavigationRoutes.factory.toAskOrAnswer(viewType, productBasicData, questionProductId)
        fun toBlikPaymentDialog(orderId: String, initialRoute: BlikPaymentDialogRoute) =
                                            NavigationRoutes.factory.toBlikPaymentDialog(orderId, initialRoute)
        fun toProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String) =
                                            NavigationRoutes.factory.toProductAvailability(productId, availabilityText, availabilityTooltip)
        fun toBrowseMenu() =                NavigationRoutes.factory.toBrowseMenu()
        fun toProductOpinions(productId: String) =
                                            NavigationRoutes.factory.toProductOpinions(productId)
        fun toBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) =
                                            NavigationRoutes.factory.toBoxWarning(requestOrigin, requestTarget)
        fun toProductFaq(productId: String) =
                                            NavigationRoutes.factory.toProductFaq(productId)
        fun toCategoriesList(screenContent: CategoriesScreenContent) =
                                            NavigationRoutes.factory.toCategoriesList(screenContent)
        /**
         * commentId has no default and must be passed, possibly as null. isHotShot defaults to
         * false.
         */
        fun toProductComments(productId: String, commentId: String?, isHotShot: Boolean = false) =
                                            NavigationRoutes.factory.toProductComments(productId, commentId, isHotShot)
        fun toPhotoPreview(photoUrl: String) =
                                            NavigationRoutes.factory.toPhotoPreview(photoUrl)
        /**
         * The capitalised name matches the factory member it forwards to. If either is renamed,
         * the other must follow, and callers must use this exact spelling.
         */
        fun ToCheckoutWarningsViewModel() = NavigationRoutes.factory.ToCheckoutWarningsViewModel()
        fun toProductPhotos(productId: String, initialPhotoUrl: String) =
                                            NavigationRoutes.factory.toProductPhotos(productId, initialPhotoUrl)
        fun toChangePaymentMethodDialog() = NavigationRoutes.factory.toChangePaymentMethodDialog()
        fun toProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) =
                                            NavigationRoutes.factory.toProductCount(productData, requestingFragment)
        fun toCategories() =                NavigationRoutes.factory.toCategories()
        fun toHotShotDetails(productId: String) =
                                            NavigationRoutes.factory.toHotShotDetails(productId)
        fun toDiscontinuedProducts() =      NavigationRoutes.factory.toDiscontinuedProducts()
        fun toProductQuestions(productId: String) =
                                            NavigationRoutes.factory.toProductQuestions(productId)
        fun toHotShots() =                  NavigationRoutes.factory.toHotShots()
        fun toProductSpecification(productId: String) =
                                            NavigationRoutes.factory.toProductSpecification(productId)
        fun toDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) =
                                            NavigationRoutes.factory.toDefaultData(defaultDataType, requestingFragment)
        fun toPowerbox() =                  NavigationRoutes.factory.toPowerbox()
        fun toDefaultDataDialog(initialRoute: DefaultDataRoute) =
                                            NavigationRoutes.factory.toDefaultDataDialog(initialRoute)
        /**
         * All five arguments are required. The three nullable ones get no defaults, so callers
         * pass null explicitly when a value is absent.
         */
        fun toProductDetails(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?) =
                                            NavigationRoutes.factory.toProductDetails(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        fun toDepartments() =               NavigationRoutes.factory.toDepartments()
        fun toProductCalls(productId: String) =
                                            NavigationRoutes.factory.toProductCalls(productId)
        fun toBasket() =                    NavigationRoutes.factory.toBasket()
        fun toProductAccessories(productId: String) =
                                            NavigationRoutes.factory.toProductAccessories(productId)
        fun toDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) =
                                            NavigationRoutes.factory.toDepartmentDetails(departmentId, requestingFragment)
        fun toProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment) =
                                            NavigationRoutes.factory.toProductVariants(initialRouteData, requestingFragment)
        fun toDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
                                            NavigationRoutes.factory.toDepartmentList(requestingFragment)
        fun toProducts(viewType: ProductsViewType) =
                                            NavigationRoutes.factory.toProducts(viewType)
        fun toDepartmentOpeningHours(departmentName: String, openingHours: String) =
                                            NavigationRoutes.factory.toDepartmentOpeningHours(departmentName, openingHours)
        fun toXBlik() =                     NavigationRoutes.factory.toXBlik()
        fun toDotpayPaymentOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
                                            NavigationRoutes.factory.toDotpayPaymentOptions(options, dotpayRequestTarget)
        fun toPaymentsAndDeliveries() =     NavigationRoutes.factory.toPaymentsAndDeliveries()
        fun toShoppingListsMenu() =         NavigationRoutes.factory.toShoppingListsMenu()
        /**
         * Unlike toLogin, no argument has a default here, so allowRedirectionResult must always be
         * given.
         */
        fun toLoginWithResult(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean) =
                                            NavigationRoutes.factory.toLoginWithResult(onLoginBackTo, loginTrigger, allowRedirectionResult)
        fun toSettingsHome() =              NavigationRoutes.factory.toSettingsHome()
        fun toAbout() =                     NavigationRoutes.factory.toAbout()
    }
}

/*
 * Builds navigation destinations: each function in the companion object passes its arguments
 * unchanged, in the same order, to one NavigationRoutes factory and returns the NavDirections it
 * produces, for a caller to navigate with. The private constructor leaves the companion functions
 * as the only way in. No function keeps state, so they can be called in any order and as often as
 * needed. Several functions are aliases that reach the same factory, such as the home page,
 * profile, settings, help, contact and single-product routes. Changing one of those factories
 * therefore changes every alias that uses it.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.delivery_days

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
 * The private constructor means no instance is ever created, so callers use the companion
 * functions the way they would use static factories.
 */
class DeliveryDaysRoutes private constructor() {


    companion object {

            /**
             * Gives the same directions as openProfile, because both call
             * NavigationRoutes.profile() with no arguments.
             */
            fun openAccount(): NavDirections = NavigationRoutes.profile()

            /**
             * searchInputTransitionData defaults to null, so callers with no transition data can
             * leave it out; the value, null or not, goes straight to NavigationRoutes.search.
             */
            fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

            fun openDescriptionDialog(description: String, name: String): NavDirections = NavigationRoutes.descriptionDialog(description, name)

            fun openProductFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)

            fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections = NavigationRoutes.emailRecommendations(data)

            /**
             * openDefaultScreen, openStartScreen and openStart all resolve to
             * NavigationRoutes.openHomePage(), while openMainScreen below has its own factory and
             * can lead elsewhere.
             */
            fun openDefaultScreen(): NavDirections = NavigationRoutes.openHomePage()

            fun openStartScreen(): NavDirections = NavigationRoutes.openHomePage()

            fun openMainScreen(): NavDirections = NavigationRoutes.openMainScreen()

            fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)

            fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = NavigationRoutes.installmentDialog(initialRoute)

            fun openOrders(): NavDirections = NavigationRoutes.ordersList()

            fun openInsuranceDialog(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

            fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = NavigationRoutes.shoppingListsDialog(initialRoute)

            fun openBasket(): NavDirections = NavigationRoutes.openBasket()

            /**
             * Both payment arguments default to null, so openDotpayPayment(orderId) is a valid
             * call and passes (orderId, null, null) to NavigationRoutes.dotpayPayment.
             */
            fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

            /**
             * Shares NavigationRoutes.openWishlist() with openFavourites, so the two always build
             * the same directions.
             */
            fun openWishlist(): NavDirections = NavigationRoutes.openWishlist()

            /**
             * showBiometricPrompt defaults to true, so a caller must pass false explicitly to get
             * a login route without the prompt flag.
             */
            fun openLoginRedirect(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

            /**
             * orderPrice is a Float and is passed on without rounding or formatting; any display
             * formatting happens beyond this call.
             */
            fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

            fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)

            fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): NavDirections = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

            fun openWebModel(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)

            fun openProfile(): NavDirections = NavigationRoutes.profile()

            /**
             * Same factory as openAccountSettings; both call NavigationRoutes.settings().
             */
            fun openSettings(): NavDirections = NavigationRoutes.settings()

            /**
             * The four news functions pick different NavigationRoutes.news overloads by argument
             * count and types: id only, id with type, id with type and base URL, or type with base
             * URL and no id.
             */
            fun openNewsArticle(newsId: String): NavDirections = NavigationRoutes.news(newsId)

            fun openNews(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.news(newsId, newsType)

            fun openNewsWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

            /**
             * This is the only news route here without a newsId, so it leads to a list keyed by
             * newsType and websiteBaseUrl rather than to one article.
             */
            fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(newsType, websiteBaseUrl)

            fun openNewsletter(): NavDirections = NavigationRoutes.openNewsletterSelector()

            /**
             * Despite its name, this resolves to NavigationRoutes.openDeliveryInfo() and takes no
             * address argument.
             */
            fun openDeliveryAddress(): NavDirections = NavigationRoutes.openDeliveryInfo()

            fun openPromotions(): NavDirections = NavigationRoutes.promotions()

            fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

            /**
             * Every argument except orderId has a default: null for status and request type, false
             * for both flags. For example, openDotpayRequest("1") passes ("1", null, null, false,
             * false) to NavigationRoutes.dotpayRequest.
             */
            fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): NavDirections = NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

            fun openOrderDetails(orderId: String, orderNumber: String): NavDirections = NavigationRoutes.order(orderId, orderNumber)

            /**
             * Alias of openWishlist; both call NavigationRoutes.openWishlist().
             */
            fun openFavourites(): NavDirections = NavigationRoutes.openWishlist()

            fun openCheckout(): NavDirections = NavigationRoutes.openCheckout()

            /**
             * title and fileName default to null and showTabBar to true. For example,
             * openWebPage(url) passes (url, null, null, true).
             */
            fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

            fun openStart(): NavDirections = NavigationRoutes.openHomePage()

            /**
             * defaultRating defaults to 0 and both flags default to false. For example,
             * openProductReviewForm(id, 5) gives productEvaluation(id, 5, false, false).
             */
            fun openProductReviewForm(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

            /**
             * listEventLocation defaults to null, so callers that do not track where the list was
             * opened from can omit it.
             */
            fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

            /**
             * promotionCoupon accepts null but has no default, so every caller must pass it
             * explicitly, even when it is null.
             */
            fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections = NavigationRoutes.productCoupon(productId, promotionCoupon)

            fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): NavDirections = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

            fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections = NavigationRoutes.additionalServices(initialRoute)

            fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

            fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)

            fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

            fun openSupport(): NavDirections = NavigationRoutes.openSupport()

            /**
             * Wraps productId in ProductViewType.Product and reuses the general product factory.
             * openProductAccessories and openProductShare build the same directions from the same
             * id.
             */
            fun openProductDetails(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

            fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

            fun openProductReviews(productId: String): NavDirections = NavigationRoutes.openProductReviews(productId)

            fun openCategories(screenContent: CategoriesScreenContent): NavDirections = NavigationRoutes.categories(screenContent)

            /**
             * commentId accepts null with no default and must always be given; isHotShot defaults
             * to false.
             */
            fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)

            fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

            fun openCompare(): NavDirections = NavigationRoutes.comparator()

            fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections = NavigationRoutes.productPhoto(productId, initialPhotoUrl)

            /**
             * Alias of openSettings; both call NavigationRoutes.settings().
             */
            fun openAccountSettings(): NavDirections = NavigationRoutes.settings()

            fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

            fun openRegistration(): NavDirections = NavigationRoutes.openRegister()

            fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

            fun openHelp(): NavDirections = NavigationRoutes.openHelp()

            fun openProductDescription(productId: String): NavDirections = NavigationRoutes.openProductDescription(productId)

            fun openTerms(): NavDirections = NavigationRoutes.openTermsOfService()

            /**
             * Builds exactly the same directions as openProductDetails: no accessories-specific
             * view type is passed, only ProductViewType.Product(productId).
             */
            fun openProductAccessories(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

            fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

            fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacyPolicy()

            fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.defaultDataRoute(initialRoute)

            /**
             * Three parameters accept null but none has a default, so callers must supply all five
             * arguments in order, using null where a value is absent.
             */
            fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections = NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

            fun openAbout(): NavDirections = NavigationRoutes.openAbout()

            /**
             * Alias of openProductReviews; both call
             * NavigationRoutes.openProductReviews(productId).
             */
            fun openProductOpinions(productId: String): NavDirections = NavigationRoutes.openProductReviews(productId)

            fun openNotifications(): NavDirections = NavigationRoutes.notifications()

            /**
             * Same directions as openProductDetails; the share intent is not encoded in the
             * arguments passed on.
             */
            fun openProductShare(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

            fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

            /**
             * The initial route data uses the nested ProductVariantsRoutes.ProductVariants.Data
             * type, and requestingFragment tells the destination which screen asked for it; both
             * are forwarded as given.
             */
            fun openProductVariants(
                initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
                requestingFragment: ProductVariantsRequestingFragment
            ): NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

            fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = NavigationRoutes.departmentList(requestingFragment)

            fun openProducts(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(viewType)

            fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections = NavigationRoutes.departmentHours(departmentName, openingHours)

            fun openStores(): NavDirections = NavigationRoutes.openStores()

            /**
             * Forwards the options and target to NavigationRoutes.dotpayTarget, whose name differs
             * from this function's name.
             */
            fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

            fun openPayments(): NavDirections = NavigationRoutes.openPayments()

            /**
             * Alias of openHelp; both call NavigationRoutes.openHelp().
             */
            fun openFaq(): NavDirections = NavigationRoutes.openHelp()

            /**
             * Unlike openLoginRedirect, no argument here has a default, so allowRedirectionResult
             * must always be chosen by the caller.
             */
            fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

            fun openContact(): NavDirections = NavigationRoutes.contact()

            /**
             * Same directions as openContact, because both call NavigationRoutes.contact().
             */
            fun openReturns(): NavDirections = NavigationRoutes.contact()

    }
}

/*
 * Builds navigation directions for the categories list feature by handing each request to a
 * matching NavigationRoutes factory and returning its NavDirections unchanged. The class holds no
 * state and cannot be instantiated from outside, so callers use the companion functions directly;
 * each call is independent and their order does not matter. Several functions share one
 * destination under different names, and a few wrap or drop their arguments, so the function name
 * alone does not tell which NavigationRoutes call is made.
 */
package pl.velvirix.feature.categories_list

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
 * The private constructor leaves the companion functions as the only entry point; no instance of
 * this class can be created from outside it.
 */
class CategoriesListRoutes private constructor() {

    companion object {

        /**
         * The main screen serves as the home destination, with no arguments passed.
         */
        fun openHomeRoute(): NavDirections {
            return ( NavigationRoutes.openMainScreen())
        }

        /**
         * searchInputTransitionData defaults to null, so a search opened without a transition
         * sends null straight through to NavigationRoutes.search along with query and groupId.
         */
        fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null): NavDirections {
            return ( NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData))
        }

        /**
         * description comes before name, and both are forwarded in that order to
         * NavigationRoutes.descriptionDialog; swapping the two Strings would not be caught by the
         * compiler.
         */
        fun openDescriptionDialog(description: String, name: String): NavDirections {
            return ( NavigationRoutes.descriptionDialog(description, name))
        }

        fun openProductFilters(initialRoute: FilterRoutes): NavDirections {
            return ( NavigationRoutes.filter(initialRoute))
        }

        fun openEmailRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return ( NavigationRoutes.emailRecommendations(data))
        }

        /**
         * Cart and basket are the same destination: openCart and openBasket both call
         * NavigationRoutes.openBasket, so changing one of them does not change the other.
         */
        fun openCart(): NavDirections {
            return ( NavigationRoutes.openBasket())
        }

        fun openBasket(): NavDirections {
            return ( NavigationRoutes.openBasket())
        }

        /**
         * Account uses the profile destination, the same one openProfile returns.
         */
        fun openAccountRoute(): NavDirections {
            return ( NavigationRoutes.profile())
        }

        fun openShoppingList(shoppingListId: String): NavDirections {
            return ( NavigationRoutes.shoppingList(shoppingListId))
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return ( NavigationRoutes.installmentDialog(initialRoute))
        }

        /**
         * Payment methods lead to NavigationRoutes.openPaymentHelp, not to openPayments further
         * down, which calls NavigationRoutes.openPayments.
         */
        fun openPaymentMethods(): NavDirections {
            return ( NavigationRoutes.openPaymentHelp())
        }

        /**
         * producerWarrantyLengthMonths is passed as a plain month count, for example 24 for two
         * years, with no conversion here.
         */
        fun openInsuranceDialog(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections {
            return ( NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths))
        }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return ( NavigationRoutes.shoppingListsDialog(initialRoute))
        }

        fun openOrders(): NavDirections {
            return ( NavigationRoutes.ordersList())
        }

        /**
         * Both Dotpay options and status default to null, so openDotpayPayment(orderId) forwards
         * orderId followed by two nulls.
         */
        fun openDotpayPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections {
            return ( NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus))
        }

        fun openSettings(): NavDirections {
            return ( NavigationRoutes.settings())
        }

        /**
         * showBiometricPrompt defaults to true, so a caller that wants no biometric prompt must
         * pass false explicitly.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections {
            return ( NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt))
        }

        /**
         * orderPrice is a Float and is forwarded as is, with no rounding or formatting in this
         * function.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return ( NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle))
        }

        /**
         * openCategory passes only a category id, while openCategoriesScreen takes a full
         * CategoriesScreenContent.
         */
        fun openCategory(categoryId: String): NavDirections {
            return ( NavigationRoutes.category(categoryId))
        }

        /**
         * Both booleans are required and positional, so they must be given after consentsData in
         * this exact order.
         */
        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): NavDirections {
            return ( NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected))
        }

        fun openWebPage(initParams: WebModelInitParams): NavDirections {
            return ( NavigationRoutes.webModel(initParams))
        }

        fun openNotifications(): NavDirections {
            return ( NavigationRoutes.notifications())
        }

        fun openContact(): NavDirections {
            return ( NavigationRoutes.contact())
        }

        /**
         * The four news functions call different NavigationRoutes.news overloads: newsId only,
         * newsId with newsType, those plus websiteBaseUrl, and newsType with websiteBaseUrl but no
         * newsId.
         */
        fun openNewsDetails(newsId: String): NavDirections {
            return ( NavigationRoutes.news(newsId))
        }

        fun openNews(newsId: String, newsType: NewsType): NavDirections {
            return ( NavigationRoutes.news(newsId, newsType))
        }

        fun openNewsWebView(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return ( NavigationRoutes.news(newsId, newsType, websiteBaseUrl))
        }

        fun openNewsWebsite(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return ( NavigationRoutes.news(newsType, websiteBaseUrl))
        }

        fun openWishlist(): NavDirections {
            return ( NavigationRoutes.openWishlist())
        }

        fun openComparison(): NavDirections {
            return ( NavigationRoutes.comparator())
        }

        /**
         * openBoxes takes no id and calls NavigationRoutes.box, while openBoxDetails below selects
         * one box.
         */
        fun openBoxes(): NavDirections {
            return ( NavigationRoutes.box())
        }

        /**
         * initialBoxId is an Int, unlike most ids in this class, which are Strings.
         */
        fun openBoxDetails(initialBoxId: Int): NavDirections {
            return ( NavigationRoutes.boxById(initialBoxId))
        }

        /**
         * With the defaults, openDotpayRequest(orderId) sends orderId, a null status, a null
         * request type and false for both fromPayByLink and tPayCancelled.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): NavDirections {
            return ( NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled))
        }

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return ( NavigationRoutes.order(orderId, orderNumber))
        }

        /**
         * Returns, help and guide share one destination: openReturns, openHelp and openGuide all
         * call NavigationRoutes.openHelp.
         */
        fun openReturns(): NavDirections {
            return ( NavigationRoutes.openHelp())
        }

        fun openAbout(): NavDirections {
            return ( NavigationRoutes.openAbout())
        }

        /**
         * title and fileName default to null and showTabBar to true, and all four values go
         * unchanged to NavigationRoutes.webPage, unlike openWebPage, which takes a single
         * WebModelInitParams.
         */
        fun openWebsite(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections {
            return ( NavigationRoutes.webPage(url, title, fileName, showTabBar))
        }

        /**
         * Brands map to NavigationRoutes.group with no arguments.
         */
        fun openBrands(): NavDirections {
            return ( NavigationRoutes.group())
        }

        /**
         * defaultRating defaults to 0 and both flags to false, so openProductReview(id) forwards
         * id, 0, false, false.
         */
        fun openProductReview(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections {
            return ( NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments))
        }

        /**
         * listEventLocation defaults to null when the caller has no analytics location to report.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections {
            return ( NavigationRoutes.product(viewType, listEventLocation))
        }

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openProductCoupon(productId: String, promotionCoupon: String?): NavDirections {
            return ( NavigationRoutes.productCoupon(productId, promotionCoupon))
        }

        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): NavDirections {
            return ( NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot))
        }

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return ( NavigationRoutes.additionalServices(initialRoute))
        }

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections {
            return ( NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId))
        }

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections {
            return ( NavigationRoutes.blikPayment(orderId, initialRoute))
        }

        fun openAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections {
            return ( NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip))
        }

        /**
         * Favorites use NavigationRoutes.shoppingLists with no id, whereas openShoppingList passes
         * one shoppingListId to NavigationRoutes.shoppingList.
         */
        fun openFavorites(): NavDirections {
            return ( NavigationRoutes.shoppingLists())
        }

        /**
         * openProductSpecs and openProductDetails both call NavigationRoutes.openProductSpecs with
         * the same productId.
         */
        fun openProductSpecs(productId: String): NavDirections {
            return ( NavigationRoutes.openProductSpecs(productId))
        }

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections {
            return ( NavigationRoutes.boxWarning(requestOrigin, requestTarget))
        }

        fun openProductGallery(productId: String): NavDirections {
            return ( NavigationRoutes.openProductGallery(productId))
        }

        /**
         * Takes the same CategoriesScreenContent type that categoriesListModule switches on to
         * pick a group or a category view model.
         */
        fun openCategoriesScreen(screenContent: CategoriesScreenContent): NavDirections {
            return ( NavigationRoutes.categories(screenContent))
        }

        /**
         * commentId is nullable without a default, while isHotShot defaults to false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections {
            return ( NavigationRoutes.comments(productId, commentId, isHotShot))
        }

        fun openPhotoViewer(photoUrl: String): NavDirections {
            return ( NavigationRoutes.photo(photoUrl))
        }

        fun openCheckout(): NavDirections {
            return ( NavigationRoutes.openCheckout())
        }

        /**
         * initialPhotoUrl is passed alongside productId, whereas openPhotoViewer takes only a url
         * and calls NavigationRoutes.photo.
         */
        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections {
            return ( NavigationRoutes.productPhoto(productId, initialPhotoUrl))
        }

        fun openSupport(): NavDirections {
            return ( NavigationRoutes.openSupport())
        }

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections {
            return ( NavigationRoutes.productCount(productData, requestingFragment))
        }

        fun openTerms(): NavDirections {
            return ( NavigationRoutes.openTerms())
        }

        /**
         * Returns the same directions as openProductSpecs, since no separate details destination
         * is called.
         */
        fun openProductDetails(productId: String): NavDirections {
            return ( NavigationRoutes.openProductSpecs(productId))
        }

        fun openPrivacy(): NavDirections {
            return ( NavigationRoutes.openPrivacy())
        }

        fun openProductOffers(productId: String): NavDirections {
            return ( NavigationRoutes.openProductOffers(productId))
        }

        /**
         * Makes the same call as openAccountRoute.
         */
        fun openProfile(): NavDirections {
            return ( NavigationRoutes.profile())
        }

        fun openProductReviews(productId: String): NavDirections {
            return ( NavigationRoutes.openProductReviews(productId))
        }

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections {
            return ( NavigationRoutes.defaultData(defaultDataType, requestingFragment))
        }

        fun openSearchHistory(): NavDirections {
            return ( NavigationRoutes.openSearchHistory())
        }

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return ( NavigationRoutes.defaultDataRoute(initialRoute))
        }

        /**
         * Every parameter here is required, including the three nullable ones, so callers must
         * spell out null for a missing location, campaign or experience.
         */
        fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections {
            return ( NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId))
        }

        fun openNewsletter(): NavDirections {
            return ( NavigationRoutes.openNewsletterDescriptionDialog())
        }

        /**
         * Availability by product id goes to productAvailabilityInDepartments, while
         * openAvailability also takes the text and tooltip and calls productAvailability.
         */
        fun openProductAvailability(productId: String): NavDirections {
            return ( NavigationRoutes.productAvailabilityInDepartments(productId))
        }

        /**
         * Loyalty maps to NavigationRoutes.promotions.
         */
        fun openLoyalty(): NavDirections {
            return ( NavigationRoutes.promotions())
        }

        /**
         * Wraps productId in ProductViewType.Product and calls NavigationRoutes.product with that
         * single argument, whereas openProductList passes a view type and location chosen by the
         * caller.
         */
        fun openProductSimilar(productId: String): NavDirections {
            return ( NavigationRoutes.product(ProductViewType.Product(productId)))
        }

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections {
            return ( NavigationRoutes.departmentDetails(departmentId, requestingFragment))
        }

        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections {
            return ( NavigationRoutes.productVariants(initialRouteData, requestingFragment))
        }

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return ( NavigationRoutes.departmentList(requestingFragment))
        }

        fun openProducts(viewType: ProductsViewType): NavDirections {
            return ( NavigationRoutes.products(viewType))
        }

        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections {
            return ( NavigationRoutes.departmentHours(departmentName, openingHours))
        }

        fun openStores(): NavDirections {
            return ( NavigationRoutes.openStores())
        }

        /**
         * Unlike openDotpayPayment and openDotpayRequest, both arguments here are required and
         * non-null.
         */
        fun openDotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections {
            return ( NavigationRoutes.dotpayTarget(options, dotpayRequestTarget))
        }

        /**
         * Calls NavigationRoutes.openPayments, a different destination from the one
         * openPaymentMethods above returns.
         */
        fun openPayments(): NavDirections {
            return ( NavigationRoutes.openPayments())
        }

        fun openRegistration(): NavDirections {
            return ( NavigationRoutes.openRegister())
        }

        /**
         * allowRedirectionResult has no default and is passed through together with onLoginBackTo
         * and loginTrigger.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections {
            return ( NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult))
        }

        fun openHelp(): NavDirections {
            return ( NavigationRoutes.openHelp())
        }

        /**
         * Guide has no destination of its own and returns the help directions.
         */
        fun openGuide(): NavDirections {
            return ( NavigationRoutes.openHelp())
        }
    }
}

/*
 * Maps each navigation request the comment screen can make to a NavDirections value by making one
 * NavigationRoutes call with the arguments passed through in order. The private constructor
 * prevents instances, so every function is called through the companion as
 * CommentRoutes.openX(...). Nothing is stored, so calls can come in any order. Several differently
 * named functions resolve to the same route call, so retargeting one of them leaves its siblings
 * unchanged.
 */
package pl.velvirix.ui.feature.checkout.summary.comment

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

// Global navigation actions, delegated to the app-wide navigation routes.
class CommentRoutes private constructor() {

    companion object {
        /**
         * openStart, openHome, openNewsHome and openInfo all return
         * NavigationRoutes.openHomePage(), so the home page is reachable under four names.
         */
        fun openStart(): NavDirections = NavigationRoutes.openHomePage()
        /**
         * searchInputTransitionData defaults to null, so callers without a transition pass only
         * query, groupId and the requesting fragment.
         */
        fun openSearch(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Both parameters are Strings and are forwarded as description then name, so swapping them
         * at a call site still compiles.
         */
        fun openDescriptionDialog(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)
        fun openFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)
        fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun openHome(): NavDirections = NavigationRoutes.openHomePage()
        /**
         * openReturnRoute, openContact and openReturns all return NavigationRoutes.contact(), so
         * no separate returns destination is built in this class.
         */
        fun openReturnRoute(): NavDirections = NavigationRoutes.contact()
        /**
         * openCart and openBasket are two names for the same NavigationRoutes.openBasket() call.
         */
        fun openCart(): NavDirections = NavigationRoutes.openBasket()
        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        /**
         * Like openShoppingListsDialog, openAdditionalServices and openDefaultDataDialog, this
         * takes an initial route value and forwards it unchanged.
         */
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openBasket(): NavDirections = NavigationRoutes.openBasket()
        /**
         * producerWarrantyLengthMonths is a plain Int count of months, for example 24 for two
         * years; no range check is made here, so zero or negative values reach
         * NavigationRoutes.insurance as given.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            NavigationRoutes.insurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openOrders(): NavDirections = NavigationRoutes.ordersList()
        /**
         * Both payment arguments default to null, so openPaymentResult(orderId) alone forwards
         * (orderId, null, null).
         */
        fun openPaymentResult(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openCheckout(): NavDirections = NavigationRoutes.openCheckout()
        /**
         * showBiometricPrompt defaults to true, so a caller must pass false explicitly to have
         * false forwarded to NavigationRoutes.login.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float, so an amount such as 19.99 is held as the nearest Float value
         * rather than exactly; it is forwarded with the title unchanged.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        /**
         * openCategory takes a single id for NavigationRoutes.category, while openCategories
         * further down takes a CategoriesScreenContent for NavigationRoutes.categories.
         */
        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)
        /**
         * Neither Boolean has a default, so every caller states both flags; they are forwarded
         * positionally in the declared order after the consents data.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            NavigationRoutes.missingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )

        /**
         * openWebPage goes through NavigationRoutes.webModel with WebModelInitParams, while
         * openUrlPage below calls NavigationRoutes.webPage with a raw URL, so the two lead to
         * different routes.
         */
        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        fun openMenu(): NavDirections = NavigationRoutes.openMainMenu()
        fun openProfile(): NavDirections = NavigationRoutes.profile()
        /**
         * The news functions pick among NavigationRoutes.news overloads by argument types: this
         * one passes only the id, openNewsDetails adds the NewsType and openNewsWebsite adds a
         * base URL as well.
         */
        fun openNews(newsId: String): NavDirections = NavigationRoutes.news(newsId)
        fun openNewsDetails(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * The id is left out entirely here, so the NavigationRoutes.news overload taking a
         * NewsType and a String is chosen.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openNewsHome(): NavDirections = NavigationRoutes.openHomePage()
        fun openWishlist(): NavDirections = NavigationRoutes.openWishlist()
        fun openCompare(): NavDirections = NavigationRoutes.comparator()
        /**
         * initialBoxId is an Int, unlike the String ids taken by the other functions in this
         * class.
         */
        fun openBoxDetails(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * Only orderId is required; with all defaults the call forwards (orderId, null, null,
         * false, false). fromPayByLink and tPayCancelled are adjacent Booleans, so named arguments
         * keep them from being swapped.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.dotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )

        /**
         * orderId and orderNumber are both Strings and are forwarded in that order, so swapping
         * them still compiles.
         */
        fun openOrderSummary(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        fun openPromotions(): NavDirections = NavigationRoutes.promotions()
        fun openSettings(): NavDirections = NavigationRoutes.settings()
        /**
         * title and fileName default to null and showTabBar to true, so openUrlPage(url) forwards
         * (url, null, null, true).
         */
        fun openUrlPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * openGuide, openFaq, openHelp and openReturnsHelp all return NavigationRoutes.openHelp().
         */
        fun openGuide(): NavDirections = NavigationRoutes.openHelp()
        /**
         * defaultRating defaults to 0 and both flags to false, so openCommentForm("42") forwards
         * ("42", 0, false, false) to NavigationRoutes.productEvaluation.
         */
        fun openCommentForm(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null, for calls that have no EventLocation to pass along.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so a caller without a coupon must pass
         * null explicitly.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * questionProductId is a separate parameter from productBasicData, so nothing here ties it
         * to the product inside that object; all four arguments are forwarded in order.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        /**
         * orderId is forwarded first, followed by the initial dialog route.
         */
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * All three parameters are Strings, forwarded as id, availability text and tooltip text,
         * so a call with two of them swapped still compiles.
         */
        fun openAvailabilityTooltip(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openFaq(): NavDirections = NavigationRoutes.openHelp()
        /**
         * openProductDetails and openProductVariantsHint both wrap the id in
         * ProductViewType.Product and call NavigationRoutes.product, the same route
         * openProductList reaches when given that view type.
         */
        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable with no default, so every caller passes it even when it is null;
         * isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)
        fun openHelp(): NavDirections = NavigationRoutes.openHelp()
        /**
         * The product id travels with the starting photo URL, whereas openPhoto above passes only
         * a URL to NavigationRoutes.photo.
         */
        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openSupport(): NavDirections = NavigationRoutes.openSupport()
        /**
         * The requesting fragment is forwarded with the product data; this function does not
         * handle any result coming back to it.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        fun openTerms(): NavDirections = NavigationRoutes.openTerms()
        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacy()
        fun openProductOffers(productId: String): NavDirections =
            NavigationRoutes.openProductOffers(productId)

        fun openContact(): NavDirections = NavigationRoutes.contact()
        /**
         * This calls NavigationRoutes.productAvailabilityInDepartments, a different route from the
         * NavigationRoutes.productAvailability call made by openAvailabilityTooltip.
         */
        fun openProductAvailability(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openNotifications(): NavDirections = NavigationRoutes.notifications()
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * All five arguments are required; listEventLocation, campaignId and experienceId are
         * nullable but have no defaults, so callers pass null explicitly when a value is absent.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        fun openLicence(): NavDirections = NavigationRoutes.licenses()
        fun openProductInfo(productId: String): NavDirections =
            NavigationRoutes.openProductDetailsInfo(productId)

        fun openReturns(): NavDirections = NavigationRoutes.contact()
        fun openProductVariantsHint(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections = NavigationRoutes.departmentList(requestingFragment)

        /**
         * openProductsList takes a ProductsViewType and calls NavigationRoutes.products, which
         * differ from the ProductViewType and NavigationRoutes.product used by openProductList
         * despite the near-identical names.
         */
        fun openProductsList(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        /**
         * Both arguments are Strings forwarded as name then opening hours, so their order has to
         * be kept at call sites.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openReturnsHelp(): NavDirections = NavigationRoutes.openHelp()
        /**
         * Both arguments are required here, whereas openPaymentResult and openDotpayRequest let
         * the payment values default to null.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openInfo(): NavDirections = NavigationRoutes.openHomePage()
        /**
         * openRegulations calls NavigationRoutes.openTermsOfService(), while openTerms calls
         * NavigationRoutes.openTerms(), so the two are different routes.
         */
        fun openRegulations(): NavDirections = NavigationRoutes.openTermsOfService()
        /**
         * allowRedirectionResult has no default, so every caller states it; the target is given as
         * an OnLoginBackTo, not the RedirectTo that openLogin takes.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * openPaymentMethods forwards to NavigationRoutes.openPayments(), so searching for the
         * route by this function's name will not find it.
         */
        fun openDelivery(): NavDirections = NavigationRoutes.openDelivery()
        fun openPaymentMethods(): NavDirections = NavigationRoutes.openPayments()
    }
}

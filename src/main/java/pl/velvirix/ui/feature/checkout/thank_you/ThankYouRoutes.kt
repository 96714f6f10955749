/*
 * Provides the navigation targets that the thank-you checkout screen can open. A caller asks
 * ThankYouRoutes for a destination and gets back an object describing it, then hands that object
 * to navigation. Nearly every function passes its arguments unchanged, in the same order, to a
 * NavigationRoutes factory and returns that factory's result, so this file decides only which
 * target each name leads to. Two targets are built here instead. The thank-you drawer is a bare
 * action with no arguments, and the change-payment-method route is a private NavDirections that
 * packs the order id into a Bundle. No state is kept, so the functions can be called in any order.
 */
package pl.velvirix.ui.feature.checkout.thank_you

import android.os.Bundle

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
 * The private constructor means no instance can be made. All entry points live in the companion,
 * so calls read as ThankYouRoutes.openX(...).
 */
class ThankYouRoutes private constructor() {

    /**
     * This is a data class, so two instances with the same orderId are equal and share a hashCode.
     * It is private, so openChangePaymentMethod is the only place that creates it, and outside
     * code sees only the NavDirections interface.
     */
    private data class ChangePaymentMethodRoute(
        val orderId: String,
    ) : NavDirections {
        /**
         * The action id must exist as an action in the navigation graph that handles this route.
         * Navigation fails at runtime if it does not.
         */
        override val actionId: Int = R.id.openChangePaymentMethodFragment

        /**
         * The getter builds a fresh Bundle on every read instead of caching one, so changes made
         * to a returned Bundle never reach later reads.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // The key "orderId" must match the argument name the change-payment-method
                    // destination reads. A renamed key would leave that screen without an order
                    // id.
                    putString("orderId", orderId)
                }
            }

        // Described by the navigation action name rather than the class name.
        override fun toString(): String {
            // For example, orderId "A1" gives "OpenChangePaymentMethodFragment(orderId=A1)". The
            // data class would otherwise print "ChangePaymentMethodRoute(orderId=A1)".
            return "OpenChangePaymentMethodFragment(orderId=$orderId)"
        }
    }

    /**
     * Because the companion is named Destinations, it can also be reached as
     * ThankYouRoutes.Destinations. Each member here is a stateless factory, and none of them
     * navigates by itself.
     */
    companion object Destinations {
        /**
         * openHome and openStartPage both resolve to NavigationRoutes.openHomePage(), so they lead
         * to the same target.
         */
        fun openHome() =
            NavigationRoutes.openHomePage()

        fun openStartPage() =
            NavigationRoutes.openHomePage()

        /**
         * openOrders and openOrderHistory both call NavigationRoutes.ordersList(), so a change to
         * either factory call alters only the one name.
         */
        fun openOrders() =
            NavigationRoutes.ordersList()

        /**
         * searchInputTransitionData defaults to null, so plain searches can omit it. Callers that
         * animate from a search field pass it through unchanged.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        fun openDescriptionDialog(
            description: String,
            name: String,
        ) =
            NavigationRoutes.descriptionDialog(description, name)

        fun openFilter(initialRoute: FilterRoutes) =
            NavigationRoutes.filter(initialRoute)

        fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData,
        ) = NavigationRoutes.emailRecommendations(data)

        /**
         * openAccount and openProfile both resolve to NavigationRoutes.profile().
         */
        fun openAccount() =
            NavigationRoutes.profile()

        fun openOrderHistory() =
            NavigationRoutes.ordersList()

        fun openSettings() =
            NavigationRoutes.settings()

        fun openShoppingList(shoppingListId: String) =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openShoppingLists() =
            NavigationRoutes.shoppingLists()

        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ) =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        /**
         * openCart and openCartSummary both resolve to NavigationRoutes.openBasket().
         */
        fun openCart() =
            NavigationRoutes.openBasket()

        /**
         * Both payment arguments are optional and default to null, so openDotpayPayment("123")
         * forwards ("123", null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ) =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openCheckout() =
            NavigationRoutes.openCheckout()

        /**
         * showBiometricPrompt defaults to true. A caller that must not show the prompt has to pass
         * false explicitly.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true) =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * ActionOnlyNavDirections carries only the action id, with an empty argument Bundle. The
         * drawer therefore gets no data from this route.
         */
        fun openThankYouDrawer(): NavDirections =
            ActionOnlyNavDirections(R.id.openThankYouDrawerRouterHostFragment)

        /**
         * The price is forwarded as a Float together with the transfer title. No rounding or
         * formatting happens here.
         */
        fun openBankTransfer(orderPrice: Float, orderTransferTitle: String) =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ) =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openCategory(categoryId: String) =
            NavigationRoutes.category(categoryId)

        fun openPromotions() =
            NavigationRoutes.promotions()

        fun openWebPage(initParams: WebModelInitParams) =
            NavigationRoutes.webModel(initParams)

        fun openNewsList() =
            NavigationRoutes.shoppingLists()

        /**
         * The three functions that start here differ only by how many arguments reach
         * NavigationRoutes.news. Kotlin overload resolution picks the matching news factory from
         * those arguments.
         */
        fun openNewsDetails(newsId: String) =
            NavigationRoutes.news(newsId)

        fun openNewsWithType(newsId: String, newsType: NewsType) =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsWithTypeInWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * This call passes a NewsType first and no news id. That selects a different news overload
         * from the id-based calls above.
         */
        fun openNewsListInWebsite(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openPolicies() =
            NavigationRoutes.openHomePage()

        fun openSupport() =
            NavigationRoutes.openSupport()

        fun openAbout() =
            NavigationRoutes.openAbout()

        fun openBox(initialBoxId: Int) =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * Only orderId is required. The defaults forward null status, null request type and false
         * for both flags, so openDotpayRequest("9") passes ("9", null, null, false, false).
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ) =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderConfirmation(orderId: String, orderNumber: String) =
            NavigationRoutes.order(orderId, orderNumber)

        fun openAddressBook() =
            NavigationRoutes.openAddressList()

        /**
         * openDeliveryAddress and openDeliveryPoints both resolve to
         * NavigationRoutes.openDeliveryInfo().
         */
        fun openDeliveryAddress() =
            NavigationRoutes.openDeliveryInfo()

        fun openProfile() =
            NavigationRoutes.profile()

        /**
         * title and fileName default to null and showTabBar defaults to true. All four values are
         * forwarded to NavigationRoutes.webPage in the same order.
         */
        fun openDocument(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * defaultRating defaults to 0 and both flags default to false. For example,
         * openProductRating("p1", 5) forwards ("p1", 5, false, false).
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ) =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null when the caller has no analytics location to attach.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            NavigationRoutes.product(viewType, listEventLocation)

        fun openProductCoupon(productId: String, promotionCoupon: String?) =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes.additionalServices(initialRoute)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        /**
         * Only the order id and the starting dialog route are forwarded here. Choosing between
         * BLIK dialog steps is left to whatever initialRoute value the caller passes.
         */
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String) =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openCartSummary() =
            NavigationRoutes.openBasket()

        fun openAvailability(productId: String, availabilityText: String, availabilityTooltip: String) =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ) = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * Wraps the raw id in ProductViewType.Product before calling the product factory. For
         * example, "42" becomes ProductViewType.Product("42").
         */
        fun openProductDetails(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openCategoriesScreen(screenContent: CategoriesScreenContent) =
            NavigationRoutes.categories(screenContent)

        fun openProductCommentEdit(productId: String) =
            NavigationRoutes.openProductReviews(productId)

        /**
         * The declared return type NavDirections keeps the private route class hidden from
         * callers, while they still get its action id and arguments.
         */
        fun openChangePaymentMethod(orderId: String): NavDirections =
            ChangePaymentMethodRoute(orderId)

        /**
         * commentId has no default, so callers must pass null when no specific comment is
         * targeted. isHotShot defaults to false.
         */
        fun openProductCommentsList(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ) = NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) =
            NavigationRoutes.photo(photoUrl)

        fun openPhotos() =
            NavigationRoutes.openHomePage()

        fun openProductPhotos(productId: String, initialPhotoUrl: String) =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openNotifications() =
            NavigationRoutes.notifications()

        /**
         * The requestingFragment value is forwarded so the product-count screen knows which caller
         * it is serving. This file does not read it.
         */
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) =
            NavigationRoutes.productCount(productData, requestingFragment)

        fun openRecommendations() =
            NavigationRoutes.openHomePage()

        fun openProductReviews(productId: String) =
            NavigationRoutes.openProductReviews(productId)

        fun openMyCommentsList() =
            NavigationRoutes.shoppingLists()

        fun openProductAvailability(productId: String) =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openSearchHistory() =
            NavigationRoutes.openSearchHistory()

        fun openProductShare(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openCustomerService() =
            NavigationRoutes.openHomePage()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * All five parameters are required, including the three nullable ones. Callers without a
         * location, campaign or experience must pass null explicitly.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ) = NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openDeliveryPoints() =
            NavigationRoutes.openDeliveryInfo()

        fun openProductPrice(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openStores() =
            NavigationRoutes.openStores()

        fun openProductAlternatives(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * The Data type nested in ProductVariantsRoutes.ProductVariants describes the first
         * variants screen. It is passed through without any check here.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType) =
            NavigationRoutes.products(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String) =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openFavourites() =
            NavigationRoutes.openWishlist()

        /**
         * Both arguments are required here, unlike openDotpayPayment where the options may be
         * null.
         */
        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openDotpayReturn() =
            NavigationRoutes.contact()

        fun openTerms() =
            NavigationRoutes.openTerms()

        /**
         * None of the three arguments has a default, so every caller must state where to return
         * and whether a redirection result is allowed.
         */
        fun openLoginWithBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
    }
}

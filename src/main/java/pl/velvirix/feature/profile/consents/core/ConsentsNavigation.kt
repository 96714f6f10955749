/*
 * Builds navigation targets for the consents feature: each companion function returns a
 * NavDirections value from a NavigationRoutes factory and does nothing else. Nothing here moves
 * between screens, so the caller must pass the result to its own navigation controller. Some entry
 * points lead to the same destination, for example three home aliases and three shopping-list
 * aliases. Changing the NavigationRoutes call inside one alias does not change the others. Default
 * values for optional parameters are set here, so callers that leave them out forward these values
 * and never fall back on any defaults NavigationRoutes itself might declare.
 */
package pl.velvirix.feature.profile.consents.core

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
 * Holds no state and cannot be instantiated, so every entry point lives on the companion. Each
 * function calls NavigationRoutes and passes its arguments on unchanged and in the same order.
 */
class ConsentsNavigation private constructor() {
    /**
     * Members are called as ConsentsNavigation.openX() without an instance; every call just
     * returns a NavDirections value, with no shared state and no required call order.
     */
    companion object {
        /**
         * openHome, openStart and openServices all return NavigationRoutes.openHomePage(); to send
         * one of them elsewhere, edit only that function.
         */
        fun openHome(): NavDirections = NavigationRoutes.openHomePage()
        /**
         * searchInputTransitionData defaults to null here, so a caller that omits it forwards an
         * explicit null to NavigationRoutes.search.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.search(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )
        /**
         * The dialog receives description first and name second; both are Strings, so swapping
         * them at a call site still compiles but passes the values in reverse.
         */
        fun openNameEditor(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)
        fun openFilters(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)
        fun openEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)
        fun openSettings(): NavDirections = NavigationRoutes.settings()
        fun openHelpCenter(): NavDirections = NavigationRoutes.openHelp()
        /**
         * openCart and openBasket both build NavigationRoutes.openBasket().
         */
        fun openCart(): NavDirections = NavigationRoutes.openBasket()
        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)
        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ): NavDirections = NavigationRoutes.installmentDialog(initialRoute)

        /**
         * openOrders and openDeliveries both resolve to NavigationRoutes.ordersList().
         */
        fun openOrders(): NavDirections = NavigationRoutes.ordersList()
        /**
         * producerWarrantyLengthMonths is forwarded as given; no range check happens here, so zero
         * or negative values reach the insurance route unchanged.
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

        /**
         * openWishlist, openFavorites and openRecentlyViewed all return
         * NavigationRoutes.shoppingLists(), so the destination they produce is the same.
         */
        fun openWishlist(): NavDirections = NavigationRoutes.shoppingLists()
        /**
         * With only orderId given, both the payment options and the payment status are forwarded
         * as null.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.dotpayPayment(
                orderId,
                dotpayPaymentOptions,
                dotpayPaymentStatus
            )

        fun openNotifications(): NavDirections = NavigationRoutes.notifications()
        /**
         * showBiometricPrompt defaults to true, so a caller must pass false explicitly for the
         * route to receive false.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.login(
                redirectTo,
                loginTrigger,
                showBiometricPrompt
            )
        /**
         * orderPrice is a Float and goes through without rounding or formatting.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections =
            NavigationRoutes.orderTransfer(
                orderPrice,
                orderTransferTitle
            )
        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)
        /**
         * None of the three parameters has a default, so every caller must supply both Boolean
         * flags.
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

        fun openWebModel(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        fun openMyAccount(): NavDirections = NavigationRoutes.profile()

        fun openCheckout(): NavDirections = NavigationRoutes.openCheckout()

        /**
         * The four news helpers call different overloads of NavigationRoutes.news with one, two or
         * three arguments, and Kotlin chooses the overload by argument count and types; here a
         * single String selects news(newsId).
         */
        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        /**
         * openNewsByType("7", type) resolves to the two-argument overload news(String, NewsType).
         */
        fun openNewsByType(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * Unlike the other three news helpers, this one sends no newsId, only the type and the
         * base URL.
         */
        fun openNewsByTypeWithBaseUrl(
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        /**
         * openBrands builds NavigationRoutes.group().
         */
        fun openBrands(): NavDirections = NavigationRoutes.group()

        /**
         * openPromotions, openOffers and openGiftCards all produce NavigationRoutes.promotions().
         */
        fun openPromotions(): NavDirections = NavigationRoutes.promotions()

        fun openStores(): NavDirections = NavigationRoutes.openStores()

        fun openBox(
            initialBoxId: Int
        ): NavDirections =  NavigationRoutes.boxById(initialBoxId)

        /**
         * Builds the dotpayRequest route. With only orderId, the status and request type are null
         * and both flags are false; for example openPaymentResult("42", fromPayByLink = true)
         * forwards ("42", null, null, true, false).
         */
        fun openPaymentResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections = NavigationRoutes.dotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled
        )

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * Same destination as openOrders.
         */
        fun openDeliveries(): NavDirections = NavigationRoutes.ordersList()

        /**
         * Second alias of openHomePage(), shared with openHome and openServices.
         */
        fun openStart(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * title and fileName default to null and showTabBar to true, so openWebPage(url) forwards
         * (url, null, null, true).
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections = NavigationRoutes.webPage(
            url,
            title,
            fileName,
            showTabBar
        )

        /**
         * Same destination as openCart.
         */
        fun openBasket(): NavDirections = NavigationRoutes.openBasket()

        /**
         * defaultRating defaults to 0 and both flags to false; the rating is not clamped here, so
         * any Int reaches productEvaluation.
         */
        fun openProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.productEvaluation(
                productId,
                defaultRating,
                withCode,
                fromMyComments
            )

        /**
         * listEventLocation is optional and null by default, so openProductList(viewType) forwards
         * (viewType, null).
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            NavigationRoutes.product(
                viewType,
                listEventLocation
            )

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openProductCoupon(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * forHotShot has no default here, unlike isHotShot in openComment.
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
            NavigationRoutes.askOrAnswer(
                viewType,
                productBasicData,
                questionProductId,
            )

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections =
            NavigationRoutes.blikPayment(
                orderId,
                initialRoute
            )

        /**
         * availabilityText and availabilityTooltip are adjacent Strings, so their order at the
         * call site decides which value becomes the text and which the tooltip.
         */
        fun openAvailability(
            productId: String, availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openFavorites(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * openProductDetails and openProductSpecs both return
         * NavigationRoutes.openProductSpecs(productId).
         */
        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductGallery(productId: String): NavDirections =
            NavigationRoutes.openProductGallery(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable without a default, while isHotShot defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        /**
         * openSupport and openContact both build NavigationRoutes.contact().
         */
        fun openSupport():NavDirections = NavigationRoutes.contact()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        /**
         * openRegulations and openTerms both build NavigationRoutes.openTerms().
         */
        fun openRegulations(): NavDirections = NavigationRoutes.openTerms()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        fun openContact(): NavDirections = NavigationRoutes.contact()

        /**
         * openProductReviews and openProductOpinions share
         * NavigationRoutes.openProductReviews(productId).
         */
        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openAbout(): NavDirections = NavigationRoutes.openAbout()

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacy()

        fun openProductOpinions(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        /**
         * Both parameters are required; the requesting fragment value travels with the route
         * alongside the data type.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openOffers(): NavDirections = NavigationRoutes.promotions()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * Builds the productInBox route; three of the five parameters are nullable but none has a
         * default, so every caller supplies all five.
         */
        fun openProductCampaign(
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

        fun openTerms(): NavDirections = NavigationRoutes.openTerms()

        /**
         * Resolves to productAvailabilityInDepartments, not to the productAvailability route that
         * openAvailability uses.
         */
        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        /**
         * openReturns shares NavigationRoutes.openHelp() with openHelpCenter.
         */
        fun openReturns(): NavDirections = NavigationRoutes.openHelp()

        /**
         * Resolves to NavigationRoutes.openProductDescription(productId).
         */
        fun openProductSummary(productId: String): NavDirections =
            NavigationRoutes.openProductDescription(productId)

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

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        /**
         * Third alias of openHomePage(), alongside openHome and openStart.
         */
        fun openServices(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * Builds the dotpayTarget route, which is a different NavigationRoutes call from the
         * dotpayPayment and dotpayRequest routes used above.
         */
        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openGiftCards(): NavDirections = NavigationRoutes.promotions()

        fun openNotificationSettings(): NavDirections =
            NavigationRoutes.notificationsSettings()

        /**
         * Unlike openLogin, the third flag has no default, and the return target is an
         * OnLoginBackTo rather than a RedirectTo.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.loginBack(
                onLoginBackTo,
                loginTrigger,
                allowRedirectionResult
            )

        /**
         * Third alias of shoppingLists(), alongside openWishlist and openFavorites.
         */
        fun openRecentlyViewed(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * openCompare builds NavigationRoutes.comparator().
         */
        fun openCompare(): NavDirections = NavigationRoutes.comparator()
    }
}

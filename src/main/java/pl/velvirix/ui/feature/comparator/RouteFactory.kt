/*
 * Builds androidx NavDirections for app screens: each factory function calls one NavigationRoutes
 * function and returns its result without storing anything. Arguments reach the target in the
 * order they are declared, and the Kotlin default values here fill in whatever callers omit before
 * that call is made. Several functions share a destination, such as the three that reach
 * promotions() and the two that reach openBasket(), so changing one NavigationRoutes function
 * changes every alias of it. Many parameters share a type, such as String ids or Boolean flags, so
 * reordering either side can still compile yet swap the values.
 */
package pl.velvirix.ui.feature.comparator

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

// Every route is delegated unchanged to the NavigationRoutes function of its destination.
class RouteFactory private constructor() {
    /**
     * The private constructor makes this companion the only entry point. Nothing here holds state.
     */
    companion object {
        /**
         * Reaches the checkout route itself; openBasketCheckout and openCartPage further down both
         * go to openBasket() instead.
         */
        fun openCheckoutSummary(): NavDirections =
            NavigationRoutes.openCheckout()

        /**
         * openLoyalty, openOffers and openPromotions all resolve to promotions(), so all three
         * produce the same directions.
         */
        fun openLoyalty(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * allowRedirectionResult has no default here, so every caller must set it explicitly,
         * unlike showBiometricPrompt in openLoginRedirect.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openCoupons(): NavDirections =
            NavigationRoutes.openCoupons()

        /**
         * Resolves to NavigationRoutes.myComments() with no arguments.
         */
        fun openRateApp(): NavDirections =
            NavigationRoutes.myComments()

        /**
         * Both values are required and are forwarded in the same order that dotpayTarget declares
         * them.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openRegister(): NavDirections =
            NavigationRoutes.openRegister()

        /**
         * Both strings are forwarded as given, with no parsing or formatting here; because both
         * are String, swapping them at a call site still compiles.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openProductsView(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * Yields the same argument-free comparator route as openCompare below.
         */
        fun openProductCompare(productId: String): NavDirections =
            NavigationRoutes.comparator()

        fun openCompare(): NavDirections =
            NavigationRoutes.comparator()

        /**
         * Wraps productId in ProductViewType.Product and calls the one-argument form of
         * NavigationRoutes.product, which is the same target that openProductList reaches for that
         * view type.
         */
        fun openProductAlerts(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Resolves to the delivery-points map route, with no arguments.
         */
        fun openSitemap(): NavDirections =
            NavigationRoutes.deliveryPointsMap()

        /**
         * The three nullable values are forwarded even when they are null, with no substitute, and
         * the parameter order matches productInBox one to one.
         */
        fun openProductCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections =
            NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        fun openAddressBook(): NavDirections =
            NavigationRoutes.openAddressList()

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * Gives the same directions as openProductReviews: both forward productId to
         * NavigationRoutes.openProductReviews.
         */
        fun openProductOpinion(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openStores(): NavDirections =
            NavigationRoutes.openStores()

        fun openProductAvailability(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openPrivacy(): NavDirections =
            NavigationRoutes.openPrivacy()

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openTerms(): NavDirections =
            NavigationRoutes.openTerms()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        fun openOffers(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * Passes productId, then initialPhotoUrl; both are String, so swapping them would compile
         * but send the wrong value to productPhoto.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openSupport(): NavDirections =
            NavigationRoutes.openSupport()

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        /**
         * isHotShot defaults to false, so callers can omit it, and a null commentId is forwarded
         * as null.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * openProductDetails and openProductSpecs are interchangeable, since both forward
         * productId to NavigationRoutes.openProductSpecs.
         */
        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openAbout(): NavDirections =
            NavigationRoutes.openAbout()

        /**
         * All three parameters are String and go to productAvailability positionally, so their
         * order here must match that function.
         */
        fun openAvailabilityInfo(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        /**
         * forHotShot has no default here, unlike isHotShot in openProductComment, so every call
         * site must set it.
         */
        fun openProductQuestionForm(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections =
            NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot,
            )

        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * listEventLocation defaults to null, so the two-argument form of product() is always
         * called, with null when the caller omits it.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * Defaults are forwarded as 0, false and false, and the rating gets no range check:
         * openProductReviewForm(id) sends rating 0, while openProductReviewForm(id, 5) sends 5.
         */
        fun openProductReviewForm(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        fun openContactForm(): NavDirections =
            NavigationRoutes.contact()

        /**
         * Only url is required, so openDocumentViewer(url) yields webPage(url, null, null, true).
         */
        fun openDocumentViewer(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * openLandingPage and openWelcome both resolve to openMainScreen(), so they produce the
         * same directions.
         */
        fun openLandingPage(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * Resolves to NavigationRoutes.openPaymentHelp() with no arguments.
         */
        fun openPaymentMethods(): NavDirections =
            NavigationRoutes.openPaymentHelp()

        /**
         * orderId and orderNumber are both String and are passed in that order, so swapping them
         * compiles silently.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * Only orderId is required, so a call with just orderId forwards null status, null type
         * and false for both flags. The two Boolean flags sit next to each other, so their order
         * must keep matching dotpayRequest.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * Takes an Int box id, unlike the String ids used elsewhere, and forwards it to boxById.
         */
        fun openBoxRoll(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * Resolves to productPromotions() with no arguments.
         */
        fun openGallery(): NavDirections =
            NavigationRoutes.productPromotions()

        fun openPromotions(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * Fixes the news type to NewsType.News and supplies a constant website base URL, so
         * callers cannot choose another base; openNewsOfTypeOnWebsite is the form that accepts
         * one.
         */
        fun openNewsList(): NavDirections =
            NavigationRoutes.news(NewsType.News, "https://www.shop.example/aktualnosci/")

        /**
         * This function and the next three each call a different NavigationRoutes.news overload,
         * chosen by which of newsId, newsType and websiteBaseUrl are supplied.
         */
        fun openNewsOnWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNewsOfTypeOnWebsite(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openNewsOfType(
            newsId: String,
            newsType: NewsType,
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        /**
         * Only newsId is passed, so choosing the news type is left to the one-argument news
         * overload.
         */
        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        fun openWishlist(): NavDirections =
            NavigationRoutes.openWishlist()

        fun openProfile(): NavDirections =
            NavigationRoutes.profile()

        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openCategoryProducts(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        /**
         * orderPrice is a Float and is forwarded without rounding or formatting.
         */
        fun openBankTransferDetails(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        /**
         * showBiometricPrompt is forwarded as true unless the caller passes false.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        /**
         * Both payment values default to null, so openDotpayPaymentResult(orderId) forwards
         * (orderId, null, null).
         */
        fun openDotpayPaymentResult(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openHelpCenter(): NavDirections =
            NavigationRoutes.openHelp()

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        /**
         * producerWarrantyLengthMonths is passed through as an Int with no range check.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        /**
         * Gives the same directions as openCartPage, since both use openBasket().
         */
        fun openBasketCheckout(): NavDirections =
            NavigationRoutes.openBasket()

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openCartPage(): NavDirections =
            NavigationRoutes.openBasket()

        fun openOrderHistory(): NavDirections =
            NavigationRoutes.ordersList()

        fun openAccountSettings(): NavDirections =
            NavigationRoutes.openAccountSettings()

        fun openEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun openFilterRoute(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun openDescriptionEditor(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        /**
         * searchInputTransitionData defaults to null; query and groupId are both String, so their
         * order must match search().
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Gives the same directions as openLandingPage.
         */
        fun openWelcome(): NavDirections =
            NavigationRoutes.openMainScreen()
    }
}

/*
 * Maps a fixed set of named navigation actions to NavDirections values, so a caller asks for a
 * destination by action name and gets directions it can hand to the navigation component. Every
 * function sits in the companion of a class with a private constructor, so callers use
 * AppRouteFacade.actionGlobalX(...) without an instance. The facade keeps no state of its own, so
 * calls can come in any order. Most arguments pass straight through in declared order, with
 * defaults declared here filled in first; a few actions wrap a product id in
 * ProductViewType.Product before forwarding. Several action names resolve to the same
 * NavigationRoutes function, so retargeting one may call for the same change in its aliases.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.add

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

// Global navigation actions reachable from this screen; each one delegates to NavigationRoutes.
class AppRouteFacade private constructor() {
    /**
     * Companion members serve as static entry points; the class has no fields, so nothing carries
     * over from one navigation request to the next.
     */
    companion object {
        /**
         * Takes no arguments, so the result depends only on what NavigationRoutes.openWishlist
         * builds.
         */
        fun actionGlobalFavorites(): NavDirections = NavigationRoutes.openWishlist()

        /**
         * searchInputTransitionData defaults to null, so callers without transition data pass only
         * query, groupId and requestingFragment; all four values are forwarded by position.
         */
        fun actionGlobalSearch(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment,
                searchInputTransitionData)

        /**
         * Both parameters are Strings and description comes first, forwarded in that same order,
         * so swapping them at a call site still compiles but passes the texts the wrong way round.
         */
        fun actionGlobalDescriptionDialog(description: String, name: String): NavDirections =
                NavigationRoutes.descriptionDialog(description, name)

        fun actionGlobalFilters(initialRoute: FilterRoutes): NavDirections =
                NavigationRoutes.filter(initialRoute)

        fun actionGlobalSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
                NavigationRoutes.emailRecommendations(data)

        fun actionGlobalHelp(): NavDirections = NavigationRoutes.openHelp()

        fun actionGlobalSettings(): NavDirections = NavigationRoutes.settings()

        fun actionGlobalHome(): NavDirections = NavigationRoutes.openHomePage()

        fun actionGlobalShoppingListDetails(shoppingListId: String): NavDirections =
                NavigationRoutes.shoppingList(shoppingListId)

        fun actionGlobalInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
                NavigationRoutes.installmentDialog(initialRoute)

        fun actionGlobalShoppingLists(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * producerWarrantyLengthMonths is forwarded unchanged with no range check here, so a value
         * of 0 or a negative count reaches NavigationRoutes.insurance as given.
         */
        fun actionGlobalInsurance(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int):
                NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink,
                producerWarrantyLengthMonths)

        fun actionGlobalShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
                NavigationRoutes.shoppingListsDialog(initialRoute)

        /**
         * Uses the address list route rather than a separate invoice route, so it gets whatever
         * openAddressList builds.
         */
        fun actionGlobalInvoices(): NavDirections = NavigationRoutes.openAddressList()

        /**
         * Both Dotpay values default to null; for example, actionGlobalOrderSummary("42") forwards
         * ("42", null, null) to NavigationRoutes.dotpayPayment.
         */
        fun actionGlobalOrderSummary(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions,
                dotpayPaymentStatus)

        /**
         * Calls openHomePage with no arguments, as actionGlobalHome, actionGlobalOnboarding,
         * actionGlobalBlog, actionGlobalCustomerService and actionGlobalDashboard also do.
         */
        fun actionGlobalLastViewed(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * showBiometricPrompt defaults to true, so a caller must pass false explicitly to turn it
         * off; redirectTo and loginTrigger have no defaults.
         */
        fun actionGlobalLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = NavigationRoutes.login(redirectTo,
                loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float and passes through unconverted, so the amount keeps Float
         * precision all the way into orderTransfer.
         */
        fun actionGlobalTransferDetails(orderPrice: Float, orderTransferTitle: String): NavDirections =
                NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun actionGlobalCategory(categoryId: String): NavDirections =
                NavigationRoutes.category(categoryId)

        /**
         * All three values are required; the two Booleans sit next to each other, so named
         * arguments at call sites keep logoutOnUnacceptedConsents and accountConnected from being
         * swapped.
         */
        fun actionGlobalMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = NavigationRoutes.missingConsents(consentsData,
                logoutOnUnacceptedConsents, accountConnected)

        fun actionGlobalWebModel(initParams: WebModelInitParams): NavDirections =
                NavigationRoutes.webModel(initParams)

        fun actionGlobalMyComments(): NavDirections = NavigationRoutes.myComments()

        fun actionGlobalMyOrders(): NavDirections = NavigationRoutes.ordersList()

        /**
         * This and the next three actions all call an overload named NavigationRoutes.news, and
         * Kotlin picks the overload at compile time from the argument list: id only, id and type,
         * id, type and base URL, or type and base URL for the list.
         */
        fun actionGlobalNews(newsId: String): NavDirections = NavigationRoutes.news(newsId)

        fun actionGlobalNewsDetails(newsId: String, newsType: NewsType): NavDirections =
                NavigationRoutes.news(newsId, newsType)

        fun actionGlobalNewsDetailsWeb(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun actionGlobalNewsList(
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.news(newsType, websiteBaseUrl)

        fun actionGlobalNewsletter(): NavDirections = NavigationRoutes.openNewsletterSelector()

        fun actionGlobalNotifications(): NavDirections = NavigationRoutes.notifications()

        fun actionGlobalOnboarding(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * initialBoxId is an Int, unlike the String ids the other actions take, and goes to
         * boxById unchanged.
         */
        fun actionGlobalOpenBox(initialBoxId: Int): NavDirections =
                NavigationRoutes.boxById(initialBoxId)

        /**
         * Only orderId is required; for example, actionGlobalOrderConfirmation("7") forwards ("7",
         * null, null, false, false) to dotpayRequest.
         */
        fun actionGlobalOrderConfirmation(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections = NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus,
                dotpayRequestType, fromPayByLink, tPayCancelled)

        fun actionGlobalOrderDetails(
            orderId: String,
            orderNumber: String
        ): NavDirections = NavigationRoutes.order(orderId, orderNumber)

        /**
         * Returns the same ordersList() call as actionGlobalMyOrders.
         */
        fun actionGlobalOrders(): NavDirections = NavigationRoutes.ordersList()

        fun actionGlobalAbout(): NavDirections = NavigationRoutes.openAbout()

        /**
         * Opens the document through the generic webPage route: url is required, title and
         * fileName default to null, and showTabBar defaults to true.
         */
        fun actionGlobalPdfViewer(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun actionGlobalAccount(): NavDirections = NavigationRoutes.profile()

        /**
         * defaultRating defaults to 0 and both flags to false; no bounds are applied to the rating
         * before it reaches productEvaluation.
         */
        fun actionGlobalAddComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating,
                withCode, fromMyComments)

        /**
         * When listEventLocation is left out, null is forwarded in its place.
         */
        fun actionGlobalProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so every caller must pass it, using null
         * when there is no coupon.
         */
        fun actionGlobalAddToCart(productId: String, promotionCoupon: String?): NavDirections =
                NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * All four values are required and forwarded in order, with forHotShot last.
         */
        fun actionGlobalProductQuestionAnswers(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections = NavigationRoutes.productQuestion(productBasicData, questionData,
                questionProductId, forHotShot)

        fun actionGlobalAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
                NavigationRoutes.additionalServices(initialRoute)

        fun actionGlobalProductQuestionAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData,
                questionProductId)

        fun actionGlobalBlikPaymentDialog(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
                NavigationRoutes.blikPayment(orderId, initialRoute)

        fun actionGlobalProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections = NavigationRoutes.productAvailability(productId, availabilityText,
                availabilityTooltip)

        fun actionGlobalBlog(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * Wraps productId in ProductViewType.Product and calls the product route, as
         * actionGlobalProductQuestions and actionGlobalProductWarranty also do.
         */
        fun actionGlobalProductAccessories(productId: String): NavDirections =
                NavigationRoutes.product(ProductViewType.Product(productId))

        fun actionGlobalBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget):
                NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun actionGlobalProductComments(productId: String): NavDirections =
                NavigationRoutes.openProductReviews(productId)

        fun actionGlobalCategories(screenContent: CategoriesScreenContent): NavDirections =
                NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable but has no default, so callers must pass it; isHotShot defaults to
         * false.
         */
        fun actionGlobalProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)

        fun actionGlobalPhotoPreview(photoUrl: String): NavDirections =
                NavigationRoutes.photo(photoUrl)

        fun actionGlobalCompare(): NavDirections = NavigationRoutes.comparator()

        fun actionGlobalProductGallery(productId: String, initialPhotoUrl: String): NavDirections =
                NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun actionGlobalContact(): NavDirections = NavigationRoutes.contact()

        fun actionGlobalProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment):
                NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

        fun actionGlobalCoupons(): NavDirections = NavigationRoutes.promotions()

        fun actionGlobalProductDescription(productId: String): NavDirections =
                NavigationRoutes.openProductDescription(productId)

        fun actionGlobalCustomerService(): NavDirections = NavigationRoutes.openHomePage()

        fun actionGlobalProductQuestions(productId: String): NavDirections =
                NavigationRoutes.product(ProductViewType.Product(productId))

        fun actionGlobalDashboard(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * Returns the same openProductReviews(productId) call as actionGlobalProductComments.
         */
        fun actionGlobalProductReviews(productId: String): NavDirections =
                NavigationRoutes.openProductReviews(productId)

        fun actionGlobalDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment):
                NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * Returns the same promotions() call as actionGlobalCoupons.
         */
        fun actionGlobalPromotions(): NavDirections = NavigationRoutes.promotions()

        fun actionGlobalDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
                NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * All five parameters are required, including the three nullable ones, and go to
         * productInBox in order; campaignId and experienceId are adjacent nullable Strings, so
         * named arguments help avoid swapping them.
         */
        fun actionGlobalProductDetails(productId: String, isProductInBoxRolledItems: Boolean,
                listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections =
                NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation,
                campaignId, experienceId)

        fun actionGlobalDeliveryMethods(): NavDirections = NavigationRoutes.openDeliveryInfo()

        fun actionGlobalProductSpecification(productId: String): NavDirections =
                NavigationRoutes.openProductSpecs(productId)

        fun actionGlobalDepartmentChoice(): NavDirections = NavigationRoutes.openStores()

        fun actionGlobalProductWarranty(productId: String): NavDirections =
                NavigationRoutes.product(ProductViewType.Product(productId))

        fun actionGlobalDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment):
                NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun actionGlobalProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
                requestingFragment: ProductVariantsRequestingFragment):
                NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun actionGlobalDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
                NavigationRoutes.departmentList(requestingFragment)

        fun actionGlobalProducts(viewType: ProductsViewType): NavDirections =
                NavigationRoutes.products(viewType)

        /**
         * Both values are Strings forwarded in this order; openingHours is passed as given text
         * and is not parsed here.
         */
        fun actionGlobalDepartmentOpeningHours(departmentName: String, openingHours: String): NavDirections =
                NavigationRoutes.departmentHours(departmentName, openingHours)

        fun actionGlobalQrScanner(): NavDirections = NavigationRoutes.scanner()

        /**
         * Unlike actionGlobalOrderSummary, the payment options here are non-null and go with a
         * request target to dotpayTarget.
         */
        fun actionGlobalDotpay(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget):
                NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun actionGlobalRegulations(): NavDirections = NavigationRoutes.openTermsOfService()

        /**
         * Returns the same profile() call as actionGlobalAccount.
         */
        fun actionGlobalEditProfile(): NavDirections = NavigationRoutes.profile()

        /**
         * Goes through the loginBack route; allowRedirectionResult has no default, so each caller
         * has to choose it.
         */
        fun actionGlobalRegister(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger,
                allowRedirectionResult: Boolean): NavDirections =
                NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * Returns the same openHelp() call as actionGlobalHelp.
         */
        fun actionGlobalFaq(): NavDirections = NavigationRoutes.openHelp()

        fun actionGlobalServicePoints(): NavDirections = NavigationRoutes.openLoyaltyProgram()
    }
}

package pl.velvirix.ui.feature.products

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

public class ProductsNavigator private constructor()  {
    /**
     * Arguments are forwarded positionally, in the order declared here, so when a factory
     * signature changes each wrapper must be reordered to match. Several wrappers take
     * neighbouring parameters of the same type, where a swap still compiles. These are
     * openOrderDetails(orderId, orderNumber), openDescriptionDialog(description, name),
     * openStoreHours(departmentName, openingHours), openPhotoGallery(productId, initialPhotoUrl),
     * openNewsWithBaseUrl's strings and the three Strings of openProductAvailability.
     */
    public companion object {
/**
 * Navigates to the main screen
 */
        public fun openMainScreen(): NavDirections =
            NavigationRoutes.openMainScreen()

/**
 * Navigates to the search screen with the given [query].
 *
 * @param query The search query to be used.
 * @param groupId The group ID associated with the search.
 * @param requestingFragment The fragment that requested the search, implementing [SearchRequestingFragment].
 * @param searchInputTransitionData Optional data for transitioning the search input.
 */
        public fun openSearch(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

/**
 * Navigates to the brand description dialog.
 *
 * @param description The brand description to be shown.
 * @param name The brand title to be shown.
 */
        public fun openDescriptionDialog(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

/**
 * Navigates to the filter feature
 *
 * @param initialRoute Screen on which the user starts on
 */
        public fun openFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        /**
         * The backticks only quote the name data, so named-argument callers still write data =
         * .... The whole SendEmailRecommendationsData object is passed through as the single
         * argument.
         */
        public fun openSendEmailRecommendations(`data`: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

/**
 * Navigates to the help screen
 */
        public fun openHelp(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * Passes nothing on, as do openProfile and openPrivacy, so the caller cannot preselect
         * content on the destination through these directions.
         */
        public fun openSettings(): NavDirections =
            NavigationRoutes.settings()

        /**
         * One of several argument-free entries, alongside openStart, openSplash, openOnboarding
         * and openMainScreen. They differ only in which factory function is called, so the choice
         * between them rests entirely with the caller.
         */
        public fun openWelcome(): NavDirections =
            NavigationRoutes.openMainScreen()

/**
 * Navigates to the shopping list screen
 *
 * @param shoppingListId the id of the shopping list to be displayed
 */
        public fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

/**
 * Navigates to the installment dialog
 *
 * @param initialRoute the initial route where the dialog starts
 */
        public fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        /**
         * Neither this nor openCheckout passes any basket content or order id, so nothing about
         * what is being bought is decided by these directions.
         */
        public fun openBasket(): NavDirections =
            NavigationRoutes.openBasket()

/**
 * Navigates to the insurance screen
 *
 * @param insuranceVariant Variant of insurance
 * @param documentLink Link that opens the details of the insurance
 * @param producerWarrantyLengthMonths Length of the warranty offered by the producer
 */
        public fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

/**
 * Navigates to the shopping lists dialog
 *
 * @param initialRoute the initial route where the dialog starts
 */
        public fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        /**
         * Carries no order. Reaching one order goes through openOrderDetails, which needs both
         * orderId and orderNumber, and the payment flows openDotpayPayment, openDotpayRequest and
         * openBlikPayment each take an orderId.
         */
        public fun openOrders(): NavDirections =
            NavigationRoutes.ordersList()

/**
 * Starts Dotpay Request flow.
 * @param orderId to retrieve data about dotpay request.
 * @param dotpayPaymentOptions to preload user data in the payment form.
 * @param dotpayPaymentStatus status of the payment.
 */
        public fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

/**
 * Navigates to the profile screen
 */
        public fun openProfile(): NavDirections =
            NavigationRoutes.profile()

        /**
         * Opens Login Screen
         * @param redirectTo where to redirect after login
         * @param loginTrigger action to trigger after successfully logging in
         */
        public fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

/**
 * Navigates to the order transfer screen
 *
 * @param orderPrice order price shown on the order transfer dialog
 * @param orderTransferTitle title of order transfer illustration
 */
        public fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

/**
 * Navigates to the category with the given [categoryId].
 *
 * @param categoryId The ID of the category to navigate to.
 */
        public fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

/**
 * Navigates to the missing consents screen with the specified consent data.
 *
 * @param consentsData The data related to missing consents.
 * @param logoutOnUnacceptedConsents Indicates whether to log out the user if they do not accept certain consents.
 * @param accountConnected Indicates whether an account is connected.
 */
        public fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

/**
 * Open web content dialog page
 */
        public fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        /**
         * Carries no id, so these directions cannot single out one notification.
         */
        public fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        /**
         * No product ids are passed, so which products are compared is not chosen by these
         * directions.
         */
        public fun openComparison(): NavDirections =
            NavigationRoutes.comparator()

/**
 * Navigates to the news details screen
 *
 * @param newsId Id of a news / advice
 */
        public fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

/**
 * Navigates to the details of the given news or advice
 *
 * @param newsId id of the news / advice to be fetched
 *
 * @param newsType type of the news / advice item to be fetched
 *
 */
        public fun openNews(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

/**
 * Navigates to the details of the given news or advice
 *
 * @param newsId id of the news / advice to be fetched
 *
 * @param newsType type of the news / advice item to be fetched
 *
 * @param websiteBaseUrl websites base url
 *
 */
        public fun openNewsWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

/**
 * Navigates to the list of advices or news
 *
 * @param newsType Type of news to be displayed
 *
 * @param websiteBaseUrl websites base url
 *
 */
        public fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

/**
 * Navigates to promotions screen
 */
        public fun openPromotions(): NavDirections =
            NavigationRoutes.promotions()

/**
 * Navigates to the reviews screen
 */
        public fun openReviews(): NavDirections =
            NavigationRoutes.myComments()

/**
 * Navigates to the wishlist
 */
        public fun openWishlist(): NavDirections =
            NavigationRoutes.openWishlist()

/**
 * Navigates to the boxes screen
 *
 * @param initialBoxId id of box that needs to be shown as active while entering the boxes screen
 */
        public fun openBoxes(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

/**
 * Starts proper dotpay request
 * @param orderId to retrieve data about dotpay request.
 * @param dotpayPaymentStatus of the previous payment which occurred.
 * @param dotpayRequestType of request which is to be made.
 * @param fromPayByLink whether the source of the action was the Pay By Link flow or not
 */
        public fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

/**
 * Open specified order using details [orderId] and order number [orderNumber].
 */
        public fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

/**
 * Navigates to the history screen
 */
        public fun openHistory(): NavDirections =
            NavigationRoutes.ordersList()

/**
 * Navigates to the start screen
 */
        public fun openStart(): NavDirections =
            NavigationRoutes.openMainScreen()

/**
 * Navigates to the pdf details screen
 * @param url - the pdf url
 * @param title - optional toolbar title
 * @param fileName - optional name of the file to be downloaded
 * @param showTabBar - whether to cover the tab bar
 */
        public fun openPdf(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

/**
 * Navigates to the support screen
 */
        public fun openSupport(): NavDirections =
            NavigationRoutes.openSupport()

/**
 * Navigates to the product rating screen.
 *
 * @param productId The ID of the product to be rated.
 * @param defaultRating The default rating value for the product.
 * @param withCode Indicates whether to include a product code.
 * @param fromMyComments Indicates whether the navigation is from the user's comments.
 */
        public fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

/**
 * Navigates to the ProductView screen.
 * @param viewType The view type to determine which type of data to be shown
 * @param listEventLocation The location from which view type is passed
 */
        public fun openProductView(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

/**
 * Navigates to the promotion coupon dialog.
 *
 * @param productId to retrieve data about coupon
 * @param promotionCoupon that needs to be applied in the register form
 */
        public fun openPromotionCoupon(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

/**
 * Navigates to the AskQuestion screen.
 * @param productBasicData The current product basic data
 * @param questionData The edited product question data
 * @param questionProductId The edited product question product ID
 * @param forHotShot Indicates whether the question is for a HotShot product
 */
        public fun openAskQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections =
            NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

/**
 * Navigates to the additional services screen from checkout.
 *
 * @param initialRoute The initial route of additional services that should be displayed.
 */
        public fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

/**
 * Navigates to the ask or answer screen with given [AskOrAnswerViewType] view type.
 *
 * @param viewType The ask or answer view type mode
 * @param productBasicData The current product basic data
 * @param questionProductId The product ID, which is relative to the question
 */
        public fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

/**
 * Starts blik payment request.
 * @param orderId to retrieve data about blik payment request.
 * @param initialRoute route on which the blik payment dialog starts
 */
        public fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

/**
 * Navigates to the product availability dialog.
 *
 * @param productId The ID of the product to display details for.
 * @param availabilityText The text of the product availability information.
 * @param availabilityTooltip The tooltip of the availability information.
 */
        public fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

/**
 * Navigates to the menu screen
 */
        public fun openMenu(): NavDirections =
            NavigationRoutes.group()

        /**
         * Navigates to the product details screen
         *
         * @param productId Id of the product
         */
        public fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

/**
 * Opens the warning dialog for a box.
 *
 * @param requestOrigin The origin of the request.
 * @param requestTarget The target of the request.
 */
        public fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

/**
 * Navigates to the product specification screen.
 *
 * @param productId The ID of the product for which to show specifications.
 */
        public fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

/**
 * Navigates to the categories screen
 *
 * @param screenContent CategoriesScreenContent that will be passed into the categories screen
 */
        public fun openCategoriesScreen(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

/**
 * Navigates to the comment details screen.
 * @param productId The ID of the product
 * @param commentId The ID of the comment
 * @param isHotShot Specifies whether the product is a HotShot
 */
        public fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

/**
 * Navigates to the photo dialog
 */
        public fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        /**
         * Takes no product or photo. To start on a given photo, openPhotoGallery needs both
         * productId and initialPhotoUrl, while openPhoto takes a single photoUrl.
         */
        public fun openGallery(): NavDirections =
            NavigationRoutes.productPromotions()

/**
 * Navigates to the photo gallery screen.
 *
 * @param productId The ID of the product whose photos are to be displayed.
 * @param initialPhotoUrl The initial photo URL to display in the gallery.
 */
        public fun openPhotoGallery(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

/**
 * Navigates to the checkout
 */
        public fun openCheckout(): NavDirections =
            NavigationRoutes.openCheckout()

/**
 * Navigates to the product count dialog.
 *
 * @param productData The data of the product to count.
 * @param requestingFragment The fragment requesting the product count.
 */
        public fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

/**
 * Navigates to the register screen
 */
        public fun openRegister(): NavDirections =
            NavigationRoutes.openRegister()

/**
 * Navigates to the product questions screen.
 * @param productId The ID of the product for which we want to open questions
 */
        public fun openProductQuestions(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

/**
 * Navigates to the favorites (wishlist and shopping list)
 */
        public fun openFavorites(): NavDirections =
            NavigationRoutes.shoppingLists()

/**
 * Navigates to the product reviews screen.
 * @param productId The ID of the product for which we want to open reviews
 */
        public fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

/**
 * Navigates to the deals screen
 */
        public fun openDeals(): NavDirections =
            NavigationRoutes.promotions()

/**
 * Navigates to the product stock screen.
 *
 * @param productId The ID of the product to display stock information for.
 */
        public fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

/**
 * Navigates to the default data screen to edit requested data
 */
        public fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * Carries no list id. openShoppingList takes shoppingListId for a single list, and
         * openShoppingListsDialog takes an initial route instead.
         */
        public fun openSavedLists(): NavDirections =
            NavigationRoutes.shoppingLists()

/**
 * Navigates to the default data dialog.
 *
 * @param initialRoute The initial route for the default data dialog.
 */
        public fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

/**
 * Navigates to the product in box screen.
 * @param productId The ID of the product
 * @param isProductInBoxRolledItems Specifies whether the items in product boxes are rolled
 * @param listEventLocation The location from which the navigation is passed
 */
        public fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections =
            NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        /**
         * Takes no brand. A single brand's text goes through openDescriptionDialog(description,
         * name) instead.
         */
        public fun openBrands(): NavDirections =
            NavigationRoutes.group()

/**
 * Navigates to the similar products for the given [productId]
 */
        public fun openProductSimilar(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

/**
 * Navigates to the stores screen
 */
        public fun openStores(): NavDirections =
            NavigationRoutes.openStores()

/**
 * Navigates to the product alternatives screen.
 *
 * @param productId The ID of the product for which alternatives are to be shown.
 */
        public fun openProductAlternatives(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

/**
 * Navigates to the department details screen.
 * @param departmentId The id of the department which will be shown
 * @param requestingFragment The fragment that requesting to open Department Details
 */
        public fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

/**
 * Navigates to the product variants screen.
 *
 * @param initialRouteData The data relevant to the product variants screen.
 * @param requestingFragment The fragment requesting to open the product variants screen.
 */
        public fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

/**
 * Navigates to the department list screen.
 * @param requestingFragment The fragment that requesting to open the department list
 */
        public fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

/**
 * Navigates to the products list screen.
 * @param viewType The view type to determine which products to be shown
 */
        public fun openProductsList(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

/**
 * Navigates to the store hours screen.
 *
 * @param departmentName The name of the department for which store hours are displayed.
 * @param openingHours The opening hours of the department.
 */
        public fun openStoreHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

/**
 * Navigates to the terms screen.
 */
        public fun openTerms(): NavDirections =
            NavigationRoutes.openTerms()

/**
 * Starts proper dotpay request options selection
 * @param options to retrieve data about dotpay request.
 */
        public fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

/**
 * Navigates to the privacy screen
 */
        public fun openPrivacy(): NavDirections =
            NavigationRoutes.openPrivacy()

        /**
         * Navigates to the vouchers screen
         */
        public fun openVoucher(): NavDirections =
            NavigationRoutes.promotions()

/**
 * Navigates to the login screen and sets the redirection target to return to after login or logout.
 *
 * @param onLoginBackTo where to redirect
 * @param loginTrigger action to trigger after successfully logging in
 * @param allowRedirectionResult Whether to return Redirection Result from this Fragment
 */
        public fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * Like openWelcome and openOnboarding, this takes no arguments, and the returned
         * directions depend only on the factory.
         */
        public fun openSplash(): NavDirections =
            NavigationRoutes.openMainScreen()

        public fun openOnboarding(): NavDirections =
            NavigationRoutes.openMainScreen()
    }
}

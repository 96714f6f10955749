/*
 * Builds androidx Navigation NavDirections for the notifications feature by forwarding each call
 * to the app-wide NavigationRoutes object, or in one case to NavigationDestinations. No method
 * here navigates: the caller takes the returned NavDirections, which hold a destination action and
 * its arguments, and hands it to a NavController. Each method passes its parameters through as
 * they are, so the result depends only on the arguments and on the shared route builders. Several
 * methods with different names call the same builder, so sending one entry somewhere else means
 * editing only that one method.
 */
package pl.velvirix.feature.profile.notifications

import androidx.navigation.NavDirections
import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_navigation.NavigationDestinations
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
 * Navigation actions of the notifications feature; each one delegates to [NavigationRoutes].
 */
class NotificationsRoutes private constructor() {

    /**
     * Named companion that holds the route builders. With the private constructor there is never
     * an instance, so callers write NotificationsRoutes.openX() or
     * NotificationsRoutes.Factory.openX(). Wrappers that take optional arguments declare their
     * defaults here and pass every parameter on explicitly. So any default declared on the
     * NavigationRoutes side never applies to calls made through this class, and changing a default
     * here changes every caller that leaves that argument out.
     */
    companion object Factory {
        /**
         * @param description String
         * @param name String
         */
        fun showDescriptionDialog(description: String, name: String): NavDirections = NavigationRoutes.descriptionDialog(description, name)

        /**
         * Takes no arguments, so the About destination gets no data from the caller and every call
         * yields directions from NavigationRoutes.openAbout().
         */
        fun openAbout(): NavDirections = NavigationRoutes.openAbout()

        /**
         * Terms screen. Like the other wrappers without arguments, it cannot vary from one call to
         * the next.
         */
        fun openTerms(): NavDirections = NavigationRoutes.openTerms()

        /**
         * Forwards to NavigationRoutes.openPrivacy(), whose name differs from this method's.
         * Search for openPrivacy, not openPrivacyPolicy, when tracing where the target is defined.
         */
        fun openPrivacyPolicy(): NavDirections = NavigationRoutes.openPrivacy()

        /**
         * Settings destination from NavigationRoutes.settings(). No data from the caller is passed
         * along.
         */
        fun openSettings(): NavDirections = NavigationRoutes.settings()

        /**
         * The FAQ entry maps onto NavigationRoutes.openHelp(), so tracing it needs the help
         * builder's name, not "faq".
         */
        fun openFaq(): NavDirections = NavigationRoutes.openHelp()

        /**
         * Uses NavigationRoutes.openHomePage(), the same builder behind openNewsList and
         * openStartPage. These three return directions from one builder, so a change to the
         * home-page route affects all of them at once.
         */
        fun openRootScreen(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * @param productId String
         */
        fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        /**
         * @param productId String
         */
        fun openProductAvailability(productId: String): NavDirections = NavigationRoutes.productAvailabilityInDepartments(productId)

        /**
         * @param productId String
         */
        fun openProductDescription(productId: String): NavDirections = NavigationRoutes.openProductDescription(productId)

        /**
         * @param departmentId String
         * @param requestingFragment - pl.velvirix.lib_ui_common.departments.details.DepartmentDetailsRequestingFragment
         */
        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * @param query String
         * @param groupId String
         * @param requestingFragment - pl.velvirix.lib_ui_common.search.SearchRequestingFragment
         * @param searchInputTransitionData - pl.velvirix.lib_ui_common.search.SearchInputTransitionData
         */
        fun searchProducts(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.search(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData,
        )

        /**
         * @param productBasicData - pl.velvirix.lib_ui_common.product.model.ProductBasicData
         * @param questionData - pl.velvirix.lib_ui_common.product.model.ProductQuestionData
         * @param questionProductId String
         * @param forHotShot Boolean
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.productQuestion(
            productBasicData = productBasicData,
            questionData = questionData,
            questionProductId = questionProductId,
            forHotShot = forHotShot,
        )

        /**
         * Registration goes through NavigationRoutes.openRegister() with no arguments. Unlike
         * openLoginBackTo and openLoginScreen, it carries no OnLoginBackTo, RedirectTo or
         * LoginTrigger.
         */
        fun openRegistration(): NavDirections = NavigationRoutes.openRegister()

        /**
         * @param orderId String
         * @param orderNumber String
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections = NavigationRoutes.order(orderId, orderNumber)

        /**
         * @param onLoginBackTo - pl.velvirix.lib_ui_common.register.OnLoginBackTo
         * @param loginTrigger - pl.velvirix.lib_ui_common.login.LoginTrigger
         * @param allowRedirectionResult Boolean
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = NavigationRoutes.loginBack(
            onLoginBackTo = onLoginBackTo,
            loginTrigger = loginTrigger,
            allowRedirectionResult = allowRedirectionResult,
        )

        /**
         * @param productId String
         * @param defaultRating Int
         * @param withCode Boolean
         * @param fromMyComments Boolean
         */
        fun openProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.productEvaluation(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments,
        )

        /**
         * @param productId String
         * @param commentId String?
         * @param isHotShot Boolean
         */
        fun openCommentEdit(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)

        /**
         * @param productId String
         * @param initialPhotoUrl String
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections = NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        /**
         * @param productId String
         */
        fun openProductAlerts(productId: String): NavDirections = NavigationRoutes.productAvailableSoon(productId)

        /**
         * Passes on only the single photo URL, with no product id. openProductPhotos, by contrast,
         * passes both a product id and an initial photo URL.
         */
        fun openPhotoViewer(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

        /**
         * @param url String
         * @param title String?
         * @param fileName String?
         * @param showTabBar Boolean
         */
        fun openDocumentWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.webPage(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar,
        )

        /**
         * @param redirectTo - pl.velvirix.lib_ui_common.RedirectTo
         * @param loginTrigger - pl.velvirix.lib_ui_common.login.LoginTrigger
         * @param showBiometricPrompt Boolean
         */
        fun openLoginScreen(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.login(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt,
        )

        /**
         * @param productId String
         */
        fun openProductStock(productId: String): NavDirections = NavigationRoutes.productAvailabilityInDepartments(productId)

        /**
         * Forwards to NavigationRoutes.contact(), the same as openContact, so the support and
         * contact entries reach the same destination.
         */
        fun openSupport(): NavDirections = NavigationRoutes.contact()

        /**
         * @param departmentName String
         * @param openingHours String
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections = NavigationRoutes.departmentHours(departmentName, openingHours)

        /**
         * Favourites resolve to NavigationRoutes.shoppingLists(). openRecentlyViewed and
         * openWishlist call the same builder with no argument, so nothing in the returned
         * directions tells the three entries apart.
         */
        fun openFavourites(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * Delivery addresses are built by NavigationRoutes.openDeliveryInfo(). Keep this name
         * mismatch in mind when searching for the destination.
         */
        fun openDeliveryAddresses(): NavDirections = NavigationRoutes.openDeliveryInfo()

        /**
         * Pickup points open the map from NavigationRoutes.deliveryPointsMap(), with no location
         * or filter passed from here.
         */
        fun openPickupPoints(): NavDirections = NavigationRoutes.deliveryPointsMap()

        /**
         * Payment methods map to NavigationRoutes.openPayments() with no order data. The Dotpay,
         * Blik and transfer builders further down do take an order id or an amount.
         */
        fun openPaymentMethods(): NavDirections = NavigationRoutes.openPayments()

        /**
         * Order history uses NavigationRoutes.ordersList(). Opening a single order instead goes
         * through openOrderDetails, which needs both the order id and the order number.
         */
        fun openOrderHistory(): NavDirections = NavigationRoutes.ordersList()

        /**
         * @param data pl.velvirix.lib_ui_common.virtual_assistant.SendEmailRecommendationsData
         */
        fun sendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections = NavigationRoutes.emailRecommendations(data)

        /**
         * Adds no confirmation step. The call goes straight to
         * NavigationDestinations.openDeleteAccount() with nothing from the caller.
         */
        fun openAccountDeletion(): NavDirections = NavigationDestinations.openDeleteAccount()

        /**
         * Search history forwards to NavigationRoutes.openSearch() with no query. By contrast,
         * searchProducts requires a query, a group id and a requesting fragment, and routes to
         * NavigationRoutes.search().
         */
        fun openSearchHistory(): NavDirections = NavigationRoutes.openSearch()

        /**
         * Account settings come from NavigationRoutes.openAccountSettings(), which is a separate
         * builder from the settings() used by openSettings.
         */
        fun openAccountSettings(): NavDirections = NavigationRoutes.openAccountSettings()

        /**
         * @param consentsData - pl.velvirix.lib_ui_common.consent.missing.model.MissingConsentsData
         * @param logoutOnUnacceptedConsents Boolean
         * @param accountConnected Boolean
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        /**
         * @param options - pl.velvirix.lib_ui_common.dotpay.DotpayPaymentOptions
         * @param dotpayRequestTarget - pl.velvirix.lib_ui_common.dotpay.DotpayRequestTarget
         */
        fun openDotpayRequest(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * @param orderId String
         * @param dotpayPaymentStatus - pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus?
         * @param dotpayRequestType - pl.velvirix.lib_ui_common.dotpay.DotpayRequestType?
         * @param fromPayByLink Boolean
         * @param tPayCancelled Boolean
         */
        fun openDotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = NavigationRoutes.dotpayRequest(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled,
        )

        /**
         * @param orderId String
         * @param dotpayPaymentOptions - pl.velvirix.lib_ui_common.dotpay.DotpayPaymentOptions?
         * @param dotpayPaymentStatus - pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus?
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        /**
         * @param orderPrice Float
         * @param orderTransferTitle String
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        /**
         * @param orderId String
         * @param initialRoute - pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute
         */
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * The user's own comments list comes from NavigationRoutes.myComments().
         * openProductComment separately carries a fromMyComments flag, which is false unless the
         * caller sets it.
         */
        fun openMyComments(): NavDirections = NavigationRoutes.myComments()

        /**
         * @param productId String
         */
        fun openProductDelivery(productId: String): NavDirections = NavigationRoutes.productShipments(productId)

        /**
         * The DefaultDataRoute goes unchanged, as the initial route, to
         * NavigationRoutes.defaultDataRoute(). openDefaultData is a different builder that takes a
         * DefaultDataType and a requesting fragment.
         */
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * @param productId String
         */
        fun openProductReviews(productId: String): NavDirections = NavigationRoutes.openProductReviews(productId)

        /**
         * @param viewType - pl.velvirix.lib_ui_common.products.ProductsViewType
         */
        fun openProductsByView(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(viewType)

        /**
         * @param initialRoute - pl.velvirix.lib_ui_common.products.filter.FilterRoutes
         */
        fun openProductFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)

        /**
         * Stores list from NavigationRoutes.openStores(), with no arguments. The department
         * screens use openDepartmentList, openDepartmentDetails and openDepartmentHours, which do
         * take data.
         */
        fun openStores(): NavDirections = NavigationRoutes.openStores()

        /**
         * @param initialRouteData - pl.velvirix.lib_ui_common.product_variants.ProductVariantsRoutes.ProductVariants.Data
         * @param requestingFragment - pl.velvirix.lib_ui_common.product_variants.ProductVariantsRequestingFragment
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        /**
         * @param initialRoute - pl.velvirix.ui.feature.checkout.additional_services.AdditionalServicesRoute
         */
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections = NavigationRoutes.additionalServices(initialRoute)

        /**
         * @param productId String
         * @param promotionCoupon String?
         */
        fun openPromotion(productId: String, promotionCoupon: String?): NavDirections = NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * @param initialRoute - pl.velvirix.lib_ui_common.installment.InstallmentDialogRoute
         */
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = NavigationRoutes.installmentDialog(initialRoute)

        /**
         * @param insuranceVariant - pl.velvirix.lib_ui_common.insurance.InsuranceVariant
         * @param documentLink String
         * @param producerWarrantyLengthMonths Int
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        /**
         * @param viewType - pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType
         * @param productBasicData - pl.velvirix.lib_ui_common.product.model.ProductBasicData
         * @param questionProductId String
         */
        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        /**
         * @param shoppingListId String
         */
        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)

        /**
         * @param initialRoute - pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
         */
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = NavigationRoutes.shoppingListsDialog(initialRoute)

        /**
         * @param productId String
         * @param availabilityText String
         * @param availabilityTooltip String
         */
        fun openAvailabilityInfo(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * @param initParams - pl.velvirix.lib_ui_common.WebModelInitParams
         */
        fun openWebPage(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(initParams)

        /**
         * @param initialBoxId Int
         */
        fun openBoxDetails(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

        /**
         * @param requestOrigin - pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestOrigin
         * @param requestTarget - pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestTarget
         */
        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * @param defaultDataType - pl.velvirix.lib_ui_common.default_data.DefaultDataType
         * @param requestingFragment - pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
         */
        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * @param newsId String
         * @param newsType - pl.velvirix.lib_ui_common.news.NewsType
         * @param websiteBaseUrl String
         */
        fun openNewsWebDetails(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * @param newsType - pl.velvirix.lib_ui_common.news.NewsType
         * @param websiteBaseUrl String
         */
        fun openNewsWebList(newsType: NewsType, websiteBaseUrl: String): NavDirections = NavigationRoutes.news(newsType, websiteBaseUrl)

        /**
         * @param newsId String
         */
        fun openNews(newsId: String): NavDirections = NavigationRoutes.news(newsId)

        /**
         * Recently viewed shares NavigationRoutes.shoppingLists() with openFavourites and
         * openWishlist, so the directions come from that one builder whichever of these entries is
         * used.
         */
        fun openRecentlyViewed(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * Profile directions come from NavigationRoutes.profile(), with no arguments.
         */
        fun openProfile(): NavDirections = NavigationRoutes.profile()

        /**
         * The news list is routed to NavigationRoutes.openHomePage(), not to any news(...)
         * overload. It takes no NewsType and uses the same builder as openRootScreen and
         * openStartPage.
         */
        fun openNewsList(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * The coupons list maps to NavigationRoutes.promotions(). A coupon for a single product
         * goes through openPromotion instead, which passes a product id and a coupon that may be
         * null.
         */
        fun openCouponList(): NavDirections = NavigationRoutes.promotions()

        /**
         * Cart maps to NavigationRoutes.openBasket(), so tracing it needs the basket builder's
         * name.
         */
        fun openCart(): NavDirections = NavigationRoutes.openBasket()

        /**
         * The comparison screen is built by NavigationRoutes.comparator(), with no product list
         * passed from here.
         */
        fun openCompare(): NavDirections = NavigationRoutes.comparator()

        /**
         * @param productId String
         * @param isProductInBoxRolledItems Boolean
         * @param listEventLocation - pl.velvirix.lib_analytics.EventLocation?
         * @param campaignId String?
         * @param experienceId String?
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = NavigationRoutes.productInBox(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId,
        )

        /**
         * Same builder as openSupport. Each method has its own line, so changing where one of them
         * goes leaves the other as it is.
         */
        fun openContact(): NavDirections = NavigationRoutes.contact()

        /**
         * The third entry backed by NavigationRoutes.openHomePage(), alongside openRootScreen and
         * openNewsList.
         */
        fun openStartPage(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * @param categoryId String
         */
        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)

        /**
         * @param screenContent - pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
         */
        fun openCategoriesList(screenContent: CategoriesScreenContent): NavDirections = NavigationRoutes.categories(screenContent)

        /**
         * @param newsId String
         * @param newsType - pl.velvirix.lib_ui_common.news.NewsType
         */
        fun openNewsDetails(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.news(newsId, newsType)

        /**
         * The third method backed by NavigationRoutes.shoppingLists(), next to openFavourites and
         * openRecentlyViewed.
         */
        fun openWishlist(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * @param viewType - pl.velvirix.lib_ui_common.product.ProductViewType
         * @param listEventLocation - pl.velvirix.lib_analytics.EventLocation?
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

        /**
         * @param productData - pl.velvirix.ui.feature.product_count.ProductData
         * @param requestingFragment - pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

        /**
         * @param requestingFragment - pl.velvirix.lib_ui_common.departments.list.DepartmentListRequestingFragment
         */
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = NavigationRoutes.departmentList(requestingFragment)

        /**
         * Notifications list from NavigationRoutes.notifications(), with no arguments. It returns
         * directions only; navigating still needs a NavController.
         */
        fun openNotifications(): NavDirections = NavigationRoutes.notifications()

        /**
         * Licenses screen from NavigationRoutes.licenses(). Like the other wrappers without
         * arguments, it cannot vary from one call to the next.
         */
        fun openLicenses(): NavDirections = NavigationRoutes.licenses()
    }
}

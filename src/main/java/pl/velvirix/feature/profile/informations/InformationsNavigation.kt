/*
 * Builds the NavDirections objects that the informations screen hands out, through factory
 * functions that live in a companion object. Most of these functions pass their arguments by name
 * to a NavigationRoutes builder and return its result unchanged. Five of them build an
 * ActionOnlyNavDirections straight from an R.id action instead, and those five carry no arguments.
 * Several differently named functions lead to the same route, so one destination can be reached
 * under more than one name. The companion keeps no state, so the functions do not depend on each
 * other and can be called in any order.
 */
package pl.velvirix.feature.profile.informations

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
 * The private constructor prevents instances, so every function is reached through the companion,
 * for example InformationsNavigation.openCart().
 */
class InformationsNavigation private constructor() {

    /**
     * The companion holds no fields, so each function's result depends only on its arguments and
     * on what NavigationRoutes returns for them.
     */
    companion object {

        /**
         * This shares the profile() destination with openWallet and openLoyaltyProgram, so all
         * three return the same route.
         */
        fun openProfile(): NavDirections = NavigationRoutes.profile()

        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacy()

        /**
         * openWishlist, openShoppingListsOverview and openFavourites all return shoppingLists().
         * Changing one of these targets means deciding whether the other two should change with
         * it.
         */
        fun openWishlist(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * All four arguments are passed by name. searchInputTransitionData defaults to null, so a
         * caller with no transition can leave it out.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.search(
                query = query,
                groupId = groupId,
                requestingFragment = requestingFragment,
                searchInputTransitionData = searchInputTransitionData
            )

        /**
         * The two String parameters are named at the call, so description and name cannot be
         * swapped by position.
         */
        fun openDescription(
            description: String,
            name: String
        ): NavDirections = NavigationRoutes.descriptionDialog(
            description = description,
            name = name
        )

        fun openProductFilter(
            initialRoute: FilterRoutes
        ): NavDirections = NavigationRoutes.filter(
            initialRoute = initialRoute
        )

        fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData
        ): NavDirections = NavigationRoutes.emailRecommendations(
            data = data
        )

        /**
         * This builds the directions directly from the R.id.openGlobalParametersSettings action
         * instead of going through NavigationRoutes. ActionOnlyNavDirections has an empty argument
         * bundle, so the destination receives no data.
         */
        fun openGlobalParametersSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.openGlobalParametersSettings)

        /**
         * This returns the same openDeliveryInfo() destination as openDeliveryMethods.
         */
        fun openDeliveryOptions(): NavDirections = NavigationRoutes.openDeliveryInfo()

        /**
         * openHelpCenter, openLoyaltyInfo and openFaq all resolve to openHelp(), and no argument
         * tells them apart.
         */
        fun openHelpCenter(): NavDirections = NavigationRoutes.openHelp()

        fun openShoppingList(
            shoppingListId: String
        ): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ): NavDirections = NavigationRoutes.installmentDialog(initialRoute)

        fun openShoppingListsOverview(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * producerWarrantyLengthMonths is an Int count of months and is forwarded unchanged. No
         * range check is done here, so zero or negative values reach insurance() as given.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = NavigationRoutes.insurance(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths
        )

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ): NavDirections = NavigationRoutes.shoppingListsDialog(
            initialRoute = initialRoute
        )

        /**
         * This resolves to the help route, the same one as openHelpCenter and openFaq.
         */
        fun openLoyaltyInfo(): NavDirections = NavigationRoutes.openHelp()

        /**
         * Only orderId is required. For example, openDotpayPayment("7") produces
         * dotpayPayment(orderId = "7", dotpayPaymentOptions = null, dotpayPaymentStatus = null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.dotpayPayment(
                orderId = orderId,
                dotpayPaymentOptions = dotpayPaymentOptions,
                dotpayPaymentStatus = dotpayPaymentStatus
            )

        fun openPromotions(): NavDirections = NavigationRoutes.promotions()

        /**
         * showBiometricPrompt defaults to true, so a caller has to pass false explicitly to turn
         * it off. redirectTo and loginTrigger have no defaults.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = NavigationRoutes.login(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt
        )

        /**
         * This is action-only, like openGlobalParametersSettings: R.id.openThemeSettings is used
         * with no arguments.
         */
        fun openSettingsTheme(): NavDirections =
            ActionOnlyNavDirections(R.id.openThemeSettings)

        /**
         * orderPrice is a Float and is forwarded as given, with no rounding or formatting done
         * here.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections =
            NavigationRoutes.orderTransfer(
                orderPrice = orderPrice,
                orderTransferTitle = orderTransferTitle
            )

        /**
         * The two Booleans sit next to each other, so naming them keeps logoutOnUnacceptedConsents
         * and accountConnected from being swapped.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = NavigationRoutes.missingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected
        )

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        /**
         * openNews, openNewsHome and openHome all return openHomePage(), and none of them opens a
         * news-specific route.
         */
        fun openNews(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * This takes a ready-built WebModelInitParams and goes to webModel(), which is a different
         * builder from the webPage() used by openWebView.
         */
        fun openWebPage(
            initParams: WebModelInitParams
        ): NavDirections = NavigationRoutes.webModel(initParams)

        fun openNewsHome(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * This function and the three after it each call NavigationRoutes.news with a different
         * argument list: (newsId), (newsId, newsType), (newsId, newsType, websiteBaseUrl) and
         * (newsType, websiteBaseUrl). The matching news builder is chosen at compile time.
         */
        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        fun openNewsItem(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsOnWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * This is the only news call without a newsId; it passes just a newsType and the
         * websiteBaseUrl.
         */
        fun openNewsListOnWebsite(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        /**
         * Brands go to group(), not to a route named after brands.
         */
        fun openBrands(): NavDirections = NavigationRoutes.group()

        fun openStores(): NavDirections = NavigationRoutes.openStores()

        /**
         * This is action-only for R.id.openNotificationsSettings, and no arguments are sent.
         */
        fun openSettingsNotifications(): NavDirections =
            ActionOnlyNavDirections(R.id.openNotificationsSettings)

        /**
         * initialBoxId is an Int, not a String like most ids here, and is passed to boxById
         * positionally.
         */
        fun openBoxDetails(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * Only orderId is required. With the defaults, openDotpayRequest("7") forwards status
         * null, type null, fromPayByLink false and tPayCancelled false to dotpayRequest.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections = NavigationRoutes.dotpayRequest(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled
        )

        /**
         * orderId and orderNumber are both Strings, so naming them at the call keeps the two from
         * being swapped.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(
                orderId = orderId,
                orderNumber = orderNumber
            )

        /**
         * This is action-only: R.id.openAboutUs with no arguments.
         */
        fun openAboutUs(): NavDirections = ActionOnlyNavDirections(R.id.openAboutUs)

        /**
         * This is the third name for shoppingLists(), alongside openWishlist and
         * openShoppingListsOverview.
         */
        fun openFavourites(): NavDirections = NavigationRoutes.shoppingLists()

        fun openHome(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * With the defaults, openWebView(url) forwards title null, fileName null and showTabBar
         * true to webPage.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections = NavigationRoutes.webPage(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar
        )

        /**
         * The cart maps to the openBasket() builder.
         */
        fun openCart(): NavDirections = NavigationRoutes.openBasket()

        /**
         * With the defaults, openProductComments("p1") forwards productEvaluation("p1",
         * defaultRating = 0, withCode = false, fromMyComments = false).
         */
        fun openProductComments(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections = NavigationRoutes.productEvaluation(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments
        )

        /**
         * listEventLocation is an optional EventLocation from the analytics library and is null
         * unless the caller supplies one.
         */
        fun openProductsView(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so a caller without a coupon has to pass
         * null explicitly.
         */
        fun openProductPromotion(
            productId: String,
            promotionCoupon: String?
        ): NavDirections = NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * forHotShot has no default here, unlike isHotShot in openComment, so every caller has to
         * decide it.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.productQuestion(
                productBasicData = productBasicData,
                questionData = questionData,
                questionProductId = questionProductId,
                forHotShot = forHotShot
            )

        fun openAddtitionalServices(
            initialRoute: AdditionalServicesRoute
        ): NavDirections = NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections = NavigationRoutes.askOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId
        )

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections =
            NavigationRoutes.blikPayment(
                orderId = orderId,
                initialRoute = initialRoute
            )

        /**
         * Both display strings are passed by name, so availabilityText and availabilityTooltip
         * keep their roles.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections = NavigationRoutes.productAvailability(
            productId = productId,
            availabilityText = availabilityText,
            availabilityTooltip = availabilityTooltip
        )

        fun openSettings(): NavDirections = NavigationRoutes.settings()

        /**
         * This uses the same builder as openProductReviewsList, so both give the same directions
         * for a given productId.
         */
        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.boxWarning(
                requestOrigin = requestOrigin,
                requestTarget = requestTarget
            )

        /**
         * Forwards to comparator, whose name differs from this wrapper's. The comparator takes no
         * product, so productId is not passed on.
         */
        fun openProductCompare(productId: String): NavDirections =
            NavigationRoutes.comparator()

        fun openCategoriesScreen(
            screenContent: CategoriesScreenContent
        ): NavDirections = NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable with no default, and isHotShot defaults to false. The arguments
         * are passed positionally, so their order has to match comments().
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(
            photoUrl = photoUrl
        )

        fun openOrders(): NavDirections = NavigationRoutes.ordersList()

        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(
                productId = productId,
                initialPhotoUrl = initialPhotoUrl
            )

        /**
         * Wallet resolves to profile(), like openProfile and openLoyaltyProgram.
         */
        fun openWallet(): NavDirections = NavigationRoutes.profile()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections = NavigationRoutes.productCount(
            productData = productData,
            requestingFragment = requestingFragment
        )

        /**
         * FAQ resolves to openHelp(), like openHelpCenter and openLoyaltyInfo.
         */
        fun openFaq(): NavDirections = NavigationRoutes.openHelp()

        fun openProductDescription(productId: String): NavDirections =
            NavigationRoutes.openProductDescription(productId)

        /**
         * openRegulations and openLegal both return openTerms().
         */
        fun openRegulations(): NavDirections = NavigationRoutes.openTerms()

        fun openProductSpecification(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * This is action-only through R.id.openContact. It differs from openSupport, which goes
         * through NavigationRoutes.contact().
         */
        fun openContact(): NavDirections = ActionOnlyNavDirections(R.id.openContact)

        /**
         * This wraps the id in ProductViewType.Product with a null listEventLocation, so
         * openProductAlternatives("42") gives the same route as
         * openProductsView(ProductViewType.Product("42")).
         */
        fun openProductAlternatives(
            productId: String
        ): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections = NavigationRoutes.defaultData(
            defaultDataType = defaultDataType,
            requestingFragment = requestingFragment
        )

        /**
         * This returns openCheckout() and passes no history-specific argument.
         */
        fun openCheckoutHistory(): NavDirections = NavigationRoutes.openCheckout()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(
                initialRoute = initialRoute
            )

        /**
         * listEventLocation, campaignId and experienceId are nullable but have no defaults, so
         * each caller has to pass all five arguments.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections = NavigationRoutes.productInBox(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId
        )

        /**
         * The two contact-like entries use different mechanisms: this one uses the contact()
         * builder, while openContact uses a raw action id.
         */
        fun openSupport(): NavDirections = NavigationRoutes.contact()

        fun openProductReviewsList(
            productId: String
        ): NavDirections = NavigationRoutes.openProductReviews(productId)

        fun openLegal(): NavDirections = NavigationRoutes.openTerms()

        /**
         * This goes to productAvailabilityInDepartments, not to the productAvailability route used
         * by openProductAvailability.
         */
        fun openProductAvailabilityDetails(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections = NavigationRoutes.departmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment
        )

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections = NavigationRoutes.productVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment
        )

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections = NavigationRoutes.departmentList(
            requestingFragment = requestingFragment
        )

        fun openProductsList(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        /**
         * openingHours arrives as a single String and is forwarded without being parsed.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String
        ): NavDirections = NavigationRoutes.departmentHours(
            departmentName = departmentName,
            openingHours = openingHours
        )

        fun openPaymentMethods(): NavDirections = NavigationRoutes.openPayments()

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections = NavigationRoutes.dotpayTarget(
            options = options,
            dotpayRequestTarget = dotpayRequestTarget
        )

        /**
         * This has the same openDeliveryInfo() target as openDeliveryOptions.
         */
        fun openDeliveryMethods(): NavDirections = NavigationRoutes.openDeliveryInfo()

        /**
         * This is the third entry that resolves to profile().
         */
        fun openLoyaltyProgram(): NavDirections = NavigationRoutes.profile()

        /**
         * Unlike openLogin, which takes a RedirectTo and a biometric flag, this variant takes an
         * OnLoginBackTo and allowRedirectionResult and calls loginBack().
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.loginBack(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult
            )
    }
}

/*
 * Gathers the destinations the delivery points map can open into functions on a companion object,
 * so callers write MapRoutes.openX() and never hold an instance. Each function takes screen
 * arguments, passes them unchanged to one NavigationRoutes factory and returns the NavDirections
 * it produces, with no checks, state or branching of its own. Many names resolve to the same
 * factory, for example three home entries and five product entries, so one destination is
 * reachable under several names. Calls are independent of each other and can be made in any order.
 */
package pl.velvirix.feature.delivery_points.map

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

// Routes reachable from the delivery points map; each one delegates to the app-wide NavigationRoutes.
internal class MapRoutes private constructor() {

    /**
     * The companion holds every route. Because the constructor is private, these functions are the
     * only way the class is used, and none of them keeps data between calls.
     */
    companion object {

        /**
         * openStartScreen, openHomeFeed and openOverviewScreen all build the home page directions,
         * so changing one of them alone makes these entry points lead to different screens.
         */
        fun openStartScreen(): NavDirections = NavigationRoutes.openHomePage()
        fun openHomeFeed(): NavDirections = NavigationRoutes.openHomePage()
        /**
         * Takes no arguments; the contact directions come straight from
         * NavigationRoutes.contact().
         */
        fun openContactScreen(): NavDirections = NavigationRoutes.contact()

        /**
         * Only url is required, so openWebView(url) forwards (url, null, null, true) to webPage.
         * The four values are passed positionally, in the same order as declared here.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * Wraps the id in ProductViewType.Product. openProductWarranty, openProductSimilar,
         * openProductQuestions and openProductAccessories build exactly the same call, so none of
         * them passes anything beyond productId to the product screen.
         */
        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openSettingsScreen(): NavDirections = NavigationRoutes.settings()
        /**
         * openUsefulLinks and openGuideScreen both resolve to openHelp(), while openSupportChat,
         * openSupportScreen and openAssistantScreen all resolve to openSupport().
         */
        fun openUsefulLinks(): NavDirections = NavigationRoutes.openHelp()
        fun openTermsScreen(): NavDirections = NavigationRoutes.openTerms()
        fun openSupportChat(): NavDirections = NavigationRoutes.openSupport()
        fun openSupportScreen(): NavDirections = NavigationRoutes.openSupport()
        /**
         * openOrderHistory, openOrdersScreen and openReturnsScreen all return the ordersList()
         * directions.
         */
        fun openOrderHistory(): NavDirections = NavigationRoutes.ordersList()

        /**
         * orderId and orderNumber are both String and are forwarded positionally, so swapping them
         * at a call site still compiles and passes the wrong value without any error.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * commentId is nullable but has no default, so every caller must pass it explicitly, null
         * included. isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openOrdersScreen(): NavDirections = NavigationRoutes.ordersList()

        /**
         * Both Dotpay values default to null and are forwarded with named arguments, so the
         * mapping onto dotpayPayment's parameters does not depend on their order there.
         */
        fun openOrderPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.dotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus,
        )

        /**
         * orderPrice is a Float that is passed on as is; no rounding or formatting happens here.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        /**
         * Unlike openOrderPayment, this route requires both options and a request target and calls
         * dotpayTarget rather than dotpayPayment.
         */
        fun openDotpayPayment(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * openAccountScreen, openProfileScreen and openLoginPrompt all return the profile()
         * directions. openLoginPrompt does not go through the login factory that openLoginRedirect
         * uses.
         */
        fun openAccountScreen(): NavDirections = NavigationRoutes.profile()
        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)

        /**
         * The return type is inferred from the delegate rather than fixed as NavDirections like its
         * neighbours, so it follows any change in NavigationRoutes.openCatalogScreen.
         */
        fun openCatalogScreen(): NavDirections = NavigationRoutes.group()

        /**
         * categoryId passes through without validation, so an empty id reaches category()
         * unchanged.
         */
        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        /**
         * The two Boolean flags sit side by side and are forwarded positionally, so their order at
         * the call site must match the parameter order here.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openCategoriesList(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        fun openSearchScreen(): NavDirections = NavigationRoutes.openSearch()
        fun openPhotoViewer(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

        fun openProductWarranty(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openProductsView(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        fun openProductSimilar(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openProductQuestions(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openLoginPrompt(): NavDirections = NavigationRoutes.profile()

        /**
         * showBiometricPrompt defaults to true; the forwarded flag changes only when a caller
         * passes false.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        /**
         * This block holds the argument-free screens. openBasketScreen and openCartScreen both
         * give openBasket(), and openMenuScreen is the only entry that leads to openMainMenu().
         */
        fun openNotificationsScreen(): NavDirections = NavigationRoutes.notifications()
        fun openMenuScreen(): NavDirections = NavigationRoutes.openMainMenu()
        fun openAssistantScreen(): NavDirections = NavigationRoutes.openSupport()
        fun openGuideScreen(): NavDirections = NavigationRoutes.openHelp()
        fun openDeliveryScreen(): NavDirections = NavigationRoutes.openDeliveryInfo()
        fun openReturnsScreen(): NavDirections = NavigationRoutes.ordersList()
        fun openCompareScreen(): NavDirections = NavigationRoutes.comparator()
        fun openBasketScreen(): NavDirections = NavigationRoutes.openBasket()
        fun openPromotionsScreen(): NavDirections = NavigationRoutes.promotions()
        fun openProfileScreen(): NavDirections = NavigationRoutes.profile()
        fun openCartScreen(): NavDirections = NavigationRoutes.openBasket()
        fun openOverviewScreen(): NavDirections = NavigationRoutes.openHomePage()
        fun openInfoScreen(): NavDirections = NavigationRoutes.openAbout()

        /**
         * The specs route uses its own factory keyed by productId instead of the shared
         * product(ProductViewType.Product(...)) call.
         */
        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * With the defaults, the call forwards (productId, 0, false, false) to productEvaluation.
         * A defaultRating of 0 or any other Int is passed on without a range check here.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * producerWarrantyLengthMonths is an Int count of months, forwarded unchanged together
         * with the variant and document link.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        /**
         * groupId is required and non-null, while searchInputTransitionData defaults to null. All
         * four values keep their declared order when forwarded.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * description and name are both String and are forwarded in that order, so
         * descriptionDialog receives description first.
         */
        fun openDescription(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun openFilters(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * The four news routes call overloads of NavigationRoutes.news that are chosen by argument
         * types: (id), (id, type), (id, type, base URL), and (type, base URL) for the list, which
         * carries no id.
         */
        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        fun openNewsByType(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        /**
         * promotionCoupon may be null, and it is forwarded as null with no fallback value.
         */
        fun openProductCoupon(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * allowRedirectionResult has no default, so every caller must decide it explicitly.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * questionProductId is passed separately from productBasicData, and nothing here ties the
         * two together or checks that they match.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections =
            NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openProductAccessories(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * Three String parameters are forwarded positionally, so the compiler does not catch a
         * call that swaps the text and the tooltip.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        /**
         * openDefaultDataDialog takes a DefaultDataRoute and calls defaultDataRoute. This differs
         * from openDefaultData, which takes a type and a requesting fragment and calls
         * defaultData.
         */
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        fun openStoresScreen(): NavDirections = NavigationRoutes.openStores()
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * Both arguments are Strings. openingHours arrives already as text, and nothing here
         * parses or checks it.
         */
        fun openStoreHours(
            departmentName: String,
            openingHours: String,
        ): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openPaymentScreen(): NavDirections = NavigationRoutes.openPayments()

        fun openRecommendationsEmail(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        /**
         * Only orderId is required; the other four default to null, null, false and false. Named
         * arguments keep the two adjacent Booleans, fromPayByLink and tPayCancelled, from being
         * crossed when they are forwarded.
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
         * initialBoxId is an Int that is passed to boxById without any range check.
         */
        fun openBoxScreen(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        /**
         * Five values are forwarded positionally, and listEventLocation may be null. campaignId
         * and experienceId are both String?, so a call that swaps them compiles without error.
         */
        fun openProductInBox(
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
                experienceId,
            )

        /**
         * This is the only product route that forwards a caller-built ProductViewType together
         * with an event location. listEventLocation defaults to null and is passed through as
         * given.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections =
            NavigationRoutes.product(
                viewType,
                listEventLocation,
            )
    }
}

package pl.velvirix.feature.delivery_points.map

import m5.m_2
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
     * No instances are made (the constructor is private), so every route is reached as
     * MapRoutes.openX(). Each member passes all its arguments straight to the NavigationRoutes
     * member of the same name and returns its result unchanged.
     */
    companion object {

        fun openStartScreen(): m_2 = NavigationRoutes.openStartScreen()
        fun openHomeFeed(): m_2 = NavigationRoutes.openHomeFeed()
        fun openContactScreen(): m_2 = NavigationRoutes.openContactScreen()

        /**
         * There is no declared return type, so it is inferred from NavigationRoutes.openWebView;
         * changing that signature changes this one too. Every argument is passed explicitly, so
         * the defaults here (null, null, true) decide the values, not any defaults
         * NavigationRoutes may declare.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ) =
            NavigationRoutes.openWebView(url, title, fileName, showTabBar)

        fun openProductDetails(productId: String): m_2 =
            NavigationRoutes.openProductDetails(productId)

        fun openSettingsScreen(): m_2 = NavigationRoutes.openSettingsScreen()
        fun openUsefulLinks(): m_2 = NavigationRoutes.openUsefulLinks()
        fun openTermsScreen(): m_2 = NavigationRoutes.openTermsScreen()
        fun openSupportChat(): m_2 = NavigationRoutes.openSupportChat()
        fun openSupportScreen(): m_2 = NavigationRoutes.openSupportScreen()
        fun openOrderHistory(): m_2 = NavigationRoutes.openOrderHistory()

        /**
         * Both ids are Strings passed by position, so swapping orderId and orderNumber at a call
         * site still compiles.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): m_2 =
            NavigationRoutes.openOrderDetails(orderId, orderNumber)

        /**
         * commentId is nullable but has no default, so callers pass null explicitly when there is
         * no comment. isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): m_2 =
            NavigationRoutes.openProductComment(productId, commentId, isHotShot)

        fun openOrdersScreen(): m_2 = NavigationRoutes.openOrdersScreen()

        /**
         * Named arguments keep the two nullable Dotpay values bound to the right parameters even
         * if NavigationRoutes reorders them. Both default to null, so an order id alone is enough.
         */
        fun openOrderPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): m_2 = NavigationRoutes.openOrderPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus,
        )

        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ): m_2 = NavigationRoutes.openOrderTransfer(orderPrice, orderTransferTitle)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): m_2 = NavigationRoutes.openBlikPayment(orderId, initialRoute)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 =
            NavigationRoutes.openInstallmentDialog(initialRoute)

        fun openDotpayPayment(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): m_2 = NavigationRoutes.openDotpayPayment(options, dotpayRequestTarget)

        fun openAccountScreen(): m_2 = NavigationRoutes.openAccountScreen()
        fun openShoppingList(shoppingListId: String): m_2 = NavigationRoutes.openShoppingList(shoppingListId)

        /**
         * The return type is inferred from the delegate rather than fixed as m_2 like its
         * neighbours, so it follows any change in NavigationRoutes.openCatalogScreen.
         */
        fun openCatalogScreen() = NavigationRoutes.openCatalogScreen()

        fun openCategory(categoryId: String): m_2 =
            NavigationRoutes.openCategory(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): m_2 =
            NavigationRoutes.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openCategoriesList(screenContent: CategoriesScreenContent): m_2 =
            NavigationRoutes.openCategoriesList(screenContent)

        fun openSearchScreen(): m_2 = NavigationRoutes.openSearchScreen()
        fun openPhotoViewer(photoUrl: String): m_2 = NavigationRoutes.openPhotoViewer(photoUrl)

        fun openProductWarranty(productId: String): m_2 =
            NavigationRoutes.openProductWarranty(productId)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 =
            NavigationRoutes.openShoppingListsDialog(initialRoute)

        fun openProductsView(viewType: ProductsViewType): m_2 =
            NavigationRoutes.openProductsView(viewType)

        fun openProductSimilar(productId: String): m_2 = NavigationRoutes.openProductSimilar(productId)

        fun openProductReviews(productId: String): m_2 =
            NavigationRoutes.openProductReviews(productId)

        fun openProductQuestions(productId: String): m_2 =
            NavigationRoutes.openProductQuestions(productId)

        /**
         * initialPhotoUrl follows productId, and both are Strings passed by position.
         */
        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String,
        ): m_2 =
            NavigationRoutes.openProductPhotos(productId, initialPhotoUrl)

        fun openLoginPrompt(): m_2 = NavigationRoutes.openLoginPrompt()

        /**
         * showBiometricPrompt defaults to true. Callers that must skip the prompt have to pass
         * false explicitly.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): m_2 = NavigationRoutes.openLoginRedirect(redirectTo, loginTrigger, showBiometricPrompt)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): m_2 = NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): m_2 = NavigationRoutes.openProductCount(productData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 =
            NavigationRoutes.openDepartmentList(requestingFragment)

        fun openNotificationsScreen(): m_2 = NavigationRoutes.openNotificationsScreen()
        fun openMenuScreen(): m_2 = NavigationRoutes.openMenuScreen()
        fun openAssistantScreen(): m_2 = NavigationRoutes.openAssistantScreen()
        fun openGuideScreen(): m_2 = NavigationRoutes.openGuideScreen()
        fun openDeliveryScreen(): m_2 = NavigationRoutes.openDeliveryScreen()
        fun openReturnsScreen(): m_2 = NavigationRoutes.openReturnsScreen()
        fun openCompareScreen(): m_2 = NavigationRoutes.openCompareScreen()
        fun openBasketScreen(): m_2 = NavigationRoutes.openBasketScreen()
        fun openPromotionsScreen(): m_2 = NavigationRoutes.openPromotionsScreen()
        fun openProfileScreen(): m_2 = NavigationRoutes.openProfileScreen()
        fun openCartScreen(): m_2 = NavigationRoutes.openCartScreen()
        fun openOverviewScreen(): m_2 = NavigationRoutes.openOverviewScreen()
        fun openInfoScreen(): m_2 = NavigationRoutes.openInfoScreen()

        fun openProductSpecs(productId: String): m_2 =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * Arguments go by position, and withCode and fromMyComments are both Boolean, so they must
         * keep the order NavigationRoutes declares. A swap would still compile. defaultRating
         * defaults to 0 here.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): m_2 = NavigationRoutes.openProductRating(productId, defaultRating, withCode, fromMyComments)

        /**
         * producerWarrantyLengthMonths is a count of months, forwarded unchanged.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): m_2 =
            NavigationRoutes.openInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        /**
         * searchInputTransitionData is the only optional argument and defaults to null.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): m_2 =
            NavigationRoutes.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * description comes before name, and both are Strings, so the compiler cannot catch a
         * swap.
         */
        fun openDescription(description: String, name: String): m_2 =
            NavigationRoutes.openDescription(description, name)

        fun openFilters(initialRoute: FilterRoutes): m_2 =
            NavigationRoutes.openFilters(initialRoute)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): m_2 =
            NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openNewsDetails(newsId: String): m_2 =
            NavigationRoutes.openNewsDetails(newsId)

        fun openNewsByType(newsId: String, newsType: NewsType): m_2 =
            NavigationRoutes.openNewsByType(newsId, newsType)

        /**
         * newsId and websiteBaseUrl are both Strings passed by position, so they must not be
         * swapped.
         */
        fun openNewsWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): m_2 =
            NavigationRoutes.openNewsWebsite(newsId, newsType, websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): m_2 =
            NavigationRoutes.openNewsList(newsType, websiteBaseUrl)

        /**
         * promotionCoupon may be null and has no default; it is forwarded as given.
         */
        fun openProductCoupon(productId: String, promotionCoupon: String?): m_2 =
            NavigationRoutes.openProductCoupon(productId, promotionCoupon)

        /**
         * All three arguments are required; allowRedirectionResult has no default here.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): m_2 =
            NavigationRoutes.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): m_2 =
            NavigationRoutes.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): m_2 =
            NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openProductAccessories(productId: String): m_2 =
            NavigationRoutes.openProductAccessories(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): m_2 =
            NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)

        /**
         * All three values are Strings passed by position, so their order must match
         * NavigationRoutes.openProductAvailability; a mix-up is not caught by the compiler.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): m_2 =
            NavigationRoutes.openProductAvailability(productId, availabilityText, availabilityTooltip)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 =
            NavigationRoutes.openAdditionalServices(initialRoute)

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 =
            NavigationRoutes.openDefaultDataDialog(initialRoute)

        fun openStoresScreen(): m_2 = NavigationRoutes.openStoresScreen()
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): m_2 =
            NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)

        /**
         * departmentName and openingHours are both Strings passed by position; keep them in this
         * order.
         */
        fun openStoreHours(
            departmentName: String,
            openingHours: String,
        ): m_2 =
            NavigationRoutes.openStoreHours(departmentName, openingHours)

        fun openPaymentScreen(): m_2 = NavigationRoutes.openPaymentScreen()

        fun openRecommendationsEmail(data: SendEmailRecommendationsData): m_2 =
            NavigationRoutes.openRecommendationsEmail(data)

        /**
         * Arguments are passed by name, so the two trailing Booleans cannot be swapped by
         * reordering. Leaving both flags at false and both nullable values at null is a valid
         * call.
         */
        fun openDotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): m_2 = NavigationRoutes.openDotpayResult(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled,
        )

        fun openBoxScreen(initialBoxId: Int): m_2 = NavigationRoutes.openBoxScreen(initialBoxId)

        fun openWebPage(initParams: WebModelInitParams): m_2 =
            NavigationRoutes.openWebPage(initParams)

        /**
         * The three nullable values have no defaults, so callers must supply each one, null
         * included. They are forwarded in declaration order.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): m_2 =
            NavigationRoutes.openProductInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId,
            )

        /**
         * listEventLocation defaults to null, so a view type alone opens the list.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): m_2 =
            NavigationRoutes.openProductList(
                viewType,
                listEventLocation,
            )
    }
}

package pl.velvirix.ui.feature.box.content

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.WebModelInitParams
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
 * Navigation directions available from the box content screen; most of them delegate to the global routes.
 */
class ContentRoutes private constructor() {

    /**
     * The constructor is private, so only this companion is reachable. Every member except
     * openBoxWarningDrawer returns what NavigationRoutes builds, so return types follow whatever
     * that object declares.
     */
    companion object {

        fun openHomeScreen() = NavigationRoutes.openHomeScreen()

        /**
         * searchInputTransitionData defaults to null, so callers without a search field transition
         * can leave it out; query and groupId are forwarded unchanged.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ) = NavigationRoutes.openSearchResults(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData
        )

        /**
         * Both parameters are Strings, so the named arguments keep description and name from
         * swapping if either signature is reordered.
         */
        fun openTextDialog(description: String, name: String) = NavigationRoutes.openTextDialog(
            description = description,
            name = name
        )

        fun openProductFilters(
            initialRoute: FilterRoutes
        ) = NavigationRoutes.openProductFilters(
            initialRoute = initialRoute
        )

        fun openSendRecommendations(
            data: SendEmailRecommendationsData
        ) = NavigationRoutes.openSendRecommendations(
            data = data
        )

        fun openDepartments() = NavigationRoutes.openDepartments()

        fun openDepartmentMap() = NavigationRoutes.openDepartmentMap()

        fun openShoppingLists() = NavigationRoutes.openShoppingLists()

        fun openShoppingList(shoppingListId: String) = NavigationRoutes.openShoppingList(
            shoppingListId = shoppingListId
        )

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.openInstallmentDialog(initialRoute = initialRoute)

        fun openInstallmentInfo() = NavigationRoutes.openInstallmentInfo()

        /**
         * producerWarrantyLengthMonths is counted in months, e.g. 24 for a two-year producer
         * warranty; it is forwarded as is, with no range check at this level.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ) = NavigationRoutes.openInsurance(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths,
        )

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ) = NavigationRoutes.openShoppingListsDialog(
            initialRoute = initialRoute
        )

        fun openBasket() = NavigationRoutes.openBasket()

        /**
         * Both payment arguments default to null here and are always passed explicitly, so any
         * defaults NavigationRoutes declares for them never apply through this wrapper.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ) = NavigationRoutes.openDotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus
        )

        /**
         * Both flags default to false, so a call with only orderId describes neither a pay-by-link
         * return nor a cancelled tPay payment.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) = NavigationRoutes.openDotpayStatus(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled
        )

        fun openOrders() = NavigationRoutes.openOrders()

        /**
         * showBiometricPrompt defaults to true here; callers that must not trigger the biometric
         * prompt have to pass false explicitly.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ) = NavigationRoutes.openLogin(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt
        )

        /**
         * orderPrice is forwarded as a Float, with no rounding or formatting at this level.
         */
        fun openBankTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ) = NavigationRoutes.openBankTransfer(
            orderPrice = orderPrice,
            orderTransferTitle = orderTransferTitle
        )

        fun openCategory(categoryId: String) = NavigationRoutes.openCategory(
            categoryId = categoryId
        )

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) = NavigationRoutes.openMissingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected
        )

        fun openWebPage(initParams: WebModelInitParams) = NavigationRoutes.openWebPage(initParams = initParams)

        fun openAccount() = NavigationRoutes.openAccount()

        fun openNotifications() = NavigationRoutes.openNotifications()

        fun openNews(newsId: String) = NavigationRoutes.openNews(newsId = newsId)

        fun openNewsType(
            newsId: String,
            newsType: NewsType
        ) = NavigationRoutes.openNewsType(
            newsId = newsId,
            newsType = newsType
        )

        fun openNewsWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ) = NavigationRoutes.openNewsWithBaseUrl(
            newsId = newsId,
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl
        )

        fun openNewsListWithBaseUrl(
            newsType: NewsType,
            websiteBaseUrl: String
        ) = NavigationRoutes.openNewsListWithBaseUrl(
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl
        )

        fun openWishlist() = NavigationRoutes.openWishlist()

        fun openCompare() = NavigationRoutes.openCompare()

        fun openHistory() = NavigationRoutes.openHistory()

        /**
         * initialBoxId is an Int, unlike the String ids taken by the other members of this object.
         */
        fun openBox(initialBoxId: Int) = NavigationRoutes.openBox(initialBoxId = initialBoxId)

        /**
         * orderId and orderNumber are separate String values; the named arguments keep them apart
         * if either signature is reordered.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ) = NavigationRoutes.openOrderDetails(
            orderId = orderId,
            orderNumber = orderNumber
        )

        fun openContact() = NavigationRoutes.openContact()

        fun openCart() = NavigationRoutes.openCart()

        /**
         * Only url is required; title and fileName stay null and the tab bar stays visible unless
         * the caller says otherwise.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) = NavigationRoutes.openWebView(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar
        )

        fun openHelp() = NavigationRoutes.openHelp()

        /**
         * defaultRating defaults to 0. With withCode and fromMyComments both false, that is the
         * plain entry point for rating a product.
         */
        fun openRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ) = NavigationRoutes.openRating(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments
        )

        /**
         * listEventLocation is nullable and defaults to null; it is handed on unchanged as the
         * analytics location of the list.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ) = NavigationRoutes.openProductList(
           viewType = viewType,
            listEventLocation = listEventLocation,
        )

        /**
         * promotionCoupon is nullable but has no default, so every caller must state whether a
         * coupon applies, passing null when none does.
         */
        fun openPromotion(productId: String, promotionCoupon: String?) =
            NavigationRoutes.openPromotion(productId = productId, promotionCoupon = promotionCoupon)

        fun openQuestions(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = NavigationRoutes.openQuestions(
            productBasicData = productBasicData,
            questionData = questionData,
            questionProductId = questionProductId,
            forHotShot = forHotShot,
        )

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ) = NavigationRoutes.openAdditionalServices(
            initialRoute = initialRoute
        )

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ) = NavigationRoutes.openAskOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId
        )

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ) = NavigationRoutes.openBlikPayment(
            orderId = orderId,
            initialRoute = initialRoute
        )

        /**
         * Three String parameters in a row; keep the named arguments so the availability text and
         * tooltip cannot trade places.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ) = NavigationRoutes.openAvailability(
            productId = productId,
            availabilityText = availabilityText,
            availabilityTooltip = availabilityTooltip
        )

        fun openSettings() = NavigationRoutes.openSettings()

        fun openProductDetails(productId: String) = NavigationRoutes.openProductDetails(productId = productId)

        /**
         * Unlike the other members, this does not go through NavigationRoutes: it wraps a bare
         * action id and carries no arguments. NavController.navigate rejects the id unless it is
         * an action or destination reachable from the current one in the navigation graph.
         */
        fun openBoxWarningDrawer(): NavDirections =
            ActionOnlyNavDirections(R.id.openBoxWarningDrawerRouterHostFragment)

        fun openProductPrice(productId: String) = NavigationRoutes.openProductPrice(
            productId = productId
        )

        fun openCategories(
            screenContent: CategoriesScreenContent,
        ) = NavigationRoutes.openCategories(screenContent = screenContent)

        /**
         * commentId may be null but must still be passed; isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ) = NavigationRoutes.openProductComment(
            productId = productId,
            commentId = commentId,
            isHotShot = isHotShot,
        )

        fun openPhoto(photoUrl: String) = NavigationRoutes.openPhoto(photoUrl = photoUrl)

        fun openFavorites() = NavigationRoutes.openFavorites()

        fun openProductPhoto(productId: String, initialPhotoUrl: String) =
            NavigationRoutes.openProductPhoto(
                productId = productId,
                initialPhotoUrl = initialPhotoUrl,
            )

        fun openAlerts() = NavigationRoutes.openAlerts()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ) = NavigationRoutes.openProductCount(
            productData = productData,
            requestingFragment = requestingFragment,
        )

        fun openCoupons() = NavigationRoutes.openCoupons()

        fun openProductReviews(productId: String) = NavigationRoutes.openProductReviews(productId = productId)

        fun openSupport() = NavigationRoutes.openSupport()


        fun openProductSpecs(productId: String) = NavigationRoutes.openProductSpecs(productId = productId)

        fun openLanguage() = NavigationRoutes.openLanguage()

        fun openProductVideo(productId: String) = NavigationRoutes.openProductVideo(productId = productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ) = NavigationRoutes.openDefaultData(
            defaultDataType = defaultDataType,
            requestingFragment = requestingFragment,
        )

        fun openReturns() = NavigationRoutes.openReturns()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.openDefaultDataDialog(initialRoute = initialRoute)

        /**
         * No defaults here: every caller passes all five values, including the three nullable
         * ones, even when they are null.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) =
            NavigationRoutes.openProductInBox(
                productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems,
                listEventLocation = listEventLocation,
                campaignId = campaignId,
                experienceId = experienceId
            )


        fun openDelivery() = NavigationRoutes.openDelivery()

        fun openProductStock(productId: String) = NavigationRoutes.openProductStock(productId = productId)

        fun openPayments() = NavigationRoutes.openPayments()

        fun openProductOffers(productId: String) = NavigationRoutes.openProductOffers(productId = productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ) = NavigationRoutes.openDepartmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment,
        )

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) = NavigationRoutes.openProductVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment,
        )

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment,
        ) = NavigationRoutes.openDepartmentList(
            requestingFragment = requestingFragment,
        )

        fun openProductsView(
            viewType: ProductsViewType,
        ) = NavigationRoutes.openProductsView(viewType = viewType)

        /**
         * departmentName and openingHours are both Strings; the named arguments keep them from
         * being swapped.
         */
        fun openStoreHours(departmentName: String, openingHours: String) =
            NavigationRoutes.openStoreHours(
                departmentName = departmentName,
                openingHours = openingHours
            )

        fun openStores() = NavigationRoutes.openStores()

        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ) = NavigationRoutes.openDotpayRequest(
            options = options,
            dotpayRequestTarget = dotpayRequestTarget,
        )

        fun openPolicy() = NavigationRoutes.openPolicy()

        fun openRegister() = NavigationRoutes.openRegister()

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin, so every
         * caller must supply it.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) = NavigationRoutes.openLoginBackTo(
            onLoginBackTo = onLoginBackTo,
            loginTrigger = loginTrigger,
            allowRedirectionResult = allowRedirectionResult,
        )

        fun openFilters() = NavigationRoutes.openFilters()

        fun openTerms() = NavigationRoutes.openTerms()
    }
}

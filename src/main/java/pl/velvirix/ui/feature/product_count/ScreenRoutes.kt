package pl.velvirix.ui.feature.product_count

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

/**
 * Every route below forwards to NavigationRoutes with the same arguments and returns its result
 * unchanged. The private constructor allows no instances, so callers reach these only as
 * ScreenRoutes.openX().
 */
class ScreenRoutes private constructor() {
    /**
     * No function here has an explicit return type, so each return type comes from its
     * NavigationRoutes counterpart. Changing a return type there changes it here too, and for
     * every caller.
     */
    companion object {
        /**
         * Start page and home page are reached by separate functions (openHomePage below), each
         * forwarding to its own NavigationRoutes function.
         */
        fun openStartPage() = NavigationRoutes.openStartPage()

        /**
         * Every argument is passed by name, including ones left at their defaults here. Any
         * defaults NavigationRoutes declares therefore never apply through this class; only the
         * defaults written here do.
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
            searchInputTransitionData = searchInputTransitionData,
        )

        fun openDescriptionDialog(description: String, name: String) =
            NavigationRoutes.openDescriptionDialog(description = description, name = name)

        fun openFilter(initialRoute: FilterRoutes) =
            NavigationRoutes.openFilter(initialRoute = initialRoute)

        fun openSendRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes.openSendRecommendations(data = data)

        fun openCart() =
            NavigationRoutes.openCart()

        fun openCheckout() =
            NavigationRoutes.openCheckout()

        fun openFavourites() =
            NavigationRoutes.openFavourites()

        fun openShoppingList(shoppingListId: String) =
            NavigationRoutes.openShoppingList(shoppingListId = shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.openInstallmentDialog(initialRoute = initialRoute)

        fun openOrders() =
            NavigationRoutes.openOrders()

        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ) =
            NavigationRoutes.openInsuranceDetails(
                insuranceVariant = insuranceVariant,
                documentLink = documentLink,
                producerWarrantyLengthMonths = producerWarrantyLengthMonths
            )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.openShoppingListsDialog(initialRoute = initialRoute)

        fun openHelp() =
            NavigationRoutes.openHelp()

        /**
         * Options and status default to null and are both forwarded as null when omitted, so
         * callers can pass either, both or neither alongside the order id.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ) =
            NavigationRoutes.openDotpayPayment(
                orderId = orderId,
                dotpayPaymentOptions = dotpayPaymentOptions,
                dotpayPaymentStatus = dotpayPaymentStatus
            )

        fun openNotifications() =
            NavigationRoutes.openNotifications()

        /**
         * Callers get the biometric prompt unless they pass false. This default is forwarded
         * explicitly, so changing it here changes every caller that omits the argument.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ) =
            NavigationRoutes.openLoginRedirect(
                redirectTo = redirectTo,
                loginTrigger = loginTrigger,
                showBiometricPrompt = showBiometricPrompt
            )

        /**
         * The price is forwarded exactly as given, with no rounding or formatting at this level.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String) =
            NavigationRoutes.openTransferPayment(orderPrice = orderPrice, orderTransferTitle = orderTransferTitle)

        fun openCategory(categoryId: String) =
            NavigationRoutes.openCategory(categoryId = categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) =
            NavigationRoutes.openMissingConsents(
                consentsData = consentsData,
                logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
                accountConnected = accountConnected
            )

        fun openWebPage(initParams: WebModelInitParams) =
            NavigationRoutes.openWebPage(initParams = initParams)

        fun openSettings() =
            NavigationRoutes.openSettings()

        fun openProfile() =
            NavigationRoutes.openProfile()

        fun openNewsDetails(newsId: String) =
            NavigationRoutes.openNewsDetails(newsId = newsId)

        fun openNewsItem(newsId: String, newsType: NewsType) =
            NavigationRoutes.openNewsItem(newsId = newsId, newsType = newsType)

        fun openNewsWebView(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.openNewsWebView(newsId = newsId, newsType = newsType, websiteBaseUrl = websiteBaseUrl)

        fun openNews(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.openNews(newsType = newsType, websiteBaseUrl = websiteBaseUrl)

        fun openSupport() =
            NavigationRoutes.openSupport()

        fun openRegulations() =
            NavigationRoutes.openRegulations()

        fun openAbout() =
            NavigationRoutes.openAbout()

        fun openBox(initialBoxId: Int) =
            NavigationRoutes.openBox(initialBoxId = initialBoxId)

        /**
         * Apart from orderId, every argument has a default: status and request type become null,
         * and both flags become false. A call with only an order id therefore forwards two nulls
         * and two false flags.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) =
            NavigationRoutes.openDotpayRequest(
                orderId = orderId,
                dotpayPaymentStatus = dotpayPaymentStatus,
                dotpayRequestType = dotpayRequestType,
                fromPayByLink = fromPayByLink,
                tPayCancelled = tPayCancelled
            )

        fun openOrderDetails(orderId: String, orderNumber: String) =
            NavigationRoutes.openOrderDetails(orderId = orderId, orderNumber = orderNumber)

        fun openWarranty() =
            NavigationRoutes.openWarranty()

        fun openHomePage() =
            NavigationRoutes.openHomePage()

        /**
         * Only the url is required. Title and file name are forwarded as null when omitted, and
         * the tab bar stays shown unless showTabBar is false.
         */
        fun openDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) =
            NavigationRoutes.openDocument(
                url = url,
                title = title,
                fileName = fileName,
                showTabBar = showTabBar
            )

        fun openBrands() =
            NavigationRoutes.openBrands()

        /**
         * If no rating is given, defaultRating is forwarded as 0. Both flags default to false and
         * are forwarded as false.
         */
        fun openProductComments(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ) =
            NavigationRoutes.openProductComments(
                productId = productId,
                defaultRating = defaultRating,
                withCode = withCode,
                fromMyComments = fromMyComments
            )

        /**
         * The event location is optional here and is forwarded as null when omitted.
         */
        fun openProductListing(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            NavigationRoutes.openProductListing(viewType = viewType, listEventLocation = listEventLocation)

        /**
         * The coupon may be null but has no default, so every caller must pass it, even if only as
         * null.
         */
        fun openPromotion(productId: String, promotionCoupon: String?) =
            NavigationRoutes.openPromotion(productId = productId, promotionCoupon = promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ) =
            NavigationRoutes.openProductQuestion(
                productBasicData = productBasicData,
                questionData = questionData,
                questionProductId = questionProductId,
                forHotShot = forHotShot
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes.openAdditionalServices(initialRoute = initialRoute)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String) =
            NavigationRoutes.openAskOrAnswer(
                viewType = viewType,
                productBasicData = productBasicData,
                questionProductId = questionProductId
            )

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes.openBlikPayment(orderId = orderId, initialRoute = initialRoute)

        fun openAvailability(productId: String, availabilityText: String, availabilityTooltip: String) =
            NavigationRoutes.openAvailability(
                productId = productId,
                availabilityText = availabilityText,
                availabilityTooltip = availabilityTooltip
            )

        fun openWishlist() =
            NavigationRoutes.openWishlist()

        fun openProductDetails(productId: String) =
            NavigationRoutes.openProductDetails(productId = productId)

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) =
            NavigationRoutes.openBoxWarning(requestOrigin = requestOrigin, requestTarget = requestTarget)

        fun openProductSpecs(productId: String) =
            NavigationRoutes.openProductSpecs(productId = productId)

        fun openCategories(screenContent: CategoriesScreenContent) =
            NavigationRoutes.openCategories(screenContent = screenContent)

        /**
         * commentId may be null but has no default, so callers must pass it explicitly. Only
         * isHotShot has a default, false.
         */
        fun openCommentEdit(productId: String, commentId: String?, isHotShot: Boolean = false) =
            NavigationRoutes.openCommentEdit(
                productId = productId,
                commentId = commentId,
                isHotShot = isHotShot
            )

        fun openPhoto(photoUrl: String) =
            NavigationRoutes.openPhoto(photoUrl = photoUrl)

        fun openMenu() =
            NavigationRoutes.openMenu()

        fun openPhotoGallery(productId: String, initialPhotoUrl: String) =
            NavigationRoutes.openPhotoGallery(productId = productId, initialPhotoUrl = initialPhotoUrl)

        fun openCompare() =
            NavigationRoutes.openCompare()

        /**
         * ProductData and ProductCountRequestingFragment are not imported. They resolve from this
         * file's own package, pl.velvirix.ui.feature.product_count.
         */
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) =
            NavigationRoutes.openProductCount(productData = productData, requestingFragment = requestingFragment)

        fun openDeliveryInfo() =
            NavigationRoutes.openDeliveryInfo()

        fun openProductReviews(productId: String) =
            NavigationRoutes.openProductReviews(productId = productId)

        fun openPriceAlerts() =
            NavigationRoutes.openPriceAlerts()

        fun openProductAvailabilityAlert(productId: String) =
            NavigationRoutes.openProductAvailabilityAlert(productId = productId)

        fun openPromotions() =
            NavigationRoutes.openPromotions()

        fun openProductSimilar(productId: String) =
            NavigationRoutes.openProductSimilar(productId = productId)

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) =
            NavigationRoutes.openDefaultData(defaultDataType = defaultDataType, requestingFragment = requestingFragment)

        fun openScanner() =
            NavigationRoutes.openScanner()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.openDefaultDataDialog(initialRoute = initialRoute)

        /**
         * The three nullable arguments have no defaults, so every call site has to state each of
         * them, even when the value is null.
         */
        fun openProductFromCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) =
            NavigationRoutes.openProductFromCampaign(
                productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems,
                listEventLocation = listEventLocation,
                campaignId = campaignId,
                experienceId = experienceId
            )

        fun openTerms() =
            NavigationRoutes.openTerms()

        fun openProductVideo(productId: String) =
            NavigationRoutes.openProductVideo(productId = productId)

        fun openContact() =
            NavigationRoutes.openContact()

        fun openProductAddons(productId: String) =
            NavigationRoutes.openProductAddons(productId = productId)

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) =
            NavigationRoutes.openDepartmentDetails(departmentId = departmentId, requestingFragment = requestingFragment)

        /**
         * The initial route is given as ProductVariantsRoutes.ProductVariants.Data, not as a route
         * value like the other dialog openers take, and is forwarded unchanged.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) =
            NavigationRoutes.openProductVariants(
                initialRouteData = initialRouteData,
                requestingFragment = requestingFragment
            )

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.openDepartmentList(requestingFragment = requestingFragment)

        fun openProductsView(viewType: ProductsViewType) =
            NavigationRoutes.openProductsView(viewType = viewType)

        fun openDepartmentInfo(departmentName: String, openingHours: String) =
            NavigationRoutes.openDepartmentInfo(departmentName = departmentName, openingHours = openingHours)

        fun openStores() =
            NavigationRoutes.openStores()

        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
            NavigationRoutes.openDotpayOptions(options = options, dotpayRequestTarget = dotpayRequestTarget)

        fun openRegister() =
            NavigationRoutes.openRegister()

        fun openPrivacy() =
            NavigationRoutes.openPrivacy()

        /**
         * Every argument here is required. Unlike openLoginRedirect, this function has no default
         * for any argument.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean) =
            NavigationRoutes.openLoginBack(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult
            )

        fun openOffers() =
            NavigationRoutes.openOffers()

        fun openNewsletter() =
            NavigationRoutes.openNewsletter()
    }

}

package pl.velvirix.ui.feature.promotions

import navigation.NavDirections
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
 * The private constructor stops the class from being instantiated, so callers use the companion
 * functions, e.g. PromotionsRoutes.openBasket(). Each function reads NavigationRoutes.factory on
 * every call, forwards its arguments by name and adds no logic of its own.
 */
class PromotionsRoutes private constructor() {

    /**
     * Every argument is passed by name, so reordering the factory's parameters cannot swap two
     * values of the same type, and renaming one stops this file from compiling. Defaults declared
     * here are always sent explicitly, so defaults on the factory side never take effect through
     * these routes.
     */
    companion object {

        fun openHome() =
            NavigationRoutes.factory.openHome()

        /**
         * The declared NavDirections return type keeps this signature fixed even if the factory's
         * return type changes. Routes with no declared type take whatever type the factory
         * returns. searchInputTransitionData defaults to null and is forwarded as null.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.factory.openSearchResults(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData
        )

        fun openNameAndDescription(
            description: String,
            name: String
        ) = NavigationRoutes.factory.openNameAndDescription(
            description = description,
            name = name,
        )

        fun openFilter(
            initialRoute: FilterRoutes
        ) = NavigationRoutes.factory.openFilter(
            initialRoute = initialRoute
        )

        fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData
        ) = NavigationRoutes.factory.openSendEmailRecommendations(
            data = data
        )

        fun openStart() =
            NavigationRoutes.factory.openStart()

        fun openSettings() =
            NavigationRoutes.factory.openSettings()

        fun openOrders() =
            NavigationRoutes.factory.openOrders()

        fun openShoppingList(
            shoppingListId: String
        ) = NavigationRoutes.factory.openShoppingList(
            shoppingListId = shoppingListId
        )

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ) = NavigationRoutes.factory.openInstallmentDialog(
            initialRoute = initialRoute
        )

        fun openNotifications() =
            NavigationRoutes.factory.openNotifications()

        /**
         * producerWarrantyLengthMonths is a count of months passed through without checks, so 24
         * means two years. Any conversion from years must happen before this call.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ) = NavigationRoutes.factory.openInsurance(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths,
        )

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ) = NavigationRoutes.factory.openShoppingListsDialog(
            initialRoute = initialRoute
        )

        fun openBasket() =
            NavigationRoutes.factory.openBasket()

        /**
         * Both Dotpay values are optional and default to null. Passing neither forwards the order
         * id with two nulls.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ) = NavigationRoutes.factory.openDotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus,
        )

        fun openMyAccount() =
            NavigationRoutes.factory.openMyAccount()

        /**
         * showBiometricPrompt defaults to true, so a caller that wants a login without the prompt
         * must pass false. The value is forwarded unchanged.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ) = NavigationRoutes.factory.openLogin(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt
        )

        /**
         * orderPrice is forwarded as the same Float, with no rounding or formatting.
         */
        fun openBankTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ) = NavigationRoutes.factory.openBankTransfer(
            orderPrice = orderPrice,
            orderTransferTitle = orderTransferTitle
        )

        fun openCategory(
            categoryId: String
        ) = NavigationRoutes.factory.openCategory(
            categoryId = categoryId
        )

        /**
         * The two Booleans sit side by side. Named arguments keep logoutOnUnacceptedConsents and
         * accountConnected from being swapped on the way through.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) = NavigationRoutes.factory.openMissingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected
        )

        fun openWebPage(
            initParams: WebModelInitParams
        ) = NavigationRoutes.factory.openWebPage(
            initParams = initParams
        )

        fun openFavourites() =
            NavigationRoutes.factory.openFavourites()

        fun openComparison() =
            NavigationRoutes.factory.openComparison()

        fun openNews(
            newsId: String
        ) = NavigationRoutes.factory.openNews(
            newsId = newsId
        )

        fun openNewsByType(
            newsId: String,
            newsType: NewsType,
        ) = NavigationRoutes.factory.openNewsByType(
            newsId = newsId,
            newsType = newsType
        )

        /**
         * websiteBaseUrl is passed through untouched. This route does not combine it with newsId.
         */
        fun openNewsArticle(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ) = NavigationRoutes.factory.openNewsArticle(
            newsId = newsId,
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl
        )

        fun openNewsSection(
            newsType: NewsType,
            websiteBaseUrl: String
        ) = NavigationRoutes.factory.openNewsSection(
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl
        )

        fun openDeliveries() =
            NavigationRoutes.factory.openDeliveries()

        fun openContact() =
            NavigationRoutes.factory.openContact()

        fun openBoxes() =
            NavigationRoutes.factory.openBoxes()

        /**
         * initialBoxId is forwarded without any range check, so zero or negative values pass
         * through.
         */
        fun openBox(
            initialBoxId: Int
        ) = NavigationRoutes.factory.openBox(
            initialBoxId = initialBoxId
        )

        /**
         * Only orderId is required. The two nullable Dotpay values default to null and both flags
         * default to false. All five are always forwarded, so the factory receives exactly these
         * defaults.
         */
        fun openOrderPayment(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) = NavigationRoutes.factory.openOrderPayment(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled
        )

        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ) = NavigationRoutes.factory.openOrderDetails(
            orderId = orderId,
            orderNumber = orderNumber,
        )

        fun openReturns() =
            NavigationRoutes.factory.openReturns()

        fun openHomepage() =
            NavigationRoutes.factory.openHomepage()

        /**
         * title and fileName default to null and showTabBar defaults to true. url is the only
         * value a caller must supply.
         */
        fun openDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) = NavigationRoutes.factory.openDocument(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar
        )

        fun openBrands() =
            NavigationRoutes.factory.openBrands()

        /**
         * defaultRating defaults to 0 and both flags default to false. No range is enforced here,
         * so any Int, such as 5, reaches the factory unchanged.
         */
        fun openProductComments(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ) = NavigationRoutes.factory.openProductComments(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments
        )

        /**
         * The return type is fixed to NavDirections, as in openSearchResults. listEventLocation
         * defaults to null and is forwarded as null.
         */
        fun openProductsList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = NavigationRoutes.factory.openProductsList(
            viewType = viewType,
            listEventLocation = listEventLocation
        )

        /**
         * promotionCoupon is nullable but has no default, so every caller must pass a coupon or
         * write null explicitly.
         */
        fun openProductWithCoupon(
            productId: String,
            promotionCoupon: String?
        ) = NavigationRoutes.factory.openProductWithCoupon(
            productId = productId,
            promotionCoupon = promotionCoupon
        )

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ) = NavigationRoutes.factory.openProductQuestion(
            productBasicData = productBasicData,
            questionData = questionData,
            questionProductId = questionProductId,
            forHotShot = forHotShot,
        )

        /**
         * The return type is fixed to NavDirections here as well.
         */
        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): NavDirections = NavigationRoutes.factory.openAdditionalServices(
            initialRoute = initialRoute
        )

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ) = NavigationRoutes.factory.openAskOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId,
        )

        /**
         * orderId and the dialog's starting route are both required, and neither is checked here.
         */
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ) = NavigationRoutes.factory.openBlikPayment(
            orderId = orderId,
            initialRoute = initialRoute,
        )

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ) = NavigationRoutes.factory.openProductAvailability(
            productId = productId,
            availabilityText = availabilityText,
            availabilityTooltip = availabilityTooltip
        )

        fun openDeals() =
            NavigationRoutes.factory.openDeals()

        fun openProductSpecs(
            productId: String
        ) = NavigationRoutes.factory.openProductSpecs(
            productId = productId
        )

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ) = NavigationRoutes.factory.openBoxWarning(
            requestOrigin = requestOrigin,
            requestTarget = requestTarget
        )

        fun openProductReviews(
            productId: String
        ) = NavigationRoutes.factory.openProductReviews(
            productId = productId
        )

        fun openCategoriesScreen(
            screenContent: CategoriesScreenContent
        ) = NavigationRoutes.factory.openCategoriesScreen(
            screenContent = screenContent
        )

        /**
         * commentId may be null but has no default. isHotShot defaults to false.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ) = NavigationRoutes.factory.openComment(
            productId = productId,
            commentId = commentId,
            isHotShot = isHotShot
        )

        fun openPhoto(
            photoUrl: String
        ) = NavigationRoutes.factory.openPhoto(
            photoUrl = photoUrl
        )

        fun openCompare() =
            NavigationRoutes.factory.openCompare()

        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String
        ) = NavigationRoutes.factory.openProductPhotos(
            productId = productId,
            initialPhotoUrl = initialPhotoUrl
        )

        fun openCheckout() =
            NavigationRoutes.factory.openCheckout()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ) = NavigationRoutes.factory.openProductCount(
            productData = productData,
            requestingFragment = requestingFragment,
        )

        fun openCart() =
            NavigationRoutes.factory.openCart()

        fun openProductSummary(
            productId: String
        ) = NavigationRoutes.factory.openProductSummary(
            productId = productId
        )

        fun openStores() =
            NavigationRoutes.factory.openStores()

        fun openProductAlerts(
            productId: String
        ) = NavigationRoutes.factory.openProductAlerts(
            productId = productId
        )

        fun openSupport() =
            NavigationRoutes.factory.openSupport()

        fun openProductDescription(
            productId: String
        ) = NavigationRoutes.factory.openProductDescription(
            productId = productId
        )

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ) = NavigationRoutes.factory.openDefaultData(
            defaultDataType = defaultDataType,
            requestingFragment = requestingFragment,
        )

        fun openLoyalty() =
            NavigationRoutes.factory.openLoyalty()

        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute
        ) = NavigationRoutes.factory.openDefaultDataDialog(
            initialRoute = initialRoute
        )

        /**
         * Only productId and the Boolean are non-null. The three trailing values are nullable
         * without defaults, so each call site must pass null where it has no event location,
         * campaign or experience.
         */
        fun openProductFromCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) = NavigationRoutes.factory.openProductFromCampaign(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId
        )

        fun openSales() =
            NavigationRoutes.factory.openSales()

        fun openProductDelivery(
            productId: String
        ) = NavigationRoutes.factory.openProductDelivery(
            productId = productId
        )

        fun openRegistration() =
            NavigationRoutes.factory.openRegistration()

        fun openProductInsurance(
            productId: String
        ) = NavigationRoutes.factory.openProductInsurance(
            productId = productId
        )

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ) = NavigationRoutes.factory.openDepartmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment,
        )

        /**
         * The initial data type is nested inside ProductVariantsRoutes, so this route also depends
         * on that class's structure.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) = NavigationRoutes.factory.openProductVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment,
        )

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ) = NavigationRoutes.factory.openDepartmentList(
            requestingFragment = requestingFragment
        )

        /**
         * The return type is fixed to NavDirections, independent of the factory's declaration.
         */
        fun openProducts(
            viewType: ProductsViewType
        ): NavDirections = NavigationRoutes.factory.openProducts(
            viewType = viewType
        )

        fun openDepartmentHours(
            departmentName: String,
            openingHours: String
        ) = NavigationRoutes.factory.openDepartmentHours(
            departmentName = departmentName,
            openingHours = openingHours
        )

        fun openTerms() =
            NavigationRoutes.factory.openTerms()

        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ) = NavigationRoutes.factory.openDotpayRequest(
            options = options,
            dotpayRequestTarget = dotpayRequestTarget
        )

        fun openPrivacy() =
            NavigationRoutes.factory.openPrivacy()

        fun openAbout() =
            NavigationRoutes.factory.openAbout()

        /**
         * allowRedirectionResult has no default, so each caller sets it explicitly along with the
         * back target and trigger.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ) = NavigationRoutes.factory.openLoginBack(
            onLoginBackTo = onLoginBackTo,
            loginTrigger = loginTrigger,
            allowRedirectionResult = allowRedirectionResult
        )

        fun openHelp() =
            NavigationRoutes.factory.openHelp()

        fun openBonus() =
            NavigationRoutes.factory.openBonus()
    }
}

package pl.velvirix.ui.feature.reminder

import androidx.navigation.NavDirections
import pl.velvirix.NavGraphDirections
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
 * Navigation directions available from this screen; every call delegates to the global graph directions.
 */
class NavigationRoutes private constructor() {

    /**
     * Every member is a pure pass-through to the NavGraphDirections method of the same name and
     * adds no logic. A signature change there has to be mirrored here, or the call stops
     * compiling. The constructor is private, so routes are always called on the class through this
     * companion.
     */
    companion object {
        fun openStartScreen(): NavDirections = NavGraphDirections.openStartScreen()

        /**
         * Without transition data the argument is null. The query and group id are forwarded as
         * given, including empty strings.
         */
        fun openSearchResults(query: String, groupId: String, requestingFragment: SearchRequestingFragment, searchInputTransitionData: SearchInputTransitionData? = null): NavDirections = NavGraphDirections.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        fun openDescriptionDialog(description: String, name: String): NavDirections = NavGraphDirections.openDescriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections = NavGraphDirections.openProductFilter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections = NavGraphDirections.openSendEmailRecommendations(data)

        fun openBasket(): NavDirections = NavGraphDirections.openBasket()

        fun openHelp(): NavDirections = NavGraphDirections.openHelp()

        /**
         * openLogin, openLoginScreen and openLoginBack call three separate directions. Only the
         * latter two take arguments.
         */
        fun openLogin(): NavDirections = NavGraphDirections.openLogin()

        fun openShoppingList(shoppingListId: String): NavDirections = NavGraphDirections.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = NavGraphDirections.openInstallmentDialog(initialRoute)

        fun openOrderHistory(): NavDirections = NavGraphDirections.openOrderHistory()

        /**
         * The link and warranty length in months are forwarded as given, with no range or
         * emptiness check.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = NavGraphDirections.openInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = NavGraphDirections.openShoppingListsDialog(initialRoute)

        fun openSettings(): NavDirections = NavGraphDirections.openSettings()

        /**
         * Options and status may both be omitted, and they then reach the destination as null.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavGraphDirections.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openPromotions(): NavDirections = NavGraphDirections.openPromotions()

        /**
         * The biometric prompt is requested unless a caller passes false. The redirect target and
         * login trigger have no defaults and must always be chosen.
         */
        fun openLoginScreen(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = NavGraphDirections.openLoginScreen(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The price is forwarded as a Float, with no rounding or formatting here.
         */
        fun openBankTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavGraphDirections.openBankTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections = NavGraphDirections.openCategory(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = NavGraphDirections.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebModel(initParams: WebModelInitParams): NavDirections =
            NavGraphDirections.openWebModel(initParams)

        fun openMyAccount(): NavDirections = NavGraphDirections.openMyAccount()

        fun openFavourites(): NavDirections = NavGraphDirections.openFavourites()

        fun openNewsDetails(newsId: String): NavDirections = NavGraphDirections.openNewsDetails(newsId)

        fun openNews(newsId: String, newsType: NewsType): NavDirections =
            NavGraphDirections.openNews(newsId, newsType)

        fun openNewsInWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavGraphDirections.openNewsInWebsite(newsId, newsType, websiteBaseUrl)

        fun openNewsListInWebsite(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavGraphDirections.openNewsListInWebsite(newsType, websiteBaseUrl)

        fun openCheckout(): NavDirections = NavGraphDirections.openCheckout()

        fun openProductsOverview(): NavDirections = NavGraphDirections.openProductsOverview()

        fun openBoxes(): NavDirections = NavGraphDirections.openBoxes()

        /**
         * The box id is an Int, unlike the String ids taken by the other detail routes.
         */
        fun openBoxDetails(initialBoxId: Int): NavDirections = NavGraphDirections.openBoxDetails(initialBoxId)

        /**
         * Only the order id is required. Called with nothing else, the request is built with a
         * null status, a null type and both flags false, so a pay-by-link or cancelled case must
         * be signalled explicitly by the caller.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavGraphDirections.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavGraphDirections.openOrderDetails(orderId, orderNumber)

        fun openOrders(): NavDirections = NavGraphDirections.openOrders()

        fun openHelpCenter(): NavDirections = NavGraphDirections.openHelpCenter()

        /**
         * Without a title or file name, both are forwarded as null. The tab bar stays shown unless
         * showTabBar is false.
         */
        fun openDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavGraphDirections.openDocument(url, title, fileName, showTabBar)

        fun openAddressBook(): NavDirections = NavGraphDirections.openAddressBook()

        /**
         * A default rating of 0 is passed through unchanged. This method does not clamp or check
         * the rating range, and the two flags default to false.
         */
        fun openProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavGraphDirections.openProductComment(productId, defaultRating, withCode, fromMyComments)

        /**
         * The list event location defaults to null when the caller has none.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections = NavGraphDirections.openProductList(viewType, listEventLocation)

        /**
         * The coupon is nullable but has no default, so a caller without one must pass null on
         * purpose.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections = NavGraphDirections.openProductPromotion(
            productId,
            promotionCoupon
        )

        /**
         * forHotShot has no default here, whereas openComment defaults its hot-shot flag to false.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections = NavGraphDirections.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavGraphDirections.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections = NavGraphDirections.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections =
            NavGraphDirections.openBlikPayment(orderId, initialRoute)

        /**
         * All three strings are required and forwarded unchanged. No defaults are supplied for a
         * missing tooltip or text.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavGraphDirections.openProductAvailability(productId, availabilityText, availabilityTooltip)

        fun openRegulations(): NavDirections = NavGraphDirections.openRegulations()

        fun openProductDetails(productId: String): NavDirections = NavGraphDirections.openProductDetails(productId)

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections = NavGraphDirections.openBoxWarning(
            requestOrigin,
            requestTarget
        )

        fun openProductReviews(productId: String): NavDirections = NavGraphDirections.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections = NavGraphDirections.openCategories(
            screenContent
        )

        /**
         * commentId must be passed, even when it is null. isHotShot defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections = NavGraphDirections.openComment(
            productId,
            commentId,
            isHotShot
        )

        fun openPhoto(photoUrl: String): NavDirections = NavGraphDirections.openPhoto(photoUrl)

        fun openRecentlyViewed(): NavDirections = NavGraphDirections.openRecentlyViewed()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections = NavGraphDirections.openProductPhotos(productId, initialPhotoUrl)

        fun openWishlist(): NavDirections = NavGraphDirections.openWishlist()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavGraphDirections.openProductCount(productData, requestingFragment)

        fun openCompare(): NavDirections = NavGraphDirections.openCompare()

        fun openProductSpecification(productId: String): NavDirections = NavGraphDirections.openProductSpecification(productId)

        fun openReturns(): NavDirections = NavGraphDirections.openReturns()

        fun openProductDescription(productId: String): NavDirections = NavGraphDirections.openProductDescription(productId)

        fun openContact(): NavDirections = NavGraphDirections.openContact()

        fun openProductOpinions(productId: String): NavDirections = NavGraphDirections.openProductOpinions(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections = NavGraphDirections.openDefaultData(defaultDataType, requestingFragment)

        fun openScanner(): NavDirections = NavGraphDirections.openScanner()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavGraphDirections.openDefaultDataDialog(
            initialRoute
        )

        /**
         * Every argument is required, including the nullable ones. A caller with no event
         * location, campaign id or experience id must pass null explicitly. All five values are
         * forwarded in the same order.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections = NavGraphDirections.openProductInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId
        )

        fun openDelivery(): NavDirections = NavGraphDirections.openDelivery()

        fun openProductStock(productId: String): NavDirections = NavGraphDirections.openProductStock(productId)

        fun openPickupPoints(): NavDirections = NavGraphDirections.openPickupPoints()

        fun openProductAlternatives(productId: String): NavDirections = NavGraphDirections.openProductAlternatives(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavGraphDirections.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections = NavGraphDirections.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = NavGraphDirections.openDepartmentList(
            requestingFragment
        )

        fun openProducts(viewType: ProductsViewType): NavDirections = NavGraphDirections.openProducts(viewType)

        fun openDepartmentInfo(departmentName: String, openingHours: String): NavDirections = NavGraphDirections.openDepartmentInfo(
            departmentName,
            openingHours
        )

        fun openStores(): NavDirections = NavGraphDirections.openStores()

        /**
         * Here the options are required and non-null, unlike in openDotpayPayment, where they may
         * be left out.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavGraphDirections.openDotpayOptions(options, dotpayRequestTarget)

        fun openCategoryTree(): NavDirections = NavGraphDirections.openCategoryTree()

        fun openSavedSearches(): NavDirections = NavGraphDirections.openSavedSearches()

        /**
         * allowRedirectionResult has no default, so every caller decides it explicitly.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavGraphDirections.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openRegister(): NavDirections = NavGraphDirections.openRegister()

        fun openConsents(): NavDirections = NavGraphDirections.openConsents()
    }
}

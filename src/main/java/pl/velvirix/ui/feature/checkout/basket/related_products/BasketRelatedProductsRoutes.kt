package pl.velvirix.ui.feature.checkout.basket.related_products

import m5.m_2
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
 * Never instantiated, because the constructor is private. Every builder in the companion forwards
 * its arguments unchanged to pl.velvirix.NavigationRoutes.factory, so the actual destination logic
 * lives there.
 */
class BasketRelatedProductsRoutes private constructor() {

    companion object {

        fun openCheckoutSummary(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openCheckoutSummary()

        fun openCart(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openCart()

        /**
         * A null promotionCoupon is forwarded as null. No check or fallback happens here.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): m_2 =
            pl.velvirix.NavigationRoutes.factory.openProductPromotion(productId, promotionCoupon)

        fun openWebPage(initParams: WebModelInitParams): m_2 =
            pl.velvirix.NavigationRoutes.factory.openWebPage(initParams)

        fun openProductsList(viewType: ProductsViewType): m_2 =
            pl.velvirix.NavigationRoutes.factory.openProductsList(viewType)

        fun openNewsDetails(newsId: String): m_2 =
            pl.velvirix.NavigationRoutes.factory.openNewsDetails(newsId)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openBrands(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openBrands()

        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openDotpayRequest(options, dotpayRequestTarget)

        /**
         * The defaults here are the ones that apply. Every argument is passed explicitly, so any
         * defaults on the factory side are never used. Omitting the optionals sends null, null and
         * true.
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openWebDocument(url, title, fileName, showTabBar)

        fun openProductSimilar(productId: String): m_2 =
            pl.velvirix.NavigationRoutes.factory.openProductSimilar(productId)

        /**
         * Both payment values default to null, so a call with only orderId forwards two nulls to
         * the factory.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openDotpayPayment(orderId,dotpayPaymentOptions, dotpayPaymentStatus)

        fun openTermsOfService(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openTermsOfService()

        /**
         * Both flags are required and passed independently. Nothing here derives one from the
         * other.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openFavorites(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openFavorites()

        /**
         * This forwards to openNewsWebsite, not to a method of the same name. Search the factory
         * for that name when tracing this route.
         */
        fun openWebsiteCategory(
            newsType: NewsType,
            websiteBaseUrl: String
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openNewsWebsite(newsType, websiteBaseUrl)

        fun openShoppingList(shoppingListId: String): m_2 =
            pl.velvirix.NavigationRoutes.factory.openShoppingList(shoppingListId)

        fun openPromotions(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openPromotions()

        fun openRegulations(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openRegulations()

        /**
         * The month count is forwarded without any range check, so zero or negative values reach
         * the factory unchanged.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openPrivacyPolicy(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openPrivacyPolicy()

        fun openNewsArticle(
            newsId: String,
            newsType: NewsType
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openNewsArticle(newsId, newsType)

        /**
         * commentId may be null and is passed through as is. isHotShot is false unless the caller
         * sets it.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): m_2 =
            pl.velvirix.NavigationRoutes.factory.openComment(productId, commentId, isHotShot)

        fun openStoreHours(
            departmentName: String,
            openingHours: String
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openStoreHours(departmentName, openingHours)

        fun openAboutUs(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openAboutUs()

        fun openMainScreen(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openMainScreen()

        fun openStores(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openStores()

        /**
         * This forwards to openNewsWeb, keeping the same argument order.
         */
        fun openWebsiteArticle(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openNewsWeb(newsId, newsType, websiteBaseUrl)

        fun openSettings(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openSettings()

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)

        fun openDescriptionDialog(description: String, name: String): m_2 =
            pl.velvirix.NavigationRoutes.factory.openDescriptionDialog(description, name)

        fun openBoxesList(initialBoxId: Int): m_2 =
            pl.velvirix.NavigationRoutes.factory.openBoxesList(initialBoxId)

        fun openPayment(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openPayment()

        fun openNews(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openNews()

        fun openProductSpecs(productId: String): m_2 =
            pl.velvirix.NavigationRoutes.factory.openProductSpecs(productId)

        fun openPasswordReset(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openPasswordReset()

        /**
         * This forwards to openLoginWithRedirect. showBiometricPrompt is sent as true unless the
         * caller overrides it.
         */
        fun openLoginWithRedirection(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): m_2 =
            pl.velvirix.NavigationRoutes.factory.openLoginWithRedirect(redirectTo, loginTrigger, showBiometricPrompt)

        fun openRegister(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): m_2 =
            pl.velvirix.NavigationRoutes.factory.openRegister(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openProductAvailability(productId, availabilityText, availabilityTooltip)

        fun openOrders(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openOrders()

        fun openProductPhotoGallery(
            productId: String,
            initialPhotoUrl: String
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openProductPhotoGallery(productId, initialPhotoUrl)

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openProductCount(productData, requestingFragment)

        fun openCategory(categoryId: String): m_2 =
            pl.velvirix.NavigationRoutes.factory.openCategory(categoryId)

        /**
         * searchInputTransitionData is optional and reaches the factory as null when omitted.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        fun openWishlist(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openWishlist()

        fun openProductReviews(productId: String): m_2 =
            pl.velvirix.NavigationRoutes.factory.openProductReviews(productId)

        fun openFilter(initialRoute: FilterRoutes): m_2 =
            pl.velvirix.NavigationRoutes.factory.openFilter(initialRoute)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 =
            pl.velvirix.NavigationRoutes.factory.openDepartmentList(requestingFragment)

        fun openDelivery(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openDelivery()

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 =
            pl.velvirix.NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

        fun openCompare(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openCompare()

        fun openInvoices(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openInvoices()

        /**
         * orderPrice stays a Float and goes through untouched. No rounding or formatting happens
         * at this layer.
         */
        fun openBankTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openBankTransfer(orderPrice, orderTransferTitle)

        /**
         * Omitting the optionals sends a rating of 0 and both flags as false, fixed here
         * regardless of the factory's own defaults.
         */
        fun openProductComments(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openProductComments(productId, defaultRating, withCode, fromMyComments)

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openAdditionalServices(initialRoute)

        /**
         * This forwards to openProductDelivery. The factory method has no "Full" in its name.
         */
        fun openProductFullDelivery(productId: String): m_2 =
            pl.velvirix.NavigationRoutes.factory.openProductDelivery(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

        fun openPhoto(photoUrl: String): m_2 =
            pl.velvirix.NavigationRoutes.factory.openPhoto(photoUrl)

        /**
         * The last three arguments are nullable but have no defaults. Callers without a value must
         * pass null explicitly.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openProductInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openProductStock(productId: String): m_2 =
            pl.velvirix.NavigationRoutes.factory.openProductStock(productId)

        fun openCustomerService(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openCustomerService()

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductOffers(productId: String): m_2 =
            pl.velvirix.NavigationRoutes.factory.openProductOffers(productId)

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 =
            pl.velvirix.NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 =
            pl.velvirix.NavigationRoutes.factory.openInstallmentDialog(initialRoute)

        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)

        /**
         * Only orderId is required. A bare call sends two nulls followed by false and false.
         */
        fun openDotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openDotpayResult(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openOrderConfirmation(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openOrderConfirmation()

        fun openProductInstallments(productId: String): m_2 =
            pl.velvirix.NavigationRoutes.factory.openProductInstallments(productId)

        fun openSendRecommendations(
            data: SendEmailRecommendationsData
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openSendRecommendations(data)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

        fun openStartup(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openStartup()

        fun openHelp(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openHelp()

        fun openOrderHistory(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openOrderHistory()

        /**
         * listEventLocation defaults to null here, unlike in openProductInBox, where it is
         * required.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): m_2 =
            pl.velvirix.NavigationRoutes.factory.openProductList(viewType, listEventLocation)

        fun openDefaultScreen(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openDefaultScreen()

        fun openProfile(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openProfile()

        fun openNotifications(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openNotifications()

        fun openStoreFinder(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openStoreFinder()

        fun openAccount(): m_2 =
            pl.velvirix.NavigationRoutes.factory.openAccount()

        fun openCategories(screenContent: CategoriesScreenContent): m_2 =
            pl.velvirix.NavigationRoutes.factory.openCategories(screenContent)

        /**
         * No return type is declared, so this signature takes whatever the factory's
         * openBlikPayment returns. A change there silently changes it here too.
         */
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            pl.velvirix.NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)
    }
}

package pl.velvirix.ui.feature.comparator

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

// Every route is delegated unchanged to the shared NavigationRoutes factory.
class RouteFactory private constructor() {
    /**
     * The private constructor makes this companion the only entry point. Nothing here holds state;
     * each call reads NavigationRoutes.factory afresh instead of caching it.
     */
    companion object {
        /**
         * Inside with(), the factory is the innermost receiver, so the unqualified call resolves
         * to the factory's member, not to this companion's function of the same name.
         */
        fun openCheckoutSummary() = with(NavigationRoutes.factory) { openCheckoutSummary() }

        fun openLoyalty() = with(NavigationRoutes.factory) { openLoyalty() }

        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) = with(NavigationRoutes.factory) { openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult) }

        fun openCoupons() = with(NavigationRoutes.factory) { openCoupons() }

        fun openRateApp() = with(NavigationRoutes.factory) { openRateApp() }

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ) = with(NavigationRoutes.factory) { openDotpayOptions(options, dotpayRequestTarget) }

        fun openRegister() = with(NavigationRoutes.factory) { openRegister() }

        /**
         * Both parameters are Strings passed by position, so swapping them here or in the factory
         * still compiles but shows the wrong text.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ) = with(NavigationRoutes.factory) { openDepartmentHours(departmentName, openingHours) }

        fun openProductsView(viewType: ProductsViewType) =
            with(NavigationRoutes.factory) { openProductsView(viewType) }

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            with(NavigationRoutes.factory) { openDepartmentList(requestingFragment) }

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) = with(NavigationRoutes.factory) { openProductVariants(initialRouteData, requestingFragment) }

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ) = with(NavigationRoutes.factory) { openDepartmentDetails(departmentId, requestingFragment) }

        fun openProductCompare(productId: String) =
            with(NavigationRoutes.factory) { openProductCompare(productId) }

        fun openCompare() = with(NavigationRoutes.factory) { openCompare() }

        fun openProductAlerts(productId: String) =
            with(NavigationRoutes.factory) { openProductAlerts(productId) }

        fun openSitemap() = with(NavigationRoutes.factory) { openSitemap() }

        /**
         * Every argument is passed by position. campaignId and experienceId are both String?, so a
         * swap in either signature goes unnoticed by the compiler.
         */
        fun openProductCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ) = with(NavigationRoutes.factory) {
            openProductCampaign(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )
        }

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            with(NavigationRoutes.factory) { openDefaultDataDialog(initialRoute) }

        fun openAddressBook() = with(NavigationRoutes.factory) { openAddressBook() }

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ) = with(NavigationRoutes.factory) { openDefaultData(defaultDataType, requestingFragment) }

        fun openProductOpinion(productId: String) =
            with(NavigationRoutes.factory) { openProductOpinion(productId) }

        fun openStores() = with(NavigationRoutes.factory) { openStores() }

        fun openProductAvailability(productId: String) =
            with(NavigationRoutes.factory) { openProductAvailability(productId) }

        fun openPrivacy() = with(NavigationRoutes.factory) { openPrivacy() }

        fun openProductReviews(productId: String) =
            with(NavigationRoutes.factory) { openProductReviews(productId) }

        fun openTerms() = with(NavigationRoutes.factory) { openTerms() }

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ) = with(NavigationRoutes.factory) { openProductCount(productData, requestingFragment) }

        fun openOffers() = with(NavigationRoutes.factory) { openOffers() }

        /**
         * productId and initialPhotoUrl are both Strings passed by position, so their order must
         * match the factory's.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String) =
            with(NavigationRoutes.factory) { openProductPhotos(productId, initialPhotoUrl) }

        fun openSupport() = with(NavigationRoutes.factory) { openSupport() }

        fun openPhoto(photoUrl: String) = with(NavigationRoutes.factory) { openPhoto(photoUrl) }

        /**
         * isHotShot is always passed explicitly. Any default the factory declares for it is never
         * used; this false is the one that applies.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ) = with(NavigationRoutes.factory) { openProductComment(productId, commentId, isHotShot) }

        fun openCategories(screenContent: CategoriesScreenContent) =
            with(NavigationRoutes.factory) { openCategories(screenContent) }

        fun openProductDetails(productId: String) =
            with(NavigationRoutes.factory) { openProductDetails(productId) }

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ) = with(NavigationRoutes.factory) { openBoxWarning(requestOrigin, requestTarget) }

        fun openProductSpecs(productId: String) =
            with(NavigationRoutes.factory) { openProductSpecs(productId) }

        fun openAbout() = with(NavigationRoutes.factory) { openAbout() }

        /**
         * Three Strings are passed by position. The factory's parameter order must match
         * productId, availabilityText, availabilityTooltip.
         */
        fun openAvailabilityInfo(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ) = with(NavigationRoutes.factory) { openAvailabilityInfo(productId, availabilityText, availabilityTooltip) }

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            with(NavigationRoutes.factory) { openBlikPayment(orderId, initialRoute) }

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ) = with(NavigationRoutes.factory) { openAskOrAnswer(viewType, productBasicData, questionProductId) }

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            with(NavigationRoutes.factory) { openAdditionalServices(initialRoute) }

        fun openProductQuestionForm(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = with(NavigationRoutes.factory) {
            openProductQuestionForm(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot,
            )
        }

        fun openProductPromotion(productId: String, promotionCoupon: String?) =
            with(NavigationRoutes.factory) { openProductPromotion(productId, promotionCoupon) }

        /**
         * The null default here is always forwarded explicitly, so it overrides any default the
         * factory declares.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ) = with(NavigationRoutes.factory) { openProductList(viewType, listEventLocation) }

        /**
         * All three defaults are applied here and always forwarded. Changing the factory's
         * defaults has no effect on calls made through this method.
         */
        fun openProductReviewForm(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ) = with(NavigationRoutes.factory) { openProductReviewForm(productId, defaultRating, withCode, fromMyComments) }

        fun openContactForm() = with(NavigationRoutes.factory) { openContactForm() }

        /**
         * title and fileName are both String? and are passed by position, so their order must
         * match the factory's. showTabBar is true unless the caller says otherwise.
         */
        fun openDocumentViewer(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ) = with(NavigationRoutes.factory) { openDocumentViewer(url, title, fileName, showTabBar) }

        fun openLandingPage() = with(NavigationRoutes.factory) { openLandingPage() }

        fun openPaymentMethods() = with(NavigationRoutes.factory) { openPaymentMethods() }

        /**
         * orderId and orderNumber are both Strings, so a swapped order would still compile.
         */
        fun openOrderDetails(orderId: String, orderNumber: String) =
            with(NavigationRoutes.factory) { openOrderDetails(orderId, orderNumber) }

        /**
         * fromPayByLink and tPayCancelled are both Booleans passed by position, so their order
         * must match the factory's. The null and false defaults here are always forwarded.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ) = with(NavigationRoutes.factory) { openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled) }

        fun openBoxRoll(initialBoxId: Int) =
            with(NavigationRoutes.factory) { openBoxRoll(initialBoxId) }

        fun openGallery() = with(NavigationRoutes.factory) { openGallery() }

        fun openPromotions() = with(NavigationRoutes.factory) { openPromotions() }

        fun openNewsList() = with(NavigationRoutes.factory) { openNewsList() }

        /**
         * newsId and websiteBaseUrl are both Strings passed by position, so their relative order
         * must match the factory's.
         */
        fun openNewsOnWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ) = with(NavigationRoutes.factory) { openNewsOnWebsite(newsId, newsType, websiteBaseUrl) }

        fun openNewsOfTypeOnWebsite(
            newsType: NewsType,
            websiteBaseUrl: String,
        ) = with(NavigationRoutes.factory) { openNewsOfTypeOnWebsite(newsType, websiteBaseUrl) }

        fun openNewsOfType(
            newsId: String,
            newsType: NewsType,
        ) = with(NavigationRoutes.factory) { openNewsOfType(newsId, newsType) }

        fun openNewsDetails(newsId: String) =
            with(NavigationRoutes.factory) { openNewsDetails(newsId) }

        fun openWishlist() = with(NavigationRoutes.factory) { openWishlist() }

        fun openProfile() = with(NavigationRoutes.factory) { openProfile() }

        /**
         * This is the only forward that uses a named argument, so renaming the factory's
         * initParams parameter breaks compilation here.
         */
        fun openWebPage(initParams: WebModelInitParams) =
            with(NavigationRoutes.factory) { openWebPage(initParams = initParams) }

        /**
         * logoutOnUnacceptedConsents and accountConnected are both Booleans passed by position, so
         * a swap would still compile.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ) = with(NavigationRoutes.factory) { openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected) }

        fun openCategoryProducts(categoryId: String) =
            with(NavigationRoutes.factory) { openCategoryProducts(categoryId) }

        fun openBankTransferDetails(
            orderPrice: Float,
            orderTransferTitle: String,
        ) = with(NavigationRoutes.factory) { openBankTransferDetails(orderPrice, orderTransferTitle) }

        /**
         * showBiometricPrompt is forwarded explicitly, so this true default always wins over any
         * default the factory declares.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ) = with(NavigationRoutes.factory) { openLoginRedirect(redirectTo, loginTrigger, showBiometricPrompt) }

        fun openNotifications() = with(NavigationRoutes.factory) { openNotifications() }

        /**
         * Both optional arguments default to null here and are always forwarded explicitly.
         */
        fun openDotpayPaymentResult(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ) = with(NavigationRoutes.factory) { openDotpayPaymentResult(orderId, dotpayPaymentOptions, dotpayPaymentStatus) }

        fun openHelpCenter() = with(NavigationRoutes.factory) { openHelpCenter() }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            with(NavigationRoutes.factory) { openShoppingListsDialog(initialRoute) }

        /**
         * documentLink and producerWarrantyLengthMonths are passed by position, and their order
         * must match the factory's.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ) = with(NavigationRoutes.factory) { openInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths) }

        fun openBasketCheckout() = with(NavigationRoutes.factory) { openBasketCheckout() }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            with(NavigationRoutes.factory) { openInstallmentDialog(initialRoute) }

        fun openShoppingList(shoppingListId: String) =
            with(NavigationRoutes.factory) { openShoppingList(shoppingListId) }

        fun openCartPage() = with(NavigationRoutes.factory) { openCartPage() }

        fun openOrderHistory() = with(NavigationRoutes.factory) { openOrderHistory() }

        fun openAccountSettings() = with(NavigationRoutes.factory) { openAccountSettings() }

        fun openEmailRecommendations(data: SendEmailRecommendationsData) =
            with(NavigationRoutes.factory) { openEmailRecommendations(data) }

        fun openFilterRoute(initialRoute: FilterRoutes) =
            with(NavigationRoutes.factory) { openFilterRoute(initialRoute) }

        /**
         * description and name are both Strings passed by position, so a swap would still compile.
         */
        fun openDescriptionEditor(description: String, name: String) =
            with(NavigationRoutes.factory) { openDescriptionEditor(description, name) }

        /**
         * query and groupId are both Strings passed by position. searchInputTransitionData
         * defaults to null here and is always forwarded.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) = with(NavigationRoutes.factory) { openSearchResults(query, groupId, requestingFragment, searchInputTransitionData) }

        fun openWelcome() = with(NavigationRoutes.factory) { openWelcome() }
    }
}

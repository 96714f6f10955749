package pl.velvirix.feature.product.availability.departments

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

// Delegates every navigation request to the app-wide NavigationRoutes.
class DepartmentsNavigation private constructor() {

    /**
     * Every member lives here and the constructor is private, so callers use
     * DepartmentsNavigation.openX() with no instance. Each function passes its arguments on by
     * position and returns the NavigationRoutes result unchanged.
     */
    companion object {

        fun openHome(): NavDirections =
            NavigationRoutes.openHome()

        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.openProductDetails(productId)

        /**
         * The three trailing nullable parameters have no defaults here. Callers must pass null
         * explicitly when there is no list location, campaign or experience.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.openProductInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        fun openBoxes(initialBoxId: Int): NavDirections =
            NavigationRoutes.openBoxes(initialBoxId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.openBoxWarning(
                requestOrigin,
                requestTarget
            )

        /**
         * Leaving out showBiometricPrompt means true, so a caller that must not show the biometric
         * prompt has to pass false.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.openLogin(
                redirectTo,
                loginTrigger,
                showBiometricPrompt
            )

        fun openRecentlyViewed(): NavDirections =
            NavigationRoutes.openRecentlyViewed()

        fun openWishlist(): NavDirections =
            NavigationRoutes.openWishlist()

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.openShoppingListsDialog(initialRoute)

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.openShoppingList(shoppingListId)

        fun openProductTips(productId: String): NavDirections =
            NavigationRoutes.openProductTips(productId)

        fun openFaq(): NavDirections =
            NavigationRoutes.openFaq()

        fun openProductGallery(productId: String): NavDirections =
            NavigationRoutes.openProductGallery(productId)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.openPhoto(photoUrl)

        /**
         * Both parameters are Strings passed by position. Swapping their order here or in
         * NavigationRoutes still compiles but sends the photo URL as the product id.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.openProductPhotos(
                productId,
                initialPhotoUrl
            )

        fun sendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.sendEmailRecommendations(data)

        fun openProfile(): NavDirections =
            NavigationRoutes.openProfile()

        fun openAccount(): NavDirections =
            NavigationRoutes.openAccount()

        fun openOrderTracking(): NavDirections =
            NavigationRoutes.openOrderTracking()

        fun openOrderHistory(): NavDirections =
            NavigationRoutes.openOrderHistory()

        /**
         * orderId and orderNumber are both Strings passed on in order. Reordering either side
         * without the other compiles and silently swaps them.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.openOrderDetails(
                orderId,
                orderNumber
            )

        /**
         * Both Boolean flags are required and sit next to each other. Swapping them at a call site
         * compiles, so named arguments keep them apart.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            NavigationRoutes.openMissingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )

        /**
         * searchInputTransitionData defaults to null. Only callers that supply it hand transition
         * data on to NavigationRoutes.
         */
        fun openSearchProducts(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.openSearchProducts(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.openDepartmentList(requestingFragment)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavigationRoutes.openDepartmentDetails(
                departmentId,
                requestingFragment
            )

        fun openProductsView(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.openProductsView(viewType)

        fun openCart(): NavDirections =
            NavigationRoutes.openCart()

        fun openProductQuestions(productId: String): NavDirections =
            NavigationRoutes.openProductQuestions(productId)

        /**
         * forHotShot has no default. questionProductId is passed separately from productBasicData
         * and is forwarded as given.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.openProductQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.openAskOrAnswer(
                viewType,
                productBasicData,
                questionProductId
            )

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections =
            NavigationRoutes.openProductCount(
                productData,
                requestingFragment
            )

        fun openBrands(): NavDirections =
            NavigationRoutes.openBrands()

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * orderPrice and orderTransferTitle are passed on as given, with no rounding or validation
         * in this method.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.openTransferPayment(
                orderPrice,
                orderTransferTitle
            )

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.openBlikPayment(orderId, initialRoute)

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.openDefaultDataDialog(initialRoute)

        fun openGiftCards(): NavDirections =
            NavigationRoutes.openGiftCards()

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.openDefaultData(
                defaultDataType,
                requestingFragment
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.openAdditionalServices(initialRoute)

        fun openPaymentMethods(): NavDirections =
            NavigationRoutes.openPaymentMethods()

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.openInstallmentDialog(initialRoute)

        fun openDiscounts(): NavDirections =
            NavigationRoutes.openDiscounts()

        /**
         * promotionCoupon may be null and is passed on without a check here.
         */
        fun openPromotionCoupon(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.openPromotionCoupon(
                productId,
                promotionCoupon
            )

        fun openPromotions(): NavDirections =
            NavigationRoutes.openPromotions()

        fun openLoyaltyProgram(): NavDirections =
            NavigationRoutes.openLoyaltyProgram()

        /**
         * Only orderId is required. Status and type default to null and both flags default to
         * false, and all five reach NavigationRoutes in this order.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.openDotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )

        /**
         * Options and status default to null and are passed on as given, so any null handling
         * happens in NavigationRoutes.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.openDotpayPayment(
                orderId,
                dotpayPaymentOptions,
                dotpayPaymentStatus
            )

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.openDotpayOptions(
                options,
                dotpayRequestTarget
            )

        /**
         * defaultRating is 0 unless given, and withCode and fromMyComments are false unless given.
         * All four values reach NavigationRoutes unchanged.
         */
        fun openProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.openProductComment(
                productId,
                defaultRating,
                withCode,
                fromMyComments
            )

        fun openLogout(): NavDirections =
            NavigationRoutes.openLogout()

        fun openSettings(): NavDirections =
            NavigationRoutes.openSettings()

        fun openNotifications(): NavDirections =
            NavigationRoutes.openNotifications()

        /**
         * Only url is required. title and fileName default to null and showTabBar defaults to
         * true, so hiding the tab bar needs an explicit false.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.openWebPage(
                url,
                title,
                fileName,
                showTabBar
            )

        fun showDescriptionDialog(description: String, name: String): NavDirections =
            NavigationRoutes.showDescriptionDialog(description, name)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.openCategories(screenContent)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.openCategory(categoryId)

        fun openNewsSection(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.openNewsSection(newsType, websiteBaseUrl)

        /**
         * newsId and websiteBaseUrl are both Strings on either side of newsType, so their order
         * must stay aligned with NavigationRoutes.
         */
        fun openNewsWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.openNewsWebsite(
                newsId,
                newsType,
                websiteBaseUrl
            )

        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.openNewsDetails(newsId)

        fun openNews(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.openNews(
                newsId,
                newsType
            )

        /**
         * commentId may be null, and isHotShot defaults to false when left out.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.openComment(
                productId,
                commentId,
                isHotShot
            )

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openReviews(): NavDirections =
            NavigationRoutes.openReviews()

        fun openSupport(): NavDirections =
            NavigationRoutes.openSupport()

        fun openContact(): NavDirections =
            NavigationRoutes.openContact()

        fun openHelpCenter(): NavDirections =
            NavigationRoutes.openHelpCenter()

        /**
         * Three String parameters in a row must match the order of
         * NavigationRoutes.openProductAvailability exactly, because the compiler cannot catch a
         * swap.
         */
        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections =
            NavigationRoutes.openProductAvailability(
                productId,
                availabilityText,
                availabilityTooltip
            )

        fun openStores(): NavDirections =
            NavigationRoutes.openStores()

        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections =
            NavigationRoutes.openProductVariants(
                initialRouteData,
                requestingFragment
            )

        fun openTermsOfService(): NavDirections =
            NavigationRoutes.openTermsOfService()

        fun openPrivacyPolicy(): NavDirections =
            NavigationRoutes.openPrivacyPolicy()

        /**
         * allowRedirectionResult has no default, so every caller has to choose it explicitly.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections =
            NavigationRoutes.openLoginBack(
                onLoginBackTo,
                loginTrigger,
                allowRedirectionResult
            )

        fun openWebModel(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.openWebModel(initParams)

        fun openShare(productId: String): NavDirections =
            NavigationRoutes.openShare(productId)

        /**
         * departmentName and openingHours are both Strings passed by position, so a swap would
         * still compile.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.openDepartmentHours(
                departmentName,
                openingHours
            )

        fun openAbout(): NavDirections =
            NavigationRoutes.openAbout()

        fun openComparison(): NavDirections =
            NavigationRoutes.openComparison()

        fun openMyComments(): NavDirections =
            NavigationRoutes.openMyComments()

        fun openNewsletter(): NavDirections =
            NavigationRoutes.openNewsletter()

        fun openFilters(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.openFilters(initialRoute)

        /**
         * producerWarrantyLengthMonths is passed on as a raw Int, with no range check in this
         * method.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            NavigationRoutes.openInsurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )

        /**
         * listEventLocation defaults to null, so callers without an event location can leave it
         * out.
         */
        fun openProductView(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.openProductView(viewType, listEventLocation)
    }
}

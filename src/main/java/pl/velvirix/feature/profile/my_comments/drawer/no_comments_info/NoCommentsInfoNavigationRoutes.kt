package pl.velvirix.feature.profile.my_comments.drawer.no_comments_info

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

/** Navigation actions of this screen; each one delegates to the app-wide [NavigationRoutes]. */
class NoCommentsInfoNavigationRoutes private constructor() {
    /**
     * Members live only in the companion, and the private constructor blocks instances, so every
     * route is called as NoCommentsInfoNavigationRoutes.openX().
     */
    companion object {
        fun openAccount(): NavDirections = NavigationRoutes.openAccount()

        /**
         * query and groupId are both String and are passed by position. Swapping them at a call
         * site or in the target compiles without error.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections = NavigationRoutes.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * description comes before name, and both are String. Call sites must follow this order
         * because the compiler cannot catch a swap.
         */
        fun openTextDetails(description: String, name: String): NavDirections = NavigationRoutes.openTextDetails(description, name)

        fun openFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.openFilter(initialRoute)

        fun sendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections = NavigationRoutes.sendEmailRecommendations(data)

        fun openFeedback(): NavDirections = NavigationRoutes.openFeedback()

        fun openHome(): NavDirections = NavigationRoutes.openHome()

        fun openNewsList(): NavDirections = NavigationRoutes.openNewsList()

        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = NavigationRoutes.openInstallmentDialog(
            initialRoute
        )

        fun openPaymentLink(): NavDirections = NavigationRoutes.openPaymentLink()

        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = NavigationRoutes.openInsurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = NavigationRoutes.openShoppingListsDialog(initialRoute)

        fun openDelivery(): NavDirections = NavigationRoutes.openDelivery()

        /**
         * Both payment arguments default to null here and are forwarded explicitly, so calling
         * with only orderId passes two nulls.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections = NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openCategoryScreen(): NavDirections = NavigationRoutes.openCategoryScreen()

        /**
         * Arguments are passed by name, so a change in the parameter order of
         * NavigationRoutes.openLogin still binds each value correctly. A rename there fails
         * compilation here instead. showBiometricPrompt is always forwarded, so the true declared
         * here is what callers that omit it get, whatever NavigationRoutes declares.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = NavigationRoutes.openLogin(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt
        )

        /**
         * The target receives orderPrice and orderTransferTitle by position, in this order.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections = NavigationRoutes.openOrderTransfer(
            orderPrice,
            orderTransferTitle
        )

        fun openCategory(categoryId : String): NavDirections = NavigationRoutes.openCategory(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = NavigationRoutes.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebPage(initParams: WebModelInitParams) : NavDirections = NavigationRoutes.openWebPage(initParams)

        fun openHomeTab(): NavDirections = NavigationRoutes.openHomeTab()

        fun openNewsTab(): NavDirections = NavigationRoutes.openNewsTab()

        fun openNewsDetails(newsId: String): NavDirections = NavigationRoutes.openNewsDetails(newsId)

        fun openNews(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.openNews(newsId, newsType)

        /**
         * newsId and websiteBaseUrl are both String, and newsType sits between them. Order is
         * fixed by position when forwarding.
         */
        fun openNewsFromWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.openNewsFromWebsite(newsId, newsType, websiteBaseUrl)

        fun openNewsOverview(
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.openNewsOverview(newsType, websiteBaseUrl)

        fun openSplash(): NavDirections = NavigationRoutes.openSplash()

        fun openVisualNavigation(): NavDirections = NavigationRoutes.openVisualNavigation()

        fun openMain(): NavDirections = NavigationRoutes.openMain()

        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.openBox(initialBoxId)

        /**
         * All five values go through by position. fromPayByLink and tPayCancelled are both
         * Boolean, so if their order in NavigationRoutes changed they would swap without a compile
         * error. The null and false defaults here always reach the target explicitly.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections = NavigationRoutes.openDotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled
        )

        /**
         * orderId and orderNumber are both String. Passing them in the wrong order compiles
         * without error.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections = NavigationRoutes.openOrderDetails(orderId, orderNumber)

        fun openForm(): NavDirections = NavigationRoutes.openForm()

        fun openApprovedHeaderConfiguration(): NavDirections = NavigationRoutes.openApprovedHeaderConfiguration()

        /**
         * title and fileName are both String? and are passed by position, so the order here must
         * match the target. Omitted values arrive as null, and showTabBar arrives as true.
         */
        fun openDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections = NavigationRoutes.openDocument(url, title, fileName, showTabBar)

        fun openMyCommentsDrawer(): NavDirections = NavigationRoutes.openMyCommentsDrawer()

        /**
         * defaultRating, withCode and fromMyComments are always forwarded. Callers that omit them
         * get 0, false and false from this declaration, not from any default on NavigationRoutes.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections = NavigationRoutes.openProductRating(productId, defaultRating, withCode, fromMyComments)

        /**
         * Unlike openProductFromList, listEventLocation defaults to null here, so callers may
         * leave it out.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections = NavigationRoutes.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon accepts null but has no default, so callers pass null explicitly when
         * there is no coupon.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections = NavigationRoutes.openProductPromotion(
            productId,
            promotionCoupon
        )

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections = NavigationRoutes.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections = NavigationRoutes.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections = NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections = NavigationRoutes.openBlikPayment(orderId, initialRoute)

        /**
         * All three parameters are String and are forwarded by position, so productId,
         * availabilityText and availabilityTooltip must keep this order on both sides.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections = NavigationRoutes.openProductAvailability(productId, availabilityText, availabilityTooltip)

        fun openGenericScreen(): NavDirections = NavigationRoutes.openGenericScreen()

        fun openProduct(productId: String): NavDirections = NavigationRoutes.openProduct(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections = NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)

        fun openProductInfo(productId: String): NavDirections = NavigationRoutes.openProductInfo(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections = NavigationRoutes.openCategories(screenContent)

        /**
         * commentId is nullable but has no default, so every caller must state null explicitly
         * when there is no comment. isHotShot falls back to false.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections = NavigationRoutes.openComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.openPhoto(photoUrl)

        fun openCreateAccount(): NavDirections = NavigationRoutes.openCreateAccount()

        /**
         * productId and initialPhotoUrl are both String and are passed by position to the target.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections = NavigationRoutes.openProductPhotos(
            productId,
            initialPhotoUrl
        )

        fun openCart(): NavDirections = NavigationRoutes.openCart()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections = NavigationRoutes.openProductCount(productData, requestingFragment)

        fun openSettings(): NavDirections = NavigationRoutes.openSettings()

        fun openProductOffers(productId: String): NavDirections = NavigationRoutes.openProductOffers(productId)

        fun openConsumerLoans(): NavDirections = NavigationRoutes.openConsumerLoans()

        fun openProductStats(productId: String): NavDirections = NavigationRoutes.openProductStats(productId)

        fun openStore(): NavDirections = NavigationRoutes.openStore()

        fun openProductShare(productId: String): NavDirections = NavigationRoutes.openProductShare(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections = NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openDeliveries(): NavDirections = NavigationRoutes.openDeliveries()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.openDefaultDataDialog(initialRoute)

        /**
         * productId, campaignId and experienceId are Strings passed by position, so their order
         * must match NavigationRoutes.openProductFromList. Nothing has a default here, so callers
         * must give listEventLocation, campaignId and experienceId even when they are null.
         */
        fun openProductFromList(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId : String?
        ): NavDirections = NavigationRoutes.openProductFromList(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId
        )

        fun openContact(): NavDirections = NavigationRoutes.openContact()

        fun openProductSimilar(productId: String): NavDirections = NavigationRoutes.openProductSimilar(productId)

        fun openLoyaltyProgram(): NavDirections = NavigationRoutes.openLoyaltyProgram()

        fun openProductSpecial(productId: String): NavDirections = NavigationRoutes.openProductSpecial(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections = NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections = NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = NavigationRoutes.openDepartmentList(
            requestingFragment
        )

        fun openProducts(viewType: ProductsViewType): NavDirections = NavigationRoutes.openProducts(viewType)

        /**
         * departmentName and openingHours are both String and are forwarded by position, so their
         * order must match the target.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.openDepartmentHours(departmentName, openingHours)

        fun openEvdaLia(): NavDirections = NavigationRoutes.openEvdaLia()

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections = NavigationRoutes.openDotpayOptions(options, dotpayRequestTarget)

        fun openEvdaLiaPhoneVerification(): NavDirections = NavigationRoutes.openEvdaLiaPhoneVerification()

        fun openFavouriteDepartments(): NavDirections = NavigationRoutes.openFavouriteDepartments()

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin, so every
         * caller must choose it.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections = NavigationRoutes.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openVendureRegistration(): NavDirections = NavigationRoutes.openVendureRegistration()

        fun openApprovedHeaderDiff(): NavDirections = NavigationRoutes.openApprovedHeaderDiff()
    }
}

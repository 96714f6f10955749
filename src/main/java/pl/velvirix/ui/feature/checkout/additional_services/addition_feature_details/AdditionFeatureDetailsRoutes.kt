package pl.velvirix.ui.feature.checkout.additional_services.addition_feature_details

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

/**
 * Global navigation actions reachable from this screen; each one delegates to [NavigationRoutes].
 */
class AdditionFeatureDetailsRoutes private constructor(){
    /**
     * The private constructor means this class is never instantiated, so every route is reached as
     * AdditionFeatureDetailsRoutes.openX(). Each function forwards its arguments to
     * NavigationRoutes.factory and returns that call's NavDirections result unchanged, so the signatures
     * here have to be kept in step with NavigationRoutes.
     */
    companion object Factory {


        fun openStartScreen(): NavDirections =
            NavigationRoutes.factory.openStartScreen()

        /**
         * query and groupId are both Strings passed by position. searchInputTransitionData
         * defaults to null when no transition data is supplied.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections =
            NavigationRoutes.factory.openSearchResults(query,groupId,requestingFragment,searchInputTransitionData)

        /**
         * Both parameters are Strings, and description is forwarded first and name second by
         * position.
         */
        fun openDescriptionDialog(
            description: String,
            name: String,
        ): NavDirections =
            NavigationRoutes.factory.openDescriptionDialog(description,name)

        fun openProductFilter(
            initialRoute: FilterRoutes,
        ): NavDirections =
            NavigationRoutes.factory.openProductFilter(initialRoute)

        fun openSendRecommendations(
            data: SendEmailRecommendationsData
        ): NavDirections =
            NavigationRoutes.factory.openSendRecommendations(data)

        fun openMyAccount(): NavDirections =
            NavigationRoutes.factory.openMyAccount()

        fun openOrderHistory(): NavDirections =
            NavigationRoutes.factory.openOrderHistory()

        fun openCart(): NavDirections =
            NavigationRoutes.factory.openCart()

        /**
         * Named arguments are used here, so if the parameter is renamed in NavigationRoutes this
         * line stops compiling instead of quietly binding the wrong value.
         */
        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.factory.openShoppingList(shoppingListId = shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.factory.openInstallmentDialog(initialRoute = initialRoute)

        fun openWishlist(): NavDirections =
            NavigationRoutes.factory.openWishlist()

        /**
         * Arguments are forwarded by position. producerWarrantyLengthMonths is a count of months,
         * for example 24 for two years.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            NavigationRoutes.factory.openInsuranceDetails(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.factory.openShoppingListsDialog(initialRoute = initialRoute)

        fun openSettings(): NavDirections =
            NavigationRoutes.factory.openSettings()

        /**
         * Either payment option may be left out, in which case null is passed for it explicitly.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openHelp(): NavDirections =
            NavigationRoutes.factory.openHelp()

        /**
         * When a caller omits showBiometricPrompt, this wrapper supplies true and passes it on
         * explicitly. Changing the default in NavigationRoutes would have no effect on callers
         * that go through here.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt:Boolean = true,
        ): NavDirections =
            NavigationRoutes.factory.openLogin(redirectTo,loginTrigger,showBiometricPrompt)

        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections =
            NavigationRoutes.factory.openOrderTransfer(orderPrice,orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.factory.openCategory(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections =
            NavigationRoutes.factory.openMissingConsents(consentsData,logoutOnUnacceptedConsents,accountConnected)

        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.factory.openWebPage(initParams)

        fun openNotifications(): NavDirections =
            NavigationRoutes.factory.openNotifications()

        fun openAbout(): NavDirections =
            NavigationRoutes.factory.openAbout()

        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.factory.openNewsDetails(newsId)

        fun openNewsDetailsByType(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.factory.openNewsDetailsByType(newsId,newsType)

        /**
         * This is the widest of three news-details entry points. openNewsDetails takes only an id,
         * openNewsDetailsByType adds the type, and this one also adds a base URL.
         */
        fun openNewsDetailsWithUrl(newsId: String, newsType: NewsType,websiteBaseUrl:String): NavDirections =
            NavigationRoutes.factory.openNewsDetailsWithUrl(newsId,newsType,websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl:String): NavDirections =
            NavigationRoutes.factory.openNewsList(newsType,websiteBaseUrl)

        fun openPrivacy(): NavDirections =
            NavigationRoutes.factory.openPrivacy()

        fun openTerms(): NavDirections =
            NavigationRoutes.factory.openTerms()

        fun openContact(): NavDirections =
            NavigationRoutes.factory.openContact()

        fun openBox(initialBoxId: Int): NavDirections =
            NavigationRoutes.factory.openBox(initialBoxId)

        /**
         * Arguments are passed by position, and fromPayByLink and tPayCancelled are adjacent
         * Booleans, so swapping them would still compile but flip their meaning. Kotlin fills in
         * default values at this call site, so NavigationRoutes always receives explicit values
         * and never its own defaults.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink:Boolean = false,
            tPayCancelled:Boolean = false
        ): NavDirections =
            NavigationRoutes.factory.openDotpayRequest(orderId,dotpayPaymentStatus,dotpayRequestType,fromPayByLink,tPayCancelled)

        /**
         * orderId and orderNumber are both Strings forwarded by position, so passing one in place
         * of the other compiles without complaint.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.factory.openOrderDetails(orderId,orderNumber)

        fun openRegulations(): NavDirections =
            NavigationRoutes.factory.openRegulations()

        fun openHomePage(): NavDirections =
            NavigationRoutes.factory.openHomePage()

        /**
         * Arguments are passed by position, and title and fileName are both String?, so reordering
         * them would compile silently. By default showTabBar is true and both title and fileName
         * are null.
         */
        fun openDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections =
            NavigationRoutes.factory.openDocument(url,title,fileName,showTabBar)

        fun openSearch(): NavDirections =
            NavigationRoutes.factory.openSearch()

        /**
         * The defaults are applied here before forwarding: a rating of 0, no code, and not opened
         * from the user's own comments.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections =
            NavigationRoutes.factory.openProductReview(productId,defaultRating,withCode,fromMyComments)

        /**
         * When listEventLocation is omitted it is forwarded as null.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.factory.openProductList(viewType,listEventLocation)

        /**
         * promotionCoupon may be null, but it is still a required argument.
         */
        fun openProductCoupon(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.factory.openProductCoupon(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.factory.openProductQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.factory.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.factory.openAskOrAnswer(viewType,productBasicData,questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.factory.openBlikPayment(orderId,initialRoute)

        /**
         * All three arguments are Strings passed by position, so their order must match the
         * NavigationRoutes signature exactly; the compiler cannot catch a swap.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections =
            NavigationRoutes.factory.openAvailability(productId,availabilityText,availabilityTooltip)

        fun openDeliveryInfo(): NavDirections =
            NavigationRoutes.factory.openDeliveryInfo()

        fun openProduct(productId: String): NavDirections =
            NavigationRoutes.factory.openProduct(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.factory.openBoxWarning(requestOrigin,requestTarget)

        fun openProductGallery(productId: String): NavDirections =
            NavigationRoutes.factory.openProductGallery(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.factory.openCategories(screenContent)

        /**
         * commentId is nullable but has no default, so callers must state null on purpose. Only
         * isHotShot falls back to false.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections =
            NavigationRoutes.factory.openComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.factory.openPhoto(photoUrl)

        fun openFavourites(): NavDirections =
            NavigationRoutes.factory.openFavourites()

        /**
         * productId and initialPhotoUrl are both Strings passed by position.
         */
        fun openPhotoGallery(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.factory.openPhotoGallery(productId,initialPhotoUrl)

        fun openLoyaltyPoints(): NavDirections =
            NavigationRoutes.factory.openLoyaltyPoints()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections =
            NavigationRoutes.factory.openProductCount(productData,requestingFragment)

        fun openOffers(): NavDirections =
            NavigationRoutes.factory.openOffers()

        fun openProductOffers(productId: String): NavDirections =
            NavigationRoutes.factory.openProductOffers(productId)

        fun openPromotions(): NavDirections =
            NavigationRoutes.factory.openPromotions()

        fun openProductPrice(productId: String): NavDirections =
            NavigationRoutes.factory.openProductPrice(productId)

        fun openStores(): NavDirections =
            NavigationRoutes.factory.openStores()

        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.factory.openProductStock(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

        fun openLogout(): NavDirections =
            NavigationRoutes.factory.openLogout()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

        /**
         * The three nullable parameters have no defaults, so callers must pass null explicitly.
         * campaignId and experienceId are both String? and are forwarded by position, so a swap
         * would not be caught at compile time.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.factory.openProductInBox(productId,isProductInBoxRolledItems,listEventLocation,campaignId,experienceId)

        fun openBrands(): NavDirections =
            NavigationRoutes.factory.openBrands()

        fun openProductSummary(productId: String): NavDirections =
            NavigationRoutes.factory.openProductSummary(productId)

        fun openSellers(): NavDirections =
            NavigationRoutes.factory.openSellers()

        fun openProductShare(productId: String): NavDirections =
            NavigationRoutes.factory.openProductShare(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.openProductVariants(initialRouteData,requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.factory.openDepartmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.factory.openProducts(viewType)

        /**
         * departmentName and openingHours are both Strings passed by position.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)

        fun openDepartments(): NavDirections =
            NavigationRoutes.factory.openDepartments()

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.factory.openDotpayOptions(options,dotpayRequestTarget)

        fun openDotpayHistory(): NavDirections =
            NavigationRoutes.factory.openDotpayHistory()

        fun openCompare(): NavDirections =
            NavigationRoutes.factory.openCompare()

        fun openLoginWithCallback(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult:Boolean,
        ): NavDirections =
            NavigationRoutes.factory.openLoginWithCallback(onLoginBackTo,loginTrigger,allowRedirectionResult)

        fun openRegister(
        ): NavDirections =
            NavigationRoutes.factory.openRegister()

        fun openSupport(): NavDirections =
            NavigationRoutes.factory.openSupport()
    }
}

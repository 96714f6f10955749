package pl.velvirix.ui.feature.checkout.additional_services.addition_feature_details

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

/**
 * Global navigation actions reachable from this screen; each one delegates to [NavigationRoutes].
 */
class AdditionFeatureDetailsRoutes private constructor(){
    /**
     * The private constructor means this class is never instantiated, so every route is reached as
     * AdditionFeatureDetailsRoutes.openX(). Each function forwards its arguments to
     * NavigationRoutes.factory and returns that call's m_2 result unchanged, so the signatures
     * here have to be kept in step with NavigationRoutes.
     */
    companion object Factory {


        fun openStartScreen(): m_2 =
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
        ): m_2 =
            NavigationRoutes.factory.openSearchResults(query,groupId,requestingFragment,searchInputTransitionData)

        /**
         * Both parameters are Strings, and description is forwarded first and name second by
         * position.
         */
        fun openDescriptionDialog(
            description: String,
            name: String,
        ): m_2 =
            NavigationRoutes.factory.openDescriptionDialog(description,name)

        fun openProductFilter(
            initialRoute: FilterRoutes,
        ): m_2 =
            NavigationRoutes.factory.openProductFilter(initialRoute)

        fun openSendRecommendations(
            data: SendEmailRecommendationsData
        ): m_2 =
            NavigationRoutes.factory.openSendRecommendations(data)

        fun openMyAccount(): m_2 =
            NavigationRoutes.factory.openMyAccount()

        fun openOrderHistory(): m_2 =
            NavigationRoutes.factory.openOrderHistory()

        fun openCart(): m_2 =
            NavigationRoutes.factory.openCart()

        /**
         * Named arguments are used here, so if the parameter is renamed in NavigationRoutes this
         * line stops compiling instead of quietly binding the wrong value.
         */
        fun openShoppingList(shoppingListId: String): m_2 =
            NavigationRoutes.factory.openShoppingList(shoppingListId = shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 =
            NavigationRoutes.factory.openInstallmentDialog(initialRoute = initialRoute)

        fun openWishlist(): m_2 =
            NavigationRoutes.factory.openWishlist()

        /**
         * Arguments are forwarded by position. producerWarrantyLengthMonths is a count of months,
         * for example 24 for two years.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): m_2 =
            NavigationRoutes.factory.openInsuranceDetails(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 =
            NavigationRoutes.factory.openShoppingListsDialog(initialRoute = initialRoute)

        fun openSettings(): m_2 =
            NavigationRoutes.factory.openSettings()

        /**
         * Either payment option may be left out, in which case null is passed for it explicitly.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): m_2 =
            NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openHelp(): m_2 =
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
        ): m_2 =
            NavigationRoutes.factory.openLogin(redirectTo,loginTrigger,showBiometricPrompt)

        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): m_2 =
            NavigationRoutes.factory.openOrderTransfer(orderPrice,orderTransferTitle)

        fun openCategory(categoryId: String): m_2 =
            NavigationRoutes.factory.openCategory(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): m_2 =
            NavigationRoutes.factory.openMissingConsents(consentsData,logoutOnUnacceptedConsents,accountConnected)

        fun openWebPage(initParams: WebModelInitParams): m_2 =
            NavigationRoutes.factory.openWebPage(initParams)

        fun openNotifications(): m_2 =
            NavigationRoutes.factory.openNotifications()

        fun openAbout(): m_2 =
            NavigationRoutes.factory.openAbout()

        fun openNewsDetails(newsId: String): m_2 =
            NavigationRoutes.factory.openNewsDetails(newsId)

        fun openNewsDetailsByType(newsId: String, newsType: NewsType): m_2 =
            NavigationRoutes.factory.openNewsDetailsByType(newsId,newsType)

        /**
         * This is the widest of three news-details entry points. openNewsDetails takes only an id,
         * openNewsDetailsByType adds the type, and this one also adds a base URL.
         */
        fun openNewsDetailsWithUrl(newsId: String, newsType: NewsType,websiteBaseUrl:String): m_2 =
            NavigationRoutes.factory.openNewsDetailsWithUrl(newsId,newsType,websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl:String): m_2 =
            NavigationRoutes.factory.openNewsList(newsType,websiteBaseUrl)

        fun openPrivacy(): m_2 =
            NavigationRoutes.factory.openPrivacy()

        fun openTerms(): m_2 =
            NavigationRoutes.factory.openTerms()

        fun openContact(): m_2 =
            NavigationRoutes.factory.openContact()

        fun openBox(initialBoxId: Int): m_2 =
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
        ): m_2 =
            NavigationRoutes.factory.openDotpayRequest(orderId,dotpayPaymentStatus,dotpayRequestType,fromPayByLink,tPayCancelled)

        /**
         * orderId and orderNumber are both Strings forwarded by position, so passing one in place
         * of the other compiles without complaint.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): m_2 =
            NavigationRoutes.factory.openOrderDetails(orderId,orderNumber)

        fun openRegulations(): m_2 =
            NavigationRoutes.factory.openRegulations()

        fun openHomePage(): m_2 =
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
        ): m_2 =
            NavigationRoutes.factory.openDocument(url,title,fileName,showTabBar)

        fun openSearch(): m_2 =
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
        ): m_2 =
            NavigationRoutes.factory.openProductReview(productId,defaultRating,withCode,fromMyComments)

        /**
         * When listEventLocation is omitted it is forwarded as null.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): m_2 =
            NavigationRoutes.factory.openProductList(viewType,listEventLocation)

        /**
         * promotionCoupon may be null, but it is still a required argument.
         */
        fun openProductCoupon(productId: String, promotionCoupon: String?): m_2 =
            NavigationRoutes.factory.openProductCoupon(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): m_2 =
            NavigationRoutes.factory.openProductQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 =
            NavigationRoutes.factory.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): m_2 =
            NavigationRoutes.factory.openAskOrAnswer(viewType,productBasicData,questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): m_2 =
            NavigationRoutes.factory.openBlikPayment(orderId,initialRoute)

        /**
         * All three arguments are Strings passed by position, so their order must match the
         * NavigationRoutes signature exactly; the compiler cannot catch a swap.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): m_2 =
            NavigationRoutes.factory.openAvailability(productId,availabilityText,availabilityTooltip)

        fun openDeliveryInfo(): m_2 =
            NavigationRoutes.factory.openDeliveryInfo()

        fun openProduct(productId: String): m_2 =
            NavigationRoutes.factory.openProduct(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): m_2 =
            NavigationRoutes.factory.openBoxWarning(requestOrigin,requestTarget)

        fun openProductGallery(productId: String): m_2 =
            NavigationRoutes.factory.openProductGallery(productId)

        fun openCategories(screenContent: CategoriesScreenContent): m_2 =
            NavigationRoutes.factory.openCategories(screenContent)

        /**
         * commentId is nullable but has no default, so callers must state null on purpose. Only
         * isHotShot falls back to false.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): m_2 =
            NavigationRoutes.factory.openComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): m_2 =
            NavigationRoutes.factory.openPhoto(photoUrl)

        fun openFavourites(): m_2 =
            NavigationRoutes.factory.openFavourites()

        /**
         * productId and initialPhotoUrl are both Strings passed by position.
         */
        fun openPhotoGallery(productId: String, initialPhotoUrl: String): m_2 =
            NavigationRoutes.factory.openPhotoGallery(productId,initialPhotoUrl)

        fun openLoyaltyPoints(): m_2 =
            NavigationRoutes.factory.openLoyaltyPoints()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): m_2 =
            NavigationRoutes.factory.openProductCount(productData,requestingFragment)

        fun openOffers(): m_2 =
            NavigationRoutes.factory.openOffers()

        fun openProductOffers(productId: String): m_2 =
            NavigationRoutes.factory.openProductOffers(productId)

        fun openPromotions(): m_2 =
            NavigationRoutes.factory.openPromotions()

        fun openProductPrice(productId: String): m_2 =
            NavigationRoutes.factory.openProductPrice(productId)

        fun openStores(): m_2 =
            NavigationRoutes.factory.openStores()

        fun openProductStock(productId: String): m_2 =
            NavigationRoutes.factory.openProductStock(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): m_2 =
            NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

        fun openLogout(): m_2 =
            NavigationRoutes.factory.openLogout()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 =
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
        ): m_2 =
            NavigationRoutes.factory.openProductInBox(productId,isProductInBoxRolledItems,listEventLocation,campaignId,experienceId)

        fun openBrands(): m_2 =
            NavigationRoutes.factory.openBrands()

        fun openProductSummary(productId: String): m_2 =
            NavigationRoutes.factory.openProductSummary(productId)

        fun openSellers(): m_2 =
            NavigationRoutes.factory.openSellers()

        fun openProductShare(productId: String): m_2 =
            NavigationRoutes.factory.openProductShare(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): m_2 =
            NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): m_2 =
            NavigationRoutes.factory.openProductVariants(initialRouteData,requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 =
            NavigationRoutes.factory.openDepartmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType): m_2 =
            NavigationRoutes.factory.openProducts(viewType)

        /**
         * departmentName and openingHours are both Strings passed by position.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): m_2 =
            NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)

        fun openDepartments(): m_2 =
            NavigationRoutes.factory.openDepartments()

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): m_2 =
            NavigationRoutes.factory.openDotpayOptions(options,dotpayRequestTarget)

        fun openDotpayHistory(): m_2 =
            NavigationRoutes.factory.openDotpayHistory()

        fun openCompare(): m_2 =
            NavigationRoutes.factory.openCompare()

        fun openLoginWithCallback(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult:Boolean,
        ): m_2 =
            NavigationRoutes.factory.openLoginWithCallback(onLoginBackTo,loginTrigger,allowRedirectionResult)

        fun openRegister(
        ): m_2 =
            NavigationRoutes.factory.openRegister()

        fun openSupport(): m_2 =
            NavigationRoutes.factory.openSupport()
    }
}

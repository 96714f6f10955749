/*
 * Builds the Jetpack Navigation directions this screen can follow. Each function passes its
 * arguments to one NavigationRoutes function and returns the NavDirections it gets back. Nothing
 * is stored, so the functions can be called in any order. Several differently named functions end
 * in the same NavigationRoutes call, with targets such as the home page, product, wishlist,
 * promotions, stores, orders list and profile, so those names give the same directions. Default
 * argument values are declared here and always passed on explicitly, so callers get the defaults
 * written in this file rather than any set in NavigationRoutes.
 */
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


        /**
         * Calls NavigationRoutes.openHomePage with no arguments, the same as openHomePage,
         * openBrands and openSellers, so all four give equal directions.
         */
        fun openStartScreen(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * All four values are passed by position, so their order has to match
         * NavigationRoutes.search. searchInputTransitionData stays null unless the caller supplies
         * one.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections =
            NavigationRoutes.search(query,groupId,requestingFragment,searchInputTransitionData)

        /**
         * Both parameters are Strings passed by position, so swapping description and name here or
         * in NavigationRoutes would still compile but would show the wrong texts.
         */
        fun openDescriptionDialog(
            description: String,
            name: String,
        ): NavDirections =
            NavigationRoutes.descriptionDialog(description,name)

        fun openProductFilter(
            initialRoute: FilterRoutes,
        ): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun openSendRecommendations(
            data: SendEmailRecommendationsData
        ): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        /**
         * NavigationRoutes.profile is also what openLogout returns, so both functions give the
         * same directions.
         */
        fun openMyAccount(): NavDirections =
            NavigationRoutes.profile()

        /**
         * Shares NavigationRoutes.ordersList with openDotpayHistory.
         */
        fun openOrderHistory(): NavDirections =
            NavigationRoutes.ordersList()

        fun openCart(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * The named argument binds the value to shoppingListId by name, so it does not depend on
         * the parameter order in NavigationRoutes.shoppingList.
         */
        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId = shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute = initialRoute)

        /**
         * Gives the same call as openFavourites.
         */
        fun openWishlist(): NavDirections =
            NavigationRoutes.openWishlist()

        /**
         * producerWarrantyLengthMonths is a count of months passed on without any range check
         * here. For example, 24 is forwarded as 24.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            NavigationRoutes.insurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute = initialRoute)

        fun openSettings(): NavDirections =
            NavigationRoutes.settings()

        /**
         * Both optional values default to null and are forwarded explicitly, so
         * openDotpayPayment("A1") passes ("A1", null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openHelp(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * showBiometricPrompt defaults to true, so a two-argument call forwards true. A caller
         * must pass false to suppress the prompt.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt:Boolean = true,
        ): NavDirections =
            NavigationRoutes.login(redirectTo,loginTrigger,showBiometricPrompt)

        /**
         * orderPrice is a Float that is forwarded unrounded and unchecked.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice,orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        /**
         * The two Boolean flags sit next to each other and are passed by position, so a swap would
         * compile silently. Their order has to stay aligned with NavigationRoutes.missingConsents.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections =
            NavigationRoutes.missingConsents(consentsData,logoutOnUnacceptedConsents,accountConnected)

        /**
         * Takes a ready-made WebModelInitParams and calls webModel, whereas openDocument builds
         * from a URL and flags and calls webPage.
         */
        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        fun openAbout(): NavDirections =
            NavigationRoutes.openAbout()

        /**
         * This function and the next two each call a different overload of NavigationRoutes.news,
         * picked by their arguments: an id only, an id and a type, or an id, a type and a base
         * URL.
         */
        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        fun openNewsDetailsByType(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId,newsType)

        fun openNewsDetailsWithUrl(newsId: String, newsType: NewsType,websiteBaseUrl:String): NavDirections =
            NavigationRoutes.news(newsId,newsType,websiteBaseUrl)

        /**
         * This call has no id. Its arguments (NewsType, String) reverse the types of the (String,
         * NewsType) call above, so Kotlin resolves it to a separate news overload.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl:String): NavDirections =
            NavigationRoutes.news(newsType,websiteBaseUrl)

        fun openPrivacy(): NavDirections =
            NavigationRoutes.openPrivacyPolicy()

        /**
         * openTerms and openRegulations both call openTermsOfService and give the same directions.
         */
        fun openTerms(): NavDirections =
            NavigationRoutes.openTermsOfService()

        fun openContact(): NavDirections =
            NavigationRoutes.contact()

        /**
         * initialBoxId is passed to boxById unchanged.
         */
        fun openBox(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * Only orderId is required. With every default left in place, the call forwards (orderId,
         * null, null, false, false). The two trailing Booleans are passed by position, so their
         * order must match dotpayRequest.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink:Boolean = false,
            tPayCancelled:Boolean = false
        ): NavDirections =
            NavigationRoutes.dotpayRequest(orderId,dotpayPaymentStatus,dotpayRequestType,fromPayByLink,tPayCancelled)

        /**
         * orderId and orderNumber are both Strings passed by position, so the compiler cannot
         * catch them being swapped.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId,orderNumber)

        fun openRegulations(): NavDirections =
            NavigationRoutes.openTermsOfService()

        fun openHomePage(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * title and fileName default to null and showTabBar defaults to true, so openDocument(url)
         * forwards (url, null, null, true) to webPage.
         */
        fun openDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections =
            NavigationRoutes.webPage(url,title,fileName,showTabBar)

        fun openSearch(): NavDirections =
            NavigationRoutes.openSearch()

        /**
         * defaultRating defaults to 0 and both flags default to false, so openProductReview(id, 5)
         * forwards (id, 5, false, false). No range check is applied to the rating here.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections =
            NavigationRoutes.productEvaluation(productId,defaultRating,withCode,fromMyComments)

        /**
         * listEventLocation defaults to null and is passed explicitly. openProduct and the
         * functions that share its call give NavigationRoutes.product only a view type.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.product(viewType,listEventLocation)

        /**
         * promotionCoupon is nullable, has no default and is forwarded as given.
         */
        fun openProductCoupon(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * questionProductId is passed separately from productBasicData, and the four values keep
         * the positional order of productQuestion.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        /**
         * The three values are passed by position in the order view type, product data, question
         * product id.
         */
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.askOrAnswer(viewType,productBasicData,questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId,initialRoute)

        /**
         * All three values are Strings passed by position, so their order must match
         * productAvailability or the texts end up in the wrong places.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections =
            NavigationRoutes.productAvailability(productId,availabilityText,availabilityTooltip)

        fun openDeliveryInfo(): NavDirections =
            NavigationRoutes.openDeliveryInfo()

        /**
         * Wraps the id in ProductViewType.Product before calling NavigationRoutes.product.
         * openProductPrice, openProductSummary and openProductShare do exactly the same, so all
         * four give equal directions for the same id.
         */
        fun openProduct(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin,requestTarget)

        fun openProductGallery(productId: String): NavDirections =
            NavigationRoutes.openProductGallery(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable with no default, so callers pass null explicitly when there is
         * none. isHotShot defaults to false.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        /**
         * Gives the same call as openWishlist.
         */
        fun openFavourites(): NavDirections =
            NavigationRoutes.openWishlist()

        /**
         * Calls productPhoto, not openProductGallery, and passes the URL of the photo to show
         * first.
         */
        fun openPhotoGallery(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId,initialPhotoUrl)

        fun openLoyaltyPoints(): NavDirections =
            NavigationRoutes.openLoyaltyProgram()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections =
            NavigationRoutes.productCount(productData,requestingFragment)

        /**
         * openOffers and openPromotions both return NavigationRoutes.promotions().
         */
        fun openOffers(): NavDirections =
            NavigationRoutes.promotions()

        fun openProductOffers(productId: String): NavDirections =
            NavigationRoutes.openProductOffers(productId)

        fun openPromotions(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * Gives the same directions as openProduct for the same id.
         */
        fun openProductPrice(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Shares its call with openDepartments.
         */
        fun openStores(): NavDirections =
            NavigationRoutes.openStores()

        /**
         * Calls productAvailabilityInDepartments with only the id, whereas openAvailability adds
         * text and a tooltip and calls productAvailability.
         */
        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * Returns NavigationRoutes.profile(), the same directions as openMyAccount.
         */
        fun openLogout(): NavDirections =
            NavigationRoutes.profile()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * Five values are passed by position. The three nullable ones have no defaults, so callers
         * pass null for each one they lack. campaignId and experienceId are both String?, so a
         * swap between them would compile.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.productInBox(productId,isProductInBoxRolledItems,listEventLocation,campaignId,experienceId)

        /**
         * Returns home page directions, as openStartScreen does.
         */
        fun openBrands(): NavDirections =
            NavigationRoutes.openHomePage()

        fun openProductSummary(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Returns home page directions, as openStartScreen does.
         */
        fun openSellers(): NavDirections =
            NavigationRoutes.openHomePage()

        fun openProductShare(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Forwards the department id and the requesting fragment value unchanged, by position.
         */
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData,requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        /**
         * departmentName and openingHours are both Strings passed by position.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        /**
         * Gives the same call as openStores.
         */
        fun openDepartments(): NavDirections =
            NavigationRoutes.openStores()

        /**
         * Calls NavigationRoutes.dotpayTarget, which is separate from the dotpayPayment call used
         * by openDotpayPayment.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.dotpayTarget(options,dotpayRequestTarget)

        /**
         * Returns ordersList directions, the same as openOrderHistory.
         */
        fun openDotpayHistory(): NavDirections =
            NavigationRoutes.ordersList()

        fun openCompare(): NavDirections =
            NavigationRoutes.comparator()

        /**
         * Unlike openLogin, this takes an OnLoginBackTo and calls loginBack.
         * allowRedirectionResult has no default, so every caller must choose it.
         */
        fun openLoginWithCallback(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult:Boolean,
        ): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo,loginTrigger,allowRedirectionResult)

        fun openRegister(
        ): NavDirections =
            NavigationRoutes.openRegister()

        fun openSupport(): NavDirections =
            NavigationRoutes.openSupport()
    }
}

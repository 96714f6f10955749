package pl.velvirix.feature.profile.my_comments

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

// Navigation directions of the my comments screen, each delegating to the shared navigation routes
class MyCommentsRoutes private constructor() {

    /**
     * Members live here, so callers use the class name, e.g. MyCommentsRoutes.openCart(). Every
     * function reads NavigationRoutes.factory at call time, so whichever factory is assigned when
     * the call runs builds the directions.
     */
    companion object {

        fun openAbout(): NavDirections = NavigationRoutes.factory.openAbout()

        fun openAccount(): NavDirections = NavigationRoutes.factory.openAccount()

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections = NavigationRoutes.factory.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)

        /**
         * All three values are strings passed by position. The factory receives them in the order
         * product id, text, tooltip, so swapped arguments still compile.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections = NavigationRoutes.factory.openAvailability(productId, availabilityText, availabilityTooltip)

        fun openBack(): NavDirections = NavigationRoutes.factory.openBack()

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections = NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)

        fun openBox(
            initialBoxId: Int,
        ): NavDirections = NavigationRoutes.factory.openBox(initialBoxId)

        fun openBoxes(): NavDirections = NavigationRoutes.factory.openBoxes()

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

        fun openCart(): NavDirections = NavigationRoutes.factory.openCart()

        fun openCategories(
            screenContent: CategoriesScreenContent,
        ): NavDirections = NavigationRoutes.factory.openCategories(screenContent)

        fun openCategory(
            categoryId: String,
        ): NavDirections = NavigationRoutes.factory.openCategory(categoryId)

        /**
         * isHotShot defaults to false. commentId may be null and is forwarded as is.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = NavigationRoutes.factory.openComment(productId, commentId, isHotShot)

        fun openCompare(): NavDirections = NavigationRoutes.factory.openCompare()

        fun openContact(): NavDirections = NavigationRoutes.factory.openContact()


        fun openDeals(): NavDirections = NavigationRoutes.factory.openDeals()

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ): NavDirections = NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

        fun openDefaultDataHome(): NavDirections = NavigationRoutes.factory.openDefaultDataHome()

        fun openDeliveries(): NavDirections = NavigationRoutes.factory.openDeliveries()

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

        /**
         * The name comes first and the opening hours second. Both are strings, so swapped
         * arguments compile without complaint.
         */
        fun openDepartmentInfo(
            departmentName: String,
            openingHours: String,
        ): NavDirections = NavigationRoutes.factory.openDepartmentInfo(departmentName, openingHours)

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment,
        ): NavDirections = NavigationRoutes.factory.openDepartmentList(requestingFragment)

        /**
         * Forwards to showDescriptionDialog rather than an open* member. Description comes first
         * and name second, both plain strings, so a swap still compiles.
         */
        fun openDescriptionDialog(
            description: String,
            name: String,
        ): NavDirections = NavigationRoutes.factory.showDescriptionDialog(description, name)

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = NavigationRoutes.factory.openDotpayOptions(options, dotpayRequestTarget)

        /**
         * Payment options and status both default to null and are forwarded as null when omitted.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        /**
         * Arguments are forwarded by position. fromPayByLink and tPayCancelled are both Booleans
         * defaulting to false, so reordering either list swaps their meaning without a compile
         * error.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = NavigationRoutes.factory.openDotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled,
        )

        fun openFilter(
            initialRoute: FilterRoutes,
        ): NavDirections = NavigationRoutes.factory.openFilter(initialRoute)

        fun openHelp(): NavDirections = NavigationRoutes.factory.openHelp()

        fun openHome(): NavDirections = NavigationRoutes.factory.openHome()

        /**
         * producerWarrantyLengthMonths is a count of months, forwarded unchanged together with the
         * document link.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.factory.openInsurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute,
        ): NavDirections = NavigationRoutes.factory.openInstallmentDialog(initialRoute)

        /**
         * The biometric prompt is requested unless the caller passes false.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.factory.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin, so every
         * caller chooses it.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = NavigationRoutes.factory.openLoginBackTo(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openLogout(): NavDirections = NavigationRoutes.factory.openLogout()

        fun openMain(): NavDirections = NavigationRoutes.factory.openMain()

        fun openMenu(): NavDirections = NavigationRoutes.factory.openMenu()

        /**
         * logoutOnUnacceptedConsents and accountConnected are both Booleans forwarded by position.
         * Their order has to stay in step with the factory.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.factory.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openNewsByType(
            newsId: String,
            newsType: NewsType,
        ): NavDirections = NavigationRoutes.factory.openNewsByType(newsId, newsType)

        fun openNewsDetails(
            newsId: String,
        ): NavDirections = NavigationRoutes.factory.openNewsDetails(newsId)


        /**
         * Takes a news id as well as a type, while openNewsByTypeWithUrl below takes the type
         * alone.
         */
        fun openNewsWithUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.factory.openNewsWithUrl(newsId, newsType, websiteBaseUrl)

        fun openNewsByTypeWithUrl(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.factory.openNewsByTypeWithUrl(newsType, websiteBaseUrl)


        fun openNotifications(): NavDirections = NavigationRoutes.factory.openNotifications()

        /**
         * orderId and orderNumber are separate strings, and the factory gets the id first.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String,
        ): NavDirections = NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)

        fun openOrders(): NavDirections = NavigationRoutes.factory.openOrders()

        fun openPaymentHome(): NavDirections = NavigationRoutes.factory.openPaymentHome()

        fun openPhoto(
            photoUrl: String,
        ): NavDirections = NavigationRoutes.factory.openPhoto(photoUrl)

        fun openPrivacy(): NavDirections = NavigationRoutes.factory.openPrivacy()

        fun openProduct(
            productId: String,
        ): NavDirections = NavigationRoutes.factory.openProduct(productId)

        fun openProductAvailability(
            productId: String,
        ): NavDirections = NavigationRoutes.factory.openProductAvailability(productId)

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.factory.openProductCount(productData, requestingFragment)

        fun openProductDetails(
            productId: String,
        ): NavDirections = NavigationRoutes.factory.openProductDetails(productId)

        /**
         * listEventLocation, campaignId and experienceId are nullable and forwarded by position.
         * None has a default, so callers pass null explicitly when a value is absent.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = NavigationRoutes.factory.openProductInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId,
        )

        /**
         * listEventLocation defaults to null.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = NavigationRoutes.factory.openProductList(viewType, listEventLocation)

        fun openProductOffers(
            productId: String,
        ): NavDirections = NavigationRoutes.factory.openProductOffers(productId)

        /**
         * Both values are strings: the product id first, then the photo to show initially.
         */
        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections = NavigationRoutes.factory.openProductPhotos(productId, initialPhotoUrl)

        /**
         * promotionCoupon may be null and is forwarded as is.
         */
        fun openProductPromotion(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections = NavigationRoutes.factory.openProductPromotion(productId, promotionCoupon)

        /**
         * forHotShot has no default here, unlike isHotShot in openComment.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.factory.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openProductRating(
            productId: String,
        ): NavDirections = NavigationRoutes.factory.openProductRating(productId)

        /**
         * defaultRating defaults to 0, and withCode and fromMyComments to false. fromMyComments is
         * only true when the caller passes it.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.factory.openProductReview(productId, defaultRating, withCode, fromMyComments)

        fun openProducts(
            viewType: ProductsViewType,
        ): NavDirections = NavigationRoutes.factory.openProducts(viewType)

        fun openProductReviews(
            productId: String,
        ): NavDirections = NavigationRoutes.factory.openProductReviews(productId)

        fun openProductSpecs(
            productId: String,
        ): NavDirections = NavigationRoutes.factory.openProductSpecs(productId)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)

        fun openPromotions(): NavDirections = NavigationRoutes.factory.openPromotions()

        fun openProfile(): NavDirections = NavigationRoutes.factory.openProfile()


        fun openRatings(): NavDirections = NavigationRoutes.factory.openRatings()

        fun openReturns(): NavDirections = NavigationRoutes.factory.openReturns()

        fun openSearchHome(): NavDirections = NavigationRoutes.factory.openSearchHome()

        /**
         * query precedes groupId, both strings. searchInputTransitionData defaults to null.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.factory.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        fun openSendRecommendations(
            data: SendEmailRecommendationsData,
        ): NavDirections = NavigationRoutes.factory.openSendRecommendations(data)

        fun openSettings(): NavDirections = NavigationRoutes.factory.openSettings()

        fun openShoppingList(
            shoppingListId: String,
        ): NavDirections = NavigationRoutes.factory.openShoppingList(shoppingListId)

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ): NavDirections = NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

        fun openStart(): NavDirections = NavigationRoutes.factory.openStart()

        fun openSupport(): NavDirections = NavigationRoutes.factory.openSupport()

        fun openTerms(): NavDirections = NavigationRoutes.factory.openTerms()

        /**
         * orderPrice is a Float forwarded unchanged, and no rounding or formatting happens here.
         */
        fun openTransferPayment(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections = NavigationRoutes.factory.openTransferPayment(orderPrice, orderTransferTitle)

        fun openWebModel(
            initParams: WebModelInitParams,
        ): NavDirections = NavigationRoutes.factory.openWebModel(initParams)

        /**
         * Only url is required. title and fileName default to null, and the tab bar is shown
         * unless showTabBar is false.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.factory.openWebPage(url, title, fileName, showTabBar)

        fun openWishlist(): NavDirections = NavigationRoutes.factory.openWishlist()
    }
}

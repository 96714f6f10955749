/*
 * Turns each navigation action of the no-comments info screen into a NavDirections value, built by
 * one call to the app-wide NavigationRoutes. Nothing here navigates: a caller takes the returned
 * NavDirections and hands it to a NavController. No state is kept and calls can come in any order.
 * Most functions pass their parameters straight through, but several share a destination: twelve
 * return the home page directions, and four product actions build the same product directions.
 */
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
     * Holding every function in the companion object, behind a private constructor, lets callers
     * write NoCommentsInfoNavigationRoutes.openX() without ever creating an instance.
     */
    companion object {
        /**
         * Returns the same profile directions as openLoyaltyProgram, so both actions reach one
         * destination.
         */
        fun openAccount(): NavDirections = NavigationRoutes.profile()

        /**
         * searchInputTransitionData defaults to null, so callers that leave it out forward null to
         * NavigationRoutes.search.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Both parameters are String and the call is positional, so swapping description and name
         * at a call site would still compile; keep description first.
         */
        fun openTextDetails(description: String, name: String): NavDirections = NavigationRoutes.descriptionDialog(description, name)

        fun openFilter(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)

        fun sendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections = NavigationRoutes.emailRecommendations(data)

        /**
         * Shares its target with openContact; both return the contact directions.
         */
        fun openFeedback(): NavDirections = NavigationRoutes.contact()

        fun openHome(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * Builds the home page directions rather than a separate news list route, the same as
         * openHome, openHomeTab and openNewsTab.
         */
        fun openNewsList(): NavDirections = NavigationRoutes.openHomePage()

        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections = NavigationRoutes.installmentDialog(
            initialRoute
        )

        /**
         * openConsumerLoans returns these same payments directions.
         */
        fun openPaymentLink(): NavDirections = NavigationRoutes.openPayments()

        /**
         * producerWarrantyLengthMonths is a count of months, for example 24 for two years, and is
         * forwarded without conversion.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections = NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openDelivery(): NavDirections = NavigationRoutes.openDeliveryInfo()

        /**
         * Both payment fields default to null, so openDotpayPayment(orderId) alone forwards
         * (orderId, null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        /**
         * openVisualNavigation returns the same group directions.
         */
        fun openCategoryScreen(): NavDirections = NavigationRoutes.group()

        /**
         * Arguments are passed by name, so reordering login's parameters in NavigationRoutes would
         * not mix them up; showBiometricPrompt defaults to true, so leaving it out forwards true.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = NavigationRoutes.login(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt
        )

        /**
         * orderPrice is a Float handed over as is; no rounding or scaling happens here.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections = NavigationRoutes.orderTransfer(
            orderPrice,
            orderTransferTitle
        )

        fun openCategory(categoryId : String): NavDirections = NavigationRoutes.category(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebPage(initParams: WebModelInitParams) : NavDirections = NavigationRoutes.webModel(initParams)

        fun openHomeTab(): NavDirections = NavigationRoutes.openHomePage()

        fun openNewsTab(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * Uses the one-argument news overload; openNews and openNewsFromWebsite reach wider
         * overloads of the same name by adding newsType and websiteBaseUrl.
         */
        fun openNewsDetails(newsId: String): NavDirections = NavigationRoutes.news(newsId)

        fun openNews(newsId: String, newsType: NewsType): NavDirections = NavigationRoutes.news(newsId, newsType)

        fun openNewsFromWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * Calls the news overload that takes no id, chosen by its (NewsType, String) parameter
         * types.
         */
        fun openNewsOverview(
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.news(newsType, websiteBaseUrl)

        /**
         * Home page directions again, as with openMain, openForm and openGenericScreen.
         */
        fun openSplash(): NavDirections = NavigationRoutes.openHomePage()

        fun openVisualNavigation(): NavDirections = NavigationRoutes.group()

        fun openMain(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * initialBoxId is an Int, unlike the String ids used elsewhere, and reaches boxById
         * unchanged.
         */
        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

        /**
         * Everything after orderId has a default, so openDotpayRequest(orderId) forwards (orderId,
         * null, null, false, false); the two Boolean flags are positional and would compile
         * swapped, so keep their order.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections = NavigationRoutes.dotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled
        )

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections = NavigationRoutes.order(orderId, orderNumber)

        fun openForm(): NavDirections = NavigationRoutes.openHomePage()

        fun openApprovedHeaderConfiguration(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * title and fileName default to null and showTabBar to true; url, title and fileName are
         * all strings in a positional call, so their order must be kept.
         */
        fun openDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openMyCommentsDrawer(): NavDirections = NavigationRoutes.myComments()

        /**
         * With only productId given it forwards (productId, 0, false, false), so a rating of 0 is
         * what callers get when they name none.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null, the same value openProduct and its siblings pass
         * explicitly.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable and forwarded as received, null included.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections = NavigationRoutes.productCoupon(
            productId,
            promotionCoupon
        )

        /**
         * forHotShot has no default, so every caller must choose it.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections = NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openGenericScreen(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * Wraps productId in ProductViewType.Product and passes a null event location;
         * openProductStats, openProductShare and openProductSimilar build exactly the same
         * directions.
         */
        fun openProduct(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * openProductSpecial returns the same product specs directions.
         */
        fun openProductInfo(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections = NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable but has no default, so callers must pass it, null allowed;
         * isHotShot defaults to false.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

        /**
         * openVendureRegistration returns these same register directions.
         */
        fun openCreateAccount(): NavDirections = NavigationRoutes.openRegister()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections = NavigationRoutes.productPhoto(
            productId,
            initialPhotoUrl
        )

        fun openCart(): NavDirections = NavigationRoutes.openBasket()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

        fun openSettings(): NavDirections = NavigationRoutes.settings()

        fun openProductOffers(productId: String): NavDirections = NavigationRoutes.openProductOffers(productId)

        /**
         * Same payments directions as openPaymentLink.
         */
        fun openConsumerLoans(): NavDirections = NavigationRoutes.openPayments()

        fun openProductStats(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId), null)

        /**
         * openFavouriteDepartments returns the same stores directions.
         */
        fun openStore(): NavDirections = NavigationRoutes.openStores()

        fun openProductShare(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openDeliveries(): NavDirections = NavigationRoutes.ordersList()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections = NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * The only product action that goes through productInBox; its three nullable values have
         * no defaults, and campaignId and experienceId are both String? in a positional call, so
         * swapping them would still compile.
         */
        fun openProductFromList(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId : String?
        ): NavDirections = NavigationRoutes.productInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId
        )

        fun openContact(): NavDirections = NavigationRoutes.contact()

        fun openProductSimilar(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun openLoyaltyProgram(): NavDirections = NavigationRoutes.profile()

        fun openProductSpecial(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = NavigationRoutes.departmentList(
            requestingFragment
        )

        fun openProducts(viewType: ProductsViewType): NavDirections = NavigationRoutes.products(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        /**
         * Falls back to the home page directions, as does openEvdaLiaPhoneVerification.
         */
        fun openEvdaLia(): NavDirections = NavigationRoutes.openHomePage()

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openEvdaLiaPhoneVerification(): NavDirections = NavigationRoutes.openHomePage()

        fun openFavouriteDepartments(): NavDirections = NavigationRoutes.openStores()

        /**
         * allowRedirectionResult has no default, so each caller decides it; all three values are
         * forwarded in their declared order.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openVendureRegistration(): NavDirections = NavigationRoutes.openRegister()

        /**
         * Returns the home page directions, the same target as openApprovedHeaderConfiguration.
         */
        fun openApprovedHeaderDiff(): NavDirections = NavigationRoutes.openHomePage()
    }
}

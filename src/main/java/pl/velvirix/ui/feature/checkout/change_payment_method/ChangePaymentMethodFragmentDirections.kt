/*
 * Gathers the navigation targets reachable from this checkout screen as static factories that
 * return NavDirections. Nearly every factory forwards its arguments by name and unchanged to a
 * shared NavigationRoutes builder, so this class only picks the route and supplies defaults. The
 * one exception is toOpenSelectBank, which builds a private OpenSelectBankFragment direction whose
 * action id and argument bundle are defined here. Callers hand the returned NavDirections to a
 * NavController. No instance exists, nothing is cached, and no state is shared between calls.
 */
package pl.velvirix.ui.feature.checkout.change_payment_method

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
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
 * The private constructor stops instantiation. All access goes through the companion functions,
 * for example ChangePaymentMethodFragmentDirections.toCart().
 */
class ChangePaymentMethodFragmentDirections private constructor() {

    /**
     * Each factory builds a fresh NavDirections on every call. Two factories with identical
     * arguments yield directions that navigate to the same place, and none of them reads or
     * changes state here.
     */
    companion object {

        fun toMainScreen(): NavDirections = NavigationRoutes.openMainScreen()

        /**
         * searchInputTransitionData defaults to null, so a plain search call passes only query,
         * groupId and requestingFragment, and null reaches NavigationRoutes.search.
         */
        fun toSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.search(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData,
        )

        fun toDescriptionDialog(
            description: String,
            name: String,
        ): NavDirections = NavigationRoutes.descriptionDialog(
            description = description,
            name = name,
        )

        fun toFilter(
            initialRoute: FilterRoutes,
        ): NavDirections = NavigationRoutes.filter(
            initialRoute = initialRoute,
        )

        /**
         * This is the only factory not routed through NavigationRoutes; it builds
         * OpenSelectBankFragment locally. With the default, toOpenSelectBank() yields a bundle
         * holding isChangingPaymentMethod=false. toOpenSelectBank(true) yields the same action id
         * with the flag set to true.
         */
        fun toOpenSelectBank(
            isChangingPaymentMethod: Boolean = false,
        ): NavDirections = OpenSelectBankFragment(
            isChangingPaymentMethod = isChangingPaymentMethod,
        )

        /**
         * toCart and toBasket both call NavigationRoutes.openBasket(), so either name produces the
         * same direction.
         */
        fun toCart(): NavDirections = NavigationRoutes.openBasket()

        fun toCheckoutSummary(): NavDirections = NavigationRoutes.openCheckout()

        fun toSendEmailRecommendations(
            data: SendEmailRecommendationsData,
        ): NavDirections = NavigationRoutes.emailRecommendations(
            data = data,
        )

        fun toInstallmentDialog(
            initialRoute: InstallmentDialogRoute,
        ): NavDirections = NavigationRoutes.installmentDialog(
            initialRoute = initialRoute,
        )

        fun toAddresses(): NavDirections = NavigationRoutes.openAddressList()

        fun toInsuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.insurance(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths,
        )

        fun toShoppingListDetails(
            shoppingListId: String,
        ): NavDirections = NavigationRoutes.shoppingList(
            shoppingListId = shoppingListId,
        )

        fun toHomeScreen(): NavDirections = NavigationRoutes.openHomePage()

        fun toPaymentMethods(): NavDirections = NavigationRoutes.openPayments()

        /**
         * toInbox and toNotifications both resolve to NavigationRoutes.notifications().
         */
        fun toInbox(): NavDirections = NavigationRoutes.notifications()

        fun toShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ): NavDirections = NavigationRoutes.shoppingListsDialog(
            initialRoute = initialRoute,
        )

        /**
         * showBiometricPrompt defaults to true, unlike the other boolean parameters in this class,
         * which default to false. A caller that must suppress the prompt has to pass false
         * explicitly.
         */
        fun toLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.login(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            showBiometricPrompt = showBiometricPrompt,
        )

        /**
         * Both optional payment arguments default to null and are forwarded as null. Only orderId
         * is required.
         */
        fun toDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.dotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus,
        )

        fun toMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.missingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected,
        )

        /**
         * orderPrice is passed through as a Float with no rounding or formatting here. Any display
         * conversion happens in the target route.
         */
        fun toOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections = NavigationRoutes.orderTransfer(
            orderPrice = orderPrice,
            orderTransferTitle = orderTransferTitle,
        )

        fun toMyAccount(): NavDirections = NavigationRoutes.profile()

        /**
         * categoryId is forwarded as given, and no empty-string check happens at this level.
         */
        fun toCategory(
            categoryId: String,
        ): NavDirections = NavigationRoutes.category(
            categoryId = categoryId,
        )

        fun toNotifications(): NavDirections = NavigationRoutes.notifications()

        fun toWebView(
            initParams: WebModelInitParams,
        ): NavDirections = NavigationRoutes.webModel(
            initParams = initParams,
        )

        /**
         * The four news factories share NavigationRoutes.news and differ only in which named
         * arguments they pass. Every omitted parameter takes that builder's own default. This one
         * supplies only newsId.
         */
        fun toNews(
            newsId: String,
        ): NavDirections = NavigationRoutes.news(
            newsId = newsId,
        )

        fun toNewsDetails(
            newsId: String,
            newsType: NewsType,
        ): NavDirections = NavigationRoutes.news(
            newsId = newsId,
            newsType = newsType,
        )

        fun toNewsWebDetails(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.news(
            newsId = newsId,
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl,
        )

        /**
         * toNewsList passes a type and base URL but no newsId, leaving the id to the builder's
         * default.
         */
        fun toNewsList(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.news(
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl,
        )

        fun toSettings(): NavDirections = NavigationRoutes.settings()

        /**
         * toFavorites and toWishlist both call NavigationRoutes.openWishlist() and produce the
         * same direction.
         */
        fun toFavorites(): NavDirections = NavigationRoutes.openWishlist()

        fun toWishlist(): NavDirections = NavigationRoutes.openWishlist()

        fun toBox(
            initialBoxId: Int,
        ): NavDirections = NavigationRoutes.boxById(
            initialBoxId = initialBoxId,
        )

        fun toDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = NavigationRoutes.dotpayRequest(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled,
        )

        fun toOrderConfirmation(
            orderId: String,
            orderNumber: String,
        ): NavDirections = NavigationRoutes.order(
            orderId = orderId,
            orderNumber = orderNumber,
        )

        fun toOrders(): NavDirections = NavigationRoutes.ordersList()

        fun toSearchScreen(): NavDirections = NavigationRoutes.openSearch()

        fun toDocumentViewer(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.webPage(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar,
        )

        fun toBasket(): NavDirections = NavigationRoutes.openBasket()

        /**
         * defaultRating defaults to 0 and is forwarded without a range check. Both booleans
         * default to false.
         */
        fun toProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.productEvaluation(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments,
        )

        /**
         * listEventLocation is optional and forwarded as null when omitted.
         */
        fun toProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = NavigationRoutes.product(
            viewType = viewType,
            listEventLocation = listEventLocation,
        )

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun toProductPromotion(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections = NavigationRoutes.productCoupon(
            productId = productId,
            promotionCoupon = promotionCoupon,
        )

        fun toAskQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.productQuestion(
            productBasicData = productBasicData,
            questionData = questionData,
            questionProductId = questionProductId,
            forHotShot = forHotShot,
        )

        fun toAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections = NavigationRoutes.additionalServices(
            initialRoute = initialRoute,
        )

        fun toAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = NavigationRoutes.askOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId,
        )

        fun toBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections = NavigationRoutes.blikPayment(
            orderId = orderId,
            initialRoute = initialRoute,
        )

        fun toProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections = NavigationRoutes.productAvailability(
            productId = productId,
            availabilityText = availabilityText,
            availabilityTooltip = availabilityTooltip,
        )

        fun toHelp(): NavDirections = NavigationRoutes.openHelp()

        /**
         * The raw id is wrapped in ProductViewType.Product and passed positionally to
         * NavigationRoutes.product, leaving listEventLocation to that builder's default.
         */
        fun toProductOverview(
            productId: String,
        ): NavDirections = NavigationRoutes.product(
            ProductViewType.Product(productId),
        )

        fun toBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = NavigationRoutes.boxWarning(
            requestOrigin = requestOrigin,
            requestTarget = requestTarget,
        )

        fun toProductSpecs(
            productId: String,
        ): NavDirections = NavigationRoutes.openProductSpecs(
            productId = productId,
        )

        fun toCategories(
            screenContent: CategoriesScreenContent,
        ): NavDirections = NavigationRoutes.categories(
            screenContent = screenContent,
        )

        /**
         * commentId is nullable with no default and must be given, even as null. isHotShot
         * defaults to false.
         */
        fun toComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = NavigationRoutes.comments(
            productId = productId,
            commentId = commentId,
            isHotShot = isHotShot,
        )

        fun toPhoto(
            photoUrl: String,
        ): NavDirections = NavigationRoutes.photo(
            photoUrl = photoUrl,
        )

        fun toProfile(): NavDirections = NavigationRoutes.profile()

        /**
         * Both the product id and the starting photo URL are required; neither has a default.
         */
        fun toProductPhotos(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections = NavigationRoutes.productPhoto(
            productId = productId,
            initialPhotoUrl = initialPhotoUrl,
        )

        fun toLogout(): NavDirections = NavigationRoutes.profile()

        /**
         * requestingFragment is forwarded so the opened screen knows which caller to return to.
         * Both arguments are required.
         */
        fun toProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.productCount(
            productData = productData,
            requestingFragment = requestingFragment,
        )

        fun toRegistration(): NavDirections = NavigationRoutes.openRegister()

        /**
         * toProductReviews and toProductOpinions both call NavigationRoutes.openProductReviews
         * with the same productId.
         */
        fun toProductReviews(
            productId: String,
        ): NavDirections = NavigationRoutes.openProductReviews(
            productId = productId,
        )

        fun toOffers(): NavDirections = NavigationRoutes.promotions()

        fun toProductQuestions(
            productId: String,
        ): NavDirections = NavigationRoutes.product(
            ProductViewType.Product(productId),
        )

        fun toHistory(): NavDirections = NavigationRoutes.ordersList()

        fun toProductOpinions(
            productId: String,
        ): NavDirections = NavigationRoutes.openProductReviews(
            productId = productId,
        )

        /**
         * requestingFragment is forwarded unchanged alongside the data type, and both are
         * required.
         */
        fun toDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = NavigationRoutes.defaultData(
            defaultDataType = defaultDataType,
            requestingFragment = requestingFragment,
        )

        fun toTerms(): NavDirections = NavigationRoutes.openTermsOfService()

        fun toDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ): NavDirections = NavigationRoutes.defaultDataRoute(
            initialRoute = initialRoute,
        )

        /**
         * All five parameters are required, including the three nullable ones, so callers must
         * pass null explicitly. The route used is NavigationRoutes.productInBox.
         */
        fun toProductDetails(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = NavigationRoutes.productInBox(
            productId = productId,
            isProductInBoxRolledItems = isProductInBoxRolledItems,
            listEventLocation = listEventLocation,
            campaignId = campaignId,
            experienceId = experienceId,
        )

        fun toPrivacy(): NavDirections = NavigationRoutes.openPrivacyPolicy()

        fun toProductGallery(
            productId: String,
        ): NavDirections = NavigationRoutes.openProductGallery(
            productId = productId,
        )

        fun toFaq(): NavDirections = NavigationRoutes.openHelp()

        /**
         * This uses the same ProductViewType.Product wrapping as toProductOverview, so for a given
         * productId both return equivalent directions.
         */
        fun toProductShare(
            productId: String,
        ): NavDirections = NavigationRoutes.product(
            ProductViewType.Product(productId),
        )

        fun toDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment,
        )

        /**
         * initialRouteData is the nested ProductVariantsRoutes.ProductVariants.Data type and is
         * forwarded as is with the requesting fragment.
         */
        fun toProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.productVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment,
        )

        fun toDepartmentList(
            requestingFragment: DepartmentListRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentList(
            requestingFragment = requestingFragment,
        )

        fun toProductsByView(
            viewType: ProductsViewType,
        ): NavDirections = NavigationRoutes.products(
            viewType = viewType,
        )

        /**
         * The opening hours arrive as a single preformatted String and are passed through
         * untouched.
         */
        fun toDepartmentHours(
            departmentName: String,
            openingHours: String,
        ): NavDirections = NavigationRoutes.departmentHours(
            departmentName = departmentName,
            openingHours = openingHours,
        )

        fun toStores(): NavDirections = NavigationRoutes.openStores()

        /**
         * The options and the request target are forwarded to NavigationRoutes.dotpayTarget, and
         * neither is nullable.
         */
        fun toDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = NavigationRoutes.dotpayTarget(
            options = options,
            dotpayRequestTarget = dotpayRequestTarget,
        )

        fun toContact(): NavDirections = NavigationRoutes.contact()

        fun toReturns(): NavDirections = NavigationRoutes.contact()

        /**
         * Unlike toLogin, this takes an OnLoginBackTo destination and an allowRedirectionResult
         * flag, and passes no biometric setting. Every argument is required.
         */
        fun toLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = NavigationRoutes.loginBack(
            onLoginBackTo = onLoginBackTo,
            loginTrigger = loginTrigger,
            allowRedirectionResult = allowRedirectionResult,
        )

        fun toTracking(): NavDirections = NavigationRoutes.ordersList()

        /**
         * This takes no arguments and delegates to NavigationRoutes.openDeliveryInfo().
         */
        fun toDeliveryOptions(): NavDirections = NavigationRoutes.openDeliveryInfo()
    }

    /**
     * As a data class, two instances with the same flag are equal. Because the class is private,
     * toOpenSelectBank is the only way to obtain one.
     */
    private data class OpenSelectBankFragment(
        val isChangingPaymentMethod: Boolean = false,
    ) : NavDirections {

        /**
         * The action id must exist in the navigation graph of the current destination. Otherwise
         * NavController.navigate rejects the direction with an IllegalArgumentException.
         */
        override val actionId: Int = R.id.openSelectBankFragment

        /**
         * The getter builds a new Bundle on every read, so changing the returned bundle does not
         * affect later reads. The key "isChangingPaymentMethod" must match what the receiving
         * screen reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isChangingPaymentMethod", isChangingPaymentMethod)
            }
    }
}

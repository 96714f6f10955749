package pl.velvirix.ui.feature.scanner

import navigation.NavDirections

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
 * Holder of route factories only; the private constructor blocks instances, so members are reached
 * through the companion. Every function hands its arguments, unchanged and in the same order, to
 * the NavigationRoutes function of the same name and returns that NavDirections; nothing is
 * checked or added here.
 */
class ScannerRoutes private constructor(){
    companion object {
        fun openMainScreen(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * query and groupId are both Strings forwarded by position; a reorder of either signature
         * would still compile, so keep the order in step. searchInputTransitionData is null unless
         * given.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.openSearchResults(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )

        /**
         * Two Strings passed by position; description comes first and name second.
         */
        fun openDescription(description: String, name: String): NavDirections =
            NavigationRoutes.openDescription(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.openProductFilter(initialRoute)

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.openSendEmailRecommendations(data)

        fun openCart(): NavDirections =
            NavigationRoutes.openCart()

        fun openCategories(): NavDirections =
            NavigationRoutes.openCategories()

        fun openAccount(): NavDirections =
            NavigationRoutes.openAccount()

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.openInstallmentDialog(initialRoute)

        fun openWishlist(): NavDirections =
            NavigationRoutes.openWishlist()

        /**
         * The warranty length is counted in months and, like documentLink, is passed on without
         * validation.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            NavigationRoutes.openInsuranceDetails(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.openShoppingListsDialog(initialRoute)

        fun openOrders(): NavDirections =
            NavigationRoutes.openOrders()

        /**
         * Both payment arguments default to null here and are forwarded explicitly, so only
         * orderId is required from callers.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openNotifications(): NavDirections =
            NavigationRoutes.openNotifications()

        /**
         * showBiometricPrompt defaults to true and is always passed on explicitly, so callers that
         * omit it request the prompt and a default declared by NavigationRoutes never applies on
         * this path.
         */
        fun openLoginScreen(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.openLoginScreen(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice stays a Float and is forwarded without rounding.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.openTransferPayment(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.openCategory(categoryId)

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

        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.openWebPage(initParams)

        fun openSettings(): NavDirections =
            NavigationRoutes.openSettings()

        fun openNewsList(): NavDirections =
            NavigationRoutes.openNewsList()

        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.openNewsDetails(newsId)

        fun openNewsDetailsByType(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.openNewsDetailsByType(newsId, newsType)

        /**
         * newsId and websiteBaseUrl are both Strings; keep them in this order.
         */
        fun openNewsWebDetails(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.openNewsWebDetails(newsId, newsType, websiteBaseUrl)

        fun openNewsWebUrl(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.openNewsWebUrl(newsType, websiteBaseUrl)

        fun openBrowser(): NavDirections =
            NavigationRoutes.openBrowser()

        fun openPromotions(): NavDirections =
            NavigationRoutes.openPromotions()

        fun openContact(): NavDirections =
            NavigationRoutes.openContact()

        /**
         * initialBoxId is forwarded as is; no range check happens here.
         */
        fun openBoxes(initialBoxId: Int): NavDirections =
            NavigationRoutes.openBoxes(initialBoxId)

        /**
         * Every optional argument is filled here and forwarded explicitly: both flags are false
         * and the status and request type are null unless the caller sets them.
         */
        fun openDotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.openDotpayResult(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )

        /**
         * orderId and orderNumber are both Strings passed by position, first the id and then the
         * number.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.openOrderDetails(orderId, orderNumber)

        fun openTerms(): NavDirections =
            NavigationRoutes.openTerms()

        fun openPrivacy(): NavDirections =
            NavigationRoutes.openPrivacy()

        /**
         * With only a url given, title and fileName are null and showTabBar is true.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.openWebView(
                url,
                title,
                fileName,
                showTabBar
            )

        fun openFaq(): NavDirections =
            NavigationRoutes.openFaq()

        /**
         * defaultRating is 0 when omitted and is forwarded without any range check; both flags
         * default to false.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.openProductRating(
                productId,
                defaultRating,
                withCode,
                fromMyComments
            )

        /**
         * listEventLocation is null when omitted.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            NavigationRoutes.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must state null when there is
         * no coupon.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.openProductPromotion(productId, promotionCoupon)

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

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.openBlikPayment(orderId, initialRoute)

        /**
         * All three arguments are Strings forwarded by position; keep their order matching
         * NavigationRoutes or the text and tooltip would be exchanged without a compile error.
         */
        fun openAvailabilityInfo(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.openAvailabilityInfo(productId, availabilityText, availabilityTooltip)

        fun openHelp(): NavDirections =
            NavigationRoutes.openHelp()

        fun openProductReviews(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openCategoriesList(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.openCategoriesList(screenContent)

        /**
         * commentId is nullable with no default; isHotShot is false unless set.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.openComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.openPhoto(photoUrl)

        fun openAbout(): NavDirections =
            NavigationRoutes.openAbout()

        /**
         * productId comes before initialPhotoUrl; both are Strings and go by position.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.openProductPhotos(productId, initialPhotoUrl)

        fun openGallery(): NavDirections =
            NavigationRoutes.openGallery()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.openProductCount(productData, requestingFragment)

        fun openSupport(): NavDirections =
            NavigationRoutes.openSupport()

        fun openProductAvailability(productId: String): NavDirections =
            NavigationRoutes.openProductAvailability(productId)

        fun openReturns(): NavDirections =
            NavigationRoutes.openReturns()

        fun openProductDelivery(productId: String): NavDirections =
            NavigationRoutes.openProductDelivery(productId)

        fun openGuarantee(): NavDirections =
            NavigationRoutes.openGuarantee()

        fun openProductInsurance(productId: String): NavDirections =
            NavigationRoutes.openProductInsurance(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openLegalNotice(): NavDirections =
            NavigationRoutes.openLegalNotice()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.openDefaultDataDialog(initialRoute)

        /**
         * campaignId and experienceId are both String? and go by position, so swapping them
         * compiles silently. None of the nullable arguments has a default, so callers must pass
         * null explicitly.
         */
        fun openProductBoxRolled(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.openProductBoxRolled(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        fun openRegulations(): NavDirections =
            NavigationRoutes.openRegulations()

        fun openProductCompare(productId: String): NavDirections =
            NavigationRoutes.openProductCompare(productId)

        fun openDeliveryInfo(): NavDirections =
            NavigationRoutes.openDeliveryInfo()

        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.openProductStock(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections =
            NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.openDepartmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.openProducts(viewType)

        /**
         * Both arguments are Strings; the name comes first and the opening hours second.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.openDepartmentHours(departmentName, openingHours)

        fun openStores(): NavDirections =
            NavigationRoutes.openStores()

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.openDotpayOptions(options, dotpayRequestTarget)

        fun openQrScanner(): NavDirections =
            NavigationRoutes.openQrScanner()

        fun openCheckoutSummary(): NavDirections =
            NavigationRoutes.openCheckoutSummary()

        /**
         * allowRedirectionResult has no default, so each caller must choose it.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openOffers(): NavDirections =
            NavigationRoutes.openOffers()

        fun openWarranty(): NavDirections =
            NavigationRoutes.openWarranty()
    }
}

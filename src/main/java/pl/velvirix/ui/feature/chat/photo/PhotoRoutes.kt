package pl.velvirix.ui.feature.chat.photo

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

class PhotoRoutes private constructor() {

    // Delegates every navigation action to the app-wide routes.
    companion object Routes {
        /**
         * Each function has an expression body, so its return type is inferred from the matching
         * NavigationRoutes call and changes whenever that type does.
         */
        fun openStartScreen() = NavigationRoutes.openStartScreen()

        /**
         * Defaults declared here are always passed on explicitly, so callers of this object never
         * get a default that NavigationRoutes itself declares. A caller that omits
         * searchInputTransitionData sends null.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) = NavigationRoutes.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        fun openDescription(description: String, name: String) = NavigationRoutes.openDescription(description, name)

        fun openProductFilter(initialRoute: FilterRoutes) = NavigationRoutes.openProductFilter(initialRoute)

        fun openEmailRecommendations(data: SendEmailRecommendationsData) = NavigationRoutes.openEmailRecommendations(data)

        fun openSettings() = NavigationRoutes.openSettings()

        fun openMainMenu() = NavigationRoutes.openMainMenu()

        fun openCart() = NavigationRoutes.openCart()

        fun openShoppingList(shoppingListId: String) = NavigationRoutes.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) = NavigationRoutes.openInstallmentDialog(initialRoute)

        fun openOrders() = NavigationRoutes.openOrders()

        /**
         * producerWarrantyLengthMonths is forwarded unchanged, with no range check at this point.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ) = NavigationRoutes.openInsurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) = NavigationRoutes.openShoppingListsDialog(initialRoute)

        fun openFavorites() = NavigationRoutes.openFavorites()

        /**
         * orderId is required. Both payment arguments default to null and are forwarded as null
         * when omitted.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ) = NavigationRoutes.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openOrderHistory() = NavigationRoutes.openOrderHistory()

        /**
         * If showBiometricPrompt is omitted, true is sent, so callers must pass false to opt out.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ) = NavigationRoutes.openLoginRedirect(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is forwarded as the same Float, with no rounding or formatting at this point.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String) = NavigationRoutes.openOrderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String) = NavigationRoutes.openCategory(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ) = NavigationRoutes.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebPage(initParams: WebModelInitParams) = NavigationRoutes.openWebPage(initParams)

        fun openNotifications() = NavigationRoutes.openNotifications()

        fun openAccount() = NavigationRoutes.openAccount()

        fun openNewsDetails(newsId: String) = NavigationRoutes.openNewsDetails(newsId)

        fun openNews(newsId: String, newsType: NewsType) = NavigationRoutes.openNews(newsId, newsType)

        fun openNewsWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.openNewsWebsite(newsId, newsType, websiteBaseUrl)

        fun openNewsWebsiteBy(newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.openNewsWebsiteBy(newsType, websiteBaseUrl)

        fun openBasket() = NavigationRoutes.openBasket()

        fun openDeliveryInfo() = NavigationRoutes.openDeliveryInfo()

        fun openStores() = NavigationRoutes.openStores()

        fun openBox(initialBoxId: Int) = NavigationRoutes.openBox(initialBoxId)

        /**
         * An omitted status and request type reach NavigationRoutes as null, and both flags as
         * false, whatever defaults the target declares.
         */
        fun openDotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) = NavigationRoutes.openDotpayResult(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * Arguments are forwarded by position. orderId and orderNumber are both String, so if
         * NavigationRoutes swapped its parameters this line would still compile and pass the
         * values the wrong way round. The same holds for every route here that forwards several
         * Strings in a row.
         */
        fun openOrderDetails(orderId: String, orderNumber: String) = NavigationRoutes.openOrderDetails(orderId, orderNumber)

        fun openWishlist() = NavigationRoutes.openWishlist()

        fun openCompare() = NavigationRoutes.openCompare()

        /**
         * With only url given, title and fileName are sent as null and showTabBar as true.
         */
        fun openWebFile(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ) = NavigationRoutes.openWebFile(url, title, fileName, showTabBar)

        fun openTerms() = NavigationRoutes.openTerms()

        /**
         * A call that gives only productId sends defaultRating 0 and both flags as false.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ) = NavigationRoutes.openProductReview(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation is sent as null when the caller leaves it out.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            NavigationRoutes.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so every call site states it, passing
         * null explicitly when it has none.
         */
        fun openPromotion(productId: String, promotionCoupon: String?) = NavigationRoutes.openPromotion(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = NavigationRoutes.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) = NavigationRoutes.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String) =
            NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) = NavigationRoutes.openBlikPayment(orderId, initialRoute)

        /**
         * Three String arguments in a row: a change in their order on the NavigationRoutes side
         * still compiles, so keep the order here identical.
         */
        fun openAvailability(productId: String, availabilityText: String, availabilityTooltip: String) =
            NavigationRoutes.openAvailability(productId, availabilityText, availabilityTooltip)

        fun openSupport() = NavigationRoutes.openSupport()

        fun openProductDetails(productId: String) = NavigationRoutes.openProductDetails(productId)

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) =
            NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String) = NavigationRoutes.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent) = NavigationRoutes.openCategories(screenContent)

        /**
         * commentId must be written at each call even when it is null. Only isHotShot may be left
         * out, and it is then sent as false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false) =
            NavigationRoutes.openComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) = NavigationRoutes.openPhoto(photoUrl)

        fun openCheckout() = NavigationRoutes.openCheckout()

        fun openProductPhotos(productId: String, initialPhotoUrl: String) = NavigationRoutes.openProductPhotos(productId, initialPhotoUrl)

        fun openHelp() = NavigationRoutes.openHelp()

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) =
            NavigationRoutes.openProductCount(productData, requestingFragment)

        fun openOnboarding() = NavigationRoutes.openOnboarding()

        fun openProductOffers(productId: String) = NavigationRoutes.openProductOffers(productId)

        fun openRegulations() = NavigationRoutes.openRegulations()

        fun openProductStock(productId: String) = NavigationRoutes.openProductStock(productId)

        fun openPrivacy() = NavigationRoutes.openPrivacy()

        fun openProductPrice(productId: String) = NavigationRoutes.openProductPrice(productId)

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) =
            NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)

        fun openRecent() = NavigationRoutes.openRecent()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) = NavigationRoutes.openDefaultDataDialog(initialRoute)

        /**
         * The last three parameters are nullable yet have no defaults, so each call site passes
         * them, null included.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ) = NavigationRoutes.openProductInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openRewards() = NavigationRoutes.openRewards()

        fun openProductShare(productId: String) = NavigationRoutes.openProductShare(productId)

        fun openTutorial() = NavigationRoutes.openTutorial()

        fun openProductReviews(productId: String) = NavigationRoutes.openProductReviews(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ) = NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) = NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.openDepartmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType) = NavigationRoutes.openProducts(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String) =
            NavigationRoutes.openDepartmentHours(departmentName, openingHours)

        fun openRecommendations() = NavigationRoutes.openRecommendations()

        fun openDotpayRequest(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
            NavigationRoutes.openDotpayRequest(options, dotpayRequestTarget)

        fun openPaymentMethods() = NavigationRoutes.openPaymentMethods()

        fun openEvdaLia() = NavigationRoutes.openEvdaLia()

        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean) =
            NavigationRoutes.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openContact() = NavigationRoutes.openContact()

        fun openLegalInfo() = NavigationRoutes.openLegalInfo()
    }
}

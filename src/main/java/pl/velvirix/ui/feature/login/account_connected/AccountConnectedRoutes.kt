package pl.velvirix.ui.feature.login.account_connected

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

// Every route delegates to the shared navigation routes.
internal class AccountConnectedRoutes private constructor() {
    /**
     * The private constructor leaves these companion functions as the only entry point.
     * NavigationRoutes.factory is read on every call, not cached, so each route goes to whichever
     * factory is set at that moment. Arguments are passed by position, so the parameter order here
     * must match the factory's.
     */
    companion object {
        fun openHome() = NavigationRoutes.factory.openHome()
        /**
         * Defaults declared here are forwarded explicitly, so any default the factory declares for
         * the same parameter is never used. This holds for every defaulted parameter in this
         * class. Changing a default here changes behaviour for every caller that omits it.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) = NavigationRoutes.factory.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * description and name are both Strings, so swapping them at a call site still compiles
         * and shows the wrong text.
         */
        fun openDescriptionDialog(description: String, name: String) =
            NavigationRoutes.factory.openDescriptionDialog(description, name)

        fun openFilter(initialRoute: FilterRoutes) = NavigationRoutes.factory.openFilter(initialRoute)
        fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData,
        ) = NavigationRoutes.factory.openSendEmailRecommendations(data)

        fun openWishlist() = NavigationRoutes.factory.openWishlist()
        fun openSupport() = NavigationRoutes.factory.openSupport()
        fun openAccount() = NavigationRoutes.factory.openAccount()
        fun openShoppingList(shoppingListId: String) =
            NavigationRoutes.factory.openShoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.factory.openInstallmentDialog(initialRoute)

        fun openOrders() = NavigationRoutes.factory.openOrders()
        /**
         * producerWarrantyLengthMonths counts months, for example 24 for a two-year warranty. It
         * is forwarded unchanged.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ) = NavigationRoutes.factory.openInsurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

        fun openSettings() = NavigationRoutes.factory.openSettings()
        /**
         * Only orderId is required. An omitted Dotpay option or status is forwarded as null.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ) = NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openNotifications() = NavigationRoutes.factory.openNotifications()
        /**
         * showBiometricPrompt is true unless the caller opts out, so openLogin(redirectTo,
         * trigger) requests the prompt.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true) =
            NavigationRoutes.factory.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ) = NavigationRoutes.factory.openOrderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String) = NavigationRoutes.factory.openCategory(categoryId)
        /**
         * There are two Booleans in a row, so name them at call sites. (data, true, false) and
         * (data, false, true) both compile but mean different things.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ) = NavigationRoutes.factory.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebModel(initParams: WebModelInitParams) = NavigationRoutes.factory.openWebModel(initParams)
        fun openAbout() = NavigationRoutes.factory.openAbout()
        fun openContact() = NavigationRoutes.factory.openContact()
        fun openNews(newsId: String) = NavigationRoutes.factory.openNews(newsId)
        fun openNewsItem(newsId: String, newsType: NewsType) =
            NavigationRoutes.factory.openNewsItem(newsId, newsType)

        /**
         * Three Strings follow newsId, newsType and websiteBaseUrl in fixed order.
         */
        fun openNewsWeb(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.factory.openNewsWeb(newsId, newsType, websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.factory.openNewsList(newsType, websiteBaseUrl)

        fun openHelp() = NavigationRoutes.factory.openHelp()
        fun openTerms() = NavigationRoutes.factory.openTerms()
        fun openPrivacy() = NavigationRoutes.factory.openPrivacy()
        fun openBox(initialBoxId: Int) = NavigationRoutes.factory.openBox(initialBoxId)
        /**
         * With only an id, this forwards (id, null, null, false, false). Both flags stay false
         * unless set by name.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ) = NavigationRoutes.factory.openDotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled,
        )

        /**
         * orderId and orderNumber are separate String values. The compiler does not catch a
         * positional swap.
         */
        fun openOrderDetails(orderId: String, orderNumber: String) =
            NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)

        fun openBanners() = NavigationRoutes.factory.openBanners()
        fun openIntro() = NavigationRoutes.factory.openIntro()
        /**
         * openWebPage(url) forwards (url, null, null, true), so the tab bar shows unless
         * showTabBar is false.
         */
        fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) =
            NavigationRoutes.factory.openWebPage(url, title, fileName, showTabBar)

        fun openBrands() = NavigationRoutes.factory.openBrands()
        /**
         * Without an explicit rating, 0 is forwarded as the default rating.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ) = NavigationRoutes.factory.openProductReview(productId, defaultRating, withCode, fromMyComments)

        fun openProductsView(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ) = NavigationRoutes.factory.openProductsView(viewType, listEventLocation)

        /**
         * promotionCoupon accepts null but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openPromotion(
            productId: String,
            promotionCoupon: String?,
        ) = NavigationRoutes.factory.openPromotion(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = NavigationRoutes.factory.openProductQuestion(
            productBasicData,
            questionData,
            questionProductId,
            forHotShot,
        )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes.factory.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ) = NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)

        /**
         * Three Strings go in fixed order: product id, then availability text, then tooltip.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ) = NavigationRoutes.factory.openAvailability(productId, availabilityText, availabilityTooltip)

        fun openCheckout() = NavigationRoutes.factory.openCheckout()
        fun openProductDetails(productId: String) = NavigationRoutes.factory.openProductDetails(productId)
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ) = NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String) = NavigationRoutes.factory.openProductSpecs(productId)
        fun openCategories(screenContent: CategoriesScreenContent) =
            NavigationRoutes.factory.openCategories(screenContent)

        /**
         * commentId accepts null but has no default, while isHotShot defaults to false.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ) = NavigationRoutes.factory.openComment(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) = NavigationRoutes.factory.openPhoto(photoUrl)
        fun openCoupons() = NavigationRoutes.factory.openCoupons()
        /**
         * productId and initialPhotoUrl are both Strings, so keep their order at call sites.
         */
        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String,
        ) = NavigationRoutes.factory.openProductPhotos(productId, initialPhotoUrl)

        fun openCompare() = NavigationRoutes.factory.openCompare()
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) =
            NavigationRoutes.factory.openProductCount(productData, requestingFragment)

        fun openFavorites() = NavigationRoutes.factory.openFavorites()
        fun openProductReviews(productId: String) = NavigationRoutes.factory.openProductReviews(productId)
        fun openRegulations() = NavigationRoutes.factory.openRegulations()
        fun openProductGallery(productId: String) = NavigationRoutes.factory.openProductGallery(productId)
        fun openNewsletter() = NavigationRoutes.factory.openNewsletter()
        fun openProductPrice(productId: String) = NavigationRoutes.factory.openProductPrice(productId)
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ) = NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

        fun openLanguage() = NavigationRoutes.factory.openLanguage()
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

        /**
         * The last three parameters accept null but, unlike openProductsView, have no defaults.
         * Each one must be given, even when it is null.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ) = NavigationRoutes.factory.openProductInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId,
        )

        fun openFeedback() = NavigationRoutes.factory.openFeedback()
        fun openProductAvailability(productId: String) = NavigationRoutes.factory.openProductAvailability(productId)
        fun openRegistration() = NavigationRoutes.factory.openRegistration()
        fun openProductOffers(productId: String) = NavigationRoutes.factory.openProductOffers(productId)
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ) = NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) = NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.factory.openDepartmentList(requestingFragment)

        fun openProductsGrid(viewType: ProductsViewType) = NavigationRoutes.factory.openProductsGrid(viewType)
        /**
         * Both arguments are Strings, with the name first and the hours second.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ) =
            NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)

        fun openStores() = NavigationRoutes.factory.openStores()
        fun openDotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
            NavigationRoutes.factory.openDotpayTarget(options, dotpayRequestTarget)

        fun openMyData() = NavigationRoutes.factory.openMyData()
        fun openSupportChat() = NavigationRoutes.factory.openSupportChat()
        /**
         * allowRedirectionResult has no default, so every caller decides it explicitly.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) =
            NavigationRoutes.factory.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openOffers() = NavigationRoutes.factory.openOffers()
        fun openCart() = NavigationRoutes.factory.openCart()
    }
}

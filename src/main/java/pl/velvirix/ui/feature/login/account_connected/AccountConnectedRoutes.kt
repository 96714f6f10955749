/*
 * Exposes the account-connected feature's navigation targets as companion functions, each passing
 * its arguments to a NavigationRoutes function and returning what that call returns. The
 * constructor is private and there is no state, so callers use the companion through the class
 * name, and no call order is needed. Several functions are aliases that reach the same
 * NavigationRoutes target under another name, so changing one target may mean changing its
 * siblings too. Defaults declared here are always passed on explicitly, so NavigationRoutes' own
 * defaults for those parameters never apply through this class.
 */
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
     * Return types are not declared, so each function's type is inferred from its NavigationRoutes
     * call, and a change there changes the signature here.
     */
    companion object {
        /**
         * Same target as openIntro below, since both call NavigationRoutes.openHomePage.
         */
        fun openHome() = NavigationRoutes.openHomePage()
        /**
         * query and groupId are both Strings passed in this order, so swapping them would still
         * compile. searchInputTransitionData defaults to null, so openSearchResults(q, g, f)
         * passes (q, g, f, null).
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * description comes before name, and because both are Strings a swapped call compiles
         * without error.
         */
        fun openDescriptionDialog(description: String, name: String) =
            NavigationRoutes.descriptionDialog(description, name)

        fun openFilter(initialRoute: FilterRoutes) = NavigationRoutes.filter(initialRoute)
        fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData,
        ) = NavigationRoutes.emailRecommendations(data)

        /**
         * Same target as openFavorites, the shoppingLists screen, not one list by id as
         * openShoppingList opens.
         */
        fun openWishlist() = NavigationRoutes.shoppingLists()
        /**
         * openSupport, openContact and openFeedback all call NavigationRoutes.contact, while
         * openSupportChat calls NavigationRoutes.openSupport instead.
         */
        fun openSupport() = NavigationRoutes.contact()
        /**
         * openAccount goes to profile, while openMyData goes to openAccountSettings, which is a
         * different target.
         */
        fun openAccount() = NavigationRoutes.profile()
        fun openShoppingList(shoppingListId: String) =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openOrders() = NavigationRoutes.ordersList()
        /**
         * producerWarrantyLengthMonths is a month count passed through unchecked, for example 24
         * for two years.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ) = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openSettings() = NavigationRoutes.settings()
        /**
         * Both options default to null, so openDotpayPayment(id) passes (id, null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ) = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openNotifications() = NavigationRoutes.notifications()
        /**
         * showBiometricPrompt defaults to true, so openLogin(r, t) passes (r, t, true), and a
         * caller must pass false explicitly to change it.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true) =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is passed as a Float with no rounding here.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ) = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String) = NavigationRoutes.category(categoryId)
        /**
         * The two Booleans are positional: logoutOnUnacceptedConsents comes before
         * accountConnected, and swapping them would compile silently.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ) = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebModel(initParams: WebModelInitParams) = NavigationRoutes.webModel(initParams)
        fun openAbout() = NavigationRoutes.openAbout()
        fun openContact() = NavigationRoutes.contact()
        /**
         * openNews, openNewsItem, openNewsWeb and openNewsList all call NavigationRoutes.news with
         * different argument lists, so overload resolution picks the target. This one passes only
         * the id.
         */
        fun openNews(newsId: String) = NavigationRoutes.news(newsId)
        fun openNewsItem(newsId: String, newsType: NewsType) =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsWeb(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * This one passes no id, only a type and a base URL.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openHelp() = NavigationRoutes.openHelp()
        /**
         * openRegulations below is an alias for this same target.
         */
        fun openTerms() = NavigationRoutes.openTerms()
        fun openPrivacy() = NavigationRoutes.openPrivacy()
        /**
         * The Int id is passed to boxById unchanged.
         */
        fun openBox(initialBoxId: Int) = NavigationRoutes.boxById(initialBoxId)
        /**
         * openDotpayRequest(id) passes (id, null, null, false, false). fromPayByLink must stay
         * before tPayCancelled because both are Booleans and a swap would compile.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ) = NavigationRoutes.dotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled,
        )

        /**
         * orderId comes before orderNumber, and because both are Strings a swap would compile
         * silently.
         */
        fun openOrderDetails(orderId: String, orderNumber: String) =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * openBanners, openCoupons and openOffers all call NavigationRoutes.promotions.
         */
        fun openBanners() = NavigationRoutes.promotions()
        /**
         * Alias of openHome.
         */
        fun openIntro() = NavigationRoutes.openHomePage()
        /**
         * With defaults, openWebPage(u) passes (u, null, null, true).
         */
        fun openWebPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true) =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * Calls NavigationRoutes.group.
         */
        fun openBrands() = NavigationRoutes.group()
        /**
         * openProductReview(id) passes (id, 0, false, false) to productEvaluation.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ) = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * Calls NavigationRoutes.product, while openProductsGrid below calls
         * NavigationRoutes.products, which is a different function.
         */
        fun openProductsView(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ) = NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so every call must pass it, null
         * included.
         */
        fun openPromotion(
            productId: String,
            promotionCoupon: String?,
        ) = NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * questionProductId is passed separately from productBasicData, so the two may differ.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = NavigationRoutes.productQuestion(
            productBasicData,
            questionData,
            questionProductId,
            forHotShot,
        )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ) = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * Passes two Strings in the order text, then tooltip. openProductAvailability instead
         * calls productAvailabilityInDepartments with only an id.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ) = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openCheckout() = NavigationRoutes.openCheckout()
        /**
         * openProductDetails and openProductSpecs both call NavigationRoutes.openProductSpecs.
         */
        fun openProductDetails(productId: String) = NavigationRoutes.openProductSpecs(productId)
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ) = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String) = NavigationRoutes.openProductSpecs(productId)
        fun openCategories(screenContent: CategoriesScreenContent) =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable with no default, and isHotShot defaults to false, so
         * openComment(p, null) passes (p, null, false).
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ) = NavigationRoutes.comments(productId, commentId, isHotShot)

        /**
         * openPhoto takes only a URL, while openProductPhotos passes a product id and a starting
         * URL to productPhoto.
         */
        fun openPhoto(photoUrl: String) = NavigationRoutes.photo(photoUrl)
        fun openCoupons() = NavigationRoutes.promotions()
        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String,
        ) = NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openCompare() = NavigationRoutes.comparator()
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) =
            NavigationRoutes.productCount(productData, requestingFragment)

        /**
         * Alias of openWishlist.
         */
        fun openFavorites() = NavigationRoutes.shoppingLists()
        fun openProductReviews(productId: String) = NavigationRoutes.openProductReviews(productId)
        fun openRegulations() = NavigationRoutes.openTerms()
        fun openProductGallery(productId: String) = NavigationRoutes.openProductGallery(productId)
        /**
         * Calls notificationsSettings.
         */
        fun openNewsletter() = NavigationRoutes.notificationsSettings()
        /**
         * openProductPrice and openProductOffers both call NavigationRoutes.openProductOffers.
         */
        fun openProductPrice(productId: String) = NavigationRoutes.openProductOffers(productId)
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ) = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * Calls globalParametersSettings.
         */
        fun openLanguage() = NavigationRoutes.globalParametersSettings()
        /**
         * Calls defaultDataRoute with an initial route, while openDefaultData calls defaultData
         * with a type and a requesting fragment.
         */
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * There are three nullable arguments with no defaults, so every call must pass them, null
         * included.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ) = NavigationRoutes.productInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId,
        )

        fun openFeedback() = NavigationRoutes.contact()
        fun openProductAvailability(productId: String) = NavigationRoutes.productAvailabilityInDepartments(productId)
        fun openRegistration() = NavigationRoutes.openRegister()
        fun openProductOffers(productId: String) = NavigationRoutes.openProductOffers(productId)
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ) = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProductsGrid(viewType: ProductsViewType) = NavigationRoutes.products(viewType)
        /**
         * Passes two Strings in the order name, then hours.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ) =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openStores() = NavigationRoutes.openStores()
        fun openDotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openMyData() = NavigationRoutes.openAccountSettings()
        /**
         * Calls NavigationRoutes.openSupport, not contact.
         */
        fun openSupportChat() = NavigationRoutes.openSupport()
        /**
         * allowRedirectionResult has no default and is passed as given.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openOffers() = NavigationRoutes.promotions()
        /**
         * Calls NavigationRoutes.openBasket.
         */
        fun openCart() = NavigationRoutes.openBasket()
    }
}

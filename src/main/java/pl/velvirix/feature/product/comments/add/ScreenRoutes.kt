/*
 * Collects the app's navigation entry points as functions on the companion of a class that cannot
 * be instantiated, so Kotlin callers write ScreenRoutes.openX(...). Each function makes exactly
 * one NavigationRoutes call and returns its result, with the return type inferred from that call.
 * Arguments pass through positionally in the order received, and only openProductPrice wraps its
 * argument first. Nothing is stored and no call order is required. Several entry points lead to
 * the same NavigationRoutes function, so changing one target can affect more than one screen here.
 */
package pl.velvirix.feature.product.comments.add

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

class ScreenRoutes private constructor() {
    companion object RouteFactory {
        /**
         * This calls the same function as openSplash, so both entry points currently lead to the
         * main screen.
         */
        fun openHomeScreen() = NavigationRoutes.openMainScreen()

        /**
         * searchInputTransitionData defaults to null. Callers that omit it forward null explicitly
         * rather than relying on any default NavigationRoutes.search may declare.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) =
            NavigationRoutes.search(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData,
            )

        /**
         * Both parameters are Strings passed by position. If the order of descriptionDialog's
         * parameters changes, the compiler will not catch swapped values.
         */
        fun openNamedDialog(description: String, name: String) =
            NavigationRoutes.descriptionDialog(description, name)

        fun openFilter(initialRoute: FilterRoutes) =
            NavigationRoutes.filter(initialRoute)

        fun openSendRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes.emailRecommendations(data)

        fun openBasket() = NavigationRoutes.openBasket()

        fun openSettings() = NavigationRoutes.settings()

        fun openMyAccount() = NavigationRoutes.profile()

        fun openShoppingList(shoppingListId: String) =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openOrders() = NavigationRoutes.ordersList()

        fun openInsuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ) = NavigationRoutes.insurance(
            insuranceVariant,
            documentLink,
            producerWarrantyLengthMonths,
        )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openHelp() = NavigationRoutes.openHelp()

        /**
         * This goes to dotpayPayment, whereas openDotpayPayment goes to dotpayRequest. The two are
         * separate targets even though both take an orderId and a DotpayPaymentStatus.
         */
        fun openOrderPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ) = NavigationRoutes.dotpayPayment(
            orderId,
            dotpayPaymentOptions,
            dotpayPaymentStatus,
        )

        /**
         * Favorites map to the shoppingLists target, not to openWishlist, which openWishlist
         * further down uses.
         */
        fun openFavorites() = NavigationRoutes.shoppingLists()

        /**
         * showBiometricPrompt defaults to true. A caller that wants no biometric prompt has to
         * pass false explicitly.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ) = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The Float price is forwarded untouched. Any formatting or rounding for display happens
         * outside this function.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String) =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String) = NavigationRoutes.category(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ) = NavigationRoutes.missingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected,
        )

        fun openWebPage(initParams: WebModelInitParams) =
            NavigationRoutes.webModel(initParams)

        fun openCompare() = NavigationRoutes.comparator()

        fun openNotifications() = NavigationRoutes.notifications()

        /**
         * Four entry points share the overloaded name NavigationRoutes.news, and Kotlin picks the
         * overload from the argument count and types. This one passes only the id. openNewsDetails
         * adds a NewsType. openNewsDetailsOnWebsite also adds a base URL. openNews passes a type
         * and a URL with no id.
         */
        fun openNewsArticle(newsId: String) = NavigationRoutes.news(newsId)

        fun openNewsDetails(newsId: String, newsType: NewsType) =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsDetailsOnWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNews(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openPromotions() = NavigationRoutes.promotions()

        fun openBoxes() = NavigationRoutes.box()

        fun openRegistration() = NavigationRoutes.openRegister()

        /**
         * The box id is an Int here, unlike most other ids in this factory, which are Strings.
         */
        fun openBoxDetails(initialBoxId: Int) =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * Every argument after orderId is optional. For example, openDotpayPayment("42") forwards
         * ("42", null, null, false, false) to dotpayRequest.
         */
        fun openDotpayPayment(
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

        fun openOrderDetails(orderId: String, orderNumber: String) =
            NavigationRoutes.order(orderId, orderNumber)

        fun openWishlist() = NavigationRoutes.openWishlist()

        /**
         * Returns route to the same openHelp target as openHelp and openFaq. The three functions
         * cannot currently be told apart by destination.
         */
        fun openReturns() = NavigationRoutes.openHelp()

        /**
         * title and fileName default to null and showTabBar defaults to true. A bare
         * openWebView(url) therefore forwards (url, null, null, true).
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ) = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openDelivery() = NavigationRoutes.openDelivery()

        /**
         * The defaults make the short form common. For example, openAddComment("123") forwards
         * ("123", 0, false, false) to productEvaluation, which passes a rating of zero.
         */
        fun openAddComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ) = NavigationRoutes.productEvaluation(
            productId,
            defaultRating,
            withCode,
            fromMyComments,
        )

        /**
         * listEventLocation defaults to null here and is forwarded as that null.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openPromotionCoupon(productId: String, promotionCoupon: String?) =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun openAskQuestion(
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

        fun openQuestionsList(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ) = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * Three Strings are passed by position. productId, availabilityText and
         * availabilityTooltip must stay in this order to match productAvailability.
         */
        fun openAvailabilityInfo(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ) =
            NavigationRoutes.productAvailability(
                productId,
                availabilityText,
                availabilityTooltip,
            )

        fun openAbout() = NavigationRoutes.openAbout()

        fun openProductReviews(productId: String) =
            NavigationRoutes.openProductReviews(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ) = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * This calls the same openProductSpecs target as openProductSpecs below, so "details" and
         * "specs" lead to one destination.
         */
        fun openProductDetails(productId: String) =
            NavigationRoutes.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent) =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable with no default, while isHotShot defaults to false. For example,
         * openCommentDetails("7", null) forwards ("7", null, false).
         */
        fun openCommentDetails(productId: String, commentId: String?, isHotShot: Boolean = false) =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String) = NavigationRoutes.photo(photoUrl)

        /**
         * This shares openMainScreen with openHomeScreen, so the splash entry point does not have
         * a separate target in this factory.
         */
        fun openSplash() = NavigationRoutes.openMainScreen()

        fun openPhotoGallery(productId: String, initialPhotoUrl: String) =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openCities() = NavigationRoutes.openStores()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ) = NavigationRoutes.productCount(productData, requestingFragment)

        fun openSupport() = NavigationRoutes.openSupport()

        fun openProductSpecs(productId: String) =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * Language goes to the same settings() target as openSettings.
         */
        fun openLanguage() = NavigationRoutes.settings()

        /**
         * This targets productAvailabilityInDepartments, which is a different function from the
         * productAvailability call used by openAvailabilityInfo.
         */
        fun openProductAvailability(productId: String) =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openFaq() = NavigationRoutes.openHelp()

        fun openProductDescription(productId: String) =
            NavigationRoutes.openProductDescription(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ) = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * Inbox and openNotifications both call notifications().
         */
        fun openInbox() = NavigationRoutes.notifications()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * The three nullable parameters have no defaults. Every call site must supply them, even
         * when the value is null.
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

        fun openSurvey() = NavigationRoutes.openFeedback()

        /**
         * This is the only function here that builds an argument before forwarding. It wraps the
         * id in ProductViewType.Product and calls product with that single argument, so no
         * EventLocation is passed. openProductList, by contrast, always forwards its
         * listEventLocation.
         */
        fun openProductPrice(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openTerms() = NavigationRoutes.openTerms()

        fun openProductOffers(productId: String) =
            NavigationRoutes.openProductOffers(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ) = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * The initial route data is the nested ProductVariantsRoutes.ProductVariants.Data type,
         * not a bare route. It travels together with the fragment that asked for it.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType) =
            NavigationRoutes.products(viewType)

        fun openDepartmentHours(departmentName: String, openingHours: String) =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        /**
         * The store map maps to deliveryPointsMap. It is unrelated to openCities, which calls
         * openStores.
         */
        fun openStoreMap() = NavigationRoutes.deliveryPointsMap()

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ) = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * The voucher entry point maps to openCoupons.
         */
        fun openVoucher() = NavigationRoutes.openCoupons()

        fun openContact() = NavigationRoutes.contact()

        /**
         * This targets loginBack rather than login. It takes an OnLoginBackTo instead of a
         * RedirectTo, and it has no biometric flag.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) = NavigationRoutes.loginBack(
            onLoginBackTo,
            loginTrigger,
            allowRedirectionResult,
        )

        fun openMenu() = NavigationRoutes.openMainMenu()

        /**
         * Personal data maps to openAccountSettings, which is a separate target from the profile()
         * call behind openMyAccount.
         */
        fun openPersonalData() = NavigationRoutes.openAccountSettings()
    }
}

/*
 * Gathers every screen this comment feature can navigate to into one set of factory functions,
 * each returning the NavDirections that NavigationRoutes builds for it. Control passes straight
 * through: a caller invokes a companion function, which makes a single NavigationRoutes call and
 * returns its result, so there is no shared state and no required call order. Most functions
 * forward their parameters one to one, while a few supply fixed values instead, such as the login
 * defaults or a product view built from a bare id. Several differently named functions resolve to
 * the same NavigationRoutes call, so changing the target of one here leaves the others as they
 * are.
 */
package pl.velvirix.feature.news.comments.comment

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
 * Navigation entry points available to this feature; every call is forwarded to the app-wide route factory.
 */
class CommentRoutes private constructor() {
    /**
     * Every member lives on the companion, so callers write CommentRoutes.openX(...) and never
     * hold an instance; the private constructor prevents creating one. Each method passes its
     * arguments to NavigationRoutes unchanged and in the same order, and returns that result as
     * is. No argument is checked, trimmed or converted here.
     */
    companion object {
        /**
         * Makes the same parameterless call as openNewsList and openGallery, so all three produce
         * home-page directions.
         */
        fun openHome(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * Only the transition data is optional, and omitting it passes null. query and groupId are
         * forwarded even when empty, with no trimming.
         */
        fun openSearch(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        fun openDescriptionEdit(
            description: String,
            name: String,
        ): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun openFilters(
            initialRoute: FilterRoutes,
        ): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun openEmailRecommendations(
            data: SendEmailRecommendationsData,
        ): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun openCart(): NavDirections =
            NavigationRoutes.openBasket()

        fun openAccountSettings(): NavDirections =
            NavigationRoutes.openAccountSettings()

        /**
         * Fixes the redirect and the trigger to None and the third login argument to true.
         * openLoginDialog makes the identical call, and openLoginBackTo(RedirectTo.None,
         * LoginTrigger.None) with its default yields the same call.
         */
        fun openLogin(): NavDirections =
            NavigationRoutes.login(RedirectTo.None, LoginTrigger.None, true)

        fun openShoppingList(
            shoppingListId: String,
        ): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute,
        ): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openPrivacy(): NavDirections =
            NavigationRoutes.openPrivacy()

        /**
         * The warranty length is an Int in months and is forwarded without a range check, so zero
         * or negative values reach the insurance route as given.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openProfile(): NavDirections =
            NavigationRoutes.profile()

        /**
         * Both Dotpay arguments are optional and independent. openPaymentDialog("42") calls
         * dotpayPayment("42", null, null), while passing only a status needs a named argument and
         * gives dotpayPayment("42", null, status).
         */
        fun openPaymentDialog(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openOrders(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * showBiometricPrompt defaults to true, which is the same value openLogin hard-codes.
         * Passing false is the only way from this class to send a different value.
         */
        fun openLoginBackTo(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The price is a Float forwarded as is, with no rounding or formatting here.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(
            categoryId: String,
        ): NavDirections =
            NavigationRoutes.category(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebModel(
            initParams: WebModelInitParams,
        ): NavDirections =
            NavigationRoutes.webModel(initParams)

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        fun openNewsList(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * NavigationRoutes.news is overloaded. This one-argument form sends only the id, and the
         * next two functions add a type and then a base URL, each picking the overload that
         * matches its argument count and types.
         */
        fun openNews(
            newsId: String,
        ): NavDirections =
            NavigationRoutes.news(newsId)

        fun openNewsWithType(
            newsId: String,
            newsType: NewsType,
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * Unlike the other news functions, this one passes no id, so Kotlin resolves the
         * news(NewsType, String) overload rather than an id-first one.
         */
        fun openNewsListWithBaseUrl(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openBoxList(): NavDirections =
            NavigationRoutes.box()

        fun openSupport(): NavDirections =
            NavigationRoutes.contact()

        fun openHelp(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * Takes an Int box id, whereas openBoxList takes nothing and calls box().
         */
        fun openBox(
            initialBoxId: Int,
        ): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * Every parameter except orderId has a default, so openPaymentStatus("42") calls
         * dotpayRequest("42", null, null, false, false). The two trailing Booleans are positional
         * downstream, so naming them at the call site keeps fromPayByLink and tPayCancelled from
         * being swapped.
         */
        fun openPaymentStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections =
            NavigationRoutes.dotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled,
            )

        fun openOrderNumber(
            orderId: String,
            orderNumber: String,
        ): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        fun openTerms(): NavDirections =
            NavigationRoutes.openTerms()

        fun openOffers(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * openWebView(url) expands to webPage(url, null, null, true), so the tab bar stays shown
         * unless showTabBar is set to false.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * Calls the same openHelp() as openHelp and openReturns.
         */
        fun openInfo(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * defaultRating starts at 0 and is not range-checked. For example, openProductReview("p1",
         * 5) forwards productEvaluation("p1", 5, false, false).
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null, so openProductList(ProductViewType.Product(id))
         * builds the same call as openProductById(id).
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers without a coupon must pass
         * null explicitly.
         */
        fun openPromotion(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections =
            NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot,
            )

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * Makes the same openBasket() call as openCart.
         */
        fun openBasket(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * Wraps the id in ProductViewType.Product and passes no event location.
         * openProductCompare, openProductShare and openProductQuestions make this exact call too.
         */
        fun openProductById(
            productId: String,
        ): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * Makes the same openProductSpecs(productId) call as openProductSpecs.
         */
        fun openProductDetails(
            productId: String,
        ): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openCategories(
            screenContent: CategoriesScreenContent,
        ): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is required but may be null, and isHotShot defaults to false, so
         * openProductComment("p1", null) calls comments("p1", null, false).
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(
            photoUrl: String,
        ): NavDirections =
            NavigationRoutes.photo(photoUrl)

        /**
         * Returns home-page directions, like openHome.
         */
        fun openGallery(): NavDirections =
            NavigationRoutes.openHomePage()

        fun openProductPhoto(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        /**
         * Calls the parameterless NavigationRoutes.openSearch(), not the search(...) overload used
         * by openSearch above, so no query or requesting fragment is supplied.
         */
        fun openSearchHistory(): NavDirections =
            NavigationRoutes.openSearch()

        fun openProductSpecs(
            productId: String,
        ): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * openWishlist makes the same shoppingLists() call.
         */
        fun openFavorites(): NavDirections =
            NavigationRoutes.shoppingLists()

        fun openProductCompare(
            productId: String,
        ): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun openWishlist(): NavDirections =
            NavigationRoutes.shoppingLists()

        fun openProductShare(
            productId: String,
        ): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * Maps to locationHints() and takes no input.
         */
        fun openChooseCity(): NavDirections =
            NavigationRoutes.locationHints()

        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * The three nullable parameters have no defaults, so every caller must list all five
         * arguments, passing null where no location, campaign or experience applies.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections =
            NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId,
            )

        /**
         * Resolves to openHelp(), as openHelp and openInfo do.
         */
        fun openReturns(): NavDirections =
            NavigationRoutes.openHelp()

        fun openProductReviews(
            productId: String,
        ): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        /**
         * Makes the same ordersList() call as openOrders.
         */
        fun openDeliveries(): NavDirections =
            NavigationRoutes.ordersList()

        fun openProductQuestions(
            productId: String,
        ): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment,
        ): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProducts(
            viewType: ProductsViewType,
        ): NavDirections =
            NavigationRoutes.products(viewType)

        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        /**
         * Calls openStores() with no input. The department detail, list and hours functions above
         * take explicit ids or fragments instead.
         */
        fun openDepartments(): NavDirections =
            NavigationRoutes.openStores()

        fun openDotpay(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * Parameterless openPayments() call, whereas openDotpay needs both options and a request
         * target.
         */
        fun openDotpayHome(): NavDirections =
            NavigationRoutes.openPayments()

        /**
         * Identical to openLogin.
         */
        fun openLoginDialog(): NavDirections =
            NavigationRoutes.login(RedirectTo.None, LoginTrigger.None, true)

        /**
         * Uses loginBack rather than login. Every argument, including allowRedirectionResult, must
         * be given, since none has a default.
         */
        fun openLoginWithResult(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openRegister(): NavDirections =
            NavigationRoutes.openRegister()

        /**
         * Makes the same openRegister() call as openRegister.
         */
        fun openRegisterWithResult(): NavDirections =
            NavigationRoutes.openRegister()
    }
}

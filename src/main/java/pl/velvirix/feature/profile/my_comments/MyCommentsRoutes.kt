/*
 * Turns each navigation action the my comments screen can request into a NavDirections value,
 * mostly by forwarding the arguments unchanged to a NavigationRoutes function. The class has a
 * private constructor and holds no state, so every route is called through the companion object,
 * in any order. Several differently named routes resolve to the same NavigationRoutes call, and
 * some supply fixed values or defaults of their own. The route name a caller picks therefore does
 * not always say which NavigationRoutes call it reaches.
 */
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
     * Members sit in the companion so callers write MyCommentsRoutes.openX() without an instance,
     * which the private constructor rules out.
     */
    companion object {

        fun openAbout(): NavDirections = NavigationRoutes.openAbout()

        /**
         * Resolves to profile(), the same call as openLogout, openProfile and openRatings.
         */
        fun openAccount(): NavDirections = NavigationRoutes.profile()

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections = NavigationRoutes.additionalServices(initialRoute)

        /**
         * questionProductId is passed as its own argument after productBasicData, and all three go
         * to askOrAnswer in declaration order.
         */
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * Returns NavigationRoutes.openHomePage(), the same call as openHome, openMain and
         * openStart.
         */
        fun openBack(): NavDirections = NavigationRoutes.openHomePage()

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * Takes a numeric box id and calls boxById, while openBoxes takes nothing and calls box().
         */
        fun openBox(
            initialBoxId: Int,
        ): NavDirections = NavigationRoutes.boxById(initialBoxId)

        fun openBoxes(): NavDirections = NavigationRoutes.box()

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openCart(): NavDirections = NavigationRoutes.openBasket()

        fun openCategories(
            screenContent: CategoriesScreenContent,
        ): NavDirections = NavigationRoutes.categories(screenContent)

        fun openCategory(
            categoryId: String,
        ): NavDirections = NavigationRoutes.category(categoryId)

        /**
         * commentId may be null and is forwarded as is; isHotShot defaults to false, so
         * openComment(id, null) calls comments(id, null, false).
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openCompare(): NavDirections = NavigationRoutes.comparator()

        /**
         * Same contact() call as openSupport.
         */
        fun openContact(): NavDirections = NavigationRoutes.contact()


        /**
         * Same promotions() call as openPromotions.
         */
        fun openDeals(): NavDirections = NavigationRoutes.promotions()

        /**
         * The three default-data routes differ: this one needs a type and the requesting fragment,
         * openDefaultDataDialog starts from a DefaultDataRoute, and openDefaultDataHome calls
         * openAddressList().
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ): NavDirections = NavigationRoutes.defaultDataRoute(initialRoute)

        fun openDefaultDataHome(): NavDirections = NavigationRoutes.openAddressList()

        /**
         * Same ordersList() call as openOrders.
         */
        fun openDeliveries(): NavDirections = NavigationRoutes.ordersList()

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openDepartmentInfo(
            departmentName: String,
            openingHours: String,
        ): NavDirections = NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentList(requestingFragment)

        fun openDescriptionDialog(
            description: String,
            name: String,
        ): NavDirections = NavigationRoutes.descriptionDialog(description, name)

        /**
         * Calls dotpayTarget, pairing the payment options with a DotpayRequestTarget.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * Both optional arguments default to null, so openDotpayPayment(id) calls
         * dotpayPayment(id, null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        /**
         * Status and request type default to null, and fromPayByLink and tPayCancelled to false.
         * The five values reach dotpayRequest in the order they are declared.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = NavigationRoutes.dotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled,
        )

        fun openFilter(
            initialRoute: FilterRoutes,
        ): NavDirections = NavigationRoutes.filter(initialRoute)

        fun openHelp(): NavDirections = NavigationRoutes.openHelp()

        fun openHome(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * producerWarrantyLengthMonths is forwarded as a plain Int with no range check here.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute,
        ): NavDirections = NavigationRoutes.installmentDialog(initialRoute)

        /**
         * showBiometricPrompt defaults to true, so a caller has to pass false explicitly to send
         * false to login.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * Unlike openLogin, takes an OnLoginBackTo and requires allowRedirectionResult, with no
         * default.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * Calls profile(), the same call as openAccount.
         */
        fun openLogout(): NavDirections = NavigationRoutes.profile()

        fun openMain(): NavDirections = NavigationRoutes.openHomePage()

        fun openMenu(): NavDirections = NavigationRoutes.group()

        /**
         * Both booleans are required and forwarded in declaration order, so swapping them at a
         * call site still compiles but sends different values.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        /**
         * The four news routes call different overloads of NavigationRoutes.news: id with type
         * here, id only, id with type and base URL, and type with base URL but no id.
         */
        fun openNewsByType(
            newsId: String,
            newsType: NewsType,
        ): NavDirections = NavigationRoutes.news(newsId, newsType)

        fun openNewsDetails(
            newsId: String,
        ): NavDirections = NavigationRoutes.news(newsId)


        fun openNewsWithUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNewsByTypeWithUrl(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.news(newsType, websiteBaseUrl)


        fun openNotifications(): NavDirections = NavigationRoutes.notifications()

        /**
         * orderId and orderNumber are both Strings, so the compiler does not catch them being
         * passed in the wrong order.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String,
        ): NavDirections = NavigationRoutes.order(orderId, orderNumber)

        fun openOrders(): NavDirections = NavigationRoutes.ordersList()

        fun openPaymentHome(): NavDirections = NavigationRoutes.openPayments()

        /**
         * Takes a single photo URL, unlike openProductPhotos, which also needs a product id.
         */
        fun openPhoto(
            photoUrl: String,
        ): NavDirections = NavigationRoutes.photo(photoUrl)

        fun openPrivacy(): NavDirections = NavigationRoutes.openPrivacy()

        /**
         * Wraps the id in ProductViewType.Product and passes null as the event location, which is
         * the same result as openProductList(ProductViewType.Product(id)) with its default.
         */
        fun openProduct(
            productId: String,
        ): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId), null)

        /**
         * Needs only the id and calls productAvailabilityInDepartments, unlike openAvailability,
         * which also passes availability text and tooltip.
         */
        fun openProductAvailability(
            productId: String,
        ): NavDirections = NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

        /**
         * Same openProductSpecs call as the openProductSpecs route below.
         */
        fun openProductDetails(
            productId: String,
        ): NavDirections = NavigationRoutes.openProductSpecs(productId)

        /**
         * The last three parameters are nullable but have no defaults, so callers must pass each
         * one, even if it is null.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = NavigationRoutes.productInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId,
        )

        /**
         * listEventLocation defaults to null when the caller omits it.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

        fun openProductOffers(
            productId: String,
        ): NavDirections = NavigationRoutes.openProductOffers(productId)

        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections = NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        /**
         * promotionCoupon may be null and is forwarded unchanged.
         */
        fun openProductPromotion(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections = NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * forHotShot is required here, unlike isHotShot in openComment, which defaults to false.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        /**
         * Same openProductReviews call as the openProductReviews route.
         */
        fun openProductRating(
            productId: String,
        ): NavDirections = NavigationRoutes.openProductReviews(productId)

        /**
         * All three extras have defaults, so openProductReview(id) calls productEvaluation(id, 0,
         * false, false); fromMyComments is true only when a caller passes it.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * Calls products() with a ProductsViewType, a different function and type from
         * openProductList, which calls product() with a ProductViewType.
         */
        fun openProducts(
            viewType: ProductsViewType,
        ): NavDirections = NavigationRoutes.products(viewType)

        fun openProductReviews(
            productId: String,
        ): NavDirections = NavigationRoutes.openProductReviews(productId)

        fun openProductSpecs(
            productId: String,
        ): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openPromotions(): NavDirections = NavigationRoutes.promotions()

        fun openProfile(): NavDirections = NavigationRoutes.profile()


        /**
         * Same profile() call as openAccount, openLogout and openProfile.
         */
        fun openRatings(): NavDirections = NavigationRoutes.profile()

        /**
         * Calls openHelp(), the same call as openHelp.
         */
        fun openReturns(): NavDirections = NavigationRoutes.openHelp()

        fun openSearchHome(): NavDirections = NavigationRoutes.openSearch()

        /**
         * groupId is required, while searchInputTransitionData defaults to null.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        fun openSendRecommendations(
            data: SendEmailRecommendationsData,
        ): NavDirections = NavigationRoutes.emailRecommendations(data)

        fun openSettings(): NavDirections = NavigationRoutes.settings()

        fun openShoppingList(
            shoppingListId: String,
        ): NavDirections = NavigationRoutes.shoppingList(shoppingListId)

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ): NavDirections = NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openStart(): NavDirections = NavigationRoutes.openHomePage()

        fun openSupport(): NavDirections = NavigationRoutes.contact()

        fun openTerms(): NavDirections = NavigationRoutes.openTerms()

        /**
         * orderPrice is forwarded as a Float without conversion.
         */
        fun openTransferPayment(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openWebModel(
            initParams: WebModelInitParams,
        ): NavDirections = NavigationRoutes.webModel(initParams)

        /**
         * title and fileName default to null and showTabBar to true, so openWebPage(url) calls
         * webPage(url, null, null, true).
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * Calls shoppingLists(), with no argument, unlike openShoppingList, which passes a single
         * list id to shoppingList.
         */
        fun openWishlist(): NavDirections = NavigationRoutes.shoppingLists()
    }
}

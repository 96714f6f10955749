/*
 * Builds navigation directions for the screens that can be reached from the order feature, with
 * one factory function per destination on a companion object. Order tracking and changing the
 * payment method are described here by private NavDirections data classes. Each pairs a fixed
 * action id with a Bundle that holds one string argument. The box warning drawer wraps its action
 * id in ActionOnlyNavDirections, and every other function passes its arguments by name to
 * NavigationRoutes and returns that result unchanged. Several functions with different names make
 * the same NavigationRoutes call, so they lead to the same destination. Nothing keeps state, so
 * the functions can be called in any order.
 */
package pl.velvirix.ui.feature.order

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import pl.velvirix.R
import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.WebModelInitParams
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
 * The private constructor means the class is never instantiated, so callers reach every factory as
 * OrderNavigation.openX(...) through the companion.
 */
class OrderNavigation private constructor() {

    companion object {

        /**
         * This public compile-time constant is the rating that openProductRating sends when the
         * caller gives none. Because it is const, its value is inlined into the callers that use
         * it, so changing it only takes effect in code that is recompiled.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Being a data class, two directions for the same waybill number are equal. Being private,
         * callers only ever see it as NavDirections through openOrderTracking.
         */
        private data class OpenOrderTracking(val waybillNumber: String) : NavDirections {
            override val actionId: Int = R.id.openOrderTracking
            /**
             * This is a getter with no backing field, so each read builds a new Bundle from the
             * stored waybill number rather than handing out one shared mutable Bundle.
             */
            override val arguments: Bundle
                get() = Bundle().apply {
                    // The key string has to match the argument name that the destination behind
                    // R.id.openOrderTracking reads. For example, openOrderTracking("WB42") gives
                    // actionId openOrderTracking and a Bundle with waybillNumber = "WB42".
                    putString("waybillNumber", waybillNumber)
                }
        }

        /**
         * The declared return type NavDirections hides the private class, so callers depend only
         * on actionId and arguments.
         */
        fun openOrderTracking(waybillNumber: String): NavDirections =
            OpenOrderTracking(waybillNumber = waybillNumber)

        /**
         * This mirrors OpenOrderTracking, but carries an order id for the change-payment-method
         * action.
         */
        private data class OpenChangePaymentMethodFragment(val orderId: String) : NavDirections {
            override val actionId: Int = R.id.openChangePaymentMethodFragment
            override val arguments: Bundle
                get() = Bundle().apply {
                    // Like waybillNumber above, this key has to stay in step with the argument
                    // name of the destination behind R.id.openChangePaymentMethodFragment.
                    putString("orderId", orderId)
                }
        }

        fun openChangePaymentMethod(orderId: String): NavDirections =
            OpenChangePaymentMethodFragment(orderId = orderId)

        /**
         * openAccount and openProfile both call NavigationRoutes.profile(), so they lead to the
         * same destination.
         */
        fun openAccount() = NavigationRoutes.profile()

        fun openAbout() = NavigationRoutes.openAbout()

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) = NavigationRoutes.additionalServices(
            initialRoute = initialRoute
        )

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ) = NavigationRoutes.askOrAnswer(
            viewType = viewType,
            productBasicData = productBasicData,
            questionProductId = questionProductId
        )

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes.blikPayment(
                orderId = orderId,
                initialRoute = initialRoute
            )

        fun openBox(initialBoxId: Int) = NavigationRoutes.boxById(initialBoxId = initialBoxId)

        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument Bundle, so
         * nothing is passed to the drawer from here.
         */
        fun openBoxWarningDrawer(): NavDirections = ActionOnlyNavDirections(R.id.openBoxWarningDrawerRouterHostFragment)

        /**
         * openBrands, openHome, openHotShot and openVouchers all delegate to
         * NavigationRoutes.openHomePage(), so changing that route moves all four.
         */
        fun openBrands() = NavigationRoutes.openHomePage()

        fun openCart() = NavigationRoutes.openBasket()

        fun openCategories(screenContent: CategoriesScreenContent) =
            NavigationRoutes.categories(screenContent = screenContent)

        fun openCategory(categoryId: String) = NavigationRoutes.category(categoryId = categoryId)

        fun openCompare() = NavigationRoutes.comparator()

        fun openHome() = NavigationRoutes.openHomePage()

        fun openNotifications() = NavigationRoutes.notifications()

        /**
         * The requesting fragment is forwarded unchanged next to the data type. This function only
         * assembles the route and reads neither value.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ) = NavigationRoutes.defaultData(
            defaultDataType = defaultDataType,
            requestingFragment = requestingFragment
        )

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.defaultDataRoute(initialRoute = initialRoute)

        fun openDelivery() = NavigationRoutes.openDeliveryInfo()

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ) = NavigationRoutes.departmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment
        )

        fun openDepartmentHours(departmentName: String, openingHours: String) =
            NavigationRoutes.departmentHours(departmentName = departmentName, openingHours = openingHours)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.departmentList(requestingFragment = requestingFragment)

        /**
         * title and fileName default to null and showTabBar defaults to true. So openDocument(url)
         * is the same as webPage(url, null, null, true).
         */
        fun openDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) = NavigationRoutes.webPage(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar
        )

        fun openDotpay(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
            NavigationRoutes.dotpayTarget(options = options, dotpayRequestTarget = dotpayRequestTarget)

        /**
         * This makes the same profile() call as openAccount.
         */
        fun openProfile() = NavigationRoutes.profile()

        fun openHotShot() = NavigationRoutes.openHomePage()

        /**
         * openFavorites and openWishlist both call NavigationRoutes.openWishlist().
         */
        fun openFavorites() = NavigationRoutes.openWishlist()

        fun openFilter(initialRoute: FilterRoutes) = NavigationRoutes.filter(initialRoute = initialRoute)

        /**
         * openPromotions and openOffers both delegate to NavigationRoutes.promotions().
         */
        fun openPromotions() = NavigationRoutes.promotions()

        /**
         * openLogin and openRegistration both call openRegister(), not login(). The login route
         * with a redirect target and a trigger is built by openRedirectLogin.
         */
        fun openLogin() = NavigationRoutes.openRegister()

        fun openInsurance(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int) =
            NavigationRoutes.insurance(
                insuranceVariant = insuranceVariant,
                documentLink = documentLink,
                producerWarrantyLengthMonths = producerWarrantyLengthMonths
            )

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.installmentDialog(initialRoute = initialRoute)

        /**
         * None of the three arguments has a default here, so every caller has to decide
         * allowRedirectionResult explicitly.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ) =
            NavigationRoutes.loginBack(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult
            )

        fun openLoyalty() = NavigationRoutes.openLoyaltyProgram()

        fun openMain() = NavigationRoutes.openMainScreen()

        /**
         * Both flags are required and are forwarded as given. No default is applied in this
         * function.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) =
            NavigationRoutes.missingConsents(
                consentsData = consentsData,
                logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
                accountConnected = accountConnected
            )

        fun openRegistration() = NavigationRoutes.openRegister()

        fun openNamedDescription(
            description: String,
            name: String
        ) = NavigationRoutes.descriptionDialog(
            description = description,
            name = name,
        )

        /**
         * The four news helpers call NavigationRoutes.news with four combinations of named
         * arguments: id only, type plus base URL, id plus type, and all three. Any argument that
         * is not named is left for news itself to supply.
         */
        fun openNews(newsId: String) = NavigationRoutes.news(newsId = newsId)

        fun openNewsListing(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(
                newsType = newsType,
                websiteBaseUrl = websiteBaseUrl
            )

        fun openNewsType(newsId: String, newsType: NewsType) =
            NavigationRoutes.news(
                newsId = newsId,
                newsType = newsType,
            )

        fun openNewsWithBaseUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(
                newsId = newsId,
                newsType = newsType,
                websiteBaseUrl = websiteBaseUrl,
            )

        /**
         * openContact, openReturns and openComplaints all delegate to NavigationRoutes.contact().
         */
        fun openContact() = NavigationRoutes.contact()

        fun openOffers() = NavigationRoutes.promotions()

        /**
         * Only orderId is required; the statuses default to null and the two flags to false. For
         * example, openOrderDotpay("o1") calls dotpayRequest("o1", null, null, false, false).
         */
        fun openOrderDotpay(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) =
            NavigationRoutes.dotpayRequest(
                orderId = orderId,
                dotpayPaymentStatus = dotpayPaymentStatus,
                dotpayRequestType = dotpayRequestType,
                fromPayByLink = fromPayByLink,
                tPayCancelled = tPayCancelled
            )

        /**
         * openOrderList and openServicesList both delegate to the plural shoppingLists() route.
         * openShoppingList uses the singular shoppingList route instead.
         */
        fun openOrderList() = NavigationRoutes.shoppingLists()

        fun openOrderNumber(orderId: String, orderNumber: String) =
            NavigationRoutes.order(orderId = orderId, orderNumber = orderNumber)

        /**
         * Both payment options and payment status default to null, so callers that have only an
         * order id can call this with a single argument.
         */
        fun openOrderPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ) = NavigationRoutes.dotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus
        )

        /**
         * The Float price and the transfer title are passed through as they are. No rounding or
         * formatting happens here.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String) =
            NavigationRoutes.orderTransfer(
                orderPrice = orderPrice,
                orderTransferTitle = orderTransferTitle,
            )

        fun openPhoto(photoUrl: String) = NavigationRoutes.photo(photoUrl = photoUrl)

        /**
         * openProduct, openProductAlternatives, openProductQuestions and openProductSimilar each
         * wrap the id in ProductViewType.Product and call product without an event location. For
         * the same id, all four therefore build the same route. openProductsView is the variant
         * that accepts another view type and a location.
         */
        fun openProduct(productId: String) = NavigationRoutes.product(ProductViewType.Product(productId))

        fun openProductAlternatives(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ) =
            NavigationRoutes.productAvailability(
                productId = productId,
                availabilityText = availabilityText,
                availabilityTooltip = availabilityTooltip
            )

        /**
         * commentId is nullable but has no default, so a caller with no comment has to pass null
         * explicitly. isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ) =
            NavigationRoutes.comments(
                productId = productId,
                commentId = commentId,
                isHotShot = isHotShot
            )

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) =
            NavigationRoutes.productCount(
                productData = productData,
                requestingFragment = requestingFragment
            )

        /**
         * All five arguments are required, including the nullable ones, so callers have to state
         * null for a missing location, campaign or experience.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) =
            NavigationRoutes.productInBox(
                productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems,
                listEventLocation = listEventLocation,
                campaignId = campaignId,
                experienceId = experienceId
            )

        fun openProductInfo(productId: String) =
            NavigationRoutes.openProductDetailsInfo(
                productId = productId,
            )

        fun openProductPhotos(productId: String, initialPhotoUrl: String) =
            NavigationRoutes.productPhoto(
                productId = productId,
                initialPhotoUrl = initialPhotoUrl,
            )

        /**
         * promotionCoupon may be null and is forwarded as is.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?) =
            NavigationRoutes.productCoupon(
                productId = productId,
                promotionCoupon = promotionCoupon
            )

        /**
         * Unlike openProductComment, the hot-shot flag has no default here and has to be supplied.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ) =
            NavigationRoutes.productQuestion(
                productBasicData = productBasicData,
                questionData = questionData,
                questionProductId = questionProductId,
                forHotShot = forHotShot
            )

        fun openProductQuestions(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openProductReviews(productId: String) =
            NavigationRoutes.openProductReviews(productId = productId)

        fun openProductSimilar(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) =
            NavigationRoutes.productVariants(
                initialRouteData = initialRouteData,
                requestingFragment = requestingFragment
            )

        /**
         * If only productId is given, the defaults apply. For example, openProductRating("p1")
         * sends defaultRating 0 (DEFAULT_VALUE), withCode false and fromMyComments false.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = DEFAULT_VALUE,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ) =
            NavigationRoutes.productEvaluation(
                productId = productId,
                defaultRating = defaultRating,
                withCode = withCode,
                fromMyComments = fromMyComments,
            )

        fun openProductVideo(productId: String) =
            NavigationRoutes.openProductVideos(productId = productId)

        fun openProductsList(viewType: ProductsViewType) =
            NavigationRoutes.products(viewType = viewType)

        /**
         * listEventLocation defaults to null. viewType is passed through as given, so any
         * ProductViewType can be opened.
         */
        fun openProductsView(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            NavigationRoutes.product(viewType = viewType, listEventLocation = listEventLocation)

        /**
         * showBiometricPrompt defaults to true, so a caller has to pass false explicitly to turn
         * the prompt off.
         */
        fun openRedirectLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true) =
            NavigationRoutes.login(
                redirectTo = redirectTo,
                loginTrigger = loginTrigger,
                showBiometricPrompt = showBiometricPrompt
            )

        /**
         * query, groupId and requestingFragment are required. Only the transition data is
         * optional, with a default of null.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) =
            NavigationRoutes.search(
                query = query,
                groupId = groupId,
                requestingFragment = requestingFragment,
                searchInputTransitionData = searchInputTransitionData
            )

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes.emailRecommendations(data = data)

        fun openSettings() = NavigationRoutes.settings()

        fun openShoppingList(shoppingListId: String) =
            NavigationRoutes.shoppingList(
                shoppingListId = shoppingListId
            )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.shoppingListsDialog(initialRoute = initialRoute)

        fun openStores() = NavigationRoutes.openStores()

        fun openSupport() = NavigationRoutes.openSupport()

        /**
         * This is the third function that delegates to contact(), next to openContact and
         * openComplaints.
         */
        fun openReturns() = NavigationRoutes.contact()

        fun openTerms() = NavigationRoutes.openTermsOfService()

        fun openComplaints() = NavigationRoutes.contact()

        /**
         * This joins openBrands, openHome and openHotShot on the openHomePage() route.
         */
        fun openVouchers() = NavigationRoutes.openHomePage()

        fun openWebModel(initParams: WebModelInitParams) =
            NavigationRoutes.webModel(initParams = initParams)

        /**
         * This makes the same call as openFavorites.
         */
        fun openWishlist() = NavigationRoutes.openWishlist()

        fun openNewsletter() = NavigationRoutes.openNewsletterSelector()

        /**
         * This makes the same shoppingLists() call as openOrderList, so the two functions lead to
         * the same destination.
         */
        fun openServicesList() = NavigationRoutes.shoppingLists()
    }
}

/*
 * Maps this feature's navigation requests onto the app-wide route builder. Each function in the
 * companion calls one function of pl.velvirix.NavigationRoutes and returns the NavDirections it
 * builds. All but openProductAccessories pass their own parameters through unchanged and in the
 * same order. No state is kept and no call order is needed. Several functions are aliases that
 * reach the same target, so changing the target of one does not change its siblings.
 */
package pl.velvirix.feature.installment

import androidx.navigation.NavDirections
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
 * The private constructor and the lack of instance members leave the companion as the only way in.
 * Because it is named Factory and has no JvmStatic members, Java callers reach it as
 * NavigationRoutes.Factory.openX() rather than NavigationRoutes.openX().
 */
class NavigationRoutes private constructor() {

    // Every route delegates to the app-wide navigation directions.
    companion object Factory {

        /**
         * Builds the same directions as openSupport further down, since both call openSupport on
         * the app-wide builder with no arguments.
         */
        fun openSearchSupport(): NavDirections {
            return pl.velvirix.NavigationRoutes.openSupport()
        }

        /**
         * searchInputTransitionData defaults to null, so callers with no transition data can omit
         * it. All four values are still forwarded by position, with query and groupId being two
         * adjacent strings.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.search(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )
        }

        /**
         * description comes first and name second. Both are strings, so keep this order in line
         * with NavigationRoutes.openDescription.
         */
        fun openDescription(description: String, name: String): NavDirections {
            return pl.velvirix.NavigationRoutes.descriptionDialog(description, name)
        }

        /**
         * initialRoute is forwarded as is; choosing which filter screen opens first is left to the
         * app-wide builder.
         */
        fun openProductFilter(initialRoute: FilterRoutes): NavDirections {
            return pl.velvirix.NavigationRoutes.filter(initialRoute)
        }

        fun openEmailRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return pl.velvirix.NavigationRoutes.emailRecommendations(data)
        }

        /**
         * Builds the same directions as openStartScreen below: both call openMainScreen with no
         * arguments.
         */
        fun openStartScreenWithBack(): NavDirections {
            return pl.velvirix.NavigationRoutes.openMainScreen()
        }

        fun openCheckoutStart(): NavDirections {
            return pl.velvirix.NavigationRoutes.openCheckout()
        }

        fun openCart(): NavDirections {
            return pl.velvirix.NavigationRoutes.openBasket()
        }

        fun openShoppingList(shoppingListId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.shoppingList(shoppingListId)
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return pl.velvirix.NavigationRoutes.installmentDialog(initialRoute)
        }

        /**
         * Identical to openStartScreenWithBack, so the two names stay interchangeable for callers.
         */
        fun openStartScreen(): NavDirections {
            return pl.velvirix.NavigationRoutes.openMainScreen()
        }

        /**
         * producerWarrantyLengthMonths is an Int passed through as a count of months; it is not
         * converted or checked here.
         */
        fun openInsuranceDetails(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections {
            return pl.velvirix.NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return pl.velvirix.NavigationRoutes.shoppingListsDialog(initialRoute)
        }

        fun openHelp(): NavDirections {
            return pl.velvirix.NavigationRoutes.openHelp()
        }

        /**
         * Both payment arguments default to null, so openOrderPayment("42") forwards ("42", null,
         * null). It targets dotpayPayment, unlike openDotpayRequest and openDotpayPayment below,
         * which target dotpayRequest and dotpayTarget.
         */
        fun openOrderPayment(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections {
            return pl.velvirix.NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        }

        /**
         * Shares its target with openHelp: both call openHelp on the app-wide builder.
         */
        fun openInfo(): NavDirections {
            return pl.velvirix.NavigationRoutes.openHelp()
        }

        /**
         * showBiometricPrompt defaults to true, so a caller must pass false explicitly to suppress
         * the prompt. openRegisterOrLogin builds a different route, loginBack.
         */
        fun openLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections {
            return pl.velvirix.NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        }

        /**
         * orderPrice is forwarded as a Float without rounding or formatting; any display precision
         * is decided by the destination.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return pl.velvirix.NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        }

        fun openCategory(categoryId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.category(categoryId)
        }

        /**
         * logoutOnUnacceptedConsents and accountConnected are adjacent Booleans passed by
         * position, so swapping them here or in the target still compiles; named arguments at call
         * sites guard against that.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        }

        fun openWebPage(initParams: WebModelInitParams): NavDirections {
            return pl.velvirix.NavigationRoutes.webModel(initParams)
        }

        /**
         * Builds the same directions as openProfile, since both call profile().
         */
        fun openMyAccount(): NavDirections {
            return pl.velvirix.NavigationRoutes.profile()
        }

        fun openOrders(): NavDirections {
            return pl.velvirix.NavigationRoutes.ordersList()
        }

        /**
         * news is overloaded, and the four news functions pick an overload by their arguments:
         * (String) here, (String, NewsType) in openNewsItem, (String, NewsType, String) in
         * openNewsItemOnWeb and (NewsType, String) in openNewsListOnWeb.
         */
        fun openNews(newsId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.news(newsId)
        }

        fun openNewsItem(newsId: String, newsType: NewsType): NavDirections {
            return pl.velvirix.NavigationRoutes.news(newsId, newsType)
        }

        /**
         * The two strings, newsId and websiteBaseUrl, are positional and sit on either side of
         * newsType. Changing their order here or in NavigationRoutes still compiles.
         */
        fun openNewsItemOnWeb(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return pl.velvirix.NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        }

        /**
         * Passes no news id, which selects the (NewsType, String) overload of news.
         */
        fun openNewsListOnWeb(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return pl.velvirix.NavigationRoutes.news(newsType, websiteBaseUrl)
        }

        fun openSettings(): NavDirections {
            return pl.velvirix.NavigationRoutes.settings()
        }

        fun openNotifications(): NavDirections {
            return pl.velvirix.NavigationRoutes.notifications()
        }

        fun openWishlist(): NavDirections {
            return pl.velvirix.NavigationRoutes.openWishlist()
        }

        /**
         * initialBoxId is an Int, unlike the String ids used by most other routes here.
         */
        fun openBoxDetails(initialBoxId: Int): NavDirections {
            return pl.velvirix.NavigationRoutes.boxById(initialBoxId)
        }

        /**
         * Every argument after orderId has a default. openDotpayRequest("42") forwards ("42",
         * null, null, false, false). fromPayByLink and tPayCancelled are adjacent Booleans, so
         * naming them at call sites keeps them from being swapped.
         */
        fun openDotpayRequest(orderId: String, dotpayPaymentStatus: DotpayPaymentStatus? = null, dotpayRequestType: DotpayRequestType? = null, fromPayByLink: Boolean = false, tPayCancelled: Boolean = false): NavDirections {
            return pl.velvirix.NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        }

        /**
         * orderId and orderNumber are both strings forwarded by position, so their order has to
         * match order() on the app-wide builder.
         */
        fun openOrderSummary(orderId: String, orderNumber: String): NavDirections {
            return pl.velvirix.NavigationRoutes.order(orderId, orderNumber)
        }

        /**
         * Builds the same directions as openAccountSettings below, since both call
         * openAccountSettings.
         */
        fun openMyAccountSettings(): NavDirections {
            return pl.velvirix.NavigationRoutes.openAccountSettings()
        }

        fun openAccountSettings(): NavDirections {
            return pl.velvirix.NavigationRoutes.openAccountSettings()
        }

        /**
         * openWebView("u") forwards ("u", null, null, true), so the tab bar shows unless
         * showTabBar is passed as false. openWebPage above uses a different builder, webModel,
         * which takes WebModelInitParams.
         */
        fun openWebView(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections {
            return pl.velvirix.NavigationRoutes.webPage(url, title, fileName, showTabBar)
        }

        fun openDeliveryInfo(): NavDirections {
            return pl.velvirix.NavigationRoutes.openDeliveryInfo()
        }

        /**
         * defaultRating starts at 0 and both flags at false, so openProductRating("p1", 5)
         * forwards ("p1", 5, false, false).
         */
        fun openProductRating(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections {
            return pl.velvirix.NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
        }

        /**
         * listEventLocation defaults to null and is always passed, even when the caller leaves it
         * out.
         */
        fun openProductView(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections {
            return pl.velvirix.NavigationRoutes.product(viewType, listEventLocation)
        }

        /**
         * promotionCoupon is nullable but has no default, so callers must write null explicitly
         * when there is no coupon.
         */
        fun openPromotion(productId: String, promotionCoupon: String?): NavDirections {
            return pl.velvirix.NavigationRoutes.productCoupon(productId, promotionCoupon)
        }

        /**
         * questionProductId is taken separately from productBasicData and forwarded as given; the
         * two are not compared here.
         */
        fun openProductQuestion(productBasicData: ProductBasicData, questionData: ProductQuestionData, questionProductId: String, forHotShot: Boolean): NavDirections {
            return pl.velvirix.NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
        }

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return pl.velvirix.NavigationRoutes.additionalServices(initialRoute)
        }

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        }

        /**
         * orderId and initialRoute are forwarded unchanged; which step of the payment dialog opens
         * first is set by initialRoute.
         */
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections {
            return pl.velvirix.NavigationRoutes.blikPayment(
                orderId,
                initialRoute
            )
        }

        /**
         * All three arguments are strings forwarded by position, so their order must match
         * NavigationRoutes.openProductAvailability exactly.
         */
        fun openProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections {
            return pl.velvirix.NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        }

        fun openSupport(): NavDirections {
            // The full package name is needed throughout: inside this class the bare name
            // NavigationRoutes means this class. Written that way, this call would resolve to this
            // very function and recurse.
            return pl.velvirix.NavigationRoutes.openSupport()
        }

        fun openProductSpecs(productId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.openProductSpecs(productId)
        }

        /**
         * requestOrigin and requestTarget have distinct types, so the compiler catches a swapped
         * order here.
         */
        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): NavDirections {
            return pl.velvirix.NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        }

        fun openProductReviews(productId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.openProductReviews(productId)
        }

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections {
            return pl.velvirix.NavigationRoutes.categories(screenContent)
        }

        /**
         * commentId is nullable without a default, while isHotShot defaults to false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections {
            return pl.velvirix.NavigationRoutes.comments(productId, commentId, isHotShot)
        }

        fun openPhoto(photoUrl: String): NavDirections {
            return pl.velvirix.NavigationRoutes.photo(photoUrl)
        }

        /**
         * openLocations, openDepartments and openStores all call openStores() and so build the
         * same directions.
         */
        fun openLocations(): NavDirections {
            return pl.velvirix.NavigationRoutes.openStores()
        }

        /**
         * productId and initialPhotoUrl are both strings passed by position, so their order must
         * match productPhoto.
         */
        fun openProductPhotoGallery(productId: String, initialPhotoUrl: String): NavDirections {
            return pl.velvirix.NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }

        fun openDepartments(): NavDirections {
            return pl.velvirix.NavigationRoutes.openStores()
        }

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections {
            return pl.velvirix.NavigationRoutes.productCount(productData, requestingFragment)
        }

        fun openBoxes(): NavDirections {
            return pl.velvirix.NavigationRoutes.box()
        }

        fun openProductOffers(productId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.openProductOffers(productId)
        }

        fun openCompare(): NavDirections {
            return pl.velvirix.NavigationRoutes.comparator()
        }

        /**
         * Builds the same directions as openProductDescription, since both call
         * openProductDescription(productId).
         */
        fun openProductGuarantee(productId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.openProductDescription(productId)
        }

        /**
         * Takes no id and calls shoppingLists(). openShoppingList opens a single list by id, and
         * openShoppingListsDialog opens a dialog at a given route.
         */
        fun openFavourites(): NavDirections {
            return pl.velvirix.NavigationRoutes.shoppingLists()
        }

        fun openProductDescription(productId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.openProductDescription(productId)
        }

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections {
            return pl.velvirix.NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        }

        /**
         * Shares its target with openTerms, since both call openTerms().
         */
        fun openRegulations(): NavDirections {
            return pl.velvirix.NavigationRoutes.openTerms()
        }

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return pl.velvirix.NavigationRoutes.defaultDataRoute(initialRoute)
        }

        /**
         * listEventLocation, campaignId and experienceId are nullable with no defaults, so every
         * caller spells all five out. campaignId and experienceId are adjacent strings where a
         * swap would still compile.
         */
        fun openProductInBox(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections {
            return pl.velvirix.NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        }

        fun openContact(): NavDirections {
            return pl.velvirix.NavigationRoutes.contact()
        }

        /**
         * The only function that builds an argument: it wraps productId in ProductViewType.Product
         * and passes just that view type. The event location is left to product's own handling,
         * whereas openProductView always passes one, null by default.
         */
        fun openProductAccessories(productId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.product(ProductViewType.Product(productId))
        }

        fun openTerms(): NavDirections {
            return pl.velvirix.NavigationRoutes.openTerms()
        }

        /**
         * Forwards to openProductGallery with the product id and no further arguments.
         */
        fun openProductVideo(productId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.openProductGallery(productId)
        }

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections {
            return pl.velvirix.NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        }

        /**
         * The initial route is given as ProductVariantsRoutes.ProductVariants.Data, together with
         * the fragment that asked for it.
         */
        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections {
            return pl.velvirix.NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        }

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return pl.velvirix.NavigationRoutes.departmentList(requestingFragment)
        }

        fun openProductsList(viewType: ProductsViewType): NavDirections {
            return pl.velvirix.NavigationRoutes.products(viewType)
        }

        /**
         * departmentName and openingHours are both strings forwarded by position, so their order
         * must match departmentHours.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections {
            return pl.velvirix.NavigationRoutes.departmentHours(departmentName, openingHours)
        }

        fun openStores(): NavDirections {
            return pl.velvirix.NavigationRoutes.openStores()
        }

        /**
         * Targets dotpayTarget with payment options and a request target and no order id, unlike
         * openOrderPayment and openDotpayRequest.
         */
        fun openDotpayPayment(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections {
            return pl.velvirix.NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        }

        fun openPayments(): NavDirections {
            return pl.velvirix.NavigationRoutes.openPayments()
        }

        fun openProfile(): NavDirections {
            return pl.velvirix.NavigationRoutes.profile()
        }

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin, so each
         * caller must decide it.
         */
        fun openRegisterOrLogin(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections {
            return pl.velvirix.NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }

        fun openFeedback(): NavDirections {
            return pl.velvirix.NavigationRoutes.openFeedback()
        }

        fun openAbout(): NavDirections {
            return pl.velvirix.NavigationRoutes.openAbout()
        }
    }
}

/*
 * Builds the NavDirections for each navigation action offered from the About Us screen, by calling
 * a matching factory on NavigationRoutes. Every method sits in the companion and holds no state,
 * so calls can come in any order and each returns a fresh result from NavigationRoutes. All but
 * one method pass their arguments straight through, so the destination and its argument handling
 * are decided in NavigationRoutes, not here. Many differently named methods share one destination,
 * such as help, profile, contact, promotions, shopping lists and product specs. Changing a shared
 * NavigationRoutes entry therefore moves every method that uses it.
 */
package pl.velvirix.feature.profile.about_us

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

// Directions reachable from the About Us screen; each one delegates to the shared navigation routes.
class AboutUsRoutes private constructor() {
    companion object routeFactory {

        fun openCompareProducts(): NavDirections {
            return NavigationRoutes.comparator()
        }

        fun openTerms(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        fun openPrivacy(): NavDirections {
            return NavigationRoutes.openPrivacy()
        }

        /**
         * Returns the same directions as openTerms. Rules and terms therefore open one
         * destination, and splitting them needs a separate NavigationRoutes entry.
         */
        fun openRules(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        fun openDeliveryMethods(): NavDirections {
            return NavigationRoutes.openDeliveryInfo()
        }

        fun openPaymentMethods(): NavDirections {
            return NavigationRoutes.openPayments()
        }

        /**
         * openFaq, openHelpCenter, openInformation and openReturns all resolve to
         * NavigationRoutes.openHelp(), so a change to that route affects all four.
         */
        fun openFaq(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun openAppInfo(): NavDirections {
            return NavigationRoutes.openAbout()
        }

        fun openStores(): NavDirections {
            return NavigationRoutes.openStores()
        }

        fun openHelpCenter(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * Resolves to NavigationRoutes.group(). Trace it by the callee's name, since it differs
         * from this method's.
         */
        fun openBrandPage(): NavDirections {
            return NavigationRoutes.group()
        }

        /**
         * Passes orderId and initialRoute unchanged. Which screen the dialog starts on is chosen
         * by the BlikPaymentDialogRoute value, not here.
         */
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections {
            return NavigationRoutes.blikPayment(orderId, initialRoute)
        }

        /**
         * orderPrice is a Float passed straight through. Any rounding or formatting of the amount
         * is left to NavigationRoutes.orderTransfer and beyond.
         */
        fun openTransferPayment(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections {
            return NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        }

        /**
         * Forwards to NavigationRoutes.dotpayTarget, keeping the options first and the target
         * second, in the order received.
         */
        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections {
            return NavigationRoutes.dotpayTarget(options,
                    dotpayRequestTarget)
        }

        /**
         * Both Dotpay arguments default to null, so openDotpayPayment(orderId) alone is valid. It
         * reaches dotpayPayment(orderId, null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections {
            return NavigationRoutes.dotpayPayment(orderId,
                    dotpayPaymentOptions,
                    dotpayPaymentStatus)
        }

        /**
         * With only url given, this becomes webPage(url, null, null, true): no title, no file name
         * and the tab bar shown. Pass showTabBar = false to hide the bar.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections {
            return NavigationRoutes.webPage(url, title, fileName, showTabBar)
        }

        fun openWebModel(initParams: WebModelInitParams): NavDirections {
            return NavigationRoutes.webModel(initParams)
        }

        /**
         * Each openNews overload calls the NavigationRoutes.news overload with the same parameter
         * list. This one passes only the id.
         */
        fun openNews(newsId: String): NavDirections {
            return NavigationRoutes.news(newsId)
        }

        fun openNews(
            newsId: String,
            newsType: NewsType
        ): NavDirections {
            return NavigationRoutes.news(newsId, newsType)
        }

        fun openNews(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections {
            return NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        }

        /**
         * Unlike the other three overloads, this one takes no newsId, only the type and the base
         * URL.
         */
        fun openNews(
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections {
            return NavigationRoutes.news(newsType, websiteBaseUrl)
        }

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return NavigationRoutes.additionalServices(initialRoute)
        }

        /**
         * Calls defaultDataRoute, which is seeded with a DefaultDataRoute start point.
         * openDefaultData below calls defaultData instead, with a data type and the requesting
         * fragment.
         */
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return NavigationRoutes.defaultDataRoute(initialRoute)
        }

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections {
            return NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        }

        fun openLoginScreen(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections {
            return NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        }

        /**
         * Resolves to the account settings destination through openAccountSettings().
         */
        fun openPersonalData(): NavDirections {
            return NavigationRoutes.openAccountSettings()
        }

        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.shoppingList(shoppingListId)
        }

        /**
         * openWishlist and openFavorites both return shoppingLists(). openShoppingList above needs
         * an id and opens a single list.
         */
        fun openWishlist(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return NavigationRoutes.shoppingListsDialog(initialRoute)
        }

        fun openOrderHistory(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.filter(initialRoute)
        }

        /**
         * The defaults give productEvaluation(productId, 0, false, false). defaultRating is not
         * range-checked here, so any Int reaches the callee as given.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections {
            return NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
        }

        /**
         * query and groupId are not checked, so empty strings reach search() unchanged.
         * searchInputTransitionData is null unless the caller supplies it.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections {
            return NavigationRoutes.search(query,
                    groupId,
                    requestingFragment,
                    searchInputTransitionData)
        }

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productCount(productData, requestingFragment)
        }

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return NavigationRoutes.departmentList(requestingFragment)
        }

        /**
         * departmentId and the requesting fragment are both required and passed unchanged to
         * departmentDetails.
         */
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        }

        /**
         * openingHours is a plain String handed on without parsing, so its format is whatever the
         * caller built.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String
        ): NavDirections {
            return NavigationRoutes.departmentHours(departmentName, openingHours)
        }

        /**
         * Resolves to NavigationRoutes.openHomePage(), and openCart below resolves to
         * openBasket().
         */
        fun openStartPage(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun openCart(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        fun openInformation(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun openOrderSummary(
            orderId: String,
            orderNumber: String
        ): NavDirections {
            return NavigationRoutes.order(orderId, orderNumber)
        }

        fun openSettings(): NavDirections {
            return NavigationRoutes.settings()
        }

        /**
         * Only builds profile() directions, the same as openMyAccount and openLoyaltyCard. No
         * sign-out happens inside this call.
         */
        fun openLogout(): NavDirections {
            return NavigationRoutes.profile()
        }

        /**
         * Neither boolean has a default, so every caller must choose both
         * logoutOnUnacceptedConsents and accountConnected explicitly.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections {
            return NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        }

        /**
         * openContactForm and openSupport both return NavigationRoutes.contact().
         */
        fun openContactForm(): NavDirections {
            return NavigationRoutes.contact()
        }

        fun openSupport(): NavDirections {
            return NavigationRoutes.contact()
        }

        /**
         * allowRedirectionResult has no default, so each caller decides it. All three values go to
         * loginBack in the order received.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections {
            return NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }

        fun openMyAccount(): NavDirections {
            return NavigationRoutes.profile()
        }

        fun openRegistration(): NavDirections {
            return NavigationRoutes.openRegister()
        }

        /**
         * Forwards to NavigationRoutes.dotpayRequest, while openDotpayRequest above forwards to
         * dotpayTarget. With only orderId, the call is dotpayRequest(orderId, null, null, false,
         * false).
         */
        fun openDotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections {
            return NavigationRoutes.dotpayRequest(orderId,
                    dotpayPaymentStatus,
                    dotpayRequestType,
                    fromPayByLink,
                    tPayCancelled)
        }

        fun openSendRecommendationsEmail(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.emailRecommendations(data)
        }

        /**
         * listEventLocation defaults to null. The String overload of openProductsView reaches this
         * same product() route with a null location.
         */
        fun openProductList(viewType: ProductViewType,
                listEventLocation: EventLocation? = null): NavDirections {
            return NavigationRoutes.product(viewType, listEventLocation)
        }

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.categories(screenContent)
        }

        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.category(categoryId)
        }

        /**
         * producerWarrantyLengthMonths is passed as given, with no bounds check. documentLink is
         * forwarded as an unvalidated String.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections {
            return NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        }

        fun openLoyaltyCard(): NavDirections {
            return NavigationRoutes.profile()
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.installmentDialog(initialRoute)
        }

        fun openNoteDialog(
            description: String,
            name: String
        ): NavDirections {
            return NavigationRoutes.descriptionDialog(description, name)
        }

        fun openReturns(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * openBonusPoints and openVouchers both return NavigationRoutes.promotions().
         */
        fun openBonusPoints(): NavDirections {
            return NavigationRoutes.promotions()
        }

        /**
         * This overload calls products(viewType). The String overload below calls product(...), a
         * different NavigationRoutes member despite the shared method name.
         */
        fun openProductsView(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.products(viewType)
        }

        /**
         * promotionCoupon is nullable but has no default, so callers without a coupon must pass
         * null explicitly.
         */
        fun openPromotion(
            productId: String,
            promotionCoupon: String?
        ): NavDirections {
            return NavigationRoutes.productCoupon(productId, promotionCoupon)
        }

        /**
         * The Int id goes unchanged to boxById. No lookup or check happens here.
         */
        fun openBoxDetails(initialBoxId: Int): NavDirections {
            return NavigationRoutes.boxById(initialBoxId)
        }

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections {
            return NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        }

        fun openVouchers(): NavDirections {
            return NavigationRoutes.promotions()
        }

        fun openNotifications(): NavDirections {
            return NavigationRoutes.notifications()
        }

        fun openFavorites(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }

        /**
         * openProductDetails, openPriceDetails, openProductSpecs and openProductVariantsInfo all
         * return openProductSpecs(productId).
         */
        fun openProductDetails(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String
        ): NavDirections {
            return NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }

        /**
         * Wraps productId in ProductViewType.Product and passes a null location. For example,
         * openProductsView("42") makes the same product() call as
         * openProductList(ProductViewType.Product("42")).
         */
        fun openProductsView(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId), null)
        }

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections {
            return NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        }

        /**
         * All four arguments are required, including forHotShot. They go to productQuestion in the
         * order received.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections {
            return NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
        }

        /**
         * openStockStatus and openAvailabilityInStores both call
         * productAvailabilityInDepartments(productId).
         */
        fun openStockStatus(productId: String): NavDirections {
            return NavigationRoutes.productAvailabilityInDepartments(productId)
        }

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        }

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections {
            return NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        }

        /**
         * commentId is nullable with no default, so it must always be passed. isHotShot defaults
         * to false.
         */
        fun openProductComments(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections {
            return NavigationRoutes.comments(productId, commentId, isHotShot)
        }

        /**
         * Takes only a URL and calls photo(). openProductPhotos above also needs a productId and
         * calls productPhoto().
         */
        fun openPhotoViewer(photoUrl: String): NavDirections {
            return NavigationRoutes.photo(photoUrl)
        }

        fun openAvailabilityInStores(productId: String): NavDirections {
            return NavigationRoutes.productAvailabilityInDepartments(productId)
        }

        fun openPriceDetails(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun openProductSpecs(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun openProductVariantsInfo(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        /**
         * All five arguments are required, even the three nullable ones. They reach productInBox
         * in the order received.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections {
            return NavigationRoutes.productInBox(productId,
                    isProductInBoxRolledItems,
                    listEventLocation,
                    campaignId,
                    experienceId)
        }
    }
}

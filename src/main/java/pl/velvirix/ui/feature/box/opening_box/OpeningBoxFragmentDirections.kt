/*
 * Gathers the navigation actions that leave the opening-box screen, each as a companion factory
 * returning a NavDirections for a NavController. Every factory except three forwards its arguments
 * unchanged to NavigationRoutes, so destination ids and argument keys are decided there.
 * openMatchedOffersDrawer and openNewsletter return ActionOnlyNavDirections for a fixed action id,
 * and openBoxContent builds the private OpenBoxContent here. Several differently named factories
 * make the identical NavigationRoutes call; for example, openDestinationB, E, F and V all return
 * ordersList(). Default parameter values are filled in here when callers omit them.
 */
package pl.velvirix.ui.feature.box.opening_box

import androidx.navigation.NavDirections

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections

import pl.velvirix.NavigationRoutes
import pl.velvirix.R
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
 * The private constructor prevents instances, so every action is reached through the companion
 * object.
 */
class OpeningBoxFragmentDirections private constructor() {
    /**
     * Writes boxId and promotionId into the arguments bundle under the keys "boxId" and
     * "promotionId"; the destination must read exactly those keys.
     */
    private data class OpenBoxContent(
        val boxId: Int,
        val promotionId: String
    ) : NavDirections {
        /**
         * Navigating with an action id works only where that action is reachable from the current
         * destination in the navigation graph.
         */
        override val actionId: Int = R.id.openBoxContent

        /**
         * The getter builds a new Bundle on each access, so changes made to a returned bundle are
         * not seen by later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("boxId", this.boxId)
                result.putString("promotionId", this.promotionId)
                return result
            }
    }

    companion object {
        /**
         * Parameterless methods like this one pass nothing, so the result depends only on what the
         * NavigationRoutes returns.
         */
        fun openMainDestination(): NavDirections = NavigationRoutes.openMainScreen(
        )

        /**
         * Makes the same openBasket() call as openDestinationC0 and openDestinationC1.
         */
        fun openAltDestination(): NavDirections = NavigationRoutes.openBasket(
        )

        /**
         * openDestinationE, openDestinationF and openDestinationV return this same ordersList()
         * route.
         */
        fun openDestinationB(): NavDirections = NavigationRoutes.ordersList(
        )

        /**
         * The three values are passed positionally in the order NavigationRoutes.loginBack
         * declares them.
         */
        fun openLoginWithBackTarget(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections = NavigationRoutes.loginBack(onLoginBackTo,
                loginTrigger, allowRedirectionResult)

        /**
         * Both parameters are Strings, so swapping description and name still compiles but sends
         * each value into the other slot.
         */
        fun openDialogWithDescription(description: String, name: String): NavDirections =
                NavigationRoutes.descriptionDialog(description, name)

        fun openDestinationC0(): NavDirections = NavigationRoutes.openBasket(
        )

        fun openFilterRoute(initialRoute: FilterRoutes): NavDirections =
                NavigationRoutes.filter(initialRoute)

        /**
         * searchInputTransitionData defaults to null, so a call with only query, groupId and
         * requestingFragment forwards null as the fourth argument.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections = NavigationRoutes.search(query, groupId,
                requestingFragment, searchInputTransitionData)

        fun openDestinationE(): NavDirections = NavigationRoutes.ordersList(
        )

        fun openDestinationF(): NavDirections = NavigationRoutes.ordersList(
        )

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
                NavigationRoutes.emailRecommendations(data)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
                NavigationRoutes.installmentDialog(initialRoute)

        /**
         * openDestinationJ makes this same settings() call.
         */
        fun openDestinationG0(): NavDirections = NavigationRoutes.settings(
        )

        /**
         * producerWarrantyLengthMonths is forwarded unchanged as an Int count of months; no range
         * check happens here.
         */
        fun openInsuranceDialog(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = NavigationRoutes.insurance(insuranceVariant,
                documentLink, producerWarrantyLengthMonths)

        fun openShoppingList(shoppingListId: String): NavDirections =
                NavigationRoutes.shoppingList(shoppingListId)

        /**
         * Resolves to NavigationRoutes.profile(); openDestinationI0 below resolves to
         * notifications().
         */
        fun openDestinationI(): NavDirections = NavigationRoutes.profile(
        )

        fun openDestinationI0(): NavDirections = NavigationRoutes.notifications(
        )

        fun openDestinationJ(): NavDirections = NavigationRoutes.settings(
        )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
                NavigationRoutes.shoppingListsDialog(initialRoute)

        /**
         * showBiometricPrompt defaults to true, so callers must pass false explicitly to suppress
         * the prompt.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger,
                showBiometricPrompt)

        /**
         * Both payment parameters default to null, so openDotpayPayment("42") forwards ("42",
         * null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions,
                dotpayPaymentStatus)

        /**
         * Built from the action id alone, so no arguments reach the target; like openNewsletter,
         * it does not go through NavigationRoutes.
         */
        fun openMatchedOffersDrawer(): NavDirections =
                ActionOnlyNavDirections(R.id.openMatchedOffersDrawerRouterHost)

        /**
         * The price is passed as a Float, with no rounding or formatting applied here.
         */
        fun openTransferDetails(orderPrice: Float, orderTransferTitle: String): NavDirections =
                NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        /**
         * The two Booleans are positional; exchanging logoutOnUnacceptedConsents and
         * accountConnected compiles but changes the behaviour requested.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = NavigationRoutes.missingConsents(consentsData,
                logoutOnUnacceptedConsents, accountConnected)

        fun openCategory(categoryId: String): NavDirections =
                NavigationRoutes.category(categoryId)

        /**
         * openDestinationH, openDestinationO1 and openDestinationP1 return this same promotions()
         * route.
         */
        fun openDestinationO(): NavDirections = NavigationRoutes.promotions(
        )

        fun openWebModel(initParams: WebModelInitParams): NavDirections =
                NavigationRoutes.webModel(initParams)

        fun openDestinationP(): NavDirections = NavigationRoutes.contact(
        )

        /**
         * The four news factories call different NavigationRoutes.news overloads, chosen by
         * argument types: (String), (String, NewsType), (String, NewsType, String) and (NewsType,
         * String).
         */
        fun openNewsDetails(newsId: String): NavDirections =
                NavigationRoutes.news(newsId)

        fun openNewsDetailsWithType(newsId: String, newsType: NewsType): NavDirections =
                NavigationRoutes.news(newsId, newsType)

        fun openNewsWithWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.news(newsId, newsType,
                websiteBaseUrl)

        /**
         * Unlike the three factories above, this one takes no newsId and passes the type first.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
                NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openNewsletter(): NavDirections =
                ActionOnlyNavDirections(R.id.openNewsletterRouterHost)

        fun openDestinationV(): NavDirections = NavigationRoutes.ordersList(
        )

        /**
         * openStartDestination makes the same openHomePage() call.
         */
        fun openDestinationW(): NavDirections = NavigationRoutes.openHomePage(
        )

        fun openDestinationX(): NavDirections = NavigationRoutes.group(
        )

        /**
         * Forwards the box id as the only argument of NavigationRoutes.boxById.
         */
        fun openOpeningBox(initialBoxId: Int): NavDirections =
                NavigationRoutes.boxById(initialBoxId)

        /**
         * With only orderId given, the defaults produce dotpayRequest(orderId, null, null, false,
         * false).
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections = NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus,
                dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openStartDestination(): NavDirections = NavigationRoutes.openHomePage(
        )

        /**
         * Despite its name, this factory returns the openRegister() route.
         */
        fun openEmptyDestination(): NavDirections = NavigationRoutes.openRegister(
        )

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
                NavigationRoutes.order(orderId, orderNumber)

        /**
         * defaultRating defaults to 0 and both flags to false, so openProductComments("p1")
         * forwards ("p1", 0, false, false).
         */
        fun openProductComments(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating,
                withCode, fromMyComments)

        fun openDestinationC1(): NavDirections = NavigationRoutes.openBasket(
        )

        /**
         * title and fileName default to null and showTabBar to true; url is the only required
         * argument.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
                NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
                NavigationRoutes.additionalServices(initialRoute)

        /**
         * Takes a ProductViewType directly, whereas the openProductDetails factories wrap a bare
         * productId in ProductViewType.Product.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null):
                NavDirections = NavigationRoutes.product(viewType,
                listEventLocation)

        /**
         * Both the order id and the starting dialog route are forwarded unchanged.
         */
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
                NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openDestinationH(): NavDirections = NavigationRoutes.promotions(
        )

        /**
         * forHotShot has no default and is forwarded as given alongside the question data.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections = NavigationRoutes.productQuestion(productBasicData,
                questionData, questionProductId, forHotShot)

        /**
         * Bypasses NavigationRoutes and builds OpenBoxContent locally. Two results compare
         * equal when both boxId and promotionId match, since the data class generates equality
         * over both fields.
         */
        fun openBoxContent(boxId: Int, promotionId: String): NavDirections =
                OpenBoxContent(boxId, promotionId)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData,
                questionProductId)

        /**
         * Origin and target are separate types, so the compiler catches a swapped pair.
         */
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * All three parameters are Strings and are forwarded positionally, so their order must
         * match productAvailability.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections = NavigationRoutes.productAvailability(productId, availabilityText,
                availabilityTooltip)

        fun openCategoriesScreen(screenContent: CategoriesScreenContent): NavDirections =
                NavigationRoutes.categories(screenContent)

        /**
         * openProductDetailsA through openProductDetailsG share this body, each building
         * ProductViewType.Product(productId) and calling product() with that single argument.
         */
        fun openProductDetailsA(productId: String): NavDirections =
                NavigationRoutes.product(ProductViewType.Product(productId))

        fun openPhoto(photoUrl: String): NavDirections =
                NavigationRoutes.photo(photoUrl)

        fun openProductDetailsB(productId: String): NavDirections =
                NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * openDestinationZ and openDestinationZ0 make this same openHelp() call.
         */
        fun openDestinationM(): NavDirections = NavigationRoutes.openHelp(
        )

        /**
         * commentId is nullable without a default, while isHotShot defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false):
                NavDirections = NavigationRoutes.comments(productId, commentId,
                isHotShot)

        /**
         * Resolves to openSupport(), a separate route from the contact() route of openDestinationP
         * and openDestinationQ.
         */
        fun openDestinationN(): NavDirections = NavigationRoutes.openSupport(
        )

        fun openDestinationO1(): NavDirections = NavigationRoutes.promotions(
        )

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
                NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openDestinationP1(): NavDirections = NavigationRoutes.promotions(
        )

        /**
         * The requesting fragment is forwarded along with the product data.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

        fun openDestinationQ(): NavDirections = NavigationRoutes.contact(
        )

        fun openProductDetailsC(productId: String): NavDirections =
                NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * The data type and requesting fragment are forwarded positionally.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections = NavigationRoutes.defaultData(defaultDataType,
                requestingFragment)

        fun openProductDetailsD(productId: String): NavDirections =
                NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Takes a DefaultDataRoute and calls defaultDataRoute(), which is separate from the
         * defaultData() call in openDefaultData.
         */
        fun openDefaultDataRoute(initialRoute: DefaultDataRoute): NavDirections =
                NavigationRoutes.defaultDataRoute(initialRoute)

        fun openProductDetailsE(productId: String): NavDirections =
                NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * openDestinationT, T0 and U resolve to openStores(), openPayments() and openTerms()
         * respectively.
         */
        fun openDestinationT(): NavDirections = NavigationRoutes.openStores(
        )

        fun openDestinationT0(): NavDirections = NavigationRoutes.openPayments(
        )

        fun openDestinationU(): NavDirections = NavigationRoutes.openTerms(
        )

        /**
         * The three trailing nullable parameters have no defaults, so each call site must pass
         * them, using null where absent.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections = NavigationRoutes.productInBox(productId,
                isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        /**
         * Forwards the department id with the fragment that requested the details.
         */
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections = NavigationRoutes.departmentDetails(departmentId,
                requestingFragment)

        fun openProductDetailsF(productId: String): NavDirections =
                NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections
                = NavigationRoutes.departmentList(requestingFragment)

        fun openProductDetailsG(productId: String): NavDirections =
                NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Name and opening hours are both Strings and are forwarded positionally, so their order
         * must match departmentHours.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
                NavigationRoutes.departmentHours(departmentName, openingHours)

        /**
         * Takes the nested ProductVariantsRoutes.ProductVariants.Data as the initial route data.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections = NavigationRoutes.productVariants(initialRouteData,
                requestingFragment)

        /**
         * Calls dotpayTarget() with both values; options is non-null here, unlike the nullable
         * options in openDotpayPayment.
         */
        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget):
                NavDirections = NavigationRoutes.dotpayTarget(options,
                dotpayRequestTarget)

        /**
         * Uses ProductsViewType with products(), distinct from openProductList, which uses
         * ProductViewType with product().
         */
        fun openProductsList(viewType: ProductsViewType): NavDirections =
                NavigationRoutes.products(viewType)

        fun openDestinationZ(): NavDirections = NavigationRoutes.openHelp(
        )

        fun openDestinationZ0(): NavDirections = NavigationRoutes.openHelp(
        )
    }
}

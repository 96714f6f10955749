package pl.velvirix.ui.feature.box.opening_box

import android.os.Bundle

import m5.ActionOnlyNavDirections
import m5.NavDirections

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
 * The constructor is private, so this type is used only through its companion functions.
 */
class OpeningBoxFragmentDirections private constructor() {
    /**
     * The only direction whose arguments this class packs itself. It is private, so callers get a
     * plain NavDirections and cannot read boxId or promotionId back.
     */
    private data class OpenBoxContent(
        val boxId: Int,
        val promotionId: String
    ) : NavDirections {
        /**
         * Must name an action that exists in the navigation graph from this screen, or navigating
         * with this direction fails.
         */
        override val actionId: Int = R.id.openBoxContent

        /**
         * A new Bundle is built on every read. The keys "boxId" and "promotionId" are the contract
         * with the receiving destination, so renaming one side alone breaks argument lookup.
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
         * factory returns.
         */
        fun openMainDestination(): NavDirections = NavigationRoutes.factory.openMainDestination(
        )

        fun openAltDestination(): NavDirections = NavigationRoutes.factory.openAltDestination(
        )

        fun openDestinationB(): NavDirections = NavigationRoutes.factory.openDestinationB(
        )

        /**
         * No defaults: the back target, trigger and redirection flag must all be given.
         */
        fun openLoginWithBackTarget(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections = NavigationRoutes.factory.openLoginWithBackTarget(onLoginBackTo,
                loginTrigger, allowRedirectionResult)

        fun openDialogWithDescription(description: String, name: String): NavDirections =
                NavigationRoutes.factory.openDialogWithDescription(description, name)

        fun openDestinationC0(): NavDirections = NavigationRoutes.factory.openDestinationC0(
        )

        fun openFilterRoute(initialRoute: FilterRoutes): NavDirections =
                NavigationRoutes.factory.openFilterRoute(initialRoute)

        /**
         * searchInputTransitionData is optional and defaults to null; the other three arguments
         * are required.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections = NavigationRoutes.factory.openSearchResults(query, groupId,
                requestingFragment, searchInputTransitionData)

        fun openDestinationE(): NavDirections = NavigationRoutes.factory.openDestinationE(
        )

        fun openDestinationF(): NavDirections = NavigationRoutes.factory.openDestinationF(
        )

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
                NavigationRoutes.factory.openSendEmailRecommendations(data)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
                NavigationRoutes.factory.openInstallmentDialog(initialRoute)

        fun openDestinationG0(): NavDirections = NavigationRoutes.factory.openDestinationG0(
        )

        /**
         * producerWarrantyLengthMonths is a count of months and is forwarded without conversion.
         */
        fun openInsuranceDialog(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = NavigationRoutes.factory.openInsuranceDialog(insuranceVariant,
                documentLink, producerWarrantyLengthMonths)

        fun openShoppingList(shoppingListId: String): NavDirections =
                NavigationRoutes.factory.openShoppingList(shoppingListId)

        fun openDestinationI(): NavDirections = NavigationRoutes.factory.openDestinationI(
        )

        fun openDestinationI0(): NavDirections = NavigationRoutes.factory.openDestinationI0(
        )

        fun openDestinationJ(): NavDirections = NavigationRoutes.factory.openDestinationJ(
        )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
                NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

        /**
         * showBiometricPrompt defaults to true; callers that must not show the prompt have to pass
         * false explicitly.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections = NavigationRoutes.factory.openLoginRedirect(redirectTo, loginTrigger,
                showBiometricPrompt)

        /**
         * Both payment options and status default to null, so a call with only orderId is valid.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections = NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions,
                dotpayPaymentStatus)

        /**
         * Built from the action id alone, so no arguments reach the target; like openNewsletter,
         * it does not go through NavigationRoutes.factory.
         */
        fun openMatchedOffersDrawer(): NavDirections =
                ActionOnlyNavDirections(R.id.openMatchedOffersDrawerRouterHost)

        /**
         * orderPrice is a Float forwarded as-is; no rounding or formatting happens here.
         */
        fun openTransferDetails(orderPrice: Float, orderTransferTitle: String): NavDirections =
                NavigationRoutes.factory.openTransferDetails(orderPrice, orderTransferTitle)

        /**
         * Both Boolean flags are required and passed positionally, so swapping them compiles but
         * changes behavior.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections = NavigationRoutes.factory.openMissingConsents(consentsData,
                logoutOnUnacceptedConsents, accountConnected)

        fun openCategory(categoryId: String): NavDirections =
                NavigationRoutes.factory.openCategory(categoryId)

        fun openDestinationO(): NavDirections = NavigationRoutes.factory.openDestinationO(
        )

        fun openWebModel(initParams: WebModelInitParams): NavDirections =
                NavigationRoutes.factory.openWebModel(initParams)

        fun openDestinationP(): NavDirections = NavigationRoutes.factory.openDestinationP(
        )

        fun openNewsDetails(newsId: String): NavDirections =
                NavigationRoutes.factory.openNewsDetails(newsId)

        fun openNewsDetailsWithType(newsId: String, newsType: NewsType): NavDirections =
                NavigationRoutes.factory.openNewsDetailsWithType(newsId, newsType)

        fun openNewsWithWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections = NavigationRoutes.factory.openNewsWithWebsite(newsId, newsType,
                websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
                NavigationRoutes.factory.openNewsList(newsType, websiteBaseUrl)

        fun openNewsletter(): NavDirections =
                ActionOnlyNavDirections(R.id.openNewsletterRouterHost)

        fun openDestinationV(): NavDirections = NavigationRoutes.factory.openDestinationV(
        )

        fun openDestinationW(): NavDirections = NavigationRoutes.factory.openDestinationW(
        )

        fun openDestinationX(): NavDirections = NavigationRoutes.factory.openDestinationX(
        )

        fun openOpeningBox(initialBoxId: Int): NavDirections =
                NavigationRoutes.factory.openOpeningBox(initialBoxId)

        /**
         * Only orderId is required. The status and request type default to null, and both flags
         * default to false.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections = NavigationRoutes.factory.openDotpayRequest(orderId, dotpayPaymentStatus,
                dotpayRequestType, fromPayByLink, tPayCancelled)

        fun openStartDestination(): NavDirections = NavigationRoutes.factory.openStartDestination(
        )

        fun openEmptyDestination(): NavDirections = NavigationRoutes.factory.openEmptyDestination(
        )

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
                NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)

        /**
         * defaultRating defaults to 0, and both flags default to false.
         */
        fun openProductComments(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections = NavigationRoutes.factory.openProductComments(productId, defaultRating,
                withCode, fromMyComments)

        fun openDestinationC1(): NavDirections = NavigationRoutes.factory.openDestinationC1(
        )

        /**
         * title and fileName default to null, and showTabBar defaults to true. Pass false to hide
         * the tab bar.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections = NavigationRoutes.factory.openWebPage(url, title, fileName, showTabBar)

        /**
         * promotionCoupon is nullable without a default; a call with no coupon still has to pass
         * null.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
                NavigationRoutes.factory.openProductPromotion(productId, promotionCoupon)

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
                NavigationRoutes.factory.openAdditionalServices(initialRoute)

        /**
         * listEventLocation defaults to null, so analytics location is omitted unless a caller
         * supplies one.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null):
                NavDirections = NavigationRoutes.factory.openProductList(viewType,
                listEventLocation)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
                NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)

        fun openDestinationH(): NavDirections = NavigationRoutes.factory.openDestinationH(
        )

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections = NavigationRoutes.factory.openProductQuestion(productBasicData,
                questionData, questionProductId, forHotShot)

        /**
         * Bypasses NavigationRoutes.factory and builds OpenBoxContent locally. Two results compare
         * equal when both boxId and promotionId match, since the data class generates equality
         * over both fields.
         */
        fun openBoxContent(boxId: Int, promotionId: String): NavDirections =
                OpenBoxContent(boxId, promotionId)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections = NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData,
                questionProductId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections = NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections = NavigationRoutes.factory.openAvailability(productId, availabilityText,
                availabilityTooltip)

        fun openCategoriesScreen(screenContent: CategoriesScreenContent): NavDirections =
                NavigationRoutes.factory.openCategoriesScreen(screenContent)

        fun openProductDetailsA(productId: String): NavDirections =
                NavigationRoutes.factory.openProductDetailsA(productId)

        fun openPhoto(photoUrl: String): NavDirections =
                NavigationRoutes.factory.openPhoto(photoUrl)

        fun openProductDetailsB(productId: String): NavDirections =
                NavigationRoutes.factory.openProductDetailsB(productId)

        fun openDestinationM(): NavDirections = NavigationRoutes.factory.openDestinationM(
        )

        /**
         * commentId is nullable but has no default, so callers must pass null explicitly;
         * isHotShot defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false):
                NavDirections = NavigationRoutes.factory.openComment(productId, commentId,
                isHotShot)

        fun openDestinationN(): NavDirections = NavigationRoutes.factory.openDestinationN(
        )

        fun openDestinationO1(): NavDirections = NavigationRoutes.factory.openDestinationO1(
        )

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
                NavigationRoutes.factory.openProductPhotos(productId, initialPhotoUrl)

        fun openDestinationP1(): NavDirections = NavigationRoutes.factory.openDestinationP1(
        )

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections = NavigationRoutes.factory.openProductCount(productData, requestingFragment)

        fun openDestinationQ(): NavDirections = NavigationRoutes.factory.openDestinationQ(
        )

        fun openProductDetailsC(productId: String): NavDirections =
                NavigationRoutes.factory.openProductDetailsC(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections = NavigationRoutes.factory.openDefaultData(defaultDataType,
                requestingFragment)

        fun openProductDetailsD(productId: String): NavDirections =
                NavigationRoutes.factory.openProductDetailsD(productId)

        fun openDefaultDataRoute(initialRoute: DefaultDataRoute): NavDirections =
                NavigationRoutes.factory.openDefaultDataRoute(initialRoute)

        fun openProductDetailsE(productId: String): NavDirections =
                NavigationRoutes.factory.openProductDetailsE(productId)

        fun openDestinationT(): NavDirections = NavigationRoutes.factory.openDestinationT(
        )

        fun openDestinationT0(): NavDirections = NavigationRoutes.factory.openDestinationT0(
        )

        fun openDestinationU(): NavDirections = NavigationRoutes.factory.openDestinationU(
        )

        /**
         * The three nullable parameters have no defaults, so every call site supplies all five
         * values, nulls included.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections = NavigationRoutes.factory.openProductInBox(productId,
                isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections = NavigationRoutes.factory.openDepartmentDetails(departmentId,
                requestingFragment)

        fun openProductDetailsF(productId: String): NavDirections =
                NavigationRoutes.factory.openProductDetailsF(productId)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections
                = NavigationRoutes.factory.openDepartmentList(requestingFragment)

        fun openProductDetailsG(productId: String): NavDirections =
                NavigationRoutes.factory.openProductDetailsG(productId)

        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
                NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections = NavigationRoutes.factory.openProductVariants(initialRouteData,
                requestingFragment)

        /**
         * Both the options and the request target are required here, unlike openDotpayPayment
         * where options may be null.
         */
        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget):
                NavDirections = NavigationRoutes.factory.openDotpayOptions(options,
                dotpayRequestTarget)

        fun openProductsList(viewType: ProductsViewType): NavDirections =
                NavigationRoutes.factory.openProductsList(viewType)

        fun openDestinationZ(): NavDirections = NavigationRoutes.factory.openDestinationZ(
        )

        fun openDestinationZ0(): NavDirections = NavigationRoutes.factory.openDestinationZ0(
        )
    }
}

package pl.velvirix.feature.product.availability.temporarily_unavailable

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
 * Navigation directions reachable from this screen; every call delegates to the app-wide routes.
 */
class TemporarilyUnavailableRoutes private constructor() {
    /**
     * The constructor is private, so these functions are reached only through the class name.
     * Nothing here holds state; each result is whatever NavigationRoutes.factory returns for the
     * same arguments.
     */
    companion object {

        fun openHome(): NavDirections {
            return NavigationRoutes.factory.openHome()
        }

        /**
         * searchInputTransitionData defaults to null, so callers without a transition can leave it
         * out. The other three arguments must always be given.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections {
            // Arguments are passed by position. query and groupId are both String, so swapping
            // them would still compile but put each value in the other's slot.
            return NavigationRoutes.factory.openSearchResults(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )
        }

        fun openDescriptionDialog(
            description: String,
            name: String
        ): NavDirections {
            // description and name are both String and passed by position, so this order must
            // match the factory's parameters.
            return NavigationRoutes.factory.openDescriptionDialog(
                description,
                name
            )
        }

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.factory.openProductFilter(initialRoute)
        }

        fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.factory.openSendRecommendations(data)
        }

        fun openAboutScreen(): NavDirections {
            return NavigationRoutes.factory.openAboutScreen()
        }

        fun openHelpScreen(): NavDirections {
            return NavigationRoutes.factory.openHelpScreen()
        }

        fun openCartScreen(): NavDirections {
            return NavigationRoutes.factory.openCartScreen()
        }

        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.factory.openShoppingList(shoppingListId)
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.factory.openInstallmentDialog(initialRoute)
        }

        fun openStoreLocator(): NavDirections {
            return NavigationRoutes.factory.openStoreLocator()
        }

        /**
         * producerWarrantyLengthMonths is a count of months and is forwarded unchanged, with no
         * range check here.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections {
            return NavigationRoutes.factory.openInsuranceDetails(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )
        }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return NavigationRoutes.factory.openShoppingListsDialog(initialRoute)
        }

        fun openAccountScreen(): NavDirections {
            return NavigationRoutes.factory.openAccountScreen()
        }

        /**
         * Both payment arguments default to null, so openDotpayPayment("id") forwards only the
         * order id plus two nulls.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections {
            return NavigationRoutes.factory.openDotpayPayment(
                orderId,
                dotpayPaymentOptions,
                dotpayPaymentStatus
            )
        }

        fun openOrdersScreen(): NavDirections {
            return NavigationRoutes.factory.openOrdersScreen()
        }

        /**
         * showBiometricPrompt defaults to true; callers must pass false explicitly to forward
         * false.
         */
        fun openLoginWithRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections {
            return NavigationRoutes.factory.openLoginWithRedirect(
                redirectTo,
                loginTrigger,
                showBiometricPrompt
            )
        }

        /**
         * orderPrice is a Float and is forwarded as is, with no rounding or validation here.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return NavigationRoutes.factory.openTransferPayment(orderPrice, orderTransferTitle)
        }

        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.factory.openCategory(categoryId)
        }

        /**
         * Neither Boolean flag has a default, so every caller must choose both. They are adjacent
         * and of the same type, so a swap would compile unnoticed.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections {
            return NavigationRoutes.factory.openMissingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )
        }

        fun openWebPage(initParams: WebModelInitParams): NavDirections {
            return NavigationRoutes.factory.openWebPage(initParams)
        }

        fun openMainScreen(): NavDirections {
            return NavigationRoutes.factory.openMainScreen()
        }

        fun openNewsList(): NavDirections {
            return NavigationRoutes.factory.openNewsList()
        }

        fun openNewsDetails(newsId: String): NavDirections {
            return NavigationRoutes.factory.openNewsDetails(newsId)
        }

        /**
         * The news functions differ only in which of newsId, newsType and websiteBaseUrl they
         * forward; none of them checks the strings.
         */
        fun openNewsByType(newsId: String, newsType: NewsType): NavDirections {
            return NavigationRoutes.factory.openNewsByType(newsId, newsType)
        }

        fun openNewsWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections {
            // newsId and websiteBaseUrl are both String and separated only by newsType, so
            // positional order must stay aligned with the factory.
            return NavigationRoutes.factory.openNewsWithBaseUrl(newsId, newsType, websiteBaseUrl)
        }

        fun openNewsTypeList(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.factory.openNewsTypeList(newsType, websiteBaseUrl)
        }

        fun openSettings(): NavDirections {
            return NavigationRoutes.factory.openSettings()
        }

        fun openNotifications(): NavDirections {
            return NavigationRoutes.factory.openNotifications()
        }

        fun openPromotions(): NavDirections {
            return NavigationRoutes.factory.openPromotions()
        }

        fun openBoxById(initialBoxId: Int): NavDirections {
            return NavigationRoutes.factory.openBoxById(initialBoxId)
        }

        /**
         * Only orderId is required. openDotpayRequest("id") is the same as passing null, null,
         * false and false for the remaining four.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections {
            return NavigationRoutes.factory.openDotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )
        }

        /**
         * orderId and orderNumber are both String, so swapping them compiles but passes each value
         * in the other's slot.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)
        }

        fun openSupport(): NavDirections {
            return NavigationRoutes.factory.openSupport()
        }

        fun openFavorites(): NavDirections {
            return NavigationRoutes.factory.openFavorites()
        }

        /**
         * A call with only url forwards null for title and fileName and true for showTabBar.
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections {
            return NavigationRoutes.factory.openWebDocument(url, title, fileName, showTabBar)
        }

        fun openRecentlyViewedList(): NavDirections {
            return NavigationRoutes.factory.openRecentlyViewedList()
        }

        /**
         * defaultRating defaults to 0 and both flags default to false. The rating is forwarded
         * without any range check here.
         */
        fun openAddComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections {
            return NavigationRoutes.factory.openAddComment(
                productId,
                defaultRating,
                withCode,
                fromMyComments
            )
        }

        /**
         * listEventLocation is optional here, unlike in openProductFromCampaign, where it must be
         * passed even when null.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections {
            return NavigationRoutes.factory.openProductList(viewType, listEventLocation)
        }

        /**
         * promotionCoupon is nullable but has no default, so a caller with no coupon must pass
         * null explicitly.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections {
            return NavigationRoutes.factory.openProductPromotion(productId, promotionCoupon)
        }

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections {
            return NavigationRoutes.factory.openProductQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )
        }

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return NavigationRoutes.factory.openAdditionalServices(initialRoute)
        }

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections {
            return NavigationRoutes.factory.openAskOrAnswer(
                viewType,
                productBasicData,
                questionProductId
            )
        }

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections {
            return NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)
        }

        /**
         * availabilityText and availabilityTooltip are both String and follow productId by
         * position, so all three must keep this order.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections {
            return NavigationRoutes.factory.openProductAvailability(
                productId,
                availabilityText,
                availabilityTooltip
            )
        }

        fun openCheckout(): NavDirections {
            return NavigationRoutes.factory.openCheckout()
        }

        fun openProductDetails(productId: String): NavDirections {
            return NavigationRoutes.factory.openProductDetails(productId)
        }

        fun openBoxWarningDialog(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections {
            return NavigationRoutes.factory.openBoxWarningDialog(requestOrigin, requestTarget)
        }

        fun openProductReviews(productId: String): NavDirections {
            return NavigationRoutes.factory.openProductReviews(productId)
        }

        fun openCategoriesList(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.factory.openCategoriesList(screenContent)
        }

        /**
         * commentId is nullable but has no default, so it must always be passed. isHotShot
         * defaults to false.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections {
            return NavigationRoutes.factory.openComment(productId, commentId, isHotShot)
        }

        fun openPhoto(photoUrl: String): NavDirections {
            return NavigationRoutes.factory.openPhoto(photoUrl)
        }

        fun openSearch(): NavDirections {
            return NavigationRoutes.factory.openSearch()
        }

        /**
         * productId and initialPhotoUrl are both String, so a swap would compile without error.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections {
            return NavigationRoutes.factory.openProductPhotos(productId, initialPhotoUrl)
        }

        fun openCompare(): NavDirections {
            return NavigationRoutes.factory.openCompare()
        }

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections {
            return NavigationRoutes.factory.openProductCount(productData, requestingFragment)
        }

        fun openRecentlyViewed(): NavDirections {
            return NavigationRoutes.factory.openRecentlyViewed()
        }

        fun openProductStock(productId: String): NavDirections {
            return NavigationRoutes.factory.openProductStock(productId)
        }

        fun openRegisterScreen(): NavDirections {
            return NavigationRoutes.factory.openRegisterScreen()
        }

        fun openProductSpecs(productId: String): NavDirections {
            return NavigationRoutes.factory.openProductSpecs(productId)
        }

        fun openOffers(): NavDirections {
            return NavigationRoutes.factory.openOffers()
        }

        fun openProductDelivery(productId: String): NavDirections {
            return NavigationRoutes.factory.openProductDelivery(productId)
        }

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections {
            return NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)
        }

        fun openDepartments(): NavDirections {
            return NavigationRoutes.factory.openDepartments()
        }

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return NavigationRoutes.factory.openDefaultDataDialog(initialRoute)
        }

        /**
         * None of the three nullable arguments has a default, so each caller passes them, even
         * when null. All five values are positional and must stay in the factory's order.
         */
        fun openProductFromCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections {
            return NavigationRoutes.factory.openProductFromCampaign(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )
        }

        fun openGallery(): NavDirections {
            return NavigationRoutes.factory.openGallery()
        }

        fun openProductAttributes(productId: String): NavDirections {
            return NavigationRoutes.factory.openProductAttributes(productId)
        }

        fun openReturns(): NavDirections {
            return NavigationRoutes.factory.openReturns()
        }

        fun openProductWarranty(productId: String): NavDirections {
            return NavigationRoutes.factory.openProductWarranty(productId)
        }

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)
        }

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.factory.openProductVariants(
                initialRouteData,
                requestingFragment
            )
        }

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return NavigationRoutes.factory.openDepartmentList(requestingFragment)
        }

        fun openProductsList(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.factory.openProductsList(viewType)
        }

        /**
         * departmentName and openingHours are both String and forwarded by position, so their
         * order must match the factory.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections {
            return NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)
        }

        fun openSavedItems(): NavDirections {
            return NavigationRoutes.factory.openSavedItems()
        }

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections {
            return NavigationRoutes.factory.openDotpayOptions(options, dotpayRequestTarget)
        }

        fun openHelp(): NavDirections {
            return NavigationRoutes.factory.openHelp()
        }

        fun openTerms(): NavDirections {
            return NavigationRoutes.factory.openTerms()
        }

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in
         * openLoginWithRedirect, so every caller must decide it.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections {
            return NavigationRoutes.factory.openLoginBack(
                onLoginBackTo,
                loginTrigger,
                allowRedirectionResult
            )
        }

        fun openPrivacy(): NavDirections {
            return NavigationRoutes.factory.openPrivacy()
        }

        fun openContact(): NavDirections {
            return NavigationRoutes.factory.openContact()
        }
    }
}

package pl.velvirix.ui.feature.checkout.shipment_and_payment.fill_insurance_data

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
 * The private constructor means this class is never instantiated. Every route is reached through
 * the companion, as FillInsuranceDataRoutes.openX(...).
 */
class FillInsuranceDataRoutes private constructor() {

    /**
     * Each function only forwards its arguments to NavigationRoutes.factory and returns the
     * resulting NavDirections. Nothing navigates here; the caller has to pass the result to
     * navigation itself. Arguments are passed by position, so their order must match the factory's
     * parameter order.
     */
    companion object {

        fun openStartScreen(): NavDirections {
            return NavigationRoutes.factory.openStartScreen()
        }

        /**
         * searchInputTransitionData defaults to null here and is always passed on explicitly.
         * Callers of this class therefore get null, whatever default the factory declares. The
         * same holds for every default in this class.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections {
            return NavigationRoutes.factory.openSearchResults(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )
        }

        /**
         * description and name are both String. Swapping them would still compile and would show
         * the name as the description.
         */
        fun openDescriptionDialog(description: String, name: String): NavDirections {
            return NavigationRoutes.factory.openDescriptionDialog(
                description,
                name
            )
        }

        fun openFilters(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.factory.openFilters(initialRoute)
        }

        fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.factory.openSendRecommendations(data)
        }

        fun openAccountSettings(): NavDirections {
            return NavigationRoutes.factory.openAccountSettings()
        }

        fun openShoppingLists(): NavDirections {
            return NavigationRoutes.factory.openShoppingLists()
        }

        fun openNotifications(): NavDirections {
            return NavigationRoutes.factory.openNotifications()
        }

        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.factory.openShoppingList(shoppingListId)
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.factory.openInstallmentDialog(initialRoute)
        }

        fun openOrders(): NavDirections {
            return NavigationRoutes.factory.openOrders()
        }

        /**
         * The warranty length is forwarded unchanged in months, with no conversion here. For
         * example, 24 stands for a two-year producer warranty.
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

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ): NavDirections {
            return NavigationRoutes.factory.openShoppingListsDialog(initialRoute)
        }

        fun openWishlist(): NavDirections {
            return NavigationRoutes.factory.openWishlist()
        }

        /**
         * Both payment options and status may be omitted; the factory then receives null for each.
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

        fun openCheckout(): NavDirections {
            return NavigationRoutes.factory.openCheckout()
        }

        /**
         * showBiometricPrompt is forwarded as true unless a caller passes false explicitly.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections {
            return NavigationRoutes.factory.openLogin(
                redirectTo,
                loginTrigger,
                showBiometricPrompt
            )
        }

        /**
         * orderPrice is forwarded as the raw Float. No rounding or formatting happens on this
         * path.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return NavigationRoutes.factory.openTransferPayment(
                orderPrice,
                orderTransferTitle
            )
        }

        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.factory.openCategory(categoryId)
        }

        /**
         * logoutOnUnacceptedConsents and accountConnected are adjacent Booleans. Swapping them
         * compiles without complaint, so keep their order aligned with the factory.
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

        fun openProfile(): NavDirections {
            return NavigationRoutes.factory.openProfile()
        }

        fun openAddresses(): NavDirections {
            return NavigationRoutes.factory.openAddresses()
        }

        fun openNews(newsId: String): NavDirections {
            return NavigationRoutes.factory.openNews(newsId)
        }

        /**
         * Same as openNewsDetailsWithUrl without a base URL. Choose the variant according to
         * whether the caller has websiteBaseUrl.
         */
        fun openNewsDetails(
            newsId: String,
            newsType: NewsType
        ): NavDirections {
            return NavigationRoutes.factory.openNewsDetails(
                newsId,
                newsType
            )
        }

        /**
         * newsId and websiteBaseUrl are both String and are passed by position, so their order
         * matters.
         */
        fun openNewsDetailsWithUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections {
            return NavigationRoutes.factory.openNewsDetailsWithUrl(
                newsId,
                newsType,
                websiteBaseUrl
            )
        }

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.factory.openNewsList(
                newsType,
                websiteBaseUrl
            )
        }

        fun openBoxes(): NavDirections {
            return NavigationRoutes.factory.openBoxes()
        }

        fun openSupport(): NavDirections {
            return NavigationRoutes.factory.openSupport()
        }

        fun openContact(): NavDirections {
            return NavigationRoutes.factory.openContact()
        }

        fun openBox(initialBoxId: Int): NavDirections {
            return NavigationRoutes.factory.openBox(initialBoxId)
        }

        /**
         * Only orderId is required. Status and type default to null, and fromPayByLink and
         * tPayCancelled default to false. The last two are adjacent Booleans, so naming them at
         * the call site avoids silent swaps.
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
         * orderId and orderNumber are both String. Mixing them up compiles, so callers should take
         * care which identifier goes where.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.factory.openOrderDetails(
                orderId,
                orderNumber
            )
        }

        fun openRegistration(): NavDirections {
            return NavigationRoutes.factory.openRegistration()
        }

        fun openHomePage(): NavDirections {
            return NavigationRoutes.factory.openHomePage()
        }

        /**
         * Unless overridden, the page opens with no title or file name and with showTabBar set to
         * true.
         */
        fun openWebsite(
            url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true
        ): NavDirections {
            return NavigationRoutes.factory.openWebsite(url, title, fileName, showTabBar)
        }

        fun openMenu(): NavDirections {
            return NavigationRoutes.factory.openMenu()
        }

        /**
         * Omitted arguments arrive as defaultRating 0 and with both withCode and fromMyComments
         * false.
         */
        fun openProductReviews(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections {
            return NavigationRoutes.factory.openProductReviews(
                productId, defaultRating, withCode, fromMyComments
            )
        }

        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections {
            return NavigationRoutes.factory.openProductList(
                viewType,
                listEventLocation
            )
        }

        /**
         * promotionCoupon is nullable and has no default, so every call has to state it, even as
         * null.
         */
        fun openProductCoupon(productId: String, promotionCoupon: String?): NavDirections {
            return NavigationRoutes.factory.openProductCoupon(productId, promotionCoupon)
        }

        /**
         * forHotShot has no default, so every call must choose it. questionProductId is passed
         * separately from productBasicData.
         */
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

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): NavDirections {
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

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections {
            return NavigationRoutes.factory.openBlikPayment(
                orderId,
                initialRoute
            )
        }

        /**
         * All three parameters are String and positional. Swapping the text and tooltip would
         * compile.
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

        fun openCart(): NavDirections {
            return NavigationRoutes.factory.openCart()
        }

        fun openProductDetails(productId: String): NavDirections {
            return NavigationRoutes.factory.openProductDetails(productId)
        }

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget
        ): NavDirections {
            return NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)
        }

        fun openProductSpecs(productId: String): NavDirections {
            return NavigationRoutes.factory.openProductSpecs(productId)
        }

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.factory.openCategories(screenContent)
        }

        /**
         * commentId has no default and must be given, possibly as null. isHotShot is false unless
         * set.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections {
            return NavigationRoutes.factory.openProductComment(
                productId,
                commentId,
                isHotShot
            )
        }

        fun openPhoto(photoUrl: String): NavDirections {
            return NavigationRoutes.factory.openPhoto(photoUrl)
        }

        fun openSettings(): NavDirections {
            return NavigationRoutes.factory.openSettings()
        }

        /**
         * productId and initialPhotoUrl are both String. Keep them in this order.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections {
            return NavigationRoutes.factory.openProductPhotos(productId, initialPhotoUrl)
        }

        fun openFavorites(): NavDirections {
            return NavigationRoutes.factory.openFavorites()
        }

        fun openProductCount(
            productData: ProductData, requestingFragment: ProductCountRequestingFragment
        ): NavDirections {
            return NavigationRoutes.factory.openProductCount(productData, requestingFragment)
        }

        fun openCompare(): NavDirections {
            return NavigationRoutes.factory.openCompare()
        }

        fun openProductStock(productId: String): NavDirections {
            return NavigationRoutes.factory.openProductStock(productId)
        }

        fun openSearch(): NavDirections {
            return NavigationRoutes.factory.openSearch()
        }

        fun openProductAddOn(productId: String): NavDirections {
            return NavigationRoutes.factory.openProductAddOn(productId)
        }

        fun openRanking(): NavDirections {
            return NavigationRoutes.factory.openRanking()
        }

        fun openProductWarranty(productId: String): NavDirections {
            return NavigationRoutes.factory.openProductWarranty(productId)
        }

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections {
            return NavigationRoutes.factory.openDefaultData(
                defaultDataType,
                requestingFragment
            )
        }

        fun openPromotions(): NavDirections {
            return NavigationRoutes.factory.openPromotions()
        }

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return NavigationRoutes.factory.openDefaultDataDialog(initialRoute)
        }

        /**
         * campaignId and experienceId are nullable but have no defaults, so each call must supply
         * both. Being the same type, they can be swapped without a compile error.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections {
            return NavigationRoutes.factory.openProductInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )
        }

        fun openDeals(): NavDirections {
            return NavigationRoutes.factory.openDeals()
        }

        fun openProductReviewsList(productId: String): NavDirections {
            return NavigationRoutes.factory.openProductReviewsList(productId)
        }

        fun openLatest(): NavDirections {
            return NavigationRoutes.factory.openLatest()
        }

        fun openProductSimilar(productId: String): NavDirections {
            return NavigationRoutes.factory.openProductSimilar(productId)
        }

        fun openDepartmentDetails(
            departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)
        }

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)
        }

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections {
            return NavigationRoutes.factory.openDepartmentList(requestingFragment)
        }

        fun openProducts(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.factory.openProducts(viewType)
        }

        /**
         * departmentName and openingHours are both String and are forwarded by position.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String
        ): NavDirections {
            return NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)
        }

        fun openDepartments(): NavDirections {
            return NavigationRoutes.factory.openDepartments()
        }

        fun openDotpayRequestTarget(
            options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections {
            return NavigationRoutes.factory.openDotpayRequestTarget(options, dotpayRequestTarget)
        }

        fun openGiftCards(): NavDirections {
            return NavigationRoutes.factory.openGiftCards()
        }

        fun openPayments(): NavDirections {
            return NavigationRoutes.factory.openPayments()
        }

        /**
         * Unlike openLogin, this route has no defaults, so allowRedirectionResult must be decided
         * by every caller.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections {
            return NavigationRoutes.factory.openLoginBack(onLoginBackTo,
                loginTrigger,
                allowRedirectionResult
            )
        }

        fun openDelivery(): NavDirections {
            return NavigationRoutes.factory.openDelivery()
        }

        fun openHelp(): NavDirections {
            return NavigationRoutes.factory.openHelp()
        }
    }
}

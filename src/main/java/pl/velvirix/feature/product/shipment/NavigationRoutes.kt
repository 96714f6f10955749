package pl.velvirix.feature.product.shipment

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
 * Not instantiable; all members live in the companion. This class shares its simple name with
 * pl.velvirix.NavigationRoutes, so inside it the bare name resolves here. Every call must keep the
 * fully qualified name to reach the app-wide factory.
 */
class NavigationRoutes private constructor() {

    // Every route is delegated to the app-wide navigation routes.
    companion object {
        /**
         * Each wrapper has an expression body, so its return type is inferred from the factory
         * method. Changing a factory return type changes these signatures without any edit here.
         */
        fun openAbout() = pl.velvirix.NavigationRoutes.factory.openAbout()
        /**
         * Defaults declared in this file are the ones this module's callers get. Every argument is
         * forwarded explicitly, so the factory's own defaults, if any, are never used from here.
         * searchInputTransitionData is null unless given.
         */
        fun openSearch(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) = pl.velvirix.NavigationRoutes.factory.openSearch(
            query,
            groupId,
            requestingFragment,
            searchInputTransitionData,
        )
        /**
         * description and name are both Strings passed by position, so an order mismatch with the
         * factory would still compile.
         */
        fun showDescription(
            description: String,
            name: String,
        ) = pl.velvirix.NavigationRoutes.factory.showDescription(
            description,
            name,
        )
        fun openFilters(
            initialRoute: FilterRoutes,
        ) = pl.velvirix.NavigationRoutes.factory.openFilters(
            initialRoute,
        )
        fun openEmailRecommendations(data: SendEmailRecommendationsData) = pl.velvirix.NavigationRoutes.factory.openEmailRecommendations(
            data,
        )
        fun openCart() = pl.velvirix.NavigationRoutes.factory.openCart()
        fun openOrders() = pl.velvirix.NavigationRoutes.factory.openOrders()
        fun openAccount() = pl.velvirix.NavigationRoutes.factory.openAccount()
        fun openShoppingList(
            shoppingListId: String,
        ) = pl.velvirix.NavigationRoutes.factory.openShoppingList(
            shoppingListId,
        )
        fun openInstallments(
            initialRoute: InstallmentDialogRoute,
        ) = pl.velvirix.NavigationRoutes.factory.openInstallments(
            initialRoute,
        )
        fun openWishlist() = pl.velvirix.NavigationRoutes.factory.openWishlist()
        /**
         * producerWarrantyLengthMonths counts months, e.g. 24 for two years.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ) = pl.velvirix.NavigationRoutes.factory.openInsurance(
            insuranceVariant,
            documentLink,
            producerWarrantyLengthMonths,
        )
        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ) = pl.velvirix.NavigationRoutes.factory.openShoppingListsDialog(
            initialRoute,
        )
        fun openHome() = pl.velvirix.NavigationRoutes.factory.openHome()
        /**
         * Both payment arguments default to null, so a call with only orderId forwards null for
         * each.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ) = pl.velvirix.NavigationRoutes.factory.openDotpayPayment(
            orderId,
            dotpayPaymentOptions,
            dotpayPaymentStatus,
        )
        fun openSettings() = pl.velvirix.NavigationRoutes.factory.openSettings()
        /**
         * showBiometricPrompt is true unless a caller opts out. Changing this default affects
         * every call from this module that omits it.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ) = pl.velvirix.NavigationRoutes.factory.openLogin(
            redirectTo,
            loginTrigger,
            showBiometricPrompt,
        )
        fun openBankTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ) = pl.velvirix.NavigationRoutes.factory.openBankTransfer(
            orderPrice,
            orderTransferTitle,
        )
        fun openCategory(categoryId: String) = pl.velvirix.NavigationRoutes.factory.openCategory(
            categoryId,
        )
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ) = pl.velvirix.NavigationRoutes.factory.openMissingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected,
        )
        fun openWebModel(
            initParams: WebModelInitParams,
        ) = pl.velvirix.NavigationRoutes.factory.openWebModel(
            initParams,
        )
        fun openNotifications() = pl.velvirix.NavigationRoutes.factory.openNotifications()
        fun openHelp() = pl.velvirix.NavigationRoutes.factory.openHelp()
        fun openNews(newsId: String) = pl.velvirix.NavigationRoutes.factory.openNews(newsId)
        fun openNewsDetails(
            newsId: String,
            newsType: NewsType,
        ) = pl.velvirix.NavigationRoutes.factory.openNewsDetails(
            newsId,
            newsType,
        )
        /**
         * newsId and websiteBaseUrl are both Strings forwarded by position, so their order must
         * match the factory's.
         */
        fun openNewsWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ) = pl.velvirix.NavigationRoutes.factory.openNewsWebsite(
            newsId,
            newsType,
            websiteBaseUrl,
        )
        fun openNewsTypeWebsite(
            newsType: NewsType,
            websiteBaseUrl: String
        ) = pl.velvirix.NavigationRoutes.factory.openNewsTypeWebsite(
            newsType,
            websiteBaseUrl
        )
        fun openPromotions() = pl.velvirix.NavigationRoutes.factory.openPromotions()
        fun openRegulations() = pl.velvirix.NavigationRoutes.factory.openRegulations()
        fun openContact() = pl.velvirix.NavigationRoutes.factory.openContact()
        fun openBox(initialBoxId: Int) = pl.velvirix.NavigationRoutes.factory.openBox(initialBoxId)
        /**
         * A call with only orderId forwards null, null, false, false for the remaining arguments.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) = pl.velvirix.NavigationRoutes.factory.openDotpayStatus(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled
        )
        /**
         * orderId and orderNumber are both Strings forwarded by position. Swapping them at either
         * end still compiles, so the order must match the factory's parameters.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ) = pl.velvirix.NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)
        fun openOrderHistory() = pl.velvirix.NavigationRoutes.factory.openOrderHistory()
        fun openStart() = pl.velvirix.NavigationRoutes.factory.openStart()
        /**
         * A call with only url forwards a null title, a null fileName and showTabBar = true.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) = pl.velvirix.NavigationRoutes.factory.openWebView(
            url,
            title,
            fileName,
            showTabBar
        )
        fun openBasket() = pl.velvirix.NavigationRoutes.factory.openBasket()
        /**
         * A call with only productId forwards defaultRating = 0, withCode = false and
         * fromMyComments = false.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ) =
            pl.velvirix.NavigationRoutes.factory.openProductReview(
                productId,
                defaultRating,
                withCode,
                fromMyComments
            )
        /**
         * listEventLocation defaults to null and is forwarded as null when omitted.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ) = pl.velvirix.NavigationRoutes.factory.openProductList(
            viewType,
            listEventLocation
        )
        fun openProductCoupon(
            productId: String,
            promotionCoupon: String?
        ) = pl.velvirix.NavigationRoutes.factory.openProductCoupon(
            productId,
            promotionCoupon
        )
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = pl.velvirix.NavigationRoutes.factory.openProductQuestion(
            productBasicData,
            questionData,
            questionProductId,
            forHotShot,
        )
        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ) = pl.velvirix.NavigationRoutes.factory.openAdditionalServices(
            initialRoute,
        )
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ) = pl.velvirix.NavigationRoutes.factory.openAskOrAnswer(
            viewType,
            productBasicData,
            questionProductId,
        )
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ) = pl.velvirix.NavigationRoutes.factory.openBlikPayment(
            orderId,
            initialRoute,
        )
        /**
         * All three parameters are Strings forwarded by position. Only matching the factory's
         * order keeps productId, availabilityText and availabilityTooltip apart.
         */
        fun openAvailabilityInfo(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ) = pl.velvirix.NavigationRoutes.factory.openAvailabilityInfo(
            productId,
            availabilityText,
            availabilityTooltip,
        )
        fun openProductSearch() = pl.velvirix.NavigationRoutes.factory.openProductSearch()
        fun openProductGallery(productId: String) = pl.velvirix.NavigationRoutes.factory.openProductGallery(
            productId,
        )
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ) = pl.velvirix.NavigationRoutes.factory.openBoxWarning(
            requestOrigin,
            requestTarget,
        )
        fun openProductDescription(productId: String) = pl.velvirix.NavigationRoutes.factory.openProductDescription(
            productId,
        )
        fun openCategories(screenContent: CategoriesScreenContent) = pl.velvirix.NavigationRoutes.factory.openCategories(
            screenContent,
        )
        /**
         * commentId has no default, so callers must pass null explicitly when there is none.
         * isHotShot defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false) = pl.velvirix.NavigationRoutes.factory.openComment(
            productId,
            commentId,
            isHotShot
        )
        fun openPhoto(photoUrl: String) = pl.velvirix.NavigationRoutes.factory.openPhoto(
                photoUrl,
        )
        fun openCompare() = pl.velvirix.NavigationRoutes.factory.openCompare()
        /**
         * productId and initialPhotoUrl are both Strings, so the forwarding order must match the
         * factory's.
         */
        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String,
        ) = pl.velvirix.NavigationRoutes.factory.openProductPhotos(
            productId,
            initialPhotoUrl,
        )
        fun openFaq() = pl.velvirix.NavigationRoutes.factory.openFaq()
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ) = pl.velvirix.NavigationRoutes.factory.openProductCount(
            productData,
            requestingFragment,
        )
        fun openRecentlyViewed() = pl.velvirix.NavigationRoutes.factory.openRecentlyViewed()
        fun openProductAccessories(productId: String) = pl.velvirix.NavigationRoutes.factory.openProductAccessories(
            productId,
        )
        fun openMyComments() = pl.velvirix.NavigationRoutes.factory.openMyComments()
        fun openProductComments(productId: String) = pl.velvirix.NavigationRoutes.factory.openProductComments(
            productId,
        )
        fun openMyQuestions() = pl.velvirix.NavigationRoutes.factory.openMyQuestions()
        fun openProductQuestions(productId: String) = pl.velvirix.NavigationRoutes.factory.openProductQuestions(
            productId,
        )
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ) = pl.velvirix.NavigationRoutes.factory.openDefaultData(
            defaultDataType,
            requestingFragment,
        )
        fun openAddresses() = pl.velvirix.NavigationRoutes.factory.openAddresses()
        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ) = pl.velvirix.NavigationRoutes.factory.openDefaultDataDialog(
            initialRoute,
        )
        /**
         * There are no defaults here. Callers must pass listEventLocation, campaignId and
         * experienceId even when null, so a new call site cannot drop them silently.
         */
        fun openProduct(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ) = pl.velvirix.NavigationRoutes.factory.openProduct(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId,
        )
        fun openPrivacyPolicy() = pl.velvirix.NavigationRoutes.factory.openPrivacyPolicy()
        fun openProductSpecification(productId: String) = pl.velvirix.NavigationRoutes.factory.openProductSpecification(
            productId,
        )
        fun openShoppingLists() = pl.velvirix.NavigationRoutes.factory.openShoppingLists()
        fun openProductShipments(productId: String) = pl.velvirix.NavigationRoutes.factory.openProductShipments(
            productId,
        )
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ) = pl.velvirix.NavigationRoutes.factory.openDepartmentDetails(
            departmentId,
            requestingFragment,
        )
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) = pl.velvirix.NavigationRoutes.factory.openProductVariants(
            initialRouteData,
            requestingFragment,
        )
        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment,
        ) = pl.velvirix.NavigationRoutes.factory.openDepartmentList(
            requestingFragment,
        )
        fun openProducts(viewType: ProductsViewType) = pl.velvirix.NavigationRoutes.factory.openProducts(
            viewType,
        )
        /**
         * departmentName and openingHours are both Strings, so the forwarding order must match the
         * factory's.
         */
        fun openOpeningHours(
            departmentName: String,
            openingHours: String,
        ) = pl.velvirix.NavigationRoutes.factory.openOpeningHours(
            departmentName,
            openingHours,
        )
        fun openScanner() = pl.velvirix.NavigationRoutes.factory.openScanner()
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ) = pl.velvirix.NavigationRoutes.factory.openDotpayOptions(
            options,
            dotpayRequestTarget,
        )
        fun openVouchers() = pl.velvirix.NavigationRoutes.factory.openVouchers()
        fun openReturns() = pl.velvirix.NavigationRoutes.factory.openReturns()
        fun openRegister(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) = pl.velvirix.NavigationRoutes.factory.openRegister(
            onLoginBackTo,
            loginTrigger,
            allowRedirectionResult,
        )
        fun openChangePassword() = pl.velvirix.NavigationRoutes.factory.openChangePassword()
        fun openDeleteAccount() = pl.velvirix.NavigationRoutes.factory.openDeleteAccount()
    }
}

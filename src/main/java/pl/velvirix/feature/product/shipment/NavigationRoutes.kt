/*
 * Gives this package its own set of navigation entry points. Each one is a one-line companion
 * function that passes its arguments to a single call on the app-wide routes object and returns
 * whatever that call returns, with the return type inferred from it. No state is kept and no call
 * order is needed; callers simply use NavigationRoutes.openX(...) from this package. Several local
 * names differ from the target they call, and some different local names call the same target, so
 * the target call, not the local name, decides where the user lands. Defaults for optional
 * parameters are declared here.
 */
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
 * fully qualified name to reach the app-wide routes.
 */
class NavigationRoutes private constructor() {

    // Every route is delegated to the app-wide navigation routes.
    companion object {
        fun openAbout() = pl.velvirix.NavigationRoutes.openAbout()
        /**
         * Calls the app-wide search, not its openSearch. That one takes no arguments and is
         * reached through openProductSearch below. The default null for searchInputTransitionData
         * is passed on explicitly, so any default the target declares for it is not used.
         */
        fun openSearch(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ) = pl.velvirix.NavigationRoutes.search(
            query,
            groupId,
            requestingFragment,
            searchInputTransitionData,
        )
        /**
         * Both parameters are Strings in the same order as the target, description first, so
         * swapping them at a call site still compiles and shows the texts the wrong way round.
         */
        fun showDescription(
            description: String,
            name: String,
        ) = pl.velvirix.NavigationRoutes.descriptionDialog(
            description,
            name,
        )
        fun openFilters(
            initialRoute: FilterRoutes,
        ) = pl.velvirix.NavigationRoutes.filter(
            initialRoute,
        )
        fun openEmailRecommendations(data: SendEmailRecommendationsData) = pl.velvirix.NavigationRoutes.emailRecommendations(
            data,
        )
        /**
         * openCart and openBasket both call openBasket, so either name opens the same destination.
         */
        fun openCart() = pl.velvirix.NavigationRoutes.openBasket()
        /**
         * openOrders and openOrderHistory both call ordersList.
         */
        fun openOrders() = pl.velvirix.NavigationRoutes.ordersList()
        fun openAccount() = pl.velvirix.NavigationRoutes.profile()
        fun openShoppingList(
            shoppingListId: String,
        ) = pl.velvirix.NavigationRoutes.shoppingList(
            shoppingListId,
        )
        fun openInstallments(
            initialRoute: InstallmentDialogRoute,
        ) = pl.velvirix.NavigationRoutes.installmentDialog(
            initialRoute,
        )
        fun openWishlist() = pl.velvirix.NavigationRoutes.openWishlist()
        /**
         * producerWarrantyLengthMonths is a count of months and is passed on unchanged, with no
         * range check here.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ) = pl.velvirix.NavigationRoutes.insurance(
            insuranceVariant,
            documentLink,
            producerWarrantyLengthMonths,
        )
        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ) = pl.velvirix.NavigationRoutes.shoppingListsDialog(
            initialRoute,
        )
        /**
         * openHome and openStart both call openMainScreen.
         */
        fun openHome() = pl.velvirix.NavigationRoutes.openMainScreen()
        /**
         * Both optional arguments default to null and are passed on as null, so the target gets
         * all three arguments on every call.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ) = pl.velvirix.NavigationRoutes.dotpayPayment(
            orderId,
            dotpayPaymentOptions,
            dotpayPaymentStatus,
        )
        fun openSettings() = pl.velvirix.NavigationRoutes.settings()
        /**
         * showBiometricPrompt defaults to true here, so a caller has to pass false to suppress the
         * prompt.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ) = pl.velvirix.NavigationRoutes.login(
            redirectTo,
            loginTrigger,
            showBiometricPrompt,
        )
        /**
         * orderPrice is a Float and is passed on with no rounding or conversion.
         */
        fun openBankTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ) = pl.velvirix.NavigationRoutes.orderTransfer(
            orderPrice,
            orderTransferTitle,
        )
        fun openCategory(categoryId: String) = pl.velvirix.NavigationRoutes.category(
            categoryId,
        )
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ) = pl.velvirix.NavigationRoutes.missingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected,
        )
        fun openWebModel(
            initParams: WebModelInitParams,
        ) = pl.velvirix.NavigationRoutes.webModel(
            initParams,
        )
        fun openNotifications() = pl.velvirix.NavigationRoutes.notifications()
        fun openHelp() = pl.velvirix.NavigationRoutes.openHelp()
        /**
         * The four news entry points share one target name and differ only in their arguments, so
         * Kotlin picks the news overload by count and type: id alone; id and type; id, type and
         * base URL; or type and base URL with no id.
         */
        fun openNews(newsId: String) = pl.velvirix.NavigationRoutes.news(newsId)
        fun openNewsDetails(
            newsId: String,
            newsType: NewsType,
        ) = pl.velvirix.NavigationRoutes.news(
            newsId,
            newsType,
        )
        fun openNewsWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ) = pl.velvirix.NavigationRoutes.news(
            newsId,
            newsType,
            websiteBaseUrl,
        )
        /**
         * This is the only news variant without a news id. Its first argument is the NewsType, not
         * an id String.
         */
        fun openNewsTypeWebsite(
            newsType: NewsType,
            websiteBaseUrl: String
        ) = pl.velvirix.NavigationRoutes.news(
            newsType,
            websiteBaseUrl
        )
        fun openPromotions() = pl.velvirix.NavigationRoutes.promotions()
        /**
         * Regulations are opened through openTerms.
         */
        fun openRegulations() = pl.velvirix.NavigationRoutes.openTerms()
        fun openContact() = pl.velvirix.NavigationRoutes.contact()
        /**
         * initialBoxId is an Int, unlike the String ids used by most other routes here.
         */
        fun openBox(initialBoxId: Int) = pl.velvirix.NavigationRoutes.boxById(initialBoxId)
        /**
         * Calls dotpayRequest, not the dotpayPayment used by openDotpayPayment. All five values
         * are passed: the status and request type default to null and both flags default to false.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) = pl.velvirix.NavigationRoutes.dotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled
        )
        /**
         * Both values are required Strings in the same order as the target, so swapping the order
         * id and the order number compiles without error.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ) = pl.velvirix.NavigationRoutes.order(orderId, orderNumber)
        /**
         * Same target as openOrders above.
         */
        fun openOrderHistory() = pl.velvirix.NavigationRoutes.ordersList()
        fun openStart() = pl.velvirix.NavigationRoutes.openMainScreen()
        /**
         * title and fileName default to null and showTabBar defaults to true. All four are passed
         * on, so the target's own defaults never apply.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) = pl.velvirix.NavigationRoutes.webPage(
            url,
            title,
            fileName,
            showTabBar
        )
        fun openBasket() = pl.velvirix.NavigationRoutes.openBasket()
        /**
         * Calls productEvaluation. defaultRating defaults to 0 and is passed on as is, with no
         * range enforced here; both flags default to false.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ) =
            pl.velvirix.NavigationRoutes.productEvaluation(
                productId,
                defaultRating,
                withCode,
                fromMyComments
            )
        /**
         * Calls product with a ProductViewType, unlike openProducts, which calls products with a
         * ProductsViewType.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ) = pl.velvirix.NavigationRoutes.product(
            viewType,
            listEventLocation
        )
        /**
         * promotionCoupon is nullable but has no default, so a caller must pass null explicitly
         * when there is no coupon.
         */
        fun openProductCoupon(
            productId: String,
            promotionCoupon: String?
        ) = pl.velvirix.NavigationRoutes.productCoupon(
            productId,
            promotionCoupon
        )
        /**
         * questionProductId is a separate argument from productBasicData and is passed on as its
         * own value.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ) = pl.velvirix.NavigationRoutes.productQuestion(
            productBasicData,
            questionData,
            questionProductId,
            forHotShot,
        )
        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ) = pl.velvirix.NavigationRoutes.additionalServices(
            initialRoute,
        )
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ) = pl.velvirix.NavigationRoutes.askOrAnswer(
            viewType,
            productBasicData,
            questionProductId,
        )
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ) = pl.velvirix.NavigationRoutes.blikPayment(
            orderId,
            initialRoute,
        )
        fun openAvailabilityInfo(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ) = pl.velvirix.NavigationRoutes.productAvailability(
            productId,
            availabilityText,
            availabilityTooltip,
        )
        /**
         * Calls the app-wide openSearch with no arguments, unlike this class's openSearch, which
         * calls search with a query.
         */
        fun openProductSearch() = pl.velvirix.NavigationRoutes.openSearch()
        fun openProductGallery(productId: String) = pl.velvirix.NavigationRoutes.openProductGallery(
            productId,
        )
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ) = pl.velvirix.NavigationRoutes.boxWarning(
            requestOrigin,
            requestTarget,
        )
        fun openProductDescription(productId: String) = pl.velvirix.NavigationRoutes.openProductDescription(
            productId,
        )
        fun openCategories(screenContent: CategoriesScreenContent) = pl.velvirix.NavigationRoutes.categories(
            screenContent,
        )
        /**
         * commentId is nullable with no default, and isHotShot defaults to false.
         * openProductComments below calls the same target with null and only two arguments.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false) = pl.velvirix.NavigationRoutes.comments(
            productId,
            commentId,
            isHotShot
        )
        fun openPhoto(photoUrl: String) = pl.velvirix.NavigationRoutes.photo(
                photoUrl,
        )
        /**
         * Calls comparator.
         */
        fun openCompare() = pl.velvirix.NavigationRoutes.comparator()
        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String,
        ) = pl.velvirix.NavigationRoutes.productPhoto(
            productId,
            initialPhotoUrl,
        )
        /**
         * openHelp, openFaq and openReturns all call the app-wide openHelp, so all three open the
         * same destination.
         */
        fun openFaq() = pl.velvirix.NavigationRoutes.openHelp()
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ) = pl.velvirix.NavigationRoutes.productCount(
            productData,
            requestingFragment,
        )
        /**
         * Makes the same call as openProducts(ProductsViewType.LastWatched).
         */
        fun openRecentlyViewed() = pl.velvirix.NavigationRoutes.products(ProductsViewType.LastWatched)
        /**
         * Wraps productId in ProductViewType.Product and calls product. openProductQuestions below
         * makes the identical call, so both open the same destination.
         */
        fun openProductAccessories(productId: String) = pl.velvirix.NavigationRoutes.product(
            ProductViewType.Product(productId),
        )
        fun openMyComments() = pl.velvirix.NavigationRoutes.myComments()
        /**
         * Passes null as the comment id and leaves out the third argument that openComment passes.
         */
        fun openProductComments(productId: String) = pl.velvirix.NavigationRoutes.comments(productId, null)
        fun openMyQuestions() = pl.velvirix.NavigationRoutes.openProductQuestionsList()
        /**
         * Makes the same call as openProductAccessories above.
         */
        fun openProductQuestions(productId: String) = pl.velvirix.NavigationRoutes.product(ProductViewType.Product(productId))
        /**
         * The requesting fragment is passed on with the data type so the target can tell which
         * caller asked.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ) = pl.velvirix.NavigationRoutes.defaultData(
            defaultDataType,
            requestingFragment,
        )
        /**
         * Addresses are opened through openAddressList.
         */
        fun openAddresses() = pl.velvirix.NavigationRoutes.openAddressList()
        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ) = pl.velvirix.NavigationRoutes.defaultDataRoute(
            initialRoute,
        )
        /**
         * Calls productInBox. The three nullable values have no defaults, so they must be passed
         * even when null.
         */
        fun openProduct(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ) = pl.velvirix.NavigationRoutes.productInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId,
        )
        fun openPrivacyPolicy() = pl.velvirix.NavigationRoutes.openPrivacyPolicy()
        fun openProductSpecification(productId: String) = pl.velvirix.NavigationRoutes.openProductSpecs(
            productId,
        )
        fun openShoppingLists() = pl.velvirix.NavigationRoutes.shoppingLists()
        fun openProductShipments(productId: String) = pl.velvirix.NavigationRoutes.productShipments(
            productId,
        )
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ) = pl.velvirix.NavigationRoutes.departmentDetails(
            departmentId,
            requestingFragment,
        )
        /**
         * initialRouteData has the nested type ProductVariantsRoutes.ProductVariants.Data and is
         * passed on unchanged.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) = pl.velvirix.NavigationRoutes.productVariants(
            initialRouteData,
            requestingFragment,
        )
        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment,
        ) = pl.velvirix.NavigationRoutes.departmentList(
            requestingFragment,
        )
        fun openProducts(viewType: ProductsViewType) = pl.velvirix.NavigationRoutes.products(
            viewType,
        )
        /**
         * openingHours is one String passed on unchanged; nothing here parses it.
         */
        fun openOpeningHours(
            departmentName: String,
            openingHours: String,
        ) = pl.velvirix.NavigationRoutes.departmentHours(
            departmentName,
            openingHours,
        )
        fun openScanner() = pl.velvirix.NavigationRoutes.scanner()
        /**
         * Calls dotpayTarget. Here options is required, unlike the nullable options in
         * openDotpayPayment.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ) = pl.velvirix.NavigationRoutes.dotpayTarget(
            options,
            dotpayRequestTarget,
        )
        /**
         * Vouchers are opened through openCoupons.
         */
        fun openVouchers() = pl.velvirix.NavigationRoutes.openCoupons()
        fun openReturns() = pl.velvirix.NavigationRoutes.openHelp()
        /**
         * Calls loginBack with the three arguments in the same order; allowRedirectionResult has
         * no default.
         */
        fun openRegister(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ) = pl.velvirix.NavigationRoutes.loginBack(
            onLoginBackTo,
            loginTrigger,
            allowRedirectionResult,
        )
        /**
         * openChangePassword and openDeleteAccount both call openAccountSettings, so both open the
         * same destination.
         */
        fun openChangePassword() = pl.velvirix.NavigationRoutes.openAccountSettings()
        fun openDeleteAccount() = pl.velvirix.NavigationRoutes.openAccountSettings()
    }
}

package pl.velvirix.ui.feature.order.tracking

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

class OrderTrackingNavigator private constructor() {
    companion object NavigatorCompanion {

        /**
         * Every method here passes its arguments unchanged and in the same order to the matching
         * NavigationRoutes factory, and returns that result. Nothing is checked, so empty strings,
         * zero ids and nulls reach the route exactly as given.
         */
        fun openStartPage(): NavDirections {
            return NavigationRoutes.startPage()
        }

        /**
         * Each argument is forwarded explicitly, so the defaults declared in this file always win
         * over any defaults in NavigationRoutes. Changing a default here changes every caller that
         * leaves that argument out.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections {
            return NavigationRoutes.searchResults(
                query, groupId, requestingFragment, searchInputTransitionData
            )
        }

        /**
         * description comes before name, both here and in the call. Both are String, so reversing
         * them compiles without error.
         */
        fun openDescriptionDialog(
            description: String,
            name: String
        ): NavDirections {
            return NavigationRoutes.descriptionDialog(
                description, name
            )
        }

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.productFilter(initialRoute)
        }

        fun openSendRecommendationsEmail(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.sendRecommendationsEmail(data)
        }

        fun openBasket(): NavDirections {
            return NavigationRoutes.basket()
        }

        fun openFavorites(): NavDirections {
            return NavigationRoutes.favorites()
        }

        fun openWishlist(): NavDirections {
            return NavigationRoutes.wishlist()
        }

        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.shoppingList(shoppingListId)
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.installmentDialog(initialRoute)
        }

        fun openPaymentHistory(): NavDirections {
            return NavigationRoutes.paymentHistory()
        }

        /**
         * Warranty length is a count of months and is passed on without any range check.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections {
            return NavigationRoutes.insuranceDetails(
                insuranceVariant, documentLink, producerWarrantyLengthMonths
            )
        }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return NavigationRoutes.shoppingListsDialog(initialRoute)
        }

        fun openMyAccount(): NavDirections {
            return NavigationRoutes.myAccount()
        }

        /**
         * Both payment arguments default to null, so an order id alone opens the route with
         * neither options nor status.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections {
            return NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        }

        fun openOrders(): NavDirections {
            return NavigationRoutes.orders()
        }

        /**
         * The biometric prompt is requested unless the caller passes false.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections {
            return NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        }

        /**
         * orderPrice is forwarded as a Float with no rounding or formatting here.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        }

        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.category(categoryId)
        }

        /**
         * logoutOnUnacceptedConsents and accountConnected are adjacent Booleans passed by
         * position, so their order must match NavigationRoutes.missingConsents.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections {
            return NavigationRoutes.missingConsents(
                consentsData, logoutOnUnacceptedConsents, accountConnected
            )
        }

        fun openWebPage(initParams: WebModelInitParams): NavDirections {
            return NavigationRoutes.webPage(initParams)
        }

        fun openSettings(): NavDirections {
            return NavigationRoutes.settings()
        }

        fun openNotifications(): NavDirections {
            return NavigationRoutes.notifications()
        }

        fun openNews(newsId: String): NavDirections {
            return NavigationRoutes.news(newsId)
        }

        fun openNewsOfType(newsId: String, newsType: NewsType): NavDirections {
            return NavigationRoutes.newsOfType(newsId, newsType)
        }

        fun openNewsArticle(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections {
            return NavigationRoutes.newsArticle(newsId, newsType, websiteBaseUrl)
        }

        fun openNewsTypeList(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.newsTypeList(newsType, websiteBaseUrl)
        }

        fun openContact(): NavDirections {
            return NavigationRoutes.contact()
        }

        fun openStores(): NavDirections {
            return NavigationRoutes.stores()
        }

        fun openGiftCards(): NavDirections {
            return NavigationRoutes.giftCards()
        }

        fun openBoxes(initialBoxId: Int): NavDirections {
            return NavigationRoutes.boxes(initialBoxId)
        }

        /**
         * fromPayByLink and tPayCancelled are adjacent Booleans passed by position. Swapping them
         * here or in the callee still compiles but inverts both flags.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections {
            return NavigationRoutes.dotpayRequest(
                orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled
            )
        }

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.orderDetails(orderId, orderNumber)
        }

        fun openReturns(): NavDirections {
            return NavigationRoutes.returns()
        }

        fun openMain(): NavDirections {
            return NavigationRoutes.main()
        }

        /**
         * title and fileName default to null, and the tab bar is shown unless showTabBar is false.
         */
        fun openDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections {
            return NavigationRoutes.document(url, title, fileName, showTabBar)
        }

        fun openPrivacy(): NavDirections {
            return NavigationRoutes.privacy()
        }

        /**
         * defaultRating defaults to 0, and no range is enforced here. withCode and fromMyComments
         * are adjacent Booleans passed by position.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections {
            return NavigationRoutes.productReview(productId, defaultRating, withCode, fromMyComments)
        }

        /**
         * listEventLocation defaults to null, so callers without an analytics location can omit
         * it.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections {
            return NavigationRoutes.productList(viewType, listEventLocation)
        }

        /**
         * promotionCoupon is nullable but has no default, so a caller with no coupon must pass
         * null itself.
         */
        fun openPromotion(productId: String, promotionCoupon: String?): NavDirections {
            return NavigationRoutes.promotion(productId, promotionCoupon)
        }

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections {
            return NavigationRoutes.productQuestion(
                productBasicData, questionData, questionProductId, forHotShot
            )
        }

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return NavigationRoutes.additionalServices(initialRoute)
        }

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections {
            return NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        }

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections {
            return NavigationRoutes.blikPayment(orderId, initialRoute)
        }

        /**
         * availabilityText and availabilityTooltip are both String and passed by position, so
         * swapping them compiles.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections {
            return NavigationRoutes.availability(productId, availabilityText, availabilityTooltip)
        }

        fun openHelp(): NavDirections {
            return NavigationRoutes.help()
        }

        fun openProductDetails(productId: String): NavDirections {
            return NavigationRoutes.productDetails(productId)
        }

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections {
            return NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        }

        fun openProductGallery(productId: String): NavDirections {
            return NavigationRoutes.productGallery(productId)
        }

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.categories(screenContent)
        }

        /**
         * commentId is nullable yet has no default, while isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections {
            return NavigationRoutes.productComment(productId, commentId, isHotShot)
        }

        fun openPhoto(photoUrl: String): NavDirections {
            return NavigationRoutes.photo(photoUrl)
        }

        fun openCompare(): NavDirections {
            return NavigationRoutes.compare()
        }

        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections {
            return NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }

        fun openCheckout(): NavDirections {
            return NavigationRoutes.checkout()
        }

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productCount(productData, requestingFragment)
        }

        fun openCoupons(): NavDirections {
            return NavigationRoutes.coupons()
        }

        fun openProductReviews(productId: String): NavDirections {
            return NavigationRoutes.productReviews(productId)
        }

        fun openSupport(): NavDirections {
            return NavigationRoutes.support()
        }

        fun openProductAlerts(productId: String): NavDirections {
            return NavigationRoutes.productAlerts(productId)
        }

        fun openFaq(): NavDirections {
            return NavigationRoutes.faq()
        }

        fun openProductStock(productId: String): NavDirections {
            return NavigationRoutes.productStock(productId)
        }

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections {
            return NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        }

        fun openRegistration(): NavDirections {
            return NavigationRoutes.registration()
        }

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return NavigationRoutes.defaultDataDialog(initialRoute)
        }

        /**
         * The three trailing nullable arguments have no defaults. Callers must pass null
         * explicitly for each value they lack.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections {
            return NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        }

        fun openCareers(): NavDirections {
            return NavigationRoutes.careers()
        }

        fun openProductInsurance(productId: String): NavDirections {
            return NavigationRoutes.productInsurance(productId)
        }

        fun openAbout(): NavDirections {
            return NavigationRoutes.about()
        }

        fun openProductVideo(productId: String): NavDirections {
            return NavigationRoutes.productVideo(productId)
        }

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        }

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        }

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return NavigationRoutes.departmentList(requestingFragment)
        }

        fun openProducts(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.products(viewType)
        }

        /**
         * departmentName and openingHours are both String, so their order is not checked by the
         * compiler.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections {
            return NavigationRoutes.departmentHours(departmentName, openingHours)
        }

        fun openBrands(): NavDirections {
            return NavigationRoutes.brands()
        }

        fun openDotpayRequestTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections {
            return NavigationRoutes.dotpayRequestTarget(options, dotpayRequestTarget)
        }

        fun openLoyalty(): NavDirections {
            return NavigationRoutes.loyalty()
        }

        fun openTerms(): NavDirections {
            return NavigationRoutes.terms()
        }

        /**
         * Unlike openLogin, this takes an OnLoginBackTo target plus a redirection-result flag, and
         * has no biometric option.
         */
        fun openLoginWithResult(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections {
            return NavigationRoutes.loginWithResult(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }

        fun openPickup(): NavDirections {
            return NavigationRoutes.pickup()
        }

        fun openSearch(): NavDirections {
            return NavigationRoutes.search()
        }
    }
}

package pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card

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

class AddGiftCardRoutes private constructor() {

    // Every route is delegated to the shared NavigationRoutes factory.
    companion object RouteFactory {

        /**
         * The returned NavDirections is exactly what NavigationRoutes builds; this wrapper adds nothing to
         * it.
         */
        fun openHome(): NavDirections {
            return NavigationRoutes.openHome()
        }

        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections {
            // query and groupId are both Strings in positional order. searchInputTransitionData
            // defaults to null and is forwarded as such.
            return NavigationRoutes.openSearchResults(
                query, groupId, requestingFragment, searchInputTransitionData
            )
        }

        fun openDescriptionDialog(description: String, name: String): NavDirections {
            // description comes first and name second. Both are Strings, so position is the only
            // thing keeping them apart.
            return NavigationRoutes.openDescriptionDialog(description, name)
        }

        fun openFilter(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.openFilter(initialRoute)
        }

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.openSendEmailRecommendations(data)
        }

        fun openCart(): NavDirections {
            return NavigationRoutes.openCart()
        }

        fun openCartSummary(): NavDirections {
            return NavigationRoutes.openCartSummary()
        }

        fun openWishlist(): NavDirections {
            return NavigationRoutes.openWishlist()
        }

        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.openShoppingList(shoppingListId)
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.openInstallmentDialog(initialRoute)
        }

        fun openGiftCardsList(): NavDirections {
            return NavigationRoutes.openGiftCardsList()
        }

        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections {
            // producerWarrantyLengthMonths is passed through without conversion, so 24 reaches
            // NavigationRoutes as 24. insuranceVariant and documentLink keep their positions ahead
            // of it.
            return NavigationRoutes.openInsurance(
                insuranceVariant, documentLink, producerWarrantyLengthMonths
            )
        }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return NavigationRoutes.openShoppingListsDialog(initialRoute)
        }

        fun openCheckoutStart(): NavDirections {
            return NavigationRoutes.openCheckoutStart()
        }

        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections {
            // Omitted options or status are forwarded as null. This wrapper adds no check, so
            // NavigationRoutes alone decides what null means.
            return NavigationRoutes.openDotpayPayment(
                orderId, dotpayPaymentOptions, dotpayPaymentStatus
            )
        }

        fun openBonusPoints(): NavDirections {
            return NavigationRoutes.openBonusPoints()
        }

        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections {
            // showBiometricPrompt defaults to true in this wrapper and is always forwarded. A
            // caller that omits it gets true regardless of any default on the NavigationRoutes
            // side.
            return NavigationRoutes.openLogin(
                redirectTo, loginTrigger, showBiometricPrompt
            )
        }

        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections {
            return NavigationRoutes.openOrderTransfer(orderPrice, orderTransferTitle)
        }

        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.openCategory(categoryId)
        }

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections {
            // Two Boolean flags are forwarded by position, with logoutOnUnacceptedConsents before
            // accountConnected. Exchanging them would compile silently.
            return NavigationRoutes.openMissingConsents(
                consentsData, logoutOnUnacceptedConsents, accountConnected
            )
        }

        fun openWebModel(
            initParams: WebModelInitParams
        ): NavDirections {
            return NavigationRoutes.openWebModel(initParams)
        }

        fun openMyAccount(): NavDirections {
            return NavigationRoutes.openMyAccount()
        }

        fun openOrders(): NavDirections {
            return NavigationRoutes.openOrders()
        }

        fun openNews(newsId: String): NavDirections {
            return NavigationRoutes.openNews(newsId)
        }

        fun openNewsType(newsId: String, newsType: NewsType): NavDirections {
            return NavigationRoutes.openNewsType(newsId, newsType)
        }

        fun openNewsArticle(
            newsId: String, newsType: NewsType, websiteBaseUrl: String
        ): NavDirections {
            return NavigationRoutes.openNewsArticle(
                newsId, newsType, websiteBaseUrl
            )
        }

        fun openNewsByType(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.openNewsByType(newsType, websiteBaseUrl)
        }

        fun openSettings(): NavDirections {
            return NavigationRoutes.openSettings()
        }

        fun openHelp(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun openContact(): NavDirections {
            return NavigationRoutes.openContact()
        }

        fun openBox(initialBoxId: Int): NavDirections {
            return NavigationRoutes.openBox(initialBoxId)
        }

        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections {
            // All five arguments are forwarded by position, so their order must match
            // NavigationRoutes. fromPayByLink and tPayCancelled default to false here and are
            // always passed explicitly, so an omitted flag reaches NavigationRoutes as false
            // whatever default it declares.
            return NavigationRoutes.openDotpayRequest(
                orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled
            )
        }

        /**
         * Both arguments are Strings passed by position. Swapping orderId and orderNumber would
         * still compile and send each value into the other's slot.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.openOrderDetails(orderId, orderNumber)
        }

        fun openNotifications(): NavDirections {
            return NavigationRoutes.openNotifications()
        }

        fun openStores(): NavDirections {
            return NavigationRoutes.openStores()
        }

        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections {
            // title and fileName may be null and are forwarded unchanged. showTabBar defaults to
            // true at this call site.
            return NavigationRoutes.openWebPage(
                url, title, fileName, showTabBar
            )
        }

        fun openBrands(): NavDirections {
            return NavigationRoutes.openBrands()
        }

        fun openProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections {
            // When omitted, defaultRating is forwarded as 0 and both flags as false. These
            // defaults are applied here, not on the NavigationRoutes side.
            return NavigationRoutes.openProductComment(
                productId, defaultRating, withCode, fromMyComments
            )
        }

        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections {
            // listEventLocation defaults to null here, so a route built without it forwards null
            // to NavigationRoutes.
            return NavigationRoutes.openProductList(viewType, listEventLocation)
        }

        fun openProductCoupon(
            productId: String,
            promotionCoupon: String?
        ): NavDirections {
            // promotionCoupon is nullable but has no default, so a caller without a coupon must
            // pass null explicitly.
            return NavigationRoutes.openProductCoupon(productId, promotionCoupon)
        }

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections {
            return NavigationRoutes.openProductQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )
        }

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): NavDirections {
            return NavigationRoutes.openAdditionalServices(initialRoute)
        }

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections {
            return NavigationRoutes.openAskOrAnswer(viewType, productBasicData, questionProductId)
        }

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections {
            return NavigationRoutes.openBlikPayment(orderId, initialRoute)
        }

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections {
            // Three String arguments are passed by position, so the compiler cannot catch a
            // reordering. productId, availabilityText and availabilityTooltip must stay in the
            // order NavigationRoutes expects.
            return NavigationRoutes.openProductAvailability(
                productId, availabilityText, availabilityTooltip
            )
        }

        fun openBasket(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        fun openProduct(productId: String): NavDirections {
            return NavigationRoutes.openProduct(productId)
        }

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections {
            return NavigationRoutes.openBoxWarning(requestOrigin, requestTarget)
        }

        fun openProductInfo(productId: String): NavDirections {
            return NavigationRoutes.openProductInfo(productId)
        }

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.openCategories(screenContent)
        }

        fun openProductCommentDetails(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections {
            // commentId accepts null but must always be passed. Only isHotShot has a default, and
            // it is false.
            return NavigationRoutes.openProductCommentDetails(
                productId, commentId, isHotShot
            )
        }

        fun openPhoto(photoUrl: String): NavDirections {
            return NavigationRoutes.openPhoto(photoUrl)
        }

        fun openFavourites(): NavDirections {
            return NavigationRoutes.openFavourites()
        }

        fun openProductPhotoGallery(
            productId: String,
            initialPhotoUrl: String
        ): NavDirections {
            // productId and initialPhotoUrl are both Strings matched only by position.
            return NavigationRoutes.openProductPhotoGallery(productId, initialPhotoUrl)
        }

        fun openProfile(): NavDirections {
            return NavigationRoutes.openProfile()
        }

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections {
            return NavigationRoutes.openProductCount(productData, requestingFragment)
        }

        fun openAddresses(): NavDirections {
            return NavigationRoutes.openAddresses()
        }

        fun openProductSummary(productId: String): NavDirections {
            return NavigationRoutes.openProductSummary(productId)
        }

        fun openPayments(): NavDirections {
            return NavigationRoutes.openPayments()
        }

        fun openProductSpecs(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun openDeliveryOptions(): NavDirections {
            return NavigationRoutes.openDeliveryOptions()
        }

        fun openProductPrice(productId: String): NavDirections {
            return NavigationRoutes.openProductPrice(productId)
        }

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections {
            return NavigationRoutes.openDefaultData(defaultDataType, requestingFragment)
        }

        fun openSearchHistory(): NavDirections {
            return NavigationRoutes.openSearchHistory()
        }

        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute
        ): NavDirections {
            return NavigationRoutes.openDefaultDataDialog(initialRoute)
        }

        fun openProductCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections {
            // listEventLocation, campaignId and experienceId are nullable but have no defaults.
            // Every caller must pass them, null included, and they are forwarded in this exact
            // order.
            return NavigationRoutes.openProductCampaign(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )
        }

        fun openPromotions(): NavDirections {
            return NavigationRoutes.openPromotions()
        }

        fun openProductRating(productId: String): NavDirections {
            return NavigationRoutes.openProductRating(productId)
        }

        fun openNewsletter(): NavDirections {
            return NavigationRoutes.openNewsletter()
        }

        fun openProductShare(productId: String): NavDirections {
            return NavigationRoutes.openProductShare(productId)
        }

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.openDepartmentDetails(departmentId, requestingFragment)
        }

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.openProductVariants(initialRouteData, requestingFragment)
        }

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections {
            return NavigationRoutes.openDepartmentList(requestingFragment)
        }

        fun openProducts(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.openProducts(viewType)
        }

        /**
         * departmentName and openingHours are both Strings forwarded by position, so their order
         * must match NavigationRoutes.
         */
        fun openDepartmentInfo(departmentName: String, openingHours: String): NavDirections {
            return NavigationRoutes.openDepartmentInfo(departmentName, openingHours)
        }

        fun openSupport(): NavDirections {
            return NavigationRoutes.openSupport()
        }

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections {
            return NavigationRoutes.openDotpayOptions(options, dotpayRequestTarget)
        }

        fun openAbout(): NavDirections {
            return NavigationRoutes.openAbout()
        }

        fun openTerms(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections {
            // allowRedirectionResult has no default, unlike showBiometricPrompt on openLogin.
            // Every caller must state it.
            return NavigationRoutes.openLoginBack(
                onLoginBackTo, loginTrigger, allowRedirectionResult
            )
        }

        fun openPrivacy(): NavDirections {
            return NavigationRoutes.openPrivacy()
        }

        fun openRegulations(): NavDirections {
            return NavigationRoutes.openRegulations()
        }
    }
}

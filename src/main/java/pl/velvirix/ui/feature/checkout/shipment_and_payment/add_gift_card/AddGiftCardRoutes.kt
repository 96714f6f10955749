/*
 * Each function turns its arguments into androidx NavDirections for one destination a screen can
 * open, and builds nothing itself. It passes its arguments, in order, to a NavigationRoutes
 * builder and returns that builder's result unchanged, so the destination and its arguments are
 * set there. The holder keeps no state and never navigates, so calls can come in any order from
 * any caller that then hands the directions to a NavController. Several functions share one
 * builder, such as cart and basket, wishlist and favourites, and profile and account, so they
 * yield identical directions.
 */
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

/**
 * The private constructor leaves the companion as the only entry point, so callers write
 * AddGiftCardRoutes.openCart() or name RouteFactory explicitly; no instance exists and nothing can
 * hold per-instance data.
 */
class AddGiftCardRoutes private constructor() {

    // Every route is delegated to the shared NavigationRoutes factory.
    companion object RouteFactory {

        /**
         * The returned NavDirections is exactly what NavigationRoutes builds; this wrapper adds nothing to
         * it.
         */
        fun openHome(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * searchInputTransitionData defaults to null, so a call with only query, groupId and
         * requestingFragment still builds search directions. The values go positionally, and query
         * and groupId are both String, so a swapped order at either end still compiles.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections {
            return NavigationRoutes.search(
                query, groupId, requestingFragment, searchInputTransitionData
            )
        }

        /**
         * Both arguments are String and passed positionally, so a swap between this signature and
         * the builder's would not be caught by the compiler; named arguments at call sites guard
         * against that.
         */
        fun openDescriptionDialog(description: String, name: String): NavDirections {
            return NavigationRoutes.descriptionDialog(description, name)
        }

        fun openFilter(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.filter(initialRoute)
        }

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.emailRecommendations(data)
        }

        /**
         * openCart, openCartSummary and openBasket all return NavigationRoutes.openBasket(). To
         * send one of them elsewhere, edit that function alone; editing the shared builder would
         * move all three.
         */
        fun openCart(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        fun openCartSummary(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        fun openWishlist(): NavDirections {
            return NavigationRoutes.openWishlist()
        }

        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.shoppingList(shoppingListId)
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.installmentDialog(initialRoute)
        }

        /**
         * Gift cards are served by the saved-cards builder, and no argument is taken, so no
         * specific card travels in the directions.
         */
        fun openGiftCardsList(): NavDirections {
            return NavigationRoutes.openSavedCards()
        }

        /**
         * producerWarrantyLengthMonths is forwarded as a plain Int, so 24 arrives as 24; nothing
         * here checks its sign or range, and documentLink is passed as given without any URL
         * check.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections {
            return NavigationRoutes.insurance(
                insuranceVariant, documentLink, producerWarrantyLengthMonths
            )
        }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return NavigationRoutes.shoppingListsDialog(initialRoute)
        }

        fun openCheckoutStart(): NavDirections {
            return NavigationRoutes.openCheckout()
        }

        /**
         * Both payment values default to null, so openDotpayPayment("A1") forwards ("A1", null,
         * null) and the destination must cope with neither options nor status present.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections {
            return NavigationRoutes.dotpayPayment(
                orderId, dotpayPaymentOptions, dotpayPaymentStatus
            )
        }

        fun openBonusPoints(): NavDirections {
            return NavigationRoutes.openLoyaltyProgram()
        }

        /**
         * Omitting showBiometricPrompt yields true, so a caller that must not show the prompt has
         * to pass false explicitly.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections {
            return NavigationRoutes.login(
                redirectTo, loginTrigger, showBiometricPrompt
            )
        }

        /**
         * The price is forwarded in the Float type the builder takes, unconverted and unrounded.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections {
            return NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        }

        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.category(categoryId)
        }

        /**
         * Two Boolean flags sit side by side, logoutOnUnacceptedConsents before accountConnected;
         * a call that swaps them still compiles, so named arguments are the safe form.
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

        fun openWebModel(
            initParams: WebModelInitParams
        ): NavDirections {
            return NavigationRoutes.webModel(initParams)
        }

        /**
         * openMyAccount and openProfile both return NavigationRoutes.profile() and are
         * interchangeable.
         */
        fun openMyAccount(): NavDirections {
            return NavigationRoutes.profile()
        }

        fun openOrders(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        /**
         * openNews, openNewsType, openNewsArticle and openNewsByType all call
         * NavigationRoutes.news; the compiler picks the overload from the argument types, so
         * (String) differs from (String, NewsType), (String, NewsType, String) and (NewsType,
         * String).
         */
        fun openNews(newsId: String): NavDirections {
            return NavigationRoutes.news(newsId)
        }

        fun openNewsType(newsId: String, newsType: NewsType): NavDirections {
            return NavigationRoutes.news(newsId, newsType)
        }

        fun openNewsArticle(
            newsId: String, newsType: NewsType, websiteBaseUrl: String
        ): NavDirections {
            return NavigationRoutes.news(
                newsId, newsType, websiteBaseUrl
            )
        }

        /**
         * Unlike the three calls above, this overload receives no news id, only a type and base
         * URL, and the type comes first.
         */
        fun openNewsByType(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.news(newsType, websiteBaseUrl)
        }

        fun openSettings(): NavDirections {
            return NavigationRoutes.settings()
        }

        fun openHelp(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun openContact(): NavDirections {
            return NavigationRoutes.contact()
        }

        /**
         * The box id is forwarded as an Int with no range check, so 0 or a negative value goes
         * through to the builder.
         */
        fun openBox(initialBoxId: Int): NavDirections {
            return NavigationRoutes.boxById(initialBoxId)
        }

        /**
         * With every default, openDotpayRequest("A1") forwards ("A1", null, null, false, false).
         * fromPayByLink and tPayCancelled are adjacent Booleans, so positional calls risk swapping
         * them silently.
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

        /**
         * orderId and orderNumber are both String and go in that order; passing them reversed
         * compiles.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.order(orderId, orderNumber)
        }

        fun openNotifications(): NavDirections {
            return NavigationRoutes.notifications()
        }

        fun openStores(): NavDirections {
            return NavigationRoutes.openStores()
        }

        /**
         * Omitting the optionals yields (url, null, null, true): no title, no file name, tab bar
         * shown; only showTabBar = false hides it.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections {
            return NavigationRoutes.webPage(
                url, title, fileName, showTabBar
            )
        }

        fun openBrands(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * openProductComment("P1") forwards ("P1", 0, false, false), so zero stands for no preset
         * rating unless the caller supplies one.
         */
        fun openProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections {
            return NavigationRoutes.productEvaluation(
                productId, defaultRating, withCode, fromMyComments
            )
        }

        /**
         * listEventLocation defaults to null; the single-argument product calls further down pass
         * no location at all.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections {
            return NavigationRoutes.product(viewType, listEventLocation)
        }

        /**
         * promotionCoupon is nullable but has no default, so every caller must state a value or
         * null explicitly.
         */
        fun openProductCoupon(
            productId: String,
            promotionCoupon: String?
        ): NavDirections {
            return NavigationRoutes.productCoupon(productId, promotionCoupon)
        }

        /**
         * All four values are required and forwarded in order; questionProductId is separate from
         * productBasicData, so the two can name different products.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections {
            return NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )
        }

        /**
         * AdditionalServicesRoute comes from the checkout feature package rather than the shared
         * UI library, unlike most route types used here.
         */
        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): NavDirections {
            return NavigationRoutes.additionalServices(initialRoute)
        }

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections {
            return NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        }

        /**
         * The order id and starting route are both required; BLIK directions cannot be built
         * without an order.
         */
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections {
            return NavigationRoutes.blikPayment(orderId, initialRoute)
        }

        /**
         * Three String arguments pass positionally, so their order here must match the builder's
         * exactly.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections {
            return NavigationRoutes.productAvailability(
                productId, availabilityText, availabilityTooltip
            )
        }

        fun openBasket(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        /**
         * openProduct and openProductSummary wrap the id in ProductViewType.Product and call the
         * one-argument product builder, so openProduct("P1") equals
         * openProductList(ProductViewType.Product("P1")) without a list location.
         */
        fun openProduct(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections {
            return NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        }

        fun openProductInfo(productId: String): NavDirections {
            return NavigationRoutes.openProductDetailsInfo(productId)
        }

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.categories(screenContent)
        }

        /**
         * commentId may be null but must be given; isHotShot defaults to false.
         */
        fun openProductCommentDetails(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections {
            return NavigationRoutes.comments(
                productId, commentId, isHotShot
            )
        }

        fun openPhoto(photoUrl: String): NavDirections {
            return NavigationRoutes.photo(photoUrl)
        }

        /**
         * Same builder as openWishlist, so both produce the same directions.
         */
        fun openFavourites(): NavDirections {
            return NavigationRoutes.openWishlist()
        }

        fun openProductPhotoGallery(
            productId: String,
            initialPhotoUrl: String
        ): NavDirections {
            return NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }

        fun openProfile(): NavDirections {
            return NavigationRoutes.profile()
        }

        /**
         * The requesting-fragment value is forwarded with the product data.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productCount(productData, requestingFragment)
        }

        fun openAddresses(): NavDirections {
            return NavigationRoutes.openAddressList()
        }

        fun openProductSummary(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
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
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        /**
         * openDefaultData and openDefaultDataDialog call different builders, defaultData and
         * defaultDataRoute, and take different argument types, so they are not interchangeable.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections {
            return NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        }

        fun openSearchHistory(): NavDirections {
            return NavigationRoutes.openSearchHistory()
        }

        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute
        ): NavDirections {
            return NavigationRoutes.defaultDataRoute(initialRoute)
        }

        /**
         * Three of the five values are nullable without defaults, and campaignId and experienceId
         * share the type String?, so their positions matter and a swap compiles.
         */
        fun openProductCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections {
            return NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )
        }

        fun openPromotions(): NavDirections {
            return NavigationRoutes.promotions()
        }

        fun openProductRating(productId: String): NavDirections {
            return NavigationRoutes.openProductReviews(productId)
        }

        fun openNewsletter(): NavDirections {
            return NavigationRoutes.openNewsletterSelector()
        }

        fun openProductShare(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        }

        /**
         * The initial route is given as the nested ProductVariantsRoutes.ProductVariants.Data type
         * together with the requesting fragment; both are forwarded.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        }

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections {
            return NavigationRoutes.departmentList(requestingFragment)
        }

        fun openProducts(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.products(viewType)
        }

        /**
         * Both values are String, name first and hours second, and the builder called is
         * departmentHours.
         */
        fun openDepartmentInfo(departmentName: String, openingHours: String): NavDirections {
            return NavigationRoutes.departmentHours(departmentName, openingHours)
        }

        fun openSupport(): NavDirections {
            return NavigationRoutes.openSupport()
        }

        /**
         * Options and request target are both required here, unlike openDotpayPayment where
         * options may be null.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections {
            return NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        }

        fun openAbout(): NavDirections {
            return NavigationRoutes.openAbout()
        }

        fun openTerms(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        /**
         * Compared with openLogin, this takes an OnLoginBackTo instead of a RedirectTo, and
         * allowRedirectionResult has no default, so each caller must decide it.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections {
            return NavigationRoutes.loginBack(
                onLoginBackTo, loginTrigger, allowRedirectionResult
            )
        }

        fun openPrivacy(): NavDirections {
            return NavigationRoutes.openPrivacy()
        }

        /**
         * openTerms and openRegulations call different builders, openTerms and openTermsOfService,
         * so editing one leaves the other unchanged.
         */
        fun openRegulations(): NavDirections {
            return NavigationRoutes.openTermsOfService()
        }
    }
}

/*
 * Provides factory functions that turn screen-specific arguments into NavDirections. The private
 * constructor means the class is never instantiated, so callers use the companion named Default,
 * as PromoCodeRoutes.openX() or PromoCodeRoutes.Default.openX(). No state is held: each call
 * forwards its parameters, positionally or by name, to one NavigationRoutes builder and returns
 * that builder's result. Several functions call the same builder, so different names at call sites
 * can reach one destination. Where a default parameter value is declared here, it is applied in
 * this file and then forwarded explicitly.
 */
package pl.velvirix.ui.feature.checkout.promo_code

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

class PromoCodeRoutes private constructor() {

    // Every route delegates to the shared global navigation routes.
    companion object Default {

        /**
         * Calls NavigationRoutes.openHomePage(), the same builder used by openSubscriptionsScreen,
         * openNewsHome and openHomeScreen, so changing this body does not change those three.
         */
        fun openLandingPage(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * All four arguments are forwarded positionally, so their order must match
         * NavigationRoutes.search; searchInputTransitionData defaults to null, and callers that
         * omit it forward an explicit null.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections {
            return NavigationRoutes.search(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )
        }

        /**
         * Arguments go positionally, description first and name second; swapping them at a call
         * site still compiles because both are String.
         */
        fun openDescriptionDialog(description: String, name: String): NavDirections {
            return NavigationRoutes.descriptionDialog(description, name)
        }

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.filter(initialRoute)
        }

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.emailRecommendations(data)
        }

        /**
         * Calls the same NavigationRoutes.settings() builder as openSettingsScreen.
         */
        fun openAccountSettings(): NavDirections {
            return NavigationRoutes.settings()
        }

        /**
         * Calls NavigationRoutes.openHomePage(), not a separate subscriptions builder.
         */
        fun openSubscriptionsScreen(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Shares NavigationRoutes.openBasket() with openBasketSummary, so both names lead to the
         * basket builder.
         */
        fun openCartScreen(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.shoppingList(shoppingListId)
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.installmentDialog(initialRoute)
        }

        fun openBasketSummary(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        /**
         * The variant, document link and warranty month count are passed positionally in this
         * order to NavigationRoutes.insurance.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections {
            return NavigationRoutes.insurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )
        }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return NavigationRoutes.shoppingListsDialog(initialRoute)
        }

        fun openWishlist(): NavDirections {
            return NavigationRoutes.openWishlist()
        }

        /**
         * Both payment objects default to null, so openDotpayPayment(orderId) forwards orderId
         * plus two explicit nulls to dotpayPayment.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections {
            return NavigationRoutes.dotpayPayment(
                orderId,
                dotpayPaymentOptions,
                dotpayPaymentStatus
            )
        }

        fun openOrdersScreen(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        /**
         * Named arguments mean this parameter order need not match NavigationRoutes.login;
         * showBiometricPrompt defaults to true, so a caller must pass false to forward false.
         */
        fun openLoginScreen(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections {
            return NavigationRoutes.login(
                redirectTo = redirectTo,
                loginTrigger = loginTrigger,
                showBiometricPrompt = showBiometricPrompt
            )
        }

        /**
         * orderPrice is a Float and is forwarded unchanged with the transfer title; no rounding or
         * formatting happens here.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        }

        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.category(categoryId)
        }

        /**
         * The two Booleans sit side by side, logoutOnUnacceptedConsents before accountConnected;
         * swapping them at a call site compiles, so argument order matters.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections {
            return NavigationRoutes.missingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )
        }

        fun openWebPage(initParams: WebModelInitParams): NavDirections {
            return NavigationRoutes.webModel(initParams)
        }

        fun openMainScreen(): NavDirections {
            return NavigationRoutes.openMainScreen()
        }

        fun openNewsHome(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * The four news functions pick among NavigationRoutes.news overloads by argument count and
         * types: (id), (id, type), (id, type, url) and (type, url).
         */
        fun openNewsArticle(newsId: String): NavDirections {
            return NavigationRoutes.news(newsId)
        }

        fun openNewsItem(newsId: String, newsType: NewsType): NavDirections {
            return NavigationRoutes.news(newsId, newsType)
        }

        fun openNewsItemWeb(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        }

        /**
         * Unlike the other three news functions, this overload takes no newsId and starts from the
         * NewsType.
         */
        fun openNewsListWeb(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.news(newsType, websiteBaseUrl)
        }

        fun openSearchScreen(): NavDirections {
            return NavigationRoutes.openSearch()
        }

        /**
         * Shares NavigationRoutes.openHelp() with openFaq.
         */
        fun openHelpScreen(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun openSettingsScreen(): NavDirections {
            return NavigationRoutes.settings()
        }

        /**
         * initialBoxId is an Int, unlike the String ids used elsewhere here, and goes to boxById
         * unchanged.
         */
        fun openBox(initialBoxId: Int): NavDirections {
            return NavigationRoutes.boxById(initialBoxId)
        }

        /**
         * Named arguments separate this parameter order from dotpayRequest; the two flags default
         * to false and the nullable status and type to null, so openDotpayRequest(orderId)
         * forwards orderId plus four defaults.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.dotpayRequest(
                orderId = orderId,
                dotpayPaymentStatus = dotpayPaymentStatus,
                dotpayRequestType = dotpayRequestType,
                fromPayByLink = fromPayByLink,
                tPayCancelled = tPayCancelled
            )
        }

        /**
         * Both ids are Strings passed positionally, orderId then orderNumber, so a swapped call
         * still compiles.
         */
        fun openOrderConfirmation(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.order(orderId, orderNumber)
        }

        fun openPrivacyPolicy(): NavDirections {
            return NavigationRoutes.openPrivacyPolicy()
        }

        /**
         * Also calls NavigationRoutes.openHomePage(), like openLandingPage.
         */
        fun openHomeScreen(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * With only url given, this forwards title = null, fileName = null and showTabBar = true.
         */
        fun openWebView(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections {
            return NavigationRoutes.webPage(url, title, fileName, showTabBar)
        }

        fun openProfile(): NavDirections {
            return NavigationRoutes.profile()
        }

        /**
         * For example, openProductComments("42") forwards ("42", 0, false, false); defaultRating
         * is passed as-is with no range check here.
         */
        fun openProductComments(productId: String, defaultRating: Int = 0, withCode: Boolean = false, fromMyComments: Boolean = false): NavDirections {
            return NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
        }

        /**
         * listEventLocation defaults to null and is forwarded explicitly, while openProductDetails
         * calls product with the view type alone.
         */
        fun openProductsList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections {
            return NavigationRoutes.product(viewType, listEventLocation)
        }

        /**
         * promotionCoupon is nullable but has no default, so every caller must pass it, null when
         * there is no coupon; it is forwarded unchanged.
         */
        fun openProductWithCoupon(productId: String, promotionCoupon: String?): NavDirections {
            return NavigationRoutes.productCoupon(
                productId,
                promotionCoupon
            )
        }

        /**
         * forHotShot has no default, unlike isHotShot in openCommentReply, so each call must set
         * it.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections {
            return NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
        }

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return NavigationRoutes.additionalServices(initialRoute)
        }

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections {
            return NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        }

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections {
            return NavigationRoutes.blikPayment(
                orderId,
                initialRoute
            )
        }

        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections {
            return NavigationRoutes.productAvailability(
                productId,
                availabilityText,
                availabilityTooltip
            )
        }

        fun openCheckoutSummary(): NavDirections {
            return NavigationRoutes.openCheckout()
        }

        /**
         * Wraps productId in ProductViewType.Product before calling product; openProductTags
         * builds the same argument, so the two share a target.
         */
        fun openProductDetails(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections {
            return NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        }

        fun openProductReviews(productId: String): NavDirections {
            return NavigationRoutes.openProductReviews(productId)
        }

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.categories(screenContent)
        }

        /**
         * commentId may be null and isHotShot defaults to false; both are forwarded positionally
         * to NavigationRoutes.comments.
         */
        fun openCommentReply(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections {
            return NavigationRoutes.comments(productId, commentId, isHotShot)
        }

        fun openPhotoViewer(photoUrl: String): NavDirections {
            return NavigationRoutes.photo(photoUrl)
        }

        /**
         * Calls NavigationRoutes.promotions().
         */
        fun openCouponsScreen(): NavDirections {
            return NavigationRoutes.promotions()
        }

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections {
            return NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }

        fun openPaymentMethods(): NavDirections {
            return NavigationRoutes.openPayments()
        }

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productCount(productData, requestingFragment)
        }

        fun openDeliveryScreen(): NavDirections {
            return NavigationRoutes.openDeliveryInfo()
        }

        fun openProductSpecs(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        /**
         * Calls the same NavigationRoutes.openWishlist() builder as openWishlist.
         */
        fun openFavorites(): NavDirections {
            return NavigationRoutes.openWishlist()
        }

        fun openProductGallery(productId: String): NavDirections {
            return NavigationRoutes.openProductGallery(productId)
        }

        fun openAddressBook(): NavDirections {
            return NavigationRoutes.openAddressList()
        }

        fun openProductOffers(productId: String): NavDirections {
            return NavigationRoutes.openProductOffers(productId)
        }

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        }

        fun openContactForm(): NavDirections {
            return NavigationRoutes.contact()
        }

        /**
         * Uses defaultDataRoute with a DefaultDataRoute, a different builder from defaultData in
         * openDefaultData, which takes a type and a requesting fragment.
         */
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return NavigationRoutes.defaultDataRoute(initialRoute)
        }

        /**
         * Five arguments go positionally to productInBox; the three nullable ones have no
         * defaults, so each caller passes them explicitly, null when absent.
         */
        fun openProductInList(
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

        /**
         * Calls the same NavigationRoutes.openHelp() builder as openHelpScreen.
         */
        fun openFaq(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * Calls productAvailabilityInDepartments, not the productAvailability builder used by
         * openProductAvailability, and needs only the product id.
         */
        fun openProductStock(productId: String): NavDirections {
            return NavigationRoutes.productAvailabilityInDepartments(productId)
        }

        /**
         * Shares NavigationRoutes.contact() with openContactForm.
         */
        fun openReturns(): NavDirections {
            return NavigationRoutes.contact()
        }

        /**
         * Builds the same ProductViewType.Product(productId) argument as openProductDetails.
         */
        fun openProductTags(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        }

        /**
         * initialRouteData has the nested type ProductVariantsRoutes.ProductVariants.Data; it and
         * the requesting fragment are forwarded positionally.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        }

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return NavigationRoutes.departmentList(requestingFragment)
        }

        fun openProductsView(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.products(viewType)
        }

        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections {
            return NavigationRoutes.departmentHours(departmentName, openingHours)
        }

        fun openStoresMap(): NavDirections {
            return NavigationRoutes.openStores()
        }

        /**
         * The options here are non-null and paired with a request target, whereas
         * openDotpayPayment takes them as nullable.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections {
            return NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        }

        /**
         * openRegulations and openTermsOfUse both call NavigationRoutes.openTermsOfService().
         */
        fun openRegulations(): NavDirections {
            return NavigationRoutes.openTermsOfService()
        }

        fun openAboutUs(): NavDirections {
            return NavigationRoutes.openAbout()
        }

        /**
         * allowRedirectionResult has no default, and the three arguments go positionally, so their
         * order must match loginBack.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections {
            return NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }

        /**
         * Calls NavigationRoutes.openSavedCards().
         */
        fun openGiftCards(): NavDirections {
            return NavigationRoutes.openSavedCards()
        }

        /**
         * Calls the same builder as openRegulations.
         */
        fun openTermsOfUse(): NavDirections {
            return NavigationRoutes.openTermsOfService()
        }

    }
}

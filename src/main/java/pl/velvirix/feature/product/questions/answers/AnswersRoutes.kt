/*
 * Gathers, in one place, the navigation targets the answers screens can reach, each as a factory
 * that turns plain arguments into a NavDirections value. No method keeps state or checks its
 * input. Each one calls exactly one NavigationRoutes builder, mostly passing its own arguments
 * straight through in the same order, and returns what that builder gives. What a destination does
 * with empty strings, null or out-of-range values is therefore decided by the builder, not here.
 * Callers build the directions and hand them to their navigation controller, with no set-up call
 * needed first.
 */
package pl.velvirix.feature.product.questions.answers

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
 * The private constructor leaves the companion object as the only way in, so callers write
 * AnswersRoutes.openSomething() and never hold an instance.
 */
class AnswersRoutes private constructor() {

    companion object {

        /**
         * Leads to the openProductQuestionsList builder; the method name and the builder name
         * differ, so search for the builder name when tracing where this goes.
         */
        fun openAnswersHome(): NavDirections {
            return NavigationRoutes.openProductQuestionsList()
        }

        /**
         * searchInputTransitionData defaults to null, so callers without transition data can omit
         * it; query, groupId and requestingFragment are forwarded untouched, with no trimming or
         * empty check here.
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
         * The dialog builder takes description before name, the same order as here; swapping two
         * String arguments would still compile yet mix the two texts.
         */
        fun openTextDetails(
            description: String,
            name: String
        ): NavDirections {
            return NavigationRoutes.descriptionDialog(
                description,
                name
            )
        }

        fun openFilter(
            initialRoute: FilterRoutes
        ): NavDirections {
            return NavigationRoutes.filter(
                initialRoute
            )
        }

        fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData
        ): NavDirections {
            return NavigationRoutes.emailRecommendations(
                data
            )
        }

        /**
         * openHomeScreen, openOnboarding and globalOpenStartScreen all build the same
         * openMainScreen directions, so each lands on the same destination.
         */
        fun openHomeScreen(): NavDirections {
            return NavigationRoutes.openMainScreen()
        }

        fun openPromotions(): NavDirections {
            return NavigationRoutes.promotions()
        }

        fun globalOpenDeliveryOptions(): NavDirections {
            return NavigationRoutes.openDeliveryOptions()
        }

        fun openShoppingList(
            shoppingListId: String
        ): NavDirections {
            return NavigationRoutes.shoppingList(
                shoppingListId
            )
        }

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ): NavDirections {
            return NavigationRoutes.installmentDialog(
                initialRoute
            )
        }

        /**
         * openOrdersHistory and openOrderList both return ordersList(), so either can be called
         * for the same result.
         */
        fun openOrdersHistory(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        /**
         * The warranty length is a count of months passed on as given, for example 24 for two
         * years; documentLink is forwarded as a plain String with no URL check here.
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

        fun globalOpenShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ): NavDirections {
            return NavigationRoutes.shoppingListsDialog(
                initialRoute
            )
        }

        /**
         * Fixes both login arguments to their None values and calls the two-argument form of
         * login, unlike globalOpenLogin, which always passes showBiometricPrompt (true unless the
         * caller says otherwise).
         */
        fun globalOpenLoginScreen(): NavDirections {
            return NavigationRoutes.login(RedirectTo.None, LoginTrigger.None)
        }

        /**
         * Options and status both default to null, so openDotpayPayment(orderId) alone is a valid
         * call; the three values go on in the order orderId, options, status.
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

        fun globalOpenSettings(): NavDirections {
            return NavigationRoutes.settings()
        }

        /**
         * The caller chooses both where to go after login and what started it; only the biometric
         * flag has a default.
         */
        fun globalOpenLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections {
            return NavigationRoutes.login(
                redirectTo,
                loginTrigger,
                showBiometricPrompt
            )
        }

        /**
         * orderPrice is a Float passed on unchanged; no rounding or currency formatting happens
         * here.
         */
        fun globalOpenBankTransferDetails(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections {
            return NavigationRoutes.orderTransfer(
                orderPrice,
                orderTransferTitle
            )
        }

        fun openCategory(
            categoryId: String
        ): NavDirections {
            return NavigationRoutes.category(
                categoryId
            )
        }

        /**
         * The two Boolean flags sit side by side, so passing them in the wrong order still
         * compiles: logoutOnUnacceptedConsents comes first, accountConnected second, and named
         * arguments keep them apart.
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

        fun openWebPage(
            initParams: WebModelInitParams
        ): NavDirections {
            return NavigationRoutes.webModel(
                initParams
            )
        }

        fun openMainMenu(): NavDirections {
            return NavigationRoutes.openMainMenu()
        }

        /**
         * Builds the news list with NewsType.News and a fixed base address written into the call,
         * so unlike openNewsWebDetails and openNewsLinkDialog the caller cannot choose the site.
         */
        fun globalOpenNewsList(): NavDirections {
            return NavigationRoutes.news(NewsType.News, "https://www.shop.example/aktualnosci/")
        }

        /**
         * Four news builders share one name and are told apart only by argument types: (String),
         * (String, NewsType), (String, NewsType, String) and (NewsType, String). Changing a
         * parameter type in any of these methods can silently select a different overload.
         */
        fun openNewsDetails(
            newsId: String
        ): NavDirections {
            return NavigationRoutes.news(
                newsId
            )
        }

        fun openNewsByType(
            newsId: String,
            newsType: NewsType
        ): NavDirections {
            return NavigationRoutes.news(
                newsId,
                newsType
            )
        }

        fun openNewsWebDetails(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections {
            return NavigationRoutes.news(
                newsId,
                newsType,
                websiteBaseUrl
            )
        }

        /**
         * Takes no news id, so this resolves to the (NewsType, String) overload, the same one
         * globalOpenNewsList uses with fixed values.
         */
        fun openNewsLinkDialog(
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections {
            return NavigationRoutes.news(
                newsType,
                websiteBaseUrl
            )
        }

        fun globalOpenNotifications(): NavDirections {
            return NavigationRoutes.notifications()
        }

        /**
         * Builds the same main-screen directions as openHomeScreen; no separate onboarding
         * destination is built here.
         */
        fun openOnboarding(): NavDirections {
            return NavigationRoutes.openMainScreen()
        }

        fun openOrderList(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        /**
         * initialBoxId is an Int, unlike the String ids elsewhere in this object, and is forwarded
         * as is.
         */
        fun openBoxDetails(
            initialBoxId: Int
        ): NavDirections {
            return NavigationRoutes.boxById(
                initialBoxId
            )
        }

        /**
         * Only orderId is required: status and type default to null and fromPayByLink and
         * tPayCancelled to false, so openDotpayRequest(orderId) passes null, null, false, false
         * after the id.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections {
            return NavigationRoutes.dotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )
        }

        /**
         * Needs both the order id and the order number, two separate Strings forwarded in that
         * order; mixing them up still compiles.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ): NavDirections {
            return NavigationRoutes.order(
                orderId,
                orderNumber
            )
        }

        fun globalOpenRegistration(): NavDirections {
            return NavigationRoutes.openRegister()
        }

        fun globalOpenStartScreen(): NavDirections {
            return NavigationRoutes.openMainScreen()
        }

        /**
         * Only url is required: title and fileName default to null and showTabBar to true, so
         * openWebView(url) passes url, null, null, true.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections {
            return NavigationRoutes.webPage(
                url,
                title,
                fileName,
                showTabBar
            )
        }

        fun globalOpenBasket(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        /**
         * With the defaults, openProductComments(id) passes a rating of 0 and both flags false; a
         * caller wanting a preset rating passes it as defaultRating, for example 5.
         */
        fun openProductComments(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections {
            return NavigationRoutes.productEvaluation(
                productId,
                defaultRating,
                withCode,
                fromMyComments
            )
        }

        /**
         * listEventLocation defaults to null for callers with no analytics location; viewType is
         * the only required argument.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections {
            return NavigationRoutes.product(
                viewType,
                listEventLocation
            )
        }

        fun openProductPromotion(
            productId: String,
            promotionCoupon: String?
        ): NavDirections {
            return NavigationRoutes.productCoupon(
                productId,
                promotionCoupon
            )
        }

        /**
         * Builds productQuestion directions; questionProductId travels as its own argument beside
         * productBasicData, and this method does not check the two against each other.
         */
        fun openAskQuestion(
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

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): NavDirections {
            return NavigationRoutes.additionalServices(
                initialRoute
            )
        }

        /**
         * Builds askOrAnswer directions, passing viewType first, then productBasicData and
         * questionProductId.
         */
        fun openAnswerForm(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections {
            return NavigationRoutes.askOrAnswer(
                viewType,
                productBasicData,
                questionProductId
            )
        }

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections {
            return NavigationRoutes.blikPayment(
                orderId,
                initialRoute
            )
        }

        /**
         * Unlike openProductAvailability, which takes only a product id and builds
         * productAvailabilityInDepartments, this carries the availability text and tooltip strings
         * to productAvailability.
         */
        fun openAvailabilityInfo(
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

        fun openCheckout(): NavDirections {
            return NavigationRoutes.openCheckout()
        }

        fun openProductReviews(
            productId: String
        ): NavDirections {
            return NavigationRoutes.openProductReviews(
                productId
            )
        }

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections {
            return NavigationRoutes.boxWarning(
                requestOrigin,
                requestTarget
            )
        }

        fun openProductSpecs(
            productId: String
        ): NavDirections {
            return NavigationRoutes.openProductSpecs(
                productId
            )
        }

        fun openCategories(
            screenContent: CategoriesScreenContent
        ): NavDirections {
            return NavigationRoutes.categories(
                screenContent
            )
        }

        /**
         * commentId may be null and is forwarded as null; isHotShot defaults to false.
         */
        fun openCommentDetails(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections {
            return NavigationRoutes.comments(
                productId,
                commentId,
                isHotShot
            )
        }

        fun globalOpenPhoto(
            photoUrl: String
        ): NavDirections {
            return NavigationRoutes.photo(
                photoUrl
            )
        }

        /**
         * Favorites lead to the shoppingLists builder; no separate favorites destination is built
         * here.
         */
        fun globalOpenFavorites(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }

        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String
        ): NavDirections {
            return NavigationRoutes.productPhoto(
                productId,
                initialPhotoUrl
            )
        }

        fun globalOpenCompare(): NavDirections {
            return NavigationRoutes.comparator()
        }

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productCount(
                productData,
                requestingFragment
            )
        }

        /**
         * The account entry leads to the profile builder.
         */
        fun openAccount(): NavDirections {
            return NavigationRoutes.profile()
        }

        fun openProductGallery(
            productId: String
        ): NavDirections {
            return NavigationRoutes.openProductGallery(
                productId
            )
        }

        fun openContact(): NavDirections {
            return NavigationRoutes.contact()
        }

        fun openProductOffers(
            productId: String
        ): NavDirections {
            return NavigationRoutes.openProductOffers(
                productId
            )
        }

        fun openHelp(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * Wraps the id in ProductViewType.Product and calls the product builder with that single
         * argument, reaching the same builder as openProductList but without passing a list event
         * location.
         */
        fun openProductVariantsList(
            productId: String
        ): NavDirections {
            return NavigationRoutes.product(
                ProductViewType.Product(productId)
            )
        }

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections {
            return NavigationRoutes.defaultData(
                defaultDataType,
                requestingFragment
            )
        }

        fun openPrivacy(): NavDirections {
            return NavigationRoutes.openPrivacy()
        }

        /**
         * Differs from openDefaultData: this takes a DefaultDataRoute and builds defaultDataRoute
         * directions, while openDefaultData takes a type and a requesting fragment and builds
         * defaultData.
         */
        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute
        ): NavDirections {
            return NavigationRoutes.defaultDataRoute(
                initialRoute
            )
        }

        /**
         * Builds productInBox directions; the three nullable values are forwarded as null when
         * absent, and isProductInBoxRolledItems is required with no default.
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

        fun openSearch(): NavDirections {
            return NavigationRoutes.openSearch()
        }

        fun openProductAvailability(
            productId: String
        ): NavDirections {
            return NavigationRoutes.productAvailabilityInDepartments(
                productId
            )
        }

        fun openTerms(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        /**
         * Builds productShipments directions from the product id alone.
         */
        fun openProductDelivery(
            productId: String
        ): NavDirections {
            return NavigationRoutes.productShipments(
                productId
            )
        }

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.departmentDetails(
                departmentId,
                requestingFragment
            )
        }

        /**
         * initialRouteData is the nested ProductVariantsRoutes.ProductVariants.Data type, passed
         * together with the fragment that asked for the variants.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productVariants(
                initialRouteData,
                requestingFragment
            )
        }

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections {
            return NavigationRoutes.departmentList(
                requestingFragment
            )
        }

        fun openProductsView(
            viewType: ProductsViewType
        ): NavDirections {
            return NavigationRoutes.products(
                viewType
            )
        }

        fun openDepartmentHours(
            departmentName: String,
            openingHours: String
        ): NavDirections {
            return NavigationRoutes.departmentHours(
                departmentName,
                openingHours
            )
        }

        fun openStores(): NavDirections {
            return NavigationRoutes.openStores()
        }

        /**
         * Builds dotpayTarget directions, carrying the options to the given request target.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections {
            return NavigationRoutes.dotpayTarget(
                options,
                dotpayRequestTarget
            )
        }

        fun openPayments(): NavDirections {
            return NavigationRoutes.openPayments()
        }

        /**
         * Reviews lead to the myComments builder.
         */
        fun openReviews(): NavDirections {
            return NavigationRoutes.myComments()
        }

        /**
         * All three arguments are required; allowRedirectionResult has no default here, unlike
         * showBiometricPrompt in globalOpenLogin.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections {
            return NavigationRoutes.loginBack(
                onLoginBackTo,
                loginTrigger,
                allowRedirectionResult
            )
        }

        fun openSupport(): NavDirections {
            return NavigationRoutes.openSupport()
        }

        fun openAbout(): NavDirections {
            return NavigationRoutes.openAbout()
        }
    }
}

/*
 * Turns each navigation request from the department details screen into a NavDirections object
 * built by NavigationRoutes. Each factory method passes its arguments on unchanged, in the same
 * order, and adds no logic of its own. The destination, argument bundling and back-stack behaviour
 * all come from NavigationRoutes. Several names are aliases that resolve to the same call, so
 * callers can use whichever name their screen contract expects. The result is meant to be given to
 * a NavController's navigate call; nothing here keeps state or depends on call order.
 */
package pl.velvirix.feature.departments.details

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
 * The private constructor means no instance is ever created. All members sit on the companion, so
 * callers write DepartmentDetailsRoutes.toX(...) directly.
 */
class DepartmentDetailsRoutes private constructor() {

    companion object RoutesFactory {
        fun toAbout(): NavDirections {
            return NavigationRoutes.openAbout()
        }

        /**
         * Leads to the same destination as toProfile, since both call NavigationRoutes.profile()
         * with no arguments.
         */
        fun toAccount(): NavDirections {
            return NavigationRoutes.profile()
        }

        /**
         * initialRoute is passed on as is; which route the flow starts on is decided by
         * NavigationRoutes, not here.
         */
        fun toAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return NavigationRoutes.additionalServices(initialRoute)
        }

        /**
         * Arguments are passed on by position in the order viewType, productBasicData,
         * questionProductId. Nothing here checks that questionProductId agrees with the product
         * inside productBasicData.
         */
        fun toAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections {
            return NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        }

        /**
         * toBasket and toCart are interchangeable, because both return
         * NavigationRoutes.openBasket().
         */
        fun toBasket(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        fun toBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections {
            return NavigationRoutes.blikPayment(orderId, initialRoute)
        }

        /**
         * The Int id goes to NavigationRoutes.boxById unchanged. There is no range check here, so
         * zero or negative ids reach the graph as they are.
         */
        fun toBoxDetails(initialBoxId: Int): NavDirections {
            return NavigationRoutes.boxById(initialBoxId)
        }

        fun toBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections {
            return NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        }

        fun toCart(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        fun toCategories(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.categories(screenContent)
        }

        fun toCategory(categoryId: String): NavDirections {
            return NavigationRoutes.category(categoryId)
        }

        fun toCheckout(): NavDirections {
            return NavigationRoutes.openCheckout()
        }

        fun toCompare(): NavDirections {
            return NavigationRoutes.comparator()
        }

        fun toContact(): NavDirections {
            return NavigationRoutes.contact()
        }

        fun toDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections {
            return NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        }

        fun toDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return NavigationRoutes.defaultDataRoute(initialRoute)
        }

        fun toDeliveryMethods(): NavDirections {
            return NavigationRoutes.openDeliveryInfo()
        }

        /**
         * Lets the details screen open the details of another department. departmentId is not
         * checked for blank values before it is passed on.
         */
        fun toDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections {
            return NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        }

        /**
         * Both strings are passed on verbatim; this method does not parse or format openingHours.
         */
        fun toDepartmentHours(departmentName: String, openingHours: String): NavDirections {
            return NavigationRoutes.departmentHours(departmentName, openingHours)
        }

        fun toDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return NavigationRoutes.departmentList(requestingFragment)
        }

        /**
         * Despite the Dotpay name, this opens the orders list, just like toOrderHistory, toOrders
         * and toOrderSummary, which all call NavigationRoutes.ordersList().
         */
        fun toDotpayHistory(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        fun toDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections {
            return NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        }

        fun toDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        }

        fun toDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections {
            return NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        }

        /**
         * Favorites maps onto the shopping lists destination through
         * NavigationRoutes.shoppingLists().
         */
        fun toFavorites(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }

        /**
         * toGuide and toHelp both call openHelp(), so they open the same destination.
         */
        fun toGuide(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun toHelp(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * Four names return NavigationRoutes.openHomePage(): toHome, toMainPage, toNewsList and
         * toStart.
         */
        fun toHome(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * producerWarrantyLengthMonths is an Int passed on without bounds checks, and documentLink
         * is passed on as a plain String.
         */
        fun toInsuranceDialog(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections {
            return NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        }

        fun toInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.installmentDialog(initialRoute)
        }

        /**
         * showBiometricPrompt defaults to true. For example, toLogin(redirectTo, trigger) passes
         * true as the third argument; a caller must pass false explicitly to change that.
         */
        fun toLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections {
            return NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        }

        /**
         * Unlike showBiometricPrompt in toLogin, allowRedirectionResult has no default and must
         * always be given.
         */
        fun toLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections {
            return NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }

        fun toMainPage(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * The menu maps onto NavigationRoutes.group().
         */
        fun toMenu(): NavDirections {
            return NavigationRoutes.group()
        }

        fun toMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): NavDirections {
            return NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        }

        /**
         * Three overloads of NavigationRoutes.news are used here: id only, id plus type, and id,
         * type and base URL. toNewsListWeb uses a fourth form that takes type and base URL with no
         * id.
         */
        fun toNewsDetails(newsId: String): NavDirections {
            return NavigationRoutes.news(newsId)
        }

        fun toNewsDetailsOfType(newsId: String, newsType: NewsType): NavDirections {
            return NavigationRoutes.news(newsId, newsType)
        }

        fun toNewsDetailsWeb(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        }

        /**
         * Returns the home page directions rather than a news route. Only toNewsListWeb reaches
         * NavigationRoutes.news for a list.
         */
        fun toNewsList(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun toNewsListWeb(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.news(newsType, websiteBaseUrl)
        }

        /**
         * orderId and orderNumber are both required and are passed on in that order. They are
         * separate strings, and nothing here derives one from the other.
         */
        fun toOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.order(orderId, orderNumber)
        }

        fun toOrderHistory(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        fun toOrders(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        fun toOrderSummary(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        /**
         * orderPrice is a Float passed on unchanged; no rounding or currency formatting happens
         * here.
         */
        fun toOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        }

        fun toPaymentMethods(): NavDirections {
            return NavigationRoutes.openPayments()
        }

        fun toPhoto(photoUrl: String): NavDirections {
            return NavigationRoutes.photo(photoUrl)
        }

        fun toPrivacy(): NavDirections {
            return NavigationRoutes.openPrivacy()
        }

        /**
         * toProductAccessories and toProductShare build the same directions as
         * toProductList(ProductViewType.Product(productId)). Each gives a product view with
         * listEventLocation set to null.
         */
        fun toProductAccessories(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId), null)
        }

        fun toProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections {
            return NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        }

        /**
         * Only productId is required. For example, toProductComment("42") passes ("42", 0, false,
         * false) to productEvaluation, so the default rating is 0 unless the caller gives one.
         */
        fun toProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
        }

        /**
         * commentId is nullable but has no default, so every caller must pass it, even when the
         * value is null. isHotShot defaults to false.
         */
        fun toProductComments(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections {
            return NavigationRoutes.comments(productId, commentId, isHotShot)
        }

        fun toProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections {
            return NavigationRoutes.productCount(productData, requestingFragment)
        }

        fun toProductCoupon(productId: String, promotionCoupon: String?): NavDirections {
            return NavigationRoutes.productCoupon(productId, promotionCoupon)
        }

        /**
         * toProductDetails and toProductSpecs both return openProductSpecs(productId).
         */
        fun toProductDetails(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun toProductFilter(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.filter(initialRoute)
        }

        fun toProductGallery(productId: String): NavDirections {
            return NavigationRoutes.openProductGallery(productId)
        }

        /**
         * All five arguments are passed on by position. The three nullable ones have no defaults
         * here, so callers must pass null explicitly when a value is unknown.
         */
        fun toProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections {
            return NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        }

        /**
         * listEventLocation defaults to null, which is also the value that toProductAccessories
         * and toProductShare pass.
         */
        fun toProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections {
            return NavigationRoutes.product(viewType, listEventLocation)
        }

        fun toProductPhotos(productId: String, initialPhotoUrl: String): NavDirections {
            return NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }

        /**
         * The name differs from the target: a price alert maps to
         * NavigationRoutes.productAvailableSoon(productId).
         */
        fun toProductPriceAlert(productId: String): NavDirections {
            return NavigationRoutes.productAvailableSoon(productId)
        }

        /**
         * forHotShot is passed on together with the question data. As in toAskOrAnswer,
         * questionProductId is a separate String and is not checked against productBasicData.
         */
        fun toProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections {
            return NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
        }

        fun toProductReviews(productId: String): NavDirections {
            return NavigationRoutes.openProductReviews(productId)
        }

        fun toProductShare(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId), null)
        }

        fun toProductSpecs(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        /**
         * initialRouteData is the Data type nested in ProductVariantsRoutes.ProductVariants, and
         * it is passed on together with the requesting fragment.
         */
        fun toProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        }

        /**
         * This differs from toProductList: it takes a ProductsViewType and calls
         * NavigationRoutes.products, not product.
         */
        fun toProductsList(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.products(viewType)
        }

        fun toProfile(): NavDirections {
            return NavigationRoutes.profile()
        }

        fun toRegistration(): NavDirections {
            return NavigationRoutes.openRegister()
        }

        /**
         * toRegulations and toTerms are aliases, because both call openTerms().
         */
        fun toRegulations(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        /**
         * searchInputTransitionData is the only optional argument and defaults to null. query and
         * groupId are passed on even when they are empty.
         */
        fun toSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections {
            return NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)
        }

        fun toSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.emailRecommendations(data)
        }

        fun toSettings(): NavDirections {
            return NavigationRoutes.settings()
        }

        fun toShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.shoppingList(shoppingListId)
        }

        fun toShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return NavigationRoutes.shoppingListsDialog(initialRoute)
        }

        fun toStart(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun toStores(): NavDirections {
            return NavigationRoutes.openStores()
        }

        /**
         * toSupport and toContact both call NavigationRoutes.contact().
         */
        fun toSupport(): NavDirections {
            return NavigationRoutes.contact()
        }

        fun toTerms(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        /**
         * The parameter order is description then name, matching descriptionDialog. Swapping the
         * two Strings still compiles but mixes the values up.
         */
        fun toTextDialog(description: String, name: String): NavDirections {
            return NavigationRoutes.descriptionDialog(description, name)
        }

        /**
         * Takes a prepared WebModelInitParams and calls webModel. toWebView below builds its call
         * from separate arguments and calls webPage instead.
         */
        fun toWebPage(initParams: WebModelInitParams): NavDirections {
            return NavigationRoutes.webModel(initParams)
        }

        /**
         * Only url is required. For example, toWebView(url) passes (url, null, null, true), so the
         * tab bar is shown unless showTabBar is passed as false.
         */
        fun toWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections {
            return NavigationRoutes.webPage(url, title, fileName, showTabBar)
        }
    }
}

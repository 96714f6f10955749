/*
 * Gathers the navigation targets this package can request as functions on a class that cannot be
 * instantiated. Each function makes exactly one NavigationRoutes call and returns the
 * NavDirections that call produces, so the NavigationRoutes functions decide what each destination
 * holds. No state is kept between calls, so the functions can be called in any order and any
 * number of times. Several entry points share one NavigationRoutes target. The four news functions
 * reach different NavigationRoutes.news overloads through the number and types of their arguments.
 */
package pl.velvirix.ui.feature.box.potential_promotions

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
 * The private constructor means no instance can be made, so every function is called on the class
 * name through the companion object, as in PotentialPromotionsRoutes.openCart().
 */
class PotentialPromotionsRoutes private constructor() {
    /**
     * Each function forwards its arguments in the same order to the matching
     * NavigationRoutes method and returns that result unchanged. Nothing is checked or
     * transformed on the way, so empty strings, zero and null reach NavigationRoutes exactly as given.
     */
    companion object {

        /**
         * searchInputTransitionData defaults to null, so a call with only query, groupId and
         * requestingFragment forwards null as the fourth argument. query and groupId are both
         * Strings passed by position, so swapping them would still compile.
         */
        fun openSearchResults(
            query: kotlin.String,
            groupId: kotlin.String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections
        {
            return NavigationRoutes.search(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )
        }
    
        /**
         * Both payment details default to null, so openDotpayPayment("123") calls
         * dotpayPayment("123", null, null). Their types differ, so the compiler catches a swap in
         * the forwarded call.
         */
        fun openDotpayPayment(
            orderId: kotlin.String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections
        {
            return NavigationRoutes.dotpayPayment(
                orderId,
                dotpayPaymentOptions,
                dotpayPaymentStatus
            )
        }
    
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: kotlin.Boolean = true
        ): NavDirections
        {
            // All three arguments are always passed explicitly, so a default declared on the
            // NavigationRoutes function would never apply on this path. The default above is the one that
            // counts.
            return NavigationRoutes.login(
                redirectTo,
                loginTrigger,
                showBiometricPrompt
            )
        }
    
        /**
         * Only orderId is required. A call openDotpayRequest(id, tPayCancelled = true) forwards
         * (id, null, null, false, true). fromPayByLink and tPayCancelled are adjacent Booleans, so
         * their forwarded positions must stay matched to dotpayRequest, because a swap would
         * compile.
         */
        fun openDotpayRequest(
            orderId: kotlin.String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: kotlin.Boolean = false,
            tPayCancelled: kotlin.Boolean = false
        ): NavDirections
        {
            return NavigationRoutes.dotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )
        }
    
        /**
         * The url goes to NavigationRoutes.webPage. title and fileName default to null and
         * showTabBar to true, so openDocument(url) forwards (url, null, null, true). title and
         * fileName are both String? and must keep their order.
         */
        fun openDocument(
            url: kotlin.String,
            title: kotlin.String? = null,
            fileName: kotlin.String? = null,
            showTabBar: kotlin.Boolean = true
        ): NavDirections
        {
            return NavigationRoutes.webPage(
                url,
                title,
                fileName,
                showTabBar
            )
        }
    
        /**
         * defaultRating defaults to 0 and gets no range check, so a value such as -1 or 10 reaches
         * productEvaluation as given. openProductReview("p") forwards ("p", 0, false, false).
         * withCode and fromMyComments are adjacent Booleans whose order must match.
         */
        fun openProductReview(
            productId: kotlin.String,
            defaultRating: kotlin.Int = 0,
            withCode: kotlin.Boolean = false,
            fromMyComments: kotlin.Boolean = false
        ): NavDirections
        {
            return NavigationRoutes.productEvaluation(
                productId,
                defaultRating,
                withCode,
                fromMyComments
            )
        }
    
        /**
         * listEventLocation defaults to null, so a caller without an EventLocation passes only the
         * view type.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections
        {
            return NavigationRoutes.product(
                viewType,
                listEventLocation
            )
        }
    
        /**
         * commentId is nullable but has no default, so every caller must pass it, null included.
         * Only isHotShot has a default, which is false.
         */
        fun openComment(
            productId: kotlin.String,
            commentId: kotlin.String?,
            isHotShot: kotlin.Boolean = false
        ): NavDirections
        {
            return NavigationRoutes.comments(
                productId,
                commentId,
                isHotShot
            )
        }
    
        /**
         * Takes no arguments. openSupport calls the same contact(), so both return what that one
         * function builds.
         */
        fun openCustomerService(
        ): NavDirections
        {
            return NavigationRoutes.contact()
        }
    
        /**
         * Both parameters are Strings passed by position. Their order (description, then name)
         * must match NavigationRoutes', because a swap would still compile.
         */
        fun openDescription(
            description: kotlin.String,
            name: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.descriptionDialog(
                description,
                name
            )
        }
    
        /**
         * This function, openInstallmentDialog, openShoppingListsDialog, openAdditionalServices
         * and openDefaultDataDialog each take one initial route value and forward it unchanged.
         */
        fun openFilters(
            initialRoute: FilterRoutes
        ): NavDirections
        {
            return NavigationRoutes.filter(
                initialRoute
            )
        }
    
        fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData
        ): NavDirections
        {
            return NavigationRoutes.emailRecommendations(
                data
            )
        }
    
        /**
         * The NavigationRoutes name here is openBasket, not cart, so search for openBasket when
         * tracing this destination.
         */
        fun openCart(
        ): NavDirections
        {
            return NavigationRoutes.openBasket()
        }
    
        fun openCheckout(
        ): NavDirections
        {
            return NavigationRoutes.ordersList()
        }
    
        /**
         * openWishlist calls the same shoppingLists(), so both share one result.
         * openShoppingList(id) instead targets a single list by its id.
         */
        fun openFavorites(
        ): NavDirections
        {
            return NavigationRoutes.shoppingLists()
        }
    
        fun openShoppingList(
            shoppingListId: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.shoppingList(
                shoppingListId
            )
        }
    
        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ): NavDirections
        {
            return NavigationRoutes.installmentDialog(
                initialRoute
            )
        }
    
        /**
         * openReturns calls the same ordersList(), so any change to that NavigationRoutes function
         * affects both.
         */
        fun openOrders(
        ): NavDirections
        {
            return NavigationRoutes.ordersList()
        }
    
        /**
         * producerWarrantyLengthMonths is forwarded unchecked, so 0 or a negative number reaches
         * insurance as given. The three parameters have different types, so the compiler fixes
         * their order.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: kotlin.String,
            producerWarrantyLengthMonths: kotlin.Int
        ): NavDirections
        {
            return NavigationRoutes.insurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )
        }
    
        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ): NavDirections
        {
            return NavigationRoutes.shoppingListsDialog(
                initialRoute
            )
        }
    
        /**
         * openProfile calls the same NavigationRoutes.profile().
         */
        fun openAccount(
        ): NavDirections
        {
            return NavigationRoutes.profile()
        }
    
        /**
         * The NavigationRoutes prefix is needed. An unqualified openHelp() here would resolve to
         * this same companion function and recurse without end.
         */
        fun openHelp(
        ): NavDirections
        {
            return NavigationRoutes.openHelp()
        }
    
        /**
         * orderPrice is forwarded as a Float with no rounding or formatting, so a value such as
         * 19.99f reaches orderTransfer exactly as the caller built it.
         */
        fun openOrderTransfer(
            orderPrice: kotlin.Float,
            orderTransferTitle: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.orderTransfer(
                orderPrice,
                orderTransferTitle
            )
        }
    
        /**
         * categoryId targets one category through category(). openCategories takes a
         * CategoriesScreenContent and calls categories() instead.
         */
        fun openCategory(
            categoryId: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.category(
                categoryId
            )
        }
    
        /**
         * logoutOnUnacceptedConsents and accountConnected are required Booleans in adjacent
         * positions. Swapping them would compile, so keep their order matched to missingConsents.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: kotlin.Boolean,
            accountConnected: kotlin.Boolean
        ): NavDirections
        {
            return NavigationRoutes.missingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )
        }
    
        fun openWebModel(
            initParams: WebModelInitParams
        ): NavDirections
        {
            return NavigationRoutes.webModel(
                initParams
            )
        }
    
        fun openNotifications(
        ): NavDirections
        {
            return NavigationRoutes.notifications()
        }
    
        fun openWishlist(
        ): NavDirections
        {
            return NavigationRoutes.shoppingLists()
        }
    
        /**
         * A single String argument selects the news overload that takes only that String. The
         * other news functions add a NewsType, a base URL or both.
         */
        fun openNews(
            newsId: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.news(
                newsId
            )
        }
    
        fun openNewsDetails(
            newsId: kotlin.String,
            newsType: NewsType
        ): NavDirections
        {
            return NavigationRoutes.news(
                newsId,
                newsType
            )
        }
    
        /**
         * This takes the same arguments as openNewsDetails plus websiteBaseUrl. The two functions
         * call different NavigationRoutes functions, so picking one decides which NavigationRoutes function runs.
         */
        fun openNewsDetailsWithBaseUrl(
            newsId: kotlin.String,
            newsType: NewsType,
            websiteBaseUrl: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.news(
                newsId,
                newsType,
                websiteBaseUrl
            )
        }
    
        /**
         * No news id is passed here. Kotlin picks the news overload taking (NewsType, String), so
         * the type and base URL are the only inputs.
         */
        fun openNewsByType(
            newsType: NewsType,
            websiteBaseUrl: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.news(
                newsType,
                websiteBaseUrl
            )
        }
    
        /**
         * openMainMenu and openStartScreen call the same openHomePage(), so all three return what
         * that one function builds.
         */
        fun openHomeScreen(
        ): NavDirections
        {
            return NavigationRoutes.openHomePage()
        }
    
        fun openComparison(
        ): NavDirections
        {
            return NavigationRoutes.comparator()
        }
    
        fun openRegistration(
        ): NavDirections
        {
            return NavigationRoutes.openRegister()
        }
    
        /**
         * initialBoxId is forwarded to boxById unchecked. openBoxes takes no id and calls box()
         * instead.
         */
        fun openBox(
            initialBoxId: kotlin.Int
        ): NavDirections
        {
            return NavigationRoutes.boxById(
                initialBoxId
            )
        }
    
        /**
         * orderId and orderNumber are both Strings passed by position. Keep their order in step
         * with NavigationRoutes' parameters.
         */
        fun openOrderDetails(
            orderId: kotlin.String,
            orderNumber: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.order(
                orderId,
                orderNumber
            )
        }
    
        fun openProfile(
        ): NavDirections
        {
            return NavigationRoutes.profile()
        }
    
        fun openMainMenu(
        ): NavDirections
        {
            return NavigationRoutes.openHomePage()
        }
    
        fun openStartScreen(
        ): NavDirections
        {
            return NavigationRoutes.openHomePage()
        }
    
        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly.
         * productId is always required.
         */
        fun openProductCoupon(
            productId: kotlin.String,
            promotionCoupon: kotlin.String?
        ): NavDirections
        {
            return NavigationRoutes.productCoupon(
                productId,
                promotionCoupon
            )
        }
    
        /**
         * Nothing here derives questionProductId from productBasicData, so the caller supplies
         * both. forHotShot has no default and must be given.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: kotlin.String,
            forHotShot: kotlin.Boolean
        ): NavDirections
        {
            return NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )
        }
    
        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): NavDirections
        {
            return NavigationRoutes.additionalServices(
                initialRoute
            )
        }
    
        /**
         * Takes the same product inputs as openProductQuestion, led by an AskOrAnswerViewType and
         * without question data or a hot-shot flag.
         */
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.askOrAnswer(
                viewType,
                productBasicData,
                questionProductId
            )
        }
    
        /**
         * Both values are required, and their different types let the compiler check the forwarded
         * order.
         */
        fun openBlikPayment(
            orderId: kotlin.String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections
        {
            return NavigationRoutes.blikPayment(
                orderId,
                initialRoute
            )
        }
    
        /**
         * All three arguments are Strings passed by position. Reordering any of them would compile
         * and hand the wrong text to NavigationRoutes.
         */
        fun openAvailability(
            productId: kotlin.String,
            availabilityText: kotlin.String,
            availabilityTooltip: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.productAvailability(
                productId,
                availabilityText,
                availabilityTooltip
            )
        }
    
        fun openPaymentMethods(
        ): NavDirections
        {
            return NavigationRoutes.openPayments()
        }
    
        fun openProduct(
            productId: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.openMainScreen()
        }
    
        /**
         * requestOrigin and requestTarget have distinct types, so a swap in the forwarded call
         * fails to compile.
         */
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections
        {
            return NavigationRoutes.boxWarning(
                requestOrigin,
                requestTarget
            )
        }
    
        fun openProductInfo(
            productId: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.openMainScreen()
        }
    
        fun openCategories(
            screenContent: CategoriesScreenContent
        ): NavDirections
        {
            return NavigationRoutes.categories(
                screenContent
            )
        }
    
        /**
         * photoUrl is forwarded unchanged. openProductPhotos also takes a productId and calls
         * productPhoto.
         */
        fun openPhoto(
            photoUrl: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.photo(
                photoUrl
            )
        }
    
        /**
         * The NavigationRoutes name here is openDeliveryInfo, which differs from this function's
         * name.
         */
        fun openDeliveryMethods(
        ): NavDirections
        {
            return NavigationRoutes.openDeliveryInfo()
        }
    
        /**
         * productId and initialPhotoUrl are both Strings passed by position, so their order must
         * match NavigationRoutes'.
         */
        fun openProductPhotos(
            productId: kotlin.String,
            initialPhotoUrl: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.productPhoto(
                productId,
                initialPhotoUrl
            )
        }
    
        fun openLogout(
        ): NavDirections
        {
            return NavigationRoutes.profile()
        }
    
        /**
         * ProductData here comes from the product_count feature package, not lib_ui_common. Both
         * arguments are required.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections
        {
            return NavigationRoutes.productCount(
                productData,
                requestingFragment
            )
        }
    
        /**
         * The NavigationRoutes prefix is needed, because an unqualified openTerms() would resolve
         * to this function and recurse. openTermsOfUse returns the same call's result.
         */
        fun openTerms(
        ): NavDirections
        {
            return NavigationRoutes.openTerms()
        }
    
        fun openProductQuestions(
            productId: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.openMainScreen()
        }
    
        fun openPrivacyPolicy(
        ): NavDirections
        {
            return NavigationRoutes.openHelp()
        }
    
        fun openProductReviews(
            productId: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.openMainScreen()
        }
    
        fun openMyComments(
        ): NavDirections
        {
            return NavigationRoutes.myComments()
        }
    
        fun openProductSpecs(
            productId: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.openMainScreen()
        }
    
        /**
         * Both arguments are required and of different types. openDefaultDataDialog takes a
         * DefaultDataRoute and calls defaultDataRoute instead.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections
        {
            return NavigationRoutes.defaultData(
                defaultDataType,
                requestingFragment
            )
        }
    
        fun openReturns(
        ): NavDirections
        {
            return NavigationRoutes.ordersList()
        }
    
        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute
        ): NavDirections
        {
            return NavigationRoutes.defaultDataRoute(
                initialRoute
            )
        }
    
        /**
         * All five parameters are required, the three nullable ones included, so callers pass null
         * explicitly. campaignId and experienceId are adjacent String? values whose swap would
         * compile. For example, ("p", true, null, "c1", "e1") reaches productInBox in exactly that
         * order.
         */
        fun openProductFromCampaign(
            productId: kotlin.String,
            isProductInBoxRolledItems: kotlin.Boolean,
            listEventLocation: EventLocation?,
            campaignId: kotlin.String?,
            experienceId: kotlin.String?
        ): NavDirections
        {
            return NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )
        }
    
        fun openTracking(
        ): NavDirections
        {
            return NavigationRoutes.promotions()
        }
    
        fun openProductOffers(
            productId: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.openMainScreen()
        }
    
        /**
         * The NavigationRoutes name here is openCoupons, which differs from this function's name.
         */
        fun openVouchers(
        ): NavDirections
        {
            return NavigationRoutes.openCoupons()
        }
    
        fun openProductImages(
            productId: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.openMainScreen()
        }
    
        /**
         * departmentId is a String and requestingFragment has a distinct type, so the compiler
         * checks the forwarded order.
         */
        fun openDepartmentDetails(
            departmentId: kotlin.String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections
        {
            return NavigationRoutes.departmentDetails(
                departmentId,
                requestingFragment
            )
        }
    
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections
        {
            return NavigationRoutes.productVariants(
                initialRouteData,
                requestingFragment
            )
        }
    
        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections
        {
            return NavigationRoutes.departmentList(
                requestingFragment
            )
        }
    
        fun openProducts(
            viewType: ProductsViewType
        ): NavDirections
        {
            return NavigationRoutes.products(
                viewType
            )
        }
    
        /**
         * departmentName and openingHours are both Strings passed by position. Keep their order
         * matching NavigationRoutes.
         */
        fun openDepartmentInfo(
            departmentName: kotlin.String,
            openingHours: kotlin.String
        ): NavDirections
        {
            return NavigationRoutes.descriptionDialog(
                departmentName,
                openingHours
            )
        }
    
        fun openBoxes(
        ): NavDirections
        {
            return NavigationRoutes.box()
        }
    
        /**
         * Unlike in openDotpayPayment, the options are required here. They are forwarded with a
         * DotpayRequestTarget to dotpayTarget.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections
        {
            return NavigationRoutes.dotpayTarget(
                options,
                dotpayRequestTarget
            )
        }
    
        fun openSupport(
        ): NavDirections
        {
            return NavigationRoutes.contact()
        }
    
        fun openTermsOfUse(
        ): NavDirections
        {
            return NavigationRoutes.openTerms()
        }
    
        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin, so every
         * caller must state it.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: kotlin.Boolean
        ): NavDirections
        {
            return NavigationRoutes.loginBack(
                onLoginBackTo,
                loginTrigger,
                allowRedirectionResult
            )
        }
    
        /**
         * Takes no product id and calls openProductQuestionsList().
         */
        fun openQuestions(
        ): NavDirections
        {
            return NavigationRoutes.openProductQuestionsList()
        }
    
        /**
         * Nothing is cached, so each call asks settings() for a new result.
         */
        fun openSettings(
        ): NavDirections
        {
            return NavigationRoutes.settings()
        }
    }
}

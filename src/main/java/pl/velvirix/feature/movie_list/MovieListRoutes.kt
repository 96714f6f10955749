/*
 * Maps each destination the movie list can reach to a NavDirections value, mostly by forwarding
 * its arguments unchanged to the matching NavigationRoutes factory. The constructor is private, so
 * callers use the companion functions directly, for example MovieListRoutes.openCart(), and hand
 * the result to a navigation controller; nothing here navigates by itself. No state is kept, so
 * the functions can be called in any order. Several names share one factory, so picking between
 * them changes only the call site, not the directions built.
 */
package pl.velvirix.feature.movie_list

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

// Global navigation actions reachable from the movie list screen; each one delegates to NavigationRoutes.
class MovieListRoutes private constructor() {

    /**
     * Each function is a single expression returning what NavigationRoutes builds, so this object
     * holds nothing and needs no setup before use.
     */
    companion object { 
          
          fun openSettings(
          ): NavDirections = 
             NavigationRoutes.settings()
        
          /**
           * Only searchInputTransitionData is optional; when it is left out, null is passed on, so
           * callers with no transition data give just the first three arguments.
           */
          fun openSearchResults(
            query: String, 
            groupId: String, 
            requestingFragment: SearchRequestingFragment, 
            searchInputTransitionData: SearchInputTransitionData? = null 
          ): NavDirections = 
             NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)
        
          /**
           * Both parameters are Strings, so swapping description and name still compiles; named
           * arguments keep them apart at call sites.
           */
          fun openTextDialog(
            description: String, 
            name: String 
          ): NavDirections = 
             NavigationRoutes.descriptionDialog(description, name)
        
          fun openProductFilter(
            initialRoute: FilterRoutes 
          ): NavDirections = 
             NavigationRoutes.filter(initialRoute)
        
          fun openSendRecommendations(
            data: SendEmailRecommendationsData 
          ): NavDirections = 
             NavigationRoutes.emailRecommendations(data)
        
          /**
           * Builds the same directions as openBasket below; both call
           * NavigationRoutes.openBasket() with no arguments.
           */
          fun openCart(
          ): NavDirections = 
             NavigationRoutes.openBasket()
        
          /**
           * Same destination as openOrders, since both return NavigationRoutes.ordersList();
           * openOrderConfirmation is the builder that targets one order by id and number.
           */
          fun openOrderSummary(
          ): NavDirections = 
             NavigationRoutes.ordersList()
        
          /**
           * openWishlist, openRecent, openWatchlist and openFavourites all return
           * NavigationRoutes.shoppingLists(), while openShoppingList targets a single list by id.
           */
          fun openWishlist(
          ): NavDirections = 
             NavigationRoutes.shoppingLists()
        
          /**
           * shoppingListId is forwarded without checks, so an empty or unknown id reaches the
           * destination as given.
           */
          fun openShoppingList(
            shoppingListId: String 
          ): NavDirections = 
             NavigationRoutes.shoppingList(shoppingListId)
        
          fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute 
          ): NavDirections = 
             NavigationRoutes.installmentDialog(initialRoute)
        
          /**
           * Built with no arguments, so no product selection travels with these directions.
           */
          fun openComparison(
          ): NavDirections = 
             NavigationRoutes.comparator()
        
          /**
           * producerWarrantyLengthMonths is a count of months passed as is, for example 24 for a
           * two-year warranty; no range check happens here, so zero or negative values reach the
           * destination unchanged.
           */
          fun openInsuranceOffer(
            insuranceVariant: InsuranceVariant, 
            documentLink: String, 
            producerWarrantyLengthMonths: Int 
          ): NavDirections = 
             NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        
          fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes 
          ): NavDirections = 
             NavigationRoutes.shoppingListsDialog(initialRoute)
        
          fun openRegistration(
          ): NavDirections = 
             NavigationRoutes.openRegister()
        
          /**
           * Both payment arguments default to null, so openDotpayPayment(id) alone yields
           * dotpayPayment(id, null, null); only orderId is required.
           */
          fun openDotpayPayment(
            orderId: String, 
            dotpayPaymentOptions: DotpayPaymentOptions? = null, 
            dotpayPaymentStatus: DotpayPaymentStatus? = null 
          ): NavDirections = 
             NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        
          fun openBasket(
          ): NavDirections = 
             NavigationRoutes.openBasket()
        
          /**
           * showBiometricPrompt defaults to true, so login directions ask for the biometric prompt
           * unless the caller passes false explicitly.
           */
          fun openLogin(
            redirectTo: RedirectTo, 
            loginTrigger: LoginTrigger, 
            showBiometricPrompt: Boolean = true 
          ): NavDirections = 
             NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        
          /**
           * orderPrice is a Float passed unchanged, with no formatting or rounding done here;
           * orderTransferTitle is forwarded as given.
           */
          fun openBankTransfer(
            orderPrice: Float, 
            orderTransferTitle: String 
          ): NavDirections = 
             NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        
          fun openCategory(
            categoryId: String 
          ): NavDirections = 
             NavigationRoutes.category(categoryId)
        
          /**
           * Both flags are required with no defaults, so every caller must decide whether to log
           * out on unaccepted consents and whether the account counts as connected.
           */
          fun openMissingConsents(
            consentsData: MissingConsentsData, 
            logoutOnUnacceptedConsents: Boolean, 
            accountConnected: Boolean 
          ): NavDirections = 
             NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        
          /**
           * Takes a prepared WebModelInitParams and uses NavigationRoutes.webModel, a different
           * factory from openWebView, which builds NavigationRoutes.webPage from a raw url.
           */
          fun openWebPage(
            initParams: WebModelInitParams 
          ): NavDirections = 
             NavigationRoutes.webModel(initParams)
        
          fun openPromotions(
          ): NavDirections = 
             NavigationRoutes.promotions()
        
          /**
           * Returns NavigationRoutes.openHomePage(), the same as openStart, not one of the news
           * overloads below.
           */
          fun openNewsFeed(
          ): NavDirections = 
             NavigationRoutes.openHomePage()
        
          /**
           * The four news builders differ only in which NavigationRoutes.news overload they call:
           * id only, id with type, id with type and base URL, or type with base URL and no id.
           */
          fun openNewsDetails(
            newsId: String 
          ): NavDirections = 
             NavigationRoutes.news(newsId)
        
          fun openNewsByType(
            newsId: String, 
            newsType: NewsType 
          ): NavDirections = 
             NavigationRoutes.news(newsId, newsType)
        
          /**
           * websiteBaseUrl is forwarded unchanged; no URL joining or validation happens here.
           */
          fun openNewsWithBaseUrl(
            newsId: String, 
            newsType: NewsType, 
            websiteBaseUrl: String 
          ): NavDirections = 
             NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        
          /**
           * Has no newsId, so it resolves to the two-argument news overload taking a NewsType and
           * a String.
           */
          fun openNewsListWithBaseUrl(
            newsType: NewsType, 
            websiteBaseUrl: String 
          ): NavDirections = 
             NavigationRoutes.news(newsType, websiteBaseUrl)
        
          fun openOrders(
          ): NavDirections = 
             NavigationRoutes.ordersList()
        
          /**
           * Shared with openDeliveryMethods; both return NavigationRoutes.openDeliveryInfo().
           */
          fun openDeliveryInfo(
          ): NavDirections = 
             NavigationRoutes.openDeliveryInfo()
        
          /**
           * Returns NavigationRoutes.openHelp(), the same directions as openHelp, with no
           * warranty-specific argument.
           */
          fun openWarranty(
          ): NavDirections = 
             NavigationRoutes.openHelp()
        
          /**
           * initialBoxId is an Int passed as given; no lookup or bounds check happens here.
           */
          fun openBoxDetails(
            initialBoxId: Int 
          ): NavDirections = 
             NavigationRoutes.boxById(initialBoxId)
        
          /**
           * Four optional arguments follow orderId: two nullable values defaulting to null and two
           * flags defaulting to false, so openDotpayRequest(id) equals dotpayRequest(id, null,
           * null, false, false); naming fromPayByLink or tPayCancelled sets one flag without the
           * other.
           */
          fun openDotpayRequest(
            orderId: String, 
            dotpayPaymentStatus: DotpayPaymentStatus? = null, 
            dotpayRequestType: DotpayRequestType? = null, 
            fromPayByLink: Boolean = false, 
            tPayCancelled: Boolean = false 
          ): NavDirections = 
             NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        
          /**
           * orderId and orderNumber are both Strings and can be swapped without a compile error,
           * so the order id must stay first, as order(orderId, orderNumber) takes them.
           */
          fun openOrderConfirmation(
            orderId: String, 
            orderNumber: String 
          ): NavDirections = 
             NavigationRoutes.order(orderId, orderNumber)
        
          fun openMyComments(
          ): NavDirections = 
             NavigationRoutes.myComments()
        
          fun openStart(
          ): NavDirections = 
             NavigationRoutes.openHomePage()
        
          /**
           * With only url given, this yields webPage(url, null, null, true): no title, no file
           * name, tab bar shown.
           */
          fun openWebView(
            url: String, 
            title: String? = null, 
            fileName: String? = null, 
            showTabBar: Boolean = true 
          ): NavDirections = 
             NavigationRoutes.webPage(url, title, fileName, showTabBar)
        
          /**
           * Returns NavigationRoutes.group(), the only builder here that uses that factory.
           */
          fun openMenu(
          ): NavDirections = 
             NavigationRoutes.group()
        
          /**
           * With all defaults this gives productEvaluation(productId, 0, false, false);
           * defaultRating is passed on as is, with no range limit applied here.
           */
          fun openProductRating(
            productId: String, 
            defaultRating: Int = 0, 
            withCode: Boolean = false, 
            fromMyComments: Boolean = false 
          ): NavDirections = 
             NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
        
          /**
           * listEventLocation defaults to null; openProductQuestions and openProductVariant reach
           * the same factory but always pass ProductViewType.Product wrapping the id and a null
           * location.
           */
          fun openProductList(
            viewType: ProductViewType, 
            listEventLocation: EventLocation? = null 
          ): NavDirections = 
             NavigationRoutes.product(viewType, listEventLocation)
        
          /**
           * promotionCoupon is nullable but has no default, so callers must pass null explicitly
           * when there is no coupon.
           */
          fun openProductPromotion(
            productId: String, 
            promotionCoupon: String? 
          ): NavDirections = 
             NavigationRoutes.productCoupon(productId, promotionCoupon)
        
          /**
           * All four arguments are required; forHotShot has no default, unlike isHotShot in
           * openProductComment.
           */
          fun openProductQuestion(
            productBasicData: ProductBasicData, 
            questionData: ProductQuestionData, 
            questionProductId: String, 
            forHotShot: Boolean 
          ): NavDirections = 
             NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
        
          fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute 
          ): NavDirections = 
             NavigationRoutes.additionalServices(initialRoute)
        
          fun openAskOrAnswer(
            viewType: AskOrAnswerViewType, 
            productBasicData: ProductBasicData, 
            questionProductId: String 
          ): NavDirections = 
             NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        
          fun openBlikPayment(
            orderId: String, 
            initialRoute: BlikPaymentDialogRoute 
          ): NavDirections = 
             NavigationRoutes.blikPayment(orderId, initialRoute)
        
          /**
           * Three Strings in a row that the compiler cannot tell apart, so call sites must keep
           * the order productId, availabilityText, availabilityTooltip.
           */
          fun openProductAvailability(
            productId: String, 
            availabilityText: String, 
            availabilityTooltip: String 
          ): NavDirections = 
             NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        
          /**
           * Returns NavigationRoutes.contact(), the same as openContact; openSupportChat uses the
           * separate NavigationRoutes.openSupport().
           */
          fun openSupport(
          ): NavDirections = 
             NavigationRoutes.contact()
        
          /**
           * Same as openProductSpecs, since both call
           * NavigationRoutes.openProductSpecs(productId); openProductDescription uses its own
           * factory.
           */
          fun openProductDetails(
            productId: String 
          ): NavDirections = 
             NavigationRoutes.openProductSpecs(productId)
        
          fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin, 
            requestTarget: BoxWarningRequestTarget 
          ): NavDirections = 
             NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        
          fun openProductSpecs(
            productId: String 
          ): NavDirections = 
             NavigationRoutes.openProductSpecs(productId)
        
          fun openCategories(
            screenContent: CategoriesScreenContent 
          ): NavDirections = 
             NavigationRoutes.categories(screenContent)
        
          /**
           * commentId is nullable with no default, so callers must pass null explicitly when there
           * is none; isHotShot defaults to false.
           */
          fun openProductComment(
            productId: String, 
            commentId: String?, 
            isHotShot: Boolean = false 
          ): NavDirections = 
             NavigationRoutes.comments(productId, commentId, isHotShot)
        
          fun openPhotoViewer(
            photoUrl: String 
          ): NavDirections = 
             NavigationRoutes.photo(photoUrl)
        
          /**
           * Builds the shoppingLists() directions, identical to openWishlist.
           */
          fun openRecent(
          ): NavDirections = 
             NavigationRoutes.shoppingLists()
        
          fun openProductPhoto(
            productId: String, 
            initialPhotoUrl: String 
          ): NavDirections = 
             NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        
          fun openWatchlist(
          ): NavDirections = 
             NavigationRoutes.shoppingLists()
        
          fun openProductCount(
            productData: ProductData, 
            requestingFragment: ProductCountRequestingFragment 
          ): NavDirections = 
             NavigationRoutes.productCount(productData, requestingFragment)
        
          fun openFavourites(
          ): NavDirections = 
             NavigationRoutes.shoppingLists()
        
          fun openProductReviews(
            productId: String 
          ): NavDirections = 
             NavigationRoutes.openProductReviews(productId)
        
          fun openHelp(
          ): NavDirections = 
             NavigationRoutes.openHelp()
        
          /**
           * Wraps productId in ProductViewType.Product and passes a null event location, giving
           * the same directions as openProductVariant and as
           * openProductList(ProductViewType.Product(id)) with its default.
           */
          fun openProductQuestions(
            productId: String 
          ): NavDirections = 
             NavigationRoutes.product(ProductViewType.Product(productId), null)
        
          fun openAbout(
          ): NavDirections = 
             NavigationRoutes.openAbout()
        
          /**
           * Uses productAvailabilityInDepartments rather than productAvailability and needs only
           * productId, unlike openProductAvailability, which also takes display texts.
           */
          fun openProductStock(
            productId: String 
          ): NavDirections = 
             NavigationRoutes.productAvailabilityInDepartments(productId)
        
          fun openDefaultData(
            defaultDataType: DefaultDataType, 
            requestingFragment: DefaultDataRequestingFragment 
          ): NavDirections = 
             NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        
          fun openDeliveryMethods(
          ): NavDirections = 
             NavigationRoutes.openDeliveryInfo()
        
          /**
           * Unlike openDefaultData, this builds NavigationRoutes.defaultDataRoute from a
           * DefaultDataRoute and takes no requesting fragment.
           */
          fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute 
          ): NavDirections = 
             NavigationRoutes.defaultDataRoute(initialRoute)
        
          /**
           * All five arguments are required, including the three nullable ones, so callers must
           * pass null explicitly for a missing event location, campaign id or experience id.
           */
          fun openProductInBox(
            productId: String, 
            isProductInBoxRolledItems: Boolean, 
            listEventLocation: EventLocation?, 
            campaignId: String?, 
            experienceId: String? 
          ): NavDirections = 
             NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        
          fun openAccountSettings(
          ): NavDirections = 
             NavigationRoutes.openAccountSettings()
        
          fun openProductVariant(
            productId: String 
          ): NavDirections = 
             NavigationRoutes.product(ProductViewType.Product(productId), null)
        
          fun openPrivacy(
          ): NavDirections = 
             NavigationRoutes.openPrivacy()
        
          fun openProductDescription(
            productId: String 
          ): NavDirections = 
             NavigationRoutes.openProductDescription(productId)
        
          fun openDepartmentDetails(
            departmentId: String, 
            requestingFragment: DepartmentDetailsRequestingFragment 
          ): NavDirections = 
             NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        
          fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data, 
            requestingFragment: ProductVariantsRequestingFragment 
          ): NavDirections = 
             NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        
          fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment 
          ): NavDirections = 
             NavigationRoutes.departmentList(requestingFragment)
        
          /**
           * Uses NavigationRoutes.products with a ProductsViewType, a different factory and type
           * from openProductList, which uses product with ProductViewType.
           */
          fun openProductsView(
            viewType: ProductsViewType 
          ): NavDirections = 
             NavigationRoutes.products(viewType)
        
          /**
           * Both values are plain Strings forwarded as given; openingHours is not parsed here, so
           * the destination receives whatever format the caller supplies.
           */
          fun openDepartmentHours(
            departmentName: String, 
            openingHours: String 
          ): NavDirections = 
             NavigationRoutes.departmentHours(departmentName, openingHours)
        
          fun openStores(
          ): NavDirections = 
             NavigationRoutes.openStores()
        
          fun openDotpayTarget(
            options: DotpayPaymentOptions, 
            dotpayRequestTarget: DotpayRequestTarget 
          ): NavDirections = 
             NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        
          /**
           * openTerms and openRegulations both return NavigationRoutes.openTerms().
           */
          fun openTerms(
          ): NavDirections = 
             NavigationRoutes.openTerms()
        
          fun openRegulations(
          ): NavDirections = 
             NavigationRoutes.openTerms()
        
          /**
           * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin, so
           * every caller must state it.
           */
          fun openLoginBack(
            onLoginBackTo: OnLoginBackTo, 
            loginTrigger: LoginTrigger, 
            allowRedirectionResult: Boolean 
          ): NavDirections = 
             NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        
          fun openContact(
          ): NavDirections = 
             NavigationRoutes.contact()
        
          /**
           * Returns NavigationRoutes.openSupport() and is the only builder here that uses it; the
           * similarly named openSupport goes to contact().
           */
          fun openSupportChat(
          ): NavDirections = 
             NavigationRoutes.openSupport()
        
    }

}

package pl.velvirix.feature.news.details

import m5.m_2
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
 * Route factory for the news details feature; every route is delegated to [NavigationRoutes].
 */
class DetailsRoutes private constructor() {

    companion object Factory {

        /**
         * As a const val this is inlined into every call site at compile time. Changing it only
         * reaches dependent modules once they are recompiled.
         */
        const val DEFAULT_INDEX = 0

        fun startAccount(): m_2 {
            return NavigationRoutes.FACTORY.startAccount()
        }

        /**
         * searchInputTransitionData defaults to null. query and groupId are both Strings forwarded
         * positionally, so their order must stay aligned with the target.
         */
        fun searchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): m_2 {
            return NavigationRoutes.FACTORY.searchResults(query, groupId, requestingFragment, searchInputTransitionData)
        }

        /**
         * Both arguments are Strings passed positionally; description comes first and name second,
         * matching the target, and swapping them would compile without error.
         */
        fun editNote(description: String, name: String): m_2 {
            return NavigationRoutes.FACTORY.editNote(description, name)
        }

        fun productFilter(initialRoute: FilterRoutes): m_2 {
            return NavigationRoutes.FACTORY.productFilter(initialRoute)
        }

        fun sendRecommendationsEmail(data: SendEmailRecommendationsData): m_2 {
            return NavigationRoutes.FACTORY.sendRecommendationsEmail(data)
        }

        fun mainScreen(): m_2 {
            return NavigationRoutes.FACTORY.mainScreen()
        }

        fun indexScreen(): m_2 {
            return NavigationRoutes.FACTORY.indexScreen()
        }

        fun myAccount(): m_2 {
            return NavigationRoutes.FACTORY.myAccount()
        }

        fun shoppingList(shoppingListId: String): m_2 {
            return NavigationRoutes.FACTORY.shoppingList(shoppingListId)
        }

        fun installmentDialog(initialRoute: InstallmentDialogRoute): m_2 {
            return NavigationRoutes.FACTORY.installmentDialog(initialRoute)
        }

        fun settings(): m_2 {
            return NavigationRoutes.FACTORY.settings()
        }

        /**
         * producerWarrantyLengthMonths is a count of months and is forwarded unchanged; no bounds
         * are enforced here.
         */
        fun insuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): m_2 {
            return NavigationRoutes.FACTORY.insuranceDocument(
                insuranceVariant = insuranceVariant,
                documentLink = documentLink,
                producerWarrantyLengthMonths = producerWarrantyLengthMonths
            )
        }

        fun shoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 {
            return NavigationRoutes.FACTORY.shoppingListsDialog(initialRoute)
        }

        fun orders(): m_2 {
            return NavigationRoutes.FACTORY.orders()
        }

        /**
         * Options and status both default to null and are forwarded as null rather than omitted,
         * so the target always receives an explicit value for each.
         */
        fun dotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): m_2 {
            return NavigationRoutes.FACTORY.dotpayPayment(
                orderId = orderId,
                dotpayPaymentOptions = dotpayPaymentOptions,
                dotpayPaymentStatus = dotpayPaymentStatus
            )
        }

        fun help(): m_2 {
            return NavigationRoutes.FACTORY.help()
        }

        /**
         * showBiometricPrompt defaults to true, so a caller that omits it gets the biometric
         * prompt. It is forwarded explicitly, which means this default, not the target's, decides
         * the behaviour.
         */
        fun loginScreen(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): m_2 {
            return NavigationRoutes.FACTORY.loginScreen(redirectTo, loginTrigger, showBiometricPrompt)
        }

        /**
         * The price travels as a Float exactly as given; nothing is rounded or formatted at this
         * point.
         */
        fun transferPayment(orderPrice: Float, orderTransferTitle: String): m_2 {
            return NavigationRoutes.FACTORY.transferPayment(orderPrice, orderTransferTitle)
        }

        fun category(categoryId: String): m_2 {
            return NavigationRoutes.FACTORY.category(categoryId)
        }

        fun missingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): m_2 {
            return NavigationRoutes.FACTORY.missingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )
        }

        fun webPage(initParams: WebModelInitParams): m_2 {
            return NavigationRoutes.FACTORY.webPage(initParams)
        }

        fun comparison(): m_2 {
            return NavigationRoutes.FACTORY.comparison()
        }

        fun newsList(): m_2 {
            return NavigationRoutes.FACTORY.newsList()
        }

        fun newsDetails(newsId: String): m_2 {
            return NavigationRoutes.FACTORY.newsDetails(newsId)
        }

        fun newsDetailsOfType(newsId: String, newsType: NewsType): m_2 {
            return NavigationRoutes.FACTORY.newsDetailsOfType(newsId, newsType)
        }

        fun newsDetailsWithUrl(newsId: String, newsType: NewsType, websiteBaseUrl: String): m_2 {
            return NavigationRoutes.FACTORY.newsDetailsWithUrl(newsId, newsType, websiteBaseUrl)
        }

        fun newsListOfType(newsType: NewsType, websiteBaseUrl: String): m_2 {
            return NavigationRoutes.FACTORY.newsListOfType(newsType, websiteBaseUrl)
        }

        fun lastViewed(): m_2 {
            return NavigationRoutes.FACTORY.lastViewed()
        }

        fun promotions(): m_2 {
            return NavigationRoutes.FACTORY.promotions()
        }

        fun brands(): m_2 {
            return NavigationRoutes.FACTORY.brands()
        }

        fun boxes(initialBoxId: Int): m_2 {
            return NavigationRoutes.FACTORY.boxes(initialBoxId)
        }

        /**
         * Both trailing flags are Booleans, so they are passed by name: a positional swap of
         * fromPayByLink and tPayCancelled would still compile and silently invert the behaviour.
         * The defaults here (null, null, false, false) are the ones callers get, because every
         * argument is forwarded explicitly and the target's own defaults never apply.
         */
        fun dotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): m_2 {
            return NavigationRoutes.FACTORY.dotpayRequest(
                orderId = orderId,
                dotpayPaymentStatus = dotpayPaymentStatus,
                dotpayRequestType = dotpayRequestType,
                fromPayByLink = fromPayByLink,
                tPayCancelled = tPayCancelled
            )
        }

        /**
         * orderId and orderNumber are both Strings forwarded by position, so their order must
         * match the target's signature exactly.
         */
        fun orderDetails(orderId: String, orderNumber: String): m_2 {
            return NavigationRoutes.FACTORY.orderDetails(orderId, orderNumber)
        }

        fun basket(): m_2 {
            return NavigationRoutes.FACTORY.basket()
        }

        fun login(): m_2 {
            return NavigationRoutes.FACTORY.login()
        }

        /**
         * url is the only required argument. title and fileName default to null and showTabBar to
         * true, and all four are forwarded positionally in this order.
         */
        fun webDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): m_2 {
            return NavigationRoutes.FACTORY.webDocument(url, title, fileName, showTabBar)
        }

        fun search(): m_2 {
            return NavigationRoutes.FACTORY.search()
        }

        /**
         * A defaultRating of 0 and both flags false are what a caller gets when it passes only
         * productId. The values are forwarded unchanged; no range check on the rating happens
         * here.
         */
        fun productComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): m_2 {
            return NavigationRoutes.FACTORY.productComment(productId, defaultRating, withCode, fromMyComments)
        }

        /**
         * listEventLocation defaults to null, so lists opened without a location are forwarded
         * with null.
         */
        fun productList(viewType: ProductViewType, listEventLocation: EventLocation? = null): m_2 {
            return NavigationRoutes.FACTORY.productList(viewType, listEventLocation)
        }

        /**
         * promotionCoupon may be null but has no default, so every caller has to state it
         * explicitly, even when there is no coupon.
         */
        fun productPromotion(productId: String, promotionCoupon: String?): m_2 {
            return NavigationRoutes.FACTORY.productPromotion(productId, promotionCoupon)
        }

        fun productQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): m_2 {
            return NavigationRoutes.FACTORY.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )
        }

        fun additionalServices(initialRoute: AdditionalServicesRoute): m_2 {
            return NavigationRoutes.FACTORY.additionalServices(initialRoute)
        }

        fun askOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): m_2 {
            return NavigationRoutes.FACTORY.askOrAnswer(viewType, productBasicData, questionProductId)
        }

        fun blikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): m_2 {
            return NavigationRoutes.FACTORY.blikPayment(orderId, initialRoute)
        }

        /**
         * All three parameters are Strings and are forwarded positionally, so the compiler cannot
         * catch a reordering here or in the target. Keep productId, availabilityText and
         * availabilityTooltip in the same order on both sides.
         */
        fun productAvailability(productId: String, availabilityText: String, availabilityTooltip: String): m_2 {
            return NavigationRoutes.FACTORY.productAvailability(productId, availabilityText, availabilityTooltip)
        }

        fun compare(): m_2 {
            return NavigationRoutes.FACTORY.compare()
        }

        fun productDetails(productId: String): m_2 {
            return NavigationRoutes.FACTORY.productDetails(productId)
        }

        fun boxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget): m_2 {
            return NavigationRoutes.FACTORY.boxWarning(requestOrigin, requestTarget)
        }

        fun productSpecs(productId: String): m_2 {
            return NavigationRoutes.FACTORY.productSpecs(productId)
        }

        fun categoriesScreen(screenContent: CategoriesScreenContent): m_2 {
            return NavigationRoutes.FACTORY.categoriesScreen(screenContent)
        }

        /**
         * A null commentId is forwarded as is. isHotShot defaults to false when omitted.
         */
        fun productCommentReply(productId: String, commentId: String?, isHotShot: Boolean = false): m_2 {
            return NavigationRoutes.FACTORY.productCommentReply(productId, commentId, isHotShot)
        }

        fun photo(photoUrl: String): m_2 {
            return NavigationRoutes.FACTORY.photo(photoUrl)
        }

        fun liveChat(): m_2 {
            return NavigationRoutes.FACTORY.liveChat()
        }

        fun productPhotos(productId: String, initialPhotoUrl: String): m_2 {
            return NavigationRoutes.FACTORY.productPhotos(productId, initialPhotoUrl)
        }

        fun privacy(): m_2 {
            return NavigationRoutes.FACTORY.privacy()
        }

        fun productCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): m_2 {
            return NavigationRoutes.FACTORY.productCount(productData, requestingFragment)
        }

        fun stores(): m_2 {
            return NavigationRoutes.FACTORY.stores()
        }

        fun productOpinions(productId: String): m_2 {
            return NavigationRoutes.FACTORY.productOpinions(productId)
        }

        fun sizeGuide(): m_2 {
            return NavigationRoutes.FACTORY.sizeGuide()
        }

        fun productAlternatives(productId: String): m_2 {
            return NavigationRoutes.FACTORY.productAlternatives(productId)
        }

        fun returns(): m_2 {
            return NavigationRoutes.FACTORY.returns()
        }

        fun productAccessories(productId: String): m_2 {
            return NavigationRoutes.FACTORY.productAccessories(productId)
        }

        fun defaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): m_2 {
            return NavigationRoutes.FACTORY.defaultData(defaultDataType, requestingFragment)
        }

        fun about(): m_2 {
            return NavigationRoutes.FACTORY.about()
        }

        fun defaultDataDialog(initialRoute: DefaultDataRoute): m_2 {
            return NavigationRoutes.FACTORY.defaultDataDialog(initialRoute)
        }

        /**
         * Every nullable argument here is required rather than defaulted. They are forwarded by
         * name, so the two optional Strings, campaignId and experienceId, cannot be crossed.
         */
        fun productInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): m_2 {
            return NavigationRoutes.FACTORY.productInBox(
                productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems,
                listEventLocation = listEventLocation,
                campaignId = campaignId,
                experienceId= experienceId
            )
        }

        fun contact(): m_2 {
            return NavigationRoutes.FACTORY.contact()
        }

        fun productStock(productId: String): m_2 {
            return NavigationRoutes.FACTORY.productStock(productId)
        }

        fun delivery(): m_2 {
            return NavigationRoutes.FACTORY.delivery()
        }

        fun productQuestions(productId: String): m_2 {
            return NavigationRoutes.FACTORY.productQuestions(productId)
        }

        fun departmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): m_2 {
            return NavigationRoutes.FACTORY.departmentDetails(departmentId, requestingFragment)
        }

        fun productVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): m_2 {
            return NavigationRoutes.FACTORY.productVariants(initialRouteData, requestingFragment)
        }

        fun departmentList(requestingFragment: DepartmentListRequestingFragment): m_2 {
            return NavigationRoutes.FACTORY.departmentList(requestingFragment)
        }

        fun productsList(viewType: ProductsViewType): m_2 {
            return NavigationRoutes.FACTORY.productsList(viewType)
        }

        /**
         * departmentName and openingHours are forwarded positionally as two Strings; an accidental
         * swap is not caught at compile time.
         */
        fun departmentHours(departmentName: String, openingHours: String): m_2 {
            return NavigationRoutes.FACTORY.departmentHours(departmentName, openingHours)
        }

        fun newsletter(): m_2 {
            return NavigationRoutes.FACTORY.newsletter()
        }

        fun dotpayTarget(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): m_2 {
            return NavigationRoutes.FACTORY.dotpayTarget(options, dotpayRequestTarget)
        }

        fun coupons(): m_2 {
            return NavigationRoutes.FACTORY.coupons()
        }

        fun loyalty(): m_2 {
            return NavigationRoutes.FACTORY.loyalty()
        }

        /**
         * allowRedirectionResult has no default, so each caller decides explicitly whether a
         * redirection result is allowed.
         */
        fun loginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): m_2 {
            return NavigationRoutes.FACTORY.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }

        fun shoppingLists(): m_2 {
            return NavigationRoutes.FACTORY.shoppingLists()
        }

        fun scanner(): m_2 {
            return NavigationRoutes.FACTORY.scanner()
        }
    }
}

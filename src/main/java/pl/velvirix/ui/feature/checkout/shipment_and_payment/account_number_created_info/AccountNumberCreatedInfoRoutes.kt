package pl.velvirix.ui.feature.checkout.shipment_and_payment.account_number_created_info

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
 * The private constructor means no instance can exist, so every route is reached through the
 * companion, e.g. AccountNumberCreatedInfoRoutes.cartSummary(). Return types are inferred from the
 * factory calls. A change to a factory signature therefore changes the type callers of this class
 * see, without any edit in this file.
 */
class AccountNumberCreatedInfoRoutes private constructor(){

    // Every route here delegates to the shared navigation routes.
    companion object Companion {
        /**
         * No function in this companion validates its arguments. Empty or blank Strings, zero and
         * negative numbers are forwarded exactly as given.
         */
        fun accountNumberInfo() =
            NavigationRoutes.Factory.accountNumberInfo()
        
        fun additionalServices(
            initialRoute: AdditionalServicesRoute
        ) =
            NavigationRoutes.Factory.additionalServices(
                initialRoute = initialRoute,
            )
        
        fun askOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ) =
            NavigationRoutes.Factory.askOrAnswer(
                viewType = viewType,
                productBasicData = productBasicData,
                questionProductId = questionProductId,
            )
        
        fun blikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ) =
            NavigationRoutes.Factory.blikPayment(
                orderId = orderId,
                initialRoute = initialRoute,
            )
        
        fun bonusPoints() =
            NavigationRoutes.Factory.bonusPoints()
        
        fun cartEmpty() =
            NavigationRoutes.Factory.cartEmpty()
        
        fun cartPromotions() =
            NavigationRoutes.Factory.cartPromotions()
        
        fun cartSummary() =
            NavigationRoutes.Factory.cartSummary()
        
        fun categories(screenContent: CategoriesScreenContent) =
            NavigationRoutes.Factory.categories(
                screenContent = screenContent,
            )
        
        fun category(
            categoryId: String
        ) =
            NavigationRoutes.Factory.category(
                categoryId = categoryId,
            )
        
        fun compare() =
            NavigationRoutes.Factory.compare()
        
        fun contactUs() =
            NavigationRoutes.Factory.contactUs()
        
        fun defaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ) =
            NavigationRoutes.Factory.defaultData(
                defaultDataType = defaultDataType,
                requestingFragment = requestingFragment,
            )
        
        fun defaultDataDialog(
            initialRoute: DefaultDataRoute
        ) =
            NavigationRoutes.Factory.defaultDataDialog(
                initialRoute = initialRoute,
            )
        
        fun defaultScreen() =
            NavigationRoutes.Factory.defaultScreen()
        
        fun deliveryInfo() =
            NavigationRoutes.Factory.deliveryInfo()
        
        fun departmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ) =
            NavigationRoutes.Factory.departmentDetails(
                departmentId = departmentId,
                requestingFragment = requestingFragment,
            )
        
        /**
         * Name and opening hours are both Strings. Only the named arguments stop them from being
         * crossed if the factory's parameter order changes.
         */
        fun departmentInfo(
            departmentName: String,
            openingHours: String
        ) =
            NavigationRoutes.Factory.departmentInfo(
                departmentName = departmentName,
                openingHours = openingHours,
            )
        
        fun departmentList(
            requestingFragment: DepartmentListRequestingFragment
        ) =
            NavigationRoutes.Factory.departmentList(
                requestingFragment = requestingFragment,
            )
        
        /**
         * Both optional arguments default to null and are always forwarded, even when null. The
         * factory receives an explicit null rather than falling back to a default of its own.
         */
        fun dotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ) =
            NavigationRoutes.Factory.dotpayPayment(
                orderId = orderId,
                dotpayPaymentOptions = dotpayPaymentOptions,
                dotpayPaymentStatus = dotpayPaymentStatus,
            )
        
        /**
         * The fully qualified status type is the same class as the imported DotpayPaymentStatus,
         * so dotpayPayment and dotpayRequest accept the same values. Each default here is applied
         * in this wrapper and then passed on explicitly. Any default the factory declares for
         * these parameters is therefore never reached through this path. A call with only orderId
         * forwards null, null, false, false.
         */
        fun dotpayRequest(
            orderId: String,
            dotpayPaymentStatus: pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) =
            NavigationRoutes.Factory.dotpayRequest(
                orderId = orderId,
                dotpayPaymentStatus = dotpayPaymentStatus,
                dotpayRequestType = dotpayRequestType,
                fromPayByLink = fromPayByLink,
                tPayCancelled = tPayCancelled,
            )
        
        fun dotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ) =
            NavigationRoutes.Factory.dotpayTarget(
                options = options,
                dotpayRequestTarget = dotpayRequestTarget,
            )
        
        fun favorites() =
            NavigationRoutes.Factory.favorites()
        
        fun filterScreen(
            initialRoute: FilterRoutes
        ) =
            NavigationRoutes.Factory.filterScreen(
                initialRoute = initialRoute,
            )
        
        fun giftCards() =
            NavigationRoutes.Factory.giftCards()
        
        fun helpCenter() =
            NavigationRoutes.Factory.helpCenter()
        
        fun home() =
            NavigationRoutes.Factory.home()
        
        /**
         * The link and the month count are forwarded unchecked. An empty link or a count of 0
         * reaches the factory as given.
         */
        fun insuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ) =
            NavigationRoutes.Factory.insuranceDocument(
                insuranceVariant = insuranceVariant,
                documentLink = documentLink,
                producerWarrantyLengthMonths = producerWarrantyLengthMonths,
            )
        
        fun installmentDialog(
            initialRoute: InstallmentDialogRoute
        ) =
            NavigationRoutes.Factory.installmentDialog(
                initialRoute = initialRoute,
            )
        
        fun login() =
            NavigationRoutes.Factory.login()
        
        /**
         * All three arguments are required. Unlike loginRedirect, this variant gives its boolean
         * flag no default.
         */
        fun loginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ) =
            NavigationRoutes.Factory.loginBack(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult,
            )
        
        /**
         * showBiometricPrompt defaults to true, so callers must pass false explicitly to turn it
         * off.
         */
        fun loginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ) =
            NavigationRoutes.Factory.loginRedirect(
                redirectTo = redirectTo,
                loginTrigger = loginTrigger,
                showBiometricPrompt = showBiometricPrompt,
            )
        
        fun loyaltyProgram() =
            NavigationRoutes.Factory.loyaltyProgram()
        
        /**
         * Both boolean flags are required, so callers cannot omit either one.
         */
        fun missingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) =
            NavigationRoutes.Factory.missingConsents(
                consentsData = consentsData,
                logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
                accountConnected = accountConnected,
            )
        
        fun myAccount() =
            NavigationRoutes.Factory.myAccount()
        
        fun myOrders() =
            NavigationRoutes.Factory.myOrders()
        
        fun newsByType(
            newsType: NewsType,
            websiteBaseUrl: String
        ) =
            NavigationRoutes.Factory.newsByType(
                newsType = newsType,
                websiteBaseUrl = websiteBaseUrl,
            )
        
        fun newsDetails(
            newsId: String
        ) =
            NavigationRoutes.Factory.newsDetails(
                newsId = newsId,
            )
        
        fun newsDetailsByType(
            newsId: String,
            newsType: NewsType
        ) =
            NavigationRoutes.Factory.newsDetailsByType(
                newsId = newsId,
                newsType = newsType,
            )
        
        /**
         * Only newsType is not a String here. Named forwarding keeps newsId and websiteBaseUrl
         * apart.
         */
        fun newsDetailsWithUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ) =
            NavigationRoutes.Factory.newsDetailsWithUrl(
                newsId = newsId,
                newsType = newsType,
                websiteBaseUrl = websiteBaseUrl,
            )
        
        fun notifications() =
            NavigationRoutes.Factory.notifications()
        
        /**
         * Both identifiers are Strings. Named arguments keep orderId and orderNumber in their own
         * slots even if the factory reorders its parameters, where positional forwarding would
         * swap them without a compile error.
         */
        fun orderDetails(
            orderId: String,
            orderNumber: String
        ) =
            NavigationRoutes.Factory.orderDetails(
                orderId = orderId,
                orderNumber = orderNumber,
            )
        
        fun orderFailure() =
            NavigationRoutes.Factory.orderFailure()
        
        fun orderSuccess() =
            NavigationRoutes.Factory.orderSuccess()
        
        /**
         * The price passes through as the caller's Float, with no rounding or formatting in this
         * wrapper.
         */
        fun orderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ) =
            NavigationRoutes.Factory.orderTransfer(
                orderPrice = orderPrice,
                orderTransferTitle = orderTransferTitle,
            )
        
        fun paymentSummary() =
            NavigationRoutes.Factory.paymentSummary()
        
        fun photo(
            photoUrl: String
        ) =
            NavigationRoutes.Factory.photo(
                photoUrl = photoUrl,
            )
        
        /**
         * All three parameters are Strings. Named forwarding keeps id, text and tooltip in place
         * regardless of the factory's parameter order.
         */
        fun productAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ) =
            NavigationRoutes.Factory.productAvailability(
                productId = productId,
                availabilityText = availabilityText,
                availabilityTooltip = availabilityTooltip,
            )
        
        /**
         * The three nullable parameters have no defaults, so every caller must state them, null
         * included. Only isProductInBoxRolledItems and productId carry non-null values by type.
         */
        fun productCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) =
            NavigationRoutes.Factory.productCampaign(
                productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems,
                listEventLocation = listEventLocation,
                campaignId = campaignId,
                experienceId = experienceId,
            )
        
        /**
         * commentId is nullable but has no default, so callers must pass it, null included.
         * isHotShot defaults to false.
         */
        fun productComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ) =
            NavigationRoutes.Factory.productComment(
                productId = productId,
                commentId = commentId,
                isHotShot = isHotShot,
            )
        
        fun productCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ) =
            NavigationRoutes.Factory.productCount(
                productData = productData,
                requestingFragment = requestingFragment,
            )
        
        fun productDetails(
            productId: String
        ) =
            NavigationRoutes.Factory.productDetails(
                productId = productId,
            )
        
        /**
         * listEventLocation defaults to null here, unlike productCampaign, where the caller must
         * pass it explicitly.
         */
        fun productList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ) =
            NavigationRoutes.Factory.productList(
                viewType = viewType,
                listEventLocation = listEventLocation,
            )
        
        fun productOffers(
            productId: String
        ) =
            NavigationRoutes.Factory.productOffers(
                productId = productId,
            )
        
        fun productPhotoGallery(
            productId: String,
            initialPhotoUrl: String
        ) =
            NavigationRoutes.Factory.productPhotoGallery(
                productId = productId,
                initialPhotoUrl = initialPhotoUrl,
            )
        
        fun productPrice(
            productId: String
        ) =
            NavigationRoutes.Factory.productPrice(
                productId = productId,
            )
        
        fun productPromotion(
            productId: String,
            promotionCoupon: String?
        ) =
            NavigationRoutes.Factory.productPromotion(
                productId = productId,
                promotionCoupon = promotionCoupon,
            )
        
        /**
         * forHotShot has no default here, unlike isHotShot in productComment, so each caller must
         * choose a value.
         */
        fun productQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ) =
            NavigationRoutes.Factory.productQuestion(
                productBasicData = productBasicData,
                questionData = questionData,
                questionProductId = questionProductId,
                forHotShot = forHotShot,
            )
        
        /**
         * defaultRating defaults to 0 and is forwarded unchanged, with no range check here. Both
         * flags default to false, so a call with only productId forwards 0, false, false.
         */
        fun productReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ) =
            NavigationRoutes.Factory.productReview(
                productId = productId,
                defaultRating = defaultRating,
                withCode = withCode,
                fromMyComments = fromMyComments,
            )
        
        fun productSpecs(
            productId: String
        ) =
            NavigationRoutes.Factory.productSpecs(
                productId = productId,
            )
        
        fun productStock(
            productId: String
        ) =
            NavigationRoutes.Factory.productStock(
                productId = productId,
            )
        
        fun productSubscription(
            productId: String
        ) =
            NavigationRoutes.Factory.productSubscription(
                productId = productId,
            )
        
        /**
         * The initial data type is nested in ProductVariantsRoutes. A rename there breaks this
         * signature as well.
         */
        fun productVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) =
            NavigationRoutes.Factory.productVariants(
                initialRouteData = initialRouteData,
                requestingFragment = requestingFragment,
            )
        
        fun productWarranty(
            productId: String
        ) =
            NavigationRoutes.Factory.productWarranty(
                productId = productId,
            )
        
        fun productsList(
            viewType: ProductsViewType
        ) =
            NavigationRoutes.Factory.productsList(
                viewType = viewType,
            )
        
        fun recentlyViewed() =
            NavigationRoutes.Factory.recentlyViewed()
        
        fun register() =
            NavigationRoutes.Factory.register()
        
        fun search() =
            NavigationRoutes.Factory.search()
        
        /**
         * searchInputTransitionData is the only optional argument and defaults to null. query and
         * groupId are forwarded even when empty.
         */
        fun searchProducts(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ) =
            NavigationRoutes.Factory.searchProducts(
                query = query,
                groupId = groupId,
                requestingFragment = requestingFragment,
                searchInputTransitionData = searchInputTransitionData,
            )
        
        fun sendEmailRecommendations(
            data: SendEmailRecommendationsData
        ) =
            NavigationRoutes.Factory.sendEmailRecommendations(
                data = data,
            )
        
        fun shoppingListDetails(
            shoppingListId: String
        ) =
            NavigationRoutes.Factory.shoppingListDetails(
                shoppingListId = shoppingListId,
            )
        
        fun shoppingLists() =
            NavigationRoutes.Factory.shoppingLists()
        
        fun shoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ) =
            NavigationRoutes.Factory.shoppingListsDialog(
                initialRoute = initialRoute,
            )
        
        /**
         * description and name share the String type, so the named arguments are what keep them
         * from being swapped.
         */
        fun showDescription(
            description: String,
            name: String
        ) =
            NavigationRoutes.Factory.showDescription(
                description = description,
                name = name,
            )
        
        fun storeLocator() =
            NavigationRoutes.Factory.storeLocator()
        
        fun transferSummary() =
            NavigationRoutes.Factory.transferSummary()
        
        fun transferTitle() =
            NavigationRoutes.Factory.transferTitle()
        
        fun accountSettings() =
            NavigationRoutes.Factory.accountSettings()

        /**
         * Any Int is forwarded as the box id, including zero or a negative value.
         */
        fun boxById(
            initialBoxId: Int
        ) =
            NavigationRoutes.Factory.boxById(
                initialBoxId = initialBoxId,
            )
        
        fun webModel(
            initParams: WebModelInitParams
        ) =
            NavigationRoutes.Factory.webModel(
                initParams = initParams,
            )
        
        /**
         * Only url is required. Unless the caller sets them, title and fileName forward as null
         * and showTabBar as true.
         */
        fun webPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) =
            NavigationRoutes.Factory.webPage(
                url = url,
                title = title,
                fileName = fileName,
                showTabBar = showTabBar,
            )
        
        fun boxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ) =
            NavigationRoutes.Factory.boxWarning(
                requestOrigin = requestOrigin,
                requestTarget = requestTarget,
            )
    }
}

/*
 * Maps the destinations reachable from the account-number-created info screen onto calls into
 * NavigationRoutes. Each function makes exactly one NavigationRoutes call and returns its result.
 * Most functions pass their arguments through by name, while the product-page functions wrap the
 * id in ProductViewType.Product first. Many destinations share a target, so several names here
 * open the same screen. No state is kept, so the functions can be called in any order.
 */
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
 * The private constructor means no instance can be created, so callers reach every route through
 * the companion, as in AccountNumberCreatedInfoRoutes.home(). Each body is an expression, so each
 * return type is inferred from the NavigationRoutes call it makes. Changing a NavigationRoutes
 * signature therefore changes the type callers receive here.
 */
class AccountNumberCreatedInfoRoutes private constructor(){

    // Every route here delegates to the shared navigation routes.
    companion object Companion {
        /**
         * Resolves to NavigationRoutes.profile(), the same call myAccount makes.
         */
        fun accountNumberInfo() =
            NavigationRoutes.profile()
        
        /**
         * The starting route is forwarded unchanged, and NavigationRoutes decides which screen it
         * opens.
         */
        fun additionalServices(
            initialRoute: AdditionalServicesRoute
        ) =
            NavigationRoutes.additionalServices(
                initialRoute = initialRoute,
            )
        
        /**
         * All three values are forwarded by name with no checks, so an empty questionProductId
         * reaches NavigationRoutes as it is.
         */
        fun askOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ) =
            NavigationRoutes.askOrAnswer(
                viewType = viewType,
                productBasicData = productBasicData,
                questionProductId = questionProductId,
            )
        
        /**
         * Both the order id and the starting dialog route are passed through untouched.
         */
        fun blikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ) =
            NavigationRoutes.blikPayment(
                orderId = orderId,
                initialRoute = initialRoute,
            )
        
        /**
         * Opens the loyalty program, the same call loyaltyProgram makes, so changing one of them
         * does not change the other.
         */
        fun bonusPoints() =
            NavigationRoutes.openLoyaltyProgram()
        
        /**
         * cartEmpty, cartPromotions and cartSummary all call openBasket() with no arguments, so
         * which of the three a caller picks is not passed on to the basket screen.
         */
        fun cartEmpty() =
            NavigationRoutes.openBasket()
        
        fun cartPromotions() =
            NavigationRoutes.openBasket()
        
        fun cartSummary() =
            NavigationRoutes.openBasket()
        
        /**
         * The screen content value is forwarded as given.
         */
        fun categories(screenContent: CategoriesScreenContent) =
            NavigationRoutes.categories(
                screenContent = screenContent,
            )
        
        fun category(
            categoryId: String
        ) =
            NavigationRoutes.category(
                categoryId = categoryId,
            )
        
        fun compare() =
            NavigationRoutes.comparator()
        
        fun contactUs() =
            NavigationRoutes.contact()
        
        /**
         * The type of default data and the requesting fragment are forwarded together, and
         * NavigationRoutes decides how the fragment is used.
         */
        fun defaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ) =
            NavigationRoutes.defaultData(
                defaultDataType = defaultDataType,
                requestingFragment = requestingFragment,
            )
        
        /**
         * Calls NavigationRoutes.defaultDataRoute, whose name differs from this function's name.
         */
        fun defaultDataDialog(
            initialRoute: DefaultDataRoute
        ) =
            NavigationRoutes.defaultDataRoute(
                initialRoute = initialRoute,
            )
        
        /**
         * Opens the home page, which home, recentlyViewed and transferTitle also open.
         */
        fun defaultScreen() =
            NavigationRoutes.openHomePage()
        
        fun deliveryInfo() =
            NavigationRoutes.openDeliveryInfo()
        
        /**
         * The department id is forwarded as a String with no format check.
         */
        fun departmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ) =
            NavigationRoutes.departmentDetails(
                departmentId = departmentId,
                requestingFragment = requestingFragment,
            )
        
        /**
         * Calls NavigationRoutes.departmentHours, and openingHours is passed as the raw String
         * without any parsing. For example, "9-17" arrives exactly as written.
         */
        fun departmentInfo(
            departmentName: String,
            openingHours: String
        ) =
            NavigationRoutes.departmentHours(
                departmentName = departmentName,
                openingHours = openingHours,
            )
        
        /**
         * Only the requesting fragment is needed, and it is forwarded unchanged.
         */
        fun departmentList(
            requestingFragment: DepartmentListRequestingFragment
        ) =
            NavigationRoutes.departmentList(
                requestingFragment = requestingFragment,
            )
        
        /**
         * Both optional values default to null and are always passed explicitly. So a call with
         * only an orderId sends two nulls, rather than leaving those parameters to the defaults of
         * NavigationRoutes.dotpayPayment.
         */
        fun dotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ) =
            NavigationRoutes.dotpayPayment(
                orderId = orderId,
                dotpayPaymentOptions = dotpayPaymentOptions,
                dotpayPaymentStatus = dotpayPaymentStatus,
            )
        
        /**
         * The fully qualified DotpayPaymentStatus is the same type as the imported one. The two
         * flags default to false and are always forwarded. For example, dotpayRequest("42") sends
         * null, null, false, false after the order id.
         */
        fun dotpayRequest(
            orderId: String,
            dotpayPaymentStatus: pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) =
            NavigationRoutes.dotpayRequest(
                orderId = orderId,
                dotpayPaymentStatus = dotpayPaymentStatus,
                dotpayRequestType = dotpayRequestType,
                fromPayByLink = fromPayByLink,
                tPayCancelled = tPayCancelled,
            )
        
        /**
         * Both the payment options and the request target are required and are forwarded by name.
         */
        fun dotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ) =
            NavigationRoutes.dotpayTarget(
                options = options,
                dotpayRequestTarget = dotpayRequestTarget,
            )
        
        /**
         * Opens the wishlist.
         */
        fun favorites() =
            NavigationRoutes.openWishlist()
        
        /**
         * Calls NavigationRoutes.filter with the given starting filter route.
         */
        fun filterScreen(
            initialRoute: FilterRoutes
        ) =
            NavigationRoutes.filter(
                initialRoute = initialRoute,
            )
        
        /**
         * Calls openSavedCards, whose name differs from this function's name.
         */
        fun giftCards() =
            NavigationRoutes.openSavedCards()
        
        fun helpCenter() =
            NavigationRoutes.openHelp()
        
        fun home() =
            NavigationRoutes.openHomePage()
        
        /**
         * The warranty length is an Int in months and is passed through with no range check. For
         * example, 24 arrives as 24, and zero or negative values are forwarded too.
         */
        fun insuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ) =
            NavigationRoutes.insurance(
                insuranceVariant = insuranceVariant,
                documentLink = documentLink,
                producerWarrantyLengthMonths = producerWarrantyLengthMonths,
            )
        
        /**
         * The starting dialog route is forwarded unchanged.
         */
        fun installmentDialog(
            initialRoute: InstallmentDialogRoute
        ) =
            NavigationRoutes.installmentDialog(
                initialRoute = initialRoute,
            )
        
        /**
         * Opens the register screen with no redirect target, the same call register makes. Use
         * loginRedirect or loginBack when the caller needs to go somewhere after login.
         */
        fun login() =
            NavigationRoutes.openRegister()
        
        /**
         * All three values are forwarded unchanged, including allowRedirectionResult.
         */
        fun loginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ) =
            NavigationRoutes.loginBack(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult,
            )
        
        /**
         * Calls NavigationRoutes.login. showBiometricPrompt defaults to true, so a caller must
         * pass false explicitly to turn the prompt off.
         */
        fun loginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ) =
            NavigationRoutes.login(
                redirectTo = redirectTo,
                loginTrigger = loginTrigger,
                showBiometricPrompt = showBiometricPrompt,
            )
        
        fun loyaltyProgram() =
            NavigationRoutes.openLoyaltyProgram()
        
        /**
         * The consent data and both flags go through unchanged, and nothing here interprets them.
         */
        fun missingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) =
            NavigationRoutes.missingConsents(
                consentsData = consentsData,
                logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
                accountConnected = accountConnected,
            )
        
        /**
         * Shares its target with accountNumberInfo.
         */
        fun myAccount() =
            NavigationRoutes.profile()
        
        /**
         * myOrders, orderFailure and orderSuccess all resolve to ordersList() with no arguments.
         */
        fun myOrders() =
            NavigationRoutes.ordersList()
        
        /**
         * Sends a news type and base URL but no newsId, leaving the omitted newsId to
         * NavigationRoutes.news.
         */
        fun newsByType(
            newsType: NewsType,
            websiteBaseUrl: String
        ) =
            NavigationRoutes.news(
                newsType = newsType,
                websiteBaseUrl = websiteBaseUrl,
            )
        
        /**
         * Sends only the id. The news type and base URL are whatever NavigationRoutes.news uses
         * when they are omitted.
         */
        fun newsDetails(
            newsId: String
        ) =
            NavigationRoutes.news(
                newsId = newsId,
            )
        
        /**
         * Sends an id with a type, without a base URL.
         */
        fun newsDetailsByType(
            newsId: String,
            newsType: NewsType
        ) =
            NavigationRoutes.news(
                newsId = newsId,
                newsType = newsType,
            )
        
        /**
         * The only news variant that passes all three values.
         */
        fun newsDetailsWithUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ) =
            NavigationRoutes.news(
                newsId = newsId,
                newsType = newsType,
                websiteBaseUrl = websiteBaseUrl,
            )
        
        fun notifications() =
            NavigationRoutes.notifications()
        
        /**
         * Needs both the order id and the order number, and both are forwarded as Strings.
         */
        fun orderDetails(
            orderId: String,
            orderNumber: String
        ) =
            NavigationRoutes.order(
                orderId = orderId,
                orderNumber = orderNumber,
            )
        
        fun orderFailure() =
            NavigationRoutes.ordersList()
        
        fun orderSuccess() =
            NavigationRoutes.ordersList()
        
        /**
         * The price is a Float and is forwarded with no rounding or formatting. For example,
         * 19.99f arrives as the nearest Float value.
         */
        fun orderTransfer(
            orderPrice: Float,
            orderTransferTitle: String
        ) =
            NavigationRoutes.orderTransfer(
                orderPrice = orderPrice,
                orderTransferTitle = orderTransferTitle,
            )
        
        /**
         * Opens checkout, the same call transferSummary makes.
         */
        fun paymentSummary() =
            NavigationRoutes.openCheckout()
        
        /**
         * The photo URL is forwarded as a String with no validation.
         */
        fun photo(
            photoUrl: String
        ) =
            NavigationRoutes.photo(
                photoUrl = photoUrl,
            )
        
        /**
         * The availability text and tooltip are passed through as given, so any formatting must
         * already be applied.
         */
        fun productAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ) =
            NavigationRoutes.productAvailability(
                productId = productId,
                availabilityText = availabilityText,
                availabilityTooltip = availabilityTooltip,
            )
        
        /**
         * Calls NavigationRoutes.productInBox. The three nullable parameters have no defaults, so
         * every caller must supply them, even if only as null.
         */
        fun productCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) =
            NavigationRoutes.productInBox(
                productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems,
                listEventLocation = listEventLocation,
                campaignId = campaignId,
                experienceId = experienceId,
            )
        
        /**
         * Calls NavigationRoutes.comments. commentId must be given, even as null, while isHotShot
         * defaults to false.
         */
        fun productComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ) =
            NavigationRoutes.comments(
                productId = productId,
                commentId = commentId,
                isHotShot = isHotShot,
            )
        
        /**
         * The product data and the requesting fragment are forwarded together.
         */
        fun productCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ) =
            NavigationRoutes.productCount(
                productData = productData,
                requestingFragment = requestingFragment,
            )
        
        /**
         * Wraps the id in ProductViewType.Product and passes it positionally. It leaves
         * listEventLocation to whatever NavigationRoutes.product uses when it is omitted.
         * productPrice, productSubscription and productWarranty build the same call.
         */
        fun productDetails(
            productId: String
        ) =
            NavigationRoutes.product(
                ProductViewType.Product(productId),
            )
        
        /**
         * Unlike productDetails, this passes listEventLocation explicitly, which is null by
         * default.
         */
        fun productList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ) =
            NavigationRoutes.product(
                viewType = viewType,
                listEventLocation = listEventLocation,
            )
        
        /**
         * Calls openProductOffers with only the product id.
         */
        fun productOffers(
            productId: String
        ) =
            NavigationRoutes.openProductOffers(
                productId = productId,
            )
        
        /**
         * Opens the gallery for a product, starting at the given photo URL.
         */
        fun productPhotoGallery(
            productId: String,
            initialPhotoUrl: String
        ) =
            NavigationRoutes.productPhoto(
                productId = productId,
                initialPhotoUrl = initialPhotoUrl,
            )
        
        /**
         * Makes the same call as productDetails.
         */
        fun productPrice(
            productId: String
        ) =
            NavigationRoutes.product(
                ProductViewType.Product(productId),
            )
        
        /**
         * Calls NavigationRoutes.productCoupon, and a null coupon is forwarded as null.
         */
        fun productPromotion(
            productId: String,
            promotionCoupon: String?
        ) =
            NavigationRoutes.productCoupon(
                productId = productId,
                promotionCoupon = promotionCoupon,
            )
        
        /**
         * All four values are required, and forHotShot is forwarded as given.
         */
        fun productQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ) =
            NavigationRoutes.productQuestion(
                productBasicData = productBasicData,
                questionData = questionData,
                questionProductId = questionProductId,
                forHotShot = forHotShot,
            )
        
        /**
         * Calls productEvaluation. For example, productReview("7") sends rating 0, withCode false
         * and fromMyComments false. defaultRating is not range-checked.
         */
        fun productReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ) =
            NavigationRoutes.productEvaluation(
                productId = productId,
                defaultRating = defaultRating,
                withCode = withCode,
                fromMyComments = fromMyComments,
            )
        
        /**
         * Calls openProductSpecs with only the product id.
         */
        fun productSpecs(
            productId: String
        ) =
            NavigationRoutes.openProductSpecs(
                productId = productId,
            )
        
        /**
         * Calls NavigationRoutes.productAvailabilityInDepartments, whose name differs from this
         * function's name.
         */
        fun productStock(
            productId: String
        ) =
            NavigationRoutes.productAvailabilityInDepartments(
                productId = productId,
            )
        
        /**
         * Makes the same call as productDetails.
         */
        fun productSubscription(
            productId: String
        ) =
            NavigationRoutes.product(
                ProductViewType.Product(productId),
            )
        
        /**
         * The variant route data and the requesting fragment are forwarded by name.
         */
        fun productVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) =
            NavigationRoutes.productVariants(
                initialRouteData = initialRouteData,
                requestingFragment = requestingFragment,
            )
        
        /**
         * Makes the same call as productDetails.
         */
        fun productWarranty(
            productId: String
        ) =
            NavigationRoutes.product(
                ProductViewType.Product(productId),
            )
        
        /**
         * Calls NavigationRoutes.products, which is a different function from the
         * NavigationRoutes.product used by productList.
         */
        fun productsList(
            viewType: ProductsViewType
        ) =
            NavigationRoutes.products(
                viewType = viewType,
            )
        
        /**
         * Opens the home page, not a separate screen.
         */
        fun recentlyViewed() =
            NavigationRoutes.openHomePage()
        
        /**
         * Makes the same call as login.
         */
        fun register() =
            NavigationRoutes.openRegister()
        
        /**
         * Opens search with no query. searchProducts carries a query and group.
         */
        fun search() =
            NavigationRoutes.openSearch()
        
        /**
         * query and groupId are required Strings and are forwarded as given. The transition data
         * defaults to null.
         */
        fun searchProducts(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ) =
            NavigationRoutes.search(
                query = query,
                groupId = groupId,
                requestingFragment = requestingFragment,
                searchInputTransitionData = searchInputTransitionData,
            )
        
        /**
         * The recommendation data is forwarded as a single object.
         */
        fun sendEmailRecommendations(
            data: SendEmailRecommendationsData
        ) =
            NavigationRoutes.emailRecommendations(
                data = data,
            )
        
        /**
         * Calls NavigationRoutes.shoppingList with the list id.
         */
        fun shoppingListDetails(
            shoppingListId: String
        ) =
            NavigationRoutes.shoppingList(
                shoppingListId = shoppingListId,
            )
        
        /**
         * Calls openStores, the same call storeLocator makes.
         */
        fun shoppingLists() =
            NavigationRoutes.openStores()
        
        /**
         * The starting dialog route is forwarded unchanged.
         */
        fun shoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ) =
            NavigationRoutes.shoppingListsDialog(
                initialRoute = initialRoute,
            )
        
        /**
         * Calls NavigationRoutes.descriptionDialog with the description and name as given.
         */
        fun showDescription(
            description: String,
            name: String
        ) =
            NavigationRoutes.descriptionDialog(
                description = description,
                name = name,
            )
        
        /**
         * Shares its target with shoppingLists.
         */
        fun storeLocator() =
            NavigationRoutes.openStores()
        
        /**
         * Opens checkout, the same call paymentSummary makes.
         */
        fun transferSummary() =
            NavigationRoutes.openCheckout()
        
        /**
         * Opens the home page.
         */
        fun transferTitle() =
            NavigationRoutes.openHomePage()
        
        /**
         * Calls NavigationRoutes.settings with no arguments.
         */
        fun accountSettings() =
            NavigationRoutes.settings()

        /**
         * The box id is an Int and is forwarded with no range check.
         */
        fun boxById(
            initialBoxId: Int
        ) =
            NavigationRoutes.boxById(
                initialBoxId = initialBoxId,
            )
        
        /**
         * The init parameters are passed through as one object.
         */
        fun webModel(
            initParams: WebModelInitParams
        ) =
            NavigationRoutes.webModel(
                initParams = initParams,
            )
        
        /**
         * title and fileName default to null and showTabBar defaults to true, and all are always
         * forwarded. For example, webPage("u") sends null, null, true after the URL.
         */
        fun webPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) =
            NavigationRoutes.webPage(
                url = url,
                title = title,
                fileName = fileName,
                showTabBar = showTabBar,
            )
        
        /**
         * The origin and target are both required and are forwarded by name.
         */
        fun boxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ) =
            NavigationRoutes.boxWarning(
                requestOrigin = requestOrigin,
                requestTarget = requestTarget,
            )
    }
}

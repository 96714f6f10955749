/*
 * Builds androidx navigation targets (NavDirections) for dialog-style screens by forwarding each
 * call's arguments to the matching NavigationRoutes builder. No instance can be made because of
 * the private constructor, so every entry point is a function on the companion object. No state is
 * held or shared, so the functions can be called in any order and any number of times. Each
 * returned NavDirections describes a destination; nothing moves until a caller hands it to a
 * NavController. Many parameterless functions share a target such as the home page, help, terms or
 * profile route, and several product functions resolve to the same route.
 */
package pl.velvirix.ui.feature.default_data.dialogs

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
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductData

/**
 * Delegates every dialog destination to [NavigationRoutes].
 */
class DialogNavigator private constructor() {

    /**
     * Called as DialogNavigator.someDialog(...). Every function here is a pure pass-through that
     * adds only default values and, for productDialog and productShareDialog, wraps an id in a
     * ProductViewType. Each function makes its own NavigationRoutes call, so changing where one
     * function leads leaves the others with the same target unchanged.
     */
    companion object Factory {

        /**
         * Only searchInputTransitionData is optional and defaults to null. All four values are
         * passed by name, so reordering the parameters of NavigationRoutes.search would not mix
         * them up here.
         */
        fun searchDialog(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections {
            return NavigationRoutes.search(
                query = query,
                groupId = groupId,
                requestingFragment = requestingFragment,
                searchInputTransitionData = searchInputTransitionData
            )
        }

        /**
         * Only orderId is required. Leaving out the options and status sends null for both,
         * unchanged, to NavigationRoutes.dotpayPayment.
         */
        fun dotpayPaymentDialog(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections {
            return NavigationRoutes.dotpayPayment(
                orderId = orderId,
                dotpayPaymentOptions = dotpayPaymentOptions,
                dotpayPaymentStatus = dotpayPaymentStatus
            )
        }

        /**
         * showBiometricPrompt defaults to true, so a caller that must not show the prompt has to
         * pass false explicitly. redirectTo and loginTrigger have no defaults.
         */
        fun loginDialog(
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
         * Builds the NavigationRoutes.dotpayRequest route. For example, dotpayStatusDialog("A1")
         * sends orderId "A1", null status, null request type, fromPayByLink false and
         * tPayCancelled false.
         */
        fun dotpayStatusDialog(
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
         * With only a url, the route gets a null title, a null fileName and showTabBar true. The
         * url is not checked or changed here.
         */
        fun webViewDialog(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections {
            return NavigationRoutes.webPage(
                url = url,
                title = title,
                fileName = fileName,
                showTabBar = showTabBar
            )
        }

        /**
         * Defaults give a zero starting rating and both flags false. For example,
         * ratingDialog("p1") equals ratingDialog("p1", 0, false, false). Any Int is forwarded as
         * is, with no range check here.
         */
        fun ratingDialog(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.productEvaluation(
                productId = productId,
                defaultRating = defaultRating,
                withCode = withCode,
                fromMyComments = fromMyComments
            )
        }

        /**
         * listEventLocation defaults to null. That makes
         * productViewDialog(ProductViewType.Product(id)) build the same call that
         * productDialog(id) and productShareDialog(id) make.
         */
        fun productViewDialog(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections {
            return NavigationRoutes.product(
                viewType = viewType,
                listEventLocation = listEventLocation
            )
        }

        /**
         * commentId may be null but has no default, so every caller must state it, even if only as
         * null. isHotShot defaults to false.
         */
        fun commentDialog(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.comments(
                productId = productId,
                commentId = commentId,
                isHotShot = isHotShot
            )
        }

        /**
         * Takes no input and returns the home page route. defaultDialog, blankDialog,
         * cancelDialog, closeDialog, progressDialog, retryDialog and the other parameterless
         * functions that call openHomePage give the same target.
         */
        fun emptyDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * The arguments are passed by position with description first. Since both are Strings, a
         * caller that swaps name and description still compiles and shows them in the wrong
         * places.
         */
        fun nameDescriptionDialog(
            description: String,
            name: String,
        ): NavDirections {
            return NavigationRoutes.descriptionDialog(description, name)
        }

        /**
         * Forwards the starting filter route unchanged, so the filter screen opens at whichever
         * FilterRoutes value the caller picks.
         */
        fun filterDialog(
            initialRoute: FilterRoutes,
        ): NavDirections {
            return NavigationRoutes.filter(initialRoute)
        }

        fun sendRecommendationsDialog(
            data: SendEmailRecommendationsData,
        ): NavDirections {
            return NavigationRoutes.emailRecommendations(data)
        }

        fun defaultDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun blankDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun cancelDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Passes the list id through with no check for blank or unknown ids.
         */
        fun shoppingListDialog(
            shoppingListId: String,
        ): NavDirections {
            return NavigationRoutes.shoppingList(shoppingListId)
        }

        fun installmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.installmentDialog(initialRoute)
        }

        fun emptyFormDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * All three values are required. producerWarrantyLengthMonths reaches
         * NavigationRoutes.insurance unchanged, so zero or negative values are not rejected at
         * this layer.
         */
        fun insuranceDialog(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections {
            return NavigationRoutes.insurance(
                insuranceVariant = insuranceVariant,
                documentLink = documentLink,
                producerWarrantyLengthMonths = producerWarrantyLengthMonths
            )
        }

        fun shoppingListsRoutesDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ): NavDirections {
            return NavigationRoutes.shoppingListsDialog(initialRoute)
        }

        fun closeDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Returns the same openHelp route as helpDialog.
         */
        fun infoDialog(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * The Float price and the title are passed by position. The price is not rounded,
         * formatted or checked here, so any precision loss of Float carries through to the route.
         */
        fun orderTransferDialog(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections {
            return NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        }

        fun categoryDialog(
            categoryId: String,
        ): NavDirections {
            return NavigationRoutes.category(categoryId)
        }

        /**
         * Both Boolean flags are required with no defaults, so every caller has to decide
         * explicitly about logout on unaccepted consents and about account connection.
         */
        fun missingConsentsDialog(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections {
            return NavigationRoutes.missingConsents(
                consentsData = consentsData,
                logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
                accountConnected = accountConnected
            )
        }

        fun webDialog(
            initParams: WebModelInitParams,
        ): NavDirections {
            return NavigationRoutes.webModel(initParams)
        }

        fun progressDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun retryDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * This and the three functions below pick among NavigationRoutes.news overloads by
         * argument count and type. This one passes only the id.
         */
        fun newsDialog(
            newsId: String,
        ): NavDirections {
            return NavigationRoutes.news(newsId)
        }

        /**
         * Adds the NewsType to the id and uses the two-argument news overload.
         */
        fun newsTypeDialog(
            newsId: String,
            newsType: NewsType,
        ): NavDirections {
            return NavigationRoutes.news(newsId, newsType)
        }

        /**
         * Passes id, type and base url, all three by position.
         */
        fun newsUrlDialog(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections {
            return NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        }

        /**
         * Has no news id at all, so the route gets only the type and base url. It resolves to a
         * different two-argument overload than newsTypeDialog, chosen by parameter types.
         */
        fun newsBaseUrlDialog(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections {
            return NavigationRoutes.news(newsType, websiteBaseUrl)
        }

        /**
         * Returns the profile route, the same as profileDialog, not a rating screen.
         */
        fun rateDialog(): NavDirections {
            return NavigationRoutes.profile()
        }

        fun deleteDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun confirmDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * The Int box id is forwarded without a range check.
         */
        fun boxDialog(
            initialBoxId: Int,
        ): NavDirections {
            return NavigationRoutes.boxById(initialBoxId)
        }

        /**
         * Both Strings are passed by position, orderId before orderNumber. Swapping them at a call
         * site would still compile.
         */
        fun orderNumberDialog(
            orderId: String,
            orderNumber: String,
        ): NavDirections {
            return NavigationRoutes.order(orderId, orderNumber)
        }

        fun helpDialog(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun aboutDialog(): NavDirections {
            return NavigationRoutes.openAbout()
        }

        fun backDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * promotionCoupon is nullable with no default, so callers pass null explicitly when there
         * is no coupon.
         */
        fun couponDialog(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections {
            return NavigationRoutes.productCoupon(
                productId = productId,
                promotionCoupon = promotionCoupon
            )
        }

        /**
         * Sends the product data, the question data and a separate questionProductId, all by name.
         * The id is taken as given and not derived from productBasicData.
         */
        fun productQuestionDialog(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections {
            return NavigationRoutes.productQuestion(
                productBasicData = productBasicData,
                questionData = questionData,
                questionProductId = questionProductId,
                forHotShot = forHotShot
            )
        }

        fun additionalServicesDialog(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections {
            return NavigationRoutes.additionalServices(initialRoute)
        }

        fun askOrAnswerDialog(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections {
            return NavigationRoutes.askOrAnswer(
                viewType = viewType,
                productBasicData = productBasicData,
                questionProductId = questionProductId
            )
        }

        /**
         * initialRoute chooses which screen of the payment dialog opens first for the given order.
         */
        fun blikPaymentDialog(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections {
            return NavigationRoutes.blikPayment(
                orderId = orderId,
                initialRoute = initialRoute
            )
        }

        /**
         * The text and tooltip are forwarded as given. Empty strings are not replaced here.
         */
        fun availabilityDialog(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections {
            return NavigationRoutes.productAvailability(
                productId = productId,
                availabilityText = availabilityText,
                availabilityTooltip = availabilityTooltip
            )
        }

        fun reloadDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Wraps the id before delegating. For example, productDialog("42") calls
         * NavigationRoutes.product(ProductViewType.Product("42"), null), which leaves
         * listEventLocation empty.
         */
        fun productDialog(
            productId: String,
        ): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId), null)
        }

        fun boxWarningDialog(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections {
            return NavigationRoutes.boxWarning(
                requestOrigin = requestOrigin,
                requestTarget = requestTarget,
            )
        }

        /**
         * Builds the same openProductSpecs(productId) route as productSpecDialog and
         * productDetailDialog.
         */
        fun productInfoDialog(
            productId: String,
        ): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun categoriesDialog(
            screenContent: CategoriesScreenContent,
        ): NavDirections {
            return NavigationRoutes.categories(screenContent)
        }

        /**
         * The photo url is forwarded unchecked.
         */
        fun photoDialog(
            photoUrl: String,
        ): NavDirections {
            return NavigationRoutes.photo(photoUrl)
        }

        fun startDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Positional String arguments, productId before initialPhotoUrl. Reversing them compiles
         * but opens the wrong gallery state.
         */
        fun photoGalleryDialog(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections {
            return NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }

        fun okDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * ProductData and the requesting fragment marker are forwarded by name to the product
         * count route.
         */
        fun productCountDialog(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.productCount(
                productData = productData,
                requestingFragment = requestingFragment
            )
        }

        fun noticeDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Builds the productAvailableSoon route for the given id.
         */
        fun productAlertDialog(
            productId: String,
        ): NavDirections {
            return NavigationRoutes.productAvailableSoon(productId)
        }

        fun warningDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Builds the openProductReviews route for the given id.
         */
        fun productReviewDialog(
            productId: String,
        ): NavDirections {
            return NavigationRoutes.openProductReviews(productId)
        }

        fun pickerDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Builds exactly the same call as productDialog, ProductViewType.Product(productId) with a
         * null event location.
         */
        fun productShareDialog(
            productId: String,
        ): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId), null)
        }

        /**
         * Both the data type and the requesting fragment are required and passed by name to
         * NavigationRoutes.defaultData.
         */
        fun defaultDataDialog(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.defaultData(
                defaultDataType = defaultDataType,
                requestingFragment = requestingFragment
            )
        }

        fun closeAllDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Starts the default data flow at the given route through
         * NavigationRoutes.defaultDataRoute, rather than by type as defaultDataDialog does.
         */
        fun defaultDataRouteDialog(
            initialRoute: DefaultDataRoute,
        ): NavDirections {
            return NavigationRoutes.defaultDataRoute(initialRoute)
        }

        /**
         * The five values are passed by position, so their order must match
         * NavigationRoutes.productInBox. campaignId and experienceId are both String?, so swapping
         * them compiles without any warning.
         */
        fun productRolledDialog(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections {
            return NavigationRoutes.productInBox(
                productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId
            )
        }

        fun sortDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Same target as productInfoDialog.
         */
        fun productSpecDialog(
            productId: String,
        ): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun shareDialog(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun productDetailDialog(
            productId: String,
        ): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        /**
         * Passes the department id and requesting fragment by name to the department details
         * route.
         */
        fun departmentDetailsDialog(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.departmentDetails(
                departmentId = departmentId,
                requestingFragment = requestingFragment
            )
        }

        /**
         * Takes the nested ProductVariantsRoutes.ProductVariants.Data as the starting route data
         * and forwards it with the requester by position.
         */
        fun productVariantsDialog(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        }

        /**
         * The requester is the only input, so the list route carries no preselected department.
         */
        fun departmentListDialog(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections {
            return NavigationRoutes.departmentList(requestingFragment)
        }

        /**
         * Forwards the ProductsViewType unchanged to NavigationRoutes.products.
         */
        fun productsViewDialog(
            viewType: ProductsViewType,
        ): NavDirections {
            return NavigationRoutes.products(viewType)
        }

        /**
         * Both Strings are passed by position, name first, and shown as provided. The opening
         * hours are not parsed here.
         */
        fun departmentHoursDialog(
            departmentName: String,
            openingHours: String,
        ): NavDirections {
            return NavigationRoutes.departmentHours(departmentName, openingHours)
        }

        /**
         * Returns the openTerms route, the same as termsDialog.
         */
        fun rulesDialog(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        /**
         * Unlike dotpayPaymentDialog, the options here are required and non-null, and the target
         * decides the destination.
         */
        fun dotpayRequestDialog(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections {
            return NavigationRoutes.dotpayTarget(
                options = options,
                dotpayRequestTarget = dotpayRequestTarget,
            )
        }

        fun termsDialog(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        /**
         * Builds the openPrivacy route.
         */
        fun privacyDialog(): NavDirections {
            return NavigationRoutes.openPrivacy()
        }

        /**
         * All three arguments are required. allowRedirectionResult is passed as given with no
         * default.
         */
        fun loginBackDialog(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections {
            return NavigationRoutes.loginBack(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult
            )
        }

        /**
         * Builds NavigationRoutes.settings() with no arguments.
         */
        fun settingsDialog(): NavDirections {
            return NavigationRoutes.settings()
        }

        /**
         * Gives the same target as rateDialog.
         */
        fun profileDialog(): NavDirections {
            return NavigationRoutes.profile()
        }
    }
}

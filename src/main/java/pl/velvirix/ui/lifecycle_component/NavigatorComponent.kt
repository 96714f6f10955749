/*
 * Carries out navigation commands for the main activity. They arrive through handleAction, which
 * dispatches each command variant to a private helper. Most helpers move the activity's
 * navController or call its tab methods, and the rest start intents, dialogs or the camera
 * permission request. Dialog buttons and the global error path launch coroutines on a private
 * scope built from the given dispatcher, which defaults to the immediate main dispatcher. The two
 * annotated lifecycle methods run only when the component is added as an observer of a lifecycle:
 * onStop cancels running scope children and onDestroy disposes the permission launcher.
 */
package pl.velvirix.ui.lifecycle_component

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import com.gojuno.koptional.Optional
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.R.id
import pl.velvirix.R.string
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.Invoker
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.FileTypeChecker
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_navigation.DestinationNavigator
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.PermissionRequest
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.UiEvent
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.checkout.TPayRequestTarget
import pl.velvirix.lib_ui_common.error.UIError
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProduct
import pl.velvirix.lib_ui_common.util.DialogUtil
import pl.velvirix.networking.error.ErrorReporting
import pl.velvirix.ui.MainActivity
import pl.velvirix.ui.common.util.custom_tabs.CustomTabsLauncher
import pl.velvirix.ui.feature.tpay.TPayTabWrapperActivity
import pl.velvirix.ui.util.openAppDetailsSettings

/**
 * mainDispatcher is a plain constructor parameter, not a property, because it is read only once,
 * to build scope.
 */
class NavigatorComponent(
    private val activity: MainActivity,
    private val analytics: AnalyticsEvents,
    private val basketManager: BasketManager,
    private val comparatorRepository: ComparatorRepository,
    private val productsRepository: ProductsRepository,
    private val globalMessageDispatcher: UiEventBus,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    private val fileExtensionChecker: FileTypeChecker,
    private val safeCaller: Invoker
) : DestinationNavigator(), LifecycleObserver {

    /**
     * CoroutineScope() adds a Job when the context has none, so every launch below becomes a child
     * of that Job; cancelChildren in onStop relies on this.
     */
    private val scope: CoroutineScope = CoroutineScope(mainDispatcher)

    /**
     * Shared by the rationale check and the launcher, so both ask about the same permission.
     */
    private val cameraPermission = Manifest.permission.CAMERA

    // Builds and shows a new snackbar on every call
    private val cameraDeniedSnackbar: () -> Snackbar = {
        Snackbar.make(
            activity.findViewById(id.navHostContainer),
            activity.resources.getText(string.camera_permission_denied),
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            // The empty click handler still gives the indefinite snackbar a button, and Snackbar
            // dismisses itself when its action is clicked; without it the message would stay until
            // another snackbar replaces it.
            setAction(string.ok) { }
            // The color is read through the snackbar's own context, which exists only once make()
            // has returned.
            setActionTextColor(context.getColor(R.color.white))
            show()
        }
    }
    /**
     * Runs only after the permission is granted, and goes through navigateToAction, so a missing
     * scanner action is reported rather than thrown.
     */
    private val scannerAction: () -> Unit = { navigateToAction(NavigationRoutes.scanner()) }
    /**
     * Built with the component from the activity's result registry. A grant leads to scannerAction
     * and a denial shows a fresh snackbar; the launcher is released in onDestroy.
     */
    private val permissionLauncher = PermissionRequest(
        registry = activity.activityResultRegistry,
        permissions = arrayOf(cameraPermission),
        onPermissionsGranted = scannerAction,
        onPermissionsDenied = { cameraDeniedSnackbar() }
    )

    /**
     * Actions and Destinations apply their entries one by one in list order. With Actions [a, b],
     * where a is missing from the current destination, a is reported and b is then checked against
     * the unchanged destination. Some variants map to unrelated helpers: Logout does nothing,
     * CloseScreen starts the contact email, Refresh asks for the camera permission, ReloadPage
     * opens the store page and OpenUrl goes to showProductSearch.
     */
    override fun handleAction(command: NavigationCommand) {
        when (command) {
            is NavigationCommand.Action -> navigateToAction(command.action)
            is NavigationCommand.Actions -> command.actions.forEach { navigateToAction(it) }
            is NavigationCommand.BackPressed -> navigateBack()
            is NavigationCommand.BackTo -> navigateToDestination(command.destinationId)
            is NavigationCommand.PopToRoot -> navigateToStartDestination()
            is NavigationCommand.Destination -> openScreen(command.destination)
            is NavigationCommand.Destinations -> command.destinations.forEach { openScreen(it) }
            is NavigationCommand.DialPhoneNumber -> dialPhone(command.phoneNumber)
            is NavigationCommand.MailTo -> sendEmail(command.email, command.subject)
            is NavigationCommand.CloseScreen -> sendContactEmail()
            is NavigationCommand.Logout -> {}
            is NavigationCommand.OpenActionViewIntentWithUrl -> openExternalLink(command.url)
            is NavigationCommand.OpenChromeTabIfPossible -> openCustomTab(command.url)
            is NavigationCommand.OpenTPayTabWrapper -> with(command) {
                // Named arguments pass the command's fields through unchanged.
                openTPay(payByLink = payByLink, requestTarget = requestTarget, orderId = orderId)
            }
            is NavigationCommand.Refresh -> requestCameraPermission()
            is NavigationCommand.Search -> navigateToAction(NavigationRoutes.openSearch())
            is NavigationCommand.OpenTab -> when (command.navHost) {
                // Only these five hosts switch tabs; any other TabBarNavHost value is ignored.
                TabBarNavHost.Home,
                TabBarNavHost.Categories,
                TabBarNavHost.Center,
                TabBarNavHost.Checkout,
                TabBarNavHost.Profile -> selectTab(command.navHost)
                else -> {}
            }
            is NavigationCommand.OpenTabOnFragmentDestroyed -> showTabAfterFragment(command.navHost)
            is NavigationCommand.OpenTabAndNavigate -> pushTabAction(command.navHost, command.navDirections)
            is NavigationCommand.OpenTabAndNavigateMultiple -> pushTabActions(command.navHost, command.navDirectionsList)
            is NavigationCommand.OpenTabAndNavigateToDestination -> pushTabScreen(command.navHost, command.destination)
            is NavigationCommand.OpenTabAndNavigateToMultipleDestinations -> pushTabScreens(command.navHost, command.destinations)
            is NavigationCommand.OpenUrl -> showProductSearch(command.url)
            is NavigationCommand.OpenYouTubeVideo -> showYouTubeVideo(command.identifier, command.eventLocation)
            is NavigationCommand.ShowGlobalError -> showGlobalError(command.cause, command.message)
            is NavigationCommand.ShowLoginDialog -> redirect(command.redirectTo)
            is NavigationCommand.ShowPrompt -> showRateAppDialog()
            is NavigationCommand.ShowReplacePromotionCodeDialog -> {
                showReplacePromotionCodeDialog(command.newPromotionCode)
            }
            is NavigationCommand.ShowComparatorConflictDialog -> showComparatorConflictDialog(command.productIds)
            is NavigationCommand.ReloadPage -> openAppGallery()
            is NavigationCommand.BackToRootInTab -> showNavHost(command.navHost)
        }
    }

    override suspend fun resolveUrl(
        url: String,
        webViewFallback: Boolean
    ): ResponseResult<Optional<NavigationCommand>> {
        // Suspends until the activity has handled the URL; this component neither changes nor
        // inspects the result.
        return activity.handleWebUrl(url, webViewFallback)
    }

    /**
     * The three extra keys must match the ones the wrapper activity reads. The outcome comes back
     * through the activity's launcher, not through this component.
     */
    private fun openTPay(payByLink: String, requestTarget: TPayRequestTarget, orderId: String) {
        val intent = Intent(activity, TPayTabWrapperActivity::class.java).apply {
            putExtra("EXTRA_PAY_BY_LINK", payByLink)
            // This compiles only because TPayRequestTarget fits one of Intent's putExtra
            // overloads.
            putExtra("EXTRA_REQUEST_TARGET", requestTarget)
            putExtra("EXTRA_ORDER_ID", orderId)
        }
        activity.getTPayResultLauncher().launch(intent)
    }

    private fun showProductSearch(query: String) {
        // The query string is handed to the activity as is.
        activity.openUrl(query)
    }

    /**
     * Before navigating, this checks that the action exists for the current destination, because
     * NavController.navigate throws IllegalArgumentException for an unknown action. For example,
     * if the same action is sent twice quickly, the second check runs against the new destination,
     * fails, and is reported instead of crashing. A null current destination also ends in a
     * report.
     */
    private fun navigateToAction(action: NavDirections) {
        val navController = activity.navController
        val navigationAction = navController.currentDestination?.getAction(action.actionId)

        if (navigationAction != null) {
            navController.navigate(action)
        } else {
            ErrorReporting.report(NavigationActionNotFoundException(action, navController.currentDestination))
        }
    }

    private fun navigateBack() {
        // The Boolean result is ignored, so nothing happens when there is nothing to pop.
        activity.navController.popBackStack()
    }

    private fun navigateToDestination(destinationId: Int) {
        // inclusive = false keeps destinationId on top. If that id is not on the back stack,
        // nothing is popped.
        activity.navController.popBackStack(destinationId, false)
    }

    private fun navigateToStartDestination() {
        activity.navController.apply {
            // Pops everything above the graph's start destination and leaves the start itself in
            // place.
            popBackStack(graph.startDestinationId, false)
        }
    }

    private fun selectTab(navHost: TabBarNavHost) {
        activity.navigateToTab(navHost)
    }

    private fun pushTabAction(navHost: TabBarNavHost, navDirections: NavDirections) {
        // A single direction is wrapped in a one-element list, so one and many directions take the
        // same activity path.
        activity.navigate(navHost, listOf(navDirections))
    }

    private fun pushTabActions(navHost: TabBarNavHost, navDirectionsList: List<NavDirections>) {
        activity.navigate(navHost, navDirectionsList)
    }

    private fun pushTabScreen(navHost: TabBarNavHost, destination: NavigationRoute) {
        // Same wrapping as pushTabAction, but for routes.
        activity.navigateToDestinations(navHost, listOf(destination))
    }

    private fun pushTabScreens(navHost: TabBarNavHost, destinations: List<NavigationRoute>) {
        activity.navigateToDestinations(navHost, destinations)
    }

    // Switches the tab once the currently last child fragment is destroyed
    private fun showTabAfterFragment(navHostTab: TabBarNavHost) {
        // The children of the nav host fragment are the screens of the current graph.
        val fragmentManager = activity.getNavHostFragment().childFragmentManager
        // last() throws when the manager has no child fragments, so a displayed destination is
        // expected here.
        val fragmentToBeDestroyed = fragmentManager.fragments.last()

        // Passing false watches only direct children of this manager, which is where the tracked
        // fragment was taken from. The callback unregisters itself after the tab switch.
        fragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentDestroyed(fm, f)
                    // The check is by equality against the fragment captured above, so other child
                    // fragments being destroyed do not trigger the switch.
                    if (f == fragmentToBeDestroyed) {
                        // Unregistering before the tab switch keeps fragments destroyed during the
                        // switch from reaching this callback.
                        fm.unregisterFragmentLifecycleCallbacks(this)
                        activity.navigateToTab(navHostTab)
                    }
                }
            },
            false
        )
    }

    /**
     * A null type lets matching rely on the URI alone. setDataAndType is used because calling
     * setData or setType separately clears the other value.
     */
    private fun resolvePdfMimeType(link: String) = if (fileExtensionChecker.isPdfFile(link)) "application/pdf" else null

    /**
     * Example: a PDF link that resolves to a viewer in another package opens the chooser. A link
     * that resolves to this app, or to nothing, falls back to openUrlInBrowser, which has no PDF
     * type.
     */
    private fun openExternalLink(link: String) {
        val viewIntent = Intent(Intent.ACTION_VIEW).apply {
            val mimeType = resolvePdfMimeType(link)
            setDataAndType(Uri.parse(link), mimeType)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // resolveActivity returns null when no activity matches the intent.
        val activityComponent = viewIntent.resolveActivity(activity.packageManager)

        // Only hand the link over when it would not be handled by this app itself
        if (activityComponent != null && activityComponent.packageName != "pl.velvirix") {
            openChooser(viewIntent)
        } else {
            openUrlInBrowser(link)
        }
    }

    /**
     * setPackage limits the intent to one store app. If that app is absent, startActivity throws,
     * and the exception is only reported, so the user sees no feedback.
     */
    private fun openAppGallery() {
        val viewIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("appmarket://details?id=pl.velvirix")
            setPackage("com.huawei.appmarket")
        }
        try {
            activity.startActivity(viewIntent)
        } catch (exception: Exception) {
            ErrorReporting.report(exception)
        }
    }

    private fun openChooser(intent: Intent) {
        val chooser = Intent.createChooser(intent, activity.getString(string.label_select_applications))
        // The chooser is shown even when only one app can handle the intent.
        activity.startActivity(chooser)
    }

    private fun openCustomTab(url: String) {
        val customTabsBuilder = CustomTabsLauncher.buildCustomTabsIntent(activity)
        val uri = Uri.parse(url)
        // When a custom tab cannot be opened, the fallback opens the in-app web screen through
        // navigateToAction, so that path is also subject to the action check.
        CustomTabsLauncher.openUri(activity, customTabsBuilder, uri, object : CustomTabsLauncher.FallbackListener {
            override fun onFallback(uri: Uri) {
                navigateToAction(NavigationRoutes.webModel(WebModelInitParams.Url(uri.toString())))
            }
        })
    }

    /**
     * Unlike openExternalLink, no MIME type is set. For example, an http link whose default
     * handler is this app triggers a query of every matching activity, drops this app's own
     * entries, and starts the first remaining one by package. An empty list means nothing opens.
     */
    private fun openUrlInBrowser(link: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(link)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val activityComponent = intent.resolveActivity(activity.packageManager)

        if (activityComponent == null || activityComponent.packageName == "pl.velvirix") {
            val activities = activity.packageManager
                .queryIntentActivities(intent, 0)
                .filter { it.activityInfo.packageName != "pl.velvirix" }

            activities.firstOrNull()?.let { resolveInfo ->
                val filteredIntent = Intent(intent).apply {
                    // Intent(intent) copies the intent, so the original stays unpinned while the
                    // copy targets one package.
                    `package` = resolveInfo.activityInfo.packageName
                }

                activity.startActivity(filteredIntent)
            }
        } else {
            // Reached when the default handler belongs to another package.
            openChooser(intent)
        }
    }

    private fun requestCameraPermission() {
        // When a rationale should be shown, the dialog does not ask the system again: its positive
        // button opens the app details settings and its negative button shows the denied snackbar.
        // Otherwise the launcher makes the request.
        if (activity.shouldShowRequestPermissionRationale(cameraPermission)) {
            DialogUtil.showMessageDialog(
                messageId = string.permission_rationale_dialog_scanner_message,
                composeView = activity.getDialogComposeView(),
                onNegativeButtonClick = { cameraDeniedSnackbar() },
                onPositiveButtonClick = { activity.openAppDetailsSettings() }
            )
        } else {
            permissionLauncher.launch()
        }
    }

    private fun showNavHost(navHost: TabBarNavHost) {
        // Same call as selectTab; it is kept as a separate entry for BackToRootInTab.
        activity.navigateToTab(navHost)
    }

    private fun openScreen(destination: NavigationRoute) {
        // Uses the base class navigate with the activity's controller.
        navigate(destination, activity.navController)
    }

    private fun showYouTubeVideo(identifier: String, eventLocation: EventLocation) {
        // The app scheme and the web URL are built from the same identifier.
        val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$identifier"))
        val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=$identifier"))

        // Logged before any start attempt, so a play is logged even when only the toast is shown.
        analytics.logVideoPlay()
        // The app intent start is passed first and the web intent start second. The trailing
        // lambda shows the not-found toast.
        safeCaller.invokeWithFallback(
            arrayOf(
                { activity.startActivity(appIntent) },
                { activity.startActivity(webIntent) }
            )
        ) {
            Toast
                .makeText(activity, string.application_youtube_not_found, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun showComparatorConflictDialog(productIds: List<String>) {
        // The two buttons differ only in whether the comparator is cleared before adding.
        DialogUtil.showDialog(activity.getDialogComposeView()) {
            setTitleRes(string.comparator_products_in_comparator_dialog_title)
            setMessageRes(string.comparator_products_in_comparator_dialog_message)
            setNegativeButton(string.comparator_products_in_comparator_dialog_add) {
                // Keeps existing comparator entries. The product list is requested only after
                // addProducts succeeds, and analytics and navigation run only on success. A
                // failure is reported and the user stays on the current screen.
                scope.launch {
                    comparatorRepository.addProducts(productIds, true, true)
                        .map {
                            productsRepository.getProducts(productIds, true)
                        }
                        .fold(
                            onSuccess = { products ->
                                analytics.logTabContent(
                                    location = EventLocation.DeepLink,
                                    products = products.map { product ->
                                        product.toAnalyticsProduct(EventLocation.DeepLink)
                                    }
                                )
                                navigateToAction(NavigationRoutes.comparator())
                            },
                            onFailure = {
                                ErrorReporting.report(it)
                            }
                        )
                }
            }
            setNeutralButton(string.comparator_products_in_comparator_dialog_replace) {
                // clear() runs on the click, before the coroutine starts, so the added products go
                // into an emptied comparator.
                comparatorRepository.clear()
                scope.launch {
                    comparatorRepository.addProducts(productIds, true, true)
                        .map {
                            productsRepository.getProducts(productIds, true)
                        }
                        .fold(
                            onSuccess = { products ->
                                analytics.logTabContent(
                                    location = EventLocation.DeepLink,
                                    products = products.map { product ->
                                        product.toAnalyticsProduct(EventLocation.DeepLink)
                                    }
                                )
                                navigateToAction(NavigationRoutes.comparator())
                            },
                            onFailure = {
                                ErrorReporting.report(it)
                            }
                        )
                }
            }
        }
    }

    private fun showGlobalError(throwable: Throwable?, message: DeferrableString?) {
        // Because the event is sent inside the scope, onStop cancels it together with the other
        // scope work.
        scope.launch {
            globalMessageDispatcher.sendEvent(UiEvent.BackgroundError(UIError(message, throwable)))
        }
    }

    private fun redirect(redirectTo: RedirectTo) {
        activity.showLoginRequiredDialog(redirectTo)
    }

    private fun sendContactEmail() {
        // Both the address and the subject come from string resources.
        sendEmail(activity.getString(string.contact_email), activity.getString(string.email_subject))
    }

    private fun sendEmail(address: String, subject: String?) {
        // The mailto URI is built with Uri.fromParts, so the address is encoded as the
        // scheme-specific part. ACTION_SENDTO with mailto limits the handlers to email apps.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null))
        // The subject extra is added only when a subject is given.
        subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
        activity.startActivity(Intent.createChooser(intent, activity.getString(string.label_email_data)))
    }

    private fun showRateAppDialog() {
        // This analytics call is made each time the dialog is shown, before any button is chosen.
        analytics.logUtmReset()
        DialogUtil.showDialog(activity.getDialogComposeView()) {
            setTitleRes(string.label_rate_app)
            setMessageRes(string.label_do_you_like_app)
            // This button has no handler and only closes the dialog.
            setPositiveButton(string.label_rate_later)
            setNegativeButton(string.label_fix_needed) { sendContactEmail() }
            setNeutralButton(string.label_very) { openAppGallery() }
        }
    }

    private fun dialPhone(number: String) {
        val phoneIntent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$number")
        }
        // The check avoids ActivityNotFoundException on devices with no dialer and shows a toast
        // instead.
        if (phoneIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(phoneIntent)
        } else {
            Toast.makeText(activity, string.label_warning_telephone, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showReplacePromotionCodeDialog(newCode: String) {
        DialogUtil.showDialog(activity.getDialogComposeView()) {
            setTitleRes(string.dialog_replace_promotion_code_title)
            setMessageRes(string.dialog_replace_promotion_code_message)
            // Keeps the current code by simply closing the dialog.
            setPositiveButton(string.dialog_replace_promotion_code_leave)
            setNeutralButton(string.dialog_replace_promotion_code_change) {
                scope.launch {
                    // Switches to the checkout tab only after the basket accepts the new code; a
                    // failure is only reported.
                    basketManager.setPromotionCode(newCode).fold(
                        onSuccess = { selectTab(TabBarNavHost.Checkout) },
                        onFailure = { ErrorReporting.report(it) }
                    )
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Runs once, when the observed lifecycle reaches ON_DESTROY.
        permissionLauncher.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Cancels the scope's child jobs, which stops dialog-triggered work still in flight (comparator
        // updates, promotion code changes, global error events) once the activity stops. The scope
        // itself stays usable after a restart.
        scope.coroutineContext.cancelChildren()
    }

    /**
     * Carries the missing action and the current destination into error reports.
     */
    private class NavigationActionNotFoundException(
        private val action: NavDirections,
        private val currentDestination: NavDestination?
    ) : Exception() {
        /**
         * The message is built on each read from both values' string forms; the destination may
         * print as null.
         */
        override val message: String
            get() = "Navigation action: $action not found for currentDestination $currentDestination"
    }
}

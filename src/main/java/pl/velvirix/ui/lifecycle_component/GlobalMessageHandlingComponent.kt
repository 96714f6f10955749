/*
 * Turns app-wide UI events from the shared event bus into dialogs, navigation commands, a snackbar
 * or an in-app review request for the main activity. Collection starts in a coroutine on each
 * ON_START and is cancelled on ON_STOP, so events are handled here only while the activity is
 * started. Events are processed one at a time in arrival order, because each branch runs inside
 * the suspending collect block before the next event is taken. Dialogs are built through
 * DialogUtil on the activity's dialog view, and most of them record that they are showing in a
 * shared flag that their dismiss callback resets.
 */
package pl.velvirix.ui.lifecycle_component

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.InAppReviewLauncher
import featureconfig.FeatureConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.feature.start.StartRoutes
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_navigation.DestinationNavigator
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_ui_common.UiEvent
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.resolveUiErrorMessage
import pl.velvirix.lib_ui_common.util.DialogUtil
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.MainActivity

class GlobalMessageHandlingComponent(
    private val activity: MainActivity,
    private val navigator: DestinationNavigator,
    private val globalMessageDispatcher: UiEventBus,
    private val sessionManager: SessionManager,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val errorReporter: ErrorHandler,
    private val contentRepository: ContentRepository,
    private val remoteConfigManager: FeatureConfig
) : LifecycleObserver {
    /**
     * The scope runs on mainDispatcher, which defaults to Dispatchers.Main.immediate, so dialog
     * and navigation calls happen on the main thread. CoroutineScope adds its own Job, which
     * onStop uses as the parent whose children it cancels.
     */
    private val coroutineScope = CoroutineScope(mainDispatcher)

    /**
     * Created only on the first in-app review request.
     */
    private val bridge by lazy { InAppReviewLauncher() }
    /**
     * Built from the application context on first use, and only the notifications prompt branch
     * uses it.
     */
    private val notificationManager by lazy { NotificationManagerCompat.from(activity.applicationContext) }

    // true while one of the dialogs below is showing
    private var dialogShown = false

    /**
     * Offers a log-in button that opens the Profile tab. Tapping outside or pressing back also
     * dismisses the dialog, and either way the dismiss callback clears dialogShown.
     */
    private fun showSessionExpiredDialog() {
        DialogUtil.showDialog(activity.getDialogComposeView()) {
            setMessageRes(R.string.session_expired_message)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setNeutralButton(R.string.ok)
            setNegativeButton(R.string.button_log_in) {
                navigator.handleAction(NavigationCommand.OpenTab(TabBarNavHost.Profile))
            }
            setOnDismiss {
                dialogShown = false
            }
        }
        // Set after showDialog returns, so the flag becomes true once the dialog is requested, and
        // the dismiss callback sets it back to false.
        dialogShown = true
    }

    /**
     * Both buttons end with finishAffinity, which closes this activity and those below it in the
     * task. The update button first issues a ReloadPage navigation command.
     */
    private fun showUnsupportedVersionDialog() {
        DialogUtil.showDialog(activity.getDialogComposeView()) {
            setTitleRes(R.string.unsupported_version_title)
            setMessageRes(R.string.unsupported_version_message)
            setNegativeButton(R.string.label_exit) {
                activity.finishAffinity()
            }
            setNeutralButton(R.string.update_app) {
                navigator.handleAction(NavigationCommand.ReloadPage)
                activity.finishAffinity()
            }
            setOnDismiss {
                dialogShown = false
            }
        }
        dialogShown = true
    }

    /**
     * The retry button appears only when the error carries a retryAction. The action runs in the
     * given scope, which onStart passes as the collecting coroutine's scope, so a retry still
     * running is cancelled with it on ON_STOP.
     */
    private fun showErrorDialog(
        backgroundError: UiEvent.BackgroundError,
        coroutineScope: CoroutineScope
    ) {
        DialogUtil.showDialog(activity.getDialogComposeView()) {
            setTitleRes(R.string.error_occurred)
            setMessage(resolveUiErrorMessage(activity, backgroundError.error))
            setNeutralButton(R.string.ok)
            backgroundError.error.retryAction?.let { retryAction ->
                setNegativeButton(R.string.label_retry) {
                    // Runs as a new coroutine so the click callback returns at once.
                    coroutineScope.launch {
                        retryAction.invoke()
                    }
                }
            }
        }
    }

    /**
     * Uses the same message as the regular logout dialog but a different title.
     */
    private fun showForcedLogoutDialog() {
        DialogUtil.showDialog(activity.getDialogComposeView()) {
            setTitleRes(R.string.label_forced_logout_success_title)
            setMessageRes(R.string.label_logout_success_message)
            setNeutralButton(R.string.ok)
            setOnDismiss {
                dialogShown = false
            }
        }
        dialogShown = true
    }

    private fun showLogoutSuccessDialog() {
        DialogUtil.showDialog(activity.getDialogComposeView()) {
            setTitleRes(R.string.label_logout_success_title)
            setMessageRes(R.string.label_logout_success_message)
            setNeutralButton(R.string.ok)
            setOnDismiss {
                dialogShown = false
            }
            setTag("dialog")
        }
        dialogShown = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Each ON_START launches a fresh collector. onStop cancels it, so events emitted while the
        // activity is stopped are not handled by this component.
        coroutineScope.launch {
            globalMessageDispatcher.events.collect {
                if (it is UiEvent.SessionExpired) {
                    // The session refresh is awaited before the dialog is shown, so later events
                    // wait for it. A failure goes to errorReporter, and if reporting itself
                    // throws, that second exception is reported instead of escaping and ending the
                    // collector.
                    when (val result = sessionManager.refreshSession()) {
                        is ResponseResult.Failure -> try {
                            errorReporter.handleError(result.exception)
                        } catch (e: Exception) {
                            errorReporter.handleError(e)
                        }
                        is ResponseResult.Success -> Unit
                    }.exhaustive
                    // Shown whatever the refresh outcome, including success.
                    showSessionExpiredDialog()
                } else {
                    when (it) {
                        is UiEvent.UnsupportedVersion -> {
                            showUnsupportedVersionDialog()
                        }
                        is UiEvent.BackgroundError -> {
                            // this is the launch block's scope, a child of coroutineScope, so
                            // retries share the collector's lifetime.
                            showErrorDialog(it, coroutineScope = this)
                        }
                        is UiEvent.LogoutSuccessful -> {
                            showLogoutSuccessDialog()
                        }
                        is UiEvent.ForcedLogoutSuccessful -> {
                            showForcedLogoutDialog()
                        }
                        is UiEvent.DeleteAccountSuccessful -> {
                            navigator.handleAction(
                                NavigationCommand.OpenTabAndNavigate(
                                    TabBarNavHost.Home,
                                    NavigationRoutes.accountDeleted()
                                )
                            )
                        }
                        is UiEvent.RegistrationSuccessful -> {
                            // Takes only the first account value, and a failure skips the snackbar
                            // without reporting. A missing account, identity or email falls back
                            // to an empty string, and exceptions while showing the snackbar are
                            // swallowed.
                            when (val result = sessionManager.observeAccount().firstAsResult()) {
                                is ResponseResult.Failure -> Unit
                                is ResponseResult.Success -> try {
                                    val email = result.value?.identity?.email.orEmpty()
                                    activity.showRegisteredSnackbar(
                                        isVerificationRequired = it.emailContactConsentAccepted,
                                        email = email,
                                    )
                                } catch (e: Exception) {
                                    // failures while showing the confirmation are ignored
                                }
                            }.exhaustive
                        }
                        is UiEvent.RequestInAppReview -> {
                            // Suspends the collector itself, so a delay of 3000 ms holds back
                            // every later event for at least that long. An ON_STOP during the wait
                            // cancels the review request.
                            delay(it.delay)
                            bridge.requestInAppReview(activity)
                        }
                        is UiEvent.StartDrawerRouterHost -> {
                            // Both drawer events only translate their payload into navigation
                            // arguments and hand them to the navigator.
                            navigator.handleAction(StartRoutes.openStartDrawer(it.initialRoute).toNavArgs())
                        }
                        is UiEvent.BoxNotificationsDrawerRouterHost -> {
                            navigator.handleAction(NavigationRoutes.boxNotificationsDrawer(it.type).toNavArgs())
                        }
                        UiEvent.ShowEnableNotificationsFragment -> {
                            // Both conditions must hold: the remote flag must be on and the
                            // repository's prompt flag must be true. The prompt flag is cleared
                            // before the notification check, so even when notifications are
                            // already enabled the prompt is not considered again until the flag is
                            // set true again.
                            if (remoteConfigManager.isFlagEnabled("show_onboarding") && contentRepository.isContentPromptShown) {
                                contentRepository.setContentPromptShown(false)
                                // show the prompt only if notifications are not enabled yet
                                if (!notificationManager.areNotificationsEnabled()) {
                                    navigator.handleAction(NavigationRoutes.enableNotifications().toNavArgs())
                                }
                            }
                        }
                        UiEvent.ShowAccountConnectedDialog -> {
                            navigator.handleAction(NavigationRoute.AccountConnected.toDestinationArgs())
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Cancels only the children, leaving the scope's Job active so the next onStart can launch
        // into the same scope. Cancelling the scope itself would make every later launch start
        // already cancelled.
        coroutineScope.coroutineContext.cancelChildren()
    }
}

/*
 * Takes the first account result from the session manager's account flow and, on success, resets
 * the Home tab to its root before sending any events. It then sends a registration event carrying
 * whether the email_contact consent is selected. After that it sends either the account-connected
 * dialog or the enable-notifications event, depending on the session's login state. A failure
 * result only reads its error.
 */
package pl.velvirix.ui.navigation

import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_ui_common.UiEvent
import pl.velvirix.manager.SessionManager
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

private object ConsentSyncOnStart {

    suspend operator fun invoke(manager: NavigationTabManager, session: SessionManager.SessionState) {
        val result = manager.sessionManager.accountFlow().firstAsResult()
        try {
            when (result) {
                is ResponseResult.Failure -> {
                    result.error
                }
                is ResponseResult.Success -> with(manager) {
                    val response = result.data
                    navigateBackToRoot(TabBarNavHost.Home.instance)
                    globalMessageDispatcher.sendEvent(
                        UiEvent.RegistrationSuccessful(
                            response.a()?.consents?.firstOrNull {
                                // If the account, its consents or an email_contact entry is
                                // absent, the chain is null before booleanOrFalse is applied.
                                it.codeValue == "email_contact"
                            }?.isSelected.booleanOrFalse
                        )
                    )

                    if (session.isLoggedIn()) {
                        globalMessageDispatcher.sendEvent(UiEvent.ShowAccountConnectedDialog)
                    } else {
                        globalMessageDispatcher.sendEvent(UiEvent.ShowEnableNotificationsFragment)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Cancellation is rethrown so the calling coroutine still stops; any other exception
            // is only logged.
            if (e is CancellationException) throw e
            Log.e("ConsentSyncOnStart", "Consent sync on start failed", e)
        }.exhaustive
    }
}

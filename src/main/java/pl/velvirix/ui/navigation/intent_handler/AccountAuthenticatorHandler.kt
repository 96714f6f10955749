package pl.velvirix.ui.navigation.intent_handler

import android.content.Intent
import intentresult.LastOrderResponseFactory
import intentresult.LastOrderResponseNone
import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.login.LoginTrigger

class AccountAuthenticatorHandler : IntentHandler {

    override suspend fun handle(intent: Intent) =
        if (intent.hasExtra("accountAuthenticatorResponse")) {
            // The extra is AccountManager's authenticator response key. Login opens with no
            // redirect and no trigger.
            LastOrderResponseFactory.create(
                NavigationCommand.Action(
                    NavigationRoutes.factory.login(
                        redirectTo = RedirectTo.None,
                        loginTrigger = LoginTrigger.None,
                    )
                )
            ).toSuccess()
        } else {
            // Intents without that extra produce no navigation.
            LastOrderResponseNone.toSuccess()
        }
}

/*
 * Turns an intent carrying an "accountAuthenticatorResponse" extra into a successful login command
 * with no redirect and no login trigger. Any other intent gives a successful None, so the absence
 * of the extra is not treated as an error.
 */
package pl.velvirix.ui.navigation.intent_handler

import android.content.Intent
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.login.LoginTrigger

class AccountAuthenticatorHandler : IntentHandler {

    override suspend fun handle(intent: Intent): ResponseResult<Optional<NavigationCommand>> =
        if (intent.hasExtra("accountAuthenticatorResponse")) {
            Some(
                NavigationCommand.Action(
                    NavigationRoutes.login(
                        redirectTo = RedirectTo.None,
                        loginTrigger = LoginTrigger.None,
                    )
                )
            ).toSuccess()
        } else {
            None.toSuccess()
        }
}

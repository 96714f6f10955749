package pl.velvirix.feature.start

import pl.velvirix.lib_ui_common.login.LoginResult
import pl.velvirix.lib_ui_common.login.LoginTrigger

internal class LogInAction(private val result: LoginResult, private val model: StartViewModel) {
    suspend operator fun invoke() {
        // Only logins triggered by onboarding refresh the screen; other triggers do nothing.
        if (result.loginTrigger == LoginTrigger.Onboarding) {
            model.onRefreshRequested()
        }
    }
}

package pl.velvirix.ui.feature.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvirix.R
import pl.velvirix.feature.register.RegisterFragmentArgs
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.register.OnLoginBackTo

public class LoginFragmentDirections private constructor() {
  private data class ActionLoginToRegister(
    public val onLoginBackTo: OnLoginBackTo,
    public val loginTrigger: LoginTrigger,
    public val allowRedirectionResult: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.openRegister

    public override val arguments: Bundle
      get() = RegisterFragmentArgs(onLoginBackTo, loginTrigger, allowRedirectionResult).toBundle()
  }

  public companion object {
    public fun actionLoginToRegister(
      onLoginBackTo: OnLoginBackTo,
      loginTrigger: LoginTrigger,
      allowRedirectionResult: Boolean
    ): NavDirections = ActionLoginToRegister(onLoginBackTo, loginTrigger, allowRedirectionResult)

    public fun actionLoginToForgotPassword(): NavDirections =
      ActionOnlyNavDirections(R.id.openRemindPassword)
  }
}

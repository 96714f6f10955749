/*
 * Acts on the result of a Google sign-in by checking the returned ID token and then routing the
 * user by account status. A successful result is verified through the view model's token
 * repository. Active accounts authenticate with the email and ID token, unregistered accounts go
 * to the fill-account-data screen, and blocked or unknown statuses report an error and show a
 * snackbar. A failed sign-in result is passed on to a single failure step at the end, which
 * reports it and shows it to the user.
 */
package pl.velvirix.ui.feature.login

import androidx.credentials.exceptions.GetCredentialCancellationException
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.google_sign_in.SignInWithGoogleData
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_service.model.UserStatus
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.register.OnLoginBackTo
import pl.velvirix.ui.feature.login.fill_account_data.FillAccountDataArguments

class GoogleSignInResultHandler(
    private val result: ResponseResult<SignInWithGoogleData>,
    private val viewModel: LoginViewModel,
    private val destinationId: Int?,
    private val sourceFragmentId: Int
) {
    suspend operator fun invoke() {
        // Both branches produce a result, so a sign-in failure and a verification result are both
        // handled by the one onFailure chain below.
        val verifyResult =
            when (result) {
                is ResponseResult.Success -> {
                    with(viewModel.tokenRepository) {
                        verifyUser(result.value.idToken)
                            .onSuccess {
                                // Every status is handled here, but only the Blocked and Unknown
                                // cases set errorState directly.
                                when (it.userStatus) {
                                    UserStatus.Active -> viewModel.authenticateWithSubjectToken(result.value.email, result.value.idToken)
                                    UserStatus.NotRegistered ->
                                        with(it.tokenUserData!!) {
                                            viewModel.navigate(
                                                LoginRoutes.openFillAccountData(
                                                    FillAccountDataArguments(
                                                        surname = surname,
                                                        name = name,
                                                        email = email,
                                                        idToken = result.value.idToken,
                                                        onLoginBackTo =
                                                            destinationId?.let {
                                                                OnLoginBackTo.DestinationId(it)
                                                            } ?: OnLoginBackTo.Default,
                                                        allowRedirectionResult =
                                                            !(sourceFragmentId == R.id.loginFragment || sourceFragmentId == R.id.profileFragment),
                                                        loginTrigger = viewModel.loginTrigger
                                                    )
                                                ).toNavArgs()
                                            )
                                        }
                                    UserStatus.Blocked -> {
                                        // The exception is built only so the error reporter
                                        // receives a description of the blocked account, and the
                                        // user sees the account_blocked text.
                                        val error = IllegalStateException("google sign in - blocked account")
                                        viewModel.errorReporter.handleError(error)
                                        viewModel.errorState.update { R.string.account_blocked.snackbarFromResource() }
                                    }
                                    UserStatus.Unknown -> {
                                        // The Unknown status is reported the same way as Blocked,
                                        // but the user sees the generic unknown_error text.
                                        val error = IllegalStateException("google sign in - unknown user status")
                                        viewModel.errorReporter.handleError(error)
                                        viewModel.errorState.update { R.string.unknown_error.snackbarFromResource() }
                                    }
                                }
                            }
                    }
                }
                is ResponseResult.Failure -> ResponseResult.Failure(result.exception)
            }

        verifyResult
            .onSuccess { }
            .onFailure {
                // When the credential request is cancelled, nothing is reported and no snackbar
                // appears. Every other throwable is both reported and shown.
                if (it !is GetCredentialCancellationException) {
                    viewModel.errorReporter.handleError(it)
                    viewModel.errorState.update { _ -> it.snackbarFromThrowable() }
                }
            }.exhaustive
    }
}

/*
 * Implements GoogleSignInRepository around an injected CredentialManager and a private isSignedIn
 * flag. signIn builds a SignInWithGoogleData and wraps it with toSuccess, and isSignedIn returns
 * the flag.
 */
package pl.velvirix.google_sign_in

import android.content.Context
import androidx.credentials.CredentialManager
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.toSuccess

class GoogleSignInRepositoryImpl(
    private val credentialManager: CredentialManager
) : GoogleSignInRepository {

    private var isSignedIn: Boolean = false

    override suspend fun signIn(context: Context): ResponseResult<SignInWithGoogleData> =
         SignInWithGoogleData(
             email = "",
             idToken = "").toSuccess()

    override fun isSignedIn(): Boolean = isSignedIn
}

/*
 * Contract for Google sign-in: a suspending signIn that returns a ResponseResult, and a
 * synchronous isSignedIn check.
 */
package pl.velvirix.google_sign_in

import android.content.Context
import pl.velvirix.lib_common.util.ResponseResult

interface GoogleSignInRepository {

    suspend fun signIn(context: Context): ResponseResult<SignInWithGoogleData>

    fun isSignedIn(): Boolean
}

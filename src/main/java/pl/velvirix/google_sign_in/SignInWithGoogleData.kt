/*
 * Immutable pair of an email and an ID token, which GoogleSignInRepository.signIn returns inside a
 * ResponseResult.
 */
package pl.velvirix.google_sign_in

data class SignInWithGoogleData(
    val email: String,
    val idToken: String
)

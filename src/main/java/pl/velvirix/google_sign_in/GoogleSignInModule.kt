/*
 * Koin module that registers a single GoogleSignInRepositoryImpl, built with a CredentialManager
 * created from the Context that Koin resolves.
 */
package pl.velvirix.google_sign_in

import android.content.Context
import androidx.credentials.CredentialManager
import org.koin.dsl.module

val googleSignInModule = module {
    single<GoogleSignInRepository> {
        GoogleSignInRepositoryImpl(
            credentialManager = CredentialManager.create(get<Context>())
        )
    }
}

/*
 * Holds one constant naming the encrypted shared preferences binding.
 */
package pl.velvirix.di

internal object StorageQualifiers {
    const val encryptedSharedPreferencesName: String = "encryptedSharedPreferences";
}

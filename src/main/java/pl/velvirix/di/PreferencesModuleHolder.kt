/*
 * Registers the app's key-value preference storage with Koin, so that each preference interface
 * resolves to one shared store. Two SharedPreferences singletons come first: a plain file and an
 * encrypted file, the latter under the qualifier "encryptedSharedPreferences". Each store
 * definition after them is built from whatever its constructor needs, resolved by get(). Only the
 * checkout store asks for the encrypted file by name. Koin creates each single lazily on first
 * resolution and then reuses that instance for every later request.
 */
package pl.velvirix.di

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import parameters.GlobalParametersDataStore
import pl.velvirix.lib_common.preferences.AppConfig
import pl.velvirix.lib_common.preferences.AppSettings
import pl.velvirix.lib_common.preferences.DualStringStore
import pl.velvirix.lib_common.preferences.FlagStore
import pl.velvirix.lib_common.preferences.ItemGroupPreferences
import pl.velvirix.lib_common.preferences.ItemListPreferences
import pl.velvirix.lib_common.preferences.CheckoutPreferencesDataStore
import pl.velvirix.lib_common.preferences.ComparatorPreferencesStore
import pl.velvirix.lib_common.preferences.BoxNotificationsPreferencesDataStore
import pl.velvirix.lib_common.preferences.SessionStore
import pl.velvirix.lib_common.preferences.ShoppingListsSettings
import pl.velvirix.lib_common.preferences.StringListHolder
import pl.velvirix.lib_common.preferences.StringListPreferences
import pl.velvirix.lib_common.preferences.StringListStore
import pl.velvirix.lib_common.preferences.StringStore
import pl.velvirix.lib_common.preferences.SwitchPreferences
import pl.velvirix.lib_common.preferences.ThemeSettings
import pl.velvirix.lib_common.preferences.TimestampStore
import pl.velvirix.lib_common.preferences.ToggleGroupPreferences
import pl.velvirix.lib_common.preferences.ToggleStore
import pl.velvirix.lib_persistence.datastore.GlobalParametersDataStoreImpl
import pl.velvirix.lib_persistence.preferences.AskForDeniedPermissionPreferences
import pl.velvirix.lib_persistence.preferences.BasketStore
import pl.velvirix.lib_persistence.preferences.BoxNotificationsPreferences
import pl.velvirix.lib_persistence.preferences.BoxSoundSettingsStore
import pl.velvirix.lib_persistence.preferences.CommentedIdsStore
import pl.velvirix.lib_persistence.preferences.ComparatorStore
import pl.velvirix.lib_persistence.preferences.CookiesPreferences
import pl.velvirix.lib_persistence.preferences.LastUpdateQuestionDatePreferences
import pl.velvirix.lib_persistence.preferences.LastWatchedProductsPreferences
import pl.velvirix.lib_persistence.preferences.NotificationPreferences
import pl.velvirix.lib_persistence.preferences.OnboardingStore
import pl.velvirix.lib_persistence.preferences.ProductsWithAnalyticEventLocationPreferences
import pl.velvirix.lib_persistence.preferences.SalesforcePreferences
import pl.velvirix.lib_persistence.preferences.SearchHistoryPreferences
import pl.velvirix.lib_persistence.preferences.ShoppingListsPreferences
import pl.velvirix.lib_persistence.preferences.ThemeSettingsStore
import pl.velvirix.lib_persistence.preferences.TrustedAdvisorStore
import pl.velvirix.lib_persistence.preferences.UnloggedUserRolledItemsStore
import pl.velvirix.lib_persistence.preferences.UserAccountStore
import pl.velvirix.lib_persistence.preferences.UserTrackingIdPreferences
import pl.velvirix.lib_persistence.preferences.EvdaLiaStore

object PreferencesModuleHolder {

    /**
     * Lets Java callers read the module as a static getter instead of through the object's
     * INSTANCE.
     */
    @JvmStatic
    val module: Module = org.koin.dsl.module {
        // This unqualified definition is what a plain get() of SharedPreferences returns. The
        // named encrypted definition below does not match unqualified lookups.
        single {
            // Context has to be resolvable from the running Koin application, or resolution fails
            // here.
            val context: Context = get()
            // The name packageName + "_preferences" is the file that PreferenceManager's default
            // preferences use, so both paths read and write the same data.
            context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        }
        single(named("encryptedSharedPreferences")) {
            val context: Context = get()
            // Keys on the default alias are kept in the Android Keystore, and building with the
            // same alias again reuses the existing key. Stored data therefore stays readable
            // across launches.
            val masterKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            // AES256_SIV encrypts preference names deterministically, so the same key always maps
            // to the same stored entry and lookups still work. Values use randomized AES256_GCM.
            // Key or file setup errors are not caught here, so they surface on the first
            // resolution of this definition.
            EncryptedSharedPreferences.create(
                context,
                "${context.packageName}_encrypted_preferences",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }

        single<StringListStore> { LastWatchedProductsPreferences(get()) }
        single<ComparatorPreferencesStore> { ComparatorStore(get()) }
        single<AppSettings> { NotificationPreferences(get()) }
        // The qualifier is required here: a plain get() would hand the basket store the
        // unencrypted file.
        single<CheckoutPreferencesDataStore> {
            val preferences: SharedPreferences = get(named("encryptedSharedPreferences"))
            BasketStore(preferences)
        }
        single<AppConfig> { UserAccountStore(get()) }
        // This has no interface type, so it resolves only by the concrete CookiesPreferences
        // class.
        single { CookiesPreferences(get()) }
        single<DualStringStore> { SalesforcePreferences(get()) }
        single<StringListHolder> { SearchHistoryPreferences(get()) }
        single<ShoppingListsSettings> { ShoppingListsPreferences(get()) }
        single<StringListPreferences> { CommentedIdsStore(get()) }
        single<ThemeSettings> { ThemeSettingsStore(get()) }
        single<ItemGroupPreferences> { UnloggedUserRolledItemsStore(get()) }
        single<BoxNotificationsPreferencesDataStore> { BoxNotificationsPreferences(get()) }
        single<ToggleStore> { BoxSoundSettingsStore(get()) }
        single<TimestampStore> { LastUpdateQuestionDatePreferences(get()) }
        // Koin keeps one definition per type, so each interface in this module maps to exactly one
        // implementation.
        single<GlobalParametersDataStore> { GlobalParametersDataStoreImpl(get()) }
        single<SwitchPreferences> { AskForDeniedPermissionPreferences(get()) }
        single<SessionStore> { EvdaLiaStore(get()) }
        single<ItemListPreferences> { ProductsWithAnalyticEventLocationPreferences(get()) }
        single<StringStore> { UserTrackingIdPreferences(get()) }
        single<ToggleGroupPreferences> { OnboardingStore(get()) }
        single<FlagStore> { TrustedAdvisorStore(get()) }
    }
}

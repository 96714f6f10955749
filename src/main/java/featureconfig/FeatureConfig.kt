/*
 * Declares a contract for reading boolean flags and string values by key, and for fetching remote
 * config in a suspending call. That call reports its outcome in a ResponseResult. Single settings
 * can also be watched as Flows.
 */
package featureconfig

import kotlinx.coroutines.flow.Flow
import pl.velvirix.lib_common.util.ResponseResult

interface FeatureConfig {
  fun isFlagEnabled(key: String): Boolean

  fun getConfigValue(key: String): String

  /**
   * Suspends, so it must be called from a coroutine; the Unit payload means callers learn only the
   * outcome.
   */
  suspend fun fetchRemoteConfig(): ResponseResult<Unit>

  fun observeShowLastWatched(): Flow<Boolean>
  fun observeChatAvailable(): Flow<Boolean>
  fun observeShowChosenForYou(): Flow<Boolean>
  fun observeShowOnboarding(): Flow<Boolean>
  fun observeNeonetVisible(): Flow<Boolean>
  fun observeChatPickerAvailable(): Flow<Boolean>
  fun observePoppVisible(): Flow<Boolean>
  fun observeShowGoogleSignInButton(): Flow<Boolean>
  fun observeTradeInAvailable(): Flow<Boolean>
  fun observeMaintenanceMode(): Flow<Boolean>
  /**
   * The only observer whose Flow carries a nullable String instead of a Boolean.
   */
  fun observeChatVersion(): Flow<String?>

  /**
   * isFlagEnabled and getConfigValue accept any string, so these constants give callers one shared
   * spelling for each key.
   */
  companion object FeatureKeys {
    const val keyTradeInAvailable = "trade_in_available"
    const val keyShowOnboarding = "show_onboarding"
    const val keyShowLastWatched = "show_last_watched"
    const val keyChatVersion = "chat_version"
    const val keyChatAvailable = "chat_available"
    const val keyChatPickerAvailable = "chat_picker_available"
    const val keyNeonetVisible = "neonet_is_visible"
    const val keyPoppVisible = "popp_is_visible"
    const val keyMaintenanceModeEnabled = "maintenance_mode_enabled"
    const val keyShowGoogleSignInButton = "show_google_sign_in_button"
    const val keyShowChosenForYou = "show_chosen_for_you"
  }
}

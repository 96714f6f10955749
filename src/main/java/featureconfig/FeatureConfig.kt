package featureconfig

import pl.velvirix.lib_common.util.ResponseResult

interface FeatureConfig {
  fun isFlagEnabled(key: String): Boolean

  fun getConfigValue(key: String): String

  /**
   * Suspends, so it can only be called from a coroutine; the outcome comes back as a
   * ResponseResult.
   */
  suspend fun fetchRemoteConfig(): ResponseResult<Unit>

  fun observeShowLastWatched(): cq.b
  fun observeChatAvailable(): cq.b
  fun observeShowChosenForYou(): cq.b
  fun observeShowOnboarding(): cq.b
  fun observeNeonetVisible(): cq.b
  fun observeChatPickerAvailable(): cq.b
  fun observePoppVisible(): cq.b
  fun observeShowGoogleSignInButton(): cq.b

  /**
   * The string values, not the constant names, are the lookup keys; changing a value points every
   * caller at a different entry.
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

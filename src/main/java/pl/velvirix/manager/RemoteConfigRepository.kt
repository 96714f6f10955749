/*
 * Serves feature flags from AGConnect remote config, which is first loaded with defaults from an
 * XML resource. Each flag is held in a MutableStateFlow and exposed as a read-only Flow, so
 * collectors get its latest value and later changes. fetchRemoteConfig pulls remote values,
 * applies them, and then copies each flag into its state. Until a fetch succeeds, the flows hold
 * the constants set here. isFlagEnabled and getConfigValue read the config directly, so they
 * already return the XML defaults.
 */
package pl.velvirix.manager

import com.huawei.agconnect.remoteconfig.AGConnectConfig
import com.huawei.agconnect.remoteconfig.ConfigValues
import featureconfig.FeatureConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import pl.velvirix.R
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.successUnit

internal class RemoteConfigRepository constructor(
    private val errorReporter: ErrorHandler,
) : FeatureConfig {

    private companion object {
        /**
         * Passed to fetch as its interval in seconds; 43200 seconds is 12 hours.
         */
        private const val CONFIG_FETCH_INTERVAL = 43200L
    }

    /**
     * Shared AGConnect instance with the XML defaults applied at construction, so reads work
     * before any fetch.
     */
    private val remoteConfig: AGConnectConfig = AGConnectConfig.getInstance().apply {
        applyDefault(R.xml.remote_config_defaults_hms)
    }

    /**
     * Starts as true, unlike the other flags, so chat counts as available until a successful fetch
     * reads the remote value.
     */
    private val chatAvailableState = MutableStateFlow(true)
    private val chatAvailable: Flow<Boolean> = chatAvailableState

    /**
     * Stays null until a fetch completes, which then sets either the remote string or "v1".
     */
    private val chatVersionState = MutableStateFlow<String?>(null)
    private val chatVersion: Flow<String?> = chatVersionState

    private val chatPickerAvailableState = MutableStateFlow(false)
    private val chatPickerAvailable: Flow<Boolean> = chatPickerAvailableState

    private val showChosenForYouState = MutableStateFlow(false)
    private val showChosenForYou: Flow<Boolean> = showChosenForYouState

    private val poppVisibleState = MutableStateFlow(false)
    private val poppVisible: Flow<Boolean> = poppVisibleState

    private val neonetVisibleState = MutableStateFlow(false)
    private val neonetVisible: Flow<Boolean> = neonetVisibleState

    private val maintenanceModeState = MutableStateFlow(false)
    private val maintenanceMode: Flow<Boolean> = maintenanceModeState

    private val tradeInAvailableState = MutableStateFlow(false)
    private val tradeInAvailable: Flow<Boolean> = tradeInAvailableState

    private val showLastWatchedState = MutableStateFlow(false)
    private val showLastWatched: Flow<Boolean> = showLastWatchedState

    private val showOnboardingState = MutableStateFlow(false)
    private val showOnboarding: Flow<Boolean> = showOnboardingState

    private val showGoogleSignInButtonState = MutableStateFlow(false)
    private val showGoogleSignInButton: Flow<Boolean> = showGoogleSignInButtonState

    override fun observeChatAvailable(): Flow<Boolean> {
        return chatAvailable
    }

    override fun observeChatPickerAvailable(): Flow<Boolean> {
        return chatPickerAvailable
    }

    /**
     * Reads the current config value directly and does not use the state flows.
     */
    override fun getConfigValue(key: String): String {
        return remoteConfig.getValueAsString(key)
    }

    override fun observeChatVersion(): Flow<String?> {
        return chatVersion
    }

    /**
     * Turns the callback-based fetch into a suspend call, and each listener resumes the
     * continuation once. Both paths resume with success, so a caller cannot tell from the result
     * whether the fetch failed.
     */
    override suspend fun fetchRemoteConfig(): ResponseResult<Unit> = suspendCoroutine { continuation ->
        remoteConfig.fetch(CONFIG_FETCH_INTERVAL).addOnSuccessListener { configValues: ConfigValues? ->
            remoteConfig.apply(configValues)

            // Each update ignores the previous value and stores a fresh read; an equal value is
            // not emitted again to collectors.
            chatAvailableState.update { isFlagEnabled("chat_available") }
            chatVersionState.update { getConfigValue("chat_version") }
            chatPickerAvailableState.update { isFlagEnabled("chat_picker_available") }
            showChosenForYouState.update { isFlagEnabled("show_chosen_for_you") }
            poppVisibleState.update { isFlagEnabled("popp_is_visible") }
            neonetVisibleState.update { isFlagEnabled("neonet_is_visible") }
            maintenanceModeState.update { isFlagEnabled("maintenance_mode_enabled") }
            tradeInAvailableState.update { isFlagEnabled("trade_in_available") }
            showLastWatchedState.update { isFlagEnabled(FeatureConfig.keyShowLastWatched) }
            showOnboardingState.update { isFlagEnabled(FeatureConfig.keyShowOnboarding) }
            showGoogleSignInButtonState.update { isFlagEnabled(FeatureConfig.keyShowGoogleSignInButton) }

            continuation.resume(successUnit())
        }.addOnFailureListener { exception ->
            errorReporter.handleError(exception)
            // A failed fetch falls back to chat version "v1" and still reports success
            chatVersionState.update { "v1" }
            // The other flags keep their previous values, which are the initial constants if no
            // fetch has succeeded yet.
            continuation.resume(successUnit())
        }
    }

    override fun observeNeonetVisible(): Flow<Boolean> {
        return neonetVisible
    }

    override fun observeTradeInAvailable(): Flow<Boolean> {
        return tradeInAvailable
    }

    /**
     * fetchRemoteConfig uses this to refresh each Boolean state, and callers can use it for keys
     * that have no flow.
     */
    override fun isFlagEnabled(key: String): Boolean {
        return remoteConfig.getValueAsBoolean(key)
    }

    override fun observeMaintenanceMode(): Flow<Boolean> {
        return maintenanceMode
    }

    override fun observePoppVisible(): Flow<Boolean> {
        return poppVisible
    }

    override fun observeShowChosenForYou(): Flow<Boolean> {
        return showChosenForYou
    }

    override fun observeShowLastWatched(): Flow<Boolean> {
        return showLastWatched
    }

    override fun observeShowOnboarding(): Flow<Boolean> {
        return showOnboarding
    }

    override fun observeShowGoogleSignInButton(): Flow<Boolean> {
        return showGoogleSignInButton
    }
}

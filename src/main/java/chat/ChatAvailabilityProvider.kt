package chat

import featureconfig.FeatureConfig
import kotlinx.coroutines.flow.Flow

/**
 * Whether the chat can be opened, as the remote configuration says.
 */
class ChatAvailabilityProvider(private val featureConfig: FeatureConfig) {

    fun chatAvailability(): Flow<Boolean> = featureConfig.observeChatAvailable()

    fun observeAvailability(): Flow<Boolean> = chatAvailability()
}

package pl.velvirix.lib_repository

import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps the deep link value an attribution callback delivered until the main screen is ready to
 * open it. The value is handed out once.
 */
class LinkRepository {

    private val pendingAppsFlyerDeepLinkValue = AtomicReference<String?>(null)

    fun setAppsFlyerDeepLinkValue(value: String?) {
        pendingAppsFlyerDeepLinkValue.set(value)
    }

    /**
     * Returns the stored value and clears it, so a later call gives null.
     */
    fun consumeAppsFlyerDeepLinkValue(): String? = pendingAppsFlyerDeepLinkValue.getAndSet(null)
}

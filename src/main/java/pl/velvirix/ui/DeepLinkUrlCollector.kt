/*
 * Collector that opens each received URL as a deep link in the activity, then clears the stored
 * deep link.
 */
package pl.velvirix.ui

import kotlinx.coroutines.flow.FlowCollector

class DeepLinkUrlCollector(
    private val activity: MainActivity
) : FlowCollector<String>  {
    override suspend fun emit(value: String) = handleUrl(value)
    private suspend fun handleUrl(url: String) {
        activity.openDeepLink(url)
        // Runs only after openDeepLink returns, so if opening throws the stored link is not
        // cleared.
        MainActivity.getDeepLinkViewModel(activity).clearDeepLink()
    }
}

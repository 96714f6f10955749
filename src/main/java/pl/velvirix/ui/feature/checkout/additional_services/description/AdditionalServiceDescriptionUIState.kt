/*
 * Holds the immutable state the description dialog renders: which navigation icon to show, the
 * title, the service name, the description text, an optional message and a loading flag. get()
 * returns one shared default with Back navigation, empty strings, no message and loading off.
 * Because the class is a data class, callers can derive other states from it with copy.
 */
package pl.velvirix.ui.feature.checkout.additional_services.description

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

internal data class AdditionalServiceDescriptionUIState(
    val backNavigationType: BackNavigationType,
    val title: DeferrableString,
    val serviceName: DeferrableString,
    val serviceDescription: String,
    val uiMessage: UIMessage?,
    val loading: Boolean,
) {

    companion object {
        private val DEFAULT = AdditionalServiceDescriptionUIState(
            backNavigationType = BackNavigationType.Back,
            title = emptyDeferrableString(),
            serviceName = emptyDeferrableString(),
            serviceDescription = "",
            uiMessage = null,
            loading = false,
        )

        fun get(): AdditionalServiceDescriptionUIState {
            return DEFAULT
        }
    }

    enum class BackNavigationType {
        Back,
        Exit,
    }
}

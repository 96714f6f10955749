/*
 * Immutable state of the newsletter sheet: the current step, the entered email, a pending command,
 * a message and a loading flag.
 */
package pl.velvirix.ui.feature.box.newsletter

import app.text.empty
import pl.velvirix.lib_ui_common.UIMessage

internal data class UIState(
    val currentStep: NewsletterViewModel.Step,
    val email: String,
    val command: NewsletterViewModel.NewsletterEvent?,
    val uiMessage: UIMessage?,
    val loading: Boolean,
) {
    companion object Companion {
        /**
         * Starting state: the description step with no command, no message and not loading.
         */
        val DEFAULT = UIState(
            currentStep = NewsletterViewModel.Step.Description,
            email = empty(),
            command = null,
            uiMessage = null,
            loading = false
        )
    }
}

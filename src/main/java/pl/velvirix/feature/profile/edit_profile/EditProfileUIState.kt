/*
 * Holds the edit-profile screen state: three inputs, an optional message and command, and a
 * loading flag.
 */
package pl.velvirix.feature.profile.edit_profile

import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage

data class EditProfileUiState(
    val firstNameInputData: InputData,
    val lastNameInputData: InputData,
    val phoneNumberInputData: InputData,
    val uiMessage: UIMessage?,
    val command: EditProfileViewModel.ProfileEvent?,
    val loading: Boolean
) {
    companion object {
        /**
         * Starting state: blank inputs, no message or command, not loading.
         */
        @JvmStatic val empty: EditProfileUiState = EditProfileUiState(InputData(), InputData(), InputData(), null, null, false)
    }
}
